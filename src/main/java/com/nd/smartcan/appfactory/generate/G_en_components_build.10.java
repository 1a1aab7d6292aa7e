/*
 * Fills a caller-supplied map with a fixed, JSON-shaped configuration tree, one private method per
 * component. Every method uses the same walk. It pushes the target map onto a local Stack. Each
 * nested map or list is then pushed, linked into its parent by put or add, filled with constant
 * values and popped, so the parent is back on top. The target map stays at the bottom of the
 * stack, so the top-level keys component, event, properties, the optional providers, and version
 * all land in the caller's map. The methods share no state, and each call builds fresh child
 * containers that are written only into the map it is given.
 */
package com.nd.smartcan.appfactory.generate;
import com.nd.smartcan.appfactory.businessInterface.IJsonListCreator;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Stack;

/**
 * Has no fields and every builder is private, so calls cannot affect each other. Calling a builder
 * again on the same target map replaces the earlier top-level entries with new child objects,
 * because Map.put overwrites existing keys.
 */
public class G_en_components_build implements IJsonListCreator {
	/**
	 * pblcomponent组件
	 */
	private void func_20(Map<String, Object> jsonObj) {
		// The stack tracks nesting depth. Its top is always the container being filled, and
		// jsonObj sits at the bottom for the whole method, so peek never finds the stack empty.
		Stack<Object> s = new Stack<Object>();
		
		// Pushing jsonObj first makes it the parent of the first section. Stack accepts a null
		// push, but the first put below would then throw a NullPointerException.
		s.push(jsonObj);

		@SuppressWarnings("unchecked")
		Map<String,Object> componentConfig = (Map<String,Object>)(s.peek());
		// The child is pushed before it is linked, so peek returns the same new map that put
		// stores. Filling it afterwards still shows up in jsonObj because the parent holds the
		// reference. Capacity 2 is only a sizing hint, and LinkedHashMap keeps insertion order, so
		// the output key order follows the put calls.
		s.push(new LinkedHashMap<String,Object>(2));
		componentConfig.put("component", s.peek());
		
			@SuppressWarnings("unchecked")
			Map<String,Object> componentObj = (Map<String,Object>)(s.peek());
			componentObj.put("name", "pblcomponent");
			componentObj.put("namespace", "com.nd.pbl");
			// Popping closes the component section and leaves jsonObj on top again. That is why
			// the next peek returns jsonObj and not the component map.
			s.pop();
		
		@SuppressWarnings("unchecked")
		Map<String,Object> eventsObj = (Map<String,Object>)(s.peek());
		// This event map is the single parent for every event entry in the method. Each entry's
		// key maps to a list of handler descriptor maps.
		s.push(new LinkedHashMap<String,Object>(2));
		eventsObj.put("event", s.peek());

			@SuppressWarnings("unchecked")
			Map<String,Object> event_pblcomponent_qrcode_scan_Obj = (Map<String,Object>)(s.peek());
			// The list is sized for one descriptor, and ArrayList grows if more are added.
			s.push(new ArrayList<Object>(1));
			event_pblcomponent_qrcode_scan_Obj.put("event_pblcomponent_qrcode_scan", s.peek());
				
				@SuppressWarnings("unchecked")
				ArrayList<Object> event_pblcomponent_qrcode_scan_ListObj = (ArrayList<Object>)(s.peek());
				// Each list element is a descriptor map with the keys component, handler and sync,
				// stored in that insertion order.
				s.push(new LinkedHashMap<String,Object>(3));
				event_pblcomponent_qrcode_scan_ListObj.add(s.peek());
				
					@SuppressWarnings("unchecked")
					Map<String,Object> handlerObj = (Map<String,Object>)(s.peek());
					s.push(new LinkedHashMap<String,Object>(3));
					// The nested component map names the component that serves this handler and
					// carries a desc text beside name and namespace.
					handlerObj.put("component", s.peek());
					
						@SuppressWarnings("unchecked")
						Map<String,Object> componentHandlerObj = (Map<String,Object>)(s.peek());
						componentHandlerObj.put("desc", "打开他人主页");
						componentHandlerObj.put("name", "pblcomponent");
						componentHandlerObj.put("namespace", "com.nd.pbl");
						// After this pop the descriptor map is on top again, so handler and sync
						// go beside component rather than inside it.
						s.pop();
					
					@SuppressWarnings("unchecked")
					Map<String,Object> handlerObj2 = (Map<String,Object>)(s.peek());
					handlerObj2.put("handler", "cmp://com.nd.pbl.pblcomponent/others");
					// Here sync is the Integer 1, which a serializer writes as a number. The
					// second descriptor in this method stores the String "1", which is written
					// quoted.
					handlerObj2.put("sync", 1);
					// Returns from the descriptor map to the scan event's list.
					s.pop();
				
				// Only the list is popped, not the event map. The next section therefore still
				// peeks the event map, and its key becomes a sibling of the scan event rather than
				// a top-level key.
				s.pop();
		
		
		// handlersObj is the same event map, so handler_badget_start_event is a second key inside
		// event. A new variable name does not add a nesting level.
		@SuppressWarnings("unchecked")
		Map<String,Object> handlersObj = (Map<String,Object>)(s.peek());
		s.push(new ArrayList<Object>(1));
		handlersObj.put("handler_badget_start_event", s.peek());
			
			@SuppressWarnings("unchecked")
			ArrayList<Object> handler_badget_start_event_ListObj = (ArrayList<Object>)(s.peek());
			s.push(new LinkedHashMap<String,Object>(3));
			handler_badget_start_event_ListObj.add(s.peek());
			
				@SuppressWarnings("unchecked")
				Map<String,Object> handlerObj3 = (Map<String,Object>)(s.peek());
				// Capacity 2 fits this component map, which gets only name and namespace and no
				// desc key.
				s.push(new LinkedHashMap<String,Object>(2));
				handlerObj3.put("component", s.peek());
				
					@SuppressWarnings("unchecked")
					Map<String,Object> componentHandlerObj2 = (Map<String,Object>)(s.peek());
					componentHandlerObj2.put("name", "pblcomponent");
					componentHandlerObj2.put("namespace", "com.nd.pbl");
					// Puts the descriptor map back on top so handler and sync sit beside
					// component.
					s.pop();
				
				@SuppressWarnings("unchecked")
				Map<String,Object> handlerObj4 = (Map<String,Object>)(s.peek());
				handlerObj4.put("handler", "ios://receive_event_tab_badget_start");
				// Unlike the first descriptor, sync here is the String "1".
				handlerObj4.put("sync", "1");
				s.pop();
			
			// Returns from the descriptor list to the event map.
			s.pop();
			
		// Closes the event map, leaving only jsonObj on the stack for the rest of the method.
		s.pop();
		
		@SuppressWarnings("unchecked")
		Map<String,Object> propertiesObj = (Map<String,Object>)(s.peek());
		// Capacity 23 equals the number of entries put below. The table rounds up to 32 with a
		// threshold of 24 at the default load factor 0.75, so all 23 entries fit without a resize.
		s.push(new LinkedHashMap<String,Object>(23));
		propertiesObj.put("properties", s.peek());
		
			@SuppressWarnings("unchecked")
			Map<String,Object> propertiesObjList = (Map<String,Object>)(s.peek());
			// All property values, flags included, are strings such as "true" and "false" rather
			// than Boolean objects, so a serializer writes them quoted.
			propertiesObjList.put("add_friends", "true");
			propertiesObjList.put("auto_sign", "true");
			propertiesObjList.put("card_msg_logout", "false");
			propertiesObjList.put("credentials_icon", "com_nd_pbl_pblcomponent_credentials_icon.png");
			propertiesObjList.put("credentials_name", "示例 EXAMPLE");
			propertiesObjList.put("lazy_init_android", "false");
			propertiesObjList.put("lazy_init_ios", "true");
			propertiesObjList.put("me_function", "true");
			propertiesObjList.put("me_head", "true");
			propertiesObjList.put("me_head_credentials", "true");
			propertiesObjList.put("me_head_second", "false");
			propertiesObjList.put("me_head_second_page", "");
			propertiesObjList.put("me_head_send_flower", "true");
			propertiesObjList.put("me_mascot", "false");
			propertiesObjList.put("me_zone", "true");
			propertiesObjList.put("org_name", "");
			propertiesObjList.put("send_msg", "true");
			propertiesObjList.put("show_crush", "false");
			propertiesObjList.put("show_qrcode", "true");
			propertiesObjList.put("show_relationship", "true");
			propertiesObjList.put("show_suspend_sign", "false");
			propertiesObjList.put("sign_type", "standard");
			propertiesObjList.put("use_task2", "true");
			// Returns to jsonObj so that version and versionNumber are written at the top level of
			// the caller's map.
			s.pop();
		
		@SuppressWarnings("unchecked")
		Map<String,Object> versionObj = (Map<String,Object>)(s.peek());
		// Both values are plain strings, and nothing here parses or checks versionNumber.
		versionObj.put("version", "stable");
		versionObj.put("versionNumber", "7.1.6");
	}
	
