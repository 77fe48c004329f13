// Stand-in for AgentWeb 4.x (com.just.agentweb), not served by Maven Central: only the members this app calls.
package com.just.agentweb;

public class DefaultWebClient {
    /** What to do with a link into another app: open it directly, ask first, or refuse. */
    public enum OpenOtherPageWays { DERECT, ASK, DISALLOW }
}
