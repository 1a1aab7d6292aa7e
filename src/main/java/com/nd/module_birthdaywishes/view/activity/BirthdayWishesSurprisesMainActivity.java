/*
 * Shows two tabbed fragments, received and sent surprises, for one selected year, swapping them
 * inside a single container. onCreate calls initToolBar, initView, initData and initEvent in that
 * order. initView builds the tabs, initData creates or restores both fragments, gives them the
 * year and shows the current one, and initEvent opens a year menu from the year label. mCurrentPos
 * and mCurrentYear are the shared state. replaceFragment and setCurrentYear change them, and
 * onSaveInstanceState stores them so initData can read them back after the activity is recreated.
 */
package com.nd.module_birthdaywishes.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.nd.module_birthdaywishes.R;
import com.nd.module_birthdaywishes.view.activity.fragment.BirthdayWishesRecievedSurprisesFragment;
import com.nd.module_birthdaywishes.view.activity.fragment.BirthdayWishesSentSurprisesFragment;
import com.nd.module_birthdaywishes.view.widget.menu.BirthdayWishesSelectYearMenu;
import com.nd.module_birthdaywishes.view.widget.tab.TabData;
import com.nd.sdp.android.common.res.utils.CommonSkinUtils;
import com.nd.sdp.imapp.fix.Hack;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class BirthdayWishesSurprisesMainActivity extends BaseBirthdayWishesActivity {

    private Toolbar mToolbar;
    private TextView mTvYear;
    private BirthdayWishesSelectYearMenu mYearMenu;


    private final static String BUNDLEKEY_POSITION = "bundlekey_position";
    private final static String BUNDLEKEY_YEAR = "bundlekey_year";
    /**
     * Indexed by position, so POS_RECEIVED 0 maps to "receivedFrag" and POS_SENT 1 maps to
     * "sentFrag". The same tags are used when adding fragments, when finding them again after
     * recreation, and as TabData ids that map a tab back to its position.
     */
    private final static String[] FRAGMENT_TAG = {"receivedFrag", "sentFrag"};
    private final int POS_RECEIVED = 0;
    private final int POS_SENT = 1;
    /**
     * Index of the visible fragment, and also the key into mFragmentMap and FRAGMENT_TAG.
     */
    private int mCurrentPos = POS_RECEIVED;

    private ArrayMap<Integer, Fragment> mFragmentMap = new ArrayMap<>();
    private BirthdayWishesRecievedSurprisesFragment mReceivedSurprisesFragment = null;
    private BirthdayWishesSentSurprisesFragment mSentSurprisesFragment = null;

    /**
     * Year shown in the label and handed to both fragments as a string.
     */
    private int mCurrentYear;


    {
        // never runs; only keeps a reference to Hack
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }



    /**
     * Must run after initView, because it writes to mTvYear and selects a tab that initView
     * created.
     */
    private void initData(Bundle bundle){
        // Defaults to the calendar year, which a saved year replaces on recreation.
        mCurrentYear = Calendar.getInstance().get(Calendar.YEAR);
        if (bundle != null && bundle.containsKey(BUNDLEKEY_YEAR)) {
            mCurrentYear = bundle.getInt(BUNDLEKEY_YEAR);
        }
        mTvYear.setText(String.format(getString(R.string.birthdaywishes_bless_year), mCurrentYear));

        FragmentManager fm = getSupportFragmentManager();

        // After recreation the fragment manager has already re-attached the fragments, so they are
        // looked up by tag instead of being created twice; a tag that was never added gives null
        // and a fresh instance below.
        if (bundle != null) {

            mReceivedSurprisesFragment = (BirthdayWishesRecievedSurprisesFragment) fm.findFragmentByTag(FRAGMENT_TAG[0]);
            mSentSurprisesFragment = (BirthdayWishesSentSurprisesFragment) fm.findFragmentByTag(FRAGMENT_TAG[1]);

            if(bundle.containsKey(BUNDLEKEY_POSITION)){
                mCurrentPos = bundle.getInt(BUNDLEKEY_POSITION);
            }
        }

        if(mReceivedSurprisesFragment == null){
            mReceivedSurprisesFragment = new BirthdayWishesRecievedSurprisesFragment();
        }
        // Both a newly created and a restored fragment get the year here.
        mReceivedSurprisesFragment.setYear(String.valueOf(mCurrentYear));
        mFragmentMap.put(POS_RECEIVED, mReceivedSurprisesFragment);


        if(mSentSurprisesFragment == null){
            mSentSurprisesFragment = new BirthdayWishesSentSurprisesFragment();
        }
        mSentSurprisesFragment.setYear(String.valueOf(mCurrentYear));
        mFragmentMap.put(POS_SENT, mSentSurprisesFragment);

        // Only the current fragment is placed in the container here; the other one is added lazily
        // by replaceFragment on the first tab switch.
        Fragment currentFragment = mFragmentMap.get(mCurrentPos);
        // A restored fragment is already added, so it is not replaced again.
        if(!currentFragment.isAdded()){
            getSupportFragmentManager().beginTransaction().replace(R.id.container, currentFragment, FRAGMENT_TAG[mCurrentPos]).commit();
        }
        TabLayout tabLayout = (TabLayout) this.findViewById(R.id.tabs);
        // Tab order matches the POS values. If mCurrentPos is 1, selecting tab 1 fires
        // onTabSelected, which calls replaceFragment(1); since toPos equals mCurrentPos, that call
        // does nothing.
        TabLayout.Tab currentTab = tabLayout.getTabAt(mCurrentPos);
        if(currentTab != null){
            currentTab.select();
        }

    }

    private void initEvent(){
        mTvYear.setOnClickListener(new View.OnClickListener() {

            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public void onClick(View view) {
                // The menu is built once, with the calendar year and 1999 as its bounds, and
                // reused on later clicks; each time it opens it is preset to mCurrentYear.
                int currentYear = Calendar.getInstance().get(Calendar.YEAR);
                int selectYear = mCurrentYear;
                if(null == mYearMenu){
                    mYearMenu = new BirthdayWishesSelectYearMenu(mTvYear, currentYear, 1999);
                    mYearMenu.setOnYearItemClickListener(new BirthdayWishesSelectYearMenu.OnYearItemClickListener() {

                        {
                            if (Boolean.FALSE) {
                                System.out.println(Hack.class);
                            }
                        }

                        @Override
                        public void onYearItemClick(int year) {
                            // Routes the chosen year to setCurrentYear, which updates the label
                            // and both fragments.
                            setCurrentYear(year);
                        }
                    });
                }
                mYearMenu.setData(selectYear);
                mYearMenu.show();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onBackPressed() {
        // Closes the activity directly; the toolbar up arrow ends here as well through
        // onOptionsItemSelected.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.birthdaywishes_activity_surprises_main);
        initToolBar();
        initView();
        initData(savedInstanceState);
        initEvent();
    }

    @Override
    protected void onDestroy() {
        // The menu exists only if the year label was ever clicked.
        if(mYearMenu != null){
            mYearMenu.clear();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Read back in initData through BUNDLEKEY_POSITION and BUNDLEKEY_YEAR.
        outState.putInt(BUNDLEKEY_POSITION, mCurrentPos);
        outState.putInt(BUNDLEKEY_YEAR, mCurrentYear);
        super.onSaveInstanceState(outState);
    }

    /**
     * This overload stores only the tab position, under the same key that initData reads.
     */
    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        outState.putInt(BUNDLEKEY_POSITION, mCurrentPos);
        super.onSaveInstanceState(outState, outPersistentState);
    }

    private void initToolBar(){
        mToolbar = (Toolbar) this.findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Hides the default title; the up arrow enabled above is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

    }

    private void initView() {
        mTvYear = (TextView) this.findViewById(R.id.tvCurrentYear);
        Drawable drawYearArrow = CommonSkinUtils.getDrawable(this, R.drawable.general_top_icon_down_normal);
        mTvYear.setCompoundDrawablesWithIntrinsicBounds(null, null, drawYearArrow, null); //设置下箭头

        final TabLayout tabLayout = (TabLayout) this.findViewById(R.id.tabs);
        List<TabData> tabDataList = new ArrayList<>();
        tabDataList.add(new TabData(FRAGMENT_TAG[POS_RECEIVED], getString(R.string.birthdaywishes_received_surprises)));
        tabDataList.add(new TabData(FRAGMENT_TAG[POS_SENT], getString(R.string.birthdaywishes_sent_surprises)));

        // Clears any existing tabs so exactly two are added, in POS order, which lets
        // getTabAt(mCurrentPos) in initData pick the matching tab.
        tabLayout.removeAllTabs();
        for(TabData data : tabDataList){
            TabLayout.Tab tab = tabLayout.newTab().setText(data.title);
            // The TabData tag lets the listener map a tab to its fragment by id rather than by tab
            // index.
            tab.setTag(data);
            tabLayout.addTab(tab);
        }

        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if(tab != null && tab.getTag() instanceof TabData){
                    String tabId = ((TabData)tab.getTag()).id;
                    if(FRAGMENT_TAG[POS_RECEIVED].equals(tabId)){
                        switchTabReceivedSurprises();
                    }else if(FRAGMENT_TAG[POS_SENT].equals(tabId)){
                        switchTabSentSurprises();
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Uses hide and show so both fragments stay alive. For example, moving from 0 to 1 for the
     * first time hides the received fragment and adds the sent one with tag "sentFrag"; moving
     * back to 0 later hides sent and shows received. The same position runs no transaction.
     */
    private void replaceFragment(int toPos){
        if(toPos != mCurrentPos){
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            Fragment currentFragment = mFragmentMap.get(mCurrentPos);
            transaction.hide(currentFragment);
            Fragment targetFragment = mFragmentMap.get(toPos);
            if(targetFragment.isAdded()){
                transaction.show(targetFragment).commit();
            }else{
                transaction.add(R.id.container, targetFragment, FRAGMENT_TAG[toPos]).commit();
            }
            // Updated after committing, so the next switch hides the fragment shown now.
            mCurrentPos = toPos;
        }
    }

    /**
     * Called from the year menu. It rewrites the label, then passes the new year to the received
     * fragment through refreshYear and to the sent fragment through setYear.
     */
    private void setCurrentYear(int year){
        mCurrentYear = year;
        mTvYear.setText(String.format(getString(R.string.birthdaywishes_bless_year), mCurrentYear));
        if(mReceivedSurprisesFragment != null){
            mReceivedSurprisesFragment.refreshYear(String.valueOf(mCurrentYear));
        }
        if(mSentSurprisesFragment != null){
            mSentSurprisesFragment.setYear(String.valueOf(mCurrentYear));
        }
    }


    /**
     * Launches with no extras, so initData starts from the calendar year and the received tab.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, BirthdayWishesSurprisesMainActivity.class);
        context.startActivity(intent);
    }

    private void switchTabReceivedSurprises() {
        replaceFragment(POS_RECEIVED);
    }

    private void switchTabSentSurprises() {
        replaceFragment(POS_SENT);
    }
}
