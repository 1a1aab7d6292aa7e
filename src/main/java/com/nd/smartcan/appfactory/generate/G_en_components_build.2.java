/*
 * Builds the nested maps that describe four components. Each method fills a root map passed in by
 * the caller, using the same layout: a "component" map with name and namespace, an "event" map
 * from event names to lists of handler entries, a "properties" map of settings, and "version" and
 * "versionNumber" strings on the root itself. Each method keeps a local stack whose top is the map
 * or list that the next put or add goes into. A child is attached and made current in one
 * statement, because Java evaluates the peek receiver before the push argument, and push returns
 * the object it pushed. Every push is matched by a pop, so the root is back on top before the
 * version keys are written.
 */
package com.nd.smartcan.appfactory.generate;
import com.nd.smartcan.appfactory.businessInterface.IJsonListCreator;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Stack;

/**
 * The four builders share no fields; each one works only through its own stack and the root map it
 * is given.
 */
public class G_en_components_build implements IJsonListCreator{

    /**
     * Fills the root for main_component. Its event map stays empty, and all its properties are
     * strings, so flags such as "true" and counts such as "7" are stored as text, not as booleans
     * or numbers.
     */
    private void func_1(Map<String, Object> root) {
        // The stack holds Object because it carries both maps and lists; the root sits at the
        // bottom and is never popped.
        Stack<Object> objectStack = new Stack<>();
        // Pushing the root first makes the first peek return it, so "component" is attached to the
        // caller's map.
        objectStack.push(root);

        // build component
        ((Map<String, Object>) objectStack.peek()).put("component", objectStack.push(new LinkedHashMap(2)));
        ((Map<String, Object>) objectStack.peek()).put("name", "main_component");
        ((Map<String, Object>) objectStack.peek()).put("namespace", "com.nd.smartcan.appfactory");
        // Brings the root back to the top so the next put lands there and not inside the component
        // map.
        objectStack.pop();

        // build event
        ((Map<String, Object>) objectStack.peek()).put("event", objectStack.push(new LinkedHashMap<>(0)));
        // The event map is pushed and popped with no entries, so the root gets "event" mapped to
        // an empty map rather than no key at all; capacity 0 only sizes the table.
        objectStack.pop();

        // build properties
        ((Map<String, Object>) objectStack.peek()).put("properties", objectStack.push(new LinkedHashMap<>(19)));
        ((Map<String, Object>) objectStack.peek()).put("AppId", "");
        ((Map<String, Object>) objectStack.peek()).put("allow_check_update", "true");
        ((Map<String, Object>) objectStack.peek()).put("bugly_appid_ios", "");
        ((Map<String, Object>) objectStack.peek()).put("default_tab_index", "0");
        ((Map<String, Object>) objectStack.peek()).put("dont_remind_update_interval", "7");
        ((Map<String, Object>) objectStack.peek()).put("h5_update_minute", "");
        ((Map<String, Object>) objectStack.peek()).put("is_activity_start_from_history", "false");
        ((Map<String, Object>) objectStack.peek()).put("is_show_tab", "true");
        ((Map<String, Object>) objectStack.peek()).put("lazy_init_android", "false");
        ((Map<String, Object>) objectStack.peek()).put("request_limit", "5");
        ((Map<String, Object>) objectStack.peek()).put("set_status_bar_color", "false");
        ((Map<String, Object>) objectStack.peek()).put("sharedUserId", "");
        ((Map<String, Object>) objectStack.peek()).put("tabbar_background_color", "");
        ((Map<String, Object>) objectStack.peek()).put("tabbar_background_image_android", "");
        ((Map<String, Object>) objectStack.peek()).put("tabbar_background_image_ios", "com_nd_smartcan_appfactory_main_component_tabbar_background_image_ios.png");
        ((Map<String, Object>) objectStack.peek()).put("tabbar_item_selected_text_color", "");
        ((Map<String, Object>) objectStack.peek()).put("tabbar_item_text_color", "");
        ((Map<String, Object>) objectStack.peek()).put("updataGapMinute", "0");
        ((Map<String, Object>) objectStack.peek()).put("window_soft_input_mode", "");
        // Nineteen entries go into a map sized 19; the capacity is only a hint, so adding keys
        // grows the map and never fails. LinkedHashMap keeps insertion order, so the keys come out
        // in the order written here.
        objectStack.pop();

        // build version
        ((Map<String, Object>) objectStack.peek()).put("version", "stable");
        ((Map<String, Object>) objectStack.peek()).put("versionNumber", "3.2.2.1.1.smartcan.r");
    }


