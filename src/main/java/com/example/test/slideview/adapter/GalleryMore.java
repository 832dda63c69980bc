package com.example.test.slideview.adapter;

import android.content.Context;

import com.example.test.slideview.model.Image;

import java.util.List;

/**
 * Maingifactivity's grid of stickers: shown as GalleryAdapter shows them
 */
public class GalleryMore extends GalleryAdapter {

    /**
     * Passes its arguments on unchanged; behaves exactly as GalleryAdapter.
     */
    public GalleryMore(Context context, List<Image> images) {
        super(context, images);
    }
}
