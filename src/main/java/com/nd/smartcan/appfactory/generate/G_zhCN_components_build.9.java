package com.nd.smartcan.appfactory.generate;

import com.nd.smartcan.appfactory.businessInterface.IJsonListCreator;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Stack;

/**
 * The methods here write fixed component descriptions into a caller's map. They use
 * LinkedHashMaps, so keys keep the order in which they are put, and ArrayLists for handler lists.
 * All leaf values are strings, even flags such as "true" and "1".
 */
public class G_zhCN_components_build implements IJsonListCreator{


	/**
	 * Fills the component, event, properties and version entries of the collection component.
	 * The stack holds the map or list currently being filled.
	 * @param outMap map that receives the entries
	 */
	private void func_17(Map<String, Object> outMap) {
		// Each put below relies on Java evaluating the receiver before the argument. objs.peek()
		// picks the parent, then objs.push(...) adds the child to the stack and returns it. So the
		// child is stored in the parent and becomes the new top. Doing the push before the peek
		// would store the child inside itself.
		Stack<Object> objs = new Stack<>();
		// outMap stays at the bottom of the stack. Every push must be matched by a pop so it is
		// the top again before the top-level keys "event", "properties" and "version" are written.
		// A pop on an empty stack throws EmptyStackException.
		objs.push(outMap);
		((Map<String, Object>) objs.peek()).put("component", objs.push(new LinkedHashMap<>(2)));
		((Map<String, Object>) objs.peek()).put("name", "collection");
		((Map<String, Object>) objs.peek()).put("namespace", "com.nd.social");
		// Pops the component map; without it "event" would land inside "component" instead of
		// beside it.
		objs.pop();
		((Map<String, Object>) objs.peek()).put("event", objs.push(new LinkedHashMap<>(17)));
		((Map<String, Object>) objs.peek()).put("collection_add_event", objs.push(new ArrayList<>(1)));
		// The list is kept in a local because once the handler map is pushed, peek no longer
		// returns the list, yet the map still has to be added to it.
		ArrayList<Object> handler_list=(ArrayList<Object>) objs.peek();
		// The handler map is pushed before it is added to the list so that the following puts fill
		// it. The list holds the same instance, so the entries written afterwards show up there.
		objs.push(new LinkedHashMap<>(3));
		handler_list.add(objs.peek());
		((Map<String, Object>) objs.peek()).put("component", objs.push(new LinkedHashMap<>(2)));
		((Map<String, Object>) objs.peek()).put("name", "collection");
		((Map<String, Object>) objs.peek()).put("namespace", "com.nd.social");
		objs.pop();
		((Map<String, Object>) objs.peek()).put("handler", "not-ios://addToCollection");
		((Map<String, Object>) objs.peek()).put("sync", "1");
		// The first pop drops the handler map and the second drops the list, leaving the event map
		// on top for the next event key. One pop too few would put the next event key into the
		// list's handler map; one too many would put it into outMap.
		objs.pop();
		objs.pop();
		((Map<String, Object>) objs.peek()).put("collection_add_event_sync", objs.push(new ArrayList<>(1)));
		handler_list=(ArrayList<Object>) objs.peek();
		objs.push(new LinkedHashMap<>(3));
		handler_list.add(objs.peek());
		((Map<String, Object>) objs.peek()).put("component", objs.push(new LinkedHashMap<>(2)));
		((Map<String, Object>) objs.peek()).put("name", "collection");
		((Map<String, Object>) objs.peek()).put("namespace", "com.nd.social");
		objs.pop();
		((Map<String, Object>) objs.peek()).put("handler", "not-ios://addToCollectionSync");
		((Map<String, Object>) objs.peek()).put("sync", "1");
		objs.pop();
		objs.pop();
		((Map<String, Object>) objs.peek()).put("collection_add_event_sync_new", objs.push(new ArrayList<>(1)));
		handler_list=(ArrayList<Object>) objs.peek();
		objs.push(new LinkedHashMap<>(3));
		handler_list.add(objs.peek());
		((Map<String, Object>) objs.peek()).put("component", objs.push(new LinkedHashMap<>(2)));
		((Map<String, Object>) objs.peek()).put("name", "collection");
		((Map<String, Object>) objs.peek()).put("namespace", "com.nd.social");
		objs.pop();
		((Map<String, Object>) objs.peek()).put("handler", "not-ios://saveCollectionSync");
		((Map<String, Object>) objs.peek()).put("sync", "1");
		objs.pop();
		objs.pop();
		((Map<String, Object>) objs.peek()).put("collection_batch_get_event", objs.push(new ArrayList<>(2)));
		handler_list=(ArrayList<Object>) objs.peek();
		objs.push(new LinkedHashMap<>(3));
		handler_list.add(objs.peek());
		((Map<String, Object>) objs.peek()).put("component", objs.push(new LinkedHashMap<>(2)));
		((Map<String, Object>) objs.peek()).put("name", "collection");
		((Map<String, Object>) objs.peek()).put("namespace", "com.nd.social");
		objs.pop();
		((Map<String, Object>) objs.peek()).put("handler", "ios://batchCollectionIdAndCountWithContext");
		((Map<String, Object>) objs.peek()).put("sync", "1");
		// Only one pop here, because "collection_batch_get_event" has two handlers. The list stays
		// on top and is fetched again for the second handler. The list capacity of 2 matches this
		// count; capacity is only a starting size, so a third handler would still be accepted.
		objs.pop();
		handler_list=(ArrayList<Object>) objs.peek();
		objs.push(new LinkedHashMap<>(3));
		handler_list.add(objs.peek());
		((Map<String, Object>) objs.peek()).put("component", objs.push(new LinkedHashMap<>(2)));
		((Map<String, Object>) objs.peek()).put("name", "collection");
		((Map<String, Object>) objs.peek()).put("namespace", "com.nd.social");
		objs.pop();
		((Map<String, Object>) objs.peek()).put("handler", "not-ios://batchGetCollection");
		((Map<String, Object>) objs.peek()).put("sync", "1");
		objs.pop();
		objs.pop();
		((Map<String, Object>) objs.peek()).put("collection_batch_get_event_sync_new", objs.push(new ArrayList<>(1)));
		handler_list=(ArrayList<Object>) objs.peek();
		objs.push(new LinkedHashMap<>(3));
		handler_list.add(objs.peek());
		((Map<String, Object>) objs.peek()).put("component", objs.push(new LinkedHashMap<>(2)));
		((Map<String, Object>) objs.peek()).put("name", "collection");
		((Map<String, Object>) objs.peek()).put("namespace", "com.nd.social");
		objs.pop();
		((Map<String, Object>) objs.peek()).put("handler", "not-ios://batchGetCollectionSync");
		((Map<String, Object>) objs.peek()).put("sync", "1");
		objs.pop();
		objs.pop();
		((Map<String, Object>) objs.peek()).put("collection_cishu_page", objs.push(new ArrayList<>(1)));
		handler_list=(ArrayList<Object>) objs.peek();
		objs.push(new LinkedHashMap<>(3));
		handler_list.add(objs.peek());
		((Map<String, Object>) objs.peek()).put("component", objs.push(new LinkedHashMap<>(2)));
		((Map<String, Object>) objs.peek()).put("name", "collection");
		((Map<String, Object>) objs.peek()).put("namespace", "com.nd.social");
		objs.pop();
		((Map<String, Object>) objs.peek()).put("handler", "ios://getCishuListViewWithContext");
		((Map<String, Object>) objs.peek()).put("sync", "1");
		objs.pop();
		objs.pop();
		((Map<String, Object>) objs.peek()).put("collection_create_dictionary_fragment_event_sync", objs.push(new ArrayList<>(1)));
		handler_list=(ArrayList<Object>) objs.peek();
		objs.push(new LinkedHashMap<>(3));
		handler_list.add(objs.peek());
		((Map<String, Object>) objs.peek()).put("component", objs.push(new LinkedHashMap<>(2)));
		((Map<String, Object>) objs.peek()).put("name", "collection");
		((Map<String, Object>) objs.peek()).put("namespace", "com.nd.social");
		objs.pop();
		((Map<String, Object>) objs.peek()).put("handler", "not-ios://createDictionaryFragment");
		((Map<String, Object>) objs.peek()).put("sync", "1");
		objs.pop();
		objs.pop();
		((Map<String, Object>) objs.peek()).put("collection_delete_event", objs.push(new ArrayList<>(2)));
		handler_list=(ArrayList<Object>) objs.peek();
		objs.push(new LinkedHashMap<>(3));
		handler_list.add(objs.peek());
		((Map<String, Object>) objs.peek()).put("component", objs.push(new LinkedHashMap<>(2)));
		((Map<String, Object>) objs.peek()).put("name", "collection");
		((Map<String, Object>) objs.peek()).put("namespace", "com.nd.social");
		objs.pop();
		((Map<String, Object>) objs.peek()).put("handler", "not-ios://deleteCollectionEvent");
		((Map<String, Object>) objs.peek()).put("sync", "1");
		// Same two-handler pattern as "collection_batch_get_event": the list stays on top after
		// this pop. Here the not-ios handler comes first and the ios one second, and list order
		// keeps that sequence.
		objs.pop();
		handler_list=(ArrayList<Object>) objs.peek();
		objs.push(new LinkedHashMap<>(3));
		handler_list.add(objs.peek());
		((Map<String, Object>) objs.peek()).put("component", objs.push(new LinkedHashMap<>(2)));
		((Map<String, Object>) objs.peek()).put("name", "collection");
		((Map<String, Object>) objs.peek()).put("namespace", "com.nd.social");
		objs.pop();
		((Map<String, Object>) objs.peek()).put("handler", "ios://deleteCollectionWithContext");
		((Map<String, Object>) objs.peek()).put("sync", "1");
		objs.pop();
		objs.pop();
		((Map<String, Object>) objs.peek()).put("collection_delete_event_sync_new", objs.push(new ArrayList<>(1)));
		handler_list=(ArrayList<Object>) objs.peek();
		objs.push(new LinkedHashMap<>(3));
		handler_list.add(objs.peek());
		((Map<String, Object>) objs.peek()).put("component", objs.push(new LinkedHashMap<>(2)));
		((Map<String, Object>) objs.peek()).put("name", "collection");
		((Map<String, Object>) objs.peek()).put("namespace", "com.nd.social");
		objs.pop();
		((Map<String, Object>) objs.peek()).put("handler", "not-ios://deleteCollectionSync");
		((Map<String, Object>) objs.peek()).put("sync", "1");
		objs.pop();
		objs.pop();
		((Map<String, Object>) objs.peek()).put("collection_get_event", objs.push(new ArrayList<>(1)));
		handler_list=(ArrayList<Object>) objs.peek();
		objs.push(new LinkedHashMap<>(3));
		handler_list.add(objs.peek());
		((Map<String, Object>) objs.peek()).put("component", objs.push(new LinkedHashMap<>(2)));
		((Map<String, Object>) objs.peek()).put("name", "collection");
		((Map<String, Object>) objs.peek()).put("namespace", "com.nd.social");
		objs.pop();
		((Map<String, Object>) objs.peek()).put("handler", "ios://searchCollectionWithContext");
		((Map<String, Object>) objs.peek()).put("sync", "1");
		objs.pop();
		objs.pop();
		((Map<String, Object>) objs.peek()).put("collection_get_favorites_event_sync", objs.push(new ArrayList<>(1)));
		handler_list=(ArrayList<Object>) objs.peek();
		objs.push(new LinkedHashMap<>(3));
		handler_list.add(objs.peek());
		((Map<String, Object>) objs.peek()).put("component", objs.push(new LinkedHashMap<>(2)));
		((Map<String, Object>) objs.peek()).put("name", "collection");
		((Map<String, Object>) objs.peek()).put("namespace", "com.nd.social");
		objs.pop();
		((Map<String, Object>) objs.peek()).put("handler", "not-ios://getCollectionFavorites");
		((Map<String, Object>) objs.peek()).put("sync", "1");
		objs.pop();
		objs.pop();
		((Map<String, Object>) objs.peek()).put("collection_get_staff_event", objs.push(new ArrayList<>(2)));
		handler_list=(ArrayList<Object>) objs.peek();
		objs.push(new LinkedHashMap<>(3));
		handler_list.add(objs.peek());
		((Map<String, Object>) objs.peek()).put("component", objs.push(new LinkedHashMap<>(2)));
		((Map<String, Object>) objs.peek()).put("name", "collection");
		((Map<String, Object>) objs.peek()).put("namespace", "com.nd.social");
		objs.pop();
		((Map<String, Object>) objs.peek()).put("handler", "ios://getUserListWithContext");
		((Map<String, Object>) objs.peek()).put("sync", "1");
		objs.pop();
		handler_list=(ArrayList<Object>) objs.peek();
		objs.push(new LinkedHashMap<>(3));
		handler_list.add(objs.peek());
		((Map<String, Object>) objs.peek()).put("component", objs.push(new LinkedHashMap<>(2)));
		((Map<String, Object>) objs.peek()).put("name", "collection");
		((Map<String, Object>) objs.peek()).put("namespace", "com.nd.social");
		objs.pop();
		((Map<String, Object>) objs.peek()).put("handler", "not-ios://getStaffCollection");
		((Map<String, Object>) objs.peek()).put("sync", "1");
		objs.pop();
		objs.pop();
		((Map<String, Object>) objs.peek()).put("collection_reloadcishu_event", objs.push(new ArrayList<>(1)));
		handler_list=(ArrayList<Object>) objs.peek();
		objs.push(new LinkedHashMap<>(3));
		handler_list.add(objs.peek());
		((Map<String, Object>) objs.peek()).put("component", objs.push(new LinkedHashMap<>(2)));
		((Map<String, Object>) objs.peek()).put("name", "collection");
		((Map<String, Object>) objs.peek()).put("namespace", "com.nd.social");
		objs.pop();
		((Map<String, Object>) objs.peek()).put("handler", "ios://reloadCishuListViewWithContext");
		((Map<String, Object>) objs.peek()).put("sync", "1");
		objs.pop();
		objs.pop();
		((Map<String, Object>) objs.peek()).put("collection_save_event", objs.push(new ArrayList<>(2)));
		handler_list=(ArrayList<Object>) objs.peek();
		objs.push(new LinkedHashMap<>(3));
		handler_list.add(objs.peek());
		((Map<String, Object>) objs.peek()).put("component", objs.push(new LinkedHashMap<>(2)));
		((Map<String, Object>) objs.peek()).put("name", "collection");
		((Map<String, Object>) objs.peek()).put("namespace", "com.nd.social");
		objs.pop();
		((Map<String, Object>) objs.peek()).put("handler", "ios://addCollectionWithContext");
		((Map<String, Object>) objs.peek()).put("sync", "1");
		objs.pop();
		handler_list=(ArrayList<Object>) objs.peek();
		objs.push(new LinkedHashMap<>(3));
		handler_list.add(objs.peek());
		((Map<String, Object>) objs.peek()).put("component", objs.push(new LinkedHashMap<>(2)));
		((Map<String, Object>) objs.peek()).put("name", "collection");
		((Map<String, Object>) objs.peek()).put("namespace", "com.nd.social");
		objs.pop();
		((Map<String, Object>) objs.peek()).put("handler", "not-ios://saveToCollection");
		((Map<String, Object>) objs.peek()).put("sync", "1");
		objs.pop();
		objs.pop();
		((Map<String, Object>) objs.peek()).put("collection_save_event_sync", objs.push(new ArrayList<>(1)));
		handler_list=(ArrayList<Object>) objs.peek();
		objs.push(new LinkedHashMap<>(3));
		handler_list.add(objs.peek());
		((Map<String, Object>) objs.peek()).put("component", objs.push(new LinkedHashMap<>(2)));
		((Map<String, Object>) objs.peek()).put("name", "collection");
		((Map<String, Object>) objs.peek()).put("namespace", "com.nd.social");
		objs.pop();
		((Map<String, Object>) objs.peek()).put("handler", "not-ios://saveToCollectionSync");
		((Map<String, Object>) objs.peek()).put("sync", "1");
		objs.pop();
		objs.pop();
		((Map<String, Object>) objs.peek()).put("get_tag_list_event", objs.push(new ArrayList<>(1)));
		handler_list=(ArrayList<Object>) objs.peek();
		objs.push(new LinkedHashMap<>(3));
		handler_list.add(objs.peek());
		((Map<String, Object>) objs.peek()).put("component", objs.push(new LinkedHashMap<>(2)));
		((Map<String, Object>) objs.peek()).put("name", "collection");
		((Map<String, Object>) objs.peek()).put("namespace", "com.nd.social");
		objs.pop();
		((Map<String, Object>) objs.peek()).put("handler", "not-ios://getTagList");
		((Map<String, Object>) objs.peek()).put("sync", "1");
		objs.pop();
		objs.pop();
		((Map<String, Object>) objs.peek()).put("remove_favorite_tag_event", objs.push(new ArrayList<>(1)));
		handler_list=(ArrayList<Object>) objs.peek();
		objs.push(new LinkedHashMap<>(3));
		handler_list.add(objs.peek());
		((Map<String, Object>) objs.peek()).put("component", objs.push(new LinkedHashMap<>(2)));
		((Map<String, Object>) objs.peek()).put("name", "collection");
		((Map<String, Object>) objs.peek()).put("namespace", "com.nd.social");
		objs.pop();
		((Map<String, Object>) objs.peek()).put("handler", "not-ios://removeFavoriteTag");
		((Map<String, Object>) objs.peek()).put("sync", "1");
		objs.pop();
		objs.pop();
		// The third pop closes the event map itself, so outMap is on top again for "properties".
		objs.pop();
		((Map<String, Object>) objs.peek()).put("properties", objs.push(new LinkedHashMap<>(5)));
		((Map<String, Object>) objs.peek()).put("lazy_init_android", "true");
		((Map<String, Object>) objs.peek()).put("lazy_init_ios", "true");
		((Map<String, Object>) objs.peek()).put("tag_enable", "true");
		((Map<String, Object>) objs.peek()).put("type_enable", "true");
		((Map<String, Object>) objs.peek()).put("webp_enable", "true");
		// After this pop the stack holds only outMap again. "version" and "versionNumber" become
		// top-level keys beside "component", "event" and "properties".
		objs.pop();
		((Map<String, Object>) objs.peek()).put("version", "stable");
		((Map<String, Object>) objs.peek()).put("versionNumber", "a-0.2.5");
	}
	
