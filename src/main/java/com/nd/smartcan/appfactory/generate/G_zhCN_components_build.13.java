package com.nd.smartcan.appfactory.generate;
import com.nd.smartcan.appfactory.businessInterface.IJsonListCreator;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Stack;

/**
 * Each func_ method writes one component description into the caller's map as nested
 * LinkedHashMaps and ArrayLists. Every leaf value is a String. LinkedHashMap keeps insertion
 * order, so keys come out as component, event, properties, version, versionNumber.
 */
public class G_zhCN_components_build implements IJsonListCreator
{
	/**
	 * Fills the description of component "open-courses", which has an empty event map and three
	 * properties.
	 */
	private void func_41(Map<String, Object> fillingMap)
	{
		// The stack's top is always the container being filled, and the caller's map stays at the
		// bottom. Every push of a child is matched by a pop before the next sibling key goes into
		// the parent.
		Stack<Object> fillingStack = new Stack<Object>();
		Map<String, Object> rootMap;
		// Root object is a map
		fillingStack.push(fillingMap);
		// Add a nested map to root
		rootMap = (Map<String, Object>)(fillingStack.peek());
		// Each capacity argument equals the number of entries put into that container: 2 here for
		// name and namespace.
		fillingStack.push(new LinkedHashMap<String, Object>(2));
		// Map.put replaces any earlier value under "component" in the caller's map. A null
		// fillingMap throws NullPointerException here, before anything is written.
		rootMap.put("component", fillingStack.peek());
		// Add key-value pairs to nested map
		Map<String, Object> nestedMap = (Map<String, Object>)(fillingStack.peek());
		nestedMap.put("name", "open-courses");
		nestedMap.put("namespace", "com.nd.sdp.component");
		// Get back to root
		fillingStack.pop();
		Map<String, Object> rootNestedMap = (Map<String, Object>)(fillingStack.peek());
		// Add nested maps
		fillingStack.push(new LinkedHashMap<String, Object>(0));
		// The event map is stored even when it stays empty, so the "event" key is always present.
		rootNestedMap.put("event", fillingStack.peek());
		Map<String, Object> nestedLevelOneMap = (Map<String, Object>)(fillingStack.peek());
		fillingStack.pop();
		rootNestedMap = (Map<String, Object>)(fillingStack.peek());
		fillingStack.push(new LinkedHashMap<String, Object>(3));
		rootNestedMap.put("properties", fillingStack.peek());
		// Fill properties
		Map<String, Object> propertyMap = (Map<String, Object>) fillingStack.peek();
		// Flags are the strings "false" and "true", not Boolean values.
		propertyMap.put("hasSearchCourse", "false");
		propertyMap.put("lazy_init_android", "false");
		propertyMap.put("lazy_init_ios", "true");
		fillingStack.pop();
		// After the pop, the top of the stack is the caller's map again. Despite its name,
		// rootNestedMap is that root map, so version info lands at top level.
		rootNestedMap =  (Map<String, Object>)(fillingStack.peek());
		// Fill version info
		rootNestedMap.put("version", "stable");
		rootNestedMap.put("versionNumber", "5.9.2.5");
	}
	
	/**
	 * Fills the description of component "ele-compulsory-learning-business": no events and four
	 * properties, including both lazy_init and the per-platform lazy_init flags.
	 */
	private void func_42(Map<String, Object> fillingMap)
	{
		Stack<Object> fillingStack = new Stack<Object>();
		Map<String, Object> rootMap;
		// Root object is a map
		fillingStack.push(fillingMap);
		// Add a nested map to root
		rootMap = (Map<String, Object>)(fillingStack.peek());
		fillingStack.push(new LinkedHashMap<String, Object>(2));
		rootMap.put("component", fillingStack.peek());
		// Add key-value pairs to nested map
		Map<String, Object> nestedMap = (Map<String, Object>)(fillingStack.peek());
		nestedMap.put("name", "ele-compulsory-learning-business");
		nestedMap.put("namespace", "com.nd.sdp.component");
		// Get back to root
		fillingStack.pop();
		Map<String, Object> rootNestedMap = (Map<String, Object>)(fillingStack.peek());
		// Add nested maps
		fillingStack.push(new LinkedHashMap<String, Object>(0));
		rootNestedMap.put("event", fillingStack.peek());
		Map<String, Object> nestedLevelOneMap = (Map<String, Object>)(fillingStack.peek());
		fillingStack.pop();
		rootNestedMap = (Map<String, Object>)(fillingStack.peek());
		fillingStack.push(new LinkedHashMap<String, Object>(4));
		rootNestedMap.put("properties", fillingStack.peek());
		// Fill properties
		Map<String, Object> propertyMap = (Map<String, Object>)(fillingStack.peek());
		propertyMap.put("isUCSync", "false");
		propertyMap.put("lazy_init", "false");
		propertyMap.put("lazy_init_android", "false");
		propertyMap.put("lazy_init_ios", "false");
		fillingStack.pop();
		rootNestedMap =  (Map<String, Object>)(fillingStack.peek());
		// Fill version info
		rootNestedMap.put("version", "stable");
		rootNestedMap.put("versionNumber", "8.3.15.9");
	}
	
