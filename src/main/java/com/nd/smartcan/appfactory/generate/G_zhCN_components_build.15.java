package com.nd.smartcan.appfactory.generate;
import com.nd.smartcan.appfactory.businessInterface.IJsonListCreator;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Stack;

/**
 * Each private method fills a caller-supplied map with a fixed component description. The nested
 * maps are LinkedHashMap, so their keys keep insertion order. None of the written values depend on
 * the incoming map.
 */
public class G_zhCN_components_build implements IJsonListCreator {

    /**
     * This writes one component entry into jsonList under the keys component, event, properties,
     * version and versionNumber, in that order. A key already in jsonList is overwritten. The
     * number passed to each LinkedHashMap is only an initial capacity and does not cap its
     * entries.
     */
    private void func_54(Map<String, Object> jsonList){
        // The stack holds the path from jsonList down to the container being filled. Each push
        // needs exactly one pop before the next sibling key is written, or later puts land in the
        // wrong map. A pop past jsonList empties the stack, and the next peek throws
        // EmptyStackException.
        Stack<Object> jsonStack = new Stack<>();
        // Java evaluates the peek receiver before the put arguments. So the parent map is fetched
        // first, then push adds the new map and returns it, and put stores that same map under the
        // key. From then on peek yields the child, so the following puts fill it. Pushing first
        // and then calling peek().put would store the child map inside itself.
        jsonStack.push(jsonList);
        ((Map)jsonStack.peek()).put("component", jsonStack.push(new LinkedHashMap(2)));
        ((Map)jsonStack.peek()).put("name", "flashchat");
        ((Map)jsonStack.peek()).put("namespace", "com.nd.social");
        // This pops back to jsonList, so the following keys become siblings of "component".
        jsonStack.pop();
        ((Map)jsonStack.peek()).put("event", jsonStack.push(new LinkedHashMap(0)));
        // The empty event map is still stored, so the "event" key is present even when there are
        // no handlers.
        jsonStack.pop();
        ((Map)jsonStack.peek()).put("properties", jsonStack.push(new LinkedHashMap(0)));
        // An empty properties map is stored as well, so every entry has the same five top-level
        // keys.
        jsonStack.pop();
        ((Map)jsonStack.peek()).put("version", "stable");
        ((Map)jsonStack.peek()).put("versionNumber", "i-0.0.5");
    }

    private void func_55(Map<String, Object> jsonList){
        Stack<Object> jsonStack = new Stack<>();
        jsonStack.push(jsonList);
        ((Map)jsonStack.peek()).put("component", jsonStack.push(new LinkedHashMap(2)));
        ((Map)jsonStack.peek()).put("name", "h5-social-biz");
        ((Map)jsonStack.peek()).put("namespace", "com.nd.sdp.component");
        jsonStack.pop();
        ((Map)jsonStack.peek()).put("event", jsonStack.push(new LinkedHashMap(0)));
        jsonStack.pop();
        ((Map)jsonStack.peek()).put("properties", jsonStack.push(new LinkedHashMap(0)));
        jsonStack.pop();
        ((Map)jsonStack.peek()).put("version", "stable");
        ((Map)jsonStack.peek()).put("versionNumber", "");
    }

