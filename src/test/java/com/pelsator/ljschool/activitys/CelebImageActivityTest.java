/*
 * Drives the album screen against the stub portal. Each test serves three web methods, opens the
 * activity with an album's name, id, type and section as extras, and idles the main looper until
 * the grid has an adapter. The tests check which web method and query each album mode sends, that
 * image names are joined to the gallery folder, and how the download-permission answer sets the
 * shared flag.
 */
package com.pelsator.ljschool.activitys;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.pelsator.ljschool.Portal;
import com.pelsator.ljschool.R;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CelebImageActivityTest {

    /**
     * Image names from the responses are appended to this folder, so p1.png is expected as this
     * prefix followed by p1.png.
     */
    private static final String GALLERY = "http://portal.example/Schools/portal.example/Galaryimages/";

    private MockWebServer server;

    @After
    public void stop() throws Exception {
        // The section-wise flag is static, so it is reset here; otherwise one test's setting would
        // carry into the next.
        Constants.Sectionwise_gallary_images = "0";
        server.shutdown();
    }

    private CelebImageActivity open(String permission) throws Exception {
        Map<String, String> bodies = new HashMap<>();
        bodies.put("GetFinalimage", "{\"FinalImage\":[{\"Image\":\"p1.png\"},{\"Image\":\"p2.png\"}]}");
        bodies.put("UserDisplay_Gallery_detail", "{\"DisplayList\":[{\"Image\":\"s1.png\"}]}");
        bodies.put("ImageDownloadPermission", "{\"AllowDownload\":\"" + permission + "\"}");
        server = Portal.start(bodies);
        Intent in = new Intent(RuntimeEnvironment.getApplication(), CelebImageActivity.class);
        in.putExtra("imgName", "Annual Day");
        in.putExtra("imgId", "4");
        in.putExtra("type", "Photo");
        in.putExtra("SectionId", "2");
        final CelebImageActivity activity = Robolectric.buildActivity(CelebImageActivity.class, in).setup().get();
        final RecyclerView grid = activity.findViewById(R.id.imgCelebRecyclerView);
        // Responses are delivered on the main looper, so the test idles it until the grid has its
        // adapter instead of asserting at once.
        Portal.await(() -> grid.getAdapter() != null);
        return activity;
    }

    @Test
    public void albumByNameShowsItsImagesThreeToARow() throws Exception {
        CelebImageActivity activity = open("Yes");
        assertEquals("Annual Day", activity.getTitle().toString());
        // The album name is URL-encoded into the Celebration parameter, with the space becoming
        // %20, and the album id is sent as Id.
        assertEquals("/webservice/WebServiceAndroid.asmx/GetFinalimage?Celebration=Annual%20Day&Id=4", Portal.take(server, "GetFinalimage").getPath());
        RecyclerView grid = activity.findViewById(R.id.imgCelebRecyclerView);
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals(Arrays.asList(GALLERY + "p1.png", GALLERY + "p2.png"), CelebImageActivity.celebImgStringArrayList);
    }

    @Test
    public void sectionWiseAlbumAsksWithTypeCidAndSection() throws Exception {
        Constants.Sectionwise_gallary_images = "1";
        CelebImageActivity activity = open("Yes");
        // In section-wise mode the intent's id is sent as CID, and the year and the three extra
        // columns are sent as empty values.
        assertEquals("/webservice/WebServiceAndroid.asmx/UserDisplay_Gallery_detail?Type=Photo&CID=4&SectionId=2&YearId=&excol1=&excol2=&excol3=",
                Portal.take(server, "UserDisplay_Gallery_detail").getPath());
        RecyclerView grid = activity.findViewById(R.id.imgCelebRecyclerView);
        assertEquals(1, grid.getAdapter().getItemCount());
        assertEquals(Arrays.asList(GALLERY + "s1.png"), CelebImageActivity.celebImgStringArrayList);
    }

    @Test
    public void downloadPermissionIsYesOnlyForYes() throws Exception {
        open("Yes");
        Portal.await(() -> Constants.Cheeckdonload.equals("Yes"));
        // The first server is shut down before opening again, because Portal.start binds the same
        // port 80 each time.
        server.shutdown();
        open("yes");
        // The flag is compared case-sensitively, so lowercase yes leaves it at No; await is needed
        // because the permission answer also arrives asynchronously.
        Portal.await(() -> Constants.Cheeckdonload.equals("No"));
    }
}
