package com.nd.smartcan.appfactory.generate;
import com.nd.smartcan.appfactory.businessInterface.IJsonListCreator;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

public class G_zhCN_components_build implements IJsonListCreator {

    // Fills the crashreport component config; the stack tracks the container being filled.
    private void func_15(Map<String, Object> builder) {
        // The builder map stays at the bottom of the stack and is never popped, so every method
        // ends with it as the only element. Each nested map or list is pushed, attached to its
        // parent through peek, and popped when finished.
        Stack<Object> temp = new Stack<>();
        temp.push(builder);
        Map<String, Object> topmost = (Map)temp.peek();

        // LinkedHashMap keeps insertion order, so keys come out in the order they are put here.
        // The constructor argument is only a capacity hint that matches the entry count, not a
        // limit.
        temp.push(new LinkedHashMap(2));
        topmost.put("component", temp.peek());
        topmost = (Map)temp.peek();

        topmost.put("name", "crashreport");
        topmost.put("namespace", "com.nd.sdp.component");

        // After every pop, topmost has to be read again from the stack. Without that, later puts
        // such as "event" would land in the finished child map rather than in builder.
        temp.pop();
        topmost = (Map)temp.peek();

        // The map is empty but still attached, so the "event" key is present in the output.
        temp.push(new LinkedHashMap(0));
        topmost.put("event", temp.peek());
        topmost = (Map)temp.peek();

        temp.pop();
        topmost = (Map)temp.peek();

        temp.push(new LinkedHashMap(3));
        topmost.put("properties", temp.peek());
        topmost = (Map)temp.peek();

        topmost.put("AppId", "");
        topmost.put("AppId_iOS", "");
        // Flags are stored as the strings "true" and "false", not as Booleans.
        topmost.put("lazy_init_android", "false");

        temp.pop();
        topmost = (Map)temp.peek();

        topmost.put("version", "stable");
        topmost.put("versionNumber", "1.0.3");
    }

