package com.nd.smartcan.appfactory.generate;

import com.nd.smartcan.appfactory.businessInterface.IJsonListCreator;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Stack;

/**
 * Fills nested configuration maps for the netdisk, common skin and forum components,
 * using a stack to track the current level of the structure.
 */
public class G_zhCN_components_build implements IJsonListCreator {

    /**
     * Writes the netdisk entry into ret in place under component, event, properties, version and
     * versionNumber. An existing value under any of these keys is replaced, and a null ret throws
     * NullPointerException at the first put.
     */
    private void func_9(Map<String,Object> ret) {
        // The stack holds the container being filled, with ret at the bottom. put(key,
        // arrTemp.push(x)) works because Java evaluates the receiver peek() before the argument,
        // so x is attached to the old top. Stack.push returns its argument, so x then becomes the
        // new top.
        Stack<Object> arrTemp = new Stack<Object>();
        // Every later push must be matched by exactly one pop. A missing or extra pop leaves the
        // wrong container on top, so the next cast throws ClassCastException or the entry is
        // written one level off.
        arrTemp.push(ret);
        //config
        ((Map<String,Object>)arrTemp.peek()).put("component",arrTemp.push(new LinkedHashMap<String,Object>(2)));
        ((Map<String,Object>)arrTemp.peek()).put("name","netdisk");
        ((Map<String,Object>)arrTemp.peek()).put("namespace","com.nd.social");
        // Closes the component map so that event is put into ret and not nested inside component.
        arrTemp.pop();
        ((Map<String,Object>)arrTemp.peek()).put("event",arrTemp.push(new LinkedHashMap<String,Object>(2)));
        ((Map<String,Object>)arrTemp.peek()).put("event_appsettting_get_cache_info",arrTemp.push(new ArrayList<Object>(1)));
        ((ArrayList<Object>)arrTemp.peek()).add(arrTemp.push(new LinkedHashMap<String,Object>(3)));
        ((Map<String,Object>)arrTemp.peek()).put("component",arrTemp.push(new LinkedHashMap<String,Object>(2)));
        ((Map<String,Object>)arrTemp.peek()).put("name","netdisk");
        ((Map<String,Object>)arrTemp.peek()).put("namespace","com.nd.social");
        // Closes the nested component map so handler and sync go into the handler map beside it.
        arrTemp.pop();
        ((Map<String,Object>)arrTemp.peek()).put("handler","ios://receive_event_appsettting_get_cache_info");
        ((Map<String,Object>)arrTemp.peek()).put("sync","1");
        // Closes the handler map, leaving the event_appsettting_get_cache_info list on top.
        arrTemp.pop();
        // Closes that list so the event map is on top for the next event key.
        arrTemp.pop();
        ((Map<String,Object>)arrTemp.peek()).put("event_save_to_netdisk",arrTemp.push(new ArrayList<Object>(1)));
        ((ArrayList<Object>)arrTemp.peek()).add(arrTemp.push(new LinkedHashMap<String,Object>(3)));
        ((Map<String,Object>)arrTemp.peek()).put("component",arrTemp.push(new LinkedHashMap<String,Object>(2)));
        ((Map<String,Object>)arrTemp.peek()).put("name","netdisk");
        ((Map<String,Object>)arrTemp.peek()).put("namespace","com.nd.social");
        arrTemp.pop();
        ((Map<String,Object>)arrTemp.peek()).put("handler","not-ios://saveFileToNetdisk");
        ((Map<String,Object>)arrTemp.peek()).put("sync","1");
        arrTemp.pop();
        arrTemp.pop();
        // Three pops close the handler map, the event_save_to_netdisk list and the event map, so
        // properties lands in ret beside event.
        arrTemp.pop();
        ((Map<String,Object>)arrTemp.peek()).put("properties",arrTemp.push(new LinkedHashMap<String,Object>(3)));
        ((Map<String,Object>)arrTemp.peek()).put("lazy_init_android","true");
        ((Map<String,Object>)arrTemp.peek()).put("lazy_init_ios","true");
        ((Map<String,Object>)arrTemp.peek()).put("webp_enable","true");
        // After this pop only ret is left on the stack, so version and versionNumber are top-level
        // keys.
        arrTemp.pop();
        ((Map<String,Object>)arrTemp.peek()).put("version","stable");
        ((Map<String,Object>)arrTemp.peek()).put("versionNumber","i-0.4.36");


    }


