/*
 * Builds a fixed, nested configuration tree of plain maps, lists and strings that describes 14 app
 * pages, keyed by page address. createMap creates the root map and, for each page in turn, creates
 * an empty child map, stores it under the page key and hands it to a private build_ method that
 * fills it. Each build_ method tracks the container it is filling with its own local Stack: it
 * pushes a child map or list, fills it through peek, then pops back to the parent. Nothing is
 * shared between calls, so every createMap call returns a new, independent tree. All leaf values
 * are string literals, including flags such as "true" and numbers such as "2".
 */
package com.nd.smartcan.appfactory.generate;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.appfactory.businessInterface.IJsonMapCreator;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Stack;

/**
 * Implements IJsonMapCreator with no fields, so an instance holds no state and may be created and
 * discarded freely.
 */
public class G_zhCN_pages_pages implements IJsonMapCreator{
	
	/**
	 * Boolean.FALSE unboxes to false, so the guarded print never runs and creating an instance has
	 * no side effects.
	 */
	public G_zhCN_pages_pages() {
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
	}

	/**
	 * Returns a LinkedHashMap with 14 keys in insertion order: 13 component pages, then "tab".
	 * Each value is a map filled by the build_ method named after that key, and the builders do
	 * not depend on one another, so entries can be reordered or removed one at a time. Reordering
	 * them changes only the iteration order of the result.
	 */
	@Override
	public Map<String, Object> createMap() {
		// The stack only ever holds the root plus at most one page map, so the depth moves between
		// 1 and 2 here; peek must return the root before every put below.
		Stack<Object> mapStacks = new Stack<Object>();
		// The 14 is a sizing hint for the expected entries and does not limit how many keys the
		// map can hold; LinkedHashMap keeps insertion order, so callers see the pages in the order
		// they are added below.
		Map<String, Object> jsonMap = new LinkedHashMap<String, Object>(14);
		mapStacks.push(jsonMap);
		// Each five-line block follows one pattern: alias the current top (the root), push a new
		// page map, store it under the page key, let the builder fill it, and pop back to the
		// root.
		Map<String , Object>  map0= (Map<String, Object>) mapStacks.peek();
		mapStacks.push(new LinkedHashMap<String , Object>(5));
		// The page map is stored before it is filled, so the builder writes into the same object
		// the root already references, for example namespace "com.nd.hy" plus name "e-exam" plus
		// page "exam_preparation" gives this key.
		map0.put("cmp://com.nd.hy.e-exam/exam_preparation",mapStacks.peek());
		build_com_nd_hy_e_exam_exam_preparation((Map<String, Object>) mapStacks.peek());
		// Without this pop the next peek would return the page map just filled, and the following
		// page would be nested inside it instead of in the root.
		mapStacks.pop();
		Map<String , Object>  map1= (Map<String, Object>) mapStacks.peek();
		mapStacks.push(new LinkedHashMap<String , Object>(5));
		map1.put("cmp://com.nd.sdp.uc_component/login",mapStacks.peek());
		build_com_nd_sdp_uc_component_login((Map<String, Object>) mapStacks.peek());
		mapStacks.pop();
		Map<String , Object>  map2= (Map<String, Object>) mapStacks.peek();
		mapStacks.push(new LinkedHashMap<String , Object>(5));
		map2.put("cmp://com.nd.social.im/chat",mapStacks.peek());
		build_com_nd_social_im_chat((Map<String, Object>) mapStacks.peek());
		mapStacks.pop();
		Map<String , Object>  map3= (Map<String, Object>) mapStacks.peek();
		mapStacks.push(new LinkedHashMap<String , Object>(5));
		map3.put("cmp://com.nd.social.im/chat_list",mapStacks.peek());
		build_com_nd_social_im_chat_list((Map<String, Object>) mapStacks.peek());
		mapStacks.pop();
		Map<String , Object>  map4= (Map<String, Object>) mapStacks.peek();
		mapStacks.push(new LinkedHashMap<String , Object>(5));
		map4.put("cmp://com.nd.social.im/contact",mapStacks.peek());
		build_com_nd_social_im_contact((Map<String, Object>) mapStacks.peek());
		mapStacks.pop();
		Map<String , Object>  map5= (Map<String, Object>) mapStacks.peek();
		mapStacks.push(new LinkedHashMap<String , Object>(5));
		map5.put("cmp://com.nd.social.im/friend_list",mapStacks.peek());
		build_com_nd_social_im_friend_list((Map<String, Object>) mapStacks.peek());
		mapStacks.pop();
		Map<String , Object>  map6= (Map<String, Object>) mapStacks.peek();
		mapStacks.push(new LinkedHashMap<String , Object>(5));
		map6.put("cmp://com.nd.social.im/group_detail",mapStacks.peek());
		build_com_nd_social_im_group_detail((Map<String, Object>) mapStacks.peek());
		mapStacks.pop();
		Map<String , Object>  map7= (Map<String, Object>) mapStacks.peek();
		mapStacks.push(new LinkedHashMap<String , Object>(5));
		map7.put("cmp://com.nd.social.im/new_msg_notify_setting",mapStacks.peek());
		build_com_nd_social_im_new_msg_notify_setting((Map<String, Object>) mapStacks.peek());
		mapStacks.pop();
		Map<String , Object>  map8= (Map<String, Object>) mapStacks.peek();
		mapStacks.push(new LinkedHashMap<String , Object>(5));
		map8.put("cmp://com.nd.social.im/org_tree",mapStacks.peek());
		build_com_nd_social_im_org_tree((Map<String, Object>) mapStacks.peek());
		mapStacks.pop();
		Map<String , Object>  map9= (Map<String, Object>) mapStacks.peek();
		mapStacks.push(new LinkedHashMap<String , Object>(5));
		map9.put("local://com.nd.sdp.component.h5-notice/index.html#!/feedBack",mapStacks.peek());
		build_local_com_nd_sdp_component_h5_notice_index_html_____feedBack((Map<String, Object>) mapStacks.peek());
		mapStacks.pop();
		Map<String , Object>  map10= (Map<String, Object>) mapStacks.peek();
		mapStacks.push(new LinkedHashMap<String , Object>(5));
		map10.put("local://com.nd.sdp.component.h5-notice/index.html#!/postNotice",mapStacks.peek());
		build_local_com_nd_sdp_component_h5_notice_index_html_____postNotice((Map<String, Object>) mapStacks.peek());
		mapStacks.pop();
		Map<String , Object>  map11= (Map<String, Object>) mapStacks.peek();
		mapStacks.push(new LinkedHashMap<String , Object>(5));
		map11.put("local://com.nd.sdp.component.h5-notice/index.html#!/receivedDetail",mapStacks.peek());
		build_local_com_nd_sdp_component_h5_notice_index_html_____receivedDetail((Map<String, Object>) mapStacks.peek());
		mapStacks.pop();
		Map<String , Object>  map12= (Map<String, Object>) mapStacks.peek();
		mapStacks.push(new LinkedHashMap<String , Object>(5));
		map12.put("local://com.nd.sdp.component.h5-notice/index.html#!/sendedDetail",mapStacks.peek());
		build_local_com_nd_sdp_component_h5_notice_index_html_____sendedDetail((Map<String, Object>) mapStacks.peek());
		mapStacks.pop();
		Map<String , Object>  map13= (Map<String, Object>) mapStacks.peek();
		// The tab page is sized for 8 keys because build_tab writes more top-level keys than the
		// component builders do.
		mapStacks.push(new LinkedHashMap<String , Object>(8));
		// The key here is the bare "tab", not a full address; the login page's login_success_page
		// value and build_tab's template both end in "pageid=tab".
		map13.put("tab",mapStacks.peek());
		build_tab((Map<String, Object>) mapStacks.peek());
		mapStacks.pop();
		// After the last pop only the root is left on the stack, so map14 is the same object as
		// jsonMap and the result holds all 14 page entries.
		Map<String , Object>  map14= (Map<String, Object>) mapStacks.peek();

		return  map14;
	}

