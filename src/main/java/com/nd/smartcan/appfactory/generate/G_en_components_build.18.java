/*
 * Writes fixed component configuration trees into maps that the caller supplies. Each private
 * method handles one component and fills the given map with a "component" identity map (name and
 * namespace), an "event" map from event names to lists of handler entries, a "properties" map of
 * string settings, a "providers" list in one method, and "version" and "versionNumber" strings.
 * Each method uses its own local Stack as a cursor that points at the current parent container. A
 * new child is pushed, attached to the parent with peek, filled in, and then popped, so each push
 * must be matched by exactly one pop. The methods share no fields, and their only effect is on the
 * map they are passed.
 */
package com.nd.smartcan.appfactory.generate;
import com.nd.smartcan.appfactory.businessInterface.IJsonListCreator;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Stack;

/**
 * Fills in the configuration trees of component groups, each written into a
 * map supplied by the caller.
 */
public class G_en_components_build implements IJsonListCreator {

    // Configuration of the payment component (com.nd.sdp.component).
    private void func_85(Map<String, Object> map_43) {
        // Fills map_43 with the payment tree. The map must be non-null and mutable, or the first
        // put throws. Because Map.put replaces values, any existing component, event, properties,
        // providers, version or versionNumber entries are overwritten with new objects and not
        // merged.
        Stack<Object> stack = new Stack<>();
        stack.push(map_43);

        {
            // Stack goes from [root] to [root, component]. The 2 is only an initial capacity hint
            // that matches the two keys put next, not a size limit.
            stack.push(new LinkedHashMap<String, Object>(2));
            // The child is attached before it is filled. Since the map is stored by reference, the
            // puts through map_49 still show up inside map_43.
            map_43.put("component", stack.peek());
            Map<String, Object> map_49 = ((Map<String, Object>) stack.peek());
            // put	name	payment
            map_49.put("name", "payment");
            // put	namespace	com.nd.sdp.component
            map_49.put("namespace", "com.nd.sdp.component");
            // Popping the identity map brings the stack back to [root], so the peek on the next
            // line returns the root map, which receives "event".
            stack.pop();
            Map<String, Object> map_62 = ((Map<String, Object>) stack
                    .peek());
            // Stack becomes [root, event]. This map gets seven keys, one per event list added
            // below. LinkedHashMap keeps insertion order, so iteration yields
            // payment_event_consume_pay_certificate first and wallet_event_change_channel last.
            stack.push(new LinkedHashMap<String, Object>(7));
            map_62.put("event", stack.peek());
            {
                // put	payment_event_consume_pay_certificate	list
                Map<String, Object> map_67 = (Map<String, Object>) stack
                        .peek();
                // Each event name maps to a list of handler entries. Here every list gets exactly
                // one entry, hence capacity 1. Depth is now 3: [root, event, list].
                stack.push(new ArrayList<Object>(1));
                map_67.put("payment_event_consume_pay_certificate", stack.peek());
                {
                    // The list is read back from the stack top and not from a kept reference. The
                    // raw ArrayList type means add accepts any object without a generic check.
                    ArrayList list3 = (ArrayList) stack.peek();
                    // A handler entry holds three keys: component, handler and sync. Depth becomes
                    // 4: [root, event, list, entry].
                    stack.push(new LinkedHashMap<String, Object>(3));
                    list3.add(stack.peek());
                    Map<String, Object> map_77 = (Map<String, Object>) stack
                            .peek();
                    // The nested component map names the component that owns the handler, and it
                    // repeats the top-level name and namespace. Depth becomes 5.
                    stack.push(new LinkedHashMap<String, Object>(2));
                    map_77.put("component", stack.peek());
                    Map<String, Object> map_82 = ((Map<String, Object>) stack
                            .peek());
                    // put	name	payment
                    map_82.put("name", "payment");
                    // put	namespace	com.nd.sdp.component
                    map_82.put("namespace",
                            "com.nd.sdp.component");
                    // Back to depth 4 with the entry on top, so handler and sync land on the
                    // entry. Without this pop they would be written into the nested component map.
                    stack.pop();
                    // put-key-value	payment_event_consume_pay_certificate	string
                    ((Map<String, Object>) (stack.peek()))
                            .put("handler", "ios://payment_event_consume_pay_certificate");
                    // put-key-value	同步	checkbox
                    // 同步	是
                    ((Map<String, Object>) (stack.peek()))
                            .put("sync", "1");
                    // Pops the finished entry, leaving the list on top at depth 3.
                    stack.pop();
                }
                stack.pop();
                // put	payment_event_consume_pay_order	list
                Map<String, Object> map_121 = (Map<String, Object>) stack
                        .peek();
                stack.push(new ArrayList<Object>(1));
                map_121.put("payment_event_consume_pay_order", stack.peek());
                {
                    ArrayList list3 = (ArrayList) stack.peek();
                    stack.push(new LinkedHashMap<String, Object>(3));
                    list3.add(stack.peek());
                    Map<String, Object> map_131 = (Map<String, Object>) stack
                            .peek();
                    stack.push(new LinkedHashMap<String, Object>(2));
                    map_131.put("component", stack.peek());
                    Map<String, Object> map_136 = ((Map<String, Object>) stack
                            .peek());
                    // put	name	payment
                    map_136.put("name", "payment");
                    // put	namespace	com.nd.sdp.component
                    map_136.put("namespace",
                            "com.nd.sdp.component");
                    stack.pop();
                    // put-key-value	payment_event_consume_pay_order	string
                    ((Map<String, Object>) (stack.peek()))
                            .put("handler", "ios://payment_event_consume_pay_order");
                    // put-key-value	同步	checkbox
                    // 同步	是
                    ((Map<String, Object>) (stack.peek()))
                            .put("sync", "1");
                    stack.pop();
                }
                stack.pop();
                // put	payment_event_customize_popup_toast	list
                Map<String, Object> map_175 = (Map<String, Object>) stack
                        .peek();
                stack.push(new ArrayList<Object>(1));
                map_175.put("payment_event_customize_popup_toast", stack.peek());
                {
                    ArrayList list3 = (ArrayList) stack.peek();
                    stack.push(new LinkedHashMap<String, Object>(3));
                    list3.add(stack.peek());
                    Map<String, Object> map_185 = (Map<String, Object>) stack
                            .peek();
                    stack.push(new LinkedHashMap<String, Object>(2));
                    map_185.put("component", stack.peek());
                    Map<String, Object> map_190 = ((Map<String, Object>) stack
                            .peek());
                    // put	name	payment
                    map_190.put("name", "payment");
                    // put	namespace	com.nd.sdp.component
                    map_190.put("namespace",
                            "com.nd.sdp.component");
                    stack.pop();
                    // put-key-value	payment_event_customize_popup_toast	string
                    ((Map<String, Object>) (stack.peek()))
                            .put("handler", "ios://payment_event_customize_popup_toast");
                    // put-key-value	同步	checkbox
                    // 同步	是
                    ((Map<String, Object>) (stack.peek()))
                            .put("sync", "1");
                    stack.pop();
                }
                stack.pop();
                // put	payment_event_pay_certificate	list
                Map<String, Object> map_229 = (Map<String, Object>) stack
                        .peek();
                // Fourth event list. Its entry, like every other one, sets sync to the string "1"
                // and not to a number or boolean.
                stack.push(new ArrayList<Object>(1));
                map_229.put("payment_event_pay_certificate", stack.peek());
                {
                    ArrayList list3 = (ArrayList) stack.peek();
                    stack.push(new LinkedHashMap<String, Object>(3));
                    list3.add(stack.peek());
                    Map<String, Object> map_239 = (Map<String, Object>) stack
                            .peek();
                    stack.push(new LinkedHashMap<String, Object>(2));
                    map_239.put("component", stack.peek());
                    Map<String, Object> map_244 = ((Map<String, Object>) stack
                            .peek());
                    // put	name	payment
                    map_244.put("name", "payment");
                    // put	namespace	com.nd.sdp.component
                    map_244.put("namespace",
                            "com.nd.sdp.component");
                    stack.pop();
                    // put-key-value	payment_event_pay_certificate	string
                    ((Map<String, Object>) (stack.peek()))
                            .put("handler", "ios://payment_event_pay_certificate");
                    // put-key-value	同步	checkbox
                    // 同步	是
                    ((Map<String, Object>) (stack.peek()))
                            .put("sync", "1");
                    stack.pop();
                }
                stack.pop();
                // put	payment_event_pay_inapp_purchase	list
                Map<String, Object> map_283 = (Map<String, Object>) stack
                        .peek();
                stack.push(new ArrayList<Object>(1));
                map_283.put("payment_event_pay_inapp_purchase", stack.peek());
                {
                    ArrayList list3 = (ArrayList) stack.peek();
                    stack.push(new LinkedHashMap<String, Object>(3));
                    list3.add(stack.peek());
                    Map<String, Object> map_293 = (Map<String, Object>) stack
                            .peek();
                    stack.push(new LinkedHashMap<String, Object>(2));
                    map_293.put("component", stack.peek());
                    Map<String, Object> map_298 = ((Map<String, Object>) stack
                            .peek());
                    // put	name	payment
                    map_298.put("name", "payment");
                    // put	namespace	com.nd.sdp.component
                    map_298.put("namespace",
                            "com.nd.sdp.component");
                    stack.pop();
                    // put-key-value	payment_event_pay_inapp_purchase	string
                    ((Map<String, Object>) (stack.peek()))
                            .put("handler", "ios://payment_event_pay_inapp_purchase");
                    // put-key-value	同步	checkbox
                    // 同步	是
                    ((Map<String, Object>) (stack.peek()))
                            .put("sync", "1");
                    stack.pop();
                }
                stack.pop();
                // put	payment_event_reg_pay_channel	list
                Map<String, Object> map_337 = (Map<String, Object>) stack
                        .peek();
                // Sixth event list. Its nested component again carries name payment and namespace
                // com.nd.sdp.component.
                stack.push(new ArrayList<Object>(1));
                map_337.put("payment_event_reg_pay_channel", stack.peek());
                {
                    ArrayList list3 = (ArrayList) stack.peek();
                    stack.push(new LinkedHashMap<String, Object>(3));
                    list3.add(stack.peek());
                    Map<String, Object> map_347 = (Map<String, Object>) stack
                            .peek();
                    stack.push(new LinkedHashMap<String, Object>(2));
                    map_347.put("component", stack.peek());
                    Map<String, Object> map_352 = ((Map<String, Object>) stack
                            .peek());
                    // put	name	payment
                    map_352.put("name", "payment");
                    // put	namespace	com.nd.sdp.component
                    map_352.put("namespace",
                            "com.nd.sdp.component");
                    stack.pop();
                    // put-key-value	payment_event_reg_pay_channel	string
                    ((Map<String, Object>) (stack.peek()))
                            .put("handler", "ios://payment_event_reg_pay_channel");
                    // put-key-value	同步	checkbox
                    // 同步	是
                    ((Map<String, Object>) (stack.peek()))
                            .put("sync", "1");
                    stack.pop();
                }
                stack.pop();
                // put	wallet_event_change_channel	list
                Map<String, Object> map_391 = (Map<String, Object>) stack
                        .peek();
                // Seventh and last event list. Its key starts with wallet_, but it is still
                // registered under the payment component's event map with a payment component
                // reference.
                stack.push(new ArrayList<Object>(1));
                map_391.put("wallet_event_change_channel", stack.peek());
                {
                    ArrayList list3 = (ArrayList) stack.peek();
                    stack.push(new LinkedHashMap<String, Object>(3));
                    list3.add(stack.peek());
                    Map<String, Object> map_401 = (Map<String, Object>) stack
                            .peek();
                    stack.push(new LinkedHashMap<String, Object>(2));
                    map_401.put("component", stack.peek());
                    Map<String, Object> map_406 = ((Map<String, Object>) stack
                            .peek());
                    // put	name	payment
                    map_406.put("name", "payment");
                    // put	namespace	com.nd.sdp.component
                    map_406.put("namespace",
                            "com.nd.sdp.component");
                    stack.pop();
                    // put-key-value	wallet_event_change_channel	string
                    ((Map<String, Object>) (stack.peek()))
                            .put("handler", "ios://wallet_event_change_channel");
                    // put-key-value	同步	checkbox
                    // 同步	是
                    ((Map<String, Object>) (stack.peek()))
                            .put("sync", "1");
                    stack.pop();
                }
                // After this pop the stack is [root, event], with all seven event keys in place.
                stack.pop();
            }
            // Pops the event map, so the stack is back to [root] before properties is attached.
            Map map_445 = (Map) stack.pop();
            // put	properties	properties
            Map<String, Object> map_447 = (Map<String, Object>) stack
                    .peek();
            // Properties map with five string entries. Boolean-like settings are stored as the
            // text "false" and not as Boolean objects.
            stack.push(new LinkedHashMap<String, Object>(5));
            map_447.put("properties", stack.peek());
            {
                // put-key-value	lazy_init_android	checkbox
                // Android是否延迟加载	false
                Map<String, Object> map_452 = (Map<String, Object>) stack
                        .peek();
                // Values are plain strings, so code that reads them must compare against "false"
                // or parse them. Comparing with Boolean.FALSE would not match.
                map_452.put("lazy_init_android", "false");
                // put-key-value	lazy_init_ios	checkbox	iOS是否延迟加载	false
                map_452.put("lazy_init_ios", "false");
                // put-key-value	payment_package_name	string	payment_package_name
                map_452.put("payment_package_name", "");
                // put-key-value	payment_url_schema_alipay	string	payment_url_schema_alipay
                map_452.put("payment_url_schema_alipay", "");
                // put-key-value	payment_url_schema_wechatpay	string	payment_url_schema_wechatpay
                map_452.put("payment_url_schema_wechatpay", "");
            }
            // Pops properties, and the stack returns to [root] for the providers list.
            Map map_462 = (Map) stack.pop();
            // put	providers	list
            Map<String, Object> map_464 = (Map<String, Object>) stack
                    .peek();
            // Providers list with five entries, added in order. Each entry is a two-key map
            // holding filter and name.
            stack.push(new ArrayList<Object>(5));
            map_464.put("providers", stack.peek());
            {
                // Stack is [root, providers], so list1 is the providers list itself.
                ArrayList list1 = (ArrayList) stack.peek();
                stack.push(new LinkedHashMap<String, Object>(2));
                list1.add(stack.peek());
                Map<String, Object> map_472 = (Map<String, Object>) stack
                        .peek();
                stack.push(new ArrayList<Object>(0));
                map_472.put("filter", stack.peek());
                ArrayList list2 = (ArrayList) stack.pop();
                // put-key-value	com.nd.sdp.component.payment:CurrencyBalance	string
                ((Map<String, Object>) (stack.peek()))
                        .put("name", "com.nd.sdp.component.payment:CurrencyBalance");
                // Pops the provider map, so the providers list is on top again for the next entry.
                stack.pop();
                ArrayList list5 = (ArrayList) stack.peek();
                stack.push(new LinkedHashMap<String, Object>(2));
                list5.add(stack.peek());
                Map<String, Object> map_482 = (Map<String, Object>) stack
                        .peek();
                stack.push(new ArrayList<Object>(0));
                map_482.put("filter", stack.peek());
                ArrayList list6 = (ArrayList) stack.pop();
                // put-key-value	com.nd.sdp.component.payment:exchange	string
                ((Map<String, Object>) (stack.peek()))
                        .put("name", "com.nd.sdp.component.payment:exchange");
                stack.pop();
                // Third provider. Same steps: add a map, attach an empty filter, set name, and pop
                // back to the list.
                ArrayList list7 = (ArrayList) stack.peek();
                stack.push(new LinkedHashMap<String, Object>(2));
                list7.add(stack.peek());
                Map<String, Object> map_492 = (Map<String, Object>) stack
                        .peek();
                stack.push(new ArrayList<Object>(0));
                map_492.put("filter", stack.peek());
                ArrayList list8 = (ArrayList) stack.pop();
                // put-key-value	com.nd.sdp.component.payment:currency	string
                ((Map<String, Object>) (stack.peek()))
                        .put("name", "com.nd.sdp.component.payment:currency");
                stack.pop();
                ArrayList list9 = (ArrayList) stack.peek();
                stack.push(new LinkedHashMap<String, Object>(2));
                list9.add(stack.peek());
                Map<String, Object> map_502 = (Map<String, Object>) stack
                        .peek();
                stack.push(new ArrayList<Object>(0));
                map_502.put("filter", stack.peek());
                ArrayList list10 = (ArrayList) stack.pop();
                // put-key-value	com.nd.sdp.component.payment:support_payment_channel	string
                ((Map<String, Object>) (stack.peek())).put(
                        "name",
                        "com.nd.sdp.component.payment:support_payment_channel");
                stack.pop();
                ArrayList list11 = (ArrayList) stack.peek();
                stack.push(new LinkedHashMap<String, Object>(2));
                list11.add(stack.peek());
                Map<String, Object> map_512 = (Map<String, Object>) stack
                        .peek();
                stack.push(new ArrayList<Object>(0));
                map_512.put("filter", stack.peek());
                ArrayList list12 = (ArrayList) stack.pop();
                // put-key-value	com.nd.sdp.component.payment:point	string
                ((Map<String, Object>) (stack.peek()))
                        .put("name", "com.nd.sdp.component.payment:point");
                stack.pop();
            }
            // Pops providers, leaving only the root map on the stack.
            Map map_522 = (Map) stack.pop();
            // put	version	string	版本	stable
            Map<String, Object> map_524 = (Map<String, Object>) stack
                    .peek();
            // Both version values are stored verbatim as strings, and nothing here parses
            // versionNumber.
            map_524.put("version", "stable");
            // put	versionNumber	string	版本号	0.8.33-xml
            map_524.put("versionNumber", "0.8.33-xml");
        }
    }

