/*
 * configureAgentWeb returns its first argument unchanged, and checkPermissions returns true
 * whatever it is given.
 */
package unnamed;

import com.just.agentweb.AgentWeb;

public class WebAgentHelper {


    public static AgentWeb configureAgentWeb(AgentWeb agentWeb, AgentWeb.b options) {
      return agentWeb;
    }

  public static boolean checkPermissions(String tag, String[] permissions) {
    return true;
  }
}