    private void func_56(Map<String, Object> jsonList){
        Stack<Object> jsonStack = new Stack<>();
        jsonStack.push(jsonList);
        ((Map)jsonStack.peek()).put("component", jsonStack.push(new LinkedHashMap(2)));
        ((Map)jsonStack.peek()).put("name", "userinfo-view-single-app");
        ((Map)jsonStack.peek()).put("namespace", "com.nd.sdp.component");
        jsonStack.pop();
        ((Map)jsonStack.peek()).put("event", jsonStack.push(new LinkedHashMap(1)));
        ((Map)jsonStack.peek()).put("uv_on_click_person_avatar", jsonStack.push(new ArrayList(1)));
        ((ArrayList)jsonStack.peek()).add(jsonStack.push(new LinkedHashMap(4)));
        ((Map)jsonStack.peek()).put("component", jsonStack.push(new LinkedHashMap(3)));
        ((Map)jsonStack.peek()).put("desc", "打开他人主页");
        ((Map)jsonStack.peek()).put("name", "pblcomponent");
        ((Map)jsonStack.peek()).put("namespace", "com.nd.pbl");
        // This closes the nested component map, so handler, sync and type go into the handler
        // entry beside it.
        jsonStack.pop();
        ((Map)jsonStack.peek()).put("handler", "cmp://com.nd.pbl.pblcomponent/others");
        ((Map)jsonStack.peek()).put("sync", 1);
        ((Map)jsonStack.peek()).put("type", "handler");
        // These three pops unwind the handler map, the handler list and the event map, leaving
        // jsonList on top for "properties".
        jsonStack.pop();
        jsonStack.pop();
        jsonStack.pop();
        ((Map)jsonStack.peek()).put("properties", jsonStack.push(new LinkedHashMap(4)));
        ((Map)jsonStack.peek()).put("lazy_init", "false");
        ((Map)jsonStack.peek()).put("lazy_init_android", "false");
        ((Map)jsonStack.peek()).put("lazy_init_ios", "false");
        ((Map)jsonStack.peek()).put("uv_cache_expiration_second", "");
        // The properties values are strings such as "false", not booleans, so any reader of this
        // map has to compare text.
        jsonStack.pop();
        ((Map)jsonStack.peek()).put("version", "stable");
        ((Map)jsonStack.peek()).put("versionNumber", "2.0.9");
    }