	/**
	 * Fills the entries of the cloud atlas business component.
	 * @param outMap map that receives the entries
	 */
	private void func_18(Map<String, Object> outMap){
		// Same stack scheme as func_17 but only one level deep. Each nested map is pushed, filled
		// and popped before the next top-level key is written.
		Stack<Object> objs = new Stack<>();
		objs.push(outMap);
		((Map<String, Object>) objs.peek()).put("component", objs.push(new LinkedHashMap<>(2)));
		((Map<String, Object>) objs.peek()).put("name", "cloud-atlas-component-bussiness");
		((Map<String, Object>) objs.peek()).put("namespace", "com.nd.sdp.component.cloudatlas");
		objs.pop();
		((Map<String, Object>) objs.peek()).put("event", objs.push(new LinkedHashMap<>(0)));
		objs.pop();
		((Map<String, Object>) objs.peek()).put("properties", objs.push(new LinkedHashMap<>(6)));
		((Map<String, Object>) objs.peek()).put("CLOUD_ATLAS_APP_KEY", "");
		((Map<String, Object>) objs.peek()).put("CLOUD_ATLAS_APP_KEY_IOS", "");
		((Map<String, Object>) objs.peek()).put("CLOUD_ATLAS_CHANNEL_ID", "");
		((Map<String, Object>) objs.peek()).put("CLOUD_ATLAS_CHANNEL_ID_IOS", "");
		((Map<String, Object>) objs.peek()).put("lazy_init_android", "false");
		((Map<String, Object>) objs.peek()).put("lazy_init_ios", "false");
		objs.pop();
		((Map<String, Object>) objs.peek()).put("version", "stable");
		((Map<String, Object>) objs.peek()).put("versionNumber", "1.2.16");
	}
	
