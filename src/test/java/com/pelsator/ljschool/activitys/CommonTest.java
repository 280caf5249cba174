/*
 * Checks that Common's preference helpers store a string and a boolean for a context and read them
 * back. It also checks that reading a key never written returns whatever default the caller
 * passes.
 */
package com.pelsator.ljschool.activitys;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CommonTest {

    @Test
    public void storesAndReadsBackValuesWithDefaultsForAbsentKeys() {
        Context context = RuntimeEnvironment.getApplication();
        Common.setPreferenceString(context, "name", "Asha");
        Common.setPreferenceBoolean(context, "loggedIn", true);

        assertEquals("Asha", Common.getPreferenceString(context, "name", ""));
        assertEquals(true, Common.getPreferenceBoolean(context, "loggedIn", false));
        // The default differs from every stored value, so the test can tell a returned default
        // from a stored value.
        assertEquals("none", Common.getPreferenceString(context, "absent", "none"));
        assertEquals(false, Common.getPreferenceBoolean(context, "absentB", false));
    }
}
