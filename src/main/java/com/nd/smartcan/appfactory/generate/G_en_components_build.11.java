/*
 * Builds fixed component descriptions as nested maps and lists, one private method per component,
 * each writing into the map it is given. Every method follows the same pattern. A local Stack
 * starts with the result map at the bottom, and each child container is pushed, attached to its
 * parent through peek, filled, then popped so the parent is on top again. Each method writes the
 * keys component (name and namespace), event, properties, version and versionNumber, and every
 * leaf value is a string, including flags such as "true" and "1". No state is carried between
 * calls, so two methods run on the same map leave the later one's values under those five keys.
 */
package com.nd.smartcan.appfactory.generate;
import com.nd.smartcan.appfactory.businessInterface.IJsonListCreator;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

/**
 * The class keeps no fields and its shown methods are private, so they are reachable only from
 * inside this class, and each one's output depends on nothing but its argument.
 */
public class G_en_components_build implements IJsonListCreator {

    /*
     * imagepicker
     */
    private void func_32(Map<String, Object> result){
		// A fresh stack per call keeps the nesting state local. The result map stays at the bottom
		// for the whole method, so every pop that matches a push returns the top to it.
		Stack<Object> stack = new Stack<Object>();	
		// result must be non-null and writable. A null would be pushed and peeked without
		// complaint, then fail with a NullPointerException at the first put below.
		stack.push(result);	
			Map<String, Object> result_parent = (Map<String, Object>) stack.peek();	
			// The constructor argument is an initial capacity hint matching the number of entries
			// written, here 2 for name and namespace. It does not cap the map, so adding a key
			// later still works.
			stack.push(new LinkedHashMap<String, Object>(2));
			// The child is attached before it is filled. Map.put stores the reference, so entries
			// added through component_parent below show up inside result.
			result_parent.put("component", stack.peek());	
				Map<String, Object> component_parent = (Map<String, Object>) stack.peek();	
				component_parent.put("name", "imagepicker");
				component_parent.put("namespace", "com.nd.sdp.component");
			
			// Popping the component map makes result the top again. Without this pop the next peek
			// would cast the child, and the following puts would nest under the wrong parent.
			stack.pop();	
			// result_parent is re-read after each pop, but it is always the same result map,
			// because only child containers are ever pushed above it.
			result_parent = (Map<String, Object>) stack.peek();	
			// With capacity 0 and nothing added, event ends as an empty map rather than a missing
			// key, so a reader of result finds the key present with no entries.
			stack.push(new LinkedHashMap<String, Object>(0));
			result_parent.put("event", stack.peek());	
			//If the type is map, has no him item.	
			
			stack.pop();	
			result_parent = (Map<String, Object>) stack.peek();	
			stack.push(new LinkedHashMap<String, Object>(1));
			result_parent.put("properties", stack.peek());	
				Map<String, Object> properties_parent = (Map<String, Object>) stack.peek();	
				// The flag is stored as the string "true", not a Boolean, so any reader has to
				// compare text.
				properties_parent.put("lazy_init_android", "true");
			
			stack.pop();	
			result_parent = (Map<String, Object>) stack.peek();	
			// The two scalar entries go straight onto result without a push because they are
			// strings, not containers. At this point the stack again holds only result.
			result_parent.put("version", "stable");
			// versionNumber is free text whose format differs between methods, for example
			// "0.0.38" here and "android-0.5.57" in func_33. Nothing here parses or compares it as
			// a number.
			result_parent.put("versionNumber", "0.0.38");
		
    }
    /*
     * audiorecordingview
     */
    private void func_33(Map<String, Object> result){
		// Same shape as func_32, except that both event and properties end empty, so the result
		// carries two empty maps.
		Stack<Object> stack = new Stack<Object>();	
		stack.push(result);	
			Map<String, Object> result_parent = (Map<String, Object>) stack.peek();	
			stack.push(new LinkedHashMap<String, Object>(2));
			result_parent.put("component", stack.peek());	
				Map<String, Object> component_parent = (Map<String, Object>) stack.peek();	
				component_parent.put("name", "audiorecordingview");
				component_parent.put("namespace", "com.nd.sdp.component");
			
			stack.pop();	
			result_parent = (Map<String, Object>) stack.peek();	
			stack.push(new LinkedHashMap<String, Object>(0));
			result_parent.put("event", stack.peek());	
			//If the type is map, has no him item.	
			
			stack.pop();	
			result_parent = (Map<String, Object>) stack.peek();	
			// Capacity 0 matches the fact that no property is written for this component;
			// properties is still put, as an empty map.
			stack.push(new LinkedHashMap<String, Object>(0));
			result_parent.put("properties", stack.peek());	
			//If the type is map, has no him item.	
			
			stack.pop();	
			result_parent = (Map<String, Object>) stack.peek();	
			result_parent.put("version", "stable");
			// The prefix in this value is kept exactly as written; nothing in this method splits
			// it from the numeric part.
			result_parent.put("versionNumber", "android-0.5.57");
		
    }
    /*
     * ele-fine
     */
    private void func_34(Map<String, Object> result){
		// Same shape as func_32, but with its own namespace com.nd.sdp.component.fine, one
		// property and a four-part version string.
		Stack<Object> stack = new Stack<Object>();	
		stack.push(result);	
			Map<String, Object> result_parent = (Map<String, Object>) stack.peek();	
			stack.push(new LinkedHashMap<String, Object>(2));
			result_parent.put("component", stack.peek());	
				Map<String, Object> component_parent = (Map<String, Object>) stack.peek();	
				component_parent.put("name", "ele-fine");
				component_parent.put("namespace", "com.nd.sdp.component.fine");
			
			stack.pop();	
			result_parent = (Map<String, Object>) stack.peek();	
			stack.push(new LinkedHashMap<String, Object>(0));
			result_parent.put("event", stack.peek());	
			//If the type is map, has no him item.	
			
			stack.pop();	
			result_parent = (Map<String, Object>) stack.peek();	
			stack.push(new LinkedHashMap<String, Object>(1));
			result_parent.put("properties", stack.peek());	
				Map<String, Object> properties_parent = (Map<String, Object>) stack.peek();	
				// Unlike func_32, which writes "true" for this key, this component writes "false".
				// The value is still a string.
				properties_parent.put("lazy_init_android", "false");
			
			stack.pop();	
			result_parent = (Map<String, Object>) stack.peek();	
			result_parent.put("version", "stable");
			result_parent.put("versionNumber", "5.5.3.1");
		
    }
    /*
     * e-exam
     */
    private void func_35(Map<String, Object> result){
		// Unlike the earlier methods, this one fills the event map. Each event name maps to a
		// one-element list whose single entry names a receiving component, a handler string and a
		// sync flag. That adds two stack levels, list then entry, and both are popped in reverse
		// order before the next event name is added.
		Stack<Object> stack = new Stack<Object>();	
		stack.push(result);	
			Map<String, Object> result_parent = (Map<String, Object>) stack.peek();	
			stack.push(new LinkedHashMap<String, Object>(2));
			result_parent.put("component", stack.peek());	
				Map<String, Object> component_parent = (Map<String, Object>) stack.peek();	
				component_parent.put("name", "e-exam");
				component_parent.put("namespace", "com.nd.hy");
			
			stack.pop();	
			result_parent = (Map<String, Object>) stack.peek();	
			// Capacity 3 matches the three event names written below. They are distinct keys, so
			// none overwrites another in this map.
			stack.push(new LinkedHashMap<String, Object>(3));
			result_parent.put("event", stack.peek());	
				Map<String, Object> event_parent = (Map<String, Object>) stack.peek();	
				// The list is put under its event name before its entry is built, so adding the
				// entry through receive_event_info_list also fills the list that event_parent
				// holds.
				stack.push(new ArrayList<Object>(1));
				event_parent.put("event_elecertificate_check_cer_can_apply_without_alert", stack.peek());	
					// receive_event_info_list_item_1	
					List<Object> receive_event_info_list = (List<Object>) stack.peek();	
					// Stack depth is now four (result, event, the list, this entry map), and the
					// component map pushed next makes five.
					stack.push(new LinkedHashMap<String, Object>(3));
					receive_event_info_list.add(stack.peek());	
						LinkedHashMap<String, Object> receive_event_info_list_item_1 = (LinkedHashMap<String, Object>) stack.peek();	
						stack.push(new LinkedHashMap<String, Object>(2));
						// The receiver named here is e-exam in com.nd.hy, the same name and
						// namespace as the component this method describes, so the event is routed
						// back to the declaring component.
						receive_event_info_list_item_1.put("component", stack.peek());	
							Map<String, Object> component_parent1 = (Map<String, Object>) stack.peek();	
							component_parent1.put("name", "e-exam");
							component_parent1.put("namespace", "com.nd.hy");
						
						stack.pop();	
						// The handler is an opaque string kept as written, scheme prefix included.
						// sync is likewise stored as the string "1", not a number.
						receive_event_info_list_item_1.put("handler", "ios://receiveEventHandler_can_apply_certificate");
						receive_event_info_list_item_1.put("sync", "1");
					
					// This pop drops the entry map and leaves the list on top. The pop below drops
					// the list and leaves event_parent on top for the next event name. Removing
					// either one would attach the next list to the wrong container.
					stack.pop();	
				
				stack.pop();	
				// Each event gets a new list object. Reusing one would make two event names share
				// the same receiver entries.
				stack.push(new ArrayList<Object>(1));
				event_parent.put("event_elecertificate_exam_bottom_button_change", stack.peek());	
					// receive_event_info_list_item_2	
					List<Object> receive_event_info_list2 = (List<Object>) stack.peek();	
					stack.push(new LinkedHashMap<String, Object>(3));
					receive_event_info_list2.add(stack.peek());	
						LinkedHashMap<String, Object> receive_event_info_list_item_2 = (LinkedHashMap<String, Object>) stack.peek();	
						stack.push(new LinkedHashMap<String, Object>(2));
						receive_event_info_list_item_2.put("component", stack.peek());	
							Map<String, Object> component_parent2 = (Map<String, Object>) stack.peek();	
							component_parent2.put("name", "e-exam");
							component_parent2.put("namespace", "com.nd.hy");
						
						stack.pop();	
						receive_event_info_list_item_2.put("handler", "ios://receiveEventHandler_button");
						receive_event_info_list_item_2.put("sync", "1");
					
					stack.pop();	
				
				stack.pop();	
				stack.push(new ArrayList<Object>(1));
				event_parent.put("event_elecertificate_go_chapter_tab", stack.peek());	
					// receive_event_info_list_item_3	
					List<Object> receive_event_info_list3 = (List<Object>) stack.peek();	
					stack.push(new LinkedHashMap<String, Object>(3));
					receive_event_info_list3.add(stack.peek());	
						LinkedHashMap<String, Object> receive_event_info_list_item_3 = (LinkedHashMap<String, Object>) stack.peek();	
						stack.push(new LinkedHashMap<String, Object>(2));
						receive_event_info_list_item_3.put("component", stack.peek());	
							Map<String, Object> component_parent3 = (Map<String, Object>) stack.peek();	
							component_parent3.put("name", "e-exam");
							component_parent3.put("namespace", "com.nd.hy");
						
						stack.pop();	
						receive_event_info_list_item_3.put("handler", "ios://receiveEventHandler_certificate_scroll_up");
						receive_event_info_list_item_3.put("sync", "1");
					
					stack.pop();	
				
				stack.pop();	
			
			// This pop closes the event map, leaving only result on the stack, which the following
			// peek relies on.
			stack.pop();	
			result_parent = (Map<String, Object>) stack.peek();	
			// Four property flags, all strings. lazy_init, lazy_init_android and lazy_init_ios are
			// separate keys, all "true" here, while is_webview_debug is "false".
			stack.push(new LinkedHashMap<String, Object>(4));
			result_parent.put("properties", stack.peek());	
				Map<String, Object> properties_parent = (Map<String, Object>) stack.peek();	
				properties_parent.put("is_webview_debug", "false");
				properties_parent.put("lazy_init", "true");
				properties_parent.put("lazy_init_android", "true");
				properties_parent.put("lazy_init_ios", "true");
			
			stack.pop();	
			result_parent = (Map<String, Object>) stack.peek();	
			result_parent.put("version", "stable");
			result_parent.put("versionNumber", "5.12.2");
		
    }
    /*
     * elearning-coin-certificate
     */
    private void func_36(Map<String, Object> result){
		// Same shape as func_32 with no events and three lazy-init flags. lazy_init is "false"
		// while both per-platform flags are "true"; each is its own key and none is derived from
		// another.
		Stack<Object> stack = new Stack<Object>();	
		stack.push(result);	
			Map<String, Object> result_parent = (Map<String, Object>) stack.peek();	
			stack.push(new LinkedHashMap<String, Object>(2));
			result_parent.put("component", stack.peek());	
				Map<String, Object> component_parent = (Map<String, Object>) stack.peek();	
				component_parent.put("name", "elearning-coin-certificate");
				component_parent.put("namespace", "com.nd.sdp.component");
			
			stack.pop();	
			result_parent = (Map<String, Object>) stack.peek();	
			stack.push(new LinkedHashMap<String, Object>(0));
			result_parent.put("event", stack.peek());	
			//If the type is map, has no him item.	
			
			stack.pop();	
			result_parent = (Map<String, Object>) stack.peek();	
			stack.push(new LinkedHashMap<String, Object>(3));
			result_parent.put("properties", stack.peek());	
				Map<String, Object> properties_parent = (Map<String, Object>) stack.peek();	
				properties_parent.put("lazy_init", "false");
				properties_parent.put("lazy_init_android", "true");
				properties_parent.put("lazy_init_ios", "true");
			
			stack.pop();	
			result_parent = (Map<String, Object>) stack.peek();	
			result_parent.put("version", "stable");
			result_parent.put("versionNumber", "5.9.3");
		
    }
    /*
     * train
     */
    private void func_37(Map<String, Object> result){
		Stack<Object> stack = new Stack<Object>();	
		stack.push(result);	
			Map<String, Object> result_parent = (Map<String, Object>) stack.peek();	
			stack.push(new LinkedHashMap<String, Object>(2));
			result_parent.put("component", stack.peek());	
				Map<String, Object> component_parent = (Map<String, Object>) stack.peek();	
				component_parent.put("name", "train");
				component_parent.put("namespace", "com.nd.elearning");
			
			stack.pop();	
			result_parent = (Map<String, Object>) stack.peek();	
			// Capacity 10 equals the ten distinct event names added below. The numbered list
			// variables continue from func_35 only by name; every list here is local to this
			// method.
			stack.push(new LinkedHashMap<String, Object>(10));
			result_parent.put("event", stack.peek());	
				Map<String, Object> event_parent = (Map<String, Object>) stack.peek();	
				stack.push(new ArrayList<Object>(1));
				event_parent.put("EVENT_SWITCH_TAB_TO_CATALOG", stack.peek());	
					// receive_event_info_list_item_4	
					List<Object> receive_event_info_list4 = (List<Object>) stack.peek();	
					stack.push(new LinkedHashMap<String, Object>(3));
					receive_event_info_list4.add(stack.peek());	
						LinkedHashMap<String, Object> receive_event_info_list_item_4 = (LinkedHashMap<String, Object>) stack.peek();	
						stack.push(new LinkedHashMap<String, Object>(2));
						receive_event_info_list_item_4.put("component", stack.peek());	
							Map<String, Object> component_parent4 = (Map<String, Object>) stack.peek();	
							component_parent4.put("name", "train");
							component_parent4.put("namespace", "com.nd.elearning");
						
						stack.pop();	
						// Several events, this one and uc_on_login_success among them, carry the
						// same handler string. Each still gets its own entry map and list, so
						// editing one entry does not change another.
						receive_event_info_list_item_4.put("handler", "not-ios://doStuff");
						receive_event_info_list_item_4.put("sync", "1");
					
					stack.pop();	
				
				stack.pop();	
				stack.push(new ArrayList<Object>(1));
				event_parent.put("EVENT_SWITCH_TAB_TO_CTF", stack.peek());	
					// receive_event_info_list_item_5	
					List<Object> receive_event_info_list5 = (List<Object>) stack.peek();	
					stack.push(new LinkedHashMap<String, Object>(3));
					receive_event_info_list5.add(stack.peek());	
						LinkedHashMap<String, Object> receive_event_info_list_item_5 = (LinkedHashMap<String, Object>) stack.peek();	
						stack.push(new LinkedHashMap<String, Object>(2));
						receive_event_info_list_item_5.put("component", stack.peek());	
							Map<String, Object> component_parent5 = (Map<String, Object>) stack.peek();	
							component_parent5.put("name", "train");
							component_parent5.put("namespace", "com.nd.elearning");
						
						stack.pop();	
						receive_event_info_list_item_5.put("handler", "not-ios://doStuff");
						receive_event_info_list_item_5.put("sync", "1");
					
					stack.pop();	
				
				stack.pop();	
				stack.push(new ArrayList<Object>(1));
				event_parent.put("before_action_event", stack.peek());	
					// receive_event_info_list_item_6	
					List<Object> receive_event_info_list6 = (List<Object>) stack.peek();	
					stack.push(new LinkedHashMap<String, Object>(3));
					receive_event_info_list6.add(stack.peek());	
						LinkedHashMap<String, Object> receive_event_info_list_item_6 = (LinkedHashMap<String, Object>) stack.peek();	
						stack.push(new LinkedHashMap<String, Object>(2));
						receive_event_info_list_item_6.put("component", stack.peek());	
							Map<String, Object> component_parent6 = (Map<String, Object>) stack.peek();	
							component_parent6.put("name", "train");
							component_parent6.put("namespace", "com.nd.elearning");
						
						stack.pop();	
						receive_event_info_list_item_6.put("handler", "not-ios://doStuff");
						receive_event_info_list_item_6.put("sync", "1");
					
					stack.pop();	
				
				stack.pop();	
				stack.push(new ArrayList<Object>(1));
				// Event names may contain dots, as here. They are plain map keys and nothing
				// splits them on the dots.
				event_parent.put("ele.coin.certificate.EVENT_USE_COIN_CERTIFICATE_ERROR", stack.peek());	
					// receive_event_info_list_item_7	
					List<Object> receive_event_info_list7 = (List<Object>) stack.peek();	
					stack.push(new LinkedHashMap<String, Object>(3));
					receive_event_info_list7.add(stack.peek());	
						LinkedHashMap<String, Object> receive_event_info_list_item_7 = (LinkedHashMap<String, Object>) stack.peek();	
						stack.push(new LinkedHashMap<String, Object>(2));
						receive_event_info_list_item_7.put("component", stack.peek());	
							Map<String, Object> component_parent7 = (Map<String, Object>) stack.peek();	
							component_parent7.put("name", "train");
							component_parent7.put("namespace", "com.nd.elearning");
						
						stack.pop();	
						receive_event_info_list_item_7.put("handler", "not-ios://doStuff");
						receive_event_info_list_item_7.put("sync", "1");
					
					stack.pop();	
				
				stack.pop();	
				stack.push(new ArrayList<Object>(1));
				event_parent.put("ele.coin.certificate.EVENT_USE_COIN_CERTIFICATE_SUCCESS", stack.peek());	
					// receive_event_info_list_item_8	
					List<Object> receive_event_info_list8 = (List<Object>) stack.peek();	
					stack.push(new LinkedHashMap<String, Object>(3));
					receive_event_info_list8.add(stack.peek());	
						LinkedHashMap<String, Object> receive_event_info_list_item_8 = (LinkedHashMap<String, Object>) stack.peek();	
						stack.push(new LinkedHashMap<String, Object>(2));
						receive_event_info_list_item_8.put("component", stack.peek());	
							Map<String, Object> component_parent8 = (Map<String, Object>) stack.peek();	
							component_parent8.put("name", "train");
							component_parent8.put("namespace", "com.nd.elearning");
						
						stack.pop();	
						receive_event_info_list_item_8.put("handler", "not-ios://doStuff");
						receive_event_info_list_item_8.put("sync", "1");
					
					stack.pop();	
				
				stack.pop();	
				stack.push(new ArrayList<Object>(1));
				// func_35 and func_38 also register this event name, but each method writes to its
				// own event map, so the receivers stay separate per component.
				event_parent.put("event_elecertificate_exam_bottom_button_change", stack.peek());	
					// receive_event_info_list_item_9	
					List<Object> receive_event_info_list9 = (List<Object>) stack.peek();	
					stack.push(new LinkedHashMap<String, Object>(3));
					receive_event_info_list9.add(stack.peek());	
						LinkedHashMap<String, Object> receive_event_info_list_item_9 = (LinkedHashMap<String, Object>) stack.peek();	
						stack.push(new LinkedHashMap<String, Object>(2));
						receive_event_info_list_item_9.put("component", stack.peek());	
							Map<String, Object> component_parent9 = (Map<String, Object>) stack.peek();	
							component_parent9.put("name", "train");
							component_parent9.put("namespace", "com.nd.elearning");
						
						stack.pop();	
						receive_event_info_list_item_9.put("handler", "ios://receiveEventHandler_button");
						receive_event_info_list_item_9.put("sync", "1");
					
					stack.pop();	
				
				stack.pop();	
				stack.push(new ArrayList<Object>(1));
				event_parent.put("event_elecertificate_go_cer_tab", stack.peek());	
					// receive_event_info_list_item_10	
					List<Object> receive_event_info_list10 = (List<Object>) stack.peek();	
					stack.push(new LinkedHashMap<String, Object>(3));
					receive_event_info_list10.add(stack.peek());	
						LinkedHashMap<String, Object> receive_event_info_list_item_10 = (LinkedHashMap<String, Object>) stack.peek();	
						stack.push(new LinkedHashMap<String, Object>(2));
						receive_event_info_list_item_10.put("component", stack.peek());	
							Map<String, Object> component_parent10 = (Map<String, Object>) stack.peek();	
							component_parent10.put("name", "train");
							component_parent10.put("namespace", "com.nd.elearning");
						
						stack.pop();	
						// This handler appears only for this event; the other iOS-prefixed
						// handlers in this method are shared with func_35 or unique to their own
						// event.
						receive_event_info_list_item_10.put("handler", "ios://goCerTabEvent");
						receive_event_info_list_item_10.put("sync", "1");
					
					stack.pop();	
				
				stack.pop();	
				stack.push(new ArrayList<Object>(1));
				event_parent.put("event_elecertificate_go_chapter_tab", stack.peek());	
					// receive_event_info_list_item_11	
					List<Object> receive_event_info_list11 = (List<Object>) stack.peek();	
					stack.push(new LinkedHashMap<String, Object>(3));
					receive_event_info_list11.add(stack.peek());	
						LinkedHashMap<String, Object> receive_event_info_list_item_11 = (LinkedHashMap<String, Object>) stack.peek();	
						stack.push(new LinkedHashMap<String, Object>(2));
						receive_event_info_list_item_11.put("component", stack.peek());	
							Map<String, Object> component_parent11 = (Map<String, Object>) stack.peek();	
							component_parent11.put("name", "train");
							component_parent11.put("namespace", "com.nd.elearning");
						
						stack.pop();	
						receive_event_info_list_item_11.put("handler", "ios://receiveEventHandler_CerChooseSelf");
						receive_event_info_list_item_11.put("sync", "1");
					
					stack.pop();	
				
				stack.pop();	
				stack.push(new ArrayList<Object>(1));
				event_parent.put("uc_on_login_success", stack.peek());	
					// receive_event_info_list_item_12	
					List<Object> receive_event_info_list12 = (List<Object>) stack.peek();	
					stack.push(new LinkedHashMap<String, Object>(3));
					receive_event_info_list12.add(stack.peek());	
						LinkedHashMap<String, Object> receive_event_info_list_item_12 = (LinkedHashMap<String, Object>) stack.peek();	
						stack.push(new LinkedHashMap<String, Object>(2));
						receive_event_info_list_item_12.put("component", stack.peek());	
							Map<String, Object> component_parent12 = (Map<String, Object>) stack.peek();	
							component_parent12.put("name", "train");
							component_parent12.put("namespace", "com.nd.elearning");
						
						stack.pop();	
						receive_event_info_list_item_12.put("handler", "not-ios://doStuff");
						receive_event_info_list_item_12.put("sync", "1");
					
					stack.pop();	
				
				stack.pop();	
				stack.push(new ArrayList<Object>(1));
				event_parent.put("uc_on_logout", stack.peek());	
					// receive_event_info_list_item_13	
					List<Object> receive_event_info_list13 = (List<Object>) stack.peek();	
					stack.push(new LinkedHashMap<String, Object>(3));
					receive_event_info_list13.add(stack.peek());	
						LinkedHashMap<String, Object> receive_event_info_list_item_13 = (LinkedHashMap<String, Object>) stack.peek();	
						stack.push(new LinkedHashMap<String, Object>(2));
						receive_event_info_list_item_13.put("component", stack.peek());	
							Map<String, Object> component_parent13 = (Map<String, Object>) stack.peek();	
							component_parent13.put("name", "train");
							component_parent13.put("namespace", "com.nd.elearning");
						
						stack.pop();	
						receive_event_info_list_item_13.put("handler", "not-ios://doStuff");
						receive_event_info_list_item_13.put("sync", "1");
					
					stack.pop();	
				
				// The last event list is popped here, leaving the event map on top; the next pop
				// returns to result.
				stack.pop();	
			
			stack.pop();	
			result_parent = (Map<String, Object>) stack.peek();	
			// Same three lazy-init flags as func_36, with the same values, written independently.
			stack.push(new LinkedHashMap<String, Object>(3));
			result_parent.put("properties", stack.peek());	
				Map<String, Object> properties_parent = (Map<String, Object>) stack.peek();	
				properties_parent.put("lazy_init", "false");
				properties_parent.put("lazy_init_android", "true");
				properties_parent.put("lazy_init_ios", "true");
			
			stack.pop();	
			result_parent = (Map<String, Object>) stack.peek();	
			result_parent.put("version", "stable");
			// This versionNumber matches func_38's, but each is a separate literal, so changing
			// one does not update the other.
			result_parent.put("versionNumber", "5.11.8");
		
    }
    /*
     * exam-center
     */
    private void func_38(Map<String, Object> result){
		// Mirrors func_35's three event names and handler strings, with exam-center in
		// com.nd.elearning as both the described component and every receiver. Its properties
		// differ, holding only the two platform flags.
		Stack<Object> stack = new Stack<Object>();	
		stack.push(result);	
			Map<String, Object> result_parent = (Map<String, Object>) stack.peek();	
			stack.push(new LinkedHashMap<String, Object>(2));
			result_parent.put("component", stack.peek());	
				Map<String, Object> component_parent = (Map<String, Object>) stack.peek();	
				component_parent.put("name", "exam-center");
				component_parent.put("namespace", "com.nd.elearning");
			
			stack.pop();	
			result_parent = (Map<String, Object>) stack.peek();	
			stack.push(new LinkedHashMap<String, Object>(3));
			result_parent.put("event", stack.peek());	
				Map<String, Object> event_parent = (Map<String, Object>) stack.peek();	
				stack.push(new ArrayList<Object>(1));
				event_parent.put("event_elecertificate_check_cer_can_apply_without_alert", stack.peek());	
					// receive_event_info_list_item_14	
					List<Object> receive_event_info_list14 = (List<Object>) stack.peek();	
					stack.push(new LinkedHashMap<String, Object>(3));
					receive_event_info_list14.add(stack.peek());	
						LinkedHashMap<String, Object> receive_event_info_list_item_14 = (LinkedHashMap<String, Object>) stack.peek();	
						stack.push(new LinkedHashMap<String, Object>(2));
						receive_event_info_list_item_14.put("component", stack.peek());	
							Map<String, Object> component_parent14 = (Map<String, Object>) stack.peek();	
							component_parent14.put("name", "exam-center");
							component_parent14.put("namespace", "com.nd.elearning");
						
						stack.pop();	
						// Same handler string as the matching event in func_35; only the receiving
						// component differs.
						receive_event_info_list_item_14.put("handler", "ios://receiveEventHandler_can_apply_certificate");
						receive_event_info_list_item_14.put("sync", "1");
					
					stack.pop();	
				
				stack.pop();	
				stack.push(new ArrayList<Object>(1));
				event_parent.put("event_elecertificate_exam_bottom_button_change", stack.peek());	
					// receive_event_info_list_item_15	
					List<Object> receive_event_info_list15 = (List<Object>) stack.peek();	
					stack.push(new LinkedHashMap<String, Object>(3));
					receive_event_info_list15.add(stack.peek());	
						LinkedHashMap<String, Object> receive_event_info_list_item_15 = (LinkedHashMap<String, Object>) stack.peek();	
						stack.push(new LinkedHashMap<String, Object>(2));
						receive_event_info_list_item_15.put("component", stack.peek());	
							Map<String, Object> component_parent15 = (Map<String, Object>) stack.peek();	
							component_parent15.put("name", "exam-center");
							component_parent15.put("namespace", "com.nd.elearning");
						
						stack.pop();	
						receive_event_info_list_item_15.put("handler", "ios://receiveEventHandler_button");
						receive_event_info_list_item_15.put("sync", "1");
					
					stack.pop();	
				
				stack.pop();	
				stack.push(new ArrayList<Object>(1));
				event_parent.put("event_elecertificate_go_chapter_tab", stack.peek());	
					// receive_event_info_list_item_16	
					List<Object> receive_event_info_list16 = (List<Object>) stack.peek();	
					stack.push(new LinkedHashMap<String, Object>(3));
					receive_event_info_list16.add(stack.peek());	
						LinkedHashMap<String, Object> receive_event_info_list_item_16 = (LinkedHashMap<String, Object>) stack.peek();	
						stack.push(new LinkedHashMap<String, Object>(2));
						receive_event_info_list_item_16.put("component", stack.peek());	
							Map<String, Object> component_parent16 = (Map<String, Object>) stack.peek();	
							component_parent16.put("name", "exam-center");
							component_parent16.put("namespace", "com.nd.elearning");
						
						stack.pop();	
						receive_event_info_list_item_16.put("handler", "ios://receiveEventHandler_certificate_scroll_up");
						receive_event_info_list_item_16.put("sync", "1");
					
					stack.pop();	
				
				stack.pop();	
			
			stack.pop();	
			result_parent = (Map<String, Object>) stack.peek();	
			// Capacity 2 for the two flags written below. No generic lazy_init key is written
			// here, unlike func_35 and func_36.
			stack.push(new LinkedHashMap<String, Object>(2));
			result_parent.put("properties", stack.peek());	
				Map<String, Object> properties_parent = (Map<String, Object>) stack.peek();	
				// The Android flag is "false" while iOS is "true"; both are stored as strings.
				properties_parent.put("lazy_init_android", "false");
				properties_parent.put("lazy_init_ios", "true");
			
			stack.pop();	
			result_parent = (Map<String, Object>) stack.peek();	
			result_parent.put("version", "stable");
			// After these two puts the stack holds only result, and the method returns with result
			// carrying all five keys.
			result_parent.put("versionNumber", "5.11.8");
		
    }
}
