/*
 * Drives drag-to-reorder for a RecyclerView through ItemTouchHelper. Grid layouts may drag in four
 * directions, and a long-press drag starts only after setDragEnable(true). Each move goes to the
 * DefaultItemTouchListener, and its answer decides whether the move counts. Swiping is never
 * enabled.
 */
package com.dalrotia.tikulib.view.widget;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ItemCallBack extends ItemTouchHelper.Callback {
    public boolean isCanDrag = false;
    public DefaultItemTouchListener defaultItemTouchListener;


    public ItemCallBack(DefaultItemTouchListener itemTouchListener) {
        this.defaultItemTouchListener=itemTouchListener;

    }


    @Override
   public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // GridLayoutManager is a subclass of LinearLayoutManager, so this test must come first, or
        // grids would fall into the no-drag branch below.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            final int swipeFlags = 0;
            return makeMovementFlags(dragFlags, swipeFlags);
        } else if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final int dragFlags = 0;
            final int swipeFlags = 0;
            return makeMovementFlags(dragFlags, swipeFlags);
        }
        return 0;
    }


   @Override
  public boolean isLongPressDragEnabled() {
        return isCanDrag;
      }




    //拖动方法
   @Override
  public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {

      // Both positions are adapter positions. With no listener the move is refused and the item
      // stays where it was.
      if (defaultItemTouchListener != null) {
            return defaultItemTouchListener.moveItem(viewHolder.getAdapterPosition(), target.getAdapterPosition());
      }
      return false;
      
     }



  @Override
  public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }

    public void setDragEnable(boolean canDrag) {
        isCanDrag = canDrag;
    }

   public interface DefaultItemTouchListener {
        boolean moveItem(int fromPosition,int toPosition);

    }

}
