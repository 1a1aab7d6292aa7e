package com.nd.smartcan.appfactory.generate;

import com.nd.smartcan.appfactory.businessInterface.IJsonListCreator;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Stack;

/**
 * Builds component configuration maps (component identity, events, properties and version).
 * Each helper fills one component's configuration into the supplied map; a stack tracks
 * the node currently being filled, and each put/add pushes the new child node.
 */
public class G_zhCN_components_build implements IJsonListCreator {

	/**
	 * Fills componentConfig with "component", "event", "properties", "version" and
	 * "versionNumber", replacing any existing entries under those keys. The map must be non-null
	 * and mutable, or the first put throws.
	 */
	private void func_20(Map<String, Object> componentConfig) {
		// The stack top is always the node being filled. In put(key, stack.push(child)), Java
		// evaluates the receiver peek() before the argument. So the child is attached to the
		// current parent and becomes the new top in one step.
		Stack<Object> stack = new Stack<>();
		// componentConfig stays at the bottom. Every push must be matched by exactly one pop so
		// the final "version" puts land in this root map. An extra pop throws EmptyStackException;
		// a missing one sends later keys into a child node.
		stack.push(componentConfig);

		// 创建组件节点
		((Map<String, Object>)stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>)stack.peek()).put("name", "pblcomponent");
		((Map<String, Object>)stack.peek()).put("namespace", "com.nd.pbl");
		// Closes the component map, so "event" below is put into componentConfig.
		stack.pop();

