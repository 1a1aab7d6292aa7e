/*
 * Builds fixed descriptor trees for individual components by writing nested LinkedHashMap and
 * ArrayList objects into a map the caller supplies, a shape that maps directly onto a JSON object.
 * Every builder follows one pattern: a local Stack starts with the caller's map at the bottom, and
 * each new child container is pushed, attached to the container below it through peek, filled,
 * then popped so the parent is on top again. Each call leaves the root holding component, event,
 * properties, version and versionNumber, in that insertion order. The builders share no fields and
 * never read the map, so they can run in any order, and each call only adds or replaces those five
 * keys.
 */
package com.nd.smartcan.appfactory.generate;
import com.nd.smartcan.appfactory.businessInterface.IJsonListCreator;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Stack;

/**
 *控件组装JSON对象
 */
public class G_en_components_build implements IJsonListCreator {
	
	/**
	 * Fills the map with a component that has no event handlers and no properties; event and
	 * properties are still written, as empty maps, so the root always carries all five keys. A
	 * null argument fails with NullPointerException at the first put, and existing entries under
	 * the same keys are replaced with fresh objects.
	 */
	private void func_54(Map<String, Object> map)
	{
		// The stack is local to each call and serves only as a cursor into the tree being built;
		// its bottom element stays the caller's map for the whole method.
		Stack<Object> stack = new Stack<Object>();
		stack.push(map);
		// The unchecked cast cannot fail here because the object on top was pushed as a Map on the
		// line above.
		Map<String, Object> root = ((Map<String, Object>) stack.peek());
		// The capacity argument is an initial size hint matching the two entries written below; it
		// does not limit how many entries the map can hold.
		stack.push(new LinkedHashMap<String, Object>(2));
		// Attaching the child before filling it works because the parent keeps a reference, so
		// later puts through component still appear under the root.
		root.put("component", stack.peek());
		Map<String, Object> component = ((Map<String, Object>) stack.peek());
		component.put("name", "flashchat");
		component.put("namespace", "com.nd.social");
		// Popping here is what makes the next peek return the root again; a missing or extra pop
		// would hang later keys on the wrong map or make a cast fail with ClassCastException or
		// the stack throw EmptyStackException.
		stack.pop();
		Map<String, Object> rootForEvent = ((Map<String, Object>) stack.peek());
		// A capacity of zero is allowed; the empty map is still written so consumers find an event
		// key even when no events exist.
		stack.push(new LinkedHashMap<String, Object>(0));
		rootForEvent.put("event", stack.peek());
		Map<String, Object> events = ((Map<String, Object>) stack.peek());
		stack.pop();
		Map<String, Object> rootForProperties = ((Map<String, Object>) stack.peek());
		stack.push(new LinkedHashMap<String, Object>(0));
		rootForProperties.put("properties", stack.peek());
		Map<String, Object> properties = ((Map<String, Object>) stack.peek());
		stack.pop();
		Map<String, Object> rootForVersion = ((Map<String, Object>) stack.peek());
		// Plain string values go straight onto the root because only containers are pushed; at
		// this point the stack holds just the root.
		rootForVersion.put("version", "stable");
		rootForVersion.put("versionNumber", "i-0.0.5");
	}

	/**
	 * Same shape as the previous builder with different name, namespace and versionNumber values;
	 * versionNumber is stored exactly as given, with no parsing or format check.
	 */
	private void func_55(Map<String, Object> map)
	{
		Stack<Object> stack = new Stack<Object>();
		stack.push(map);
		Map<String, Object> root = ((Map<String, Object>) stack.peek());
		stack.push(new LinkedHashMap<String, Object>(2));
		root.put("component", stack.peek());
		Map<String, Object> component = ((Map<String, Object>) stack.peek());
		component.put("name", "h5-social-biz");
		component.put("namespace", "com.nd.sdp.component");
		stack.pop();
		Map<String, Object> rootForEvent = ((Map<String, Object>) stack.peek());
		stack.push(new LinkedHashMap<String, Object>(0));
		rootForEvent.put("event", stack.peek());
		Map<String, Object> events = ((Map<String, Object>) stack.peek());
		stack.pop();
		Map<String, Object> rootForProperties = ((Map<String, Object>) stack.peek());
		stack.push(new LinkedHashMap<String, Object>(0));
		rootForProperties.put("properties", stack.peek());
		Map<String, Object> properties = ((Map<String, Object>) stack.peek());
		stack.pop();
		Map<String, Object> rootForVersion = ((Map<String, Object>) stack.peek());
		rootForVersion.put("version", "stable");
		rootForVersion.put("versionNumber", "");
	}