    private void func_57(Map<String, Object> jsonList){
        Stack<Object> jsonStack = new Stack<>();
        jsonStack.push(jsonList);
        ((Map)jsonStack.peek()).put("component", jsonStack.push(new LinkedHashMap(2)));
        ((Map)jsonStack.peek()).put("name", "nurturanceplugin");
        ((Map)jsonStack.peek()).put("namespace", "com.nd.sdp.component");
        jsonStack.pop();
        ((Map)jsonStack.peek()).put("event", jsonStack.push(new LinkedHashMap(4)));
        ((Map)jsonStack.peek()).put("com.nd.sdp.component.nurturanceplugin/chat_level_degrade", jsonStack.push(new ArrayList(2)));
        ((ArrayList)jsonStack.peek()).add(jsonStack.push(new LinkedHashMap(3)));
        ((Map)jsonStack.peek()).put("component", jsonStack.push(new LinkedHashMap(2)));
        ((Map)jsonStack.peek()).put("name", "nurturanceplugin");
        ((Map)jsonStack.peek()).put("namespace", "com.nd.sdp.component");
        jsonStack.pop();
        ((Map)jsonStack.peek()).put("handler", "chat_level_degrade");
        ((Map)jsonStack.peek()).put("sync", "1");
        // This returns to the handler list, so the next push appends a second handler. The list
        // keeps handlers in the order they are added.
        jsonStack.pop();
        ((ArrayList)jsonStack.peek()).add(jsonStack.push(new LinkedHashMap(3)));
        ((Map)jsonStack.peek()).put("component", jsonStack.push(new LinkedHashMap(2)));
        ((Map)jsonStack.peek()).put("name", "nurturanceplugin");
        ((Map)jsonStack.peek()).put("namespace", "com.nd.sdp.component");
        jsonStack.pop();
        ((Map)jsonStack.peek()).put("handler", "ios://receive_degrade_chatLevel_event");
        ((Map)jsonStack.peek()).put("sync", "1");
        jsonStack.pop();
        // This closes the list, so the next event key goes into the event map and not into the
        // list.
        jsonStack.pop();
        ((Map)jsonStack.peek()).put("com.nd.sdp.component.nurturanceplugin/chat_level_upgrade", jsonStack.push(new ArrayList(2)));
        ((ArrayList)jsonStack.peek()).add(jsonStack.push(new LinkedHashMap(3)));
        ((Map)jsonStack.peek()).put("component", jsonStack.push(new LinkedHashMap(2)));
        ((Map)jsonStack.peek()).put("name", "nurturanceplugin");
        ((Map)jsonStack.peek()).put("namespace", "com.nd.sdp.component");
        jsonStack.pop();
        ((Map)jsonStack.peek()).put("handler", "chat_level_upgrade");
        ((Map)jsonStack.peek()).put("sync", "1");
        jsonStack.pop();
        ((ArrayList)jsonStack.peek()).add(jsonStack.push(new LinkedHashMap(3)));
        ((Map)jsonStack.peek()).put("component", jsonStack.push(new LinkedHashMap(2)));
        ((Map)jsonStack.peek()).put("name", "nurturanceplugin");
        ((Map)jsonStack.peek()).put("namespace", "com.nd.sdp.component");
        jsonStack.pop();
        ((Map)jsonStack.peek()).put("handler", "ios://receive_upgrade_chatLevel_event");
        ((Map)jsonStack.peek()).put("sync", "1");
        jsonStack.pop();
        jsonStack.pop();
        ((Map)jsonStack.peek()).put("com.nd.sdp.component.nurturanceplugin/chatted", jsonStack.push(new ArrayList(2)));
        ((ArrayList)jsonStack.peek()).add(jsonStack.push(new LinkedHashMap(3)));
        ((Map)jsonStack.peek()).put("component", jsonStack.push(new LinkedHashMap(2)));
        ((Map)jsonStack.peek()).put("name", "nurturanceplugin");
        ((Map)jsonStack.peek()).put("namespace", "com.nd.sdp.component");
        jsonStack.pop();
        ((Map)jsonStack.peek()).put("handler", "chatted");
        ((Map)jsonStack.peek()).put("sync", "1");
        jsonStack.pop();
        ((ArrayList)jsonStack.peek()).add(jsonStack.push(new LinkedHashMap(3)));
        ((Map)jsonStack.peek()).put("component", jsonStack.push(new LinkedHashMap(2)));
        ((Map)jsonStack.peek()).put("name", "nurturanceplugin");
        ((Map)jsonStack.peek()).put("namespace", "com.nd.sdp.component");
        jsonStack.pop();
        ((Map)jsonStack.peek()).put("handler", "ios://receive_chated_chatLevel_event");
        ((Map)jsonStack.peek()).put("sync", "1");
        jsonStack.pop();
        jsonStack.pop();
        ((Map)jsonStack.peek()).put("com.nd.sdp.component.nurturanceplugin/enable_changed", jsonStack.push(new ArrayList(2)));
        ((ArrayList)jsonStack.peek()).add(jsonStack.push(new LinkedHashMap(3)));
        ((Map)jsonStack.peek()).put("component", jsonStack.push(new LinkedHashMap(2)));
        ((Map)jsonStack.peek()).put("name", "nurturanceplugin");
        ((Map)jsonStack.peek()).put("namespace", "com.nd.sdp.component");
        jsonStack.pop();
        ((Map)jsonStack.peek()).put("handler", "enable_changed");
        ((Map)jsonStack.peek()).put("sync", "1");
        jsonStack.pop();
        ((ArrayList)jsonStack.peek()).add(jsonStack.push(new LinkedHashMap(3)));
        ((Map)jsonStack.peek()).put("component", jsonStack.push(new LinkedHashMap(2)));
        ((Map)jsonStack.peek()).put("name", "nurturanceplugin");
        ((Map)jsonStack.peek()).put("namespace", "com.nd.sdp.component");
        jsonStack.pop();
        ((Map)jsonStack.peek()).put("handler", "ios://receive_enable_changed_chatLevel_event");
        ((Map)jsonStack.peek()).put("sync", "1");
        // This unwinds the last handler map, its list and the event map. With one pop fewer,
        // "properties" would be written into the event map.
        jsonStack.pop();
        jsonStack.pop();
        jsonStack.pop();
        ((Map)jsonStack.peek()).put("properties", jsonStack.push(new LinkedHashMap(2)));
        ((Map)jsonStack.peek()).put("lazy_init_android", "true");
        ((Map)jsonStack.peek()).put("lazy_init_ios", "true");
        // After this pop only jsonList is left on the stack, so the version keys go at the top
        // level.
        jsonStack.pop();
        ((Map)jsonStack.peek()).put("version", "stable");
        ((Map)jsonStack.peek()).put("versionNumber", "1.0.29-ios");
    }

