/*
 * Supplies the pages of a two-page pager: position 0 gets a new FragmentNewLeaveReq and position 1
 * a new FragmentOldLeaveReq, while getCount reports the tab count passed to the constructor.
 */
package com.pelsator.ljschool;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.pelsator.ljschool.fragments.FragmentNewLeaveReq;
import com.pelsator.ljschool.fragments.FragmentOldLeaveReq;

public class PagerAdapter extends FragmentStatePagerAdapter {

    int mNumOfTabs;

    public PagerAdapter(FragmentManager fm, int mNumOfTabs) {
        super(fm);
        this.mNumOfTabs = mNumOfTabs;
    }

    /**
     * Builds a fresh fragment on each call, since FragmentStatePagerAdapter may destroy and
     * recreate pages. Positions from 2 up return null, so the constructor's count must be at most
     * 2 for every page to get a fragment.
     */
    @Override
    public Fragment getItem(int position) {

        switch (position) {
            case 0:
                return new FragmentNewLeaveReq();
            case 1:
                return new FragmentOldLeaveReq();
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return mNumOfTabs;
    }
}
