package com.nd.smartcan.appfactory.generate;
import com.nd.smartcan.appfactory.businessInterface.IJsonListCreator;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Stack;

/**
 * Each private func_ method fills a caller-supplied root map with one component's description:
 * component, event, properties, providers where present, then version and versionNumber. The
 * methods share no state, and each builds its own stack.
 */
public class G_zhCN_components_build implements IJsonListCreator{

	/**
	 * 向 jsonRootElement 中写入 payment 组件的 component、event、properties、providers 及版本信息
	 */
	private void func_85(Map<String, Object> jsonRootElement)
    {
		Stack<Object> stackIn=new Stack<Object>();
		stackIn.push(jsonRootElement);
		
		// The stack top always holds the container being filled. Each new child is pushed first
		// and then put into its parent, so the next peek returns the child. Every push has a
		// matching pop. If the count drifts, a later cast meets the wrong container type and
		// throws ClassCastException, or peek on an empty stack throws EmptyStackException.
		Map<String,Object> mapCur=(Map<String,Object>)stackIn.peek(); //父
		// LinkedHashMap keeps insertion order, so keys come out in the order they are put. The
		// constructor argument is only an initial capacity, not a limit; here it is 2, for name
		// and namespace.
		stackIn.push(new LinkedHashMap<String,Object>(2));
		mapCur.put("component", (LinkedHashMap<String,Object>)stackIn.peek());
		
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		//装载变量
		mapCur.put("name", "payment");
		mapCur.put("namespace", "com.nd.sdp.component");
		//出栈
		stackIn.pop();
		
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		stackIn.push(new LinkedHashMap<String,Object>(7));
		// Capacity 7 matches the seven event keys added below, from
		// payment_event_consume_pay_certificate to wallet_event_change_channel. An eighth key
		// would still fit, because the map grows.
		mapCur.put("event", (LinkedHashMap<String,Object>)stackIn.peek());
//--------------------
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		
		// Each event key maps to a list holding one handler map, never to a bare map.
		stackIn.push(new ArrayList<Object>(1));
		mapCur.put("payment_event_consume_pay_certificate", (ArrayList<Object>)stackIn.peek());
		
		// The top is now a list, so it is read as ArrayList; casting it to Map would throw.
		ArrayList<Object> a_mapCur=(ArrayList<Object>)stackIn.peek(); //父
		// The handler map gets three keys: component, handler and sync.
		stackIn.push(new LinkedHashMap<String,Object>(3));
		a_mapCur.add((LinkedHashMap<String,Object>)stackIn.peek());
		//------------------------
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		// Each handler repeats the owning component's name and namespace rather than pointing at
		// the top-level component entry.
		stackIn.push(new LinkedHashMap<String,Object>(2));
		mapCur.put("component", (LinkedHashMap<String,Object>)stackIn.peek());	
		
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		//装载变量
		mapCur.put("name", "payment");
		mapCur.put("namespace", "com.nd.sdp.component");
		//出栈
		stackIn.pop();
		
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		//装载变量
		mapCur.put("handler", "ios://payment_event_consume_pay_certificate");
		// sync and the lazy_init flags are stored as strings such as "1" and "false", not as
		// numbers or Booleans. Readers must compare them as strings.
		mapCur.put("sync", "1");
		//出栈
		stackIn.pop();
		
		// Popping the list puts the event map back on top, ready for the next event key.
		a_mapCur=(ArrayList<Object>)stackIn.peek(); //父
		//出栈
		stackIn.pop();	
//-----------------------------------------------
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		
		stackIn.push(new ArrayList<Object>(1));
		mapCur.put("payment_event_consume_pay_order", (ArrayList<Object>)stackIn.peek());
		
		a_mapCur=(ArrayList<Object>)stackIn.peek(); //父
		stackIn.push(new LinkedHashMap<String,Object>(3));
		a_mapCur.add((LinkedHashMap<String,Object>)stackIn.peek());
		//------------------------
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		stackIn.push(new LinkedHashMap<String,Object>(2));
		mapCur.put("component", (LinkedHashMap<String,Object>)stackIn.peek());	
		
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		//装载变量
		mapCur.put("name", "payment");
		mapCur.put("namespace", "com.nd.sdp.component");
		//出栈
		stackIn.pop();
		
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		//装载变量
		mapCur.put("handler", "ios://payment_event_consume_pay_order");
		mapCur.put("sync", "1");
		//出栈
		stackIn.pop();
		
		a_mapCur=(ArrayList<Object>)stackIn.peek(); //父
		//出栈
		stackIn.pop();			
//-----------------------------------------------
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		
		stackIn.push(new ArrayList<Object>(1));
		mapCur.put("payment_event_customize_popup_toast", (ArrayList<Object>)stackIn.peek());
		
		a_mapCur=(ArrayList<Object>)stackIn.peek(); //父
		stackIn.push(new LinkedHashMap<String,Object>(3));
		a_mapCur.add((LinkedHashMap<String,Object>)stackIn.peek());
		//------------------------
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		stackIn.push(new LinkedHashMap<String,Object>(2));
		mapCur.put("component", (LinkedHashMap<String,Object>)stackIn.peek());	
		
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		//装载变量
		mapCur.put("name", "payment");
		mapCur.put("namespace", "com.nd.sdp.component");
		//出栈
		stackIn.pop();
		
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		//装载变量
		mapCur.put("handler", "ios://payment_event_customize_popup_toast");
		mapCur.put("sync", "1");
		//出栈
		stackIn.pop();
		
		a_mapCur=(ArrayList<Object>)stackIn.peek(); //父
		//出栈
		stackIn.pop();		
//-----------------------------------------------
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		
		stackIn.push(new ArrayList<Object>(1));
		mapCur.put("payment_event_pay_certificate", (ArrayList<Object>)stackIn.peek());
		
		a_mapCur=(ArrayList<Object>)stackIn.peek(); //父
		stackIn.push(new LinkedHashMap<String,Object>(3));
		a_mapCur.add((LinkedHashMap<String,Object>)stackIn.peek());
		//------------------------
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		stackIn.push(new LinkedHashMap<String,Object>(2));
		mapCur.put("component", (LinkedHashMap<String,Object>)stackIn.peek());	
		
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		//装载变量
		mapCur.put("name", "payment");
		mapCur.put("namespace", "com.nd.sdp.component");
		//出栈
		stackIn.pop();
		
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		//装载变量
		mapCur.put("handler", "ios://payment_event_pay_certificate");
		mapCur.put("sync", "1");
		//出栈
		stackIn.pop();
		
		a_mapCur=(ArrayList<Object>)stackIn.peek(); //父
		//出栈
		stackIn.pop();			
//-----------------------------------------------
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		
		stackIn.push(new ArrayList<Object>(1));
		mapCur.put("payment_event_pay_inapp_purchase", (ArrayList<Object>)stackIn.peek());
		
		a_mapCur=(ArrayList<Object>)stackIn.peek(); //父
		stackIn.push(new LinkedHashMap<String,Object>(3));
		a_mapCur.add((LinkedHashMap<String,Object>)stackIn.peek());
		//------------------------
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		stackIn.push(new LinkedHashMap<String,Object>(2));
		mapCur.put("component", (LinkedHashMap<String,Object>)stackIn.peek());	
		
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		//装载变量
		mapCur.put("name", "payment");
		mapCur.put("namespace", "com.nd.sdp.component");
		//出栈
		stackIn.pop();
		
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		//装载变量
		mapCur.put("handler", "ios://payment_event_pay_inapp_purchase");
		mapCur.put("sync", "1");
		//出栈
		stackIn.pop();
		
		a_mapCur=(ArrayList<Object>)stackIn.peek(); //父
		//出栈
		stackIn.pop();		
//-----------------------------------------------
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		
		stackIn.push(new ArrayList<Object>(1));
		mapCur.put("payment_event_reg_pay_channel", (ArrayList<Object>)stackIn.peek());
		
		a_mapCur=(ArrayList<Object>)stackIn.peek(); //父
		stackIn.push(new LinkedHashMap<String,Object>(3));
		a_mapCur.add((LinkedHashMap<String,Object>)stackIn.peek());
		//------------------------
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		stackIn.push(new LinkedHashMap<String,Object>(2));
		mapCur.put("component", (LinkedHashMap<String,Object>)stackIn.peek());	
		
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		//装载变量
		mapCur.put("name", "payment");
		mapCur.put("namespace", "com.nd.sdp.component");
		//出栈
		stackIn.pop();
		
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		//装载变量
		mapCur.put("handler", "ios://payment_event_reg_pay_channel");
		mapCur.put("sync", "1");
		//出栈
		stackIn.pop();
		
		a_mapCur=(ArrayList<Object>)stackIn.peek(); //父
		//出栈
		stackIn.pop();		
//-----------------------------------------------
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		
		stackIn.push(new ArrayList<Object>(1));
		mapCur.put("wallet_event_change_channel", (ArrayList<Object>)stackIn.peek());
		
		a_mapCur=(ArrayList<Object>)stackIn.peek(); //父
		stackIn.push(new LinkedHashMap<String,Object>(3));
		a_mapCur.add((LinkedHashMap<String,Object>)stackIn.peek());
		//------------------------
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		stackIn.push(new LinkedHashMap<String,Object>(2));
		mapCur.put("component", (LinkedHashMap<String,Object>)stackIn.peek());	
		
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		//装载变量
		mapCur.put("name", "payment");
		mapCur.put("namespace", "com.nd.sdp.component");
		//出栈
		stackIn.pop();
		
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		//装载变量
		mapCur.put("handler", "ios://wallet_event_change_channel");
		mapCur.put("sync", "1");
		//出栈
		stackIn.pop();
		
		a_mapCur=(ArrayList<Object>)stackIn.peek(); //父
		//出栈
		stackIn.pop();		
//-----------------------------------------------
		
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		//出栈
		stackIn.pop();
//-----------------------------------------------	
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		// properties sits beside component and event in the root. The event map must be popped
		// first, or these keys would land inside event.
		stackIn.push(new LinkedHashMap<String,Object>(5));
		mapCur.put("properties", (LinkedHashMap<String,Object>)stackIn.peek());
		
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		//装载变量
		mapCur.put("lazy_init_android", "false");
		mapCur.put("lazy_init_ios", "false");
		// Empty-string values keep the key present in the output instead of leaving it out.
		mapCur.put("payment_package_name", "");
		mapCur.put("payment_url_schema_alipay", "");
		mapCur.put("payment_url_schema_wechatpay", "");
		//出栈
		stackIn.pop();
		
//-----------------------------------------------
        mapCur=(Map<String,Object>)stackIn.peek(); //父
		// providers is a list of five maps, each with an empty filter list and a name. Example:
		// namespace com.nd.sdp.component plus name payment plus ":CurrencyBalance" gives
		// com.nd.sdp.component.payment:CurrencyBalance.
		stackIn.push(new ArrayList<Object>(5));
		mapCur.put("providers", (ArrayList<Object>)stackIn.peek());
		
		a_mapCur=(ArrayList<Object>)stackIn.peek(); //父
		stackIn.push(new LinkedHashMap<String,Object>(2));
		a_mapCur.add((LinkedHashMap<String,Object>)stackIn.peek());
		
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		// The empty filter list is pushed and popped at once, so it appears as an empty array
		// while the provider map returns to the top for its name key.
		stackIn.push(new ArrayList<Object>(0));
		mapCur.put("filter", (ArrayList<Object>)stackIn.peek());
		//出栈
		stackIn.pop();	
		//装载变量
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		mapCur.put("name", "com.nd.sdp.component.payment:CurrencyBalance");
		//出栈
		stackIn.pop();	
//-----------------------------------
		a_mapCur=(ArrayList<Object>)stackIn.peek(); //父
		stackIn.push(new LinkedHashMap<String,Object>(2));
		a_mapCur.add((LinkedHashMap<String,Object>)stackIn.peek());
		
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		stackIn.push(new ArrayList<Object>(0));
		mapCur.put("filter", (ArrayList<Object>)stackIn.peek());
		//出栈
		stackIn.pop();	
		//装载变量
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		mapCur.put("name", "com.nd.sdp.component.payment:exchange");
		//出栈
		stackIn.pop();
//-----------------------------------
		a_mapCur=(ArrayList<Object>)stackIn.peek(); //父
		stackIn.push(new LinkedHashMap<String,Object>(2));
		a_mapCur.add((LinkedHashMap<String,Object>)stackIn.peek());
		
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		stackIn.push(new ArrayList<Object>(0));
		mapCur.put("filter", (ArrayList<Object>)stackIn.peek());
		//出栈
		stackIn.pop();	
		//装载变量
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		mapCur.put("name", "com.nd.sdp.component.payment:currency");
		//出栈
		stackIn.pop();
//-----------------------------------
		a_mapCur=(ArrayList<Object>)stackIn.peek(); //父
		stackIn.push(new LinkedHashMap<String,Object>(2));
		a_mapCur.add((LinkedHashMap<String,Object>)stackIn.peek());
		
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		stackIn.push(new ArrayList<Object>(0));
		mapCur.put("filter", (ArrayList<Object>)stackIn.peek());
		//出栈
		stackIn.pop();	
		//装载变量
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		mapCur.put("name", "com.nd.sdp.component.payment:support_payment_channel");
		//出栈
		stackIn.pop();
//-----------------------------------
		a_mapCur=(ArrayList<Object>)stackIn.peek(); //父
		stackIn.push(new LinkedHashMap<String,Object>(2));
		a_mapCur.add((LinkedHashMap<String,Object>)stackIn.peek());
		
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		stackIn.push(new ArrayList<Object>(0));
		mapCur.put("filter", (ArrayList<Object>)stackIn.peek());
		//出栈
		stackIn.pop();	
		//装载变量
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		mapCur.put("name", "com.nd.sdp.component.payment:point");
		//出栈
		stackIn.pop();
//-----------------------------------------------
		//出栈ArrayList
		a_mapCur=(ArrayList<Object>)stackIn.peek(); 
		// Popping the providers list leaves only the root for the version keys.
		stackIn.pop();
		//-----------------------------------------------
		jsonRootElement=(Map<String,Object>)stackIn.peek(); //父
		// version and versionNumber are written last, straight onto the root. versionNumber is
		// free text, such as "0.8.33-xml" here or "iOS-iPhoneX" in func_89, so it can't be read as
		// a numeric version.
		jsonRootElement.put("version", "stable");
		jsonRootElement.put("versionNumber", "0.8.33-xml");
    }
	
	
/**
 * Fills the root for userlibrary in com.nd.erp. It writes one event, event_send_open_tab_activity,
 * handled by openTab, plus three properties, and no providers key.
 */
private void func_86(Map<String, Object> jsonRootElement)
	{
		Stack<Object> stackIn=new Stack<Object>();
		stackIn.push(jsonRootElement);
		
		Map<String,Object> mapCur=(Map<String,Object>)stackIn.peek(); //父
		stackIn.push(new LinkedHashMap<String,Object>(2));
		mapCur.put("component", (LinkedHashMap<String,Object>)stackIn.peek());
		
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		//装载变量
		mapCur.put("name", "userlibrary");
		mapCur.put("namespace", "com.nd.erp");
		//出栈
		stackIn.pop();
		
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		stackIn.push(new LinkedHashMap<String,Object>(1));
		// Capacity 1 fits the single event key below.
		mapCur.put("event", (LinkedHashMap<String,Object>)stackIn.peek());
//--------------------
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		
		stackIn.push(new ArrayList<Object>(1));
		mapCur.put("event_send_open_tab_activity", (ArrayList<Object>)stackIn.peek());
		
		ArrayList<Object> a_mapCur=(ArrayList<Object>)stackIn.peek(); //父
		stackIn.push(new LinkedHashMap<String,Object>(3));
		a_mapCur.add((LinkedHashMap<String,Object>)stackIn.peek());
		//------------------------
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		stackIn.push(new LinkedHashMap<String,Object>(2));
		mapCur.put("component", (LinkedHashMap<String,Object>)stackIn.peek());	
		
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		//装载变量
		mapCur.put("name", "userlibrary");
		mapCur.put("namespace", "com.nd.erp");
		//出栈
		stackIn.pop();
		
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		//装载变量
		mapCur.put("handler", "openTab");
		mapCur.put("sync", "1");
		//出栈
		stackIn.pop();
		
		a_mapCur=(ArrayList<Object>)stackIn.peek(); //父
		//出栈
		stackIn.pop();				
//-----------------------------------------------
		
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		//出栈
		stackIn.pop();
//-----------------------------------------------	
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		// Property values are strings. Here lazy_init_android and lazy_init_ios are both "true",
		// while func_85 sets them to "false".
		stackIn.push(new LinkedHashMap<String,Object>(3));
		mapCur.put("properties", (LinkedHashMap<String,Object>)stackIn.peek());
		
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		//装载变量
		mapCur.put("cloudServer", "true");
		mapCur.put("lazy_init_android", "true");
		mapCur.put("lazy_init_ios", "true");
		//出栈
		stackIn.pop();

//-----------------------------------------------
		jsonRootElement=(Map<String,Object>)stackIn.peek(); //父
		jsonRootElement.put("version", "stable");
		jsonRootElement.put("versionNumber", "1.8.4");
	}

/**
 * Same layout as func_86, for org in com.nd.cloudoffice. Its property set differs and has no
 * lazy_init_ios key.
 */
private void func_87(Map<String, Object> jsonRootElement)
	{
		Stack<Object> stackIn=new Stack<Object>();
		stackIn.push(jsonRootElement);
		
		Map<String,Object> mapCur=(Map<String,Object>)stackIn.peek(); //父
		stackIn.push(new LinkedHashMap<String,Object>(2));
		mapCur.put("component", (LinkedHashMap<String,Object>)stackIn.peek());
		
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		//装载变量
		mapCur.put("name", "org");
		mapCur.put("namespace", "com.nd.cloudoffice");
		//出栈
		stackIn.pop();
		
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		stackIn.push(new LinkedHashMap<String,Object>(1));
		mapCur.put("event", (LinkedHashMap<String,Object>)stackIn.peek());
//--------------------
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		
		stackIn.push(new ArrayList<Object>(1));
		mapCur.put("event_send_open_tab_activity", (ArrayList<Object>)stackIn.peek());
		
		ArrayList<Object> a_mapCur=(ArrayList<Object>)stackIn.peek(); //父
		stackIn.push(new LinkedHashMap<String,Object>(3));
		a_mapCur.add((LinkedHashMap<String,Object>)stackIn.peek());
		//------------------------
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		stackIn.push(new LinkedHashMap<String,Object>(2));
		mapCur.put("component", (LinkedHashMap<String,Object>)stackIn.peek());	
		
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		//装载变量
		mapCur.put("name", "org");
		mapCur.put("namespace", "com.nd.cloudoffice");
		//出栈
		stackIn.pop();
		
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		//装载变量
		mapCur.put("handler", "openTab");
		mapCur.put("sync", "1");
		//出栈
		stackIn.pop();
		
		a_mapCur=(ArrayList<Object>)stackIn.peek(); //父
		//出栈
		stackIn.pop();				
//-----------------------------------------------
		
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		//出栈
		stackIn.pop();
//-----------------------------------------------	
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		stackIn.push(new LinkedHashMap<String,Object>(3));
		mapCur.put("properties", (LinkedHashMap<String,Object>)stackIn.peek());
		
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		//装载变量
		mapCur.put("lazy_init_android", "true");
		mapCur.put("org_display_all", "true");
		mapCur.put("sync_before_load_organization", "true");
		//出栈
		stackIn.pop();

//-----------------------------------------------
		jsonRootElement=(Map<String,Object>)stackIn.peek(); //父
		jsonRootElement.put("version", "stable");
		jsonRootElement.put("versionNumber", "1.8.18");
	}

