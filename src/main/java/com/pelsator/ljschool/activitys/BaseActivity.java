package com.pelsator.ljschool.activitys;

import android.support.v7.app.AppCompatActivity;

/**
 * Common base of the app's screens: an AppCompat activity, so each has its support action bar.
 */
public class BaseActivity extends AppCompatActivity {
}
