/*
 * Contract between the catalog screen and the presenter that loads the owner's catalogs, with a
 * success callback and an error callback on the view.
 */
package com.nd.module_cloudalbum.ui.presenter.org;

import android.content.Context;

import com.nd.module_cloudalbum.sdk.bean.AlbumOwner;
import com.nd.module_cloudalbum.sdk.bean.Catalog;

import java.util.List;

/**
 * 业务相册的分类。
 */
public interface CloudalbumOrgPresenter {

    /**
     * @param catalogId 为 null 时取全部分类
     */
    void getBusinessAlbum(String catalogId);

    interface View {

        void getBusinessAlbumSuccess(List<Catalog> lists);

        void errorToast(String message);

        Context getContext();

        AlbumOwner getAlbumOwner();
    }
}