	/**
	 * Builds a component with one event that has a single handler, plus four properties. The
	 * handler entry is the deepest part of the tree: root, event map, handler list, handler map,
	 * component map. Traced depth: the stack holds 1 element with only the root, reaches 5 after
	 * pushing events, list, handler and its component map, and the four pops that close the event
	 * section bring it back to 1 before properties are added.
	 */
	private void func_56(Map<String, Object> map)
	{
		Stack<Object> stack = new Stack<Object>();
		stack.push(map);
		Map<String, Object> root = ((Map<String, Object>) stack.peek());
		stack.push(new LinkedHashMap<String, Object>(2));
		root.put("component", stack.peek());
		Map<String, Object> component = ((Map<String, Object>) stack.peek());
		component.put("name", "userinfo-view-single-app");
		component.put("namespace", "com.nd.sdp.component");
		stack.pop();
		Map<String, Object> rootForEvent = ((Map<String, Object>) stack.peek());
		// Initial capacity 1 matches the one event key written below.
		stack.push(new LinkedHashMap<String, Object>(1));
		rootForEvent.put("event", stack.peek());
		Map<String, Object> events = ((Map<String, Object>) stack.peek());
		// Each event maps to a list so several handlers can be attached to the same event; list
		// order is the order of the add calls.
		stack.push(new ArrayList<Object>(1));
		events.put("uv_on_click_person_avatar", stack.peek());
		ArrayList<Object> avatarHandlers = ((ArrayList<Object>) stack.peek());
		// Capacity 4 covers component, handler, sync and type, the four entries this handler map
		// receives.
		stack.push(new LinkedHashMap<String, Object>(4));
		// The handler map is added to the list before it is filled, so the list holds the same
		// instance that the following puts modify.
		avatarHandlers.add(stack.peek());
		Map<String, Object> avatarHandler = ((Map<String, Object>) stack.peek());
		stack.push(new LinkedHashMap<String, Object>(3));
		avatarHandler.put("component", stack.peek());
		Map<String, Object> avatarHandlerComponent = ((Map<String, Object>) stack.peek());
		// This component map carries an extra desc entry, which is why its capacity hint is 3
		// rather than 2.
		avatarHandlerComponent.put("desc", "打开他人主页");
		avatarHandlerComponent.put("name", "pblcomponent");
		avatarHandlerComponent.put("namespace", "com.nd.pbl");
		stack.pop();
		Map<String, Object> avatarHandlerEntry = ((Map<String, Object>) stack.peek());
		avatarHandlerEntry.put("handler", "cmp://com.nd.pbl.pblcomponent/others");
		// sync is stored here as the Integer 1, while the other builders store the String "1";
		// code reading sync from these maps has to accept both types.
		avatarHandlerEntry.put("sync", 1);
		// Only this handler carries a type entry; no other handler built in this class sets one.
		avatarHandlerEntry.put("type", "handler");
		// These three pops unwind the handler map, the handler list and the event map in that
		// order; the locals read between them are the same objects already attached and are not
		// written to again.
		stack.pop();
		ArrayList<Object> avatarHandlersDone = ((ArrayList<Object>) stack.peek());
		stack.pop();
		Map<String, Object> eventsDone = ((Map<String, Object>) stack.peek());
		stack.pop();
		Map<String, Object> rootForProperties = ((Map<String, Object>) stack.peek());
		// Capacity 4 matches lazy_init, its two platform variants and the cache expiration key.
		stack.push(new LinkedHashMap<String, Object>(4));
		rootForProperties.put("properties", stack.peek());
		Map<String, Object> properties = ((Map<String, Object>) stack.peek());
		// Property values are the strings "true" and "false", not Boolean objects, so serialising
		// them yields quoted strings rather than JSON booleans.
		properties.put("lazy_init", "false");
		properties.put("lazy_init_android", "false");
		properties.put("lazy_init_ios", "false");
		properties.put("uv_cache_expiration_second", "");
		stack.pop();
		Map<String, Object> rootForVersion = ((Map<String, Object>) stack.peek());
		rootForVersion.put("version", "stable");
		rootForVersion.put("versionNumber", "2.0.9");
	}