	/**
	 * pblrankinglist组件
	 */
	private void func_21(Map<String, Object> jsonObj) {
		// Uses the same stack walk as func_20, but with three event keys inside one event map and
		// an extra providers section before version.
		Stack<Object> s = new Stack<Object>();
		
		s.push(jsonObj);

		@SuppressWarnings("unchecked")
		Map<String,Object> componentConfig = (Map<String,Object>)(s.peek());
		s.push(new LinkedHashMap<String,Object>(2));
		componentConfig.put("component", s.peek());
		
			@SuppressWarnings("unchecked")
			Map<String,Object> componentObj = (Map<String,Object>)(s.peek());
			componentObj.put("name", "pblrankinglist");
			componentObj.put("namespace", "com.nd.pbl");
			s.pop();
		
		@SuppressWarnings("unchecked")
		Map<String,Object> eventsObj = (Map<String,Object>)(s.peek());
		// Capacity 3 rounds to a table of 4 with a threshold of 3. That holds the three event keys
		// RANKING_EVENT_REFRESH_LIST, event_go_personal_page and event_send_flower without a
		// resize.
		s.push(new LinkedHashMap<String,Object>(3));
		eventsObj.put("event", s.peek());

			@SuppressWarnings("unchecked")
			Map<String,Object> event_RANKING_EVENT_REFRESH_LIST__Obj = (Map<String,Object>)(s.peek());
			s.push(new ArrayList<Object>(1));
			event_RANKING_EVENT_REFRESH_LIST__Obj.put("RANKING_EVENT_REFRESH_LIST", s.peek());
				
				@SuppressWarnings("unchecked")
				ArrayList<Object> event_RANKING_EVENT_REFRESH_LIST__ListObj = (ArrayList<Object>)(s.peek());
				s.push(new LinkedHashMap<String,Object>(3));
				event_RANKING_EVENT_REFRESH_LIST__ListObj.add(s.peek());
				
					@SuppressWarnings("unchecked")
					Map<String,Object> handlerObj = (Map<String,Object>)(s.peek());
					s.push(new LinkedHashMap<String,Object>(2));
					// This descriptor's component map has only name and namespace, with no desc
					// key.
					handlerObj.put("component", s.peek());
					
						@SuppressWarnings("unchecked")
						Map<String,Object> componentHandlerObj = (Map<String,Object>)(s.peek());
						componentHandlerObj.put("name", "pblrankinglist");
						componentHandlerObj.put("namespace", "com.nd.pbl");
						s.pop();
					
					@SuppressWarnings("unchecked")
					Map<String,Object> handlerObj2 = (Map<String,Object>)(s.peek());
					handlerObj2.put("handler", "ios://receive_event_pblranklist_refresh_list");
					// sync is the String "1" here, while the two later descriptors in this method
					// use the Integer 1.
					handlerObj2.put("sync", "1");
					s.pop();
				
				// Closing the list puts the event map on top. Both following sections peek it, so
				// their keys go into event and not into jsonObj.
				s.pop();
		
		
		@SuppressWarnings("unchecked")
		Map<String,Object> handlersObj = (Map<String,Object>)(s.peek());
		s.push(new ArrayList<Object>(1));
		handlersObj.put("event_go_personal_page", s.peek());
			
			@SuppressWarnings("unchecked")
			ArrayList<Object> event_go_personal_page_ListObj = (ArrayList<Object>)(s.peek());
			s.push(new LinkedHashMap<String,Object>(3));
			event_go_personal_page_ListObj.add(s.peek());
			
				@SuppressWarnings("unchecked")
				Map<String,Object> handlerObj3 = (Map<String,Object>)(s.peek());
				// Capacity 3 matches the desc, name and namespace entries put into this component
				// map.
				s.push(new LinkedHashMap<String,Object>(3));
				handlerObj3.put("component", s.peek());
				
					@SuppressWarnings("unchecked")
					Map<String,Object> componentHandlerObj2 = (Map<String,Object>)(s.peek());
					componentHandlerObj2.put("desc", "打开他人主页");
					componentHandlerObj2.put("name", "pblcomponent");
					componentHandlerObj2.put("namespace", "com.nd.pbl");
					// Puts the descriptor map back on top for handler and sync.
					s.pop();
				
				@SuppressWarnings("unchecked")
				Map<String,Object> handlerObj4 = (Map<String,Object>)(s.peek());
				handlerObj4.put("handler", "cmp://com.nd.pbl.pblcomponent/others");
				handlerObj4.put("sync", 1);
				s.pop();
			
			// Returns to the event map for the third event key.
			s.pop();
			
		@SuppressWarnings("unchecked")
		Map<String,Object> handlersObj2 = (Map<String,Object>)(s.peek());
		s.push(new ArrayList<Object>(1));
		handlersObj2.put("event_send_flower", s.peek());
			
			@SuppressWarnings("unchecked")
			ArrayList<Object> event_send_flower_ListObj = (ArrayList<Object>)(s.peek());
			s.push(new LinkedHashMap<String,Object>(3));
			event_send_flower_ListObj.add(s.peek());
			
				@SuppressWarnings("unchecked")
				Map<String,Object> handlerObj5 = (Map<String,Object>)(s.peek());
				s.push(new LinkedHashMap<String,Object>(3));
				handlerObj5.put("component", s.peek());
				
					@SuppressWarnings("unchecked")
					Map<String,Object> componentHandlerObj3 = (Map<String,Object>)(s.peek());
					// This descriptor names a component in a different namespace from the one
					// being configured. The map only records the names, and nothing here resolves
					// them.
					componentHandlerObj3.put("desc", "进入送花选择界面");
					componentHandlerObj3.put("name", "flower");
					componentHandlerObj3.put("namespace", "com.nd.social");
					s.pop();
				
				@SuppressWarnings("unchecked")
				Map<String,Object> handlerObj6 = (Map<String,Object>)(s.peek());
				// The handler value is stored unchanged as a bare name, with no scheme prefix like
				// the other handler strings.
				handlerObj6.put("handler", "goSendFlower");
				handlerObj6.put("sync", 1);
				s.pop();
			
			s.pop();
		
		
		// Closes the event map, leaving jsonObj on top for properties and providers.
		s.pop();
		
		@SuppressWarnings("unchecked")
		Map<String,Object> propertiesObj = (Map<String,Object>)(s.peek());
		s.push(new LinkedHashMap<String,Object>(7));
		propertiesObj.put("properties", s.peek());
		
			@SuppressWarnings("unchecked")
			Map<String,Object> propertiesObjList = (Map<String,Object>)(s.peek());
			propertiesObjList.put("is_go_to_personal_page", "true");
			propertiesObjList.put("is_my_rank_fix", "false");
			propertiesObjList.put("is_send_flower", "true");
			propertiesObjList.put("lazy_init_android", "true");
			propertiesObjList.put("lazy_init_ios", "true");
			propertiesObjList.put("show_help_button", "false");
			// show_type is the String "3", not a number, in line with the other string-valued
			// properties.
			propertiesObjList.put("show_type", "3");
			s.pop();
			
		@SuppressWarnings("unchecked")
		Map<String,Object> providersObj = (Map<String,Object>)(s.peek());
		s.push(new ArrayList<Object>(1));
		// providers is a list holding one provider map, which has an empty filter list and a name.
		providersObj.put("providers", s.peek());
		
			@SuppressWarnings("unchecked")
			ArrayList<Object> providersListObj = (ArrayList<Object>)(s.peek());
			s.push(new LinkedHashMap<String,Object>(2));
			providersListObj.add(s.peek());
			
				@SuppressWarnings("unchecked")
				Map<String,Object> filterObj = (Map<String,Object>)(s.peek());
				// The ArrayList with capacity 0 is pushed only so it can be linked as filter.
				// Nothing is ever added, so it serializes as an empty array.
				s.push(new ArrayList<Object>(0));
				filterObj.put("filter", s.peek());
					
					// Popping the empty filter list puts the provider map back on top, so name
					// becomes a sibling of filter.
					s.pop();
				@SuppressWarnings("unchecked")
				Map<String,Object> nameObj = (Map<String,Object>)(s.peek());
				nameObj.put("name", "com.nd.pbl.pblrankinglist");
				// Closes the provider map and returns to the providers list.
				s.pop();
				
			// Closes the providers list, leaving jsonObj on top for version.
			s.pop();
		
		@SuppressWarnings("unchecked")
		Map<String,Object> versionObj = (Map<String,Object>)(s.peek());
		versionObj.put("version", "stable");
		versionObj.put("versionNumber", "1.0.19");
	}