    // Configuration of the userlibrary component (com.nd.erp).
    private void func_86(Map<String, Object> map_14) {
        // Fills map_14 with the userlibrary tree. It has the same layout as the payment method but
        // no providers list: one event, three properties and the version strings. The same
        // non-null, mutable map precondition and overwrite behaviour apply.
        Stack<Object> stack = new Stack<>();
        stack.push(map_14);

        {
            stack.push(new LinkedHashMap<String, Object>(2));
            map_14.put("component", stack.peek());
            Map<String, Object> map_15 = ((Map<String, Object>) stack.peek());
            // put	name	userlibrary
            map_15.put("name", "userlibrary");
            // put	namespace	com.nd.erp
            map_15.put("namespace", "com.nd.erp");
            stack.pop();
            Map<String, Object> map_20 = ((Map<String, Object>) stack.peek());
            // Event map with capacity 1 for its single key, event_send_open_tab_activity.
            stack.push(new LinkedHashMap<String, Object>(1));
            map_20.put("event", stack.peek());
            {
                // put	event_send_open_tab_activity	list
                Map<String, Object> map_25 = (Map<String, Object>) stack.peek();
                // Depth 3: [root, event, list]. The list holds one handler entry.
                stack.push(new ArrayList<Object>(1));
                map_25.put("event_send_open_tab_activity", stack.peek());
                {
                    ArrayList list3 = (ArrayList) stack.peek();
                    stack.push(new LinkedHashMap<String, Object>(3));
                    list3.add(stack.peek());
                    Map<String, Object> map_35 = (Map<String, Object>) stack.peek();
                    stack.push(new LinkedHashMap<String, Object>(2));
                    map_35.put("component", stack.peek());
                    Map<String, Object> map_40 = ((Map<String, Object>) stack
                            .peek());
                    // put	name	userlibrary
                    map_40.put("name", "userlibrary");
                    // put	namespace	com.nd.erp
                    map_40.put("namespace",
                            "com.nd.erp");
                    // Returns to the entry map so handler and sync are written on the entry and
                    // not on its nested component.
                    stack.pop();
                    // put-key-value	opentab	string
                    ((Map<String, Object>) (stack.peek())).put("handler",
                            "openTab");
                    // put-key-value	同步	checkbox
                    // 同步	是
                    ((Map<String, Object>) (stack.peek())).put("sync", "1");
                    stack.pop();
                }
                stack.pop();
            }
            // Pops the event map and restores [root] so properties is attached to the root.
            Map map_63 = (Map) stack.pop();
            // put	properties	properties
            Map<String, Object> map_65 = (Map<String, Object>) stack.peek();
            stack.push(new LinkedHashMap<String, Object>(3));
            map_65.put("properties", stack.peek());
            {
                // put-key-value	cloudServer	checkbox
                // 使用云服务	是
                Map<String, Object> map_70 = (Map<String, Object>) stack.peek();
                // cloudServer and both lazy_init flags are stored as the string "true".
                map_70.put("cloudServer", "true");
                // put-key-value	lazy_init_android	checkbox	Android是否延迟加载	true
                map_70.put("lazy_init_android", "true");
                // put-key-value	lazy_init_ios	checkbox
                // iOS是否延迟加载	true
                map_70.put("lazy_init_ios", "true");
            }
            Map map_80 = (Map) stack.pop();
            // put	version	string	版本	stable
            Map<String, Object> map_82 = (Map<String, Object>) stack.peek();
            map_82.put("version", "stable");
            // put	versionNumber	string	版本号	1.8.4
            map_82.put("versionNumber", "1.8.4");
        }
    }

