package com.nd.smartcan.appfactory.generate;
import com.nd.smartcan.appfactory.businessInterface.IJsonListCreator;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Stack;

/**
 * Each func_N fills the map it is given with one component description. That covers a "component"
 * map with name and namespace, an "event" map and a "properties" map, then "version" and
 * "versionNumber" directly on the root. LinkedHashMap keeps the entries in the order they are put
 * here.
 */
public class G_zhCN_components_build implements IJsonListCreator {

    /**
     * rootMap must be non-null and mutable. Any existing "component", "event", "properties",
     * "version" or "versionNumber" entry in it is replaced.
     */
    private void func_1(Map<String, Object> rootMap){
        int capacity;
        // The stack holds the container currently being filled. Every push of a new map or list
        // needs exactly one pop before the next sibling key is put on its parent. A missing pop
        // sends the following puts into the child. An extra pop empties the stack, and the next
        // peek throws EmptyStackException.
        Stack<Object> dictObjs = new Stack<>();
        dictObjs.push(rootMap);
        // Each step takes the current top as parent, pushes a new child, then attaches the child
        // under its key. The child is attached empty and filled later through the same reference,
        // so its contents still show up in the parent.
        Map<String, Object> m0 = (Map<String, Object>) dictObjs.peek();
        // capacity is the number of entries the child will receive, e.g. 2 for name and namespace.
        // It is only an initial size, so a wrong count grows the map or list and changes no
        // content.
        capacity = 2;
        dictObjs.push(new LinkedHashMap<String, Object>(capacity));
        m0.put("component", dictObjs.peek());

        Map<String, Object> m1 = (Map<String, Object>) dictObjs.peek();
        m1.put("name", "main_component");
        m1.put("namespace", "com.nd.smartcan.appfactory");
        dictObjs.pop();  //m1

        Map<String, Object> m2 = (Map<String, Object>) dictObjs.peek();
        // This component has no event handlers, so "event" is present as an empty map rather than
        // left out.
        capacity = 0;
        dictObjs.push(new LinkedHashMap<String, Object>(capacity));
        m2.put("event", dictObjs.peek());

        // m3 is not used. Reading the top and popping closes the empty event map, so the next put
        // goes to the root again.
        Map<String, Object> m3 = (Map<String, Object>) dictObjs.peek();
        dictObjs.pop();  //m3

        Map<String, Object> m4 = (Map<String, Object>) dictObjs.peek();
        // 19 matches the entries put below, AppId through window_soft_input_mode.
        capacity = 19;
        dictObjs.push(new LinkedHashMap<String, Object>(capacity));
        m4.put("properties", dictObjs.peek());

        Map<String, Object> m5 = (Map<String, Object>) dictObjs.peek();
        // All property values are strings, flags and numbers included, e.g. "true" and "7". A
        // boolean or number only comes out after parsing.
        m5.put("AppId", "");
        m5.put("allow_check_update", "true");
        m5.put("bugly_appid_ios", "");
        m5.put("default_tab_index", "0");
        m5.put("dont_remind_update_interval", "7");
        m5.put("h5_update_minute", "");
        m5.put("is_activity_start_from_history", "false");
        m5.put("is_show_tab", "true");
        m5.put("lazy_init_android", "false");
        m5.put("request_limit", "5");
        m5.put("set_status_bar_color", "false");
        m5.put("sharedUserId", "");
        m5.put("tabbar_background_color", "");
        m5.put("tabbar_background_image_android", "");
        m5.put("tabbar_background_image_ios", "com_nd_smartcan_appfactory_main_component_tabbar_background_image_ios.png");
        m5.put("tabbar_item_selected_text_color", "");
        m5.put("tabbar_item_text_color", "");
        m5.put("updataGapMinute", "0");
        m5.put("window_soft_input_mode", "");
        dictObjs.pop();  //m5

        Map<String, Object> m6 = (Map<String, Object>) dictObjs.peek();
        // These two keys land on the root itself because every child pushed above has been popped.
        // The stack is local, so the root left on it needs no final pop.
        m6.put("version", "stable");
        m6.put("versionNumber", "3.2.2.1.1.smartcan.r");
    }

