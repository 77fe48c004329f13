/*
 * Static accessor returning the FlowSource that ServiceRegistry.get supplies.
 */
package unnamed;

public class ServiceLocator3 {

    public static FlowSource getService() {
        return ServiceRegistry.get();
    }
}