	/**
	 * Fills the description of component "elearn-enroll", which has one event key with a single
	 * handler pointing back at the same component.
	 */
	private void func_43(Map<String, Object> fillingMap)
	{
		Stack<Object> fillingStack = new Stack<Object>();
		Map<String, Object> rootMap;
		// Root object is a map
		fillingStack.push(fillingMap);
		// Add a nested map to root
		rootMap = (Map<String, Object>) (fillingStack.peek());
		fillingStack.push(new LinkedHashMap<String, Object>(2));
		rootMap.put("component", fillingStack.peek());
		// Add key-value pairs to nested map
		Map<String, Object> nestedMap = (Map<String, Object>) (fillingStack.peek());
		nestedMap.put("name", "elearn-enroll");
		nestedMap.put("namespace", "com.nd.sdp.component");
		// Get back to root
		fillingStack.pop();
		Map<String, Object> rootNestedMap = (Map<String, Object>) (fillingStack.peek());
		// Add nested maps
		fillingStack.push(new LinkedHashMap<String, Object>(1));
		rootNestedMap.put("event", fillingStack.peek());
		Map<String, Object> nestedLevelOneMap = (Map<String, Object>) (fillingStack.peek());
		// Add nested elements to root map's nested map
		fillingStack.push(new ArrayList<Object>(1));
		nestedLevelOneMap.put("payct_event_pay_result", fillingStack.peek());
		ArrayList<Object> nestedList = (ArrayList<Object>) (fillingStack.peek());
		// A handler entry has three keys: component, handler and sync.
		fillingStack.push(new LinkedHashMap<String, Object>(3));
		nestedList.add(fillingStack.peek());
		Map<String, Object> listMap = (Map<String, Object>) (fillingStack.peek());
		fillingStack.push(new LinkedHashMap<String, Object>(2));
		listMap.put("component", fillingStack.peek());
		Map<String, Object> listNestedMap = (Map<String, Object>) (fillingStack.peek());
		listNestedMap.put("name", "elearn-enroll");
		listNestedMap.put("namespace", "com.nd.sdp.component");
		// The four pops from here unwind in reverse order of the pushes: component map, handler
		// entry, list, event map. Only the caller's map is left on the stack.
		fillingStack.pop();
		Map<String, Object> listMapPointer = (Map<String, Object>) (fillingStack.peek());
		// The handler is stored as a plain string and is not parsed here.
		listMapPointer.put("handler", "ios://payct_event_pay_result");
		listMapPointer.put("sync", "1");
		fillingStack.pop();
		nestedList = (ArrayList<Object>) (fillingStack.peek());
		fillingStack.pop();
		nestedLevelOneMap = (Map<String, Object>) (fillingStack.peek());
		fillingStack.pop();
		rootNestedMap =  (Map<String, Object>) (fillingStack.peek());
		fillingStack.push(new LinkedHashMap<String, Object>(2));
		rootNestedMap.put("properties", fillingStack.peek());
		// Fill properties
		Map<String, Object> propertyMap = (Map<String, Object>)(fillingStack.peek());
		propertyMap.put("lazy_init_android", "false");
		propertyMap.put("lazy_init_ios", "true");
		fillingStack.pop();
		rootNestedMap =  (Map<String, Object>)(fillingStack.peek());
		// Fill version info
		rootNestedMap.put("version", "stable");
		rootNestedMap.put("versionNumber", "5.11.2");
	}
	
