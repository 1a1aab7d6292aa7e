/*
 * Contract for one page of the component, keyed by getPageName, with three ways to reach it. It
 * can start the page directly, return it wrapped for embedding, or open it and report the result
 * to a callback.
 */
package com.nd.sdp.livepush.core.base.model.comppage;

import android.content.Context;

import com.nd.smartcan.appfactory.component.ICallBackListener;
import com.nd.smartcan.appfactory.vm.PageUri;
import com.nd.smartcan.appfactory.vm.PageWrapper;

/**
 * 组件的一个页面：cmp://com.nd.sdp.component.videolivepush/&lt;页面名称&gt;
 */
public interface ICompPage {

    String getPageName();

    void goPage(Context context, PageUri pageUri);

    PageWrapper getPage(Context context, PageUri pageUri);

    void goPageForResult(PageUri pageUri, ICallBackListener iCallBackListener);
}
