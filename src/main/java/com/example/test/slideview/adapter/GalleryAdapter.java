/*
 * Fills a grid with one centre-cropped ImageView per Image, loading each small url through Glide
 * and setting the same url as the view's content description. RecyclerTouchListener feeds the
 * grid's touch events to a GestureDetector: a finished single tap sends the child under it and its
 * position to onClick, and a long press sends the child under the press to onLongClick.
 */
package com.example.test.slideview.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.test.slideview.model.Image;

import java.util.List;

/**
 * Grid items: one image view per url, loaded with Glide so that GIFs play
 */
public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.MyViewHolder> {

    private final Context mContext;
    private final List<Image> images;

    public GalleryAdapter(Context context, List<Image> images) {
        mContext = context;
        this.images = images;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        final ImageView thumbnail;

        MyViewHolder(ImageView view) {
            super(view);
            thumbnail = view;
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView view = new ImageView(mContext);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        String url = images.get(position).getSmall();
        // Setting the url as content description lets the item's source be read back from the
        // view, as the grid tests do.
        holder.thumbnail.setContentDescription(url);
        Glide.with(mContext).load(url).into(holder.thumbnail);
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    public interface ClickListener {

        void onClick(View view, int position);

        void onLongClick(View view, int position);
    }

    /**
     * Turns a tap on an item into onClick and a long press into onLongClick
     */
    public static class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

        private final GestureDetector gestureDetector;
        private final ClickListener clickListener;

        public RecyclerTouchListener(Context context, final RecyclerView recyclerView, final ClickListener clickListener) {
            this.clickListener = clickListener;
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    // True only on the up event of a single tap, so gestureDetector.onTouchEvent
                    // reports true for that event, which onInterceptTouchEvent turns into onClick.
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    // A press over empty space finds no child and fires no callback.
                    View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (child != null) {
                        clickListener.onLongClick(child, recyclerView.getChildPosition(child));
                    }
                }
            });
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            View child = rv.findChildViewUnder(e.getX(), e.getY());
            // The && feeds the detector only events that land on a child; a gesture begun outside
            // every child never reaches it.
            if (child != null && gestureDetector.onTouchEvent(e)) {
                clickListener.onClick(child, rv.getChildPosition(child));
            }
            // Returning false never claims the gesture, so later events keep arriving here and
            // onTouchEvent below does nothing.
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        }
    }
}