	/**
	 * Fills the given page map with __type, component, page_name, properties and template, in that
	 * order. The local stack starts at depth 1 (element) and returns to 0 after the final pop; the
	 * caller keeps its own reference, so popping does not discard the filled map.
	 */
	private void build_com_nd_hy_e_exam_exam_preparation(
			Map<String, Object> element) {
		Stack<Object> mapStacks = new Stack<Object>();
		mapStacks.push(element);
		Map<String , Object>  map0= (Map<String, Object>) mapStacks.peek();
		// "__type" is written first, so it comes first when the map is iterated; the other
		// component builders write their keys in the same order.
		map0.put("__type","component");
		// The component sub-map holds exactly name and namespace; it is popped right after being
		// filled, so page_name lands on the page map again.
		mapStacks.push(new LinkedHashMap<String , Object>(2));
		map0.put("component",mapStacks.peek());
		Map<String , Object>  map1= (Map<String, Object>) mapStacks.peek();
		map1.put("name","e-exam");
		map1.put("namespace","com.nd.hy");
		mapStacks.pop();
		Map<String , Object>  map2= (Map<String, Object>) mapStacks.peek();
		map2.put("page_name","exam_preparation");
		mapStacks.push(new LinkedHashMap<String , Object>(2));
		map2.put("properties",mapStacks.peek());
		// Both values are strings, so a reader that needs numbers must parse "2" and "10" itself.
		Map<String , Object>  map3= (Map<String, Object>) mapStacks.peek();
		map3.put("interval_subjects","2");
		map3.put("interval_time","10");
		mapStacks.pop();
		Map<String , Object>  map4= (Map<String, Object>) mapStacks.peek();
		// The template repeats the root key this map is stored under; the two must stay equal if
		// either is changed.
		map4.put("template","cmp://com.nd.hy.e-exam/exam_preparation");
		// This pop empties the local stack; any put added after it would need a new push first,
		// because peek on an empty Stack throws EmptyStackException.
		mapStacks.pop();

	}