	/**
	 * Fills the description of component "timermessageplugin": no events and two lazy_init
	 * properties, both "true".
	 */
	private void func_44(Map<String, Object> fillingMap)
	{
		Stack<Object> fillingStack = new Stack<Object>();
		Map<String, Object> rootMap;
		// Root object is a map
		fillingStack.push(fillingMap);
		// Add a nested map to root
		rootMap = (Map<String, Object>)(fillingStack.peek());
		fillingStack.push(new LinkedHashMap<String, Object>(2));
		rootMap.put("component", fillingStack.peek());
		// Add key-value pairs to nested map
		Map<String, Object> nestedMap = (Map<String, Object>)(fillingStack.peek());
		nestedMap.put("name", "timermessageplugin");
		nestedMap.put("namespace", "com.nd.sdp.component");
		// Get back to root
		fillingStack.pop();
		Map<String, Object> rootNestedMap = (Map<String, Object>)(fillingStack.peek());
		// Add nested maps
		fillingStack.push(new LinkedHashMap<String, Object>(0));
		rootNestedMap.put("event", fillingStack.peek());
		Map<String, Object> nestedLevelOneMap = (Map<String, Object>)(fillingStack.peek());
		fillingStack.pop();
		rootNestedMap = (Map<String, Object>)(fillingStack.peek());
		fillingStack.push(new LinkedHashMap<String, Object>(2));
		rootNestedMap.put("properties", fillingStack.peek());
		// Fill properties
		Map<String, Object> propertyMap = (Map<String, Object>)(fillingStack.peek());
		propertyMap.put("lazy_init_android", "true");
		propertyMap.put("lazy_init_ios", "true");
		fillingStack.pop();
		rootNestedMap =  (Map<String, Object>)(fillingStack.peek());
		// Fill version info
		rootNestedMap.put("version", "stable");
		rootNestedMap.put("versionNumber", "1.0.38");		
	}

