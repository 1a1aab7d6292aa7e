package com.nd.smartcan.appfactory.generate;
import com.nd.smartcan.appfactory.businessInterface.IJsonListCreator;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Stack;

/**
 * Each builder here fills a caller-supplied map with one component's settings. LinkedHashMap keeps
 * insertion order, so keys appear in the order written. The constructor numbers are initial
 * capacities matching the expected entry count, e.g. 7 for the seven qrcode_* events. They are not
 * limits, so adding a key still works.
 */
public class G_zhCN_components_build implements IJsonListCreator


{


	/**
	 * 二维码组件
	 * @param componentsConfig 父容器Map
	 */
	private void func_12(Map<String, Object> componentsConfig)
	{
		// Each container is pushed when created and popped when filled, so peek() always returns
		// the container now being written. In a call like put(key, stack.push(child)), Java
		// evaluates the peek() receiver before the argument, so the child is stored in its parent
		// and then becomes the top.
		Stack<Object> stack = new Stack<Object>();
		// The caller's map stays at the bottom and is never popped. Every value not nested in a
		// pushed container lands in it directly.
		stack.push(componentsConfig);
		
		((Map) stack.peek()).put("component", stack.push(new LinkedHashMap(2)));
		{
			((Map) stack.peek()).put("name", "qr-code");
			((Map) stack.peek()).put("namespace", "com.nd.social");
			// Every push needs exactly one pop before the next sibling key. A missing pop would
			// file later keys, such as "event", inside this "component" map instead of the root.
			stack.pop();
		}
		
		((Map) stack.peek()).put("event", stack.push(new LinkedHashMap(7)));
		{
			((Map) stack.peek()).put("qrcode_decode", stack.push(new ArrayList(2)));
			{
				((ArrayList) stack.peek()).add(stack.push(new LinkedHashMap(3)));
				{
					((Map) stack.peek()).put("component", stack.push(new LinkedHashMap(2)));
					{
						((Map) stack.peek()).put("name", "qr-code");
						((Map) stack.peek()).put("namespace", "com.nd.social");
						stack.pop();
					}
					
					((Map) stack.peek()).put("handler", "ios://decodeImage");
					((Map) stack.peek()).put("sync", "1");
					// Closes the first handler entry so the next add goes into the same list
					// rather than into this entry.
					stack.pop();
				}
				
				((ArrayList) stack.peek()).add(stack.push(new LinkedHashMap(3)));
				{
					((Map) stack.peek()).put("component", stack.push(new LinkedHashMap(2)));
					{
						((Map) stack.peek()).put("name", "qr-code");
						((Map) stack.peek()).put("namespace", "com.nd.social");
						stack.pop();
					}
					
					((Map) stack.peek()).put("handler", "not-ios://qrcodeDecodeImage");
					((Map) stack.peek()).put("sync", "1");
					// Closes the second entry; the qrcode_decode list now holds both handlers.
					stack.pop();
				}
				
				// Closes the qrcode_decode list, so the next put targets the event map again.
				stack.pop();
			}
			
			((Map) stack.peek()).put("qrcode_decode_sync", stack.push(new ArrayList(1)));
			{
				((ArrayList) stack.peek()).add(stack.push(new LinkedHashMap(3)));
				{
					((Map) stack.peek()).put("component", stack.push(new LinkedHashMap(2)));
					{
						((Map) stack.peek()).put("name", "qr-code");
						((Map) stack.peek()).put("namespace", "com.nd.social");
						stack.pop();
					}
					
					((Map) stack.peek()).put("handler", "ios://decodeImageSync");
					((Map) stack.peek()).put("sync", "1");
					stack.pop();
				}
				
				stack.pop();
			}
			
			((Map) stack.peek()).put("qrcode_detect", stack.push(new ArrayList(1)));
			{
				((ArrayList) stack.peek()).add(stack.push(new LinkedHashMap(3)));
				{
					((Map) stack.peek()).put("component", stack.push(new LinkedHashMap(2)));
					{
						((Map) stack.peek()).put("name", "qr-code");
						((Map) stack.peek()).put("namespace", "com.nd.social");
						stack.pop();
					}
					
					((Map) stack.peek()).put("handler", "not-ios://qrcodeDetectImage");
					((Map) stack.peek()).put("sync", "1");
					stack.pop();
				}
				
				stack.pop();
			}
			
			((Map) stack.peek()).put("qrcode_encode", stack.push(new ArrayList(2)));
			{
				((ArrayList) stack.peek()).add(stack.push(new LinkedHashMap(3)));
				{
					((Map) stack.peek()).put("component", stack.push(new LinkedHashMap(2)));
					{
						((Map) stack.peek()).put("name", "qr-code");
						((Map) stack.peek()).put("namespace", "com.nd.social");
						stack.pop();
					}
					
					((Map) stack.peek()).put("handler", "ios://encodeContent");
					((Map) stack.peek()).put("sync", "1");
					stack.pop();
				}
				
				((ArrayList) stack.peek()).add(stack.push(new LinkedHashMap(3)));
				{
					((Map) stack.peek()).put("component", stack.push(new LinkedHashMap(2)));
					{
						((Map) stack.peek()).put("name", "qr-code");
						((Map) stack.peek()).put("namespace", "com.nd.social");
						stack.pop();
					}
					
					((Map) stack.peek()).put("handler", "not-ios://qrcodeEncodeContent");
					((Map) stack.peek()).put("sync", "1");
					stack.pop();
				}
				
				stack.pop();
			}
			
			((Map) stack.peek()).put("qrcode_encode_sync", stack.push(new ArrayList(1)));
			{
				((ArrayList) stack.peek()).add(stack.push(new LinkedHashMap(3)));
				{
					((Map) stack.peek()).put("component", stack.push(new LinkedHashMap(2)));
					{
						((Map) stack.peek()).put("name", "qr-code");
						((Map) stack.peek()).put("namespace", "com.nd.social");
						stack.pop();
					}
					
					((Map) stack.peek()).put("handler", "ios://encodeContentSync");
					((Map) stack.peek()).put("sync", "1");
					stack.pop();
				}
				
				stack.pop();
			}
			
			((Map) stack.peek()).put("qrcode_rescan", stack.push(new ArrayList(1)));
			{
				((ArrayList) stack.peek()).add(stack.push(new LinkedHashMap(3)));
				{
					((Map) stack.peek()).put("component", stack.push(new LinkedHashMap(2)));
					{
						((Map) stack.peek()).put("name", "qr-code");
						((Map) stack.peek()).put("namespace", "com.nd.social");
						stack.pop();
					}
					
					((Map) stack.peek()).put("handler", "ios://reStartScan");
					((Map) stack.peek()).put("sync", "1");
					stack.pop();
				}
				
				stack.pop();
			}
			
			((Map) stack.peek()).put("qrcode_scan", stack.push(new ArrayList(2)));
			{
				((ArrayList) stack.peek()).add(stack.push(new LinkedHashMap(3)));
				{
					((Map) stack.peek()).put("component", stack.push(new LinkedHashMap(2)));
					{
						((Map) stack.peek()).put("name", "qr-code");
						((Map) stack.peek()).put("namespace", "com.nd.social");
						stack.pop();
					}
					
					((Map) stack.peek()).put("handler", "ios://startScan");
					((Map) stack.peek()).put("sync", "1");
					stack.pop();
				}
				
				((ArrayList) stack.peek()).add(stack.push(new LinkedHashMap(3)));
				{
					((Map) stack.peek()).put("component", stack.push(new LinkedHashMap(2)));
					{
						((Map) stack.peek()).put("name", "qr-code");
						((Map) stack.peek()).put("namespace", "com.nd.social");
						stack.pop();
					}
					
					((Map) stack.peek()).put("handler", "not-ios://qrcodeStartScan");
					((Map) stack.peek()).put("sync", "1");
					stack.pop();
				}
				
				// Closes qrcode_scan, the last event list; the following pop closes the event map
				// itself.
				stack.pop();
			}
			
			// Closes the event map, returning to componentsConfig for the "properties" key.
			stack.pop();
		}
		
		((Map) stack.peek()).put("properties", stack.push(new LinkedHashMap(4)));
		{
			((Map) stack.peek()).put("event_property_group", stack.push(new ArrayList(1)));
			{
				((ArrayList) stack.peek()).add(stack.push(new LinkedHashMap(7)));
				{
					((Map) stack.peek()).put("chatRoom/", "com.nd.social.im");
					((Map) stack.peek()).put("component_all_keys", "login/,friend/,group/,official/,chatRoom/,payment/");
					((Map) stack.peek()).put("friend/", "com.nd.pbl.pblcomponent");
					((Map) stack.peek()).put("group/", "com.nd.social.im");
					((Map) stack.peek()).put("login/", "com.nd.social.im");
					((Map) stack.peek()).put("official/", "com.nd.social.im");
					((Map) stack.peek()).put("payment/", "com.nd.sdp.component.payment");
					// The names in component_all_keys match the six other keys of this map one to
					// one. Adding or removing a prefix key here should keep that list in step.
					stack.pop();
				}
				
				// Closes the one-element event_property_group list, back to the properties map.
				stack.pop();
			}
			
			((Map) stack.peek()).put("lazy_init_android", "true");
			((Map) stack.peek()).put("lazy_init_ios", "true");
			((Map) stack.peek()).put("qrcode_open", "true");
			// After this pop only componentsConfig is left, so version and versionNumber become
			// top-level keys. No final pop is needed because the stack is local and dropped on
			// return.
			stack.pop();
		}
		
		((Map) stack.peek()).put("version", "stable");
		((Map) stack.peek()).put("versionNumber", "a-1.2.2");
	}
	
	
	/**
	 * 在线学习 组件
	 * @param componentsConfig 父容器Map
	 */
	private void func_13(Map<String, Object> componentsConfig)
	{
		// Same stack technique as func_12: peek() is the container being filled, and the caller's
		// map stays at the bottom.
		Stack<Object> stack = new Stack<Object>();
		stack.push(componentsConfig);
		
		((Map) stack.peek()).put("component", stack.push(new LinkedHashMap(2)));
		{
			((Map) stack.peek()).put("name", "elearning");
			((Map) stack.peek()).put("namespace", "com.nd.hy");
			stack.pop();
		}
		
		((Map) stack.peek()).put("event", stack.push(new LinkedHashMap(8)));
		{
			((Map) stack.peek()).put("EVENT_APP_UPDATE_DATA", stack.push(new ArrayList(1)));
			{
				((ArrayList) stack.peek()).add(stack.push(new LinkedHashMap(3)));
				{
					((Map) stack.peek()).put("component", stack.push(new LinkedHashMap(2)));
					{
						((Map) stack.peek()).put("name", "elearning");
						((Map) stack.peek()).put("namespace", "com.nd.hy");
						stack.pop();
					}
					
					((Map) stack.peek()).put("handler", "not-ios://doLogInOutStuff");
					((Map) stack.peek()).put("sync", "1");
					stack.pop();
				}
				
				stack.pop();
			}
			
			((Map) stack.peek()).put("USERINFO_ROLE_SWITCH_EVENT", stack.push(new ArrayList(1)));
			{
				((ArrayList) stack.peek()).add(stack.push(new LinkedHashMap(3)));
				{
					((Map) stack.peek()).put("component", stack.push(new LinkedHashMap(2)));
					{
						((Map) stack.peek()).put("name", "elearning");
						((Map) stack.peek()).put("namespace", "com.nd.hy");
						stack.pop();
					}
					
					((Map) stack.peek()).put("handler", "not-ios://doLogInOutStuff");
					((Map) stack.peek()).put("sync", "1");
					stack.pop();
				}
				
				stack.pop();
			}
			
			((Map) stack.peek()).put("ele_subscription_state_callback", stack.push(new ArrayList(1)));
			{
				((ArrayList) stack.peek()).add(stack.push(new LinkedHashMap(3)));
				{
					((Map) stack.peek()).put("component", stack.push(new LinkedHashMap(2)));
					{
						((Map) stack.peek()).put("name", "elearning");
						((Map) stack.peek()).put("namespace", "com.nd.hy");
						stack.pop();
					}
					
					((Map) stack.peek()).put("handler", "not-ios://doLogInOutStuff");
					((Map) stack.peek()).put("sync", "1");
					stack.pop();
				}
				
				stack.pop();
			}
			
			((Map) stack.peek()).put("mutual_location", stack.push(new ArrayList(1)));
			{
				((ArrayList) stack.peek()).add(stack.push(new LinkedHashMap(3)));
				{
					((Map) stack.peek()).put("component", stack.push(new LinkedHashMap(2)));
					{
						((Map) stack.peek()).put("name", "elearning");
						((Map) stack.peek()).put("namespace", "com.nd.hy");
						stack.pop();
					}
					
					((Map) stack.peek()).put("handler", "not-ios://doLogInOutStuff");
					((Map) stack.peek()).put("sync", "1");
					stack.pop();
				}
				
				stack.pop();
			}
			
			((Map) stack.peek()).put("notifyAppKeyChange", stack.push(new ArrayList(1)));
			{
				((ArrayList) stack.peek()).add(stack.push(new LinkedHashMap(3)));
				{
					((Map) stack.peek()).put("component", stack.push(new LinkedHashMap(2)));
					{
						((Map) stack.peek()).put("name", "elearning");
						((Map) stack.peek()).put("namespace", "com.nd.hy");
						stack.pop();
					}
					
					((Map) stack.peek()).put("handler", "not-ios://doLogInOutStuff");
					((Map) stack.peek()).put("sync", "1");
					stack.pop();
				}
				
				stack.pop();
			}
			
			((Map) stack.peek()).put("onEleRnCloseInterest", stack.push(new ArrayList(1)));
			{
				((ArrayList) stack.peek()).add(stack.push(new LinkedHashMap(3)));
				{
					((Map) stack.peek()).put("component", stack.push(new LinkedHashMap(2)));
					{
						((Map) stack.peek()).put("name", "elearning");
						((Map) stack.peek()).put("namespace", "com.nd.hy");
						stack.pop();
					}
					
					((Map) stack.peek()).put("handler", "not-ios://doLogInOutStuff");
					((Map) stack.peek()).put("sync", "1");
					stack.pop();
				}
				
				stack.pop();
			}
			
			((Map) stack.peek()).put("uc_on_login_success", stack.push(new ArrayList(1)));
			{
				((ArrayList) stack.peek()).add(stack.push(new LinkedHashMap(3)));
				{
					((Map) stack.peek()).put("component", stack.push(new LinkedHashMap(2)));
					{
						((Map) stack.peek()).put("name", "elearning");
						((Map) stack.peek()).put("namespace", "com.nd.hy");
						stack.pop();
					}
					
					((Map) stack.peek()).put("handler", "not-ios://doLogInOutStuff");
					((Map) stack.peek()).put("sync", "1");
					stack.pop();
				}
				
				stack.pop();
			}
			
			((Map) stack.peek()).put("uc_on_logout", stack.push(new ArrayList(1)));
			{
				((ArrayList) stack.peek()).add(stack.push(new LinkedHashMap(3)));
				{
					((Map) stack.peek()).put("component", stack.push(new LinkedHashMap(2)));
					{
						((Map) stack.peek()).put("name", "elearning");
						((Map) stack.peek()).put("namespace", "com.nd.hy");
						stack.pop();
					}
					
					((Map) stack.peek()).put("handler", "not-ios://doLogInOutStuff");
					((Map) stack.peek()).put("sync", "1");
					stack.pop();
				}
				
				stack.pop();
			}
			
			// Closes the event map after its eight entries, which all route to the same
			// doLogInOutStuff handler with sync "1". Values such as "1" and "true" are stored as
			// strings, not numbers or booleans.
			stack.pop();
		}
		
		((Map) stack.peek()).put("properties", stack.push(new LinkedHashMap(6)));
		{
			((Map) stack.peek()).put("ele_menu", "search,qa,download");
			((Map) stack.peek()).put("ele_tab", "forcestudy2,default|studymain,default|mystudy2,default");
			((Map) stack.peek()).put("lazy_init", "false");
			((Map) stack.peek()).put("lazy_init_android", "true");
			((Map) stack.peek()).put("share_im", "true");
			((Map) stack.peek()).put("share_weibo", "true");
			// Returns to componentsConfig so the version keys are top-level.
			stack.pop();
		}
		
		((Map) stack.peek()).put("version", "stable");
		((Map) stack.peek()).put("versionNumber", "5.12.1");
	}
	