	/**
	 * Builds the login page, which has the largest properties map of all the pages; the structure
	 * and push/pop order match the other component builders.
	 */
	private void build_com_nd_sdp_uc_component_login(
			Map<String, Object> element) {
		Stack<Object> mapStacks = new Stack<Object>();
		mapStacks.push(element);
		Map<String , Object>  map0= (Map<String, Object>) mapStacks.peek();
		map0.put("__type","component");
		mapStacks.push(new LinkedHashMap<String , Object>(2));
		map0.put("component",mapStacks.peek());
		Map<String , Object>  map1= (Map<String, Object>) mapStacks.peek();
		map1.put("name","uc_component");
		map1.put("namespace","com.nd.sdp");
		mapStacks.pop();
		Map<String , Object>  map2= (Map<String, Object>) mapStacks.peek();
		map2.put("page_name","login");
		// Sized for 34 properties, which matches the number of puts that follow; adding keys only
		// makes the map grow, it does not fail.
		mapStacks.push(new LinkedHashMap<String , Object>(34));
		map2.put("properties",mapStacks.peek());
		Map<String , Object>  map3= (Map<String, Object>) mapStacks.peek();
		// The account and password hints are literal display text; most of the other settings hold
		// the empty string rather than being left out, so readers see every key.
		map3.put("account_hint","请输入帐号");
		map3.put("auto_login","");
		map3.put("customer_service_phone","");
		// The whole host list is one comma-joined string; nothing here splits it into a list.
		map3.put("email_host_list","http://mail.qq.com/,http://mail.163.com/,http://mail.126.com/,http://mail.sina.com.cn/,http://mail.10086.cn/,http://mail.sohu.com/,http://mail.263.net/,http://vip.sina.com.cn/,http://vipmail.163.com/,http://mail.21cn.com/,http://mail.tom.com,http://mail.foxmail.com,http://mail.189.cn,http://mail.yeah.net/,https://www.outlook.com/,http://mail.yahoo.com,https://www.live.com/,https://mail.google.com,https://www.gmx.com,https://mail.aol.com,https://www.zoho.com/mail/,http://mail.lycos.com/,https://www.inbox.com/login.aspx?gdi=true,https://www.hushmail.com/");
		// The suffix list is likewise a single comma-joined string, kept separate from the host
		// list above.
		map3.put("email_suffix_list","@qq.com,@163.com,@126.com,@sina.com,@139.com,@sohu.com,@263.net,@vip.sina.com,@vip.163.com,@21cn.com,@tom.com,@foxmail.com,@189.cn,@yeah.net,@outlook.com,@yahoo.com,@hotmail.com,@gmail.com,@gmx.com,@aol.com,@zoho.com,@lycos.com,@inbox.com,@hushmail.com");
		// This address is the same string build_tab stores as the template of the "tab" page, and
		// its pageid query value matches that page's root key.
		map3.put("login_success_page","cmp://com.nd.smartcan.appfactory.main_component/main?pageid=tab");
		map3.put("login_uri","");
		// Only a file name is stored here; nothing in this method checks or loads the image.
		map3.put("logo","login_72efe7aa_logo.png");
		map3.put("on_account_register_button_click","");
		map3.put("on_reset_password_button_click","");
		map3.put("open_forget_password","");
		// Boolean settings are stored as the strings "true" and "false", not as Boolean objects,
		// so comparisons must be string comparisons.
		map3.put("open_guide_login","false");
		map3.put("open_need_complete_userinfo","");
		map3.put("open_register_account","true");
		map3.put("open_register_account_by_email","false");
		map3.put("open_sms_login","");
		map3.put("open_third_bind","false");
		map3.put("open_third_login","");
		map3.put("open_third_login_text","");
		map3.put("password","");
		// The level is the string "0", not an int.
		map3.put("password_level","0");
		map3.put("psw_hint","请输入密码");
		map3.put("register_success_page","");
		map3.put("show_password_switch","false");
		map3.put("show_user_agreement","false");
		map3.put("take_over_app_key_android","");
		map3.put("take_over_app_key_ios","");
		map3.put("take_over_app_secret_android","");
		map3.put("take_over_app_secret_ios","");
		map3.put("take_over_login_url_android","");
		map3.put("take_over_login_url_ios","");
		map3.put("uc_is_landscape","");
		map3.put("user_agreement_url","");
		map3.put("user_name","");
		mapStacks.pop();
		Map<String , Object>  map4= (Map<String, Object>) mapStacks.peek();
		map4.put("template","cmp://com.nd.sdp.uc_component/login");
		mapStacks.pop();

	}

	/**
	 * Same structure as the other im component pages; only page_name, the three properties and the
	 * template differ.
	 */
	private void build_com_nd_social_im_chat(Map<String, Object> element) {
		Stack<Object> mapStacks = new Stack<Object>();
		mapStacks.push(element);
		Map<String , Object>  map0= (Map<String, Object>) mapStacks.peek();
		map0.put("__type","component");
		mapStacks.push(new LinkedHashMap<String , Object>(2));
		map0.put("component",mapStacks.peek());
		Map<String , Object>  map1= (Map<String, Object>) mapStacks.peek();
		map1.put("name","im");
		map1.put("namespace","com.nd.social");
		mapStacks.pop();
		Map<String , Object>  map2= (Map<String, Object>) mapStacks.peek();
		map2.put("page_name","chat");
		mapStacks.push(new LinkedHashMap<String , Object>(3));
		map2.put("properties",mapStacks.peek());
		Map<String , Object>  map3= (Map<String, Object>) mapStacks.peek();
		// All three chat flags are the string "true".
		map3.put("im_chat_input_spell_check_default","true");
		map3.put("im_flash_chat_enable","true");
		map3.put("im_support_burn_message","true");
		mapStacks.pop();
		Map<String , Object>  map4= (Map<String, Object>) mapStacks.peek();
		map4.put("template","cmp://com.nd.social.im/chat");
		mapStacks.pop();

	}