	/**
	 * Fills the entries of the elearning configs component.
	 * @param outMap map that receives the entries
	 */
	private void func_19(Map<String, Object> outMap){
		// Same flow as func_18; only the component name, namespace, properties and version values
		// differ.
		Stack<Object> objs = new Stack<>();
		objs.push(outMap);
		((Map<String, Object>) objs.peek()).put("component", objs.push(new LinkedHashMap<>(2)));
		((Map<String, Object>) objs.peek()).put("name", "elearning-configs");
		((Map<String, Object>) objs.peek()).put("namespace", "com.nd.sdp.component");
		objs.pop();
		((Map<String, Object>) objs.peek()).put("event", objs.push(new LinkedHashMap<>(0)));
		objs.pop();
		((Map<String, Object>) objs.peek()).put("properties", objs.push(new LinkedHashMap<>(5)));
		((Map<String, Object>) objs.peek()).put("app_key", "YOUR_APP_KEY");
		((Map<String, Object>) objs.peek()).put("isMultiRole", "false");
		((Map<String, Object>) objs.peek()).put("is_mutil_project", "");
		((Map<String, Object>) objs.peek()).put("lazy_init_android", "false");
		((Map<String, Object>) objs.peek()).put("pre_app_key", "");
		objs.pop();
		((Map<String, Object>) objs.peek()).put("version", "stable");
		((Map<String, Object>) objs.peek()).put("versionNumber", "5.12.3");
	}
}
