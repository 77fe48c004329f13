// Stand-in for BRVAH 2.x (com.chad.library.adapter.base), not served by Maven Central: only the members this app calls.
package com.chad.library.adapter.base.entity;

import java.util.List;

public interface IExpandable<T> {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();

    int getLevel();
}
