package com.dalrotia.tikulib.utils.downloadutils;

/**
 * Told when the queue order changed, so the page re-reads the queue.
 */
public interface DownloadControllerListener {

    void resetPriority();
}