    private void func_2(Map<String, Object> rootMap){
        int capacity;
        Stack<Object> dictObjs = new Stack<>();
        dictObjs.push(rootMap);
        Map<String, Object> m0 = (Map<String, Object>) dictObjs.peek();
        capacity = 2;
        dictObjs.push(new LinkedHashMap<String, Object>(capacity));
        m0.put("component", dictObjs.peek());

        Map<String, Object> m1 = (Map<String, Object>) dictObjs.peek();
        m1.put("name", "backpack");
        m1.put("namespace", "com.nd.social");
        dictObjs.pop();  //m1

        Map<String, Object> m2 = (Map<String, Object>) dictObjs.peek();
        capacity = 4;
        dictObjs.push(new LinkedHashMap<String, Object>(capacity));
        m2.put("event", dictObjs.peek());

        Map<String, Object> m3 = (Map<String, Object>) dictObjs.peek();
        capacity = 1;
        // Each event name maps to a list of handler entries. The capacity is 1 because each event
        // here has a single handler.
        dictObjs.push(new ArrayList<Object>(capacity));
        m3.put("event_app_language_changed", dictObjs.peek());

        // These casts are unchecked for the generic part. The raw type must still match what was
        // pushed last, a list here, or a ClassCastException is thrown at this line.
        ArrayList<Object> a4 = (ArrayList<Object>) dictObjs.peek();
        capacity = 3;
        // A handler entry holds component, handler and sync, hence capacity 3.
        dictObjs.push(new LinkedHashMap<String, Object>(capacity));
        a4.add(dictObjs.peek());

        Map<String, Object> m5 = (Map<String, Object>) dictObjs.peek();
        capacity = 2;
        dictObjs.push(new LinkedHashMap<String, Object>(capacity));
        m5.put("component", dictObjs.peek());

        Map<String, Object> m6 = (Map<String, Object>) dictObjs.peek();
        m6.put("name", "backpack");
        m6.put("namespace", "com.nd.social");
        dictObjs.pop();  //m6

        Map<String, Object> m7 = (Map<String, Object>) dictObjs.peek();
        m7.put("handler", "not-ios://backPackHandler");
        m7.put("sync", "1");
        dictObjs.pop();  //m7

        // Popping the list returns to the event map, so the next event key is added beside this
        // one.
        ArrayList<Object> a8 = (ArrayList<Object>) dictObjs.peek();
        dictObjs.pop();  //a8

        Map<String, Object> m9 = (Map<String, Object>) dictObjs.peek();
        capacity = 1;
        dictObjs.push(new ArrayList<Object>(capacity));
        // The same event name is also built by func_4. Each builder writes into its own rootMap,
        // so neither overwrites the other. Within one map, a repeated key would replace the
        // earlier list.
        m9.put("event_appsetting_get_cache_info", dictObjs.peek());

        ArrayList<Object> a10 = (ArrayList<Object>) dictObjs.peek();
        capacity = 3;
        dictObjs.push(new LinkedHashMap<String, Object>(capacity));
        a10.add(dictObjs.peek());

        Map<String, Object> m11 = (Map<String, Object>) dictObjs.peek();
        capacity = 2;
        dictObjs.push(new LinkedHashMap<String, Object>(capacity));
        m11.put("component", dictObjs.peek());

        Map<String, Object> m12 = (Map<String, Object>) dictObjs.peek();
        m12.put("name", "backpack");
        m12.put("namespace", "com.nd.social");
        dictObjs.pop();  //m12

        Map<String, Object> m13 = (Map<String, Object>) dictObjs.peek();
        m13.put("handler", "not-ios://backPackHandler");
        m13.put("sync", "1");
        dictObjs.pop();  //m13

        ArrayList<Object> a14 = (ArrayList<Object>) dictObjs.peek();
        dictObjs.pop();  //a14

        Map<String, Object> m15 = (Map<String, Object>) dictObjs.peek();
        capacity = 1;
        dictObjs.push(new ArrayList<Object>(capacity));
        m15.put("event_backpack_my_itemlist_refresh", dictObjs.peek());

        ArrayList<Object> a16 = (ArrayList<Object>) dictObjs.peek();
        capacity = 3;
        dictObjs.push(new LinkedHashMap<String, Object>(capacity));
        a16.add(dictObjs.peek());

        Map<String, Object> m17 = (Map<String, Object>) dictObjs.peek();
        capacity = 2;
        dictObjs.push(new LinkedHashMap<String, Object>(capacity));
        m17.put("component", dictObjs.peek());

        Map<String, Object> m18 = (Map<String, Object>) dictObjs.peek();
        m18.put("name", "backpack");
        m18.put("namespace", "com.nd.social");
        dictObjs.pop();  //m18

        Map<String, Object> m19 = (Map<String, Object>) dictObjs.peek();
        m19.put("handler", "not-ios://backPackHandler");
        m19.put("sync", "1");
        dictObjs.pop();  //m19

        ArrayList<Object> a20 = (ArrayList<Object>) dictObjs.peek();
        dictObjs.pop();  //a20

        Map<String, Object> m21 = (Map<String, Object>) dictObjs.peek();
        capacity = 1;
        dictObjs.push(new ArrayList<Object>(capacity));
        m21.put("event_request_thanks_messages", dictObjs.peek());

        ArrayList<Object> a22 = (ArrayList<Object>) dictObjs.peek();
        capacity = 3;
        dictObjs.push(new LinkedHashMap<String, Object>(capacity));
        a22.add(dictObjs.peek());

        Map<String, Object> m23 = (Map<String, Object>) dictObjs.peek();
        capacity = 2;
        dictObjs.push(new LinkedHashMap<String, Object>(capacity));
        m23.put("component", dictObjs.peek());

        Map<String, Object> m24 = (Map<String, Object>) dictObjs.peek();
        m24.put("name", "backpack");
        m24.put("namespace", "com.nd.social");
        dictObjs.pop();  //m24

        Map<String, Object> m25 = (Map<String, Object>) dictObjs.peek();
        m25.put("handler", "not-ios://backPackHandler");
        m25.put("sync", "1");
        dictObjs.pop();  //m25

        ArrayList<Object> a26 = (ArrayList<Object>) dictObjs.peek();
        dictObjs.pop();  //a26

        // This pop closes the event map, and the top is the root again before "properties".
        Map<String, Object> m27 = (Map<String, Object>) dictObjs.peek();
        dictObjs.pop();  //m27

        Map<String, Object> m28 = (Map<String, Object>) dictObjs.peek();
        capacity = 3;
        dictObjs.push(new LinkedHashMap<String, Object>(capacity));
        m28.put("properties", dictObjs.peek());

        Map<String, Object> m29 = (Map<String, Object>) dictObjs.peek();
        m29.put("lazy_init_android", "true");
        m29.put("lazy_init_ios", "true");
        m29.put("showInvalidItemList", "false");
        dictObjs.pop();  //m29

        Map<String, Object> m30 = (Map<String, Object>) dictObjs.peek();
        m30.put("version", "stable");
        m30.put("versionNumber", "andro-15.9.0.ffefe73");
    }