	private void func_57(Map<String, Object> map)
	{
		Stack<Object> stack = new Stack<Object>();
		stack.push(map);
		Map<String, Object> root = ((Map<String, Object>) stack.peek());
		stack.push(new LinkedHashMap<String, Object>(2));
		root.put("component", stack.peek());
		Map<String, Object> component = ((Map<String, Object>) stack.peek());
		component.put("name", "nurturanceplugin");
		component.put("namespace", "com.nd.sdp.component");
		stack.pop();
		Map<String, Object> rootForEvent = ((Map<String, Object>) stack.peek());
		// Capacity 4 matches the four event keys; LinkedHashMap keeps them in the order they are
		// put, so the serialised event order follows the code.
		stack.push(new LinkedHashMap<String, Object>(4));
		rootForEvent.put("event", stack.peek());
		Map<String, Object> events = ((Map<String, Object>) stack.peek());
		stack.push(new ArrayList<Object>(2));
		// Event keys here are whole strings containing a slash; they are used verbatim as map keys
		// and never split.
		events.put("com.nd.sdp.component.nurturanceplugin/chat_level_degrade", stack.peek());
		ArrayList<Object> degradeHandlers = ((ArrayList<Object>) stack.peek());
		stack.push(new LinkedHashMap<String, Object>(3));
		degradeHandlers.add(stack.peek());
		Map<String, Object> degradeHandler = ((Map<String, Object>) stack.peek());
		stack.push(new LinkedHashMap<String, Object>(2));
		degradeHandler.put("component", stack.peek());
		Map<String, Object> degradeHandlerComponent = ((Map<String, Object>) stack.peek());
		degradeHandlerComponent.put("name", "nurturanceplugin");
		degradeHandlerComponent.put("namespace", "com.nd.sdp.component");
		stack.pop();
		Map<String, Object> degradeHandlerEntry = ((Map<String, Object>) stack.peek());
		degradeHandlerEntry.put("handler", "chat_level_degrade");
		// These handler entries carry only component, handler and sync, which is why each handler
		// map gets capacity 3.
		degradeHandlerEntry.put("sync", "1");
		// After this pop the list is on top again, so degradeHandlersForIos names the same
		// ArrayList as degradeHandlers, not a new one.
		stack.pop();
		ArrayList<Object> degradeHandlersForIos = ((ArrayList<Object>) stack.peek());
		stack.push(new LinkedHashMap<String, Object>(3));
		// Appends the second handler, giving the list two entries at indices 0 and 1.
		degradeHandlersForIos.add(stack.peek());
		Map<String, Object> degradeIosHandler = ((Map<String, Object>) stack.peek());
		stack.push(new LinkedHashMap<String, Object>(2));
		degradeIosHandler.put("component", stack.peek());
		Map<String, Object> degradeIosHandlerComponent = ((Map<String, Object>) stack.peek());
		degradeIosHandlerComponent.put("name", "nurturanceplugin");
		degradeIosHandlerComponent.put("namespace", "com.nd.sdp.component");
		stack.pop();
		Map<String, Object> degradeIosHandlerEntry = ((Map<String, Object>) stack.peek());
		degradeIosHandlerEntry.put("handler", "ios://receive_degrade_chatLevel_event");
		degradeIosHandlerEntry.put("sync", "1");
		stack.pop();
		ArrayList<Object> degradeHandlersDone = ((ArrayList<Object>) stack.peek());
		// Popping the list returns to the event map; eventsForUpgrade is that same map, so the
		// next event key lands beside the first.
		stack.pop();
		Map<String, Object> eventsForUpgrade = ((Map<String, Object>) stack.peek());
		stack.push(new ArrayList<Object>(2));
		eventsForUpgrade.put("com.nd.sdp.component.nurturanceplugin/chat_level_upgrade", stack.peek());
		ArrayList<Object> upgradeHandlers = ((ArrayList<Object>) stack.peek());
		stack.push(new LinkedHashMap<String, Object>(3));
		upgradeHandlers.add(stack.peek());
		Map<String, Object> upgradeHandler = ((Map<String, Object>) stack.peek());
		stack.push(new LinkedHashMap<String, Object>(2));
		upgradeHandler.put("component", stack.peek());
		Map<String, Object> upgradeHandlerComponent = ((Map<String, Object>) stack.peek());
		upgradeHandlerComponent.put("name", "nurturanceplugin");
		upgradeHandlerComponent.put("namespace", "com.nd.sdp.component");
		stack.pop();
		Map<String, Object> upgradeHandlerEntry = ((Map<String, Object>) stack.peek());
		upgradeHandlerEntry.put("handler", "chat_level_upgrade");
		upgradeHandlerEntry.put("sync", "1");
		stack.pop();
		ArrayList<Object> upgradeHandlersForIos = ((ArrayList<Object>) stack.peek());
		stack.push(new LinkedHashMap<String, Object>(3));
		upgradeHandlersForIos.add(stack.peek());
		Map<String, Object> upgradeIosHandler = ((Map<String, Object>) stack.peek());
		stack.push(new LinkedHashMap<String, Object>(2));
		upgradeIosHandler.put("component", stack.peek());
		Map<String, Object> upgradeIosHandlerComponent = ((Map<String, Object>) stack.peek());
		upgradeIosHandlerComponent.put("name", "nurturanceplugin");
		upgradeIosHandlerComponent.put("namespace", "com.nd.sdp.component");
		stack.pop();
		Map<String, Object> upgradeIosHandlerEntry = ((Map<String, Object>) stack.peek());
		upgradeIosHandlerEntry.put("handler", "ios://receive_upgrade_chatLevel_event");
		upgradeIosHandlerEntry.put("sync", "1");
		stack.pop();
		ArrayList<Object> upgradeHandlersDone = ((ArrayList<Object>) stack.peek());
		stack.pop();
		Map<String, Object> eventsForChatted = ((Map<String, Object>) stack.peek());
		// Third event block, built exactly like the first two; when copying a block to add an
		// event, keep the counts balanced: two pushes and two pops per handler, one of each for
		// the list.
		stack.push(new ArrayList<Object>(2));
		eventsForChatted.put("com.nd.sdp.component.nurturanceplugin/chatted", stack.peek());
		ArrayList<Object> chattedHandlers = ((ArrayList<Object>) stack.peek());
		stack.push(new LinkedHashMap<String, Object>(3));
		chattedHandlers.add(stack.peek());
		Map<String, Object> chattedHandler = ((Map<String, Object>) stack.peek());
		stack.push(new LinkedHashMap<String, Object>(2));
		chattedHandler.put("component", stack.peek());
		Map<String, Object> chattedHandlerComponent = ((Map<String, Object>) stack.peek());
		chattedHandlerComponent.put("name", "nurturanceplugin");
		chattedHandlerComponent.put("namespace", "com.nd.sdp.component");
		stack.pop();
		Map<String, Object> chattedHandlerEntry = ((Map<String, Object>) stack.peek());
		chattedHandlerEntry.put("handler", "chatted");
		chattedHandlerEntry.put("sync", "1");
		stack.pop();
		ArrayList<Object> chattedHandlersForIos = ((ArrayList<Object>) stack.peek());
		stack.push(new LinkedHashMap<String, Object>(3));
		chattedHandlersForIos.add(stack.peek());
		Map<String, Object> chattedIosHandler = ((Map<String, Object>) stack.peek());
		stack.push(new LinkedHashMap<String, Object>(2));
		chattedIosHandler.put("component", stack.peek());
		Map<String, Object> chattedIosHandlerComponent = ((Map<String, Object>) stack.peek());
		chattedIosHandlerComponent.put("name", "nurturanceplugin");
		chattedIosHandlerComponent.put("namespace", "com.nd.sdp.component");
		stack.pop();
		Map<String, Object> chattedIosHandlerEntry = ((Map<String, Object>) stack.peek());
		chattedIosHandlerEntry.put("handler", "ios://receive_chated_chatLevel_event");
		chattedIosHandlerEntry.put("sync", "1");
		stack.pop();
		ArrayList<Object> chattedHandlersDone = ((ArrayList<Object>) stack.peek());
		stack.pop();
		Map<String, Object> eventsForEnableChanged = ((Map<String, Object>) stack.peek());
		stack.push(new ArrayList<Object>(2));
		// Last event block; after its list is popped, one more pop below leaves only the root on
		// the stack.
		eventsForEnableChanged.put("com.nd.sdp.component.nurturanceplugin/enable_changed", stack.peek());
		ArrayList<Object> enableChangedHandlers = ((ArrayList<Object>) stack.peek());
		stack.push(new LinkedHashMap<String, Object>(3));
		enableChangedHandlers.add(stack.peek());
		Map<String, Object> enableChangedHandler = ((Map<String, Object>) stack.peek());
		stack.push(new LinkedHashMap<String, Object>(2));
		enableChangedHandler.put("component", stack.peek());
		Map<String, Object> enableChangedHandlerComponent = ((Map<String, Object>) stack.peek());
		enableChangedHandlerComponent.put("name", "nurturanceplugin");
		enableChangedHandlerComponent.put("namespace", "com.nd.sdp.component");
		stack.pop();
		Map<String, Object> enableChangedHandlerEntry = ((Map<String, Object>) stack.peek());
		enableChangedHandlerEntry.put("handler", "enable_changed");
		enableChangedHandlerEntry.put("sync", "1");
		stack.pop();
		ArrayList<Object> enableChangedHandlersForIos = ((ArrayList<Object>) stack.peek());
		stack.push(new LinkedHashMap<String, Object>(3));
		enableChangedHandlersForIos.add(stack.peek());
		Map<String, Object> enableChangedIosHandler = ((Map<String, Object>) stack.peek());
		stack.push(new LinkedHashMap<String, Object>(2));
		enableChangedIosHandler.put("component", stack.peek());
		Map<String, Object> enableChangedIosHandlerComponent = ((Map<String, Object>) stack.peek());
		enableChangedIosHandlerComponent.put("name", "nurturanceplugin");
		enableChangedIosHandlerComponent.put("namespace", "com.nd.sdp.component");
		stack.pop();
		Map<String, Object> enableChangedIosHandlerEntry = ((Map<String, Object>) stack.peek());
		enableChangedIosHandlerEntry.put("handler", "ios://receive_enable_changed_chatLevel_event");
		enableChangedIosHandlerEntry.put("sync", "1");
		stack.pop();
		ArrayList<Object> enableChangedHandlersDone = ((ArrayList<Object>) stack.peek());
		stack.pop();
		Map<String, Object> eventsDone = ((Map<String, Object>) stack.peek());
		// This pop removes the event map; the stack now holds only the caller's map, which
		// rootForProperties reads back.
		stack.pop();
		Map<String, Object> rootForProperties = ((Map<String, Object>) stack.peek());
		stack.push(new LinkedHashMap<String, Object>(2));
		rootForProperties.put("properties", stack.peek());
		Map<String, Object> properties = ((Map<String, Object>) stack.peek());
		// Only the two platform-specific lazy_init keys are set here; there is no plain lazy_init
		// entry as in the four-property builder.
		properties.put("lazy_init_android", "true");
		properties.put("lazy_init_ios", "true");
		stack.pop();
		Map<String, Object> rootForVersion = ((Map<String, Object>) stack.peek());
		rootForVersion.put("version", "stable");
		rootForVersion.put("versionNumber", "1.0.29-ios");
	}

