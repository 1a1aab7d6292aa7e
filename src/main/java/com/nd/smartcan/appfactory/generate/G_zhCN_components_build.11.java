package com.nd.smartcan.appfactory.generate;
import com.nd.smartcan.appfactory.businessInterface.IJsonListCreator;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Stack;

/**
 * Each func_NN method writes one component entry into the map it is given. The keys are
 * "component" (name and namespace), "event" (event name mapped to a list of handler maps),
 * "properties", "version" and "versionNumber". Nested maps are LinkedHashMap, so their keys come
 * out in the order they are put. Every leaf value is a String, flags like "true", "false" and "1"
 * included.
 */
public class G_zhCN_components_build implements IJsonListCreator {

    /**
     * Fills _params in place and returns nothing. Any existing "component", "event", "properties",
     * "version" or "versionNumber" keys are replaced by new maps or strings, so calling it twice
     * on one map replaces rather than merges. A null _params fails with NullPointerException at
     * the first put.
     */
    private void func_32(Map<String, Object> _params) {

        //Initialize stack
        Stack<Object> $stack = new Stack<>();
        // The top of the stack is always the map being filled. _params stays at the bottom and has
        // to be back on top after each nested block, or later keys land in the wrong map.
        $stack.push(_params);

        //Assigning map
        Map<String, Object> __stack_element_0 = ((Map<String, Object>) ($stack.peek()));
        // The capacity of 2 matches the two keys put below. It only sizes the map and does not
        // limit it.
        $stack.push(new LinkedHashMap<>(2));
        // The child is stored in the parent before it is filled. The parent holds the same
        // reference, so the puts that follow show up inside it. From here on, peek returns the
        // child, not _params.
        __stack_element_0.put("component", $stack.peek());

        //Assigning map
        Map<String, Object> __stack_element_1 = ((Map<String, Object>) ($stack.peek()));
        (__stack_element_1).put("name", (String) "imagepicker");
        (__stack_element_1).put("namespace", (String) "com.nd.sdp.component");
        // Popping the component map puts _params back on top for the "event" key.
        $stack.pop();

        //Assigning map
        Map<String, Object> __stack_element_2 = ((Map<String, Object>) ($stack.peek()));
        // The empty event map is still stored, so readers find "event" present with no entries
        // rather than missing.
        $stack.push(new LinkedHashMap<>(0));
        __stack_element_2.put("event", $stack.peek());
        Map<String, Object> __stack_element_3 = ((Map<String, Object>) ($stack.peek()));
        // Pops the empty event map so "properties" goes into _params.
        $stack.pop();

        //Assigning map
        Map<String, Object> __stack_element_4 = ((Map<String, Object>) ($stack.peek()));
        // The capacity of 1 matches the single property put below.
        $stack.push(new LinkedHashMap<>(1));
        __stack_element_4.put("properties", $stack.peek());

        //Assigning map
        Map<String, Object> __stack_element_5 = ((Map<String, Object>) ($stack.peek()));
        (__stack_element_5).put("lazy_init_android", (String) "true");
        // Pops the properties map so "version" and "versionNumber" go into _params itself.
        $stack.pop();

        //Assigning map
        Map<String, Object> __stack_element_6 = ((Map<String, Object>) ($stack.peek()));
        (__stack_element_6).put("version", (String) "stable");
        (__stack_element_6).put("versionNumber", (String) "0.0.38");
    }

    /**
     * Same layout as func_32, but both "event" and "properties" are left empty.
     */
    private void func_33(Map<String, Object> _params) {
        
        //Initialize stack
        Stack<Object> $stack = new Stack<>();
        $stack.push(_params);

        //Assigning map
        Map<String, Object> __stack_element_0 = ((Map<String, Object>) ($stack.peek()));
        // The capacity of 2 matches name and namespace.
        $stack.push(new LinkedHashMap<>(2));
        __stack_element_0.put("component", $stack.peek());

        //Assigning map
        Map<String, Object> __stack_element_1 = ((Map<String, Object>) ($stack.peek()));
        (__stack_element_1).put("name", (String) "audiorecordingview");
        (__stack_element_1).put("namespace", (String) "com.nd.sdp.component");
        // Puts _params back on top for "event".
        $stack.pop();

        //Assigning map
        Map<String, Object> __stack_element_2 = ((Map<String, Object>) ($stack.peek()));
        $stack.push(new LinkedHashMap<>(0));
        __stack_element_2.put("event", $stack.peek());
        Map<String, Object> __stack_element_3 = ((Map<String, Object>) ($stack.peek()));
        $stack.pop();

        //Assigning map
        Map<String, Object> __stack_element_4 = ((Map<String, Object>) ($stack.peek()));
        // "properties" is stored as an empty map, not left out, so a lookup finds a map with no
        // keys.
        $stack.push(new LinkedHashMap<>(0));
        __stack_element_4.put("properties", $stack.peek());
        Map<String, Object> __stack_element_5 = ((Map<String, Object>) ($stack.peek()));
        // Puts _params back on top for the version keys.
        $stack.pop();

        //Assigning map
        Map<String, Object> __stack_element_6 = ((Map<String, Object>) ($stack.peek()));
        (__stack_element_6).put("version", (String) "stable");
        (__stack_element_6).put("versionNumber", (String) "android-0.5.57");
    }

