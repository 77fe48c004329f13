package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The playback lines of the recorded-video player. Each line name is stored twice: name+"1" holds
 * the domain, name+"2" the host that may be replaced by its resolved IP. The line index is the
 * position of the chosen key in the map's insertion order.
 */
public class HostConfig {
    public static final Map<String, String> hostMap = new LinkedHashMap<>();
    public static String lineIndex = "0";
    public static String currentLine = "";
    public static String previousLine = "";

    public static Map<String, String> getHostMap() {
        return hostMap;
    }

    public static Map<String, String> getLines() {
        return hostMap;
    }

    public static String getLineIndex() {
        return lineIndex;
    }

    public static void setLineIndex(String index) {
        lineIndex = index == null ? "0" : index;
    }

    public static void setDefaultRoute(String route) {
        setLineIndex(route);
    }

    public static String getCurrentLine() {
        return currentLine;
    }

    public static void setCurrentLine(String line) {
        currentLine = line;
    }

    public static void setPreviousLine(String line) {
        previousLine = line;
    }

    /** Key of the current line's domain entry (name+"1"). */
    public static String getHostKey() {
        return lineName() + "1";
    }

    /** Key of the current line's IP entry (name+"2"). */
    public static String getIpKey() {
        return lineName() + "2";
    }

    private static String lineName() {
        return currentLine == null || currentLine.isEmpty() ? "" : currentLine.substring(0, currentLine.length() - 1);
    }

    /** Called before a lesson is opened: drops the lines of the lesson played before. */
    public static void ensureLoggedIn() {
        hostMap.clear();
        previousLine = currentLine;
        currentLine = "";
        lineIndex = "0";
    }
}
