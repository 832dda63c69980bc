// Stand-in for the support library's RecyclerView (not served here): binds one item view per adapter
// position, lays them out in the layout manager's columns as square cells, binds again on
// notifyDataSetChanged and hands every touch event of a gesture to its OnItemTouchListeners.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ViewGroup {

    private Adapter adapter;
    /**
     * With no layout manager set, this stub lays items out in one column; the support library's
     * RecyclerView lays out nothing.
     */
    private LayoutManager layout = new LayoutManager();
    private final List<OnItemTouchListener> listeners = new ArrayList<>();
    private OnItemTouchListener active;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        adapter.recyclerView = this;
        bind();
    }

    public void setLayoutManager(LayoutManager layout) {
        this.layout = layout;
        requestLayout();
    }

    /**
     * This stub ignores the animator, unlike the support library, which stores it and runs item
     * animations.
     */
    public void setItemAnimator(ItemAnimator animator) {
    }

    public void addOnItemTouchListener(OnItemTouchListener listener) {
        listeners.add(listener);
    }

    public View findChildViewUnder(float x, float y) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (x >= child.getLeft() && x < child.getRight() && y >= child.getTop() && y < child.getBottom()) {
                return child;
            }
        }
        return null;
    }

    public int getChildPosition(View child) {
        return indexOfChild(child);
    }

    @SuppressWarnings("unchecked")
    private void bind() {
        removeAllViews();
        // Every position gets its own new, bound, attached view, with no recycling, unlike the
        // support library, which binds only the views that fit and reuses them.
        for (int position = 0; position < adapter.getItemCount(); position++) {
            ViewHolder holder = adapter.onCreateViewHolder(this, 0);
            adapter.onBindViewHolder(holder, position);
            addView(holder.itemView);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            active = null;
        }
        if (active != null) {
            active.onTouchEvent(this, event);
            return true;
        }
        for (OnItemTouchListener listener : listeners) {
            if (listener.onInterceptTouchEvent(this, event)) {
                active = listener;
                return true;
            }
        }
        super.dispatchTouchEvent(event);
        return true;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int width = MeasureSpec.getSize(widthSpec);
        int cell = width / layout.spanCount;
        int cellSpec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(cellSpec, cellSpec);
        }
        int rows = (getChildCount() + layout.spanCount - 1) / layout.spanCount;
        setMeasuredDimension(width, resolveSize(rows * cell, heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = (r - l) / layout.spanCount;
        for (int i = 0; i < getChildCount(); i++) {
            int left = i % layout.spanCount * cell;
            int top = i / layout.spanCount * cell;
            getChildAt(i).layout(left, top, left + cell, top + cell);
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {

        private RecyclerView recyclerView;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public final void notifyDataSetChanged() {
            if (recyclerView != null) {
                recyclerView.bind();
            }
        }
    }

    public abstract static class ViewHolder {

        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public static class LayoutManager {

        int spanCount = 1;
    }

    public abstract static class ItemAnimator {
    }

    public interface OnItemTouchListener {

        boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event);

        void onTouchEvent(RecyclerView recyclerView, MotionEvent event);
    }
}
