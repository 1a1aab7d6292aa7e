/*
 * Builds nested map-and-list trees that describe three components, each written into a map the
 * caller passes in. Each builder keeps its own Stack whose top is always the container being
 * filled: a new LinkedHashMap or ArrayList is pushed, attached to the container beneath it through
 * peek, filled, and then popped so the parent is on top again. Every builder writes the same five
 * keys onto the root in the same order: component (name and namespace), event, properties, version
 * and versionNumber. Because LinkedHashMap keeps insertion order, iterating any of these maps
 * yields keys in the order they were put. The builders share no fields, so they can run in any
 * order, but each one replaces those five keys on whatever root it is given.
 */
package com.nd.smartcan.appfactory.generate;
import com.nd.smartcan.appfactory.businessInterface.IJsonListCreator;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Stack;

/**
 * Holds no state; each private builder creates its own stack and writes only into the map passed
 * to it, so two calls on one instance never interfere.
 */
public class G_en_components_build implements IJsonListCreator{

    // Fills the given map with the "collection" component: its id, events and properties.
    private void func_17(Map<String, Object> root) {
        // The caller's root sits at the bottom of the stack for the whole method. Every push is
        // matched by a later pop, so when the method returns only root is left.
        Stack<Object> stack = new Stack<Object>();
        Map<String, Object> rootMap;
        stack.push(root);
        rootMap = (Map<String, Object>)stack.peek();
        // A capacity of 2 matches the two keys put next. It is only an initial size hint for
        // LinkedHashMap, not a limit, so adding more keys still works.
        stack.push(new LinkedHashMap<String, Object>(2));
        rootMap.put("component", stack.peek());

        Map<String, Object> componentMap;
        componentMap = (Map<String, Object>)stack.peek();
        componentMap.put("name", "collection");
        componentMap.put("namespace", "com.nd.social");

        // Popping the component map brings root back to the top, and the event map is attached to
        // root next.
        stack.pop();


        Map<String, Object> rootMapEvent;
        rootMapEvent = (Map<String, Object>)stack.peek();
        // A capacity of 17 equals the number of event keys added below, counted from
        // collection_add_event through remove_favorite_tag_event. Keys go in the order they are
        // put, so that is also the iteration order.
        stack.push(new LinkedHashMap<String, Object>(17));
        rootMapEvent.put("event", stack.peek());

        Map<String, Object> eventMap;
        eventMap = (Map<String, Object>)stack.peek();
        // Each event key maps to a list of handler entries. The list capacity (1 or 2) matches the
        // number of entries that event receives further down.
        stack.push(new ArrayList<Object>(1));
        eventMap.put("collection_add_event", stack.peek());
        ArrayList<Object> l;
        l = (ArrayList<Object>)stack.peek();
        // A handler entry holds component, handler and sync, hence the capacity of 3. At this
        // point the stack from bottom to top is root, event map, list, entry.
        stack.push(new LinkedHashMap<String, Object>(3));
        l.add(stack.peek());

        Map<String, Object> eventSubMap1;
        eventSubMap1 = (Map<String, Object>)stack.peek();
        // Pushing the nested component map makes the stack five deep: root, event map, list,
        // entry, component.
        stack.push(new LinkedHashMap<String, Object>(2));
        eventSubMap1.put("component", stack.peek());

        Map<String, Object> addToCollection;
        addToCollection = (Map<String, Object>)stack.peek();
        addToCollection.put("name", "collection");
        addToCollection.put("namespace", "com.nd.social");
        // This pop must come right after name and namespace so that handler and sync, written
        // next, land in the entry and not inside its component map.
        stack.pop();

        addToCollection = (Map<String, Object>)stack.peek();
        // handler and sync are siblings of component within one entry. sync is always the string
        // "1" here, never a number or a boolean.
        addToCollection.put("handler", "not-ios://addToCollection");
        addToCollection.put("sync", "1");
        stack.pop();
        l = (ArrayList<Object>)stack.peek();
        // Popping the list returns the event map to the top for the next event key. If this pop
        // were left out, the list would stay on top and the cast to Map on the next line would
        // throw ClassCastException.
        stack.pop();

        eventMap = (Map<String, Object>)stack.peek();
        stack.push(new ArrayList<Object>(1));
        // Every event block repeats the same shape: push a list, add one entry, push and pop its
        // component map, set handler and sync, then pop the entry and the list.
        eventMap.put("collection_add_event_sync", stack.peek());

        l = (ArrayList<Object>)stack.peek();
        stack.push(new LinkedHashMap<String, Object>(3));
        l.add(stack.peek());

        eventSubMap1 = (Map<String, Object>)stack.peek();
        stack.push(new LinkedHashMap<String, Object>(2));
        eventSubMap1.put("component", stack.peek());

        addToCollection = (Map<String, Object>)stack.peek();
        addToCollection.put("name", "collection");
        addToCollection.put("namespace", "com.nd.social");
        stack.pop();

        addToCollection = (Map<String, Object>)stack.peek();
        addToCollection.put("handler", "not-ios://addToCollectionSync");
        addToCollection.put("sync", "1");
        stack.pop();
        l = (ArrayList<Object>)stack.peek();
        stack.pop();

        eventMap = (Map<String, Object>)stack.peek();
        stack.push(new ArrayList<Object>(1));
        // The handler text does not have to echo the event key: collection_add_event_sync_new
        // points at saveCollectionSync.
        eventMap.put("collection_add_event_sync_new", stack.peek());
        l = (ArrayList<Object>)stack.peek();
        stack.push(new LinkedHashMap<String, Object>(3));
        l.add(stack.peek());

        eventSubMap1 = (Map<String, Object>)stack.peek();
        stack.push(new LinkedHashMap<String, Object>(2));
        eventSubMap1.put("component", stack.peek());


        addToCollection = (Map<String, Object>)stack.peek();
        addToCollection.put("name", "collection");
        addToCollection.put("namespace", "com.nd.social");
        stack.pop();

        addToCollection = (Map<String, Object>)stack.peek();
        addToCollection.put("handler", "not-ios://saveCollectionSync");
        addToCollection.put("sync", "1");
        stack.pop();
        l = (ArrayList<Object>)stack.peek();
        stack.pop();

        eventMap = (Map<String, Object>)stack.peek();
        stack.push(new ArrayList<Object>(2));
        eventMap.put("collection_batch_get_event", stack.peek());
        l = (ArrayList<Object>)stack.peek();
        stack.push(new LinkedHashMap<String, Object>(3));
        l.add(stack.peek());

        eventSubMap1 = (Map<String, Object>)stack.peek();
        stack.push(new LinkedHashMap<String, Object>(2));
        eventSubMap1.put("component", stack.peek());

        addToCollection = (Map<String, Object>)stack.peek();
        addToCollection.put("name", "collection");
        addToCollection.put("namespace", "com.nd.social");
        stack.pop();

        addToCollection = (Map<String, Object>)stack.peek();
        addToCollection.put("handler", "ios://batchCollectionIdAndCountWithContext");
        addToCollection.put("sync", "1");
        stack.pop();
        // Unlike in the one-entry events, the list is not popped here. It stays on top, so the
        // next entry is appended to the same list.
        l = (ArrayList<Object>)stack.peek();
        stack.push(new LinkedHashMap<String, Object>(3));
        l.add(stack.peek());

        eventSubMap1 = (Map<String, Object>)stack.peek();
        stack.push(new LinkedHashMap<String, Object>(2));
        eventSubMap1.put("component", stack.peek());

        addToCollection = (Map<String, Object>)stack.peek();
        addToCollection.put("name", "collection");
        addToCollection.put("namespace", "com.nd.social");
        stack.pop();

        addToCollection = (Map<String, Object>)stack.peek();
        addToCollection.put("handler", "not-ios://batchGetCollection");
        addToCollection.put("sync", "1");
        stack.pop();
        // The list is popped only after its second entry is complete, which restores the event map
        // for the next key.
        l = (ArrayList<Object>)stack.peek();
        stack.pop();

        eventMap = (Map<String, Object>)stack.peek();
        stack.push(new ArrayList<Object>(1));
        eventMap.put("collection_batch_get_event_sync_new", stack.peek());
        l = (ArrayList<Object>)stack.peek();

        stack.push(new LinkedHashMap<String, Object>(3));
        l.add(stack.peek());

        eventSubMap1 = (Map<String, Object>)stack.peek();
        stack.push(new LinkedHashMap<String, Object>(2));
        eventSubMap1.put("component", stack.peek());

        addToCollection = (Map<String, Object>)stack.peek();
        addToCollection.put("name", "collection");
        addToCollection.put("namespace", "com.nd.social");
        stack.pop();

        addToCollection = (Map<String, Object>)stack.peek();
        addToCollection.put("handler", "not-ios://batchGetCollectionSync");
        addToCollection.put("sync", "1");
        stack.pop();
        l = (ArrayList<Object>)stack.peek();
        stack.pop();

        eventMap = (Map<String, Object>)stack.peek();
        stack.push(new ArrayList<Object>(1));
        eventMap.put("collection_cishu_page", stack.peek());
        l = (ArrayList<Object>)stack.peek();
        stack.push(new LinkedHashMap<String, Object>(3));
        l.add(stack.peek());

        eventSubMap1 = (Map<String, Object>)stack.peek();
        stack.push(new LinkedHashMap<String, Object>(2));
        eventSubMap1.put("component", stack.peek());

        addToCollection = (Map<String, Object>)stack.peek();
        addToCollection.put("name", "collection");
        addToCollection.put("namespace", "com.nd.social");
        stack.pop();

        addToCollection = (Map<String, Object>)stack.peek();
        addToCollection.put("handler", "ios://getCishuListViewWithContext");
        addToCollection.put("sync", "1");
        stack.pop();
        l = (ArrayList<Object>)stack.peek();
        stack.pop();

        eventMap = (Map<String, Object>)stack.peek();
        stack.push(new ArrayList<Object>(1));
        eventMap.put("collection_create_dictionary_fragment_event_sync", stack.peek());
        l = (ArrayList<Object>)stack.peek();
        stack.push(new LinkedHashMap<String, Object>(3));
        l.add(stack.peek());

        eventSubMap1 = (Map<String, Object>)stack.peek();
        stack.push(new LinkedHashMap<String, Object>(2));
        eventSubMap1.put("component", stack.peek());

        addToCollection = (Map<String, Object>)stack.peek();
        addToCollection.put("name", "collection");
        addToCollection.put("namespace", "com.nd.social");
        stack.pop();

        addToCollection = (Map<String, Object>)stack.peek();
        addToCollection.put("handler", "not-ios://createDictionaryFragment");
        addToCollection.put("sync", "1");
        stack.pop();
        l = (ArrayList<Object>)stack.peek();
        stack.pop();

        eventMap = (Map<String, Object>)stack.peek();
        stack.push(new ArrayList<Object>(2));
        eventMap.put("collection_delete_event", stack.peek());
        l = (ArrayList<Object>)stack.peek();
        stack.push(new LinkedHashMap<String, Object>(3));
        l.add(stack.peek());

        eventSubMap1 = (Map<String, Object>)stack.peek();
        stack.push(new LinkedHashMap<String, Object>(2));
        eventSubMap1.put("component", stack.peek());

        addToCollection = (Map<String, Object>)stack.peek();
        addToCollection.put("name", "collection");
        addToCollection.put("namespace", "com.nd.social");
        stack.pop();

        addToCollection = (Map<String, Object>)stack.peek();
        addToCollection.put("handler", "not-ios://deleteCollectionEvent");
        addToCollection.put("sync", "1");
        stack.pop();
        l = (ArrayList<Object>)stack.peek();
        stack.push(new LinkedHashMap<String, Object>(3));
        l.add(stack.peek());

        eventSubMap1 = (Map<String, Object>)stack.peek();
        stack.push(new LinkedHashMap<String, Object>(2));
        eventSubMap1.put("component", stack.peek());

        addToCollection = (Map<String, Object>)stack.peek();
        addToCollection.put("name", "collection");
        addToCollection.put("namespace", "com.nd.social");
        stack.pop();

        addToCollection = (Map<String, Object>)stack.peek();
        addToCollection.put("handler", "ios://deleteCollectionWithContext");
        addToCollection.put("sync", "1");
        stack.pop();
        l = (ArrayList<Object>)stack.peek();
        stack.pop();

        eventMap = (Map<String, Object>)stack.peek();
        stack.push(new ArrayList<Object>(1));
        eventMap.put("collection_delete_event_sync_new", stack.peek());
        l = (ArrayList<Object>)stack.peek();
        stack.push(new LinkedHashMap<String, Object>(3));
        l.add(stack.peek());

        eventSubMap1 = (Map<String, Object>)stack.peek();
        stack.push(new LinkedHashMap<String, Object>(2));
        eventSubMap1.put("component", stack.peek());

        addToCollection = (Map<String, Object>)stack.peek();
        addToCollection.put("name", "collection");
        addToCollection.put("namespace", "com.nd.social");
        stack.pop();

        addToCollection = (Map<String, Object>)stack.peek();
        addToCollection.put("handler", "not-ios://deleteCollectionSync");
        addToCollection.put("sync", "1");
        stack.pop();
        l = (ArrayList<Object>)stack.peek();
        stack.pop();

        eventMap = (Map<String, Object>)stack.peek();
        stack.push(new ArrayList<Object>(1));
        eventMap.put("collection_get_event", stack.peek());
        l = (ArrayList<Object>)stack.peek();
        stack.push(new LinkedHashMap<String, Object>(3));
        l.add(stack.peek());

        eventSubMap1 = (Map<String, Object>)stack.peek();
        stack.push(new LinkedHashMap<String, Object>(2));
        eventSubMap1.put("component", stack.peek());

        addToCollection = (Map<String, Object>)stack.peek();
        addToCollection.put("name", "collection");
        addToCollection.put("namespace", "com.nd.social");
        stack.pop();

        addToCollection = (Map<String, Object>)stack.peek();
        addToCollection.put("handler", "ios://searchCollectionWithContext");
        addToCollection.put("sync", "1");
        stack.pop();
        l = (ArrayList<Object>)stack.peek();
        stack.pop();

        eventMap = (Map<String, Object>)stack.peek();
        stack.push(new ArrayList<Object>(1));
        // The event keys mix several spellings (with and without _sync, _new and _event suffixes).
        // Lookups match them only by exact string.
        eventMap.put("collection_get_favorites_event_sync", stack.peek());
        l = (ArrayList<Object>)stack.peek();
        stack.push(new LinkedHashMap<String, Object>(3));
        l.add(stack.peek());

        eventSubMap1 = (Map<String, Object>)stack.peek();
        stack.push(new LinkedHashMap<String, Object>(2));
        eventSubMap1.put("component", stack.peek());

        addToCollection = (Map<String, Object>)stack.peek();
        addToCollection.put("name", "collection");
        addToCollection.put("namespace", "com.nd.social");
        stack.pop();

        addToCollection = (Map<String, Object>)stack.peek();
        addToCollection.put("handler", "not-ios://getCollectionFavorites");
        addToCollection.put("sync", "1");
        stack.pop();
        l = (ArrayList<Object>)stack.peek();
        stack.pop();

        eventMap = (Map<String, Object>)stack.peek();
        stack.push(new ArrayList<Object>(2));
        eventMap.put("collection_get_staff_event", stack.peek());
        l = (ArrayList<Object>)stack.peek();
        stack.push(new LinkedHashMap<String, Object>(3));
        l.add(stack.peek());

        eventSubMap1 = (Map<String, Object>)stack.peek();
        stack.push(new LinkedHashMap<String, Object>(2));
        eventSubMap1.put("component", stack.peek());

        addToCollection = (Map<String, Object>)stack.peek();
        addToCollection.put("name", "collection");
        addToCollection.put("namespace", "com.nd.social");
        stack.pop();

        addToCollection = (Map<String, Object>)stack.peek();
        addToCollection.put("handler", "ios://getUserListWithContext");
        addToCollection.put("sync", "1");
        stack.pop();
        l = (ArrayList<Object>)stack.peek();
        // The second entry is built while the list is still on top, so it becomes index 1 of the
        // same list.
        stack.push(new LinkedHashMap<String, Object>(3));
        l.add(stack.peek());
        eventSubMap1 = (Map<String, Object>)stack.peek();
        stack.push(new LinkedHashMap<String, Object>(2));
        eventSubMap1.put("component", stack.peek());

        addToCollection = (Map<String, Object>)stack.peek();
        addToCollection.put("name", "collection");
        addToCollection.put("namespace", "com.nd.social");
        stack.pop();

        addToCollection = (Map<String, Object>)stack.peek();
        addToCollection.put("handler", "not-ios://getStaffCollection");
        addToCollection.put("sync", "1");
        stack.pop();
        l = (ArrayList<Object>)stack.peek();
        stack.pop();

        eventMap = (Map<String, Object>)stack.peek();
        stack.push(new ArrayList<Object>(1));
        eventMap.put("collection_reloadcishu_event", stack.peek());
        l = (ArrayList<Object>)stack.peek();
        stack.push(new LinkedHashMap<String, Object>(3));
        l.add(stack.peek());

        eventSubMap1 = (Map<String, Object>)stack.peek();
        stack.push(new LinkedHashMap<String, Object>(2));
        eventSubMap1.put("component", stack.peek());

        addToCollection = (Map<String, Object>)stack.peek();
        addToCollection.put("name", "collection");
        addToCollection.put("namespace", "com.nd.social");
        stack.pop();

        addToCollection = (Map<String, Object>)stack.peek();
        addToCollection.put("handler", "ios://reloadCishuListViewWithContext");
        addToCollection.put("sync", "1");
        stack.pop();
        l = (ArrayList<Object>)stack.peek();
        stack.pop();

        eventMap = (Map<String, Object>)stack.peek();
        stack.push(new ArrayList<Object>(2));
        eventMap.put("collection_save_event", stack.peek());
        l = (ArrayList<Object>)stack.peek();
        stack.push(new LinkedHashMap<String, Object>(3));
        l.add(stack.peek());

        eventSubMap1 = (Map<String, Object>)stack.peek();
        stack.push(new LinkedHashMap<String, Object>(2));
        eventSubMap1.put("component", stack.peek());

        addToCollection = (Map<String, Object>)stack.peek();
        addToCollection.put("name", "collection");
        addToCollection.put("namespace", "com.nd.social");
        stack.pop();

        addToCollection = (Map<String, Object>)stack.peek();
        addToCollection.put("handler", "ios://addCollectionWithContext");
        addToCollection.put("sync", "1");
        stack.pop();
        l = (ArrayList<Object>)stack.peek();
        stack.push(new LinkedHashMap<String, Object>(3));
        l.add(stack.peek());

        eventSubMap1 = (Map<String, Object>)stack.peek();
        stack.push(new LinkedHashMap<String, Object>(2));
        eventSubMap1.put("component", stack.peek());

        addToCollection = (Map<String, Object>)stack.peek();
        addToCollection.put("name", "collection");
        addToCollection.put("namespace", "com.nd.social");
        stack.pop();

        addToCollection = (Map<String, Object>)stack.peek();
        addToCollection.put("handler", "not-ios://saveToCollection");
        addToCollection.put("sync", "1");
        stack.pop();
        l = (ArrayList<Object>)stack.peek();
        stack.pop();

        eventMap = (Map<String, Object>)stack.peek();
        stack.push(new ArrayList<Object>(1));
        eventMap.put("collection_save_event_sync", stack.peek());
        l = (ArrayList<Object>)stack.peek();
        stack.push(new LinkedHashMap<String, Object>(3));
        l.add(stack.peek());

        eventSubMap1 = (Map<String, Object>)stack.peek();
        stack.push(new LinkedHashMap<String, Object>(2));
        eventSubMap1.put("component", stack.peek());

        addToCollection = (Map<String, Object>)stack.peek();
        addToCollection.put("name", "collection");
        addToCollection.put("namespace", "com.nd.social");
        stack.pop();

        addToCollection = (Map<String, Object>)stack.peek();
        addToCollection.put("handler", "not-ios://saveToCollectionSync");
        addToCollection.put("sync", "1");
        stack.pop();
        l = (ArrayList<Object>)stack.peek();
        stack.pop();

        eventMap = (Map<String, Object>)stack.peek();
        stack.push(new ArrayList<Object>(1));
        // get_tag_list_event and remove_favorite_tag_event are the last two keys, so they come
        // last when the event map is iterated.
        eventMap.put("get_tag_list_event", stack.peek());
        l = (ArrayList<Object>)stack.peek();
        stack.push(new LinkedHashMap<String, Object>(3));
        l.add(stack.peek());

        eventSubMap1 = (Map<String, Object>)stack.peek();
        stack.push(new LinkedHashMap<String, Object>(2));
        eventSubMap1.put("component", stack.peek());

        addToCollection = (Map<String, Object>)stack.peek();
        addToCollection.put("name", "collection");
        addToCollection.put("namespace", "com.nd.social");
        stack.pop();

        addToCollection = (Map<String, Object>)stack.peek();
        addToCollection.put("handler", "not-ios://getTagList");
        addToCollection.put("sync", "1");
        stack.pop();
        l = (ArrayList<Object>)stack.peek();
        stack.pop();

        eventMap = (Map<String, Object>)stack.peek();
        stack.push(new ArrayList<Object>(1));
        eventMap.put("remove_favorite_tag_event", stack.peek());
        l = (ArrayList<Object>)stack.peek();
        stack.push(new LinkedHashMap<String, Object>(3));
        l.add(stack.peek());

        eventSubMap1 = (Map<String, Object>)stack.peek();
        stack.push(new LinkedHashMap<String, Object>(2));
        eventSubMap1.put("component", stack.peek());

        addToCollection = (Map<String, Object>)stack.peek();
        addToCollection.put("name", "collection");
        addToCollection.put("namespace", "com.nd.social");
        stack.pop();

        addToCollection = (Map<String, Object>)stack.peek();
        addToCollection.put("handler", "not-ios://removeFavoriteTag");
        addToCollection.put("sync", "1");
        stack.pop();
        l = (ArrayList<Object>)stack.peek();
        stack.pop();

        // After the final list pop the event map is on top again; popping it too leaves root on
        // top.
        eventMap = (Map<String, Object>)stack.peek();
        stack.pop();

        // The top is now root, not the event map, so properties becomes a root key beside
        // component and event, not a key inside event.
        eventMap = (Map<String, Object>)stack.peek();
        // A capacity of 5 matches the five flags below. Each flag holds the string "true", so a
        // reader must compare text rather than expect a Boolean.
        stack.push(new LinkedHashMap<String, Object>(5));
        eventMap.put("properties", stack.peek());

        Map<String, Object> componentProperties;
        componentProperties = (Map<String, Object>)stack.peek();
        componentProperties.put("lazy_init_android", "true");
        componentProperties.put("lazy_init_ios", "true");
        componentProperties.put("tag_enable", "true");
        componentProperties.put("type_enable", "true");
        componentProperties.put("webp_enable", "true");
        // Popping properties leaves only root on the stack.
        stack.pop();
        // componentMap now refers to root, so version and versionNumber go on root after
        // properties. The component map keeps only name and namespace. Final root key order:
        // component, event, properties, version, versionNumber.
        componentMap = (Map<String, Object>)stack.peek();
        componentMap.put("version", "stable");
        componentMap.put("versionNumber", "a-0.2.5");

    }

