/*
 * Callbacks the version history screen implements for its presenter: the loaded page, loading
 * start and end, empty or non-empty state, end of data, and a Context.
 */
package com.nd.setting.module.versionhistory;

import android.content.Context;

import com.nd.smartcan.versionhistory.bean.VersionBean;

import java.util.List;

/**
 * 历史版本页。
 */
public interface IVersionResumeView {

    void onVersionListGot(List<VersionBean> versions);

    void onLoadingBegan();

    void onLoadingCompleted();

    void onDataEmpty();

    void onDataNotEmpty();

    void onNoMoreData();

    Context onGetContext();
}
