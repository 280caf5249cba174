/*
 * Shows one gallery album as a three-column grid of images and, alongside, checks whether
 * downloading images is allowed. onCreate picks one of two album endpoints by the global
 * Constants.Sectionwise_gallary_images flag. It reads the album id and name, and for the section
 * endpoint also the type and section, from the launching intent. Either response is turned into
 * full image URLs in the shared static list, which is handed to CelebrationRecyclerAdapter.
 * fetchDownloadPermission runs alongside over OkHttp and only records its answer in
 * Constants.Cheeckdonload.
 */
package com.pelsator.ljschool.activitys;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MenuItem;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.pelsator.ljschool.R;
import com.pelsator.ljschool.adapters.CelebrationRecyclerAdapter;
import com.pelsator.ljschool.application.AppController;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CelebImageActivity extends BaseActivity {

    String responceapi = "";
    String Status="";
    /**
     * Intent values for the section-wise path. makeJsonObjectRequestNew builds its URL from the
     * CID and SectionId fields rather than from its arguments, so onCreate assigns them before
     * calling it.
     */
    String Type = "";
    String CID = "";
    String SectionId = "";
    public RecyclerView imgRecyclerView;
    /**
     * Static, so one list is shared by every instance. Each successful response replaces it with a
     * new list rather than appending, and the adapter receives that same list.
     */
    public static ArrayList<String> celebImgStringArrayList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_celeb_image);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        imgRecyclerView = findViewById(R.id.imgCelebRecyclerView);

        // Only a flag value of exactly "1" selects the section-aware endpoint; any other value
        // takes the endpoint that uses the album name.
        if (Constants.Sectionwise_gallary_images.equals("1"))
        {
            setTitle(getIntent().getStringExtra("imgName"));
            Type = getIntent().getStringExtra("type");
            CID = getIntent().getStringExtra("imgId");
            SectionId = getIntent().getStringExtra("SectionId");
            // The album request and the permission check are both queued here and finish
            // independently, in either order.
            makeJsonObjectRequestNew(Type,CID,SectionId);
            fetchDownloadPermission();
        }else {
            setTitle(getIntent().getStringExtra("imgName"));
            makeJsonObjectRequest(getIntent().getStringExtra("imgId"),getIntent().getStringExtra("imgName"));
            fetchDownloadPermission();
        }


    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home, the action-bar up arrow enabled in onCreate, goes back; every item, home included,
        // is still passed on to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                CelebImageActivity.this.onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Only type comes from the argument, and YearId and the excol parameters are sent empty. For
     * example, type "S", CID "12" and SectionId "3" give
     * ...?Type=S&CID=12&SectionId=3&YearId=&excol1=&excol2=&excol3=.
     */
    public void makeJsonObjectRequestNew(String type,String Cid,String SectionId ) {
        String url = "http://portal.example/webservice/WebServiceAndroid.asmx/UserDisplay_Gallery_detail?" +"Type="+type
                +"&CID="+CID+"&SectionId="+this.SectionId
                +"&YearId="+"&excol1=&excol2=&excol3="  ;


        // Removes every space, so a value that contains spaces is sent with them dropped, not
        // encoded.
        String new_url = url.replace(" ", "").trim();
        Log.e("url ", new_url);
        final JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(com.android.volley.Request.Method.GET, new_url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // A missing DisplayList or Image key throws JSONException, which skips
                            // the adapter setup below, so no grid is built from this response.
                            JSONArray albumJsonArray = response.getJSONArray("DisplayList");
                            Log.e("response", "" + response.toString());
                            celebImgStringArrayList = new ArrayList<>();
                            for (int i = 0; i < albumJsonArray.length(); i++) {
                                JSONObject tempObj = albumJsonArray.getJSONObject(i);
                                String imgName = tempObj.getString("Image");
                                // Each Image file name is appended to a fixed folder URL, so
                                // "a.jpg" becomes .../Galaryimages/a.jpg.
                                String imgpath = "http://portal.example/Schools/portal.example/Galaryimages/" + imgName;
                                Log.e("image path", "" + imgpath);
                                celebImgStringArrayList.add(imgpath);
                            }
                            imgRecyclerView.setLayoutManager(new GridLayoutManager(CelebImageActivity.this, 3));
                            CelebrationRecyclerAdapter celebrationRecyclerAdapter = new CelebrationRecyclerAdapter(CelebImageActivity.this, celebImgStringArrayList);
                            imgRecyclerView.setAdapter(celebrationRecyclerAdapter);
                        } catch (JSONException e) {
                            Log.e("parse json Exception", "" + e);
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network and HTTP errors are only logged; nothing is shown to the user.
                        Log.e("Error in volley request", "" + error);
                    }
                }
        );
        AppController.getInstance().addToRequestQueue(jsonObjectRequest);
    }
    /**
     * Same parsing as makeJsonObjectRequestNew, but reads the "FinalImage" array. The album name
     * goes into the URL encoded, so that spaces and ampersands reach the service as they are.
     */
    public void makeJsonObjectRequest(String id, String celebration) {
        String url = "http://portal.example/webservice/WebServiceAndroid.asmx/GetFinalimage?" + "Celebration=" + Uri.encode(celebration) + "&Id=" + id;
        // Uri.encode has already turned spaces in the album name into %20, so this strip only
        // affects spaces in id.
        String new_url = url.replace(" ", "").trim();
        Log.e("url ", new_url);
        final JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(com.android.volley.Request.Method.GET, new_url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // The same failure rule applies here: a missing FinalImage or Image
                            // key stops the whole list from being shown.
                            JSONArray albumJsonArray = response.getJSONArray("FinalImage");
                            Log.e("response", "" + response.toString());
                            celebImgStringArrayList = new ArrayList<>();
                            for (int i = 0; i < albumJsonArray.length(); i++) {
                                JSONObject tempObj = albumJsonArray.getJSONObject(i);
                                String imgName = tempObj.getString("Image");
                                String imgpath = "http://portal.example/Schools/portal.example/Galaryimages/" + imgName;
                                Log.e("image path", "" + imgpath);
                                celebImgStringArrayList.add(imgpath);
                            }
                            imgRecyclerView.setLayoutManager(new GridLayoutManager(CelebImageActivity.this, 3));
                            CelebrationRecyclerAdapter celebrationRecyclerAdapter = new CelebrationRecyclerAdapter(CelebImageActivity.this, celebImgStringArrayList);
                            imgRecyclerView.setAdapter(celebrationRecyclerAdapter);
                        } catch (JSONException e) {
                            Log.e("parse json Exception", "" + e);
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e("Error in volley request", "" + error);
                    }
                }
        );
        AppController.getInstance().addToRequestQueue(jsonObjectRequest);
    }
    /**
     * Stores the download permission globally; nothing in this class reads it back.
     */
    public void fetchDownloadPermission(){

    /*fetch download permission from api*/
        OkHttpClient client = new OkHttpClient();

        Request request = new Request.Builder()
                .url("http://portal.example/webservice/WebServiceAndroid.asmx/ImageDownloadPermission")
                .get()
                .build();
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

                // On network failure Constants.Cheeckdonload keeps whatever value it already had.
                Log.e("resdonlod", "fail");
            }

            @Override
            public void onResponse(Call call, final okhttp3.Response response) throws IOException {

                // The body is read before the status check, so it is logged even for non-2xx
                // replies, which then leave the flag unchanged.
                responceapi = response.body().string();
                Log.e("resdonlod",responceapi);

                if (response.isSuccessful()) {

                    try {

                        try {

                            JSONObject jsonObject = new JSONObject(responceapi);
                            Status = jsonObject.getString("AllowDownload");

                            // Only the exact, case-sensitive string "Yes" enables downloads;
                            // "yes", "true" or any other value stores "No". A body without
                            // AllowDownload throws JSONException and leaves the flag unchanged.
                            if (Status.equals("Yes")){
                                Constants.Cheeckdonload = "Yes";
                            }else {
                                Constants.Cheeckdonload = "No";
                            }


                        } catch (JSONException e) {

                            e.printStackTrace();
                        }


                    } catch (Exception e) {

                        e.printStackTrace();
                    }

                }
            }
        });

    }
}
