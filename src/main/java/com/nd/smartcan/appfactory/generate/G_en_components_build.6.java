/*
 * Fills a map supplied by the caller with fixed nested configuration trees. Each tree describes
 * one component: a name and namespace, an event table that maps event keys to lists of handler
 * entries, a properties map, and version fields. Each of func_9, func_10 and func_11 writes into
 * its own root argument and shares no state with the others, so they can be called in any order.
 * Inside each method, an explicit stack tracks the current nesting level: a new map or list is
 * pushed, linked into its parent through peek, filled, then popped to return to the parent.
 * LinkedHashMap is used throughout, so iteration order, and any serialized key order, follows the
 * order of the put calls.
 */
package com.nd.smartcan.appfactory.generate;
import com.nd.smartcan.appfactory.businessInterface.IJsonListCreator;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Stack;

/**
 * Declares no fields, so all output goes into the maps passed to its methods and one instance can
 * serve any number of calls.
 */
public class G_en_components_build implements IJsonListCreator{
	
    /**
     * Writes the first component tree into root. Map.put overwrites, so any existing component,
     * event, properties, version or versionNumber key in root is replaced. A null root fails with
     * NullPointerException at the first put, because peek returns the pushed null and the cast
     * lets it through.
     */
    private void func_9(Map<String,Object> root){
        // Use an explicit stack to build the JSON structure iteratively
        Stack<Object> stack = new Stack<>();
        // Root stays at the bottom of the stack for the whole method. Every later push is matched
        // by a pop, so each top-level section ends with root back on top.
        stack.push(root);

        // 处理根对象
        Map<String, Object> current = (Map<String, Object>) stack.peek();
        // The child is pushed before it is linked, so the next line can fetch it with peek while
        // current still refers to the parent.
        stack.push(new LinkedHashMap<String,Object>(2));
        // The parent stores the same object that sits on the stack, so the entries written on the
        // following lines appear inside root.
        current.put("component", stack.peek());

        // 处理第一个组件对象
        current = (Map<String, Object>) stack.peek();
        // current now refers to the component map; name and namespace are its only two entries,
        // which matches the capacity hint of 2.
        current.put("name", "netdisk");
        current.put("namespace", "com.nd.social");
        // Popping brings root back on top, so the event map is attached at the same level as
        // component rather than inside it.
        stack.pop();
        
        // 处理根对象
        current = (Map<String, Object>) stack.peek();
        stack.push(new LinkedHashMap<String,Object>(2));
        // The event map holds one key per event. Each value is a list, so an event can carry more
        // than one handler entry.
        current.put("event", stack.peek());

        // 事件对象
        current = (Map<String, Object>) stack.peek();
        // The stack depth is now three: root, event map, and this list.
        stack.push(new ArrayList<Object>(1));
        current.put("event_appsettting_get_cache_info", stack.peek());

        // 处理数组元素
        ArrayList<Object> array = (ArrayList<Object>) stack.peek();
        // Each handler entry is a map with three keys, component, handler and sync, in that
        // insertion order. It is pushed first and then added to the list, so the list and the
        // stack hold the same object.
        stack.push(new LinkedHashMap<String,Object>(3));
        array.add(stack.peek());

        // current moves down to the handler entry. The component map pushed next brings the depth
        // to five (root, event map, list, entry, component), the deepest level these builders
        // reach.
        current = (Map<String, Object>) stack.peek();
        stack.push(new LinkedHashMap<String,Object>(2));
        current.put("component", stack.peek());

        // 处理第二个组件对象
        current = (Map<String, Object>) stack.peek();
        current.put("name", "netdisk");
        current.put("namespace", "com.nd.social");
        // Popping the component map makes the handler entry current again, so handler and sync
        // land beside component and not inside it.
        stack.pop();

        // 处理处理器
        current = (Map<String, Object>) stack.peek();
        current.put("handler", "ios://receive_event_appsettting_get_cache_info");
        // sync is stored as the String "1", not as a number.
        current.put("sync", "1");
        // After this pop the list is on top. A second pop is still needed before the next event
        // key can go into the event map.
        stack.pop();

        // 数组结束
        array = (ArrayList<Object>) stack.peek();
        // Closes the list and leaves the event map on top, ready for the next event key.
        stack.pop();

        // 下一个事件
        current = (Map<String, Object>) stack.peek();
        stack.push(new ArrayList<Object>(1));
        // Repeats the same five-level cycle as the first event: list, handler entry and component
        // map, popped in reverse order.
        current.put("event_save_to_netdisk", stack.peek());

        // 处理另一个数组元素
        array = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<String,Object>(3));
        array.add(stack.peek());

