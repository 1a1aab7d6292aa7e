package com.nd.smartcan.appfactory.generate;
import com.nd.smartcan.appfactory.businessInterface.IJsonListCreator;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Stack;

/**
 * Builds component configuration as nested maps and lists, filled in place on the caller's map.
 * Each func_ method writes the keys component, event, properties, version and versionNumber at the
 * top level, and put replaces any value already stored under those keys.
 */
public class G_zhCN_components_build implements IJsonListCreator {

    /**
     * The casts on stack.peek() are unchecked. If a push and pop get out of step, the next cast
     * fails with a ClassCastException at run time rather than at compile time.
     */
    @SuppressWarnings("unchecked")
	private void func_5( Map<String, Object> jsonStructure ){
		
		// The top of the stack is always the container currently being filled.
		Stack<Object> stack = new Stack<Object>();
		// The caller's map stays at the bottom of the stack for the whole method. Every pop
		// sequence must return to it before the top-level version keys are written.
		stack.push(jsonStructure);
		((Map<String,Object>)stack.peek()).put("component", new LinkedHashMap<String,Object>(2));
		stack.push(((Map<String,Object>)stack.peek()).get("component"));  
		((Map<String,Object>)stack.peek()).put("name", "weibo");
		((Map<String,Object>)stack.peek()).put("namespace", "com.nd.social");
		stack.pop();
		((Map<String,Object>)stack.peek()).put("event", new LinkedHashMap<String,Object>(2));
		stack.push(((Map<String,Object>)stack.peek()).get("event"));  
		((Map<String,Object>)stack.peek()).put("goIMChat", new ArrayList<Object>(1));
		stack.push(((Map<String,Object>)stack.peek()).get("goIMChat"));  
		((ArrayList<Object>)stack.peek()).add(new LinkedHashMap<String,Object>(3));
		// Index 0 works only because the add just above put the first element into a fresh list.
		// Each later get(n) must match the number of adds made to that list so far.
		stack.push(((ArrayList<Object>)stack.peek()).get(0));  
		((Map<String,Object>)stack.peek()).put("component", new LinkedHashMap<String,Object>(3));
		stack.push(((Map<String,Object>)stack.peek()).get("component"));  
		((Map<String,Object>)stack.peek()).put("desc", "进入聊天界面");
		((Map<String,Object>)stack.peek()).put("name", "im");
		((Map<String,Object>)stack.peek()).put("namespace", "com.nd.social");
		// After this pop the handler entry is on top again. Its sync value is the Integer 1, while
		// func_6 stores the String "1" under the same key.
		stack.pop();
		((Map<String,Object>)stack.peek()).put("handler", "goChatPage");
		((Map<String,Object>)stack.peek()).put("sync", 1);
		// Two pops are needed: the first leaves the handler entry and the second leaves the
		// goIMChat list, so the event map is on top again.
		stack.pop();
		stack.pop();
		((Map<String,Object>)stack.peek()).put("onClickPersonAvatar", new ArrayList<Object>(0));
		stack.push(((Map<String,Object>)stack.peek()).get("onClickPersonAvatar"));  
		// Nothing is added between this push and pop, so onClickPersonAvatar stays an empty list.
		stack.pop();
		// This pop leaves the event map, so the next put goes to the caller's map.
		stack.pop();
		((Map<String,Object>)stack.peek()).put("properties", new LinkedHashMap<String,Object>(45));
		// Flags and numbers in this block are stored as strings such as "true" and "20", not as
		// Boolean or Integer values. Several keys hold an empty string.
		stack.push(((Map<String,Object>)stack.peek()).get("properties"));  
		((Map<String,Object>)stack.peek()).put("PBLSignViewHide", "true");
		((Map<String,Object>)stack.peek()).put("ableToClickAvatar", "true");
		((Map<String,Object>)stack.peek()).put("composeWeiboBtnHide", "false");
		((Map<String,Object>)stack.peek()).put("detailRightButtonHide", "");
		((Map<String,Object>)stack.peek()).put("flowerButtonHide", "");
		((Map<String,Object>)stack.peek()).put("homePageTitleBarHide", "");
		((Map<String,Object>)stack.peek()).put("hotWeiboHide", "");
		((Map<String,Object>)stack.peek()).put("lazy_init_android", "false");
		((Map<String,Object>)stack.peek()).put("lazy_init_ios", "false");
		((Map<String,Object>)stack.peek()).put("microblog_hot_level_one", "20");
		((Map<String,Object>)stack.peek()).put("microblog_hot_level_show", "true");
		((Map<String,Object>)stack.peek()).put("microblog_hot_level_three", "90");
		((Map<String,Object>)stack.peek()).put("microblog_hot_level_two", "50");
		((Map<String,Object>)stack.peek()).put("onClickAt", "");
		((Map<String,Object>)stack.peek()).put("onClickAvatar", "cmp://com.nd.pbl.pblcomponent/others");
		((Map<String,Object>)stack.peek()).put("public_microblog_title", "");
		((Map<String,Object>)stack.peek()).put("retweetFunctionHide", "true");
		((Map<String,Object>)stack.peek()).put("sourceShow", "true");
		((Map<String,Object>)stack.peek()).put("squareViewShow", "true");
		((Map<String,Object>)stack.peek()).put("typeGroup", new ArrayList<Object>(0));
		stack.push(((Map<String,Object>)stack.peek()).get("typeGroup"));  
		// Like onClickPersonAvatar, typeGroup is left as an empty list.
		stack.pop();
		((Map<String,Object>)stack.peek()).put("weiboBottomMenuItemGroup", new ArrayList<Object>(3));
		stack.push(((Map<String,Object>)stack.peek()).get("weiboBottomMenuItemGroup"));  
		((ArrayList<Object>)stack.peek()).add(new LinkedHashMap<String,Object>(1));
		stack.push(((ArrayList<Object>)stack.peek()).get(0));  
		((Map<String,Object>)stack.peek()).put("weiboBottomMenuItem", "favorite");
		stack.pop();
		((ArrayList<Object>)stack.peek()).add(new LinkedHashMap<String,Object>(1));
		stack.push(((ArrayList<Object>)stack.peek()).get(1));  
		((Map<String,Object>)stack.peek()).put("weiboBottomMenuItem", "comment");
		stack.pop();
		((ArrayList<Object>)stack.peek()).add(new LinkedHashMap<String,Object>(1));
		stack.push(((ArrayList<Object>)stack.peek()).get(2));  
		((Map<String,Object>)stack.peek()).put("weiboBottomMenuItem", "top_tread");
		stack.pop();
		// This pop returns to properties after the menu item list. Every later list follows the
		// same pattern: push the list, push an item, pop, and a final pop after the last item.
		stack.pop();
		((Map<String,Object>)stack.peek()).put("weiboGivenTitle", "个人主页");
		((Map<String,Object>)stack.peek()).put("weiboGivenUid", "0");
		((Map<String,Object>)stack.peek()).put("weiboMessageBoxHide", "");
		((Map<String,Object>)stack.peek()).put("weiboMoreActionMenuItemGroup", new ArrayList<Object>(1));
		stack.push(((Map<String,Object>)stack.peek()).get("weiboMoreActionMenuItemGroup"));  
		((ArrayList<Object>)stack.peek()).add(new LinkedHashMap<String,Object>(1));
		stack.push(((ArrayList<Object>)stack.peek()).get(0));  
		((Map<String,Object>)stack.peek()).put("weiboMoreActionMenuItem", "callTop");
		stack.pop();
		stack.pop();
		((Map<String,Object>)stack.peek()).put("weibo_barrage_enable", "true");
		((Map<String,Object>)stack.peek()).put("weibo_can_share_to_weibo", "true");
		((Map<String,Object>)stack.peek()).put("weibo_circle_list_url", "");
		((Map<String,Object>)stack.peek()).put("weibo_comment_action_list", new ArrayList<Object>(2));
		stack.push(((Map<String,Object>)stack.peek()).get("weibo_comment_action_list"));  
		((ArrayList<Object>)stack.peek()).add(new LinkedHashMap<String,Object>(1));
		stack.push(((ArrayList<Object>)stack.peek()).get(0));  
		((Map<String,Object>)stack.peek()).put("weibo_comment_action_item", "praise");
		stack.pop();
		((ArrayList<Object>)stack.peek()).add(new LinkedHashMap<String,Object>(1));
		stack.push(((ArrayList<Object>)stack.peek()).get(1));  
		((Map<String,Object>)stack.peek()).put("weibo_comment_action_item", "reply");
		stack.pop();
		stack.pop();
		((Map<String,Object>)stack.peek()).put("weibo_comment_sort_enable", "false");
		((Map<String,Object>)stack.peek()).put("weibo_compose_friends_privacy", "true");
		((Map<String,Object>)stack.peek()).put("weibo_dynamic_fold_enable", "false");
		((Map<String,Object>)stack.peek()).put("weibo_follow_group_enable", "false");
		((Map<String,Object>)stack.peek()).put("weibo_friends_privacy", "true");
		((Map<String,Object>)stack.peek()).put("weibo_hide_visible_emoney_max_count", "50");
		((Map<String,Object>)stack.peek()).put("weibo_hide_visible_enable", "true");
		((Map<String,Object>)stack.peek()).put("weibo_hide_visible_flower_max_count", "50");
		((Map<String,Object>)stack.peek()).put("weibo_menu_list", new ArrayList<Object>(3));
		stack.push(((Map<String,Object>)stack.peek()).get("weibo_menu_list"));  
		((ArrayList<Object>)stack.peek()).add(new LinkedHashMap<String,Object>(1));
		stack.push(((ArrayList<Object>)stack.peek()).get(0));  
		((Map<String,Object>)stack.peek()).put("weibo_menu_list_item", "public");
		stack.pop();
		((ArrayList<Object>)stack.peek()).add(new LinkedHashMap<String,Object>(1));
		stack.push(((ArrayList<Object>)stack.peek()).get(1));  
		((Map<String,Object>)stack.peek()).put("weibo_menu_list_item", "my_follow");
		stack.pop();
		((ArrayList<Object>)stack.peek()).add(new LinkedHashMap<String,Object>(1));
		stack.push(((ArrayList<Object>)stack.peek()).get(2));  
		((Map<String,Object>)stack.peek()).put("weibo_menu_list_item", "hot_weibo");
		stack.pop();
		stack.pop();
		((Map<String,Object>)stack.peek()).put("weibo_open_direct_updown", "false");
		((Map<String,Object>)stack.peek()).put("weibo_playreward_feedback_image_group", new ArrayList<Object>(3));
		stack.push(((Map<String,Object>)stack.peek()).get("weibo_playreward_feedback_image_group"));  
		((ArrayList<Object>)stack.peek()).add(new LinkedHashMap<String,Object>(1));
		stack.push(((ArrayList<Object>)stack.peek()).get(0));  
		((Map<String,Object>)stack.peek()).put("weibo_playreward_feedback_image", "com_nd_social_weibo_0_weibo_playreward_feedback_image.png");
		stack.pop();
		((ArrayList<Object>)stack.peek()).add(new LinkedHashMap<String,Object>(1));
		stack.push(((ArrayList<Object>)stack.peek()).get(1));  
		((Map<String,Object>)stack.peek()).put("weibo_playreward_feedback_image", "com_nd_social_weibo_1_weibo_playreward_feedback_image.png");
		stack.pop();
		((ArrayList<Object>)stack.peek()).add(new LinkedHashMap<String,Object>(1));
		stack.push(((ArrayList<Object>)stack.peek()).get(2));  
		((Map<String,Object>)stack.peek()).put("weibo_playreward_feedback_image", "com_nd_social_weibo_2_weibo_playreward_feedback_image.png");
		stack.pop();
		stack.pop();
		((Map<String,Object>)stack.peek()).put("weibo_playreward_feedback_message_group", new ArrayList<Object>(1));
		stack.push(((Map<String,Object>)stack.peek()).get("weibo_playreward_feedback_message_group"));  
		((ArrayList<Object>)stack.peek()).add(new LinkedHashMap<String,Object>(1));
		stack.push(((ArrayList<Object>)stack.peek()).get(0));  
		((Map<String,Object>)stack.peek()).put("weibo_playreward_feedback_message", "谢谢你的打赏");
		stack.pop();
		stack.pop();
		((Map<String,Object>)stack.peek()).put("weibo_playreward_guide", "欢迎打赏");
		((Map<String,Object>)stack.peek()).put("weibo_playreward_panel_group", new ArrayList<Object>(3));
		stack.push(((Map<String,Object>)stack.peek()).get("weibo_playreward_panel_group"));  
		((ArrayList<Object>)stack.peek()).add(new LinkedHashMap<String,Object>(1));
		stack.push(((ArrayList<Object>)stack.peek()).get(0));  
		((Map<String,Object>)stack.peek()).put("weibo_playreward_panel", "ndcoin");
		stack.pop();
		((ArrayList<Object>)stack.peek()).add(new LinkedHashMap<String,Object>(1));
		stack.push(((ArrayList<Object>)stack.peek()).get(1));  
		((Map<String,Object>)stack.peek()).put("weibo_playreward_panel", "gift");
		stack.pop();
		((ArrayList<Object>)stack.peek()).add(new LinkedHashMap<String,Object>(1));
		stack.push(((ArrayList<Object>)stack.peek()).get(2));  
		((Map<String,Object>)stack.peek()).put("weibo_playreward_panel", "flower");
		stack.pop();
		stack.pop();
		((Map<String,Object>)stack.peek()).put("weibo_search_enable", "true");
		((Map<String,Object>)stack.peek()).put("weibo_share_weburl", "http://page.social.example/?type=share&biz_type=MICROBLOG&vorg=${vorg}&orgname=${orgname}&name=microblog&id=${id}");
		// This pop leaves properties, so version and versionNumber land on the caller's map. The
		// share URL above keeps its ${...} placeholders as literal text, since nothing here
		// substitutes them.
		stack.pop();
		((Map<String,Object>)stack.peek()).put("version", "stable");
		((Map<String,Object>)stack.peek()).put("versionNumber", "android-16.0.3");
		// The stack is local, so after return only the filled caller map remains in use.
		return;
	}

