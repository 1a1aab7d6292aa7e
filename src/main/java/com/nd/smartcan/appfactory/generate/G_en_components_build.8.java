/*
 * Builds two fixed configuration trees of nested maps and lists, one for the crashreport component
 * and one for cloudalbum, and writes each into a caller-supplied root map. Each private method
 * keeps a local Stack whose top is the container being filled: it pushes a new LinkedHashMap or
 * ArrayList, links it into the container below it, fills it, then pops back to the parent. Both
 * methods write the same five root keys (component, event, properties, version, versionNumber), so
 * running both on one map leaves only the second call's values. LinkedHashMap keeps insertion
 * order, so the keys come out in the order of the put calls.
 */
package com.nd.smartcan.appfactory.generate;
import com.nd.smartcan.appfactory.businessInterface.IJsonListCreator;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Stack;

/**
 * The two methods share no fields; all working state lives in each call's local stack and in the
 * map passed in, so calls on different root maps never affect each other.
 */
public class G_en_components_build implements IJsonListCreator {

    /**
     * Fills rootMap with the crashreport entry: a two-key component map, an empty event map, a
     * three-key properties map and two version strings. A null rootMap passes through push and
     * peek unchanged and then throws NullPointerException at the first put.
     */
    private void func_15(Map<String, Object> rootMap) {
        // The stack starts as [rootMap], and every push below is matched by a pop, so after each
        // section the top is rootMap again; an extra pop would throw EmptyStackException.
        Stack<Object> stackMap = new Stack<>();
        stackMap.push(rootMap);

        // peek returns Object, so this unchecked cast holds only while the top really is a Map; if
        // an ArrayList were on top here, the cast would throw ClassCastException.
        Map<String, Object> rootJsonMap = (Map<String, Object>) stackMap.peek();

        //定义component_crashreport
        stackMap.push(new LinkedHashMap<String, Object>(2));
        // Map.put replaces any earlier value under this key, so a reused rootMap loses its
        // previous component entry instead of merging with it.
        rootJsonMap.put("component", stackMap.peek());

        // The reference comes from the stack top, which is the same object just stored under
        // component, so these puts show up inside the root tree.
        Map<String, Object> component_crashreport_version_json_map = (Map<String, Object>) stackMap.peek();
        component_crashreport_version_json_map.put("name", "crashreport");
        component_crashreport_version_json_map.put("namespace", "com.nd.sdp.component");


        //--------------------------------------------------------------
        //event为component_crashreport的子节点
        stackMap.pop();
        // The pop just above removes the component map, so the top is rootMap again and event
        // becomes a sibling of component rather than its child.
        rootJsonMap = (Map<String, Object>) stackMap.peek();
        // Initial capacity 0 fits an event map that gets no entries for this component;
        // LinkedHashMap still grows if entries are added later.
        stackMap.push(new LinkedHashMap<String, Object>(0));
        rootJsonMap.put("event", stackMap.peek());
        Map<String, Object> event_component_crashreport_json_map = (Map<String, Object>) stackMap.peek();


        // properties
        stackMap.pop();
        // Back at rootMap once more; the properties map is attached at root level beside component
        // and event.
        rootJsonMap = (Map<String, Object>) stackMap.peek();
        stackMap.push(new LinkedHashMap<String, Object>(3));
        rootJsonMap.put("properties", stackMap.peek());
        Map<String, Object> properties_component_crashreport_version_json_map = (Map<String, Object>) stackMap.peek();
        properties_component_crashreport_version_json_map.put("AppId", "");
        properties_component_crashreport_version_json_map.put("AppId_iOS", "");
        // The flag is stored as the text "false", not a Boolean, so readers of this tree must
        // compare strings.
        properties_component_crashreport_version_json_map.put("lazy_init_android", "false");


        // This pop leaves only rootMap on the stack, so the version keys below go straight into
        // the root.
        stackMap.pop();
        rootJsonMap = (Map<String, Object>) stackMap.peek();
        // version
        rootJsonMap.put("version", "stable");
        rootJsonMap.put("versionNumber", "1.0.3");



    }