    /**
     * Same layout as func_32 with one property. Here lazy_init_android is "false".
     */
    private void func_34(Map<String, Object> _params) {

        //Initialize stack
        Stack<Object> $stack = new Stack<>();
        $stack.push(_params);

        //Assigning map
        Map<String, Object> __stack_element_0 = ((Map<String, Object>) ($stack.peek()));
        $stack.push(new LinkedHashMap<>(2));
        __stack_element_0.put("component", $stack.peek());

        //Assigning map
        Map<String, Object> __stack_element_1 = ((Map<String, Object>) ($stack.peek()));
        (__stack_element_1).put("name", (String) "ele-fine");
        (__stack_element_1).put("namespace", (String) "com.nd.sdp.component.fine");
        // Puts _params back on top for "event".
        $stack.pop();

        //Assigning map
        Map<String, Object> __stack_element_2 = ((Map<String, Object>) ($stack.peek()));

        $stack.push(new LinkedHashMap<>(0));
        __stack_element_2.put("event", $stack.peek());
        Map<String, Object> __stack_element_3 = ((Map<String, Object>) ($stack.peek()));
        $stack.pop();

        //Assigning map
        Map<String, Object> __stack_element_4 = ((Map<String, Object>) ($stack.peek()));
        // The capacity of 1 matches the single property.
        $stack.push(new LinkedHashMap<>(1));
        __stack_element_4.put("properties", $stack.peek());

        //Assigning map
        Map<String, Object> __stack_element_5 = ((Map<String, Object>) ($stack.peek()));
        (__stack_element_5).put("lazy_init_android", (String) "false");
        // Puts _params back on top for the version keys.
        $stack.pop();

        //Assigning map
        Map<String, Object> __stack_element_6 = ((Map<String, Object>) ($stack.peek()));
        (__stack_element_6).put("version", (String) "stable");
        (__stack_element_6).put("versionNumber", (String) "5.5.3.1");
    }