	/**
	 * Describes lecture-management in com.nd.sdp.elearning.component. Its event map stays empty,
	 * and it writes no providers.
	 */
	private void func_88(Map<String, Object> jsonRootElement)
	{
		Stack<Object> stackIn=new Stack<Object>();
		stackIn.push(jsonRootElement);
		
		Map<String,Object> mapCur=(Map<String,Object>)stackIn.peek(); //父
		stackIn.push(new LinkedHashMap<String,Object>(2));
		mapCur.put("component", (LinkedHashMap<String,Object>)stackIn.peek());
		
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		//装载变量
		mapCur.put("name", "lecture-management");
		mapCur.put("namespace", "com.nd.sdp.elearning.component");
		//出栈
		stackIn.pop();
		
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		// The empty event map is still added, so the output has "event" as an empty object rather
		// than no key. Capacity 0 is valid.
		stackIn.push(new LinkedHashMap<String,Object>(0));
		mapCur.put("event", (LinkedHashMap<String,Object>)stackIn.peek());
//--------------------

		//出栈
		mapCur=(Map<String,Object>)stackIn.peek(); 
		// Popped at once since nothing goes inside, which puts the root back on top for
		// properties.
		stackIn.pop();
//-----------------------------------------------	
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		stackIn.push(new LinkedHashMap<String,Object>(3));
		mapCur.put("properties", (LinkedHashMap<String,Object>)stackIn.peek());
		
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		//装载变量
		mapCur.put("lazy", "false");
		mapCur.put("lazy_init_android", "false");
		mapCur.put("lazy_init_ios", "false");
		//出栈
		stackIn.pop();

//-----------------------------------------------
		jsonRootElement=(Map<String,Object>)stackIn.peek(); //父
		jsonRootElement.put("version", "stable");
		jsonRootElement.put("versionNumber", "11.9.1-Android");
	}
	/**
	 * Describes square in com.nd.social, with one event, event_appsetting_get_cache_info, and two
	 * properties.
	 */
	private void func_89(Map<String, Object> jsonRootElement)
	{
		Stack<Object> stackIn=new Stack<Object>();
		stackIn.push(jsonRootElement);
		
		Map<String,Object> mapCur=(Map<String,Object>)stackIn.peek(); //父
		stackIn.push(new LinkedHashMap<String,Object>(2));
		mapCur.put("component", (LinkedHashMap<String,Object>)stackIn.peek());
		
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		//装载变量
		mapCur.put("name", "square");
		mapCur.put("namespace", "com.nd.social");
		//出栈
		stackIn.pop();
		
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		stackIn.push(new LinkedHashMap<String,Object>(1));
		mapCur.put("event", (LinkedHashMap<String,Object>)stackIn.peek());
//--------------------
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		
		stackIn.push(new ArrayList<Object>(1));
		mapCur.put("event_appsetting_get_cache_info", (ArrayList<Object>)stackIn.peek());
		
		ArrayList<Object> a_mapCur=(ArrayList<Object>)stackIn.peek(); //父
		stackIn.push(new LinkedHashMap<String,Object>(3));
		a_mapCur.add((LinkedHashMap<String,Object>)stackIn.peek());
		//------------------------
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		stackIn.push(new LinkedHashMap<String,Object>(2));
		mapCur.put("component", (LinkedHashMap<String,Object>)stackIn.peek());	
		
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		//装载变量
		mapCur.put("name", "square");
		mapCur.put("namespace", "com.nd.social");
		//出栈
		stackIn.pop();
		
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		//装载变量
		mapCur.put("handler", "not-ios://squareHandler");
		mapCur.put("sync", "1");
		//出栈
		stackIn.pop();
		
		a_mapCur=(ArrayList<Object>)stackIn.peek(); //父
		//出栈
		stackIn.pop();				
//-----------------------------------------------
		
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		//出栈
		stackIn.pop();
//-----------------------------------------------	
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		stackIn.push(new LinkedHashMap<String,Object>(2));
		mapCur.put("properties", (LinkedHashMap<String,Object>)stackIn.peek());
		
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		//装载变量
		mapCur.put("lazy_init_android", "false");
		mapCur.put("lazy_init_ios", "false");
		//出栈
		stackIn.pop();

//-----------------------------------------------
		jsonRootElement=(Map<String,Object>)stackIn.peek(); //父
		jsonRootElement.put("version", "stable");
		jsonRootElement.put("versionNumber", "iOS-iPhoneX");
	}

