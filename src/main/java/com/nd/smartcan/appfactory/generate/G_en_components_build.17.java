/*
 * Builds fixed configuration trees for single components as nested maps, lists and strings. Each
 * private method writes one component's description into a root map that its caller supplies.
 * Every method uses a local Stack as a cursor: the map or list on top receives the next entries, a
 * push both links a new child into its parent and makes that child current, and a pop returns to
 * the parent. The shape is the same throughout: "component" with name and namespace, then "event"
 * and "properties", sometimes "providers", and finally "version" and "versionNumber". The methods
 * share no state, so their order does not matter, but each one overwrites those keys if the root
 * already holds them.
 */
package com.nd.smartcan.appfactory.generate;
import com.nd.smartcan.appfactory.businessInterface.IJsonListCreator;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Stack;

/**
 * Only literal data is written here. Booleans and numbers are stored as strings such as "false" or
 * "150", so any code that reads these maps must parse them itself.
 */
public class G_en_components_build implements IJsonListCreator {

    /**
     * Writes an entry with an empty event map and nine string properties, several of them empty
     * strings. pRoot must be non-null and mutable: with null, the push and peek still succeed, but
     * the first put throws NullPointerException.
     */
    private void func_77(Map<String,Object> pRoot) {
        // The stack is local to this call, so each call starts with a fresh cursor whose bottom is
        // always pRoot. The raw constructor is an unchecked conversion that the compiler accepts.
        Stack<Object> stack = new Stack();
        // pRoot goes in first so that the first peek returns it and the top-level keys land on the
        // caller's map.
        stack.push(pRoot);
        { // TOP
            Map<String,Object> mapVar = (Map)stack.peek();
            // Stack.push returns its argument, so this single expression stores the new map under
            // "component" in the parent and also makes it the top of the stack. LinkedHashMap
            // keeps insertion order, so name comes before namespace when iterated, and the
            // capacity of 2 matches the two entries that follow.
            mapVar.put("component", stack.push(new LinkedHashMap<String,Object>(2)) );
            { // component
                Map<String,Object> mapVar2 = (Map)stack.peek();
                mapVar2.put("name", "news" );
                mapVar2.put("namespace", "com.nd.social" );
            } //end of component
            // Pops the component map so that the next block peeks pRoot again. Without this pop,
            // "event" and everything after it would be written inside the component map.
            stack.pop();
        } // end of top
        {
            Map<String,Object> mapVar = (Map)stack.peek();
            // An empty map is still stored, so "event" is present even when a component declares
            // no events. A capacity of 0 is valid, and the map would grow if entries were added
            // later.
            mapVar.put("event", stack.push(new LinkedHashMap<String,Object>(0)) );
            {
                Map nullVar = (Map)stack.peek();
            } // end of event
            stack.pop();
        } // end of top
        {
            Map<String,Object> mapVar = (Map)stack.peek();
            // Nine keys follow, matching the capacity of 9. All values are strings, and the
            // colour, URL and title keys hold empty strings.
            mapVar.put("properties", stack.push(new LinkedHashMap<String,Object>(9)) );
            {
                Map<String,Object> mapVar2 = (Map)stack.peek();
                mapVar2.put("bgColor", "" );
                mapVar2.put("bgUseColor", "false" );
                mapVar2.put("checkAccess", "false" );
                mapVar2.put("commentable", "true" );
                mapVar2.put("lazy_init_android", "false" );
                mapVar2.put("lazy_init_ios", "false" );
                mapVar2.put("newsDetailUrl", "" );
                mapVar2.put("searchAccess", "false" );
                mapVar2.put("title", "" );
            } //end of properties
            stack.pop();
        } // end of top
        {
            Map<String,Object> mapVar = (Map)stack.peek();
            // Nothing is pushed here, so the version keys go directly on pRoot. The stack ends
            // holding only pRoot and is discarded when the method returns.
            mapVar.put("version", "stable");
            mapVar.put("versionNumber", "iOS-16.2.3");
        } // end of top
    }

