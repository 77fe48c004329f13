// Stand-in for SwipeRecyclerView 1.x (com.yanzhenjie.recyclerview.swipe), served only as a support-library build: only the members this app calls, on AndroidX.
package com.yanzhenjie.recyclerview.swipe;

public class SwipeMenuBridge {

    private final int position;
    private final int adapterPosition;

    public SwipeMenuBridge(int position, int adapterPosition) {
        this.position = position;
        this.adapterPosition = adapterPosition;
    }

    public void closeMenu() {
    }

    public int getPosition() {
        return position;
    }

    public int getAdapterPosition() {
        return adapterPosition;
    }
}