    private void func_3(Map<String, Object> rootMap){
        int capacity;
        Stack<Object> dictObjs = new Stack<>();
        dictObjs.push(rootMap);
        Map<String, Object> m0 = (Map<String, Object>) dictObjs.peek();
        capacity = 2;
        dictObjs.push(new LinkedHashMap<String, Object>(capacity));
        m0.put("component", dictObjs.peek());

        Map<String, Object> m1 = (Map<String, Object>) dictObjs.peek();
        m1.put("name", "im");
        m1.put("namespace", "com.nd.social");
        dictObjs.pop();  //m1

        Map<String, Object> m2 = (Map<String, Object>) dictObjs.peek();
        capacity = 2;
        dictObjs.push(new LinkedHashMap<String, Object>(capacity));
        m2.put("event", dictObjs.peek());

        Map<String, Object> m3 = (Map<String, Object>) dictObjs.peek();
        capacity = 1;
        dictObjs.push(new ArrayList<Object>(capacity));
        m3.put("im_click_placeOrder", dictObjs.peek());

        ArrayList<Object> a4 = (ArrayList<Object>) dictObjs.peek();
        capacity = 3;
        dictObjs.push(new LinkedHashMap<String, Object>(capacity));
        a4.add(dictObjs.peek());

        Map<String, Object> m5 = (Map<String, Object>) dictObjs.peek();
        // The capacity is 3 because this component map also carries desc alongside name and
        // namespace.
        capacity = 3;
        dictObjs.push(new LinkedHashMap<String, Object>(capacity));
        m5.put("component", dictObjs.peek());

        Map<String, Object> m6 = (Map<String, Object>) dictObjs.peek();
        m6.put("desc", "快速下单");
        m6.put("name", "ERP");
        m6.put("namespace", "com.nd.social");
        dictObjs.pop();  //m6

        Map<String, Object> m7 = (Map<String, Object>) dictObjs.peek();
        m7.put("handler", "goFastPlaceOrder");
        // Here sync is the Integer 1, while the backpack and appbox handlers store the String "1".
        // Code reading sync from these maps gets both types.
        m7.put("sync", 1);
        dictObjs.pop();  //m7

        ArrayList<Object> a8 = (ArrayList<Object>) dictObjs.peek();
        dictObjs.pop();  //a8

        Map<String, Object> m9 = (Map<String, Object>) dictObjs.peek();
        capacity = 1;
        dictObjs.push(new ArrayList<Object>(capacity));
        m9.put("im_click_portrait", dictObjs.peek());

        ArrayList<Object> a10 = (ArrayList<Object>) dictObjs.peek();
        capacity = 3;
        dictObjs.push(new LinkedHashMap<String, Object>(capacity));
        a10.add(dictObjs.peek());

        Map<String, Object> m11 = (Map<String, Object>) dictObjs.peek();
        capacity = 3;
        dictObjs.push(new LinkedHashMap<String, Object>(capacity));
        m11.put("component", dictObjs.peek());

        Map<String, Object> m12 = (Map<String, Object>) dictObjs.peek();
        m12.put("desc", "打开他人主页");
        m12.put("name", "pblcomponent");
        m12.put("namespace", "com.nd.pbl");
        dictObjs.pop();  //m12

        Map<String, Object> m13 = (Map<String, Object>) dictObjs.peek();
        m13.put("handler", "cmp://com.nd.pbl.pblcomponent/others");
        m13.put("sync", 1);
        dictObjs.pop();  //m13

        ArrayList<Object> a14 = (ArrayList<Object>) dictObjs.peek();
        dictObjs.pop();  //a14

        Map<String, Object> m15 = (Map<String, Object>) dictObjs.peek();
        dictObjs.pop();  //m15

        Map<String, Object> m16 = (Map<String, Object>) dictObjs.peek();
        // 10 matches the nine im_ entries plus lazy_init_android below.
        capacity = 10;
        dictObjs.push(new LinkedHashMap<String, Object>(capacity));
        m16.put("properties", dictObjs.peek());

        Map<String, Object> m17 = (Map<String, Object>) dictObjs.peek();
        m17.put("im_address_nav_sort", "friend,group,org,official");
        m17.put("im_bug_feedback_name", "");
        m17.put("im_bug_feedback_uid", "");
        m17.put("im_file_base_path", "ap1511420332780");
        m17.put("im_nav_menu_sort", "friend,group,official,aide,qrcode,feedback");
        m17.put("im_support_chat_animation", "true");
        m17.put("im_support_msg_priviledge", "false");
        m17.put("im_support_nurturance", "true");
        m17.put("im_support_time_message", "true");
        m17.put("lazy_init_android", "false");
        dictObjs.pop();  //m17

        Map<String, Object> m18 = (Map<String, Object>) dictObjs.peek();
        m18.put("version", "stable");
        m18.put("versionNumber", "16.0.17");
    }