    /**
     * Same layout as func_9 for common_skin_component, with an empty event map and a single
     * property.
     */
    private void func_10(Map<String,Object> ret) {


        Stack<Object> arrTemp = new Stack<Object>();
        // ret is the only entry at first; the method's pushes and pops bring the stack back to it
        // before version is written.
        arrTemp.push(ret);
        //config
        ((Map<String,Object>)arrTemp.peek()).put("component",arrTemp.push(new LinkedHashMap<String,Object>(2)));
        ((Map<String,Object>)arrTemp.peek()).put("name","common_skin_component");
        ((Map<String,Object>)arrTemp.peek()).put("namespace","com.nd.sdp");
        // Back to ret before event is added.
        arrTemp.pop();
        ((Map<String,Object>)arrTemp.peek()).put("event",arrTemp.push(new LinkedHashMap<String,Object>(0)));
        // Popping right after the push stores an empty event map instead of leaving the key out,
        // so ret always has an event entry.
        arrTemp.pop();
        ((Map<String,Object>)arrTemp.peek()).put("properties",arrTemp.push(new LinkedHashMap<String,Object>(1)));
        ((Map<String,Object>)arrTemp.peek()).put("lazy_init_android","false");
        // Back to ret, so version and versionNumber sit beside properties.
        arrTemp.pop();
        ((Map<String,Object>)arrTemp.peek()).put("version","stable");
        ((Map<String,Object>)arrTemp.peek()).put("versionNumber","0.2.8.5release");

    }

