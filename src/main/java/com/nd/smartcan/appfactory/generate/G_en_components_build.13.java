/*
 * Builds, one component at a time, the nested map-and-list tree that describes a component's build
 * configuration: each private method takes a caller-owned root map and adds the keys component,
 * event, properties, version and versionNumber to it. Every method walks the tree with a local
 * stack whose top is the container being filled. It pushes a new LinkedHashMap or ArrayList, links
 * it into its parent, then pops back up once its entries are written. The methods share no state;
 * each starts from the root it is handed and leaves the stack holding only that root. All leaf
 * values are strings, including flags such as "false" and "1".
 */
package com.nd.smartcan.appfactory.generate;
import com.nd.smartcan.appfactory.businessInterface.IJsonListCreator;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Stack;

/**
 * Each private builder returns nothing, so its result reaches the caller only through the root map
 * it mutates. LinkedHashMap is used throughout so keys keep the order in which they are put, which
 * fixes the order of entries whenever the tree is iterated.
 */
public class G_en_components_build implements IJsonListCreator {

    // Fills the entry of the open-courses component.
    private void func_41(Map<String, Object> root) {
        Map<String, Object> map;
        // The stack is local, so each call starts fresh; its top is always the container that the
        // next put or add targets, and root stays at the bottom for the whole call.
        Stack<Object> stack = new Stack<>();

        // A null root is pushed without complaint, but the first map.put below then throws
        // NullPointerException; a key already present in root is replaced, not merged.
        stack.push(root);
        map = (Map) stack.peek();
        // The initial capacity given to each LinkedHashMap equals the number of entries later put
        // into it, here 2 for name and namespace; it is only a sizing hint, so adding keys without
        // changing it still works.
        stack.push(new LinkedHashMap<String, Object>(2));
        // The child is linked into its parent before it is filled; since the parent holds the same
        // reference, the entries put afterwards show up under component.
        map.put("component", stack.peek());
        map = (Map) stack.peek();
        map.put("name", "open-courses");
        map.put("namespace", "com.nd.sdp.component");
        // Popping returns the top to root, but map still points at the component map until it is
        // re-read on the next line; without that reassignment, event would be put into the
        // component map.
        stack.pop();
        map = (Map) stack.peek();
        // Event is always written, as an empty map here, so the key exists even for components
        // with no handlers.
        stack.push(new LinkedHashMap<String, Object>(0));
        map.put("event", stack.peek());
        stack.pop();
        map = (Map) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(3));
        map.put("properties", stack.peek());
        map = (Map) stack.peek();
        // Flags are stored as the strings "true" and "false", not as Boolean, so comparing them
        // with Boolean.TRUE would not match.
        map.put("hasSearchCourse", "false");
        map.put("lazy_init_android", "false");
        map.put("lazy_init_ios", "true");
        stack.pop();
        map = (Map) stack.peek();
        // Version and versionNumber go straight into root, because every pushed container has been
        // popped and the stack holds only root again.
        map.put("version", "stable");
        map.put("versionNumber", "5.9.2.5");
    }

    // Fills the entry of the ele-compulsory-learning-business component.
    private void func_42(Map<String, Object> root) {
        Map<String, Object> map;
        Stack<Object> stack = new Stack<>();

        stack.push(root);
        map = (Map) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(2));
        map.put("component", stack.peek());
        map = (Map) stack.peek();
        map.put("name", "ele-compulsory-learning-business");
        map.put("namespace", "com.nd.sdp.component");
        stack.pop();
        map = (Map) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(0));
        map.put("event", stack.peek());
        stack.pop();
        map = (Map) stack.peek();
        // Four properties, hence capacity 4; this component sets a plain lazy_init flag beside the
        // per-platform ones.
        stack.push(new LinkedHashMap<String, Object>(4));
        map.put("properties", stack.peek());
        map = (Map) stack.peek();
        map.put("isUCSync", "false");
        map.put("lazy_init", "false");
        map.put("lazy_init_android", "false");
        map.put("lazy_init_ios", "false");
        stack.pop();
        map = (Map) stack.peek();
        map.put("version", "stable");
        map.put("versionNumber", "8.3.15.9");
    }

    // Fills the entry of the elearn-enroll component.
    private void func_43(Map<String, Object> root) {
        Map<String, Object> map;
        ArrayList<Object> arraylist;
        Stack<Object> stack = new Stack<>();

        stack.push(root);
        map = (Map) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(2));
        map.put("component", stack.peek());
        map = (Map) stack.peek();
        map.put("name", "elearn-enroll");
        map.put("namespace", "com.nd.sdp.component");
        stack.pop();
        map = (Map) stack.peek();
        // This event map has one key, so its capacity is 1; the key's value is a list of handler
        // entries, each a map holding component, handler and sync.
        stack.push(new LinkedHashMap<String, Object>(1));
        map.put("event", stack.peek());
        map = (Map) stack.peek();
        stack.push(new ArrayList<Object>(1));
        map.put("payct_event_pay_result", stack.peek());
        arraylist = (ArrayList) stack.peek();
        // Capacity 3 matches the entry's keys component, handler and sync; the entry is added to
        // the list before it is filled, so the puts that follow appear inside the list.
        stack.push(new LinkedHashMap<String, Object>(3));
        arraylist.add(stack.peek());
        map = (Map) stack.peek();
        // The handler's component map repeats this component's own name and namespace.
        stack.push(new LinkedHashMap<String, Object>(2));
        map.put("component", stack.peek());
        map = (Map) stack.peek();
        map.put("name", "elearn-enroll");
        map.put("namespace", "com.nd.sdp.component");
        stack.pop();
        map = (Map) stack.peek();
        // The handler string and the sync flag are stored verbatim; sync is the string "1", not a
        // number.
        map.put("handler", "ios://payct_event_pay_result");
        map.put("sync", "1");
        // Three pops unwind the entry, the list and the event map in that order, so the stack goes
        // from root, event, list, entry back to root alone; one pop fewer would leave the event
        // map on top and properties would land there.
        stack.pop();
        stack.pop();
        stack.pop();
        map = (Map) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(2));
        map.put("properties", stack.peek());
        map = (Map) stack.peek();
        map.put("lazy_init_android", "false");
        map.put("lazy_init_ios", "true");
        stack.pop();
        map = (Map) stack.peek();
        map.put("version", "stable");
        map.put("versionNumber", "5.11.2");
    }

    // Fills the entry of the timermessageplugin component.
    private void func_44(Map<String, Object> root) {
        Map<String, Object> map;
        Stack<Object> stack = new Stack<>();

        stack.push(root);
        map = (Map) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(2));
        map.put("component", stack.peek());
        map = (Map) stack.peek();
        map.put("name", "timermessageplugin");
        map.put("namespace", "com.nd.sdp.component");
        stack.pop();
        map = (Map) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(0));
        map.put("event", stack.peek());
        stack.pop();
        map = (Map) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(2));
        map.put("properties", stack.peek());
        map = (Map) stack.peek();
        // Both platform flags are "true" here.
        map.put("lazy_init_android", "true");
        map.put("lazy_init_ios", "true");
        stack.pop();
        map = (Map) stack.peek();
        map.put("version", "stable");
        map.put("versionNumber", "1.0.38");
    }

    // Fills the entry of the video component and its event handlers.
    private void func_45(Map<String, Object> root) {
        Map<String, Object> map;
        ArrayList<Object> arraylist;
        Stack<Object> stack = new Stack<>();

        stack.push(root);
        map = (Map) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(2));
        map.put("component", stack.peek());
        map = (Map) stack.peek();
        map.put("name", "video");
        map.put("namespace", "com.nd.hy.android.video");
        stack.pop();
        map = (Map) stack.peek();
        // Capacity 5 matches the five event names added below, each filled by a block that pushes
        // a list and one entry, then pops twice to return to this event map.
        stack.push(new LinkedHashMap<String, Object>(5));
        map.put("event", stack.peek());

        // Each block starts by re-reading the stack top into map so that the event name goes into
        // the event map, not into the previous block's entry.
        map = (Map) stack.peek();
        stack.push(new ArrayList<Object>(1));
        map.put("ELVideoPlayer", stack.peek());
        arraylist = (ArrayList) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(3));
        arraylist.add(stack.peek());
        map = (Map) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(2));
        map.put("component", stack.peek());
        map = (Map) stack.peek();
        map.put("name", "video");
        map.put("namespace", "com.nd.hy.android.video");
        stack.pop();
        map = (Map) stack.peek();
        map.put("handler", "ios://triggerType");
        map.put("sync", "1");
        stack.pop();
        // Two pops drop the entry and the list, leaving the event map on top for the next block.
        stack.pop();

        map = (Map) stack.peek();
        stack.push(new ArrayList<Object>(1));
        map.put("sdp_event_fullscreen_close", stack.peek());
        arraylist = (ArrayList) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(3));
        arraylist.add(stack.peek());
        map = (Map) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(2));
        map.put("component", stack.peek());
        map = (Map) stack.peek();
        map.put("name", "video");
        map.put("namespace", "com.nd.hy.android.video");
        stack.pop();
        map = (Map) stack.peek();
        // The handler value is stored as a plain string; nothing here parses its scheme or path.
        map.put("handler", "not-ios://doStuff");
        map.put("sync", "1");
        stack.pop();
        stack.pop();

        map = (Map) stack.peek();
        stack.push(new ArrayList<Object>(1));
        map.put("sdp_event_play_video", stack.peek());
        arraylist = (ArrayList) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(3));
        arraylist.add(stack.peek());
        map = (Map) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(2));
        map.put("component", stack.peek());
        map = (Map) stack.peek();
        map.put("name", "video");
        map.put("namespace", "com.nd.hy.android.video");
        stack.pop();
        map = (Map) stack.peek();
        map.put("handler", "not-ios://doStuff");
        map.put("sync", "1");
        stack.pop();
        stack.pop();

        map = (Map) stack.peek();
        stack.push(new ArrayList<Object>(1));
        map.put("sdp_event_stop_video", stack.peek());
        arraylist = (ArrayList) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(3));
        arraylist.add(stack.peek());
        map = (Map) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(2));
        map.put("component", stack.peek());
        map = (Map) stack.peek();
        map.put("name", "video");
        map.put("namespace", "com.nd.hy.android.video");
        stack.pop();
        map = (Map) stack.peek();
        map.put("handler", "not-ios://doStuff");
        map.put("sync", "1");
        stack.pop();
        stack.pop();

        map = (Map) stack.peek();
        stack.push(new ArrayList<Object>(1));
        map.put("uc_on_login_success", stack.peek());
        arraylist = (ArrayList) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(3));
        arraylist.add(stack.peek());
        map = (Map) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(2));
        map.put("component", stack.peek());
        map = (Map) stack.peek();
        map.put("name", "video");
        map.put("namespace", "com.nd.hy.android.video");
        stack.pop();
        map = (Map) stack.peek();
        map.put("handler", "not-ios://doStuff");
        map.put("sync", "1");
        stack.pop();
        stack.pop();
        // The last block pops three times instead of two, removing the entry, the list and then
        // the event map itself, so that properties is put into root.
        stack.pop();

        map = (Map) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(4));
        map.put("properties", stack.peek());
        map = (Map) stack.peek();
        // The video address is kept as a plain string property; nothing here checks or fetches it.
        map.put("VideoUrl", "http://cdn.example/static/video/720p.mp4");
        map.put("lazy_init", "false");
        map.put("lazy_init_android", "true");
        map.put("lazy_init_ios", "true");
        stack.pop();
        map = (Map) stack.peek();
        map.put("version", "stable");
        // The platform suffix is part of the one versionNumber string and is not split off.
        map.put("versionNumber", "3.12.2-android");
    }

    // Fills the entry of the aggregationsearchcomponent component.
    private void func_46(Map<String, Object> root) {
        Map<String, Object> map;
        Stack<Object> stack = new Stack<>();

        stack.push(root);
        map = (Map) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(2));
        map.put("component", stack.peek());
        map = (Map) stack.peek();
        map.put("name", "aggregationsearchcomponent");
        map.put("namespace", "com.nd.sdp.component");
        stack.pop();
        map = (Map) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(0));
        map.put("event", stack.peek());
        stack.pop();
        map = (Map) stack.peek();
        // Only one property is set, so capacity is 1; this entry has no lazy_init_ios key at all,
        // which a get would report as null rather than "false".
        stack.push(new LinkedHashMap<String, Object>(1));
        map.put("properties", stack.peek());
        map = (Map) stack.peek();
        map.put("lazy_init_android", "true");
        stack.pop();
        map = (Map) stack.peek();
        map.put("version", "stable");
        map.put("versionNumber", "1.5.355-android");
    }

    // Fills the entry of the ele-specialty-course component.
    private void func_47(Map<String, Object> root) {
        Map<String, Object> map;
        Stack<Object> stack = new Stack<>();

        stack.push(root);
        map = (Map) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(2));
        map.put("component", stack.peek());
        map = (Map) stack.peek();
        map.put("name", "ele-specialty-course");
        map.put("namespace", "com.nd.sdp.component");
        stack.pop();
        map = (Map) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(0));
        map.put("event", stack.peek());
        stack.pop();
        map = (Map) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(3));
        map.put("properties", stack.peek());
        map = (Map) stack.peek();
        map.put("lazy_init_android", "false");
        map.put("lazy_init_ios", "true");
        // Among these entries, mutual_support appears only in this component's properties.
        map.put("mutual_support", "false");
        stack.pop();
        map = (Map) stack.peek();
        map.put("version", "stable");
        map.put("versionNumber", "8.3.1.4");
    }

    // Fills the entry of the ele-channel component.
    private void func_48(Map<String, Object> root) {
        Map<String, Object> map;
        Stack<Object> stack = new Stack<>();

        stack.push(root);
        map = (Map) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(2));
        map.put("component", stack.peek());
        map = (Map) stack.peek();
        map.put("name", "ele-channel");
        map.put("namespace", "com.nd.sdp.component");
        stack.pop();
        map = (Map) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(0));
        map.put("event", stack.peek());
        stack.pop();
        map = (Map) stack.peek();
        // Single-key properties as in the aggregationsearchcomponent entry, so lookups of
        // lazy_init_ios on this entry also return null.
        stack.push(new LinkedHashMap<String, Object>(1));
        map.put("properties", stack.peek());
        map = (Map) stack.peek();
        map.put("lazy_init_android", "false");
        stack.pop();
        map = (Map) stack.peek();
        map.put("version", "stable");
        map.put("versionNumber", "0.8.13");
    }

    // Fills the entry of the cscom library.
    private void func_49(Map<String, Object> root) {
        Map<String, Object> map;
        Stack<Object> stack = new Stack<>();

        stack.push(root);
        map = (Map) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(2));
        map.put("component", stack.peek());
        map = (Map) stack.peek();
        map.put("name", "cscom");
        // This entry uses a library namespace, but the resulting tree has the same shape as the
        // component entries.
        map.put("namespace", "com.nd.sdp.library");
        stack.pop();
        map = (Map) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(0));
        map.put("event", stack.peek());
        stack.pop();
        map = (Map) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(2));
        map.put("properties", stack.peek());
        map = (Map) stack.peek();
        map.put("lazy_init_android", "false");
        map.put("lazy_init_ios", "false");
        stack.pop();
        map = (Map) stack.peek();
        map.put("version", "stable");
        // The versionNumber is copied verbatim as a string, so values that are not dotted numbers
        // pass through unchanged.
        map.put("versionNumber", "aroid-0.0.2.0.cscom");
    }
}
