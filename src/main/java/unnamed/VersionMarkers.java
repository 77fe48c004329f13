/*
 * Six empty static methods, each tagged with the same vn5 annotation; they hold no logic and
 * calling one has no effect.
 */
package unnamed;

public final class VersionMarkers {

    @vn5(version = "1.1")
    public static void markerA(){}

    @vn5(version = "1.1")
    public static void markerB(){}

    @vn5(version = "1.1")
    public static void markerC(){}

    @vn5(version = "1.1")
    public static void markerD(){}

    @vn5(version = "1.1")
    public static void markerE(){}

    @vn5(version = "1.1")
    public static void markerF(){}

}