    /**
     * Three events, each with a one-element list of handler maps. Every handler's "component"
     * repeats this entry's own name and namespace.
     */
    private void func_35(Map<String, Object> _params) {

        //Initialize stack
        Stack<Object> $stack = new Stack<>();
        $stack.push(_params);

        //Assigning map
        Map<String, Object> __stack_element_0 = ((Map<String, Object>) ($stack.peek()));
        $stack.push(new LinkedHashMap<>(2));
        __stack_element_0.put("component", $stack.peek());

        //Assigning map
        Map<String, Object> __stack_element_1 = ((Map<String, Object>) ($stack.peek()));
        (__stack_element_1).put("name", (String) "e-exam");
        (__stack_element_1).put("namespace", (String) "com.nd.hy");
        $stack.pop();

        //Assigning map
        Map<String, Object> __stack_element_2 = ((Map<String, Object>) ($stack.peek()));
        $stack.push(new LinkedHashMap<>(3));
        __stack_element_2.put("event", $stack.peek());

        //Assigning map
        Map<String, Object> __stack_element_5 = ((Map<String, Object>) ($stack.peek()));
        // Each event maps to a list. Here the list holds exactly one handler, which is what the
        // capacity of 1 reflects.
        $stack.push(new ArrayList<>(1));
        __stack_element_5.put("event_elecertificate_check_cer_can_apply_without_alert", $stack.peek());

        //Assigning list
        ArrayList<Object> __stack_element_3 = ((ArrayList<Object>) ($stack.peek()));
        // A handler map has three keys: "component", "handler" and "sync". It is added to the list
        // before it is filled and gets its contents through the shared reference.
        $stack.push(new LinkedHashMap<>(3));
        __stack_element_3.add($stack.peek());

        //Assigning map
        Map<String, Object> __stack_element_4 = ((Map<String, Object>) ($stack.peek()));
        // Each handler gets its own component map, even though the name and namespace repeat the
        // entry's own.
        $stack.push(new LinkedHashMap<>(2));
        __stack_element_4.put("component", $stack.peek());

        //Assigning map
        Map<String, Object> __stack_element_6 = ((Map<String, Object>) ($stack.peek()));
        (__stack_element_6).put("name", (String) "e-exam");
        (__stack_element_6).put("namespace", (String) "com.nd.hy");
        // Pops the handler's component map so "handler" and "sync" go into the handler map.
        $stack.pop();

        //Assigning map
        Map<String, Object> __stack_element_7 = ((Map<String, Object>) ($stack.peek()));
        (__stack_element_7).put("handler", (String) "ios://receiveEventHandler_can_apply_certificate");
        (__stack_element_7).put("sync", (String) "1");
        $stack.pop();
        // Only reads the list back from the top. The list it names is the one already stored under
        // the event key.
        __stack_element_3 = ((ArrayList<Object>) ($stack.peek()));
        $stack.pop();

        //Assigning map
        Map<String, Object> __stack_element_8 = ((Map<String, Object>) ($stack.peek()));

        // The second event follows the same push, fill and pop pattern as the first.
        $stack.push(new ArrayList<>(1));
        __stack_element_8.put("event_elecertificate_exam_bottom_button_change", $stack.peek());

        //Assigning list
        ArrayList<Object> __stack_element_9 = ((ArrayList<Object>) ($stack.peek()));
        $stack.push(new LinkedHashMap<>(3));
        __stack_element_9.add($stack.peek());

        //Assigning map
        Map<String, Object> __stack_element_10 = ((Map<String, Object>) ($stack.peek()));
        $stack.push(new LinkedHashMap<>(2));
        __stack_element_10.put("component", $stack.peek());

        //Assigning map
        Map<String, Object> __stack_element_11 = ((Map<String, Object>) ($stack.peek()));
        (__stack_element_11).put("name", (String) "e-exam");
        (__stack_element_11).put("namespace", (String) "com.nd.hy");
        $stack.pop();

        //Assigning map
        Map<String, Object> __stack_element_12 = ((Map<String, Object>) ($stack.peek()));
        (__stack_element_12).put("handler", (String) "ios://receiveEventHandler_button");
        (__stack_element_12).put("sync", (String) "1");
        $stack.pop();
        __stack_element_9 = ((ArrayList<Object>) ($stack.peek()));
        $stack.pop();

        //Assigning map
        Map<String, Object> __stack_element_13 = ((Map<String, Object>) ($stack.peek()));
        // Third and last event. Its handler string differs from the other two.
        $stack.push(new ArrayList<>(1));
        __stack_element_13.put("event_elecertificate_go_chapter_tab", $stack.peek());

        //Assigning list
        ArrayList<Object> __stack_element_14 = ((ArrayList<Object>) ($stack.peek()));
        $stack.push(new LinkedHashMap<>(3));
        __stack_element_14.add($stack.peek());

        //Assigning map
        Map<String, Object> __stack_element_15 = ((Map<String, Object>) ($stack.peek()));
        $stack.push(new LinkedHashMap<>(2));
        __stack_element_15.put("component", $stack.peek());

        //Assigning map
        Map<String, Object> __stack_element_16 = ((Map<String, Object>) ($stack.peek()));
        (__stack_element_16).put("name", (String) "e-exam");
        (__stack_element_16).put("namespace", (String) "com.nd.hy");
        $stack.pop();

        //Assigning map
        Map<String, Object> __stack_element_17 = ((Map<String, Object>) ($stack.peek()));
        (__stack_element_17).put("handler", (String) "ios://receiveEventHandler_certificate_scroll_up");
        (__stack_element_17).put("sync", (String) "1");
        $stack.pop();
        __stack_element_14 = ((ArrayList<Object>) ($stack.peek()));
        $stack.pop();
        // Reads the finished event map. The pop that follows puts _params back on top for
        // "properties".
        Map<String, Object> __stack_element_18 = ((Map<String, Object>) ($stack.peek()));
        $stack.pop();

        //Assigning map
        Map<String, Object> __stack_element_19 = ((Map<String, Object>) ($stack.peek()));
        // The capacity of 4 matches the four properties put below.
        $stack.push(new LinkedHashMap<>(4));
        __stack_element_19.put("properties", $stack.peek());

        //Assigning map
        Map<String, Object> __stack_element_20 = ((Map<String, Object>) ($stack.peek()));
        (__stack_element_20).put("is_webview_debug", (String) "false");
        (__stack_element_20).put("lazy_init", (String) "true");
        (__stack_element_20).put("lazy_init_android", (String) "true");
        (__stack_element_20).put("lazy_init_ios", (String) "true");
        // Puts _params back on top for the version keys.
        $stack.pop();

        //Assigning map
        Map<String, Object> __stack_element_21 = ((Map<String, Object>) ($stack.peek()));
        (__stack_element_21).put("version", (String) "stable");
        (__stack_element_21).put("versionNumber", (String) "5.12.2");
    }