	/**
	 * socialShare组件
	 */
	private void func_22(Map<String, Object> jsonObj) {
		// Same pattern with no events. The event map is created and popped straight away, so the
		// key event maps to an empty object.
		Stack<Object> s = new Stack<Object>();
		
		s.push(jsonObj);

		@SuppressWarnings("unchecked")
		Map<String,Object> componentConfig = (Map<String,Object>)(s.peek());
		s.push(new LinkedHashMap<String,Object>(2));
		componentConfig.put("component", s.peek());
		
			@SuppressWarnings("unchecked")
			Map<String,Object> componentObj = (Map<String,Object>)(s.peek());
			componentObj.put("name", "socialShare");
			componentObj.put("namespace", "com.nd.social");
			s.pop();
		
		@SuppressWarnings("unchecked")
		Map<String,Object> eventsObj = (Map<String,Object>)(s.peek());
		// Capacity 0 is allowed. The map is linked while empty and popped without entries, so the
		// event key is still present in jsonObj.
		s.push(new LinkedHashMap<String,Object>(0));
		eventsObj.put("event", s.peek());

			
			s.pop();
			
		@SuppressWarnings("unchecked")
		Map<String,Object> propertiesObj = (Map<String,Object>)(s.peek());
		// Thirty entries are put below. Capacity 30 rounds to a table of 32 with a threshold of
		// 24, so the 25th put resizes the table to 64. This changes neither the content nor the
		// insertion order.
		s.push(new LinkedHashMap<String,Object>(30));
		propertiesObj.put("properties", s.peek());
		
			@SuppressWarnings("unchecked")
			Map<String,Object> propertiesObjList = (Map<String,Object>)(s.peek());
			// Every key is put even when its value is empty, so all thirty keys always appear in
			// the properties object.
			propertiesObjList.put("facebook_app_name", "");
			propertiesObjList.put("facebook_appid", "");
			propertiesObjList.put("facebook_scheme_ios", "");
			propertiesObjList.put("lazy_init_android", "false");
			propertiesObjList.put("lazy_init_ios", "false");
			propertiesObjList.put("qq_app_id_android", "");
			propertiesObjList.put("qq_app_key_android", "");
			propertiesObjList.put("showCmpShareItem", "true");
			propertiesObjList.put("showFacebookShareItem", "false");
			propertiesObjList.put("showMessageShareItem", "false");
			propertiesObjList.put("showMessengerShareItem", "false");
			propertiesObjList.put("showSocialShareItem", "true");
			propertiesObjList.put("showSystemShareItem_ios", "false");
			propertiesObjList.put("showTwitterShareItem", "false");
			propertiesObjList.put("showWebMenuItem_ios", "true");
			propertiesObjList.put("support_facebook_messenger_share", "false");
			propertiesObjList.put("support_twitter_share", "false");
			propertiesObjList.put("twitter_app_key_ios", "");
			propertiesObjList.put("twitter_app_secret_ios", "");
			propertiesObjList.put("umeng_qq_QQScheme_ios", "");
			propertiesObjList.put("umeng_qq_appkey_ios", "");
			propertiesObjList.put("umeng_qq_tencentScheme_ios", "");
			propertiesObjList.put("umeng_sina_appkey_ios", "");
			propertiesObjList.put("umeng_sina_scheme_ios", "");
			propertiesObjList.put("umeng_sina_show_android", "true");
			propertiesObjList.put("umeng_wechat_appid_ios", "");
			propertiesObjList.put("umeng_wechat_scheme_ios", "");
			propertiesObjList.put("weixin_app_id_android", "");
			propertiesObjList.put("weixin_app_secret_android", "");
			propertiesObjList.put("youmen_app_key_android", "");
			// Closes properties so that version lands in jsonObj.
			s.pop();
		
		@SuppressWarnings("unchecked")
		Map<String,Object> versionObj = (Map<String,Object>)(s.peek());
		versionObj.put("version", "stable");
		// versionNumber is stored exactly as this string, with no format check.
		versionObj.put("versionNumber", "ios-andriod");
	}
	
	
	/**
	 * elearning-act组件
	 */
	private void func_23(Map<String, Object> jsonObj) {
		// Writes the same four sections as the other builders. event is an empty map, and
		// properties holds two string entries.
		Stack<Object> s = new Stack<Object>();
		
		s.push(jsonObj);

		@SuppressWarnings("unchecked")
		Map<String,Object> componentConfig = (Map<String,Object>)(s.peek());
		s.push(new LinkedHashMap<String,Object>(2));
		componentConfig.put("component", s.peek());
		
			@SuppressWarnings("unchecked")
			Map<String,Object> componentObj = (Map<String,Object>)(s.peek());
			componentObj.put("name", "elearning-act");
			componentObj.put("namespace", "com.nd.sdp.component");
			s.pop();
		
		@SuppressWarnings("unchecked")
		Map<String,Object> eventsObj = (Map<String,Object>)(s.peek());
		s.push(new LinkedHashMap<String,Object>(0));
		eventsObj.put("event", s.peek());

			
			s.pop();
			
			
		@SuppressWarnings("unchecked")
		Map<String,Object> propertiesObj = (Map<String,Object>)(s.peek());
		// Capacity 2 matches the two entries activity_jump_data and lazy_init_android.
		s.push(new LinkedHashMap<String,Object>(2));
		propertiesObj.put("properties", s.peek());
		
			@SuppressWarnings("unchecked")
			Map<String,Object> propertiesObjList = (Map<String,Object>)(s.peek());
			propertiesObjList.put("activity_jump_data", "");
			propertiesObjList.put("lazy_init_android", "false");
			s.pop();
		
		@SuppressWarnings("unchecked")
		Map<String,Object> versionObj = (Map<String,Object>)(s.peek());
		versionObj.put("version", "stable");
		// versionNumber has four dotted parts here, and nothing in this class splits or compares
		// it.
		versionObj.put("versionNumber", "5.5.3.1");
	}
	