	/**
	 * Describes lbs in com.nd.social: three location events, each with its own handler, and four
	 * properties.
	 */
	private void func_90(Map<String, Object> jsonRootElement)
	    {
		Stack<Object> stackIn=new Stack<Object>();
		stackIn.push(jsonRootElement);
		
		Map<String,Object> mapCur=(Map<String,Object>)stackIn.peek(); //父
		stackIn.push(new LinkedHashMap<String,Object>(2));
		mapCur.put("component", (LinkedHashMap<String,Object>)stackIn.peek());
		
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		//装载变量
		mapCur.put("name", "lbs");
		mapCur.put("namespace", "com.nd.social");
		//出栈
		stackIn.pop();
		
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		// Capacity 3 matches the three event keys lbs_get_location_event, lbs_location_event and
		// lbs_update_location_event.
		stackIn.push(new LinkedHashMap<String,Object>(3));
		mapCur.put("event", (LinkedHashMap<String,Object>)stackIn.peek());
//--------------------
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		
		stackIn.push(new ArrayList<Object>(1));
		mapCur.put("lbs_get_location_event", (ArrayList<Object>)stackIn.peek());
		
		ArrayList<Object> a_mapCur=(ArrayList<Object>)stackIn.peek(); //父
		stackIn.push(new LinkedHashMap<String,Object>(3));
		a_mapCur.add((LinkedHashMap<String,Object>)stackIn.peek());
		//------------------------
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		stackIn.push(new LinkedHashMap<String,Object>(2));
		mapCur.put("component", (LinkedHashMap<String,Object>)stackIn.peek());	
		
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		//装载变量
		mapCur.put("name", "lbs");
		mapCur.put("namespace", "com.nd.social");
		//出栈
		stackIn.pop();
		
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		//装载变量
		mapCur.put("handler", "ios://receiveEventHandler_getLocation");
		mapCur.put("sync", "1");
		//出栈
		stackIn.pop();
		
		a_mapCur=(ArrayList<Object>)stackIn.peek(); //父
		//出栈
		stackIn.pop();
//-----------------------------------------------
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		
		stackIn.push(new ArrayList<Object>(1));
		mapCur.put("lbs_location_event", (ArrayList<Object>)stackIn.peek());
		
		a_mapCur=(ArrayList<Object>)stackIn.peek(); //父
		stackIn.push(new LinkedHashMap<String,Object>(3));
		a_mapCur.add((LinkedHashMap<String,Object>)stackIn.peek());
		//------------------------
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		stackIn.push(new LinkedHashMap<String,Object>(2));
		mapCur.put("component", (LinkedHashMap<String,Object>)stackIn.peek());	
		
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		//装载变量
		mapCur.put("name", "lbs");
		mapCur.put("namespace", "com.nd.social");
		//出栈
		stackIn.pop();
		
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		//装载变量
		mapCur.put("handler", "ios://receiveEventHandler_searchLocation");
		mapCur.put("sync", "1");
		//出栈
		stackIn.pop();
		
		a_mapCur=(ArrayList<Object>)stackIn.peek(); //父
		//出栈
		stackIn.pop();				
//-----------------------------------------------

		mapCur=(Map<String,Object>)stackIn.peek(); //父
		
		stackIn.push(new ArrayList<Object>(1));
		mapCur.put("lbs_update_location_event", (ArrayList<Object>)stackIn.peek());
		
		a_mapCur=(ArrayList<Object>)stackIn.peek(); //父
		stackIn.push(new LinkedHashMap<String,Object>(3));
		a_mapCur.add((LinkedHashMap<String,Object>)stackIn.peek());
		//------------------------
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		stackIn.push(new LinkedHashMap<String,Object>(2));
		mapCur.put("component", (LinkedHashMap<String,Object>)stackIn.peek());	
		
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		//装载变量
		mapCur.put("name", "lbs");
		mapCur.put("namespace", "com.nd.social");
		//出栈
		stackIn.pop();
		
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		//装载变量
		mapCur.put("handler", "ios://receiveEventHandler_updateLocation");
		mapCur.put("sync", "1");
		//出栈
		stackIn.pop();
		
		a_mapCur=(ArrayList<Object>)stackIn.peek(); //父
		//出栈
		stackIn.pop();				
//-----------------------------------------------
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		//出栈
		stackIn.pop();
//-----------------------------------------------
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		// One flat map holds both library keys such as com.amap.api.v2.apikey and the component's
		// own flags.
		stackIn.push(new LinkedHashMap<String,Object>(4));
		mapCur.put("properties", (LinkedHashMap<String,Object>)stackIn.peek());
		
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		//装载变量
		mapCur.put("com.amap.api.v2.apikey", "YOUR_AMAP_API_KEY");
		mapCur.put("lazy_init_android", "false");
		mapCur.put("lazy_init_ios", "true");
		mapCur.put("showLocationShare", "false");
		//出栈
		stackIn.pop();

//-----------------------------------------------
		jsonRootElement=(Map<String,Object>)stackIn.peek(); //父
		jsonRootElement.put("version", "stable");
		// Here versionNumber holds a platform word rather than a dotted number, so consumers must
		// not assume a numeric format.
		jsonRootElement.put("versionNumber", "android");
	}
		
	
}
