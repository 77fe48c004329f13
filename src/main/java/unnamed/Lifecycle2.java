/*
 * Two lifecycle calls, start and stop, for implementers to define.
 */
package unnamed;

public interface Lifecycle2 {
    void start();

    void stop();
}
