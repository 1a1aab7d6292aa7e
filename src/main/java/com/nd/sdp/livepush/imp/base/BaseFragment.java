/*
 * Base fragment for the component; it stores its host activity and offers empty hooks for
 * subclasses to override.
 */
package com.nd.sdp.livepush.imp.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * 直播组件 Fragment 基类：act 为所在的 Activity
 */
public class BaseFragment extends Fragment {

    /**
     * Null until onAttach runs.
     */
    protected Activity act;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Set again on every attach, so after re-attachment it refers to the current host.
        act = activity;
    }

    /**
     * 读入页面数据，由子类在需要时调用
     */
    public void initData(Bundle savedInstanceState) {
    }

    /**
     * @return 作为标签页时的名称，0 为没有
     */
    public int getFragmentNameRes() {
        return 0;
    }
}
