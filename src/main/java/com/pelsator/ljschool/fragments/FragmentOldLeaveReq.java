/*
 * Fetches the user's earlier leave requests each time the view is created, with a GET to
 * GetLeave_Result on the shared Volley queue. The response's Leave_Result array is turned into
 * text lines for a plain one-line-per-item list. A network failure only shows a toast and leaves
 * the list without an adapter.
 */
package com.pelsator.ljschool.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.pelsator.ljschool.Glob;
import com.pelsator.ljschool.R;
import com.pelsator.ljschool.application.AppController;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Earlier leave requests from GetLeave_Result, one line each.
 */
public class FragmentOldLeaveReq extends Fragment {

    ListView leaveList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_old_leave_req, container, false);
        leaveList = view.findViewById(R.id.leaveList);
        // Passing null as the body makes this a plain GET with no JSON payload.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, Glob.GetLeave_Result, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        showLeaves(response);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(getActivity(), "Could not load leave requests", Toast.LENGTH_SHORT).show();
                    }
                });
        // The request is queued in onCreateView, so a recreated view fetches the list again.
        AppController.getInstance().addToRequestQueue(request);
        return view;
    }

    private void showLeaves(JSONObject response) {
        ArrayList<String> lines = new ArrayList<String>();
        try {
            JSONArray leaves = response.getJSONArray("Leave_Result");
            for (int i = 0; i < leaves.length(); i++) {
                JSONObject leave = leaves.getJSONObject(i);
                lines.add(leave.getString("FromDate") + " - " + leave.getString("ToDate") + ": "
                        + leave.getString("Reason") + " (" + leave.getString("Status") + ")");
            }
        } catch (JSONException e) {
            // A parse error ends the loop but keeps the lines built so far, and the adapter is
            // still set below, so the list shows the entries that came before the bad one.
            Toast.makeText(getActivity(), "Json parsing error: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
        leaveList.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, lines));
    }
}
