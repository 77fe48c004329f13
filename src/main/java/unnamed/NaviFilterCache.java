/*
 * Process-wide store for navigation filter selections, held in static maps so every caller,
 * through INSTANCE_HOLDER or the fields, sees the same data. labels keeps selected labels by
 * string key, states keeps state beans by integer id, and positions maps a specifi id to a
 * level-to-position map. Each map has a backup twin: the backup methods snapshot the live maps,
 * and adding or removing keys afterwards touches only the live maps. The restore methods copy a
 * snapshot back, and reset clears everything.
 */
package unnamed;

import com.dalrotia.cp_navigation.filter.bean.LabelBean;
import com.dalrotia.cp_navigation.filter.bean.NaviFilterNewStateBean;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * 导航全局筛选缓存
 */

public final class NaviFilterCache {

    @NotNull
    public static final String ACTION_NAVIGATION_SERVICE = "com.pelvavex.commomponent.intent.action.navigationservices";
    @NotNull
    public static final String PERMISSION_BIND_JOB_SERVICE = "android.permission.BIND_JOB_SERVICE";
    @NotNull
    public static final String KEY_NAME = "name";
    @NotNull
    public static final String KEY_ID = "id";
    @NotNull
    public static final String KEY_SPECIFI_ID = "specifi_id";
    @NotNull
    public static final String KEY_LEVEL = "level";
    @NotNull
    public static final String KEY_STATION_ID = "station_id";
    public static final int LEVEL_MIN = 3;
    public static final int LEVEL_MAX = 4;
    public static final long TIMEOUT_MILLIS = 70L;

    /**
     * LinkedHashMap, so iteration, and therefore the order copied by backupLabels and
     * restoreLabels, follows insertion order.
     */
    @NotNull
    public static Map<String, LabelBean> labels = new LinkedHashMap<>();
    @NotNull
    public static Map<String, LabelBean> labelsBackup = new LinkedHashMap<>();
    @NotNull
    public static Map<Integer, NaviFilterNewStateBean> states = new HashMap<>();
    @NotNull
    public static Map<Integer, NaviFilterNewStateBean> statesBackup = new HashMap<>();
    /**
     * The outer key is a label's specifi id, the inner key its level, and the value its position,
     * as written by updatePosition.
     */
    @NotNull
    public static Map<Integer, Map<Integer, Integer>> positions = new HashMap<>();
    @NotNull
    public static Map<Integer, Map<Integer, Integer>> positionsBackup = new HashMap<>();
    @NotNull
    public static final NaviFilterCache INSTANCE_HOLDER = new NaviFilterCache();
    /**
     * Cleared only by reset or setFiltered(false).
     */
    public static boolean filtered;

    @NotNull
    public final Map<String, LabelBean> getLabels() { return labels; }
    /**
     * Setters swap the whole map object for every user of this class; later backups and restores
     * work on the new map.
     */
    public final void setLabels(@NotNull Map<String, LabelBean> param) { Intrinsics.checkNotNullParameter(param, "<set-?>"); labels = param; }
    @NotNull
    public final Map<Integer, NaviFilterNewStateBean> getStates() { return states; }
    public final void setStates(@NotNull Map<Integer, NaviFilterNewStateBean> param) { Intrinsics.checkNotNullParameter(param, "<set-?>"); states = param; }
    @NotNull
    public final Map<Integer, NaviFilterNewStateBean> getStatesBackup() { return statesBackup; }
    public final void setStatesBackup(@NotNull Map<Integer, NaviFilterNewStateBean> param) { Intrinsics.checkNotNullParameter(param, "<set-?>"); statesBackup = param; }
    @NotNull
    public final Map<String, LabelBean> getLabelsBackup() { return labelsBackup; }
    public final void setLabelsBackup(@NotNull Map<String, LabelBean> param) { Intrinsics.checkNotNullParameter(param, "<set-?>"); labelsBackup = param; }
    @NotNull
    public final Map<Integer, Map<Integer, Integer>> getPositions() { return positions; }
    public final void setPositions(@NotNull Map<Integer, Map<Integer, Integer>> param) { Intrinsics.checkNotNullParameter(param, "<set-?>"); positions = param; }
    @NotNull
    public final Map<Integer, Map<Integer, Integer>> getPositionsBackup() { return positionsBackup; }
    public final void setPositionsBackup(@NotNull Map<Integer, Map<Integer, Integer>> param) { Intrinsics.checkNotNullParameter(param, "<set-?>"); positionsBackup = param; }
    public final boolean isFiltered() { return filtered; }
    public final void setFiltered(boolean param) { filtered = param; }

