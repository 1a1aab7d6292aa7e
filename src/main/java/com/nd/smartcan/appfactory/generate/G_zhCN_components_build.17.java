package com.nd.smartcan.appfactory.generate;

import com.nd.smartcan.appfactory.businessInterface.IJsonListCreator;

import java.util.Map;
import java.util.Stack;

/**
 * Each method writes one component description into the given map as nested LinkedHashMaps and
 * ArrayLists. Key order in the result therefore follows the order of the put calls. Every leaf
 * value is a string, including flags such as "false" and counts such as "8", so readers of the map
 * have to parse them.
 */
public class G_zhCN_components_build implements IJsonListCreator {

	// Fills the "news" component config; the stack top is the container being filled.
	private void func_77(Map<String, Object> data_main) {

		// Every push must be matched by exactly one pop before the next sibling key is written.
		// One pop too few puts later keys inside the child, and one too many either throws
		// EmptyStackException or writes into the wrong parent. The casts are unchecked and assume
		// the top is a Map or an ArrayList at each step.
		Stack<Object> s = new Stack<Object>();
		// data_main stays at the bottom of the stack and is changed in place. Any existing
		// "component", "event", "properties", "version" and "versionNumber" entries are replaced,
		// and other keys are left as they were.
		s.push(data_main);

		((Map<String, Object>) s.peek()).put("component",
				new java.util.LinkedHashMap<Object, Object>(2));
		// Pushing the value just stored works because get returns the same map instance that put
		// inserted. Writes made through the stack therefore land inside data_main.
		s.push(((Map<String, Object>) s.peek()).get("component"));
		((Map<String, Object>) s.peek()).put("name", "news");
		((Map<String, Object>) s.peek()).put("namespace", "com.nd.social");
		// Returning to data_main here makes "event" a sibling of "component" rather than a child
		// of it.
		s.pop();
		((Map<String, Object>) s.peek()).put("event",
				new java.util.LinkedHashMap<Object, Object>(0));
		// The empty map is still stored, so the result carries "event" as {} even when the
		// component has no events.
		s.push(((Map<String, Object>) s.peek()).get("event"));

		s.pop();
		((Map<String, Object>) s.peek()).put("properties",
				new java.util.LinkedHashMap<Object, Object>(9));
		// The constructor argument is only an initial capacity, not a limit. Adding a tenth
		// property just grows the map.
		s.push(((Map<String, Object>) s.peek()).get("properties"));
		((Map<String, Object>) s.peek()).put("bgColor", "");
		((Map<String, Object>) s.peek()).put("bgUseColor", "false");
		((Map<String, Object>) s.peek()).put("checkAccess", "false");
		((Map<String, Object>) s.peek()).put("commentable", "true");
		((Map<String, Object>) s.peek()).put("lazy_init_android", "false");
		((Map<String, Object>) s.peek()).put("lazy_init_ios", "false");
		((Map<String, Object>) s.peek()).put("newsDetailUrl", "");
		((Map<String, Object>) s.peek()).put("searchAccess", "false");
		((Map<String, Object>) s.peek()).put("title", "");
		s.pop();
		((Map<String, Object>) s.peek()).put("version", "stable");
		((Map<String, Object>) s.peek()).put("versionNumber", "iOS-16.2.3");

	}

