/*
 * Feeds a ViewPager its pages from a list of fragments: page n is list item n, and the page count
 * is the list size.
 */
package com.nd.sdp.livepush.imp.mmyzone.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.nd.sdp.livepush.imp.base.BaseFragment;

import java.util.ArrayList;

/**
 * 标签页的 Fragment 适配器
 */
public class ListTabFragmentAdapter extends FragmentPagerAdapter {

    private final ArrayList<BaseFragment> fragments;

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list show up in
     * the pager.
     */
    public ListTabFragmentAdapter(FragmentManager fm, ArrayList<BaseFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
