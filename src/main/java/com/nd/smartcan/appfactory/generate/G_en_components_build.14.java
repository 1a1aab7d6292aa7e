/*
 * Fills caller-supplied root maps with component configuration trees built from LinkedHashMap and
 * ArrayList nodes. Each method writes a "component" map holding name and namespace, an "event" map
 * from event names to lists of handler entries, a "properties" map of string flags, and the plain
 * "version" and "versionNumber" strings. Nesting is tracked with a local Stack: a new container is
 * stored into the current top while being pushed, filled through peek, then popped to return to
 * its parent. The methods share no fields and do not call each other, so each stack starts and
 * ends holding only its rootMap, and every push needs a matching pop inside the same brace block.
 */
package com.nd.smartcan.appfactory.generate;
import com.nd.smartcan.appfactory.businessInterface.IJsonListCreator;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Stack;

/**
 * en-components.json的内容生成器，每个方法填充一个组件的配置节点（component、event、properties、version）。
 */
public class G_en_components_build implements IJsonListCreator
{
    /**
     * Writes the birthdaywishes tree into rootMap, with eight event lists, three of which hold one
     * entry per platform. rootMap must be non-null and must accept put. Keys already present under
     * the same names are replaced, because each put overwrites.
     */
    private void func_50(final Map<String,Object> rootMap){
        String ios = "ios";
        // Holds the path from the root down to the node being filled. Its elements are a mix of
        // maps and lists, so every access casts to the kind of node the surrounding block expects.
        // A push or pop out of step therefore shows up as a ClassCastException, or as a key stored
        // one level too high or too low.
        Stack<Object> stack = new Stack<>();
        // In the put(key, stack.push(...)) idiom that follows, Java evaluates the receiver
        // stack.peek() before the argument, so the new map is stored into the current top and only
        // then becomes the top itself. push returns its argument, which is what put receives.
        stack.push(rootMap);//根节点
        {
            //rootMap
            ((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
            {
                //component 的map内容
                ((Map<String, Object>) stack.peek()).put("name", "birthdaywishes");
                ((Map<String, Object>) stack.peek()).put("namespace", "com.nd.social");
            }
            // This pop brings the size back to 1 with rootMap on top, so "event" is put at the
            // root beside "component". Without it, "event" would be nested inside the component
            // map.
            stack.pop();//退出component
            ((Map<String, Object>) stack.peek()).put("event", stack.push(new LinkedHashMap<String, Object>(8)));
            {
                //event节点的map内容
                ((Map<String, Object>) stack.peek()).put("birthdaywishes_click_get_award", stack.push(new ArrayList<Object>(1)));
                {
                    //birthdaywishes_click_get_award节点的内容以列表表示
                    stack.push(new LinkedHashMap<String, Object>(4));//进入列表中的第一个成员
                    {
                        ((ArrayList)stack.get(stack.size() - 2)).add(stack.peek());//先把引用加入到列表里，然后再放内容
                        //如果有其它成员的话，在第一个成员填好内容之后，
                        //再增加一个成员，然后按同样的方式来处理；
                        {
                            //列表中的第一个成员内容
                            //成员的内容写完之后，如果有其它的成员了，再创建新成员并保持，然后递归，直到所有成员都完成
                            //如果只有一个成员，完成之后，继续后面处理，不用再递归其它的成员，或者说没有其它的成员
                            ((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(3)));
                            {
                                //当前成员的component内容
                                ((Map<String, Object>) stack.peek()).put("desc", "打开奖励列表");
                                ((Map<String, Object>) stack.peek()).put("name", "pblcomponent");
                                ((Map<String, Object>) stack.peek()).put("namespace", "com.nd.pbl");
                            }
                            // The entry map is now on top, so handler, sync and type become
                            // siblings of "component" in the same entry. The entry already sits in
                            // the list because it was appended before being filled, and later puts
                            // are visible through that shared reference.
                            stack.pop();//退出component，进入列表内容地图
                            {
                                //当前成员的内容（没有嵌套内容，所以不用推入数据再填数据，直接处理其他内容）
                                //此时map中属于第一个列表成员，成员map的其它字段
                                ((Map<String, Object>) stack.peek()).put("handler", "cmp://com.nd.pbl.pblcomponent/reward");
                                ((Map<String, Object>) stack.peek()).put("sync", 1);
                                ((Map<String, Object>) stack.peek()).put("type", "handler");
                            }
                            // Pops the entry map and leaves the ArrayList on top. Another entry
                            // could be pushed at this point and appended the same way, as the
                            // two-entry lists further down do.
                            stack.pop();
                        }
                    }
                    // After this pop the stack holds only root and event (size 2), so the next
                    // event key lands beside birthdaywishes_click_get_award rather than inside the
                    // list.
                    stack.pop();//退出列表内容
                }
                //此时已退出birthdaywishes_click_get_award列表，回到event节点
                //处理birthdaywishes_click_portrait列表（属于event）（即与birthdaywishes_click_get_award同级）
                ((Map<String, Object>) stack.peek()).put("birthdaywishes_click_portrait", stack.push(new ArrayList<Object>(1)));
                {
                    // The entry is pushed without a put, because a list cannot take a keyed put.
                    // The next line reaches the list one below the top with stack.get(stack.size()
                    // - 2) and appends the entry; the size is 4 here: root, event, list, entry.
                    stack.push(new LinkedHashMap<String, Object>(3));
                    {
                        ((ArrayList)stack.get(stack.size() - 2)).add(stack.peek());
                        {
                            ((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(3)));
                            {
                                ((Map<String, Object>) stack.peek()).put("desc", "打开他人主页");
                                ((Map<String, Object>) stack.peek()).put("name", "pblcomponent");
                                ((Map<String, Object>) stack.peek()).put("namespace", "com.nd.pbl");
                            }
                            // Back on the entry map. This entry gets only handler and sync; it has
                            // no "type" key, unlike the click_get_award entry.
                            stack.pop();
                            {
                                ((Map<String, Object>) stack.peek()).put("handler", "cmp://com.nd.pbl.pblcomponent/others");
                                ((Map<String, Object>) stack.peek()).put("sync", 1);
                            }
                            // The entry is finished, and the portrait list holds exactly one
                            // element.
                            stack.pop();
                        }
                    }
                    stack.pop();//退出列表内容
                }
                ((Map<String, Object>) stack.peek()).put("birthdaywishes_click_sendflower", stack.push(new ArrayList<Object>(1)));
                {
                    stack.push(new LinkedHashMap<String, Object>(3));
                    {
                        ((ArrayList)stack.get(stack.size() - 2)).add(stack.peek());//先把引用加入到列表里，然后再放内容
                        {
                            ((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(3)));
                            {
                                ((Map<String, Object>) stack.peek()).put("desc", "进入送花选择界面");
                                ((Map<String, Object>) stack.peek()).put("name", "flower");
                                ((Map<String, Object>) stack.peek()).put("namespace", "com.nd.social");
                            }
                            // This entry's component map names flower rather than birthdaywishes,
                            // so entries in one component's event lists are not limited to that
                            // component.
                            stack.pop();//退出component，进入列表内容地图
                            {
                                ((Map<String, Object>) stack.peek()).put("handler", "goSendFlower");
                                ((Map<String, Object>) stack.peek()).put("sync", 1);
                            }
                            // The first three events store sync as the Integer 1, while the
                            // entries from birthdaywishes_query_blesscount on store the String
                            // "1". A JSON writer emits one as a number and the other as a string,
                            // so keep each type as written when editing.
                            stack.pop();
                        }
                    }
                    stack.pop();//退出列表内容
                }
                ((Map<String, Object>) stack.peek()).put("birthdaywishes_query_blesscount", stack.push(new ArrayList<Object>(2)));
                {
                    // This is the first of two entries. The capacity 2 given to the list above is
                    // only a sizing hint, since an ArrayList grows past it anyway.
                    stack.push(new LinkedHashMap<String, Object>(3));
                    {
                        ((ArrayList)stack.get(stack.size() - 2)).add(stack.peek());//先把引用加入到列表里，然后再放内容
                        //出现两个handler，分别对应非ios和ios平台
                        {
                            ((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
                            {
                                ((Map<String, Object>) stack.peek()).put("name", "birthdaywishes");
                                ((Map<String, Object>) stack.peek()).put("namespace", "com.nd.social");
                            }
                            // With the component popped, the entry map is on top again at size 4.
                            stack.pop();//退出component，进入列表内容地图
                            {
                                ((Map<String, Object>) stack.peek()).put("handler", "not-"+ios+"://queryBlessCount");
                                ((Map<String, Object>) stack.peek()).put("sync", "1");
                            }
                            // Pops only the first entry. The list stays on top, so the second
                            // entry is appended to the same list and not put into the event map.
                            stack.pop();
                        }
                    }
                    // The second entry is pushed while the list is on top, so
                    // stack.get(stack.size() - 2) again resolves to this list. Entries keep
                    // insertion order: not-ios first, ios second.
                    stack.push(new LinkedHashMap<String, Object>(3));//加入新的列表项
                    {
                        ((ArrayList)stack.get(stack.size() - 2)).add(stack.peek());//先把引用加入到列表里，然后再放内容
                        {
                            ((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
                            {
                                ((Map<String, Object>) stack.peek()).put("name", "birthdaywishes");
                                ((Map<String, Object>) stack.peek()).put("namespace", "com.nd.social");
                            }
                            // This handler carries the ios scheme, making the entry the iOS
                            // counterpart of the one above. The two entries differ only in their
                            // handler string.
                            stack.pop();//退出component，进入列表内容地图
                            {
                                ((Map<String, Object>) stack.peek()).put("handler", ios+"://queryReceiveBlessWishesCount");
                                ((Map<String, Object>) stack.peek()).put("sync", "1");
                            }
                            stack.pop();
                        }
                    }
                    // A single pop is enough for the list, because each of its two entries was
                    // already popped.
                    stack.pop();//退出列表内容
                }
                ((Map<String, Object>) stack.peek()).put("birthdaywishes_start_bless", stack.push(new ArrayList<Object>(2)));
                {
                    // Order is reversed compared with birthdaywishes_query_blesscount: the ios
                    // entry comes first and the not-ios entry second.
                    stack.push(new LinkedHashMap<String, Object>(3));
                    {
                        ((ArrayList)stack.get(stack.size() - 2)).add(stack.peek());//先把引用加入到列表里，然后再放内容
                        //出现两个handler，分别对应ios和非ios平台
                        {
                            ((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
                            {
                                ((Map<String, Object>) stack.peek()).put("name", "birthdaywishes");
                                ((Map<String, Object>) stack.peek()).put("namespace", "com.nd.social");
                            }
                            stack.pop();//退出component，进入列表内容地图
                            {
                                ((Map<String, Object>) stack.peek()).put("handler", ios+"://blessWishes");
                                ((Map<String, Object>) stack.peek()).put("sync", "1");
                            }
                            // Leaves the start_bless list on top so the second entry can follow.
                            stack.pop();
                        }
                    }
                    // The stack is back at size 3 (root, event, list), so the new entry goes to
                    // index 1 of the list.
                    stack.push(new LinkedHashMap<String, Object>(3));//加入新的列表项
                    {
                        ((ArrayList)stack.get(stack.size() - 2)).add(stack.peek());//先把引用加入到列表里，然后再放内容
                        {
                            ((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
                            {
                                ((Map<String, Object>) stack.peek()).put("name", "birthdaywishes");
                                ((Map<String, Object>) stack.peek()).put("namespace", "com.nd.social");
                            }
                            stack.pop();//退出component，进入列表内容地图
                            {
                                ((Map<String, Object>) stack.peek()).put("handler", "not-"+ios+"://methodname_start_bless");
                                ((Map<String, Object>) stack.peek()).put("sync", "1");
                            }
                            // Both start_bless entries are now complete, and they share identical
                            // component maps.
                            stack.pop();
                        }
                    }
                    stack.pop();//退出列表内容
                }
                ((Map<String, Object>) stack.peek()).put("birthdaywishes_vip_guide", stack.push(new ArrayList<Object>(1)));
                {
                    // vip_guide has a single not-ios entry and no iOS counterpart, so the list is
                    // created with capacity 1.
                    stack.push(new LinkedHashMap<String, Object>(3));
                    {
                        ((ArrayList)stack.get(stack.size() - 2)).add(stack.peek());
                        {
                            ((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
                            {
                                ((Map<String, Object>) stack.peek()).put("name", "birthdaywishes");
                                ((Map<String, Object>) stack.peek()).put("namespace", "com.nd.social");
                            }
                            stack.pop();
                            {
                                ((Map<String, Object>) stack.peek()).put("handler", "not-"+ios+"://methodname_vip_guide");
                                ((Map<String, Object>) stack.peek()).put("sync", "1");
                            }
                            stack.pop();
                        }
                    }
                    // Back to root and event. The next key carries a namespace prefix unlike its
                    // sibling keys; it is stored exactly as written.
                    stack.pop();//退出列表内容
                }
                ((Map<String, Object>) stack.peek()).put("com.nd.social.birthdaywishes_surpriseremind", stack.push(new ArrayList<Object>(2)));
                {
                    // First of two surpriseremind entries. As in birthdaywishes_query_blesscount,
                    // not-ios precedes ios.
                    stack.push(new LinkedHashMap<String, Object>(3));//加入新的列表项
                    {
                        ((ArrayList)stack.get(stack.size() - 2)).add(stack.peek());//先把引用加入到列表里，然后再放内容
                        {
                            ((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
                            {
                                ((Map<String, Object>) stack.peek()).put("name", "birthdaywishes");
                                ((Map<String, Object>) stack.peek()).put("namespace", "com.nd.social");
                            }
                            stack.pop();//退出component，进入列表内容地图
                            {
                                ((Map<String, Object>) stack.peek()).put("handler", "not-"+ios+"://methodname_surpriseremind");
                                ((Map<String, Object>) stack.peek()).put("sync", "1");
                            }
                            // Pops the not-ios entry; the list stays on top for the ios one.
                            stack.pop();
                        }
                    }
                    // The size before this push is 3, so index size - 2 after it again points at
                    // the surpriseremind list.
                    stack.push(new LinkedHashMap<String, Object>(3));//加入新的列表项
                    {
                        ((ArrayList)stack.get(stack.size() - 2)).add(stack.peek());//先把引用加入到列表里，然后再放内容
                        {
                            ((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
                            {
                                ((Map<String, Object>) stack.peek()).put("name", "birthdaywishes");
                                ((Map<String, Object>) stack.peek()).put("namespace", "com.nd.social");
                            }
                            stack.pop();//退出component，进入列表内容地图
                            {
                                ((Map<String, Object>) stack.peek()).put("handler", ios+"://receive_surprise_remind");
                                ((Map<String, Object>) stack.peek()).put("sync", "1");
                            }
                            stack.pop();
                        }
                    }
                    // Closes the surpriseremind list after its two entries.
                    stack.pop();//退出列表内容
                }
                ((Map<String, Object>) stack.peek()).put("f_refresh_flower_receive_count", stack.push(new ArrayList<Object>(1)));
                {
                    // The last event of this method has one not-ios entry whose handler path
                    // repeats the event key.
                    stack.push(new LinkedHashMap<String, Object>(3));//加入新的列表项
                    {
                        ((ArrayList)stack.get(stack.size() - 2)).add(stack.peek());//先把引用加入到列表里，然后再放内容
                        {
                            ((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
                            {
                                ((Map<String, Object>) stack.peek()).put("name", "birthdaywishes");
                                ((Map<String, Object>) stack.peek()).put("namespace", "com.nd.social");
                            }
                            stack.pop();//退出component，进入列表内容地图
                            {
                                ((Map<String, Object>) stack.peek()).put("handler", "not-"+ios+"://f_refresh_flower_receive_count");
                                ((Map<String, Object>) stack.peek()).put("sync", "1");
                            }
                            stack.pop();
                        }
                    }
                    // Closes the final event list. Only root and event remain on the stack.
                    stack.pop();//退出列表内容
                }
            }
            // After this pop only rootMap is left, so properties, version and versionNumber are
            // written at the top level.
            stack.pop();//退出event
            ((Map<String, Object>) stack.peek()).put("properties", stack.push(new LinkedHashMap<String, Object>(3)));//进入properties
            {
                ((Map<String, Object>) stack.peek()).put("lazy_init_android", "true");
                ((Map<String, Object>) stack.peek()).put("lazy_init_ios", "true");
                ((Map<String, Object>) stack.peek()).put("webp_enable", "true");
            }
            // The property values are the strings "true", not Boolean values. After this pop the
            // stack is back to size 1.
            stack.pop();//退出properties
            ((Map<String, Object>) stack.peek()).put("version", "stable");
            ((Map<String, Object>) stack.peek()).put("versionNumber", "a-1.5");
        }
    }
    
    /**
     * Writes the model-app tree into rootMap. "event" is present but empty rather than absent, and
     * properties holds a single flag.
     */
    private void func_51(final Map<String,Object> rootMap){
        // A fresh stack per call, so nothing carries over from func_50.
        Stack<Object> stack = new Stack<>();
        stack.push(rootMap);//根节点
        {
            //rootMap
            ((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
            {
                //component 的map内容
                ((Map<String, Object>) stack.peek()).put("name", "model-app");
                ((Map<String, Object>) stack.peek()).put("namespace", "com.nd.sdp.component");
            }
            // Returns to rootMap before "event" is attached, keeping "event" at the top level.
            stack.pop();//退出component
            ((Map<String, Object>) stack.peek()).put("event", stack.push(new LinkedHashMap<String, Object>(0)));
            // A push followed at once by a pop stores an empty LinkedHashMap under "event".
            // Capacity 0 is valid, and the map would grow if filled later.
            stack.pop();//退出event
            ((Map<String, Object>) stack.peek()).put("properties", stack.push(new LinkedHashMap<String, Object>(1)));//进入properties
            {
                ((Map<String, Object>) stack.peek()).put("lazy_init_android", "false");
            }
            // Properties contain only lazy_init_android="false", with no iOS key.
            stack.pop();
            ((Map<String, Object>) stack.peek()).put("version", "stable");
            ((Map<String, Object>) stack.peek()).put("versionNumber", "1.53.22");
        }
    }
    
    /**
     * Writes the elearning-exam-player tree: eight events, each with one entry whose component map
     * repeats the owning component's name and namespace.
     */
    private void func_52(final Map<String,Object> rootMap){
        Stack<Object> stack = new Stack<>();
        stack.push(rootMap);//根节点
        {
            //rootMap
            ((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
            {
                //component 的map内容
                ((Map<String, Object>) stack.peek()).put("name", "elearning-exam-player");
                ((Map<String, Object>) stack.peek()).put("namespace", "com.nd.sdp.component");
            }
            // The event map's capacity hint of 8 matches the eight event keys put below.
            stack.pop();//退出component
            ((Map<String, Object>) stack.peek()).put("event", stack.push(new LinkedHashMap<String, Object>(8)));
            {
                //event节点的map内容
                ((Map<String, Object>) stack.peek()).put("ELENROLL_STATE_CHANGE", stack.push(new ArrayList<Object>(1)));
                {
                    //ELENROLL_STATE_CHANGE节点的内容以列表表示
                    stack.push(new LinkedHashMap<String, Object>(3));//进入列表中的第一个成员
                    {
                        ((ArrayList)stack.get(stack.size() - 2)).add(stack.peek());//先把引用加入到列表里，然后再放内容
                        //如果有其它成员的话，在第一个成员填好内容之后，
                        //再增加一个成员，然后按同样的方式来处理；
                        {
                            //列表中的第一个成员内容
                            //成员的内容写完之后，如果有其它的成员了，再创建新成员并保持，然后递归，直到所有成员都完成
                            //如果只有一个成员，完成之后，继续后面处理，不用再递归其它的成员，或者说没有其它的成员
                            ((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
                            {
                                //当前成员的component内容
                                ((Map<String, Object>) stack.peek()).put("name", "elearning-exam-player");
                                ((Map<String, Object>) stack.peek()).put("namespace", "com.nd.sdp.component");
                            }
                            stack.pop();//退出component，进入列表内容地图
                            {
                                //当前成员的内容（没有嵌套内容，所以不用推入数据再填数据，直接处理其他内容）
                                //此时map中属于第一个列表成员，成员map的其它字段
                                ((Map<String, Object>) stack.peek()).put("handler", "not-ios://doStuff");
                                ((Map<String, Object>) stack.peek()).put("sync", "1");
                            }
                            // Pops the only entry; the ELENROLL_STATE_CHANGE list is now on top.
                            stack.pop();
                        }
                    }
                    stack.pop();//退出列表内容
                }
                //此时已退出ELENROLL_STATE_CHANGE列表，回到event节点
                //处理EVENT_EXAM_CTF_APPLICABLE列表（属于event）（即与ELENROLL_STATE_CHANGE同级）
                ((Map<String, Object>) stack.peek()).put("EVENT_EXAM_CTF_APPLICABLE", stack.push(new ArrayList<Object>(1)));
                {
                    // Same shape as the previous event: one entry, appended via the element one
                    // below the top, with the not-ios doStuff handler.
                    stack.push(new LinkedHashMap<String, Object>(3));
                    {
                        ((ArrayList)stack.get(stack.size() - 2)).add(stack.peek());
                        {
                            ((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
                            {
                                ((Map<String, Object>) stack.peek()).put("name", "elearning-exam-player");
                                ((Map<String, Object>) stack.peek()).put("namespace", "com.nd.sdp.component");
                            }
                            // After the component pop, handler and sync go into the entry at stack
                            // size 4.
                            stack.pop();
                            {
                                ((Map<String, Object>) stack.peek()).put("handler", "not-ios://doStuff");
                                ((Map<String, Object>) stack.peek()).put("sync", "1");
                            }
                            stack.pop();
                        }
                    }
                    // Stack back to root and event before EVENT_EXAM_SCROLL_TO_TOP is added.
                    stack.pop();//退出列表内容
                }
                ((Map<String, Object>) stack.peek()).put("EVENT_EXAM_SCROLL_TO_TOP", stack.push(new ArrayList<Object>(1)));
                {
                    stack.push(new LinkedHashMap<String, Object>(3));//加入新的列表项
                    {
                        ((ArrayList)stack.get(stack.size() - 2)).add(stack.peek());//先把引用加入到列表里，然后再放内容
                        {
                            ((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
                            {
                                ((Map<String, Object>) stack.peek()).put("name", "elearning-exam-player");
                                ((Map<String, Object>) stack.peek()).put("namespace", "com.nd.sdp.component");
                            }
                            // EVENT_EXAM_SCROLL_TO_TOP reuses the same not-ios handler string as
                            // the two events above.
                            stack.pop();//退出component，进入列表内容地图
                            {
                                ((Map<String, Object>) stack.peek()).put("handler", "not-ios://doStuff");
                                ((Map<String, Object>) stack.peek()).put("sync", "1");
                            }
                            stack.pop();
                        }
                    }
                    // Closes the list; each list in this method is closed after exactly one entry
                    // pop.
                    stack.pop();//退出列表内容
                }
                ((Map<String, Object>) stack.peek()).put("ele_exp_core_submit_success", stack.push(new ArrayList<Object>(1)));
                {
                    // ele_exp_core_submit_success follows the same one-entry pattern with the
                    // not-ios doStuff handler.
                    stack.push(new LinkedHashMap<String, Object>(3));//加入新的列表项
                    {
                        ((ArrayList)stack.get(stack.size() - 2)).add(stack.peek());//先把引用加入到列表里，然后再放内容
                        {
                            ((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
                            {
                                ((Map<String, Object>) stack.peek()).put("name", "elearning-exam-player");
                                ((Map<String, Object>) stack.peek()).put("namespace", "com.nd.sdp.component");
                            }
                            stack.pop();//退出component，进入列表内容地图
                            {
                                ((Map<String, Object>) stack.peek()).put("handler", "not-ios://doStuff");
                                ((Map<String, Object>) stack.peek()).put("sync", "1");
                            }
                            stack.pop();
                        }
                    }
                    // Back at size 2. The next three events carry only ios-prefixed handlers.
                    stack.pop();//退出列表内容
                }
                ((Map<String, Object>) stack.peek()).put("event_elecertificate_check_cer_can_apply_without_alert", stack.push(new ArrayList<Object>(1)));
                {
                    stack.push(new LinkedHashMap<String, Object>(3));//加入新的列表项
                    {
                        ((ArrayList)stack.get(stack.size() - 2)).add(stack.peek());//先把引用加入到列表里，然后再放内容
                        {
                            ((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
                            {
                                ((Map<String, Object>) stack.peek()).put("name", "elearning-exam-player");
                                ((Map<String, Object>) stack.peek()).put("namespace", "com.nd.sdp.component");
                            }
                            // The handler string differs per event here, unlike the shared not-ios
                            // doStuff handler.
                            stack.pop();//退出component，进入列表内容地图
                            {
                                ((Map<String, Object>) stack.peek()).put("handler", "ios://receiveEventHandler_can_apply_certificate");
                                ((Map<String, Object>) stack.peek()).put("sync", "1");
                            }
                            stack.pop();
                        }
                    }
                    stack.pop();//退出列表内容
                }
                ((Map<String, Object>) stack.peek()).put("event_elecertificate_exam_bottom_button_change", stack.push(new ArrayList<Object>(1)));
                {
                    stack.push(new LinkedHashMap<String, Object>(3));//加入新的列表项
                    {
                        ((ArrayList)stack.get(stack.size() - 2)).add(stack.peek());//先把引用加入到列表里，然后再放内容
                        {
                            ((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
                            {
                                ((Map<String, Object>) stack.peek()).put("name", "elearning-exam-player");
                                ((Map<String, Object>) stack.peek()).put("namespace", "com.nd.sdp.component");
                            }
                            stack.pop();//退出component，进入列表内容地图
                            {
                                ((Map<String, Object>) stack.peek()).put("handler", "ios://receiveEventHandler_button");
                                ((Map<String, Object>) stack.peek()).put("sync", "1");
                            }
                            stack.pop();
                        }
                    }
                    // Stack back to root and event after
                    // event_elecertificate_exam_bottom_button_change.
                    stack.pop();//退出列表内容
                }
                ((Map<String, Object>) stack.peek()).put("event_elecertificate_go_chapter_tab", stack.push(new ArrayList<Object>(1)));
                {
                    stack.push(new LinkedHashMap<String, Object>(3));//加入新的列表项
                    {
                        ((ArrayList)stack.get(stack.size() - 2)).add(stack.peek());//先把引用加入到列表里，然后再放内容
                        {
                            ((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
                            {
                                ((Map<String, Object>) stack.peek()).put("name", "elearning-exam-player");
                                ((Map<String, Object>) stack.peek()).put("namespace", "com.nd.sdp.component");
                            }
                            // The third ios-only handler, for event_elecertificate_go_chapter_tab.
                            stack.pop();//退出component，进入列表内容地图
                            {
                                ((Map<String, Object>) stack.peek()).put("handler", "ios://receiveEventHandler_cerChooseSelf");
                                ((Map<String, Object>) stack.peek()).put("sync", "1");
                            }
                            stack.pop();
                        }
                    }
                    stack.pop();//退出列表内容
                }
                ((Map<String, Object>) stack.peek()).put("event_receive_note_content", stack.push(new ArrayList<Object>(1)));
                {
                    // The last event returns to the not-ios doStuff handler.
                    stack.push(new LinkedHashMap<String, Object>(3));//加入新的列表项
                    {
                        ((ArrayList)stack.get(stack.size() - 2)).add(stack.peek());//先把引用加入到列表里，然后再放内容
                        {
                            ((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
                            {
                                ((Map<String, Object>) stack.peek()).put("name", "elearning-exam-player");
                                ((Map<String, Object>) stack.peek()).put("namespace", "com.nd.sdp.component");
                            }
                            stack.pop();//退出component，进入列表内容地图
                            {
                                ((Map<String, Object>) stack.peek()).put("handler", "not-ios://doStuff");
                                ((Map<String, Object>) stack.peek()).put("sync", "1");
                            }
                            stack.pop();
                        }
                    }
                    // Closes event_receive_note_content, the eighth and last event.
                    stack.pop();//退出列表内容
                }
            }
            // The stack holds only rootMap after this pop.
            stack.pop();//退出event
            ((Map<String, Object>) stack.peek()).put("properties", stack.push(new LinkedHashMap<String, Object>(3)));//进入properties
            {
                ((Map<String, Object>) stack.peek()).put("lazy_init", "false");
                ((Map<String, Object>) stack.peek()).put("lazy_init_android", "true");
                ((Map<String, Object>) stack.peek()).put("lazy_init_ios", "true");
            }
            // Properties mix lazy_init="false" with the platform flags set to "true", all as
            // strings.
            stack.pop();//退出properties
            ((Map<String, Object>) stack.peek()).put("version", "stable");
            ((Map<String, Object>) stack.peek()).put("versionNumber", "5.12.1");
        }
    }
    
    /**
     * Writes the ele-note tree, which has an empty event map, three lazy-init flags and a version
     * string.
     */
    private void func_53(final Map<String,Object> rootMap){
        Stack<Object> stack = new Stack<>();
        // rootMap becomes the bottom of the stack, and the closing pops must return to it.
        stack.push(rootMap);//根节点
        {
            //rootMap
            ((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
            {
                //component 的map内容
                ((Map<String, Object>) stack.peek()).put("name", "ele-note");
                ((Map<String, Object>) stack.peek()).put("namespace", "com.nd.sdp.component");
            }
            // This pop returns to the root so "event" is a top-level key.
            stack.pop();//退出component
            ((Map<String, Object>) stack.peek()).put("event", stack.push(new LinkedHashMap<String, Object>(0)));
            // As in func_51, "event" maps to an empty LinkedHashMap because nothing is put between
            // its push and pop.
            stack.pop();//退出event
            ((Map<String, Object>) stack.peek()).put("properties", stack.push(new LinkedHashMap<String, Object>(3)));//进入properties
            {
                ((Map<String, Object>) stack.peek()).put("lazy_init", "false");
                ((Map<String, Object>) stack.peek()).put("lazy_init_android", "false");
                ((Map<String, Object>) stack.peek()).put("lazy_init_ios", "true");
            }
            // Leaves only rootMap on the stack before the version strings are put.
            stack.pop();
            ((Map<String, Object>) stack.peek()).put("version", "stable");
            ((Map<String, Object>) stack.peek()).put("versionNumber", "8.0.5");
        }
    }
}
