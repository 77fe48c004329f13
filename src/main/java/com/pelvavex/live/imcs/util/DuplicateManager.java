package com.pelvavex.live.imcs.util;

import java.util.Collection;
import java.util.LinkedList;

/**
 * Remembers the ids of messages already received and of the local ids of messages this device
 * sent, so a message pushed twice, or the echo of one's own message, is recognised.
 */
public class DuplicateManager {
    public static final int MAX = 200;
    public static DuplicateManager INSTANCE;
    public final LinkedList<String> mIds = new LinkedList<>();
    public final LinkedList<String> mSendIds = new LinkedList<>();

    public static synchronized DuplicateManager getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new DuplicateManager();
        }
        return INSTANCE;
    }

    public synchronized void add(String id) {
        if (id == null || mIds.contains(id)) {
            return;
        }
        mIds.add(id);
        if (mIds.size() > MAX) {
            mIds.removeFirst();
        }
    }

    public synchronized void addAll(Collection<String> ids) {
        for (String id : ids) {
            add(id);
        }
    }

    public synchronized boolean contains(String id) {
        return id != null && mIds.contains(id);
    }

    public synchronized void addSend(String localId) {
        if (localId == null || mSendIds.contains(localId)) {
            return;
        }
        mSendIds.add(localId);
        if (mSendIds.size() > MAX) {
            mSendIds.removeFirst();
        }
    }

    public synchronized boolean containsSend(String localId) {
        return localId != null && mSendIds.contains(localId);
    }

    public synchronized void destroy() {
        mIds.clear();
        mSendIds.clear();
    }
}