    /**
     * Same layout as func_32, with an empty event map and three properties.
     */
    private void func_36(Map<String, Object> _params) {

        //Initialize stack
        Stack<Object> $stack = new Stack<>();
        $stack.push(_params);

        //Assigning map
        Map<String, Object> __stack_element_0 = ((Map<String, Object>) ($stack.peek()));
        $stack.push(new LinkedHashMap<>(2));
        __stack_element_0.put("component", $stack.peek());

        //Assigning map
        Map<String, Object> __stack_element_1 = ((Map<String, Object>) ($stack.peek()));
        (__stack_element_1).put("name", (String) "elearning-coin-certificate");
        (__stack_element_1).put("namespace", (String) "com.nd.sdp.component");
        $stack.pop();

        //Assigning map
        Map<String, Object> __stack_element_2 = ((Map<String, Object>) ($stack.peek()));
        $stack.push(new LinkedHashMap<>(0));
        __stack_element_2.put("event", $stack.peek());
        Map<String, Object> __stack_element_3 = ((Map<String, Object>) ($stack.peek()));
        $stack.pop();

        //Assigning map
        Map<String, Object> __stack_element_4 = ((Map<String, Object>) ($stack.peek()));
        // The capacity of 3 matches the three lazy_init keys.
        $stack.push(new LinkedHashMap<>(3));
        __stack_element_4.put("properties", $stack.peek());

        //Assigning map
        Map<String, Object> __stack_element_5 = ((Map<String, Object>) ($stack.peek()));
        (__stack_element_5).put("lazy_init", (String) "false");
        (__stack_element_5).put("lazy_init_android", (String) "true");
        (__stack_element_5).put("lazy_init_ios", (String) "true");
        // Puts _params back on top for the version keys.
        $stack.pop();

        //Assigning map
        Map<String, Object> __stack_element_6 = ((Map<String, Object>) ($stack.peek()));
        (__stack_element_6).put("version", (String) "stable");
        (__stack_element_6).put("versionNumber", (String) "5.9.3");
    }

