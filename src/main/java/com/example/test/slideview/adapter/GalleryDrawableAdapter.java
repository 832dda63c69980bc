package com.example.test.slideview.adapter;

import android.content.Context;

import com.example.test.slideview.model.Image;

import java.util.List;

/**
 * TopActivity's grid of GIFs: shown as GalleryAdapter shows them
 */
public class GalleryDrawableAdapter extends GalleryAdapter {

    /**
     * Passes its arguments on unchanged; it behaves exactly as GalleryAdapter.
     */
    public GalleryDrawableAdapter(Context context, List<Image> images) {
        super(context, images);
    }
}