	/**
	 * The chat list page is the first builder whose properties map holds a list, so the local
	 * stack reaches depth 4: element, properties, list, item.
	 */
	private void build_com_nd_social_im_chat_list(Map<String, Object> element) {
		Stack<Object> mapStacks = new Stack<Object>();
		mapStacks.push(element);
		Map<String , Object>  map0= (Map<String, Object>) mapStacks.peek();
		map0.put("__type","component");
		mapStacks.push(new LinkedHashMap<String , Object>(2));
		map0.put("component",mapStacks.peek());
		Map<String , Object>  map1= (Map<String, Object>) mapStacks.peek();
		map1.put("name","im");
		map1.put("namespace","com.nd.social");
		mapStacks.pop();
		Map<String , Object>  map2= (Map<String, Object>) mapStacks.peek();
		map2.put("page_name","chat_list");
		mapStacks.push(new LinkedHashMap<String , Object>(9));
		map2.put("properties",mapStacks.peek());
		Map<String , Object>  map3= (Map<String, Object>) mapStacks.peek();
		map3.put("im_aide_visable","true");
		map3.put("im_chatlist_top_btn_visible","false");
		map3.put("im_community_enabled","false");
		map3.put("im_contact_click","");
		// The list is pushed and stored under im_nav_menu_sort before any items are added, so the
		// items go into the list the properties map already holds.
		mapStacks.push(new ArrayList<Object>(3));
		map3.put("im_nav_menu_sort",mapStacks.peek());
		ArrayList<Object> i4= (ArrayList<Object>) mapStacks.peek();
		// Each menu entry is its own one-key map, added to the list and then popped, so the next
		// peek returns the list again; the three entries keep the order group, official, qrcode.
		mapStacks.push(new LinkedHashMap<String , Object>(1));
		i4.add(mapStacks.peek());
		Map<String , Object>  map5= (Map<String, Object>) mapStacks.peek();
		map5.put("im_nav_menu_item","group");
		mapStacks.pop();
		ArrayList<Object> i6= (ArrayList<Object>) mapStacks.peek();
		mapStacks.push(new LinkedHashMap<String , Object>(1));
		i6.add(mapStacks.peek());
		Map<String , Object>  map7= (Map<String, Object>) mapStacks.peek();
		map7.put("im_nav_menu_item","official");
		mapStacks.pop();
		ArrayList<Object> i8= (ArrayList<Object>) mapStacks.peek();
		mapStacks.push(new LinkedHashMap<String , Object>(1));
		i8.add(mapStacks.peek());
		Map<String , Object>  map9= (Map<String, Object>) mapStacks.peek();
		map9.put("im_nav_menu_item","qrcode");
		mapStacks.pop();
		// i10 is the list itself; popping it drops the stack back to depth 2 so the following keys
		// land in the properties map, not in the list.
		ArrayList<Object> i10= (ArrayList<Object>) mapStacks.peek();
		mapStacks.pop();
		Map<String , Object>  map11= (Map<String, Object>) mapStacks.peek();
		// These keys come after im_nav_menu_sort, so in iteration order the list sits between
		// im_contact_click and im_recent_all_readed_visible.
		map11.put("im_recent_all_readed_visible","true");
		map11.put("im_recent_more_icon","");
		map11.put("im_recent_more_menu_visible","true");
		map11.put("im_show_contact_tab","true");
		// Depth goes 2 to 1 here, so template is written on the page map itself.
		mapStacks.pop();
		Map<String , Object>  map12= (Map<String, Object>) mapStacks.peek();
		map12.put("template","cmp://com.nd.social.im/chat_list");
		mapStacks.pop();

	}

	/**
	 * The contact page has a single property, the ordered navigation list, so the properties map
	 * is sized for 1.
	 */
	private void build_com_nd_social_im_contact(Map<String, Object> element) {
		Stack<Object> mapStacks = new Stack<Object>();
		mapStacks.push(element);
		Map<String , Object>  map0= (Map<String, Object>) mapStacks.peek();
		map0.put("__type","component");
		mapStacks.push(new LinkedHashMap<String , Object>(2));
		map0.put("component",mapStacks.peek());
		Map<String , Object>  map1= (Map<String, Object>) mapStacks.peek();
		map1.put("name","im");
		map1.put("namespace","com.nd.social");
		mapStacks.pop();
		Map<String , Object>  map2= (Map<String, Object>) mapStacks.peek();
		map2.put("page_name","contact");
		mapStacks.push(new LinkedHashMap<String , Object>(1));
		map2.put("properties",mapStacks.peek());
		Map<String , Object>  map3= (Map<String, Object>) mapStacks.peek();
		// The list holds four one-key maps in the order friend, group, org, official; each is
		// pushed, added, filled and popped in turn.
		mapStacks.push(new ArrayList<Object>(4));
		map3.put("im_address_nav_sort",mapStacks.peek());
		ArrayList<Object> i4= (ArrayList<Object>) mapStacks.peek();
		mapStacks.push(new LinkedHashMap<String , Object>(1));
		i4.add(mapStacks.peek());
		Map<String , Object>  map5= (Map<String, Object>) mapStacks.peek();
		map5.put("im_address_nav_item","friend");
		mapStacks.pop();
		ArrayList<Object> i6= (ArrayList<Object>) mapStacks.peek();
		mapStacks.push(new LinkedHashMap<String , Object>(1));
		i6.add(mapStacks.peek());
		Map<String , Object>  map7= (Map<String, Object>) mapStacks.peek();
		map7.put("im_address_nav_item","group");
		mapStacks.pop();
		ArrayList<Object> i8= (ArrayList<Object>) mapStacks.peek();
		mapStacks.push(new LinkedHashMap<String , Object>(1));
		i8.add(mapStacks.peek());
		Map<String , Object>  map9= (Map<String, Object>) mapStacks.peek();
		map9.put("im_address_nav_item","org");
		mapStacks.pop();
		ArrayList<Object> i10= (ArrayList<Object>) mapStacks.peek();
		mapStacks.push(new LinkedHashMap<String , Object>(1));
		i10.add(mapStacks.peek());
		Map<String , Object>  map11= (Map<String, Object>) mapStacks.peek();
		map11.put("im_address_nav_item","official");
		mapStacks.pop();
		// Two pops in a row are needed here: the first drops the finished list, the second drops
		// the properties map, which gets no further keys, leaving the page map on top for
		// template.
		ArrayList<Object> i12= (ArrayList<Object>) mapStacks.peek();
		mapStacks.pop();
		Map<String , Object>  map13= (Map<String, Object>) mapStacks.peek();
		mapStacks.pop();
		Map<String , Object>  map14= (Map<String, Object>) mapStacks.peek();
		map14.put("template","cmp://com.nd.social.im/contact");
		mapStacks.pop();

	}

