/*
 * Abstract base whose subclasses report a timestamp as a long.
 */
package unnamed;

public abstract class ElapsedTimeSource {

  public abstract long getTimestamp();

}
