/*
 * Runs the leave-request screen against a stub portal served over TLS, started before each test
 * and shut down after it. One test switches to the second tab and waits for the list of earlier
 * requests. Another fills and submits the form, then checks the POST it sends and the cleared
 * fields. The third checks that a blank field or a missing network sends nothing.
 */
package com.pelsator.ljschool.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.ListView;

import com.pelsator.ljschool.Portal;
import com.pelsator.ljschool.R;

import java.util.HashMap;
import java.util.Map;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LeaveRequestActivityTest {

    private MockWebServer server;
    private LeaveRequestActivity activity;

    @Before
    public void start() throws Exception {
        Map<String, String> bodies = new HashMap<>();
        bodies.put("GetLeave_Result", "{\"Leave_Result\":[{\"FromDate\":\"01/12/2026\",\"ToDate\":\"02/12/2026\","
                + "\"Reason\":\"Fever\",\"Status\":\"Approved\"}]}");
        bodies.put("LeaveRequest_Form", "{\"Status\":\"Pending\"}");
        // The stub starts before the activity because the pager builds both pages during setup,
        // and the earlier-requests page sends its GET at once.
        server = Portal.startHttps(bodies);
        activity = Robolectric.setupActivity(LeaveRequestActivity.class);
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    /**
     * Both fragments' views are attached under the pager, so the form fields can be found from the
     * activity.
     */
    private void fill(String from, String to, String reason) {
        ((EditText) activity.findViewById(R.id.fromDate)).setText(from);
        ((EditText) activity.findViewById(R.id.toDate)).setText(to);
        ((EditText) activity.findViewById(R.id.reason)).setText(reason);
        activity.findViewById(R.id.submit).performClick();
    }

    @Test
    public void secondTabListsEarlierRequests() throws Exception {
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        assertEquals(2, tabs.getTabCount());
        tabs.getTabAt(1).select();
        // Selecting a tab moves the pager through the tab listener that the activity registers.
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.pager)).getCurrentItem());

        final ListView list = activity.findViewById(R.id.leaveList);
        Portal.await(() -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getCount());
        // The line joins from, to, reason and status in the format the list fragment builds.
        assertEquals("01/12/2026 - 02/12/2026: Fever (Approved)", list.getAdapter().getItem(0));
    }

    @Test
    public void filledFormIsPostedAndCleared() throws Exception {
        fill("03/12/2026", "04/12/2026", "Wedding");
        final EditText reason = activity.findViewById(R.id.reason);
        // The success callback clears reason last, so an empty reason field means the whole
        // response has been handled.
        Portal.await(() -> reason.getText().length() == 0);

        RecordedRequest post = Portal.take(server, "LeaveRequest_Form");
        assertEquals("POST", post.getMethod());
        // A non-null handshake shows that the request arrived over HTTPS.
        assertNotNull("sent over TLS", post.getHandshake());
        assertEquals("/webservice/WebServiceAndroid.asmx/LeaveRequest_Form", post.getPath());
        String body = post.getBody().readUtf8();
        // Slashes are percent-encoded in the form body, so each value is checked in its encoded
        // form.
        assertTrue(body, body.contains("FromDate=03%2F12%2F2026") && body.contains("ToDate=04%2F12%2F2026")
                && body.contains("Reason=Wedding"));
        assertEquals("Leave request sent", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((EditText) activity.findViewById(R.id.fromDate)).getText().length());
    }

    @Test
    public void emptyFieldOrNoNetworkSendsNothing() throws Exception {
        fill("03/12/2026", "", "Wedding");
        assertEquals("Please fill all fields", ShadowToast.getTextOfLatestToast());

        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        fill("03/12/2026", "04/12/2026", "Wedding");
        assertEquals("Netwot not available", ShadowToast.getTextOfLatestToast());

        // The one expected request is the earlier-requests GET sent at setup; the count is still 1
        // after the pause, so neither submit reached the server.
        Portal.await(() -> server.getRequestCount() >= 1);
        Thread.sleep(200);
        assertEquals(1, server.getRequestCount());
    }
}