    // Configuration of the org component (com.nd.cloudoffice).
    private void func_87(Map<String, Object> map_14) {
        // Fills map_14 with the org tree, in the same shape as the userlibrary method. It
        // registers the same event_send_open_tab_activity key and "openTab" handler, and the
        // nested component carries this method's own name and namespace.
        Stack<Object> stack = new Stack<>();
        stack.push(map_14);

        {
            stack.push(new LinkedHashMap<String, Object>(2));
            map_14.put("component", stack.peek());
            Map<String, Object> map_15 = ((Map<String, Object>) stack.peek());
            // put	name	org
            map_15.put("name", "org");
            // put	namespace	com.nd.cloudoffice
            map_15.put("namespace", "com.nd.cloudoffice");
            stack.pop();
            Map<String, Object> map_20 = ((Map<String, Object>) stack.peek());
            stack.push(new LinkedHashMap<String, Object>(1));
            map_20.put("event", stack.peek());
            {
                // put	event_send_open_tab_activity	list
                Map<String, Object> map_25 = (Map<String, Object>) stack.peek();
                stack.push(new ArrayList<Object>(1));
                map_25.put("event_send_open_tab_activity", stack.peek());
                {
                    ArrayList list3 = (ArrayList) stack.peek();
                    stack.push(new LinkedHashMap<String, Object>(3));
                    list3.add(stack.peek());
                    Map<String, Object> map_35 = (Map<String, Object>) stack.peek();
                    stack.push(new LinkedHashMap<String, Object>(2));
                    map_35.put("component", stack.peek());
                    Map<String, Object> map_40 = ((Map<String, Object>) stack
                            .peek());
                    // put	name	org
                    map_40.put("name", "org");
                    // put	namespace	com.nd.cloudoffice
                    map_40.put("namespace",
                            "com.nd.cloudoffice");
                    // Back to the entry so handler and sync are set on it.
                    stack.pop();
                    // put-key-value	opentab	string
                    ((Map<String, Object>) (stack.peek())).put("handler",
                            "openTab");
                    // put-key-value	同步	checkbox
                    // 同步	是
                    ((Map<String, Object>) (stack.peek())).put("sync", "1");
                    stack.pop();
                }
                stack.pop();
            }
            // Pops the event map, which leaves [root].
            Map map_63 = (Map) stack.pop();
            // put	properties	properties
            Map<String, Object> map_65 = (Map<String, Object>) stack.peek();
            stack.push(new LinkedHashMap<String, Object>(3));
            // Properties has three keys. Unlike userlibrary, there is no lazy_init_ios entry, only
            // lazy_init_android.
            map_65.put("properties", stack.peek());
            {
                // put-key-value	lazy_init_android	checkbox	Android是否延迟加载	true
                Map<String, Object> map_70 = (Map<String, Object>) stack.peek();
                map_70.put("lazy_init_android", "true");
                // put-key-value	org_display_all	checkbox
                // 全员架构部门展示	true
                map_70.put("org_display_all", "true");
                // put-key-value	sync_before_load_organization	string
                // 同步组织信息	true
                map_70.put("sync_before_load_organization", "true");
            }
            // Pops properties, and the version keys follow on the root map.
            Map map_80 = (Map) stack.pop();
            // put	version	string	版本	stable
            Map<String, Object> map_82 = (Map<String, Object>) stack.peek();
            map_82.put("version", "stable");
            // put	versionNumber	string	版本号	1.8.18
            map_82.put("versionNumber", "1.8.18");
        }
    }