	/**
	 * pullRefreshView组件
	 */
	private void func_24(Map<String, Object> jsonObj) {
		// Writes an empty event map and two lazy_init flags, the same shape as the next two
		// builders. Only name and versionNumber differ.
		Stack<Object> s = new Stack<Object>();
		
		s.push(jsonObj);

		@SuppressWarnings("unchecked")
		Map<String,Object> componentConfig = (Map<String,Object>)(s.peek());
		s.push(new LinkedHashMap<String,Object>(2));
		componentConfig.put("component", s.peek());
		
			@SuppressWarnings("unchecked")
			Map<String,Object> componentObj = (Map<String,Object>)(s.peek());
			componentObj.put("name", "mui-pullrefreshview");
			componentObj.put("namespace", "com.nd.social");
			s.pop();
		
		@SuppressWarnings("unchecked")
		Map<String,Object> eventsObj = (Map<String,Object>)(s.peek());
		s.push(new LinkedHashMap<String,Object>(0));
		// The empty event map is still linked, so event appears as an empty object.
		eventsObj.put("event", s.peek());

			
			s.pop();
			
			
		@SuppressWarnings("unchecked")
		Map<String,Object> propertiesObj = (Map<String,Object>)(s.peek());
		s.push(new LinkedHashMap<String,Object>(2));
		propertiesObj.put("properties", s.peek());
		
			@SuppressWarnings("unchecked")
			Map<String,Object> propertiesObjList = (Map<String,Object>)(s.peek());
			propertiesObjList.put("lazy_init_android", "false");
			propertiesObjList.put("lazy_init_ios", "false");
			s.pop();
		
		@SuppressWarnings("unchecked")
		Map<String,Object> versionObj = (Map<String,Object>)(s.peek());
		versionObj.put("version", "stable");
		// The version string carries a platform prefix and is stored as given.
		versionObj.put("versionNumber", "ios-0.2.18");
	}
	
