/*
 * Builds nested maps and lists that describe two components by writing into a root map the caller
 * supplies. Each private method adds five things to its root: a "component" map holding name and
 * namespace, an "event" map, a "properties" map, and the flat strings "version" and
 * "versionNumber". A local Stack acts as a cursor for the nesting. Each block peeks the current
 * parent, pushes a new child, stores the child in the parent, fills it and pops it, so every block
 * leaves the stack as it found it. Each call builds fresh maps and lists and shares nothing with
 * other calls.
 */
package com.nd.smartcan.appfactory.generate;
import com.nd.smartcan.appfactory.businessInterface.IJsonListCreator;

import java.util.ArrayList;
import java.util.Map;
import java.util.Stack;

/**
 * The class has no fields, so the builders share no state. The only thing each builder changes is
 * the root map it is given.
 */
public class G_en_components_build implements IJsonListCreator {

	// Fills the "elearning-course" component entry: component, event handlers, properties and version.
	private void func_39( Map<String, Object> root ) {

        // The stack holds the chain of containers from root down to the one being filled. Its top
        // is always the container that the next put or add goes into. Elements are typed Object
        // because both maps and lists sit on it, so every read needs a cast.
        Stack<Object>   stack = new Stack<Object>();

        // Root sits at the bottom for the whole method and is never popped. Push accepts a null
        // root, but the first put on the peeked value then throws NullPointerException before
        // anything is built. Existing root entries under the same keys are replaced, not merged.
        stack.push(root);
        {
            // This peeks rather than pops, because the parent must stay on the stack for the
            // following blocks to reach it again.
            Map<String, Object> _map= (Map<String, Object>)stack.peek();
            // The argument is an initial-capacity hint sized to the number of keys this block
            // puts, here 2. A LinkedHashMap grows past it if more keys are added, so a wrong count
            // changes only resizing, never content.
            stack.push( new java.util.LinkedHashMap<String,Object>(2));
            // The child is linked into its parent before it is filled. The parent holds a
            // reference, not a snapshot, so the puts that follow still appear under "component".
            _map.put("component", stack.peek());
            // _map is rebound from the parent to the child, so the next two puts land in the
            // nested map, not in root.
            _map= (Map<String, Object>)stack.peek();
            _map.put("name", "elearning-course");
            _map.put("namespace", "com.nd.sdp.component");
            // This pops the component map so root is on top again. Without it, the "event" block
            // below would peek this map and nest the whole event table inside "component".
            stack.pop();
        }
        
        {
            // This block builds the event table: a map from each event key to a list of handler
            // entries, one list per key.
            Map<String, Object> _root= (Map<String, Object>)stack.peek();
            // Capacity 21 matches the 21 event keys put below. With the default load factor 0.75,
            // 21 entries need at least 21 / 0.75 = 28 slots, which fits the 32-slot table that a
            // request of 21 rounds up to. The table should therefore not resize while it fills. If
            // event blocks are added or removed, keep this number in step.
            stack.push( new java.util.LinkedHashMap<String,Object>(21));
            _root.put("event", stack.peek());
                    
                    {
                        // Every event block below has the same shape. It peeks the event map,
                        // pushes an ArrayList, stores it under the event key, and pushes one
                        // handler map into the list. It then fills the handler's nested component,
                        // handler and sync, and pops the handler map and the list. Those two pops
                        // return the event map to the top for the next block.
                        Map<String, Object> _events= (Map<String, Object>)stack.peek();
                        // Each list is sized for one element and gets exactly one handler map. A
                        // second handler for the same event would be another add on this list,
                        // wrapped in its own push and pop.
                        stack.push( new ArrayList<Object>(1));
                        // Map.put replaces any earlier value for an equal key, so if two blocks
                        // used the same event key, only the later list would remain. Keys are
                        // inserted in ASCII order, uppercase names first, and the LinkedHashMap
                        // iterates in that insertion order.
                        _events.put("ELENROLL_STATE_CHANGE", stack.peek());
                            {
                                // The cast is unchecked and holds only because the line above
                                // pushed an ArrayList. If an earlier block missed a pop, a map
                                // would be on top instead and this cast would throw
                                // ClassCastException.
                                ArrayList<Object> _list= (ArrayList<Object>)stack.peek();
                                // The handler entry gets three keys: "component", "handler" and
                                // "sync". Capacity 3 matches that count.
                                stack.push( new java.util.LinkedHashMap<String,Object>(3));
                                // add appends at the end, so a handler's position in the list
                                // follows the order its block runs.
                                _list.add(stack.peek());
                                    {
                                        // Here the top of the stack is the handler map pushed just
                                        // above, not root, so this "component" key is nested
                                        // inside the handler entry.
                                        Map<String, Object> _map= (Map<String, Object>)stack.peek();
                                        // A new map is created for every handler, so each nested
                                        // component map is a separate object. Changing one does
                                        // not touch the others or the top-level "component" map.
                                        stack.push( new java.util.LinkedHashMap<String,Object>(2));
                                        _map.put("component", stack.peek());
                                        // Rebinding to the nested map keeps "name" and "namespace"
                                        // out of the handler map itself.
                                        _map= (Map<String, Object>)stack.peek();
                                        _map.put("name", "elearning-course");
                                        _map.put("namespace", "com.nd.sdp.component");
                                        // This pops back to the handler map, which the next block
                                        // must find on top to receive "handler" and "sync".
                                        stack.pop();
                                    }
                                    
                                    {
                                        // There is no push here, because both values are plain
                                        // strings written straight into the handler map.
                                        Map<String, Object> _map= (Map<String, Object>)stack.peek();
                                        // Both values are String objects. "sync" is the text "1",
                                        // not a number or boolean, so readers of the map must
                                        // compare or parse it as text.
                                        _map.put("handler", "not-ios://doStuff");
                                        _map.put("sync", "1");
                                    }
                                // The first pop removes the handler map, leaving the list on top.
                                stack.pop();
                            }
                        // The second pop removes the list, leaving the event map on top for the
                        // next event block. Dropping the first pop would nest the next key inside
                        // the handler map. Dropping this one would leave the list on top, and the
                        // next block's cast to Map would throw.
                        stack.pop();
                    }
                    
                    {
                        Map<String, Object> _events= (Map<String, Object>)stack.peek();
                        stack.push( new ArrayList<Object>(1));
                        _events.put("EVENT_SWITCH_TAB_TO_CATALOG", stack.peek());
                            {
                                ArrayList<Object> _list= (ArrayList<Object>)stack.peek();
                                stack.push( new java.util.LinkedHashMap<String,Object>(3));
                                _list.add(stack.peek());
                                    {
                                        Map<String, Object> _map= (Map<String, Object>)stack.peek();
                                        stack.push( new java.util.LinkedHashMap<String,Object>(2));
                                        _map.put("component", stack.peek());
                                        _map= (Map<String, Object>)stack.peek();
                                        _map.put("name", "elearning-course");
                                        _map.put("namespace", "com.nd.sdp.component");
                                        stack.pop();
                                    }
                                    
                                    {
                                        Map<String, Object> _map= (Map<String, Object>)stack.peek();
                                        _map.put("handler", "not-ios://doStuff");
                                        _map.put("sync", "1");
                                    }
                                stack.pop();
                            }
                        stack.pop();
                    }
                    
                    {
                        Map<String, Object> _events= (Map<String, Object>)stack.peek();
                        stack.push( new ArrayList<Object>(1));
                        _events.put("EVENT_SWITCH_TAB_TO_CTF", stack.peek());
                            {
                                ArrayList<Object> _list= (ArrayList<Object>)stack.peek();
                                stack.push( new java.util.LinkedHashMap<String,Object>(3));
                                _list.add(stack.peek());
                                    {
                                        Map<String, Object> _map= (Map<String, Object>)stack.peek();
                                        stack.push( new java.util.LinkedHashMap<String,Object>(2));
                                        _map.put("component", stack.peek());
                                        _map= (Map<String, Object>)stack.peek();
                                        _map.put("name", "elearning-course");
                                        _map.put("namespace", "com.nd.sdp.component");
                                        stack.pop();
                                    }
                                    
                                    {
                                        Map<String, Object> _map= (Map<String, Object>)stack.peek();
                                        _map.put("handler", "not-ios://doStuff");
                                        _map.put("sync", "1");
                                    }
                                stack.pop();
                            }
                        stack.pop();
                    }
                    
                    {
                        Map<String, Object> _events= (Map<String, Object>)stack.peek();
                        stack.push( new ArrayList<Object>(1));
                        // This block has the same shape as those above; only the key differs. Its
                        // handler entry has the same content as the earlier ones but is a distinct
                        // object.
                        _events.put("add_note_top_biz_view_course_biz_view", stack.peek());
                            {
                                ArrayList<Object> _list= (ArrayList<Object>)stack.peek();
                                stack.push( new java.util.LinkedHashMap<String,Object>(3));
                                _list.add(stack.peek());
                                    {
                                        Map<String, Object> _map= (Map<String, Object>)stack.peek();
                                        stack.push( new java.util.LinkedHashMap<String,Object>(2));
                                        _map.put("component", stack.peek());
                                        _map= (Map<String, Object>)stack.peek();
                                        _map.put("name", "elearning-course");
                                        _map.put("namespace", "com.nd.sdp.component");
                                        stack.pop();
                                    }
                                    
                                    {
                                        Map<String, Object> _map= (Map<String, Object>)stack.peek();
                                        _map.put("handler", "not-ios://doStuff");
                                        _map.put("sync", "1");
                                    }
                                stack.pop();
                            }
                        stack.pop();
                    }
                    
                    {
                        Map<String, Object> _events= (Map<String, Object>)stack.peek();
                        stack.push( new ArrayList<Object>(1));
                        _events.put("all_note_biz_view_course_biz_view", stack.peek());
                            {
                                ArrayList<Object> _list= (ArrayList<Object>)stack.peek();
                                stack.push( new java.util.LinkedHashMap<String,Object>(3));
                                _list.add(stack.peek());
                                    {
                                        Map<String, Object> _map= (Map<String, Object>)stack.peek();
                                        stack.push( new java.util.LinkedHashMap<String,Object>(2));
                                        _map.put("component", stack.peek());
                                        _map= (Map<String, Object>)stack.peek();
                                        _map.put("name", "elearning-course");
                                        _map.put("namespace", "com.nd.sdp.component");
                                        stack.pop();
                                    }
                                    
                                    {
                                        Map<String, Object> _map= (Map<String, Object>)stack.peek();
                                        _map.put("handler", "not-ios://doStuff");
                                        _map.put("sync", "1");
                                    }
                                stack.pop();
                            }
                        stack.pop();
                    }
                    
                    {
                        Map<String, Object> _events= (Map<String, Object>)stack.peek();
                        stack.push( new ArrayList<Object>(1));
                        _events.put("change_before_action_event", stack.peek());
                            {
                                ArrayList<Object> _list= (ArrayList<Object>)stack.peek();
                                stack.push( new java.util.LinkedHashMap<String,Object>(3));
                                _list.add(stack.peek());
                                    {
                                        Map<String, Object> _map= (Map<String, Object>)stack.peek();
                                        stack.push( new java.util.LinkedHashMap<String,Object>(2));
                                        _map.put("component", stack.peek());
                                        _map= (Map<String, Object>)stack.peek();
                                        _map.put("name", "elearning-course");
                                        _map.put("namespace", "com.nd.sdp.component");
                                        stack.pop();
                                    }
                                    
                                    {
                                        Map<String, Object> _map= (Map<String, Object>)stack.peek();
                                        _map.put("handler", "not-ios://doStuff");
                                        _map.put("sync", "1");
                                    }
                                stack.pop();
                            }
                        stack.pop();
                    }
                    
                    {
                        Map<String, Object> _events= (Map<String, Object>)stack.peek();
                        stack.push( new ArrayList<Object>(1));
                        _events.put("edit_note_top_biz_view_course_biz_view", stack.peek());
                            {
                                ArrayList<Object> _list= (ArrayList<Object>)stack.peek();
                                stack.push( new java.util.LinkedHashMap<String,Object>(3));
                                _list.add(stack.peek());
                                    {
                                        Map<String, Object> _map= (Map<String, Object>)stack.peek();
                                        stack.push( new java.util.LinkedHashMap<String,Object>(2));
                                        _map.put("component", stack.peek());
                                        _map= (Map<String, Object>)stack.peek();
                                        _map.put("name", "elearning-course");
                                        _map.put("namespace", "com.nd.sdp.component");
                                        stack.pop();
                                    }
                                    
                                    {
                                        Map<String, Object> _map= (Map<String, Object>)stack.peek();
                                        _map.put("handler", "not-ios://doStuff");
                                        _map.put("sync", "1");
                                    }
                                stack.pop();
                            }
                        stack.pop();
                    }
                    
                    {
                        Map<String, Object> _events= (Map<String, Object>)stack.peek();
                        stack.push( new ArrayList<Object>(1));
                        // A key containing dots is stored as one literal string key in the event
                        // map. Nothing here splits it into nested maps.
                        _events.put("ele.coin.certificate.EVENT_USE_COIN_CERTIFICATE_ERROR", stack.peek());
                            {
                                ArrayList<Object> _list= (ArrayList<Object>)stack.peek();
                                stack.push( new java.util.LinkedHashMap<String,Object>(3));
                                _list.add(stack.peek());
                                    {
                                        Map<String, Object> _map= (Map<String, Object>)stack.peek();
                                        stack.push( new java.util.LinkedHashMap<String,Object>(2));
                                        _map.put("component", stack.peek());
                                        _map= (Map<String, Object>)stack.peek();
                                        _map.put("name", "elearning-course");
                                        _map.put("namespace", "com.nd.sdp.component");
                                        stack.pop();
                                    }
                                    
                                    {
                                        Map<String, Object> _map= (Map<String, Object>)stack.peek();
                                        _map.put("handler", "not-ios://doStuff");
                                        _map.put("sync", "1");
                                    }
                                stack.pop();
                            }
                        stack.pop();
                    }
                    
                    {
                        Map<String, Object> _events= (Map<String, Object>)stack.peek();
                        stack.push( new ArrayList<Object>(1));
                        // This is a separate entry from the previous key. The two lists carry
                        // handler maps with the same content, but the lists and maps are different
                        // objects.
                        _events.put("ele.coin.certificate.EVENT_USE_COIN_CERTIFICATE_SUCCESS", stack.peek());
                            {
                                ArrayList<Object> _list= (ArrayList<Object>)stack.peek();
                                stack.push( new java.util.LinkedHashMap<String,Object>(3));
                                _list.add(stack.peek());
                                    {
                                        Map<String, Object> _map= (Map<String, Object>)stack.peek();
                                        stack.push( new java.util.LinkedHashMap<String,Object>(2));
                                        _map.put("component", stack.peek());
                                        _map= (Map<String, Object>)stack.peek();
                                        _map.put("name", "elearning-course");
                                        _map.put("namespace", "com.nd.sdp.component");
                                        stack.pop();
                                    }
                                    
                                    {
                                        Map<String, Object> _map= (Map<String, Object>)stack.peek();
                                        _map.put("handler", "not-ios://doStuff");
                                        _map.put("sync", "1");
                                    }
                                stack.pop();
                            }
                        stack.pop();
                    }
                    
                    {
                        Map<String, Object> _events= (Map<String, Object>)stack.peek();
                        stack.push( new ArrayList<Object>(1));
                        _events.put("ele.measure.ON_EXERCISE_START", stack.peek());
                            {
                                ArrayList<Object> _list= (ArrayList<Object>)stack.peek();
                                stack.push( new java.util.LinkedHashMap<String,Object>(3));
                                _list.add(stack.peek());
                                    {
                                        Map<String, Object> _map= (Map<String, Object>)stack.peek();
                                        stack.push( new java.util.LinkedHashMap<String,Object>(2));
                                        _map.put("component", stack.peek());
                                        _map= (Map<String, Object>)stack.peek();
                                        _map.put("name", "elearning-course");
                                        _map.put("namespace", "com.nd.sdp.component");
                                        stack.pop();
                                    }
                                    
                                    {
                                        Map<String, Object> _map= (Map<String, Object>)stack.peek();
                                        _map.put("handler", "not-ios://doStuff");
                                        _map.put("sync", "1");
                                    }
                                stack.pop();
                            }
                        stack.pop();
                    }
                    
                    {
                        Map<String, Object> _events= (Map<String, Object>)stack.peek();
                        stack.push( new ArrayList<Object>(1));
                        _events.put("ele.measure.ON_EXERCISE_SUBMIT", stack.peek());
                            {
                                ArrayList<Object> _list= (ArrayList<Object>)stack.peek();
                                stack.push( new java.util.LinkedHashMap<String,Object>(3));
                                _list.add(stack.peek());
                                    {
                                        Map<String, Object> _map= (Map<String, Object>)stack.peek();
                                        stack.push( new java.util.LinkedHashMap<String,Object>(2));
                                        _map.put("component", stack.peek());
                                        _map= (Map<String, Object>)stack.peek();
                                        _map.put("name", "elearning-course");
                                        _map.put("namespace", "com.nd.sdp.component");
                                        stack.pop();
                                    }
                                    
                                    {
                                        Map<String, Object> _map= (Map<String, Object>)stack.peek();
                                        _map.put("handler", "not-ios://doStuff");
                                        _map.put("sync", "1");
                                    }
                                stack.pop();
                            }
                        stack.pop();
                    }
                    
                    {
                        Map<String, Object> _events= (Map<String, Object>)stack.peek();
                        stack.push( new ArrayList<Object>(1));
                        // Like the other dotted keys, this is stored as one flat key.
                        _events.put("ele.measure.ON_SAVE_VIDEO_EXERCISE_ANSWER", stack.peek());
                            {
                                ArrayList<Object> _list= (ArrayList<Object>)stack.peek();
                                stack.push( new java.util.LinkedHashMap<String,Object>(3));
                                _list.add(stack.peek());
                                    {
                                        Map<String, Object> _map= (Map<String, Object>)stack.peek();
                                        stack.push( new java.util.LinkedHashMap<String,Object>(2));
                                        _map.put("component", stack.peek());
                                        _map= (Map<String, Object>)stack.peek();
                                        _map.put("name", "elearning-course");
                                        _map.put("namespace", "com.nd.sdp.component");
                                        stack.pop();
                                    }
                                    
                                    {
                                        Map<String, Object> _map= (Map<String, Object>)stack.peek();
                                        _map.put("handler", "not-ios://doStuff");
                                        _map.put("sync", "1");
                                    }
                                stack.pop();
                            }
                        stack.pop();
                    }
                    
                    {
                        Map<String, Object> _events= (Map<String, Object>)stack.peek();
                        stack.push( new ArrayList<Object>(1));
                        // Keys from here on use underscores. Because insertion follows ASCII
                        // order, this one comes after the keys that start with "ele.".
                        _events.put("event_e_vr_learning_project", stack.peek());
                            {
                                ArrayList<Object> _list= (ArrayList<Object>)stack.peek();
                                stack.push( new java.util.LinkedHashMap<String,Object>(3));
                                _list.add(stack.peek());
                                    {
                                        Map<String, Object> _map= (Map<String, Object>)stack.peek();
                                        stack.push( new java.util.LinkedHashMap<String,Object>(2));
                                        _map.put("component", stack.peek());
                                        _map= (Map<String, Object>)stack.peek();
                                        _map.put("name", "elearning-course");
                                        _map.put("namespace", "com.nd.sdp.component");
                                        stack.pop();
                                    }
                                    
                                    {
                                        Map<String, Object> _map= (Map<String, Object>)stack.peek();
                                        _map.put("handler", "not-ios://doStuff");
                                        _map.put("sync", "1");
                                    }
                                stack.pop();
                            }
                        stack.pop();
                    }
                    
                    {
                        Map<String, Object> _events= (Map<String, Object>)stack.peek();
                        stack.push( new ArrayList<Object>(1));
                        _events.put("event_elecertificate_exam_bottom_button_change", stack.peek());
                            {
                                ArrayList<Object> _list= (ArrayList<Object>)stack.peek();
                                stack.push( new java.util.LinkedHashMap<String,Object>(3));
                                _list.add(stack.peek());
                                    {
                                        Map<String, Object> _map= (Map<String, Object>)stack.peek();
                                        stack.push( new java.util.LinkedHashMap<String,Object>(2));
                                        _map.put("component", stack.peek());
                                        _map= (Map<String, Object>)stack.peek();
                                        _map.put("name", "elearning-course");
                                        _map.put("namespace", "com.nd.sdp.component");
                                        stack.pop();
                                    }
                                    
                                    {
                                        Map<String, Object> _map= (Map<String, Object>)stack.peek();
                                        // This event and the next four each carry a handler string
                                        // of their own instead of the one repeated in the earlier
                                        // blocks. Only that string changes; the component, the
                                        // sync value and the nesting stay the same.
                                        _map.put("handler", "ios://receiveEventHandler_button");
                                        _map.put("sync", "1");
                                    }
                                stack.pop();
                            }
                        stack.pop();
                    }
                    
                    {
                        Map<String, Object> _events= (Map<String, Object>)stack.peek();
                        stack.push( new ArrayList<Object>(1));
                        _events.put("event_elecertificate_go_cer_tab", stack.peek());
                            {
                                ArrayList<Object> _list= (ArrayList<Object>)stack.peek();
                                stack.push( new java.util.LinkedHashMap<String,Object>(3));
                                _list.add(stack.peek());
                                    {
                                        Map<String, Object> _map= (Map<String, Object>)stack.peek();
                                        stack.push( new java.util.LinkedHashMap<String,Object>(2));
                                        _map.put("component", stack.peek());
                                        _map= (Map<String, Object>)stack.peek();
                                        _map.put("name", "elearning-course");
                                        _map.put("namespace", "com.nd.sdp.component");
                                        stack.pop();
                                    }
                                    
                                    {
                                        Map<String, Object> _map= (Map<String, Object>)stack.peek();
                                        _map.put("handler", "ios://goCerTabEvent");
                                        _map.put("sync", "1");
                                    }
                                stack.pop();
                            }
                        stack.pop();
                    }
                    
                    {
                        Map<String, Object> _events= (Map<String, Object>)stack.peek();
                        stack.push( new ArrayList<Object>(1));
                        _events.put("event_elecertificate_go_chapter_tab", stack.peek());
                            {
                                ArrayList<Object> _list= (ArrayList<Object>)stack.peek();
                                stack.push( new java.util.LinkedHashMap<String,Object>(3));
                                _list.add(stack.peek());
                                    {
                                        Map<String, Object> _map= (Map<String, Object>)stack.peek();
                                        stack.push( new java.util.LinkedHashMap<String,Object>(2));
                                        _map.put("component", stack.peek());
                                        _map= (Map<String, Object>)stack.peek();
                                        _map.put("name", "elearning-course");
                                        _map.put("namespace", "com.nd.sdp.component");
                                        stack.pop();
                                    }
                                    
                                    {
                                        Map<String, Object> _map= (Map<String, Object>)stack.peek();
                                        _map.put("handler", "ios://receiveEventHandler_cerChooseSelf");
                                        _map.put("sync", "1");
                                    }
                                stack.pop();
                            }
                        stack.pop();
                    }
                    
                    {
                        Map<String, Object> _events= (Map<String, Object>)stack.peek();
                        stack.push( new ArrayList<Object>(1));
                        // The handler text in this block appears nowhere else in this method.
                        _events.put("my_note_add_course", stack.peek());
                            {
                                ArrayList<Object> _list= (ArrayList<Object>)stack.peek();
                                stack.push( new java.util.LinkedHashMap<String,Object>(3));
                                _list.add(stack.peek());
                                    {
                                        Map<String, Object> _map= (Map<String, Object>)stack.peek();
                                        stack.push( new java.util.LinkedHashMap<String,Object>(2));
                                        _map.put("component", stack.peek());
                                        _map= (Map<String, Object>)stack.peek();
                                        _map.put("name", "elearning-course");
                                        _map.put("namespace", "com.nd.sdp.component");
                                        stack.pop();
                                    }
                                    
                                    {
                                        Map<String, Object> _map= (Map<String, Object>)stack.peek();
                                        _map.put("handler", "ios://event_handler_getAddCourseNoteView");
                                        _map.put("sync", "1");
                                    }
                                stack.pop();
                            }
                        stack.pop();
                    }
                    
                    {
                        Map<String, Object> _events= (Map<String, Object>)stack.peek();
                        stack.push( new ArrayList<Object>(1));
                        _events.put("my_note_biz_view_course", stack.peek());
                            {
                                ArrayList<Object> _list= (ArrayList<Object>)stack.peek();
                                stack.push( new java.util.LinkedHashMap<String,Object>(3));
                                _list.add(stack.peek());
                                    {
                                        Map<String, Object> _map= (Map<String, Object>)stack.peek();
                                        stack.push( new java.util.LinkedHashMap<String,Object>(2));
                                        _map.put("component", stack.peek());
                                        _map= (Map<String, Object>)stack.peek();
                                        _map.put("name", "elearning-course");
                                        _map.put("namespace", "com.nd.sdp.component");
                                        stack.pop();
                                    }
                                    
                                    {
                                        Map<String, Object> _map= (Map<String, Object>)stack.peek();
                                        _map.put("handler", "ios://event_handler_getCellCourseNoteView");
                                        _map.put("sync", "1");
                                    }
                                stack.pop();
                            }
                        stack.pop();
                    }
                    
                    {
                        Map<String, Object> _events= (Map<String, Object>)stack.peek();
                        stack.push( new ArrayList<Object>(1));
                        // This key extends the one in the previous block. The two are distinct
                        // strings, so both entries exist side by side in the event map.
                        _events.put("my_note_biz_view_course_biz_view", stack.peek());
                            {
                                ArrayList<Object> _list= (ArrayList<Object>)stack.peek();
                                stack.push( new java.util.LinkedHashMap<String,Object>(3));
                                _list.add(stack.peek());
                                    {
                                        Map<String, Object> _map= (Map<String, Object>)stack.peek();
                                        stack.push( new java.util.LinkedHashMap<String,Object>(2));
                                        _map.put("component", stack.peek());
                                        _map= (Map<String, Object>)stack.peek();
                                        _map.put("name", "elearning-course");
                                        _map.put("namespace", "com.nd.sdp.component");
                                        stack.pop();
                                    }
                                    
                                    {
                                        Map<String, Object> _map= (Map<String, Object>)stack.peek();
                                        // From here on, the handler goes back to the string shared
                                        // by most of the events above.
                                        _map.put("handler", "not-ios://doStuff");
                                        _map.put("sync", "1");
                                    }
                                stack.pop();
                            }
                        stack.pop();
                    }
                    
                    {
                        Map<String, Object> _events= (Map<String, Object>)stack.peek();
                        stack.push( new ArrayList<Object>(1));
                        // These are the last two events. After their blocks, the stack again holds
                        // only root and the event map.
                        _events.put("uc_on_login_success", stack.peek());
                            {
                                ArrayList<Object> _list= (ArrayList<Object>)stack.peek();
                                stack.push( new java.util.LinkedHashMap<String,Object>(3));
                                _list.add(stack.peek());
                                    {
                                        Map<String, Object> _map= (Map<String, Object>)stack.peek();
                                        stack.push( new java.util.LinkedHashMap<String,Object>(2));
                                        _map.put("component", stack.peek());
                                        _map= (Map<String, Object>)stack.peek();
                                        _map.put("name", "elearning-course");
                                        _map.put("namespace", "com.nd.sdp.component");
                                        stack.pop();
                                    }
                                    
                                    {
                                        Map<String, Object> _map= (Map<String, Object>)stack.peek();
                                        _map.put("handler", "not-ios://doStuff");
                                        _map.put("sync", "1");
                                    }
                                stack.pop();
                            }
                        stack.pop();
                    }
                    
                    {
                        Map<String, Object> _events= (Map<String, Object>)stack.peek();
                        stack.push( new ArrayList<Object>(1));
                        _events.put("uc_on_logout", stack.peek());
                            {
                                ArrayList<Object> _list= (ArrayList<Object>)stack.peek();
                                stack.push( new java.util.LinkedHashMap<String,Object>(3));
                                _list.add(stack.peek());
                                    {
                                        Map<String, Object> _map= (Map<String, Object>)stack.peek();
                                        stack.push( new java.util.LinkedHashMap<String,Object>(2));
                                        _map.put("component", stack.peek());
                                        _map= (Map<String, Object>)stack.peek();
                                        _map.put("name", "elearning-course");
                                        _map.put("namespace", "com.nd.sdp.component");
                                        stack.pop();
                                    }
                                    
                                    {
                                        Map<String, Object> _map= (Map<String, Object>)stack.peek();
                                        _map.put("handler", "not-ios://doStuff");
                                        _map.put("sync", "1");
                                    }
                                stack.pop();
                            }
                        stack.pop();
                    }
            // This pops the event map, leaving root alone on the stack so the properties block
            // attaches to root.
            stack.pop();
        }
        
        {
            // This block builds a flat map of string settings under root's "properties" key. None
            // of its values are containers, so it needs no deeper nesting.
            Map<String, Object> _map= (Map<String, Object>)stack.peek();
            // Capacity 5 matches the five keys put below. 5 / 0.75 is under 7, which fits the
            // 8-slot table that 5 rounds up to.
            stack.push( new java.util.LinkedHashMap<String,Object>(5));
            _map.put("properties", stack.peek());
            _map= (Map<String, Object>)stack.peek();
            // Both key spellings are stored as independent entries. Setting one later does not
            // update the other.
            _map.put("courseId", "");
            _map.put("course_id", "");
            // These flags are stored as the strings "true" and "false", not Boolean values. The
            // general lazy_init entry and the two per-platform entries hold different values here,
            // and all three are kept. This method does not decide which one a reader uses.
            _map.put("lazy_init", "false");
            _map.put("lazy_init_android", "true");
            _map.put("lazy_init_ios", "true");
            stack.pop();
        }
        
        {
            // The version fields go directly on root with no push, since they are strings, not
            // containers.
            Map<String, Object> _map= (Map<String, Object>)stack.peek();
            // By this point the stack holds only root, so peek returns root and both puts land at
            // the top level.
            _map.put("version", "stable");
            // versionNumber is kept as free text. It is not parsed, compared or validated here.
            _map.put("versionNumber", "5.11.7-rc5");
        }        
    }
    
