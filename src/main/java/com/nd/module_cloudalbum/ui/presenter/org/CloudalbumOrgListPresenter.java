/*
 * Contract between a screen that lists the albums of one catalog and the presenter that loads
 * them. The view supplies the context and the owner, and it receives either the album list or an
 * error message.
 */
package com.nd.module_cloudalbum.ui.presenter.org;

import android.content.Context;
import android.support.annotation.StringRes;

import com.nd.module_cloudalbum.sdk.bean.Album;
import com.nd.module_cloudalbum.sdk.bean.AlbumOwner;

import java.util.List;

/**
 * 一个业务分类下的相册。
 */
public interface CloudalbumOrgListPresenter {

    void getBusinessAlbum(String catalogId);

    interface View {

        void pending(@StringRes int resId);

        void cleanPending();

        void toast(@StringRes int resId);

        void toast(String message);

        /**
         * Receives the albums loaded for the catalog that was passed to getBusinessAlbum.
         */
        void getBusinessAlbumSuccess(List<Album> lists);

        void errorToast(String message);

        Context getContext();

        AlbumOwner getAlbumOwner();
    }
}