	/**
	 * segmentedviewcontroller组件
	 */
	private void func_25(Map<String, Object> jsonObj) {
		// Has the same shape as func_24. The methods share no helper, so a change to this layout
		// has to be repeated in each copy.
		Stack<Object> s = new Stack<Object>();
		
		s.push(jsonObj);

		@SuppressWarnings("unchecked")
		Map<String,Object> componentConfig = (Map<String,Object>)(s.peek());
		s.push(new LinkedHashMap<String,Object>(2));
		componentConfig.put("component", s.peek());
		
			@SuppressWarnings("unchecked")
			Map<String,Object> componentObj = (Map<String,Object>)(s.peek());
			componentObj.put("name", "mui-segmentedviewcontroller");
			componentObj.put("namespace", "com.nd.social");
			s.pop();
		
		@SuppressWarnings("unchecked")
		Map<String,Object> eventsObj = (Map<String,Object>)(s.peek());
		s.push(new LinkedHashMap<String,Object>(0));
		eventsObj.put("event", s.peek());

			
			s.pop();
			
			
		@SuppressWarnings("unchecked")
		Map<String,Object> propertiesObj = (Map<String,Object>)(s.peek());
		s.push(new LinkedHashMap<String,Object>(2));
		// Capacity 2 covers the lazy_init_android and lazy_init_ios flags put below.
		propertiesObj.put("properties", s.peek());
		
			@SuppressWarnings("unchecked")
			Map<String,Object> propertiesObjList = (Map<String,Object>)(s.peek());
			propertiesObjList.put("lazy_init_android", "false");
			propertiesObjList.put("lazy_init_ios", "false");
			s.pop();
		
		@SuppressWarnings("unchecked")
		Map<String,Object> versionObj = (Map<String,Object>)(s.peek());
		versionObj.put("version", "stable");
		versionObj.put("versionNumber", "ios-0.1.12");
	}
	
