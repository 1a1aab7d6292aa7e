package com.nd.smartcan.appfactory.generate;
import com.nd.smartcan.appfactory.businessInterface.IJsonListCreator;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

/**
 * Builds nested configuration data out of LinkedHashMap and ArrayList nodes, so every level keeps
 * the order in which its keys or items were added.
 */
public class G_zhCN_components_build implements IJsonListCreator{

    // Fills the given map with the settings component configuration: event handlers,
    // app settings entries and the about-page properties.
    // Each push adds a new container to the one below it on the stack.
    private void func_7(Map<String,Object> result)  {
        // Every put below relies on Java evaluating the receiver before the arguments.
        // context.peek() fetches the parent first, then context.push() makes the new child the top
        // and returns it as the stored value. From then on, peek() addresses the child until a
        // matching pop(). One pop too few or too many either throws ClassCastException at the next
        // cast or quietly puts later keys into the wrong container.
        Stack<Object> context = new Stack<Object>();
        // The caller's map sits at the bottom and is never popped, so anything written at depth
        // zero lands directly in result. When the method ends, it is the only element left.
        context.push(result);
        {
            ((Map<String,Object>) context.peek()).put("component", context.push(new LinkedHashMap<String,Object>(2)));
            ((Map<String,Object>) context.peek()).put("name", "appsetting");
            ((Map<String,Object>) context.peek()).put("namespace", "com.nd.social");
            // Closes the "component" map so that "event" is added to result instead of being
            // nested inside "component".
            context.pop();
            ((Map<String,Object>) context.peek()).put("event", context.push(new LinkedHashMap<String,Object>(9)));
            ((Map<String,Object>) context.peek()).put("cmp://com.nd.smartcan.appfactory.demo.main_component/check_have_new_version", context.push(new ArrayList<Object>(1)));
            ((List<Object>) context.peek()).add(context.push(new LinkedHashMap<String,Object>(3)));
            {
                ((Map<String,Object>) context.peek()).put("component", context.push(new LinkedHashMap<String,Object>(2)));
                ((Map<String,Object>) context.peek()).put("name", "appsetting");
                ((Map<String,Object>) context.peek()).put("namespace", "com.nd.social");
                context.pop();
                ((Map<String,Object>) context.peek()).put("handler", "not-ios://socialSettingHandler");
                ((Map<String,Object>) context.peek()).put("sync", "1");
            }
            // Each event takes two pops. The first closes the handler entry map, the second its
            // one-item list, leaving the event map on top for the next key. All nine event keys
            // get the same shape: a list holding one map with component, handler and sync, all
            // string values.
            context.pop();
            context.pop();
            ((Map<String,Object>) context.peek()).put("com.nd.social.appsetting.EVENT_APP_NEW_VERSION_BADGE", context.push(new ArrayList<Object>(1)));
            ((List<Object>) context.peek()).add(context.push(new LinkedHashMap<String,Object>(3)));
            {
                ((Map<String,Object>) context.peek()).put("component", context.push(new LinkedHashMap<String,Object>(2)));
                ((Map<String,Object>) context.peek()).put("name", "appsetting");
                ((Map<String,Object>) context.peek()).put("namespace", "com.nd.social");
                context.pop();
                ((Map<String,Object>) context.peek()).put("handler", "not-ios://socialSettingHandler");
                ((Map<String,Object>) context.peek()).put("sync", "1");
            }
            context.pop();
            context.pop();
            ((Map<String,Object>) context.peek()).put("com.nd.social.appsetting.EVENT_FETCH_APP_VERSION_NAME", context.push(new ArrayList<Object>(1)));
            ((List<Object>) context.peek()).add(context.push(new LinkedHashMap<String,Object>(3)));
            {
                ((Map<String,Object>) context.peek()).put("component", context.push(new LinkedHashMap<String,Object>(2)));
                ((Map<String,Object>) context.peek()).put("name", "appsetting");
                ((Map<String,Object>) context.peek()).put("namespace", "com.nd.social");
                context.pop();
                ((Map<String,Object>) context.peek()).put("handler", "not-ios://socialSettingHandler");
                ((Map<String,Object>) context.peek()).put("sync", "1");
            }
            context.pop();
            context.pop();
            ((Map<String,Object>) context.peek()).put("com.nd.social.appsetting.EVENT_GET_CACHE_SIZE", context.push(new ArrayList<Object>(1)));
            ((List<Object>) context.peek()).add(context.push(new LinkedHashMap<String,Object>(3)));
            {
                ((Map<String,Object>) context.peek()).put("component", context.push(new LinkedHashMap<String,Object>(2)));
                ((Map<String,Object>) context.peek()).put("name", "appsetting");
                ((Map<String,Object>) context.peek()).put("namespace", "com.nd.social");
                context.pop();
                ((Map<String,Object>) context.peek()).put("handler", "not-ios://socialSettingHandler");
                ((Map<String,Object>) context.peek()).put("sync", "1");
            }
            context.pop();
            context.pop();
            ((Map<String,Object>) context.peek()).put("event_app_language_changed", context.push(new ArrayList<Object>(1)));
            ((List<Object>) context.peek()).add(context.push(new LinkedHashMap<String,Object>(3)));
            {
                ((Map<String,Object>) context.peek()).put("component", context.push(new LinkedHashMap<String,Object>(2)));
                ((Map<String,Object>) context.peek()).put("name", "appsetting");
                ((Map<String,Object>) context.peek()).put("namespace", "com.nd.social");
                context.pop();
                ((Map<String,Object>) context.peek()).put("handler", "not-ios://socialSettingHandler");
                ((Map<String,Object>) context.peek()).put("sync", "1");
            }
            context.pop();
            context.pop();
            ((Map<String,Object>) context.peek()).put("event_appsettting_get_cache_info", context.push(new ArrayList<Object>(1)));
            ((List<Object>) context.peek()).add(context.push(new LinkedHashMap<String,Object>(3)));
            {
                ((Map<String,Object>) context.peek()).put("component", context.push(new LinkedHashMap<String,Object>(2)));
                ((Map<String,Object>) context.peek()).put("name", "appsetting");
                ((Map<String,Object>) context.peek()).put("namespace", "com.nd.social");
                context.pop();
                ((Map<String,Object>) context.peek()).put("handler", "not-ios://socialSettingHandler");
                ((Map<String,Object>) context.peek()).put("sync", "1");
            }
            context.pop();
            context.pop();
            ((Map<String,Object>) context.peek()).put("event_send_new_tab_count", context.push(new ArrayList<Object>(1)));
            ((List<Object>) context.peek()).add(context.push(new LinkedHashMap<String,Object>(3)));
            {
                ((Map<String,Object>) context.peek()).put("component", context.push(new LinkedHashMap<String,Object>(2)));
                ((Map<String,Object>) context.peek()).put("name", "appsetting");
                ((Map<String,Object>) context.peek()).put("namespace", "com.nd.social");
                context.pop();
                ((Map<String,Object>) context.peek()).put("handler", "not-ios://socialSettingHandler");
                ((Map<String,Object>) context.peek()).put("sync", "1");
            }
            context.pop();
            context.pop();
            ((Map<String,Object>) context.peek()).put("event_setting_cache_info", context.push(new ArrayList<Object>(1)));
            ((List<Object>) context.peek()).add(context.push(new LinkedHashMap<String,Object>(3)));
            {
                ((Map<String,Object>) context.peek()).put("component", context.push(new LinkedHashMap<String,Object>(2)));
                ((Map<String,Object>) context.peek()).put("name", "appsetting");
                ((Map<String,Object>) context.peek()).put("namespace", "com.nd.social");
                context.pop();
                ((Map<String,Object>) context.peek()).put("handler", "not-ios://socialSettingHandler");
                ((Map<String,Object>) context.peek()).put("sync", "1");
            }
            context.pop();
            context.pop();
            ((Map<String,Object>) context.peek()).put("handler_app_update_event", context.push(new ArrayList<Object>(1)));
            ((List<Object>) context.peek()).add(context.push(new LinkedHashMap<String,Object>(3)));
            {
                ((Map<String,Object>) context.peek()).put("component", context.push(new LinkedHashMap<String,Object>(2)));
                ((Map<String,Object>) context.peek()).put("name", "appsetting");
                ((Map<String,Object>) context.peek()).put("namespace", "com.nd.social");
                context.pop();
                ((Map<String,Object>) context.peek()).put("handler", "not-ios://socialSettingHandler");
                ((Map<String,Object>) context.peek()).put("sync", "1");
            }
            context.pop();
            context.pop();
            // This third pop closes the event map itself. Its capacity of 9 matches its nine keys.
            // With the default 0.75 load factor that gives a 16-slot table with threshold 12, so
            // it never rehashes. Likewise, the 24-capacity properties map below holds exactly 24
            // keys: 32 slots and threshold 24, so it never resizes either.
            context.pop();
            ((Map<String,Object>) context.peek()).put("properties", context.push(new LinkedHashMap<String,Object>(24)));
            ((Map<String,Object>) context.peek()).put("aboutAppDownloadQR", "");
            ((Map<String,Object>) context.peek()).put("aboutUsCommentUrl", "http://comments.example/");
            ((Map<String,Object>) context.peek()).put("aboutUsCopyRight", "示例公司 版权所有");
            ((Map<String,Object>) context.peek()).put("aboutUsCopyRightEn", "Copyright © 1999-2017 Example Holdings Limited. All Rights Reserved");
            ((Map<String,Object>) context.peek()).put("aboutUsLogo", "com_nd_social_appsetting_aboutuslogo.png");
            ((Map<String,Object>) context.peek()).put("aboutUsText", "关于我们");
            ((Map<String,Object>) context.peek()).put("aboutUsUsageUrl", "");
            ((Map<String,Object>) context.peek()).put("appsetting", context.push(new ArrayList<Object>(3)));
            ((List<Object>) context.peek()).add(context.push(new LinkedHashMap<String,Object>(4)));
            ((Map<String,Object>) context.peek()).put("event", "erp_updateDailyRemind");
            ((Map<String,Object>) context.peek()).put("name", "日事日清提醒");
            ((Map<String,Object>) context.peek()).put("type", "jump");
            ((Map<String,Object>) context.peek()).put("url", "cmp://com.nd.erp.myhabit/erp_dailyCleanSetting");
            // Returns to the appsetting list so the next add appends a sibling item. The three
            // items stay in the order they are added.
            context.pop();
            ((List<Object>) context.peek()).add(context.push(new LinkedHashMap<String,Object>(4)));
            ((Map<String,Object>) context.peek()).put("event", "");
            ((Map<String,Object>) context.peek()).put("name", "当前在线");
            ((Map<String,Object>) context.peek()).put("type", "jump");
            ((Map<String,Object>) context.peek()).put("url", "cmp://com.nd.social.im/queryUserDevices");
            context.pop();
            ((List<Object>) context.peek()).add(context.push(new LinkedHashMap<String,Object>(4)));
            ((Map<String,Object>) context.peek()).put("event", "");
            ((Map<String,Object>) context.peek()).put("name", "隐私设置");
            ((Map<String,Object>) context.peek()).put("type", "jump");
            ((Map<String,Object>) context.peek()).put("url", "local://com.nd.sdp.component.privacy-app/index.html?_maf_show_progress_bar=false");
            context.pop();
            // Closes the appsetting list, so the following keys go back into properties.
            context.pop();
            ((Map<String,Object>) context.peek()).put("lazy_init_android", "true");
            ((Map<String,Object>) context.peek()).put("more", context.push(new ArrayList<Object>(0)));
            // "more" is an empty list, so it is popped straight away. Leaving it on top would make
            // the next Map cast throw ClassCastException.
            context.pop();
            ((Map<String,Object>) context.peek()).put("showAboutUs", "true");
            ((Map<String,Object>) context.peek()).put("showBindMobile", "false");
            ((Map<String,Object>) context.peek()).put("showChangePassword", "false");
            ((Map<String,Object>) context.peek()).put("showCheckUpdate", "true");
            ((Map<String,Object>) context.peek()).put("showFeedback", "false");
            ((Map<String,Object>) context.peek()).put("showFontSize", "true");
            ((Map<String,Object>) context.peek()).put("showHomePage", "false");
            ((Map<String,Object>) context.peek()).put("showInvitingFriends", "false");
            ((Map<String,Object>) context.peek()).put("showLanguage", "true");
            ((Map<String,Object>) context.peek()).put("showShortcut", "false");
            ((Map<String,Object>) context.peek()).put("showTabConfig", "");
            ((Map<String,Object>) context.peek()).put("showUploadLog", "true");
            ((Map<String,Object>) context.peek()).put("smartCleanCacheTimeInterval", "");
            ((Map<String,Object>) context.peek()).put("smartCleanCacheTriggerValue", "100");
            // Closes properties so that "version" and "versionNumber" become top-level keys of
            // result. Flags and numbers throughout are stored as strings such as "true" and "100".
            // Empty strings are kept as values rather than left out, so consumers get strings, not
            // booleans, numbers or missing keys.
            context.pop();
            ((Map<String,Object>) context.peek()).put("version", "stable");
            ((Map<String,Object>) context.peek()).put("versionNumber", "ios-16.8");
        }
    }

}
