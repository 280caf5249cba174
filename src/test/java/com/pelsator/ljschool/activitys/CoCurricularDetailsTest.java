/*
 * Exercises the category details screen through its intent extras. These give two web methods, one
 * for slider images and one for cards, plus the folder each image name is joined to and the JSON
 * array key for each response. One test serves both methods and checks the title, the slides and
 * the rendered card. The other two check the generic title with no server running and the
 * parse-error toast when a response lacks its array.
 */
package com.pelsator.ljschool.activitys;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.daimajia.slider.library.SliderAdapter;
import com.daimajia.slider.library.Tricks.InfinitePagerAdapter;
import com.daimajia.slider.library.Tricks.ViewPagerEx;
import com.pelsator.ljschool.Portal;
import com.pelsator.ljschool.R;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CoCurricularDetailsTest {

    private MockWebServer server;

    @After
    public void stop() throws Exception {
        // The test that runs without a server never sets this field, so the shutdown is skipped
        // for it.
        if (server != null) {
            server.shutdown();
        }
    }

    /** The portal answers the slider's and the card list's requests with these bodies. */
    private void serve(String images, String cards) throws Exception {
        Map<String, String> bodies = new HashMap<>();
        bodies.put("GetCo_ActivityImage", images);
        bodies.put("GetNew_Activity", cards);
        // Start the stub before opening the screen, because the screen sends both requests as soon
        // as it is created.
        server = Portal.start(bodies);
    }

    private CoCurricularDetails open(String objimgname) {
        String base = "http://portal.example/webservice/WebServiceAndroid.asmx/";
        Intent in = new Intent(RuntimeEnvironment.getApplication(), CoCurricularDetails.class);
        in.putExtra("imgdataurl", base + "GetCo_ActivityImage");
        in.putExtra("imagepath", "http://portal.example/assets/Activity/");
        // objimgname both names the images' array in the response and chooses the title:
        // Activity_Image gives Activities, while Other_Image gives Co-Curricular Activity, as the
        // tests check.
        in.putExtra("objimgname", objimgname);
        in.putExtra("activityname", base + "GetNew_Activity");
        in.putExtra("newimgpath", "http://portal.example/assets/Acti_Image/");
        in.putExtra("objname", "New_Activity");
        return Robolectric.buildActivity(CoCurricularDetails.class, in).setup().get();
    }

    @Test
    public void showsTitleSlidesAndCards() throws Exception {
        serve("{\"Activity_Image\":[{\"Id\":\"1\",\"Image\":\"a.png\"},{\"Id\":\"2\",\"Image\":\"b.png\"}]}",
                "{\"New_Activity\":[{\"Id\":\"7\",\"Name\":\"Chess\",\"Description\":\"Club\",\"Image\":\"c.png\"}]}");

        final CoCurricularDetails activity = open("Activity_Image");
        assertEquals("Activities", activity.getSupportActionBar().getTitle());
        final RecyclerView cards = activity.findViewById(R.id.recview);
        ViewPagerEx pager = activity.findViewById(com.daimajia.slider.library.R.id.daimajia_slider_viewpager);
        final SliderAdapter slides = ((InfinitePagerAdapter) pager.getAdapter()).getRealAdapter();
        // The slider gets one slide per image entry, so waiting for two slides and for the card
        // adapter lets both responses arrive before any assertion.
        Portal.await(() -> cards.getAdapter() != null && slides.getCount() == 2);

        String path = "http://portal.example/assets/Activity/";
        // The two URLs are compared as sets, so the test does not depend on the order of the
        // slides.
        assertEquals(new HashSet<>(Arrays.asList(path + "a.png", path + "b.png")),
                new HashSet<>(Arrays.asList(slides.getSliderView(0).getUrl(), slides.getSliderView(1).getUrl())));
        assertEquals(1, cards.getAdapter().getItemCount());
        // Measuring and laying out at 480 by 800 makes the RecyclerView create and bind its first
        // row, so that row's text views can be read.
        cards.measure(0, 0);
        cards.layout(0, 0, 480, 800);
        TextView name = cards.getChildAt(0).findViewById(R.id.cardName);
        TextView description = cards.getChildAt(0).findViewById(R.id.cardDescription);
        assertEquals("Chess", name.getText().toString());
        assertEquals("Club", description.getText().toString());
        // The card's image name, c.png, is expected to be joined to the newimgpath folder.
        assertEquals("http://portal.example/assets/Acti_Image/c.png", activity.cardList.get(0).getImg());
    }

    @Test
    public void unknownCategoryHasTheGenericTitleAndRefusedConnectionToasts() throws Exception {
        // No stub is started here, so both requests fail to connect and each shows a toast whose
        // text includes the exception name.
        CoCurricularDetails activity = open("Other_Image");
        assertEquals("Co-Curricular Activity", activity.getSupportActionBar().getTitle());
        Portal.await(() -> ShadowToast.shownToastCount() == 2);
        assertEquals(true, ShadowToast.getTextOfLatestToast().contains("ConnectException"));
    }

    @Test
    public void responseWithoutTheArrayToasts() throws Exception {
        // Empty objects lack both arrays, so each of the two responses fails to parse and shows
        // its own toast.
        serve("{}", "{}");

        open("Activity_Image");
        Portal.await(() -> ShadowToast.shownToastCount() == 2);
        assertEquals(true, ShadowToast.getTextOfLatestToast().startsWith("Json parsing error"));
    }
}