	/**
	 * Follows the same layout as the other im pages, with three properties.
	 */
	private void build_com_nd_social_im_friend_list(
			Map<String, Object> element) {
		Stack<Object> mapStacks = new Stack<Object>();
		mapStacks.push(element);
		Map<String , Object>  map0= (Map<String, Object>) mapStacks.peek();
		map0.put("__type","component");
		mapStacks.push(new LinkedHashMap<String , Object>(2));
		map0.put("component",mapStacks.peek());
		Map<String , Object>  map1= (Map<String, Object>) mapStacks.peek();
		map1.put("name","im");
		map1.put("namespace","com.nd.social");
		mapStacks.pop();
		Map<String , Object>  map2= (Map<String, Object>) mapStacks.peek();
		map2.put("page_name","friend_list");
		mapStacks.push(new LinkedHashMap<String , Object>(3));
		map2.put("properties",mapStacks.peek());
		Map<String , Object>  map3= (Map<String, Object>) mapStacks.peek();
		// An empty string for im_add_friend_page sits alongside the "false" and "true" flags.
		map3.put("im_add_friend_page","");
		map3.put("im_close_friend","false");
		map3.put("im_friend_display_follow","true");
		mapStacks.pop();
		Map<String , Object>  map4= (Map<String, Object>) mapStacks.peek();
		map4.put("template","cmp://com.nd.social.im/friend_list");
		mapStacks.pop();

	}

	/**
	 * Group detail settings; five properties, one of which is an empty string.
	 */
	private void build_com_nd_social_im_group_detail(
			Map<String, Object> element) {
		Stack<Object> mapStacks = new Stack<Object>();
		mapStacks.push(element);
		Map<String , Object>  map0= (Map<String, Object>) mapStacks.peek();
		map0.put("__type","component");
		mapStacks.push(new LinkedHashMap<String , Object>(2));
		map0.put("component",mapStacks.peek());
		Map<String , Object>  map1= (Map<String, Object>) mapStacks.peek();
		map1.put("name","im");
		map1.put("namespace","com.nd.social");
		mapStacks.pop();
		Map<String , Object>  map2= (Map<String, Object>) mapStacks.peek();
		map2.put("page_name","group_detail");
		mapStacks.push(new LinkedHashMap<String , Object>(5));
		map2.put("properties",mapStacks.peek());
		Map<String , Object>  map3= (Map<String, Object>) mapStacks.peek();
		map3.put("im_entry_group_pay_enable","false");
		map3.put("im_group_member_list_cell_click_enable","true");
		map3.put("im_group_space_url","");
		map3.put("im_support_burn_message_group","true");
		map3.put("use_advanced_group_verification","true");
		mapStacks.pop();
		Map<String , Object>  map4= (Map<String, Object>) mapStacks.peek();
		map4.put("template","cmp://com.nd.social.im/group_detail");
		mapStacks.pop();

	}

	/**
	 * Two notification flags, both the string "false".
	 */
	private void build_com_nd_social_im_new_msg_notify_setting(
			Map<String, Object> element) {
		Stack<Object> mapStacks = new Stack<Object>();
		mapStacks.push(element);
		Map<String , Object>  map0= (Map<String, Object>) mapStacks.peek();
		map0.put("__type","component");
		mapStacks.push(new LinkedHashMap<String , Object>(2));
		map0.put("component",mapStacks.peek());
		Map<String , Object>  map1= (Map<String, Object>) mapStacks.peek();
		map1.put("name","im");
		map1.put("namespace","com.nd.social");
		mapStacks.pop();
		Map<String , Object>  map2= (Map<String, Object>) mapStacks.peek();
		map2.put("page_name","new_msg_notify_setting");
		mapStacks.push(new LinkedHashMap<String , Object>(2));
		map2.put("properties",mapStacks.peek());
		Map<String , Object>  map3= (Map<String, Object>) mapStacks.peek();
		map3.put("im_message_vibrate_remind","false");
		map3.put("im_message_voice_remind","false");
		mapStacks.pop();
		Map<String , Object>  map4= (Map<String, Object>) mapStacks.peek();
		map4.put("template","cmp://com.nd.social.im/new_msg_notify_setting");
		mapStacks.pop();

	}