	// Fills the "ele-certificate" component config.
	private void func_78(Map<String, Object> data_main) {

		Stack<Object> s = new Stack<Object>();
		s.push(data_main);

		((Map<String, Object>) s.peek()).put("component",
				new java.util.LinkedHashMap<Object, Object>(2));
		s.push(((Map<String, Object>) s.peek()).get("component"));
		((Map<String, Object>) s.peek()).put("name", "ele-certificate");
		((Map<String, Object>) s.peek()).put("namespace",
				"com.nd.sdp.component");
		s.pop();
		((Map<String, Object>) s.peek()).put("event",
				new java.util.LinkedHashMap<Object, Object>(3));
		// Each event key maps to a one-element list holding a handler entry with a "component"
		// target, a "handler" URI and a "sync" flag. The target repeats the owning component's
		// name and namespace.
		s.push(((Map<String, Object>) s.peek()).get("event"));
		((Map<String, Object>) s.peek()).put(
				"event_elecertificate_check_cer_can_apply",
				new java.util.ArrayList<Object>(1));
		s.push(((Map<String, Object>) s.peek())
				.get("event_elecertificate_check_cer_can_apply"));
		((java.util.ArrayList<Object>) s.peek()).add(new java.util.LinkedHashMap<Object, Object>(
				3));
		// get(0) returns the map added on the line above only because the list was created empty
		// just before it.
		s.push(((java.util.ArrayList<Object>) s.peek()).get(0));
		((Map<String, Object>) s.peek()).put("component",
				new java.util.LinkedHashMap<Object, Object>(2));
		s.push(((Map<String, Object>) s.peek()).get("component"));
		((Map<String, Object>) s.peek()).put("name", "ele-certificate");
		((Map<String, Object>) s.peek()).put("namespace",
				"com.nd.sdp.component");
		s.pop();
		((Map<String, Object>) s.peek()).put("handler",
				"ios://receive_has_cer_can_apply");
		((Map<String, Object>) s.peek()).put("sync", "1");
		// The first pop leaves the handler entry and the second leaves the list, which puts the
		// "event" map back on top for the next event key.
		s.pop();
		s.pop();
		((Map<String, Object>) s.peek()).put("event_elecertificate_get_exam",
				new java.util.ArrayList<Object>(1));
		s.push(((Map<String, Object>) s.peek())
				.get("event_elecertificate_get_exam"));
		((java.util.ArrayList<Object>) s.peek()).add(new java.util.LinkedHashMap<Object, Object>(
				3));
		s.push(((java.util.ArrayList<Object>) s.peek()).get(0));
		((Map<String, Object>) s.peek()).put("component",
				new java.util.LinkedHashMap<Object, Object>(2));
		s.push(((Map<String, Object>) s.peek()).get("component"));
		((Map<String, Object>) s.peek()).put("name", "ele-certificate");
		((Map<String, Object>) s.peek()).put("namespace",
				"com.nd.sdp.component");
		s.pop();
		((Map<String, Object>) s.peek()).put("handler",
				"ios://receive_get_exam_event");
		((Map<String, Object>) s.peek()).put("sync", "1");
		s.pop();
		s.pop();
		((Map<String, Object>) s.peek()).put("event_elecertificate_get_train",
				new java.util.ArrayList<Object>(1));
		s.push(((Map<String, Object>) s.peek())
				.get("event_elecertificate_get_train"));
		((java.util.ArrayList<Object>) s.peek()).add(new java.util.LinkedHashMap<Object, Object>(
				3));
		s.push(((java.util.ArrayList<Object>) s.peek()).get(0));
		((Map<String, Object>) s.peek()).put("component",
				new java.util.LinkedHashMap<Object, Object>(2));
		s.push(((Map<String, Object>) s.peek()).get("component"));
		((Map<String, Object>) s.peek()).put("name", "ele-certificate");
		((Map<String, Object>) s.peek()).put("namespace",
				"com.nd.sdp.component");
		s.pop();
		((Map<String, Object>) s.peek()).put("handler",
				"ios://receive_get_train_event");
		((Map<String, Object>) s.peek()).put("sync", "1");
		// Three pops return from the handler entry, its list and the "event" map. The depth goes
		// from 4 back to 1, so "properties" is written into data_main.
		s.pop();
		s.pop();
		s.pop();
		((Map<String, Object>) s.peek()).put("properties",
				new java.util.LinkedHashMap<Object, Object>(3));
		s.push(((Map<String, Object>) s.peek()).get("properties"));
		((Map<String, Object>) s.peek()).put("lazy_init_android", "false");
		((Map<String, Object>) s.peek()).put("lazy_init_ios", "true");
		((Map<String, Object>) s.peek()).put("mutual_support", "false");
		s.pop();
		((Map<String, Object>) s.peek()).put("version", "stable");
		((Map<String, Object>) s.peek()).put("versionNumber", "9.1.1");
	}