	/**
	 * Builds a component with an empty event map and two properties, both set to the string
	 * "true".
	 */
	private void func_58(Map<String, Object> map)
	{
		Stack<Object> stack = new Stack<Object>();
		stack.push(map);
		Map<String, Object> root = ((Map<String, Object>) stack.peek());
		stack.push(new LinkedHashMap<String, Object>(2));
		root.put("component", stack.peek());
		Map<String, Object> component = ((Map<String, Object>) stack.peek());
		component.put("name", "relationship");
		component.put("namespace", "com.nd.social.component");
		stack.pop();
		Map<String, Object> rootForEvent = ((Map<String, Object>) stack.peek());
		stack.push(new LinkedHashMap<String, Object>(0));
		rootForEvent.put("event", stack.peek());
		Map<String, Object> events = ((Map<String, Object>) stack.peek());
		stack.pop();
		Map<String, Object> rootForProperties = ((Map<String, Object>) stack.peek());
		stack.push(new LinkedHashMap<String, Object>(2));
		rootForProperties.put("properties", stack.peek());
		Map<String, Object> properties = ((Map<String, Object>) stack.peek());
		properties.put("lazy_init_android", "true");
		properties.put("lazy_init_ios", "true");
		stack.pop();
		Map<String, Object> rootForVersion = ((Map<String, Object>) stack.peek());
		rootForVersion.put("version", "stable");
		rootForVersion.put("versionNumber", "16.1.0");
	}

