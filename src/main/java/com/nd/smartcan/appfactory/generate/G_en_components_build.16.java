/*
 * Builds fixed component descriptions as nested maps and lists, one private method per component.
 * Each method receives a caller-owned map and writes into it, in this order, a "component" map
 * holding name and namespace, an "event" map, a "properties" map, sometimes a "providers" list,
 * and finally "version" and "versionNumber". Nesting is tracked with a local stack: a new child
 * container is pushed, attached to the parent on the level below, filled while it is on top, then
 * popped. All leaf values are Strings, flags and counts included, and because LinkedHashMap keeps
 * insertion order, key order follows the order of the put calls.
 */
package com.nd.smartcan.appfactory.generate;

import com.nd.smartcan.appfactory.businessInterface.IJsonListCreator;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Stack;

/**
 * Each private helper fills a component description into a map tree, using a
 * stack to track the current nesting level.
 */
public class G_en_components_build implements IJsonListCreator {
	/**
	 * Fills hmap with the nd-avatarloader description. Traced on an empty map, the result is
	 * {component={name=nd-avatarloader, namespace=com.nd.sdp.component.common}, event={},
	 * properties={lazy_init_android=true}, version=stable, versionNumber=1.0.8}. Existing keys
	 * with these names are replaced, and other keys in hmap are left as they are.
	 */
	private void func_65(
    Map<String, Object> hmap) {
        // The stack is created on every call, so no nesting state carries over between calls. Its
        // bottom element is always hmap, and every later push is matched by a pop before the
        // method returns.
        Stack<Object> NDHonor_stack = new Stack<Object>();
         NDHonor_stack.push(hmap);
         // The parent must be peeked before the child is pushed, because after the push peek
         // returns the child and the put would attach the map to itself.
         Map<String, Object> NDHonor_hmap0 = (Map<String, Object>) NDHonor_stack.peek();
         // The constructor argument is only an initial capacity hint. It does not limit how many
         // keys the map may later hold.
         NDHonor_stack.push(new LinkedHashMap<String,Object>(2));
        	 // The child is attached while it is still empty. Later puts through the peeked
        	 // reference change the same object that hmap already holds. A null hmap fails here
        	 // with a NullPointerException.
        	 NDHonor_hmap0.put("component", NDHonor_stack.peek());
          Map<String, Object> NDHonor_hmap1 = (Map<String, Object>) NDHonor_stack.peek();
          NDHonor_hmap1.put("name", "nd-avatarloader");
         NDHonor_hmap1.put("namespace", "com.nd.sdp.component.common");
         // Popping the component map leaves hmap on top again, so the next peek attaches the event
         // map to the root rather than inside "component".
         NDHonor_stack.pop();
         Map<String, Object> NDHonor_hmap2 = (Map<String, Object>) NDHonor_stack.peek();
         // An empty event map is still attached, so the "event" key is present even when the
         // component registers no events.
         NDHonor_stack.push(new LinkedHashMap<String,Object>(0));
        	 NDHonor_hmap2.put("event", NDHonor_stack.peek());
          Map<String, Object> NDHonor_hmap3 = (Map<String, Object>) NDHonor_stack.peek();
          NDHonor_stack.pop();
         Map<String, Object> NDHonor_hmap4 = (Map<String, Object>) NDHonor_stack.peek();
         NDHonor_stack.push(new LinkedHashMap<String,Object>(1));
        	 NDHonor_hmap4.put("properties", NDHonor_stack.peek());
         Map<String, Object> NDHonor_hmap5 = (Map<String, Object>) NDHonor_stack.peek();
         // The flag is stored as the String "true", not a Boolean. Readers of this tree must
         // compare text.
         NDHonor_hmap5.put("lazy_init_android", "true");
         NDHonor_stack.pop();
         Map<String, Object> NDHonor_hmap6 = (Map<String, Object>) NDHonor_stack.peek();
         // Version keys are written straight into hmap after all child containers are popped, so
         // they come last in iteration order.
         NDHonor_hmap6.put("version", "stable");
         NDHonor_hmap6.put("versionNumber", "1.0.8");
    }
	/**
	 * Has the same shape as func_65 and differs only in the name, namespace and versionNumber
	 * values. On an empty map it yields component {messageadetectionplugin, com.nd.sdp.component},
	 * an empty event map, properties {lazy_init_android=true} and versionNumber 0.3.
	 */
	private void func_66(
    Map<String, Object> hmap) {
        Stack<Object> NDHonor_stack = new Stack<Object>();
         NDHonor_stack.push(hmap);
         Map<String, Object> NDHonor_hmap0 = (Map<String, Object>) NDHonor_stack.peek();
         NDHonor_stack.push(new LinkedHashMap<String,Object>(2));
        	 NDHonor_hmap0.put("component", NDHonor_stack.peek());
          Map<String, Object> NDHonor_hmap1 = (Map<String, Object>) NDHonor_stack.peek();
          NDHonor_hmap1.put("name", "messageadetectionplugin");
         NDHonor_hmap1.put("namespace", "com.nd.sdp.component");
         NDHonor_stack.pop();
         Map<String, Object> NDHonor_hmap2 = (Map<String, Object>) NDHonor_stack.peek();
         NDHonor_stack.push(new LinkedHashMap<String,Object>(0));
        	 NDHonor_hmap2.put("event", NDHonor_stack.peek());
          Map<String, Object> NDHonor_hmap3 = (Map<String, Object>) NDHonor_stack.peek();
          NDHonor_stack.pop();
         Map<String, Object> NDHonor_hmap4 = (Map<String, Object>) NDHonor_stack.peek();
         NDHonor_stack.push(new LinkedHashMap<String,Object>(1));
        	 NDHonor_hmap4.put("properties", NDHonor_stack.peek());
         Map<String, Object> NDHonor_hmap5 = (Map<String, Object>) NDHonor_stack.peek();
         NDHonor_hmap5.put("lazy_init_android", "true");
         NDHonor_stack.pop();
         Map<String, Object> NDHonor_hmap6 = (Map<String, Object>) NDHonor_stack.peek();
         NDHonor_hmap6.put("version", "stable");
         // The version is kept as the text "0.3", so no numeric conversion happens at this point.
         NDHonor_hmap6.put("versionNumber", "0.3");
    }
	/**
	 * Describes mui-load under namespace com.nd.social. Unlike the neighbouring methods, both its
	 * "event" and its "properties" maps are left empty.
	 */
	private void func_67(
    Map<String, Object> hmap) {
        Stack<Object> NDHonor_stack = new Stack<Object>();
         NDHonor_stack.push(hmap);
         Map<String, Object> NDHonor_hmap0 = (Map<String, Object>) NDHonor_stack.peek();
         NDHonor_stack.push(new LinkedHashMap<String,Object>(2));
        	 NDHonor_hmap0.put("component", NDHonor_stack.peek());
          Map<String, Object> NDHonor_hmap1 = (Map<String, Object>) NDHonor_stack.peek();
          NDHonor_hmap1.put("name", "mui-load");
         NDHonor_hmap1.put("namespace", "com.nd.social");
         NDHonor_stack.pop();
         Map<String, Object> NDHonor_hmap2 = (Map<String, Object>) NDHonor_stack.peek();
         NDHonor_stack.push(new LinkedHashMap<String,Object>(0));
        	 NDHonor_hmap2.put("event", NDHonor_stack.peek());
          Map<String, Object> NDHonor_hmap3 = (Map<String, Object>) NDHonor_stack.peek();
          NDHonor_stack.pop();
         Map<String, Object> NDHonor_hmap4 = (Map<String, Object>) NDHonor_stack.peek();
         // The properties map is pushed and popped with no puts in between, so hmap gets
         // properties={} rather than no "properties" key at all.
         NDHonor_stack.push(new LinkedHashMap<String,Object>(0));
        	 NDHonor_hmap4.put("properties", NDHonor_stack.peek());
          Map<String, Object> NDHonor_hmap5 = (Map<String, Object>) NDHonor_stack.peek();
          NDHonor_stack.pop();
         Map<String, Object> NDHonor_hmap6 = (Map<String, Object>) NDHonor_stack.peek();
         NDHonor_hmap6.put("version", "stable");
         // The value "iOS-1.0.1" is stored verbatim as a String. Its letter prefix means it cannot
         // be read as a plain dotted number.
         NDHonor_hmap6.put("versionNumber", "iOS-1.0.1");
    }
	/**
	 * Describes ui-emotion-panel. Its only property sets lazy_init_android to the String "false",
	 * and its versionNumber is stored as "i-0.2.68".
	 */
	private void func_68(
    Map<String, Object> hmap) {
        Stack<Object> NDHonor_stack = new Stack<Object>();
         NDHonor_stack.push(hmap);
         Map<String, Object> NDHonor_hmap0 = (Map<String, Object>) NDHonor_stack.peek();
         NDHonor_stack.push(new LinkedHashMap<String,Object>(2));
        	 NDHonor_hmap0.put("component", NDHonor_stack.peek());
          Map<String, Object> NDHonor_hmap1 = (Map<String, Object>) NDHonor_stack.peek();
          NDHonor_hmap1.put("name", "ui-emotion-panel");
         NDHonor_hmap1.put("namespace", "com.nd.sdp.component");
         NDHonor_stack.pop();
         Map<String, Object> NDHonor_hmap2 = (Map<String, Object>) NDHonor_stack.peek();
         NDHonor_stack.push(new LinkedHashMap<String,Object>(0));
        	 NDHonor_hmap2.put("event", NDHonor_stack.peek());
          Map<String, Object> NDHonor_hmap3 = (Map<String, Object>) NDHonor_stack.peek();
          NDHonor_stack.pop();
         Map<String, Object> NDHonor_hmap4 = (Map<String, Object>) NDHonor_stack.peek();
         NDHonor_stack.push(new LinkedHashMap<String,Object>(1));
        	 NDHonor_hmap4.put("properties", NDHonor_stack.peek());
         Map<String, Object> NDHonor_hmap5 = (Map<String, Object>) NDHonor_stack.peek();
         NDHonor_hmap5.put("lazy_init_android", "false");
         NDHonor_stack.pop();
         Map<String, Object> NDHonor_hmap6 = (Map<String, Object>) NDHonor_stack.peek();
         NDHonor_hmap6.put("version", "stable");
         NDHonor_hmap6.put("versionNumber", "i-0.2.68");
    }
	/**
	 * Describes catalogservice. It is the first method here whose properties map carries both
	 * lazy_init_android and lazy_init_ios, each set to "true".
	 */
	private void func_69(
    Map<String, Object> hmap) {
        Stack<Object> NDHonor_stack = new Stack<Object>();
         NDHonor_stack.push(hmap);
         Map<String, Object> NDHonor_hmap0 = (Map<String, Object>) NDHonor_stack.peek();
         NDHonor_stack.push(new LinkedHashMap<String,Object>(2));
        	 NDHonor_hmap0.put("component", NDHonor_stack.peek());
          Map<String, Object> NDHonor_hmap1 = (Map<String, Object>) NDHonor_stack.peek();
          NDHonor_hmap1.put("name", "catalogservice");
         NDHonor_hmap1.put("namespace", "com.nd.sdp.component");
         NDHonor_stack.pop();
         Map<String, Object> NDHonor_hmap2 = (Map<String, Object>) NDHonor_stack.peek();
         NDHonor_stack.push(new LinkedHashMap<String,Object>(0));
        	 NDHonor_hmap2.put("event", NDHonor_stack.peek());
          Map<String, Object> NDHonor_hmap3 = (Map<String, Object>) NDHonor_stack.peek();
          NDHonor_stack.pop();
         Map<String, Object> NDHonor_hmap4 = (Map<String, Object>) NDHonor_stack.peek();
         NDHonor_stack.push(new LinkedHashMap<String,Object>(2));
        	 NDHonor_hmap4.put("properties", NDHonor_stack.peek());
         // Both flags go into the same properties map while it is on top of the stack, and they
         // are read back in that insertion order.
         Map<String, Object> NDHonor_hmap5 = (Map<String, Object>) NDHonor_stack.peek();
         NDHonor_hmap5.put("lazy_init_android", "true");
         NDHonor_hmap5.put("lazy_init_ios", "true");
         NDHonor_stack.pop();
         Map<String, Object> NDHonor_hmap6 = (Map<String, Object>) NDHonor_stack.peek();
         NDHonor_hmap6.put("version", "stable");
         NDHonor_hmap6.put("versionNumber", "0.1.16");
    }
	/**
	 * Builds the deepest tree in this class for groupshareplug-in. Three event keys each map to a
	 * one-element list of handler maps, and a providers list holds three entries. At its deepest
	 * point the stack holds five levels: hmap, the event map, a list, a handler map, and that
	 * handler's component map.
	 */
	private void func_70(
    Map<String, Object> hmap) {
        Stack<Object> NDHonor_stack = new Stack<Object>();
         NDHonor_stack.push(hmap);
         Map<String, Object> NDHonor_hmap0 = (Map<String, Object>) NDHonor_stack.peek();
         NDHonor_stack.push(new LinkedHashMap<String,Object>(2));
        	 NDHonor_hmap0.put("component", NDHonor_stack.peek());
          Map<String, Object> NDHonor_hmap1 = (Map<String, Object>) NDHonor_stack.peek();
          NDHonor_hmap1.put("name", "groupshareplug-in");
         NDHonor_hmap1.put("namespace", "com.nd.sdp.component");
         NDHonor_stack.pop();
         Map<String, Object> NDHonor_hmap2 = (Map<String, Object>) NDHonor_stack.peek();
         // Capacity 3 is a hint that happens to match the three event keys added below.
         NDHonor_stack.push(new LinkedHashMap<String,Object>(3));
        	 NDHonor_hmap2.put("event", NDHonor_stack.peek());
          Map<String, Object> NDHonor_hmap3 = (Map<String, Object>) NDHonor_stack.peek();
           // Each event key maps to a list rather than a single map, so handlers are appended with
           // add on the list peeked in the next statement.
           NDHonor_stack.push(new ArrayList<Object>(1));
          	 NDHonor_hmap3.put("group_share_event_register_file", NDHonor_stack.peek());
           ArrayList<Object> NDHonor_hmap41 = (ArrayList<Object>) NDHonor_stack.peek();
           // The handler map is added to the list before it is filled. Its component, handler and
           // sync entries appear inside the list element that is already attached.
           NDHonor_stack.push(new LinkedHashMap<String,Object>(3));
          	 NDHonor_hmap41.add((Object)NDHonor_stack.peek());
           Map<String, Object> NDHonor_hmap5 = (Map<String, Object>) NDHonor_stack.peek();
           NDHonor_stack.push(new LinkedHashMap<String,Object>(2));
          	 // The handler's nested component repeats the outer component's name and namespace,
          	 // groupshareplug-in under com.nd.sdp.component.
          	 NDHonor_hmap5.put("component", NDHonor_stack.peek());
            Map<String, Object> NDHonor_hmap6 = (Map<String, Object>) NDHonor_stack.peek();
            NDHonor_hmap6.put("name", "groupshareplug-in");
           NDHonor_hmap6.put("namespace", "com.nd.sdp.component");
           // Popping the nested component map brings the handler map back to the top, so handler
           // and sync land beside "component" and not inside it.
           NDHonor_stack.pop();
           Map<String, Object> NDHonor_hmap7 = (Map<String, Object>) NDHonor_stack.peek();
           NDHonor_hmap7.put("handler", "register_file");
           // sync is the String "1", not an integer.
           NDHonor_hmap7.put("sync", "1");
           // Two pops are needed to return to the event map: this one drops the handler map, and
           // the one after the list peek drops the list.
           NDHonor_stack.pop();
           ArrayList<Object> NDHonor_hmap8 = (ArrayList<Object>) NDHonor_stack.peek();
           NDHonor_stack.pop();
           // The event map is on top again, depth two, so the next list is attached as a sibling
           // key of group_share_event_register_file.
           Map<String, Object> NDHonor_hmap9 = (Map<String, Object>) NDHonor_stack.peek();
           NDHonor_stack.push(new ArrayList<Object>(1));
          	 NDHonor_hmap9.put("im_event_group_dismissed", NDHonor_stack.peek());
           ArrayList<Object> NDHonor_hmap101 = (ArrayList<Object>) NDHonor_stack.peek();
           NDHonor_stack.push(new LinkedHashMap<String,Object>(3));
          	 NDHonor_hmap101.add((Object)NDHonor_stack.peek());
           Map<String, Object> NDHonor_hmap11 = (Map<String, Object>) NDHonor_stack.peek();
           NDHonor_stack.push(new LinkedHashMap<String,Object>(2));
          	 NDHonor_hmap11.put("component", NDHonor_stack.peek());
            Map<String, Object> NDHonor_hmap12 = (Map<String, Object>) NDHonor_stack.peek();
            NDHonor_hmap12.put("name", "groupshareplug-in");
           NDHonor_hmap12.put("namespace", "com.nd.sdp.component");
           NDHonor_stack.pop();
           Map<String, Object> NDHonor_hmap13 = (Map<String, Object>) NDHonor_stack.peek();
           // Same layout as the first event, with handler set to group_dismissed under key
           // im_event_group_dismissed.
           NDHonor_hmap13.put("handler", "group_dismissed");
           NDHonor_hmap13.put("sync", "1");
           NDHonor_stack.pop();
           ArrayList<Object> NDHonor_hmap14 = (ArrayList<Object>) NDHonor_stack.peek();
           NDHonor_stack.pop();
           Map<String, Object> NDHonor_hmap15 = (Map<String, Object>) NDHonor_stack.peek();
           NDHonor_stack.push(new ArrayList<Object>(1));
          	 NDHonor_hmap15.put("im_event_group_share_delete_file", NDHonor_stack.peek());
           ArrayList<Object> NDHonor_hmap161 = (ArrayList<Object>) NDHonor_stack.peek();
           NDHonor_stack.push(new LinkedHashMap<String,Object>(3));
          	 NDHonor_hmap161.add((Object)NDHonor_stack.peek());
           Map<String, Object> NDHonor_hmap17 = (Map<String, Object>) NDHonor_stack.peek();
           NDHonor_stack.push(new LinkedHashMap<String,Object>(2));
          	 NDHonor_hmap17.put("component", NDHonor_stack.peek());
            Map<String, Object> NDHonor_hmap18 = (Map<String, Object>) NDHonor_stack.peek();
            NDHonor_hmap18.put("name", "groupshareplug-in");
           NDHonor_hmap18.put("namespace", "com.nd.sdp.component");
           NDHonor_stack.pop();
           Map<String, Object> NDHonor_hmap19 = (Map<String, Object>) NDHonor_stack.peek();
           // The third event, im_event_group_share_delete_file, points to handler delete_file with
           // sync "1".
           NDHonor_hmap19.put("handler", "delete_file");
           NDHonor_hmap19.put("sync", "1");
           NDHonor_stack.pop();
           ArrayList<Object> NDHonor_hmap20 = (ArrayList<Object>) NDHonor_stack.peek();
           // After this pop the event map is on top. The pop two lines below takes the stack back
           // to hmap alone, ready for "properties".
           NDHonor_stack.pop();
          Map<String, Object> NDHonor_hmap21 = (Map<String, Object>) NDHonor_stack.peek();
          NDHonor_stack.pop();
         Map<String, Object> NDHonor_hmap22 = (Map<String, Object>) NDHonor_stack.peek();
         // properties holds both lazy flags as "true", like func_69.
         NDHonor_stack.push(new LinkedHashMap<String,Object>(2));
        	 NDHonor_hmap22.put("properties", NDHonor_stack.peek());
         Map<String, Object> NDHonor_hmap23 = (Map<String, Object>) NDHonor_stack.peek();
         NDHonor_hmap23.put("lazy_init_android", "true");
         NDHonor_hmap23.put("lazy_init_ios", "true");
         NDHonor_stack.pop();
         Map<String, Object> NDHonor_hmap24 = (Map<String, Object>) NDHonor_stack.peek();
         // providers is a list of three maps, each with an empty "filter" list followed by a fully
         // qualified "name" String.
         NDHonor_stack.push(new ArrayList<Object>(3));
        	 NDHonor_hmap24.put("providers", NDHonor_stack.peek());
          ArrayList<Object> NDHonor_hmap251 = (ArrayList<Object>) NDHonor_stack.peek();
          NDHonor_stack.push(new LinkedHashMap<String,Object>(2));
         	 NDHonor_hmap251.add((Object)NDHonor_stack.peek());
          Map<String, Object> NDHonor_hmap26 = (Map<String, Object>) NDHonor_stack.peek();
          // The empty filter list is pushed and popped at once. This gives each provider filter=[]
          // ahead of name in insertion order.
          NDHonor_stack.push(new ArrayList<Object>(0));
         	 NDHonor_hmap26.put("filter", NDHonor_stack.peek());
          ArrayList<Object> NDHonor_hmap27 = (ArrayList<Object>) NDHonor_stack.peek();
          NDHonor_stack.pop();
          Map<String, Object> NDHonor_hmap28 = (Map<String, Object>) NDHonor_stack.peek();
          NDHonor_hmap28.put("name", "com.nd.sdp.component.groupshareplug-in.ServiceNameTaker");
          // Popping the provider map leaves the providers list on top, so the next provider is
          // appended to the same list.
          NDHonor_stack.pop();
          ArrayList<Object> NDHonor_hmap291 = (ArrayList<Object>) NDHonor_stack.peek();
          NDHonor_stack.push(new LinkedHashMap<String,Object>(2));
         	 NDHonor_hmap291.add((Object)NDHonor_stack.peek());
          Map<String, Object> NDHonor_hmap30 = (Map<String, Object>) NDHonor_stack.peek();
          NDHonor_stack.push(new ArrayList<Object>(0));
         	 NDHonor_hmap30.put("filter", NDHonor_stack.peek());
          ArrayList<Object> NDHonor_hmap31 = (ArrayList<Object>) NDHonor_stack.peek();
          NDHonor_stack.pop();
          Map<String, Object> NDHonor_hmap32 = (Map<String, Object>) NDHonor_stack.peek();
          NDHonor_hmap32.put("name", "com.nd.sdp.component.groupshareplug-in.TokenTaker");
          NDHonor_stack.pop();
          ArrayList<Object> NDHonor_hmap331 = (ArrayList<Object>) NDHonor_stack.peek();
          NDHonor_stack.push(new LinkedHashMap<String,Object>(2));
         	 NDHonor_hmap331.add((Object)NDHonor_stack.peek());
          Map<String, Object> NDHonor_hmap34 = (Map<String, Object>) NDHonor_stack.peek();
          NDHonor_stack.push(new ArrayList<Object>(0));
         	 NDHonor_hmap34.put("filter", NDHonor_stack.peek());
          ArrayList<Object> NDHonor_hmap35 = (ArrayList<Object>) NDHonor_stack.peek();
          NDHonor_stack.pop();
          Map<String, Object> NDHonor_hmap36 = (Map<String, Object>) NDHonor_stack.peek();
          NDHonor_hmap36.put("name", "com.nd.sdp.component.groupshareplug-in.TenantInfoTaker");
          NDHonor_stack.pop();
          // The last two pops remove the provider list level, leaving hmap alone on the stack
          // before the version keys are written.
          ArrayList<Object> NDHonor_hmap37 = (ArrayList<Object>) NDHonor_stack.peek();
          NDHonor_stack.pop();
         Map<String, Object> NDHonor_hmap38 = (Map<String, Object>) NDHonor_stack.peek();
         NDHonor_hmap38.put("version", "stable");
         NDHonor_hmap38.put("versionNumber", "0.1.10");
    }
	/**
	 * Describes model-resume-app with lazy_init_android set to "false", an empty event map and
	 * versionNumber 1.3.3.
	 */
	private void func_71(
    Map<String, Object> hmap) {
        Stack<Object> NDHonor_stack = new Stack<Object>();
         NDHonor_stack.push(hmap);
         Map<String, Object> NDHonor_hmap0 = (Map<String, Object>) NDHonor_stack.peek();
         NDHonor_stack.push(new LinkedHashMap<String,Object>(2));
        	 NDHonor_hmap0.put("component", NDHonor_stack.peek());
          Map<String, Object> NDHonor_hmap1 = (Map<String, Object>) NDHonor_stack.peek();
          NDHonor_hmap1.put("name", "model-resume-app");
         NDHonor_hmap1.put("namespace", "com.nd.sdp.component");
         NDHonor_stack.pop();
         Map<String, Object> NDHonor_hmap2 = (Map<String, Object>) NDHonor_stack.peek();
         NDHonor_stack.push(new LinkedHashMap<String,Object>(0));
        	 NDHonor_hmap2.put("event", NDHonor_stack.peek());
          Map<String, Object> NDHonor_hmap3 = (Map<String, Object>) NDHonor_stack.peek();
          NDHonor_stack.pop();
         Map<String, Object> NDHonor_hmap4 = (Map<String, Object>) NDHonor_stack.peek();
         NDHonor_stack.push(new LinkedHashMap<String,Object>(1));
        	 NDHonor_hmap4.put("properties", NDHonor_stack.peek());
         Map<String, Object> NDHonor_hmap5 = (Map<String, Object>) NDHonor_stack.peek();
         NDHonor_hmap5.put("lazy_init_android", "false");
         NDHonor_stack.pop();
         Map<String, Object> NDHonor_hmap6 = (Map<String, Object>) NDHonor_stack.peek();
         NDHonor_hmap6.put("version", "stable");
         NDHonor_hmap6.put("versionNumber", "1.3.3");
    }
	/**
	 * Builds elearning-businesscourse. Four event keys each hold a one-element handler list whose
	 * nested component repeats this component's name. The capacity hint of 5 on the event map does
	 * not change the number of keys, which is four.
	 */
	private void func_72(
    Map<String, Object> hmap) {
        Stack<Object> NDHonor_stack = new Stack<Object>();
         NDHonor_stack.push(hmap);
         Map<String, Object> NDHonor_hmap0 = (Map<String, Object>) NDHonor_stack.peek();
         NDHonor_stack.push(new LinkedHashMap<String,Object>(2));
        	 NDHonor_hmap0.put("component", NDHonor_stack.peek());
          Map<String, Object> NDHonor_hmap1 = (Map<String, Object>) NDHonor_stack.peek();
          NDHonor_hmap1.put("name", "elearning-businesscourse");
         NDHonor_hmap1.put("namespace", "com.nd.sdp.component");
         NDHonor_stack.pop();
         Map<String, Object> NDHonor_hmap2 = (Map<String, Object>) NDHonor_stack.peek();
         NDHonor_stack.push(new LinkedHashMap<String,Object>(5));
        	 NDHonor_hmap2.put("event", NDHonor_stack.peek());
          Map<String, Object> NDHonor_hmap3 = (Map<String, Object>) NDHonor_stack.peek();
           NDHonor_stack.push(new ArrayList<Object>(1));
          	 NDHonor_hmap3.put("add_course2_biz_view", NDHonor_stack.peek());
           ArrayList<Object> NDHonor_hmap41 = (ArrayList<Object>) NDHonor_stack.peek();
           NDHonor_stack.push(new LinkedHashMap<String,Object>(3));
          	 NDHonor_hmap41.add((Object)NDHonor_stack.peek());
           Map<String, Object> NDHonor_hmap5 = (Map<String, Object>) NDHonor_stack.peek();
           NDHonor_stack.push(new LinkedHashMap<String,Object>(2));
          	 NDHonor_hmap5.put("component", NDHonor_stack.peek());
            Map<String, Object> NDHonor_hmap6 = (Map<String, Object>) NDHonor_stack.peek();
            NDHonor_hmap6.put("name", "elearning-businesscourse");
           NDHonor_hmap6.put("namespace", "com.nd.sdp.component");
           NDHonor_stack.pop();
           Map<String, Object> NDHonor_hmap7 = (Map<String, Object>) NDHonor_stack.peek();
           NDHonor_hmap7.put("handler", "ios://event_handler_getAddCourseNoteView");
           NDHonor_hmap7.put("sync", "1");
           NDHonor_stack.pop();
           ArrayList<Object> NDHonor_hmap8 = (ArrayList<Object>) NDHonor_stack.peek();
           NDHonor_stack.pop();
           // After the handler map and list are popped the event map is on top, so
           // course2_biz_view becomes its second key.
           Map<String, Object> NDHonor_hmap9 = (Map<String, Object>) NDHonor_stack.peek();
           NDHonor_stack.push(new ArrayList<Object>(1));
          	 NDHonor_hmap9.put("course2_biz_view", NDHonor_stack.peek());
           ArrayList<Object> NDHonor_hmap101 = (ArrayList<Object>) NDHonor_stack.peek();
           NDHonor_stack.push(new LinkedHashMap<String,Object>(3));
          	 NDHonor_hmap101.add((Object)NDHonor_stack.peek());
           Map<String, Object> NDHonor_hmap11 = (Map<String, Object>) NDHonor_stack.peek();
           NDHonor_stack.push(new LinkedHashMap<String,Object>(2));
          	 NDHonor_hmap11.put("component", NDHonor_stack.peek());
            Map<String, Object> NDHonor_hmap12 = (Map<String, Object>) NDHonor_stack.peek();
            NDHonor_hmap12.put("name", "elearning-businesscourse");
           NDHonor_hmap12.put("namespace", "com.nd.sdp.component");
           NDHonor_stack.pop();
           Map<String, Object> NDHonor_hmap13 = (Map<String, Object>) NDHonor_stack.peek();
           NDHonor_hmap13.put("handler", "ios://event_handler_getCellCourseNoteView");
           NDHonor_hmap13.put("sync", "1");
           NDHonor_stack.pop();
           ArrayList<Object> NDHonor_hmap14 = (ArrayList<Object>) NDHonor_stack.peek();
           NDHonor_stack.pop();
           Map<String, Object> NDHonor_hmap15 = (Map<String, Object>) NDHonor_stack.peek();
           NDHonor_stack.push(new ArrayList<Object>(1));
          	 NDHonor_hmap15.put("event_elecertificate_exam_bottom_button_change", NDHonor_stack.peek());
           ArrayList<Object> NDHonor_hmap161 = (ArrayList<Object>) NDHonor_stack.peek();
           NDHonor_stack.push(new LinkedHashMap<String,Object>(3));
          	 NDHonor_hmap161.add((Object)NDHonor_stack.peek());
           Map<String, Object> NDHonor_hmap17 = (Map<String, Object>) NDHonor_stack.peek();
           NDHonor_stack.push(new LinkedHashMap<String,Object>(2));
          	 NDHonor_hmap17.put("component", NDHonor_stack.peek());
            Map<String, Object> NDHonor_hmap18 = (Map<String, Object>) NDHonor_stack.peek();
            NDHonor_hmap18.put("name", "elearning-businesscourse");
           NDHonor_hmap18.put("namespace", "com.nd.sdp.component");
           NDHonor_stack.pop();
           Map<String, Object> NDHonor_hmap19 = (Map<String, Object>) NDHonor_stack.peek();
           NDHonor_hmap19.put("handler", "ios://receiveEventHandler_button");
           NDHonor_hmap19.put("sync", "1");
           NDHonor_stack.pop();
           ArrayList<Object> NDHonor_hmap20 = (ArrayList<Object>) NDHonor_stack.peek();
           NDHonor_stack.pop();
           // The fourth key, event_elecertificate_go_cer_tab, is attached here. Its entry follows
           // the same five-level push and pop sequence.
           Map<String, Object> NDHonor_hmap21 = (Map<String, Object>) NDHonor_stack.peek();
           NDHonor_stack.push(new ArrayList<Object>(1));
          	 NDHonor_hmap21.put("event_elecertificate_go_cer_tab", NDHonor_stack.peek());
           ArrayList<Object> NDHonor_hmap221 = (ArrayList<Object>) NDHonor_stack.peek();
           NDHonor_stack.push(new LinkedHashMap<String,Object>(3));
          	 NDHonor_hmap221.add((Object)NDHonor_stack.peek());
           Map<String, Object> NDHonor_hmap23 = (Map<String, Object>) NDHonor_stack.peek();
           NDHonor_stack.push(new LinkedHashMap<String,Object>(2));
          	 NDHonor_hmap23.put("component", NDHonor_stack.peek());
            Map<String, Object> NDHonor_hmap24 = (Map<String, Object>) NDHonor_stack.peek();
            NDHonor_hmap24.put("name", "elearning-businesscourse");
           NDHonor_hmap24.put("namespace", "com.nd.sdp.component");
           NDHonor_stack.pop();
           Map<String, Object> NDHonor_hmap25 = (Map<String, Object>) NDHonor_stack.peek();
           NDHonor_hmap25.put("handler", "ios://goCerTabEvent");
           NDHonor_hmap25.put("sync", "1");
           NDHonor_stack.pop();
           ArrayList<Object> NDHonor_hmap26 = (ArrayList<Object>) NDHonor_stack.peek();
           NDHonor_stack.pop();
           // The last event entry is built before the event map is closed. A new event inserted
           // after this point would sit after event_elecertificate_go_chapter_tab in iteration
           // order.
           Map<String, Object> NDHonor_hmap27 = (Map<String, Object>) NDHonor_stack.peek();
           NDHonor_stack.push(new ArrayList<Object>(1));
          	 NDHonor_hmap27.put("event_elecertificate_go_chapter_tab", NDHonor_stack.peek());
           ArrayList<Object> NDHonor_hmap281 = (ArrayList<Object>) NDHonor_stack.peek();
           NDHonor_stack.push(new LinkedHashMap<String,Object>(3));
          	 NDHonor_hmap281.add((Object)NDHonor_stack.peek());
           Map<String, Object> NDHonor_hmap29 = (Map<String, Object>) NDHonor_stack.peek();
           NDHonor_stack.push(new LinkedHashMap<String,Object>(2));
          	 NDHonor_hmap29.put("component", NDHonor_stack.peek());
            Map<String, Object> NDHonor_hmap30 = (Map<String, Object>) NDHonor_stack.peek();
            NDHonor_hmap30.put("name", "elearning-businesscourse");
           NDHonor_hmap30.put("namespace", "com.nd.sdp.component");
           NDHonor_stack.pop();
           Map<String, Object> NDHonor_hmap31 = (Map<String, Object>) NDHonor_stack.peek();
           NDHonor_hmap31.put("handler", "ios://receiveEventHandler_cerChooseSelf");
           NDHonor_hmap31.put("sync", "1");
           NDHonor_stack.pop();
           ArrayList<Object> NDHonor_hmap32 = (ArrayList<Object>) NDHonor_stack.peek();
           NDHonor_stack.pop();
          // This peek sees the event map. The pop that follows returns to hmap, so properties is
          // attached at the root.
          Map<String, Object> NDHonor_hmap33 = (Map<String, Object>) NDHonor_stack.peek();
          NDHonor_stack.pop();
         Map<String, Object> NDHonor_hmap34 = (Map<String, Object>) NDHonor_stack.peek();
         // Three properties are written in order: feedbackTemplateId, then lazy_init_android
         // "false", then lazy_init_ios "true".
         NDHonor_stack.push(new LinkedHashMap<String,Object>(3));
        	 NDHonor_hmap34.put("properties", NDHonor_stack.peek());
         Map<String, Object> NDHonor_hmap35 = (Map<String, Object>) NDHonor_stack.peek();
         NDHonor_hmap35.put("feedbackTemplateId", "");
         NDHonor_hmap35.put("lazy_init_android", "false");
         NDHonor_hmap35.put("lazy_init_ios", "true");
         NDHonor_stack.pop();
         Map<String, Object> NDHonor_hmap36 = (Map<String, Object>) NDHonor_stack.peek();
         // The version keys follow "properties" because they are put after the last pop.
         NDHonor_hmap36.put("version", "stable");
         NDHonor_hmap36.put("versionNumber", "5.12.3");
    }
	/**
	 * Describes reader under namespace com.nd.hy.android. Its properties differ by platform, with
	 * android "false" and ios "true", and its event map is empty.
	 */
	private void func_73(
    Map<String, Object> hmap) {
        Stack<Object> NDHonor_stack = new Stack<Object>();
         NDHonor_stack.push(hmap);
         Map<String, Object> NDHonor_hmap0 = (Map<String, Object>) NDHonor_stack.peek();
         NDHonor_stack.push(new LinkedHashMap<String,Object>(2));
        	 NDHonor_hmap0.put("component", NDHonor_stack.peek());
          Map<String, Object> NDHonor_hmap1 = (Map<String, Object>) NDHonor_stack.peek();
          NDHonor_hmap1.put("name", "reader");
         NDHonor_hmap1.put("namespace", "com.nd.hy.android");
         NDHonor_stack.pop();
         Map<String, Object> NDHonor_hmap2 = (Map<String, Object>) NDHonor_stack.peek();
         NDHonor_stack.push(new LinkedHashMap<String,Object>(0));
        	 NDHonor_hmap2.put("event", NDHonor_stack.peek());
          Map<String, Object> NDHonor_hmap3 = (Map<String, Object>) NDHonor_stack.peek();
          NDHonor_stack.pop();
         Map<String, Object> NDHonor_hmap4 = (Map<String, Object>) NDHonor_stack.peek();
         NDHonor_stack.push(new LinkedHashMap<String,Object>(2));
        	 NDHonor_hmap4.put("properties", NDHonor_stack.peek());
         Map<String, Object> NDHonor_hmap5 = (Map<String, Object>) NDHonor_stack.peek();
         NDHonor_hmap5.put("lazy_init_android", "false");
         NDHonor_hmap5.put("lazy_init_ios", "true");
         NDHonor_stack.pop();
         Map<String, Object> NDHonor_hmap6 = (Map<String, Object>) NDHonor_stack.peek();
         NDHonor_hmap6.put("version", "stable");
         NDHonor_hmap6.put("versionNumber", "0.4.1");
    }
	private void func_74(
    Map<String, Object> hmap) {
        Stack<Object> NDHonor_stack = new Stack<Object>();
         NDHonor_stack.push(hmap);
         Map<String, Object> NDHonor_hmap0 = (Map<String, Object>) NDHonor_stack.peek();
         NDHonor_stack.push(new LinkedHashMap<String,Object>(2));
        	 NDHonor_hmap0.put("component", NDHonor_stack.peek());
          Map<String, Object> NDHonor_hmap1 = (Map<String, Object>) NDHonor_stack.peek();
          NDHonor_hmap1.put("name", "e-exercise-course");
         NDHonor_hmap1.put("namespace", "com.nd.sdp.component");
         NDHonor_stack.pop();
         Map<String, Object> NDHonor_hmap2 = (Map<String, Object>) NDHonor_stack.peek();
         NDHonor_stack.push(new LinkedHashMap<String,Object>(0));
        	 NDHonor_hmap2.put("event", NDHonor_stack.peek());
          Map<String, Object> NDHonor_hmap3 = (Map<String, Object>) NDHonor_stack.peek();
          NDHonor_stack.pop();
         Map<String, Object> NDHonor_hmap4 = (Map<String, Object>) NDHonor_stack.peek();
         NDHonor_stack.push(new LinkedHashMap<String,Object>(2));
        	 NDHonor_hmap4.put("properties", NDHonor_stack.peek());
         Map<String, Object> NDHonor_hmap5 = (Map<String, Object>) NDHonor_stack.peek();
         NDHonor_hmap5.put("lazy_init_android", "false");
         NDHonor_hmap5.put("lazy_init_ios", "true");
         NDHonor_stack.pop();
         Map<String, Object> NDHonor_hmap6 = (Map<String, Object>) NDHonor_stack.peek();
         NDHonor_hmap6.put("version", "stable");
         NDHonor_hmap6.put("versionNumber", "8.1.3.3");
    }
	/**
	 * Describes mui-hybridwebcontroller under com.nd.social. Both lazy flags are "false", the
	 * event map is empty, and versionNumber is 0.7.22.
	 */
	private void func_75(
    Map<String, Object> hmap) {
        Stack<Object> NDHonor_stack = new Stack<Object>();
         NDHonor_stack.push(hmap);
         Map<String, Object> NDHonor_hmap0 = (Map<String, Object>) NDHonor_stack.peek();
         NDHonor_stack.push(new LinkedHashMap<String,Object>(2));
        	 NDHonor_hmap0.put("component", NDHonor_stack.peek());
          Map<String, Object> NDHonor_hmap1 = (Map<String, Object>) NDHonor_stack.peek();
          NDHonor_hmap1.put("name", "mui-hybridwebcontroller");
         NDHonor_hmap1.put("namespace", "com.nd.social");
         NDHonor_stack.pop();
         Map<String, Object> NDHonor_hmap2 = (Map<String, Object>) NDHonor_stack.peek();
         NDHonor_stack.push(new LinkedHashMap<String,Object>(0));
        	 NDHonor_hmap2.put("event", NDHonor_stack.peek());
          Map<String, Object> NDHonor_hmap3 = (Map<String, Object>) NDHonor_stack.peek();
          NDHonor_stack.pop();
         Map<String, Object> NDHonor_hmap4 = (Map<String, Object>) NDHonor_stack.peek();
         NDHonor_stack.push(new LinkedHashMap<String,Object>(2));
        	 NDHonor_hmap4.put("properties", NDHonor_stack.peek());
         Map<String, Object> NDHonor_hmap5 = (Map<String, Object>) NDHonor_stack.peek();
         NDHonor_hmap5.put("lazy_init_android", "false");
         NDHonor_hmap5.put("lazy_init_ios", "false");
         NDHonor_stack.pop();
         Map<String, Object> NDHonor_hmap6 = (Map<String, Object>) NDHonor_stack.peek();
         NDHonor_hmap6.put("version", "stable");
         NDHonor_hmap6.put("versionNumber", "0.7.22");
    }
	/**
	 * Differs from func_75 only in the component name, mui-cordovadeviceapi, and versionNumber
	 * 0.6.15. Properties keep both lazy flags at "false".
	 */
	private void func_76(
    Map<String, Object> hmap) {
        Stack<Object> NDHonor_stack = new Stack<Object>();
         NDHonor_stack.push(hmap);
         Map<String, Object> NDHonor_hmap0 = (Map<String, Object>) NDHonor_stack.peek();
         NDHonor_stack.push(new LinkedHashMap<String,Object>(2));
        	 NDHonor_hmap0.put("component", NDHonor_stack.peek());
          Map<String, Object> NDHonor_hmap1 = (Map<String, Object>) NDHonor_stack.peek();
          NDHonor_hmap1.put("name", "mui-cordovadeviceapi");
         NDHonor_hmap1.put("namespace", "com.nd.social");
         NDHonor_stack.pop();
         Map<String, Object> NDHonor_hmap2 = (Map<String, Object>) NDHonor_stack.peek();
         NDHonor_stack.push(new LinkedHashMap<String,Object>(0));
        	 NDHonor_hmap2.put("event", NDHonor_stack.peek());
          Map<String, Object> NDHonor_hmap3 = (Map<String, Object>) NDHonor_stack.peek();
          NDHonor_stack.pop();
         Map<String, Object> NDHonor_hmap4 = (Map<String, Object>) NDHonor_stack.peek();
         NDHonor_stack.push(new LinkedHashMap<String,Object>(2));
        	 NDHonor_hmap4.put("properties", NDHonor_stack.peek());
         Map<String, Object> NDHonor_hmap5 = (Map<String, Object>) NDHonor_stack.peek();
         NDHonor_hmap5.put("lazy_init_android", "false");
         NDHonor_hmap5.put("lazy_init_ios", "false");
         NDHonor_stack.pop();
         // Only hmap is left on the stack at this point, so the final puts write version and
         // versionNumber at the root.
         Map<String, Object> NDHonor_hmap6 = (Map<String, Object>) NDHonor_stack.peek();
         NDHonor_hmap6.put("version", "stable");
         NDHonor_hmap6.put("versionNumber", "0.6.15");
    }
}