    /**
     * Fills the root for backpack. Each of its four events maps to a one-element list whose entry
     * points back to backpack itself, with the same handler and sync as the String "1".
     */
    private void func_2(Map<String, Object> root) {
        Stack<Object> objectStack = new Stack<>();
        // The same stack discipline as func_1; only the root is on the stack when the component is
        // attached.
        objectStack.push(root);

        // build component
        ((Map<String, Object>) objectStack.peek()).put("component", objectStack.push(new LinkedHashMap(2)));
        ((Map<String, Object>) objectStack.peek()).put("name", "backpack");
        ((Map<String, Object>) objectStack.peek()).put("namespace", "com.nd.social");
        // Pops the component map, leaving the root on top for the event map.
        objectStack.pop();

        // build event
        ((Map<String, Object>) objectStack.peek()).put("event", objectStack.push(new LinkedHashMap(4)));
        ((Map<String, Object>) objectStack.peek()).put("event_app_language_changed", objectStack.push(new ArrayList(1)));
            ((ArrayList) objectStack.peek()).add(objectStack.push(new LinkedHashMap(3)));
            ((Map<String, Object>) objectStack.peek()).put("component", objectStack.push(new LinkedHashMap(2)));
            ((Map<String, Object>) objectStack.peek()).put("name", "backpack");
            ((Map<String, Object>) objectStack.peek()).put("namespace", "com.nd.social");
            // Pops the entry's inner component map so that handler and sync go into the list entry
            // and not into the component.
            objectStack.pop();
            ((Map<String, Object>) objectStack.peek()).put("handler", "not-ios://backPackHandler");
            ((Map<String, Object>) objectStack.peek()).put("sync", "1");
            // Pops the list entry, leaving the one-element list on top.
            objectStack.pop();
        // Pops the list, so the stack is back to root and event map and the next event name is put
        // into the event map.
        objectStack.pop();
        ((Map<String, Object>) objectStack.peek()).put("event_appsetting_get_cache_info", objectStack.push(new ArrayList(1)));
            ((ArrayList) objectStack.peek()).add(objectStack.push(new LinkedHashMap(3)));
            ((Map<String, Object>) objectStack.peek()).put("component", objectStack.push(new LinkedHashMap(2)));
            ((Map<String, Object>) objectStack.peek()).put("name", "backpack");
            ((Map<String, Object>) objectStack.peek()).put("namespace", "com.nd.social");
            objectStack.pop();
            ((Map<String, Object>) objectStack.peek()).put("handler", "not-ios://backPackHandler");
            ((Map<String, Object>) objectStack.peek()).put("sync", "1");
            objectStack.pop();
        // Each event block leaves the depth exactly as it found it, so blocks can be added,
        // removed or reordered as whole units.
        objectStack.pop();
        ((Map<String, Object>) objectStack.peek()).put("event_backpack_my_itemlist_refresh", objectStack.push(new ArrayList(1)));
            ((ArrayList) objectStack.peek()).add(objectStack.push(new LinkedHashMap(3)));
            ((Map<String, Object>) objectStack.peek()).put("component", objectStack.push(new LinkedHashMap(2)));
            ((Map<String, Object>) objectStack.peek()).put("name", "backpack");
            ((Map<String, Object>) objectStack.peek()).put("namespace", "com.nd.social");
            objectStack.pop();
            ((Map<String, Object>) objectStack.peek()).put("handler", "not-ios://backPackHandler");
            ((Map<String, Object>) objectStack.peek()).put("sync", "1");
            objectStack.pop();
        // Ends the third event; all four blocks repeat the same three pops.
        objectStack.pop();
        ((Map<String, Object>) objectStack.peek()).put("event_request_thanks_messages", objectStack.push(new ArrayList(1)));
            ((ArrayList) objectStack.peek()).add(objectStack.push(new LinkedHashMap(3)));
            ((Map<String, Object>) objectStack.peek()).put("component", objectStack.push(new LinkedHashMap(2)));
            ((Map<String, Object>) objectStack.peek()).put("name", "backpack");
            ((Map<String, Object>) objectStack.peek()).put("namespace", "com.nd.social");
            objectStack.pop();
            ((Map<String, Object>) objectStack.peek()).put("handler", "not-ios://backPackHandler");
            ((Map<String, Object>) objectStack.peek()).put("sync", "1");
            objectStack.pop();
        objectStack.pop();
        // The third pop in a row closes the event map, leaving only the root, which must receive
        // "properties". One missing pop would nest properties and the version keys inside the
        // event map.
        objectStack.pop();

        // build properties
        ((Map<String, Object>) objectStack.peek()).put("properties", objectStack.push(new LinkedHashMap(3)));
        ((Map<String, Object>) objectStack.peek()).put("lazy_init_android", "true");
        ((Map<String, Object>) objectStack.peek()).put("lazy_init_ios", "true");
        ((Map<String, Object>) objectStack.peek()).put("showInvalidItemList", "false");
        // Closes properties, whose lazy-init flags for both platforms are stored as strings.
        objectStack.pop();

        // build version
        ((Map<String, Object>) objectStack.peek()).put("version", "stable");
        ((Map<String, Object>) objectStack.peek()).put("versionNumber", "andro-15.9.0.ffefe73");
    }


