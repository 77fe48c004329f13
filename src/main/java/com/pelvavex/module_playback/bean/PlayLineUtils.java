package com.pelvavex.module_playback.bean;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The playback lines of the replay player. Each line name is stored twice: name+"1" holds the
 * domain, name+"2" the host that may be replaced by its resolved IP. The route is the position of
 * the chosen key in the map's insertion order; the route name is that key.
 */
public class PlayLineUtils {
    public static final Map<String, String> playLineMaps = new LinkedHashMap<>();
    public static String playRoute = "0";
    public static String playRouteName = "";
    public static String beforeChangeRouteName = "";

    public static Map<String, String> getPlayLineMaps() {
        return playLineMaps;
    }

    public static String getPlayRoute() {
        return playRoute;
    }

    public static void setPlayRoute(String route) {
        playRoute = route == null ? "0" : route;
    }

    public static String getPlayRouteName() {
        return playRouteName;
    }

    public static void setPlayRouteName(String name) {
        playRouteName = name;
    }

    public static void setBeforeChangeRouteName(String name) {
        beforeChangeRouteName = name;
    }

    /** Drops the lines and the chosen route of the replay played before. */
    public static void clearPlayOldData() {
        playLineMaps.clear();
        playRoute = "0";
        playRouteName = "";
        beforeChangeRouteName = "";
    }
}