    /**
     * Ten events, each with a one-element list of handler maps whose "component" is this entry's
     * own name and namespace. Several events share the same handler string. Each still gets its
     * own handler map and component map, so changing one does not change the others.
     */
    private void func_37(Map<String, Object> _params) {

        //Initialize stack
        Stack<Object> $stack = new Stack<>();
        $stack.push(_params);

        //Assigning map
        Map<String, Object> __stack_element_0 = ((Map<String, Object>) ($stack.peek()));
        $stack.push(new LinkedHashMap<>(2));
        __stack_element_0.put("component", $stack.peek());

        //Assigning map
        Map<String, Object> __stack_element_1 = ((Map<String, Object>) ($stack.peek()));
        (__stack_element_1).put("name", (String) "train");
        (__stack_element_1).put("namespace", (String) "com.nd.elearning");
        $stack.pop();

        //Assigning map
        Map<String, Object> __stack_element_2 = ((Map<String, Object>) ($stack.peek()));
        // The capacity of 10 matches the ten event keys put below. Adding an event without a
        // matching push and two pops would leave the stack off by one.
        $stack.push(new LinkedHashMap<>(10));
        __stack_element_2.put("event", $stack.peek());

        //Assigning map
        Map<String, Object> __stack_element_5 = ((Map<String, Object>) ($stack.peek()));
        $stack.push(new ArrayList<>(1));
        // Event keys are stored exactly as written. Mixed case, dotted names and lower-case names
        // all sit side by side in one map.
        __stack_element_5.put("EVENT_SWITCH_TAB_TO_CATALOG", $stack.peek());

        //Assigning list
        ArrayList<Object> __stack_element_3 = ((ArrayList<Object>) ($stack.peek()));
        $stack.push(new LinkedHashMap<>(3));
        // The handler map is added to the list before it is filled. The puts below reach it
        // through the shared reference.
        __stack_element_3.add($stack.peek());

        //Assigning map
        Map<String, Object> __stack_element_4 = ((Map<String, Object>) ($stack.peek()));
        $stack.push(new LinkedHashMap<>(2));
        __stack_element_4.put("component", $stack.peek());

        //Assigning map
        Map<String, Object> __stack_element_6 = ((Map<String, Object>) ($stack.peek()));
        (__stack_element_6).put("name", (String) "train");
        (__stack_element_6).put("namespace", (String) "com.nd.elearning");
        $stack.pop();

        //Assigning map
        Map<String, Object> __stack_element_7 = ((Map<String, Object>) ($stack.peek()));
        (__stack_element_7).put("handler", (String) "not-ios://doStuff");
        (__stack_element_7).put("sync", (String) "1");
        $stack.pop();
        __stack_element_3 = ((ArrayList<Object>) ($stack.peek()));
        $stack.pop();

        //Assigning map
        Map<String, Object> __stack_element_8 = ((Map<String, Object>) ($stack.peek()));

        $stack.push(new ArrayList<>(1));
        // Same pattern as the previous event: push the list, add a handler map, fill it, then pop
        // twice.
        __stack_element_8.put("EVENT_SWITCH_TAB_TO_CTF", $stack.peek());

        //Assigning list
        ArrayList<Object> __stack_element_9 = ((ArrayList<Object>) ($stack.peek()));
        $stack.push(new LinkedHashMap<>(3));
        __stack_element_9.add($stack.peek());

        //Assigning map
        Map<String, Object> __stack_element_10 = ((Map<String, Object>) ($stack.peek()));
        $stack.push(new LinkedHashMap<>(2));
        __stack_element_10.put("component", $stack.peek());

        //Assigning map
        Map<String, Object> __stack_element_11 = ((Map<String, Object>) ($stack.peek()));
        (__stack_element_11).put("name", (String) "train");
        (__stack_element_11).put("namespace", (String) "com.nd.elearning");
        $stack.pop();

        //Assigning map
        Map<String, Object> __stack_element_12 = ((Map<String, Object>) ($stack.peek()));
        (__stack_element_12).put("handler", (String) "not-ios://doStuff");
        (__stack_element_12).put("sync", (String) "1");
        $stack.pop();
        __stack_element_9 = ((ArrayList<Object>) ($stack.peek()));
        $stack.pop();

        //Assigning map
        Map<String, Object> __stack_element_13 = ((Map<String, Object>) ($stack.peek()));
        $stack.push(new ArrayList<>(1));
        __stack_element_13.put("before_action_event", $stack.peek());

        //Assigning list
        ArrayList<Object> __stack_element_14 = ((ArrayList<Object>) ($stack.peek()));
        $stack.push(new LinkedHashMap<>(3));
        __stack_element_14.add($stack.peek());

        //Assigning map
        Map<String, Object> __stack_element_15 = ((Map<String, Object>) ($stack.peek()));
        $stack.push(new LinkedHashMap<>(2));
        __stack_element_15.put("component", $stack.peek());

        //Assigning map
        Map<String, Object> __stack_element_16 = ((Map<String, Object>) ($stack.peek()));
        (__stack_element_16).put("name", (String) "train");
        (__stack_element_16).put("namespace", (String) "com.nd.elearning");
        $stack.pop();

        //Assigning map
        Map<String, Object> __stack_element_17 = ((Map<String, Object>) ($stack.peek()));
        (__stack_element_17).put("handler", (String) "not-ios://doStuff");
        (__stack_element_17).put("sync", (String) "1");
        $stack.pop();
        __stack_element_14 = ((ArrayList<Object>) ($stack.peek()));
        $stack.pop();

        //Assigning map
        Map<String, Object> __stack_element_18 = ((Map<String, Object>) ($stack.peek()));

        $stack.push(new ArrayList<>(1));
        // The dots in this key are part of the key itself and do not nest maps.
        __stack_element_18.put("ele.coin.certificate.EVENT_USE_COIN_CERTIFICATE_ERROR", $stack.peek());

        //Assigning list
        ArrayList<Object> __stack_element_19 = ((ArrayList<Object>) ($stack.peek()));
        $stack.push(new LinkedHashMap<>(3));
        __stack_element_19.add($stack.peek());

        //Assigning map
        Map<String, Object> __stack_element_20 = ((Map<String, Object>) ($stack.peek()));
        $stack.push(new LinkedHashMap<>(2));
        __stack_element_20.put("component", $stack.peek());

        //Assigning map
        Map<String, Object> __stack_element_21 = ((Map<String, Object>) ($stack.peek()));
        (__stack_element_21).put("name", (String) "train");
        (__stack_element_21).put("namespace", (String) "com.nd.elearning");
        $stack.pop();

        //Assigning map
        Map<String, Object> __stack_element_22 = ((Map<String, Object>) ($stack.peek()));
        (__stack_element_22).put("handler", (String) "not-ios://doStuff");
        (__stack_element_22).put("sync", (String) "1");
        $stack.pop();
        __stack_element_19 = ((ArrayList<Object>) ($stack.peek()));
        $stack.pop();

        //Assigning map
        Map<String, Object> __stack_element_23 = ((Map<String, Object>) ($stack.peek()));

        $stack.push(new ArrayList<>(1));
        __stack_element_23.put("ele.coin.certificate.EVENT_USE_COIN_CERTIFICATE_SUCCESS", $stack.peek());

        //Assigning list
        ArrayList<Object> __stack_element_24 = ((ArrayList<Object>) ($stack.peek()));
        $stack.push(new LinkedHashMap<>(3));
        __stack_element_24.add($stack.peek());

        //Assigning map
        Map<String, Object> __stack_element_25 = ((Map<String, Object>) ($stack.peek()));
        $stack.push(new LinkedHashMap<>(2));
        __stack_element_25.put("component", $stack.peek());

        //Assigning map
        Map<String, Object> __stack_element_26 = ((Map<String, Object>) ($stack.peek()));
        (__stack_element_26).put("name", (String) "train");
        (__stack_element_26).put("namespace", (String) "com.nd.elearning");
        $stack.pop();

        //Assigning map
        Map<String, Object> __stack_element_27 = ((Map<String, Object>) ($stack.peek()));
        (__stack_element_27).put("handler", (String) "not-ios://doStuff");
        (__stack_element_27).put("sync", (String) "1");
        $stack.pop();
        __stack_element_24 = ((ArrayList<Object>) ($stack.peek()));
        $stack.pop();

        //Assigning map
        Map<String, Object> __stack_element_28 = ((Map<String, Object>) ($stack.peek()));

        $stack.push(new ArrayList<>(1));
        // This event name also appears in func_35 and func_38. Each component lists its own
        // handler under it.
        __stack_element_28.put("event_elecertificate_exam_bottom_button_change", $stack.peek());

        //Assigning list
        ArrayList<Object> __stack_element_29 = ((ArrayList<Object>) ($stack.peek()));
        $stack.push(new LinkedHashMap<>(3));
        __stack_element_29.add($stack.peek());

        //Assigning map
        Map<String, Object> __stack_element_30 = ((Map<String, Object>) ($stack.peek()));
        $stack.push(new LinkedHashMap<>(2));
        __stack_element_30.put("component", $stack.peek());

        //Assigning map
        Map<String, Object> __stack_element_31 = ((Map<String, Object>) ($stack.peek()));
        (__stack_element_31).put("name", (String) "train");
        (__stack_element_31).put("namespace", (String) "com.nd.elearning");
        $stack.pop();

        //Assigning map
        Map<String, Object> __stack_element_32 = ((Map<String, Object>) ($stack.peek()));
        (__stack_element_32).put("handler", (String) "ios://receiveEventHandler_button");
        (__stack_element_32).put("sync", (String) "1");
        $stack.pop();
        __stack_element_29 = ((ArrayList<Object>) ($stack.peek()));
        $stack.pop();

        //Assigning map
        Map<String, Object> __stack_element_33 = ((Map<String, Object>) ($stack.peek()));
        $stack.push(new ArrayList<>(1));
        // The handler string for this event appears only here.
        __stack_element_33.put("event_elecertificate_go_cer_tab", $stack.peek());

        //Assigning list
        ArrayList<Object> __stack_element_34 = ((ArrayList<Object>) ($stack.peek()));
        $stack.push(new LinkedHashMap<>(3));
        __stack_element_34.add($stack.peek());

        //Assigning map
        Map<String, Object> __stack_element_35 = ((Map<String, Object>) ($stack.peek()));
        $stack.push(new LinkedHashMap<>(2));
        __stack_element_35.put("component", $stack.peek());

        //Assigning map
        Map<String, Object> __stack_element_36 = ((Map<String, Object>) ($stack.peek()));
        (__stack_element_36).put("name", (String) "train");
        (__stack_element_36).put("namespace", (String) "com.nd.elearning");
        $stack.pop();

        //Assigning map
        Map<String, Object> __stack_element_37 = ((Map<String, Object>) ($stack.peek()));
        (__stack_element_37).put("handler", (String) "ios://goCerTabEvent");
        (__stack_element_37).put("sync", (String) "1");
        $stack.pop();
        __stack_element_34 = ((ArrayList<Object>) ($stack.peek()));
        $stack.pop();

        //Assigning map
        Map<String, Object> __stack_element_38 = ((Map<String, Object>) ($stack.peek()));
        $stack.push(new ArrayList<>(1));
        // The same event name maps to a different handler string than in func_35 and func_38.
        __stack_element_38.put("event_elecertificate_go_chapter_tab", $stack.peek());

        //Assigning list
        ArrayList<Object> __stack_element_39 = ((ArrayList<Object>) ($stack.peek()));

        $stack.push(new LinkedHashMap<>(3));
        __stack_element_39.add($stack.peek());

        //Assigning map
        Map<String, Object> __stack_element_40 = ((Map<String, Object>) ($stack.peek()));
        $stack.push(new LinkedHashMap<>(2));
        __stack_element_40.put("component", $stack.peek());

        //Assigning map
        Map<String, Object> __stack_element_41 = ((Map<String, Object>) ($stack.peek()));
        (__stack_element_41).put("name", (String) "train");

        (__stack_element_41).put("namespace", (String) "com.nd.elearning");
        $stack.pop();

        //Assigning map
        Map<String, Object> __stack_element_42 = ((Map<String, Object>) ($stack.peek()));
        (__stack_element_42).put("handler", (String) "ios://receiveEventHandler_CerChooseSelf");
        (__stack_element_42).put("sync", (String) "1");
        $stack.pop();
        __stack_element_39 = ((ArrayList<Object>) ($stack.peek()));
        $stack.pop();

        //Assigning map
        Map<String, Object> __stack_element_43 = ((Map<String, Object>) ($stack.peek()));
        $stack.push(new ArrayList<>(1));
        // The two "uc_on_" events use the same handler string as most events above.
        __stack_element_43.put("uc_on_login_success", $stack.peek());

        //Assigning list
        ArrayList<Object> __stack_element_44 = ((ArrayList<Object>) ($stack.peek()));
        $stack.push(new LinkedHashMap<>(3));
        __stack_element_44.add($stack.peek());

        //Assigning map
        Map<String, Object> __stack_element_45 = ((Map<String, Object>) ($stack.peek()));
        $stack.push(new LinkedHashMap<>(2));
        __stack_element_45.put("component", $stack.peek());

        //Assigning map
        Map<String, Object> __stack_element_46 = ((Map<String, Object>) ($stack.peek()));
        (__stack_element_46).put("name", (String) "train");
        (__stack_element_46).put("namespace", (String) "com.nd.elearning");
        $stack.pop();

        //Assigning map
        Map<String, Object> __stack_element_47 = ((Map<String, Object>) ($stack.peek()));
        (__stack_element_47).put("handler", (String) "not-ios://doStuff");
        (__stack_element_47).put("sync", (String) "1");
        $stack.pop();
        __stack_element_44 = ((ArrayList<Object>) ($stack.peek()));
        $stack.pop();

        //Assigning map
        Map<String, Object> __stack_element_48 = ((Map<String, Object>) ($stack.peek()));
        $stack.push(new ArrayList<>(1));
        __stack_element_48.put("uc_on_logout", $stack.peek());

        //Assigning list
        ArrayList<Object> __stack_element_49 = ((ArrayList<Object>) ($stack.peek()));
        $stack.push(new LinkedHashMap<>(3));
        __stack_element_49.add($stack.peek());

        //Assigning map
        Map<String, Object> __stack_element_50 = ((Map<String, Object>) ($stack.peek()));
        $stack.push(new LinkedHashMap<>(2));
        __stack_element_50.put("component", $stack.peek());

        //Assigning map
        Map<String, Object> __stack_element_51 = ((Map<String, Object>) ($stack.peek()));
        (__stack_element_51).put("name", (String) "train");
        (__stack_element_51).put("namespace", (String) "com.nd.elearning");
        $stack.pop();

        //Assigning map
        Map<String, Object> __stack_element_52 = ((Map<String, Object>) ($stack.peek()));
        (__stack_element_52).put("handler", (String) "not-ios://doStuff");
        (__stack_element_52).put("sync", (String) "1");
        $stack.pop();
        __stack_element_49 = ((ArrayList<Object>) ($stack.peek()));
        // Pops the list of the last event, leaving the event map on top.
        $stack.pop();
        // Reads the finished event map. The following pop puts _params back on top for
        // "properties".
        Map<String, Object> __stack_element_53 = ((Map<String, Object>) ($stack.peek()));
        $stack.pop();

        //Assigning map
        Map<String, Object> __stack_element_54 = ((Map<String, Object>) ($stack.peek()));
        // The capacity of 3 matches the three lazy_init keys.
        $stack.push(new LinkedHashMap<>(3));
        __stack_element_54.put("properties", $stack.peek());

        //Assigning map
        Map<String, Object> __stack_element_55 = ((Map<String, Object>) ($stack.peek()));
        (__stack_element_55).put("lazy_init", (String) "false");
        (__stack_element_55).put("lazy_init_android", (String) "true");
        (__stack_element_55).put("lazy_init_ios", (String) "true");
        // Puts _params back on top for the version keys.
        $stack.pop();

        //Assigning map
        Map<String, Object> __stack_element_56 = ((Map<String, Object>) ($stack.peek()));
        (__stack_element_56).put("version", (String) "stable");
        (__stack_element_56).put("versionNumber", (String) "5.11.8");
    }

