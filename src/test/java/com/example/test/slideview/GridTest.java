/*
 * Robolectric tests that open each online grid screen, wait for it to fill, check the three items'
 * urls in order, then tap the second item and check the extras of the viewer intent it starts.
 * category launches Maingifactivity with a category extra and is reused by ScreensTest; check
 * holds the shared assertions.
 */
package com.example.test.slideview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.example.test.slideview.activity.Maingifactivity;
import com.example.test.slideview.activity.TopActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The online grids, filled from the image host stand-in (stubs/gifhost). */
@RunWith(RobolectricTestRunner.class)
public class GridTest {

    /**
     * Base url that content descriptions and the picture extra are compared against; ViewerTest
     * builds its gif urls on it too.
     */
    static final String HOST = "http://www.gifhost.example/";

    static Activity category(String category) {
        return Robolectric.buildActivity(Maingifactivity.class, new Intent().putExtra("category", category)).setup().get();
    }

    /** The grid shows the entry's three images in order; a tap on the second opens the viewer with its extras. */
    private void check(Activity activity, String type, String ext, Class<?> viewer) throws InterruptedException {
        RecyclerView grid = Launch.waitForGrid(activity);
        assertEquals(3, grid.getChildCount());
        for (int i = 0; i < 3; i++) {
            // Item i shows file i + 1: for wallpapers item 0 must read HOST + "wallpapers/1.jpg".
            assertEquals(HOST + type + "/" + (i + 1) + "." + ext, grid.getChildAt(i).getContentDescription());
        }
        View item = grid.getChildAt(1);
        // Down and up share one timestamp and one point just inside the item's top-left corner, so
        // the gesture detector sees a single tap rather than a long press or a move.
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            grid.dispatchTouchEvent(MotionEvent.obtain(now, now, action, item.getLeft() + 1, item.getTop() + 1, 0));
        }
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(viewer.getName(), started.getComponent().getClassName());
        assertEquals(HOST + type + "/", started.getStringExtra("picture"));
        assertEquals(ext, started.getStringExtra("ext"));
        assertEquals("online", started.getStringExtra("page"));
        // The tapped item is index 1, which arrives as id 1 although its file name is 2.
        assertEquals(1, started.getIntExtra("id", -1));
        assertEquals(3, started.getIntExtra("count", -1));
    }

    @Test
    public void gifScreenShowsGifsAndOpensViewer() throws InterruptedException {
        check(Robolectric.setupActivity(TopActivity.class), "gif", "gif", ImageViewPager.class);
    }

    @Test
    public void stickersScreenShowsStickersAndOpensViewer() throws InterruptedException {
        check(category("stickers"), "stickers", "png", ImageViewPager.class);
    }

    @Test
    public void wallpapersScreenShowsWallpapersAndOpensWallpaperViewer() throws InterruptedException {
        check(category("wallpapers"), "wallpapers", "jpg", ImageViewPagerwall.class);
    }
}
