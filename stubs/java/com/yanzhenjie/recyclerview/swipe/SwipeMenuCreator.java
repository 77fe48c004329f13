// Stand-in for SwipeRecyclerView 1.x (com.yanzhenjie.recyclerview.swipe), served only as a support-library build: only the members this app calls, on AndroidX.
package com.yanzhenjie.recyclerview.swipe;

public interface SwipeMenuCreator {
    void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType);
}
