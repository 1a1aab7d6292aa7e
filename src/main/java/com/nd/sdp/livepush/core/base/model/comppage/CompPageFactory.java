/*
 * Maps page names to ICompPage handlers and dispatches navigation requests to them. A lazily
 * created singleton registers a fixed set of handlers in its constructor, keyed by lower-cased
 * page name. goPage, getPage and goPageForResult lower-case the incoming page name, look it up and
 * forward the call to the matching handler, so matching ignores case. An unknown name is logged by
 * goPage, returns null from getPage and is dropped by goPageForResult.
 */
package com.nd.sdp.livepush.core.base.model.comppage;

import android.content.Context;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.sdp.livepush.core.base.ApkLogger;
import com.nd.sdp.livepush.core.base.model.comppage.impl.CompPage_ApplyApproval;
import com.nd.sdp.livepush.core.base.model.comppage.impl.CompPage_ApplyAuditDetail;
import com.nd.sdp.livepush.core.base.model.comppage.impl.CompPage_ApplyDetail1;
import com.nd.sdp.livepush.core.base.model.comppage.impl.CompPage_ApplyDetail2;
import com.nd.sdp.livepush.core.base.model.comppage.impl.CompPage_ApplyRefuse;
import com.nd.sdp.livepush.core.base.model.comppage.impl.CompPage_MyApply;
import com.nd.sdp.livepush.core.base.model.comppage.impl.CompPage_MyBroadcast;
import com.nd.sdp.livepush.core.base.model.comppage.impl.CompPage_Test;
import com.nd.smartcan.appfactory.component.ICallBackListener;
import com.nd.smartcan.appfactory.vm.PageUri;
import com.nd.smartcan.appfactory.vm.PageWrapper;

import java.util.HashMap;
import java.util.Map;

/**
 * 组件界面工厂类
 */

public final class CompPageFactory {

    /**
     * volatile is what makes the double-checked locking in getInstance publish a fully constructed
     * factory, with its map filled, to other threads.
     */
    private static volatile CompPageFactory sInstance = null;

    /**
     * Filled only inside the constructor. Later lookups read it without locking and rely on
     * publication through the volatile instance.
     */
    private Map<String, ICompPage> mCompPages = new HashMap<>();

    private CompPageFactory() {
        initCompPage();
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * The first check avoids locking once the instance exists. The second, inside the lock, stops
     * two racing threads from each building a factory.
     */
    public static CompPageFactory getInstance() {
        if (sInstance == null) {
            synchronized (CompPageFactory.class) {
                if (sInstance == null) {
                    sInstance = new CompPageFactory();
                }
            }
        }

        return sInstance;
    }

    private void initCompPage() {
        addCompPage(new CompPage_MyBroadcast());
        addCompPage(new CompPage_MyApply());
        addCompPage(new CompPage_Test());
        addCompPage(new CompPage_ApplyApproval());
        addCompPage(new CompPage_ApplyRefuse());
        addCompPage(new CompPage_ApplyAuditDetail());
        addCompPage(new CompPage_ApplyDetail1());
        addCompPage(new CompPage_ApplyDetail2());
    }

    private void addCompPage(ICompPage compPage) {
        if (compPage != null
            && !mCompPages.containsKey(compPage.getPageName())) {
            mCompPages.put(compPage.getPageName().toLowerCase(),compPage);
        }
    }
    /**
     * 根据uri跳转到特定的页面
     * @param context
     * @param pageUri  目标页面地址
     */
    public void goPage(Context context, PageUri pageUri) {
        // Only goPage guards against a null uri or page name. getPage and goPageForResult expect
        // both to be non-null.
        if (pageUri == null || pageUri.getPageName() == null) {
            return;
        }
        // For example, a uri whose page name is "Foo" finds the handler stored under "foo".
        ICompPage compPage = mCompPages.get(pageUri.getPageName().toLowerCase());
        if (compPage != null) {
            ApkLogger.get().logd(this.getClass().getSimpleName(), "PageUrl : " + pageUri.getPageUrl());
            compPage.goPage(context, pageUri);
        } else {
            ApkLogger.get().loges(this.getClass().getSimpleName(), "goPage is not valid uri:" + pageUri.getPageUrl());
        }
    }

    /**
     * 获取pageUri对应的界面
     * @param context
     * @param pageUri
     */
    public PageWrapper getPage(Context context, PageUri pageUri) {
        PageWrapper pageWrapper = null;
        ICompPage page = mCompPages.get(pageUri.getPageName().toLowerCase());
        if (page != null) {
            // Stays null when no handler matches, and callers must handle that.
            pageWrapper = page.getPage(context, pageUri);
        }
        return pageWrapper;
    }

    public void goPageForResult(PageUri pageUri,
                                ICallBackListener iCallBackListener) {

        ICompPage iCompPage = mCompPages.get(pageUri.getPageName().toLowerCase());
        if (iCompPage != null) {
            // With no matching handler nothing happens, and the listener is never invoked.
            iCompPage.goPageForResult(pageUri, iCallBackListener);
        }
    }
}