    private void func_16(Map<String, Object> rootMap) {
        // While an entry's component map is open the stack is five deep: rootMap, event map, list,
        // entry map, component map. Each block must unwind back to the event map before the next
        // one starts.
        Stack<Object> stackMap = new Stack<>();
        stackMap.push(rootMap);

        Map<String, Object> rootJsonMap = (Map<String, Object>) stackMap.peek();

        //定义component_cloudalbum
        stackMap.push(new LinkedHashMap<String, Object>(2));
        rootJsonMap.put("component", stackMap.peek());

        Map<String, Object> component_cloudalbum_version_json_map = (Map<String, Object>) stackMap.peek();
        component_cloudalbum_version_json_map.put("name", "cloudalbum");
        component_cloudalbum_version_json_map.put("namespace", "com.nd.social");


        //--------------------------------------------------------------
        //event为component_cloudalbum的子节点
        stackMap.pop();
        // After the component map is popped the top is rootMap, so event is attached at root
        // level.
        rootJsonMap = (Map<String, Object>) stackMap.peek();
        // Capacity 6 matches the six event keys put below.
        stackMap.push(new LinkedHashMap<String, Object>(6));
        rootJsonMap.put("event", stackMap.peek());
        // Every event block attaches its list through this local reference rather than through the
        // stack top, but each block must still leave the event map on top so the later pop reaches
        // rootMap.
        Map<String, Object> event_component_cloudalbum_json_map = (Map<String, Object>) stackMap.peek();

        {
            //----------------------------------------------------------------
            stackMap.push(new ArrayList<Object>(2));

            // Stack is now [rootMap, event, list]. The list is stored under its key before it is
            // filled; later adds still show up because the same object is stored.
            event_component_cloudalbum_json_map.put("cloudalbum_event_portraits_detail", stackMap.peek());
            ArrayList<Object> cloudalbum_event_portraits_detail_arraylist = (ArrayList<Object>) stackMap.peek();
            {
                // Each entry map is pushed above its list and added to it at once, so the list
                // order follows the order of these blocks.
                stackMap.push(new LinkedHashMap<String, Object>(3));
                cloudalbum_event_portraits_detail_arraylist.add(stackMap.peek());
                Map<String, Object> component_cloudalbum_event_portrait_map = (Map<String, Object>) stackMap.peek();
                {
                    // The component map stays on top only long enough to be filled; the pop that
                    // follows returns to the entry map so handler and sync sit beside component,
                    // not inside it.
                    stackMap.push(new LinkedHashMap<String, Object>(2));
                    component_cloudalbum_event_portrait_map.put("component", stackMap.peek());

                    Map<String, Object> component_cloudalbum_version_json_map_2 = (Map<String, Object>) stackMap.peek();
                    component_cloudalbum_version_json_map_2.put("name", "cloudalbum");
                    component_cloudalbum_version_json_map_2.put("namespace", "com.nd.social");
                }
                // Without this pop, the peek below would return the component map and handler
                // would be written inside it.
                stackMap.pop();
                // handler
                Map<String, Object> cloudalbum_event_portraits_detail_json_map = (Map<String, Object>) stackMap.peek();
                // Handler strings and the sync flag are plain strings here; nothing in this method
                // resolves or checks the scheme.
                cloudalbum_event_portraits_detail_json_map.put("handler", "not-ios://getPortraitsDetail");
                // sync
                cloudalbum_event_portraits_detail_json_map.put("sync", "1");
            }
            // Drops the finished entry; the list is on top again and is read back from the stack
            // for the second entry.
            stackMap.pop();

            //----------------------------------------------------------------
            cloudalbum_event_portraits_detail_arraylist = (ArrayList<Object>) stackMap.peek();
            {
                stackMap.push(new LinkedHashMap<String, Object>(3));
                cloudalbum_event_portraits_detail_arraylist.add(stackMap.peek());
                Map<String, Object> component_cloudalbum_get_cloud_photo_portrait_info_list_map = (Map<String, Object>) stackMap.peek();
                {
                    stackMap.push(new LinkedHashMap<String, Object>(2));
                    component_cloudalbum_get_cloud_photo_portrait_info_list_map.put("component", stackMap.peek());

                    Map<String, Object> component_cloudalbum_get_cloud_photo_portrait_info_list_json_map = (Map<String, Object>) stackMap.peek();
                    component_cloudalbum_get_cloud_photo_portrait_info_list_json_map.put("name", "cloudalbum");
                    component_cloudalbum_get_cloud_photo_portrait_info_list_json_map.put("namespace", "com.nd.social");
                }
                stackMap.pop();
                // handler
                Map<String, Object> cloudalbum_get_cloud_photo_portrait_info_list_json_map = (Map<String, Object>) stackMap.peek();
                cloudalbum_get_cloud_photo_portrait_info_list_json_map.put("handler", "ios://getCloudPhotoPortraitInfoList");
                // sync
                cloudalbum_get_cloud_photo_portrait_info_list_json_map.put("sync", "1");
            }
            // Two pops close an event block: this one removes the second entry, and the pop after
            // the next line removes the list.
            stackMap.pop();

            cloudalbum_event_portraits_detail_arraylist = (ArrayList<Object>) stackMap.peek();
            // Popping the list restores the event map as the top, which every later block and the
            // final pop back to rootMap rely on.
            stackMap.pop();
        }

        //----------------------------------------------------------------
        {
            stackMap.push(new ArrayList<Object>(2));

            // Same layout as the previous block, but both entries sit in one inner brace; the
            // explicit pop that closes the first entry does the same job as the pop after the
            // brace above.
            event_component_cloudalbum_json_map.put("cloudalbum_get_user_portrait_event", stackMap.peek());
            ArrayList<Object> cloudalbum_get_user_portrait_arraylist = (ArrayList<Object>) stackMap.peek();

            {
                //----------------------------------------------------------------
                stackMap.push(new LinkedHashMap<String, Object>(3));
                cloudalbum_get_user_portrait_arraylist.add(stackMap.peek());
                Map<String, Object> cloudalbum_get_user_portrait_event_map = (Map<String, Object>) stackMap.peek();
                {
                    stackMap.push(new LinkedHashMap<String, Object>(2));
                    cloudalbum_get_user_portrait_event_map.put("component", stackMap.peek());

                    Map<String, Object> cloudalbum_get_user_portrait_event_json_map = (Map<String, Object>) stackMap.peek();
                    cloudalbum_get_user_portrait_event_json_map.put("name", "cloudalbum");
                    cloudalbum_get_user_portrait_event_json_map.put("namespace", "com.nd.social");
                }
                stackMap.pop();
                // handler
                Map<String, Object> get_user_portrait_json_map = (Map<String, Object>) stackMap.peek();
                // Trace of the stack here: [rootMap, event, list, entry]; after the pop below it
                // is [rootMap, event, list] and the second entry is pushed on top of the list.
                get_user_portrait_json_map.put("handler", "not-ios://getUserPortrait");
                // sync
                get_user_portrait_json_map.put("sync", "1");
                // Closes the first entry inside the brace; the result is the same as in the first
                // event block, with the list on top.
                stackMap.pop();

                //----------------------------------------------------------------
                cloudalbum_get_user_portrait_arraylist = (ArrayList<Object>) stackMap.peek();
                stackMap.push(new LinkedHashMap<String, Object>(3));
                cloudalbum_get_user_portrait_arraylist.add(stackMap.peek());
                Map<String, Object> cloudalbum_get_user_portrait_event_map_2 = (Map<String, Object>) stackMap.peek();
                {
                    stackMap.push(new LinkedHashMap<String, Object>(2));
                    cloudalbum_get_user_portrait_event_map_2.put("component", stackMap.peek());

                    Map<String, Object> cloudalbum_get_user_portrait_event_json_map_2 = (Map<String, Object>) stackMap.peek();
                    cloudalbum_get_user_portrait_event_json_map_2.put("name", "cloudalbum");
                    cloudalbum_get_user_portrait_event_json_map_2.put("namespace", "com.nd.social");
                }
                stackMap.pop();
                // handler
                Map<String, Object> get_user_portrait_json_map_2 = (Map<String, Object>) stackMap.peek();
                get_user_portrait_json_map_2.put("handler", "ios://getPersonPhotoWithContext");
                // sync
                get_user_portrait_json_map_2.put("sync", "1");
            }
            // Closes the second entry; the pop after the next line then removes the list and
            // leaves the event map on top.
            stackMap.pop();
            cloudalbum_get_user_portrait_arraylist = (ArrayList<Object>) stackMap.peek();
            stackMap.pop();
        }
        //----------------------------------------------------------------
        {
            stackMap.push(new ArrayList<Object>(2));

            event_component_cloudalbum_json_map.put("cloudalbum_timeline_photo_list_event", stackMap.peek());
            ArrayList<Object> cloudalbum_timeline_photo_list_arraylist = (ArrayList<Object>) stackMap.peek();

            {
                //----------------------------------------------------------------
                stackMap.push(new LinkedHashMap<String, Object>(3));
                cloudalbum_timeline_photo_list_arraylist.add(stackMap.peek());
                Map<String, Object> cloudalbum_timeline_photo_list_event_map = (Map<String, Object>) stackMap.peek();
                {
                    stackMap.push(new LinkedHashMap<String, Object>(2));
                    cloudalbum_timeline_photo_list_event_map.put("component", stackMap.peek());

                    Map<String, Object> cloudalbum_timeline_photo_list_event_json_map = (Map<String, Object>) stackMap.peek();
                    cloudalbum_timeline_photo_list_event_json_map.put("name", "cloudalbum");
                    cloudalbum_timeline_photo_list_event_json_map.put("namespace", "com.nd.social");
                }
                stackMap.pop();
                // handler
                Map<String, Object> get_timeline_photo_list_json_map = (Map<String, Object>) stackMap.peek();
                get_timeline_photo_list_json_map.put("handler", "not-ios://getTimeLinePhotos");
                // sync
                get_timeline_photo_list_json_map.put("sync", "1");
                // Closes the first timeline entry so the second is added to the same list rather
                // than nested inside the first.
                stackMap.pop();

                //----------------------------------------------------------------
                cloudalbum_timeline_photo_list_arraylist = (ArrayList<Object>) stackMap.peek();
                stackMap.push(new LinkedHashMap<String, Object>(3));
                cloudalbum_timeline_photo_list_arraylist.add(stackMap.peek());
                Map<String, Object> cloudalbum_timeline_photo_list_event_map_2 = (Map<String, Object>) stackMap.peek();
                {
                    stackMap.push(new LinkedHashMap<String, Object>(2));
                    cloudalbum_timeline_photo_list_event_map_2.put("component", stackMap.peek());

                    Map<String, Object> cloudalbum_timeline_photo_list_event_json_map_2 = (Map<String, Object>) stackMap.peek();
                    cloudalbum_timeline_photo_list_event_json_map_2.put("name", "cloudalbum");
                    cloudalbum_timeline_photo_list_event_json_map_2.put("namespace", "com.nd.social");
                }
                stackMap.pop();
                // handler
                Map<String, Object> get_timeline_photo_list_json_map_2 = (Map<String, Object>) stackMap.peek();
                get_timeline_photo_list_json_map_2.put("handler", "ios://getCollectionTimelinePhotoList");
                // sync
                get_timeline_photo_list_json_map_2.put("sync", "1");
            }
            // Closes the second entry; the pop after the next line removes the list and restores
            // the event map.
            stackMap.pop();
            cloudalbum_timeline_photo_list_arraylist = (ArrayList<Object>) stackMap.peek();
            stackMap.pop();
        }
        {
            // Single-entry list with capacity 1. Its one entry differs from the others: the
            // component is in another namespace, and the entry holds four keys instead of three.
            stackMap.push(new ArrayList<Object>(1));

            event_component_cloudalbum_json_map.put("cloudalbum_upload_selfie_complete_event", stackMap.peek());
            ArrayList<Object> cloudalbum_upload_selfie_complete_arraylist = (ArrayList<Object>) stackMap.peek();

            {
                //----------------------------------------------------------------
                stackMap.push(new LinkedHashMap<String, Object>(4));
                cloudalbum_upload_selfie_complete_arraylist.add(stackMap.peek());
                Map<String, Object> cloudalbum_timeline_photo_list_event_map = (Map<String, Object>) stackMap.peek();
                {
                    // The component map carries a desc key in addition to name and namespace,
                    // hence capacity 3.
                    stackMap.push(new LinkedHashMap<String, Object>(3));
                    cloudalbum_timeline_photo_list_event_map.put("component", stackMap.peek());

                    Map<String, Object> cloudalbum_timeline_photo_list_event_json_map = (Map<String, Object>) stackMap.peek();
                    cloudalbum_timeline_photo_list_event_json_map.put("desc", "打开奖励列表");
                    cloudalbum_timeline_photo_list_event_json_map.put("name", "pblcomponent");
                    cloudalbum_timeline_photo_list_event_json_map.put("namespace", "com.nd.pbl");
                }
                stackMap.pop();
                // handler
                Map<String, Object> get_timeline_photo_list_json_map = (Map<String, Object>) stackMap.peek();
                get_timeline_photo_list_json_map.put("handler", "cmp://com.nd.pbl.pblcomponent/reward");
                // sync
                get_timeline_photo_list_json_map.put("sync", 1);
                // type is set only on this entry, and the sync just above is the Integer 1 rather
                // than the string "1" used elsewhere, so code reading sync sees two value types
                // across entries.
                get_timeline_photo_list_json_map.put("type", "handler");
            }
            stackMap.pop();
            cloudalbum_upload_selfie_complete_arraylist = (ArrayList<Object>) stackMap.peek();
            // Removes the list; the event map is on top again for the next block.
            stackMap.pop();
        }
        //----------------------------------------------------------------
        {
            stackMap.push(new ArrayList<Object>(2));

            event_component_cloudalbum_json_map.put("component_on_refresh_badge", stackMap.peek());
            ArrayList<Object> component_on_refresh_badge_arraylist = (ArrayList<Object>) stackMap.peek();

            {
                //----------------------------------------------------------------
                stackMap.push(new LinkedHashMap<String, Object>(3));
                component_on_refresh_badge_arraylist.add(stackMap.peek());
                Map<String, Object> cloudalbum_get_user_portrait_event_map = (Map<String, Object>) stackMap.peek();
                {
                    stackMap.push(new LinkedHashMap<String, Object>(2));
                    cloudalbum_get_user_portrait_event_map.put("component", stackMap.peek());

                    Map<String, Object> cloudalbum_get_user_portrait_event_json_map = (Map<String, Object>) stackMap.peek();
                    cloudalbum_get_user_portrait_event_json_map.put("name", "cloudalbum");
                    cloudalbum_get_user_portrait_event_json_map.put("namespace", "com.nd.social");
                }
                stackMap.pop();

                // handler
                Map<String, Object> component_on_refresh_badge_json_map = (Map<String, Object>) stackMap.peek();
                component_on_refresh_badge_json_map.put("handler", "not-ios://componentOnRefreshBadgeEvent");
                // sync
                component_on_refresh_badge_json_map.put("sync", "1");
            }
            // Drops the first badge entry; the list on top receives the second entry.
            stackMap.pop();
            //----------------------------------------------------------------
            component_on_refresh_badge_arraylist = (ArrayList<Object>) stackMap.peek();
            {
                stackMap.push(new LinkedHashMap<String, Object>(3));
                component_on_refresh_badge_arraylist.add(stackMap.peek());
                Map<String, Object> cloudalbum_get_user_portrait_event_map_2 = (Map<String, Object>) stackMap.peek();
                {
                    stackMap.push(new LinkedHashMap<String, Object>(2));
                    cloudalbum_get_user_portrait_event_map_2.put("component", stackMap.peek());

                    Map<String, Object> cloudalbum_get_user_portrait_event_json_map_2 = (Map<String, Object>) stackMap.peek();
                    cloudalbum_get_user_portrait_event_json_map_2.put("name", "cloudalbum");
                    cloudalbum_get_user_portrait_event_json_map_2.put("namespace", "com.nd.social");
                }
                stackMap.pop();
                // handler
                Map<String, Object> component_on_refresh_badge_json_map_2 = (Map<String, Object>) stackMap.peek();
                component_on_refresh_badge_json_map_2.put("handler", "ios://setPBLBadgeWithContext");
                // sync
                component_on_refresh_badge_json_map_2.put("sync", "1");
            }
            stackMap.pop();
            component_on_refresh_badge_arraylist = (ArrayList<Object>) stackMap.peek();
            // Removes the list, leaving the event map on top.
            stackMap.pop();
        }

        //----------------------------------------------------------------
        {
            stackMap.push(new ArrayList<Object>(1));

            event_component_cloudalbum_json_map.put("handler_have_upgrade_app_event", stackMap.peek());
            ArrayList<Object> handler_have_upgrade_app_event_arraylist = (ArrayList<Object>) stackMap.peek();

            {
                //----------------------------------------------------------------
                stackMap.push(new LinkedHashMap<String, Object>(3));
                handler_have_upgrade_app_event_arraylist.add(stackMap.peek());
                Map<String, Object> handler_have_upgrade_timeline_photo_list_event_map = (Map<String, Object>) stackMap.peek();
                {
                    stackMap.push(new LinkedHashMap<String, Object>(2));
                    handler_have_upgrade_timeline_photo_list_event_map.put("component", stackMap.peek());

                    Map<String, Object> component_on_refresh_badge_json_map = (Map<String, Object>) stackMap.peek();
                    component_on_refresh_badge_json_map.put("name", "cloudalbum");
                    component_on_refresh_badge_json_map.put("namespace", "com.nd.social");
                }
                stackMap.pop();

                // handler
                Map<String, Object> handler_have_upgrade_app_event__json_map = (Map<String, Object>) stackMap.peek();
                // Same handler string as the second component_on_refresh_badge entry, so both
                // events resolve to one target in this tree.
                handler_have_upgrade_app_event__json_map.put("handler", "ios://setPBLBadgeWithContext");
                // sync
                handler_have_upgrade_app_event__json_map.put("sync", "1");
            }
            stackMap.pop();
            handler_have_upgrade_app_event_arraylist = (ArrayList<Object>) stackMap.peek();
            // Removes the list; the stack is back to [rootMap, event], as the following pop
            // expects.
            stackMap.pop();

        }

        Map<String, Object> event_json_map = (Map<String, Object>) stackMap.peek();

        // properties
        stackMap.pop();
        // The pop just above removes the event map, so the properties map is attached to rootMap
        // beside component and event.
        rootJsonMap = (Map<String, Object>) stackMap.peek();
        // Capacity 7 matches the seven flags below. All values are strings, so "true" and "172800"
        // reach readers as text, not as Boolean or number.
        stackMap.push(new LinkedHashMap<String, Object>(7));
        rootJsonMap.put("properties", stackMap.peek());
        Map<String, Object> properties_json_map = (Map<String, Object>) stackMap.peek();
        {

            // cachedao_enable
            properties_json_map.put("cachedao_enable", "true");

            // cachedao_expire
            properties_json_map.put("cachedao_expire", "172800");

            // lazy_init_android
            properties_json_map.put("lazy_init_android", "true");

            // lazy_init_ios
            properties_json_map.put("lazy_init_ios", "true");

            // portrait_enable
            properties_json_map.put("portrait_enable", "true");

            // selfies_check_enable
            properties_json_map.put("selfies_check_enable", "true");

            // webp_enable
            properties_json_map.put("webp_enable", "true");

        }


        // This pop leaves [rootMap]; the stack is a local and is discarded when the method
        // returns, so only the filled rootMap remains.
        stackMap.pop();
        rootJsonMap = (Map<String, Object>) stackMap.peek();
        // version
        rootJsonMap.put("version", "stable");
        // versionNumber is stored as a plain string with a prefix, unlike the purely numeric form
        // written for crashreport, so readers must not assume one format.
        rootJsonMap.put("versionNumber", "i-0.2.35");


    }

}