	/**
	 * 数据分析组件
	 * @param componentsConfig 父容器Map
	 */
	private void func_14(Map<String, Object> componentsConfig)
	{
		// Same stack technique; every push is matched by a pop at the end of the block below it.
		Stack<Object> stack = new Stack<Object>();
		stack.push(componentsConfig);
		
		((Map) stack.peek()).put("component", stack.push(new LinkedHashMap(2)));
		{
			((Map) stack.peek()).put("name", "data_analysis_component");
			((Map) stack.peek()).put("namespace", "com.nd.sdp");
			stack.pop();
		}
		
		((Map) stack.peek()).put("event", stack.push(new LinkedHashMap(2)));
		{
			((Map) stack.peek()).put("appfactory_data_analytics_event", stack.push(new ArrayList(1)));
			{
				((ArrayList) stack.peek()).add(stack.push(new LinkedHashMap(3)));
				{
					((Map) stack.peek()).put("component", stack.push(new LinkedHashMap(2)));
					{
						((Map) stack.peek()).put("name", "data_analysis_component");
						((Map) stack.peek()).put("namespace", "com.nd.sdp");
						stack.pop();
					}
					
					((Map) stack.peek()).put("handler", "dealWithDataAnalyticsEvent");
					((Map) stack.peek()).put("sync", "1");
					stack.pop();
				}
				
				stack.pop();
			}
			
			((Map) stack.peek()).put("appfactory_data_analytics_register_handler", stack.push(new ArrayList(1)));
			{
				((ArrayList) stack.peek()).add(stack.push(new LinkedHashMap(3)));
				{
					((Map) stack.peek()).put("component", stack.push(new LinkedHashMap(2)));
					{
						((Map) stack.peek()).put("name", "data_analysis_component");
						((Map) stack.peek()).put("namespace", "com.nd.sdp");
						stack.pop();
					}
					
					((Map) stack.peek()).put("handler", "registerHandler");
					((Map) stack.peek()).put("sync", "1");
					stack.pop();
				}
				
				stack.pop();
			}
			
			stack.pop();
		}
		
		((Map) stack.peek()).put("properties", stack.push(new LinkedHashMap(4)));
		{
			((Map) stack.peek()).put("UMENG_APPKEY", "");
			((Map) stack.peek()).put("lazy_init_android", "true");
			((Map) stack.peek()).put("umeng_app_key_ios", "");
			((Map) stack.peek()).put("umeng_channel_id_ios", "");
			// Only componentsConfig remains after this pop, so the version keys land at the top
			// level.
			stack.pop();
		}
		
		((Map) stack.peek()).put("version", "stable");
		((Map) stack.peek()).put("versionNumber", "3.1.2.9.dataanalysis");
	}
}
