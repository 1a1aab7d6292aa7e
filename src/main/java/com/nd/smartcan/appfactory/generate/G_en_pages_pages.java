/*
 * Builds, on each call, a fresh nested map of page configurations for callers of the
 * IJsonMapCreator interface. The map is keyed by page URI, plus one "tab" entry for a main tab
 * page. createMap inserts an empty LinkedHashMap under each key, then hands it to one private
 * builder that fills it in place. Builders share no fields, only the map passed in. Every builder
 * walks its map with a local Stack: the current container sits on top, a child is pushed after it
 * is inserted and popped when done, so the stack must end where it began. LinkedHashMap and
 * ArrayList keep insertion order, and every leaf value is a String.
 */
package com.nd.smartcan.appfactory.generate;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.appfactory.businessInterface.IJsonMapCreator;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Stack;

/**
 * Declares no fields, so separate calls and separate instances never share any of the maps they
 * build.
 */
public class G_en_pages_pages implements IJsonMapCreator {
	
	
	public G_en_pages_pages() {
		// Boolean.FALSE unboxes to false, so the print never runs and constructing the object
		// writes nothing.
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
	}
	
	/**
	 * Each page entry below follows the same steps. It puts a new LinkedHashMap under the page URI
	 * and pushes the value just stored by reading it back with get. The matching builder then
	 * fills it and the block pops. Because the builder mutates the very map stored in the root,
	 * nothing needs to be copied back. All keys here are distinct, so no put replaces an earlier
	 * page. Reusing a key would swap in the new empty map and drop the one already filled.
	 */
	@Override
	public Map<String, Object> createMap() {
		// Starts empty. After the root is pushed its depth is 1, and every block below pushes once
		// and pops once, so the depth is 1 again before the return.
		Stack<Object> pathStack = new Stack<Object>();
		// The capacity of 14 equals the entries added: thirteen page URIs plus "tab". It is only
		// an initial sizing hint, not a limit on the number of keys.
		Map<String, Object> mAppRoot = new LinkedHashMap<String, Object>(14);
		pathStack.push(mAppRoot);
		
		((Map<String,Object>)pathStack.peek()).put("cmp://com.nd.hy.e-exam/exam_preparation", new LinkedHashMap<String,Object>(5));
		// The value is read back with get instead of being held in a local variable, which keeps
		// every block in the same shape. The cast to Map is unchecked, so anything other than a
		// map under this key would fail with ClassCastException when the top is cast for the
		// builder call.
		pathStack.push(((Map<String,Object>)pathStack.peek()).get("cmp://com.nd.hy.e-exam/exam_preparation"));
		buildExamPreparation((Map<String,Object>)pathStack.peek());
		pathStack.pop();
		
		((Map<String,Object>)pathStack.peek()).put("cmp://com.nd.sdp.uc_component/login", new LinkedHashMap<String,Object>(5));
		// The login properties built here name the "tab" entry's template as login_success_page,
		// so these two entries are linked through that string value.
		pathStack.push(((Map<String,Object>)pathStack.peek()).get("cmp://com.nd.sdp.uc_component/login"));
		buildLogin((Map<String,Object>)pathStack.peek());
		pathStack.pop();
		
		((Map<String,Object>)pathStack.peek()).put("cmp://com.nd.social.im/chat", new LinkedHashMap<String,Object>(5));
		pathStack.push(((Map<String,Object>)pathStack.peek()).get("cmp://com.nd.social.im/chat"));
		buildChat((Map<String,Object>)pathStack.peek());
		pathStack.pop();
		
		((Map<String,Object>)pathStack.peek()).put("cmp://com.nd.social.im/chat_list", new LinkedHashMap<String,Object>(5));
		// This URI is also the page of the third tab item built in buildMainTab. That tab target
		// therefore has its settings in this same root map.
		pathStack.push(((Map<String,Object>)pathStack.peek()).get("cmp://com.nd.social.im/chat_list"));
		buildChatList((Map<String,Object>)pathStack.peek());
		pathStack.pop();
		
		((Map<String,Object>)pathStack.peek()).put("cmp://com.nd.social.im/contact", new LinkedHashMap<String,Object>(5));
		pathStack.push(((Map<String,Object>)pathStack.peek()).get("cmp://com.nd.social.im/contact"));
		buildContact((Map<String,Object>)pathStack.peek());
		pathStack.pop();
		
		((Map<String,Object>)pathStack.peek()).put("cmp://com.nd.social.im/friend_list", new LinkedHashMap<String,Object>(5));
		pathStack.push(((Map<String,Object>)pathStack.peek()).get("cmp://com.nd.social.im/friend_list"));
		buildFriendList((Map<String,Object>)pathStack.peek());
		pathStack.pop();
		
		((Map<String,Object>)pathStack.peek()).put("cmp://com.nd.social.im/group_detail", new LinkedHashMap<String,Object>(5));
		pathStack.push(((Map<String,Object>)pathStack.peek()).get("cmp://com.nd.social.im/group_detail"));
		buildGroupDetail((Map<String,Object>)pathStack.peek());
		pathStack.pop();
		
		((Map<String,Object>)pathStack.peek()).put("cmp://com.nd.social.im/new_msg_notify_setting", new LinkedHashMap<String,Object>(5));
		pathStack.push(((Map<String,Object>)pathStack.peek()).get("cmp://com.nd.social.im/new_msg_notify_setting"));
		buildNewMsgNotifySetting((Map<String,Object>)pathStack.peek());
		pathStack.pop();
		
		((Map<String,Object>)pathStack.peek()).put("cmp://com.nd.social.im/org_tree", new LinkedHashMap<String,Object>(5));
		pathStack.push(((Map<String,Object>)pathStack.peek()).get("cmp://com.nd.social.im/org_tree"));
		buildOrgTree((Map<String,Object>)pathStack.peek());
		pathStack.pop();
		
		((Map<String,Object>)pathStack.peek()).put("local://com.nd.sdp.component.h5-notice/index.html#!/feedBack", new LinkedHashMap<String,Object>(5));
		pathStack.push(((Map<String,Object>)pathStack.peek()).get("local://com.nd.sdp.component.h5-notice/index.html#!/feedBack"));
		buildFeedBack((Map<String,Object>)pathStack.peek());
		pathStack.pop();
		
		((Map<String,Object>)pathStack.peek()).put("local://com.nd.sdp.component.h5-notice/index.html#!/postNotice", new LinkedHashMap<String,Object>(5));
		pathStack.push(((Map<String,Object>)pathStack.peek()).get("local://com.nd.sdp.component.h5-notice/index.html#!/postNotice"));
		buildPostNotice((Map<String,Object>)pathStack.peek());
		pathStack.pop();
		
		((Map<String,Object>)pathStack.peek()).put("local://com.nd.sdp.component.h5-notice/index.html#!/receivedDetail", new LinkedHashMap<String,Object>(5));
		pathStack.push(((Map<String,Object>)pathStack.peek()).get("local://com.nd.sdp.component.h5-notice/index.html#!/receivedDetail"));
		buildReceivedDetail((Map<String,Object>)pathStack.peek());
		pathStack.pop();
		
		((Map<String,Object>)pathStack.peek()).put("local://com.nd.sdp.component.h5-notice/index.html#!/sendedDetail", new LinkedHashMap<String,Object>(5));
		pathStack.push(((Map<String,Object>)pathStack.peek()).get("local://com.nd.sdp.component.h5-notice/index.html#!/sendedDetail"));
		buildSendedDetail((Map<String,Object>)pathStack.peek());
		pathStack.pop();
		
		((Map<String,Object>)pathStack.peek()).put("tab", new LinkedHashMap<String,Object>(8));
		// Unlike the page entries, this key is the plain id "tab" rather than a URI. The same id
		// appears as the pageid query parameter in this entry's template and in
		// login_success_page.
		pathStack.push(((Map<String,Object>)pathStack.peek()).get("tab"));
		buildMainTab((Map<String,Object>)pathStack.peek());
		pathStack.pop();
		
		// Uses peek, not pop: only the root is left on the stack, so this returns mAppRoot itself.
		// An unbalanced push or pop above would instead return a child map or throw
		// EmptyStackException.
		return (Map<String, Object>)pathStack.peek();
	}

/**
 * Fills a page entry with the layout each page builder uses: __type, a component map with name and
 * namespace, page_name, properties and template, five keys matching the capacity createMap gave
 * the entry. The template is built as namespace + "." + name + "/" + page_name. Here that is
 * "com.nd.hy" + "." + "e-exam" + "/exam_preparation", the same string createMap used as this
 * entry's key.
 */
private void buildExamPreparation(Map<String,Object> __map){
		// A local stack, separate from createMap's. The builder reaches only __map and the
		// children it creates.
		Stack<Object> pathStack = new Stack<Object>();
		pathStack.push(__map);
		
		((Map<String,Object>)pathStack.peek()).put("__type", "component");
		((Map<String,Object>)pathStack.peek()).put("component", new LinkedHashMap<String,Object>(2));
		// The component map must be popped before page_name is put; otherwise the page-level keys
		// would land inside component.
		pathStack.push(((Map<String,Object>)pathStack.peek()).get("component"));
		((Map<String,Object>)pathStack.peek()).put("name", "e-exam");
		((Map<String,Object>)pathStack.peek()).put("namespace", "com.nd.hy");
		pathStack.pop();
		
		((Map<String,Object>)pathStack.peek()).put("page_name", "exam_preparation");
		((Map<String,Object>)pathStack.peek()).put("properties", new LinkedHashMap<String,Object>(2));
		// Both numeric settings are stored as the strings "2" and "10", not as integers, so any
		// reader of this map has to parse them.
		pathStack.push(((Map<String,Object>)pathStack.peek()).get("properties"));
		((Map<String,Object>)pathStack.peek()).put("interval_subjects", "2");
		((Map<String,Object>)pathStack.peek()).put("interval_time", "10");
		pathStack.pop();
		
		((Map<String,Object>)pathStack.peek()).put("template", "cmp://com.nd.hy.e-exam/exam_preparation");
	}

/**
 * Puts 34 login properties, matching the initial capacity of the properties map. Every value is a
 * String: flags are "true" or "false" text and password_level is the text "0". The two email
 * entries are each one comma-separated string, not a list, so any splitting is left to the reader.
 */
private void buildLogin(Map<String,Object> __map){
		Stack<Object> pathStack = new Stack<Object>();
		pathStack.push(__map);
		
		((Map<String,Object>)pathStack.peek()).put("__type", "component");
		((Map<String,Object>)pathStack.peek()).put("component", new LinkedHashMap<String,Object>(2));
		pathStack.push(((Map<String,Object>)pathStack.peek()).get("component"));
		((Map<String,Object>)pathStack.peek()).put("name", "uc_component");
		((Map<String,Object>)pathStack.peek()).put("namespace", "com.nd.sdp");
		pathStack.pop();
		
		((Map<String,Object>)pathStack.peek()).put("page_name", "login");
		((Map<String,Object>)pathStack.peek()).put("properties", new LinkedHashMap<String,Object>(34));
		// Keys are put in alphabetical order, and LinkedHashMap returns them in that same order on
		// iteration.
		pathStack.push(((Map<String,Object>)pathStack.peek()).get("properties"));
		((Map<String,Object>)pathStack.peek()).put("account_hint", "Please enter your account.");
		((Map<String,Object>)pathStack.peek()).put("auto_login", "");
		((Map<String,Object>)pathStack.peek()).put("customer_service_phone", "");
		((Map<String,Object>)pathStack.peek()).put("email_host_list", "http://mail.qq.com/,http://mail.163.com/,http://mail.126.com/,http://mail.sina.com.cn/,http://mail.10086.cn/,http://mail.sohu.com/,http://mail.263.net/,http://vip.sina.com.cn/,http://vipmail.163.com/,http://mail.21cn.com/,http://mail.tom.com,http://mail.foxmail.com,http://mail.189.cn,http://mail.yeah.net/,https://www.outlook.com/,http://mail.yahoo.com,https://www.live.com/,https://mail.google.com,https://www.gmx.com,https://mail.aol.com,https://www.zoho.com/mail/,http://mail.lycos.com/,https://www.inbox.com/login.aspx?gdi=true,https://www.hushmail.com/");
		((Map<String,Object>)pathStack.peek()).put("email_suffix_list", "@qq.com,@163.com,@126.com,@sina.com,@139.com,@sohu.com,@263.net,@vip.sina.com,@vip.163.com,@21cn.com,@tom.com,@foxmail.com,@189.cn,@yeah.net,@outlook.com,@yahoo.com,@hotmail.com,@gmail.com,@gmx.com,@aol.com,@zoho.com,@lycos.com,@inbox.com,@hushmail.com");
		((Map<String,Object>)pathStack.peek()).put("login_success_page", "cmp://com.nd.smartcan.appfactory.main_component/main?pageid=tab");
		((Map<String,Object>)pathStack.peek()).put("login_uri", "");
		((Map<String,Object>)pathStack.peek()).put("logo", "login_72efe7aa_logo.png");
		((Map<String,Object>)pathStack.peek()).put("on_account_register_button_click", "");
		((Map<String,Object>)pathStack.peek()).put("on_reset_password_button_click", "");
		((Map<String,Object>)pathStack.peek()).put("open_forget_password", "");
		((Map<String,Object>)pathStack.peek()).put("open_guide_login", "false");
		((Map<String,Object>)pathStack.peek()).put("open_need_complete_userinfo", "");
		((Map<String,Object>)pathStack.peek()).put("open_register_account", "true");
		((Map<String,Object>)pathStack.peek()).put("open_register_account_by_email", "false");
		((Map<String,Object>)pathStack.peek()).put("open_sms_login", "");
		((Map<String,Object>)pathStack.peek()).put("open_third_bind", "false");
		((Map<String,Object>)pathStack.peek()).put("open_third_login", "");
		((Map<String,Object>)pathStack.peek()).put("open_third_login_text", "");
		((Map<String,Object>)pathStack.peek()).put("password", "");
		((Map<String,Object>)pathStack.peek()).put("password_level", "0");
		((Map<String,Object>)pathStack.peek()).put("psw_hint", "Please enter your password.");
		((Map<String,Object>)pathStack.peek()).put("register_success_page", "");
		((Map<String,Object>)pathStack.peek()).put("show_password_switch", "false");
		((Map<String,Object>)pathStack.peek()).put("show_user_agreement", "false");
		((Map<String,Object>)pathStack.peek()).put("take_over_app_key_android", "");
		((Map<String,Object>)pathStack.peek()).put("take_over_app_key_ios", "");
		((Map<String,Object>)pathStack.peek()).put("take_over_app_secret_android", "");
		((Map<String,Object>)pathStack.peek()).put("take_over_app_secret_ios", "");
		((Map<String,Object>)pathStack.peek()).put("take_over_login_url_android", "");
		((Map<String,Object>)pathStack.peek()).put("take_over_login_url_ios", "");
		((Map<String,Object>)pathStack.peek()).put("uc_is_landscape", "");
		((Map<String,Object>)pathStack.peek()).put("user_agreement_url", "");
		((Map<String,Object>)pathStack.peek()).put("user_name", "");
		// Closes properties, so the template key below goes on the page map itself rather than
		// among the login properties.
		pathStack.pop();
		
		((Map<String,Object>)pathStack.peek()).put("template", "cmp://com.nd.sdp.uc_component/login");
	}

/**
 * Same page layout, with the component name "im" in namespace "com.nd.social". Three "true" flags
 * go into properties.
 */
private void buildChat(Map<String,Object> __map){
		Stack<Object> pathStack = new Stack<Object>();
		pathStack.push(__map);
		
		((Map<String,Object>)pathStack.peek()).put("__type", "component");
		((Map<String,Object>)pathStack.peek()).put("component", new LinkedHashMap<String,Object>(2));
		pathStack.push(((Map<String,Object>)pathStack.peek()).get("component"));
		((Map<String,Object>)pathStack.peek()).put("name", "im");
		((Map<String,Object>)pathStack.peek()).put("namespace", "com.nd.social");
		pathStack.pop();
		
		((Map<String,Object>)pathStack.peek()).put("page_name", "chat");
		((Map<String,Object>)pathStack.peek()).put("properties", new LinkedHashMap<String,Object>(3));
		// The capacity of 3 matches the three flags put before the pop.
		pathStack.push(((Map<String,Object>)pathStack.peek()).get("properties"));
		((Map<String,Object>)pathStack.peek()).put("im_chat_input_spell_check_default", "true");
		((Map<String,Object>)pathStack.peek()).put("im_flash_chat_enable", "true");
		((Map<String,Object>)pathStack.peek()).put("im_support_burn_message", "true");
		pathStack.pop();
		
		((Map<String,Object>)pathStack.peek()).put("template", "cmp://com.nd.social.im/chat");
	}

/**
 * Besides flat string flags, properties holds im_nav_menu_sort. It is a list of three one-key maps
 * whose order (group, official, qrcode) the ArrayList keeps. The list is inserted between other
 * keys, so the stack must climb back out of it before the remaining flags are put.
 */
private void buildChatList(Map<String,Object> __map){
		Stack<Object> pathStack = new Stack<Object>();
		pathStack.push(__map);
		
		((Map<String,Object>)pathStack.peek()).put("__type", "component");
		((Map<String,Object>)pathStack.peek()).put("component", new LinkedHashMap<String,Object>(2));
		pathStack.push(((Map<String,Object>)pathStack.peek()).get("component"));
		((Map<String,Object>)pathStack.peek()).put("name", "im");
		((Map<String,Object>)pathStack.peek()).put("namespace", "com.nd.social");
		pathStack.pop();
		
		((Map<String,Object>)pathStack.peek()).put("page_name", "chat_list");
		((Map<String,Object>)pathStack.peek()).put("properties", new LinkedHashMap<String,Object>(9));
		pathStack.push(((Map<String,Object>)pathStack.peek()).get("properties"));
		((Map<String,Object>)pathStack.peek()).put("im_aide_visable", "true");
		((Map<String,Object>)pathStack.peek()).put("im_chatlist_top_btn_visible", "false");
		((Map<String,Object>)pathStack.peek()).put("im_community_enabled", "false");
		((Map<String,Object>)pathStack.peek()).put("im_contact_click", "");
		((Map<String,Object>)pathStack.peek()).put("im_nav_menu_sort", new ArrayList<Object>(3));
		// Pushing the list makes an ArrayList the top of the stack, so the following steps cast
		// the top to ArrayList instead of Map.
		pathStack.push(((Map<String,Object>)pathStack.peek()).get("im_nav_menu_sort"));
		((ArrayList)pathStack.peek()).add(new LinkedHashMap<String,Object>(1));
		// get(0) reads back the element just added. Each index must equal the number of earlier
		// adds. Removing or reordering an add would push the wrong element or throw
		// IndexOutOfBoundsException.
		pathStack.push(((ArrayList)pathStack.peek()).get(0));
		((Map<String,Object>)pathStack.peek()).put("im_nav_menu_item", "group");
		pathStack.pop();
		((ArrayList)pathStack.peek()).add(new LinkedHashMap<String,Object>(1));
		// Index 1, because exactly one element was added before this one.
		pathStack.push(((ArrayList)pathStack.peek()).get(1));
		((Map<String,Object>)pathStack.peek()).put("im_nav_menu_item", "official");
		pathStack.pop();
		((ArrayList)pathStack.peek()).add(new LinkedHashMap<String,Object>(1));
		pathStack.push(((ArrayList)pathStack.peek()).get(2));
		((Map<String,Object>)pathStack.peek()).put("im_nav_menu_item", "qrcode");
		pathStack.pop();
		// This second pop leaves the list. Without it, the next puts would cast the ArrayList to
		// Map and throw ClassCastException.
		pathStack.pop();
		((Map<String,Object>)pathStack.peek()).put("im_recent_all_readed_visible", "true");
		((Map<String,Object>)pathStack.peek()).put("im_recent_more_icon", "");
		((Map<String,Object>)pathStack.peek()).put("im_recent_more_menu_visible", "true");
		((Map<String,Object>)pathStack.peek()).put("im_show_contact_tab", "true");
		// Returns to the page map; the stack now holds only __map.
		pathStack.pop();
		
		((Map<String,Object>)pathStack.peek()).put("template", "cmp://com.nd.social.im/chat_list");
	}

/**
 * Here properties has a single key, im_address_nav_sort. Its value is a list of four one-key maps
 * in the order friend, group, org, official, which matches the list's initial capacity of 4.
 */
private void buildContact(Map<String,Object> __map){
		Stack<Object> pathStack = new Stack<Object>();
		pathStack.push(__map);
		
		((Map<String,Object>)pathStack.peek()).put("__type", "component");
		((Map<String,Object>)pathStack.peek()).put("component", new LinkedHashMap<String,Object>(2));
		pathStack.push(((Map<String,Object>)pathStack.peek()).get("component"));
		((Map<String,Object>)pathStack.peek()).put("name", "im");
		((Map<String,Object>)pathStack.peek()).put("namespace", "com.nd.social");
		pathStack.pop();
		
		((Map<String,Object>)pathStack.peek()).put("page_name", "contact");
		((Map<String,Object>)pathStack.peek()).put("properties", new LinkedHashMap<String,Object>(1));
		pathStack.push(((Map<String,Object>)pathStack.peek()).get("properties"));
		((Map<String,Object>)pathStack.peek()).put("im_address_nav_sort", new ArrayList<Object>(4));
		// From here the top is the list, so each element is added, then pushed with get at its
		// index, filled and popped.
		pathStack.push(((Map<String,Object>)pathStack.peek()).get("im_address_nav_sort"));
		((ArrayList)pathStack.peek()).add(new LinkedHashMap<String,Object>(1));
		pathStack.push(((ArrayList)pathStack.peek()).get(0));
		((Map<String,Object>)pathStack.peek()).put("im_address_nav_item", "friend");
		pathStack.pop();
		((ArrayList)pathStack.peek()).add(new LinkedHashMap<String,Object>(1));
		pathStack.push(((ArrayList)pathStack.peek()).get(1));
		((Map<String,Object>)pathStack.peek()).put("im_address_nav_item", "group");
		pathStack.pop();
		((ArrayList)pathStack.peek()).add(new LinkedHashMap<String,Object>(1));
		pathStack.push(((ArrayList)pathStack.peek()).get(2));
		((Map<String,Object>)pathStack.peek()).put("im_address_nav_item", "org");
		pathStack.pop();
		((ArrayList)pathStack.peek()).add(new LinkedHashMap<String,Object>(1));
		pathStack.push(((ArrayList)pathStack.peek()).get(3));
		((Map<String,Object>)pathStack.peek()).put("im_address_nav_item", "official");
		pathStack.pop();
		// Leaves the list, so the top is the properties map again.
		pathStack.pop();
		// Leaves properties, so template is put on the page map and not inside properties.
		pathStack.pop();
		
		((Map<String,Object>)pathStack.peek()).put("template", "cmp://com.nd.social.im/contact");
	}

/**
 * Same layout for the im friend_list page, with three string properties.
 */
private void buildFriendList(Map<String,Object> __map){
		Stack<Object> pathStack = new Stack<Object>();
		pathStack.push(__map);
		
		((Map<String,Object>)pathStack.peek()).put("__type", "component");
		((Map<String,Object>)pathStack.peek()).put("component", new LinkedHashMap<String,Object>(2));
		pathStack.push(((Map<String,Object>)pathStack.peek()).get("component"));
		((Map<String,Object>)pathStack.peek()).put("name", "im");
		((Map<String,Object>)pathStack.peek()).put("namespace", "com.nd.social");
		pathStack.pop();
		
		((Map<String,Object>)pathStack.peek()).put("page_name", "friend_list");
		((Map<String,Object>)pathStack.peek()).put("properties", new LinkedHashMap<String,Object>(3));
		pathStack.push(((Map<String,Object>)pathStack.peek()).get("properties"));
		((Map<String,Object>)pathStack.peek()).put("im_add_friend_page", "");
		((Map<String,Object>)pathStack.peek()).put("im_close_friend", "false");
		((Map<String,Object>)pathStack.peek()).put("im_friend_display_follow", "true");
		pathStack.pop();
		
		((Map<String,Object>)pathStack.peek()).put("template", "cmp://com.nd.social.im/friend_list");
	}

/**
 * Same layout for the group_detail page. Its five properties match the capacity, and two of the
 * flags are "false"-free toggles stored as "true" text alongside one "false" flag and one empty
 * value.
 */
private void buildGroupDetail(Map<String,Object> __map){
		Stack<Object> pathStack = new Stack<Object>();
		pathStack.push(__map);
		
		((Map<String,Object>)pathStack.peek()).put("__type", "component");
		((Map<String,Object>)pathStack.peek()).put("component", new LinkedHashMap<String,Object>(2));
		pathStack.push(((Map<String,Object>)pathStack.peek()).get("component"));
		((Map<String,Object>)pathStack.peek()).put("name", "im");
		((Map<String,Object>)pathStack.peek()).put("namespace", "com.nd.social");
		pathStack.pop();
		
		((Map<String,Object>)pathStack.peek()).put("page_name", "group_detail");
		((Map<String,Object>)pathStack.peek()).put("properties", new LinkedHashMap<String,Object>(5));
		pathStack.push(((Map<String,Object>)pathStack.peek()).get("properties"));
		((Map<String,Object>)pathStack.peek()).put("im_entry_group_pay_enable", "false");
		((Map<String,Object>)pathStack.peek()).put("im_group_member_list_cell_click_enable", "true");
		((Map<String,Object>)pathStack.peek()).put("im_group_space_url", "");
		((Map<String,Object>)pathStack.peek()).put("im_support_burn_message_group", "true");
		((Map<String,Object>)pathStack.peek()).put("use_advanced_group_verification", "true");
		pathStack.pop();
		
		((Map<String,Object>)pathStack.peek()).put("template", "cmp://com.nd.social.im/group_detail");
	}

/**
 * Same layout for new_msg_notify_setting. Both reminder flags are the text "false".
 */
private void buildNewMsgNotifySetting(Map<String,Object> __map){
		Stack<Object> pathStack = new Stack<Object>();
		pathStack.push(__map);
		
		((Map<String,Object>)pathStack.peek()).put("__type", "component");
		((Map<String,Object>)pathStack.peek()).put("component", new LinkedHashMap<String,Object>(2));
		pathStack.push(((Map<String,Object>)pathStack.peek()).get("component"));
		((Map<String,Object>)pathStack.peek()).put("name", "im");
		((Map<String,Object>)pathStack.peek()).put("namespace", "com.nd.social");
		pathStack.pop();
		
		((Map<String,Object>)pathStack.peek()).put("page_name", "new_msg_notify_setting");
		((Map<String,Object>)pathStack.peek()).put("properties", new LinkedHashMap<String,Object>(2));
		pathStack.push(((Map<String,Object>)pathStack.peek()).get("properties"));
		((Map<String,Object>)pathStack.peek()).put("im_message_vibrate_remind", "false");
		((Map<String,Object>)pathStack.peek()).put("im_message_voice_remind", "false");
		pathStack.pop();
		
		((Map<String,Object>)pathStack.peek()).put("template", "cmp://com.nd.social.im/new_msg_notify_setting");
	}

/**
 * Same layout for org_tree. Nine string properties match the capacity of 9.
 */
private void buildOrgTree(Map<String,Object> __map){
		Stack<Object> pathStack = new Stack<Object>();
		pathStack.push(__map);
		
		((Map<String,Object>)pathStack.peek()).put("__type", "component");
		((Map<String,Object>)pathStack.peek()).put("component", new LinkedHashMap<String,Object>(2));
		pathStack.push(((Map<String,Object>)pathStack.peek()).get("component"));
		((Map<String,Object>)pathStack.peek()).put("name", "im");
		((Map<String,Object>)pathStack.peek()).put("namespace", "com.nd.social");
		pathStack.pop();
		
		((Map<String,Object>)pathStack.peek()).put("page_name", "org_tree");
		((Map<String,Object>)pathStack.peek()).put("properties", new LinkedHashMap<String,Object>(9));
		pathStack.push(((Map<String,Object>)pathStack.peek()).get("properties"));
		((Map<String,Object>)pathStack.peek()).put("im_org_code_visable", "true");
		((Map<String,Object>)pathStack.peek()).put("im_org_increment_enable", "false");
		((Map<String,Object>)pathStack.peek()).put("im_org_user_cell_click_support_config", "false");
		((Map<String,Object>)pathStack.peek()).put("im_org_user_name_need_real_name", "true");
		((Map<String,Object>)pathStack.peek()).put("im_orgtree_visable", "true");
		((Map<String,Object>)pathStack.peek()).put("im_orgtree_vorg_merge", "false");
		((Map<String,Object>)pathStack.peek()).put("im_search_orgtree", "true");
		((Map<String,Object>)pathStack.peek()).put("im_show_org_root_users", "false");
		((Map<String,Object>)pathStack.peek()).put("im_support_vorg", "true");
		pathStack.pop();
		
		((Map<String,Object>)pathStack.peek()).put("template", "cmp://com.nd.social.im/org_tree");
	}

private void buildFeedBack(Map<String,Object> __map){
		Stack<Object> pathStack = new Stack<Object>();
		pathStack.push(__map);
		
		((Map<String,Object>)pathStack.peek()).put("__type", "component");
		((Map<String,Object>)pathStack.peek()).put("component", new LinkedHashMap<String,Object>(2));
		pathStack.push(((Map<String,Object>)pathStack.peek()).get("component"));
		((Map<String,Object>)pathStack.peek()).put("name", "h5-notice");
		((Map<String,Object>)pathStack.peek()).put("namespace", "com.nd.sdp.component");
		pathStack.pop();
		
		((Map<String,Object>)pathStack.peek()).put("page_name", "index.html#!/feedBack");
		((Map<String,Object>)pathStack.peek()).put("properties", new LinkedHashMap<String,Object>(1));
		// Each of the four h5 builders puts this same single noticeid key with the same value.
		pathStack.push(((Map<String,Object>)pathStack.peek()).get("properties"));
		((Map<String,Object>)pathStack.peek()).put("noticeid", "");
		pathStack.pop();
		
		((Map<String,Object>)pathStack.peek()).put("template", "local://com.nd.sdp.component.h5-notice/index.html#!/feedBack");
	}

/**
 * Identical to buildFeedBack except for page_name and template, which end in postNotice.
 */
private void buildPostNotice(Map<String,Object> __map){
		Stack<Object> pathStack = new Stack<Object>();
		pathStack.push(__map);
		
		((Map<String,Object>)pathStack.peek()).put("__type", "component");
		((Map<String,Object>)pathStack.peek()).put("component", new LinkedHashMap<String,Object>(2));
		pathStack.push(((Map<String,Object>)pathStack.peek()).get("component"));
		((Map<String,Object>)pathStack.peek()).put("name", "h5-notice");
		((Map<String,Object>)pathStack.peek()).put("namespace", "com.nd.sdp.component");
		pathStack.pop();
		
		((Map<String,Object>)pathStack.peek()).put("page_name", "index.html#!/postNotice");
		((Map<String,Object>)pathStack.peek()).put("properties", new LinkedHashMap<String,Object>(1));
		pathStack.push(((Map<String,Object>)pathStack.peek()).get("properties"));
		((Map<String,Object>)pathStack.peek()).put("noticeid", "");
		pathStack.pop();
		
		((Map<String,Object>)pathStack.peek()).put("template", "local://com.nd.sdp.component.h5-notice/index.html#!/postNotice");
	}

/**
 * Identical to buildFeedBack except for page_name and template, which end in receivedDetail.
 */
private void buildReceivedDetail(Map<String,Object> __map){
		Stack<Object> pathStack = new Stack<Object>();
		pathStack.push(__map);
		
		((Map<String,Object>)pathStack.peek()).put("__type", "component");
		((Map<String,Object>)pathStack.peek()).put("component", new LinkedHashMap<String,Object>(2));
		pathStack.push(((Map<String,Object>)pathStack.peek()).get("component"));
		((Map<String,Object>)pathStack.peek()).put("name", "h5-notice");
		((Map<String,Object>)pathStack.peek()).put("namespace", "com.nd.sdp.component");
		pathStack.pop();
		
		((Map<String,Object>)pathStack.peek()).put("page_name", "index.html#!/receivedDetail");
		((Map<String,Object>)pathStack.peek()).put("properties", new LinkedHashMap<String,Object>(1));
		pathStack.push(((Map<String,Object>)pathStack.peek()).get("properties"));
		((Map<String,Object>)pathStack.peek()).put("noticeid", "");
		pathStack.pop();
		
		((Map<String,Object>)pathStack.peek()).put("template", "local://com.nd.sdp.component.h5-notice/index.html#!/receivedDetail");
	}

/**
 * Identical to buildFeedBack except for page_name and template, which end in sendedDetail.
 */
private void buildSendedDetail(Map<String,Object> __map){
		Stack<Object> pathStack = new Stack<Object>();
		pathStack.push(__map);
		
		((Map<String,Object>)pathStack.peek()).put("__type", "component");
		((Map<String,Object>)pathStack.peek()).put("component", new LinkedHashMap<String,Object>(2));
		pathStack.push(((Map<String,Object>)pathStack.peek()).get("component"));
		((Map<String,Object>)pathStack.peek()).put("name", "h5-notice");
		((Map<String,Object>)pathStack.peek()).put("namespace", "com.nd.sdp.component");
		pathStack.pop();
		
		((Map<String,Object>)pathStack.peek()).put("page_name", "index.html#!/sendedDetail");
		((Map<String,Object>)pathStack.peek()).put("properties", new LinkedHashMap<String,Object>(1));
		pathStack.push(((Map<String,Object>)pathStack.peek()).get("properties"));
		((Map<String,Object>)pathStack.peek()).put("noticeid", "");
		pathStack.pop();
		
		((Map<String,Object>)pathStack.peek()).put("template", "local://com.nd.sdp.component.h5-notice/index.html#!/sendedDetail");
	}

/**
 * Fills the "tab" entry with eight top-level keys, matching its capacity of 8. These are the usual
 * __type, component, page_name, properties and template, plus __namespace, _component and
 * _page_name. properties holds an items list of five tab descriptors followed by a page_display
 * string.
 */
private void buildMainTab(Map<String,Object> __map){
		Stack<Object> pathStack = new Stack<Object>();
		pathStack.push(__map);
		
		((Map<String,Object>)pathStack.peek()).put("__namespace", "com.nd.smartcan.appfactory.main_component");
		((Map<String,Object>)pathStack.peek()).put("__type", "component");
		((Map<String,Object>)pathStack.peek()).put("_component", new LinkedHashMap<String,Object>(2));
		// _component and the later component key get identical name and namespace values. They are
		// separate LinkedHashMap objects, so a later change to one does not show up in the other.
		pathStack.push(((Map<String,Object>)pathStack.peek()).get("_component"));
		((Map<String,Object>)pathStack.peek()).put("name", "main_component");
		((Map<String,Object>)pathStack.peek()).put("namespace", "com.nd.smartcan.appfactory");
		pathStack.pop();
		
		((Map<String,Object>)pathStack.peek()).put("_page_name", "main");
		((Map<String,Object>)pathStack.peek()).put("component", new LinkedHashMap<String,Object>(2));
		// The second component map is filled the same way, again popped before page_name is put.
		pathStack.push(((Map<String,Object>)pathStack.peek()).get("component"));
		((Map<String,Object>)pathStack.peek()).put("name", "main_component");
		((Map<String,Object>)pathStack.peek()).put("namespace", "com.nd.smartcan.appfactory");
		pathStack.pop();
		
		((Map<String,Object>)pathStack.peek()).put("page_name", "main");
		((Map<String,Object>)pathStack.peek()).put("properties", new LinkedHashMap<String,Object>(2));
		// The capacity of 2 covers items and page_display. page_display is put only after the
		// items list is popped, so it sits beside items and not inside it.
		pathStack.push(((Map<String,Object>)pathStack.peek()).get("properties"));
		((Map<String,Object>)pathStack.peek()).put("items", new ArrayList<Object>(5));
		// The ArrayList keeps the items in add order: index 0 to 4 are the Learn, ERP, Chats,
		// Discover and Me descriptors.
		pathStack.push(((Map<String,Object>)pathStack.peek()).get("items"));
		((ArrayList)pathStack.peek()).add(new LinkedHashMap<String,Object>(7));
		// Each item map gets seven keys, matching its capacity: _not_switch_tab, _stick, image,
		// image_selected, page, param and text, with param put before text.
		pathStack.push(((ArrayList)pathStack.peek()).get(0));
		((Map<String,Object>)pathStack.peek()).put("_not_switch_tab", "");
		((Map<String,Object>)pathStack.peek()).put("_stick", "false");
		((Map<String,Object>)pathStack.peek()).put("image", "main_pageid_tab_4e64086f_5f6a755d_forcestudy_image.png");
		((Map<String,Object>)pathStack.peek()).put("image_selected", "main_pageid_tab_4e64086f_5f6a755d_forcestudy_image_selected.png");
		((Map<String,Object>)pathStack.peek()).put("page", "cmp://com.nd.hy.elearning/forcestudy");
		((Map<String,Object>)pathStack.peek()).put("param", new LinkedHashMap<String,Object>(0));
		// param is an empty map with capacity 0. The push and pop around it add nothing, so the
		// stack is back on the item map before text is put.
		pathStack.push(((Map<String,Object>)pathStack.peek()).get("param"));
		pathStack.pop();
		((Map<String,Object>)pathStack.peek()).put("text", "Learn");
		pathStack.pop();
		((ArrayList)pathStack.peek()).add(new LinkedHashMap<String,Object>(7));
		// get(1) works only because exactly one item was added before this one.
		pathStack.push(((ArrayList)pathStack.peek()).get(1));
		((Map<String,Object>)pathStack.peek()).put("_not_switch_tab", "");
		((Map<String,Object>)pathStack.peek()).put("_stick", "false");
		((Map<String,Object>)pathStack.peek()).put("image", "main_pageid_tab_4e64086f_0eb971c7_newshomepage_image.png");
		((Map<String,Object>)pathStack.peek()).put("image_selected", "main_pageid_tab_4e64086f_0eb971c7_newshomepage_image_selected.png");
		((Map<String,Object>)pathStack.peek()).put("page", "cmp://com.nd.social.news/newsHomePage");
		((Map<String,Object>)pathStack.peek()).put("param", new LinkedHashMap<String,Object>(0));
		pathStack.push(((Map<String,Object>)pathStack.peek()).get("param"));
		pathStack.pop();
		((Map<String,Object>)pathStack.peek()).put("text", "ERP");
		pathStack.pop();
		((ArrayList)pathStack.peek()).add(new LinkedHashMap<String,Object>(7));
		// This item's page is the chat_list URI that createMap also configures. It is the one tab
		// target here whose settings live in the same root map.
		pathStack.push(((ArrayList)pathStack.peek()).get(2));
		((Map<String,Object>)pathStack.peek()).put("_not_switch_tab", "");
		((Map<String,Object>)pathStack.peek()).put("_stick", "false");
		((Map<String,Object>)pathStack.peek()).put("image", "main_pageid_tab_4e64086f_6b0417f2_chat_list_image.png");
		((Map<String,Object>)pathStack.peek()).put("image_selected", "main_pageid_tab_4e64086f_6b0417f2_chat_list_image_selected.png");
		((Map<String,Object>)pathStack.peek()).put("page", "cmp://com.nd.social.im/chat_list");
		((Map<String,Object>)pathStack.peek()).put("param", new LinkedHashMap<String,Object>(0));
		pathStack.push(((Map<String,Object>)pathStack.peek()).get("param"));
		pathStack.pop();
		((Map<String,Object>)pathStack.peek()).put("text", "Chats");
		pathStack.pop();
		((ArrayList)pathStack.peek()).add(new LinkedHashMap<String,Object>(7));
		pathStack.push(((ArrayList)pathStack.peek()).get(3));
		((Map<String,Object>)pathStack.peek()).put("_not_switch_tab", "");
		((Map<String,Object>)pathStack.peek()).put("_stick", "false");
		((Map<String,Object>)pathStack.peek()).put("image", "main_pageid_tab_4e64086f_cc0549ae_weibosquarelist_image.png");
		((Map<String,Object>)pathStack.peek()).put("image_selected", "main_pageid_tab_4e64086f_cc0549ae_weibosquarelist_image_selected.png");
		((Map<String,Object>)pathStack.peek()).put("page", "cmp://com.nd.social.weibo/weiboSquareList");
		((Map<String,Object>)pathStack.peek()).put("param", new LinkedHashMap<String,Object>(0));
		pathStack.push(((Map<String,Object>)pathStack.peek()).get("param"));
		pathStack.pop();
		((Map<String,Object>)pathStack.peek()).put("text", "Discover");
		pathStack.pop();
		((ArrayList)pathStack.peek()).add(new LinkedHashMap<String,Object>(7));
		// Last item, at index 4. get(4) succeeds only because four adds came before it.
		pathStack.push(((ArrayList)pathStack.peek()).get(4));
		((Map<String,Object>)pathStack.peek()).put("_not_switch_tab", "");
		((Map<String,Object>)pathStack.peek()).put("_stick", "false");
		((Map<String,Object>)pathStack.peek()).put("image", "main_pageid_tab_4e64086f_d254a6be_me_image.png");
		((Map<String,Object>)pathStack.peek()).put("image_selected", "main_pageid_tab_4e64086f_d254a6be_me_image_selected.png");
		((Map<String,Object>)pathStack.peek()).put("page", "cmp://com.nd.pbl.pblcomponent/me");
		((Map<String,Object>)pathStack.peek()).put("param", new LinkedHashMap<String,Object>(0));
		pathStack.push(((Map<String,Object>)pathStack.peek()).get("param"));
		pathStack.pop();
		((Map<String,Object>)pathStack.peek()).put("text", "Me");
		pathStack.pop();
		// Pops the list, so page_display is put into properties and not appended to the list.
		pathStack.pop();
		((Map<String,Object>)pathStack.peek()).put("page_display", "默认页面");
		// Pops properties. The template then goes on the tab map, and its value equals
		// login_success_page in buildLogin.
		pathStack.pop();
		
		((Map<String,Object>)pathStack.peek()).put("template", "cmp://com.nd.smartcan.appfactory.main_component/main?pageid=tab");
	}

}