	/**
	 * Nine org tree flags; the properties map is sized to match.
	 */
	private void build_com_nd_social_im_org_tree(Map<String, Object> element) {
		Stack<Object> mapStacks = new Stack<Object>();
		mapStacks.push(element);
		Map<String , Object>  map0= (Map<String, Object>) mapStacks.peek();
		map0.put("__type","component");
		mapStacks.push(new LinkedHashMap<String , Object>(2));
		map0.put("component",mapStacks.peek());
		Map<String , Object>  map1= (Map<String, Object>) mapStacks.peek();
		map1.put("name","im");
		map1.put("namespace","com.nd.social");
		mapStacks.pop();
		Map<String , Object>  map2= (Map<String, Object>) mapStacks.peek();
		map2.put("page_name","org_tree");
		mapStacks.push(new LinkedHashMap<String , Object>(9));
		map2.put("properties",mapStacks.peek());
		Map<String , Object>  map3= (Map<String, Object>) mapStacks.peek();
		// Every value here is "true" or "false" as a string.
		map3.put("im_org_code_visable","true");
		map3.put("im_org_increment_enable","false");
		map3.put("im_org_user_cell_click_support_config","false");
		map3.put("im_org_user_name_need_real_name","true");
		map3.put("im_orgtree_visable","true");
		map3.put("im_orgtree_vorg_merge","false");
		map3.put("im_search_orgtree","true");
		map3.put("im_show_org_root_users","false");
		map3.put("im_support_vorg","true");
		mapStacks.pop();
		Map<String , Object>  map4= (Map<String, Object>) mapStacks.peek();
		map4.put("template","cmp://com.nd.social.im/org_tree");
		mapStacks.pop();

	}

	private void build_local_com_nd_sdp_component_h5_notice_index_html_____feedBack(
			Map<String, Object> element) {
		Stack<Object> mapStacks = new Stack<Object>();
		mapStacks.push(element);
		Map<String , Object>  map0= (Map<String, Object>) mapStacks.peek();
		map0.put("__type","component");
		mapStacks.push(new LinkedHashMap<String , Object>(2));
		map0.put("component",mapStacks.peek());
		Map<String , Object>  map1= (Map<String, Object>) mapStacks.peek();
		map1.put("name","h5-notice");
		map1.put("namespace","com.nd.sdp.component");
		mapStacks.pop();
		Map<String , Object>  map2= (Map<String, Object>) mapStacks.peek();
		// page_name is the part of the key after the component name, for example
		// "index.html#!/feedBack" for this page.
		map2.put("page_name","index.html#!/feedBack");
		mapStacks.push(new LinkedHashMap<String , Object>(1));
		map2.put("properties",mapStacks.peek());
		Map<String , Object>  map3= (Map<String, Object>) mapStacks.peek();
		map3.put("noticeid","");
		mapStacks.pop();
		Map<String , Object>  map4= (Map<String, Object>) mapStacks.peek();
		map4.put("template","local://com.nd.sdp.component.h5-notice/index.html#!/feedBack");
		mapStacks.pop();

	}

	/**
	 * Same shape as the feedBack builder; only page_name and template differ.
	 */
	private void build_local_com_nd_sdp_component_h5_notice_index_html_____postNotice(
			Map<String, Object> element) {
		Stack<Object> mapStacks = new Stack<Object>();
		mapStacks.push(element);
		Map<String , Object>  map0= (Map<String, Object>) mapStacks.peek();
		map0.put("__type","component");
		mapStacks.push(new LinkedHashMap<String , Object>(2));
		map0.put("component",mapStacks.peek());
		Map<String , Object>  map1= (Map<String, Object>) mapStacks.peek();
		map1.put("name","h5-notice");
		map1.put("namespace","com.nd.sdp.component");
		mapStacks.pop();
		Map<String , Object>  map2= (Map<String, Object>) mapStacks.peek();
		map2.put("page_name","index.html#!/postNotice");
		mapStacks.push(new LinkedHashMap<String , Object>(1));
		map2.put("properties",mapStacks.peek());
		Map<String , Object>  map3= (Map<String, Object>) mapStacks.peek();
		map3.put("noticeid","");
		mapStacks.pop();
		Map<String , Object>  map4= (Map<String, Object>) mapStacks.peek();
		map4.put("template","local://com.nd.sdp.component.h5-notice/index.html#!/postNotice");
		mapStacks.pop();

	}

