package com.example.test.slideview;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.example.test.slideview.activity.TopActivity;

import emoicons.com.slides.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: runs the launcher screen in its host, Robolectric, against the image host stand-in
 * (stubs/gifhost, see README.md) and prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    /** Idles the main looper until the screen's grid has items, for at most ten seconds. */
    public static RecyclerView waitForGrid(Activity activity) throws InterruptedException {
        RecyclerView grid = activity.findViewById(R.id.recycler_view);
        // 200 rounds of 50 ms give the ten-second limit; an empty grid is still returned, leaving
        // the caller's checks to fail.
        for (int i = 0; i < 200 && grid.getChildCount() == 0; i++) {
            Thread.sleep(50);
            // The sleep leaves time for work off the main thread; idling then runs what was posted
            // to the main looper meanwhile.
            shadowOf(getMainLooper()).idle();
        }
        return grid;
    }

    @Test
    public void start() throws InterruptedException {
        Activity activity = Robolectric.setupActivity(TopActivity.class);
        RecyclerView grid = waitForGrid(activity);
        System.out.println("title: " + activity.getActionBar().getTitle());
        for (int i = 0; i < grid.getChildCount(); i++) {
            System.out.println("item " + i + ": " + grid.getChildAt(i).getContentDescription());
        }
    }
}