	/**
	 * Builds a component with one event holding one handler, whose component map repeats the same
	 * name and namespace written under the root's component key.
	 */
	private void func_59(Map<String, Object> map)
	{
		Stack<Object> stack = new Stack<Object>();
		stack.push(map);
		Map<String, Object> root = ((Map<String, Object>) stack.peek());
		stack.push(new LinkedHashMap<String, Object>(2));
		root.put("component", stack.peek());
		Map<String, Object> component = ((Map<String, Object>) stack.peek());
		component.put("name", "ele-qa");
		component.put("namespace", "com.nd.sdp.component");
		stack.pop();
		Map<String, Object> rootForEvent = ((Map<String, Object>) stack.peek());
		stack.push(new LinkedHashMap<String, Object>(1));
		rootForEvent.put("event", stack.peek());
		Map<String, Object> events = ((Map<String, Object>) stack.peek());
		stack.push(new ArrayList<Object>(1));
		events.put("uc_on_login_success", stack.peek());
		ArrayList<Object> loginHandlers = ((ArrayList<Object>) stack.peek());
		stack.push(new LinkedHashMap<String, Object>(3));
		loginHandlers.add(stack.peek());
		Map<String, Object> loginHandler = ((Map<String, Object>) stack.peek());
		stack.push(new LinkedHashMap<String, Object>(2));
		loginHandler.put("component", stack.peek());
		Map<String, Object> loginHandlerComponent = ((Map<String, Object>) stack.peek());
		loginHandlerComponent.put("name", "ele-qa");
		loginHandlerComponent.put("namespace", "com.nd.sdp.component");
		stack.pop();
		Map<String, Object> loginHandlerEntry = ((Map<String, Object>) stack.peek());
		// The handler string is stored as given; nothing here checks or interprets its prefix.
		loginHandlerEntry.put("handler", "not-ios://doStuff");
		loginHandlerEntry.put("sync", "1");
		stack.pop();
		ArrayList<Object> loginHandlersDone = ((ArrayList<Object>) stack.peek());
		stack.pop();
		Map<String, Object> eventsDone = ((Map<String, Object>) stack.peek());
		stack.pop();
		Map<String, Object> rootForProperties = ((Map<String, Object>) stack.peek());
		stack.push(new LinkedHashMap<String, Object>(2));
		rootForProperties.put("properties", stack.peek());
		Map<String, Object> properties = ((Map<String, Object>) stack.peek());
		properties.put("lazy_init_android", "true");
		properties.put("lazy_init_ios", "true");
		stack.pop();
		Map<String, Object> rootForVersion = ((Map<String, Object>) stack.peek());
		rootForVersion.put("version", "stable");
		rootForVersion.put("versionNumber", "5.11.3");
	}

