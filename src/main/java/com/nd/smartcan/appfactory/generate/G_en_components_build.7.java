/*
 * Fills caller-supplied maps with fixed component descriptors, meant to be serialised to JSON:
 * each has a component identity, an event table, a properties block and two version strings. Every
 * builder keeps a local Stack whose top is the container being filled. Pushing a new map or list
 * and storing it in the parent moves one level deeper; popping moves back to the parent. The
 * caller's map stays at the bottom of the stack. Every leaf value is a String, so flags and
 * numbers come out as text such as "1" or "true".
 */
package com.nd.smartcan.appfactory.generate;
import com.nd.smartcan.appfactory.businessInterface.IJsonListCreator;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Stack;

/**
 * Has no fields, so calls share no state; each builder only changes the map passed to it and
 * returns nothing. Keys already in that map with the same names are overwritten by put, and other
 * keys are left alone.
 */
public class G_en_components_build implements IJsonListCreator {

    /**
     * 构造扫描二维码组件
     */
    private void func_12(Map<String, Object> map) {
        // Rule for this method: every push is later matched by exactly one pop, in nesting order.
        // If one pop is dropped, a later peek returns the wrong container. A map read as a map is
        // not caught by the unchecked cast, so keys silently land one level too deep. Extra pops
        // end in EmptyStackException. A null argument is pushed without error, and the first put
        // then throws NullPointerException.
        Stack<Object> stack = new Stack<>();
        // The caller's map is the root and sits at the bottom of the stack for the whole method;
        // the top-level keys component, event, properties, version and versionNumber are all put
        // while it is on top.
        stack.push(map);

        Map<String, Object> map2 = (Map<String, Object>) stack.peek();
        // The child is pushed before being stored, so stack.peek() in the next line is that new
        // map. The constructor argument is only an initial capacity hint, not a size limit.
        // LinkedHashMap keeps insertion order, so keys serialise in the order they are put.
        stack.push(new LinkedHashMap<>(2));
        map2.put("component", stack.peek());

        Map<String, Object> map3 = (Map<String, Object>) stack.peek();
        map3.put("name", "qr-code");
        map3.put("namespace", "com.nd.social");
        // Pops the finished component map, so the root is on top again for the event key.
        stack.pop();

        // 填写EVENT列表
        Map<String, Object> map4 = (Map<String, Object>) stack.peek();
        // The event table gets one key per event name: seven here, from qrcode_decode through
        // qrcode_scan. Each value is a list of subscriber entries.
        stack.push(new LinkedHashMap<>(7));
        map4.put("event", stack.peek());

        // (一)

        Map<String, Object> map5 = (Map<String, Object>) stack.peek();
        stack.push(new ArrayList<>(2));
        map5.put("qrcode_decode", stack.peek());

        ArrayList<Object> list1 = (ArrayList<Object>) stack.peek();
        // Each subscriber entry is a three-key map: a nested component map, a handler string and
        // sync. It is pushed so the nested component map can be built inside it.
        stack.push(new LinkedHashMap<>(3));
        list1.add(stack.peek());

        Map<String, Object> map6 = (Map<String, Object>) stack.peek();
        stack.push(new LinkedHashMap<>(2));
        map6.put("component", stack.peek());

        Map<String, Object> map7 = (Map<String, Object>) stack.peek();
        map7.put("name", "qr-code");
        map7.put("namespace", "com.nd.social");
        // Stack is now root, event, list, entry, so the handler and sync keys go into the entry
        // map.
        stack.pop();

        Map<String, Object> map8 = (Map<String, Object>) stack.peek();
        map8.put("handler", "ios://decodeImage");
        map8.put("sync", "1");

        // Popping the first entry brings the list back to the top. The second entry is then pushed
        // and added after the first, so list order is ios first, not-ios second.
        stack.pop();
        ArrayList<Object> list2 = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<>(3));
        list2.add(stack.peek());

        // 2

        Map<String, Object> map9 = (Map<String, Object>) stack.peek();
        stack.push(new LinkedHashMap<>(2));
        map9.put("component", stack.peek());

        Map<String, Object> map10 = (Map<String, Object>) stack.peek();
        map10.put("name", "qr-code");
        map10.put("namespace", "com.nd.social");
        stack.pop();

