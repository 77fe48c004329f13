// Stand-in for EasyFloat (com.lzf.easyfloat), not served by Maven Central: only the members this app calls.
package com.lzf.easyfloat;

/** Entry point of the floating-window library; the app only reads whether debug logging is on. */
public final class EasyFloat {
    public static final Companion Companion = new Companion();

    private static boolean debug;

    public static final class Companion {
        public boolean isDebug() {
            return debug;
        }
    }
}