        current = (Map<String, Object>) stack.peek();
        stack.push(new LinkedHashMap<String,Object>(2));
        current.put("component", stack.peek());

        // 处理第三个组件对象
        current = (Map<String, Object>) stack.peek();
        current.put("name", "netdisk");
        current.put("namespace", "com.nd.social");
        stack.pop();

        // 处理另一个处理器
        current = (Map<String, Object>) stack.peek();
        current.put("handler", "not-ios://saveFileToNetdisk");
        current.put("sync", "1");
        stack.pop();

        // 另一个数组结束
        array = (ArrayList<Object>) stack.peek();
        stack.pop();

        // 处理事件对象
        current = (Map<String, Object>) stack.peek();
        // Closes the event map. Without this pop, the properties put below would land inside the
        // event map instead of root.
        stack.pop();

        // 处理根对象
        current = (Map<String, Object>) stack.peek();
        stack.push(new LinkedHashMap<>(3));
        // The properties map is sized for the three flags written next.
        current.put("properties", stack.peek());

        // 处理属性对象
        current = (Map<String, Object>) stack.peek();
        // Property values are Strings such as "true", not Boolean values.
        current.put("lazy_init_android", "true");
        current.put("lazy_init_ios", "true");
        current.put("webp_enable", "true");
        stack.pop();