    /**
     * Fills the root for im. Unlike the other builders, its handler entries name other components,
     * each component map also has a "desc" text, and sync is stored as the Integer 1 rather than
     * the String "1". Code reading sync across these maps therefore meets both types.
     */
    private void func_3(Map<String, Object> root) {
        Stack<Object> objectStack = new Stack<>();
        // The root again starts alone on the stack.
        objectStack.push(root);

        // build component
        ((Map<String, Object>) objectStack.peek()).put("component", objectStack.push(new LinkedHashMap(2)));
        ((Map<String, Object>) objectStack.peek()).put("name", "im");
        ((Map<String, Object>) objectStack.peek()).put("namespace", "com.nd.social");
        // Returns to the root before the event map is attached.
        objectStack.pop();

        // build event
        ((Map<String, Object>) objectStack.peek()).put("event", objectStack.push(new LinkedHashMap(2)));
        ((Map<String, Object>) objectStack.peek()).put("im_click_placeOrder", objectStack.push(new ArrayList(1)));
            ((ArrayList) objectStack.peek()).add(objectStack.push(new LinkedHashMap(3)));
                ((Map<String, Object>) objectStack.peek()).put("component", objectStack.push(new LinkedHashMap(3)));
                ((Map<String, Object>) objectStack.peek()).put("desc", "快速下单");
                ((Map<String, Object>) objectStack.peek()).put("name", "ERP");
                ((Map<String, Object>) objectStack.peek()).put("namespace", "com.nd.social");
                // Before this pop the stack is root, event, list, entry, component; after it the
                // entry is on top for handler and sync.
                objectStack.pop();
                ((Map<String, Object>) objectStack.peek()).put("handler", "goFastPlaceOrder");
                ((Map<String, Object>) objectStack.peek()).put("sync", 1);
                // Closes the entry, leaving the list on top.
                objectStack.pop();
        objectStack.pop();
        ((Map<String, Object>) objectStack.peek()).put("im_click_portrait", objectStack.push(new ArrayList(1)));
            ((ArrayList) objectStack.peek()).add(objectStack.push(new LinkedHashMap(3)));
                ((Map<String, Object>) objectStack.peek()).put("component", objectStack.push(new LinkedHashMap(3)));
                ((Map<String, Object>) objectStack.peek()).put("desc", "打开他人主页");
                ((Map<String, Object>) objectStack.peek()).put("name", "pblcomponent");
                ((Map<String, Object>) objectStack.peek()).put("namespace", "com.nd.pbl");
                // Pops the component, so the cmp-style handler string below is stored on the entry
                // as given.
                objectStack.pop();
                ((Map<String, Object>) objectStack.peek()).put("handler", "cmp://com.nd.pbl.pblcomponent/others");
                ((Map<String, Object>) objectStack.peek()).put("sync", 1);
                // Closes the second entry.
                objectStack.pop();
        // Closes the im_click_portrait list, leaving the event map on top.
        objectStack.pop();
        // Closes the event map; depth is back to just the root.
        objectStack.pop();

        // build properties
        ((Map<String, Object>) objectStack.peek()).put("properties", objectStack.push(new LinkedHashMap(10)));
        ((Map<String, Object>) objectStack.peek()).put("im_address_nav_sort", "friend,group,org,official");
        ((Map<String, Object>) objectStack.peek()).put("im_bug_feedback_name", "BUG FeedBack");
        ((Map<String, Object>) objectStack.peek()).put("im_bug_feedback_uid", "");
        ((Map<String, Object>) objectStack.peek()).put("im_file_base_path", "ap1511420332780");
        ((Map<String, Object>) objectStack.peek()).put("im_nav_menu_sort", "friend,group,official,aide,qrcode,feedback");
        ((Map<String, Object>) objectStack.peek()).put("im_support_chat_animation", "true");
        ((Map<String, Object>) objectStack.peek()).put("im_support_msg_priviledge", "false");
        ((Map<String, Object>) objectStack.peek()).put("im_support_nurturance", "true");
        ((Map<String, Object>) objectStack.peek()).put("im_support_time_message", "true");
        ((Map<String, Object>) objectStack.peek()).put("lazy_init_android", "false");
        // Closes the ten-entry properties map so the version pair goes onto the root.
        objectStack.pop();

        // build version
        ((Map<String, Object>) objectStack.peek()).put("version", "stable");
        ((Map<String, Object>) objectStack.peek()).put("versionNumber", "16.0.17");
    }

