/*
 * Checks the co-curricular menu. Clicking the button opens a dialog titled Select Activity with
 * four categories, and choosing the fourth must start the details screen with the festival
 * category's six extras.
 */
package com.pelsator.ljschool.activitys;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;
import android.widget.TextView;

import com.pelsator.ljschool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CoCurricularActivityTest {

    @Test
    public void buttonOpensChooserAndCategoryStartsDetailsWithItsExtras() {
        CoCurricularActivity activity = Robolectric.setupActivity(CoCurricularActivity.class);
        activity.findViewById(R.id.cocirricular).performClick();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView title = dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle);
        assertEquals("Select Activity", title.getText().toString());
        ListView list = dialog.getListView();
        assertEquals(4, list.getAdapter().getCount());
        // Position 3 is the fourth entry, the category whose extras below name the festival web
        // methods and folders.
        list.performItemClick(null, 3, 3);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(CoCurricularDetails.class.getName(), started.getComponent().getClassName());
        // Each category passes two web methods, two image folders and two JSON array keys, one set
        // for the slider images and one for the cards; here the keys are Festival_Image and
        // New_Festival.
        String base = "http://portal.example/webservice/WebServiceAndroid.asmx/";
        assertEquals(base + "GetFestival_ActivityImage", started.getStringExtra("imgdataurl"));
        assertEquals("http://portal.example/assets/Festival/", started.getStringExtra("imagepath"));
        assertEquals("Festival_Image", started.getStringExtra("objimgname"));
        assertEquals(base + "GetNew_Festival", started.getStringExtra("activityname"));
        assertEquals("http://portal.example/assets/Fes_Image/", started.getStringExtra("newimgpath"));
        assertEquals("New_Festival", started.getStringExtra("objname"));
    }
}
