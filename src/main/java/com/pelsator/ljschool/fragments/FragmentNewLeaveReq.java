/*
 * Shows the new-leave form and posts it. A click on submit reads the three fields and stops with a
 * toast if any is blank after trimming or if the device is offline. Otherwise it queues a Volley
 * POST on the shared queue, with the fields as form parameters. On success it toasts and clears
 * all three fields; on failure it toasts and keeps the entries so they can be sent again.
 */
package com.pelsator.ljschool.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.pelsator.ljschool.Glob;
import com.pelsator.ljschool.R;
import com.pelsator.ljschool.application.AppController;

import java.util.HashMap;
import java.util.Map;

/**
 * A new leave request: from date, to date and reason, posted to LeaveRequest_Form.
 */
public class FragmentNewLeaveReq extends Fragment {

    /**
     * Bound in onCreateView and written again by the success callback, so they refer to the view
     * that was current when the request was made.
     */
    EditText fromDate;
    EditText toDate;
    EditText reason;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_leave_req, container, false);
        fromDate = view.findViewById(R.id.fromDate);
        toDate = view.findViewById(R.id.toDate);
        reason = view.findViewById(R.id.reason);
        view.findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        return view;
    }

    private void submit() {
        // Final locals capture what was typed at click time, because getParams runs later, when
        // Volley builds the body, and must not depend on the fields still holding those values.
        final String from = fromDate.getText().toString().trim();
        final String to = toDate.getText().toString().trim();
        final String why = reason.getText().toString().trim();
        // Trimming comes first, so a field holding only spaces counts as empty and nothing is
        // sent.
        if (from.isEmpty() || to.isEmpty() || why.isEmpty()) {
            Toast.makeText(getActivity(), "Please fill all fields", Toast.LENGTH_SHORT).show();
            return;
        }
        // This runs after the blank-field check, so a blank field is reported even when the device
        // is also offline.
        if (!Glob.isOnline(getActivity())) {
            Glob.netNotAvail(getActivity());
            return;
        }
        StringRequest request = new StringRequest(Request.Method.POST, Glob.LeaveRequest_Form,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Toast.makeText(getActivity(), "Leave request sent", Toast.LENGTH_SHORT).show();
                        fromDate.setText("");
                        toDate.setText("");
                        reason.setText("");
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(getActivity(), "Leave request failed", Toast.LENGTH_SHORT).show();
                    }
                }) {
            // Volley form-encodes this map as the POST body, so a value containing a slash, such
            // as x/y, is sent as x%2Fy.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("FromDate", from);
                params.put("ToDate", to);
                params.put("Reason", why);
                return params;
            }
        };
        AppController.getInstance().addToRequestQueue(request);
    }
}