	// Fills the "elearning-share" component config.
	private void func_79(Map<String, Object> data_main) {

		Stack<Object> s = new Stack<Object>();
		s.push(data_main);
		((Map<String, Object>) s.peek()).put("component",
				new java.util.LinkedHashMap<Object, Object>(2));
		s.push(((Map<String, Object>) s.peek()).get("component"));
		((Map<String, Object>) s.peek()).put("name", "elearning-share");
		((Map<String, Object>) s.peek()).put("namespace",
				"com.nd.sdp.component");
		s.pop();
		((Map<String, Object>) s.peek()).put("event",
				new java.util.LinkedHashMap<Object, Object>(0));
		s.push(((Map<String, Object>) s.peek()).get("event"));
		s.pop();
		((Map<String, Object>) s.peek()).put("properties",
				new java.util.LinkedHashMap<Object, Object>(3));
		s.push(((Map<String, Object>) s.peek()).get("properties"));
		((Map<String, Object>) s.peek()).put("flag_im", "true");
		((Map<String, Object>) s.peek()).put("flag_weibo", "true");
		((Map<String, Object>) s.peek()).put("lazy_init_android", "false");
		s.pop();
		((Map<String, Object>) s.peek()).put("version", "stable");
		((Map<String, Object>) s.peek()).put("versionNumber", "1.0.0");

	}

	// Fills the "mix-gateway-biz" component config.
	private void func_80(Map<String, Object> data_main) {

		Stack<Object> s = new Stack<Object>();
		s.push(data_main);
		((Map<String, Object>) s.peek()).put("component",
				new java.util.LinkedHashMap<Object, Object>(2));
		s.push(((Map<String, Object>) s.peek()).get("component"));
		((Map<String, Object>) s.peek()).put("name", "mix-gateway-biz");
		((Map<String, Object>) s.peek()).put("namespace",
				"com.nd.sdp.component");
		s.pop();
		((Map<String, Object>) s.peek()).put("event",
				new java.util.LinkedHashMap<Object, Object>(0));
		s.push(((Map<String, Object>) s.peek()).get("event"));

		s.pop();
		((Map<String, Object>) s.peek()).put("properties",
				new java.util.LinkedHashMap<Object, Object>(5));
		s.push(((Map<String, Object>) s.peek()).get("properties"));
		((Map<String, Object>) s.peek()).put("enabled", "false");
		((Map<String, Object>) s.peek()).put("lazy_init_android", "false");
		((Map<String, Object>) s.peek()).put("maxSize", "8");
		((Map<String, Object>) s.peek()).put("period", "150");
		((Map<String, Object>) s.peek()).put("statistics", "false");
		s.pop();
		((Map<String, Object>) s.peek()).put("version", "stable");
		((Map<String, Object>) s.peek()).put("versionNumber", "1.0.9");

	}


	// Fills the "videolivepush" component config.
	private void func_81(Map<String, Object> data_main) {

		Stack<Object> s = new Stack<Object>();
		s.push(data_main);
		((Map<String, Object>) s.peek()).put("component",
				new java.util.LinkedHashMap<Object, Object>(2));
		s.push(((Map<String, Object>) s.peek()).get("component"));
		((Map<String, Object>) s.peek()).put("name", "videolivepush");
		((Map<String, Object>) s.peek()).put("namespace",
				"com.nd.sdp.component");
		s.pop();
		((Map<String, Object>) s.peek()).put("event",
				new java.util.LinkedHashMap<Object, Object>(0));
		s.push(((Map<String, Object>) s.peek()).get("event"));

		s.pop();
		((Map<String, Object>) s.peek()).put("properties",
				new java.util.LinkedHashMap<Object, Object>(7));
		s.push(((Map<String, Object>) s.peek()).get("properties"));
		((Map<String, Object>) s.peek()).put("lazy_init_android", "true");
		((Map<String, Object>) s.peek()).put("vlpc_chatroom_enable", "true");
		((Map<String, Object>) s.peek()).put(
				"vlpc_chatroom_member_account_interval", "120000");
		((Map<String, Object>) s.peek()).put(
				"vlpc_chatroom_message_count_limit", "800");
		((Map<String, Object>) s.peek()).put("vlpc_debug", "false");
		((Map<String, Object>) s.peek()).put("vlpc_share_enable", "false");
		((Map<String, Object>) s.peek())
				.put("vlpc_visitor_nickname_prefix", "游客");
		s.pop();
		((Map<String, Object>) s.peek()).put("providers",
				new java.util.ArrayList<Object>(1));
		s.push(((Map<String, Object>) s.peek()).get("providers"));
		((java.util.ArrayList<Object>) s.peek()).add(new java.util.LinkedHashMap<Object, Object>(
				2));
		// The provider entry receives its "filter" list first and its "name" second.
		s.push(((java.util.ArrayList<Object>) s.peek()).get(0));
		((Map<String, Object>) s.peek()).put("filter",
				new java.util.ArrayList<Object>(1));
		s.push(((Map<String, Object>) s.peek()).get("filter"));
		((java.util.ArrayList<Object>) s.peek())
				.add("com.nd.sdp.component.videolive.GetLivePublishActionMenuItem");
		// "name" must come after this pop. Otherwise the top would still be the filter ArrayList
		// and the Map cast would throw ClassCastException.
		s.pop();
		((Map<String, Object>) s.peek()).put("name",
				"com.nd.social.videolivepush.provider_inject_menu");
		// Two pops leave the provider entry and the providers list, so "version" and
		// "versionNumber" stay top-level keys of data_main.
		s.pop();
		s.pop();
		((Map<String, Object>) s.peek()).put("version", "stable");
		((Map<String, Object>) s.peek()).put("versionNumber", "1.1.0.089");
	}