    private void func_58(Map<String, Object> jsonList){
        Stack<Object> jsonStack = new Stack<>();
        jsonStack.push(jsonList);
        ((Map)jsonStack.peek()).put("component", jsonStack.push(new LinkedHashMap(2)));
        ((Map)jsonStack.peek()).put("name", "relationship");
        ((Map)jsonStack.peek()).put("namespace", "com.nd.social.component");
        jsonStack.pop();
        ((Map)jsonStack.peek()).put("event", jsonStack.push(new LinkedHashMap(0)));
        jsonStack.pop();
        ((Map)jsonStack.peek()).put("properties", jsonStack.push(new LinkedHashMap(2)));
        ((Map)jsonStack.peek()).put("lazy_init_android", "true");
        ((Map)jsonStack.peek()).put("lazy_init_ios", "true");
        jsonStack.pop();
        ((Map)jsonStack.peek()).put("version", "stable");
        ((Map)jsonStack.peek()).put("versionNumber", "16.1.0");
    }

    private void func_59(Map<String, Object> jsonList){
        Stack<Object> jsonStack = new Stack<>();
        jsonStack.push(jsonList);
        ((Map)jsonStack.peek()).put("component", jsonStack.push(new LinkedHashMap(2)));
        ((Map)jsonStack.peek()).put("name", "ele-qa");
        ((Map)jsonStack.peek()).put("namespace", "com.nd.sdp.component");
        jsonStack.pop();
        ((Map)jsonStack.peek()).put("event", jsonStack.push(new LinkedHashMap(1)));
        ((Map)jsonStack.peek()).put("uc_on_login_success", jsonStack.push(new ArrayList(1)));
        ((ArrayList)jsonStack.peek()).add(jsonStack.push(new LinkedHashMap(3)));
        ((Map)jsonStack.peek()).put("component", jsonStack.push(new LinkedHashMap(2)));
        ((Map)jsonStack.peek()).put("name", "ele-qa");
        ((Map)jsonStack.peek()).put("namespace", "com.nd.sdp.component");
        jsonStack.pop();
        ((Map)jsonStack.peek()).put("handler", "not-ios://doStuff");
        ((Map)jsonStack.peek()).put("sync", "1");
        jsonStack.pop();
        // These three pops undo the handler map, the list and the event map, in that order.
        jsonStack.pop();
        jsonStack.pop();
        ((Map)jsonStack.peek()).put("properties", jsonStack.push(new LinkedHashMap(2)));
        ((Map)jsonStack.peek()).put("lazy_init_android", "true");
        ((Map)jsonStack.peek()).put("lazy_init_ios", "true");
        jsonStack.pop();
        ((Map)jsonStack.peek()).put("version", "stable");
        ((Map)jsonStack.peek()).put("versionNumber", "5.11.3");
    }

    private void func_60(Map<String, Object> jsonList){
        Stack<Object> jsonStack = new Stack<>();
        jsonStack.push(jsonList);
        ((Map)jsonStack.peek()).put("component", jsonStack.push(new LinkedHashMap(2)));
        ((Map)jsonStack.peek()).put("name", "im-chat-social-dynamic");
        ((Map)jsonStack.peek()).put("namespace", "com.nd.sdp.component");
        jsonStack.pop();
        ((Map)jsonStack.peek()).put("event", jsonStack.push(new LinkedHashMap(0)));
        jsonStack.pop();
        ((Map)jsonStack.peek()).put("properties", jsonStack.push(new LinkedHashMap(0)));
        jsonStack.pop();
        ((Map)jsonStack.peek()).put("version", "stable");
        ((Map)jsonStack.peek()).put("versionNumber", "1.0.5");
    }

    private void func_61(Map<String, Object> jsonList){
        Stack<Object> jsonStack = new Stack<>();
        jsonStack.push(jsonList);
        ((Map)jsonStack.peek()).put("component", jsonStack.push(new LinkedHashMap(2)));
        ((Map)jsonStack.peek()).put("name", "ele-rank");
        ((Map)jsonStack.peek()).put("namespace", "com.nd.sdp.component");
        jsonStack.pop();
        ((Map)jsonStack.peek()).put("event", jsonStack.push(new LinkedHashMap(0)));
        jsonStack.pop();
        ((Map)jsonStack.peek()).put("properties", jsonStack.push(new LinkedHashMap(1)));
        ((Map)jsonStack.peek()).put("lazy_init_android", "false");
        jsonStack.pop();
        ((Map)jsonStack.peek()).put("version", "stable");
        ((Map)jsonStack.peek()).put("versionNumber", "0.0.2.2");
    }