    // Fills the cloudalbum component config; the stack tracks the container being filled.
    private void func_16(Map<String, Object> builder) {
        Stack<Object> temp = new Stack<>();
        temp.push(builder);
        Map<String, Object> topmost = (Map)temp.peek();

        temp.push(new LinkedHashMap(2));
        topmost.put("component", temp.peek());
        topmost = (Map)temp.peek();

        topmost.put("name", "cloudalbum");
        topmost.put("namespace", "com.nd.social");

        temp.pop();
        topmost = (Map)temp.peek();

        // The event map holds one list per event name. Each list element is a map with a
        // component, a handler and a sync value.
        temp.push(new LinkedHashMap(6));
        topmost.put("event", temp.peek());
        topmost = (Map)temp.peek();

        temp.push(new ArrayList(2));
        topmost.put("cloudalbum_event_portraits_detail", temp.peek());
        List list = (List)temp.peek();

        temp.push(new LinkedHashMap(3));
        list.add(temp.peek());
        topmost = (Map)temp.peek();

        temp.push(new LinkedHashMap(2));
        topmost.put("component", temp.peek());
        topmost = (Map)temp.peek();

        topmost.put("name", "cloudalbum");
        topmost.put("namespace", "com.nd.social");

        temp.pop();
        topmost = (Map)temp.peek();

        topmost.put("handler", "not-ios://getPortraitsDetail");
        topmost.put("sync", "1");

        temp.pop();
        // The list variable is set again from the stack top after the entry map is popped, so the
        // next add goes into the same event list.
        list = (List)temp.peek();

        temp.push(new LinkedHashMap(3));
        list.add(temp.peek());
        topmost = (Map)temp.peek();

        temp.push(new LinkedHashMap(2));
        topmost.put("component", temp.peek());
        topmost = (Map)temp.peek();

        topmost.put("name", "cloudalbum");
        topmost.put("namespace", "com.nd.social");

        temp.pop();
        topmost = (Map)temp.peek();

        topmost.put("handler", "ios://getCloudPhotoPortraitInfoList");
        topmost.put("sync", "1");

        temp.pop();
        list = (List)temp.peek();

        // This pop removes the finished list, leaving the event map on top for the next event key.
        temp.pop();
        topmost = (Map)temp.peek();

        temp.push(new ArrayList(2));
        topmost.put("cloudalbum_get_user_portrait_event", temp.peek());
        list = (List)temp.peek();

        temp.push(new LinkedHashMap(3));
        list.add(temp.peek());
        topmost = (Map)temp.peek();

        temp.push(new LinkedHashMap(2));
        topmost.put("component", temp.peek());
        topmost = (Map)temp.peek();

        topmost.put("name", "cloudalbum");
        topmost.put("namespace", "com.nd.social");

        temp.pop();
        topmost = (Map)temp.peek();

        topmost.put("handler", "not-ios://getUserPortrait");
        topmost.put("sync", "1");

        temp.pop();
        list = (List)temp.peek();

        temp.push(new LinkedHashMap(3));
        list.add(temp.peek());
        topmost = (Map)temp.peek();

        temp.push(new LinkedHashMap(2));
        topmost.put("component", temp.peek());
        topmost = (Map)temp.peek();

        topmost.put("name", "cloudalbum");
        topmost.put("namespace", "com.nd.social");

        temp.pop();
        topmost = (Map)temp.peek();

        topmost.put("handler", "ios://getPersonPhotoWithContext");
        topmost.put("sync", "1");

        temp.pop();
        list = (List)temp.peek();

        temp.pop();
        topmost = (Map)temp.peek();

        temp.push(new ArrayList(2));
        topmost.put("cloudalbum_timeline_photo_list_event", temp.peek());
        list = (List)temp.peek();

        temp.push(new LinkedHashMap(3));
        list.add(temp.peek());
        topmost = (Map)temp.peek();

        temp.push(new LinkedHashMap(2));
        topmost.put("component", temp.peek());
        topmost = (Map)temp.peek();

        topmost.put("name", "cloudalbum");
        topmost.put("namespace", "com.nd.social");

        temp.pop();
        topmost = (Map)temp.peek();

        topmost.put("handler", "not-ios://getTimeLinePhotos");
        topmost.put("sync", "1");

        temp.pop();
        list = (List)temp.peek();

        temp.push(new LinkedHashMap(3));
        list.add(temp.peek());
        topmost = (Map)temp.peek();

        temp.push(new LinkedHashMap(2));
        topmost.put("component", temp.peek());
        topmost = (Map)temp.peek();

        topmost.put("name", "cloudalbum");
        topmost.put("namespace", "com.nd.social");

        temp.pop();
        topmost = (Map)temp.peek();

        topmost.put("handler", "ios://getCollectionTimelinePhotoList");
        topmost.put("sync", "1");

        temp.pop();
        list = (List)temp.peek();

        temp.pop();
        topmost = (Map)temp.peek();

        temp.push(new ArrayList(1));
        topmost.put("cloudalbum_upload_selfie_complete_event", temp.peek());
        list = (List)temp.peek();

        // This entry names a component other than cloudalbum and also carries a "type" key, so its
        // map has four entries.
        temp.push(new LinkedHashMap(4));
        list.add(temp.peek());
        topmost = (Map)temp.peek();

        temp.push(new LinkedHashMap(3));
        topmost.put("component", temp.peek());
        topmost = (Map)temp.peek();

        topmost.put("desc", "打开奖励列表");
        topmost.put("name", "pblcomponent");
        topmost.put("namespace", "com.nd.pbl");

        temp.pop();
        topmost = (Map)temp.peek();

        topmost.put("handler", "cmp://com.nd.pbl.pblcomponent/reward");
        // The value here is the Integer 1, while the sibling entries use the string "1". Code that
        // compares the two with equals treats them as different values.
        topmost.put("sync", 1);
        topmost.put("type", "handler");

        temp.pop();
        list = (List)temp.peek();

        temp.pop();
        topmost = (Map)temp.peek();

        temp.push(new ArrayList(2));
        topmost.put("component_on_refresh_badge", temp.peek());
        list = (List)temp.peek();

        temp.push(new LinkedHashMap(3));
        list.add(temp.peek());
        topmost = (Map)temp.peek();

        temp.push(new LinkedHashMap(2));
        topmost.put("component", temp.peek());
        topmost = (Map)temp.peek();

        topmost.put("name", "cloudalbum");
        topmost.put("namespace", "com.nd.social");

        temp.pop();
        topmost = (Map)temp.peek();

        topmost.put("handler", "not-ios://componentOnRefreshBadgeEvent");
        topmost.put("sync", "1");

        temp.pop();
        list = (List)temp.peek();

        temp.push(new LinkedHashMap(3));
        list.add(temp.peek());
        topmost = (Map)temp.peek();

        temp.push(new LinkedHashMap(2));
        topmost.put("component", temp.peek());
        topmost = (Map)temp.peek();

        topmost.put("name", "cloudalbum");
        topmost.put("namespace", "com.nd.social");

        temp.pop();
        topmost = (Map)temp.peek();

        topmost.put("handler", "ios://setPBLBadgeWithContext");
        topmost.put("sync", "1");

        temp.pop();
        list = (List)temp.peek();

        temp.pop();
        topmost = (Map)temp.peek();

        temp.push(new ArrayList(1));
        topmost.put("handler_have_upgrade_app_event", temp.peek());
        list = (List)temp.peek();

        temp.push(new LinkedHashMap(3));
        list.add(temp.peek());
        topmost = (Map)temp.peek();

        temp.push(new LinkedHashMap(2));
        topmost.put("component", temp.peek());
        topmost = (Map)temp.peek();

        topmost.put("name", "cloudalbum");
        topmost.put("namespace", "com.nd.social");

        temp.pop();
        topmost = (Map)temp.peek();

        topmost.put("handler", "ios://setPBLBadgeWithContext");
        topmost.put("sync", "1");

        temp.pop();
        list = (List)temp.peek();

        // Two pops in a row: the first removes the last event list and the second removes the
        // event map. That brings builder back to the top for "properties".
        temp.pop();
        topmost = (Map)temp.peek();

        temp.pop();
        topmost = (Map)temp.peek();

        temp.push(new LinkedHashMap(7));
        topmost.put("properties", temp.peek());
        topmost = (Map)temp.peek();

        topmost.put("cachedao_enable", "true");
        topmost.put("cachedao_expire", "172800");
        topmost.put("lazy_init_android", "true");
        topmost.put("lazy_init_ios", "true");
        topmost.put("portrait_enable", "true");
        topmost.put("selfies_check_enable", "true");
        topmost.put("webp_enable", "true");

        temp.pop();
        topmost = (Map)temp.peek();

        // These keys go directly into builder after all nested containers are popped, so they sit
        // beside "component", "event" and "properties".
        topmost.put("version", "stable");
        topmost.put("versionNumber", "i-0.2.35");
    }
}