    /**
     * Writes an entry whose "event" map names three events, each mapped to a one-element list
     * holding a handler description.
     */
    private void func_78(Map<String,Object> pRoot) {
        Stack<Object> stack = new Stack();
        stack.push(pRoot);
        { // TOP
            Map<String,Object> mapVar = (Map)stack.peek();
            mapVar.put("component", stack.push(new LinkedHashMap<String,Object>(2)) );
            { // component
                Map<String,Object> mapVar2 = (Map)stack.peek();
                mapVar2.put("name", "ele-certificate" );
                mapVar2.put("namespace", "com.nd.sdp.component" );
            } //end of component
            stack.pop();
        } // end of top
        {
            Map<String,Object> mapVar = (Map)stack.peek();
            // The capacity of 3 matches the three event keys added below. Each key holds a list,
            // so the structure allows several handlers per event even though each list here has
            // one.
            mapVar.put("event", stack.push(new LinkedHashMap<String,Object>(3)) );
            {
                Map<String,Object> mapVar2 = (Map)stack.peek();
                // After this push the list is on top. The ArrayList cast in the next peek works
                // only while the list is the top element; any other object there would raise
                // ClassCastException.
                mapVar2.put("event_elecertificate_check_cer_can_apply", stack.push(new ArrayList<Object>(1)) );
                {
                    ArrayList<Object> arrVar = (ArrayList)stack.peek();
                    // Adds the handler map to the list and makes it current in one step. Its
                    // capacity of 3 covers component, handler and sync. The stack now holds pRoot,
                    // the event map, the list and the handler map.
                    arrVar.add( stack.push(new LinkedHashMap<String,Object>(3)) );
                    {
                        Map<String,Object> mapVar3 = (Map)stack.peek();
                        // Each handler repeats the owning component's name and namespace. Pushing
                        // this nested map brings the stack to a depth of five.
                        mapVar3.put("component", stack.push(new LinkedHashMap<String,Object>(2)) );
                        { // component
                            Map<String,Object> mapVar4 = (Map)stack.peek();
                            mapVar4.put("name", "ele-certificate" );
                            mapVar4.put("namespace", "com.nd.sdp.component" );
                        } //end of component
                        // Returning to the handler map before writing handler and sync is
                        // required; otherwise both keys would end up inside the nested component
                        // map.
                        stack.pop();
                        Map<String,Object> mapVar5 = (Map)stack.peek();
                        mapVar5.put("handler", "ios://receive_has_cer_can_apply");
                        // "1" is stored as a string, not a number, like every other flag in this
                        // class.
                        mapVar5.put("sync", "1");
                    }
                    stack.pop();
                }
                // This pop and the one just above undo the list and handler-map pushes. Depth goes
                // from 5 at the component, to 4, to 3, and back to 2, so the event map is on top
                // and the next event key becomes a sibling.
                stack.pop();
                Map<String,Object> mapVar6 = (Map)stack.peek();
                // Follows the same sequence as the previous event: list, handler map, nested
                // component, pop, handler and sync, then two pops back to the event map.
                mapVar6.put("event_elecertificate_get_exam", stack.push(new ArrayList<Object>(1)) );
                {
                    ArrayList<Object> arrVar = (ArrayList)stack.peek();
                    arrVar.add( stack.push(new LinkedHashMap<String,Object>(3)) );
                    {
                        Map<String,Object> mapVar3 = (Map)stack.peek();
                        mapVar3.put("component", stack.push(new LinkedHashMap<String,Object>(2)) );
                        { // component
                            Map<String,Object> mapVar4 = (Map)stack.peek();
                            mapVar4.put("name", "ele-certificate" );
                            mapVar4.put("namespace", "com.nd.sdp.component" );
                        } //end of component
                        stack.pop();
                        Map<String,Object> mapVar5 = (Map)stack.peek();
                        mapVar5.put("handler", "ios://receive_get_exam_event");
                        mapVar5.put("sync", "1");
                    }
                    stack.pop();
                }
                stack.pop();
                Map<String,Object> mapVar7 = (Map)stack.peek();
                // This is the last event entry. After its two pops the event map is on top again,
                // and the pop after this inner block removes it so pRoot is current.
                mapVar7.put("event_elecertificate_get_train", stack.push(new ArrayList<Object>(1)) );
                {
                    ArrayList<Object> arrVar = (ArrayList)stack.peek();
                    arrVar.add( stack.push(new LinkedHashMap<String,Object>(3)) );
                    {
                        Map<String,Object> mapVar3 = (Map)stack.peek();
                        mapVar3.put("component", stack.push(new LinkedHashMap<String,Object>(2)) );
                        { // component
                            Map<String,Object> mapVar4 = (Map)stack.peek();
                            mapVar4.put("name", "ele-certificate" );
                            mapVar4.put("namespace", "com.nd.sdp.component" );
                        } //end of component
                        stack.pop();
                        Map<String,Object> mapVar5 = (Map)stack.peek();
                        mapVar5.put("handler", "ios://receive_get_train_event");
                        mapVar5.put("sync", "1");
                    }
                    stack.pop();
                }
                stack.pop();
            }
            stack.pop();
        } // end of top
        {
            Map<String,Object> mapVar = (Map)stack.peek();
            // Both platforms are configured separately: lazy_init_ios is "true" while
            // lazy_init_android is "false".
            mapVar.put("properties", stack.push(new LinkedHashMap<String,Object>(3)) );
            {
                Map<String,Object> mapVar2 = (Map)stack.peek();
                mapVar2.put("lazy_init_android", "false" );
                mapVar2.put("lazy_init_ios", "true" );
                mapVar2.put("mutual_support", "false" );
            } //end of properties
            stack.pop();
        } // end of top
        {
            Map<String,Object> mapVar = (Map)stack.peek();
            mapVar.put("version", "stable");
            mapVar.put("versionNumber", "9.1.1");
        } // end of top
    }

