/*
 * Keeps the pages as a list of entities, hands that list to the adapter, and calls
 * notifyDataSetChanged after each change. The adapter is built lazily: if the owner has not called
 * loadData, it runs on the first refresh. loadData also attaches drag-to-reorder through an
 * ItemTouchHelper. Delete, select and swap callbacks from the adapter are forwarded to one
 * OnHeadListener. Each entity holds its own selected flag, and the selected index is read back
 * from the adapter.
 */
package com.dalrotia.picture.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.picture.adapter.EditHeadPageAdapter;
import com.dalrotia.picture.adapter.TouchHelperCallback;
import com.dalrotia.picture.entity.EditRecycleEntity;

import java.util.ArrayList;
import java.util.List;

import unnamed.DataController;
import unnamed.ItemMoveListener;

/**
 * The editor's row of page thumbnails ({@link EditHeadPageAdapter}): one is selected; pages can be
 * selected, dragged to another place and deleted, which the head listener hears.
 */
public class EditorHeadListView extends LinearLayout {

    public final List<EditRecycleEntity> pages = new ArrayList<>();
    public RecyclerView recyclerView;
    public EditHeadPageAdapter adapter;
    public OnHeadListener headListen;

    public EditorHeadListView(Context context) {
        this(context, null);
    }

    public EditorHeadListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Builds the list; answer pages (a fixed count of them) cannot be deleted. */
    public void loadData() {
        // The second argument is true when the fixed page count is above zero: a count of 3 gives
        // true and 0 gives false.
        adapter = new EditHeadPageAdapter(getContext(), DataController.getFixedPageCount() > 0, pages);
        adapter.setDeleteListen(new EditHeadPageAdapter.OnHeadDelete() {
            @Override
            public void onLastPageRemoved() {
                if (headListen != null) {
                    headListen.onClearAll();
                }
            }

            @Override
            public void onPageDeleted(int deletedPosition, int lastPosition) {
                if (headListen != null) {
                    headListen.onPageReplaced(deletedPosition, lastPosition);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (headListen != null) {
                    headListen.onPageSelected(position);
                }
            }

            @Override
            public void onPageSwap(int oldPosition, int newPosition) {
                if (headListen != null) {
                    headListen.onPageMoved(oldPosition, newPosition);
                }
            }
        });
        recyclerView.setAdapter(adapter);
        // Each drag step goes to adapter.itemMove.
        new ItemTouchHelper(new TouchHelperCallback(new ItemMoveListener() {
            @Override
            public void onItemMove(int fromPosition, int toPosition) {
                adapter.itemMove(fromPosition, toPosition);
            }
        })).attachToRecyclerView(recyclerView);
    }

    private void refresh() {
        // This lets the page methods run before the owner calls loadData, creating the adapter on
        // first use.
        if (adapter == null) {
            loadData();
        }
        adapter.notifyDataSetChanged();
    }

    public OnHeadListener getHeadListen() {
        return headListen;
    }

    public void setHeadListen(OnHeadListener listener) {
        headListen = listener;
    }

    /** Adds a page at the end; the first page added is selected. */
    public void addPage(Bitmap bitmap) {
        // isEmpty is checked before the add, so only a page added to an empty list starts
        // selected. Adding a page to a list of two leaves the selection as it was.
        pages.add(new EditRecycleEntity(bitmap, pages.isEmpty()));
        refresh();
    }

    /** Adds a page at the end and selects it. */
    public void addNewPage(Bitmap bitmap) {
        // Every flag is cleared first, so the new page ends up as the only selected one.
        for (EditRecycleEntity page : pages) {
            page.setSelected(false);
        }
        pages.add(new EditRecycleEntity(bitmap, true));
        refresh();
    }

    public void clearPages() {
        pages.clear();
        refresh();
    }

    /** Leaves one selected page showing the bitmap. */
    public void resetPages(Bitmap bitmap) {
        pages.clear();
        // Clearing first makes addPage see an empty list, so the single page starts selected.
        addPage(bitmap);
    }

    public int getSelectPosition() {
        // Position 0 is assumed until an adapter exists.
        return adapter == null ? 0 : adapter.getSelectPosition();
    }

    public void setSelectPosition(int position) {
        for (int i = 0; i < pages.size(); i++) {
            // When the position is in range exactly one flag is set; a position out of range
            // leaves no page selected.
            pages.get(i).setSelected(i == position);
        }
        refresh();
    }

    public int getDataSize() {
        return pages.size();
    }

    /** The selected page and the page count, e.g. "2/3". */
    public String getHeadPageShow() {
        // The count is shown one-based: index 1 of 3 pages gives "2/3". With no adapter and no
        // pages it gives "1/0".
        return (getSelectPosition() + 1) + "/" + pages.size();
    }

    /** Shows the bitmap on the selected page. */
    public void refreshCurrentPage(Bitmap bitmap) {
        // The index comes from the adapter, so it has to lie within pages; the empty check covers
        // only the list having no pages.
        if (!pages.isEmpty()) {
            pages.get(getSelectPosition()).setBitmap(bitmap);
            refresh();
        }
    }

    public interface OnHeadListener {
        void onPageSelected(int position);

        void onHideList();

        void onClearAll();

        void onAddPage();

        void onPageReplaced(int deletedPosition, int targetPosition);

        void onPageMoved(int fromPosition, int toPosition);
    }
}
