/*
 * Builds the leave-request screen from two tabs, the new-request tab first and the
 * earlier-requests tab second. It links them both ways to a pager, so swiping a page moves the tab
 * strip and tapping a tab moves the pager.
 */
package com.pelsator.ljschool.activitys;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.pelsator.ljschool.PagerAdapter;
import com.pelsator.ljschool.R;

/**
 * Leave requests: a tab for a new request and one for the earlier requests, over a pager.
 */
public class LeaveRequestActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_request);

        TabLayout tabLayout = findViewById(R.id.tabLayout);
        tabLayout.addTab(tabLayout.newTab().setText(R.string.new_leave_request));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.old_leave_requests));

        final ViewPager viewPager = findViewById(R.id.pager);
        // The tab count is read here, so both tabs must already be added; if none were added, the
        // adapter would be given zero.
        viewPager.setAdapter(new PagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount()));
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
    }
}