    /**
     * Writes an entry with an empty event map and three string flags, all set to "true" or
     * "false".
     */
    private void func_79(Map<String,Object> pRoot) {
        Stack<Object> stack = new Stack();
        stack.push(pRoot);
        { // TOP
            Map<String,Object> mapVar = (Map)stack.peek();
            mapVar.put("component", stack.push(new LinkedHashMap<String,Object>(2)) );
            { // component
                Map<String,Object> mapVar2 = (Map)stack.peek();
                mapVar2.put("name", "elearning-share" );
                mapVar2.put("namespace", "com.nd.sdp.component" );
            } //end of component
            stack.pop();
        } // end of top
        {
            Map<String,Object> mapVar = (Map)stack.peek();
            mapVar.put("event", stack.push(new LinkedHashMap<String,Object>(0)) );
            {
                Map nullVar = (Map)stack.peek();
            } // end of event
            stack.pop();
        } // end of top
        {
            Map<String,Object> mapVar = (Map)stack.peek();
            mapVar.put("properties", stack.push(new LinkedHashMap<String,Object>(3)) );
            {
                Map<String,Object> mapVar2 = (Map)stack.peek();
                mapVar2.put("flag_im", "true" );
                mapVar2.put("flag_weibo", "true" );
                mapVar2.put("lazy_init_android", "false" );
            } //end of properties
            stack.pop();
        } // end of top
        {
            Map<String,Object> mapVar = (Map)stack.peek();
            mapVar.put("version", "stable");
            mapVar.put("versionNumber", "1.0.0");
        } // end of top
    }

    /**
     * Writes an entry with no events. Its five properties include the numbers "8" and "150" stored
     * as text, which readers must convert themselves.
     */
    private void func_80(Map<String,Object> pRoot) {
        Stack<Object> stack = new Stack();
        stack.push(pRoot);
        { // TOP
            Map<String,Object> mapVar = (Map)stack.peek();
            mapVar.put("component", stack.push(new LinkedHashMap<String,Object>(2)) );
            { // component
                Map<String,Object> mapVar2 = (Map)stack.peek();
                mapVar2.put("name", "mix-gateway-biz" );
                mapVar2.put("namespace", "com.nd.sdp.component" );
            } //end of component
            stack.pop();
        } // end of top
        {
            Map<String,Object> mapVar = (Map)stack.peek();
            mapVar.put("event", stack.push(new LinkedHashMap<String,Object>(0)) );
            {
                Map nullVar = (Map)stack.peek();
            } // end of event
            stack.pop();
        } // end of top
        {
            Map<String,Object> mapVar = (Map)stack.peek();
            mapVar.put("properties", stack.push(new LinkedHashMap<String,Object>(5)) );
            {
                Map<String,Object> mapVar2 = (Map)stack.peek();
                mapVar2.put("enabled", "false" );
                mapVar2.put("lazy_init_android", "false" );
                mapVar2.put("maxSize", "8" );
                mapVar2.put("period", "150" );
                mapVar2.put("statistics", "false" );
            } //end of properties
            stack.pop();
        } // end of top
        {
            Map<String,Object> mapVar = (Map)stack.peek();
            mapVar.put("version", "stable");
            mapVar.put("versionNumber", "1.0.9");
        } // end of top
    }

