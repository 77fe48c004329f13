// Stand-in for SwipeRecyclerView 1.x (com.yanzhenjie.recyclerview.swipe), served only as a support-library build: only the members this app calls, on AndroidX.
package com.yanzhenjie.recyclerview.swipe;

import java.util.ArrayList;
import java.util.List;

public class SwipeMenu {

    private final List<SwipeMenuItem> items = new ArrayList<>();

    public void addMenuItem(SwipeMenuItem item) {
        items.add(item);
    }
}