	@SuppressWarnings("unchecked")
	private void func_6( Map<String, Object> jsonStructure ){
		
		// The top of the stack is always the container currently being filled.
		Stack<Object> stack = new Stack<Object>();
		// This method uses the same layout as func_5, with the caller's map at the bottom of the
		// stack.
		stack.push(jsonStructure);
		((Map<String,Object>)stack.peek()).put("component", new LinkedHashMap<String,Object>(2));
		stack.push(((Map<String,Object>)stack.peek()).get("component"));  
		((Map<String,Object>)stack.peek()).put("name", "lottery");
		((Map<String,Object>)stack.peek()).put("namespace", "com.nd.social");
		stack.pop();
		((Map<String,Object>)stack.peek()).put("event", new LinkedHashMap<String,Object>(2));
		stack.push(((Map<String,Object>)stack.peek()).get("event"));  
		((Map<String,Object>)stack.peek()).put("event_3rd_system_claim_result", new ArrayList<Object>(1));
		stack.push(((Map<String,Object>)stack.peek()).get("event_3rd_system_claim_result"));  
		((ArrayList<Object>)stack.peek()).add(new LinkedHashMap<String,Object>(3));
		// Both event lists hold one entry with identical handler and component values. They are
		// separate map instances, so changing one does not change the other.
		stack.push(((ArrayList<Object>)stack.peek()).get(0));  
		((Map<String,Object>)stack.peek()).put("component", new LinkedHashMap<String,Object>(2));
		stack.push(((Map<String,Object>)stack.peek()).get("component"));  
		((Map<String,Object>)stack.peek()).put("name", "lottery");
		((Map<String,Object>)stack.peek()).put("namespace", "com.nd.social");
		// Here sync is the String "1", unlike the Integer stored in func_5.
		stack.pop();
		((Map<String,Object>)stack.peek()).put("handler", "not-ios://lotteryHandler");
		((Map<String,Object>)stack.peek()).put("sync", "1");
		stack.pop();
		stack.pop();
		((Map<String,Object>)stack.peek()).put("event_appsetting_get_cache_info", new ArrayList<Object>(1));
		stack.push(((Map<String,Object>)stack.peek()).get("event_appsetting_get_cache_info"));  
		((ArrayList<Object>)stack.peek()).add(new LinkedHashMap<String,Object>(3));
		stack.push(((ArrayList<Object>)stack.peek()).get(0));  
		((Map<String,Object>)stack.peek()).put("component", new LinkedHashMap<String,Object>(2));
		stack.push(((Map<String,Object>)stack.peek()).get("component"));  
		((Map<String,Object>)stack.peek()).put("name", "lottery");
		((Map<String,Object>)stack.peek()).put("namespace", "com.nd.social");
		stack.pop();
		((Map<String,Object>)stack.peek()).put("handler", "not-ios://lotteryHandler");
		((Map<String,Object>)stack.peek()).put("sync", "1");
		// Three pops are needed: the handler entry, the event_appsetting_get_cache_info list and
		// then the event map. This leaves the caller's map on top for properties.
		stack.pop();
		stack.pop();
		stack.pop();
		((Map<String,Object>)stack.peek()).put("properties", new LinkedHashMap<String,Object>(3));
		stack.push(((Map<String,Object>)stack.peek()).get("properties"));  
		((Map<String,Object>)stack.peek()).put("lazy_init_android", "true");
		((Map<String,Object>)stack.peek()).put("lazy_init_ios", "true");
		((Map<String,Object>)stack.peek()).put("showLotteryRule", "true");
		// This pop leaves properties so the version keys go to the top level.
		stack.pop();
		((Map<String,Object>)stack.peek()).put("version", "stable");
		((Map<String,Object>)stack.peek()).put("versionNumber", "iOS-16.6.0");
		return;
	}

}