	/**
	 * Same layout as the first builder: empty event and properties maps, then the two version
	 * strings.
	 */
	private void func_60(Map<String, Object> map)
	{
		Stack<Object> stack = new Stack<Object>();
		stack.push(map);
		Map<String, Object> root = ((Map<String, Object>) stack.peek());
		stack.push(new LinkedHashMap<String, Object>(2));
		root.put("component", stack.peek());
		Map<String, Object> component = ((Map<String, Object>) stack.peek());
		component.put("name", "im-chat-social-dynamic");
		component.put("namespace", "com.nd.sdp.component");
		stack.pop();
		Map<String, Object> rootForEvent = ((Map<String, Object>) stack.peek());
		stack.push(new LinkedHashMap<String, Object>(0));
		rootForEvent.put("event", stack.peek());
		Map<String, Object> events = ((Map<String, Object>) stack.peek());
		stack.pop();
		Map<String, Object> rootForProperties = ((Map<String, Object>) stack.peek());
		stack.push(new LinkedHashMap<String, Object>(0));
		rootForProperties.put("properties", stack.peek());
		Map<String, Object> properties = ((Map<String, Object>) stack.peek());
		stack.pop();
		Map<String, Object> rootForVersion = ((Map<String, Object>) stack.peek());
		rootForVersion.put("version", "stable");
		rootForVersion.put("versionNumber", "1.0.5");
	}