    /**
     * Besides the usual keys, this entry writes a "providers" list after its properties.
     */
    private void func_81(Map<String,Object> pRoot) {
        Stack<Object> stack = new Stack();
        stack.push(pRoot);
        { // TOP
            Map<String,Object> mapVar = (Map)stack.peek();
            mapVar.put("component", stack.push(new LinkedHashMap<String,Object>(2)) );
            { // component
                Map<String,Object> mapVar2 = (Map)stack.peek();
                mapVar2.put("name", "videolivepush" );
                mapVar2.put("namespace", "com.nd.sdp.component" );
            } //end of component
            stack.pop();
        } // end of top
        {
            Map<String,Object> mapVar = (Map)stack.peek();
            mapVar.put("event", stack.push(new LinkedHashMap<String,Object>(0)) );
            {
                Map nullVar = (Map)stack.peek();
            } // end of event
            stack.pop();
        } // end of top
        {
            Map<String,Object> mapVar = (Map)stack.peek();
            mapVar.put("properties", stack.push(new LinkedHashMap<String,Object>(7)) );
            {
                Map<String,Object> mapVar2 = (Map)stack.peek();
                mapVar2.put("lazy_init_android", "true" );
                mapVar2.put("vlpc_chatroom_enable", "true" );
                // Numeric limits such as "120000" and "800" are plain strings, and this code
                // states no unit for them.
                mapVar2.put("vlpc_chatroom_member_account_interval", "120000" );
                mapVar2.put("vlpc_chatroom_message_count_limit", "800" );
                mapVar2.put("vlpc_debug", "false" );
                mapVar2.put("vlpc_share_enable", "false" );
                mapVar2.put("vlpc_visitor_nickname_prefix", "游客" );
            } //end of properties
            // The properties map is popped before "providers" is added. This puts the next peek on
            // pRoot, so "providers" becomes a sibling of "properties" rather than a child of it.
            stack.pop();
            Map<String,Object> mapVar3 = (Map)stack.peek();
            mapVar3.put("providers", stack.push(new ArrayList<Object>(1)) );
            {
                ArrayList<Object> arrVar = (ArrayList)stack.peek();
                // The provider map gets a capacity of 2, one slot each for "filter" and "name".
                arrVar.add( stack.push(new LinkedHashMap<String,Object>(2)) );
                {
                    Map<String,Object> mapVar4 = (Map)stack.peek();
                    // The filter list becomes current and receives one class-name string. The pop
                    // that follows returns the cursor to the provider map.
                    mapVar4.put("filter", stack.push(new ArrayList<Object>(1)) );
                    {
                        ArrayList<Object> arrVar2 = (ArrayList)stack.peek();
                        arrVar2.add("com.nd.sdp.component.videolive.GetLivePublishActionMenuItem");
                    }
                    stack.pop();
                }
                {
                    // This peek returns the provider map, not the filter list, because the list
                    // was popped just above. That is why "name" sits beside "filter".
                    Map<String,Object> mapVar5 = (Map)stack.peek();
                    mapVar5.put("name", "com.nd.social.videolivepush.provider_inject_menu");
                }
                // Pops the provider map. The pop after this block then removes the providers list,
                // so the version block once more writes to pRoot.
                stack.pop();
            }
            stack.pop();
        } // end of top
        {
            Map<String,Object> mapVar = (Map)stack.peek();
            mapVar.put("version", "stable");
            mapVar.put("versionNumber", "1.1.0.089");
        } // end of top
    }

