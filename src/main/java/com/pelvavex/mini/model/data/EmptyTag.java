package com.pelvavex.mini.model.data;

import java.io.Serializable;
import java.util.UUID;

/**
 * A page's mark, passed to the pages it opens and sent back with their events (same id, same page).
 */
public class EmptyTag implements Serializable {
    private final String id = UUID.randomUUID().toString();

    public String getId() {
        return id;
    }
}
