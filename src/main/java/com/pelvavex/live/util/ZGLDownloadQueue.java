/*
 * Wraps a FIFO queue that refuses duplicates. push adds an item only if no equal item is already
 * queued, which is a linear scan. poll returns the oldest item, or null when empty.
 */
package com.pelvavex.live.util;

import java.util.LinkedList;
import java.util.Queue;

public class ZGLDownloadQueue<T> {

    public Queue<T> mQueue;

    public ZGLDownloadQueue() {

        mQueue = new LinkedList<T>();
    }

    public void push(T object) {

        if (!mQueue.contains(object)) {

            mQueue.offer(object);
        }
    }

    public T poll() {

        return mQueue.poll();
    }

    public boolean contains(T object) {

        return mQueue.contains(object);
    }

    public void remove(String bcId) {

        mQueue.remove(bcId);
    }

    public int size(){
        return mQueue.size();
    }
}