    // Configuration of the lecture-management component (com.nd.sdp.elearning.component).
    private void func_88(Map<String, Object> map_14) {
        // Fills map_14 with the lecture-management tree. The "event" key is still written, but it
        // maps to an empty map, and there is no providers list.
        Stack<Object> stack = new Stack<>();
        stack.push(map_14);

        {
            stack.push(new LinkedHashMap<String, Object>(2));
            map_14.put("component", stack.peek());
            Map<String, Object> map_15 = ((Map<String, Object>) stack.peek());
            // put	name	lecture-management
            map_15.put("name", "lecture-management");
            // put	namespace	com.nd.sdp.elearning.component
            map_15.put("namespace",
                    "com.nd.sdp.elearning.component");
            stack.pop();
            // no events are registered
            Map<String, Object> map_28 = ((Map<String, Object>) stack.peek());
            stack.push(new LinkedHashMap<String, Object>(0));
            map_28.put("event", stack.peek());
            // Pops straight back to [root], because the event map has no nested lists to close.
            Map map_29 = (Map) stack.pop();
            // put	properties	properties
            Map<String, Object> map_31 = (Map<String, Object>) stack.peek();
            stack.push(new LinkedHashMap<String, Object>(3));
            // Properties has three string flags: lazy, lazy_init_android and lazy_init_ios, all
            // set to "false".
            map_31.put("properties", stack.peek());
            {
                // put-key-value	lazy	checkbox	页面懒加载	false
                Map<String, Object> map_36 = (Map<String, Object>) stack.peek();
                map_36.put("lazy", "false");
                // put-key-value	lazy_init_android	checkbox
                // Android是否延迟加载	false
                map_36.put("lazy_init_android", "false");
                // put-key-value	lazy_init_ios	checkbox	iOS是否延迟加载	false
                map_36.put("lazy_init_ios", "false");
            }
            // Pops properties, so the peek on the next line gets the root map for the version
            // keys.
            Map map_44 = (Map) stack.pop();
            // put	version	string	版本	stable
            Map<String, Object> map_46 = (Map<String, Object>) stack.peek();
            map_46.put("version", "stable");
            // put	versionNumber	string	版本号	11.9.1-Android
            map_46.put("versionNumber", "11.9.1-Android");
        }
    }

