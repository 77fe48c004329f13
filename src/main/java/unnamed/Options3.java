/*
 * Immutable option set holding a name, refresh and staleness switches, and a maximum age in
 * seconds. The shorter constructors all chain to the four-argument one, defaulting both switches
 * to false and the age to 0.
 */
package unnamed;

public final class Options3 {
   public final boolean allowStale;
   public final boolean forceRefresh;
   public final String name;
   public final int maxAgeSeconds;

   public Options3(String name, boolean forceRefresh, boolean allowStale) {
      this(name, forceRefresh, allowStale, 0);
   }

   public Options3(String name, boolean forceRefresh, boolean allowStale, int maxAgeSeconds) {
      this.name = name;
      this.forceRefresh = forceRefresh;
      this.allowStale = allowStale;
      this.maxAgeSeconds = maxAgeSeconds;
   }

   public Options3(String name, boolean forceRefresh) {
      this(name, forceRefresh, false, 0);
   }

   public Options3(String name) {
      this(name, false, false, 0);
   }
}