	// Fills the "im-coresdk" component config.
	private void func_82(Map<String, Object> data_main) {

		Stack<Object> s = new Stack<Object>();
		s.push(data_main);
		((Map<String, Object>) s.peek()).put("component",
				new java.util.LinkedHashMap<Object, Object>(2));
		s.push(((Map<String, Object>) s.peek()).get("component"));
		((Map<String, Object>) s.peek()).put("name", "im-coresdk");
		((Map<String, Object>) s.peek()).put("namespace",
				"com.nd.sdp.component.im");
		s.pop();
		((Map<String, Object>) s.peek()).put("event",
				new java.util.LinkedHashMap<Object, Object>(0));
		s.push(((Map<String, Object>) s.peek()).get("event"));

		s.pop();
		((Map<String, Object>) s.peek()).put("properties",
				new java.util.LinkedHashMap<Object, Object>(2));
		s.push(((Map<String, Object>) s.peek()).get("properties"));
		((Map<String, Object>) s.peek()).put("lazy_init", "false");
		((Map<String, Object>) s.peek()).put("lazy_init_android", "false");
		s.pop();
		((Map<String, Object>) s.peek()).put("version", "stable");
		((Map<String, Object>) s.peek()).put("versionNumber", "1.0");
	}

	// Fills the "wallet" component config.
	private void func_83(Map<String, Object> data_main) {

		Stack<Object> s = new Stack<Object>();
		s.push(data_main);
		((Map<String, Object>) s.peek()).put("component",
				new java.util.LinkedHashMap<Object, Object>(2));
		s.push(((Map<String, Object>) s.peek()).get("component"));
		((Map<String, Object>) s.peek()).put("name", "wallet");
		((Map<String, Object>) s.peek()).put("namespace",
				"com.nd.sdp.component");
		s.pop();
		((Map<String, Object>) s.peek()).put("event",
				new java.util.LinkedHashMap<Object, Object>(3));
		s.push(((Map<String, Object>) s.peek()).get("event"));
		((Map<String, Object>) s.peek()).put("payment_event_pay_result",
				new java.util.ArrayList<Object>(1));
		s.push(((Map<String, Object>) s.peek())
				.get("payment_event_pay_result"));
		((java.util.ArrayList<Object>) s.peek()).add(new java.util.LinkedHashMap<Object, Object>(
				3));
		s.push(((java.util.ArrayList<Object>) s.peek()).get(0));
		((Map<String, Object>) s.peek()).put("component",
				new java.util.LinkedHashMap<Object, Object>(2));
		s.push(((Map<String, Object>) s.peek()).get("component"));
		((Map<String, Object>) s.peek()).put("name", "wallet");
		((Map<String, Object>) s.peek()).put("namespace",
				"com.nd.sdp.component");
		s.pop();
		((Map<String, Object>) s.peek()).put("handler",
				"ios://payment_event_pay_result");
		((Map<String, Object>) s.peek()).put("sync", "1");
		s.pop();
		s.pop();
		((Map<String, Object>) s.peek()).put("wallet_event_balance_view",
				new java.util.ArrayList<Object>(1));
		s.push(((Map<String, Object>) s.peek())
				.get("wallet_event_balance_view"));
		((java.util.ArrayList<Object>) s.peek()).add(new java.util.LinkedHashMap<Object, Object>(
				3));
		s.push(((java.util.ArrayList<Object>) s.peek()).get(0));
		((Map<String, Object>) s.peek()).put("component",
				new java.util.LinkedHashMap<Object, Object>(2));
		s.push(((Map<String, Object>) s.peek()).get("component"));
		((Map<String, Object>) s.peek()).put("name", "wallet");
		((Map<String, Object>) s.peek()).put("namespace",
				"com.nd.sdp.component");
		s.pop();
		((Map<String, Object>) s.peek()).put("handler",
				"ios://receiveGetBalanceView");
		((Map<String, Object>) s.peek()).put("sync", "1");
		s.pop();
		s.pop();
		((Map<String, Object>) s.peek()).put("wallet_event_query_balance",
				new java.util.ArrayList<Object>(1));
		s.push(((Map<String, Object>) s.peek())
				.get("wallet_event_query_balance"));
		((java.util.ArrayList<Object>) s.peek()).add(new java.util.LinkedHashMap<Object, Object>(
				3));
		s.push(((java.util.ArrayList<Object>) s.peek()).get(0));
		((Map<String, Object>) s.peek()).put("component",
				new java.util.LinkedHashMap<Object, Object>(2));
		s.push(((Map<String, Object>) s.peek()).get("component"));
		((Map<String, Object>) s.peek()).put("name", "wallet");
		((Map<String, Object>) s.peek()).put("namespace",
				"com.nd.sdp.component");
		s.pop();
		((Map<String, Object>) s.peek()).put("handler",
				"ios://wallet_event_query_balance");
		((Map<String, Object>) s.peek()).put("sync", "1");
		// This is the same three-level return as in the certificate events, from the last handler
		// entry back to data_main.
		s.pop();
		s.pop();
		s.pop();
		((Map<String, Object>) s.peek()).put("properties",
				new java.util.LinkedHashMap<Object, Object>(3));
		s.push(((Map<String, Object>) s.peek()).get("properties"));
		((Map<String, Object>) s.peek()).put("lazy_init_android", "false");
		((Map<String, Object>) s.peek()).put("lazy_init_ios", "true");
		((Map<String, Object>) s.peek()).put("wallet_emoney_name", "");
		s.pop();
		((Map<String, Object>) s.peek()).put("providers",
				new java.util.ArrayList<Object>(1));
		s.push(((Map<String, Object>) s.peek()).get("providers"));
		((java.util.ArrayList<Object>) s.peek()).add(new java.util.LinkedHashMap<Object, Object>(
				2));
		s.push(((java.util.ArrayList<Object>) s.peek()).get(0));
		((Map<String, Object>) s.peek()).put("filter",
				new java.util.ArrayList<Object>(0));
		// The empty list is still stored, so the provider carries "filter" as [] rather than
		// lacking the key.
		s.push(((Map<String, Object>) s.peek()).get("filter"));
		s.pop();
		((Map<String, Object>) s.peek()).put("name",
				"com.nd.sdp.component.wallet:coin");
		// Leaving the provider entry and then the providers list restores data_main before the
		// version keys are written.
		s.pop();
		s.pop();
		((Map<String, Object>) s.peek()).put("version", "stable");
		((Map<String, Object>) s.peek()).put("versionNumber", "1.0.520");
	}

	// Fills the "ele-pay-component" component config.
	private void func_84(Map<String, Object> data_main) {

		Stack<Object> s = new Stack<Object>();
		s.push(data_main);
		((Map<String, Object>) s.peek()).put("component",
				new java.util.LinkedHashMap<Object, Object>(2));
		s.push(((Map<String, Object>) s.peek()).get("component"));
		((Map<String, Object>) s.peek()).put("name", "ele-pay-component");
		((Map<String, Object>) s.peek()).put("namespace",
				"com.nd.sdp.component");
		s.pop();
		((Map<String, Object>) s.peek()).put("event",
				new java.util.LinkedHashMap<Object, Object>(0));
		s.push(((Map<String, Object>) s.peek()).get("event"));
		s.pop();

		((Map<String, Object>) s.peek()).put("properties",
				new java.util.LinkedHashMap<Object, Object>(1));
		s.push(((Map<String, Object>) s.peek()).get("properties"));
		((Map<String, Object>) s.peek()).put("lazy_init_android", "false");
		s.pop();
		((Map<String, Object>) s.peek()).put("version", "stable");
		((Map<String, Object>) s.peek()).put("versionNumber", "8.3.0.2");
	}

}
