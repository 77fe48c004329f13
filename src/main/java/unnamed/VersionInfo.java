/*
 * Version name as a compile-time constant, inlined into any code that references it.
 */
package unnamed;

public final class VersionInfo {

    public static final String VERSION_NAME = "0.2.18";
}