	/**
	 * Fills the description of component "video" in namespace "com.nd.hy.android.video". It has
	 * five event keys, each with one handler entry for the same component.
	 */
	private void func_45(Map<String, Object> fillingMap)
	{
		Stack<Object> fillingStack = new Stack<Object>();
		Map<String, Object> rootMap;
		// Root object is a map
		fillingStack.push(fillingMap);
		// Add a nested map to root
		rootMap = (Map<String, Object>) (fillingStack.peek());
		fillingStack.push(new LinkedHashMap<String, Object>(2));
		rootMap.put("component", fillingStack.peek());
		// Add key-value pairs to nested map
		Map<String, Object> nestedMap = (Map<String, Object>) (fillingStack.peek());
		nestedMap.put("name", "video");
		nestedMap.put("namespace", "com.nd.hy.android.video");
		// Get back to root
		fillingStack.pop();
		Map<String, Object> rootNestedMap = (Map<String, Object>) (fillingStack.peek());
		// Add nested maps
		fillingStack.push(new LinkedHashMap<String, Object>(5));
		rootNestedMap.put("event", fillingStack.peek());
		Map<String, Object> nestedLevelOneMap = (Map<String, Object>) (fillingStack.peek());
		// Add nested elements to root map's nested map
        // First nested map
		fillingStack.push(new ArrayList<Object>(1));
		nestedLevelOneMap.put("ELVideoPlayer", fillingStack.peek());
		ArrayList<Object> nestedList = (ArrayList<Object>) (fillingStack.peek());
		fillingStack.push(new LinkedHashMap<String, Object>(3));
		nestedList.add(fillingStack.peek());
		Map<String, Object> listMap = (Map<String, Object>) (fillingStack.peek());
		fillingStack.push(new LinkedHashMap<String, Object>(2));
		listMap.put("component", fillingStack.peek());
		Map<String, Object> listNestedMap = (Map<String, Object>) (fillingStack.peek());
		listNestedMap.put("name", "video");
		listNestedMap.put("namespace", "com.nd.hy.android.video");
		fillingStack.pop();
		Map<String, Object> listMapPointer = (Map<String, Object>) (fillingStack.peek());
		listMapPointer.put("handler", "ios://triggerType");
		listMapPointer.put("sync", "1");
		fillingStack.pop();
		nestedList = (ArrayList<Object>) (fillingStack.peek());
        // Start filling second map
        fillingStack.pop();
		nestedLevelOneMap = (Map<String, Object>) (fillingStack.peek());
		fillingStack.push(new ArrayList<Object>(1));
		nestedLevelOneMap.put("sdp_event_fullscreen_close", fillingStack.peek());
		nestedList = (ArrayList<Object>) (fillingStack.peek());
		fillingStack.push(new LinkedHashMap<String, Object>(3));
		nestedList.add(fillingStack.peek());
		listMap = (Map<String, Object>) (fillingStack.peek());
		fillingStack.push(new LinkedHashMap<String, Object>(2));
		listMap.put("component", fillingStack.peek());
		listNestedMap = (Map<String, Object>) (fillingStack.peek());
		listNestedMap.put("name", "video");
		listNestedMap.put("namespace", "com.nd.hy.android.video");
		fillingStack.pop();
		listMapPointer = (Map<String, Object>) (fillingStack.peek());
		listMapPointer.put("handler", "not-ios://doStuff");
		listMapPointer.put("sync", "1");
		fillingStack.pop();
		nestedList = (ArrayList<Object>) (fillingStack.peek());
        // Start filling third map
		fillingStack.pop();
		nestedLevelOneMap = (Map<String, Object>) (fillingStack.peek());
		fillingStack.push(new ArrayList<Object>(1));
		nestedLevelOneMap.put("sdp_event_play_video", fillingStack.peek());
		nestedList = (ArrayList<Object>) (fillingStack.peek());
		fillingStack.push(new LinkedHashMap<String, Object>(3));
		nestedList.add(fillingStack.peek());
		listMap = (Map<String, Object>) (fillingStack.peek());
		fillingStack.push(new LinkedHashMap<String, Object>(2));
		listMap.put("component", fillingStack.peek());
		listNestedMap = (Map<String, Object>) (fillingStack.peek());
		listNestedMap.put("name", "video");
		listNestedMap.put("namespace", "com.nd.hy.android.video");
		fillingStack.pop();
		listMapPointer = (Map<String, Object>) (fillingStack.peek());
		listMapPointer.put("handler", "not-ios://doStuff");
		listMapPointer.put("sync", "1");
		fillingStack.pop();
		nestedList = (ArrayList<Object>) (fillingStack.peek());
        // Start filling fourth map
		fillingStack.pop();
		nestedLevelOneMap = (Map<String, Object>) (fillingStack.peek());
		fillingStack.push(new ArrayList<Object>(1));
		nestedLevelOneMap.put("sdp_event_stop_video", fillingStack.peek());
		nestedList = (ArrayList<Object>) (fillingStack.peek());
		fillingStack.push(new LinkedHashMap<String, Object>(3));
		nestedList.add(fillingStack.peek());
		listMap = (Map<String, Object>) (fillingStack.peek());
		fillingStack.push(new LinkedHashMap<String, Object>(2));
		listMap.put("component", fillingStack.peek());
		listNestedMap = (Map<String, Object>) (fillingStack.peek());
		listNestedMap.put("name", "video");
		listNestedMap.put("namespace", "com.nd.hy.android.video");
		fillingStack.pop();
		listMapPointer = (Map<String, Object>) (fillingStack.peek());
		listMapPointer.put("handler", "not-ios://doStuff");
		listMapPointer.put("sync", "1");
		fillingStack.pop();
		nestedList = (ArrayList<Object>) (fillingStack.peek());
        // Start filling fifth map
		fillingStack.pop();
		nestedLevelOneMap = (Map<String, Object>) (fillingStack.peek());
		fillingStack.push(new ArrayList<Object>(1));
		nestedLevelOneMap.put("uc_on_login_success", fillingStack.peek());
		nestedList = (ArrayList<Object>) (fillingStack.peek());
		fillingStack.push(new LinkedHashMap<String, Object>(3));
		nestedList.add(fillingStack.peek());
		listMap = (Map<String, Object>) (fillingStack.peek());
		fillingStack.push(new LinkedHashMap<String, Object>(2));
		listMap.put("component", fillingStack.peek());
		listNestedMap = (Map<String, Object>) (fillingStack.peek());
		listNestedMap.put("name", "video");
		listNestedMap.put("namespace", "com.nd.hy.android.video");
		fillingStack.pop();
		listMapPointer = (Map<String, Object>) (fillingStack.peek());
		listMapPointer.put("handler", "not-ios://doStuff");
		listMapPointer.put("sync", "1");
		fillingStack.pop();
		nestedList = (ArrayList<Object>) (fillingStack.peek());
        // Finished with event map
		fillingStack.pop();
		nestedLevelOneMap = (Map<String, Object>) (fillingStack.peek());
		// Reset stack top to be root map
		fillingStack.pop();
		rootNestedMap =  (Map<String, Object>) (fillingStack.peek());
		fillingStack.push(new LinkedHashMap<String, Object>(4));
		rootNestedMap.put("properties", fillingStack.peek());
		// Fill properties
		Map<String, Object> propertyMap = (Map<String, Object>)(fillingStack.peek());
		// The URL is stored as a string property only. Nothing here opens or checks it.
		propertyMap.put("VideoUrl", "http://media.example/v0.1/static/video/720p.mp4");
		propertyMap.put("lazy_init", "false");
		propertyMap.put("lazy_init_android", "true");
		propertyMap.put("lazy_init_ios", "true");
		fillingStack.pop();
		rootNestedMap =  (Map<String, Object>)(fillingStack.peek());
		// Fill version info
		rootNestedMap.put("version", "stable");
		// versionNumber is a free-form string, so the "-android" suffix is kept as is.
		rootNestedMap.put("versionNumber", "3.12.2-android");
	}
	