    private void func_4(Map<String, Object> rootMap){
        int capacity;
        Stack<Object> dictObjs = new Stack<>();
        dictObjs.push(rootMap);
        Map<String, Object> m0 = (Map<String, Object>) dictObjs.peek();
        capacity = 2;
        dictObjs.push(new LinkedHashMap<String, Object>(capacity));
        m0.put("component", dictObjs.peek());

        Map<String, Object> m1 = (Map<String, Object>) dictObjs.peek();
        m1.put("name", "appbox");
        m1.put("namespace", "com.nd.social");
        dictObjs.pop();  //m1

        Map<String, Object> m2 = (Map<String, Object>) dictObjs.peek();
        capacity = 2;
        dictObjs.push(new LinkedHashMap<String, Object>(capacity));
        m2.put("event", dictObjs.peek());

        Map<String, Object> m3 = (Map<String, Object>) dictObjs.peek();
        capacity = 1;
        dictObjs.push(new ArrayList<Object>(capacity));
        m3.put("EVENT_APP_UPDATE_DATA", dictObjs.peek());

        ArrayList<Object> a4 = (ArrayList<Object>) dictObjs.peek();
        capacity = 3;
        dictObjs.push(new LinkedHashMap<String, Object>(capacity));
        a4.add(dictObjs.peek());

        Map<String, Object> m5 = (Map<String, Object>) dictObjs.peek();
        capacity = 2;
        dictObjs.push(new LinkedHashMap<String, Object>(capacity));
        m5.put("component", dictObjs.peek());

        Map<String, Object> m6 = (Map<String, Object>) dictObjs.peek();
        m6.put("name", "appbox");
        m6.put("namespace", "com.nd.social");
        dictObjs.pop();  //m6

        Map<String, Object> m7 = (Map<String, Object>) dictObjs.peek();
        m7.put("handler", "not-ios://applistHandler");
        m7.put("sync", "1");
        dictObjs.pop();  //m7

        ArrayList<Object> a8 = (ArrayList<Object>) dictObjs.peek();
        dictObjs.pop();  //a8

        Map<String, Object> m9 = (Map<String, Object>) dictObjs.peek();
        capacity = 1;
        dictObjs.push(new ArrayList<Object>(capacity));
        m9.put("event_appsetting_get_cache_info", dictObjs.peek());

        ArrayList<Object> a10 = (ArrayList<Object>) dictObjs.peek();
        capacity = 3;
        dictObjs.push(new LinkedHashMap<String, Object>(capacity));
        a10.add(dictObjs.peek());

        Map<String, Object> m11 = (Map<String, Object>) dictObjs.peek();
        capacity = 2;
        dictObjs.push(new LinkedHashMap<String, Object>(capacity));
        m11.put("component", dictObjs.peek());

        Map<String, Object> m12 = (Map<String, Object>) dictObjs.peek();
        m12.put("name", "appbox");
        m12.put("namespace", "com.nd.social");
        dictObjs.pop();  //m12

        Map<String, Object> m13 = (Map<String, Object>) dictObjs.peek();
        m13.put("handler", "not-ios://applistHandler");
        m13.put("sync", "1");
        dictObjs.pop();  //m13

        ArrayList<Object> a14 = (ArrayList<Object>) dictObjs.peek();
        dictObjs.pop();  //a14

        Map<String, Object> m15 = (Map<String, Object>) dictObjs.peek();
        dictObjs.pop();  //m15

        Map<String, Object> m16 = (Map<String, Object>) dictObjs.peek();
        capacity = 5;
        dictObjs.push(new LinkedHashMap<String, Object>(capacity));
        m16.put("properties", dictObjs.peek());

        Map<String, Object> m17 = (Map<String, Object>) dictObjs.peek();
        m17.put("applist_extern_webviewpage", "");
        m17.put("get_rolelist_url", "");
        m17.put("lazy_init_android", "true");
        m17.put("lazy_init_ios", "true");
        m17.put("showSearchBar", "true");
        dictObjs.pop();  //m17

        Map<String, Object> m18 = (Map<String, Object>) dictObjs.peek();
        m18.put("version", "stable");
        m18.put("versionNumber", "ios-16.2");
    }

}