    /**
     * Writes an entry with no events and two properties, lazy_init and lazy_init_android, both
     * "false".
     */
    private void func_82(Map<String,Object> pRoot) {
        Stack<Object> stack = new Stack();
        stack.push(pRoot);
        { // TOP
            Map<String,Object> mapVar = (Map)stack.peek();
            mapVar.put("component", stack.push(new LinkedHashMap<String,Object>(2)) );
            { // component
                Map<String,Object> mapVar2 = (Map)stack.peek();
                mapVar2.put("name", "im-coresdk" );
                mapVar2.put("namespace", "com.nd.sdp.component.im" );
            } //end of component
            stack.pop();
        } // end of top
        {
            Map<String,Object> mapVar = (Map)stack.peek();
            mapVar.put("event", stack.push(new LinkedHashMap<String,Object>(0)) );
            {
                Map nullVar = (Map)stack.peek();
            } // end of event
            stack.pop();
        } // end of top
        {
            Map<String,Object> mapVar = (Map)stack.peek();
            mapVar.put("properties", stack.push(new LinkedHashMap<String,Object>(2)) );
            {
                Map<String,Object> mapVar2 = (Map)stack.peek();
                mapVar2.put("lazy_init", "false" );
                mapVar2.put("lazy_init_android", "false" );
            } //end of properties
            stack.pop();
        } // end of top
        {
            Map<String,Object> mapVar = (Map)stack.peek();
            mapVar.put("version", "stable");
            mapVar.put("versionNumber", "1.0");
        } // end of top
    }

    /**
     * Writes an entry that combines three event handlers with a single provider, using the same
     * push and pop patterns as the other methods.
     */
    private void func_83(Map<String,Object> pRoot) {
        Stack<Object> stack = new Stack();
        stack.push(pRoot);
        { // TOP
            Map<String,Object> mapVar = (Map)stack.peek();
            mapVar.put("component", stack.push(new LinkedHashMap<String,Object>(2)) );
            { // component
                Map<String,Object> mapVar2 = (Map)stack.peek();
                mapVar2.put("name", "wallet" );
                mapVar2.put("namespace", "com.nd.sdp.component" );
            } //end of component
            stack.pop();
        } // end of top
        {
            Map<String,Object> mapVar = (Map)stack.peek();
            // Three event keys follow. Each maps to a one-element list holding a handler map with
            // a nested component, a handler string and sync "1".
            mapVar.put("event", stack.push(new LinkedHashMap<String,Object>(3)) );
            {
                Map<String,Object> mapVar2 = (Map)stack.peek();
                mapVar2.put("payment_event_pay_result", stack.push(new ArrayList<Object>(1)) );
                {
                    ArrayList<Object> arrVar = (ArrayList)stack.peek();
                    arrVar.add( stack.push(new LinkedHashMap<String,Object>(3)) );
                    {
                        Map<String,Object> mapVar3 = (Map)stack.peek();
                        mapVar3.put("component", stack.push(new LinkedHashMap<String,Object>(2)) );
                        { // component
                            Map<String,Object> mapVar4 = (Map)stack.peek();
                            mapVar4.put("name", "wallet" );
                            mapVar4.put("namespace", "com.nd.sdp.component" );
                        } //end of component
                        stack.pop();
                        Map<String,Object> mapVar5 = (Map)stack.peek();
                        // The handler string is only stored here; nothing in this class reads or
                        // resolves it.
                        mapVar5.put("handler", "ios://payment_event_pay_result");
                        mapVar5.put("sync", "1");
                    }
                    stack.pop();
                }
                stack.pop();
                Map<String,Object> mapVar6 = (Map)stack.peek();
                mapVar6.put("wallet_event_balance_view", stack.push(new ArrayList<Object>(1)) );
                {
                    ArrayList<Object> arrVar = (ArrayList)stack.peek();
                    arrVar.add( stack.push(new LinkedHashMap<String,Object>(3)) );
                    {
                        Map<String,Object> mapVar3 = (Map)stack.peek();
                        mapVar3.put("component", stack.push(new LinkedHashMap<String,Object>(2)) );
                        { // component
                            Map<String,Object> mapVar4 = (Map)stack.peek();
                            mapVar4.put("name", "wallet" );
                            mapVar4.put("namespace", "com.nd.sdp.component" );
                        } //end of component
                        stack.pop();
                        Map<String,Object> mapVar5 = (Map)stack.peek();
                        mapVar5.put("handler", "ios://receiveGetBalanceView");
                        mapVar5.put("sync", "1");
                    }
                    stack.pop();
                }
                stack.pop();
                Map<String,Object> mapVar7 = (Map)stack.peek();
                mapVar7.put("wallet_event_query_balance", stack.push(new ArrayList<Object>(1)) );
                {
                    ArrayList<Object> arrVar = (ArrayList)stack.peek();
                    arrVar.add( stack.push(new LinkedHashMap<String,Object>(3)) );
                    {
                        Map<String,Object> mapVar3 = (Map)stack.peek();
                        mapVar3.put("component", stack.push(new LinkedHashMap<String,Object>(2)) );
                        { // component
                            Map<String,Object> mapVar4 = (Map)stack.peek();
                            mapVar4.put("name", "wallet" );
                            mapVar4.put("namespace", "com.nd.sdp.component" );
                        } //end of component
                        stack.pop();
                        Map<String,Object> mapVar5 = (Map)stack.peek();
                        mapVar5.put("handler", "ios://wallet_event_query_balance");
                        mapVar5.put("sync", "1");
                    }
                    stack.pop();
                }
                stack.pop();
            }
            stack.pop();
        } // end of top
        {
            Map<String,Object> mapVar = (Map)stack.peek();
            // The properties map holds three keys, and wallet_emoney_name is left as an empty
            // string.
            mapVar.put("properties", stack.push(new LinkedHashMap<String,Object>(3)) );
            {
                Map<String,Object> mapVar2 = (Map)stack.peek();
                mapVar2.put("lazy_init_android", "false" );
                mapVar2.put("lazy_init_ios", "true" );
                mapVar2.put("wallet_emoney_name", "" );
            } //end of properties
            stack.pop();
            Map<String,Object> mapVar3 = (Map)stack.peek();
            mapVar3.put("providers", stack.push(new ArrayList<Object>(1)) );
            {
                ArrayList<Object> arrVar = (ArrayList)stack.peek();
                arrVar.add( stack.push(new LinkedHashMap<String,Object>(2)) );
                {
                    Map<String,Object> mapVar4 = (Map)stack.peek();
                    // An empty list with capacity 0 is pushed and popped right away, so the
                    // provider still carries a "filter" key with no elements. The peek below must
                    // run before the pop, while the list is still on top.
                    mapVar4.put("filter", stack.push(new ArrayList<Object>(0)) );
                    ArrayList<Object> arrVar2 = (ArrayList)stack.peek();
                    stack.pop();
                }
                {
                    Map<String,Object> mapVar5 = (Map)stack.peek();
                    // The provider name is stored exactly as written, colon included, with no
                    // parsing.
                    mapVar5.put("name", "com.nd.sdp.component.wallet:coin");
                }
                stack.pop();
            }
            stack.pop();
        } // end of top
        {
            Map<String,Object> mapVar = (Map)stack.peek();
            mapVar.put("version", "stable");
            mapVar.put("versionNumber", "1.0.520");
        } // end of top
    }