    /**
     * Shallow snapshot: the backup holds the same bean objects, so adding or removing ids later
     * leaves the backup intact, but changes made inside a bean show in both maps.
     */
    public final void backupStates() {
        NaviFilterCache.statesBackup.clear();
        for (Map.Entry<Integer, NaviFilterNewStateBean> entry : states.entrySet()) {
            int id = entry.getKey();
            NaviFilterNewStateBean value = entry.getValue();
            NaviFilterCache.statesBackup.put(id, value);
        }
    }

    /**
     * Same shallow snapshot for labels; clearing first drops keys that are no longer in labels.
     */
    public final void backupLabels() {
        labelsBackup.clear();
        for (Map.Entry<String, LabelBean> entry : labels.entrySet()) {
            String key = entry.getKey();
            LabelBean value = entry.getValue();
            labelsBackup.put(key, value);
        }
    }

    /**
     * The inner copy matters because updatePosition edits inner maps in place; sharing them would
     * make the backup change along with positions.
     */
    public final void backupPositions() {
        positionsBackup.clear();
        for (Map.Entry<Integer, Map<Integer, Integer>> entry : positions.entrySet()) {
            int specifiId = entry.getKey();
            Map<Integer, Integer> value = entry.getValue();
            // copy each inner level -> position map so the backup is independent
            Map<Integer, Integer> copy = new HashMap<>();
            for (Map.Entry<Integer, Integer> levelEntry : value.entrySet()) {
                int level = levelEntry.getKey();
                int position = levelEntry.getValue();
                copy.put(level, position);
            }
            positionsBackup.put(specifiId, copy);
        }
    }

    /**
     * Replaces the live states with the backup's entries and leaves the backup as it is, so the
     * same snapshot can be restored again.
     */
    public final void restoreStates() {
        states.clear();
        for (Map.Entry<Integer, NaviFilterNewStateBean> entry : NaviFilterCache.statesBackup.entrySet()) {
            int id = entry.getKey();
            NaviFilterNewStateBean value = entry.getValue();
            states.put(id, value);
        }
    }

    public final void restoreLabels() {
        labels.clear();
        for (Map.Entry<String, LabelBean> entry : labelsBackup.entrySet()) {
            String id = entry.getKey();
            LabelBean labelBean = entry.getValue();
            labels.put(id, labelBean);
        }
    }

    /**
     * Reads the backup, not the live positions, and returns -1 when the specifi id or the level is
     * absent. Example: a backup of {5={3=2}} gives 2 for (5, 3) and -1 for (5, 4); a key present
     * with a null value makes checkNotNull throw.
     */
    public final int getBackupPosition(int specificId, int level) {
        if (positionsBackup.containsKey(specificId)) {
            Map<Integer, Integer> levels = positionsBackup.get(specificId);
            Intrinsics.checkNotNull(levels);
            if (levels.containsKey(level)) {
                Map<Integer, Integer> levels1 = positionsBackup.get(specificId);
                Intrinsics.checkNotNull(levels1);
                Integer position = levels1.get(level);
                Intrinsics.checkNotNull(position);
                return position.intValue();
            }
        }
        return -1;
    }

    /**
     * A valid label records its position under its specifi id and level, creating the inner map on
     * first use; an invalid one removes only that level, and an inner map left empty stays in
     * positions.
     */
    public final void updatePosition(boolean valid, @NotNull LabelBean labelBean) {
        Intrinsics.checkNotNullParameter(labelBean, "labelBean");
        int specifiId = labelBean.getSpecifi_id();
        int level = labelBean.getLevel();
        int position = labelBean.getPosition();
        if (valid) {
            if (positions.containsKey(specifiId)) {
                Map<Integer, Integer> inner = positions.get(specifiId);
                Intrinsics.checkNotNull(inner);
                inner.put(level, position);
                positions.put(specifiId, inner);
            } else {
                Map<Integer, Integer> inner = new HashMap<>();
                inner.put(level, position);
                positions.put(specifiId, inner);
            }
        } else if (positions.containsKey(specifiId)) {
            Map<Integer, Integer> inner = positions.get(specifiId);
            Intrinsics.checkNotNull(inner);
            inner.remove(Integer.valueOf(level));
            positions.put(specifiId, inner);
        }

    }

    /**
     * Clears the live and backup maps in place rather than replacing them, so map references
     * obtained earlier from the getters see the empty maps.
     */
    public final void reset() {
        positions.clear();
        positionsBackup.clear();
        states.clear();
        statesBackup.clear();
        labels.clear();
        labelsBackup.clear();
        filtered = false;
    }
}
