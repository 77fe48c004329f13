/*
 * Lets items be dragged only left or right, with swiping turned off, and hands each move's source
 * and target adapter positions to the given ItemMoveListener.
 */
package com.dalrotia.picture.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.ItemMoveListener;

public class TouchHelperCallback extends ItemTouchHelper.Callback {

    public ItemMoveListener itemMoveListener;

    public TouchHelperCallback(ItemMoveListener moveListener) {
        itemMoveListener = moveListener;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recycler, @NonNull RecyclerView.ViewHolder viewholder) {
        // A swipe flag of 0 means ItemTouchHelper never starts a swipe, so onSwiped is never
        // called.
        int dragFlag = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        int swipeFlag = 0;
        return makeMovementFlags(dragFlag, swipeFlag);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView r, @NonNull RecyclerView.ViewHolder source, @NonNull RecyclerView.ViewHolder target) {
        // Passes the positions before and after the move; returning false tells ItemTouchHelper
        // that it should not call onMoved.
        itemMoveListener.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
        return false;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewholder, int p1) {
    }

}
