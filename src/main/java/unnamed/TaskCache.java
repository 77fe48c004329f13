/*
 * Process-wide registry of Task objects keyed by URL, held in static ConcurrentHashMaps that any
 * thread can use to register, look up or drop a task. flags is a second per-URL map that
 * removeTask clears along with tasks.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public class TaskCache {

    public static ConcurrentHashMap<String, Task> tasks = new ConcurrentHashMap<>();
    public static ConcurrentHashMap<String, Boolean> flags = new ConcurrentHashMap<>();

    public static boolean isNotRunning(String url) {
        // A URL counts as running only while a Task is registered under it.
        return !tasks.containsKey(url);
    }

    public static void removeTask(String url) {
        tasks.remove(url);
        if (flags.containsKey(url))
            flags.remove(url);
    }

    public static Task getTask(String url) {
        return tasks.get(url);
    }

    public static void putTask(String url, Task task) {
        // A second put for the same URL replaces the earlier Task.
        tasks.put(url, task);
    }

    public static boolean isEmpty() {
        return tasks.isEmpty();
    }


}