    /**
     * Same three events and handler strings as func_35, with "component" naming this entry
     * instead. It has two properties.
     */
    private void func_38(Map<String, Object> _params) {

        //Initialize stack
        Stack<Object> $stack = new Stack<>();
        $stack.push(_params);

        //Assigning map
        Map<String, Object> __stack_element_0 = ((Map<String, Object>) ($stack.peek()));
        $stack.push(new LinkedHashMap<>(2));
        __stack_element_0.put("component", $stack.peek());

        //Assigning map
        Map<String, Object> __stack_element_1 = ((Map<String, Object>) ($stack.peek()));
        (__stack_element_1).put("name", (String) "exam-center");
        (__stack_element_1).put("namespace", (String) "com.nd.elearning");
        $stack.pop();

        //Assigning map
        Map<String, Object> __stack_element_2 = ((Map<String, Object>) ($stack.peek()));

        // The capacity of 3 matches the three event keys.
        $stack.push(new LinkedHashMap<>(3));
        __stack_element_2.put("event", $stack.peek());

        //Assigning map
        Map<String, Object> __stack_element_5 = ((Map<String, Object>) ($stack.peek()));
        $stack.push(new ArrayList<>(1));
        __stack_element_5.put("event_elecertificate_check_cer_can_apply_without_alert", $stack.peek());

        //Assigning list
        ArrayList<Object> __stack_element_3 = ((ArrayList<Object>) ($stack.peek()));
        $stack.push(new LinkedHashMap<>(3));
        // The handler map is filled after it is added to the list, through the shared reference.
        __stack_element_3.add($stack.peek());

        //Assigning map
        Map<String, Object> __stack_element_4 = ((Map<String, Object>) ($stack.peek()));
        $stack.push(new LinkedHashMap<>(2));
        __stack_element_4.put("component", $stack.peek());

        //Assigning map
        Map<String, Object> __stack_element_6 = ((Map<String, Object>) ($stack.peek()));
        (__stack_element_6).put("name", (String) "exam-center");
        (__stack_element_6).put("namespace", (String) "com.nd.elearning");
        $stack.pop();

        //Assigning map
        Map<String, Object> __stack_element_7 = ((Map<String, Object>) ($stack.peek()));
        (__stack_element_7).put("handler", (String) "ios://receiveEventHandler_can_apply_certificate");
        (__stack_element_7).put("sync", (String) "1");
        $stack.pop();
        __stack_element_3 = ((ArrayList<Object>) ($stack.peek()));
        $stack.pop();

        //Assigning map
        Map<String, Object> __stack_element_8 = ((Map<String, Object>) ($stack.peek()));

        $stack.push(new ArrayList<>(1));
        __stack_element_8.put("event_elecertificate_exam_bottom_button_change", $stack.peek());

        //Assigning list
        ArrayList<Object> __stack_element_9 = ((ArrayList<Object>) ($stack.peek()));
        $stack.push(new LinkedHashMap<>(3));
        __stack_element_9.add($stack.peek());

        //Assigning map
        Map<String, Object> __stack_element_10 = ((Map<String, Object>) ($stack.peek()));
        $stack.push(new LinkedHashMap<>(2));
        __stack_element_10.put("component", $stack.peek());

        //Assigning map
        Map<String, Object> __stack_element_11 = ((Map<String, Object>) ($stack.peek()));
        (__stack_element_11).put("name", (String) "exam-center");
        (__stack_element_11).put("namespace", (String) "com.nd.elearning");
        $stack.pop();

        //Assigning map
        Map<String, Object> __stack_element_12 = ((Map<String, Object>) ($stack.peek()));
        (__stack_element_12).put("handler", (String) "ios://receiveEventHandler_button");
        (__stack_element_12).put("sync", (String) "1");
        $stack.pop();
        __stack_element_9 = ((ArrayList<Object>) ($stack.peek()));
        $stack.pop();

        //Assigning map
        Map<String, Object> __stack_element_13 = ((Map<String, Object>) ($stack.peek()));
        $stack.push(new ArrayList<>(1));
        __stack_element_13.put("event_elecertificate_go_chapter_tab", $stack.peek());

        //Assigning list
        ArrayList<Object> __stack_element_14 = ((ArrayList<Object>) ($stack.peek()));
        $stack.push(new LinkedHashMap<>(3));
        __stack_element_14.add($stack.peek());

        //Assigning map
        Map<String, Object> __stack_element_15 = ((Map<String, Object>) ($stack.peek()));
        $stack.push(new LinkedHashMap<>(2));
        __stack_element_15.put("component", $stack.peek());

        //Assigning map
        Map<String, Object> __stack_element_16 = ((Map<String, Object>) ($stack.peek()));
        (__stack_element_16).put("name", (String) "exam-center");
        (__stack_element_16).put("namespace", (String) "com.nd.elearning");
        $stack.pop();

        //Assigning map
        Map<String, Object> __stack_element_17 = ((Map<String, Object>) ($stack.peek()));
        (__stack_element_17).put("handler", (String) "ios://receiveEventHandler_certificate_scroll_up");
        (__stack_element_17).put("sync", (String) "1");
        $stack.pop();
        __stack_element_14 = ((ArrayList<Object>) ($stack.peek()));
        $stack.pop();
        // Reads the finished event map. The following pop puts _params back on top for
        // "properties".
        Map<String, Object> __stack_element_18 = ((Map<String, Object>) ($stack.peek()));
        $stack.pop();

        //Assigning map
        Map<String, Object> __stack_element_19 = ((Map<String, Object>) ($stack.peek()));

        // The capacity of 2 matches lazy_init_android and lazy_init_ios. No plain "lazy_init" key
        // is written for this entry.
        $stack.push(new LinkedHashMap<>(2));
        __stack_element_19.put("properties", $stack.peek());

        //Assigning map
        Map<String, Object> __stack_element_20 = ((Map<String, Object>) ($stack.peek()));
        (__stack_element_20).put("lazy_init_android", (String) "false");
        (__stack_element_20).put("lazy_init_ios", (String) "true");
        // Puts _params back on top for the version keys.
        $stack.pop();

        //Assigning map
        Map<String, Object> __stack_element_21 = ((Map<String, Object>) ($stack.peek()));

        (__stack_element_21).put("version", (String) "stable");
        (__stack_element_21).put("versionNumber", (String) "5.11.8");
    }
}
