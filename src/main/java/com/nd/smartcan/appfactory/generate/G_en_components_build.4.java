/*
 * Builds one component's configuration as nested insertion-ordered maps and lists: the component's
 * identity, nine event bindings that all route to the same handler, a properties block of settings
 * and menu entries, and two version fields. The private method writes into a map supplied by the
 * caller. A stack of open containers decides where each new map or list is attached, and every
 * push is undone by a pop once that container is finished. Because every map is a LinkedHashMap,
 * any walk over the result sees keys in the order they were written.
 */
package com.nd.smartcan.appfactory.generate;
import com.nd.smartcan.appfactory.businessInterface.IJsonListCreator;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Stack;

/**
 * Json生产类
 */
public class G_en_components_build implements
		IJsonListCreator {

	/**
	 * Adds the keys component, event, properties, version and versionNumber to topConfig,
	 * replacing any values already stored under those keys, so topConfig must be a non-null
	 * mutable map. A null topConfig fails with NullPointerException at the first put, after the
	 * push. All leaf values are strings, including flags such as "true", "1" and "100".
	 */
	private void func_7(Map<String, Object> topConfig) {
		// The top of the stack is always the container that the next value is added to.
		Stack<Object> tempParents = new Stack<>();
		// The caller's map is the base of the stack and is never popped, so it is on top again
		// whenever a top-level key is written.
		tempParents.push(topConfig);
		// The constructor argument is only an initial capacity hint; it matches the number of keys
		// written here (two) and does not limit the size of the map.
		Map<String, Object> root = new LinkedHashMap<String, Object>(2) ;
		((Map<String, Object>)tempParents.peek()).put("component", root);
		tempParents.push(root);
 
		root.put("name", "appsetting");
		root.put("namespace", "com.nd.social");
		// Closes the component map so that the event map below attaches to topConfig rather than
		// nesting inside the component.
		tempParents.pop();

		// Capacity 9 matches the nine event keys written below, each mapped to a one-element list
		// of handler entries.
		Map<String, Object> root1 = new LinkedHashMap<String, Object>(9) ;
		((Map<String, Object>)tempParents.peek()).put("event", root1);
		tempParents.push(root1);

		
		// The list is pushed but never peeked. Its entry is added through the item reference,
		// because casting the top of the stack to Map while a list is on top would throw
		// ClassCastException.
		ArrayList<Object> item = new ArrayList<>(1);
		root1.put("cmp://com.nd.smartcan.appfactory.demo.main_component/check_have_new_version", item);
		tempParents.push(item);

		
		// Each handler entry holds three keys: component, handler and sync.
		Map<String, Object> root2 = new LinkedHashMap<String, Object>(3) ;
		item.add(root2);
		tempParents.push(root2);

 
		// Each event gets its own new component map rather than one shared instance, so editing
		// one binding's component leaves the other bindings unchanged.
		Map<String, Object> root3 = new LinkedHashMap<String, Object>(2) ;
		((Map<String, Object>)tempParents.peek()).put("component", root3);
		tempParents.push(root3);
 
		root3.put("name", "appsetting");
		root3.put("namespace", "com.nd.social");
		// After this pop the handler entry is back on top, which is why the following handler and
		// sync puts land in root2.
		tempParents.pop();
 
		((Map<String, Object>)tempParents.peek()).put("handler", "not-ios://socialSettingHandler");
		((Map<String, Object>)tempParents.peek()).put("sync", "1");
		// Two pops are needed here: one closes the handler entry and one closes its list, which
		// leaves the event map on top for the next binding. Every binding below repeats this push
		// and pop pattern.
		tempParents.pop();
		tempParents.pop();

		ArrayList<Object> item1 = new ArrayList<>(1);
		root1.put("com.nd.social.appsetting.EVENT_APP_NEW_VERSION_BADGE", item1);
		tempParents.push(item1);

		
		Map<String, Object> root4 = new LinkedHashMap<String, Object>(3) ;
		item1.add(root4);
		tempParents.push(root4);

 
		Map<String, Object> root5 = new LinkedHashMap<String, Object>(2) ;
		((Map<String, Object>)tempParents.peek()).put("component", root5);
		tempParents.push(root5);
 
		root5.put("name", "appsetting");
		root5.put("namespace", "com.nd.social");
		tempParents.pop();
 
		((Map<String, Object>)tempParents.peek()).put("handler", "not-ios://socialSettingHandler");
		((Map<String, Object>)tempParents.peek()).put("sync", "1");
		tempParents.pop();
		tempParents.pop();

		// This binding has the same shape as the ones above; only the event key differs.
		ArrayList<Object> item2 = new ArrayList<>(1);
		root1.put("com.nd.social.appsetting.EVENT_FETCH_APP_VERSION_NAME", item2);
		tempParents.push(item2);

		
		Map<String, Object> root6 = new LinkedHashMap<String, Object>(3) ;
		item2.add(root6);
		tempParents.push(root6);

 
		Map<String, Object> root7 = new LinkedHashMap<String, Object>(2) ;
		((Map<String, Object>)tempParents.peek()).put("component", root7);
		tempParents.push(root7);
 
		root7.put("name", "appsetting");
		root7.put("namespace", "com.nd.social");
		tempParents.pop();
 
		((Map<String, Object>)tempParents.peek()).put("handler", "not-ios://socialSettingHandler");
		((Map<String, Object>)tempParents.peek()).put("sync", "1");
		tempParents.pop();
		tempParents.pop();

		ArrayList<Object> item3 = new ArrayList<>(1);
		root1.put("com.nd.social.appsetting.EVENT_GET_CACHE_SIZE", item3);
		tempParents.push(item3);

		
		Map<String, Object> root8 = new LinkedHashMap<String, Object>(3) ;
		item3.add(root8);
		tempParents.push(root8);

 
		Map<String, Object> root9 = new LinkedHashMap<String, Object>(2) ;
		((Map<String, Object>)tempParents.peek()).put("component", root9);
		tempParents.push(root9);
 
		root9.put("name", "appsetting");
		root9.put("namespace", "com.nd.social");
		tempParents.pop();
 
		((Map<String, Object>)tempParents.peek()).put("handler", "not-ios://socialSettingHandler");
		((Map<String, Object>)tempParents.peek()).put("sync", "1");
		tempParents.pop();
		tempParents.pop();

		// This event key is lower-case, unlike the dotted keys above it; it is stored exactly as
		// written.
		ArrayList<Object> item4 = new ArrayList<>(1);
		root1.put("event_app_language_changed", item4);
		tempParents.push(item4);

		
		Map<String, Object> root10 = new LinkedHashMap<String, Object>(3) ;
		item4.add(root10);
		tempParents.push(root10);

 
		Map<String, Object> root11 = new LinkedHashMap<String, Object>(2) ;
		((Map<String, Object>)tempParents.peek()).put("component", root11);
		tempParents.push(root11);
 
		root11.put("name", "appsetting");
		root11.put("namespace", "com.nd.social");
		tempParents.pop();
 
		((Map<String, Object>)tempParents.peek()).put("handler", "not-ios://socialSettingHandler");
		((Map<String, Object>)tempParents.peek()).put("sync", "1");
		tempParents.pop();
		tempParents.pop();

		ArrayList<Object> item5 = new ArrayList<>(1);
		root1.put("event_appsettting_get_cache_info", item5);
		tempParents.push(item5);

		
		Map<String, Object> root12 = new LinkedHashMap<String, Object>(3) ;
		item5.add(root12);
		tempParents.push(root12);

 
		Map<String, Object> root13 = new LinkedHashMap<String, Object>(2) ;
		((Map<String, Object>)tempParents.peek()).put("component", root13);
		tempParents.push(root13);
 
		root13.put("name", "appsetting");
		root13.put("namespace", "com.nd.social");
		tempParents.pop();
 
		((Map<String, Object>)tempParents.peek()).put("handler", "not-ios://socialSettingHandler");
		((Map<String, Object>)tempParents.peek()).put("sync", "1");
		tempParents.pop();
		tempParents.pop();

		ArrayList<Object> item6 = new ArrayList<>(1);
		root1.put("event_send_new_tab_count", item6);
		tempParents.push(item6);

		
		Map<String, Object> root14 = new LinkedHashMap<String, Object>(3) ;
		item6.add(root14);
		tempParents.push(root14);

 
		Map<String, Object> root15 = new LinkedHashMap<String, Object>(2) ;
		((Map<String, Object>)tempParents.peek()).put("component", root15);
		tempParents.push(root15);
 
		root15.put("name", "appsetting");
		root15.put("namespace", "com.nd.social");
		tempParents.pop();
 
		((Map<String, Object>)tempParents.peek()).put("handler", "not-ios://socialSettingHandler");
		((Map<String, Object>)tempParents.peek()).put("sync", "1");
		tempParents.pop();
		tempParents.pop();

		ArrayList<Object> item7 = new ArrayList<>(1);
		root1.put("event_setting_cache_info", item7);
		tempParents.push(item7);

		
		Map<String, Object> root16 = new LinkedHashMap<String, Object>(3) ;
		item7.add(root16);
		tempParents.push(root16);

 
		Map<String, Object> root17 = new LinkedHashMap<String, Object>(2) ;
		((Map<String, Object>)tempParents.peek()).put("component", root17);
		tempParents.push(root17);
 
		root17.put("name", "appsetting");
		root17.put("namespace", "com.nd.social");
		tempParents.pop();
 
		((Map<String, Object>)tempParents.peek()).put("handler", "not-ios://socialSettingHandler");
		((Map<String, Object>)tempParents.peek()).put("sync", "1");
		tempParents.pop();
		tempParents.pop();

		ArrayList<Object> item8 = new ArrayList<>(1);
		root1.put("handler_app_update_event", item8);
		tempParents.push(item8);

		
		Map<String, Object> root18 = new LinkedHashMap<String, Object>(3) ;
		item8.add(root18);
		tempParents.push(root18);

 
		Map<String, Object> root19 = new LinkedHashMap<String, Object>(2) ;
		((Map<String, Object>)tempParents.peek()).put("component", root19);
		tempParents.push(root19);
 
		root19.put("name", "appsetting");
		root19.put("namespace", "com.nd.social");
		tempParents.pop();
 
		((Map<String, Object>)tempParents.peek()).put("handler", "not-ios://socialSettingHandler");
		((Map<String, Object>)tempParents.peek()).put("sync", "1");
		tempParents.pop();
		tempParents.pop();
		// The third pop closes the event map itself, which leaves the stack holding only topConfig
		// before properties is attached.
		tempParents.pop();

		// Capacity 24 equals the keys written below: seven about-us entries, appsetting,
		// lazy_init_android, more, twelve show flags and two cache keys.
		Map<String, Object> root20 = new LinkedHashMap<String, Object>(24) ;
		((Map<String, Object>)tempParents.peek()).put("properties", root20);
		tempParents.push(root20);

		// Empty strings are stored as values in their own right, not as absent keys, so a lookup
		// of these keys finds an empty string rather than null.
		root20.put("aboutAppDownloadQR", "");
		root20.put("aboutUsCommentUrl", "http://im.vendor.example/nd");
		root20.put("aboutUsCopyRight", "示例公司 版权所有");
		root20.put("aboutUsCopyRightEn", "Copyright © 1999-2017 Example Holdings Limited. All Rights Reserved");
		root20.put("aboutUsLogo", "com_nd_social_appsetting_aboutuslogo.png");
		root20.put("aboutUsText", "About Us");
		root20.put("aboutUsUsageUrl", "");

		
		// Holds three menu entries, each with the keys event, name, type and url, in that order.
		ArrayList<Object> item9 = new ArrayList<>(3);
		root20.put("appsetting", item9);
		tempParents.push(item9);

		
		Map<String, Object> root21 = new LinkedHashMap<String, Object>(4) ;
		item9.add(root21);
		tempParents.push(root21);

 
		root21.put("event", "erp_updateDailyRemind");
		root21.put("name", "To do list reminder");
		root21.put("type", "jump");
		root21.put("url", "cmp://com.nd.erp.myhabit/erp_dailyCleanSetting");
		// Popping each entry returns the list to the top of the stack, but the next entry is still
		// added through item9 directly.
		tempParents.pop();

		
		Map<String, Object> root22 = new LinkedHashMap<String, Object>(4) ;
		item9.add(root22);
		tempParents.push(root22);

 
		// This entry and the next carry an empty event string, while the first entry names one.
		root22.put("event", "");
		root22.put("name", "Currently Online");
		root22.put("type", "jump");
		root22.put("url", "cmp://com.nd.social.im/queryUserDevices");
		tempParents.pop();

		
		Map<String, Object> root23 = new LinkedHashMap<String, Object>(4) ;
		item9.add(root23);
		tempParents.push(root23);

 
		root23.put("event", "");
		root23.put("name", "隐私设置");
		root23.put("type", "jump");
		root23.put("url", "local://com.nd.sdp.component.privacy-app/index.html?_maf_show_progress_bar=false");
		tempParents.pop();
		// This second pop closes the appsetting list so that the remaining scalar properties are
		// written into root20.
		tempParents.pop();

		root20.put("lazy_init_android", "true");

		
		// The "more" key always maps to an empty list; it is pushed and popped immediately with
		// nothing added.
		ArrayList<Object> item10 = new ArrayList<>(0);
		root20.put("more", item10);
		tempParents.push(item10);
		tempParents.pop();

		// The show flags are the strings "true", "false" or "" rather than booleans, so a reader
		// must compare strings.
		root20.put("showAboutUs", "true");
		root20.put("showBindMobile", "false");
		root20.put("showChangePassword", "false");
		root20.put("showCheckUpdate", "true");
		root20.put("showFeedback", "false");
		root20.put("showFontSize", "true");
		root20.put("showHomePage", "false");
		root20.put("showInvitingFriends", "false");
		root20.put("showLanguage", "true");
		root20.put("showShortcut", "false");
		root20.put("showTabConfig", "");
		root20.put("showUploadLog", "true");
		root20.put("smartCleanCacheTimeInterval", "");
		// The trigger value is stored as the string "100", and the interval beside it is empty.
		root20.put("smartCleanCacheTriggerValue", "100");
		// The pop closes properties and leaves topConfig alone on the stack, so the version fields
		// below are written at the top level.
		tempParents.pop();

		((Map<String, Object>)tempParents.peek()).put("version", "stable");
		((Map<String, Object>)tempParents.peek()).put("versionNumber", "ios-16.8");
	}
}
