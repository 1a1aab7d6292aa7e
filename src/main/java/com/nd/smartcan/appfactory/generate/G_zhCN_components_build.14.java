package com.nd.smartcan.appfactory.generate;
import com.nd.smartcan.appfactory.businessInterface.IJsonListCreator;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Stack;

/**
 * Builds the component entries as nested LinkedHashMap and ArrayList trees shaped like JSON
 * objects and arrays. Each func_ method writes one component into the map it is given.
 */
public class G_zhCN_components_build implements IJsonListCreator
{

    // Fills in the build entry of the birthdaywishes component; the stack's top is the map or list being filled.
    private void func_50(Map<String, Object> config) {
        // The stack's top is always the container being filled. Every push of a child is matched
        // by a pop, so the caller's config is on top again when each section ends.
        Stack stack = new Stack();
        Map<String, Object> map = null;
        ArrayList<Object> list = null;
        // config sits at the bottom and is never popped, so the final version and versionNumber
        // puts land in it.
        stack.push(config);
        map = (Map) stack.peek();
        // The child goes into the parent before it is filled, so the parent holds this same
        // instance and sees every later put. Capacity 2 matches its two keys and is only a sizing
        // hint.
        stack.push(new LinkedHashMap(2));
        map.put("component", stack.peek());
        // These casts depend on the push/pop order. If a pop is dropped or doubled, peek returns
        // the wrong container, and the cast throws ClassCastException or keys land in the wrong
        // map.
        map = (Map) stack.peek();
        map.put("name", "birthdaywishes");
        map.put("namespace", "com.nd.social");
        // Popping the component map puts config back on top, so event is attached at the same
        // level as component.
        stack.pop();
        map = (Map) stack.peek();
        // LinkedHashMap keeps insertion order, so the events come out in the order they are put
        // below. Capacity 8 equals the number of events added.
        stack.push(new LinkedHashMap(8));
        map.put("event", stack.peek());
        map = (Map) stack.peek();
        stack.push(new ArrayList(1));
        map.put("birthdaywishes_click_get_award", stack.peek());
        list = (ArrayList) stack.peek();
        // Each list element is a map with component, handler and sync. This first one also carries
        // type, hence capacity 4, and the other elements have no type key.
        stack.push(new LinkedHashMap(4));
        list.add(stack.peek());
        map = (Map) stack.peek();
        stack.push(new LinkedHashMap(3));
        map.put("component", stack.peek());
        map = (Map) stack.peek();
        map.put("desc", "打开奖励列表");
        map.put("name", "pblcomponent");
        map.put("namespace", "com.nd.pbl");
        stack.pop();
        map = (Map) stack.peek();
        map.put("handler", "cmp://com.nd.pbl.pblcomponent/reward");
        // sync here is the Integer 1, while entries from birthdaywishes_query_blesscount on use
        // the String "1". equals between the two is false, so readers must accept both types.
        map.put("sync", 1);
        map.put("type", "handler");
        // Pops the element map. The next two lines close the list and return to the event map.
        stack.pop();
        list = (ArrayList) stack.peek();
        stack.pop();
        map = (Map) stack.peek();
        stack.push(new ArrayList(1));
        map.put("birthdaywishes_click_portrait", stack.peek());
        list = (ArrayList) stack.peek();
        stack.push(new LinkedHashMap(3));
        list.add(stack.peek());
        map = (Map) stack.peek();
        stack.push(new LinkedHashMap(3));
        map.put("component", stack.peek());
        map = (Map) stack.peek();
        map.put("desc", "打开他人主页");
        map.put("name", "pblcomponent");
        map.put("namespace", "com.nd.pbl");
        stack.pop();
        map = (Map) stack.peek();
        map.put("handler", "cmp://com.nd.pbl.pblcomponent/others");
        map.put("sync", 1);
        stack.pop();
        list = (ArrayList) stack.peek();
        stack.pop();
        map = (Map) stack.peek();
        stack.push(new ArrayList(1));
        map.put("birthdaywishes_click_sendflower", stack.peek());
        list = (ArrayList) stack.peek();
        stack.push(new LinkedHashMap(3));
        list.add(stack.peek());
        map = (Map) stack.peek();
        stack.push(new LinkedHashMap(3));
        map.put("component", stack.peek());
        map = (Map) stack.peek();
        map.put("desc", "进入送花选择界面");
        map.put("name", "flower");
        map.put("namespace", "com.nd.social");
        stack.pop();
        map = (Map) stack.peek();
        map.put("handler", "goSendFlower");
        map.put("sync", 1);
        stack.pop();
        list = (ArrayList) stack.peek();
        stack.pop();
        map = (Map) stack.peek();
        stack.push(new ArrayList(2));
        map.put("birthdaywishes_query_blesscount", stack.peek());
        list = (ArrayList) stack.peek();
        stack.push(new LinkedHashMap(3));
        list.add(stack.peek());
        map = (Map) stack.peek();
        stack.push(new LinkedHashMap(2));
        map.put("component", stack.peek());
        map = (Map) stack.peek();
        map.put("name", "birthdaywishes");
        map.put("namespace", "com.nd.social");
        stack.pop();
        map = (Map) stack.peek();
        map.put("handler", "not-ios://queryBlessCount");
        map.put("sync", "1");
        stack.pop();
        list = (ArrayList) stack.peek();
        stack.push(new LinkedHashMap(3));
        list.add(stack.peek());
        map = (Map) stack.peek();
        stack.push(new LinkedHashMap(2));
        map.put("component", stack.peek());
        map = (Map) stack.peek();
        map.put("name", "birthdaywishes");
        map.put("namespace", "com.nd.social");
        stack.pop();
        map = (Map) stack.peek();
        map.put("handler", "ios://queryReceiveBlessWishesCount");
        map.put("sync", "1");
        stack.pop();
        list = (ArrayList) stack.peek();
        stack.pop();
        map = (Map) stack.peek();
        stack.push(new ArrayList(2));
        map.put("birthdaywishes_start_bless", stack.peek());
        list = (ArrayList) stack.peek();
        stack.push(new LinkedHashMap(3));
        list.add(stack.peek());
        map = (Map) stack.peek();
        stack.push(new LinkedHashMap(2));
        map.put("component", stack.peek());
        map = (Map) stack.peek();
        map.put("name", "birthdaywishes");
        map.put("namespace", "com.nd.social");
        stack.pop();
        map = (Map) stack.peek();
        map.put("handler", "ios://blessWishes");
        map.put("sync", "1");
        stack.pop();
        list = (ArrayList) stack.peek();
        stack.push(new LinkedHashMap(3));
        list.add(stack.peek());
        map = (Map) stack.peek();
        stack.push(new LinkedHashMap(2));
        map.put("component", stack.peek());
        map = (Map) stack.peek();
        map.put("name", "birthdaywishes");
        map.put("namespace", "com.nd.social");
        stack.pop();
        map = (Map) stack.peek();
        map.put("handler", "not-ios://methodname_start_bless");
        map.put("sync", "1");
        stack.pop();
        list = (ArrayList) stack.peek();
        stack.pop();
        map = (Map) stack.peek();
        stack.push(new ArrayList(1));
        map.put("birthdaywishes_vip_guide", stack.peek());
        list = (ArrayList) stack.peek();
        stack.push(new LinkedHashMap(3));
        list.add(stack.peek());
        map = (Map) stack.peek();
        stack.push(new LinkedHashMap(2));
        map.put("component", stack.peek());
        map = (Map) stack.peek();
        map.put("name", "birthdaywishes");
        map.put("namespace", "com.nd.social");
        stack.pop();
        map = (Map) stack.peek();
        map.put("handler", "not-ios://methodname_vip_guide");
        map.put("sync", "1");
        stack.pop();
        list = (ArrayList) stack.peek();
        stack.pop();
        map = (Map) stack.peek();
        stack.push(new ArrayList(2));
        // This event key starts with com.nd.social., unlike the other keys in this map.
        map.put("com.nd.social.birthdaywishes_surpriseremind", stack.peek());
        list = (ArrayList) stack.peek();
        stack.push(new LinkedHashMap(3));
        list.add(stack.peek());
        map = (Map) stack.peek();
        stack.push(new LinkedHashMap(2));
        map.put("component", stack.peek());
        map = (Map) stack.peek();
        map.put("name", "birthdaywishes");
        map.put("namespace", "com.nd.social");
        stack.pop();
        map = (Map) stack.peek();
        map.put("handler", "not-ios://methodname_surpriseremind");
        map.put("sync", "1");
        stack.pop();
        list = (ArrayList) stack.peek();
        stack.push(new LinkedHashMap(3));
        list.add(stack.peek());
        map = (Map) stack.peek();
        stack.push(new LinkedHashMap(2));
        map.put("component", stack.peek());
        map = (Map) stack.peek();
        map.put("name", "birthdaywishes");
        map.put("namespace", "com.nd.social");
        stack.pop();
        map = (Map) stack.peek();
        map.put("handler", "ios://receive_surprise_remind");
        map.put("sync", "1");
        stack.pop();
        list = (ArrayList) stack.peek();
        stack.pop();
        map = (Map) stack.peek();
        stack.push(new ArrayList(1));
        map.put("f_refresh_flower_receive_count", stack.peek());
        list = (ArrayList) stack.peek();
        stack.push(new LinkedHashMap(3));
        list.add(stack.peek());
        map = (Map) stack.peek();
        stack.push(new LinkedHashMap(2));
        map.put("component", stack.peek());
        map = (Map) stack.peek();
        map.put("name", "birthdaywishes");
        map.put("namespace", "com.nd.social");
        stack.pop();
        map = (Map) stack.peek();
        map.put("handler", "not-ios://f_refresh_flower_receive_count");
        map.put("sync", "1");
        stack.pop();
        list = (ArrayList) stack.peek();
        stack.pop();
        // After the last event list is closed the top is the event map. The pop below closes it
        // and leaves config on top.
        map = (Map) stack.peek();
        stack.pop();
        map = (Map) stack.peek();
        stack.push(new LinkedHashMap(3));
        map.put("properties", stack.peek());
        map = (Map) stack.peek();
        // Property values are the strings "true" and "false", not Boolean values.
        map.put("lazy_init_android", "true");
        map.put("lazy_init_ios", "true");
        map.put("webp_enable", "true");
        stack.pop();
        map = (Map) stack.peek();
        map.put("version", "stable");
        // versionNumber is a plain string and need not be numeric, as "a-1.5" shows.
        map.put("versionNumber", "a-1.5");
    }

