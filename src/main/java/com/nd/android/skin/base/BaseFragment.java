package com.nd.android.skin.base;

import android.support.v4.app.Fragment;

/**
 * 支持换肤的 Fragment 基类；资源取自宿主 Activity 的皮肤。
 */
public class BaseFragment extends Fragment {
}