	/**
	 * Same shape as the feedBack builder; only page_name and template differ.
	 */
	private void build_local_com_nd_sdp_component_h5_notice_index_html_____receivedDetail(
			Map<String, Object> element) {
		Stack<Object> mapStacks = new Stack<Object>();
		mapStacks.push(element);
		Map<String , Object>  map0= (Map<String, Object>) mapStacks.peek();
		map0.put("__type","component");
		mapStacks.push(new LinkedHashMap<String , Object>(2));
		map0.put("component",mapStacks.peek());
		Map<String , Object>  map1= (Map<String, Object>) mapStacks.peek();
		map1.put("name","h5-notice");
		map1.put("namespace","com.nd.sdp.component");
		mapStacks.pop();
		Map<String , Object>  map2= (Map<String, Object>) mapStacks.peek();
		map2.put("page_name","index.html#!/receivedDetail");
		mapStacks.push(new LinkedHashMap<String , Object>(1));
		map2.put("properties",mapStacks.peek());
		Map<String , Object>  map3= (Map<String, Object>) mapStacks.peek();
		map3.put("noticeid","");
		mapStacks.pop();
		Map<String , Object>  map4= (Map<String, Object>) mapStacks.peek();
		map4.put("template","local://com.nd.sdp.component.h5-notice/index.html#!/receivedDetail");
		mapStacks.pop();

	}

	/**
	 * Same shape as the feedBack builder; only page_name and template differ.
	 */
	private void build_local_com_nd_sdp_component_h5_notice_index_html_____sendedDetail(
			Map<String, Object> element) {
		Stack<Object> mapStacks = new Stack<Object>();
		mapStacks.push(element);
		Map<String , Object>  map0= (Map<String, Object>) mapStacks.peek();
		map0.put("__type","component");
		mapStacks.push(new LinkedHashMap<String , Object>(2));
		map0.put("component",mapStacks.peek());
		Map<String , Object>  map1= (Map<String, Object>) mapStacks.peek();
		map1.put("name","h5-notice");
		map1.put("namespace","com.nd.sdp.component");
		mapStacks.pop();
		Map<String , Object>  map2= (Map<String, Object>) mapStacks.peek();
		map2.put("page_name","index.html#!/sendedDetail");
		mapStacks.push(new LinkedHashMap<String , Object>(1));
		map2.put("properties",mapStacks.peek());
		Map<String , Object>  map3= (Map<String, Object>) mapStacks.peek();
		map3.put("noticeid","");
		mapStacks.pop();
		Map<String , Object>  map4= (Map<String, Object>) mapStacks.peek();
		map4.put("template","local://com.nd.sdp.component.h5-notice/index.html#!/sendedDetail");
		mapStacks.pop();

	}