	/**
	 * Fills the description of component "aggregationsearchcomponent": no events and a single
	 * property, lazy_init_android.
	 */
	private void func_46(Map<String, Object> fillingMap)
	{
		Stack<Object> fillingStack = new Stack<Object>();
		Map<String, Object> rootMap;
		// Root object is a map
		fillingStack.push(fillingMap);
		// Add a nested map to root
		rootMap = (Map<String, Object>)(fillingStack.peek());
		fillingStack.push(new LinkedHashMap<String, Object>(2));
		rootMap.put("component", fillingStack.peek());
		// Add key-value pairs to nested map
		Map<String, Object> nestedMap = (Map<String, Object>)(fillingStack.peek());
		nestedMap.put("name", "aggregationsearchcomponent");
		nestedMap.put("namespace", "com.nd.sdp.component");
		// Get back to root
		fillingStack.pop();
		Map<String, Object> rootNestedMap = (Map<String, Object>)(fillingStack.peek());
		// Add nested maps
		fillingStack.push(new LinkedHashMap<String, Object>(0));
		rootNestedMap.put("event", fillingStack.peek());
		Map<String, Object> nestedLevelOneMap = (Map<String, Object>)(fillingStack.peek());
		fillingStack.pop();
		rootNestedMap = (Map<String, Object>)(fillingStack.peek());
		// Capacity 1 matches the one property put below.
		fillingStack.push(new LinkedHashMap<String, Object>(1));
		rootNestedMap.put("properties", fillingStack.peek());
		// Fill properties
		Map<String, Object> propertyMap = (Map<String, Object>)(fillingStack.peek());
		propertyMap.put("lazy_init_android", "true");
		fillingStack.pop();
		rootNestedMap =  (Map<String, Object>)(fillingStack.peek());
		// Fill version info
		rootNestedMap.put("version", "stable");
		rootNestedMap.put("versionNumber", "1.5.355-android");
	}
	
	/**
	 * Fills the description of component "ele-specialty-course": no events and three properties,
	 * including mutual_support.
	 */
	private void func_47(Map<String, Object> fillingMap)
	{
		Stack<Object> fillingStack = new Stack<Object>();
		Map<String, Object> rootMap;
		// Root object is a map
		fillingStack.push(fillingMap);
		// Add a nested map to root
		rootMap = (Map<String, Object>)(fillingStack.peek());
		fillingStack.push(new LinkedHashMap<String, Object>(2));
		rootMap.put("component", fillingStack.peek());
		// Add key-value pairs to nested map
		Map<String, Object> nestedMap = (Map<String, Object>)(fillingStack.peek());
		nestedMap.put("name", "ele-specialty-course");
		nestedMap.put("namespace", "com.nd.sdp.component");
		// Get back to root
		fillingStack.pop();
		Map<String, Object> rootNestedMap = (Map<String, Object>)(fillingStack.peek());
		// Add nested maps
		fillingStack.push(new LinkedHashMap<String, Object>(0));
		rootNestedMap.put("event", fillingStack.peek());
		Map<String, Object> nestedLevelOneMap = (Map<String, Object>)(fillingStack.peek());
		fillingStack.pop();
		rootNestedMap = (Map<String, Object>)(fillingStack.peek());
		fillingStack.push(new LinkedHashMap<String, Object>(3));
		rootNestedMap.put("properties", fillingStack.peek());
		// Fill properties
		Map<String, Object> propertyMap = (Map<String, Object>)(fillingStack.peek());
		propertyMap.put("lazy_init_android", "false");
		propertyMap.put("lazy_init_ios", "true");
		propertyMap.put("mutual_support", "false");
		fillingStack.pop();
		rootNestedMap =  (Map<String, Object>)(fillingStack.peek());
		// Fill version info
		rootNestedMap.put("version", "stable");
		rootNestedMap.put("versionNumber", "8.3.1.4");
	}
	