    /**
     * Builds the forum entry. Its event map has 17 keys, and each key maps to a list of handler
     * maps with component, handler and sync. Keys are inserted into LinkedHashMaps, so any
     * serialized form lists them in the order of these put calls.
     */
    private void func_11(Map<String,Object> ret) {
        Stack<Object> arrTemp = new Stack<Object>();
        // Same stack discipline as func_9; ret stays at the bottom throughout.
        arrTemp.push(ret);
        //config
        ((Map<String,Object>)arrTemp.peek()).put("component",arrTemp.push(new LinkedHashMap<String,Object>(2)));
        ((Map<String,Object>)arrTemp.peek()).put("name","forum");
        ((Map<String,Object>)arrTemp.peek()).put("namespace","com.nd.social");
        // Back to ret before the event map is opened.
        arrTemp.pop();
        ((Map<String,Object>)arrTemp.peek()).put("event",arrTemp.push(new LinkedHashMap<String,Object>(17)));
        ((Map<String,Object>)arrTemp.peek()).put("event_app_language_changed",arrTemp.push(new ArrayList<Object>(1)));
        ((ArrayList<Object>)arrTemp.peek()).add(arrTemp.push(new LinkedHashMap<String,Object>(3)));
        ((Map<String,Object>)arrTemp.peek()).put("component",arrTemp.push(new LinkedHashMap<String,Object>(2)));
        ((Map<String,Object>)arrTemp.peek()).put("name","forum");
        ((Map<String,Object>)arrTemp.peek()).put("namespace","com.nd.social");
        arrTemp.pop();
        ((Map<String,Object>)arrTemp.peek()).put("handler","not-ios://forumHandler");
        ((Map<String,Object>)arrTemp.peek()).put("sync","1");
        arrTemp.pop();
        // From here every event follows the same five steps: push a list, add one handler map,
        // fill its component, pop, set handler and sync, then pop twice to return to the event
        // map.
        arrTemp.pop();
        ((Map<String,Object>)arrTemp.peek()).put("event_appsetting_get_cache_info",arrTemp.push(new ArrayList<Object>(1)));
        ((ArrayList<Object>)arrTemp.peek()).add(arrTemp.push(new LinkedHashMap<String,Object>(3)));
        ((Map<String,Object>)arrTemp.peek()).put("component",arrTemp.push(new LinkedHashMap<String,Object>(2)));
        ((Map<String,Object>)arrTemp.peek()).put("name","forum");
        ((Map<String,Object>)arrTemp.peek()).put("namespace","com.nd.social");
        // Pops the component map only; the handler map stays on top for handler and sync.
        arrTemp.pop();
        ((Map<String,Object>)arrTemp.peek()).put("handler","not-ios://forumHandler");
        ((Map<String,Object>)arrTemp.peek()).put("sync","1");
        arrTemp.pop();
        // Two pops return to the event map before the next key.
        arrTemp.pop();
        ((Map<String,Object>)arrTemp.peek()).put("event_appsettting_get_cache_info",arrTemp.push(new ArrayList<Object>(1)));
        ((ArrayList<Object>)arrTemp.peek()).add(arrTemp.push(new LinkedHashMap<String,Object>(3)));
        ((Map<String,Object>)arrTemp.peek()).put("component",arrTemp.push(new LinkedHashMap<String,Object>(2)));
        ((Map<String,Object>)arrTemp.peek()).put("name","forum");
        ((Map<String,Object>)arrTemp.peek()).put("namespace","com.nd.social");
        arrTemp.pop();
        ((Map<String,Object>)arrTemp.peek()).put("handler","ios://receiveEventHandler_getCacheInfo");
        ((Map<String,Object>)arrTemp.peek()).put("sync","1");
        arrTemp.pop();
        arrTemp.pop();
        ((Map<String,Object>)arrTemp.peek()).put("event_forum_special_sectionhome",arrTemp.push(new ArrayList<Object>(2)));
        ((ArrayList<Object>)arrTemp.peek()).add(arrTemp.push(new LinkedHashMap<String,Object>(3)));
        ((Map<String,Object>)arrTemp.peek()).put("component",arrTemp.push(new LinkedHashMap<String,Object>(2)));
        ((Map<String,Object>)arrTemp.peek()).put("name","forum");
        ((Map<String,Object>)arrTemp.peek()).put("namespace","com.nd.social");
        arrTemp.pop();
        ((Map<String,Object>)arrTemp.peek()).put("handler","ios://receiveEventHandler_specialSectionHome");
        ((Map<String,Object>)arrTemp.peek()).put("sync","1");
        arrTemp.pop();
        ((ArrayList<Object>)arrTemp.peek()).add(arrTemp.push(new LinkedHashMap<String,Object>(3)));
        ((Map<String,Object>)arrTemp.peek()).put("component",arrTemp.push(new LinkedHashMap<String,Object>(2)));
        ((Map<String,Object>)arrTemp.peek()).put("name","forum");
        ((Map<String,Object>)arrTemp.peek()).put("namespace","com.nd.social");
        arrTemp.pop();
        ((Map<String,Object>)arrTemp.peek()).put("handler","not-ios://forumHandler");
        ((Map<String,Object>)arrTemp.peek()).put("sync","1");
        arrTemp.pop();
        // The second pop closes the two-element list and returns to the event map.
        arrTemp.pop();
        ((Map<String,Object>)arrTemp.peek()).put("event_ims_select_result",arrTemp.push(new ArrayList<Object>(1)));
        ((ArrayList<Object>)arrTemp.peek()).add(arrTemp.push(new LinkedHashMap<String,Object>(3)));
        ((Map<String,Object>)arrTemp.peek()).put("component",arrTemp.push(new LinkedHashMap<String,Object>(2)));
        ((Map<String,Object>)arrTemp.peek()).put("name","forum");
        ((Map<String,Object>)arrTemp.peek()).put("namespace","com.nd.social");
        arrTemp.pop();
        ((Map<String,Object>)arrTemp.peek()).put("handler","ios://receive_ims_select_result_in_microblog");
        ((Map<String,Object>)arrTemp.peek()).put("sync","1");
        arrTemp.pop();
        arrTemp.pop();
        ((Map<String,Object>)arrTemp.peek()).put("event_star_refresh_hotlist",arrTemp.push(new ArrayList<Object>(1)));
        ((ArrayList<Object>)arrTemp.peek()).add(arrTemp.push(new LinkedHashMap<String,Object>(3)));
        ((Map<String,Object>)arrTemp.peek()).put("component",arrTemp.push(new LinkedHashMap<String,Object>(2)));
        ((Map<String,Object>)arrTemp.peek()).put("name","forum");
        ((Map<String,Object>)arrTemp.peek()).put("namespace","com.nd.social");
        arrTemp.pop();
        ((Map<String,Object>)arrTemp.peek()).put("handler","ios://event_star_refresh_hotlist");
        ((Map<String,Object>)arrTemp.peek()).put("sync","1");
        arrTemp.pop();
        arrTemp.pop();
        ((Map<String,Object>)arrTemp.peek()).put("f_get_forum_all_post_fragment",arrTemp.push(new ArrayList<Object>(1)));
        ((ArrayList<Object>)arrTemp.peek()).add(arrTemp.push(new LinkedHashMap<String,Object>(3)));
        ((Map<String,Object>)arrTemp.peek()).put("component",arrTemp.push(new LinkedHashMap<String,Object>(2)));
        ((Map<String,Object>)arrTemp.peek()).put("name","forum");
        ((Map<String,Object>)arrTemp.peek()).put("namespace","com.nd.social");
        arrTemp.pop();
        ((Map<String,Object>)arrTemp.peek()).put("handler","not-ios://forumHandler");
        ((Map<String,Object>)arrTemp.peek()).put("sync","1");
        arrTemp.pop();
        arrTemp.pop();
        ((Map<String,Object>)arrTemp.peek()).put("f_get_forum_hot_post_fragment",arrTemp.push(new ArrayList<Object>(1)));
        ((ArrayList<Object>)arrTemp.peek()).add(arrTemp.push(new LinkedHashMap<String,Object>(3)));
        ((Map<String,Object>)arrTemp.peek()).put("component",arrTemp.push(new LinkedHashMap<String,Object>(2)));
        ((Map<String,Object>)arrTemp.peek()).put("name","forum");
        ((Map<String,Object>)arrTemp.peek()).put("namespace","com.nd.social");
        arrTemp.pop();
        ((Map<String,Object>)arrTemp.peek()).put("handler","not-ios://forumHandler");
        ((Map<String,Object>)arrTemp.peek()).put("sync","1");
        arrTemp.pop();
        arrTemp.pop();
        ((Map<String,Object>)arrTemp.peek()).put("f_get_forum_same_city_post_fragment",arrTemp.push(new ArrayList<Object>(1)));
        ((ArrayList<Object>)arrTemp.peek()).add(arrTemp.push(new LinkedHashMap<String,Object>(3)));
        ((Map<String,Object>)arrTemp.peek()).put("component",arrTemp.push(new LinkedHashMap<String,Object>(2)));
        ((Map<String,Object>)arrTemp.peek()).put("name","forum");
        ((Map<String,Object>)arrTemp.peek()).put("namespace","com.nd.social");
        arrTemp.pop();
        ((Map<String,Object>)arrTemp.peek()).put("handler","not-ios://forumHandler");
        ((Map<String,Object>)arrTemp.peek()).put("sync","1");
        arrTemp.pop();
        arrTemp.pop();
        ((Map<String,Object>)arrTemp.peek()).put("f_get_forum_unread_message_num",arrTemp.push(new ArrayList<Object>(1)));
        ((ArrayList<Object>)arrTemp.peek()).add(arrTemp.push(new LinkedHashMap<String,Object>(3)));
        ((Map<String,Object>)arrTemp.peek()).put("component",arrTemp.push(new LinkedHashMap<String,Object>(2)));
        ((Map<String,Object>)arrTemp.peek()).put("name","forum");
        ((Map<String,Object>)arrTemp.peek()).put("namespace","com.nd.social");
        arrTemp.pop();
        ((Map<String,Object>)arrTemp.peek()).put("handler","not-ios://forumHandler");
        ((Map<String,Object>)arrTemp.peek()).put("sync","1");
        arrTemp.pop();
        arrTemp.pop();
        ((Map<String,Object>)arrTemp.peek()).put("f_pull_down_refresh_all_fragment",arrTemp.push(new ArrayList<Object>(1)));
        ((ArrayList<Object>)arrTemp.peek()).add(arrTemp.push(new LinkedHashMap<String,Object>(3)));
        ((Map<String,Object>)arrTemp.peek()).put("component",arrTemp.push(new LinkedHashMap<String,Object>(2)));
        ((Map<String,Object>)arrTemp.peek()).put("name","forum");
        ((Map<String,Object>)arrTemp.peek()).put("namespace","com.nd.social");
        arrTemp.pop();
        ((Map<String,Object>)arrTemp.peek()).put("handler","not-ios://forumHandler");
        ((Map<String,Object>)arrTemp.peek()).put("sync","1");
        arrTemp.pop();
        arrTemp.pop();
        ((Map<String,Object>)arrTemp.peek()).put("f_pull_down_refresh_hot_post_fragment",arrTemp.push(new ArrayList<Object>(1)));
        ((ArrayList<Object>)arrTemp.peek()).add(arrTemp.push(new LinkedHashMap<String,Object>(3)));
        ((Map<String,Object>)arrTemp.peek()).put("component",arrTemp.push(new LinkedHashMap<String,Object>(2)));
        ((Map<String,Object>)arrTemp.peek()).put("name","forum");
        ((Map<String,Object>)arrTemp.peek()).put("namespace","com.nd.social");
        arrTemp.pop();
        ((Map<String,Object>)arrTemp.peek()).put("handler","not-ios://forumHandler");
        ((Map<String,Object>)arrTemp.peek()).put("sync","1");
        arrTemp.pop();
        arrTemp.pop();
        ((Map<String,Object>)arrTemp.peek()).put("f_pull_down_refresh_same_city_fragment",arrTemp.push(new ArrayList<Object>(1)));
        ((ArrayList<Object>)arrTemp.peek()).add(arrTemp.push(new LinkedHashMap<String,Object>(3)));
        ((Map<String,Object>)arrTemp.peek()).put("component",arrTemp.push(new LinkedHashMap<String,Object>(2)));
        ((Map<String,Object>)arrTemp.peek()).put("name","forum");
        ((Map<String,Object>)arrTemp.peek()).put("namespace","com.nd.social");
        arrTemp.pop();
        ((Map<String,Object>)arrTemp.peek()).put("handler","not-ios://forumHandler");
        ((Map<String,Object>)arrTemp.peek()).put("sync","1");
        arrTemp.pop();
        arrTemp.pop();
        ((Map<String,Object>)arrTemp.peek()).put("f_refresh_forum_same_city_fragment",arrTemp.push(new ArrayList<Object>(1)));
        ((ArrayList<Object>)arrTemp.peek()).add(arrTemp.push(new LinkedHashMap<String,Object>(3)));
        ((Map<String,Object>)arrTemp.peek()).put("component",arrTemp.push(new LinkedHashMap<String,Object>(2)));
        ((Map<String,Object>)arrTemp.peek()).put("name","forum");
        ((Map<String,Object>)arrTemp.peek()).put("namespace","com.nd.social");
        arrTemp.pop();
        ((Map<String,Object>)arrTemp.peek()).put("handler","not-ios://forumHandler");
        ((Map<String,Object>)arrTemp.peek()).put("sync","1");
        arrTemp.pop();
        arrTemp.pop();
        ((Map<String,Object>)arrTemp.peek()).put("forum_get_max_data",arrTemp.push(new ArrayList<Object>(2)));
        ((ArrayList<Object>)arrTemp.peek()).add(arrTemp.push(new LinkedHashMap<String,Object>(3)));
        ((Map<String,Object>)arrTemp.peek()).put("component",arrTemp.push(new LinkedHashMap<String,Object>(2)));
        ((Map<String,Object>)arrTemp.peek()).put("name","forum");
        ((Map<String,Object>)arrTemp.peek()).put("namespace","com.nd.social");
        arrTemp.pop();
        ((Map<String,Object>)arrTemp.peek()).put("handler","ios://receiveEventHandler_GetMaxHotForumPid");
        ((Map<String,Object>)arrTemp.peek()).put("sync","1");
        arrTemp.pop();
        ((ArrayList<Object>)arrTemp.peek()).add(arrTemp.push(new LinkedHashMap<String,Object>(3)));
        ((Map<String,Object>)arrTemp.peek()).put("component",arrTemp.push(new LinkedHashMap<String,Object>(2)));
        ((Map<String,Object>)arrTemp.peek()).put("name","forum");
        ((Map<String,Object>)arrTemp.peek()).put("namespace","com.nd.social");
        arrTemp.pop();
        ((Map<String,Object>)arrTemp.peek()).put("handler","not-ios://forumHandler");
        ((Map<String,Object>)arrTemp.peek()).put("sync","1");
        arrTemp.pop();
        // Closes the forum_get_max_data list after both handlers are added.
        arrTemp.pop();
        ((Map<String,Object>)arrTemp.peek()).put("onClickAvatar",arrTemp.push(new ArrayList<Object>(1)));
        ((ArrayList<Object>)arrTemp.peek()).add(arrTemp.push(new LinkedHashMap<String,Object>(3)));
        ((Map<String,Object>)arrTemp.peek()).put("component",arrTemp.push(new LinkedHashMap<String,Object>(3)));
        ((Map<String,Object>)arrTemp.peek()).put("desc","打开他人主页");
        ((Map<String,Object>)arrTemp.peek()).put("name","pblcomponent");
        ((Map<String,Object>)arrTemp.peek()).put("namespace","com.nd.pbl");
        // This component map has three keys, desc, name and namespace, and names a different
        // component than the surrounding forum entries, so its capacity is 3.
        arrTemp.pop();
        ((Map<String,Object>)arrTemp.peek()).put("handler","cmp://com.nd.pbl.pblcomponent/others");
        ((Map<String,Object>)arrTemp.peek()).put("sync",1);
        arrTemp.pop();
        // Returns to the event map after the single onClickAvatar handler.
        arrTemp.pop();
        ((Map<String,Object>)arrTemp.peek()).put("uc_on_change_avatar_success",arrTemp.push(new ArrayList<Object>(1)));
        ((ArrayList<Object>)arrTemp.peek()).add(arrTemp.push(new LinkedHashMap<String,Object>(3)));
        ((Map<String,Object>)arrTemp.peek()).put("component",arrTemp.push(new LinkedHashMap<String,Object>(2)));
        ((Map<String,Object>)arrTemp.peek()).put("name","forum");
        ((Map<String,Object>)arrTemp.peek()).put("namespace","com.nd.social");
        arrTemp.pop();
        ((Map<String,Object>)arrTemp.peek()).put("handler","ios://receive_forum_avatar_change");
        ((Map<String,Object>)arrTemp.peek()).put("sync","1");
        arrTemp.pop();
        arrTemp.pop();
        // Three pops close the handler map, the uc_on_change_avatar_success list and the event
        // map, so properties is put into ret.
        arrTemp.pop();
        ((Map<String,Object>)arrTemp.peek()).put("properties",arrTemp.push(new LinkedHashMap<String,Object>(13)));
        ((Map<String,Object>)arrTemp.peek()).put("ForumAtListIsIMStyle","");
        ((Map<String,Object>)arrTemp.peek()).put("approvalJoinSection","");
        ((Map<String,Object>)arrTemp.peek()).put("createPostSpacingInterval","15");
        ((Map<String,Object>)arrTemp.peek()).put("forumCreateSection","true");
        ((Map<String,Object>)arrTemp.peek()).put("forumHotTagHidden","true");
        ((Map<String,Object>)arrTemp.peek()).put("forumInfoHide","");
        ((Map<String,Object>)arrTemp.peek()).put("forumSortTagHidden","");
        ((Map<String,Object>)arrTemp.peek()).put("forum_aggregate_search_enable","true");
        ((Map<String,Object>)arrTemp.peek()).put("forum_social_share_weburl","http://share-page.example/?type=share&biz_type=FORUM&orgname=${orgname}&name=forum&id=${id}");
        ((Map<String,Object>)arrTemp.peek()).put("lazy_init_android","true");
        ((Map<String,Object>)arrTemp.peek()).put("lazy_init_ios","true");
        ((Map<String,Object>)arrTemp.peek()).put("subscribeButtonHide","");
        ((Map<String,Object>)arrTemp.peek()).put("textJoinSection","");
        // Only ret remains on the stack, so version and versionNumber are stored at the top level.
        arrTemp.pop();
        ((Map<String,Object>)arrTemp.peek()).put("version","stable");
        ((Map<String,Object>)arrTemp.peek()).put("versionNumber","andr-15.7.2.ac405bc");

    }

}
