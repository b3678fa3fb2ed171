/*
 * ItemTouchHelper callback that reorders data in place while an item is dragged and tells the
 * adapter of each step. In a grid or staggered grid an item can be dragged in all four directions;
 * otherwise only up and down. Swiping is off. Position 0 can't be dragged and nothing can be
 * dropped onto it, so the first item stays first. When the drag ends the whole adapter is
 * refreshed.
 */
package com.jaldaro.app.view.recyclerview.dragHelpher;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.Collections;
import java.util.List;

/**
 * Drag to reorder the items of a grid; the list shown by the adapter is reordered along. The
 * first item stays in place. Drags are started by the caller (ItemTouchHelper.startDrag).
 */
public class MyItemTouchCallback extends ItemTouchHelper.Callback {

    private final RecyclerView.Adapter<?> adapter;
    /**
     * Must be the same list the adapter binds from, since onMove reorders it in place.
     */
    private final List<?> data;

    public MyItemTouchCallback(RecyclerView.Adapter<?> adapter, List<?> data) {
        this.adapter = adapter;
        this.data = data;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        int dragFlags;
        if (lm instanceof GridLayoutManager || lm instanceof StaggeredGridLayoutManager) {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        } else {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        }
        if (viewHolder.getAdapterPosition() == 0) {
            dragFlags = 0;
        }
        // Swipe flags of 0 turn swiping off.
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        // Rejects a move that touches position 0 or falls outside the list, which includes
        // NO_POSITION (-1).
        if (from <= 0 || to <= 0 || from >= data.size() || to >= data.size()) {
            return false;
        }
        // Swapping neighbours moves the item and shifts the ones between by one place. Example:
        // [a,b,c,d] from 1 to 3 gives [a,c,b,d], then [a,c,d,b].
        if (from < to) {
            for (int i = from; i < to; i++) {
                Collections.swap(data, i, i + 1);
            }
        } else {
            for (int i = from; i > to; i--) {
                Collections.swap(data, i, i - 1);
            }
        }
        // notifyItemMoved keeps the dragged view holder, so the drag goes on without interruption.
        adapter.notifyItemMoved(from, to);
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // No drag on long press; the caller starts each drag itself.
        return false;
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Rebinds every view, so any view that shows its position reflects the order after the
        // drag.
        adapter.notifyDataSetChanged();
    }
}
