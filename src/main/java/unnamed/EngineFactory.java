/*
 * Factory that builds a new DefaultEngine bound to the given AppHost on each create call.
 */
package unnamed;

public class EngineFactory implements EngineRegistry.Factory {
    @Override
    public Engine create(AppHost host) {
        return new DefaultEngine(host);
    }
}