    /**
     * Writes the same five root keys for the cloud-atlas component. Its event map is created
     * empty, and the properties hold four key entries and two lazy_init flags set to "false". The
     * stack use is the same as in the collection builder, except no event entries are built.
     */
    private void func_18(Map<String, Object> root) {

        Stack<Object> stack = new Stack<Object>();
        Map<String, Object> rootMap;
        stack.push(root);
        rootMap = (Map<String, Object>)stack.peek();
        // As in the other builders, the component map gets only name and namespace. It is popped
        // right away, so version data never goes inside it.
        stack.push(new LinkedHashMap<String, Object>(2));
        rootMap.put("component", stack.peek());

        Map<String, Object> componentMap;
        componentMap = (Map<String, Object>)stack.peek();
        componentMap.put("name", "cloud-atlas-component-bussiness");
        componentMap.put("namespace", "com.nd.sdp.component.cloudatlas");

        stack.pop();

        Map<String, Object> rootMapEvent;
        rootMapEvent = (Map<String, Object>)stack.peek();
        // A capacity of 0 and no puts: event is still written, as an empty map. A reader therefore
        // finds the key present and gets a map with no entries, not null.
        stack.push(new LinkedHashMap<String, Object>(0));
        rootMapEvent.put("event", stack.peek());
        Map<String, Object> eventMap;
        eventMap = (Map<String, Object>)stack.peek();
        // The empty event map is popped at once. The following reassignment reads root, so
        // properties is attached to root even though the variable is named eventMap.
        stack.pop();
        eventMap = (Map<String, Object>)stack.peek();
        stack.push(new LinkedHashMap<String, Object>(6));
        eventMap.put("properties", stack.peek());
        Map<String, Object> componentProperties;
        componentProperties = (Map<String, Object>)stack.peek();
        // The four key entries are written as empty strings. The lazy_init flags below are
        // "false", where the collection builder uses "true".
        componentProperties.put("CLOUD_ATLAS_APP_KEY", "");
        componentProperties.put("CLOUD_ATLAS_APP_KEY_IOS", "");
        componentProperties.put("CLOUD_ATLAS_CHANNEL_ID", "");
        componentProperties.put("CLOUD_ATLAS_CHANNEL_ID_IOS", "");
        componentProperties.put("lazy_init_android", "false");
        componentProperties.put("lazy_init_ios", "false");
        // After this pop only root remains on the stack, so the next peek returns root.
        stack.pop();
        // componentMap is rebound to root, so version and versionNumber become root keys, matching
        // where the collection builder writes them.
        componentMap = (Map<String, Object>)stack.peek();
        componentMap.put("version", "stable");
        componentMap.put("versionNumber", "1.2.16");
    }

