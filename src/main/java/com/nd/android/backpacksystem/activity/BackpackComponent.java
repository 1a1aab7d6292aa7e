/*
 * Maps the component's page names to this package's activities and turns the refresh event into a
 * local event-bus post. For my_bag, the showInvalidItemList property goes to GiftListActivity as
 * the string "true" or "false"; unknown page names get null.
 */
package com.nd.android.backpacksystem.activity;

import android.content.Context;

import com.nd.android.commons.bus.EventBus;
import com.nd.smartcan.appfactory.component.ComponentBase;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;
import com.nd.smartcan.appfactory.appfactoryContextWrapper.SmcContext;
import com.nd.smartcan.appfactory.vm.PageUri;
import com.nd.smartcan.appfactory.vm.PageWrapper;

/**
 * 背包组件（com.nd.social.backpack）：页面 my_bag 我的物品，item_log 物品记录；
 * 事件 event_backpack_my_itemlist_refresh 让打开的物品页重新取物品。
 */
public class BackpackComponent extends ComponentBase {

    /**
     * 事件总线上的“背包有变”
     */
    public static final String EVENT_REFRESH = "backpack_itemlist_refresh";

    /**
     * Joined with an activity's simple name to form the class name that PageWrapper opens.
     */
    private static final String PACKAGE = "com.nd.android.backpacksystem.activity.";

    @Override
    public PageWrapper getPage(Context context, PageUri pageUri) {
        if ("my_bag".equals(pageUri.getPageName())) {
            PageWrapper pageWrapper = new PageWrapper(PACKAGE + "GiftListActivity", pageUri);
            pageWrapper.setParam(GiftListActivity.EXTRA_SHOW_INVALID, String.valueOf(getPropertyBool("showInvalidItemList", false)));
            return pageWrapper;
        } else if ("item_log".equals(pageUri.getPageName())) {
            return new PageWrapper(PACKAGE + "ItemLogActivity", pageUri);
        }
        return null;
    }

    @Override
    protected MapScriptable receiveEvent(SmcContext smcContext, String handler, MapScriptable param) {
        // Both the handler name and the event name must match; any other event is ignored, and
        // every call returns null.
        if ("backPackHandler".equals(handler) && "event_backpack_my_itemlist_refresh".equals(smcContext.getEventName())) {
            EventBus.postEvent(EVENT_REFRESH);
        }
        return null;
    }
}
