/*
 * Builds a fixed, nested configuration tree of maps and lists for the flower component inside a
 * map the caller supplies. The single method walks that tree with an untyped Stack. Each new
 * LinkedHashMap or ArrayList is stored under its parent, pushed so the following writes go into
 * it, and popped once it is filled, so the top of the stack is always the container being written.
 * Under the root it writes the component's identity, an event table that maps event names to lists
 * of handler entries, a properties map, a providers list and version fields. Nothing depends on
 * earlier state, so each call replaces the same root keys with fresh containers.
 */
package com.nd.smartcan.appfactory.generate;
import com.nd.smartcan.appfactory.businessInterface.IJsonListCreator;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Stack;

/**
 * The class has no fields, so the tree func_8 builds depends only on its argument and instances
 * share nothing.
 */
public class G_en_components_build implements IJsonListCreator
{
    // Fills the flower component's configuration into the given map.
    private void func_8(Map<String, Object> root)
    {
        // The raw Stack holds both Map and ArrayList objects, and every peek is cast to whatever
        // type was last pushed. If a push and a pop fall out of step, the result is a
        // ClassCastException at runtime, not a compile error.
        Stack stack = new Stack();
        // The root sits at the bottom and must still be there at the end so the version fields
        // land on it. A null root is accepted by push, but the cast-and-put on the next statement
        // then throws NullPointerException.
        stack.push(root);
        ((Map) stack.peek()).put("component", new LinkedHashMap(2));
        // get returns the very map just stored, so writes through the stack top fill the tree in
        // place.
        stack.push(((Map) stack.peek()).get("component"));
        ((Map) stack.peek()).put("name", "flower");
        ((Map) stack.peek()).put("namespace", "com.nd.social");
        // Popping back to the root makes "event" a sibling of "component" rather than a key inside
        // it.
        stack.pop();
        ((Map) stack.peek()).put("event", new LinkedHashMap(17));
        stack.push(((Map) stack.peek()).get("event"));
        ((Map) stack.peek()).put("com.nd.social.flower_event_sendflower_task_complete", new ArrayList(2));
        stack.push(((Map) stack.peek()).get("com.nd.social.flower_event_sendflower_task_complete"));
        ((ArrayList) stack.peek()).add(new LinkedHashMap(3));
        // The list is new, so the first add lands at index 0 and the second at index 1. The
        // literal get indices rely on that order.
        stack.push(((ArrayList) stack.peek()).get(0));
        ((Map) stack.peek()).put("component", new LinkedHashMap(2));
        stack.push(((Map) stack.peek()).get("component"));
        ((Map) stack.peek()).put("name", "flower");
        ((Map) stack.peek()).put("namespace", "com.nd.social");
        stack.pop();
        ((Map) stack.peek()).put("handler", "ios://receive_send_flower_task_complete");
        ((Map) stack.peek()).put("sync", "1");
        // Depth trace: root is 1, the event map 2, the list 3, the entry 4 and the component 5.
        // The earlier pop returned to the entry, and this one returns to the list so the next add
        // appends a sibling entry.
        stack.pop();
        ((ArrayList) stack.peek()).add(new LinkedHashMap(3));
        stack.push(((ArrayList) stack.peek()).get(1));
        ((Map) stack.peek()).put("component", new LinkedHashMap(2));
        stack.push(((Map) stack.peek()).get("component"));
        ((Map) stack.peek()).put("name", "flower");
        ((Map) stack.peek()).put("namespace", "com.nd.social");
        stack.pop();
        ((Map) stack.peek()).put("handler", "not-ios://flowerHandler");
        ((Map) stack.peek()).put("sync", "1");
        stack.pop();
        // Two pops, from entry to list and then to the event map, so the next put adds a new event
        // key. Skipping one would leave the list on top, and the Map cast would throw.
        stack.pop();
        ((Map) stack.peek()).put("com.nd.social.pack.send_flower", new ArrayList(2));
        stack.push(((Map) stack.peek()).get("com.nd.social.pack.send_flower"));
        ((ArrayList) stack.peek()).add(new LinkedHashMap(3));
        stack.push(((ArrayList) stack.peek()).get(0));
        ((Map) stack.peek()).put("component", new LinkedHashMap(2));
        stack.push(((Map) stack.peek()).get("component"));
        ((Map) stack.peek()).put("name", "flower");
        ((Map) stack.peek()).put("namespace", "com.nd.social");
        stack.pop();
        ((Map) stack.peek()).put("handler", "ios://receive_send_flower");
        ((Map) stack.peek()).put("sync", "1");
        stack.pop();
        ((ArrayList) stack.peek()).add(new LinkedHashMap(3));
        stack.push(((ArrayList) stack.peek()).get(1));
        ((Map) stack.peek()).put("component", new LinkedHashMap(2));
        stack.push(((Map) stack.peek()).get("component"));
        ((Map) stack.peek()).put("name", "flower");
        ((Map) stack.peek()).put("namespace", "com.nd.social");
        stack.pop();
        ((Map) stack.peek()).put("handler", "not-ios://flowerHandler");
        ((Map) stack.peek()).put("sync", "1");
        stack.pop();
        stack.pop();
        ((Map) stack.peek()).put("event_ims_chat_start_play_audio", new ArrayList(1));
        stack.push(((Map) stack.peek()).get("event_ims_chat_start_play_audio"));
        ((ArrayList) stack.peek()).add(new LinkedHashMap(3));
        stack.push(((ArrayList) stack.peek()).get(0));
        ((Map) stack.peek()).put("component", new LinkedHashMap(2));
        stack.push(((Map) stack.peek()).get("component"));
        ((Map) stack.peek()).put("name", "flower");
        ((Map) stack.peek()).put("namespace", "com.nd.social");
        stack.pop();
        ((Map) stack.peek()).put("handler", "ios://receive_chat_stop_play_audio");
        ((Map) stack.peek()).put("sync", "1");
        stack.pop();
        stack.pop();
        ((Map) stack.peek()).put("event_personhome_get_button_view", new ArrayList(1));
        stack.push(((Map) stack.peek()).get("event_personhome_get_button_view"));
        ((ArrayList) stack.peek()).add(new LinkedHashMap(3));
        stack.push(((ArrayList) stack.peek()).get(0));
        ((Map) stack.peek()).put("component", new LinkedHashMap(2));
        stack.push(((Map) stack.peek()).get("component"));
        ((Map) stack.peek()).put("name", "flower");
        ((Map) stack.peek()).put("namespace", "com.nd.social");
        stack.pop();
        ((Map) stack.peek()).put("handler", "ios://receive_personhome_getFlowerButtonView");
        ((Map) stack.peek()).put("sync", "1");
        stack.pop();
        stack.pop();
        ((Map) stack.peek()).put("event_personhome_pullrefresh", new ArrayList(1));
        stack.push(((Map) stack.peek()).get("event_personhome_pullrefresh"));
        ((ArrayList) stack.peek()).add(new LinkedHashMap(3));
        stack.push(((ArrayList) stack.peek()).get(0));
        ((Map) stack.peek()).put("component", new LinkedHashMap(2));
        stack.push(((Map) stack.peek()).get("component"));
        ((Map) stack.peek()).put("name", "flower");
        ((Map) stack.peek()).put("namespace", "com.nd.social");
        stack.pop();
        ((Map) stack.peek()).put("handler", "ios://receive_personhome_refreshFlowerButtonTitle");
        ((Map) stack.peek()).put("sync", "1");
        stack.pop();
        stack.pop();
        ((Map) stack.peek()).put("event_send_flower_success", new ArrayList(1));
        stack.push(((Map) stack.peek()).get("event_send_flower_success"));
        ((ArrayList) stack.peek()).add(new LinkedHashMap(3));
        stack.push(((ArrayList) stack.peek()).get(0));
        ((Map) stack.peek()).put("component", new LinkedHashMap(2));
        stack.push(((Map) stack.peek()).get("component"));
        ((Map) stack.peek()).put("name", "flower");
        ((Map) stack.peek()).put("namespace", "com.nd.social");
        stack.pop();
        ((Map) stack.peek()).put("handler", "ios://receive_send_flower_success");
        ((Map) stack.peek()).put("sync", "1");
        stack.pop();
        stack.pop();
        ((Map) stack.peek()).put("event_sendflower_chat_askmessage_view", new ArrayList(1));
        stack.push(((Map) stack.peek()).get("event_sendflower_chat_askmessage_view"));
        ((ArrayList) stack.peek()).add(new LinkedHashMap(3));
        stack.push(((ArrayList) stack.peek()).get(0));
        ((Map) stack.peek()).put("component", new LinkedHashMap(2));
        stack.push(((Map) stack.peek()).get("component"));
        ((Map) stack.peek()).put("name", "flower");
        ((Map) stack.peek()).put("namespace", "com.nd.social");
        stack.pop();
        ((Map) stack.peek()).put("handler", "ios://receive_chat_askmessage_view");
        ((Map) stack.peek()).put("sync", "1");
        stack.pop();
        stack.pop();
        ((Map) stack.peek()).put("event_sendflower_chat_flower_view_change_skin", new ArrayList(1));
        stack.push(((Map) stack.peek()).get("event_sendflower_chat_flower_view_change_skin"));
        ((ArrayList) stack.peek()).add(new LinkedHashMap(3));
        stack.push(((ArrayList) stack.peek()).get(0));
        ((Map) stack.peek()).put("component", new LinkedHashMap(2));
        stack.push(((Map) stack.peek()).get("component"));
        ((Map) stack.peek()).put("name", "flower");
        ((Map) stack.peek()).put("namespace", "com.nd.social");
        stack.pop();
        ((Map) stack.peek()).put("handler", "ios://receive_chat_message_view_change_skin");
        ((Map) stack.peek()).put("sync", "1");
        stack.pop();
        stack.pop();
        ((Map) stack.peek()).put("event_sendflower_sended_status", new ArrayList(1));
        stack.push(((Map) stack.peek()).get("event_sendflower_sended_status"));
        ((ArrayList) stack.peek()).add(new LinkedHashMap(3));
        stack.push(((ArrayList) stack.peek()).get(0));
        ((Map) stack.peek()).put("component", new LinkedHashMap(2));
        stack.push(((Map) stack.peek()).get("component"));
        ((Map) stack.peek()).put("name", "flower");
        ((Map) stack.peek()).put("namespace", "com.nd.social");
        stack.pop();
        ((Map) stack.peek()).put("handler", "ios://receive_sended_flower_status");
        ((Map) stack.peek()).put("sync", "1");
        stack.pop();
        stack.pop();
        ((Map) stack.peek()).put("f_get_flower_circle_view", new ArrayList(1));
        stack.push(((Map) stack.peek()).get("f_get_flower_circle_view"));
        ((ArrayList) stack.peek()).add(new LinkedHashMap(3));
        stack.push(((ArrayList) stack.peek()).get(0));
        ((Map) stack.peek()).put("component", new LinkedHashMap(2));
        stack.push(((Map) stack.peek()).get("component"));
        ((Map) stack.peek()).put("name", "flower");
        ((Map) stack.peek()).put("namespace", "com.nd.social");
        stack.pop();
        ((Map) stack.peek()).put("handler", "not-ios://flowerHandler");
        ((Map) stack.peek()).put("sync", "1");
        stack.pop();
        stack.pop();
        ((Map) stack.peek()).put("f_get_flower_receive_amout", new ArrayList(1));
        stack.push(((Map) stack.peek()).get("f_get_flower_receive_amout"));
        ((ArrayList) stack.peek()).add(new LinkedHashMap(3));
        stack.push(((ArrayList) stack.peek()).get(0));
        ((Map) stack.peek()).put("component", new LinkedHashMap(2));
        stack.push(((Map) stack.peek()).get("component"));
        ((Map) stack.peek()).put("name", "flower");
        ((Map) stack.peek()).put("namespace", "com.nd.social");
        stack.pop();
        ((Map) stack.peek()).put("handler", "not-ios://flowerHandler");
        ((Map) stack.peek()).put("sync", "1");
        stack.pop();
        stack.pop();
        ((Map) stack.peek()).put("f_get_send_flower_status", new ArrayList(1));
        stack.push(((Map) stack.peek()).get("f_get_send_flower_status"));
        ((ArrayList) stack.peek()).add(new LinkedHashMap(3));
        stack.push(((ArrayList) stack.peek()).get(0));
        ((Map) stack.peek()).put("component", new LinkedHashMap(2));
        stack.push(((Map) stack.peek()).get("component"));
        ((Map) stack.peek()).put("name", "flower");
        ((Map) stack.peek()).put("namespace", "com.nd.social");
        stack.pop();
        ((Map) stack.peek()).put("handler", "not-ios://flowerHandler");
        ((Map) stack.peek()).put("sync", "1");
        stack.pop();
        stack.pop();
        ((Map) stack.peek()).put("f_refresh_flower_receive_count", new ArrayList(1));
        stack.push(((Map) stack.peek()).get("f_refresh_flower_receive_count"));
        ((ArrayList) stack.peek()).add(new LinkedHashMap(3));
        stack.push(((ArrayList) stack.peek()).get(0));
        ((Map) stack.peek()).put("component", new LinkedHashMap(2));
        stack.push(((Map) stack.peek()).get("component"));
        ((Map) stack.peek()).put("name", "flower");
        ((Map) stack.peek()).put("namespace", "com.nd.social");
        stack.pop();
        ((Map) stack.peek()).put("handler", "not-ios://flowerHandler");
        ((Map) stack.peek()).put("sync", "1");
        stack.pop();
        stack.pop();
        ((Map) stack.peek()).put("getFlowerThankMsgData", new ArrayList(1));
        stack.push(((Map) stack.peek()).get("getFlowerThankMsgData"));
        ((ArrayList) stack.peek()).add(new LinkedHashMap(3));
        stack.push(((ArrayList) stack.peek()).get(0));
        ((Map) stack.peek()).put("component", new LinkedHashMap(3));
        stack.push(((Map) stack.peek()).get("component"));
        ((Map) stack.peek()).put("desc", "进入聊天界面");
        ((Map) stack.peek()).put("name", "im");
        ((Map) stack.peek()).put("namespace", "com.nd.social");
        stack.pop();
        ((Map) stack.peek()).put("handler", "goChatPage");
        ((Map) stack.peek()).put("sync", Integer.valueOf(1));
        stack.pop();
        stack.pop();
        ((Map) stack.peek()).put("im_on_agent_messages_clear", new ArrayList(2));
        stack.push(((Map) stack.peek()).get("im_on_agent_messages_clear"));
        ((ArrayList) stack.peek()).add(new LinkedHashMap(3));
        stack.push(((ArrayList) stack.peek()).get(0));
        ((Map) stack.peek()).put("component", new LinkedHashMap(2));
        stack.push(((Map) stack.peek()).get("component"));
        ((Map) stack.peek()).put("name", "flower");
        ((Map) stack.peek()).put("namespace", "com.nd.social");
        stack.pop();
        ((Map) stack.peek()).put("handler", "ios://receive_im_on_agent_messages_clear");
        ((Map) stack.peek()).put("sync", "1");
        stack.pop();
        ((ArrayList) stack.peek()).add(new LinkedHashMap(3));
        stack.push(((ArrayList) stack.peek()).get(1));
        ((Map) stack.peek()).put("component", new LinkedHashMap(2));
        stack.push(((Map) stack.peek()).get("component"));
        ((Map) stack.peek()).put("name", "flower");
        ((Map) stack.peek()).put("namespace", "com.nd.social");
        stack.pop();
        ((Map) stack.peek()).put("handler", "not-ios://flowerHandler");
        ((Map) stack.peek()).put("sync", "1");
        stack.pop();
        stack.pop();
        ((Map) stack.peek()).put("sendFlower_onClickAvatar", new ArrayList(1));
        stack.push(((Map) stack.peek()).get("sendFlower_onClickAvatar"));
        ((ArrayList) stack.peek()).add(new LinkedHashMap(3));
        stack.push(((ArrayList) stack.peek()).get(0));
        ((Map) stack.peek()).put("component", new LinkedHashMap(3));
        stack.push(((Map) stack.peek()).get("component"));
        ((Map) stack.peek()).put("desc", "打开他人主页");
        ((Map) stack.peek()).put("name", "pblcomponent");
        ((Map) stack.peek()).put("namespace", "com.nd.pbl");
        stack.pop();
        ((Map) stack.peek()).put("handler", "cmp://com.nd.pbl.pblcomponent/others");
        ((Map) stack.peek()).put("sync", Integer.valueOf(1));
        stack.pop();
        stack.pop();
        ((Map) stack.peek()).put("sendFlower_onGetAward", new ArrayList(1));
        stack.push(((Map) stack.peek()).get("sendFlower_onGetAward"));
        ((ArrayList) stack.peek()).add(new LinkedHashMap(4));
        stack.push(((ArrayList) stack.peek()).get(0));
        ((Map) stack.peek()).put("component", new LinkedHashMap(3));
        stack.push(((Map) stack.peek()).get("component"));
        ((Map) stack.peek()).put("desc", "打开奖励列表");
        ((Map) stack.peek()).put("name", "pblcomponent");
        ((Map) stack.peek()).put("namespace", "com.nd.pbl");
        stack.pop();
        ((Map) stack.peek()).put("handler", "cmp://com.nd.pbl.pblcomponent/reward");
        ((Map) stack.peek()).put("sync", Integer.valueOf(1));
        ((Map) stack.peek()).put("type", "handler");
        // Three pops, for the entry, the list and the event map, leave the root on top so
        // "properties" becomes its direct child.
        stack.pop();
        stack.pop();
        stack.pop();
        ((Map) stack.peek()).put("properties", new LinkedHashMap(5));
        stack.push(((Map) stack.peek()).get("properties"));
        ((Map) stack.peek()).put("custoMsgTitle", "使用自定义留言");
        ((Map) stack.peek()).put("lazy_init_android", "true");
        ((Map) stack.peek()).put("lazy_init_ios", "true");
        ((Map) stack.peek()).put("sendflowercenter", "");
        ((Map) stack.peek()).put("vipLevelRebateFlower", "5");
        stack.pop();
        ((Map) stack.peek()).put("providers", new ArrayList(1));
        stack.push(((Map) stack.peek()).get("providers"));
        ((ArrayList) stack.peek()).add(new LinkedHashMap(2));
        stack.push(((ArrayList) stack.peek()).get(0));
        ((Map) stack.peek()).put("filter", new ArrayList(1));
        stack.push(((Map) stack.peek()).get("filter"));
        ((ArrayList) stack.peek()).add("com.nd.social.im.GetAgentChatFunction");
        stack.pop();
        ((Map) stack.peek()).put("name", "com.nd.social.im.GetAgentChatFunction.OneKeyFlower");
        // Popping the provider map and then the providers list leaves only the root on the stack.
        stack.pop();
        stack.pop();
        ((Map) stack.peek()).put("version", "stable");
        ((Map) stack.peek()).put("versionNumber", "android-15.8.1");
    }
}
