// Stand-in for the support library's GridLayoutManager (not served here): the column count that RecyclerView lays out.
package android.support.v7.widget;

import android.content.Context;

public class GridLayoutManager extends RecyclerView.LayoutManager {

    public GridLayoutManager(Context context, int spanCount) {
        // No check here; the support library throws for a span count below 1.
        this.spanCount = spanCount;
    }
}
