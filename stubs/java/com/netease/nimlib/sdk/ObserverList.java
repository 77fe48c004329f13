// Stand-in for NetEase NIM SDK (com.netease.nimlib.sdk), not served at a usable version: only the members this app calls. No IM server: messages stay on this device.
package com.netease.nimlib.sdk;

import java.util.ArrayList;
import java.util.List;

/** Registered observers, told on the main thread. */
public class ObserverList<T> {

    private final List<Observer<T>> observers = new ArrayList<>();

    public synchronized void observe(Observer<T> observer, boolean register) {
        if (observer == null) {
            return;
        }
        observers.remove(observer);
        if (register) {
            observers.add(observer);
        }
    }

    public void tell(final T event) {
        final List<Observer<T>> copy;
        synchronized (this) {
            copy = new ArrayList<>(observers);
        }
        InvocationFuture.post(new Runnable() {
            @Override
            public void run() {
                for (Observer<T> observer : copy) {
                    observer.onEvent(event);
                }
            }
        });
    }
}