        Map<String, Object> map11 = (Map<String, Object>) stack.peek();
        map11.put("handler", "not-ios://qrcodeDecodeImage");
        map11.put("sync", "1");

        stack.pop();
        // The second pop removes the list itself. The returned reference is not needed because the
        // list is already stored under qrcode_decode. The event map is on top again for the next
        // key.
        ArrayList<Object> list3 = (ArrayList<Object>) stack.pop();

        // (二)
        Map<String, Object> map12 = (Map<String, Object>) stack.peek();
        stack.push(new ArrayList<>(1));
        map12.put("qrcode_decode_sync", stack.peek());
        ArrayList<Object> list4 = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<>(3));
        list4.add(stack.peek());

        Map<String, Object> map13 = (Map<String, Object>) stack.peek();
        stack.push(new LinkedHashMap<>(2));
        map13.put("component", stack.peek());

        Map<String, Object> map14 = (Map<String, Object>) stack.peek();
        map14.put("name", "qr-code");
        map14.put("namespace", "com.nd.social");
        stack.pop();

        Map<String, Object> map15 = (Map<String, Object>) stack.peek();
        map15.put("handler", "ios://decodeImageSync");
        map15.put("sync", "1");

        stack.pop();
        // Same closing pair as every event block: pop the entry, then pop its list. Stack depth
        // goes from four back to two (root, event).
        list4 = (ArrayList<Object>) stack.pop();
        // (三)
        Map<String, Object> map16 = (Map<String, Object>) stack.peek();
        stack.push(new ArrayList<>(1));
        map16.put("qrcode_detect", stack.peek());
        ArrayList<Object> list5 = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<>(3));
        list5.add(stack.peek());

        Map<String, Object> map17 = (Map<String, Object>) stack.peek();
        stack.push(new LinkedHashMap<>(2));
        map17.put("component", stack.peek());

        Map<String, Object> map18 = (Map<String, Object>) stack.peek();
        map18.put("name", "qr-code");
        map18.put("namespace", "com.nd.social");
        stack.pop();

        Map<String, Object> map19 = (Map<String, Object>) stack.peek();
        map19.put("handler", "not-ios://qrcodeDetectImage");
        map19.put("sync", "1");

        stack.pop();
        ArrayList<Object> list6 = (ArrayList<Object>) stack.pop();
        // (四)

        Map<String, Object> map20 = (Map<String, Object>) stack.peek();
        stack.push(new ArrayList<>(2));
        map20.put("qrcode_encode", stack.peek());

        ArrayList<Object> list7 = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<>(3));
        list7.add(stack.peek());

        Map<String, Object> map21 = (Map<String, Object>) stack.peek();
        stack.push(new LinkedHashMap<>(2));
        map21.put("component", stack.peek());

        Map<String, Object> map22 = (Map<String, Object>) stack.peek();
        map22.put("name", "qr-code");
        map22.put("namespace", "com.nd.social");
        stack.pop();

        Map<String, Object> map23 = (Map<String, Object>) stack.peek();
        map23.put("handler", "ios://encodeContent");
        map23.put("sync", "1");

        stack.pop();
        ArrayList<Object> list8 = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<>(3));
        list8.add(stack.peek());

        // 2
        Map<String, Object> map24 = (Map<String, Object>) stack.peek();
        stack.push(new LinkedHashMap<>(2));
        map24.put("component", stack.peek());

        Map<String, Object> map25 = (Map<String, Object>) stack.peek();
        map25.put("name", "qr-code");
        map25.put("namespace", "com.nd.social");
        stack.pop();

        Map<String, Object> map26 = (Map<String, Object>) stack.peek();
        map26.put("handler", "not-ios://qrcodeEncodeContent");
        map26.put("sync", "1");

        stack.pop();
        ArrayList<Object> list9 = (ArrayList<Object>) stack.pop();

        // (五)
        Map<String, Object> map27 = (Map<String, Object>) stack.peek();
        stack.push(new ArrayList<>(1));
        map27.put("qrcode_encode_sync", stack.peek());
        ArrayList<Object> list10 = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<>(3));
        list10.add(stack.peek());

        Map<String, Object> map28 = (Map<String, Object>) stack.peek();
        stack.push(new LinkedHashMap<>(2));
        map28.put("component", stack.peek());

        Map<String, Object> map29 = (Map<String, Object>) stack.peek();
        map29.put("name", "qr-code");
        map29.put("namespace", "com.nd.social");
        stack.pop();

        Map<String, Object> map30 = (Map<String, Object>) stack.peek();
        map30.put("handler", "ios://encodeContentSync");
        map30.put("sync", "1");

        stack.pop();
        list10 = (ArrayList<Object>) stack.pop();
        // (六)
        Map<String, Object> map31 = (Map<String, Object>) stack.peek();
        stack.push(new ArrayList<>(1));
        map31.put("qrcode_rescan", stack.peek());
        ArrayList<Object> list11 = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<>(3));
        list11.add(stack.peek());

        Map<String, Object> map32 = (Map<String, Object>) stack.peek();
        stack.push(new LinkedHashMap<>(2));
        map32.put("component", stack.peek());

        Map<String, Object> map33 = (Map<String, Object>) stack.peek();
        map33.put("name", "qr-code");
        map33.put("namespace", "com.nd.social");
        stack.pop();

        Map<String, Object> map34 = (Map<String, Object>) stack.peek();
        map34.put("handler", "ios://reStartScan");
        map34.put("sync", "1");

        stack.pop();
        ArrayList<Object> list12 = (ArrayList<Object>) stack.pop();
        // (七)
        Map<String, Object> map35 = (Map<String, Object>) stack.peek();
        stack.push(new ArrayList<>(2));
        map35.put("qrcode_scan", stack.peek());
        ArrayList<Object> list13 = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<>(3));
        list13.add(stack.peek());

        Map<String, Object> map36 = (Map<String, Object>) stack.peek();
        stack.push(new LinkedHashMap<>(2));
        map36.put("component", stack.peek());

        Map<String, Object> map37 = (Map<String, Object>) stack.peek();
        map37.put("name", "qr-code");
        map37.put("namespace", "com.nd.social");
        stack.pop();

        Map<String, Object> map38 = (Map<String, Object>) stack.peek();
        map38.put("handler", "ios://startScan");
        map38.put("sync", "1");

        stack.pop();
        list13 = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<>(3));
        list13.add(stack.peek());
        // 2

        Map<String, Object> map39 = (Map<String, Object>) stack.peek();
        stack.push(new LinkedHashMap<>(2));
        map39.put("component", stack.peek());

        Map<String, Object> map40 = (Map<String, Object>) stack.peek();
        map40.put("name", "qr-code");
        map40.put("namespace", "com.nd.social");
        stack.pop();

        Map<String, Object> map41 = (Map<String, Object>) stack.peek();
        map41.put("handler", "not-ios://qrcodeStartScan");
        map41.put("sync", "1");

        stack.pop();
        // After this pop the stack holds root and event. The unnumbered pop that follows removes
        // the event map, leaving only the root for the properties section.
        ArrayList<Object> list14 = (ArrayList<Object>) stack.pop();
        // (七) --结束

        stack.pop();
        // 填写EVENT列表 --结束

        // 控制属性定义
        Map<String, Object> map42 = (Map<String, Object>) stack.peek();
        // The properties map gets four keys: the nested event_property_group and three string
        // flags. It is pushed so both the group and the flags are written into it.
        stack.push(new LinkedHashMap<>(4));
        map42.put("properties", stack.peek());

        Map<String, Object> map43 = (Map<String, Object>) stack.peek();
        stack.push(new ArrayList<>(1));
        // event_property_group is a one-element list whose single element is a flat
        // string-to-string map. Keeping the list wrapper is part of the output shape even though
        // it never holds more than one map here.
        map43.put("event_property_group", stack.peek());

        ArrayList<Object> list15 = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<>(7));
        list15.add(stack.peek());

        Map<String, Object> map44 = (Map<String, Object>) stack.peek();
        // The six keys ending in a slash each map to a namespace string. component_all_keys names
        // exactly those six keys as one comma-separated string in a different order, so adding or
        // removing a slash key changes two places in this block.
        map44.put("chatRoom/", "com.nd.social.im");
        map44.put("component_all_keys", "login/,friend/,group/,official/,chatRoom/,payment/");
        map44.put("friend/", "com.nd.pbl.pblcomponent");
        map44.put("group/", "com.nd.social.im");
        map44.put("login/", "com.nd.social.im");
        map44.put("official/", "com.nd.social.im");
        map44.put("payment/", "com.nd.sdp.component.payment");

        stack.pop();
        // Pops the group map, then the list, so the properties map is on top again for the flag
        // keys.
        ArrayList<Object> list16 = (ArrayList<Object>) stack.pop();

        Map<String, Object> map45 = (Map<String, Object>) stack.peek();
        // Flags are stored as the strings "true", not Boolean values, matching the string-only
        // values used everywhere else in this file.
        map45.put("lazy_init_android", "true");
        map45.put("lazy_init_ios", "true");
        map45.put("qrcode_open", "true");

        // Closing properties leaves only the root on the stack. The stack is then discarded with
        // the method, so the final root level needs no pop.
        stack.pop();
        // 控制属性定义 --结束

        Map<String, Object> map46 = (Map<String, Object>) stack.peek();
        // Put last, so with a LinkedHashMap root these two keys follow component, event and
        // properties in iteration order. With another Map type the order is whatever that type
        // gives. versionNumber is kept as an opaque string.
        map46.put("version", "stable");
        map46.put("versionNumber", "a-1.2.2");
    }


    /**
     * 构造elearning组件
     */
    private void func_13(Map<String, Object> map) {

        /*
        "component": {
        "namespace":"com.nd.hy",
            "name": "elearning"
    },
    "event": {
        "EVENT_APP_UPDATE_DATA": [
        {
            "component": {
            "namespace": "com.nd.hy",
                    "name": "elearning"
        },
            "handler": "not-ios://doLogInOutStuff",
                "sync": "1"
        }
        ],
            "USERINFO_ROLE_SWITCH_EVENT": [
        {
            "component": {
            "namespace": "com.nd.hy",
                    "name": "elearning"
        },
            "handler": "not-ios://doLogInOutStuff",
                "sync": "1"
        }
        ],
            "ele_subscription_state_callback": [
        {
            "component": {
            "namespace": "com.nd.hy",
                    "name": "elearning"
        },
            "handler": "not-ios://doLogInOutStuff",
                "sync": "1"
        }
        ],
            "mutual_location": [
        {
            "component": {
            "namespace": "com.nd.hy",
                    "name": "elearning"
        },
            "handler": "not-ios://doLogInOutStuff",
                "sync": "1"
        }
        ],
            "notifyAppKeyChange": [
        {
            "component": {
            "namespace": "com.nd.hy",
                    "name": "elearning"
        },
            "handler": "not-ios://doLogInOutStuff",
                "sync": "1"
        }
        ],
            "onEleRnCloseInterest": [
        {
            "component": {
            "namespace": "com.nd.hy",
                    "name": "elearning"
        },
            "handler": "not-ios://doLogInOutStuff",
                "sync": "1"
        }
        ],
            "uc_on_login_success": [
        {
            "component": {
            "namespace": "com.nd.hy",
                    "name": "elearning"
        },
            "handler": "not-ios://doLogInOutStuff",
                "sync": "1"
        }
        ],
            "uc_on_logout": [
        {
            "component": {
            "namespace": "com.nd.hy",
                    "name": "elearning"
        },
            "handler": "not-ios://doLogInOutStuff",
                "sync": "1"
        }
        ]
    },
    "properties": {
        "ele_menu": "search,qa,download",
                "ele_tab": "forcestudy2,default|studymain,default|mystudy2,default",
                "lazy_init": "false",
                "lazy_init_android": "true",
                "share_im": "true",
                "share_weibo": "true"
    },
    "version": "stable",
            "versionNumber" : "5.12.1"
    */

        Stack<Object> stack = new Stack<>();
        // Same stack scheme as the scanning builder, with the caller's map at the bottom. The JSON
        // block above shows the intended result. Code and block should change together, though
        // within each component map the code puts name before namespace.
        stack.push(map);

        Map<String, Object> map2 = (Map<String, Object>) stack.peek();
        stack.push(new LinkedHashMap<>(2));
        map2.put("component", stack.peek());

        Map<String, Object> map3 = (Map<String, Object>) stack.peek();
        map3.put("name", "elearning");
        map3.put("namespace", "com.nd.hy");
        stack.pop();

        // 填写EVENT列表
        Map<String, Object> map4 = (Map<String, Object>) stack.peek();
        // Eight event keys, each holding a one-entry list. Every entry points back at this same
        // component with the same handler string and sync "1". Only the event key differs between
        // the eight blocks below.
        stack.push(new LinkedHashMap<>(8));
        map4.put("event", stack.peek());

        // (一)
        Map<String, Object> map5 = (Map<String, Object>) stack.peek();
        stack.push(new ArrayList<>(1));
        map5.put("EVENT_APP_UPDATE_DATA", stack.peek());

        ArrayList<Object> list1 = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<>(3));
        // The entry map is pushed before its nested component map, so the stack reaches root,
        // event, list, entry, component at its deepest.
        list1.add(stack.peek());

        Map<String, Object> map6 = (Map<String, Object>) stack.peek();
        stack.push(new LinkedHashMap<>(2));
        map6.put("component", stack.peek());

        Map<String, Object> map7 = (Map<String, Object>) stack.peek();
        map7.put("name", "elearning");
        map7.put("namespace", "com.nd.hy");
        stack.pop();

        Map<String, Object> map8 = (Map<String, Object>) stack.peek();
        map8.put("handler", "not-ios://doLogInOutStuff");
        map8.put("sync", "1");

        stack.pop();
        // The entry pop and list pop close event one; the event map is on top again before the
        // next key is stored in it.
        ArrayList<Object> list2 = (ArrayList<Object>) stack.pop();

        // (二)
        Map<String, Object> map9 = (Map<String, Object>) stack.peek();
        stack.push(new ArrayList<>(1));
        // Each of the following seven blocks has the same shape: push list, push entry, push
        // component, fill component, pop, fill handler and sync, pop entry, pop list.
        map9.put("USERINFO_ROLE_SWITCH_EVENT", stack.peek());

        ArrayList<Object> list21 = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<>(3));
        list21.add(stack.peek());

        Map<String, Object> map10 = (Map<String, Object>) stack.peek();
        stack.push(new LinkedHashMap<>(2));
        map10.put("component", stack.peek());

        Map<String, Object> map11 = (Map<String, Object>) stack.peek();
        map11.put("name", "elearning");
        map11.put("namespace", "com.nd.hy");
        stack.pop();

        Map<String, Object> map12 = (Map<String, Object>) stack.peek();
        map12.put("handler", "not-ios://doLogInOutStuff");
        map12.put("sync", "1");

        stack.pop();
        ArrayList<Object> list3 = (ArrayList<Object>) stack.pop();

        // (三)
        Map<String, Object> map13 = (Map<String, Object>) stack.peek();
        stack.push(new ArrayList<>(1));
        map13.put("ele_subscription_state_callback", stack.peek());

        ArrayList<Object> list31 = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<>(3));
        list31.add(stack.peek());

        Map<String, Object> map14 = (Map<String, Object>) stack.peek();
        stack.push(new LinkedHashMap<>(2));
        map14.put("component", stack.peek());

        Map<String, Object> map15 = (Map<String, Object>) stack.peek();
        map15.put("name", "elearning");
        map15.put("namespace", "com.nd.hy");
        stack.pop();

        Map<String, Object> map16 = (Map<String, Object>) stack.peek();
        map16.put("handler", "not-ios://doLogInOutStuff");
        map16.put("sync", "1");

        stack.pop();
        ArrayList<Object> list4 = (ArrayList<Object>) stack.pop();

        // (四)
        Map<String, Object> map17 = (Map<String, Object>) stack.peek();
        stack.push(new ArrayList<>(1));
        map17.put("mutual_location", stack.peek());

        ArrayList<Object> list31_ = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<>(3));
        list31_.add(stack.peek());

        Map<String, Object> map18 = (Map<String, Object>) stack.peek();
        stack.push(new LinkedHashMap<>(2));
        map18.put("component", stack.peek());

        Map<String, Object> map19 = (Map<String, Object>) stack.peek();
        map19.put("name", "elearning");
        map19.put("namespace", "com.nd.hy");
        stack.pop();

        Map<String, Object> map20 = (Map<String, Object>) stack.peek();
        map20.put("handler", "not-ios://doLogInOutStuff");
        map20.put("sync", "1");

        stack.pop();
        ArrayList<Object> list5 = (ArrayList<Object>) stack.pop();

        // (五)
        Map<String, Object> map21 = (Map<String, Object>) stack.peek();
        stack.push(new ArrayList<>(1));
        map21.put("notifyAppKeyChange", stack.peek());

        ArrayList<Object> list31__ = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<>(3));
        list31__.add(stack.peek());

        Map<String, Object> map22 = (Map<String, Object>) stack.peek();
        stack.push(new LinkedHashMap<>(2));
        map22.put("component", stack.peek());

        Map<String, Object> map23 = (Map<String, Object>) stack.peek();
        map23.put("name", "elearning");
        map23.put("namespace", "com.nd.hy");
        stack.pop();

        Map<String, Object> map24 = (Map<String, Object>) stack.peek();
        map24.put("handler", "not-ios://doLogInOutStuff");
        map24.put("sync", "1");

        stack.pop();
        ArrayList<Object> list6 = (ArrayList<Object>) stack.pop();

        // (六)
        Map<String, Object> map25 = (Map<String, Object>) stack.peek();
        stack.push(new ArrayList<>(1));
        map25.put("onEleRnCloseInterest", stack.peek());

        ArrayList<Object> list31___ = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<>(3));
        list31___.add(stack.peek());

        Map<String, Object> map26 = (Map<String, Object>) stack.peek();
        stack.push(new LinkedHashMap<>(2));
        map26.put("component", stack.peek());

        Map<String, Object> map27 = (Map<String, Object>) stack.peek();
        map27.put("name", "elearning");
        map27.put("namespace", "com.nd.hy");
        stack.pop();

        Map<String, Object> map28 = (Map<String, Object>) stack.peek();
        map28.put("handler", "not-ios://doLogInOutStuff");
        map28.put("sync", "1");

        stack.pop();
        ArrayList<Object> list7 = (ArrayList<Object>) stack.pop();

        // (七)
        Map<String, Object> map29 = (Map<String, Object>) stack.peek();
        stack.push(new ArrayList<>(1));
        map29.put("uc_on_login_success", stack.peek());

        ArrayList<Object> list31____ = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<>(3));
        list31____.add(stack.peek());

        Map<String, Object> map30 = (Map<String, Object>) stack.peek();
        stack.push(new LinkedHashMap<>(2));
        map30.put("component", stack.peek());

        Map<String, Object> map31 = (Map<String, Object>) stack.peek();
        map31.put("name", "elearning");
        map31.put("namespace", "com.nd.hy");
        stack.pop();

        Map<String, Object> map32 = (Map<String, Object>) stack.peek();
        map32.put("handler", "not-ios://doLogInOutStuff");
        map32.put("sync", "1");

        stack.pop();
        ArrayList<Object> list8 = (ArrayList<Object>) stack.pop();

        // (八)
        Map<String, Object> map33 = (Map<String, Object>) stack.peek();
        stack.push(new ArrayList<>(1));
        map33.put("uc_on_logout", stack.peek());

        ArrayList<Object> list31_____ = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<>(3));
        list31_____.add(stack.peek());

        Map<String, Object> map34 = (Map<String, Object>) stack.peek();
        stack.push(new LinkedHashMap<>(2));
        map34.put("component", stack.peek());

        Map<String, Object> map35 = (Map<String, Object>) stack.peek();
        map35.put("name", "elearning");
        map35.put("namespace", "com.nd.hy");
        stack.pop();

        Map<String, Object> map36 = (Map<String, Object>) stack.peek();
        map36.put("handler", "not-ios://doLogInOutStuff");
        map36.put("sync", "1");

        stack.pop();
        // After the eighth block the stack is root and event. The pop below removes the event map
        // so properties is stored on the root.
        ArrayList<Object> list9 = (ArrayList<Object>) stack.pop();

        // --结束
        stack.pop();


        // 控制属性定义
        Map<String, Object> map37 = (Map<String, Object>) stack.peek();
        // Unlike the scanning builder, properties here is flat: six string entries, no nested
        // group list, so it takes one push and one pop.
        stack.push(new LinkedHashMap<>(6));
        map37.put("properties", stack.peek());

        Map<String, Object> map38 = (Map<String, Object>) stack.peek();
        map38.put("ele_menu", "search,qa,download");
        // The value is stored as one string with groups split by | and the two items inside each
        // group split by a comma. Any parsing of that format happens elsewhere.
        map38.put("ele_tab", "forcestudy2,default|studymain,default|mystudy2,default");
        map38.put("lazy_init", "false");
        map38.put("lazy_init_android", "true");
        map38.put("share_im", "true");
        map38.put("share_weibo", "true");

        // Pops properties so the root is on top for the version keys.
        stack.pop();
        // 控制属性定义 --结束

        Map<String, Object> map39 = (Map<String, Object>) stack.peek();
        map39.put("version", "stable");
        // Written last on the root, after properties; versionNumber is a plain string here too.
        map39.put("versionNumber", "5.12.1");
    }

    /**
     * Builds a third descriptor into the given map with the same stack discipline: component
     * identity, a two-key event table, a flat four-key properties map, then the version strings.
     * The mistakes it can hit are the same as in the other builders: an unmatched pop ends in
     * EmptyStackException, a missing pop writes keys into the wrong level, and a null map fails at
     * the first put.
     */
    private void func_14(Map<String, Object> map) {
        Stack<Object> stack = new Stack<>();
        stack.push(map);

        Map<String, Object> map2 = (Map<String, Object>) stack.peek();
        stack.push(new LinkedHashMap<>(2));
        map2.put("component", stack.peek());

        Map<String, Object> map3 = (Map<String, Object>) stack.peek();
        map3.put("name", "data_analysis_component");
        map3.put("namespace", "com.nd.sdp");
        stack.pop();

        // 填写EVENT列表
        Map<String, Object> map4 = (Map<String, Object>) stack.peek();
        stack.push(new LinkedHashMap<>(2));
        // The capacity 2 matches the two event keys below, each with a single subscriber entry.
        map4.put("event", stack.peek());

        // (一)
        Map<String, Object> map5 = (Map<String, Object>) stack.peek();
        stack.push(new ArrayList<>(1));
        map5.put("appfactory_data_analytics_event", stack.peek());

        ArrayList<Object> list1 = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<>(3));
        list1.add(stack.peek());

        Map<String, Object> map6 = (Map<String, Object>) stack.peek();
        stack.push(new LinkedHashMap<>(2));
        map6.put("component", stack.peek());

        Map<String, Object> map7 = (Map<String, Object>) stack.peek();
        map7.put("name", "data_analysis_component");
        map7.put("namespace", "com.nd.sdp");
        stack.pop();

        Map<String, Object> map8 = (Map<String, Object>) stack.peek();
        map8.put("handler", "dealWithDataAnalyticsEvent");
        map8.put("sync", "1");

        stack.pop();
        ArrayList<Object> list2 = (ArrayList<Object>) stack.pop();

        // (二)
        Map<String, Object> map9 = (Map<String, Object>) stack.peek();
        stack.push(new ArrayList<>(1));
        map9.put("appfactory_data_analytics_register_handler", stack.peek());

        ArrayList<Object> list21 = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<>(3));
        list21.add(stack.peek());

        Map<String, Object> map10 = (Map<String, Object>) stack.peek();
        stack.push(new LinkedHashMap<>(2));
        map10.put("component", stack.peek());

        Map<String, Object> map11 = (Map<String, Object>) stack.peek();
        map11.put("name", "data_analysis_component");
        map11.put("namespace", "com.nd.sdp");
        stack.pop();

        Map<String, Object> map12 = (Map<String, Object>) stack.peek();
        // Second event entry, same component, same sync value. The two pops after it bring the
        // stack back to root and event.
        map12.put("handler", "registerHandler");
        map12.put("sync", "1");

        stack.pop();
        ArrayList<Object> list3 = (ArrayList<Object>) stack.pop();


        // --结束
        stack.pop();


        // 控制属性定义
        Map<String, Object> map37 = (Map<String, Object>) stack.peek();
        // Four flat string properties. Three of them are set to empty strings, so the keys are
        // present in the output with no content.
        stack.push(new LinkedHashMap<>(4));
        map37.put("properties", stack.peek());

        Map<String, Object> map38 = (Map<String, Object>) stack.peek();
        map38.put("UMENG_APPKEY", "");
        map38.put("lazy_init_android", "true");
        map38.put("umeng_app_key_ios", "");
        map38.put("umeng_channel_id_ios", "");


        // Pops properties, leaving the root on top for the version keys.
        stack.pop();
        // 控制属性定义 --结束

        Map<String, Object> map39 = (Map<String, Object>) stack.peek();
        map39.put("version", "stable");
        // As in the other builders, version and versionNumber are put last on the root, and
        // versionNumber is an opaque string.
        map39.put("versionNumber", "3.1.2.9.dataanalysis");
    }

}
