/*
 * Keeps at most capacity elements when filled through add: with capacity 3 and three items, adding
 * a fourth removes the head first, so the size stays 3.
 */
package com.pelvavex.live.view;

import java.util.LinkedList;

public class ZGLFixedList<T> extends LinkedList<T> {

    public int capacity;

    public ZGLFixedList(int capacity) {
        this.capacity = capacity;
    }

    @Override
    public boolean add(T t) {
        if (size() > 0) {
            if (size() + 1 > capacity) {
                try {
                    removeFirst();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return super.add(t);
    }
}