	/**
	 * Fills the description of component "ele-channel": no events and only lazy_init_android.
	 */
	private void func_48(Map<String, Object> fillingMap)
	{
		Stack<Object> fillingStack = new Stack<Object>();
		Map<String, Object> rootMap;
		// Root object is a map
		fillingStack.push(fillingMap);
		// Add a nested map to root
		rootMap = (Map<String, Object>)(fillingStack.peek());
		fillingStack.push(new LinkedHashMap<String, Object>(2));
		rootMap.put("component", fillingStack.peek());
		// Add key-value pairs to nested map
		Map<String, Object> nestedMap = (Map<String, Object>)(fillingStack.peek());
		nestedMap.put("name", "ele-channel");
		nestedMap.put("namespace", "com.nd.sdp.component");
		// Get back to root
		fillingStack.pop();
		Map<String, Object> rootNestedMap = (Map<String, Object>)(fillingStack.peek());
		// Add nested maps
		fillingStack.push(new LinkedHashMap<String, Object>(0));
		rootNestedMap.put("event", fillingStack.peek());
		Map<String, Object> nestedLevelOneMap = (Map<String, Object>)(fillingStack.peek());
		fillingStack.pop();
		rootNestedMap = (Map<String, Object>)(fillingStack.peek());
		fillingStack.push(new LinkedHashMap<String, Object>(1));
		rootNestedMap.put("properties", fillingStack.peek());
		// Fill properties
		Map<String, Object> propertyMap = (Map<String, Object>)(fillingStack.peek());
		propertyMap.put("lazy_init_android", "false");
		fillingStack.pop();
		rootNestedMap =  (Map<String, Object>)(fillingStack.peek());
		// Fill version info
		rootNestedMap.put("version", "stable");
		rootNestedMap.put("versionNumber", "0.8.13");
	}
	
	/**
	 * Fills the description of component "cscom". Unlike the others, its namespace is
	 * "com.nd.sdp.library".
	 */
	private void func_49(Map<String, Object> fillingMap)
	{
		Stack<Object> fillingStack = new Stack<Object>();
		Map<String, Object> rootMap;
		// Root object is a map
		fillingStack.push(fillingMap);
		// Add a nested map to root
		rootMap = (Map<String, Object>)(fillingStack.peek());
		fillingStack.push(new LinkedHashMap<String, Object>(2));
		rootMap.put("component", fillingStack.peek());
		// Add key-value pairs to nested map
		Map<String, Object> nestedMap = (Map<String, Object>)(fillingStack.peek());
		nestedMap.put("name", "cscom");
		nestedMap.put("namespace", "com.nd.sdp.library");
		// Get back to root
		fillingStack.pop();
		Map<String, Object> rootNestedMap = (Map<String, Object>)(fillingStack.peek());
		// Add nested maps
		fillingStack.push(new LinkedHashMap<String, Object>(0));
		rootNestedMap.put("event", fillingStack.peek());
		Map<String, Object> nestedLevelOneMap = (Map<String, Object>)(fillingStack.peek());
		fillingStack.pop();
		rootNestedMap = (Map<String, Object>)(fillingStack.peek());
		fillingStack.push(new LinkedHashMap<String, Object>(2));
		rootNestedMap.put("properties", fillingStack.peek());
		// Fill properties
		Map<String, Object> propertyMap = (Map<String, Object>)(fillingStack.peek());
		propertyMap.put("lazy_init_android", "false");
		propertyMap.put("lazy_init_ios", "false");
		fillingStack.pop();
		rootNestedMap =  (Map<String, Object>)(fillingStack.peek());
		// Fill version info
		rootNestedMap.put("version", "stable");
		// The version string is stored verbatim. No format is enforced on versionNumber anywhere
		// in this class.
		rootNestedMap.put("versionNumber", "aroid-0.0.2.0.cscom");
	}
}