	/**
	 * Builds a component with no events and a single property; the properties map gets capacity 1
	 * for its one lazy_init_android entry, and no lazy_init_ios key is written at all, so readers
	 * must treat that key as possibly absent.
	 */
	private void func_61(Map<String, Object> map)
	{
		Stack<Object> stack = new Stack<Object>();
		stack.push(map);
		Map<String, Object> root = ((Map<String, Object>) stack.peek());
		stack.push(new LinkedHashMap<String, Object>(2));
		root.put("component", stack.peek());
		Map<String, Object> component = ((Map<String, Object>) stack.peek());
		component.put("name", "ele-rank");
		component.put("namespace", "com.nd.sdp.component");
		stack.pop();
		Map<String, Object> rootForEvent = ((Map<String, Object>) stack.peek());
		stack.push(new LinkedHashMap<String, Object>(0));
		rootForEvent.put("event", stack.peek());
		Map<String, Object> events = ((Map<String, Object>) stack.peek());
		stack.pop();
		Map<String, Object> rootForProperties = ((Map<String, Object>) stack.peek());
		stack.push(new LinkedHashMap<String, Object>(1));
		rootForProperties.put("properties", stack.peek());
		Map<String, Object> properties = ((Map<String, Object>) stack.peek());
		properties.put("lazy_init_android", "false");
		stack.pop();
		Map<String, Object> rootForVersion = ((Map<String, Object>) stack.peek());
		rootForVersion.put("version", "stable");
		rootForVersion.put("versionNumber", "0.0.2.2");
	}

	/**
	 * Builds a component with one event and one handler whose component map again names the root's
	 * own component; its two properties differ, false for the Android key and true for the iOS
	 * key.
	 */
	private void func_62(Map<String, Object> map)
	{
		Stack<Object> stack = new Stack<Object>();
		stack.push(map);
		Map<String, Object> root = ((Map<String, Object>) stack.peek());
		stack.push(new LinkedHashMap<String, Object>(2));
		root.put("component", stack.peek());
		Map<String, Object> component = ((Map<String, Object>) stack.peek());
		component.put("name", "ele-subscription");
		component.put("namespace", "com.nd.sdp.component");
		stack.pop();
		Map<String, Object> rootForEvent = ((Map<String, Object>) stack.peek());
		stack.push(new LinkedHashMap<String, Object>(1));
		rootForEvent.put("event", stack.peek());
		Map<String, Object> events = ((Map<String, Object>) stack.peek());
		stack.push(new ArrayList<Object>(1));
		events.put("ele_subscription_state", stack.peek());
		ArrayList<Object> stateHandlers = ((ArrayList<Object>) stack.peek());
		stack.push(new LinkedHashMap<String, Object>(3));
		stateHandlers.add(stack.peek());
		Map<String, Object> stateHandler = ((Map<String, Object>) stack.peek());
		stack.push(new LinkedHashMap<String, Object>(2));
		stateHandler.put("component", stack.peek());
		Map<String, Object> stateHandlerComponent = ((Map<String, Object>) stack.peek());
		stateHandlerComponent.put("name", "ele-subscription");
		stateHandlerComponent.put("namespace", "com.nd.sdp.component");
		stack.pop();
		Map<String, Object> stateHandlerEntry = ((Map<String, Object>) stack.peek());
		stateHandlerEntry.put("handler", "ios://subscriptionStateEventCallBack");
		stateHandlerEntry.put("sync", "1");
		stack.pop();
		ArrayList<Object> stateHandlersDone = ((ArrayList<Object>) stack.peek());
		stack.pop();
		Map<String, Object> eventsDone = ((Map<String, Object>) stack.peek());
		stack.pop();
		Map<String, Object> rootForProperties = ((Map<String, Object>) stack.peek());
		stack.push(new LinkedHashMap<String, Object>(2));
		rootForProperties.put("properties", stack.peek());
		Map<String, Object> properties = ((Map<String, Object>) stack.peek());
		properties.put("lazy_init_android", "false");
		properties.put("lazy_init_ios", "true");
		stack.pop();
		Map<String, Object> rootForVersion = ((Map<String, Object>) stack.peek());
		rootForVersion.put("version", "stable");
		rootForVersion.put("versionNumber", "0.0.26");
	}

