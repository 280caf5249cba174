/*
 * Checks three Glob helpers under Robolectric. isOnline must follow the connectivity service's
 * active network, netNotAvail must show its fixed toast, and the display size must come back in
 * pixels rather than dp.
 */
package com.pelsator.ljschool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GlobTest {

    @Test
    public void isOnlineFollowsTheActiveNetwork() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        assertTrue(Glob.isOnline(activity));
        // Robolectric starts with an active network, as the first assertion checks; setting the
        // shadow's active network info to null takes the device offline.
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        assertFalse(Glob.isOnline(activity));
    }

    @Test
    public void netNotAvailShowsItsToast() {
        Glob.netNotAvail(Robolectric.setupActivity(Activity.class));
        assertEquals("Netwot not available", ShadowToast.getTextOfLatestToast());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void displaySizeInPixels() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        // The qualifiers give a 360 by 640 dp screen at xhdpi, where each dp is 2 pixels, so the
        // expected size is 720 by 1280.
        assertEquals(720, Glob.getDisplayWidth(activity));
        assertEquals(1280, Glob.getDisplayHeight(activity));
    }
}
