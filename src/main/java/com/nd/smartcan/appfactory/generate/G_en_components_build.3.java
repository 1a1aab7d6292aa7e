/*
 * Builds fixed configuration trees of nested LinkedHashMaps and ArrayLists for two components,
 * writing them into a root map the caller supplies. Each method keeps a local Stack as a cursor.
 * It creates a child container under a key or list slot, pushes it, fills whatever is on top, and
 * pops to return to the parent. Every write therefore depends on the exact order of pushes and
 * pops before it, and each method must end with only the root map on the stack. LinkedHashMap
 * keeps insertion order, so keys come out in the order they are put.
 */
package com.nd.smartcan.appfactory.generate;
import com.nd.smartcan.appfactory.businessInterface.IJsonListCreator;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Stack;

/**
 * Has no fields: each method works only on the map passed to it, so calls share no state and can
 * run in either order.
 */
public class G_en_components_build implements IJsonListCreator  { 

	// Fills the given map with the weibo component's configuration.
	private void func_5(Map<String, Object> rootMap) { 
		// The stack is local to this call, so the cursor position never leaks between calls; a
		// null rootMap makes the first put throw NullPointerException.
		Stack<Object> stk = new Stack<Object>() ; 
		// The root map stays at the bottom of the stack throughout, and any existing component,
		// event, properties, version or versionNumber keys in it are overwritten by put.
		stk.push(rootMap) ; 
		((Map<String, Object>)stk.peek()).put("component", new LinkedHashMap <String, Object>(2)) ; 
		// The child is read back through get rather than kept in a variable, so the cast on the
		// next line must match the type just stored; a map cast to ArrayList, or the reverse,
		// fails with ClassCastException.
		stk.push(((Map<String, Object>)stk.peek()).get("component")) ; 
		((Map<String, Object>)stk.peek()).put("name", "weibo") ; 
		((Map<String, Object>)stk.peek()).put("namespace", "com.nd.social") ; 
		// Returns the cursor to rootMap so that event is added at root level, beside component.
		stk.pop() ; 
		((Map<String, Object>)stk.peek()).put("event", new LinkedHashMap <String, Object>(2)) ; 
		// The number passed to each constructor is only an initial capacity, not a limit; for
		// example the event map is sized 2 for its two keys.
		stk.push(((Map<String, Object>)stk.peek()).get("event")) ; 
		((Map<String, Object>)stk.peek()).put("goIMChat", new ArrayList <Object>(1)) ; 
		stk.push(((Map<String, Object>)stk.peek()).get("goIMChat")) ; 
		((ArrayList <Object>)stk.peek()).add(new LinkedHashMap <String, Object>(3)) ; 
		// get(0) works because the list was empty before the add; each later item uses the index
		// equal to the list size before its add, so reordering adds would fill the wrong entry.
		stk.push(((ArrayList <Object>)stk.peek()).get(0)) ; 
		((Map<String, Object>)stk.peek()).put("component", new LinkedHashMap <String, Object>(3)) ; 
		stk.push(((Map<String, Object>)stk.peek()).get("component")) ; 
		((Map<String, Object>)stk.peek()).put("desc", "进入聊天界面") ; 
		((Map<String, Object>)stk.peek()).put("name", "im") ; 
		((Map<String, Object>)stk.peek()).put("namespace", "com.nd.social") ; 
		// Leaves the goIMChat entry on top so that handler and sync sit beside its component key
		// rather than inside it.
		stk.pop() ; 
		((Map<String, Object>)stk.peek()).put("handler", "goChatPage") ; 
		((Map<String, Object>)stk.peek()).put("sync", 1) ; 
		// These two pops leave the goIMChat entry and then its list, putting event back on top for
		// the next key.
		stk.pop() ; 
		stk.pop() ; 
		((Map<String, Object>)stk.peek()).put("onClickPersonAvatar", new ArrayList <Object>(0)) ; 
		// Pushing and at once popping leaves onClickPersonAvatar as an empty list.
		stk.push(((Map<String, Object>)stk.peek()).get("onClickPersonAvatar")) ; 
		stk.pop() ; 
		// Pops event, so properties is added to rootMap.
		stk.pop() ; 
		((Map<String, Object>)stk.peek()).put("properties", new LinkedHashMap <String, Object>(45)) ; 
		stk.push(((Map<String, Object>)stk.peek()).get("properties")) ; 
		((Map<String, Object>)stk.peek()).put("PBLSignViewHide", "true") ; 
		((Map<String, Object>)stk.peek()).put("ableToClickAvatar", "true") ; 
		((Map<String, Object>)stk.peek()).put("composeWeiboBtnHide", "false") ; 
		((Map<String, Object>)stk.peek()).put("detailRightButtonHide", "") ; 
		((Map<String, Object>)stk.peek()).put("flowerButtonHide", "") ; 
		((Map<String, Object>)stk.peek()).put("homePageTitleBarHide", "") ; 
		((Map<String, Object>)stk.peek()).put("hotWeiboHide", "") ; 
		((Map<String, Object>)stk.peek()).put("lazy_init_android", "false") ; 
		((Map<String, Object>)stk.peek()).put("lazy_init_ios", "false") ; 
		((Map<String, Object>)stk.peek()).put("microblog_hot_level_one", "20") ; 
		((Map<String, Object>)stk.peek()).put("microblog_hot_level_show", "true") ; 
		((Map<String, Object>)stk.peek()).put("microblog_hot_level_three", "90") ; 
		((Map<String, Object>)stk.peek()).put("microblog_hot_level_two", "50") ; 
		((Map<String, Object>)stk.peek()).put("onClickAt", "") ; 
		((Map<String, Object>)stk.peek()).put("onClickAvatar", "cmp://com.nd.pbl.pblcomponent/others") ; 
		((Map<String, Object>)stk.peek()).put("public_microblog_title", "") ; 
		((Map<String, Object>)stk.peek()).put("retweetFunctionHide", "true") ; 
		((Map<String, Object>)stk.peek()).put("sourceShow", "true") ; 
		((Map<String, Object>)stk.peek()).put("squareViewShow", "true") ; 
		((Map<String, Object>)stk.peek()).put("typeGroup", new ArrayList <Object>(0)) ; 
		// As with onClickPersonAvatar, the push and pop leave typeGroup empty.
		stk.push(((Map<String, Object>)stk.peek()).get("typeGroup")) ; 
		stk.pop() ; 
		((Map<String, Object>)stk.peek()).put("weiboBottomMenuItemGroup", new ArrayList <Object>(3)) ; 
		// The menu group is a list of three one-key maps, each holding the same key
		// weiboBottomMenuItem; entries differ only by value and keep their list order.
		stk.push(((Map<String, Object>)stk.peek()).get("weiboBottomMenuItemGroup")) ; 
		((ArrayList <Object>)stk.peek()).add(new LinkedHashMap <String, Object>(1)) ; 
		stk.push(((ArrayList <Object>)stk.peek()).get(0)) ; 
		((Map<String, Object>)stk.peek()).put("weiboBottomMenuItem", "favorite") ; 
		stk.pop() ; 
		((ArrayList <Object>)stk.peek()).add(new LinkedHashMap <String, Object>(1)) ; 
		// Index 1 is right because one item was added above, making this the second element.
		stk.push(((ArrayList <Object>)stk.peek()).get(1)) ; 
		((Map<String, Object>)stk.peek()).put("weiboBottomMenuItem", "comment") ; 
		stk.pop() ; 
		((ArrayList <Object>)stk.peek()).add(new LinkedHashMap <String, Object>(1)) ; 
		stk.push(((ArrayList <Object>)stk.peek()).get(2)) ; 
		((Map<String, Object>)stk.peek()).put("weiboBottomMenuItem", "top_tread") ; 
		stk.pop() ; 
		// The first pop left the last item map and this one leaves the list, so the cursor is back
		// on properties.
		stk.pop() ; 
		((Map<String, Object>)stk.peek()).put("weiboGivenTitle", "Personal Homepage") ; 
		((Map<String, Object>)stk.peek()).put("weiboGivenUid", "0") ; 
		((Map<String, Object>)stk.peek()).put("weiboMessageBoxHide", "") ; 
		((Map<String, Object>)stk.peek()).put("weiboMoreActionMenuItemGroup", new ArrayList <Object>(1)) ; 
		// Same list-of-single-key-maps pattern, here with one item, so only index 0 is used.
		stk.push(((Map<String, Object>)stk.peek()).get("weiboMoreActionMenuItemGroup")) ; 
		((ArrayList <Object>)stk.peek()).add(new LinkedHashMap <String, Object>(1)) ; 
		stk.push(((ArrayList <Object>)stk.peek()).get(0)) ; 
		((Map<String, Object>)stk.peek()).put("weiboMoreActionMenuItem", "callTop") ; 
		stk.pop() ; 
		stk.pop() ; 
		((Map<String, Object>)stk.peek()).put("weibo_barrage_enable", "true") ; 
		((Map<String, Object>)stk.peek()).put("weibo_can_share_to_weibo", "true") ; 
		((Map<String, Object>)stk.peek()).put("weibo_circle_list_url", "") ; 
		((Map<String, Object>)stk.peek()).put("weibo_comment_action_list", new ArrayList <Object>(2)) ; 
		// Comment actions follow the same pattern: the item at index 0 is added first, then the
		// one at index 1.
		stk.push(((Map<String, Object>)stk.peek()).get("weibo_comment_action_list")) ; 
		((ArrayList <Object>)stk.peek()).add(new LinkedHashMap <String, Object>(1)) ; 
		stk.push(((ArrayList <Object>)stk.peek()).get(0)) ; 
		((Map<String, Object>)stk.peek()).put("weibo_comment_action_item", "praise") ; 
		stk.pop() ; 
		((ArrayList <Object>)stk.peek()).add(new LinkedHashMap <String, Object>(1)) ; 
		stk.push(((ArrayList <Object>)stk.peek()).get(1)) ; 
		((Map<String, Object>)stk.peek()).put("weibo_comment_action_item", "reply") ; 
		stk.pop() ; 
		// Back on properties after leaving the comment action list.
		stk.pop() ; 
		((Map<String, Object>)stk.peek()).put("weibo_comment_sort_enable", "false") ; 
		((Map<String, Object>)stk.peek()).put("weibo_compose_friends_privacy", "true") ; 
		((Map<String, Object>)stk.peek()).put("weibo_dynamic_fold_enable", "false") ; 
		((Map<String, Object>)stk.peek()).put("weibo_follow_group_enable", "false") ; 
		((Map<String, Object>)stk.peek()).put("weibo_friends_privacy", "true") ; 
		((Map<String, Object>)stk.peek()).put("weibo_hide_visible_emoney_max_count", "50") ; 
		((Map<String, Object>)stk.peek()).put("weibo_hide_visible_enable", "true") ; 
		((Map<String, Object>)stk.peek()).put("weibo_hide_visible_flower_max_count", "50") ; 
		((Map<String, Object>)stk.peek()).put("weibo_menu_list", new ArrayList <Object>(3)) ; 
		// Three menu entries fill indices 0, 1 and 2 in that order.
		stk.push(((Map<String, Object>)stk.peek()).get("weibo_menu_list")) ; 
		((ArrayList <Object>)stk.peek()).add(new LinkedHashMap <String, Object>(1)) ; 
		stk.push(((ArrayList <Object>)stk.peek()).get(0)) ; 
		((Map<String, Object>)stk.peek()).put("weibo_menu_list_item", "public") ; 
		stk.pop() ; 
		((ArrayList <Object>)stk.peek()).add(new LinkedHashMap <String, Object>(1)) ; 
		stk.push(((ArrayList <Object>)stk.peek()).get(1)) ; 
		((Map<String, Object>)stk.peek()).put("weibo_menu_list_item", "my_follow") ; 
		stk.pop() ; 
		((ArrayList <Object>)stk.peek()).add(new LinkedHashMap <String, Object>(1)) ; 
		stk.push(((ArrayList <Object>)stk.peek()).get(2)) ; 
		((Map<String, Object>)stk.peek()).put("weibo_menu_list_item", "hot_weibo") ; 
		stk.pop() ; 
		// Pops the menu list so later keys land in properties again.
		stk.pop() ; 
		((Map<String, Object>)stk.peek()).put("weibo_open_direct_updown", "false") ; 
		((Map<String, Object>)stk.peek()).put("weibo_playreward_feedback_image_group", new ArrayList <Object>(3)) ; 
		// Each of the three image entries names a file string; the index in each file name matches
		// the list position it is stored at.
		stk.push(((Map<String, Object>)stk.peek()).get("weibo_playreward_feedback_image_group")) ; 
		((ArrayList <Object>)stk.peek()).add(new LinkedHashMap <String, Object>(1)) ; 
		stk.push(((ArrayList <Object>)stk.peek()).get(0)) ; 
		((Map<String, Object>)stk.peek()).put("weibo_playreward_feedback_image", "com_nd_social_weibo_0_weibo_playreward_feedback_image.png") ; 
		stk.pop() ; 
		((ArrayList <Object>)stk.peek()).add(new LinkedHashMap <String, Object>(1)) ; 
		stk.push(((ArrayList <Object>)stk.peek()).get(1)) ; 
		((Map<String, Object>)stk.peek()).put("weibo_playreward_feedback_image", "com_nd_social_weibo_1_weibo_playreward_feedback_image.png") ; 
		stk.pop() ; 
		((ArrayList <Object>)stk.peek()).add(new LinkedHashMap <String, Object>(1)) ; 
		stk.push(((ArrayList <Object>)stk.peek()).get(2)) ; 
		((Map<String, Object>)stk.peek()).put("weibo_playreward_feedback_image", "com_nd_social_weibo_2_weibo_playreward_feedback_image.png") ; 
		stk.pop() ; 
		// Leaves the image list and returns to properties.
		stk.pop() ; 
		((Map<String, Object>)stk.peek()).put("weibo_playreward_feedback_message_group", new ArrayList <Object>(1)) ; 
		stk.push(((Map<String, Object>)stk.peek()).get("weibo_playreward_feedback_message_group")) ; 
		((ArrayList <Object>)stk.peek()).add(new LinkedHashMap <String, Object>(1)) ; 
		stk.push(((ArrayList <Object>)stk.peek()).get(0)) ; 
		((Map<String, Object>)stk.peek()).put("weibo_playreward_feedback_message", "谢谢你的打赏") ; 
		stk.pop() ; 
		// Pops the item map and its list, so the guide text goes into properties.
		stk.pop() ; 
		((Map<String, Object>)stk.peek()).put("weibo_playreward_guide", "欢迎打赏") ; 
		((Map<String, Object>)stk.peek()).put("weibo_playreward_panel_group", new ArrayList <Object>(3)) ; 
		// Panel items are added as ndcoin, gift and flower at indices 0 to 2.
		stk.push(((Map<String, Object>)stk.peek()).get("weibo_playreward_panel_group")) ; 
		((ArrayList <Object>)stk.peek()).add(new LinkedHashMap <String, Object>(1)) ; 
		stk.push(((ArrayList <Object>)stk.peek()).get(0)) ; 
		((Map<String, Object>)stk.peek()).put("weibo_playreward_panel", "ndcoin") ; 
		stk.pop() ; 
		((ArrayList <Object>)stk.peek()).add(new LinkedHashMap <String, Object>(1)) ; 
		stk.push(((ArrayList <Object>)stk.peek()).get(1)) ; 
		((Map<String, Object>)stk.peek()).put("weibo_playreward_panel", "gift") ; 
		stk.pop() ; 
		((ArrayList <Object>)stk.peek()).add(new LinkedHashMap <String, Object>(1)) ; 
		stk.push(((ArrayList <Object>)stk.peek()).get(2)) ; 
		((Map<String, Object>)stk.peek()).put("weibo_playreward_panel", "flower") ; 
		stk.pop() ; 
		// The cursor is on properties again for the last two keys.
		stk.pop() ; 
		((Map<String, Object>)stk.peek()).put("weibo_search_enable", "true") ; 
		((Map<String, Object>)stk.peek()).put("weibo_share_weburl", "http://share.example/?type=share&biz_type=MICROBLOG&vorg=${vorg}&orgname=${orgname}&name=microblog&id=${id}") ; 
		// Pops properties so that version and versionNumber are written on rootMap, the only map
		// left on the stack.
		stk.pop() ; 
		((Map<String, Object>)stk.peek()).put("version", "stable") ; 
		((Map<String, Object>)stk.peek()).put("versionNumber", "android-16.0.3") ; 
	} 

