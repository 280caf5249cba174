/*
 * Shows one co-curricular category as an auto-cycling image slider above a vertical list of cards,
 * both loaded from endpoints passed in the intent. onCreate reads the six extras, sets the title
 * from the slider array key and queues two GET requests. Their responses go to parseResposeImage
 * for the slider and to parseActivityName for the cards. The two requests share one
 * ProgressDialog, and whichever finishes first hides it even if the other is still loading. onStop
 * and onRestart pause and resume the slider's cycling.
 */
package com.pelsator.ljschool.activitys;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonObjectRequest;
import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;
import com.daimajia.slider.library.Tricks.ViewPagerEx;
import com.pelsator.ljschool.R;
import com.pelsator.ljschool.adapters.CardAdapter;
import com.pelsator.ljschool.application.AppController;
import com.pelsator.ljschool.models.DataModel;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CoCurricularDetails extends BaseActivity implements BaseSliderView.OnSliderClickListener, ViewPagerEx.OnPageChangeListener {

    SliderLayout mDemoSlider;
    RecyclerView recview;

    String newimgpath;
    String imagedata;
    String activityname;
    String imagepath;
    String objimgname;
    String objname;
    /**
     * Maps slide id to full image URL. Entries that share an id keep only the last image, and
     * HashMap order, not JSON order, decides the slide order.
     */
    HashMap<String, String> url_maps = new HashMap<String, String>();
    ArrayList<HashMap<String, String>> cardEntries;
    ArrayList<HashMap<String, String>> slideEntries;
    /**
     * Cards accumulate here while the response is parsed, and the adapter is given this same list.
     */
    ArrayList<DataModel> cardList = new ArrayList<DataModel>();

    private ProgressDialog pDialog;
    private String TAG = "Tagg";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_co_cirricular_details);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        recview = findViewById(R.id.recview);
        // The extras read below are expected on the launching intent, as CoCurricularActivity
        // supplies them.
        imagedata = getIntent().getExtras().getString("imgdataurl");
        imagepath = getIntent().getExtras().getString("imagepath");
        objimgname = getIntent().getExtras().getString("objimgname");
        // The title follows the slider key; any key not listed falls back to the general
        // co-curricular title.
        if (objimgname.equals("Activity_Image")) {
            getSupportActionBar().setTitle(getResources().getString(R.string.activities));
        } else if (objimgname.equals("Day_Image")) {
            getSupportActionBar().setTitle(getResources().getString(R.string.day_celibration));
        } else if (objimgname.equals("Month_Image")) {
            getSupportActionBar().setTitle(getResources().getString(R.string.Monthly_Plan));
        } else if (objimgname.equals("Festival_Image")) {
            getSupportActionBar().setTitle(getResources().getString(R.string.Festivals));
        } else {
            getSupportActionBar().setTitle(getResources().getString(R.string.co_circulor_Activity));
        }

        activityname = getIntent().getExtras().getString("activityname");
        newimgpath = getIntent().getExtras().getString("newimgpath");
        objname = getIntent().getExtras().getString("objname");

        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        // Cancelable, so back closes the wait dialog while the requests keep running.
        pDialog.setCancelable(true);
        cardEntries = new ArrayList<HashMap<String, String>>();
        slideEntries = new ArrayList<HashMap<String, String>>();
        mDemoSlider = findViewById(R.id.slider);

        // Both requests are queued at once and may answer in either order; they fill separate
        // lists and views.
        makeJsonObjectRequest(imagedata, 1);

        makeJsonObjectRequest(activityname, 2);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                CoCurricularDetails.this.onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * type 1 routes to the slider parser, and any other value to the card parser.
     */
    private void makeJsonObjectRequest(String url, final int type) {

        // showpDialog skips show() when the dialog is already visible, so the second call does not
        // open a second dialog.
        showpDialog();
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET,
                url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (type == 1) {
                    parseResposeImage(response);
                } else {

                    parseActivityName(response);
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The error is toasted and the shared dialog hidden, which also hides it for the
                // other request if that one is still loading.
                VolleyLog.d(TAG, "Error: " + error.getMessage());
                Toast.makeText(getApplicationContext(),
                        error.getMessage(), Toast.LENGTH_SHORT).show();
                // hide the progress dialog
                hidepDialog();
            }
        });
        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(jsonObjReq);
    }

    private void parseActivityName(JSONObject obj) {
        try {

            // The dialog is hidden before parsing, so the arrival of the card list ends the wait
            // even while slider images are still loading.
            hidepDialog();
            // The array is read under the key passed as objname, such as New_Festival for
            // Festivals. Each card's image URL is newimgpath plus its Image file name.
            JSONArray jsonArray = obj.getJSONArray(objname);
            for (int i = 0; i < jsonArray.length(); i++) {
                DataModel model = new DataModel();
                JSONObject res = jsonArray.getJSONObject(i);
                String imgid = res.getString("Id");
                String name = res.getString("Name");
                String description = res.getString("Description");
                String img_name = res.getString("Image");

                model.setId(imgid);
                model.setName(name);
                model.setDescription(description);
                model.setImg(newimgpath + img_name);

                cardList.add(model);

                HashMap<String, String> entry = new HashMap<String, String>();
                entry.put("id", imgid);
                entry.put("name", description);
                cardEntries.add(entry);

            }
        } catch (JSONException e) {
            // Reached when the key is absent or an item lacks Id, Name, Description or Image.
            // Cards parsed before that item are kept, so a failure on the third item still shows
            // two cards.
            Log.e(TAG, "Json parsing error: " + e.getMessage());

            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    Toast.makeText(getApplicationContext(),
                            "Json parsing error: " + e.getMessage(), Toast.LENGTH_LONG)
                            .show();
                }
            });
        }
        // Runs after the try block, so the adapter is set whether parsing finished or stopped
        // early.
        recview.setLayoutManager(new LinearLayoutManager(this));
        CardAdapter ca = new CardAdapter(this, cardList);
        recview.setAdapter(ca);
    }


    private void parseResposeImage(JSONObject response) {
        Log.d(TAG, response.toString());

        try {

            // A JSONException anywhere here jumps past the slide-building loop below, so no slides
            // are added, not even for items already read.
            JSONArray jsonArray = response.getJSONArray(objimgname);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject res = jsonArray.getJSONObject(i);
                String id = res.getString("Id");
                String img_name = res.getString("Image");

                HashMap<String, String> entry = new HashMap<String, String>();
                entry.put("id", id);
                entry.put("name", img_name);
                slideEntries.add(entry);

                // Putting a repeated id replaces the URL stored for it earlier.
                url_maps.put(id, imagepath + img_name);

                mDemoSlider.setPresetTransformer(SliderLayout.Transformer.Accordion);
                mDemoSlider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
                mDemoSlider.setCustomAnimation(new DescriptionAnimation());
                mDemoSlider.setDuration(4000);
                mDemoSlider.addOnPageChangeListener(this);

            }

            // Slides are created only after every item has been read, one for each distinct id,
            // and that id is stored in the slide's bundle under "extra".
            for (String name : url_maps.keySet()) {
                TextSliderView textSliderView = new TextSliderView(this);
                textSliderView
                        .image(url_maps.get(name))
                        .setScaleType(BaseSliderView.ScaleType.Fit)

                        .setOnSliderClickListener(this);
                //add your extra information
                textSliderView.bundle(new Bundle());
                textSliderView.getBundle()
                        .putString("extra", name);

                mDemoSlider.addSlider(textSliderView);
            }

        } catch (JSONException e) {
            Log.e(TAG, "Json parsing error: " + e.getMessage());

            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    Toast.makeText(getApplicationContext(),
                            "Json parsing error: " + e.getMessage(), Toast.LENGTH_LONG)
                            .show();
                }
            });
        }

        // Reached after both a successful parse and a parse failure.
        hidepDialog();
    }

    private void showpDialog() {
        if (!pDialog.isShowing())
            pDialog.show();
    }

    /**
     * Dismisses only when the dialog is showing, so the parse paths and the error path can each
     * call it without checking.
     */
    private void hidepDialog() {
        if (pDialog.isShowing())
            pDialog.dismiss();
    }


    @Override
    protected void onStop() {
        // Auto cycling stops while the screen is not visible.
        mDemoSlider.stopAutoCycle();
        super.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Starts the cycling again that onStop stopped.
        mDemoSlider.startAutoCycle();
    }

    @Override
    public void onSliderClick(BaseSliderView slider) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        Log.d("Slider Demo", "Page Changed: " + position);

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