    /**
     * Fills the root for appbox. Both of its events route back to appbox with the same handler and
     * sync as the String "1".
     */
    private void func_4(Map<String, Object> root) {
        Stack<Object> objectStack = new Stack<>();
        // A fresh stack per call means separate calls never share state.
        objectStack.push(root);

        // build component
        ((Map<String, Object>) objectStack.peek()).put("component", objectStack.push(new LinkedHashMap(2)));
        ((Map<String, Object>) objectStack.peek()).put("name", "appbox");
        ((Map<String, Object>) objectStack.peek()).put("namespace", "com.nd.social");
        // Returns to the root before the event map is attached.
        objectStack.pop();

        // build event
        ((Map<String, Object>) objectStack.peek()).put("event", objectStack.push(new LinkedHashMap(2)));
        ((Map<String, Object>) objectStack.peek()).put("EVENT_APP_UPDATE_DATA", objectStack.push(new ArrayList(1)));
            ((ArrayList) objectStack.peek()).add(objectStack.push(new LinkedHashMap(3)));
                ((Map<String, Object>) objectStack.peek()).put("component", objectStack.push(new LinkedHashMap(2)));
                ((Map<String, Object>) objectStack.peek()).put("name", "appbox");
                ((Map<String, Object>) objectStack.peek()).put("namespace", "com.nd.social");
                // Leaves the entry on top for handler and sync.
                objectStack.pop();
                ((Map<String, Object>) objectStack.peek()).put("handler", "not-ios://applistHandler");
                ((Map<String, Object>) objectStack.peek()).put("sync", "1");
                // Closes the entry.
                objectStack.pop();
        // Closes the EVENT_APP_UPDATE_DATA list.
        objectStack.pop();
        ((Map<String, Object>) objectStack.peek()).put("event_appsetting_get_cache_info", objectStack.push(new ArrayList(1)));
            ((ArrayList) objectStack.peek()).add(objectStack.push(new LinkedHashMap(3)));
                ((Map<String, Object>) objectStack.peek()).put("component", objectStack.push(new LinkedHashMap(2)));
                ((Map<String, Object>) objectStack.peek()).put("name", "appbox");
                ((Map<String, Object>) objectStack.peek()).put("namespace", "com.nd.social");
                // Leaves the second entry on top.
                objectStack.pop();
                ((Map<String, Object>) objectStack.peek()).put("handler", "not-ios://applistHandler");
                ((Map<String, Object>) objectStack.peek()).put("sync", "1");
                // Closes the second entry.
                objectStack.pop();
        // Closes the second event's list, leaving the event map on top.
        objectStack.pop();
        // Closes the event map, returning to the root for properties.
        objectStack.pop();

        // build properties
        ((Map<String, Object>) objectStack.peek()).put("properties", objectStack.push(new LinkedHashMap(5)));
        ((Map<String, Object>) objectStack.peek()).put("applist_extern_webviewpage", "");
        ((Map<String, Object>) objectStack.peek()).put("get_rolelist_url", "");
        ((Map<String, Object>) objectStack.peek()).put("lazy_init_android", "true");
        ((Map<String, Object>) objectStack.peek()).put("lazy_init_ios", "true");
        ((Map<String, Object>) objectStack.peek()).put("showSearchBar", "true");
        // Returns to the root before the version pair; nothing is popped after this, so the stack
        // ends holding only the root and is dropped when the method returns.
        objectStack.pop();

        // build version
        ((Map<String, Object>) objectStack.peek()).put("version", "stable");
        ((Map<String, Object>) objectStack.peek()).put("versionNumber", "ios-16.2");
    }

}
