package com.nd.smartcan.appfactory.generate;

import com.nd.smartcan.appfactory.businessInterface.IJsonListCreator;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

public class G_zhCN_components_build implements IJsonListCreator {
	
	/**
	 * Builds the configuration tree for the activity component's event handlers
	 * and properties, using an explicit stack to nest the maps and lists.
	 */
	private void func_91(Map<String, Object> config) {
		// Invariant: the stack top is always the container being filled. Each pushed child is
		// popped once its entries are written, so the caller's map stays at the bottom throughout.
		Stack<Object> stack = new Stack<Object>();
		stack.push(config);//最外层 config
		
		@SuppressWarnings("rawtypes")
		Map root = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<String, Object>(2));
		// Any existing "component" entry in the caller's map is replaced. The same holds for
		// "event", "properties", "version" and "versionNumber".
		root.put("component", stack.peek());
		Map temp = (Map<String, Object>) stack.peek();//component 对象
		temp.put("name", "activity");
		temp.put("namespace", "com.nd.social");
		// After this pop the caller's map is on top again, so "event" attaches at the top level
		// beside "component".
		stack.pop();//弹出component对象
		
		temp = (Map<String, Object>)stack.peek();
		stack.push(new LinkedHashMap<String, Object>(4));
		temp.put("event", stack.peek());
		Map eves = (Map<String, Object>)stack.peek();//event 对象
		stack.push(new ArrayList<Object>(1));
		// Each event maps to a one-element list of handler entries. Each entry names its own
		// component, handler and sync flag.
		eves.put("active_get_max_data", stack.peek());
		List oneHandler = (List<Object>) stack.peek();//active_get_max_data 列表
		stack.push(new LinkedHashMap<String, Object>(3));
		oneHandler.add(stack.peek());
		Map subHandler = (Map<String, Object>) stack.peek();//active_get_max_data 对象
		stack.push(new LinkedHashMap<String, Object>(2));
		subHandler.put("component", stack.peek());//subHandler -> component 对象
		temp = (Map<String, Object>) stack.peek();	
		temp.put("name", "activity");
		temp.put("namespace", "com.nd.social");
		stack.pop();//弹出component
		temp = (Map<String, Object>) stack.peek();
		temp.put("handler", "ios://receive_get_max_activityid:param:");
		temp.put("sync", "1");
		// Two pops per handler (entry map, then list) leave the event map on top, ready for the
		// next event key.
		stack.pop();
		oneHandler = (List<Object>) stack.peek();
		stack.pop();
		eves = (Map<String, Object>) stack.peek();
		
		stack.push(new ArrayList<Object>(1));
		eves.put("event_appsettting_get_cache_info", stack.peek());
		oneHandler = (List<Object>) stack.peek();
		stack.push(new LinkedHashMap<String, Object>(3));
		oneHandler.add(stack.peek());
		subHandler = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<String, Object>(2));
		subHandler.put("component", stack.peek());
		temp = (Map<String, Object>) stack.peek();	
		temp.put("name", "activity");
		temp.put("namespace", "com.nd.social");
		stack.pop();
		temp = (Map<String, Object>) stack.peek();
		temp.put("handler", "ios://receive_get_cache_info:param:");
		temp.put("sync", "1");
		stack.pop();
		oneHandler = (List<Object>) stack.peek();
		stack.pop();
		eves = (Map<String, Object>) stack.peek();
		
		stack.push(new ArrayList<Object>(1));
		eves.put("lbs_update_location_event", stack.peek());
		oneHandler = (List<Object>) stack.peek();
		stack.push(new LinkedHashMap<String, Object>(3));
		oneHandler.add(stack.peek());
		subHandler = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<String, Object>(2));
		subHandler.put("component", stack.peek());
		temp = (Map<String, Object>) stack.peek();	
		temp.put("name", "activity");
		temp.put("namespace", "com.nd.social");
		stack.pop();
		temp = (Map<String, Object>) stack.peek();
		temp.put("handler", "ios://receive_lbs_update_location_event:param:");
		temp.put("sync", "1");
		stack.pop();
		oneHandler = (List<Object>) stack.peek();
		stack.pop();
		eves = (Map<String, Object>) stack.peek();
		
		stack.push(new ArrayList<Object>(1));
		eves.put("uiv_click_avatar_pre", stack.peek());
		oneHandler = (List<Object>) stack.peek();
		stack.push(new LinkedHashMap<String, Object>(3));
		oneHandler.add(stack.peek());
		subHandler = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<String, Object>(2));
		subHandler.put("component", stack.peek());
		temp = (Map<String, Object>) stack.peek();	
		temp.put("name", "activity");
		temp.put("namespace", "com.nd.social");
		stack.pop();
		temp = (Map<String, Object>) stack.peek();
		temp.put("handler", "ios://receiveUIVClick:param:");
		temp.put("sync", "1");
		stack.pop();
		oneHandler = (List<Object>) stack.peek();
		stack.pop();
		eves = (Map<String, Object>) stack.peek();
		// Pops the event map, because the caller's map must be back on top before "properties" is
		// attached.
		stack.pop();
		
		// This reassigns the parameter, not the caller's map. From here the local name follows the
		// stack top.
		config = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<String, Object>(12));
		config.put("properties", stack.peek());
		config = (Map<String, Object>) stack.peek();
		config.put("activityLBSTips", "请务必同时打包LBS组件，否则无法使用，无法通过appstore审核");
		config.put("areaCode", "100000");
		config.put("com.amap.api.v2.apikey", "");
		config.put("first_build_year", "");
		config.put("go_to_map_when_locate_failed", "true");
		config.put("lazy_init_android", "true");
		config.put("lazy_init_ios", "true");
		config.put("onClickActAvatar", "");
		config.put("showAreaConfig", "true");
		config.put("showCreateActivity", "false");
		config.put("showDeleteActivity", "false");
		config.put("show_share_button", "false");
		// Popping the properties map returns to the caller's map, so "version" and "versionNumber"
		// land at the top level rather than inside "properties".
		stack.pop();
		
		config = (Map<String, Object>) stack.peek();
		config.put("version", "stable");
		config.put("versionNumber", "0.9.24");
	}
}
