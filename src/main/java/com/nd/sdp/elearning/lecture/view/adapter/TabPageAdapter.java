/*
 * Supplies a fixed list of fragments and their tab titles to a ViewPager. Titles come either from
 * string resource ids, resolved once in the constructor, or from a string array. The page count
 * follows the fragment list, so the titles need at least as many entries as there are fragments,
 * or getPageTitle throws.
 */
package com.nd.sdp.elearning.lecture.view.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.nd.sdp.elearning.lecture.view.fragment.base.LectureBaseFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TabPageAdapter extends FragmentPagerAdapter {

    private List<String> mTitles = new ArrayList<>();
    private List<LectureBaseFragment> mFragments;
    private Context mContext;

    public TabPageAdapter(FragmentManager fm, Context context, List<LectureBaseFragment> fragments, int[] titleResids) {
        super(fm);
        mContext = context;
        mFragments = fragments;
        // Resource titles are resolved once here, so later configuration changes do not update
        // them.
        for (int titleResid : titleResids) {
            mTitles.add(mContext.getString(titleResid));
        }
    }

    public TabPageAdapter(FragmentManager fm, Context context, List<LectureBaseFragment> fragments, String[] titles) {
        super(fm);
        mContext = context;
        mFragments = fragments;
        // Arrays.asList gives a fixed-size list backed by the passed array.
        mTitles = Arrays.asList(titles);
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the caller's own fragment instance; FragmentPagerAdapter calls this only when
        // the fragment for that position is not already in the manager.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }
}