    // Configuration of the square component (com.nd.social).
    private void func_89(Map<String, Object> map_14) {
        // Fills map_14 with the square tree: one event, two properties and version strings. The
        // layout and stack discipline are the same as in the other single-event methods.
        Stack<Object> stack = new Stack<>();
        stack.push(map_14);

        {
            stack.push(new LinkedHashMap<String, Object>(2));
            map_14.put("component", stack.peek());
            Map<String, Object> map_15 = ((Map<String, Object>) stack.peek());
            // put	name	square
            map_15.put("name", "square");
            // put	namespace	com.nd.social
            map_15.put("namespace", "com.nd.social");
            stack.pop();
            Map<String, Object> map_20 = ((Map<String, Object>) stack.peek());
            stack.push(new LinkedHashMap<String, Object>(1));
            // Event map sized for its one key, event_appsetting_get_cache_info.
            map_20.put("event", stack.peek());
            {
                // put	event_appsetting_get_cache_info	list
                Map<String, Object> map_25 = (Map<String, Object>) stack.peek();
                stack.push(new ArrayList<Object>(1));
                map_25.put("event_appsetting_get_cache_info", stack.peek());
                {
                    ArrayList list3 = (ArrayList) stack.peek();
                    stack.push(new LinkedHashMap<String, Object>(3));
                    // Adds the single handler entry to the list, and the stack reaches depth 4.
                    list3.add(stack.peek());
                    Map<String, Object> map_35 = (Map<String, Object>) stack.peek();
                    stack.push(new LinkedHashMap<String, Object>(2));
                    map_35.put("component", stack.peek());
                    Map<String, Object> map_40 = ((Map<String, Object>) stack
                            .peek());
                    // put	name	square
                    map_40.put("name", "square");
                    // put	namespace	com.nd.social
                    map_40.put("namespace",
                            "com.nd.social");
                    stack.pop();
                    // put-key-value	squareHandler	string
                    ((Map<String, Object>) (stack.peek())).put("handler",
                            "not-ios://squareHandler");
                    // put-key-value	同步	checkbox
                    // 同步	是
                    ((Map<String, Object>) (stack.peek())).put("sync", "1");
                    stack.pop();
                }
                stack.pop();
            }
            // Pops the event map, and the stack is [root] again.
            Map map_63 = (Map) stack.pop();
            // put	properties	properties
            Map<String, Object> map_65 = (Map<String, Object>) stack.peek();
            stack.push(new LinkedHashMap<String, Object>(2));
            // Properties map with two "false" strings for the lazy_init flags.
            map_65.put("properties", stack.peek());
            {
                // put-key-value	lazy_init_android	checkbox	Android是否延迟加载	false
                Map<String, Object> map_70 = (Map<String, Object>) stack.peek();
                map_70.put("lazy_init_android", "false");
                // put-key-value	lazy_init_ios	checkbox	iOS是否延迟加载	false
                map_70.put("lazy_init_ios", "false");
            }
            Map map_78 = (Map) stack.pop();
            // put	version	string	版本	stable
            Map<String, Object> map_80 = (Map<String, Object>) stack.peek();
            // The version values are written on the root map. versionNumber holds a non-numeric
            // string, which the code accepts because it is stored verbatim.
            map_80.put("version", "stable");
            // put	versionNumber	string	版本号	iOS-iPhoneX
            map_80.put("versionNumber", "iOS-iPhoneX");
        }
    }

