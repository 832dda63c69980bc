/*
 * Robolectric tests of ImageViewPager opened with the same extras a grid tap sends for three gifs,
 * driving it with synthetic swipes and reading its url field. swipe sends down, move and up 20 ms
 * apart, each step moving dx / 2 pixels sideways.
 */
package com.example.test.slideview;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The image viewer, opened as the grids open it. */
@RunWith(RobolectricTestRunner.class)
public class ViewerTest {

    private static final String GIFS = GridTest.HOST + "gif/";

    private static ImageViewPager open(int id) {
        Intent intent = new Intent().putExtra("picture", GIFS).putExtra("ext", "gif")
                .putExtra("page", "online").putExtra("id", id).putExtra("count", 3);
        return Robolectric.buildActivity(ImageViewPager.class, intent).setup().get();
    }

    /** A quick horizontal swipe by dx pixels: to the left when dx is negative. */
    private static void swipe(ImageViewPager viewer, int dx) {
        long start = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 3; i++) {
            viewer.dispatchTouchEvent(MotionEvent.obtain(start, start + 20 * i, actions[i], 300 + dx * i / 2, 300, 0));
        }
    }

    @Test
    public void opensTappedImageAndSwipesToTheOthers() {
        ImageViewPager viewer = open(0);
        assertEquals(GIFS + "1.gif", viewer.url);
        swipe(viewer, 200);
        // A rightward swipe from the first image asks for index -1, which show ignores, so the url
        // stays on 1.gif.
        assertEquals(GIFS + "1.gif", viewer.url);
        swipe(viewer, -200);
        assertEquals(GIFS + "2.gif", viewer.url);
    }

    @Test
    public void staysOnLastImage() {
        ImageViewPager viewer = open(2);
        assertEquals(GIFS + "3.gif", viewer.url);
        // A leftward swipe from index 2 asks for 3, which equals count and is ignored.
        swipe(viewer, -200);
        assertEquals(GIFS + "3.gif", viewer.url);
    }
}