    /**
     * Writes the five root keys for the elearning-configs component. The stack handling is the
     * same as in the cloud-atlas builder: an empty event map, and a properties map and version
     * fields attached to root.
     */
    private void func_19(Map<String, Object> root) {

        Stack<Object> stack = new Stack<Object>();
        Map<String, Object> rootMap;
        stack.push(root);
        rootMap = (Map<String, Object>)stack.peek();
        stack.push(new LinkedHashMap<String, Object>(2));
        rootMap.put("component", stack.peek());

        Map<String, Object> componentMap;
        componentMap = (Map<String, Object>)stack.peek();
        componentMap.put("name", "elearning-configs");
        componentMap.put("namespace", "com.nd.sdp.component");

        stack.pop();

        Map<String, Object> rootMapEvent;
        rootMapEvent = (Map<String, Object>)stack.peek();
        // event is again an empty map, not a missing key, so all three builders give root the same
        // set of keys.
        stack.push(new LinkedHashMap<String, Object>(0));
        rootMapEvent.put("event", stack.peek());
        Map<String, Object> eventMap;
        eventMap = (Map<String, Object>)stack.peek();
        stack.pop();
        eventMap = (Map<String, Object>)stack.peek();
        // A capacity of 5 matches the five properties put below.
        stack.push(new LinkedHashMap<String, Object>(5));
        eventMap.put("properties", stack.peek());
        Map<String, Object> componentProperties;
        componentProperties = (Map<String, Object>)stack.peek();
        // app_key is stored exactly as written, with no parsing, checking or change here. Whatever
        // reads the map gets this same string.
        componentProperties.put("app_key", "mAxr5nmxGCg6JM2VFYHdXpSGWly3gz+UNrNz6kjUXA+FxN/gl308Apr+JDkvxi42BlJmphHKt7oPtfw66298SxslLt8c+3TgPgCmjV9i312njqCvp0QKp5/azkQNHpowdZq2peqDVvdVOyQWuTUvgQnPalsrvUEe5k1OGFsQFan=");
        // Keys are matched by exact text, so code reading these properties must use the spellings
        // isMultiRole and is_mutil_project exactly as they appear here.
        componentProperties.put("isMultiRole", "false");
        componentProperties.put("is_mutil_project", "");
        componentProperties.put("lazy_init_android", "false");
        componentProperties.put("pre_app_key", "");
        // Popping properties leaves root as the only element on the stack.
        stack.pop();
        // The top is root, so version and versionNumber are written as root keys after properties,
        // in the same order as the other two builders.
        componentMap = (Map<String, Object>)stack.peek();
        componentMap.put("version", "stable");
        componentMap.put("versionNumber", "5.12.3");
    }


}
