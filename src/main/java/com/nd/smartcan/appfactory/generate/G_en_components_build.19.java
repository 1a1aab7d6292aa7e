/*
 * Builds a fixed tree of nested maps and lists that describes the activity component: its name and
 * namespace, four event entries that each route to a handler, a block of string properties, and
 * two version labels. func_91 uses a Stack as a cursor. Each new container is created inside the
 * current top, pushed so that later puts land in it, then popped to return to its parent. Pushes
 * and pops must balance so that only root is left when the version keys are written. LinkedHashMap
 * keeps the keys in insertion order.
 */
package com.nd.smartcan.appfactory.generate;
import com.nd.smartcan.appfactory.businessInterface.IJsonListCreator;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Stack;

public class G_en_components_build implements IJsonListCreator {


	// Fills the activity component's event listeners, properties and version into the given map.
	private void func_91(Map<String, Object> root)
	{
	    // The stack holds the path from root down to the container being filled, so peek() is
	    // always the current target.
	    Stack<Object> stack = new Stack();
	    stack.push(root);
	    ((Map<String, Object>) stack.peek()).put("component", new LinkedHashMap(2));
	    // The component map stays on top only while its name and namespace are set; the pop that
	    // follows returns to root.
	    stack.push(((Map<String, Object>) stack.peek()).get("component"));
	    Map map = (Map) stack.peek();
	    map.put("name", "activity");
	    map.put("namespace", "com.nd.social");
	    stack.pop();
	    ((Map<String, Object>) stack.peek()).put("event", new LinkedHashMap(4));
	    // The event map stays on the stack until the final pop after the last event, and all four
	    // event lists are added under it.
	    stack.push(((Map<String, Object>) stack.peek()).get("event"));
	    ((Map<String, Object>) stack.peek()).put("active_get_max_data", new ArrayList(1));
	    stack.push(((Map<String, Object>) stack.peek()).get("active_get_max_data"));
	    ((ArrayList) stack.peek()).add(new LinkedHashMap(3));
	    // Each event list was just given exactly one map, so get(0) fetches that entry to fill
	    // with component, handler and sync.
	    stack.push(((ArrayList) stack.peek()).get(0));
	    ((Map<String, Object>) stack.peek()).put("component", new LinkedHashMap(2));
	    stack.push(((Map<String, Object>) stack.peek()).get("component"));
	    Map map1 = (Map) stack.peek();
	    map1.put("name", "activity");
	    map1.put("namespace", "com.nd.social");
	    stack.pop();
	    // After the component map is popped, the list entry map is on top, so handler and sync sit
	    // beside component.
	    Map map2 = (Map) stack.peek();
	    map2.put("handler", "ios://receive_get_max_activityid:param:");
	    map2.put("sync", "1");
	    stack.pop();
	    // Two pops, first the entry map and then the list, leave the event map on top for the next
	    // event.
	    stack.pop();
	    Map map3 = (Map) stack.peek();
	    map3.put("event_appsettting_get_cache_info", new ArrayList(1));
	    stack.push(((Map<String, Object>) stack.peek()).get("event_appsettting_get_cache_info"));
	    ((ArrayList) stack.peek()).add(new LinkedHashMap(3));
	    stack.push(((ArrayList) stack.peek()).get(0));
	    ((Map<String, Object>) stack.peek()).put("component", new LinkedHashMap(2));
	    stack.push(((Map<String, Object>) stack.peek()).get("component"));
	    Map map4 = (Map) stack.peek();
	    map4.put("name", "activity");
	    map4.put("namespace", "com.nd.social");
	    stack.pop();
	    Map map5 = (Map) stack.peek();
	    map5.put("handler", "ios://receive_get_cache_info:param:");
	    map5.put("sync", "1");
	    stack.pop();
	    stack.pop();
	    Map map6 = (Map) stack.peek();
	    map6.put("lbs_update_location_event", new ArrayList(1));
	    stack.push(((Map<String, Object>) stack.peek()).get("lbs_update_location_event"));
	    ((ArrayList) stack.peek()).add(new LinkedHashMap(3));
	    stack.push(((ArrayList) stack.peek()).get(0));
	    ((Map<String, Object>) stack.peek()).put("component", new LinkedHashMap(2));
	    stack.push(((Map<String, Object>) stack.peek()).get("component"));
	    Map map7 = (Map) stack.peek();
	    map7.put("name", "activity");
	    map7.put("namespace", "com.nd.social");
	    stack.pop();
	    Map map8 = (Map) stack.peek();
	    map8.put("handler", "ios://receive_lbs_update_location_event:param:");
	    map8.put("sync", "1");
	    stack.pop();
	    stack.pop();
	    Map map9 = (Map) stack.peek();
	    map9.put("uiv_click_avatar_pre", new ArrayList(1));
	    stack.push(((Map<String, Object>) stack.peek()).get("uiv_click_avatar_pre"));
	    ((ArrayList) stack.peek()).add(new LinkedHashMap(3));
	    stack.push(((ArrayList) stack.peek()).get(0));
	    ((Map<String, Object>) stack.peek()).put("component", new LinkedHashMap(2));
	    stack.push(((Map<String, Object>) stack.peek()).get("component"));
	    Map map10 = (Map) stack.peek();
	    map10.put("name", "activity");
	    map10.put("namespace", "com.nd.social");
	    stack.pop();
	    Map map11 = (Map) stack.peek();
	    map11.put("handler", "ios://receiveUIVClick:param:");
	    map11.put("sync", "1");
	    stack.pop();
	    stack.pop();
	    // This third pop removes the event map, so properties is put into root beside event rather
	    // than inside it.
	    stack.pop();
	    ((Map<String, Object>) stack.peek()).put("properties", new LinkedHashMap(12));
	    // Every property value is stored as a String, including the flags "true"/"false" and the
	    // numeric-looking areaCode; the capacity of 12 matches the twelve keys set below.
	    stack.push(((Map<String, Object>) stack.peek()).get("properties"));
	    Map map12 = (Map) stack.peek();
	    map12.put("activityLBSTips", "\u8bf7\u52a1\u5fc5\u540c\u65f6\u6253\u5305LBS\u7ec4\u4ef6\uff0c\u5426\u5219\u65e0\u6cd5\u4f7f\u7528\uff0c\u65e0\u6cd5\u901a\u8fc7appstore\u5ba1\u6838");
    map12.put("areaCode", "100000");
    map12.put("com.amap.api.v2.apikey", "");
    map12.put("first_build_year", "");
    map12.put("go_to_map_when_locate_failed", "true");
    map12.put("lazy_init_android", "true");
    map12.put("lazy_init_ios", "true");
    map12.put("onClickActAvatar", "");
    map12.put("showAreaConfig", "true");
    map12.put("showCreateActivity", "false");
    map12.put("showDeleteActivity", "false");
    map12.put("show_share_button", "false");
	    // Only root remains after this pop, so version and versionNumber become top-level keys.
	    stack.pop();
	    ((Map<String, Object>) stack.peek()).put("version", "stable");
	    ((Map<String, Object>) stack.peek()).put("versionNumber", "0.9.24");
	}
}
