package com.nd.smartcan.appfactory.generate;
import com.nd.smartcan.appfactory.businessInterface.IJsonListCreator;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Stack;

/**
 * Json数据构造
 * 路径:components.build
 */
public class G_zhCN_components_build implements IJsonListCreator {
    // Fills the root map with the event, property and provider configuration of the flower component.
	 private void func_8(Map<String, Object> root) {
	    	// The stack mirrors how deep the builder is in the JSON tree. The root sits at the
	    	// bottom, and the deepest point here is depth 5: root, "event" map, handler list,
	    	// handler entry, "component" map. Each container is pushed, read back with peek and
	    	// later popped. Nothing below the top is ever read.
	    	Stack<Object> objects = new Stack<>();

	        //{}
	        objects.push(root);
	        {
	            // The root reference is captured once, and every top-level key below is written
	            // through it. The caller's map is filled in place, so it must be non-null and
	            // mutable. A null root is pushed without complaint, and the method fails only at
	            // the first put below. Keys already in root that are not set here are left alone.
	            // Keys that are set here replace their old values.
	            Map<String, Object> tempMapElement = (Map<String, Object>) objects.peek();

	            //"component": {}
	            {
	                objects.push(new LinkedHashMap<>(2));
	                // The child is linked into its parent before it is filled. Later puts through
	                // tempMapElement_2 therefore show up in root, because both hold the same map
	                // object.
	                tempMapElement.put("component", objects.peek());
	                Map<String, Object> tempMapElement_2 = (Map<String, Object>) objects.peek();

	                //"name": "flower"
	                tempMapElement_2.put("name", "flower");

	                //"namespace": "com.nd.social"
	                tempMapElement_2.put("namespace", "com.nd.social");
	            }
	            // Every push is paired with exactly one pop, so after each block the stack is back
	            // to the root alone. An extra pop would empty the stack, and the next pop would
	            // throw EmptyStackException.
	            objects.pop();

	            //"event": {}
	            {
	                // The argument matches the number of keys added below: 17 event names. It only
	                // sets the starting size and is not a limit. An 18th key would simply grow the
	                // map.
	                objects.push(new LinkedHashMap<>(17));
	                // LinkedHashMap keeps insertion order, so the event names come out in the
	                // order written here, which is alphabetical. Putting an existing event name
	                // again would replace its list but keep the key's original position.
	                tempMapElement.put("event", objects.peek());
	                Map<String, Object> tempMapElement_2 = (Map<String, Object>) objects.peek();

	                //"com.nd.social.flower_event_sendflower_task_complete": []
	                {
	                    objects.push(new ArrayList<>(2));
	                    tempMapElement_2.put("com.nd.social.flower_event_sendflower_task_complete", objects.peek());
	                    ArrayList<Object> tempArrayList_3 = (ArrayList<Object>) objects.peek();

	                    //{}
	                    {
	                        objects.push(new LinkedHashMap<>(3));
	                        // Each entry is added to the list before it is filled, so its position
	                        // in the list is fixed by this line, not by when its keys are set.
	                        tempArrayList_3.add(objects.peek());
	                        Map<String, Object> tempMapElement_4 = (Map<String, Object>) objects.peek();

	                        //"component": {}
	                        {
	                            objects.push(new LinkedHashMap<>(2));
	                            tempMapElement_4.put("component", objects.peek());
	                            Map<String, Object> tempMapElement_5 = (Map<String, Object>) objects.peek();

	                            //"name": "flower"
	                            tempMapElement_5.put("name", "flower");

	                            //"namespace": "com.nd.social"
	                            tempMapElement_5.put("namespace", "com.nd.social");
	                        }
	                        // Popping the "component" map leaves the handler entry on top again.
	                        // The "handler" and "sync" keys that follow go into the entry, not
	                        // into "component".
	                        objects.pop();

	                        //"handler": "ios://receive_send_flower_task_complete"
	                        tempMapElement_4.put("handler", "ios://receive_send_flower_task_complete");

	                        //"sync": "1"
	                        tempMapElement_4.put("sync", "1");
	                    }
	                    // This pop returns to the list, so the second entry below is added to the
	                    // same list.
	                    objects.pop();

	                    //{}
	                    {
	                        objects.push(new LinkedHashMap<>(3));
	                        tempArrayList_3.add(objects.peek());
	                        Map<String, Object> tempMapElement_4 = (Map<String, Object>) objects.peek();

	                        //"component": {}
	                        {
	                            objects.push(new LinkedHashMap<>(2));
	                            tempMapElement_4.put("component", objects.peek());
	                            Map<String, Object> tempMapElement_5 = (Map<String, Object>) objects.peek();

	                            //"name": "flower"
	                            tempMapElement_5.put("name", "flower");

	                            //"namespace": "com.nd.social"
	                            tempMapElement_5.put("namespace", "com.nd.social");
	                        }
	                        objects.pop();

	                        //"handler": "not-ios://flowerHandler"
	                        tempMapElement_4.put("handler", "not-ios://flowerHandler");

	                        //"sync": "1"
	                        tempMapElement_4.put("sync", "1");
	                    }
	                    objects.pop();
	                }
	                // This pop returns to the "event" map, so the next event name is put beside
	                // this one, not inside it.
	                objects.pop();

	                //"com.nd.social.pack.send_flower": []
	                {
	                    objects.push(new ArrayList<>(2));
	                    tempMapElement_2.put("com.nd.social.pack.send_flower", objects.peek());
	                    ArrayList<Object> tempArrayList_3 = (ArrayList<Object>) objects.peek();

	                    //{}
	                    {
	                        objects.push(new LinkedHashMap<>(3));
	                        tempArrayList_3.add(objects.peek());
	                        Map<String, Object> tempMapElement_4 = (Map<String, Object>) objects.peek();

	                        //"component": {}
	                        {
	                            objects.push(new LinkedHashMap<>(2));
	                            tempMapElement_4.put("component", objects.peek());
	                            Map<String, Object> tempMapElement_5 = (Map<String, Object>) objects.peek();

	                            //"name": "flower"
	                            tempMapElement_5.put("name", "flower");

	                            //"namespace": "com.nd.social"
	                            tempMapElement_5.put("namespace", "com.nd.social");
	                        }
	                        objects.pop();

	                        //"handler": "ios://receive_send_flower"
	                        tempMapElement_4.put("handler", "ios://receive_send_flower");

	                        //"sync": "1"
	                        tempMapElement_4.put("sync", "1");
	                    }
	                    objects.pop();

	                    //{}
	                    {
	                        objects.push(new LinkedHashMap<>(3));
	                        tempArrayList_3.add(objects.peek());
	                        Map<String, Object> tempMapElement_4 = (Map<String, Object>) objects.peek();

	                        //"component": {}
	                        {
	                            objects.push(new LinkedHashMap<>(2));
	                            tempMapElement_4.put("component", objects.peek());
	                            Map<String, Object> tempMapElement_5 = (Map<String, Object>) objects.peek();

	                            //"name": "flower"
	                            tempMapElement_5.put("name", "flower");

	                            //"namespace": "com.nd.social"
	                            tempMapElement_5.put("namespace", "com.nd.social");
	                        }
	                        objects.pop();

	                        //"handler": "not-ios://flowerHandler"
	                        tempMapElement_4.put("handler", "not-ios://flowerHandler");

	                        //"sync": "1"
	                        tempMapElement_4.put("sync", "1");
	                    }
	                    objects.pop();
	                }
	                objects.pop();

	                //"event_ims_chat_start_play_audio": []
	                {
	                    // This event and the ones after it each have a single handler entry, so
	                    // their lists are sized 1.
	                    objects.push(new ArrayList<>(1));
	                    tempMapElement_2.put("event_ims_chat_start_play_audio", objects.peek());
	                    ArrayList<Object> tempArrayList_3 = (ArrayList<Object>) objects.peek();

	                    //{}
	                    {
	                        objects.push(new LinkedHashMap<>(3));
	                        tempArrayList_3.add(objects.peek());
	                        Map<String, Object> tempMapElement_4 = (Map<String, Object>) objects.peek();

	                        //"component": {}
	                        {
	                            objects.push(new LinkedHashMap<>(2));
	                            tempMapElement_4.put("component", objects.peek());
	                            Map<String, Object> tempMapElement_5 = (Map<String, Object>) objects.peek();

	                            //"name": "flower"
	                            tempMapElement_5.put("name", "flower");

	                            //"namespace": "com.nd.social"
	                            tempMapElement_5.put("namespace", "com.nd.social");
	                        }
	                        objects.pop();

	                        //"handler": "ios://receive_chat_stop_play_audio"
	                        tempMapElement_4.put("handler", "ios://receive_chat_stop_play_audio");

	                        //"sync": "1"
	                        tempMapElement_4.put("sync", "1");
	                    }
	                    objects.pop();
	                }
	                objects.pop();

	                //"event_personhome_get_button_view": []
	                {
	                    objects.push(new ArrayList<>(1));
	                    tempMapElement_2.put("event_personhome_get_button_view", objects.peek());
	                    ArrayList<Object> tempArrayList_3 = (ArrayList<Object>) objects.peek();

	                    //{}
	                    {
	                        objects.push(new LinkedHashMap<>(3));
	                        tempArrayList_3.add(objects.peek());
	                        Map<String, Object> tempMapElement_4 = (Map<String, Object>) objects.peek();

	                        //"component": {}
	                        {
	                            objects.push(new LinkedHashMap<>(2));
	                            tempMapElement_4.put("component", objects.peek());
	                            Map<String, Object> tempMapElement_5 = (Map<String, Object>) objects.peek();

	                            //"name": "flower"
	                            tempMapElement_5.put("name", "flower");

	                            //"namespace": "com.nd.social"
	                            tempMapElement_5.put("namespace", "com.nd.social");
	                        }
	                        objects.pop();

	                        //"handler": "ios://receive_personhome_getFlowerButtonView"
	                        tempMapElement_4.put("handler", "ios://receive_personhome_getFlowerButtonView");

	                        //"sync": "1"
	                        tempMapElement_4.put("sync", "1");
	                    }
	                    objects.pop();
	                }
	                objects.pop();

	                //"event_personhome_pullrefresh": []
	                {
	                    objects.push(new ArrayList<>(1));
	                    tempMapElement_2.put("event_personhome_pullrefresh", objects.peek());
	                    ArrayList<Object> tempArrayList_3 = (ArrayList<Object>) objects.peek();

	                    //{}
	                    {
	                        objects.push(new LinkedHashMap<>(3));
	                        tempArrayList_3.add(objects.peek());
	                        Map<String, Object> tempMapElement_4 = (Map<String, Object>) objects.peek();

	                        //"component": {}
	                        {
	                            objects.push(new LinkedHashMap<>(2));
	                            tempMapElement_4.put("component", objects.peek());
	                            Map<String, Object> tempMapElement_5 = (Map<String, Object>) objects.peek();

	                            //"name": "flower"
	                            tempMapElement_5.put("name", "flower");

	                            //"namespace": "com.nd.social"
	                            tempMapElement_5.put("namespace", "com.nd.social");
	                        }
	                        objects.pop();

	                        //"handler": "ios://receive_personhome_refreshFlowerButtonTitle"
	                        tempMapElement_4.put("handler", "ios://receive_personhome_refreshFlowerButtonTitle");

	                        //"sync": "1"
	                        tempMapElement_4.put("sync", "1");
	                    }
	                    objects.pop();
	                }
	                objects.pop();

	                //"event_send_flower_success": []
	                {
	                    objects.push(new ArrayList<>(1));
	                    tempMapElement_2.put("event_send_flower_success", objects.peek());
	                    ArrayList<Object> tempArrayList_3 = (ArrayList<Object>) objects.peek();

	                    //{}
	                    {
	                        objects.push(new LinkedHashMap<>(3));
	                        tempArrayList_3.add(objects.peek());
	                        Map<String, Object> tempMapElement_4 = (Map<String, Object>) objects.peek();

	                        //"component": {}
	                        {
	                            objects.push(new LinkedHashMap<>(2));
	                            tempMapElement_4.put("component", objects.peek());
	                            Map<String, Object> tempMapElement_5 = (Map<String, Object>) objects.peek();

	                            //"name": "flower"
	                            tempMapElement_5.put("name", "flower");

	                            //"namespace": "com.nd.social"
	                            tempMapElement_5.put("namespace", "com.nd.social");
	                        }
	                        objects.pop();

	                        //"handler": "ios://receive_send_flower_success"
	                        tempMapElement_4.put("handler", "ios://receive_send_flower_success");

	                        //"sync": "1"
	                        tempMapElement_4.put("sync", "1");
	                    }
	                    objects.pop();
	                }
	                objects.pop();

	                //"event_sendflower_chat_askmessage_view": []
	                {
	                    objects.push(new ArrayList<>(1));
	                    tempMapElement_2.put("event_sendflower_chat_askmessage_view", objects.peek());
	                    ArrayList<Object> tempArrayList_3 = (ArrayList<Object>) objects.peek();

	                    //{}
	                    {
	                        objects.push(new LinkedHashMap<>(3));
	                        tempArrayList_3.add(objects.peek());
	                        Map<String, Object> tempMapElement_4 = (Map<String, Object>) objects.peek();

	                        //"component": {}
	                        {
	                            objects.push(new LinkedHashMap<>(2));
	                            tempMapElement_4.put("component", objects.peek());
	                            Map<String, Object> tempMapElement_5 = (Map<String, Object>) objects.peek();

	                            //"name": "flower"
	                            tempMapElement_5.put("name", "flower");

	                            //"namespace": "com.nd.social"
	                            tempMapElement_5.put("namespace", "com.nd.social");
	                        }
	                        objects.pop();

	                        //"handler": "ios://receive_chat_askmessage_view"
	                        tempMapElement_4.put("handler", "ios://receive_chat_askmessage_view");

	                        //"sync": "1"
	                        tempMapElement_4.put("sync", "1");
	                    }
	                    objects.pop();
	                }
	                objects.pop();

	                //"event_sendflower_chat_flower_view_change_skin": []
	                {
	                    objects.push(new ArrayList<>(1));
	                    tempMapElement_2.put("event_sendflower_chat_flower_view_change_skin", objects.peek());
	                    ArrayList<Object> tempArrayList_3 = (ArrayList<Object>) objects.peek();

	                    //{}
	                    {
	                        objects.push(new LinkedHashMap<>(3));
	                        tempArrayList_3.add(objects.peek());
	                        Map<String, Object> tempMapElement_4 = (Map<String, Object>) objects.peek();

	                        //"component": {}
	                        {
	                            objects.push(new LinkedHashMap<>(2));
	                            tempMapElement_4.put("component", objects.peek());
	                            Map<String, Object> tempMapElement_5 = (Map<String, Object>) objects.peek();

	                            //"name": "flower"
	                            tempMapElement_5.put("name", "flower");

	                            //"namespace": "com.nd.social"
	                            tempMapElement_5.put("namespace", "com.nd.social");
	                        }
	                        objects.pop();

	                        //"handler": "ios://receive_chat_message_view_change_skin"
	                        tempMapElement_4.put("handler", "ios://receive_chat_message_view_change_skin");

	                        //"sync": "1"
	                        tempMapElement_4.put("sync", "1");
	                    }
	                    objects.pop();
	                }
	                objects.pop();

	                //"event_sendflower_sended_status": []
	                {
	                    objects.push(new ArrayList<>(1));
	                    tempMapElement_2.put("event_sendflower_sended_status", objects.peek());
	                    ArrayList<Object> tempArrayList_3 = (ArrayList<Object>) objects.peek();

	                    //{}
	                    {
	                        objects.push(new LinkedHashMap<>(3));
	                        tempArrayList_3.add(objects.peek());
	                        Map<String, Object> tempMapElement_4 = (Map<String, Object>) objects.peek();

	                        //"component": {}
	                        {
	                            objects.push(new LinkedHashMap<>(2));
	                            tempMapElement_4.put("component", objects.peek());
	                            Map<String, Object> tempMapElement_5 = (Map<String, Object>) objects.peek();

	                            //"name": "flower"
	                            tempMapElement_5.put("name", "flower");

	                            //"namespace": "com.nd.social"
	                            tempMapElement_5.put("namespace", "com.nd.social");
	                        }
	                        objects.pop();

	                        //"handler": "ios://receive_sended_flower_status"
	                        tempMapElement_4.put("handler", "ios://receive_sended_flower_status");

	                        //"sync": "1"
	                        tempMapElement_4.put("sync", "1");
	                    }
	                    objects.pop();
	                }
	                objects.pop();

	                //"f_get_flower_circle_view": []
	                {
	                    objects.push(new ArrayList<>(1));
	                    tempMapElement_2.put("f_get_flower_circle_view", objects.peek());
	                    ArrayList<Object> tempArrayList_3 = (ArrayList<Object>) objects.peek();

	                    //{}
	                    {
	                        objects.push(new LinkedHashMap<>(3));
	                        tempArrayList_3.add(objects.peek());
	                        Map<String, Object> tempMapElement_4 = (Map<String, Object>) objects.peek();

	                        //"component": {}
	                        {
	                            objects.push(new LinkedHashMap<>(2));
	                            tempMapElement_4.put("component", objects.peek());
	                            Map<String, Object> tempMapElement_5 = (Map<String, Object>) objects.peek();

	                            //"name": "flower"
	                            tempMapElement_5.put("name", "flower");

	                            //"namespace": "com.nd.social"
	                            tempMapElement_5.put("namespace", "com.nd.social");
	                        }
	                        objects.pop();

	                        //"handler": "not-ios://flowerHandler"
	                        tempMapElement_4.put("handler", "not-ios://flowerHandler");

	                        //"sync": "1"
	                        tempMapElement_4.put("sync", "1");
	                    }
	                    objects.pop();
	                }
	                objects.pop();

	                //"f_get_flower_receive_amout": []
	                {
	                    objects.push(new ArrayList<>(1));
	                    tempMapElement_2.put("f_get_flower_receive_amout", objects.peek());
	                    ArrayList<Object> tempArrayList_3 = (ArrayList<Object>) objects.peek();

	                    //{}
	                    {
	                        objects.push(new LinkedHashMap<>(3));
	                        tempArrayList_3.add(objects.peek());
	                        Map<String, Object> tempMapElement_4 = (Map<String, Object>) objects.peek();

	                        //"component": {}
	                        {
	                            objects.push(new LinkedHashMap<>(2));
	                            tempMapElement_4.put("component", objects.peek());
	                            Map<String, Object> tempMapElement_5 = (Map<String, Object>) objects.peek();

	                            //"name": "flower"
	                            tempMapElement_5.put("name", "flower");

	                            //"namespace": "com.nd.social"
	                            tempMapElement_5.put("namespace", "com.nd.social");
	                        }
	                        objects.pop();

	                        //"handler": "not-ios://flowerHandler"
	                        tempMapElement_4.put("handler", "not-ios://flowerHandler");

	                        //"sync": "1"
	                        tempMapElement_4.put("sync", "1");
	                    }
	                    objects.pop();
	                }
	                objects.pop();

	                //"f_get_send_flower_status": []
	                {
	                    objects.push(new ArrayList<>(1));
	                    tempMapElement_2.put("f_get_send_flower_status", objects.peek());
	                    ArrayList<Object> tempArrayList_3 = (ArrayList<Object>) objects.peek();

	                    //{}
	                    {
	                        objects.push(new LinkedHashMap<>(3));
	                        tempArrayList_3.add(objects.peek());
	                        Map<String, Object> tempMapElement_4 = (Map<String, Object>) objects.peek();

	                        //"component": {}
	                        {
	                            objects.push(new LinkedHashMap<>(2));
	                            tempMapElement_4.put("component", objects.peek());
	                            Map<String, Object> tempMapElement_5 = (Map<String, Object>) objects.peek();

	                            //"name": "flower"
	                            tempMapElement_5.put("name", "flower");

	                            //"namespace": "com.nd.social"
	                            tempMapElement_5.put("namespace", "com.nd.social");
	                        }
	                        objects.pop();

	                        //"handler": "not-ios://flowerHandler"
	                        tempMapElement_4.put("handler", "not-ios://flowerHandler");

	                        //"sync": "1"
	                        tempMapElement_4.put("sync", "1");
	                    }
	                    objects.pop();
	                }
	                objects.pop();

	                //"f_refresh_flower_receive_count": []
	                {
	                    objects.push(new ArrayList<>(1));
	                    tempMapElement_2.put("f_refresh_flower_receive_count", objects.peek());
	                    ArrayList<Object> tempArrayList_3 = (ArrayList<Object>) objects.peek();

	                    //{}
	                    {
	                        objects.push(new LinkedHashMap<>(3));
	                        tempArrayList_3.add(objects.peek());
	                        Map<String, Object> tempMapElement_4 = (Map<String, Object>) objects.peek();

	                        //"component": {}
	                        {
	                            objects.push(new LinkedHashMap<>(2));
	                            tempMapElement_4.put("component", objects.peek());
	                            Map<String, Object> tempMapElement_5 = (Map<String, Object>) objects.peek();

	                            //"name": "flower"
	                            tempMapElement_5.put("name", "flower");

	                            //"namespace": "com.nd.social"
	                            tempMapElement_5.put("namespace", "com.nd.social");
	                        }
	                        objects.pop();

	                        //"handler": "not-ios://flowerHandler"
	                        tempMapElement_4.put("handler", "not-ios://flowerHandler");

	                        //"sync": "1"
	                        tempMapElement_4.put("sync", "1");
	                    }
	                    objects.pop();
	                }
	                objects.pop();

	                //"getFlowerThankMsgData": []
	                {
	                    // This event's only entry names a different component, "im", instead of
	                    // flower.
	                    objects.push(new ArrayList<>(1));
	                    tempMapElement_2.put("getFlowerThankMsgData", objects.peek());
	                    ArrayList<Object> tempArrayList_3 = (ArrayList<Object>) objects.peek();

	                    //{}
	                    {
	                        objects.push(new LinkedHashMap<>(3));
	                        tempArrayList_3.add(objects.peek());
	                        Map<String, Object> tempMapElement_4 = (Map<String, Object>) objects.peek();

	                        //"component": {}
	                        {
	                            // The capacity is 3 here rather than 2 because this "component"
	                            // map also gets a "desc" key.
	                            objects.push(new LinkedHashMap<>(3));
	                            tempMapElement_4.put("component", objects.peek());
	                            Map<String, Object> tempMapElement_5 = (Map<String, Object>) objects.peek();

	                            //"desc": "进入聊天界面"
	                            tempMapElement_5.put("desc", "进入聊天界面");

	                            //"name": "im"
	                            tempMapElement_5.put("name", "im");

	                            //"namespace": "com.nd.social"
	                            tempMapElement_5.put("namespace", "com.nd.social");
	                        }
	                        // In this entry "sync" is stored as the Integer 1. The flower entries
	                        // store it as the String "1". Code reading "sync" from this tree sees
	                        // both types and must accept either.
	                        objects.pop();

	                        //"handler": "goChatPage"
	                        tempMapElement_4.put("handler", "goChatPage");

	                        //"sync": 1
	                        tempMapElement_4.put("sync", 1);
	                    }
	                    objects.pop();
	                }
	                objects.pop();

	                //"im_on_agent_messages_clear": []
	                {
	                    objects.push(new ArrayList<>(2));
	                    tempMapElement_2.put("im_on_agent_messages_clear", objects.peek());
	                    ArrayList<Object> tempArrayList_3 = (ArrayList<Object>) objects.peek();

	                    //{}
	                    {
	                        objects.push(new LinkedHashMap<>(3));
	                        tempArrayList_3.add(objects.peek());
	                        Map<String, Object> tempMapElement_4 = (Map<String, Object>) objects.peek();

	                        //"component": {}
	                        {
	                            objects.push(new LinkedHashMap<>(2));
	                            tempMapElement_4.put("component", objects.peek());
	                            Map<String, Object> tempMapElement_5 = (Map<String, Object>) objects.peek();

	                            //"name": "flower"
	                            tempMapElement_5.put("name", "flower");

	                            //"namespace": "com.nd.social"
	                            tempMapElement_5.put("namespace", "com.nd.social");
	                        }
	                        objects.pop();

	                        //"handler": "ios://receive_im_on_agent_messages_clear"
	                        tempMapElement_4.put("handler", "ios://receive_im_on_agent_messages_clear");

	                        //"sync": "1"
	                        tempMapElement_4.put("sync", "1");
	                    }
	                    objects.pop();

	                    //{}
	                    {
	                        objects.push(new LinkedHashMap<>(3));
	                        tempArrayList_3.add(objects.peek());
	                        Map<String, Object> tempMapElement_4 = (Map<String, Object>) objects.peek();

	                        //"component": {}
	                        {
	                            objects.push(new LinkedHashMap<>(2));
	                            tempMapElement_4.put("component", objects.peek());
	                            Map<String, Object> tempMapElement_5 = (Map<String, Object>) objects.peek();

	                            //"name": "flower"
	                            tempMapElement_5.put("name", "flower");

	                            //"namespace": "com.nd.social"
	                            tempMapElement_5.put("namespace", "com.nd.social");
	                        }
	                        objects.pop();

	                        //"handler": "not-ios://flowerHandler"
	                        tempMapElement_4.put("handler", "not-ios://flowerHandler");

	                        //"sync": "1"
	                        tempMapElement_4.put("sync", "1");
	                    }
	                    objects.pop();
	                }
	                objects.pop();

	                //"sendFlower_onClickAvatar": []
	                {
	                    objects.push(new ArrayList<>(1));
	                    tempMapElement_2.put("sendFlower_onClickAvatar", objects.peek());
	                    ArrayList<Object> tempArrayList_3 = (ArrayList<Object>) objects.peek();

	                    //{}
	                    {
	                        objects.push(new LinkedHashMap<>(3));
	                        tempArrayList_3.add(objects.peek());
	                        Map<String, Object> tempMapElement_4 = (Map<String, Object>) objects.peek();

	                        //"component": {}
	                        {
	                            objects.push(new LinkedHashMap<>(3));
	                            tempMapElement_4.put("component", objects.peek());
	                            Map<String, Object> tempMapElement_5 = (Map<String, Object>) objects.peek();

	                            //"desc": "打开他人主页"
	                            tempMapElement_5.put("desc", "打开他人主页");

	                            //"name": "pblcomponent"
	                            tempMapElement_5.put("name", "pblcomponent");

	                            //"namespace": "com.nd.pbl"
	                            tempMapElement_5.put("namespace", "com.nd.pbl");
	                        }
	                        objects.pop();

	                        //"handler": "cmp://com.nd.pbl.pblcomponent/others"
	                        tempMapElement_4.put("handler", "cmp://com.nd.pbl.pblcomponent/others");

	                        //"sync": 1
	                        tempMapElement_4.put("sync", 1);
	                    }
	                    objects.pop();
	                }
	                objects.pop();

	                //"sendFlower_onGetAward": []
	                {
	                    objects.push(new ArrayList<>(1));
	                    tempMapElement_2.put("sendFlower_onGetAward", objects.peek());
	                    ArrayList<Object> tempArrayList_3 = (ArrayList<Object>) objects.peek();

	                    //{}
	                    {
	                        // Capacity 4 because this entry carries a fourth key, "type", after
	                        // "component", "handler" and "sync".
	                        objects.push(new LinkedHashMap<>(4));
	                        tempArrayList_3.add(objects.peek());
	                        Map<String, Object> tempMapElement_4 = (Map<String, Object>) objects.peek();

	                        //"component": {}
	                        {
	                            // Like the "im" entry, this "component" map has a "desc" key and
	                            // is sized 3.
	                            objects.push(new LinkedHashMap<>(3));
	                            tempMapElement_4.put("component", objects.peek());
	                            Map<String, Object> tempMapElement_5 = (Map<String, Object>) objects.peek();

	                            //"desc": "打开奖励列表"
	                            tempMapElement_5.put("desc", "打开奖励列表");

	                            //"name": "pblcomponent"
	                            tempMapElement_5.put("name", "pblcomponent");

	                            //"namespace": "com.nd.pbl"
	                            tempMapElement_5.put("namespace", "com.nd.pbl");
	                        }
	                        objects.pop();

	                        //"handler": "cmp://com.nd.pbl.pblcomponent/reward"
	                        tempMapElement_4.put("handler", "cmp://com.nd.pbl.pblcomponent/reward");

	                        //"sync": 1
	                        tempMapElement_4.put("sync", 1);

	                        //"type": "handler"
	                        tempMapElement_4.put("type", "handler");
	                    }
	                    objects.pop();
	                }
	                objects.pop();
	            }
	            // After this pop only the root is left on the stack, ready for the next top-level
	            // key.
	            objects.pop();

	            //"properties": {}
	            {
	                // All five properties are stored as Strings, including "true" and "5".
	                // Anything that needs a boolean or a number has to parse them.
	                objects.push(new LinkedHashMap<>(5));
	                tempMapElement.put("properties", objects.peek());
	                Map<String, Object> tempMapElement_2 = (Map<String, Object>) objects.peek();

	                //"custoMsgTitle": "使用自定义留言"
	                tempMapElement_2.put("custoMsgTitle", "使用自定义留言");

	                //"lazy_init_android": "true"
	                tempMapElement_2.put("lazy_init_android", "true");

	                //"lazy_init_ios": "true"
	                tempMapElement_2.put("lazy_init_ios", "true");

	                //"sendflowercenter": ""
	                tempMapElement_2.put("sendflowercenter", "");

	                //"vipLevelRebateFlower": "5"
	                tempMapElement_2.put("vipLevelRebateFlower", "5");
	            }
	            objects.pop();

	            //"providers": []
	            {
	                // "providers" is a list with one provider map. That map holds a "filter" list
	                // and a "name" string.
	                objects.push(new ArrayList<>(1));
	                tempMapElement.put("providers", objects.peek());
	                ArrayList<Object> tempArrayList_2 = (ArrayList<Object>) objects.peek();

	                //{}
	                {
	                    // The provider map is sized 2 for its two keys, "filter" and "name".
	                    // "filter" is inserted first, so it comes first in iteration order.
	                    objects.push(new LinkedHashMap<>(2));
	                    tempArrayList_2.add(objects.peek());
	                    Map<String, Object> tempMapElement_3 = (Map<String, Object>) objects.peek();

	                    //"filter": []
	                    {
	                        // The filter list holds one plain String class name, not a nested map,
	                        // so nothing deeper is pushed for it.
	                        objects.push(new ArrayList<>(1));
	                        tempMapElement_3.put("filter", objects.peek());
	                        ArrayList<Object> tempArrayList_4 = (ArrayList<Object>) objects.peek();

	                        //"com.nd.social.im.GetAgentChatFunction"
	                        tempArrayList_4.add("com.nd.social.im.GetAgentChatFunction");
	                    }
	                    // Popping the filter list leaves the provider map on top, so "name" is set
	                    // on the provider and not inside the list.
	                    objects.pop();

	                    //"name": "com.nd.social.im.GetAgentChatFunction.OneKeyFlower"
	                    tempMapElement_3.put("name", "com.nd.social.im.GetAgentChatFunction.OneKeyFlower");
	                }
	                objects.pop();
	            }
	            // This is the last pop. The stack again holds only the root, and the last two keys
	            // are written straight through tempMapElement without any push.
	            objects.pop();

	            //"version": "stable"
	            tempMapElement.put("version", "stable");

	            //"versionNumber": "android-15.8.1"
	            tempMapElement.put("versionNumber", "android-15.8.1");
	        }
	    }
}
