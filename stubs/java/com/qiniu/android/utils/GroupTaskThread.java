// Stand-in for the Qiniu Android SDK 8.x (com.qiniu.android), not served by Maven Central at 8.x: only the members this app calls.
package com.qiniu.android.utils;

import java.util.ArrayList;
import java.util.List;

/** Runs its tasks on one thread, waits until each has called taskComplete(), then reports. */
public class GroupTaskThread extends Thread {
    private final GroupTaskCompleteHandler completeHandler;
    private final List<GroupTask> tasks = new ArrayList<>();

    public GroupTaskThread(GroupTaskCompleteHandler completeHandler) {
        this.completeHandler = completeHandler;
    }

    public void addTask(GroupTask task) {
        synchronized (tasks) {
            task.group = this;
            tasks.add(task);
        }
    }

    @Override
    public void run() {
        List<GroupTask> all;
        synchronized (tasks) {
            all = new ArrayList<>(tasks);
        }
        for (GroupTask task : all) {
            task.run(task);
        }
        synchronized (this) {
            while (!allCompleted(all)) {
                try {
                    wait();
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
        if (completeHandler != null) {
            completeHandler.complete();
        }
    }

    private static boolean allCompleted(List<GroupTask> all) {
        for (GroupTask task : all) {
            if (!task.completed) {
                return false;
            }
        }
        return true;
    }

    public interface GroupTaskCompleteHandler {
        void complete();
    }

    public abstract static class GroupTask {
        private GroupTaskThread group;
        private volatile boolean completed;

        public abstract void run(GroupTask task);

        public void taskComplete() {
            completed = true;
            if (group != null) {
                synchronized (group) {
                    group.notifyAll();
                }
            }
        }
    }
}