	// Fills the "ele-my-study" component entry: component, empty event map, properties and version.
	private void func_40( Map<String, Object> root ) {

        // This is a fresh stack for this call and shares nothing with func_39's stack. If both
        // builders were called on the same root, the later call would overwrite the top-level keys
        // they share: component, event, properties, version and versionNumber.
        Stack<Object>   stack = new Stack<Object>();

        // The cursor pattern is the same as in func_39: root stays at the bottom, and every block
        // pushes and pops in pairs.
        stack.push(root);
        {
            Map<String, Object> _map= (Map<String, Object>)stack.peek();
            stack.push( new java.util.LinkedHashMap<String,Object>(2));
            _map.put("component", stack.peek());
            _map= (Map<String, Object>)stack.peek();
            // The namespace is the same string as in func_39's component entry; only the name
            // differs.
            _map.put("name", "ele-my-study");
            _map.put("namespace", "com.nd.sdp.component");
            stack.pop();
        }
        
        {
            // The event key is still written, with an empty map. So after this method, "event" is
            // present in root rather than missing.
            Map<String, Object> _map= (Map<String, Object>)stack.peek();
            // Capacity 0 is accepted as a hint, and the map still grows normally if entries are
            // added later.
            stack.push( new java.util.LinkedHashMap<String,Object>(0));
            _map.put("event", stack.peek());
            _map= (Map<String, Object>)stack.peek();
            // This pops the empty event map so root is on top for the properties block.
            stack.pop();
        }
        
        {
            Map<String, Object> _map= (Map<String, Object>)stack.peek();
            // Capacity 12 matches the twelve property keys below. 12 / 0.75 = 16, which fits the
            // 16-slot table that 12 rounds up to, so all twelve fit without a resize.
            stack.push( new java.util.LinkedHashMap<String,Object>(12));
            _map.put("properties", stack.peek());
            _map= (Map<String, Object>)stack.peek();
            // All values are strings. The hide_ and show_ flags hold the text "true" or "false"
            // and must be read as text.
            _map.put("hide_study_exam", "false");
            _map.put("hide_study_statistic", "false");
            _map.put("hide_top_fun", "false");
            // The per-platform lazy init values differ here: android is "false" and ios is "true".
            // Unlike func_39, there is no general lazy_init key.
            _map.put("lazy_init_android", "false");
            _map.put("lazy_init_ios", "true");
            _map.put("learning_delete_support", "false");
            _map.put("show_require", "false");
            _map.put("show_task", "false");
            // The four tab title keys are present with empty text values, so containsKey is true
            // for each of them.
            _map.put("tab_title_completed", "");
            _map.put("tab_title_learning", "");
            _map.put("tab_title_obligations", "");
            _map.put("tab_title_require", "");
            // This is the last property. The pop after it returns root to the top.
            stack.pop();
        }
        
        {
            // As in func_39, the version data is written flat onto root, overwriting any earlier
            // version or versionNumber there.
            Map<String, Object> _map= (Map<String, Object>)stack.peek();
            _map.put("version", "stable");
            // The text here has a different shape from func_39's versionNumber. Nothing in this
            // class reads or compares either value.
            _map.put("versionNumber", "8.3.0.5");
        }        
    }
}
