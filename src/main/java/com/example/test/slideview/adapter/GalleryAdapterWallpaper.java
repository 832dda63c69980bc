package com.example.test.slideview.adapter;

import android.content.Context;

import com.example.test.slideview.model.Image;

import java.util.List;

/**
 * Maingifactivity's grid of wallpapers: shown as GalleryAdapter shows them
 */
public class GalleryAdapterWallpaper extends GalleryAdapter {

    /**
     * Passes its arguments on unchanged; it behaves exactly as GalleryAdapter.
     */
    public GalleryAdapterWallpaper(Context context, List<Image> images) {
        super(context, images);
    }
}