    // Fills in the build entry of the model-app component.
    private void func_51(Map<String, Object> config) {
        Stack stack = new Stack();
        Map<String, Object> map = null;
        stack.push(config);
        map = (Map) stack.peek();
        stack.push(new LinkedHashMap(2));
        map.put("component", stack.peek());
        map = (Map) stack.peek();
        map.put("name", "model-app");
        map.put("namespace", "com.nd.sdp.component");
        stack.pop();
        map = (Map) stack.peek();
        // The empty event map is still stored, so the event key is present with no entries rather
        // than absent.
        stack.push(new LinkedHashMap(0));
        map.put("event", stack.peek());
        map = (Map) stack.peek();
        stack.pop();
        map = (Map) stack.peek();
        stack.push(new LinkedHashMap(1));
        map.put("properties", stack.peek());
        ((Map) stack.peek()).put("lazy_init_android", "false");
        stack.pop();
        map = (Map) stack.peek();
        map.put("version", "stable");
        map.put("versionNumber", "1.53.22");
    }

    // Fills in the build entry of the elearning-exam-player component.
    private void func_52(Map<String, Object> config) {
        Stack stack = new Stack();
        Map<String, Object> map = null;
        ArrayList<Object> list = null;
        stack.push(config);
        map = (Map) stack.peek();
        stack.push(new LinkedHashMap(2));
        map.put("component", stack.peek());
        map = (Map) stack.peek();
        map.put("name", "elearning-exam-player");
        map.put("namespace", "com.nd.sdp.component");
        stack.pop();
        map = (Map) stack.peek();
        stack.push(new LinkedHashMap(8));
        map.put("event", stack.peek());
        map = (Map) stack.peek();
        stack.push(new ArrayList(1));
        map.put("ELENROLL_STATE_CHANGE", stack.peek());
        list = (ArrayList) stack.peek();
        stack.push(new LinkedHashMap(3));
        list.add(stack.peek());
        map = (Map) stack.peek();
        stack.push(new LinkedHashMap(2));
        map.put("component", stack.peek());
        map = (Map) stack.peek();
        map.put("name", "elearning-exam-player");
        map.put("namespace", "com.nd.sdp.component");
        stack.pop();
        map = (Map) stack.peek();
        // Several events share this handler and component, but each list still gets its own map
        // instances.
        map.put("handler", "not-ios://doStuff");
        map.put("sync", "1");
        stack.pop();
        list = (ArrayList) stack.peek();
        stack.pop();
        map = (Map) stack.peek();
        stack.push(new ArrayList(1));
        map.put("EVENT_EXAM_CTF_APPLICABLE", stack.peek());
        list = (ArrayList) stack.peek();
        stack.push(new LinkedHashMap(3));
        list.add(stack.peek());
        map = (Map) stack.peek();
        stack.push(new LinkedHashMap(2));
        map.put("component", stack.peek());
        map = (Map) stack.peek();
        map.put("name", "elearning-exam-player");
        map.put("namespace", "com.nd.sdp.component");
        stack.pop();
        map = (Map) stack.peek();
        map.put("handler", "not-ios://doStuff");
        map.put("sync", "1");
        stack.pop();
        list = (ArrayList) stack.peek();
        stack.pop();
        map = (Map) stack.peek();
        stack.push(new ArrayList(1));
        map.put("EVENT_EXAM_SCROLL_TO_TOP", stack.peek());
        list = (ArrayList) stack.peek();
        stack.push(new LinkedHashMap(3));
        list.add(stack.peek());
        map = (Map) stack.peek();
        stack.push(new LinkedHashMap(2));
        map.put("component", stack.peek());
        map = (Map) stack.peek();
        map.put("name", "elearning-exam-player");
        map.put("namespace", "com.nd.sdp.component");
        stack.pop();
        map = (Map) stack.peek();
        map.put("handler", "not-ios://doStuff");
        map.put("sync", "1");
        stack.pop();
        list = (ArrayList) stack.peek();
        stack.pop();
        map = (Map) stack.peek();
        stack.push(new ArrayList(1));
        map.put("ele_exp_core_submit_success", stack.peek());
        list = (ArrayList) stack.peek();
        stack.push(new LinkedHashMap(3));
        list.add(stack.peek());
        map = (Map) stack.peek();
        stack.push(new LinkedHashMap(2));
        map.put("component", stack.peek());
        map = (Map) stack.peek();
        map.put("name", "elearning-exam-player");
        map.put("namespace", "com.nd.sdp.component");
        stack.pop();
        map = (Map) stack.peek();
        map.put("handler", "not-ios://doStuff");
        map.put("sync", "1");
        stack.pop();
        list = (ArrayList) stack.peek();
        stack.pop();
        map = (Map) stack.peek();
        stack.push(new ArrayList(1));
        map.put("event_elecertificate_check_cer_can_apply_without_alert", stack.peek());
        list = (ArrayList) stack.peek();
        stack.push(new LinkedHashMap(3));
        list.add(stack.peek());
        map = (Map) stack.peek();
        stack.push(new LinkedHashMap(2));
        map.put("component", stack.peek());
        map = (Map) stack.peek();
        map.put("name", "elearning-exam-player");
        map.put("namespace", "com.nd.sdp.component");
        stack.pop();
        map = (Map) stack.peek();
        map.put("handler", "ios://receiveEventHandler_can_apply_certificate");
        map.put("sync", "1");
        stack.pop();
        list = (ArrayList) stack.peek();
        stack.pop();
        map = (Map) stack.peek();
        stack.push(new ArrayList(1));
        map.put("event_elecertificate_exam_bottom_button_change", stack.peek());
        list = (ArrayList) stack.peek();
        stack.push(new LinkedHashMap(3));
        list.add(stack.peek());
        map = (Map) stack.peek();
        stack.push(new LinkedHashMap(2));
        map.put("component", stack.peek());
        map = (Map) stack.peek();
        map.put("name", "elearning-exam-player");
        map.put("namespace", "com.nd.sdp.component");
        stack.pop();
        map = (Map) stack.peek();
        map.put("handler", "ios://receiveEventHandler_button");
        map.put("sync", "1");
        stack.pop();
        list = (ArrayList) stack.peek();
        stack.pop();
        map = (Map) stack.peek();
        stack.push(new ArrayList(1));
        map.put("event_elecertificate_go_chapter_tab", stack.peek());
        list = (ArrayList) stack.peek();
        stack.push(new LinkedHashMap(3));
        list.add(stack.peek());
        map = (Map) stack.peek();
        stack.push(new LinkedHashMap(2));
        map.put("component", stack.peek());
        map = (Map) stack.peek();
        map.put("name", "elearning-exam-player");
        map.put("namespace", "com.nd.sdp.component");
        stack.pop();
        map = (Map) stack.peek();
        map.put("handler", "ios://receiveEventHandler_cerChooseSelf");
        map.put("sync", "1");
        stack.pop();
        list = (ArrayList) stack.peek();
        stack.pop();
        map = (Map) stack.peek();
        stack.push(new ArrayList(1));
        map.put("event_receive_note_content", stack.peek());
        list = (ArrayList) stack.peek();
        stack.push(new LinkedHashMap(3));
        list.add(stack.peek());
        map = (Map) stack.peek();
        stack.push(new LinkedHashMap(2));
        map.put("component", stack.peek());
        map = (Map) stack.peek();
        map.put("name", "elearning-exam-player");
        map.put("namespace", "com.nd.sdp.component");
        stack.pop();
        map = (Map) stack.peek();
        map.put("handler", "not-ios://doStuff");
        map.put("sync", "1");
        stack.pop();
        list = (ArrayList) stack.peek();
        stack.pop();
        map = (Map) stack.peek();
        stack.pop();
        map = (Map) stack.peek();
        stack.push(new LinkedHashMap(3));
        map.put("properties", stack.peek());
        map = (Map) stack.peek();
        // This component sets lazy_init alongside the platform-specific keys, and all three are
        // kept as separate entries.
        map.put("lazy_init", "false");
        map.put("lazy_init_android", "true");
        map.put("lazy_init_ios", "true");
        stack.pop();
        map = (Map) stack.peek();
        map.put("version", "stable");
        map.put("versionNumber", "5.12.1");
    }

    // Fills in the build entry of the ele-note component.
    private void func_53(Map<String, Object> config) {
        Stack stack = new Stack();
        Map<String, Object> map = null;
        stack.push(config);
        map = (Map) stack.peek();
        stack.push(new LinkedHashMap(2));
        map.put("component", stack.peek());
        map = (Map) stack.peek();
        map.put("name", "ele-note");
        map.put("namespace", "com.nd.sdp.component");
        stack.pop();
        map = (Map) stack.peek();
        stack.push(new LinkedHashMap(0));
        map.put("event", stack.peek());
        map = (Map) stack.peek();
        stack.pop();
        map = (Map) stack.peek();
        stack.push(new LinkedHashMap(3));
        map.put("properties", stack.peek());
        map = (Map) stack.peek();
        map.put("lazy_init", "false");
        // Here the Android and iOS flags differ: false for Android, true for iOS.
        map.put("lazy_init_android", "false");
        map.put("lazy_init_ios", "true");
        stack.pop();
        map = (Map) stack.peek();
        map.put("version", "stable");
        map.put("versionNumber", "8.0.5");
    }

}