		// 创建事件节点
		((Map<String, Object>)stack.peek()).put("event", stack.push(new LinkedHashMap<String, Object>(2)));
		// 创建"事件名"节点
		((Map<String, Object>)stack.peek()).put("event_pblcomponent_qrcode_scan", stack.push(new ArrayList<Object>(1)));
		// 添加事件项1
		((ArrayList<Object>)stack.peek()).add(stack.push(new LinkedHashMap<String, Object>(3)));
			// 创建参数节点
			((Map<String, Object>)stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(3)));
			((Map<String, Object>)stack.peek()).put("desc", "打开他人主页");
			((Map<String, Object>)stack.peek()).put("name", "pblcomponent");
			((Map<String, Object>)stack.peek()).put("namespace", "com.nd.pbl");
			// Closes the parameter map. The top is the event item again, so handler and sync go
			// into the item, not into "component".
			stack.pop();
		
			((Map<String, Object>)stack.peek()).put("handler", "cmp://com.nd.pbl.pblcomponent/others");
			((Map<String, Object>)stack.peek()).put("sync", 1);
		// These two pops close the item map and then the "event_pblcomponent_qrcode_scan" list, so
		// the next list is put into the event map. The indentation above does not show depth; only
		// the push/pop count does.
		stack.pop();
		stack.pop();

		// 创建"事件名"节点
		((Map<String, Object>)stack.peek()).put("handler_badget_start_event", stack.push(new ArrayList<Object>(1)));
		// 添加事件项1
		((ArrayList<Object>)stack.peek()).add(stack.push(new LinkedHashMap<String, Object>(3)));
			// 创建参数节点
			((Map<String, Object>)stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
			((Map<String, Object>)stack.peek()).put("name", "pblcomponent");
			((Map<String, Object>)stack.peek()).put("namespace", "com.nd.pbl");
			// Closes the parameter map of the badget event item.
			stack.pop();
		
			((Map<String, Object>)stack.peek()).put("handler", "ios://receive_event_tab_badget_start");
			((Map<String, Object>)stack.peek()).put("sync", "1");
		// The map keeps the value type as put: sync here is the String "1", while the qrcode item
		// holds the Integer 1, so the two serialize differently.
		stack.pop();
		stack.pop();

		// Closes the event map. Everything after this goes into componentConfig again.
		stack.pop();
		
		// 创建属性节点
		((Map<String, Object>)stack.peek()).put("properties", stack.push(new LinkedHashMap<String, Object>(23)));
		((Map<String, Object>)stack.peek()).put("add_friends", "true");
		((Map<String, Object>)stack.peek()).put("auto_sign", "true");
		((Map<String, Object>)stack.peek()).put("card_msg_logout", "false");
		((Map<String, Object>)stack.peek()).put("credentials_icon", "com_nd_pbl_pblcomponent_credentials_icon.png");
		((Map<String, Object>)stack.peek()).put("credentials_name", "创新作文大赛");
		((Map<String, Object>)stack.peek()).put("lazy_init_android", "false");
		((Map<String, Object>)stack.peek()).put("lazy_init_ios", "true");
		((Map<String, Object>)stack.peek()).put("me_function", "true");
		((Map<String, Object>)stack.peek()).put("me_head", "true");
		((Map<String, Object>)stack.peek()).put("me_head_credentials", "true");
		((Map<String, Object>)stack.peek()).put("me_head_second", "false");
		((Map<String, Object>)stack.peek()).put("me_head_second_page", "");
		((Map<String, Object>)stack.peek()).put("me_head_send_flower", "true");
		((Map<String, Object>)stack.peek()).put("me_mascot", "false");
		((Map<String, Object>)stack.peek()).put("me_zone", "true");
		((Map<String, Object>)stack.peek()).put("org_name", "");
		((Map<String, Object>)stack.peek()).put("send_msg", "true");
		((Map<String, Object>)stack.peek()).put("show_crush", "false");
		((Map<String, Object>)stack.peek()).put("show_qrcode", "true");
		((Map<String, Object>)stack.peek()).put("show_relationship", "true");
		((Map<String, Object>)stack.peek()).put("show_suspend_sign", "false");
		((Map<String, Object>)stack.peek()).put("sign_type", "standard");
		((Map<String, Object>)stack.peek()).put("use_task2", "true");
		// Closes properties. LinkedHashMap keeps insertion order, so keys come out in the order
		// put. The capacity 23 is only a sizing hint: it becomes 32 buckets with a threshold of 24
		// at the default 0.75 load factor, so all 23 entries fit without rehashing.
		stack.pop();
		
 		((Map<String, Object>)stack.peek()).put("version", "stable");
		((Map<String, Object>)stack.peek()).put("versionNumber", "7.1.6");
	}

	/**
	 * Same layout as func_20, plus a "providers" list written after "properties".
	 */
	private void func_21(Map<String, Object> componentConfig) {
		Stack<Object> stack = new Stack<>();
		stack.push(componentConfig);
		
		// 创建组件节点
		((Map<String, Object>)stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>)stack.peek()).put("name", "pblrankinglist");
		((Map<String, Object>)stack.peek()).put("namespace", "com.nd.pbl");
		// Closes the component map, so "event" goes into componentConfig.
		stack.pop();

		// 创建事件节点
		((Map<String, Object>)stack.peek()).put("event", stack.push(new LinkedHashMap<String, Object>(3)));
		// 创建"事件名"节点
		((Map<String, Object>)stack.peek()).put("RANKING_EVENT_REFRESH_LIST", stack.push(new ArrayList<Object>(1)));
		// 添加事件项1
		((ArrayList<Object>)stack.peek()).add(stack.push(new LinkedHashMap<String, Object>(3)));
		// 创建参数节点
		((Map<String, Object>)stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>)stack.peek()).put("name", "pblrankinglist");
		((Map<String, Object>)stack.peek()).put("namespace", "com.nd.pbl");
		// Closes the parameter map; handler and sync then go into the refresh-list item.
		stack.pop();

		((Map<String, Object>)stack.peek()).put("handler", "ios://receive_event_pblranklist_refresh_list");
		((Map<String, Object>)stack.peek()).put("sync", "1");
		// Closes the item, then the "RANKING_EVENT_REFRESH_LIST" list, leaving the event map on
		// top for the next event name.
		stack.pop();
		stack.pop();

		// 创建"事件名"节点
		((Map<String, Object>)stack.peek()).put("event_go_personal_page", stack.push(new ArrayList<Object>(1)));
		// 添加事件项1
		((ArrayList<Object>)stack.peek()).add(stack.push(new LinkedHashMap<String, Object>(3)));
			// 创建参数节点
			((Map<String, Object>)stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(3)));
			((Map<String, Object>)stack.peek()).put("desc", "打开他人主页");
			((Map<String, Object>)stack.peek()).put("name", "pblcomponent");
			((Map<String, Object>)stack.peek()).put("namespace", "com.nd.pbl");
			// Closes the parameter map of the personal-page item.
			stack.pop();
		
			((Map<String, Object>)stack.peek()).put("handler", "cmp://com.nd.pbl.pblcomponent/others");
			((Map<String, Object>)stack.peek()).put("sync", 1);
		// Closes the item and its list so "event_send_flower" is put into the event map.
		stack.pop();
		stack.pop();

		((Map<String, Object>)stack.peek()).put("event_send_flower", stack.push(new ArrayList<Object>(1)));
		// 添加事件项1
		((ArrayList<Object>)stack.peek()).add(stack.push(new LinkedHashMap<String, Object>(3)));
			// 创建参数节点
			((Map<String, Object>)stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(3)));
			((Map<String, Object>)stack.peek()).put("desc", "进入送花选择界面");
			((Map<String, Object>)stack.peek()).put("name", "flower");
			((Map<String, Object>)stack.peek()).put("namespace", "com.nd.social");
			// Closes the flower parameter map; the item is on top again.
			stack.pop();

			((Map<String, Object>)stack.peek()).put("handler", "goSendFlower");
			((Map<String, Object>)stack.peek()).put("sync", 1);
		// Closes the flower item and the "event_send_flower" list.
		stack.pop();
		stack.pop();

		// Closes the event map after its three event lists.
		stack.pop();

		// 创建属性节点
		((Map<String, Object>)stack.peek()).put("properties", stack.push(new LinkedHashMap<String, Object>(7)));
		((Map<String, Object>)stack.peek()).put("is_go_to_personal_page", "true");
		((Map<String, Object>)stack.peek()).put("is_my_rank_fix", "false");
		((Map<String, Object>)stack.peek()).put("is_send_flower", "true");
		((Map<String, Object>)stack.peek()).put("lazy_init_android", "true");
		((Map<String, Object>)stack.peek()).put("lazy_init_ios", "true");
		((Map<String, Object>)stack.peek()).put("show_help_button", "false");
		((Map<String, Object>)stack.peek()).put("show_type", "3");
		// Closes properties so "providers" is put into componentConfig.
		stack.pop();

		((Map<String, Object>)stack.peek()).put("providers", stack.push(new ArrayList<Object>(1)));
		// 添加提供者项1
		((ArrayList<Object>)stack.peek()).add(stack.push(new LinkedHashMap<String, Object>(2)));
			// 创建过滤器节点
		((Map<String, Object>)stack.peek()).put("filter", stack.push(new ArrayList<Object>(0)));
		// Pops the filter list, which stays empty. The provider item is on top again, so "name"
		// goes into it. If this pop were dropped, the Map cast on the list would throw
		// ClassCastException.
		stack.pop();
		((Map<String, Object>)stack.peek()).put("name", "com.nd.pbl.pblrankinglist");
		// Pops the provider item and then the providers list, leaving componentConfig on top for
		// the version entries.
		stack.pop();
		stack.pop();

		((Map<String, Object>)stack.peek()).put("version", "stable");
		((Map<String, Object>)stack.peek()).put("versionNumber", "1.0.19");
	}

	/**
	 * Has no events, but "event" is still written as an empty map rather than left out.
	 */
	private void func_22(Map<String, Object> componentConfig) {
		Stack<Object> stack = new Stack<>();
		stack.push(componentConfig);
		
		// 创建组件节点
		((Map<String, Object>)stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>)stack.peek()).put("name", "socialShare");
		((Map<String, Object>)stack.peek()).put("namespace", "com.nd.social");
		stack.pop();

		// 创建事件节点
		((Map<String, Object>)stack.peek()).put("event", stack.push(new LinkedHashMap<String, Object>(0)));
		// Pops the empty event map at once; nothing is put into it.
		stack.pop();
		
		// 创建属性节点
		((Map<String, Object>)stack.peek()).put("properties", stack.push(new LinkedHashMap<String, Object>(30)));
		((Map<String, Object>)stack.peek()).put("facebook_app_name", "");
		((Map<String, Object>)stack.peek()).put("facebook_appid", "");
		((Map<String, Object>)stack.peek()).put("facebook_scheme_ios", "");
		((Map<String, Object>)stack.peek()).put("lazy_init_android", "false");
		((Map<String, Object>)stack.peek()).put("lazy_init_ios", "false");
		((Map<String, Object>)stack.peek()).put("qq_app_id_android", "");
		((Map<String, Object>)stack.peek()).put("qq_app_key_android", "");
		((Map<String, Object>)stack.peek()).put("showCmpShareItem", "true");
		((Map<String, Object>)stack.peek()).put("showFacebookShareItem", "false");
		((Map<String, Object>)stack.peek()).put("showMessageShareItem", "false");
		((Map<String, Object>)stack.peek()).put("showMessengerShareItem", "false");
		((Map<String, Object>)stack.peek()).put("showSocialShareItem", "true");
		((Map<String, Object>)stack.peek()).put("showSystemShareItem_ios", "false");
		((Map<String, Object>)stack.peek()).put("showTwitterShareItem", "false");
		((Map<String, Object>)stack.peek()).put("showWebMenuItem_ios", "true");
		((Map<String, Object>)stack.peek()).put("support_facebook_messenger_share", "false");
		((Map<String, Object>)stack.peek()).put("support_twitter_share", "false");
		((Map<String, Object>)stack.peek()).put("twitter_app_key_ios", "");
		((Map<String, Object>)stack.peek()).put("twitter_app_secret_ios", "");
		((Map<String, Object>)stack.peek()).put("umeng_qq_QQScheme_ios", "");
		((Map<String, Object>)stack.peek()).put("umeng_qq_appkey_ios", "");
		((Map<String, Object>)stack.peek()).put("umeng_qq_tencentScheme_ios", "");
		((Map<String, Object>)stack.peek()).put("umeng_sina_appkey_ios", "");
		((Map<String, Object>)stack.peek()).put("umeng_sina_scheme_ios", "");
		((Map<String, Object>)stack.peek()).put("umeng_sina_show_android", "true");
		((Map<String, Object>)stack.peek()).put("umeng_wechat_appid_ios", "");
		((Map<String, Object>)stack.peek()).put("umeng_wechat_scheme_ios", "");
		((Map<String, Object>)stack.peek()).put("weixin_app_id_android", "");
		((Map<String, Object>)stack.peek()).put("weixin_app_secret_android", "");
		((Map<String, Object>)stack.peek()).put("youmen_app_key_android", "");
		// Closes properties. The capacity 30 gives 32 buckets with a threshold of 24, so one
		// resize happens after the 24th entry; the result is the same either way.
		stack.pop();

		
 		((Map<String, Object>)stack.peek()).put("version", "stable");
		((Map<String, Object>)stack.peek()).put("versionNumber", "ios-andriod");
	}

	/**
	 * Same empty-event layout; properties holds two entries.
	 */
	private void func_23(Map<String, Object> componentConfig) {
		Stack<Object> stack = new Stack<>();
		stack.push(componentConfig);
		
		// 创建组件节点
		((Map<String, Object>)stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>)stack.peek()).put("name", "elearning-act");
		((Map<String, Object>)stack.peek()).put("namespace", "com.nd.sdp.component");
		stack.pop();

		// 创建事件节点
		((Map<String, Object>)stack.peek()).put("event", stack.push(new LinkedHashMap<String, Object>(0)));
		// Pops the empty event map before properties is added to componentConfig.
		stack.pop();

		// 创建属性节点
		((Map<String, Object>)stack.peek()).put("properties", stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>)stack.peek()).put("activity_jump_data", "");
		((Map<String, Object>)stack.peek()).put("lazy_init_android", "false");
		stack.pop();

		
 		((Map<String, Object>)stack.peek()).put("version", "stable");
		((Map<String, Object>)stack.peek()).put("versionNumber", "5.5.3.1");
	}

	/**
	 * Same empty-event layout with two lazy-init properties.
	 */
	private void func_24(Map<String, Object> componentConfig) {
		Stack<Object> stack = new Stack<>();
		stack.push(componentConfig);
		
		// 创建组件节点
		((Map<String, Object>)stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>)stack.peek()).put("name", "mui-pullrefreshview");
		((Map<String, Object>)stack.peek()).put("namespace", "com.nd.social");
		stack.pop();

		// 创建事件节点
		((Map<String, Object>)stack.peek()).put("event", stack.push(new LinkedHashMap<String, Object>(0)));
		stack.pop();

		// 创建属性节点
		((Map<String, Object>)stack.peek()).put("properties", stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>)stack.peek()).put("lazy_init_android", "false");
		((Map<String, Object>)stack.peek()).put("lazy_init_ios", "false");
		stack.pop();

		
 		((Map<String, Object>)stack.peek()).put("version", "stable");
		((Map<String, Object>)stack.peek()).put("versionNumber", "ios-0.2.18");
	}

	/**
	 * Same empty-event layout with two lazy-init properties.
	 */
	private void func_25(Map<String, Object> componentConfig) {
		Stack<Object> stack = new Stack<>();
		stack.push(componentConfig);
		
		// 创建组件节点
		((Map<String, Object>)stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>)stack.peek()).put("name", "mui-segmentedviewcontroller");
		((Map<String, Object>)stack.peek()).put("namespace", "com.nd.social");
		stack.pop();

		// 创建事件节点
		((Map<String, Object>)stack.peek()).put("event", stack.push(new LinkedHashMap<String, Object>(0)));
		stack.pop();

		// 创建属性节点
		((Map<String, Object>)stack.peek()).put("properties", stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>)stack.peek()).put("lazy_init_android", "false");
		((Map<String, Object>)stack.peek()).put("lazy_init_ios", "false");
		stack.pop();

		
 		((Map<String, Object>)stack.peek()).put("version", "stable");
		((Map<String, Object>)stack.peek()).put("versionNumber", "ios-0.1.12");
	}

	/**
	 * Same empty-event layout with two lazy-init properties.
	 */
	private void func_26(Map<String, Object> componentConfig) {
		Stack<Object> stack = new Stack<>();
		stack.push(componentConfig);
		
		// 创建组件节点
		((Map<String, Object>)stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>)stack.peek()).put("name", "mui-videocontroller");
		((Map<String, Object>)stack.peek()).put("namespace", "com.nd.social");
		stack.pop();

		// 创建事件节点
		((Map<String, Object>)stack.peek()).put("event", stack.push(new LinkedHashMap<String, Object>(0)));
		stack.pop();

		// 创建属性节点
		((Map<String, Object>)stack.peek()).put("properties", stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>)stack.peek()).put("lazy_init_android", "false");
		((Map<String, Object>)stack.peek()).put("lazy_init_ios", "false");
		stack.pop();

		
 		((Map<String, Object>)stack.peek()).put("version", "stable");
		((Map<String, Object>)stack.peek()).put("versionNumber", "android-13.0.5");
	}

	/**
	 * Both "event" and "properties" are written as empty maps.
	 */
	private void func_27(Map<String, Object> componentConfig) {
		Stack<Object> stack = new Stack<>();
		stack.push(componentConfig);
		
		// 创建组件节点
		((Map<String, Object>)stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>)stack.peek()).put("name", "mui-imagecropper");
		((Map<String, Object>)stack.peek()).put("namespace", "com.nd.social");
		stack.pop();

		// 创建事件节点
		((Map<String, Object>)stack.peek()).put("event", stack.push(new LinkedHashMap<String, Object>(0)));
		stack.pop();

		// 创建属性节点
		((Map<String, Object>)stack.peek()).put("properties", stack.push(new LinkedHashMap<String, Object>(0)));
		// Pops the empty properties map so the version entries go into componentConfig.
		stack.pop();

		
 		((Map<String, Object>)stack.peek()).put("version", "stable");
		((Map<String, Object>)stack.peek()).put("versionNumber", "ios-0.0.12");
	}

	/**
	 * Same empty-event layout with one property.
	 */
	private void func_28(Map<String, Object> componentConfig) {
		Stack<Object> stack = new Stack<>();
		stack.push(componentConfig);
		
		// 创建组件节点
		((Map<String, Object>)stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>)stack.peek()).put("name", "h5-notice");
		((Map<String, Object>)stack.peek()).put("namespace", "com.nd.sdp.component");
		stack.pop();

		// 创建事件节点
		((Map<String, Object>)stack.peek()).put("event", stack.push(new LinkedHashMap<String, Object>(0)));
		stack.pop();

		// 创建属性节点
		((Map<String, Object>)stack.peek()).put("properties", stack.push(new LinkedHashMap<String, Object>(1)));
		((Map<String, Object>)stack.peek()).put("lazy_init_android", "false");
		stack.pop();

		
 		((Map<String, Object>)stack.peek()).put("version", "stable");
		((Map<String, Object>)stack.peek()).put("versionNumber", "16.8.1");
	}

	/**
	 * Same empty-event layout with one property.
	 */
	private void func_29(Map<String, Object> componentConfig) {
		Stack<Object> stack = new Stack<>();
		stack.push(componentConfig);
		
		// 创建组件节点
		((Map<String, Object>)stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>)stack.peek()).put("name", "jssdk");
		((Map<String, Object>)stack.peek()).put("namespace", "com.nd.sdp.appfactory");
		stack.pop();

		// 创建事件节点
		((Map<String, Object>)stack.peek()).put("event", stack.push(new LinkedHashMap<String, Object>(0)));
		stack.pop();

		// 创建属性节点
		((Map<String, Object>)stack.peek()).put("properties", stack.push(new LinkedHashMap<String, Object>(1)));
		((Map<String, Object>)stack.peek()).put("lazy_init_android", "false");
		stack.pop();

		
 		((Map<String, Object>)stack.peek()).put("version", "stable");
		((Map<String, Object>)stack.peek()).put("versionNumber", "1.0.49");
	}

	/**
	 * Same empty-event layout with one property.
	 */
	private void func_30(Map<String, Object> componentConfig) {
		Stack<Object> stack = new Stack<>();
		stack.push(componentConfig);
		
		// 创建组件节点
		((Map<String, Object>)stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>)stack.peek()).put("name", "inputpanel");
		((Map<String, Object>)stack.peek()).put("namespace", "com.nd.sdp.component");
		stack.pop();

		// 创建事件节点
		((Map<String, Object>)stack.peek()).put("event", stack.push(new LinkedHashMap<String, Object>(0)));
		stack.pop();

		// 创建属性节点
		((Map<String, Object>)stack.peek()).put("properties", stack.push(new LinkedHashMap<String, Object>(1)));
		((Map<String, Object>)stack.peek()).put("lazy_init_android", "false");
		stack.pop();

		
 		((Map<String, Object>)stack.peek()).put("version", "stable");
		((Map<String, Object>)stack.peek()).put("versionNumber", "0.3.69");
	}

	/**
	 * Same empty-event layout with one property.
	 */
	private void func_31(Map<String, Object> componentConfig) {
		Stack<Object> stack = new Stack<>();
		stack.push(componentConfig);
		
		// 创建组件节点
		((Map<String, Object>)stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>)stack.peek()).put("name", "muitiplephoto");
		((Map<String, Object>)stack.peek()).put("namespace", "com.nd.sdp.component");
		stack.pop();

		// 创建事件节点
		((Map<String, Object>)stack.peek()).put("event", stack.push(new LinkedHashMap<String, Object>(0)));
		stack.pop();

		// 创建属性节点
		((Map<String, Object>)stack.peek()).put("properties", stack.push(new LinkedHashMap<String, Object>(1)));
		((Map<String, Object>)stack.peek()).put("lazy_init_android", "false");
		stack.pop();

		
 		((Map<String, Object>)stack.peek()).put("version", "stable");
		((Map<String, Object>)stack.peek()).put("versionNumber", "0.2.103");
	}

}
