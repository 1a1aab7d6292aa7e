/*
 * Contract between a screen that lists everyone who praised a photo and the presenter that loads
 * those praises page by page. Each loaded page reaches the screen through
 * View.refreshMoreAdmirers.
 */
package com.nd.module_cloudalbum.ui.presenter;

import android.content.Context;
import android.support.annotation.StringRes;

import com.nd.module_cloudalbum.sdk.bean.AlbumOwner;
import com.nd.module_cloudalbum.sdk.model.ResultGetPraise;

/**
 * 一张照片的全部赞过的人：按页取赞。
 */
public interface CloudalbumAllAdmirersListPresenter {

    void getAllAdmirersData(String photoId);

    /**
     * @param offset 已取到的人数，-1 为从头取
     */
    void refreshAdmirersData(String photoId, int offset);

    /**
     * Called when the screen goes away, so that a pending request can be cancelled.
     */
    void onDestroy();

    interface View {

        void toast(@StringRes int resId);

        void toast(String msg);

        AlbumOwner getAlbumOwner();

        Context getContext();

        void refreshMoreAdmirers(ResultGetPraise praise);
    }
}