	// Fills the given map with the lottery component's configuration.
	private void func_6(Map<String, Object> rootMap) { 
		// Uses the same stack-cursor scheme as the weibo method; the two build separate trees and
		// share nothing.
		Stack<Object> stk = new Stack<Object>() ; 
		stk.push(rootMap) ; 
		((Map<String, Object>)stk.peek()).put("component", new LinkedHashMap <String, Object>(2)) ; 
		stk.push(((Map<String, Object>)stk.peek()).get("component")) ; 
		((Map<String, Object>)stk.peek()).put("name", "lottery") ; 
		((Map<String, Object>)stk.peek()).put("namespace", "com.nd.social") ; 
		stk.pop() ; 
		((Map<String, Object>)stk.peek()).put("event", new LinkedHashMap <String, Object>(2)) ; 
		stk.push(((Map<String, Object>)stk.peek()).get("event")) ; 
		((Map<String, Object>)stk.peek()).put("event_3rd_system_claim_result", new ArrayList <Object>(1)) ; 
		// Both events have the same shape: a one-element list whose entry names the lottery
		// component itself, a handler string and sync.
		stk.push(((Map<String, Object>)stk.peek()).get("event_3rd_system_claim_result")) ; 
		((ArrayList <Object>)stk.peek()).add(new LinkedHashMap <String, Object>(3)) ; 
		// The entry map is sized 3 for its component, handler and sync keys.
		stk.push(((ArrayList <Object>)stk.peek()).get(0)) ; 
		((Map<String, Object>)stk.peek()).put("component", new LinkedHashMap <String, Object>(2)) ; 
		stk.push(((Map<String, Object>)stk.peek()).get("component")) ; 
		((Map<String, Object>)stk.peek()).put("name", "lottery") ; 
		((Map<String, Object>)stk.peek()).put("namespace", "com.nd.social") ; 
		stk.pop() ; 
		((Map<String, Object>)stk.peek()).put("handler", "not-ios://lotteryHandler") ; 
		((Map<String, Object>)stk.peek()).put("sync", "1") ; 
		stk.pop() ; 
		// Pops the entry map and its list, leaving event on top for the second event key.
		stk.pop() ; 
		((Map<String, Object>)stk.peek()).put("event_appsetting_get_cache_info", new ArrayList <Object>(1)) ; 
		// The second event is built step for step like the first, so a change to one handler
		// usually has to be copied to the other.
		stk.push(((Map<String, Object>)stk.peek()).get("event_appsetting_get_cache_info")) ; 
		((ArrayList <Object>)stk.peek()).add(new LinkedHashMap <String, Object>(3)) ; 
		stk.push(((ArrayList <Object>)stk.peek()).get(0)) ; 
		((Map<String, Object>)stk.peek()).put("component", new LinkedHashMap <String, Object>(2)) ; 
		stk.push(((Map<String, Object>)stk.peek()).get("component")) ; 
		((Map<String, Object>)stk.peek()).put("name", "lottery") ; 
		((Map<String, Object>)stk.peek()).put("namespace", "com.nd.social") ; 
		stk.pop() ; 
		((Map<String, Object>)stk.peek()).put("handler", "not-ios://lotteryHandler") ; 
		((Map<String, Object>)stk.peek()).put("sync", "1") ; 
		stk.pop() ; 
		stk.pop() ; 
		// Three pops unwind the entry map, the event list and event itself, returning to rootMap;
		// one pop fewer would add properties inside event.
		stk.pop() ; 
		((Map<String, Object>)stk.peek()).put("properties", new LinkedHashMap <String, Object>(3)) ; 
		stk.push(((Map<String, Object>)stk.peek()).get("properties")) ; 
		((Map<String, Object>)stk.peek()).put("lazy_init_android", "true") ; 
		((Map<String, Object>)stk.peek()).put("lazy_init_ios", "true") ; 
		((Map<String, Object>)stk.peek()).put("showLotteryRule", "true") ; 
		// Leaves properties so the version keys go on rootMap, and the stack again holds only the
		// root.
		stk.pop() ; 
		((Map<String, Object>)stk.peek()).put("version", "stable") ; 
		((Map<String, Object>)stk.peek()).put("versionNumber", "iOS-16.6.0") ; 
	} 
}
