/*
 * Turns launch extras into a SearchPortal, delivered as an Observable that emits the portal.
 */
package com.nd.sdp.android.common.search_widget.provider;

import android.os.Bundle;

import com.nd.sdp.android.common.search_widget.sdk.model.SearchPortal;

import rx.Observable;

/**
 * 由搜索界面的启动参数得到搜索配置。实现类须有无参构造（搜索界面按类创建）。
 */
public interface ISearchPortalGetter {

    Observable<SearchPortal> getSearchPortal(Bundle extras);
}