	/**
	 * Builds the "tab" page. Unlike the component builders it also writes __namespace, _component
	 * and _page_name, and its properties hold an "items" list of five tab entries, each with an
	 * empty param map. The stack therefore reaches depth 5: element, properties, items, item,
	 * param.
	 */
	private void build_tab(Map<String, Object> element) {
		Stack<Object> mapStacks = new Stack<Object>();
		mapStacks.push(element);
		Map<String , Object>  map0= (Map<String, Object>) mapStacks.peek();
		// The extra __namespace key is written before __type, so it comes first in iteration
		// order.
		map0.put("__namespace","com.nd.smartcan.appfactory.main_component");
		map0.put("__type","component");
		mapStacks.push(new LinkedHashMap<String , Object>(2));
		// _component and the later component key get separate maps with identical content;
		// changing one does not change the other.
		map0.put("_component",mapStacks.peek());
		Map<String , Object>  map1= (Map<String, Object>) mapStacks.peek();
		map1.put("name","main_component");
		map1.put("namespace","com.nd.smartcan.appfactory");
		mapStacks.pop();
		Map<String , Object>  map2= (Map<String, Object>) mapStacks.peek();
		// _page_name and page_name both hold "main", the page name in this page's template.
		map2.put("_page_name","main");
		mapStacks.push(new LinkedHashMap<String , Object>(2));
		map2.put("component",mapStacks.peek());
		Map<String , Object>  map3= (Map<String, Object>) mapStacks.peek();
		map3.put("name","main_component");
		map3.put("namespace","com.nd.smartcan.appfactory");
		mapStacks.pop();
		Map<String , Object>  map4= (Map<String, Object>) mapStacks.peek();
		map4.put("page_name","main");
		mapStacks.push(new LinkedHashMap<String , Object>(2));
		map4.put("properties",mapStacks.peek());
		Map<String , Object>  map5= (Map<String, Object>) mapStacks.peek();
		// The items list is pushed and stored first; each of the five tab items is then added to
		// it in display order.
		mapStacks.push(new ArrayList<Object>(5));
		map5.put("items",mapStacks.peek());
		ArrayList<Object> i6= (ArrayList<Object>) mapStacks.peek();
		// Each item map is sized for its seven keys: _not_switch_tab, _stick, image,
		// image_selected, page, param and text.
		mapStacks.push(new LinkedHashMap<String , Object>(7));
		i6.add(mapStacks.peek());
		Map<String , Object>  map7= (Map<String, Object>) mapStacks.peek();
		map7.put("_not_switch_tab","");
		map7.put("_stick","false");
		// The image values are resource file names stored as written; nothing here reads them.
		map7.put("image","main_pageid_tab_4e64086f_5f6a755d_forcestudy_image.png");
		map7.put("image_selected","main_pageid_tab_4e64086f_5f6a755d_forcestudy_image_selected.png");
		map7.put("page","cmp://com.nd.hy.elearning/forcestudy");
		// param is an empty map with capacity 0; it is pushed and stored only so the key exists,
		// then popped at once, leaving the item on top.
		mapStacks.push(new LinkedHashMap<String , Object>(0));
		map7.put("param",mapStacks.peek());
		Map<String , Object>  map9= (Map<String, Object>) mapStacks.peek();
		mapStacks.pop();
		// map10 is the same item map as map7, so text is written after param in that item.
		Map<String , Object>  map10= (Map<String, Object>) mapStacks.peek();
		map10.put("text","学习");
		// Popping the item returns to the list, so the next item goes into items rather than into
		// this item.
		mapStacks.pop();
		ArrayList<Object> i11= (ArrayList<Object>) mapStacks.peek();
		mapStacks.push(new LinkedHashMap<String , Object>(7));
		i11.add(mapStacks.peek());
		Map<String , Object>  map12= (Map<String, Object>) mapStacks.peek();
		map12.put("_not_switch_tab","");
		map12.put("_stick","false");
		map12.put("image","main_pageid_tab_4e64086f_0eb971c7_newshomepage_image.png");
		map12.put("image_selected","main_pageid_tab_4e64086f_0eb971c7_newshomepage_image_selected.png");
		map12.put("page","cmp://com.nd.social.news/newsHomePage");
		mapStacks.push(new LinkedHashMap<String , Object>(0));
		map12.put("param",mapStacks.peek());
		Map<String , Object>  map14= (Map<String, Object>) mapStacks.peek();
		mapStacks.pop();
		Map<String , Object>  map15= (Map<String, Object>) mapStacks.peek();
		map15.put("text","咨询");
		mapStacks.pop();
		ArrayList<Object> i16= (ArrayList<Object>) mapStacks.peek();
		mapStacks.push(new LinkedHashMap<String , Object>(7));
		i16.add(mapStacks.peek());
		Map<String , Object>  map17= (Map<String, Object>) mapStacks.peek();
		map17.put("_not_switch_tab","");
		map17.put("_stick","false");
		map17.put("image","main_pageid_tab_4e64086f_6b0417f2_chat_list_image.png");
		map17.put("image_selected","main_pageid_tab_4e64086f_6b0417f2_chat_list_image_selected.png");
		// Of the five tab pages, this is the only one whose address is also a key in the root map
		// built by createMap.
		map17.put("page","cmp://com.nd.social.im/chat_list");
		mapStacks.push(new LinkedHashMap<String , Object>(0));
		map17.put("param",mapStacks.peek());
		Map<String , Object>  map19= (Map<String, Object>) mapStacks.peek();
		mapStacks.pop();
		Map<String , Object>  map20= (Map<String, Object>) mapStacks.peek();
		map20.put("text","聊天");
		mapStacks.pop();
		ArrayList<Object> i21= (ArrayList<Object>) mapStacks.peek();
		mapStacks.push(new LinkedHashMap<String , Object>(7));
		i21.add(mapStacks.peek());
		Map<String , Object>  map22= (Map<String, Object>) mapStacks.peek();
		map22.put("_not_switch_tab","");
		map22.put("_stick","false");
		map22.put("image","main_pageid_tab_4e64086f_cc0549ae_weibosquarelist_image.png");
		map22.put("image_selected","main_pageid_tab_4e64086f_cc0549ae_weibosquarelist_image_selected.png");
		map22.put("page","cmp://com.nd.social.weibo/weiboSquareList");
		mapStacks.push(new LinkedHashMap<String , Object>(0));
		map22.put("param",mapStacks.peek());
		Map<String , Object>  map24= (Map<String, Object>) mapStacks.peek();
		mapStacks.pop();
		Map<String , Object>  map25= (Map<String, Object>) mapStacks.peek();
		map25.put("text","朋友圈");
		mapStacks.pop();
		ArrayList<Object> i26= (ArrayList<Object>) mapStacks.peek();
		mapStacks.push(new LinkedHashMap<String , Object>(7));
		i26.add(mapStacks.peek());
		Map<String , Object>  map27= (Map<String, Object>) mapStacks.peek();
		map27.put("_not_switch_tab","");
		map27.put("_stick","false");
		map27.put("image","main_pageid_tab_4e64086f_d254a6be_me_image.png");
		map27.put("image_selected","main_pageid_tab_4e64086f_d254a6be_me_image_selected.png");
		// The last item; after its text is written, two more pops are needed to climb back from
		// the item to properties.
		map27.put("page","cmp://com.nd.pbl.pblcomponent/me");
		mapStacks.push(new LinkedHashMap<String , Object>(0));
		map27.put("param",mapStacks.peek());
		Map<String , Object>  map29= (Map<String, Object>) mapStacks.peek();
		mapStacks.pop();
		Map<String , Object>  map30= (Map<String, Object>) mapStacks.peek();
		map30.put("text","我");
		mapStacks.pop();
		// i31 is the items list; popping it leaves the properties map on top for page_display.
		ArrayList<Object> i31= (ArrayList<Object>) mapStacks.peek();
		mapStacks.pop();
		Map<String , Object>  map32= (Map<String, Object>) mapStacks.peek();
		// page_display sits on properties after items, so it follows the list in iteration order.
		map32.put("page_display","默认页面");
		mapStacks.pop();
		Map<String , Object>  map33= (Map<String, Object>) mapStacks.peek();
		// This template is the same address the login page uses as login_success_page; the final
		// pop then empties the local stack.
		map33.put("template","cmp://com.nd.smartcan.appfactory.main_component/main?pageid=tab");
		mapStacks.pop();

	}

}