    // Configuration of the lbs component (com.nd.social).
    private void func_90(Map<String, Object> map_14) {
        // Fills map_14 with the lbs tree: three location events, each with one handler entry, four
        // properties and version strings. The same stack balance is required between sections.
        Stack<Object> stack = new Stack<>();
        stack.push(map_14);

        {
            stack.push(new LinkedHashMap<String, Object>(2));
            map_14.put("component", stack.peek());
            Map<String, Object> map_15 = ((Map<String, Object>) stack.peek());
            // put	name	lbs
            map_15.put("name", "lbs");
            // put	namespace	com.nd.social
            map_15.put("namespace", "com.nd.social");
            stack.pop();
            Map<String, Object> map_20 = ((Map<String, Object>) stack.peek());
            stack.push(new LinkedHashMap<String, Object>(3));
            // Event map sized for three keys, inserted in this order: lbs_get_location_event,
            // lbs_location_event and lbs_update_location_event.
            map_20.put("event", stack.peek());
            {
                // put	lbs_get_location_event	list
                Map<String, Object> map_25 = (Map<String, Object>) stack.peek();
                stack.push(new ArrayList<Object>(1));
                map_25.put("lbs_get_location_event", stack.peek());
                {
                    ArrayList list3 = (ArrayList) stack.peek();
                    stack.push(new LinkedHashMap<String, Object>(3));
                    list3.add(stack.peek());
                    Map<String, Object> map_35 = (Map<String, Object>) stack.peek();
                    stack.push(new LinkedHashMap<String, Object>(2));
                    map_35.put("component", stack.peek());
                    Map<String, Object> map_40 = ((Map<String, Object>) stack
                            .peek());
                    // put	name	lbs
                    map_40.put("name", "lbs");
                    // put	namespace	com.nd.social
                    map_40.put("namespace",
                            "com.nd.social");
                    stack.pop();
                    // put-key-value	receiveEventHandler_getLocation	string
                    ((Map<String, Object>) (stack.peek()))
                            .put("handler",
                                    "ios://receiveEventHandler_getLocation");
                    // put-key-value	同步	checkbox
                    // 同步	是
                    ((Map<String, Object>) (stack.peek())).put("sync", "1");
                    stack.pop();
                }
                // Pops the first list so the event map is on top before the second key is added.
                stack.pop();
                // put	lbs_location_event	list
                Map<String, Object> map_63 = (Map<String, Object>) stack.peek();
                stack.push(new ArrayList<Object>(1));
                // The key lbs_location_event maps to the handler ending in searchLocation. The
                // pairing is exactly as written and is not derived from the key.
                map_63.put("lbs_location_event", stack.peek());
                {
                    ArrayList list3 = (ArrayList) stack.peek();
                    stack.push(new LinkedHashMap<String, Object>(3));
                    list3.add(stack.peek());
                    Map<String, Object> map_73 = (Map<String, Object>) stack.peek();
                    stack.push(new LinkedHashMap<String, Object>(2));
                    map_73.put("component", stack.peek());
                    Map<String, Object> map_78 = ((Map<String, Object>) stack
                            .peek());
                    // put	name	lbs
                    map_78.put("name", "lbs");
                    // put	namespace	com.nd.social
                    map_78.put("namespace",
                            "com.nd.social");
                    stack.pop();
                    // put-key-value	receiveEventHandler_searchLocation	string
                    ((Map<String, Object>) (stack.peek()))
                            .put("handler",
                                    "ios://receiveEventHandler_searchLocation");
                    // put-key-value	同步	checkbox
                    // 同步	是
                    ((Map<String, Object>) (stack.peek())).put("sync", "1");
                    stack.pop();
                }
                // Pops the second list, and the stack is [root, event] again.
                stack.pop();
                // put	lbs_update_location_event	list
                Map<String, Object> map_111 = (Map<String, Object>) stack
                        .peek();
                stack.push(new ArrayList<Object>(1));
                map_111.put("lbs_update_location_event", stack.peek());
                {
                    ArrayList list3 = (ArrayList) stack.peek();
                    stack.push(new LinkedHashMap<String, Object>(3));
                    list3.add(stack.peek());
                    Map<String, Object> map_121 = (Map<String, Object>) stack
                            .peek();
                    stack.push(new LinkedHashMap<String, Object>(2));
                    map_121.put("component", stack.peek());
                    Map<String, Object> map_126 = ((Map<String, Object>) stack
                            .peek());
                    // put	name	lbs
                    map_126.put("name", "lbs");
                    // put	namespace	com.nd.social
                    map_126.put("namespace",
                            "com.nd.social");
                    stack.pop();
                    // put-key-value	receiveEventHandler_updateLocation	string
                    ((Map<String, Object>) (stack.peek()))
                            .put("handler",
                                    "ios://receiveEventHandler_updateLocation");
                    // put-key-value	同步	checkbox
                    // 同步	是
                    ((Map<String, Object>) (stack.peek())).put("sync", "1");
                    stack.pop();
                }
                // Pops the third list, leaving [root, event].
                stack.pop();
            }
            // Pops the event map, which leaves [root] before properties.
            Map map_159 = (Map) stack.pop();
            // put	properties	properties
            Map<String, Object> map_161 = (Map<String, Object>) stack.peek();
            stack.push(new LinkedHashMap<String, Object>(4));
            map_161.put("properties", stack.peek());
            {
                // put-key-value	com.amap.api.v2.apikey	string
                // 高德地图api-key
                Map<String, Object> map_166 = (Map<String, Object>) stack
                        .peek();
                // The api key value is written verbatim as a string, and nothing here reads or
                // checks it.
                map_166.put("com.amap.api.v2.apikey",
                        "YOUR_AMAP_API_KEY");
                // put-key-value	lazy_init_android	checkbox
                // Android是否延迟加载	false
                map_166.put("lazy_init_android", "false");
                // put-key-value	lazy_init_ios	checkbox	iOS是否延迟加载	true
                map_166.put("lazy_init_ios", "true");
                // put-key-value	showLocationShare	checkbox
                // 是否显示地理位置分享	false
                map_166.put("showLocationShare", "false");
            }
            // Pops properties, so the root map receives version and versionNumber next.
            Map map_177 = (Map) stack.pop();
            // put	version	string	版本	stable
            Map<String, Object> map_179 = (Map<String, Object>) stack.peek();
            map_179.put("version", "stable");
            // put	versionNumber	string	版本号	android
            map_179.put("versionNumber", "android");
        }
    }

}