    private void func_62(Map<String, Object> jsonList){
        Stack<Object> jsonStack = new Stack<>();
        jsonStack.push(jsonList);
        ((Map)jsonStack.peek()).put("component", jsonStack.push(new LinkedHashMap(2)));
        ((Map)jsonStack.peek()).put("name", "ele-subscription");
        ((Map)jsonStack.peek()).put("namespace", "com.nd.sdp.component");
        jsonStack.pop();
        ((Map)jsonStack.peek()).put("event", jsonStack.push(new LinkedHashMap(1)));
        ((Map)jsonStack.peek()).put("ele_subscription_state", jsonStack.push(new ArrayList(1)));
        ((ArrayList)jsonStack.peek()).add(jsonStack.push(new LinkedHashMap(3)));
        ((Map)jsonStack.peek()).put("component", jsonStack.push(new LinkedHashMap(2)));
        ((Map)jsonStack.peek()).put("name", "ele-subscription");
        ((Map)jsonStack.peek()).put("namespace", "com.nd.sdp.component");
        jsonStack.pop();
        ((Map)jsonStack.peek()).put("handler", "ios://subscriptionStateEventCallBack");
        ((Map)jsonStack.peek()).put("sync", "1");
        // This closes the only handler entry. The two pops after it close the list and the event
        // map.
        jsonStack.pop();
        jsonStack.pop();
        jsonStack.pop();
        ((Map)jsonStack.peek()).put("properties", jsonStack.push(new LinkedHashMap(2)));
        ((Map)jsonStack.peek()).put("lazy_init_android", "false");
        ((Map)jsonStack.peek()).put("lazy_init_ios", "true");
        jsonStack.pop();
        ((Map)jsonStack.peek()).put("version", "stable");
        ((Map)jsonStack.peek()).put("versionNumber", "0.0.26");
    }

    private void func_63(Map<String, Object> jsonList){
        Stack<Object> jsonStack = new Stack<>();
        jsonStack.push(jsonList);
        ((Map)jsonStack.peek()).put("component", jsonStack.push(new LinkedHashMap(2)));
        ((Map)jsonStack.peek()).put("name", "mui-audio");
        ((Map)jsonStack.peek()).put("namespace", "com.nd.social");
        jsonStack.pop();
        ((Map)jsonStack.peek()).put("event", jsonStack.push(new LinkedHashMap(0)));
        jsonStack.pop();
        ((Map)jsonStack.peek()).put("properties", jsonStack.push(new LinkedHashMap(2)));
        ((Map)jsonStack.peek()).put("lazy_init_android", "true");
        ((Map)jsonStack.peek()).put("lazy_init_ios", "true");
        jsonStack.pop();
        ((Map)jsonStack.peek()).put("version", "stable");
        ((Map)jsonStack.peek()).put("versionNumber", "android-16.8");
    }

    private void func_64(Map<String, Object> jsonList){
        Stack<Object> jsonStack = new Stack<>();
        jsonStack.push(jsonList);
        ((Map)jsonStack.peek()).put("component", jsonStack.push(new LinkedHashMap(2)));
        ((Map)jsonStack.peek()).put("name", "ui-qrcode");
        ((Map)jsonStack.peek()).put("namespace", "com.nd.sdp.component");
        jsonStack.pop();
        ((Map)jsonStack.peek()).put("event", jsonStack.push(new LinkedHashMap(0)));
        jsonStack.pop();
        ((Map)jsonStack.peek()).put("properties", jsonStack.push(new LinkedHashMap(2)));
        ((Map)jsonStack.peek()).put("lazy_init_android", "true");
        ((Map)jsonStack.peek()).put("lazy_init_ios", "true");
        jsonStack.pop();
        ((Map)jsonStack.peek()).put("version", "stable");
        ((Map)jsonStack.peek()).put("versionNumber", "a-0.0.3");
    }
}