	/**
	 * videocontroller组件
	 */
	private void func_26(Map<String, Object> jsonObj) {
		// Has the same shape as func_24 and func_25, differing only in the component name and
		// versionNumber.
		Stack<Object> s = new Stack<Object>();
		
		s.push(jsonObj);

		@SuppressWarnings("unchecked")
		Map<String,Object> componentConfig = (Map<String,Object>)(s.peek());
		s.push(new LinkedHashMap<String,Object>(2));
		componentConfig.put("component", s.peek());
		
			@SuppressWarnings("unchecked")
			Map<String,Object> componentObj = (Map<String,Object>)(s.peek());
			componentObj.put("name", "mui-videocontroller");
			componentObj.put("namespace", "com.nd.social");
			s.pop();
		
		@SuppressWarnings("unchecked")
		Map<String,Object> eventsObj = (Map<String,Object>)(s.peek());
		s.push(new LinkedHashMap<String,Object>(0));
		eventsObj.put("event", s.peek());

			
			s.pop();
			
			
		@SuppressWarnings("unchecked")
		Map<String,Object> propertiesObj = (Map<String,Object>)(s.peek());
		s.push(new LinkedHashMap<String,Object>(2));
		propertiesObj.put("properties", s.peek());
		
			@SuppressWarnings("unchecked")
			Map<String,Object> propertiesObjList = (Map<String,Object>)(s.peek());
			propertiesObjList.put("lazy_init_android", "false");
			propertiesObjList.put("lazy_init_ios", "false");
			s.pop();
		
		@SuppressWarnings("unchecked")
		Map<String,Object> versionObj = (Map<String,Object>)(s.peek());
		versionObj.put("version", "stable");
		// This versionNumber uses an android prefix where the two builders before it use ios, and
		// it is stored unchanged.
		versionObj.put("versionNumber", "android-13.0.5");
	}
	
