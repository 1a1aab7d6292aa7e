/*
 * Builds a fresh tree of nested maps and lists of strings on each call and returns its root. The
 * root map has two keys: "local-h5" holds a list of four entries and "native" holds a list of 71
 * entries. Each entry is a map with a nested "component" map of name and namespace. createMap uses
 * a Stack as a cursor: it pushes each new container, attaches it to the container beneath it
 * through peek, fills it, then pops back to the parent, and the source indentation mirrors that
 * depth. The class keeps no fields, so calls share no state and need no particular order.
 */
package com.nd.smartcan.appfactory.generate;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.appfactory.businessInterface.IJsonMapCreator;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Stack;

/**
 * Implements IJsonMapCreator through createMap. It holds no fields, so one instance can be reused
 * any number of times and every call builds its result from scratch.
 */
public class G_app_announce implements IJsonMapCreator {

    /**
     * Takes no parameters and sets no state; constructing an instance costs only the evaluation of
     * the branch below.
     */
    public G_app_announce() {
        // Never runs; only references the Hack class
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * Returns a new root map on each call. Its two keys map to lists whose elements are maps of
     * strings, with one nested map under each "component" key. Nothing is cached, so a caller that
     * mutates the result affects only its own copy, never a later call's.
     */
    @Override
    public Map<String, Object> createMap() {
        // The root container. LinkedHashMap keeps insertion order, so iterating the root yields
        // "local-h5" before "native". The argument 2 equals the number of keys added later; it is
        // an initial capacity hint, not a limit, and extra puts would simply grow the table.
        Map<String, Object> app_announce = new LinkedHashMap<>(2);
        // Cursor stack whose top is the container currently being filled. Depth runs from 1 (root)
        // up to 4 (root, list, entry map, component map). It must be back to 1 before the final
        // peek, so every push below needs a matching pop.
        Stack<Object> elementStack = new Stack<>();
        // Seeding the stack with the root lets the peek after each later pop find the parent
        // again, and lets the peek just before the return hand the root back.
        elementStack.push(app_announce);

        // Typed aliases for the stack top, re-read after each push or pop so that add and put
        // calls reach the right container. They start as null and are each assigned before their
        // first use.
        ArrayList<Object> elementList = null;
        Map<String, Object> elementMap = null;
        Map<String, Object> componentMap = null;

        // Opens the "local-h5" list; the capacity 4 matches the four entries added below. Until
        // the pop that closes this section, the stack top is this list or something nested inside
        // it.
        elementStack.push(new ArrayList<Object>(4)); //[]
        // The list is attached by reference before it is filled. Entries added later through
        // elementList therefore become visible from the root map without a second put.
        app_announce.put("local-h5", elementStack.peek());
        // Raw-type cast of the stack top. It succeeds because the object just pushed is an
        // ArrayList; if a push above were moved or dropped, this cast could meet a LinkedHashMap
        // and throw ClassCastException at run time.
        elementList = (ArrayList)elementStack.peek();

            // local-h5 entry 0. Each local-h5 entry gets three keys in the order "component",
            // "host", "version", and none of the "android" or "ios" keys used by the native list.
            // The capacity 3 equals that key count.
            elementStack.push(new LinkedHashMap<String, Object>(3)); //{}
            // The entry is added to the list before any key is put. Its index, 0 here, is
            // therefore fixed by the order of these add calls, not by when the entry is filled.
            elementList.add(elementStack.peek());
            elementMap = (Map<String, Object>)elementStack.peek();

                // The component sub-map is pushed on top of the entry, bringing the stack to depth
                // 4. It is put under "component" before it is filled; because the put stores a
                // reference, the name and namespace written next still appear inside the entry.
                elementStack.push(new LinkedHashMap<String, Object>(2)); //{}
                elementMap.put("component", elementStack.peek());
                componentMap = (Map<String, Object>)elementStack.peek();
                componentMap.put("name", "h5-notice");
                componentMap.put("namespace", "com.nd.sdp.component");
                // Popping the component map returns the cursor to the entry. elementMap is re-read
                // from peek, which yields the same entry object, so the following puts land beside
                // "component" and not inside it.
                elementStack.pop(); //{}
                elementMap = (Map<String, Object>)elementStack.peek();

                // Host and version are written after "component", and LinkedHashMap keeps that
                // order, so iterating this entry yields component, host, version. The host value
                // is stored as one whole string; nothing here parses or checks it.
                elementMap.put("host", "http://cs.content.example/v0.1/static/release_package_repository/com.nd.sdp.component/h5-notice/test/16.8.1/android/1515996203651");
                elementMap.put("version", "16.8.1");
            // Closing the entry brings the top back to the local-h5 list at depth 2. Re-reading
            // elementList from peek keeps the alias on the list that the next entry is added to.
            elementStack.pop(); //{}
            elementList = (ArrayList)elementStack.peek();

            // local-h5 entry 1. It has the same three-key layout and the same namespace as entry
            // 0; only the name, host and version strings differ. It is the second add on the list,
            // so its index is 1.
            elementStack.push(new LinkedHashMap<String, Object>(3)); //{}
            elementList.add(elementStack.peek());
            elementMap = (Map<String, Object>)elementStack.peek();

                // The same push, put, fill and pop sequence as in entry 0. The component sub-map
                // always receives exactly "name" then "namespace", in every entry of both lists.
                elementStack.push(new LinkedHashMap<String, Object>(2)); //{}
                elementMap.put("component", elementStack.peek());
                componentMap = (Map<String, Object>)elementStack.peek();
                componentMap.put("name", "model-resume-app");
                componentMap.put("namespace", "com.nd.sdp.component");
                elementStack.pop(); //{}
                elementMap = (Map<String, Object>)elementStack.peek();

                elementMap.put("host", "http://cs.content.example/v0.1/static/release_package_repository/com.nd.sdp.component/model-resume-app/test/1.0.0/android/1512960095906");
                elementMap.put("version", "1.0.0");
            elementStack.pop(); //{}
            elementList = (ArrayList)elementStack.peek();

            // local-h5 entry 2, with the same three-key layout. Its index is 2 because entries 0
            // and 1 were each added and closed before this push.
            elementStack.push(new LinkedHashMap<String, Object>(3)); //{}
            elementList.add(elementStack.peek());
            elementMap = (Map<String, Object>)elementStack.peek();

                elementStack.push(new LinkedHashMap<String, Object>(2)); //{}
                elementMap.put("component", elementStack.peek());
                componentMap = (Map<String, Object>)elementStack.peek();
                componentMap.put("name", "h5-social-biz");
                componentMap.put("namespace", "com.nd.sdp.component");
                elementStack.pop(); //{}
                elementMap = (Map<String, Object>)elementStack.peek();

                // The "host" key is stored with an empty string instead of being left out, so
                // containsKey("host") is true for this entry just as for the other three local-h5
                // entries, which hold non-empty hosts.
                elementMap.put("host", "");
                elementMap.put("version", "12.9.9");
            elementStack.pop(); //{}
            elementList = (ArrayList)elementStack.peek();

            // local-h5 entry 3, the last one. After its pop the list holds four maps, matching the
            // capacity given when the list was created.
            elementStack.push(new LinkedHashMap<String, Object>(3)); //{}
            elementList.add(elementStack.peek());
            elementMap = (Map<String, Object>)elementStack.peek();

                elementStack.push(new LinkedHashMap<String, Object>(2)); //{}
                elementMap.put("component", elementStack.peek());
                componentMap = (Map<String, Object>)elementStack.peek();
                componentMap.put("name", "model-app");
                componentMap.put("namespace", "com.nd.sdp.component");
                elementStack.pop(); //{}
                elementMap = (Map<String, Object>)elementStack.peek();

                elementMap.put("host", "http://cs.content.example/v0.1/static/release_package_repository/com.nd.sdp.component/model-app/test/1.53.22/android/1514856263645");
                elementMap.put("version", "1.53.22");
            elementStack.pop(); //{}
            elementList = (ArrayList)elementStack.peek();
        // Removes the local-h5 list from the stack, leaving only the root at depth 1, so the next
        // push opens a sibling list under the root. Without this pop the local-h5 list would still
        // sit under the root at the end, and the cast to Map before the return would throw
        // ClassCastException.
        elementStack.pop(); //[]

        // Opens the "native" list with capacity 71, which equals the number of entries added
        // below, indices 0 to 70. Native entries usually carry "android", "component" and "ios";
        // four add a "type" key, four have no "android" key and two have no "ios" key.
        elementStack.push(new ArrayList<Object>(71)); //[]
        // Attached through the app_announce variable directly rather than through peek. Both refer
        // to the same map here, because the root is the only item left on the stack at this point.
        app_announce.put("native", elementStack.peek());
        elementList = (ArrayList)elementStack.peek();

            // native entry 0. The usual native layout is three keys in insertion order "android",
            // "component", "ios", and each entry map's capacity argument equals the number of keys
            // it receives, 3 in this case.
            elementStack.push(new LinkedHashMap<String, Object>(3)); //{}
            elementList.add(elementStack.peek());
            elementMap = (Map<String, Object>)elementStack.peek();
            // "android" is put before the component sub-map is pushed, which is why it comes first
            // when the entry is iterated.
            elementMap.put("android", "com.nd.sdp.android.module.cloudatlas.CloudAtlasComponent");

                // Same push, attach, fill and pop pattern as in local-h5. This entry's namespace
                // extends com.nd.sdp.component with one more segment; entries 19 and 63 do the
                // same with other segments.
                elementStack.push(new LinkedHashMap<String, Object>(2)); //{}
                elementMap.put("component", elementStack.peek());
                componentMap = (Map<String, Object>)elementStack.peek();
                componentMap.put("name", "cloud-atlas-component-bussiness");
                componentMap.put("namespace", "com.nd.sdp.component.cloudatlas");
                elementStack.pop(); //{}
                elementMap = (Map<String, Object>)elementStack.peek();
                // "ios" is put only after the component map has been popped and elementMap
                // re-read, so it is stored on the entry next to "android" and "component", not
                // inside the sub-map.
                elementMap.put("ios", "CloudAltasComponent");
            elementStack.pop(); //{}
            // After this re-read, elementList again points at the native list. The next block's
            // add therefore appends at index 1 rather than nesting inside entry 0.
            elementList = (ArrayList)elementStack.peek();

            // native entry 1, with three keys in the order android, component, ios. Its list index
            // is 1 because it is the second add on the native list, made after entry 0's pop
            // restored the list to the top.
            elementStack.push(new LinkedHashMap<String, Object>(3)); //{}
            elementList.add(elementStack.peek());
            elementMap = (Map<String, Object>)elementStack.peek();
            elementMap.put("android", "com.nd.sdp.android.elesubscription.component.EleSubscriptionComponent");

                elementStack.push(new LinkedHashMap<String, Object>(2)); //{}
                elementMap.put("component", elementStack.peek());
                componentMap = (Map<String, Object>)elementStack.peek();
                componentMap.put("name", "ele-subscription");
                componentMap.put("namespace", "com.nd.sdp.component");
                elementStack.pop(); //{}
                elementMap = (Map<String, Object>)elementStack.peek();
                elementMap.put("ios", "EleSubscriptionComponent");
            elementStack.pop(); //{}
            elementList = (ArrayList)elementStack.peek();

            // native entry 2, three keys. Like every native entry, it is added to the list right
            // after its push and before any key is put, so its position depends only on where this
            // block sits in the sequence.
            elementStack.push(new LinkedHashMap<String, Object>(3)); //{}
            elementList.add(elementStack.peek());
            elementMap = (Map<String, Object>)elementStack.peek();
            elementMap.put("android", "com.nd.hy.android.elearning.paycomponent.ElPaycomponentComponent");

                elementStack.push(new LinkedHashMap<String, Object>(2)); //{}
                elementMap.put("component", elementStack.peek());
                componentMap = (Map<String, Object>)elementStack.peek();
                componentMap.put("name", "ele-pay-component");
                componentMap.put("namespace", "com.nd.sdp.component");
                elementStack.pop(); //{}
                elementMap = (Map<String, Object>)elementStack.peek();
                elementMap.put("ios", "Elearn_Pay_Component");
            elementStack.pop(); //{}
            elementList = (ArrayList)elementStack.peek();

            // native entry 3, with the usual three-key layout and namespace com.nd.sdp.component,
            // the namespace shared by most native entries.
            elementStack.push(new LinkedHashMap<String, Object>(3)); //{}
            elementList.add(elementStack.peek());
            elementMap = (Map<String, Object>)elementStack.peek();
            elementMap.put("android", "com.nd.im.module_tm.appFactory.TMsgComponent");

                elementStack.push(new LinkedHashMap<String, Object>(2)); //{}
                elementMap.put("component", elementStack.peek());
                componentMap = (Map<String, Object>)elementStack.peek();
                componentMap.put("name", "timermessageplugin");
                componentMap.put("namespace", "com.nd.sdp.component");
                elementStack.pop(); //{}
                elementMap = (Map<String, Object>)elementStack.peek();
                elementMap.put("ios", "TimerMessageComponent");
            elementStack.pop(); //{}
            elementList = (ArrayList)elementStack.peek();

            // native entry 4, three keys. Its component namespace is com.nd.pbl, which entry 28
            // also uses.
            elementStack.push(new LinkedHashMap<String, Object>(3)); //{}
            elementList.add(elementStack.peek());
            elementMap = (Map<String, Object>)elementStack.peek();
            elementMap.put("android", "com.nd.pbl.pblcomponent.base.LifeComponent");

                elementStack.push(new LinkedHashMap<String, Object>(2)); //{}
                elementMap.put("component", elementStack.peek());
                componentMap = (Map<String, Object>)elementStack.peek();
                componentMap.put("name", "pblcomponent");
                componentMap.put("namespace", "com.nd.pbl");
                elementStack.pop(); //{}
                elementMap = (Map<String, Object>)elementStack.peek();
                elementMap.put("ios", "pbl_component");
            elementStack.pop(); //{}
            elementList = (ArrayList)elementStack.peek();

            // native entry 5, three-key layout with non-empty android, component and ios values.
            elementStack.push(new LinkedHashMap<String, Object>(3)); //{}
            elementList.add(elementStack.peek());
            elementMap = (Map<String, Object>)elementStack.peek();
            elementMap.put("android", "com.nd.ele.android.note.NoteComponent");

                elementStack.push(new LinkedHashMap<String, Object>(2)); //{}
                elementMap.put("component", elementStack.peek());
                componentMap = (Map<String, Object>)elementStack.peek();
                componentMap.put("name", "ele-note");
                componentMap.put("namespace", "com.nd.sdp.component");
                elementStack.pop(); //{}
                elementMap = (Map<String, Object>)elementStack.peek();
                elementMap.put("ios", "ENTNoteComponent");
            elementStack.pop(); //{}
            elementList = (ArrayList)elementStack.peek();

            // native entry 6, three keys. Its namespace is com.nd.social, which many later native
            // entries also use.
            elementStack.push(new LinkedHashMap<String, Object>(3)); //{}
            elementList.add(elementStack.peek());
            elementMap = (Map<String, Object>)elementStack.peek();
            elementMap.put("android", "com.nd.weibo.WeiboComponent");

                elementStack.push(new LinkedHashMap<String, Object>(2)); //{}
                elementMap.put("component", elementStack.peek());
                componentMap = (Map<String, Object>)elementStack.peek();
                componentMap.put("name", "weibo");
                componentMap.put("namespace", "com.nd.social");
                elementStack.pop(); //{}
                elementMap = (Map<String, Object>)elementStack.peek();
                elementMap.put("ios", "MicroBlogComponent");
            elementStack.pop(); //{}
            elementList = (ArrayList)elementStack.peek();

            // native entry 7, three keys. Its namespace is com.nd.hy, which entry 12 shares.
            elementStack.push(new LinkedHashMap<String, Object>(3)); //{}
            elementList.add(elementStack.peek());
            elementMap = (Map<String, Object>)elementStack.peek();
            elementMap.put("android", "com.nd.sdp.android.module.mutual.MutualComponent");

                elementStack.push(new LinkedHashMap<String, Object>(2)); //{}
                elementMap.put("component", elementStack.peek());
                componentMap = (Map<String, Object>)elementStack.peek();
                componentMap.put("name", "elearning");
                componentMap.put("namespace", "com.nd.hy");
                elementStack.pop(); //{}
                elementMap = (Map<String, Object>)elementStack.peek();
                elementMap.put("ios", "ELMUCComplexTab");
            elementStack.pop(); //{}
            elementList = (ArrayList)elementStack.peek();

            // native entry 8, three keys. Its namespace is com.nd.elearning, which entry 27
            // shares.
            elementStack.push(new LinkedHashMap<String, Object>(3)); //{}
            elementList.add(elementStack.peek());
            elementMap = (Map<String, Object>)elementStack.peek();
            elementMap.put("android", "com.nd.hy.android.e.train.certification.library.TrainCertificationComponent");

                elementStack.push(new LinkedHashMap<String, Object>(2)); //{}
                elementMap.put("component", elementStack.peek());
                componentMap = (Map<String, Object>)elementStack.peek();
                componentMap.put("name", "train");
                componentMap.put("namespace", "com.nd.elearning");
                elementStack.pop(); //{}
                elementMap = (Map<String, Object>)elementStack.peek();
                elementMap.put("ios", "elearn_traincertComponent");
            elementStack.pop(); //{}
            elementList = (ArrayList)elementStack.peek();

            // native entry 9, the first with four keys. After "ios" it also gets "type", so its
            // capacity is 4 and iteration order is android, component, ios, type. Entries 50, 55
            // and 61 are the other native entries with a "type" key.
            elementStack.push(new LinkedHashMap<String, Object>(4)); //{}
            elementList.add(elementStack.peek());
            elementMap = (Map<String, Object>)elementStack.peek();
            elementMap.put("android", "com.nd.sdp.android.common.search_widget.SearchWidgetComponent");

                elementStack.push(new LinkedHashMap<String, Object>(2)); //{}
                elementMap.put("component", elementStack.peek());
                componentMap = (Map<String, Object>)elementStack.peek();
                componentMap.put("name", "aggregationsearchcomponent");
                componentMap.put("namespace", "com.nd.sdp.component");
                elementStack.pop(); //{}
                elementMap = (Map<String, Object>)elementStack.peek();
                elementMap.put("ios", "AggregateSearchComponent");
                // "type" is put on the entry after "ios", so it ends up last in the entry's
                // iteration order.
                elementMap.put("type", "library");
            elementStack.pop(); //{}
            elementList = (ArrayList)elementStack.peek();

            // native entry 10, back to three keys after entry 9's four; its capacity of 3 again
            // equals the key count.
            elementStack.push(new LinkedHashMap<String, Object>(3)); //{}
            elementList.add(elementStack.peek());
            elementMap = (Map<String, Object>)elementStack.peek();
            elementMap.put("android", "com.nd.sdp.android.mixgateway.biz.MixGatewayComponent");

                elementStack.push(new LinkedHashMap<String, Object>(2)); //{}
                elementMap.put("component", elementStack.peek());
                componentMap = (Map<String, Object>)elementStack.peek();
                componentMap.put("name", "mix-gateway-biz");
                componentMap.put("namespace", "com.nd.sdp.component");
                elementStack.pop(); //{}
                elementMap = (Map<String, Object>)elementStack.peek();
                elementMap.put("ios", "MixGatewaySDKComponent");
            elementStack.pop(); //{}
            elementList = (ArrayList)elementStack.peek();

            // native entry 11, three-key layout, namespace com.nd.sdp.component.
            elementStack.push(new LinkedHashMap<String, Object>(3)); //{}
            elementList.add(elementStack.peek());
            elementMap = (Map<String, Object>)elementStack.peek();
            elementMap.put("android", "com.nd.hy.android.elearning.mystudy.EleMyStudyComponent");

                elementStack.push(new LinkedHashMap<String, Object>(2)); //{}
                elementMap.put("component", elementStack.peek());
                componentMap = (Map<String, Object>)elementStack.peek();
                componentMap.put("name", "ele-my-study");
                componentMap.put("namespace", "com.nd.sdp.component");
                elementStack.pop(); //{}
                elementMap = (Map<String, Object>)elementStack.peek();
                elementMap.put("ios", "Elearn_my_studyComponent");
            elementStack.pop(); //{}
            elementList = (ArrayList)elementStack.peek();

            // native entry 12, three keys, with namespace com.nd.hy like entry 7.
            elementStack.push(new LinkedHashMap<String, Object>(3)); //{}
            elementList.add(elementStack.peek());
            elementMap = (Map<String, Object>)elementStack.peek();
            elementMap.put("android", "com.nd.hy.android.ele.exam.ExamComponent");

                elementStack.push(new LinkedHashMap<String, Object>(2)); //{}
                elementMap.put("component", elementStack.peek());
                componentMap = (Map<String, Object>)elementStack.peek();
                componentMap.put("name", "e-exam");
                componentMap.put("namespace", "com.nd.hy");
                elementStack.pop(); //{}
                elementMap = (Map<String, Object>)elementStack.peek();
                elementMap.put("ios", "elearn_examComponent");
            elementStack.pop(); //{}
            elementList = (ArrayList)elementStack.peek();

            // native entry 13, usual three-key layout. Removing a block like this would shift
            // every later index down by one and leave the list's capacity one higher than its
            // size; the capacity is only a hint.
            elementStack.push(new LinkedHashMap<String, Object>(3)); //{}
            elementList.add(elementStack.peek());
            elementMap = (Map<String, Object>)elementStack.peek();
            elementMap.put("android", "com.nd.hy.elearnig.certificate.sdk.EleCertificateComponent");

                elementStack.push(new LinkedHashMap<String, Object>(2)); //{}
                elementMap.put("component", elementStack.peek());
                componentMap = (Map<String, Object>)elementStack.peek();
                componentMap.put("name", "ele-certificate");
                componentMap.put("namespace", "com.nd.sdp.component");
                elementStack.pop(); //{}
                elementMap = (Map<String, Object>)elementStack.peek();
                elementMap.put("ios", "Elearn_Certificate_Component");
            elementStack.pop(); //{}
            elementList = (ArrayList)elementStack.peek();

            // native entry 14, three keys. Its namespace is the shorter com.nd.sdp, which entries
            // 18 and 62 share.
            elementStack.push(new LinkedHashMap<String, Object>(3)); //{}
            elementList.add(elementStack.peek());
            elementMap = (Map<String, Object>)elementStack.peek();
            elementMap.put("android", "com.nd.sdp.android.module.dataanalytics.DataAnalyticsComponent");

                elementStack.push(new LinkedHashMap<String, Object>(2)); //{}
                elementMap.put("component", elementStack.peek());
                componentMap = (Map<String, Object>)elementStack.peek();
                componentMap.put("name", "data_analysis_component");
                componentMap.put("namespace", "com.nd.sdp");
                elementStack.pop(); //{}
                elementMap = (Map<String, Object>)elementStack.peek();
                elementMap.put("ios", "DAComponent");
            elementStack.pop(); //{}
            elementList = (ArrayList)elementStack.peek();

            // native entry 15, three keys, namespace com.nd.social.
            elementStack.push(new LinkedHashMap<String, Object>(3)); //{}
            elementList.add(elementStack.peek());
            elementMap = (Map<String, Object>)elementStack.peek();
            elementMap.put("android", "com.nd.android.u.tast.lottery.activity.LotteryComponent");

                elementStack.push(new LinkedHashMap<String, Object>(2)); //{}
                elementMap.put("component", elementStack.peek());
                componentMap = (Map<String, Object>)elementStack.peek();
                componentMap.put("name", "lottery");
                componentMap.put("namespace", "com.nd.social");
                elementStack.pop(); //{}
                elementMap = (Map<String, Object>)elementStack.peek();
                elementMap.put("ios", "LotteryComponent");
            elementStack.pop(); //{}
            elementList = (ArrayList)elementStack.peek();

            // native entry 16, three-key layout, namespace com.nd.sdp.component.
            elementStack.push(new LinkedHashMap<String, Object>(3)); //{}
            elementList.add(elementStack.peek());
            elementMap = (Map<String, Object>)elementStack.peek();
            elementMap.put("android", "com.nd.android.sdp.im.plugin.chatIntimacy.ChatIntimacyComponent");

                elementStack.push(new LinkedHashMap<String, Object>(2)); //{}
                elementMap.put("component", elementStack.peek());
                componentMap = (Map<String, Object>)elementStack.peek();
                componentMap.put("name", "nurturanceplugin");
                componentMap.put("namespace", "com.nd.sdp.component");
                elementStack.pop(); //{}
                elementMap = (Map<String, Object>)elementStack.peek();
                elementMap.put("ios", "CGChatNurturanceComponent");
            elementStack.pop(); //{}
            elementList = (ArrayList)elementStack.peek();

            // native entry 17, three keys, namespace com.nd.social.
            elementStack.push(new LinkedHashMap<String, Object>(3)); //{}
            elementList.add(elementStack.peek());
            elementMap = (Map<String, Object>)elementStack.peek();
            elementMap.put("android", "com.nd.module_birthdaywishes.component.BirthdayWishesComponent");

                elementStack.push(new LinkedHashMap<String, Object>(2)); //{}
                elementMap.put("component", elementStack.peek());
                componentMap = (Map<String, Object>)elementStack.peek();
                componentMap.put("name", "birthdaywishes");
                componentMap.put("namespace", "com.nd.social");
                elementStack.pop(); //{}
                elementMap = (Map<String, Object>)elementStack.peek();
                elementMap.put("ios", "BirthdayWishesComponent");
            elementStack.pop(); //{}
            elementList = (ArrayList)elementStack.peek();

            // native entry 18 has no "android" key at all, only "component" and "ios", hence
            // capacity 2. Iteration starts at "component" for this entry. Entries 35, 50 and 59
            // also lack "android".
            elementStack.push(new LinkedHashMap<String, Object>(2)); //{}
            elementList.add(elementStack.peek());
            // Because no "android" put follows, the next step pushes the component map straight
            // away, and "component" becomes this entry's first key.
            elementMap = (Map<String, Object>)elementStack.peek();

                elementStack.push(new LinkedHashMap<String, Object>(2)); //{}
                elementMap.put("component", elementStack.peek());
                componentMap = (Map<String, Object>)elementStack.peek();
                componentMap.put("name", "common_skin_component");
                componentMap.put("namespace", "com.nd.sdp");
                elementStack.pop(); //{}
                elementMap = (Map<String, Object>)elementStack.peek();
                elementMap.put("ios", "CommonSkinComponent");
            elementStack.pop(); //{}
            elementList = (ArrayList)elementStack.peek();

            // native entry 19, three keys. Its namespace is com.nd.sdp.component.fine, one of
            // three that extend com.nd.sdp.component with another segment, alongside entries 0 and
            // 63.
            elementStack.push(new LinkedHashMap<String, Object>(3)); //{}
            elementList.add(elementStack.peek());
            elementMap = (Map<String, Object>)elementStack.peek();
            elementMap.put("android", "com.nd.sdp.android.module.fine.RecommendComponent");

                elementStack.push(new LinkedHashMap<String, Object>(2)); //{}
                elementMap.put("component", elementStack.peek());
                componentMap = (Map<String, Object>)elementStack.peek();
                componentMap.put("name", "ele-fine");
                componentMap.put("namespace", "com.nd.sdp.component.fine");
                elementStack.pop(); //{}
                elementMap = (Map<String, Object>)elementStack.peek();
                elementMap.put("ios", "ElearnFineRecommond2Component");
            elementStack.pop(); //{}
            elementList = (ArrayList)elementStack.peek();

            // native entry 20 gets "android" and "component" but no "ios" put, so it has two keys
            // and capacity 2. Entry 51 is the only other native entry without an "ios" key.
            elementStack.push(new LinkedHashMap<String, Object>(2)); //{}
            elementList.add(elementStack.peek());
            elementMap = (Map<String, Object>)elementStack.peek();
            elementMap.put("android", "com.nd.component.crashreport.library.component.CrashReportComponent");

                elementStack.push(new LinkedHashMap<String, Object>(2)); //{}
                elementMap.put("component", elementStack.peek());
                componentMap = (Map<String, Object>)elementStack.peek();
                componentMap.put("name", "crashreport");
                componentMap.put("namespace", "com.nd.sdp.component");
                elementStack.pop(); //{}
                elementMap = (Map<String, Object>)elementStack.peek();
            // The entry is closed right after the component map's pop, with no further put. A
            // lookup of "ios" on this map returns null because the key is absent.
            elementStack.pop(); //{}
            elementList = (ArrayList)elementStack.peek();

            // native entry 21, three keys, namespace com.nd.social.
            elementStack.push(new LinkedHashMap<String, Object>(3)); //{}
            elementList.add(elementStack.peek());
            elementMap = (Map<String, Object>)elementStack.peek();
            elementMap.put("android", "com.nd.social.component.news.NewsComponent");

                elementStack.push(new LinkedHashMap<String, Object>(2)); //{}
                elementMap.put("component", elementStack.peek());
                componentMap = (Map<String, Object>)elementStack.peek();
                componentMap.put("name", "news");
                componentMap.put("namespace", "com.nd.social");
                elementStack.pop(); //{}
                elementMap = (Map<String, Object>)elementStack.peek();
                elementMap.put("ios", "NewsComponent");
            elementStack.pop(); //{}
            elementList = (ArrayList)elementStack.peek();

            // native entry 22, three-key layout, namespace com.nd.sdp.component.
            elementStack.push(new LinkedHashMap<String, Object>(3)); //{}
            elementList.add(elementStack.peek());
            elementMap = (Map<String, Object>)elementStack.peek();
            elementMap.put("android", "com.nd.sdp.android.opencourses.OpenCoursesComponent");

                elementStack.push(new LinkedHashMap<String, Object>(2)); //{}
                elementMap.put("component", elementStack.peek());
                componentMap = (Map<String, Object>)elementStack.peek();
                componentMap.put("name", "open-courses");
                componentMap.put("namespace", "com.nd.sdp.component");
                elementStack.pop(); //{}
                elementMap = (Map<String, Object>)elementStack.peek();
                elementMap.put("ios", "ELearnOpenCourse2Component");
            elementStack.pop(); //{}
            elementList = (ArrayList)elementStack.peek();

            // native entry 23, three keys, namespace com.nd.social.
            elementStack.push(new LinkedHashMap<String, Object>(3)); //{}
            elementList.add(elementStack.peek());
            elementMap = (Map<String, Object>)elementStack.peek();
            elementMap.put("android", "com.nd.forum.ForumComponent");

                elementStack.push(new LinkedHashMap<String, Object>(2)); //{}
                elementMap.put("component", elementStack.peek());
                componentMap = (Map<String, Object>)elementStack.peek();
                componentMap.put("name", "forum");
                componentMap.put("namespace", "com.nd.social");
                elementStack.pop(); //{}
                elementMap = (Map<String, Object>)elementStack.peek();
                elementMap.put("ios", "ForumComponent");
            elementStack.pop(); //{}
            elementList = (ArrayList)elementStack.peek();

            // native entry 24, three keys. Its namespace equals the package prefix
            // com.nd.smartcan.appfactory of this class's own package.
            elementStack.push(new LinkedHashMap<String, Object>(3)); //{}
            elementList.add(elementStack.peek());
            elementMap = (Map<String, Object>)elementStack.peek();
            elementMap.put("android", "com.nd.component.MainComponent");

                elementStack.push(new LinkedHashMap<String, Object>(2)); //{}
                elementMap.put("component", elementStack.peek());
                componentMap = (Map<String, Object>)elementStack.peek();
                componentMap.put("name", "main_component");
                componentMap.put("namespace", "com.nd.smartcan.appfactory");
                elementStack.pop(); //{}
                elementMap = (Map<String, Object>)elementStack.peek();
                elementMap.put("ios", "APFMainComponent");
            elementStack.pop(); //{}
            elementList = (ArrayList)elementStack.peek();

            // native entry 25, three keys, namespace com.nd.social.
            elementStack.push(new LinkedHashMap<String, Object>(3)); //{}
            elementList.add(elementStack.peek());
            elementMap = (Map<String, Object>)elementStack.peek();
            elementMap.put("android", "com.nd.android.square.component.SquareComponent");

                elementStack.push(new LinkedHashMap<String, Object>(2)); //{}
                elementMap.put("component", elementStack.peek());
                componentMap = (Map<String, Object>)elementStack.peek();
                componentMap.put("name", "square");
                componentMap.put("namespace", "com.nd.social");
                elementStack.pop(); //{}
                elementMap = (Map<String, Object>)elementStack.peek();
                elementMap.put("ios", "SquareComponent");
            elementStack.pop(); //{}
            elementList = (ArrayList)elementStack.peek();

            // native entry 26, three keys. Its namespace com.nd.sdp.appfactory appears in no other
            // entry.
            elementStack.push(new LinkedHashMap<String, Object>(3)); //{}
            elementList.add(elementStack.peek());
            elementMap = (Map<String, Object>)elementStack.peek();
            elementMap.put("android", "com.nd.sdp.smartcan.appfactoryjssdk.JsSdkComponent");

                elementStack.push(new LinkedHashMap<String, Object>(2)); //{}
                elementMap.put("component", elementStack.peek());
                componentMap = (Map<String, Object>)elementStack.peek();
                componentMap.put("name", "jssdk");
                componentMap.put("namespace", "com.nd.sdp.appfactory");
                elementStack.pop(); //{}
                elementMap = (Map<String, Object>)elementStack.peek();
                elementMap.put("ios", "APFJavascriptSDKComponent");
            elementStack.pop(); //{}
            elementList = (ArrayList)elementStack.peek();

            // native entry 27, three keys, with namespace com.nd.elearning as in entry 8.
            elementStack.push(new LinkedHashMap<String, Object>(3)); //{}
            elementList.add(elementStack.peek());
            elementMap = (Map<String, Object>)elementStack.peek();
            elementMap.put("android", "com.nd.hy.android.e.exam.center.main.ExamCenterComponent");

                elementStack.push(new LinkedHashMap<String, Object>(2)); //{}
                elementMap.put("component", elementStack.peek());
                componentMap = (Map<String, Object>)elementStack.peek();
                componentMap.put("name", "exam-center");
                componentMap.put("namespace", "com.nd.elearning");
                elementStack.pop(); //{}
                elementMap = (Map<String, Object>)elementStack.peek();
                elementMap.put("ios", "elearn_assessmentComponent");
            elementStack.pop(); //{}
            elementList = (ArrayList)elementStack.peek();

            // native entry 28, three keys, with namespace com.nd.pbl as in entry 4.
            elementStack.push(new LinkedHashMap<String, Object>(3)); //{}
            elementList.add(elementStack.peek());
            elementMap = (Map<String, Object>)elementStack.peek();
            elementMap.put("android", "com.nd.sdp.android.ranking.RankingComponent");

                elementStack.push(new LinkedHashMap<String, Object>(2)); //{}
                elementMap.put("component", elementStack.peek());
                componentMap = (Map<String, Object>)elementStack.peek();
                componentMap.put("name", "pblrankinglist");
                componentMap.put("namespace", "com.nd.pbl");
                elementStack.pop(); //{}
                elementMap = (Map<String, Object>)elementStack.peek();
                elementMap.put("ios", "PBL_RankingList");
            elementStack.pop(); //{}
            elementList = (ArrayList)elementStack.peek();

            // native entry 29, three keys, namespace com.nd.social.
            elementStack.push(new LinkedHashMap<String, Object>(3)); //{}
            elementList.add(elementStack.peek());
            elementMap = (Map<String, Object>)elementStack.peek();
            elementMap.put("android", "com.nd.social.lbs.component.LbsCompontent");

                elementStack.push(new LinkedHashMap<String, Object>(2)); //{}
                elementMap.put("component", elementStack.peek());
                componentMap = (Map<String, Object>)elementStack.peek();
                componentMap.put("name", "lbs");
                componentMap.put("namespace", "com.nd.social");
                elementStack.pop(); //{}
                elementMap = (Map<String, Object>)elementStack.peek();
                elementMap.put("ios", "LBSComponent");
            elementStack.pop(); //{}
            elementList = (ArrayList)elementStack.peek();

            // native entry 30, three-key layout, namespace com.nd.sdp.component.
            elementStack.push(new LinkedHashMap<String, Object>(3)); //{}
            elementList.add(elementStack.peek());
            elementMap = (Map<String, Object>)elementStack.peek();
            elementMap.put("android", "com.nd.sdp.ele.act.EleActComponent");

                elementStack.push(new LinkedHashMap<String, Object>(2)); //{}
                elementMap.put("component", elementStack.peek());
                componentMap = (Map<String, Object>)elementStack.peek();
                componentMap.put("name", "elearning-act");
                componentMap.put("namespace", "com.nd.sdp.component");
                elementStack.pop(); //{}
                elementMap = (Map<String, Object>)elementStack.peek();
                elementMap.put("ios", "ElearnActComponent");
            elementStack.pop(); //{}
            elementList = (ArrayList)elementStack.peek();

            // native entry 31, three keys, namespace com.nd.social.
            elementStack.push(new LinkedHashMap<String, Object>(3)); //{}
            elementList.add(elementStack.peek());
            elementMap = (Map<String, Object>)elementStack.peek();
            elementMap.put("android", "com.nd.qrcode.module.QRCodeComponent");

                elementStack.push(new LinkedHashMap<String, Object>(2)); //{}
                elementMap.put("component", elementStack.peek());
                componentMap = (Map<String, Object>)elementStack.peek();
                componentMap.put("name", "qr-code");
                componentMap.put("namespace", "com.nd.social");
                elementStack.pop(); //{}
                elementMap = (Map<String, Object>)elementStack.peek();
                elementMap.put("ios", "QRCodeComponent");
            elementStack.pop(); //{}
            elementList = (ArrayList)elementStack.peek();

            // native entry 32, three-key layout, namespace com.nd.sdp.component.
            elementStack.push(new LinkedHashMap<String, Object>(3)); //{}
            elementList.add(elementStack.peek());
            elementMap = (Map<String, Object>)elementStack.peek();
            elementMap.put("android", "com.nd.sdp.android.ndpayment.NdPaymentComponent");

                elementStack.push(new LinkedHashMap<String, Object>(2)); //{}
                elementMap.put("component", elementStack.peek());
                componentMap = (Map<String, Object>)elementStack.peek();
                componentMap.put("name", "payment");
                componentMap.put("namespace", "com.nd.sdp.component");
                elementStack.pop(); //{}
                elementMap = (Map<String, Object>)elementStack.peek();
                elementMap.put("ios", "NDPaymentComponent");
            elementStack.pop(); //{}
            elementList = (ArrayList)elementStack.peek();

            // native entry 33, three keys. Its namespace com.nd.sdp.elearning.component appears in
            // no other entry.
            elementStack.push(new LinkedHashMap<String, Object>(3)); //{}
            elementList.add(elementStack.peek());
            elementMap = (Map<String, Object>)elementStack.peek();
            elementMap.put("android", "com.nd.sdp.elearning.lecture.LectureComponent");

                elementStack.push(new LinkedHashMap<String, Object>(2)); //{}
                elementMap.put("component", elementStack.peek());
                componentMap = (Map<String, Object>)elementStack.peek();
                componentMap.put("name", "lecture-management");
                componentMap.put("namespace", "com.nd.sdp.elearning.component");
                elementStack.pop(); //{}
                elementMap = (Map<String, Object>)elementStack.peek();
                elementMap.put("ios", "LectureComponent");
            elementStack.pop(); //{}
            elementList = (ArrayList)elementStack.peek();

            // native entry 34, three-key layout, namespace com.nd.sdp.component.
            elementStack.push(new LinkedHashMap<String, Object>(3)); //{}
            elementList.add(elementStack.peek());
            elementMap = (Map<String, Object>)elementStack.peek();
            elementMap.put("android", "com.nd.ele.android.exp.main.ExamPlayerComponent");

                elementStack.push(new LinkedHashMap<String, Object>(2)); //{}
                elementMap.put("component", elementStack.peek());
                componentMap = (Map<String, Object>)elementStack.peek();
                componentMap.put("name", "elearning-exam-player");
                componentMap.put("namespace", "com.nd.sdp.component");
                elementStack.pop(); //{}
                elementMap = (Map<String, Object>)elementStack.peek();
                elementMap.put("ios", "Elearning_EXPComponent");
            elementStack.pop(); //{}
            elementList = (ArrayList)elementStack.peek();

            // native entry 35, like entry 18, has no "android" key: only "component" and "ios",
            // with capacity 2 to match.
            elementStack.push(new LinkedHashMap<String, Object>(2)); //{}
            elementList.add(elementStack.peek());
            elementMap = (Map<String, Object>)elementStack.peek();

                elementStack.push(new LinkedHashMap<String, Object>(2)); //{}
                elementMap.put("component", elementStack.peek());
                componentMap = (Map<String, Object>)elementStack.peek();
                componentMap.put("name", "messageadetectionplugin");
                componentMap.put("namespace", "com.nd.sdp.component");
                elementStack.pop(); //{}
                elementMap = (Map<String, Object>)elementStack.peek();
                elementMap.put("ios", "messageAnimationComponent");
            elementStack.pop(); //{}
            elementList = (ArrayList)elementStack.peek();

            // native entry 36, three keys; "android" is present again after entry 35 left it out.
            elementStack.push(new LinkedHashMap<String, Object>(3)); //{}
            elementList.add(elementStack.peek());
            elementMap = (Map<String, Object>)elementStack.peek();
            elementMap.put("android", "com.nd.android.socialshare.config.ShareComponent");

                elementStack.push(new LinkedHashMap<String, Object>(2)); //{}
                elementMap.put("component", elementStack.peek());
                componentMap = (Map<String, Object>)elementStack.peek();
                componentMap.put("name", "socialShare");
                componentMap.put("namespace", "com.nd.social");
                elementStack.pop(); //{}
                elementMap = (Map<String, Object>)elementStack.peek();
                elementMap.put("ios", "SocialShareComponent");
            elementStack.pop(); //{}
            elementList = (ArrayList)elementStack.peek();

            // native entry 37, three-key layout, namespace com.nd.sdp.component.
            elementStack.push(new LinkedHashMap<String, Object>(3)); //{}
            elementList.add(elementStack.peek());
            elementMap = (Map<String, Object>)elementStack.peek();
            elementMap.put("android", "com.nd.hy.android.lesson.ELessonComponent");

                elementStack.push(new LinkedHashMap<String, Object>(2)); //{}
                elementMap.put("component", elementStack.peek());
                componentMap = (Map<String, Object>)elementStack.peek();
                componentMap.put("name", "elearning-businesscourse");
                componentMap.put("namespace", "com.nd.sdp.component");
                elementStack.pop(); //{}
                elementMap = (Map<String, Object>)elementStack.peek();
                elementMap.put("ios", "ELearningNewCourseComponent");
            elementStack.pop(); //{}
            elementList = (ArrayList)elementStack.peek();

            // native entry 38, three keys, namespace com.nd.social.
            elementStack.push(new LinkedHashMap<String, Object>(3)); //{}
            elementList.add(elementStack.peek());
            elementMap = (Map<String, Object>)elementStack.peek();
            elementMap.put("android", "com.nd.android.sdp.extend.appbox_ui.AppboxComponent");

                elementStack.push(new LinkedHashMap<String, Object>(2)); //{}
                elementMap.put("component", elementStack.peek());
                componentMap = (Map<String, Object>)elementStack.peek();
                componentMap.put("name", "appbox");
                componentMap.put("namespace", "com.nd.social");
                elementStack.pop(); //{}
                elementMap = (Map<String, Object>)elementStack.peek();
                elementMap.put("ios", "AppBoxComponent");
            elementStack.pop(); //{}
            elementList = (ArrayList)elementStack.peek();

            // native entry 39, three keys. Its namespace com.nd.cloudoffice appears in no other
            // entry.
            elementStack.push(new LinkedHashMap<String, Object>(3)); //{}
            elementList.add(elementStack.peek());
            elementMap = (Map<String, Object>)elementStack.peek();
            elementMap.put("android", "com.nd.cloud.org.CoOrgComponent");

                elementStack.push(new LinkedHashMap<String, Object>(2)); //{}
                elementMap.put("component", elementStack.peek());
                componentMap = (Map<String, Object>)elementStack.peek();
                componentMap.put("name", "org");
                componentMap.put("namespace", "com.nd.cloudoffice");
                elementStack.pop(); //{}
                elementMap = (Map<String, Object>)elementStack.peek();
                elementMap.put("ios", "CPOrganizationComponent");
            elementStack.pop(); //{}
            elementList = (ArrayList)elementStack.peek();

            // native entry 40, three keys. Its namespace com.nd.hy.android appears in no other
            // entry; entry 67 uses a longer one that starts the same way.
            elementStack.push(new LinkedHashMap<String, Object>(3)); //{}
            elementList.add(elementStack.peek());
            elementMap = (Map<String, Object>)elementStack.peek();
            elementMap.put("android", "com.nd.hy.android.reader.biz.ReaderComponent");

                elementStack.push(new LinkedHashMap<String, Object>(2)); //{}
                elementMap.put("component", elementStack.peek());
                componentMap = (Map<String, Object>)elementStack.peek();
                componentMap.put("name", "reader");
                componentMap.put("namespace", "com.nd.hy.android");
                elementStack.pop(); //{}
                elementMap = (Map<String, Object>)elementStack.peek();
                elementMap.put("ios", "ElearnDocumentComponent");
            elementStack.pop(); //{}
            elementList = (ArrayList)elementStack.peek();

            // native entry 41, three-key layout, namespace com.nd.sdp.component.
            elementStack.push(new LinkedHashMap<String, Object>(3)); //{}
            elementList.add(elementStack.peek());
            elementMap = (Map<String, Object>)elementStack.peek();
            elementMap.put("android", "com.nd.anroid.im.groupshare.component.GroupShareComponent");

                elementStack.push(new LinkedHashMap<String, Object>(2)); //{}
                elementMap.put("component", elementStack.peek());
                componentMap = (Map<String, Object>)elementStack.peek();
                componentMap.put("name", "groupshareplug-in");
                componentMap.put("namespace", "com.nd.sdp.component");
                elementStack.pop(); //{}
                elementMap = (Map<String, Object>)elementStack.peek();
                elementMap.put("ios", "GroupShareComponent");
            elementStack.pop(); //{}
            elementList = (ArrayList)elementStack.peek();

            // native entry 42, three-key layout, namespace com.nd.sdp.component.
            elementStack.push(new LinkedHashMap<String, Object>(3)); //{}
            elementList.add(elementStack.peek());
            elementMap = (Map<String, Object>)elementStack.peek();
            elementMap.put("android", "com.nd.sdp.livepush.SmartLivePushComponent");

                elementStack.push(new LinkedHashMap<String, Object>(2)); //{}
                elementMap.put("component", elementStack.peek());
                componentMap = (Map<String, Object>)elementStack.peek();
                componentMap.put("name", "videolivepush");
                componentMap.put("namespace", "com.nd.sdp.component");
                elementStack.pop(); //{}
                elementMap = (Map<String, Object>)elementStack.peek();
                elementMap.put("ios", "VideoLivePushComponent");
            elementStack.pop(); //{}
            elementList = (ArrayList)elementStack.peek();

            // native entry 43, three keys, namespace com.nd.social.
            elementStack.push(new LinkedHashMap<String, Object>(3)); //{}
            elementList.add(elementStack.peek());
            elementMap = (Map<String, Object>)elementStack.peek();
            elementMap.put("android", "com.nd.sdf.activityui.ActiveComponent");

                elementStack.push(new LinkedHashMap<String, Object>(2)); //{}
                elementMap.put("component", elementStack.peek());
                componentMap = (Map<String, Object>)elementStack.peek();
                componentMap.put("name", "activity");
                componentMap.put("namespace", "com.nd.social");
                elementStack.pop(); //{}
                elementMap = (Map<String, Object>)elementStack.peek();
                elementMap.put("ios", "ActivityComponent");
            elementStack.pop(); //{}
            elementList = (ArrayList)elementStack.peek();

            // native entry 44, three keys. Its namespace com.nd.social.component appears in no
            // other entry.
            elementStack.push(new LinkedHashMap<String, Object>(3)); //{}
            elementList.add(elementStack.peek());
            elementMap = (Map<String, Object>)elementStack.peek();
            elementMap.put("android", "com.nd.sdp.relation.RelationComponent");

                elementStack.push(new LinkedHashMap<String, Object>(2)); //{}
                elementMap.put("component", elementStack.peek());
                componentMap = (Map<String, Object>)elementStack.peek();
                componentMap.put("name", "relationship");
                componentMap.put("namespace", "com.nd.social.component");
                elementStack.pop(); //{}
                elementMap = (Map<String, Object>)elementStack.peek();
                elementMap.put("ios", "RelationshipComponent");
            elementStack.pop(); //{}
            elementList = (ArrayList)elementStack.peek();

            // native entry 45, three keys. Its namespace com.nd.sdp.library appears in no other
            // entry.
            elementStack.push(new LinkedHashMap<String, Object>(3)); //{}
            elementList.add(elementStack.peek());
            elementMap = (Map<String, Object>)elementStack.peek();
            elementMap.put("android", "com.nd.sdp.cs.CsComponent");

                elementStack.push(new LinkedHashMap<String, Object>(2)); //{}
                elementMap.put("component", elementStack.peek());
                componentMap = (Map<String, Object>)elementStack.peek();
                componentMap.put("name", "cscom");
                componentMap.put("namespace", "com.nd.sdp.library");
                elementStack.pop(); //{}
                elementMap = (Map<String, Object>)elementStack.peek();
                elementMap.put("ios", "CSComponent");
            elementStack.pop(); //{}
            elementList = (ArrayList)elementStack.peek();

            // native entry 46, three-key layout, namespace com.nd.sdp.component.
            elementStack.push(new LinkedHashMap<String, Object>(3)); //{}
            elementList.add(elementStack.peek());
            elementMap = (Map<String, Object>)elementStack.peek();
            elementMap.put("android", "com.nd.sdp.star.wallet.base.WalletComponent");

                elementStack.push(new LinkedHashMap<String, Object>(2)); //{}
                elementMap.put("component", elementStack.peek());
                componentMap = (Map<String, Object>)elementStack.peek();
                componentMap.put("name", "wallet");
                componentMap.put("namespace", "com.nd.sdp.component");
                elementStack.pop(); //{}
                elementMap = (Map<String, Object>)elementStack.peek();
                elementMap.put("ios", "WalletComponent");
            elementStack.pop(); //{}
            elementList = (ArrayList)elementStack.peek();

            // native entry 47, three-key layout, namespace com.nd.sdp.component.
            elementStack.push(new LinkedHashMap<String, Object>(3)); //{}
            elementList.add(elementStack.peek());
            elementMap = (Map<String, Object>)elementStack.peek();
            elementMap.put("android", "com.nd.hy.android.share.ShareComponent");

                elementStack.push(new LinkedHashMap<String, Object>(2)); //{}
                elementMap.put("component", elementStack.peek());
                componentMap = (Map<String, Object>)elementStack.peek();
                componentMap.put("name", "elearning-share");
                componentMap.put("namespace", "com.nd.sdp.component");
                elementStack.pop(); //{}
                elementMap = (Map<String, Object>)elementStack.peek();
                elementMap.put("ios", "elearn_interactComponment");
            elementStack.pop(); //{}
            elementList = (ArrayList)elementStack.peek();

            // native entry 48, three-key layout, namespace com.nd.sdp.component.
            elementStack.push(new LinkedHashMap<String, Object>(3)); //{}
            elementList.add(elementStack.peek());
            elementMap = (Map<String, Object>)elementStack.peek();
            elementMap.put("android", "com.nd.ele.exercise.sdp.EleExerciseComponent");

                elementStack.push(new LinkedHashMap<String, Object>(2)); //{}
                elementMap.put("component", elementStack.peek());
                componentMap = (Map<String, Object>)elementStack.peek();
                componentMap.put("name", "e-exercise-course");
                componentMap.put("namespace", "com.nd.sdp.component");
                elementStack.pop(); //{}
                elementMap = (Map<String, Object>)elementStack.peek();
                elementMap.put("ios", "Elearn_ExerciseCourse_Component");
            elementStack.pop(); //{}
            elementList = (ArrayList)elementStack.peek();

            // native entry 49, three keys, namespace com.nd.social.
            elementStack.push(new LinkedHashMap<String, Object>(3)); //{}
            elementList.add(elementStack.peek());
            elementMap = (Map<String, Object>)elementStack.peek();
            elementMap.put("android", "com.nd.module_im.appFactoryComponent.IMComponent");

                elementStack.push(new LinkedHashMap<String, Object>(2)); //{}
                elementMap.put("component", elementStack.peek());
                componentMap = (Map<String, Object>)elementStack.peek();
                componentMap.put("name", "im");
                componentMap.put("namespace", "com.nd.social");
                elementStack.pop(); //{}
                elementMap = (Map<String, Object>)elementStack.peek();
                elementMap.put("ios", "IMSComponent");
            elementStack.pop(); //{}
            elementList = (ArrayList)elementStack.peek();

            // native entry 50 combines two variations: it has no "android" key and ends with
            // "type" set to "library". Its three keys iterate as component, ios, type, matching
            // its capacity of 3.
            elementStack.push(new LinkedHashMap<String, Object>(3)); //{}
            elementList.add(elementStack.peek());
            elementMap = (Map<String, Object>)elementStack.peek();

                elementStack.push(new LinkedHashMap<String, Object>(2)); //{}
                elementMap.put("component", elementStack.peek());
                componentMap = (Map<String, Object>)elementStack.peek();
                componentMap.put("name", "mui-audio");
                componentMap.put("namespace", "com.nd.social");
                elementStack.pop(); //{}
                elementMap = (Map<String, Object>)elementStack.peek();
                elementMap.put("ios", "MUIAudioView");
                elementMap.put("type", "library");
            elementStack.pop(); //{}
            elementList = (ArrayList)elementStack.peek();

            // native entry 51 has only "android" and "component", like entry 20, so capacity 2
            // matches and there is no "ios" key.
            elementStack.push(new LinkedHashMap<String, Object>(2)); //{}
            elementList.add(elementStack.peek());
            elementMap = (Map<String, Object>)elementStack.peek();
            elementMap.put("android", "com.erp.service.CloudPersonComponent");

                elementStack.push(new LinkedHashMap<String, Object>(2)); //{}
                elementMap.put("component", elementStack.peek());
                componentMap = (Map<String, Object>)elementStack.peek();
                componentMap.put("name", "userlibrary");
                componentMap.put("namespace", "com.nd.erp");
                elementStack.pop(); //{}
                elementMap = (Map<String, Object>)elementStack.peek();
            elementStack.pop(); //{}
            elementList = (ArrayList)elementStack.peek();

            // native entry 52, three keys, back to the usual layout after two reduced entries.
            elementStack.push(new LinkedHashMap<String, Object>(3)); //{}
            elementList.add(elementStack.peek());
            elementMap = (Map<String, Object>)elementStack.peek();
            elementMap.put("android", "com.nd.hy.android.configs.ConfigsComponent");

                elementStack.push(new LinkedHashMap<String, Object>(2)); //{}
                elementMap.put("component", elementStack.peek());
                componentMap = (Map<String, Object>)elementStack.peek();
                componentMap.put("name", "elearning-configs");
                componentMap.put("namespace", "com.nd.sdp.component");
                elementStack.pop(); //{}
                elementMap = (Map<String, Object>)elementStack.peek();
                elementMap.put("ios", "ElearningConfigManager");
            elementStack.pop(); //{}
            elementList = (ArrayList)elementStack.peek();

            // native entry 53, three keys, namespace com.nd.social.
            elementStack.push(new LinkedHashMap<String, Object>(3)); //{}
            elementList.add(elementStack.peek());
            elementMap = (Map<String, Object>)elementStack.peek();
            elementMap.put("android", "com.nd.android.flower.FlowerComponent");

                elementStack.push(new LinkedHashMap<String, Object>(2)); //{}
                elementMap.put("component", elementStack.peek());
                componentMap = (Map<String, Object>)elementStack.peek();
                componentMap.put("name", "flower");
                componentMap.put("namespace", "com.nd.social");
                elementStack.pop(); //{}
                elementMap = (Map<String, Object>)elementStack.peek();
                elementMap.put("ios", "SendFlowerComponent");
            elementStack.pop(); //{}
            elementList = (ArrayList)elementStack.peek();

            // native entry 54, three-key layout, namespace com.nd.sdp.component.
            elementStack.push(new LinkedHashMap<String, Object>(3)); //{}
            elementList.add(elementStack.peek());
            elementMap = (Map<String, Object>)elementStack.peek();
            elementMap.put("android", "com.nd.ele.android.coin.certificate.main.CoinCertificateComponent");

                elementStack.push(new LinkedHashMap<String, Object>(2)); //{}
                elementMap.put("component", elementStack.peek());
                componentMap = (Map<String, Object>)elementStack.peek();
                componentMap.put("name", "elearning-coin-certificate");
                componentMap.put("namespace", "com.nd.sdp.component");
                elementStack.pop(); //{}
                elementMap = (Map<String, Object>)elementStack.peek();
                elementMap.put("ios", "elearn_couponComponent");
            elementStack.pop(); //{}
            elementList = (ArrayList)elementStack.peek();

            // native entry 55, four keys like entry 9: android, component, ios, then "type" set to
            // "library", with capacity 4 to match.
            elementStack.push(new LinkedHashMap<String, Object>(4)); //{}
            elementList.add(elementStack.peek());
            elementMap = (Map<String, Object>)elementStack.peek();
            elementMap.put("android", "com.nd.sdp.userinfoview.group.UserInfoGroupViewComponent");

                elementStack.push(new LinkedHashMap<String, Object>(2)); //{}
                elementMap.put("component", elementStack.peek());
                componentMap = (Map<String, Object>)elementStack.peek();
                componentMap.put("name", "userinfo-view-single-app");
                componentMap.put("namespace", "com.nd.sdp.component");
                elementStack.pop(); //{}
                elementMap = (Map<String, Object>)elementStack.peek();
                elementMap.put("ios", "UserViewGroupComponent");
                elementMap.put("type", "library");
            elementStack.pop(); //{}
            elementList = (ArrayList)elementStack.peek();

            // native entry 56, three-key layout, namespace com.nd.sdp.component.
            elementStack.push(new LinkedHashMap<String, Object>(3)); //{}
            elementList.add(elementStack.peek());
            elementMap = (Map<String, Object>)elementStack.peek();
            elementMap.put("android", "com.nd.hy.android.elearning.specialtycourse.ElSpecialtyCourseComponent");

                elementStack.push(new LinkedHashMap<String, Object>(2)); //{}
                elementMap.put("component", elementStack.peek());
                componentMap = (Map<String, Object>)elementStack.peek();
                componentMap.put("name", "ele-specialty-course");
                componentMap.put("namespace", "com.nd.sdp.component");
                elementStack.pop(); //{}
                elementMap = (Map<String, Object>)elementStack.peek();
                elementMap.put("ios", "Elearn_SpecialCourse_Component");
            elementStack.pop(); //{}
            elementList = (ArrayList)elementStack.peek();

            // native entry 57, three-key layout, namespace com.nd.sdp.component.
            elementStack.push(new LinkedHashMap<String, Object>(3)); //{}
            elementList.add(elementStack.peek());
            elementMap = (Map<String, Object>)elementStack.peek();
            elementMap.put("android", "com.nd.hy.android.course.CourseComponent");

                elementStack.push(new LinkedHashMap<String, Object>(2)); //{}
                elementMap.put("component", elementStack.peek());
                componentMap = (Map<String, Object>)elementStack.peek();
                componentMap.put("name", "elearning-course");
                componentMap.put("namespace", "com.nd.sdp.component");
                elementStack.pop(); //{}
                elementMap = (Map<String, Object>)elementStack.peek();
                elementMap.put("ios", "ElearnCourse2Component");
            elementStack.pop(); //{}
            elementList = (ArrayList)elementStack.peek();

            // native entry 58, three-key layout, namespace com.nd.sdp.component.
            elementStack.push(new LinkedHashMap<String, Object>(3)); //{}
            elementList.add(elementStack.peek());
            elementMap = (Map<String, Object>)elementStack.peek();
            elementMap.put("android", "com.nd.hy.android.enroll.EnrollComponent");

                elementStack.push(new LinkedHashMap<String, Object>(2)); //{}
                elementMap.put("component", elementStack.peek());
                componentMap = (Map<String, Object>)elementStack.peek();
                componentMap.put("name", "elearn-enroll");
                componentMap.put("namespace", "com.nd.sdp.component");
                elementStack.pop(); //{}
                elementMap = (Map<String, Object>)elementStack.peek();
                elementMap.put("ios", "ElearnEnroll2Component");
            elementStack.pop(); //{}
            elementList = (ArrayList)elementStack.peek();

            // native entry 59, the last without an "android" key, holding only "component" and
            // "ios", with capacity 2.
            elementStack.push(new LinkedHashMap<String, Object>(2)); //{}
            elementList.add(elementStack.peek());
            elementMap = (Map<String, Object>)elementStack.peek();

                elementStack.push(new LinkedHashMap<String, Object>(2)); //{}
                elementMap.put("component", elementStack.peek());
                componentMap = (Map<String, Object>)elementStack.peek();
                componentMap.put("name", "catalogservice");
                componentMap.put("namespace", "com.nd.sdp.component");
                elementStack.pop(); //{}
                elementMap = (Map<String, Object>)elementStack.peek();
                elementMap.put("ios", "CACCatalogComponent");
            elementStack.pop(); //{}
            elementList = (ArrayList)elementStack.peek();

            // native entry 60, three keys, namespace com.nd.social.
            elementStack.push(new LinkedHashMap<String, Object>(3)); //{}
            elementList.add(elementStack.peek());
            elementMap = (Map<String, Object>)elementStack.peek();
            elementMap.put("android", "com.nd.android.backpacksystem.activity.BackpackComponent");

                elementStack.push(new LinkedHashMap<String, Object>(2)); //{}
                elementMap.put("component", elementStack.peek());
                componentMap = (Map<String, Object>)elementStack.peek();
                componentMap.put("name", "backpack");
                componentMap.put("namespace", "com.nd.social");
                elementStack.pop(); //{}
                elementMap = (Map<String, Object>)elementStack.peek();
                elementMap.put("ios", "BackpackComponent");
            elementStack.pop(); //{}
            elementList = (ArrayList)elementStack.peek();

            // native entry 61, four keys: android, component, ios and "type" set to "library". It
            // is the last of the four entries with a "type" key.
            elementStack.push(new LinkedHashMap<String, Object>(4)); //{}
            elementList.add(elementStack.peek());
            elementMap = (Map<String, Object>)elementStack.peek();
            // "android" is stored with an empty string rather than omitted. Unlike entries 18, 35,
            // 50 and 59, containsKey("android") is true for this entry and the key comes first in
            // iteration.
            elementMap.put("android", "");

                elementStack.push(new LinkedHashMap<String, Object>(2)); //{}
                elementMap.put("component", elementStack.peek());
                componentMap = (Map<String, Object>)elementStack.peek();
                componentMap.put("name", "mui-load");
                componentMap.put("namespace", "com.nd.social");
                elementStack.pop(); //{}
                elementMap = (Map<String, Object>)elementStack.peek();
                elementMap.put("ios", "MUILoadView");
                elementMap.put("type", "library");
            elementStack.pop(); //{}
            elementList = (ArrayList)elementStack.peek();

            // native entry 62, three keys, with namespace com.nd.sdp as in entries 14 and 18.
            elementStack.push(new LinkedHashMap<String, Object>(3)); //{}
            elementList.add(elementStack.peek());
            elementMap = (Map<String, Object>)elementStack.peek();
            elementMap.put("android", "com.nd.sdp.uc.UcComponent");

                elementStack.push(new LinkedHashMap<String, Object>(2)); //{}
                elementMap.put("component", elementStack.peek());
                componentMap = (Map<String, Object>)elementStack.peek();
                componentMap.put("name", "uc_component");
                componentMap.put("namespace", "com.nd.sdp");
                elementStack.pop(); //{}
                elementMap = (Map<String, Object>)elementStack.peek();
                elementMap.put("ios", "UCComponent");
            elementStack.pop(); //{}
            elementList = (ArrayList)elementStack.peek();

            // native entry 63, three keys, with namespace com.nd.sdp.component.im.
            elementStack.push(new LinkedHashMap<String, Object>(3)); //{}
            elementList.add(elementStack.peek());
            elementMap = (Map<String, Object>)elementStack.peek();
            elementMap.put("android", "com.nd.android.coresdk.component.IMCoreComponent");

                elementStack.push(new LinkedHashMap<String, Object>(2)); //{}
                elementMap.put("component", elementStack.peek());
                componentMap = (Map<String, Object>)elementStack.peek();
                componentMap.put("name", "im-coresdk");
                componentMap.put("namespace", "com.nd.sdp.component.im");
                elementStack.pop(); //{}
                elementMap = (Map<String, Object>)elementStack.peek();
                // "ios" is present with an empty string, unlike entries 20 and 51, which have no
                // "ios" key at all. The entry therefore keeps three keys and matches its capacity
                // of 3.
                elementMap.put("ios", "");
            elementStack.pop(); //{}
            elementList = (ArrayList)elementStack.peek();

            // native entry 64, three keys, namespace com.nd.social.
            elementStack.push(new LinkedHashMap<String, Object>(3)); //{}
            elementList.add(elementStack.peek());
            elementMap = (Map<String, Object>)elementStack.peek();
            elementMap.put("android", "com.nd.module_cloudalbum.CloudalbumComponent");

                elementStack.push(new LinkedHashMap<String, Object>(2)); //{}
                elementMap.put("component", elementStack.peek());
                componentMap = (Map<String, Object>)elementStack.peek();
                componentMap.put("name", "cloudalbum");
                componentMap.put("namespace", "com.nd.social");
                elementStack.pop(); //{}
                elementMap = (Map<String, Object>)elementStack.peek();
                elementMap.put("ios", "CloudPhotoAlbumComponent");
            elementStack.pop(); //{}
            elementList = (ArrayList)elementStack.peek();

            // native entry 65, three-key layout, namespace com.nd.sdp.component.
            elementStack.push(new LinkedHashMap<String, Object>(3)); //{}
            elementList.add(elementStack.peek());
            elementMap = (Map<String, Object>)elementStack.peek();
            elementMap.put("android", "com.nd.hy.android.sdp.qa.SdkComponent");

                elementStack.push(new LinkedHashMap<String, Object>(2)); //{}
                elementMap.put("component", elementStack.peek());
                componentMap = (Map<String, Object>)elementStack.peek();
                componentMap.put("name", "ele-qa");
                componentMap.put("namespace", "com.nd.sdp.component");
                elementStack.pop(); //{}
                elementMap = (Map<String, Object>)elementStack.peek();
                elementMap.put("ios", "Elearn_QAComponment");
            elementStack.pop(); //{}
            elementList = (ArrayList)elementStack.peek();

            // native entry 66, three keys, namespace com.nd.social.
            elementStack.push(new LinkedHashMap<String, Object>(3)); //{}
            elementList.add(elementStack.peek());
            elementMap = (Map<String, Object>)elementStack.peek();
            elementMap.put("android", "com.nd.module_collections.CollectionsComponent");

                elementStack.push(new LinkedHashMap<String, Object>(2)); //{}
                elementMap.put("component", elementStack.peek());
                componentMap = (Map<String, Object>)elementStack.peek();
                componentMap.put("name", "collection");
                componentMap.put("namespace", "com.nd.social");
                elementStack.pop(); //{}
                elementMap = (Map<String, Object>)elementStack.peek();
                elementMap.put("ios", "CollectionComponent");
            elementStack.pop(); //{}
            elementList = (ArrayList)elementStack.peek();

            // native entry 67, three keys. Its namespace com.nd.hy.android.video appears in no
            // other entry.
            elementStack.push(new LinkedHashMap<String, Object>(3)); //{}
            elementList.add(elementStack.peek());
            elementMap = (Map<String, Object>)elementStack.peek();
            elementMap.put("android", "com.nd.hy.android.video.player.VideoPlayerComponent");

                elementStack.push(new LinkedHashMap<String, Object>(2)); //{}
                elementMap.put("component", elementStack.peek());
                componentMap = (Map<String, Object>)elementStack.peek();
                componentMap.put("name", "video");
                componentMap.put("namespace", "com.nd.hy.android.video");
                elementStack.pop(); //{}
                elementMap = (Map<String, Object>)elementStack.peek();
                elementMap.put("ios", "ElearnVideoComponent");
            elementStack.pop(); //{}
            elementList = (ArrayList)elementStack.peek();

            // native entry 68, three-key layout, namespace com.nd.sdp.component.
            elementStack.push(new LinkedHashMap<String, Object>(3)); //{}
            elementList.add(elementStack.peek());
            elementMap = (Map<String, Object>)elementStack.peek();
            elementMap.put("android", "nd.sdp.elearning.studytasks.ElStudyTasksComponent");

                elementStack.push(new LinkedHashMap<String, Object>(2)); //{}
                elementMap.put("component", elementStack.peek());
                componentMap = (Map<String, Object>)elementStack.peek();
                componentMap.put("name", "ele-compulsory-learning-business");
                componentMap.put("namespace", "com.nd.sdp.component");
                elementStack.pop(); //{}
                elementMap = (Map<String, Object>)elementStack.peek();
                elementMap.put("ios", "ElearningMyTask_Componment");
            elementStack.pop(); //{}
            elementList = (ArrayList)elementStack.peek();

            // native entry 69, three keys, namespace com.nd.social.
            elementStack.push(new LinkedHashMap<String, Object>(3)); //{}
            elementList.add(elementStack.peek());
            elementMap = (Map<String, Object>)elementStack.peek();
            elementMap.put("android", "com.nd.setting.guide.SettingComponent");

                elementStack.push(new LinkedHashMap<String, Object>(2)); //{}
                elementMap.put("component", elementStack.peek());
                componentMap = (Map<String, Object>)elementStack.peek();
                componentMap.put("name", "appsetting");
                componentMap.put("namespace", "com.nd.social");
                elementStack.pop(); //{}
                elementMap = (Map<String, Object>)elementStack.peek();
                elementMap.put("ios", "AppSettingComponent");
            elementStack.pop(); //{}
            elementList = (ArrayList)elementStack.peek();

            // native entry 70, the last one. After it is added, the native list holds 71 maps,
            // equal to the capacity given when the list was created.
            elementStack.push(new LinkedHashMap<String, Object>(3)); //{}
            elementList.add(elementStack.peek());
            elementMap = (Map<String, Object>)elementStack.peek();
            elementMap.put("android", "com.nd.android.sdp.netdisk.NetdiskComponent");

                elementStack.push(new LinkedHashMap<String, Object>(2)); //{}
                elementMap.put("component", elementStack.peek());
                componentMap = (Map<String, Object>)elementStack.peek();
                componentMap.put("name", "netdisk");
                componentMap.put("namespace", "com.nd.social");
                elementStack.pop(); //{}
                elementMap = (Map<String, Object>)elementStack.peek();
                elementMap.put("ios", "YunPanComponent");
            elementStack.pop(); //{}
            // The entry's pop leaves the native list on top; this re-read is the last use of
            // elementList.
            elementList = (ArrayList)elementStack.peek();
        // Removes the native list, leaving only the root at depth 1. Every push in the method has
        // now been matched by a pop, which the cast on the next step depends on.
        elementStack.pop(); //[]

        // Re-reads the root from the stack. It is the same object app_announce already refers to,
        // and the cast to Map succeeds only because the pushes and pops above balance. The stack,
        // still holding the root, goes out of scope when the method returns.
        app_announce = (Map<String, Object>)elementStack.peek(); //{}
        // The caller receives the root with keys in the order local-h5 then native. Both lists
        // keep their add order, so native index 0 is the first block in that section and index 70
        // the last.
        return app_announce;
    }

}
