/*
 * Opens a four-choice dialog from a button and launches the co-curricular detail screen set up for
 * the chosen category. Every choice passes the same six extras with values for its category. Three
 * set up the slider: its endpoint, its image base URL and its JSON array key. The other three do
 * the same for the card list. CoCurricularDetails reads these extras to fetch and draw both lists,
 * so the keys here must match the ones it reads.
 */
package com.pelsator.ljschool.activitys;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;

import com.pelsator.ljschool.R;

public class CoCurricularActivity extends BaseActivity {
    Button btncocirricular;
    Button mainbtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_co_curricular);
        // Only this button gets a listener, and the dialog is built anew on every tap.
        btncocirricular = findViewById(R.id.cocirricular);
        btncocirricular.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                selectActivity();
            }
        });
    }

    private void selectActivity() {
        // These labels are also matched by text in the click handler below, so renaming one here
        // without changing its equals check makes that choice do nothing.
        final CharSequence[] options = {"Activities", "Day Celebration", "Monthly Plan", "Festivals"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Select Activity");
        builder.setItems(options, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The choice is found by comparing label text, not by the index i.
                if (options[i].equals("Activities")) {
                    Intent in = new Intent(CoCurricularActivity.this, CoCurricularDetails.class);
                    // imgdataurl, imagepath and objimgname drive the slider; activityname,
                    // newimgpath and objname drive the card list.
                    in.putExtra("imgdataurl", "http://portal.example/webservice/WebServiceAndroid.asmx/GetCo_ActivityImage");
                    in.putExtra("imagepath", "http://portal.example/assets/Activity/");
                    in.putExtra("objimgname", "Activity_Image");
                    in.putExtra("activityname", "http://portal.example/webservice/WebServiceAndroid.asmx/GetNew_Activity");
                    in.putExtra("newimgpath", "http://portal.example/assets/Acti_Image/");
                    in.putExtra("objname", "New_Activity");
                    startActivity(in);
                } else if (options[i].equals("Day Celebration")) {
                    Intent in = new Intent(CoCurricularActivity.this, CoCurricularDetails.class);
                    in.putExtra("imgdataurl", "http://portal.example/webservice/WebServiceAndroid.asmx/GetDay_ActivityImage");
                    // The space in the folder name is already percent-encoded, because the details
                    // screen appends file names to this base as they are.
                    in.putExtra("imagepath", "http://portal.example/assets/Day%20Activity/");
                    in.putExtra("objimgname", "Day_Image");
                    in.putExtra("activityname", "http://portal.example/webservice/WebServiceAndroid.asmx/GetNew_Day");
                    in.putExtra("newimgpath", "http://portal.example/assets/Computer/");
                    in.putExtra("objname", "New_Day");
                    startActivity(in);
                } else if (options[i].equals("Monthly Plan")) {
                    Intent in = new Intent(CoCurricularActivity.this, CoCurricularDetails.class);
                    in.putExtra("imgdataurl", "http://portal.example/webservice/WebServiceAndroid.asmx/Getmonth_ActivityImage");
                    in.putExtra("imagepath", "http://portal.example/assets/A_Month/");
                    in.putExtra("objimgname", "Month_Image");
                    in.putExtra("activityname", "http://portal.example/webservice/WebServiceAndroid.asmx/GetNew_Month");
                    in.putExtra("newimgpath", "http://portal.example/assets/Dance_Image/");
                    in.putExtra("objname", "New_Month");
                    startActivity(in);
                } else if (options[i].equals("Festivals")) {
                    Intent in = new Intent(CoCurricularActivity.this, CoCurricularDetails.class);
                    in.putExtra("imgdataurl", "http://portal.example/webservice/WebServiceAndroid.asmx/GetFestival_ActivityImage");
                    in.putExtra("imagepath", "http://portal.example/assets/Festival/");
                    in.putExtra("objimgname", "Festival_Image");
                    in.putExtra("activityname", "http://portal.example/webservice/WebServiceAndroid.asmx/GetNew_Festival");
                    in.putExtra("newimgpath", "http://portal.example/assets/Fes_Image/");
                    in.putExtra("objname", "New_Festival");
                    startActivity(in);
                }
            }
        });
        // A dialog built with setItems closes itself when an item is tapped, so no dismiss call is
        // needed.
        builder.show();
    }

}