	/**
	 * imagecropper组件
	 */
	private void func_27(Map<String, Object> jsonObj) {
		// Writes both event and properties as empty maps, so only component and version carry
		// values.
		Stack<Object> s = new Stack<Object>();
		
		s.push(jsonObj);

		@SuppressWarnings("unchecked")
		Map<String,Object> componentConfig = (Map<String,Object>)(s.peek());
		s.push(new LinkedHashMap<String,Object>(2));
		componentConfig.put("component", s.peek());
		
			@SuppressWarnings("unchecked")
			Map<String,Object> componentObj = (Map<String,Object>)(s.peek());
			componentObj.put("name", "mui-imagecropper");
			componentObj.put("namespace", "com.nd.social");
			s.pop();
		
		@SuppressWarnings("unchecked")
		Map<String,Object> eventsObj = (Map<String,Object>)(s.peek());
		s.push(new LinkedHashMap<String,Object>(0));
		eventsObj.put("event", s.peek());

			
			s.pop();
			
			
		@SuppressWarnings("unchecked")
		Map<String,Object> propertiesObj = (Map<String,Object>)(s.peek());
		// properties is pushed with capacity 0 and popped at once with no filling step, so it
		// serializes as an empty object.
		s.push(new LinkedHashMap<String,Object>(0));
		propertiesObj.put("properties", s.peek());
		
		s.pop();
		
		@SuppressWarnings("unchecked")
		Map<String,Object> versionObj = (Map<String,Object>)(s.peek());
		versionObj.put("version", "stable");
		versionObj.put("versionNumber", "ios-0.0.12");
	}
	
	/**
	 * h5-notice 组件
	 */
	private void func_28(Map<String, Object> jsonObj) {
		// The properties map holds only lazy_init_android, so no lazy_init_ios key appears for
		// this component. The three builders after this one share the same shape.
		Stack<Object> s = new Stack<Object>();
		
		s.push(jsonObj);

		@SuppressWarnings("unchecked")
		Map<String,Object> componentConfig = (Map<String,Object>)(s.peek());
		s.push(new LinkedHashMap<String,Object>(2));
		componentConfig.put("component", s.peek());
		
			@SuppressWarnings("unchecked")
			Map<String,Object> componentObj = (Map<String,Object>)(s.peek());
			componentObj.put("name", "h5-notice");
			componentObj.put("namespace", "com.nd.sdp.component");
			s.pop();
		
		@SuppressWarnings("unchecked")
		Map<String,Object> eventsObj = (Map<String,Object>)(s.peek());
		s.push(new LinkedHashMap<String,Object>(0));
		eventsObj.put("event", s.peek());

			
			s.pop();
			
			
		@SuppressWarnings("unchecked")
		Map<String,Object> propertiesObj = (Map<String,Object>)(s.peek());
		// Capacity 1 matches the single flag put below.
		s.push(new LinkedHashMap<String,Object>(1));
		propertiesObj.put("properties", s.peek());
		
			@SuppressWarnings("unchecked")
			Map<String,Object> propertiesObjList = (Map<String,Object>)(s.peek());
			propertiesObjList.put("lazy_init_android", "false");
			s.pop();
		
		@SuppressWarnings("unchecked")
		Map<String,Object> versionObj = (Map<String,Object>)(s.peek());
		versionObj.put("version", "stable");
		versionObj.put("versionNumber", "16.8.1");
	}
	