        // 处理版本信息
        current = (Map<String, Object>) stack.peek();
        // The version fields go straight into root after the last pop, so they follow component,
        // event and properties in iteration order. The stack is left holding only root and is then
        // discarded.
        current.put("version", "stable");
        current.put("versionNumber", "i-0.4.36");
    }
    /**
     * Builds a smaller tree in the same shape as func_9 but with no event handlers. The same
     * overwrite and null behaviour applies to root.
     */
    private void func_10(Map<String,Object> root){
        // Use an explicit stack to build the JSON structure iteratively
        Stack<Object> stack = new Stack<>();
        stack.push(root);

        // 处理根对象
        Map<String, Object> current = (Map<String, Object>) stack.peek();
        stack.push(new LinkedHashMap<String,Object>(2));
        current.put("component", stack.peek());

        // 处理第一个组件对象
        current = (Map<String, Object>) stack.peek();
        current.put("name", "common_skin_component");
        current.put("namespace", "com.nd.sdp");
        stack.pop();

        // 处理事件对象
        current = (Map<String, Object>) stack.peek();
        // The event map has capacity 0 and is never filled, so root still gets an event key,
        // mapped to an empty map, instead of having no key at all.
        stack.push(new LinkedHashMap<String,Object>(0));
        current.put("event", stack.peek());

        // 处理空的事件对象
        current = (Map<String, Object>) stack.peek();
        // The pop comes straight after the push, which brings root back and leaves event present
        // but empty.
        stack.pop();

        // 处理属性对象
        current = (Map<String, Object>) stack.peek();
        stack.push(new LinkedHashMap<String,Object>(1));
        current.put("properties", stack.peek());

        // 处理属性对象内容
        current = (Map<String, Object>) stack.peek();
        // Only one property is set, and its value is the String "false".
        current.put("lazy_init_android", "false");
        stack.pop();

        // 处理版本信息
        current = (Map<String, Object>) stack.peek();
        // As in func_9, version and versionNumber are written into root after the properties map
        // is closed.
        current.put("version", "stable");
        current.put("versionNumber", "0.2.8.5release");
    }
    /**
     * Builds the largest tree: seventeen events, then thirteen properties. Fifteen events have one
     * handler entry each and two have a pair. Each event repeats the push, link, fill and pop
     * cycle of func_9, so the event map is back on top after every event block.
     */
    private void func_11(Map<String,Object> root){
        // Use an explicit stack to build the JSON structure iteratively
        Stack<Object> stack = new Stack<>();
        stack.push(root);

        // 处理根对象
        Map<String, Object> current = (Map<String, Object>) stack.peek();
        stack.push(new LinkedHashMap<String,Object>(2));
        current.put("component", stack.peek());

        // 处理第一个组件对象
        current = (Map<String, Object>) stack.peek();
        current.put("name", "forum");
        current.put("namespace", "com.nd.social");
        stack.pop();

        // 处理根对象
        current = (Map<String, Object>) stack.peek();
        // The capacity of 17 equals the number of event keys put below, from
        // event_app_language_changed to uc_on_change_avatar_success.
        stack.push(new LinkedHashMap<String,Object>(17));
        current.put("event", stack.peek());

        // 事件对象
        current = (Map<String, Object>) stack.peek();
        stack.push(new ArrayList<Object>(1));
        // The first event uses the same five-level nesting as func_9. The depth returns to two
        // (root, event map) once its list is popped.
        current.put("event_app_language_changed", stack.peek());

        // 处理数组元素
        ArrayList<Object> array = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<String,Object>(3));
        array.add(stack.peek());

        current = (Map<String, Object>) stack.peek();
        stack.push(new LinkedHashMap<String,Object>(2));
        current.put("component", stack.peek());

        // 处理组件对象
        current = (Map<String, Object>) stack.peek();
        current.put("name", "forum");
        current.put("namespace", "com.nd.social");
        stack.pop();

        // 处理处理器
        current = (Map<String, Object>) stack.peek();
        // This handler string is reused by most events below. Each event still gets its own list,
        // entry and component map, so no containers are shared between events.
        current.put("handler", "not-ios://forumHandler");
        current.put("sync", "1");
        stack.pop();

        // 数组结束
        array = (ArrayList<Object>) stack.peek();
        stack.pop();

        // 下一个事件
        current = (Map<String, Object>) stack.peek();
        stack.push(new ArrayList<Object>(1));
        // This key and event_appsettting_get_cache_info further down differ by one letter, so both
        // are stored as separate entries with different handlers. If the spellings were made
        // equal, the later put would replace the earlier list.
        current.put("event_appsetting_get_cache_info", stack.peek());

        // 处理数组元素
        array = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<String,Object>(3));
        array.add(stack.peek());

        current = (Map<String, Object>) stack.peek();
        stack.push(new LinkedHashMap<String,Object>(2));
        current.put("component", stack.peek());

        // 处理组件对象
        current = (Map<String, Object>) stack.peek();
        current.put("name", "forum");
        current.put("namespace", "com.nd.social");
        stack.pop();

        // 处理处理器
        current = (Map<String, Object>) stack.peek();
        current.put("handler", "not-ios://forumHandler");
        current.put("sync", "1");
        stack.pop();

        // 数组结束
        array = (ArrayList<Object>) stack.peek();
        stack.pop();

        // 下一个事件
        current = (Map<String, Object>) stack.peek();
        stack.push(new ArrayList<Object>(1));
        // This is the same spelling as the key used in func_9.
        current.put("event_appsettting_get_cache_info", stack.peek());

        // 处理数组元素
        array = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<String,Object>(3));
        array.add(stack.peek());

        current = (Map<String, Object>) stack.peek();
        stack.push(new LinkedHashMap<String,Object>(2));
        current.put("component", stack.peek());

        // 处理组件对象
        current = (Map<String, Object>) stack.peek();
        current.put("name", "forum");
        current.put("namespace", "com.nd.social");
        stack.pop();

        // 处理处理器
        current = (Map<String, Object>) stack.peek();
        current.put("handler", "ios://receiveEventHandler_getCacheInfo");
        current.put("sync", "1");
        stack.pop();

        // 数组结束
        array = (ArrayList<Object>) stack.peek();
        stack.pop();

        // 下一个事件
        current = (Map<String, Object>) stack.peek();
        stack.push(new ArrayList<Object>(2));
        current.put("event_forum_special_sectionhome", stack.peek());

        // 处理数组元素
        array = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<String,Object>(3));
        array.add(stack.peek());

        current = (Map<String, Object>) stack.peek();
        stack.push(new LinkedHashMap<String,Object>(2));
        current.put("component", stack.peek());

        // 处理组件对象
        current = (Map<String, Object>) stack.peek();
        current.put("name", "forum");
        current.put("namespace", "com.nd.social");
        stack.pop();

        // 处理处理器
        current = (Map<String, Object>) stack.peek();
        current.put("handler", "ios://receiveEventHandler_specialSectionHome");
        current.put("sync", "1");
        // Only the handler entry is popped here, not the list, because the second entry must be
        // added to the same list.
        stack.pop();

        // 处理数组元素
        array = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<String,Object>(3));
        // The list is back on top, so this new entry becomes index 1, after the entry added
        // earlier in this event.
        array.add(stack.peek());

        current = (Map<String, Object>) stack.peek();
        stack.push(new LinkedHashMap<String,Object>(2));
        current.put("component", stack.peek());

        // 处理组件对象
        current = (Map<String, Object>) stack.peek();
        current.put("name", "forum");
        current.put("namespace", "com.nd.social");
        stack.pop();

        // 处理处理器
        current = (Map<String, Object>) stack.peek();
        current.put("handler", "not-ios://forumHandler");
        current.put("sync", "1");
        stack.pop();

        // 数组结束
        array = (ArrayList<Object>) stack.peek();
        // With both entries added, this pop closes the list and leaves depth two: root and event
        // map.
        stack.pop();

        // 下一个事件
        current = (Map<String, Object>) stack.peek();
        stack.push(new ArrayList<Object>(1));
        current.put("event_ims_select_result", stack.peek());

        // 处理数组元素
        array = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<String,Object>(3));
        array.add(stack.peek());

        current = (Map<String, Object>) stack.peek();
        stack.push(new LinkedHashMap<String,Object>(2));
        current.put("component", stack.peek());

        // 处理组件对象
        current = (Map<String, Object>) stack.peek();
        current.put("name", "forum");
        current.put("namespace", "com.nd.social");
        stack.pop();

        // 处理处理器
        current = (Map<String, Object>) stack.peek();
        // The handler key differs from the event key, so lookups by event name do not imply a
        // matching handler name.
        current.put("handler", "ios://receive_ims_select_result_in_microblog");
        current.put("sync", "1");
        stack.pop();

        // 数组结束
        array = (ArrayList<Object>) stack.peek();
        stack.pop();

        // 下一个事件
        current = (Map<String, Object>) stack.peek();
        stack.push(new ArrayList<Object>(1));
        current.put("event_star_refresh_hotlist", stack.peek());

        // 处理数组元素
        array = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<String,Object>(3));
        array.add(stack.peek());

        current = (Map<String, Object>) stack.peek();
        stack.push(new LinkedHashMap<String,Object>(2));
        current.put("component", stack.peek());

        // 处理组件对象
        current = (Map<String, Object>) stack.peek();
        current.put("name", "forum");
        current.put("namespace", "com.nd.social");
        stack.pop();

        // 处理处理器
        current = (Map<String, Object>) stack.peek();
        current.put("handler", "ios://event_star_refresh_hotlist");
        current.put("sync", "1");
        stack.pop();

        // 数组结束
        array = (ArrayList<Object>) stack.peek();
        stack.pop();

        // 下一个事件
        current = (Map<String, Object>) stack.peek();
        stack.push(new ArrayList<Object>(1));
        current.put("f_get_forum_all_post_fragment", stack.peek());

        // 处理数组元素
        array = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<String,Object>(3));
        array.add(stack.peek());

        current = (Map<String, Object>) stack.peek();
        stack.push(new LinkedHashMap<String,Object>(2));
        current.put("component", stack.peek());

        // 处理组件对象
        current = (Map<String, Object>) stack.peek();
        current.put("name", "forum");
        current.put("namespace", "com.nd.social");
        stack.pop();

        // 处理处理器
        current = (Map<String, Object>) stack.peek();
        current.put("handler", "not-ios://forumHandler");
        current.put("sync", "1");
        stack.pop();

        // 数组结束
        array = (ArrayList<Object>) stack.peek();
        stack.pop();

        // 下一个事件
        current = (Map<String, Object>) stack.peek();
        stack.push(new ArrayList<Object>(1));
        current.put("f_get_forum_hot_post_fragment", stack.peek());

        // 处理数组元素
        array = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<String,Object>(3));
        array.add(stack.peek());

        current = (Map<String, Object>) stack.peek();
        stack.push(new LinkedHashMap<String,Object>(2));
        current.put("component", stack.peek());

        // 处理组件对象
        current = (Map<String, Object>) stack.peek();
        current.put("name", "forum");
        current.put("namespace", "com.nd.social");
        stack.pop();

        // 处理处理器
        current = (Map<String, Object>) stack.peek();
        current.put("handler", "not-ios://forumHandler");
        current.put("sync", "1");
        stack.pop();

        // 数组结束
        array = (ArrayList<Object>) stack.peek();
        stack.pop();

        // 下一个事件
        current = (Map<String, Object>) stack.peek();
        stack.push(new ArrayList<Object>(1));
        current.put("f_get_forum_same_city_post_fragment", stack.peek());

        // 处理数组元素
        array = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<String,Object>(3));
        array.add(stack.peek());

        current = (Map<String, Object>) stack.peek();
        stack.push(new LinkedHashMap<String,Object>(2));
        current.put("component", stack.peek());

        // 处理组件对象
        current = (Map<String, Object>) stack.peek();
        current.put("name", "forum");
        current.put("namespace", "com.nd.social");
        stack.pop();

        // 处理处理器
        current = (Map<String, Object>) stack.peek();
        current.put("handler", "not-ios://forumHandler");
        current.put("sync", "1");
        stack.pop();

        // 数组结束
        array = (ArrayList<Object>) stack.peek();
        stack.pop();

        // 下一个事件
        current = (Map<String, Object>) stack.peek();
        stack.push(new ArrayList<Object>(1));
        // Each of these blocks pushes and pops the same number of times, so the stack depth is two
        // again before the next event key.
        current.put("f_get_forum_unread_message_num", stack.peek());

        // 处理数组元素
        array = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<String,Object>(3));
        array.add(stack.peek());

        current = (Map<String, Object>) stack.peek();
        stack.push(new LinkedHashMap<String,Object>(2));
        current.put("component", stack.peek());

        // 处理组件对象
        current = (Map<String, Object>) stack.peek();
        current.put("name", "forum");
        current.put("namespace", "com.nd.social");
        stack.pop();

        // 处理处理器
        current = (Map<String, Object>) stack.peek();
        current.put("handler", "not-ios://forumHandler");
        current.put("sync", "1");
        stack.pop();

        // 数组结束
        array = (ArrayList<Object>) stack.peek();
        stack.pop();

        // 下一个事件
        current = (Map<String, Object>) stack.peek();
        stack.push(new ArrayList<Object>(1));
        current.put("f_pull_down_refresh_all_fragment", stack.peek());

        // 处理数组元素
        array = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<String,Object>(3));
        array.add(stack.peek());

        current = (Map<String, Object>) stack.peek();
        stack.push(new LinkedHashMap<String,Object>(2));
        current.put("component", stack.peek());

        // 处理组件对象
        current = (Map<String, Object>) stack.peek();
        current.put("name", "forum");
        current.put("namespace", "com.nd.social");
        stack.pop();

        // 处理处理器
        current = (Map<String, Object>) stack.peek();
        current.put("handler", "not-ios://forumHandler");
        current.put("sync", "1");
        stack.pop();

        // 数组结束
        array = (ArrayList<Object>) stack.peek();
        stack.pop();

        // 下一个事件
        current = (Map<String, Object>) stack.peek();
        stack.push(new ArrayList<Object>(1));
        current.put("f_pull_down_refresh_hot_post_fragment", stack.peek());

        // 处理数组元素
        array = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<String,Object>(3));
        array.add(stack.peek());

        current = (Map<String, Object>) stack.peek();
        stack.push(new LinkedHashMap<String,Object>(2));
        current.put("component", stack.peek());

        // 处理组件对象
        current = (Map<String, Object>) stack.peek();
        current.put("name", "forum");
        current.put("namespace", "com.nd.social");
        stack.pop();

        // 处理处理器
        current = (Map<String, Object>) stack.peek();
        current.put("handler", "not-ios://forumHandler");
        current.put("sync", "1");
        stack.pop();

        // 数组结束
        array = (ArrayList<Object>) stack.peek();
        stack.pop();

        // 下一个事件
        current = (Map<String, Object>) stack.peek();
        stack.push(new ArrayList<Object>(1));
        current.put("f_pull_down_refresh_same_city_fragment", stack.peek());

        // 处理数组元素
        array = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<String,Object>(3));
        array.add(stack.peek());

        current = (Map<String, Object>) stack.peek();
        stack.push(new LinkedHashMap<String,Object>(2));
        current.put("component", stack.peek());

        // 处理组件对象
        current = (Map<String, Object>) stack.peek();
        current.put("name", "forum");
        current.put("namespace", "com.nd.social");
        stack.pop();

        // 处理处理器
        current = (Map<String, Object>) stack.peek();
        current.put("handler", "not-ios://forumHandler");
        current.put("sync", "1");
        stack.pop();

        // 数组结束
        array = (ArrayList<Object>) stack.peek();
        stack.pop();

        // 下一个事件
        current = (Map<String, Object>) stack.peek();
        stack.push(new ArrayList<Object>(1));
        current.put("f_refresh_forum_same_city_fragment", stack.peek());

        // 处理数组元素
        array = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<String,Object>(3));
        array.add(stack.peek());

        current = (Map<String, Object>) stack.peek();
        stack.push(new LinkedHashMap<String,Object>(2));
        current.put("component", stack.peek());

        // 处理组件对象
        current = (Map<String, Object>) stack.peek();
        current.put("name", "forum");
        current.put("namespace", "com.nd.social");
        stack.pop();

        // 处理处理器
        current = (Map<String, Object>) stack.peek();
        current.put("handler", "not-ios://forumHandler");
        current.put("sync", "1");
        stack.pop();

        // 数组结束
        array = (ArrayList<Object>) stack.peek();
        stack.pop();

        // 下一个事件
        current = (Map<String, Object>) stack.peek();
        stack.push(new ArrayList<Object>(2));
        current.put("forum_get_max_data", stack.peek());

        // 处理数组元素
        array = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<String,Object>(3));
        array.add(stack.peek());

        current = (Map<String, Object>) stack.peek();
        stack.push(new LinkedHashMap<String,Object>(2));
        current.put("component", stack.peek());

        // 处理组件对象
        current = (Map<String, Object>) stack.peek();
        current.put("name", "forum");
        current.put("namespace", "com.nd.social");
        stack.pop();

        // 处理处理器
        current = (Map<String, Object>) stack.peek();
        current.put("handler", "ios://receiveEventHandler_GetMaxHotForumPid");
        current.put("sync", "1");
        // Popping only the entry keeps the list on top for the second entry below.
        stack.pop();

        // 处理数组元素
        array = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<String,Object>(3));
        array.add(stack.peek());

        current = (Map<String, Object>) stack.peek();
        stack.push(new LinkedHashMap<String,Object>(2));
        current.put("component", stack.peek());

        // 处理组件对象
        current = (Map<String, Object>) stack.peek();
        current.put("name", "forum");
        current.put("namespace", "com.nd.social");
        stack.pop();

        // 处理处理器
        current = (Map<String, Object>) stack.peek();
        current.put("handler", "not-ios://forumHandler");
        current.put("sync", "1");
        stack.pop();

        // 数组结束
        array = (ArrayList<Object>) stack.peek();
        // This closes the two-entry list after both entries are in place.
        stack.pop();

        // 下一个事件
        current = (Map<String, Object>) stack.peek();
        stack.push(new ArrayList<Object>(1));
        current.put("onClickAvatar", stack.peek());

        // 处理数组元素
        array = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<String,Object>(3));
        array.add(stack.peek());

        current = (Map<String, Object>) stack.peek();
        // This component map is sized 3 because it carries a desc entry before name and namespace.
        // It is the only component in this builder other than the forum one.
        stack.push(new LinkedHashMap<String,Object>(3));
        current.put("component", stack.peek());

        // 处理组件对象
        current = (Map<String, Object>) stack.peek();
        current.put("desc", "打开他人主页");
        current.put("name", "pblcomponent");
        current.put("namespace", "com.nd.pbl");
        stack.pop();

        // 处理处理器
        current = (Map<String, Object>) stack.peek();
        current.put("handler", "cmp://com.nd.pbl.pblcomponent/others");
        // sync is put as the Integer 1 here, while every other entry uses the String "1", so code
        // reading sync from this tree will meet both value types.
        current.put("sync", 1);
        stack.pop();

        // 数组结束
        array = (ArrayList<Object>) stack.peek();
        stack.pop();

        // 下一个事件
        current = (Map<String, Object>) stack.peek();
        stack.push(new ArrayList<Object>(1));
        current.put("uc_on_change_avatar_success", stack.peek());

        // 处理数组元素
        array = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<String,Object>(3));
        array.add(stack.peek());

        current = (Map<String, Object>) stack.peek();
        stack.push(new LinkedHashMap<String,Object>(2));
        current.put("component", stack.peek());

        // 处理组件对象
        current = (Map<String, Object>) stack.peek();
        current.put("name", "forum");
        current.put("namespace", "com.nd.social");
        stack.pop();

        // 处理处理器
        current = (Map<String, Object>) stack.peek();
        current.put("handler", "ios://receive_forum_avatar_change");
        current.put("sync", "1");
        stack.pop();

        // 数组结束
        array = (ArrayList<Object>) stack.peek();
        stack.pop();

        // 事件对象结束
        current = (Map<String, Object>) stack.peek();
        // Closing the event map brings root back. Without this pop, properties would be nested
        // inside event.
        stack.pop();

        // 处理根对象
        current = (Map<String, Object>) stack.peek();
        // The capacity of 13 equals the number of properties put below.
        stack.push(new LinkedHashMap<String,Object>(13));
        current.put("properties", stack.peek());

        // 处理属性
        current = (Map<String, Object>) stack.peek();
        // All property values are Strings: flags use "true" and the spacing uses "15". Several
        // keys are present with empty values rather than left out.
        current.put("ForumAtListIsIMStyle", "");
        current.put("approvalJoinSection", "");
        current.put("createPostSpacingInterval", "15");
        current.put("forumCreateSection", "true");
        current.put("forumHotTagHidden", "true");
        current.put("forumInfoHide", "");
        current.put("forumSortTagHidden", "");
        current.put("forum_aggregate_search_enable", "true");
        // The ${orgname} and ${id} placeholders are stored literally; nothing in this class
        // substitutes them.
        current.put("forum_social_share_weburl", "http://share.example/?type=share&biz_type=FORUM&orgname=${orgname}&name=forum&id=${id}");
        current.put("lazy_init_android", "true");
        current.put("lazy_init_ios", "true");
        current.put("subscribeButtonHide", "");
        current.put("textJoinSection", "");
        stack.pop();

        // 处理版本信息
        current = (Map<String, Object>) stack.peek();
        // version and versionNumber are written into root last, after the properties map is
        // popped, so they come after properties in iteration order.
        current.put("version", "stable");
        current.put("versionNumber", "andr-15.7.2.ac405bc");
    }

}
