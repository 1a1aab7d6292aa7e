package com.nd.smartcan.appfactory.generate;
import com.nd.smartcan.appfactory.businessInterface.IJsonListCreator;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Stack;

/**
 * Each method writes one component description into the map it is given, as nested LinkedHashMaps
 * and ArrayLists. The class has no fields and every method uses its own local Stack, so calls
 * share no state.
 */
public class G_zhCN_components_build implements IJsonListCreator {

    /**
     * Fills root with the keys component, event, properties, version and versionNumber. Every key
     * is set with Map.put, so a root that already holds these keys is overwritten. Pass a fresh
     * map for each component, or the last method called wins.
     */
    private void func_65(Map<String, Object> root) {
        Stack<Object> stack = new Stack<>();
        stack.push(root);
        // rootMap, componentParentMap, eventParentMap and versionMap all end up naming this same
        // root map. Each one is read from peek() after the child above it has been popped.
        Map<String, Object> rootMap = (Map<String, Object>) stack.peek();
        // Every push of a child is matched by a pop before the parent is used again. An unmatched
        // push would leave a child on top, and the next cast of peek() to the parent type would
        // hit the wrong container.
        stack.push(new LinkedHashMap<String, Object>(2));
        // The child is attached to its parent before any entries are put into it. The parent holds
        // the same reference, so later puts still show up under "component".
        rootMap.put("component", stack.peek());
        // The constructor argument is only an initial capacity. Putting more entries than it names
        // just grows the map. LinkedHashMap keeps insertion order, so keys come out in the order
        // they are put here.
        Map<String, Object> componentMap = (Map<String, Object>) stack.peek();
        componentMap.put("name", "nd-avatarloader");
        componentMap.put("namespace", "com.nd.sdp.component.common");
        stack.pop();
        Map<String, Object> componentParentMap = (Map<String, Object>) stack.peek();
        // event is present as an empty map, not missing. Code reading this tree gets an empty map
        // under "event" rather than null.
        stack.push(new LinkedHashMap<String, Object>(0));
        componentParentMap.put("event", stack.peek());
        Map eventMap = (Map) stack.peek();
        stack.pop();
        Map<String, Object> eventParentMap = (Map<String, Object>) stack.peek();
        // The lazy_init flags are the strings "true" and "false", not Boolean values. Android is
        // the only platform flag set for this component.
        stack.push(new LinkedHashMap<String, Object>(1));
        eventParentMap.put("properties", stack.peek());
        ((Map<String, Object>) stack.peek()).put("lazy_init_android", "true");
        stack.pop();
        // The version and versionNumber keys go on root, after properties, which keeps that key
        // order.
        Map<String, Object> versionMap = (Map<String, Object>) stack.peek();
        versionMap.put("version", "stable");
        versionMap.put("versionNumber", "1.0.8");
    }
    /**
     * Same layout as func_65, with versionNumber "0.3".
     */
    private void func_66(Map<String, Object> root) {
        Stack<Object> stack = new Stack<>();
        stack.push(root);
        Map<String, Object> rootMap = (Map<String, Object>) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(2));
        rootMap.put("component", stack.peek());
        Map<String, Object> componentMap = (Map<String, Object>) stack.peek();
        componentMap.put("name", "messageadetectionplugin");
        componentMap.put("namespace", "com.nd.sdp.component");
        stack.pop();
        Map<String, Object> componentParentMap = (Map<String, Object>) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(0));
        componentParentMap.put("event", stack.peek());
        Map eventMap = (Map) stack.peek();
        stack.pop();
        Map<String, Object> eventParentMap = (Map<String, Object>) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(1));
        eventParentMap.put("properties", stack.peek());
        ((Map<String, Object>) stack.peek()).put("lazy_init_android", "true");
        stack.pop();
        Map<String, Object> versionMap = (Map<String, Object>) stack.peek();
        versionMap.put("version", "stable");
        versionMap.put("versionNumber", "0.3");
    }
    /**
     * Same layout as func_65, but properties is an empty map with no lazy_init flags at all.
     */
    private void func_67(Map<String, Object> root) {
        Stack<Object> stack = new Stack<>();
        stack.push(root);
        Map<String, Object> rootMap = (Map<String, Object>) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(2));
        rootMap.put("component", stack.peek());
        Map<String, Object> componentMap = (Map<String, Object>) stack.peek();
        componentMap.put("name", "mui-load");
        componentMap.put("namespace", "com.nd.social");
        stack.pop();
        Map<String, Object> componentParentMap = (Map<String, Object>) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(0));
        componentParentMap.put("event", stack.peek());
        Map eventMap = (Map) stack.peek();
        stack.pop();
        Map<String, Object> eventParentMap = (Map<String, Object>) stack.peek();
        // Capacity 0 with no puts leaves "properties" present and empty.
        stack.push(new LinkedHashMap<String, Object>(0));
        eventParentMap.put("properties", stack.peek());
        Map propertiesMap = (Map) stack.peek();
        stack.pop();
        Map<String, Object> versionMap = (Map<String, Object>) stack.peek();
        versionMap.put("version", "stable");
        // versionNumber is a free-form string, and this one carries a platform prefix. Code that
        // compares versions cannot assume digits and dots only.
        versionMap.put("versionNumber", "iOS-1.0.1");
    }
    /**
     * Same layout as func_65, with lazy_init_android set to "false".
     */
    private void func_68(Map<String, Object> root) {
        Stack<Object> stack = new Stack<>();
        stack.push(root);
        Map<String, Object> rootMap = (Map<String, Object>) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(2));
        rootMap.put("component", stack.peek());
        Map<String, Object> componentMap = (Map<String, Object>) stack.peek();
        componentMap.put("name", "ui-emotion-panel");
        componentMap.put("namespace", "com.nd.sdp.component");
        stack.pop();
        Map<String, Object> componentParentMap = (Map<String, Object>) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(0));
        componentParentMap.put("event", stack.peek());
        Map eventMap = (Map) stack.peek();
        stack.pop();
        Map<String, Object> eventParentMap = (Map<String, Object>) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(1));
        eventParentMap.put("properties", stack.peek());
        ((Map<String, Object>) stack.peek()).put("lazy_init_android", "false");
        stack.pop();
        Map<String, Object> versionMap = (Map<String, Object>) stack.peek();
        versionMap.put("version", "stable");
        versionMap.put("versionNumber", "i-0.2.68");
    }
    /**
     * Sets both lazy_init_android and lazy_init_ios, so properties holds two entries in that
     * order.
     */
    private void func_69(Map<String, Object> root) {
        Stack<Object> stack = new Stack<>();
        stack.push(root);
        Map<String, Object> rootMap = (Map<String, Object>) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(2));
        rootMap.put("component", stack.peek());
        Map<String, Object> componentMap = (Map<String, Object>) stack.peek();
        componentMap.put("name", "catalogservice");
        componentMap.put("namespace", "com.nd.sdp.component");
        stack.pop();
        Map<String, Object> componentParentMap = (Map<String, Object>) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(0));
        componentParentMap.put("event", stack.peek());
        Map eventMap = (Map) stack.peek();
        stack.pop();
        Map<String, Object> eventParentMap = (Map<String, Object>) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(2));
        eventParentMap.put("properties", stack.peek());
        Map<String, Object> propertiesMap = (Map<String, Object>) stack.peek();
        propertiesMap.put("lazy_init_android", "true");
        propertiesMap.put("lazy_init_ios", "true");
        stack.pop();
        Map<String, Object> versionMap = (Map<String, Object>) stack.peek();
        versionMap.put("version", "stable");
        versionMap.put("versionNumber", "0.1.16");
    }
    /**
     * The event map has three keys, each mapped to a list holding one handler entry. There is also
     * a providers list with three entries. The handler entries name this same component as their
     * target.
     */
    private void func_70(Map<String, Object> root) {
        Stack<Object> stack = new Stack<>();
        stack.push(root);
        Map<String, Object> rootMap = (Map<String, Object>) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(2));
        rootMap.put("component", stack.peek());
        Map<String, Object> componentMap = (Map<String, Object>) stack.peek();
        componentMap.put("name", "groupshareplug-in");
        componentMap.put("namespace", "com.nd.sdp.component");
        stack.pop();
        Map<String, Object> componentParentMap = (Map<String, Object>) stack.peek();
        // Stack depth grows here: root, event map, then for each key its list, the list's entry,
        // and the entry's component map. The pops below must unwind in exactly this reverse order.
        stack.push(new LinkedHashMap<String, Object>(3));
        componentParentMap.put("event", stack.peek());
        Map<String, Object> eventMap = (Map<String, Object>) stack.peek();
        // The list goes into the event map under its key first, and its entry is added afterwards.
        // The order does not change the result because both hold the same reference.
        stack.push(new ArrayList<Object>(1));
        eventMap.put("group_share_event_register_file", stack.peek());
        ArrayList<Object> aListMap = (ArrayList<Object>) stack.peek();
        // A handler entry holds component, handler and sync, in that insertion order. sync is the
        // string "1", not a number.
        stack.push(new LinkedHashMap<String, Object>(3));
        aListMap.add(stack.peek());
        Map<String, Object> aEntryMap = (Map<String, Object>) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(2));
        aEntryMap.put("component", stack.peek());
        Map<String, Object> aComponentMap = (Map<String, Object>) stack.peek();
        aComponentMap.put("name", "groupshareplug-in");
        aComponentMap.put("namespace", "com.nd.sdp.component");
        stack.pop();
        Map<String, Object> aHandlerMap = (Map<String, Object>) stack.peek();
        aHandlerMap.put("handler", "register_file");
        aHandlerMap.put("sync", "1");
        // Pops the entry and then the list, so the event map is on top again before the next event
        // key is added.
        stack.pop();
        ArrayList  aList = (ArrayList<Object>) stack.peek();
        stack.pop();
        // Reassigning the same locals for each event key is safe only because the stack has been
        // unwound back to the event map first.
        eventMap = (Map<String, Object>) stack.peek();
        stack.push(new ArrayList<Object>(1));
        eventMap.put("im_event_group_dismissed", stack.peek());
        ArrayList<Object> aListMap2 = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(3));
        aListMap2.add(stack.peek());
        aEntryMap = (Map<String, Object>) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(2));
        aEntryMap.put("component", stack.peek());
        aComponentMap = (Map<String, Object>) stack.peek();
        aComponentMap.put("name", "groupshareplug-in");
        aComponentMap.put("namespace", "com.nd.sdp.component");
        stack.pop();
        aHandlerMap = (Map<String, Object>) stack.peek();
        aHandlerMap.put("handler", "group_dismissed");
        aHandlerMap.put("sync", "1");
        stack.pop();
        aList = (ArrayList<Object>) stack.peek();
        stack.pop();
        eventMap = (Map<String, Object>) stack.peek();
        stack.push(new ArrayList<Object>(1));
        eventMap.put("im_event_group_share_delete_file", stack.peek());
        ArrayList<Object> aListMap3 = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(3));
        aListMap3.add(stack.peek());
        aEntryMap = (Map<String, Object>) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(2));
        aEntryMap.put("component", stack.peek());
        aComponentMap = (Map<String, Object>) stack.peek();
        aComponentMap.put("name", "groupshareplug-in");
        aComponentMap.put("namespace", "com.nd.sdp.component");
        stack.pop();
        aHandlerMap = (Map<String, Object>) stack.peek();
        aHandlerMap.put("handler", "delete_file");
        aHandlerMap.put("sync", "1");
        stack.pop();
        aList = (ArrayList<Object>) stack.peek();
        stack.pop();
        eventMap = (Map<String, Object>) stack.peek();
        // Popping the event map brings root back on top. properties and providers are attached to
        // root, not to the event map.
        stack.pop();
        componentParentMap = (Map<String, Object>) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(2));
        componentParentMap.put("properties", stack.peek());
        Map<String, Object> propertiesMap = (Map<String, Object>) stack.peek();
        propertiesMap.put("lazy_init_android", "true");
        propertiesMap.put("lazy_init_ios", "true");
        stack.pop();
        componentParentMap = (Map<String, Object>) stack.peek();
        // Each provider is a map holding filter then name. filter is an empty list, not missing.
        stack.push(new ArrayList<Object>(3));
        componentParentMap.put("providers", stack.peek());
        ArrayList<Object> aList1 = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(2));
        aList1.add(stack.peek());
        Map<String, Object> aProvidersMap = (Map<String, Object>) stack.peek();
        stack.push(new ArrayList<Object>(0));
        aProvidersMap.put("filter", stack.peek());
        ArrayList aFilter = (ArrayList) stack.peek();
        stack.pop();
        aProvidersMap = (Map<String, Object>) stack.peek();
        // The provider name is stored verbatim as a string. Nothing here loads or checks it.
        aProvidersMap.put("name", "com.nd.sdp.component.groupshareplug-in.ServiceNameTaker");
        stack.pop();
        aList1 = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(2));
        aList1.add(stack.peek());
        aProvidersMap = (Map<String, Object>) stack.peek();
        stack.push(new ArrayList<Object>(0));
        aProvidersMap.put("filter", stack.peek());
        aFilter = (ArrayList) stack.peek();
        stack.pop();
        aProvidersMap = (Map<String, Object>) stack.peek();
        aProvidersMap.put("name", "com.nd.sdp.component.groupshareplug-in.TokenTaker");
        stack.pop();
        aList1 = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(2));
        aList1.add(stack.peek());
        aProvidersMap = (Map<String, Object>) stack.peek();
        stack.push(new ArrayList<Object>(0));
        aProvidersMap.put("filter", stack.peek());
        aFilter = (ArrayList) stack.peek();
        stack.pop();
        aProvidersMap = (Map<String, Object>) stack.peek();
        aProvidersMap.put("name", "com.nd.sdp.component.groupshareplug-in.TenantInfoTaker");
        stack.pop();
        // Pops the providers list so that root is on top again for the version keys.
        aList1 = (ArrayList) stack.peek();
        stack.pop();
        // Stack now holds only root. One push more than pops anywhere above would make this cast
        // fail.
        Map<String, Object> versionMap = (Map<String, Object>) stack.peek();
        versionMap.put("version", "stable");
        versionMap.put("versionNumber", "0.1.10");
    }
    private void func_71(Map<String, Object> root) {
        Stack<Object> stack = new Stack<>();
        stack.push(root);
        Map<String, Object> rootMap = (Map<String, Object>) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(2));
        rootMap.put("component", stack.peek());
        Map<String, Object> componentMap = (Map<String, Object>) stack.peek();
        componentMap.put("name", "model-resume-app");
        componentMap.put("namespace", "com.nd.sdp.component");
        stack.pop();
        Map<String, Object> componentParentMap = (Map<String, Object>) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(0));
        componentParentMap.put("event", stack.peek());
        Map eventMap = (Map) stack.peek();
        stack.pop();
        Map<String, Object> eventParentMap = (Map<String, Object>) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(1));
        eventParentMap.put("properties", stack.peek());
        ((Map<String, Object>) stack.peek()).put("lazy_init_android", "false");
        stack.pop();
        Map<String, Object> versionMap = (Map<String, Object>) stack.peek();
        versionMap.put("version", "stable");
        versionMap.put("versionNumber", "1.3.3");
    }
    /**
     * Five event keys, each mapped to a one-entry handler list that targets this same component.
     * The properties map has three entries.
     */
    private void func_72(Map<String, Object> root) {
        Stack<Object> stack = new Stack<>();
        stack.push(root);
        Map<String, Object> rootMap = (Map<String, Object>) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(2));
        rootMap.put("component", stack.peek());
        Map<String, Object> componentMap = (Map<String, Object>) stack.peek();
        componentMap.put("name", "elearning-businesscourse");
        componentMap.put("namespace", "com.nd.sdp.component");
        stack.pop();
        Map<String, Object> componentParentMap = (Map<String, Object>) stack.peek();
        // The capacity 5 matches the five event keys added below. It is not a limit.
        stack.push(new LinkedHashMap<String, Object>(5));
        componentParentMap.put("event", stack.peek());
        Map<String, Object> eventMap = (Map<String, Object>) stack.peek();
        stack.push(new ArrayList<Object>(1));
        eventMap.put("add_course2_biz_view", stack.peek());
        ArrayList<Object> aListMap = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(3));
        aListMap.add(stack.peek());
        Map<String, Object> aEntryMap = (Map<String, Object>) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(2));
        aEntryMap.put("component", stack.peek());
        Map<String, Object> aComponentMap = (Map<String, Object>) stack.peek();
        aComponentMap.put("name", "elearning-businesscourse");
        aComponentMap.put("namespace", "com.nd.sdp.component");
        stack.pop();
        Map<String, Object> aHandlerMap = (Map<String, Object>) stack.peek();
        aHandlerMap.put("handler", "ios://event_handler_getAddCourseNoteView");
        aHandlerMap.put("sync", "1");
        stack.pop();
        ArrayList  aList = (ArrayList<Object>) stack.peek();
        stack.pop();
        eventMap = (Map<String, Object>) stack.peek();
        stack.push(new ArrayList<Object>(1));
        eventMap.put("course2_biz_view", stack.peek());
        ArrayList<Object> aListMap2 = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(3));
        aListMap2.add(stack.peek());
        aEntryMap = (Map<String, Object>) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(2));
        aEntryMap.put("component", stack.peek());
        aComponentMap = (Map<String, Object>) stack.peek();
        aComponentMap.put("name", "elearning-businesscourse");
        aComponentMap.put("namespace", "com.nd.sdp.component");
        stack.pop();
        aHandlerMap = (Map<String, Object>) stack.peek();
        aHandlerMap.put("handler", "ios://event_handler_getCellCourseNoteView");
        aHandlerMap.put("sync", "1");
        stack.pop();
        aList = (ArrayList<Object>) stack.peek();
        stack.pop();
        eventMap = (Map<String, Object>) stack.peek();
        stack.push(new ArrayList<Object>(1));
        eventMap.put("event_elecertificate_exam_bottom_button_change", stack.peek());
        ArrayList<Object> aListMap3 = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(3));
        aListMap3.add(stack.peek());
        aEntryMap = (Map<String, Object>) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(2));
        aEntryMap.put("component", stack.peek());
        aComponentMap = (Map<String, Object>) stack.peek();
        aComponentMap.put("name", "elearning-businesscourse");
        aComponentMap.put("namespace", "com.nd.sdp.component");
        stack.pop();
        aHandlerMap = (Map<String, Object>) stack.peek();
        aHandlerMap.put("handler", "ios://receiveEventHandler_button");
        aHandlerMap.put("sync", "1");
        stack.pop();
        aList = (ArrayList<Object>) stack.peek();
        stack.pop();
        eventMap = (Map<String, Object>) stack.peek();
        stack.push(new ArrayList<Object>(1));
        eventMap.put("event_elecertificate_go_cer_tab", stack.peek());
        ArrayList<Object> aListMap4 = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(3));
        aListMap4.add(stack.peek());
        aEntryMap = (Map<String, Object>) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(2));
        aEntryMap.put("component", stack.peek());
        aComponentMap = (Map<String, Object>) stack.peek();
        aComponentMap.put("name", "elearning-businesscourse");
        aComponentMap.put("namespace", "com.nd.sdp.component");
        stack.pop();
        aHandlerMap = (Map<String, Object>) stack.peek();
        aHandlerMap.put("handler", "ios://goCerTabEvent");
        aHandlerMap.put("sync", "1");
        stack.pop();
        aList = (ArrayList<Object>) stack.peek();
        stack.pop();
        eventMap = (Map<String, Object>) stack.peek();
        stack.push(new ArrayList<Object>(1));
        eventMap.put("event_elecertificate_go_chapter_tab", stack.peek());
        ArrayList<Object> aListMap5 = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(3));
        aListMap5.add(stack.peek());
        aEntryMap = (Map<String, Object>) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(2));
        aEntryMap.put("component", stack.peek());
        aComponentMap = (Map<String, Object>) stack.peek();
        aComponentMap.put("name", "elearning-businesscourse");
        aComponentMap.put("namespace", "com.nd.sdp.component");
        stack.pop();
        aHandlerMap = (Map<String, Object>) stack.peek();
        aHandlerMap.put("handler", "ios://receiveEventHandler_cerChooseSelf");
        aHandlerMap.put("sync", "1");
        stack.pop();
        aList = (ArrayList<Object>) stack.peek();
        stack.pop();
        eventMap = (Map<String, Object>) stack.peek();
        // After this pop only root is left, so properties is attached at the top level, next to
        // event.
        stack.pop();
        componentParentMap = (Map<String, Object>) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(3));
        componentParentMap.put("properties", stack.peek());
        Map<String, Object> propertiesMap = (Map<String, Object>) stack.peek();
        // feedbackTemplateId is present with an empty string value, which is a different thing
        // from the key being absent.
        propertiesMap.put("feedbackTemplateId", "");
        propertiesMap.put("lazy_init_android", "false");
        propertiesMap.put("lazy_init_ios", "true");
        stack.pop();
        Map<String, Object> versionMap = (Map<String, Object>) stack.peek();
        versionMap.put("version", "stable");
        versionMap.put("versionNumber", "5.12.3");
    }
    /**
     * Two lazy_init flags: "false" for Android and "true" for iOS.
     */
    private void func_73(Map<String, Object> root) {
        Stack<Object> stack = new Stack<>();
        stack.push(root);
        Map<String, Object> rootMap = (Map<String, Object>) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(2));
        rootMap.put("component", stack.peek());
        Map<String, Object> componentMap = (Map<String, Object>) stack.peek();
        componentMap.put("name", "reader");
        componentMap.put("namespace", "com.nd.hy.android");
        stack.pop();
        Map<String, Object> componentParentMap = (Map<String, Object>) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(0));
        componentParentMap.put("event", stack.peek());
        Map eventMap = (Map) stack.peek();
        stack.pop();
        Map<String, Object> eventParentMap = (Map<String, Object>) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(2));
        eventParentMap.put("properties", stack.peek());
        Map<String, Object> propertiesMap = (Map<String, Object>) stack.peek();
        propertiesMap.put("lazy_init_android", "false");
        propertiesMap.put("lazy_init_ios", "true");
        stack.pop();
        Map<String, Object> versionMap = (Map<String, Object>) stack.peek();
        versionMap.put("version", "stable");
        versionMap.put("versionNumber", "0.4.1");
    }
    /**
     * Same layout as func_73. Its versionNumber has four dotted parts, so version parsing must not
     * assume three.
     */
    private void func_74(Map<String, Object> root) {
        Stack<Object> stack = new Stack<>();
        stack.push(root);
        Map<String, Object> rootMap = (Map<String, Object>) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(2));
        rootMap.put("component", stack.peek());
        Map<String, Object> componentMap = (Map<String, Object>) stack.peek();
        componentMap.put("name", "e-exercise-course");
        componentMap.put("namespace", "com.nd.sdp.component");
        stack.pop();
        Map<String, Object> componentParentMap = (Map<String, Object>) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(0));
        componentParentMap.put("event", stack.peek());
        Map eventMap = (Map) stack.peek();
        stack.pop();
        Map<String, Object> eventParentMap = (Map<String, Object>) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(2));
        eventParentMap.put("properties", stack.peek());
        Map<String, Object> propertiesMap = (Map<String, Object>) stack.peek();
        propertiesMap.put("lazy_init_android", "false");
        propertiesMap.put("lazy_init_ios", "true");
        stack.pop();
        Map<String, Object> versionMap = (Map<String, Object>) stack.peek();
        versionMap.put("version", "stable");
        versionMap.put("versionNumber", "8.1.3.3");
    }
    /**
     * Both lazy_init flags are "false".
     */
    private void func_75(Map<String, Object> root) {
        Stack<Object> stack = new Stack<>();
        stack.push(root);
        Map<String, Object> rootMap = (Map<String, Object>) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(2));
        rootMap.put("component", stack.peek());
        Map<String, Object> componentMap = (Map<String, Object>) stack.peek();
        componentMap.put("name", "mui-hybridwebcontroller");
        componentMap.put("namespace", "com.nd.social");
        stack.pop();
        Map<String, Object> componentParentMap = (Map<String, Object>) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(0));
        componentParentMap.put("event", stack.peek());
        Map eventMap = (Map) stack.peek();
        stack.pop();
        Map<String, Object> eventParentMap = (Map<String, Object>) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(2));
        eventParentMap.put("properties", stack.peek());
        Map<String, Object> propertiesMap = (Map<String, Object>) stack.peek();
        propertiesMap.put("lazy_init_android", "false");
        propertiesMap.put("lazy_init_ios", "false");
        stack.pop();
        Map<String, Object> versionMap = (Map<String, Object>) stack.peek();
        versionMap.put("version", "stable");
        versionMap.put("versionNumber", "0.7.22");
    }
    /**
     * Same layout as func_75, with versionNumber "0.6.15".
     */
    private void func_76(Map<String, Object> root) {
        Stack<Object> stack = new Stack<>();
        stack.push(root);
        Map<String, Object> rootMap = (Map<String, Object>) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(2));
        rootMap.put("component", stack.peek());
        Map<String, Object> componentMap = (Map<String, Object>) stack.peek();
        componentMap.put("name", "mui-cordovadeviceapi");
        componentMap.put("namespace", "com.nd.social");
        stack.pop();
        Map<String, Object> componentParentMap = (Map<String, Object>) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(0));
        componentParentMap.put("event", stack.peek());
        Map eventMap = (Map) stack.peek();
        stack.pop();
        Map<String, Object> eventParentMap = (Map<String, Object>) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(2));
        eventParentMap.put("properties", stack.peek());
        Map<String, Object> propertiesMap = (Map<String, Object>) stack.peek();
        propertiesMap.put("lazy_init_android", "false");
        propertiesMap.put("lazy_init_ios", "false");
        stack.pop();
        Map<String, Object> versionMap = (Map<String, Object>) stack.peek();
        versionMap.put("version", "stable");
        versionMap.put("versionNumber", "0.6.15");
    }

}