	/**
	 * Builds a component with no events and two properties set to "true"; versionNumber is written
	 * as an opaque string with no format check.
	 */
	private void func_63(Map<String, Object> map)
	{
		Stack<Object> stack = new Stack<Object>();
		stack.push(map);
		Map<String, Object> root = ((Map<String, Object>) stack.peek());
		stack.push(new LinkedHashMap<String, Object>(2));
		root.put("component", stack.peek());
		Map<String, Object> component = ((Map<String, Object>) stack.peek());
		component.put("name", "mui-audio");
		component.put("namespace", "com.nd.social");
		stack.pop();
		Map<String, Object> rootForEvent = ((Map<String, Object>) stack.peek());
		stack.push(new LinkedHashMap<String, Object>(0));
		rootForEvent.put("event", stack.peek());
		Map<String, Object> events = ((Map<String, Object>) stack.peek());
		stack.pop();
		Map<String, Object> rootForProperties = ((Map<String, Object>) stack.peek());
		stack.push(new LinkedHashMap<String, Object>(2));
		rootForProperties.put("properties", stack.peek());
		Map<String, Object> properties = ((Map<String, Object>) stack.peek());
		properties.put("lazy_init_android", "true");
		properties.put("lazy_init_ios", "true");
		stack.pop();
		Map<String, Object> rootForVersion = ((Map<String, Object>) stack.peek());
		rootForVersion.put("version", "stable");
		rootForVersion.put("versionNumber", "android-16.8");
	}

	/**
	 * Final builder, identical in structure to the previous one: empty event map, both lazy-init
	 * properties true, then version and versionNumber appended last so they follow properties in
	 * iteration order.
	 */
	private void func_64(Map<String, Object> map)
	{
		Stack<Object> stack = new Stack<Object>();
		stack.push(map);
		Map<String, Object> root = ((Map<String, Object>) stack.peek());
		stack.push(new LinkedHashMap<String, Object>(2));
		root.put("component", stack.peek());
		Map<String, Object> component = ((Map<String, Object>) stack.peek());
		component.put("name", "ui-qrcode");
		component.put("namespace", "com.nd.sdp.component");
		stack.pop();
		Map<String, Object> rootForEvent = ((Map<String, Object>) stack.peek());
		stack.push(new LinkedHashMap<String, Object>(0));
		rootForEvent.put("event", stack.peek());
		Map<String, Object> events = ((Map<String, Object>) stack.peek());
		stack.pop();
		Map<String, Object> rootForProperties = ((Map<String, Object>) stack.peek());
		stack.push(new LinkedHashMap<String, Object>(2));
		rootForProperties.put("properties", stack.peek());
		Map<String, Object> properties = ((Map<String, Object>) stack.peek());
		properties.put("lazy_init_android", "true");
		properties.put("lazy_init_ios", "true");
		// After this pop the stack holds only the root, so every key put from here on goes onto
		// the caller's map.
		stack.pop();
		Map<String, Object> rootForVersion = ((Map<String, Object>) stack.peek());
		rootForVersion.put("version", "stable");
		rootForVersion.put("versionNumber", "a-0.0.3");
	}

}