    /**
     * The smallest entry: an empty event map and a single property, lazy_init_android set to
     * "false".
     */
    private void func_84(Map<String,Object> pRoot) {
        Stack<Object> stack = new Stack();
        stack.push(pRoot);
        { // TOP
            Map<String,Object> mapVar = (Map)stack.peek();
            mapVar.put("component", stack.push(new LinkedHashMap<String,Object>(2)) );
            { // component
                Map<String,Object> mapVar2 = (Map)stack.peek();
                mapVar2.put("name", "ele-pay-component" );
                mapVar2.put("namespace", "com.nd.sdp.component" );
            } //end of component
            stack.pop();
        } // end of top
        {
            Map<String,Object> mapVar = (Map)stack.peek();
            mapVar.put("event", stack.push(new LinkedHashMap<String,Object>(0)) );
            {
                Map nullVar = (Map)stack.peek();
            } // end of event
            stack.pop();
        } // end of top
        {
            Map<String,Object> mapVar = (Map)stack.peek();
            mapVar.put("properties", stack.push(new LinkedHashMap<String,Object>(1)) );
            {
                Map<String,Object> mapVar2 = (Map)stack.peek();
                mapVar2.put("lazy_init_android", "false" );
            } //end of properties
            stack.pop();
        } // end of top
        {
            Map<String,Object> mapVar = (Map)stack.peek();
            mapVar.put("version", "stable");
            // versionNumber is kept as a string, so values with any number of dot-separated parts
            // keep their exact text.
            mapVar.put("versionNumber", "8.3.0.2");
        } // end of top
    }

}
