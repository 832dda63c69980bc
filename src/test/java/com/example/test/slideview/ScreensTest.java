/*
 * Robolectric tests of screen behaviour outside the grids' contents: the privacy page's texts and
 * its way back, the options menu's rate and share choosers on both grid screens and the privacy
 * page, finishing on home or back, and TopActivity's storage permission request and denial
 * handling. gridScreens builds a fresh TopActivity and wallpapers screen on each call, and
 * assertReturnsToGrid checks the one intent a closing privacy page must start.
 */
package com.example.test.slideview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.test.slideview.activity.PrivacyActivity;
import com.example.test.slideview.activity.TopActivity;

import emoicons.com.slides.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The privacy page, the menu, back and the storage permission. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * The two storage permissions, granted to the application in one test and passed as the
     * result's permission array in another.
     */
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    private static Activity[] gridScreens() {
        // New activities on each call, so a screen finished in one loop of a test is not reused in
        // the next.
        return new Activity[] {Robolectric.setupActivity(TopActivity.class), GridTest.category("wallpapers")};
    }

    private static void assertReturnsToGrid(Activity privacy) {
        assertTrue(privacy.isFinishing());
        Intent next = shadowOf(privacy).getNextStartedActivity();
        assertEquals(TopActivity.class.getName(), next.getComponent().getClassName());
        // The extra key here is "Page" with a capital P, unlike the viewer's "page" extra.
        assertEquals("none", next.getStringExtra("Page"));
        // A second poll must be null: exactly one activity is started on the way back.
        assertNull(shadowOf(privacy).getNextStartedActivity());
    }

    @Test
    public void privacyShowsItsTextsAndBackOrHomeReturnsToGrid() {
        PrivacyActivity privacy = Robolectric.setupActivity(PrivacyActivity.class);
        ViewGroup texts = (ViewGroup) privacy.findViewById(R.id.privacy2).getParent();
        // privacy2's parent is taken as the container of all texts; it must hold eleven children,
        // each a TextView with non-empty text, or the cast below fails.
        assertEquals(11, texts.getChildCount());
        for (int i = 0; i < texts.getChildCount(); i++) {
            assertFalse(((TextView) texts.getChildAt(i)).getText().toString().isEmpty());
        }
        privacy.onBackPressed();
        assertReturnsToGrid(privacy);
        // A fresh page is needed because the first one is already finishing.
        privacy = Robolectric.setupActivity(PrivacyActivity.class);
        shadowOf(privacy).clickMenuItem(android.R.id.home);
        assertReturnsToGrid(privacy);
    }

    @Test
    public void menuRatesAndShares() {
        Activity[] grids = gridScreens();
        for (Activity activity : new Activity[] {grids[0], grids[1], Robolectric.setupActivity(PrivacyActivity.class)}) {
            ShadowActivity screen = shadowOf(activity);
            RoboMenu menu = new RoboMenu(activity);
            assertTrue(activity.onCreateOptionsMenu(menu));
            assertEquals("Rate", menu.findItem(R.id.action_rate).getTitle());
            // Clears activities started during setup, so the next poll returns the rate chooser.
            screen.clearNextStartedActivities();
            assertTrue(screen.clickMenuItem(R.id.action_rate));
            Intent rateChooser = screen.getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, rateChooser.getAction());
            // The chooser wraps the real intent in EXTRA_INTENT; its data must be the store url
            // for the package named here.
            assertEquals("market://details?id=com.example.funnygif", ((Intent) rateChooser.getParcelableExtra(Intent.EXTRA_INTENT)).getDataString());
            assertNull(screen.getNextStartedActivity());
            assertTrue(screen.clickMenuItem(R.id.action_name));
            Intent chooser = screen.getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, share.getAction());
            assertEquals("text/plain", share.getType());
            assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Let me recommend you this application"));
        }
    }

    @Test
    public void homeAndBackFinishGridScreens() {
        for (Activity activity : gridScreens()) {
            shadowOf(activity).clickMenuItem(android.R.id.home);
            assertTrue(activity.isFinishing());
        }
        for (Activity activity : gridScreens()) {
            activity.onBackPressed();
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void asksForStorageOnlyWhenNotGranted() {
        TopActivity top = Robolectric.setupActivity(TopActivity.class);
        // Robolectric records the last permission request; a fresh setup without grants must carry
        // TopActivity's request code and both permissions.
        assertEquals(TopActivity.MULTIPLE_PERMISSIONS, shadowOf(top).getLastRequestedPermission().requestCode);
        assertEquals(2, shadowOf(top).getLastRequestedPermission().requestedPermissions.length);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        // After both are granted, a new TopActivity must not ask again, so no request is recorded.
        assertNull(shadowOf(Robolectric.setupActivity(TopActivity.class)).getLastRequestedPermission());
    }

    @Test
    public void storageDenialToastsAndFinishes() {
        TopActivity top = Robolectric.setupActivity(TopActivity.class);
        int granted = PackageManager.PERMISSION_GRANTED;
        top.onRequestPermissionsResult(TopActivity.MULTIPLE_PERMISSIONS, STORAGE, new int[] {granted, granted});
        // All granted leaves the screen running; one denied entry in the results is enough to
        // toast and finish.
        assertFalse(top.isFinishing());
        top.onRequestPermissionsResult(TopActivity.MULTIPLE_PERMISSIONS, STORAGE, new int[] {granted, PackageManager.PERMISSION_DENIED});
        assertEquals("Oops you just denied the permission", ShadowToast.getTextOfLatestToast());
        assertTrue(top.isFinishing());
    }
}
