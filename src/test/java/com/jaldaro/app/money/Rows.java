package com.jaldaro.app.money;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldaro.app.AppRunner;
import com.lzy.okgo.OkGo;

/** Helpers for the money tests: rows of lists that the small test screen doesn't lay out. */
final class Rows {

    private Rows() {
    }

    /**
     * Robolectric gives each test fresh app data, but OkGo's response cache lives in its singleton:
     * empty it, as a fresh install would have it.
     */
    static void freshCache() {
        try {
            java.lang.reflect.Field f = OkGo.class.getDeclaredField("cache");
            f.setAccessible(true);
            ((java.util.Map<?, ?>) f.get(OkGo.getInstance())).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Waits until the list holds this many rows. */
    static void await(RecyclerView list, int count) {
        AppRunner.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
    }

    /** The row at this position, brought on screen as a scroll would. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(Math.max(list.getWidth(), 320), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(Math.max(list.getHeight(), 480), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getLeft() + list.getMeasuredWidth(), list.getTop() + list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) throw new AssertionError("no row " + position);
        return holder.itemView;
    }

    /** The child of this group that shows the text. */
    static View child(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (AppRunner.texts(group.getChildAt(i)).contains(text)) return group.getChildAt(i);
        }
        throw new AssertionError(text + " not in " + AppRunner.texts(group));
    }
}