	/**
	 * jssdk 组件
	 */
	private void func_29(Map<String, Object> jsonObj) {
		// Has the same one-flag layout as func_28, with a different name, namespace and
		// versionNumber.
		Stack<Object> s = new Stack<Object>();
		
		s.push(jsonObj);

		@SuppressWarnings("unchecked")
		Map<String,Object> componentConfig = (Map<String,Object>)(s.peek());
		s.push(new LinkedHashMap<String,Object>(2));
		componentConfig.put("component", s.peek());
		
			@SuppressWarnings("unchecked")
			Map<String,Object> componentObj = (Map<String,Object>)(s.peek());
			componentObj.put("name", "jssdk");
			componentObj.put("namespace", "com.nd.sdp.appfactory");
			s.pop();
		
		@SuppressWarnings("unchecked")
		Map<String,Object> eventsObj = (Map<String,Object>)(s.peek());
		s.push(new LinkedHashMap<String,Object>(0));
		eventsObj.put("event", s.peek());

			
			s.pop();
			
			
		@SuppressWarnings("unchecked")
		Map<String,Object> propertiesObj = (Map<String,Object>)(s.peek());
		s.push(new LinkedHashMap<String,Object>(1));
		propertiesObj.put("properties", s.peek());
		
			@SuppressWarnings("unchecked")
			Map<String,Object> propertiesObjList = (Map<String,Object>)(s.peek());
			propertiesObjList.put("lazy_init_android", "false");
			s.pop();
		
		@SuppressWarnings("unchecked")
		Map<String,Object> versionObj = (Map<String,Object>)(s.peek());
		versionObj.put("version", "stable");
		versionObj.put("versionNumber", "1.0.49");
	}
	
	
	/**
	 * inputpanel 组件
	 */
	private void func_30(Map<String, Object> jsonObj) {
		// Has the same one-flag layout. Only name, namespace and versionNumber distinguish it from
		// the neighbouring builders.
		Stack<Object> s = new Stack<Object>();
		
		s.push(jsonObj);

		@SuppressWarnings("unchecked")
		Map<String,Object> componentConfig = (Map<String,Object>)(s.peek());
		s.push(new LinkedHashMap<String,Object>(2));
		componentConfig.put("component", s.peek());
		
			@SuppressWarnings("unchecked")
			Map<String,Object> componentObj = (Map<String,Object>)(s.peek());
			componentObj.put("name", "inputpanel");
			componentObj.put("namespace", "com.nd.sdp.component");
			s.pop();
		
		@SuppressWarnings("unchecked")
		Map<String,Object> eventsObj = (Map<String,Object>)(s.peek());
		s.push(new LinkedHashMap<String,Object>(0));
		eventsObj.put("event", s.peek());

			
			s.pop();
			
			
		@SuppressWarnings("unchecked")
		Map<String,Object> propertiesObj = (Map<String,Object>)(s.peek());
		s.push(new LinkedHashMap<String,Object>(1));
		propertiesObj.put("properties", s.peek());
		
			@SuppressWarnings("unchecked")
			Map<String,Object> propertiesObjList = (Map<String,Object>)(s.peek());
			propertiesObjList.put("lazy_init_android", "false");
			s.pop();
		
		@SuppressWarnings("unchecked")
		Map<String,Object> versionObj = (Map<String,Object>)(s.peek());
		versionObj.put("version", "stable");
		versionObj.put("versionNumber", "0.3.69");
	}
	
	
	/**
	 * multiplePhoto 组件
	 */
	private void func_31(Map<String, Object> jsonObj) {
		// Has the same one-flag layout as the three builders before it.
		Stack<Object> s = new Stack<Object>();
		
		s.push(jsonObj);

		@SuppressWarnings("unchecked")
		Map<String,Object> componentConfig = (Map<String,Object>)(s.peek());
		s.push(new LinkedHashMap<String,Object>(2));
		componentConfig.put("component", s.peek());
		
			@SuppressWarnings("unchecked")
			Map<String,Object> componentObj = (Map<String,Object>)(s.peek());
			// The name is stored exactly as this string, so anything that matches on the component
			// name must use this spelling.
			componentObj.put("name", "muitiplephoto");
			componentObj.put("namespace", "com.nd.sdp.component");
			s.pop();
		
		@SuppressWarnings("unchecked")
		Map<String,Object> eventsObj = (Map<String,Object>)(s.peek());
		s.push(new LinkedHashMap<String,Object>(0));
		eventsObj.put("event", s.peek());

			
			s.pop();
			
			
		@SuppressWarnings("unchecked")
		Map<String,Object> propertiesObj = (Map<String,Object>)(s.peek());
		s.push(new LinkedHashMap<String,Object>(1));
		propertiesObj.put("properties", s.peek());
		
			@SuppressWarnings("unchecked")
			Map<String,Object> propertiesObjList = (Map<String,Object>)(s.peek());
			propertiesObjList.put("lazy_init_android", "false");
			// The last pop returns to jsonObj, so version and versionNumber are written at the top
			// level as in every other builder.
			s.pop();
		
		@SuppressWarnings("unchecked")
		Map<String,Object> versionObj = (Map<String,Object>)(s.peek());
		versionObj.put("version", "stable");
		versionObj.put("versionNumber", "0.2.103");
	}
}
