/*
 * Builds a fixed list of 92 component descriptors as plain Java collections, one insertion-ordered
 * map per entry, and returns it through IJsonListCreator.createList. createList keeps the result
 * list at the bottom of a local Stack. For each entry it pushes a new map, appends it to the list,
 * hands it to the matching func_N method and pops it. func_0 uses the same stack technique to nest
 * a "component" map, an "event" map and a "properties" map inside its entry, then adds top-level
 * version strings. Nothing is cached between calls, so each call to createList builds a fresh list
 * and fresh maps.
 */
package com.nd.smartcan.appfactory.generate;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.appfactory.businessInterface.IJsonListCreator;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Stack;
import java.util.List;

/**
 * Builds the component list for the app factory, filling one map per entry.
 */
public class G_en_components_build implements IJsonListCreator{

    /**
     * The constructor takes no arguments and sets no state, so instances are interchangeable and
     * can be created freely by whatever looks up this IJsonListCreator.
     */
    public G_en_components_build() {
        // Never runs; only references Hack.
        if (Boolean.FALSE) {
            // Boolean.FALSE is a field read rather than a compile-time constant expression, so
            // javac keeps this branch and the class literal in the bytecode even though the
            // condition unboxes to false at run time.
            System.out.println(Hack.class);
        }
    }

    /**
     * Builds the list in a fixed order, entry 0 through entry 91, so list index N always holds the
     * map filled by func_N. Every block follows the same four steps: peek the list, push a new
     * map, add it, fill it, then pop. The stack must hold exactly the list again after each block,
     * or the next cast to ArrayList fails.
     */
    @Override
    public ArrayList<Object> createList() {

        // Invariant: at the start and end of every block the stack holds exactly one element, the
        // result list, so stack.peek() can always be cast back to ArrayList.
        Stack<Object> stack = new Stack<>();
        // The initial capacity of 92 equals the number of blocks below (func_0 to func_91), so the
        // backing array is never grown while the list is filled.
        ArrayList<Object> listEntity = new ArrayList<>(92);
        stack.push(listEntity);
        // arrayList and every later arrayListN are the same object as listEntity, fetched again
        // from the top of the stack. They are not separate lists.
        ArrayList<Object> arrayList = (ArrayList<Object>) stack.peek();
        // A LinkedHashMap keeps keys in insertion order, so the order in which func_0 puts keys is
        // the order any later iteration or serialization sees. With capacity 5 and the default
        // load factor 0.75, the table has 8 slots and resizes only after a sixth key. That covers
        // the five top-level keys func_0 adds.
        stack.push(new LinkedHashMap<String, Object>(5));
        // The map is appended before it is filled. This works because the list holds a reference,
        // so entries func_0 puts afterwards are visible through the list.
        arrayList.add(stack.peek());
        // The raw Map cast drops the generic type, so this call compiles with an unchecked
        // warning. The map is passed by reference and filled in place; func_0 returns nothing.
        func_0((Map) stack.peek());
        // Popping the filled map brings the result list back to the top, which restores the
        // invariant before the next block peeks and casts it.
        stack.pop();
        // From here on each block repeats the same steps for the next index. Only the called
        // func_N and, for a few entries, the starting map capacity differ.
        ArrayList<Object> arrayList1 = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(5));
        arrayList1.add(stack.peek());
        func_1((Map) stack.peek());
        stack.pop();
        ArrayList<Object> arrayList2 = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(5));
        arrayList2.add(stack.peek());
        func_2((Map) stack.peek());
        stack.pop();
        ArrayList<Object> arrayList3 = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(5));
        arrayList3.add(stack.peek());
        func_3((Map) stack.peek());
        stack.pop();
        ArrayList<Object> arrayList4 = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(5));
        arrayList4.add(stack.peek());
        func_4((Map) stack.peek());
        stack.pop();
        ArrayList<Object> arrayList5 = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(5));
        arrayList5.add(stack.peek());
        func_5((Map) stack.peek());
        stack.pop();
        ArrayList<Object> arrayList6 = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(5));
        arrayList6.add(stack.peek());
        func_6((Map) stack.peek());
        stack.pop();
        ArrayList<Object> arrayList7 = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(5));
        arrayList7.add(stack.peek());
        func_7((Map) stack.peek());
        stack.pop();
        ArrayList<Object> arrayList8 = (ArrayList<Object>) stack.peek();
        // This entry starts with capacity 6 rather than 5. Capacity only affects when the table
        // resizes, not which keys the entry can hold, so changing it cannot alter the list's
        // contents.
        stack.push(new LinkedHashMap<String, Object>(6));
        arrayList8.add(stack.peek());
        func_8((Map) stack.peek());
        stack.pop();
        ArrayList<Object> arrayList9 = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(5));
        arrayList9.add(stack.peek());
        func_9((Map) stack.peek());
        stack.pop();
        ArrayList<Object> arrayList10 = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(5));
        arrayList10.add(stack.peek());
        func_10((Map) stack.peek());
        stack.pop();
        ArrayList<Object> arrayList11 = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(5));
        arrayList11.add(stack.peek());
        func_11((Map) stack.peek());
        stack.pop();
        ArrayList<Object> arrayList12 = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(5));
        arrayList12.add(stack.peek());
        func_12((Map) stack.peek());
        stack.pop();
        ArrayList<Object> arrayList13 = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(5));
        arrayList13.add(stack.peek());
        func_13((Map) stack.peek());
        stack.pop();
        ArrayList<Object> arrayList14 = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(5));
        arrayList14.add(stack.peek());
        func_14((Map) stack.peek());
        stack.pop();
        ArrayList<Object> arrayList15 = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(5));
        arrayList15.add(stack.peek());
        func_15((Map) stack.peek());
        stack.pop();
        ArrayList<Object> arrayList16 = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(5));
        arrayList16.add(stack.peek());
        func_16((Map) stack.peek());
        stack.pop();
        ArrayList<Object> arrayList17 = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(5));
        arrayList17.add(stack.peek());
        func_17((Map) stack.peek());
        stack.pop();
        ArrayList<Object> arrayList18 = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(5));
        arrayList18.add(stack.peek());
        func_18((Map) stack.peek());
        stack.pop();
        ArrayList<Object> arrayList19 = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(5));
        arrayList19.add(stack.peek());
        func_19((Map) stack.peek());
        stack.pop();
        ArrayList<Object> arrayList20 = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(5));
        arrayList20.add(stack.peek());
        func_20((Map) stack.peek());
        stack.pop();
        ArrayList<Object> arrayList21 = (ArrayList<Object>) stack.peek();
        // Another entry starting at capacity 6. The list position is still index 21, given by the
        // order of this block among the others.
        stack.push(new LinkedHashMap<String, Object>(6));
        arrayList21.add(stack.peek());
        func_21((Map) stack.peek());
        stack.pop();
        ArrayList<Object> arrayList22 = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(5));
        arrayList22.add(stack.peek());
        func_22((Map) stack.peek());
        stack.pop();
        ArrayList<Object> arrayList23 = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(5));
        arrayList23.add(stack.peek());
        func_23((Map) stack.peek());
        stack.pop();
        ArrayList<Object> arrayList24 = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(5));
        arrayList24.add(stack.peek());
        func_24((Map) stack.peek());
        stack.pop();
        ArrayList<Object> arrayList25 = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(5));
        arrayList25.add(stack.peek());
        func_25((Map) stack.peek());
        stack.pop();
        ArrayList<Object> arrayList26 = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(5));
        arrayList26.add(stack.peek());
        func_26((Map) stack.peek());
        stack.pop();
        ArrayList<Object> arrayList27 = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(5));
        arrayList27.add(stack.peek());
        func_27((Map) stack.peek());
        stack.pop();
        ArrayList<Object> arrayList28 = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(5));
        arrayList28.add(stack.peek());
        func_28((Map) stack.peek());
        stack.pop();
        ArrayList<Object> arrayList29 = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(5));
        arrayList29.add(stack.peek());
        func_29((Map) stack.peek());
        stack.pop();
        ArrayList<Object> arrayList30 = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(5));
        arrayList30.add(stack.peek());
        func_30((Map) stack.peek());
        stack.pop();
        ArrayList<Object> arrayList31 = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(5));
        arrayList31.add(stack.peek());
        func_31((Map) stack.peek());
        stack.pop();
        ArrayList<Object> arrayList32 = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(5));
        arrayList32.add(stack.peek());
        func_32((Map) stack.peek());
        stack.pop();
        ArrayList<Object> arrayList33 = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(5));
        arrayList33.add(stack.peek());
        func_33((Map) stack.peek());
        stack.pop();
        ArrayList<Object> arrayList34 = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(5));
        arrayList34.add(stack.peek());
        func_34((Map) stack.peek());
        stack.pop();
        ArrayList<Object> arrayList35 = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(5));
        arrayList35.add(stack.peek());
        func_35((Map) stack.peek());
        stack.pop();
        ArrayList<Object> arrayList36 = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(5));
        arrayList36.add(stack.peek());
        func_36((Map) stack.peek());
        stack.pop();
        ArrayList<Object> arrayList37 = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(5));
        arrayList37.add(stack.peek());
        func_37((Map) stack.peek());
        stack.pop();
        ArrayList<Object> arrayList38 = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(5));
        arrayList38.add(stack.peek());
        func_38((Map) stack.peek());
        stack.pop();
        ArrayList<Object> arrayList39 = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(5));
        arrayList39.add(stack.peek());
        func_39((Map) stack.peek());
        stack.pop();
        ArrayList<Object> arrayList40 = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(5));
        arrayList40.add(stack.peek());
        func_40((Map) stack.peek());
        stack.pop();
        ArrayList<Object> arrayList41 = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(5));
        arrayList41.add(stack.peek());
        func_41((Map) stack.peek());
        stack.pop();
        ArrayList<Object> arrayList42 = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(5));
        arrayList42.add(stack.peek());
        func_42((Map) stack.peek());
        stack.pop();
        ArrayList<Object> arrayList43 = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(5));
        arrayList43.add(stack.peek());
        func_43((Map) stack.peek());
        stack.pop();
        ArrayList<Object> arrayList44 = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(5));
        arrayList44.add(stack.peek());
        func_44((Map) stack.peek());
        stack.pop();
        ArrayList<Object> arrayList45 = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(5));
        arrayList45.add(stack.peek());
        func_45((Map) stack.peek());
        stack.pop();
        ArrayList<Object> arrayList46 = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(5));
        arrayList46.add(stack.peek());
        func_46((Map) stack.peek());
        stack.pop();
        ArrayList<Object> arrayList47 = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(5));
        arrayList47.add(stack.peek());
        func_47((Map) stack.peek());
        stack.pop();
        ArrayList<Object> arrayList48 = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(5));
        arrayList48.add(stack.peek());
        func_48((Map) stack.peek());
        stack.pop();
        ArrayList<Object> arrayList49 = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(5));
        arrayList49.add(stack.peek());
        func_49((Map) stack.peek());
        stack.pop();
        ArrayList<Object> arrayList50 = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(5));
        arrayList50.add(stack.peek());
        func_50((Map) stack.peek());
        stack.pop();
        ArrayList<Object> arrayList51 = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(5));
        arrayList51.add(stack.peek());
        func_51((Map) stack.peek());
        stack.pop();
        ArrayList<Object> arrayList52 = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(5));
        arrayList52.add(stack.peek());
        func_52((Map) stack.peek());
        stack.pop();
        ArrayList<Object> arrayList53 = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(5));
        arrayList53.add(stack.peek());
        func_53((Map) stack.peek());
        stack.pop();
        ArrayList<Object> arrayList54 = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(5));
        arrayList54.add(stack.peek());
        func_54((Map) stack.peek());
        stack.pop();
        ArrayList<Object> arrayList55 = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(5));
        arrayList55.add(stack.peek());
        func_55((Map) stack.peek());
        stack.pop();
        ArrayList<Object> arrayList56 = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(5));
        arrayList56.add(stack.peek());
        func_56((Map) stack.peek());
        stack.pop();
        ArrayList<Object> arrayList57 = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(5));
        arrayList57.add(stack.peek());
        func_57((Map) stack.peek());
        stack.pop();
        ArrayList<Object> arrayList58 = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(5));
        arrayList58.add(stack.peek());
        func_58((Map) stack.peek());
        stack.pop();
        ArrayList<Object> arrayList59 = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(5));
        arrayList59.add(stack.peek());
        func_59((Map) stack.peek());
        stack.pop();
        ArrayList<Object> arrayList60 = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(5));
        arrayList60.add(stack.peek());
        func_60((Map) stack.peek());
        stack.pop();
        ArrayList<Object> arrayList61 = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(5));
        arrayList61.add(stack.peek());
        func_61((Map) stack.peek());
        stack.pop();
        ArrayList<Object> arrayList62 = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(5));
        arrayList62.add(stack.peek());
        func_62((Map) stack.peek());
        stack.pop();
        ArrayList<Object> arrayList63 = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(5));
        arrayList63.add(stack.peek());
        func_63((Map) stack.peek());
        stack.pop();
        ArrayList<Object> arrayList64 = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(5));
        arrayList64.add(stack.peek());
        func_64((Map) stack.peek());
        stack.pop();
        ArrayList<Object> arrayList65 = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(5));
        arrayList65.add(stack.peek());
        func_65((Map) stack.peek());
        stack.pop();
        ArrayList<Object> arrayList66 = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(5));
        arrayList66.add(stack.peek());
        func_66((Map) stack.peek());
        stack.pop();
        ArrayList<Object> arrayList67 = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(5));
        arrayList67.add(stack.peek());
        func_67((Map) stack.peek());
        stack.pop();
        ArrayList<Object> arrayList68 = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(5));
        arrayList68.add(stack.peek());
        func_68((Map) stack.peek());
        stack.pop();
        ArrayList<Object> arrayList69 = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(5));
        arrayList69.add(stack.peek());
        func_69((Map) stack.peek());
        stack.pop();
        ArrayList<Object> arrayList70 = (ArrayList<Object>) stack.peek();
        // Capacity 6 again, for index 70. Reordering these blocks would change list indices, which
        // any consumer reading entries by position would observe.
        stack.push(new LinkedHashMap<String, Object>(6));
        arrayList70.add(stack.peek());
        func_70((Map) stack.peek());
        stack.pop();
        ArrayList<Object> arrayList71 = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(5));
        arrayList71.add(stack.peek());
        func_71((Map) stack.peek());
        stack.pop();
        ArrayList<Object> arrayList72 = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(5));
        arrayList72.add(stack.peek());
        func_72((Map) stack.peek());
        stack.pop();
        ArrayList<Object> arrayList73 = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(5));
        arrayList73.add(stack.peek());
        func_73((Map) stack.peek());
        stack.pop();
        ArrayList<Object> arrayList74 = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(5));
        arrayList74.add(stack.peek());
        func_74((Map) stack.peek());
        stack.pop();
        ArrayList<Object> arrayList75 = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(5));
        arrayList75.add(stack.peek());
        func_75((Map) stack.peek());
        stack.pop();
        ArrayList<Object> arrayList76 = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(5));
        arrayList76.add(stack.peek());
        func_76((Map) stack.peek());
        stack.pop();
        ArrayList<Object> arrayList77 = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(5));
        arrayList77.add(stack.peek());
        func_77((Map) stack.peek());
        stack.pop();
        ArrayList<Object> arrayList78 = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(5));
        arrayList78.add(stack.peek());
        func_78((Map) stack.peek());
        stack.pop();
        ArrayList<Object> arrayList79 = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(5));
        arrayList79.add(stack.peek());
        func_79((Map) stack.peek());
        stack.pop();
        ArrayList<Object> arrayList80 = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(5));
        arrayList80.add(stack.peek());
        func_80((Map) stack.peek());
        stack.pop();
        ArrayList<Object> arrayList81 = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(6));
        arrayList81.add(stack.peek());
        func_81((Map) stack.peek());
        stack.pop();
        ArrayList<Object> arrayList82 = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(5));
        arrayList82.add(stack.peek());
        func_82((Map) stack.peek());
        stack.pop();
        ArrayList<Object> arrayList83 = (ArrayList<Object>) stack.peek();
        // Index 83 also starts at capacity 6. As with every block, a func_N that threw here would
        // leave the stack unbalanced, but the exception would also leave createList without
        // returning a list.
        stack.push(new LinkedHashMap<String, Object>(6));
        arrayList83.add(stack.peek());
        func_83((Map) stack.peek());
        stack.pop();
        ArrayList<Object> arrayList84 = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(5));
        arrayList84.add(stack.peek());
        func_84((Map) stack.peek());
        stack.pop();
        ArrayList<Object> arrayList85 = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(6));
        arrayList85.add(stack.peek());
        func_85((Map) stack.peek());
        stack.pop();
        ArrayList<Object> arrayList86 = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(5));
        arrayList86.add(stack.peek());
        func_86((Map) stack.peek());
        stack.pop();
        ArrayList<Object> arrayList87 = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(5));
        arrayList87.add(stack.peek());
        func_87((Map) stack.peek());
        stack.pop();
        ArrayList<Object> arrayList88 = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(5));
        arrayList88.add(stack.peek());
        func_88((Map) stack.peek());
        stack.pop();
        ArrayList<Object> arrayList89 = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(5));
        arrayList89.add(stack.peek());
        func_89((Map) stack.peek());
        stack.pop();
        ArrayList<Object> arrayList90 = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(5));
        arrayList90.add(stack.peek());
        func_90((Map) stack.peek());
        stack.pop();
        ArrayList<Object> arrayList91 = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(5));
        arrayList91.add(stack.peek());
        // Last fill call. After the following pop the stack again holds only the result list, now
        // containing 92 maps.
        func_91((Map) stack.peek());
        stack.pop();
        // Returns the same object created as listEntity, now holding the 92 filled entry maps. The
        // caller receives the mutable list itself, not a copy.
        return (ArrayList<Object>) stack.peek();
    }

    /**
     * Fills the entry at index 0 with five top-level keys in this order: "component", "event",
     * "properties", "version", "versionNumber". Nested maps are created, attached to the entry
     * first, then filled through a second reference taken from the top of a local stack. The entry
     * map must be non-null, since put is called on it directly.
     */
    private void func_0(Map<String, Object> map) {
    	// This stack is local and separate from the one in createList. Its bottom element is
    	// always the entry map passed in, and nested maps are pushed above it while they are being
    	// filled.
    	Stack<Object> stack = new Stack<>();
    	stack.push(map);
    	Map map1 = (Map) stack.peek();
    	// The "component" map gets two string keys. It is linked into the entry before the keys
    	// are added, so the entry already refers to it while it is filled.
    	stack.push(new LinkedHashMap(2));
    	map1.put("component", stack.peek());
    	// map2 is always whatever map sits on top of the stack, here the component map. All puts
    	// on map2 until the next pop go into that nested map, not the entry.
    	Map map2 = (Map) stack.peek();
    	map2.put("name", "uc_component");
    	map2.put("namespace", "com.nd.sdp");
    	// Popping the component map makes the entry map the top again, so the following map1 peek
    	// returns the entry and the next nested map is attached at the entry's level.
    	stack.pop();
    	map1 = (Map) stack.peek();
    	// "event" is given a new LinkedHashMap with capacity 0 and no puts, so this entry's
    	// "event" value is an empty map, not null and not absent.
    	stack.push(new LinkedHashMap(0));
    	map1.put("event", stack.peek());
    	map2 = (Map) stack.peek();
    	stack.pop();
    	map1 = (Map) stack.peek();
    	// "properties" holds sixteen string settings in the order they are put below. Because the
    	// map is a LinkedHashMap, iteration yields them in exactly that order.
    	stack.push(new LinkedHashMap(16));
    	map1.put("properties", stack.peek());
    	map2 = (Map) stack.peek();
    	// Every property value is a String, including ones that read as numbers or booleans such
    	// as "0" and "false". Anything consuming these entries must parse them itself, and
    	// equality checks compare text rather than typed values.
    	map2.put("choose_identity_org_name_level", "0");
    	map2.put("is_india", "false");
    	map2.put("lazy_init_android", "false");
    	map2.put("lazy_init_ios", "false");
    	map2.put("open_choose_identity", "");
    	map2.put("open_guest_mode", "false");
    	map2.put("open_login_device_manage", "");
    	map2.put("open_login_records", "");
    	map2.put("open_new_version_sdk", "false");
    	map2.put("org", "YOUR_ORG_ID");
    	map2.put("org_node_id", "");
    	map2.put("uc_app_group_id", "group.com.example.app");
    	map2.put("use_default_search_sort", "false");
    	map2.put("use_orgname_in_vorg_login", "false");
    	map2.put("use_sdp_token", "false");
    	map2.put("v_org", "");
    	// After this pop only the entry map is on the stack, so the two version keys below are
    	// added to the entry itself rather than to "properties".
    	stack.pop();
    	map1 = (Map) stack.peek();
    	// The version strings are put last, so they follow "component", "event" and "properties"
    	// in the entry's iteration order.
    	map1.put("version", "stable");
    	map1.put("versionNumber", "0.10.135-ucsdk");
    }

    /*
     * Builds the nested maps that describe four components. Each method fills a root map passed in by
     * the caller, using the same layout: a "component" map with name and namespace, an "event" map
     * from event names to lists of handler entries, a "properties" map of settings, and "version" and
     * "versionNumber" strings on the root itself. Each method keeps a local stack whose top is the map
     * or list that the next put or add goes into. A child is attached and made current in one
     * statement, because Java evaluates the peek receiver before the push argument, and push returns
     * the object it pushed. Every push is matched by a pop, so the root is back on top before the
     * version keys are written.
     */

    /**
     * The four builders share no fields; each one works only through its own stack and the root map it
     * is given.
     */
    /**
     * Fills the root for main_component. Its event map stays empty, and all its properties are
     * strings, so flags such as "true" and counts such as "7" are stored as text, not as booleans
     * or numbers.
     */
    private void func_1(Map<String, Object> root) {
        // The stack holds Object because it carries both maps and lists; the root sits at the
        // bottom and is never popped.
        Stack<Object> objectStack = new Stack<>();
        // Pushing the root first makes the first peek return it, so "component" is attached to the
        // caller's map.
        objectStack.push(root);

        // build component
        ((Map<String, Object>) objectStack.peek()).put("component", objectStack.push(new LinkedHashMap(2)));
        ((Map<String, Object>) objectStack.peek()).put("name", "main_component");
        ((Map<String, Object>) objectStack.peek()).put("namespace", "com.nd.smartcan.appfactory");
        // Brings the root back to the top so the next put lands there and not inside the component
        // map.
        objectStack.pop();

        // build event
        ((Map<String, Object>) objectStack.peek()).put("event", objectStack.push(new LinkedHashMap<>(0)));
        // The event map is pushed and popped with no entries, so the root gets "event" mapped to
        // an empty map rather than no key at all; capacity 0 only sizes the table.
        objectStack.pop();

        // build properties
        ((Map<String, Object>) objectStack.peek()).put("properties", objectStack.push(new LinkedHashMap<>(19)));
        ((Map<String, Object>) objectStack.peek()).put("AppId", "");
        ((Map<String, Object>) objectStack.peek()).put("allow_check_update", "true");
        ((Map<String, Object>) objectStack.peek()).put("bugly_appid_ios", "");
        ((Map<String, Object>) objectStack.peek()).put("default_tab_index", "0");
        ((Map<String, Object>) objectStack.peek()).put("dont_remind_update_interval", "7");
        ((Map<String, Object>) objectStack.peek()).put("h5_update_minute", "");
        ((Map<String, Object>) objectStack.peek()).put("is_activity_start_from_history", "false");
        ((Map<String, Object>) objectStack.peek()).put("is_show_tab", "true");
        ((Map<String, Object>) objectStack.peek()).put("lazy_init_android", "false");
        ((Map<String, Object>) objectStack.peek()).put("request_limit", "5");
        ((Map<String, Object>) objectStack.peek()).put("set_status_bar_color", "false");
        ((Map<String, Object>) objectStack.peek()).put("sharedUserId", "");
        ((Map<String, Object>) objectStack.peek()).put("tabbar_background_color", "");
        ((Map<String, Object>) objectStack.peek()).put("tabbar_background_image_android", "");
        ((Map<String, Object>) objectStack.peek()).put("tabbar_background_image_ios", "com_nd_smartcan_appfactory_main_component_tabbar_background_image_ios.png");
        ((Map<String, Object>) objectStack.peek()).put("tabbar_item_selected_text_color", "");
        ((Map<String, Object>) objectStack.peek()).put("tabbar_item_text_color", "");
        ((Map<String, Object>) objectStack.peek()).put("updataGapMinute", "0");
        ((Map<String, Object>) objectStack.peek()).put("window_soft_input_mode", "");
        // Nineteen entries go into a map sized 19; the capacity is only a hint, so adding keys
        // grows the map and never fails. LinkedHashMap keeps insertion order, so the keys come out
        // in the order written here.
        objectStack.pop();

        // build version
        ((Map<String, Object>) objectStack.peek()).put("version", "stable");
        ((Map<String, Object>) objectStack.peek()).put("versionNumber", "3.2.2.1.1.smartcan.r");
    }


    /**
     * Fills the root for backpack. Each of its four events maps to a one-element list whose entry
     * points back to backpack itself, with the same handler and sync as the String "1".
     */
    private void func_2(Map<String, Object> root) {
        Stack<Object> objectStack = new Stack<>();
        // The same stack discipline as func_1; only the root is on the stack when the component is
        // attached.
        objectStack.push(root);

        // build component
        ((Map<String, Object>) objectStack.peek()).put("component", objectStack.push(new LinkedHashMap(2)));
        ((Map<String, Object>) objectStack.peek()).put("name", "backpack");
        ((Map<String, Object>) objectStack.peek()).put("namespace", "com.nd.social");
        // Pops the component map, leaving the root on top for the event map.
        objectStack.pop();

        // build event
        ((Map<String, Object>) objectStack.peek()).put("event", objectStack.push(new LinkedHashMap(4)));
        ((Map<String, Object>) objectStack.peek()).put("event_app_language_changed", objectStack.push(new ArrayList(1)));
            ((ArrayList) objectStack.peek()).add(objectStack.push(new LinkedHashMap(3)));
            ((Map<String, Object>) objectStack.peek()).put("component", objectStack.push(new LinkedHashMap(2)));
            ((Map<String, Object>) objectStack.peek()).put("name", "backpack");
            ((Map<String, Object>) objectStack.peek()).put("namespace", "com.nd.social");
            // Pops the entry's inner component map so that handler and sync go into the list entry
            // and not into the component.
            objectStack.pop();
            ((Map<String, Object>) objectStack.peek()).put("handler", "not-ios://backPackHandler");
            ((Map<String, Object>) objectStack.peek()).put("sync", "1");
            // Pops the list entry, leaving the one-element list on top.
            objectStack.pop();
        // Pops the list, so the stack is back to root and event map and the next event name is put
        // into the event map.
        objectStack.pop();
        ((Map<String, Object>) objectStack.peek()).put("event_appsetting_get_cache_info", objectStack.push(new ArrayList(1)));
            ((ArrayList) objectStack.peek()).add(objectStack.push(new LinkedHashMap(3)));
            ((Map<String, Object>) objectStack.peek()).put("component", objectStack.push(new LinkedHashMap(2)));
            ((Map<String, Object>) objectStack.peek()).put("name", "backpack");
            ((Map<String, Object>) objectStack.peek()).put("namespace", "com.nd.social");
            objectStack.pop();
            ((Map<String, Object>) objectStack.peek()).put("handler", "not-ios://backPackHandler");
            ((Map<String, Object>) objectStack.peek()).put("sync", "1");
            objectStack.pop();
        // Each event block leaves the depth exactly as it found it, so blocks can be added,
        // removed or reordered as whole units.
        objectStack.pop();
        ((Map<String, Object>) objectStack.peek()).put("event_backpack_my_itemlist_refresh", objectStack.push(new ArrayList(1)));
            ((ArrayList) objectStack.peek()).add(objectStack.push(new LinkedHashMap(3)));
            ((Map<String, Object>) objectStack.peek()).put("component", objectStack.push(new LinkedHashMap(2)));
            ((Map<String, Object>) objectStack.peek()).put("name", "backpack");
            ((Map<String, Object>) objectStack.peek()).put("namespace", "com.nd.social");
            objectStack.pop();
            ((Map<String, Object>) objectStack.peek()).put("handler", "not-ios://backPackHandler");
            ((Map<String, Object>) objectStack.peek()).put("sync", "1");
            objectStack.pop();
        // Ends the third event; all four blocks repeat the same three pops.
        objectStack.pop();
        ((Map<String, Object>) objectStack.peek()).put("event_request_thanks_messages", objectStack.push(new ArrayList(1)));
            ((ArrayList) objectStack.peek()).add(objectStack.push(new LinkedHashMap(3)));
            ((Map<String, Object>) objectStack.peek()).put("component", objectStack.push(new LinkedHashMap(2)));
            ((Map<String, Object>) objectStack.peek()).put("name", "backpack");
            ((Map<String, Object>) objectStack.peek()).put("namespace", "com.nd.social");
            objectStack.pop();
            ((Map<String, Object>) objectStack.peek()).put("handler", "not-ios://backPackHandler");
            ((Map<String, Object>) objectStack.peek()).put("sync", "1");
            objectStack.pop();
        objectStack.pop();
        // The third pop in a row closes the event map, leaving only the root, which must receive
        // "properties". One missing pop would nest properties and the version keys inside the
        // event map.
        objectStack.pop();

        // build properties
        ((Map<String, Object>) objectStack.peek()).put("properties", objectStack.push(new LinkedHashMap(3)));
        ((Map<String, Object>) objectStack.peek()).put("lazy_init_android", "true");
        ((Map<String, Object>) objectStack.peek()).put("lazy_init_ios", "true");
        ((Map<String, Object>) objectStack.peek()).put("showInvalidItemList", "false");
        // Closes properties, whose lazy-init flags for both platforms are stored as strings.
        objectStack.pop();

        // build version
        ((Map<String, Object>) objectStack.peek()).put("version", "stable");
        ((Map<String, Object>) objectStack.peek()).put("versionNumber", "andro-15.9.0.ffefe73");
    }


    /**
     * Fills the root for im. Unlike the other builders, its handler entries name other components,
     * each component map also has a "desc" text, and sync is stored as the Integer 1 rather than
     * the String "1". Code reading sync across these maps therefore meets both types.
     */
    private void func_3(Map<String, Object> root) {
        Stack<Object> objectStack = new Stack<>();
        // The root again starts alone on the stack.
        objectStack.push(root);

        // build component
        ((Map<String, Object>) objectStack.peek()).put("component", objectStack.push(new LinkedHashMap(2)));
        ((Map<String, Object>) objectStack.peek()).put("name", "im");
        ((Map<String, Object>) objectStack.peek()).put("namespace", "com.nd.social");
        // Returns to the root before the event map is attached.
        objectStack.pop();

        // build event
        ((Map<String, Object>) objectStack.peek()).put("event", objectStack.push(new LinkedHashMap(2)));
        ((Map<String, Object>) objectStack.peek()).put("im_click_placeOrder", objectStack.push(new ArrayList(1)));
            ((ArrayList) objectStack.peek()).add(objectStack.push(new LinkedHashMap(3)));
                ((Map<String, Object>) objectStack.peek()).put("component", objectStack.push(new LinkedHashMap(3)));
                ((Map<String, Object>) objectStack.peek()).put("desc", "快速下单");
                ((Map<String, Object>) objectStack.peek()).put("name", "ERP");
                ((Map<String, Object>) objectStack.peek()).put("namespace", "com.nd.social");
                // Before this pop the stack is root, event, list, entry, component; after it the
                // entry is on top for handler and sync.
                objectStack.pop();
                ((Map<String, Object>) objectStack.peek()).put("handler", "goFastPlaceOrder");
                ((Map<String, Object>) objectStack.peek()).put("sync", 1);
                // Closes the entry, leaving the list on top.
                objectStack.pop();
        objectStack.pop();
        ((Map<String, Object>) objectStack.peek()).put("im_click_portrait", objectStack.push(new ArrayList(1)));
            ((ArrayList) objectStack.peek()).add(objectStack.push(new LinkedHashMap(3)));
                ((Map<String, Object>) objectStack.peek()).put("component", objectStack.push(new LinkedHashMap(3)));
                ((Map<String, Object>) objectStack.peek()).put("desc", "打开他人主页");
                ((Map<String, Object>) objectStack.peek()).put("name", "pblcomponent");
                ((Map<String, Object>) objectStack.peek()).put("namespace", "com.nd.pbl");
                // Pops the component, so the cmp-style handler string below is stored on the entry
                // as given.
                objectStack.pop();
                ((Map<String, Object>) objectStack.peek()).put("handler", "cmp://com.nd.pbl.pblcomponent/others");
                ((Map<String, Object>) objectStack.peek()).put("sync", 1);
                // Closes the second entry.
                objectStack.pop();
        // Closes the im_click_portrait list, leaving the event map on top.
        objectStack.pop();
        // Closes the event map; depth is back to just the root.
        objectStack.pop();

        // build properties
        ((Map<String, Object>) objectStack.peek()).put("properties", objectStack.push(new LinkedHashMap(10)));
        ((Map<String, Object>) objectStack.peek()).put("im_address_nav_sort", "friend,group,org,official");
        ((Map<String, Object>) objectStack.peek()).put("im_bug_feedback_name", "BUG FeedBack");
        ((Map<String, Object>) objectStack.peek()).put("im_bug_feedback_uid", "");
        ((Map<String, Object>) objectStack.peek()).put("im_file_base_path", "ap1511420332780");
        ((Map<String, Object>) objectStack.peek()).put("im_nav_menu_sort", "friend,group,official,aide,qrcode,feedback");
        ((Map<String, Object>) objectStack.peek()).put("im_support_chat_animation", "true");
        ((Map<String, Object>) objectStack.peek()).put("im_support_msg_priviledge", "false");
        ((Map<String, Object>) objectStack.peek()).put("im_support_nurturance", "true");
        ((Map<String, Object>) objectStack.peek()).put("im_support_time_message", "true");
        ((Map<String, Object>) objectStack.peek()).put("lazy_init_android", "false");
        // Closes the ten-entry properties map so the version pair goes onto the root.
        objectStack.pop();

        // build version
        ((Map<String, Object>) objectStack.peek()).put("version", "stable");
        ((Map<String, Object>) objectStack.peek()).put("versionNumber", "16.0.17");
    }

    /**
     * Fills the root for appbox. Both of its events route back to appbox with the same handler and
     * sync as the String "1".
     */
    private void func_4(Map<String, Object> root) {
        Stack<Object> objectStack = new Stack<>();
        // A fresh stack per call means separate calls never share state.
        objectStack.push(root);

        // build component
        ((Map<String, Object>) objectStack.peek()).put("component", objectStack.push(new LinkedHashMap(2)));
        ((Map<String, Object>) objectStack.peek()).put("name", "appbox");
        ((Map<String, Object>) objectStack.peek()).put("namespace", "com.nd.social");
        // Returns to the root before the event map is attached.
        objectStack.pop();

        // build event
        ((Map<String, Object>) objectStack.peek()).put("event", objectStack.push(new LinkedHashMap(2)));
        ((Map<String, Object>) objectStack.peek()).put("EVENT_APP_UPDATE_DATA", objectStack.push(new ArrayList(1)));
            ((ArrayList) objectStack.peek()).add(objectStack.push(new LinkedHashMap(3)));
                ((Map<String, Object>) objectStack.peek()).put("component", objectStack.push(new LinkedHashMap(2)));
                ((Map<String, Object>) objectStack.peek()).put("name", "appbox");
                ((Map<String, Object>) objectStack.peek()).put("namespace", "com.nd.social");
                // Leaves the entry on top for handler and sync.
                objectStack.pop();
                ((Map<String, Object>) objectStack.peek()).put("handler", "not-ios://applistHandler");
                ((Map<String, Object>) objectStack.peek()).put("sync", "1");
                // Closes the entry.
                objectStack.pop();
        // Closes the EVENT_APP_UPDATE_DATA list.
        objectStack.pop();
        ((Map<String, Object>) objectStack.peek()).put("event_appsetting_get_cache_info", objectStack.push(new ArrayList(1)));
            ((ArrayList) objectStack.peek()).add(objectStack.push(new LinkedHashMap(3)));
                ((Map<String, Object>) objectStack.peek()).put("component", objectStack.push(new LinkedHashMap(2)));
                ((Map<String, Object>) objectStack.peek()).put("name", "appbox");
                ((Map<String, Object>) objectStack.peek()).put("namespace", "com.nd.social");
                // Leaves the second entry on top.
                objectStack.pop();
                ((Map<String, Object>) objectStack.peek()).put("handler", "not-ios://applistHandler");
                ((Map<String, Object>) objectStack.peek()).put("sync", "1");
                // Closes the second entry.
                objectStack.pop();
        // Closes the second event's list, leaving the event map on top.
        objectStack.pop();
        // Closes the event map, returning to the root for properties.
        objectStack.pop();

        // build properties
        ((Map<String, Object>) objectStack.peek()).put("properties", objectStack.push(new LinkedHashMap(5)));
        ((Map<String, Object>) objectStack.peek()).put("applist_extern_webviewpage", "");
        ((Map<String, Object>) objectStack.peek()).put("get_rolelist_url", "");
        ((Map<String, Object>) objectStack.peek()).put("lazy_init_android", "true");
        ((Map<String, Object>) objectStack.peek()).put("lazy_init_ios", "true");
        ((Map<String, Object>) objectStack.peek()).put("showSearchBar", "true");
        // Returns to the root before the version pair; nothing is popped after this, so the stack
        // ends holding only the root and is dropped when the method returns.
        objectStack.pop();

        // build version
        ((Map<String, Object>) objectStack.peek()).put("version", "stable");
        ((Map<String, Object>) objectStack.peek()).put("versionNumber", "ios-16.2");
    }

    /*
     * Builds fixed configuration trees of nested LinkedHashMaps and ArrayLists for two components,
     * writing them into a root map the caller supplies. Each method keeps a local Stack as a cursor.
     * It creates a child container under a key or list slot, pushes it, fills whatever is on top, and
     * pops to return to the parent. Every write therefore depends on the exact order of pushes and
     * pops before it, and each method must end with only the root map on the stack. LinkedHashMap
     * keeps insertion order, so keys come out in the order they are put.
     */

    /**
     * Has no fields: each method works only on the map passed to it, so calls share no state and can
     * run in either order.
     */
 

	// Fills the given map with the weibo component's configuration.
	private void func_5(Map<String, Object> rootMap) { 
		// The stack is local to this call, so the cursor position never leaks between calls; a
		// null rootMap makes the first put throw NullPointerException.
		Stack<Object> stk = new Stack<Object>() ; 
		// The root map stays at the bottom of the stack throughout, and any existing component,
		// event, properties, version or versionNumber keys in it are overwritten by put.
		stk.push(rootMap) ; 
		((Map<String, Object>)stk.peek()).put("component", new LinkedHashMap <String, Object>(2)) ; 
		// The child is read back through get rather than kept in a variable, so the cast on the
		// next line must match the type just stored; a map cast to ArrayList, or the reverse,
		// fails with ClassCastException.
		stk.push(((Map<String, Object>)stk.peek()).get("component")) ; 
		((Map<String, Object>)stk.peek()).put("name", "weibo") ; 
		((Map<String, Object>)stk.peek()).put("namespace", "com.nd.social") ; 
		// Returns the cursor to rootMap so that event is added at root level, beside component.
		stk.pop() ; 
		((Map<String, Object>)stk.peek()).put("event", new LinkedHashMap <String, Object>(2)) ; 
		// The number passed to each constructor is only an initial capacity, not a limit; for
		// example the event map is sized 2 for its two keys.
		stk.push(((Map<String, Object>)stk.peek()).get("event")) ; 
		((Map<String, Object>)stk.peek()).put("goIMChat", new ArrayList <Object>(1)) ; 
		stk.push(((Map<String, Object>)stk.peek()).get("goIMChat")) ; 
		((ArrayList <Object>)stk.peek()).add(new LinkedHashMap <String, Object>(3)) ; 
		// get(0) works because the list was empty before the add; each later item uses the index
		// equal to the list size before its add, so reordering adds would fill the wrong entry.
		stk.push(((ArrayList <Object>)stk.peek()).get(0)) ; 
		((Map<String, Object>)stk.peek()).put("component", new LinkedHashMap <String, Object>(3)) ; 
		stk.push(((Map<String, Object>)stk.peek()).get("component")) ; 
		((Map<String, Object>)stk.peek()).put("desc", "进入聊天界面") ; 
		((Map<String, Object>)stk.peek()).put("name", "im") ; 
		((Map<String, Object>)stk.peek()).put("namespace", "com.nd.social") ; 
		// Leaves the goIMChat entry on top so that handler and sync sit beside its component key
		// rather than inside it.
		stk.pop() ; 
		((Map<String, Object>)stk.peek()).put("handler", "goChatPage") ; 
		((Map<String, Object>)stk.peek()).put("sync", 1) ; 
		// These two pops leave the goIMChat entry and then its list, putting event back on top for
		// the next key.
		stk.pop() ; 
		stk.pop() ; 
		((Map<String, Object>)stk.peek()).put("onClickPersonAvatar", new ArrayList <Object>(0)) ; 
		// Pushing and at once popping leaves onClickPersonAvatar as an empty list.
		stk.push(((Map<String, Object>)stk.peek()).get("onClickPersonAvatar")) ; 
		stk.pop() ; 
		// Pops event, so properties is added to rootMap.
		stk.pop() ; 
		((Map<String, Object>)stk.peek()).put("properties", new LinkedHashMap <String, Object>(45)) ; 
		stk.push(((Map<String, Object>)stk.peek()).get("properties")) ; 
		((Map<String, Object>)stk.peek()).put("PBLSignViewHide", "true") ; 
		((Map<String, Object>)stk.peek()).put("ableToClickAvatar", "true") ; 
		((Map<String, Object>)stk.peek()).put("composeWeiboBtnHide", "false") ; 
		((Map<String, Object>)stk.peek()).put("detailRightButtonHide", "") ; 
		((Map<String, Object>)stk.peek()).put("flowerButtonHide", "") ; 
		((Map<String, Object>)stk.peek()).put("homePageTitleBarHide", "") ; 
		((Map<String, Object>)stk.peek()).put("hotWeiboHide", "") ; 
		((Map<String, Object>)stk.peek()).put("lazy_init_android", "false") ; 
		((Map<String, Object>)stk.peek()).put("lazy_init_ios", "false") ; 
		((Map<String, Object>)stk.peek()).put("microblog_hot_level_one", "20") ; 
		((Map<String, Object>)stk.peek()).put("microblog_hot_level_show", "true") ; 
		((Map<String, Object>)stk.peek()).put("microblog_hot_level_three", "90") ; 
		((Map<String, Object>)stk.peek()).put("microblog_hot_level_two", "50") ; 
		((Map<String, Object>)stk.peek()).put("onClickAt", "") ; 
		((Map<String, Object>)stk.peek()).put("onClickAvatar", "cmp://com.nd.pbl.pblcomponent/others") ; 
		((Map<String, Object>)stk.peek()).put("public_microblog_title", "") ; 
		((Map<String, Object>)stk.peek()).put("retweetFunctionHide", "true") ; 
		((Map<String, Object>)stk.peek()).put("sourceShow", "true") ; 
		((Map<String, Object>)stk.peek()).put("squareViewShow", "true") ; 
		((Map<String, Object>)stk.peek()).put("typeGroup", new ArrayList <Object>(0)) ; 
		// As with onClickPersonAvatar, the push and pop leave typeGroup empty.
		stk.push(((Map<String, Object>)stk.peek()).get("typeGroup")) ; 
		stk.pop() ; 
		((Map<String, Object>)stk.peek()).put("weiboBottomMenuItemGroup", new ArrayList <Object>(3)) ; 
		// The menu group is a list of three one-key maps, each holding the same key
		// weiboBottomMenuItem; entries differ only by value and keep their list order.
		stk.push(((Map<String, Object>)stk.peek()).get("weiboBottomMenuItemGroup")) ; 
		((ArrayList <Object>)stk.peek()).add(new LinkedHashMap <String, Object>(1)) ; 
		stk.push(((ArrayList <Object>)stk.peek()).get(0)) ; 
		((Map<String, Object>)stk.peek()).put("weiboBottomMenuItem", "favorite") ; 
		stk.pop() ; 
		((ArrayList <Object>)stk.peek()).add(new LinkedHashMap <String, Object>(1)) ; 
		// Index 1 is right because one item was added above, making this the second element.
		stk.push(((ArrayList <Object>)stk.peek()).get(1)) ; 
		((Map<String, Object>)stk.peek()).put("weiboBottomMenuItem", "comment") ; 
		stk.pop() ; 
		((ArrayList <Object>)stk.peek()).add(new LinkedHashMap <String, Object>(1)) ; 
		stk.push(((ArrayList <Object>)stk.peek()).get(2)) ; 
		((Map<String, Object>)stk.peek()).put("weiboBottomMenuItem", "top_tread") ; 
		stk.pop() ; 
		// The first pop left the last item map and this one leaves the list, so the cursor is back
		// on properties.
		stk.pop() ; 
		((Map<String, Object>)stk.peek()).put("weiboGivenTitle", "Personal Homepage") ; 
		((Map<String, Object>)stk.peek()).put("weiboGivenUid", "0") ; 
		((Map<String, Object>)stk.peek()).put("weiboMessageBoxHide", "") ; 
		((Map<String, Object>)stk.peek()).put("weiboMoreActionMenuItemGroup", new ArrayList <Object>(1)) ; 
		// Same list-of-single-key-maps pattern, here with one item, so only index 0 is used.
		stk.push(((Map<String, Object>)stk.peek()).get("weiboMoreActionMenuItemGroup")) ; 
		((ArrayList <Object>)stk.peek()).add(new LinkedHashMap <String, Object>(1)) ; 
		stk.push(((ArrayList <Object>)stk.peek()).get(0)) ; 
		((Map<String, Object>)stk.peek()).put("weiboMoreActionMenuItem", "callTop") ; 
		stk.pop() ; 
		stk.pop() ; 
		((Map<String, Object>)stk.peek()).put("weibo_barrage_enable", "true") ; 
		((Map<String, Object>)stk.peek()).put("weibo_can_share_to_weibo", "true") ; 
		((Map<String, Object>)stk.peek()).put("weibo_circle_list_url", "") ; 
		((Map<String, Object>)stk.peek()).put("weibo_comment_action_list", new ArrayList <Object>(2)) ; 
		// Comment actions follow the same pattern: the item at index 0 is added first, then the
		// one at index 1.
		stk.push(((Map<String, Object>)stk.peek()).get("weibo_comment_action_list")) ; 
		((ArrayList <Object>)stk.peek()).add(new LinkedHashMap <String, Object>(1)) ; 
		stk.push(((ArrayList <Object>)stk.peek()).get(0)) ; 
		((Map<String, Object>)stk.peek()).put("weibo_comment_action_item", "praise") ; 
		stk.pop() ; 
		((ArrayList <Object>)stk.peek()).add(new LinkedHashMap <String, Object>(1)) ; 
		stk.push(((ArrayList <Object>)stk.peek()).get(1)) ; 
		((Map<String, Object>)stk.peek()).put("weibo_comment_action_item", "reply") ; 
		stk.pop() ; 
		// Back on properties after leaving the comment action list.
		stk.pop() ; 
		((Map<String, Object>)stk.peek()).put("weibo_comment_sort_enable", "false") ; 
		((Map<String, Object>)stk.peek()).put("weibo_compose_friends_privacy", "true") ; 
		((Map<String, Object>)stk.peek()).put("weibo_dynamic_fold_enable", "false") ; 
		((Map<String, Object>)stk.peek()).put("weibo_follow_group_enable", "false") ; 
		((Map<String, Object>)stk.peek()).put("weibo_friends_privacy", "true") ; 
		((Map<String, Object>)stk.peek()).put("weibo_hide_visible_emoney_max_count", "50") ; 
		((Map<String, Object>)stk.peek()).put("weibo_hide_visible_enable", "true") ; 
		((Map<String, Object>)stk.peek()).put("weibo_hide_visible_flower_max_count", "50") ; 
		((Map<String, Object>)stk.peek()).put("weibo_menu_list", new ArrayList <Object>(3)) ; 
		// Three menu entries fill indices 0, 1 and 2 in that order.
		stk.push(((Map<String, Object>)stk.peek()).get("weibo_menu_list")) ; 
		((ArrayList <Object>)stk.peek()).add(new LinkedHashMap <String, Object>(1)) ; 
		stk.push(((ArrayList <Object>)stk.peek()).get(0)) ; 
		((Map<String, Object>)stk.peek()).put("weibo_menu_list_item", "public") ; 
		stk.pop() ; 
		((ArrayList <Object>)stk.peek()).add(new LinkedHashMap <String, Object>(1)) ; 
		stk.push(((ArrayList <Object>)stk.peek()).get(1)) ; 
		((Map<String, Object>)stk.peek()).put("weibo_menu_list_item", "my_follow") ; 
		stk.pop() ; 
		((ArrayList <Object>)stk.peek()).add(new LinkedHashMap <String, Object>(1)) ; 
		stk.push(((ArrayList <Object>)stk.peek()).get(2)) ; 
		((Map<String, Object>)stk.peek()).put("weibo_menu_list_item", "hot_weibo") ; 
		stk.pop() ; 
		// Pops the menu list so later keys land in properties again.
		stk.pop() ; 
		((Map<String, Object>)stk.peek()).put("weibo_open_direct_updown", "false") ; 
		((Map<String, Object>)stk.peek()).put("weibo_playreward_feedback_image_group", new ArrayList <Object>(3)) ; 
		// Each of the three image entries names a file string; the index in each file name matches
		// the list position it is stored at.
		stk.push(((Map<String, Object>)stk.peek()).get("weibo_playreward_feedback_image_group")) ; 
		((ArrayList <Object>)stk.peek()).add(new LinkedHashMap <String, Object>(1)) ; 
		stk.push(((ArrayList <Object>)stk.peek()).get(0)) ; 
		((Map<String, Object>)stk.peek()).put("weibo_playreward_feedback_image", "com_nd_social_weibo_0_weibo_playreward_feedback_image.png") ; 
		stk.pop() ; 
		((ArrayList <Object>)stk.peek()).add(new LinkedHashMap <String, Object>(1)) ; 
		stk.push(((ArrayList <Object>)stk.peek()).get(1)) ; 
		((Map<String, Object>)stk.peek()).put("weibo_playreward_feedback_image", "com_nd_social_weibo_1_weibo_playreward_feedback_image.png") ; 
		stk.pop() ; 
		((ArrayList <Object>)stk.peek()).add(new LinkedHashMap <String, Object>(1)) ; 
		stk.push(((ArrayList <Object>)stk.peek()).get(2)) ; 
		((Map<String, Object>)stk.peek()).put("weibo_playreward_feedback_image", "com_nd_social_weibo_2_weibo_playreward_feedback_image.png") ; 
		stk.pop() ; 
		// Leaves the image list and returns to properties.
		stk.pop() ; 
		((Map<String, Object>)stk.peek()).put("weibo_playreward_feedback_message_group", new ArrayList <Object>(1)) ; 
		stk.push(((Map<String, Object>)stk.peek()).get("weibo_playreward_feedback_message_group")) ; 
		((ArrayList <Object>)stk.peek()).add(new LinkedHashMap <String, Object>(1)) ; 
		stk.push(((ArrayList <Object>)stk.peek()).get(0)) ; 
		((Map<String, Object>)stk.peek()).put("weibo_playreward_feedback_message", "谢谢你的打赏") ; 
		stk.pop() ; 
		// Pops the item map and its list, so the guide text goes into properties.
		stk.pop() ; 
		((Map<String, Object>)stk.peek()).put("weibo_playreward_guide", "欢迎打赏") ; 
		((Map<String, Object>)stk.peek()).put("weibo_playreward_panel_group", new ArrayList <Object>(3)) ; 
		// Panel items are added as ndcoin, gift and flower at indices 0 to 2.
		stk.push(((Map<String, Object>)stk.peek()).get("weibo_playreward_panel_group")) ; 
		((ArrayList <Object>)stk.peek()).add(new LinkedHashMap <String, Object>(1)) ; 
		stk.push(((ArrayList <Object>)stk.peek()).get(0)) ; 
		((Map<String, Object>)stk.peek()).put("weibo_playreward_panel", "ndcoin") ; 
		stk.pop() ; 
		((ArrayList <Object>)stk.peek()).add(new LinkedHashMap <String, Object>(1)) ; 
		stk.push(((ArrayList <Object>)stk.peek()).get(1)) ; 
		((Map<String, Object>)stk.peek()).put("weibo_playreward_panel", "gift") ; 
		stk.pop() ; 
		((ArrayList <Object>)stk.peek()).add(new LinkedHashMap <String, Object>(1)) ; 
		stk.push(((ArrayList <Object>)stk.peek()).get(2)) ; 
		((Map<String, Object>)stk.peek()).put("weibo_playreward_panel", "flower") ; 
		stk.pop() ; 
		// The cursor is on properties again for the last two keys.
		stk.pop() ; 
		((Map<String, Object>)stk.peek()).put("weibo_search_enable", "true") ; 
		((Map<String, Object>)stk.peek()).put("weibo_share_weburl", "http://share.example/?type=share&biz_type=MICROBLOG&vorg=${vorg}&orgname=${orgname}&name=microblog&id=${id}") ; 
		// Pops properties so that version and versionNumber are written on rootMap, the only map
		// left on the stack.
		stk.pop() ; 
		((Map<String, Object>)stk.peek()).put("version", "stable") ; 
		((Map<String, Object>)stk.peek()).put("versionNumber", "android-16.0.3") ; 
	} 

	// Fills the given map with the lottery component's configuration.
	private void func_6(Map<String, Object> rootMap) { 
		// Uses the same stack-cursor scheme as the weibo method; the two build separate trees and
		// share nothing.
		Stack<Object> stk = new Stack<Object>() ; 
		stk.push(rootMap) ; 
		((Map<String, Object>)stk.peek()).put("component", new LinkedHashMap <String, Object>(2)) ; 
		stk.push(((Map<String, Object>)stk.peek()).get("component")) ; 
		((Map<String, Object>)stk.peek()).put("name", "lottery") ; 
		((Map<String, Object>)stk.peek()).put("namespace", "com.nd.social") ; 
		stk.pop() ; 
		((Map<String, Object>)stk.peek()).put("event", new LinkedHashMap <String, Object>(2)) ; 
		stk.push(((Map<String, Object>)stk.peek()).get("event")) ; 
		((Map<String, Object>)stk.peek()).put("event_3rd_system_claim_result", new ArrayList <Object>(1)) ; 
		// Both events have the same shape: a one-element list whose entry names the lottery
		// component itself, a handler string and sync.
		stk.push(((Map<String, Object>)stk.peek()).get("event_3rd_system_claim_result")) ; 
		((ArrayList <Object>)stk.peek()).add(new LinkedHashMap <String, Object>(3)) ; 
		// The entry map is sized 3 for its component, handler and sync keys.
		stk.push(((ArrayList <Object>)stk.peek()).get(0)) ; 
		((Map<String, Object>)stk.peek()).put("component", new LinkedHashMap <String, Object>(2)) ; 
		stk.push(((Map<String, Object>)stk.peek()).get("component")) ; 
		((Map<String, Object>)stk.peek()).put("name", "lottery") ; 
		((Map<String, Object>)stk.peek()).put("namespace", "com.nd.social") ; 
		stk.pop() ; 
		((Map<String, Object>)stk.peek()).put("handler", "not-ios://lotteryHandler") ; 
		((Map<String, Object>)stk.peek()).put("sync", "1") ; 
		stk.pop() ; 
		// Pops the entry map and its list, leaving event on top for the second event key.
		stk.pop() ; 
		((Map<String, Object>)stk.peek()).put("event_appsetting_get_cache_info", new ArrayList <Object>(1)) ; 
		// The second event is built step for step like the first, so a change to one handler
		// usually has to be copied to the other.
		stk.push(((Map<String, Object>)stk.peek()).get("event_appsetting_get_cache_info")) ; 
		((ArrayList <Object>)stk.peek()).add(new LinkedHashMap <String, Object>(3)) ; 
		stk.push(((ArrayList <Object>)stk.peek()).get(0)) ; 
		((Map<String, Object>)stk.peek()).put("component", new LinkedHashMap <String, Object>(2)) ; 
		stk.push(((Map<String, Object>)stk.peek()).get("component")) ; 
		((Map<String, Object>)stk.peek()).put("name", "lottery") ; 
		((Map<String, Object>)stk.peek()).put("namespace", "com.nd.social") ; 
		stk.pop() ; 
		((Map<String, Object>)stk.peek()).put("handler", "not-ios://lotteryHandler") ; 
		((Map<String, Object>)stk.peek()).put("sync", "1") ; 
		stk.pop() ; 
		stk.pop() ; 
		// Three pops unwind the entry map, the event list and event itself, returning to rootMap;
		// one pop fewer would add properties inside event.
		stk.pop() ; 
		((Map<String, Object>)stk.peek()).put("properties", new LinkedHashMap <String, Object>(3)) ; 
		stk.push(((Map<String, Object>)stk.peek()).get("properties")) ; 
		((Map<String, Object>)stk.peek()).put("lazy_init_android", "true") ; 
		((Map<String, Object>)stk.peek()).put("lazy_init_ios", "true") ; 
		((Map<String, Object>)stk.peek()).put("showLotteryRule", "true") ; 
		// Leaves properties so the version keys go on rootMap, and the stack again holds only the
		// root.
		stk.pop() ; 
		((Map<String, Object>)stk.peek()).put("version", "stable") ; 
		((Map<String, Object>)stk.peek()).put("versionNumber", "iOS-16.6.0") ; 
	}

    /*
     * Builds one component's configuration as nested insertion-ordered maps and lists: the component's
     * identity, nine event bindings that all route to the same handler, a properties block of settings
     * and menu entries, and two version fields. The private method writes into a map supplied by the
     * caller. A stack of open containers decides where each new map or list is attached, and every
     * push is undone by a pop once that container is finished. Because every map is a LinkedHashMap,
     * any walk over the result sees keys in the order they were written.
     */

    /**
     * Json生产类
     */
	/**
	 * Adds the keys component, event, properties, version and versionNumber to topConfig,
	 * replacing any values already stored under those keys, so topConfig must be a non-null
	 * mutable map. A null topConfig fails with NullPointerException at the first put, after the
	 * push. All leaf values are strings, including flags such as "true", "1" and "100".
	 */
	private void func_7(Map<String, Object> topConfig) {
		// The top of the stack is always the container that the next value is added to.
		Stack<Object> tempParents = new Stack<>();
		// The caller's map is the base of the stack and is never popped, so it is on top again
		// whenever a top-level key is written.
		tempParents.push(topConfig);
		// The constructor argument is only an initial capacity hint; it matches the number of keys
		// written here (two) and does not limit the size of the map.
		Map<String, Object> root = new LinkedHashMap<String, Object>(2) ;
		((Map<String, Object>)tempParents.peek()).put("component", root);
		tempParents.push(root);
 
		root.put("name", "appsetting");
		root.put("namespace", "com.nd.social");
		// Closes the component map so that the event map below attaches to topConfig rather than
		// nesting inside the component.
		tempParents.pop();

		// Capacity 9 matches the nine event keys written below, each mapped to a one-element list
		// of handler entries.
		Map<String, Object> root1 = new LinkedHashMap<String, Object>(9) ;
		((Map<String, Object>)tempParents.peek()).put("event", root1);
		tempParents.push(root1);

		
		// The list is pushed but never peeked. Its entry is added through the item reference,
		// because casting the top of the stack to Map while a list is on top would throw
		// ClassCastException.
		ArrayList<Object> item = new ArrayList<>(1);
		root1.put("cmp://com.nd.smartcan.appfactory.demo.main_component/check_have_new_version", item);
		tempParents.push(item);

		
		// Each handler entry holds three keys: component, handler and sync.
		Map<String, Object> root2 = new LinkedHashMap<String, Object>(3) ;
		item.add(root2);
		tempParents.push(root2);

 
		// Each event gets its own new component map rather than one shared instance, so editing
		// one binding's component leaves the other bindings unchanged.
		Map<String, Object> root3 = new LinkedHashMap<String, Object>(2) ;
		((Map<String, Object>)tempParents.peek()).put("component", root3);
		tempParents.push(root3);
 
		root3.put("name", "appsetting");
		root3.put("namespace", "com.nd.social");
		// After this pop the handler entry is back on top, which is why the following handler and
		// sync puts land in root2.
		tempParents.pop();
 
		((Map<String, Object>)tempParents.peek()).put("handler", "not-ios://socialSettingHandler");
		((Map<String, Object>)tempParents.peek()).put("sync", "1");
		// Two pops are needed here: one closes the handler entry and one closes its list, which
		// leaves the event map on top for the next binding. Every binding below repeats this push
		// and pop pattern.
		tempParents.pop();
		tempParents.pop();

		ArrayList<Object> item1 = new ArrayList<>(1);
		root1.put("com.nd.social.appsetting.EVENT_APP_NEW_VERSION_BADGE", item1);
		tempParents.push(item1);

		
		Map<String, Object> root4 = new LinkedHashMap<String, Object>(3) ;
		item1.add(root4);
		tempParents.push(root4);

 
		Map<String, Object> root5 = new LinkedHashMap<String, Object>(2) ;
		((Map<String, Object>)tempParents.peek()).put("component", root5);
		tempParents.push(root5);
 
		root5.put("name", "appsetting");
		root5.put("namespace", "com.nd.social");
		tempParents.pop();
 
		((Map<String, Object>)tempParents.peek()).put("handler", "not-ios://socialSettingHandler");
		((Map<String, Object>)tempParents.peek()).put("sync", "1");
		tempParents.pop();
		tempParents.pop();

		// This binding has the same shape as the ones above; only the event key differs.
		ArrayList<Object> item2 = new ArrayList<>(1);
		root1.put("com.nd.social.appsetting.EVENT_FETCH_APP_VERSION_NAME", item2);
		tempParents.push(item2);

		
		Map<String, Object> root6 = new LinkedHashMap<String, Object>(3) ;
		item2.add(root6);
		tempParents.push(root6);

 
		Map<String, Object> root7 = new LinkedHashMap<String, Object>(2) ;
		((Map<String, Object>)tempParents.peek()).put("component", root7);
		tempParents.push(root7);
 
		root7.put("name", "appsetting");
		root7.put("namespace", "com.nd.social");
		tempParents.pop();
 
		((Map<String, Object>)tempParents.peek()).put("handler", "not-ios://socialSettingHandler");
		((Map<String, Object>)tempParents.peek()).put("sync", "1");
		tempParents.pop();
		tempParents.pop();

		ArrayList<Object> item3 = new ArrayList<>(1);
		root1.put("com.nd.social.appsetting.EVENT_GET_CACHE_SIZE", item3);
		tempParents.push(item3);

		
		Map<String, Object> root8 = new LinkedHashMap<String, Object>(3) ;
		item3.add(root8);
		tempParents.push(root8);

 
		Map<String, Object> root9 = new LinkedHashMap<String, Object>(2) ;
		((Map<String, Object>)tempParents.peek()).put("component", root9);
		tempParents.push(root9);
 
		root9.put("name", "appsetting");
		root9.put("namespace", "com.nd.social");
		tempParents.pop();
 
		((Map<String, Object>)tempParents.peek()).put("handler", "not-ios://socialSettingHandler");
		((Map<String, Object>)tempParents.peek()).put("sync", "1");
		tempParents.pop();
		tempParents.pop();

		// This event key is lower-case, unlike the dotted keys above it; it is stored exactly as
		// written.
		ArrayList<Object> item4 = new ArrayList<>(1);
		root1.put("event_app_language_changed", item4);
		tempParents.push(item4);

		
		Map<String, Object> root10 = new LinkedHashMap<String, Object>(3) ;
		item4.add(root10);
		tempParents.push(root10);

 
		Map<String, Object> root11 = new LinkedHashMap<String, Object>(2) ;
		((Map<String, Object>)tempParents.peek()).put("component", root11);
		tempParents.push(root11);
 
		root11.put("name", "appsetting");
		root11.put("namespace", "com.nd.social");
		tempParents.pop();
 
		((Map<String, Object>)tempParents.peek()).put("handler", "not-ios://socialSettingHandler");
		((Map<String, Object>)tempParents.peek()).put("sync", "1");
		tempParents.pop();
		tempParents.pop();

		ArrayList<Object> item5 = new ArrayList<>(1);
		root1.put("event_appsettting_get_cache_info", item5);
		tempParents.push(item5);

		
		Map<String, Object> root12 = new LinkedHashMap<String, Object>(3) ;
		item5.add(root12);
		tempParents.push(root12);

 
		Map<String, Object> root13 = new LinkedHashMap<String, Object>(2) ;
		((Map<String, Object>)tempParents.peek()).put("component", root13);
		tempParents.push(root13);
 
		root13.put("name", "appsetting");
		root13.put("namespace", "com.nd.social");
		tempParents.pop();
 
		((Map<String, Object>)tempParents.peek()).put("handler", "not-ios://socialSettingHandler");
		((Map<String, Object>)tempParents.peek()).put("sync", "1");
		tempParents.pop();
		tempParents.pop();

		ArrayList<Object> item6 = new ArrayList<>(1);
		root1.put("event_send_new_tab_count", item6);
		tempParents.push(item6);

		
		Map<String, Object> root14 = new LinkedHashMap<String, Object>(3) ;
		item6.add(root14);
		tempParents.push(root14);

 
		Map<String, Object> root15 = new LinkedHashMap<String, Object>(2) ;
		((Map<String, Object>)tempParents.peek()).put("component", root15);
		tempParents.push(root15);
 
		root15.put("name", "appsetting");
		root15.put("namespace", "com.nd.social");
		tempParents.pop();
 
		((Map<String, Object>)tempParents.peek()).put("handler", "not-ios://socialSettingHandler");
		((Map<String, Object>)tempParents.peek()).put("sync", "1");
		tempParents.pop();
		tempParents.pop();

		ArrayList<Object> item7 = new ArrayList<>(1);
		root1.put("event_setting_cache_info", item7);
		tempParents.push(item7);

		
		Map<String, Object> root16 = new LinkedHashMap<String, Object>(3) ;
		item7.add(root16);
		tempParents.push(root16);

 
		Map<String, Object> root17 = new LinkedHashMap<String, Object>(2) ;
		((Map<String, Object>)tempParents.peek()).put("component", root17);
		tempParents.push(root17);
 
		root17.put("name", "appsetting");
		root17.put("namespace", "com.nd.social");
		tempParents.pop();
 
		((Map<String, Object>)tempParents.peek()).put("handler", "not-ios://socialSettingHandler");
		((Map<String, Object>)tempParents.peek()).put("sync", "1");
		tempParents.pop();
		tempParents.pop();

		ArrayList<Object> item8 = new ArrayList<>(1);
		root1.put("handler_app_update_event", item8);
		tempParents.push(item8);

		
		Map<String, Object> root18 = new LinkedHashMap<String, Object>(3) ;
		item8.add(root18);
		tempParents.push(root18);

 
		Map<String, Object> root19 = new LinkedHashMap<String, Object>(2) ;
		((Map<String, Object>)tempParents.peek()).put("component", root19);
		tempParents.push(root19);
 
		root19.put("name", "appsetting");
		root19.put("namespace", "com.nd.social");
		tempParents.pop();
 
		((Map<String, Object>)tempParents.peek()).put("handler", "not-ios://socialSettingHandler");
		((Map<String, Object>)tempParents.peek()).put("sync", "1");
		tempParents.pop();
		tempParents.pop();
		// The third pop closes the event map itself, which leaves the stack holding only topConfig
		// before properties is attached.
		tempParents.pop();

		// Capacity 24 equals the keys written below: seven about-us entries, appsetting,
		// lazy_init_android, more, twelve show flags and two cache keys.
		Map<String, Object> root20 = new LinkedHashMap<String, Object>(24) ;
		((Map<String, Object>)tempParents.peek()).put("properties", root20);
		tempParents.push(root20);

		// Empty strings are stored as values in their own right, not as absent keys, so a lookup
		// of these keys finds an empty string rather than null.
		root20.put("aboutAppDownloadQR", "");
		root20.put("aboutUsCommentUrl", "http://im.vendor.example/nd");
		root20.put("aboutUsCopyRight", "示例公司 版权所有");
		root20.put("aboutUsCopyRightEn", "Copyright © 1999-2017 Example Holdings Limited. All Rights Reserved");
		root20.put("aboutUsLogo", "com_nd_social_appsetting_aboutuslogo.png");
		root20.put("aboutUsText", "About Us");
		root20.put("aboutUsUsageUrl", "");

		
		// Holds three menu entries, each with the keys event, name, type and url, in that order.
		ArrayList<Object> item9 = new ArrayList<>(3);
		root20.put("appsetting", item9);
		tempParents.push(item9);

		
		Map<String, Object> root21 = new LinkedHashMap<String, Object>(4) ;
		item9.add(root21);
		tempParents.push(root21);

 
		root21.put("event", "erp_updateDailyRemind");
		root21.put("name", "To do list reminder");
		root21.put("type", "jump");
		root21.put("url", "cmp://com.nd.erp.myhabit/erp_dailyCleanSetting");
		// Popping each entry returns the list to the top of the stack, but the next entry is still
		// added through item9 directly.
		tempParents.pop();

		
		Map<String, Object> root22 = new LinkedHashMap<String, Object>(4) ;
		item9.add(root22);
		tempParents.push(root22);

 
		// This entry and the next carry an empty event string, while the first entry names one.
		root22.put("event", "");
		root22.put("name", "Currently Online");
		root22.put("type", "jump");
		root22.put("url", "cmp://com.nd.social.im/queryUserDevices");
		tempParents.pop();

		
		Map<String, Object> root23 = new LinkedHashMap<String, Object>(4) ;
		item9.add(root23);
		tempParents.push(root23);

 
		root23.put("event", "");
		root23.put("name", "隐私设置");
		root23.put("type", "jump");
		root23.put("url", "local://com.nd.sdp.component.privacy-app/index.html?_maf_show_progress_bar=false");
		tempParents.pop();
		// This second pop closes the appsetting list so that the remaining scalar properties are
		// written into root20.
		tempParents.pop();

		root20.put("lazy_init_android", "true");

		
		// The "more" key always maps to an empty list; it is pushed and popped immediately with
		// nothing added.
		ArrayList<Object> item10 = new ArrayList<>(0);
		root20.put("more", item10);
		tempParents.push(item10);
		tempParents.pop();

		// The show flags are the strings "true", "false" or "" rather than booleans, so a reader
		// must compare strings.
		root20.put("showAboutUs", "true");
		root20.put("showBindMobile", "false");
		root20.put("showChangePassword", "false");
		root20.put("showCheckUpdate", "true");
		root20.put("showFeedback", "false");
		root20.put("showFontSize", "true");
		root20.put("showHomePage", "false");
		root20.put("showInvitingFriends", "false");
		root20.put("showLanguage", "true");
		root20.put("showShortcut", "false");
		root20.put("showTabConfig", "");
		root20.put("showUploadLog", "true");
		root20.put("smartCleanCacheTimeInterval", "");
		// The trigger value is stored as the string "100", and the interval beside it is empty.
		root20.put("smartCleanCacheTriggerValue", "100");
		// The pop closes properties and leaves topConfig alone on the stack, so the version fields
		// below are written at the top level.
		tempParents.pop();

		((Map<String, Object>)tempParents.peek()).put("version", "stable");
		((Map<String, Object>)tempParents.peek()).put("versionNumber", "ios-16.8");
	}

    /*
     * Builds a fixed, nested configuration tree of maps and lists for the flower component inside a
     * map the caller supplies. The single method walks that tree with an untyped Stack. Each new
     * LinkedHashMap or ArrayList is stored under its parent, pushed so the following writes go into
     * it, and popped once it is filled, so the top of the stack is always the container being written.
     * Under the root it writes the component's identity, an event table that maps event names to lists
     * of handler entries, a properties map, a providers list and version fields. Nothing depends on
     * earlier state, so each call replaces the same root keys with fresh containers.
     */

    /**
     * The class has no fields, so the tree func_8 builds depends only on its argument and instances
     * share nothing.
     */

    // Fills the flower component's configuration into the given map.
    private void func_8(Map<String, Object> root)
    {
        // The raw Stack holds both Map and ArrayList objects, and every peek is cast to whatever
        // type was last pushed. If a push and a pop fall out of step, the result is a
        // ClassCastException at runtime, not a compile error.
        Stack stack = new Stack();
        // The root sits at the bottom and must still be there at the end so the version fields
        // land on it. A null root is accepted by push, but the cast-and-put on the next statement
        // then throws NullPointerException.
        stack.push(root);
        ((Map) stack.peek()).put("component", new LinkedHashMap(2));
        // get returns the very map just stored, so writes through the stack top fill the tree in
        // place.
        stack.push(((Map) stack.peek()).get("component"));
        ((Map) stack.peek()).put("name", "flower");
        ((Map) stack.peek()).put("namespace", "com.nd.social");
        // Popping back to the root makes "event" a sibling of "component" rather than a key inside
        // it.
        stack.pop();
        ((Map) stack.peek()).put("event", new LinkedHashMap(17));
        stack.push(((Map) stack.peek()).get("event"));
        ((Map) stack.peek()).put("com.nd.social.flower_event_sendflower_task_complete", new ArrayList(2));
        stack.push(((Map) stack.peek()).get("com.nd.social.flower_event_sendflower_task_complete"));
        ((ArrayList) stack.peek()).add(new LinkedHashMap(3));
        // The list is new, so the first add lands at index 0 and the second at index 1. The
        // literal get indices rely on that order.
        stack.push(((ArrayList) stack.peek()).get(0));
        ((Map) stack.peek()).put("component", new LinkedHashMap(2));
        stack.push(((Map) stack.peek()).get("component"));
        ((Map) stack.peek()).put("name", "flower");
        ((Map) stack.peek()).put("namespace", "com.nd.social");
        stack.pop();
        ((Map) stack.peek()).put("handler", "ios://receive_send_flower_task_complete");
        ((Map) stack.peek()).put("sync", "1");
        // Depth trace: root is 1, the event map 2, the list 3, the entry 4 and the component 5.
        // The earlier pop returned to the entry, and this one returns to the list so the next add
        // appends a sibling entry.
        stack.pop();
        ((ArrayList) stack.peek()).add(new LinkedHashMap(3));
        stack.push(((ArrayList) stack.peek()).get(1));
        ((Map) stack.peek()).put("component", new LinkedHashMap(2));
        stack.push(((Map) stack.peek()).get("component"));
        ((Map) stack.peek()).put("name", "flower");
        ((Map) stack.peek()).put("namespace", "com.nd.social");
        stack.pop();
        ((Map) stack.peek()).put("handler", "not-ios://flowerHandler");
        ((Map) stack.peek()).put("sync", "1");
        stack.pop();
        // Two pops, from entry to list and then to the event map, so the next put adds a new event
        // key. Skipping one would leave the list on top, and the Map cast would throw.
        stack.pop();
        ((Map) stack.peek()).put("com.nd.social.pack.send_flower", new ArrayList(2));
        stack.push(((Map) stack.peek()).get("com.nd.social.pack.send_flower"));
        ((ArrayList) stack.peek()).add(new LinkedHashMap(3));
        stack.push(((ArrayList) stack.peek()).get(0));
        ((Map) stack.peek()).put("component", new LinkedHashMap(2));
        stack.push(((Map) stack.peek()).get("component"));
        ((Map) stack.peek()).put("name", "flower");
        ((Map) stack.peek()).put("namespace", "com.nd.social");
        stack.pop();
        ((Map) stack.peek()).put("handler", "ios://receive_send_flower");
        ((Map) stack.peek()).put("sync", "1");
        stack.pop();
        ((ArrayList) stack.peek()).add(new LinkedHashMap(3));
        stack.push(((ArrayList) stack.peek()).get(1));
        ((Map) stack.peek()).put("component", new LinkedHashMap(2));
        stack.push(((Map) stack.peek()).get("component"));
        ((Map) stack.peek()).put("name", "flower");
        ((Map) stack.peek()).put("namespace", "com.nd.social");
        stack.pop();
        ((Map) stack.peek()).put("handler", "not-ios://flowerHandler");
        ((Map) stack.peek()).put("sync", "1");
        stack.pop();
        stack.pop();
        ((Map) stack.peek()).put("event_ims_chat_start_play_audio", new ArrayList(1));
        stack.push(((Map) stack.peek()).get("event_ims_chat_start_play_audio"));
        ((ArrayList) stack.peek()).add(new LinkedHashMap(3));
        stack.push(((ArrayList) stack.peek()).get(0));
        ((Map) stack.peek()).put("component", new LinkedHashMap(2));
        stack.push(((Map) stack.peek()).get("component"));
        ((Map) stack.peek()).put("name", "flower");
        ((Map) stack.peek()).put("namespace", "com.nd.social");
        stack.pop();
        ((Map) stack.peek()).put("handler", "ios://receive_chat_stop_play_audio");
        ((Map) stack.peek()).put("sync", "1");
        stack.pop();
        stack.pop();
        ((Map) stack.peek()).put("event_personhome_get_button_view", new ArrayList(1));
        stack.push(((Map) stack.peek()).get("event_personhome_get_button_view"));
        ((ArrayList) stack.peek()).add(new LinkedHashMap(3));
        stack.push(((ArrayList) stack.peek()).get(0));
        ((Map) stack.peek()).put("component", new LinkedHashMap(2));
        stack.push(((Map) stack.peek()).get("component"));
        ((Map) stack.peek()).put("name", "flower");
        ((Map) stack.peek()).put("namespace", "com.nd.social");
        stack.pop();
        ((Map) stack.peek()).put("handler", "ios://receive_personhome_getFlowerButtonView");
        ((Map) stack.peek()).put("sync", "1");
        stack.pop();
        stack.pop();
        ((Map) stack.peek()).put("event_personhome_pullrefresh", new ArrayList(1));
        stack.push(((Map) stack.peek()).get("event_personhome_pullrefresh"));
        ((ArrayList) stack.peek()).add(new LinkedHashMap(3));
        stack.push(((ArrayList) stack.peek()).get(0));
        ((Map) stack.peek()).put("component", new LinkedHashMap(2));
        stack.push(((Map) stack.peek()).get("component"));
        ((Map) stack.peek()).put("name", "flower");
        ((Map) stack.peek()).put("namespace", "com.nd.social");
        stack.pop();
        ((Map) stack.peek()).put("handler", "ios://receive_personhome_refreshFlowerButtonTitle");
        ((Map) stack.peek()).put("sync", "1");
        stack.pop();
        stack.pop();
        ((Map) stack.peek()).put("event_send_flower_success", new ArrayList(1));
        stack.push(((Map) stack.peek()).get("event_send_flower_success"));
        ((ArrayList) stack.peek()).add(new LinkedHashMap(3));
        stack.push(((ArrayList) stack.peek()).get(0));
        ((Map) stack.peek()).put("component", new LinkedHashMap(2));
        stack.push(((Map) stack.peek()).get("component"));
        ((Map) stack.peek()).put("name", "flower");
        ((Map) stack.peek()).put("namespace", "com.nd.social");
        stack.pop();
        ((Map) stack.peek()).put("handler", "ios://receive_send_flower_success");
        ((Map) stack.peek()).put("sync", "1");
        stack.pop();
        stack.pop();
        ((Map) stack.peek()).put("event_sendflower_chat_askmessage_view", new ArrayList(1));
        stack.push(((Map) stack.peek()).get("event_sendflower_chat_askmessage_view"));
        ((ArrayList) stack.peek()).add(new LinkedHashMap(3));
        stack.push(((ArrayList) stack.peek()).get(0));
        ((Map) stack.peek()).put("component", new LinkedHashMap(2));
        stack.push(((Map) stack.peek()).get("component"));
        ((Map) stack.peek()).put("name", "flower");
        ((Map) stack.peek()).put("namespace", "com.nd.social");
        stack.pop();
        ((Map) stack.peek()).put("handler", "ios://receive_chat_askmessage_view");
        ((Map) stack.peek()).put("sync", "1");
        stack.pop();
        stack.pop();
        ((Map) stack.peek()).put("event_sendflower_chat_flower_view_change_skin", new ArrayList(1));
        stack.push(((Map) stack.peek()).get("event_sendflower_chat_flower_view_change_skin"));
        ((ArrayList) stack.peek()).add(new LinkedHashMap(3));
        stack.push(((ArrayList) stack.peek()).get(0));
        ((Map) stack.peek()).put("component", new LinkedHashMap(2));
        stack.push(((Map) stack.peek()).get("component"));
        ((Map) stack.peek()).put("name", "flower");
        ((Map) stack.peek()).put("namespace", "com.nd.social");
        stack.pop();
        ((Map) stack.peek()).put("handler", "ios://receive_chat_message_view_change_skin");
        ((Map) stack.peek()).put("sync", "1");
        stack.pop();
        stack.pop();
        ((Map) stack.peek()).put("event_sendflower_sended_status", new ArrayList(1));
        stack.push(((Map) stack.peek()).get("event_sendflower_sended_status"));
        ((ArrayList) stack.peek()).add(new LinkedHashMap(3));
        stack.push(((ArrayList) stack.peek()).get(0));
        ((Map) stack.peek()).put("component", new LinkedHashMap(2));
        stack.push(((Map) stack.peek()).get("component"));
        ((Map) stack.peek()).put("name", "flower");
        ((Map) stack.peek()).put("namespace", "com.nd.social");
        stack.pop();
        ((Map) stack.peek()).put("handler", "ios://receive_sended_flower_status");
        ((Map) stack.peek()).put("sync", "1");
        stack.pop();
        stack.pop();
        ((Map) stack.peek()).put("f_get_flower_circle_view", new ArrayList(1));
        stack.push(((Map) stack.peek()).get("f_get_flower_circle_view"));
        ((ArrayList) stack.peek()).add(new LinkedHashMap(3));
        stack.push(((ArrayList) stack.peek()).get(0));
        ((Map) stack.peek()).put("component", new LinkedHashMap(2));
        stack.push(((Map) stack.peek()).get("component"));
        ((Map) stack.peek()).put("name", "flower");
        ((Map) stack.peek()).put("namespace", "com.nd.social");
        stack.pop();
        ((Map) stack.peek()).put("handler", "not-ios://flowerHandler");
        ((Map) stack.peek()).put("sync", "1");
        stack.pop();
        stack.pop();
        ((Map) stack.peek()).put("f_get_flower_receive_amout", new ArrayList(1));
        stack.push(((Map) stack.peek()).get("f_get_flower_receive_amout"));
        ((ArrayList) stack.peek()).add(new LinkedHashMap(3));
        stack.push(((ArrayList) stack.peek()).get(0));
        ((Map) stack.peek()).put("component", new LinkedHashMap(2));
        stack.push(((Map) stack.peek()).get("component"));
        ((Map) stack.peek()).put("name", "flower");
        ((Map) stack.peek()).put("namespace", "com.nd.social");
        stack.pop();
        ((Map) stack.peek()).put("handler", "not-ios://flowerHandler");
        ((Map) stack.peek()).put("sync", "1");
        stack.pop();
        stack.pop();
        ((Map) stack.peek()).put("f_get_send_flower_status", new ArrayList(1));
        stack.push(((Map) stack.peek()).get("f_get_send_flower_status"));
        ((ArrayList) stack.peek()).add(new LinkedHashMap(3));
        stack.push(((ArrayList) stack.peek()).get(0));
        ((Map) stack.peek()).put("component", new LinkedHashMap(2));
        stack.push(((Map) stack.peek()).get("component"));
        ((Map) stack.peek()).put("name", "flower");
        ((Map) stack.peek()).put("namespace", "com.nd.social");
        stack.pop();
        ((Map) stack.peek()).put("handler", "not-ios://flowerHandler");
        ((Map) stack.peek()).put("sync", "1");
        stack.pop();
        stack.pop();
        ((Map) stack.peek()).put("f_refresh_flower_receive_count", new ArrayList(1));
        stack.push(((Map) stack.peek()).get("f_refresh_flower_receive_count"));
        ((ArrayList) stack.peek()).add(new LinkedHashMap(3));
        stack.push(((ArrayList) stack.peek()).get(0));
        ((Map) stack.peek()).put("component", new LinkedHashMap(2));
        stack.push(((Map) stack.peek()).get("component"));
        ((Map) stack.peek()).put("name", "flower");
        ((Map) stack.peek()).put("namespace", "com.nd.social");
        stack.pop();
        ((Map) stack.peek()).put("handler", "not-ios://flowerHandler");
        ((Map) stack.peek()).put("sync", "1");
        stack.pop();
        stack.pop();
        ((Map) stack.peek()).put("getFlowerThankMsgData", new ArrayList(1));
        stack.push(((Map) stack.peek()).get("getFlowerThankMsgData"));
        ((ArrayList) stack.peek()).add(new LinkedHashMap(3));
        stack.push(((ArrayList) stack.peek()).get(0));
        ((Map) stack.peek()).put("component", new LinkedHashMap(3));
        stack.push(((Map) stack.peek()).get("component"));
        ((Map) stack.peek()).put("desc", "进入聊天界面");
        ((Map) stack.peek()).put("name", "im");
        ((Map) stack.peek()).put("namespace", "com.nd.social");
        stack.pop();
        ((Map) stack.peek()).put("handler", "goChatPage");
        ((Map) stack.peek()).put("sync", Integer.valueOf(1));
        stack.pop();
        stack.pop();
        ((Map) stack.peek()).put("im_on_agent_messages_clear", new ArrayList(2));
        stack.push(((Map) stack.peek()).get("im_on_agent_messages_clear"));
        ((ArrayList) stack.peek()).add(new LinkedHashMap(3));
        stack.push(((ArrayList) stack.peek()).get(0));
        ((Map) stack.peek()).put("component", new LinkedHashMap(2));
        stack.push(((Map) stack.peek()).get("component"));
        ((Map) stack.peek()).put("name", "flower");
        ((Map) stack.peek()).put("namespace", "com.nd.social");
        stack.pop();
        ((Map) stack.peek()).put("handler", "ios://receive_im_on_agent_messages_clear");
        ((Map) stack.peek()).put("sync", "1");
        stack.pop();
        ((ArrayList) stack.peek()).add(new LinkedHashMap(3));
        stack.push(((ArrayList) stack.peek()).get(1));
        ((Map) stack.peek()).put("component", new LinkedHashMap(2));
        stack.push(((Map) stack.peek()).get("component"));
        ((Map) stack.peek()).put("name", "flower");
        ((Map) stack.peek()).put("namespace", "com.nd.social");
        stack.pop();
        ((Map) stack.peek()).put("handler", "not-ios://flowerHandler");
        ((Map) stack.peek()).put("sync", "1");
        stack.pop();
        stack.pop();
        ((Map) stack.peek()).put("sendFlower_onClickAvatar", new ArrayList(1));
        stack.push(((Map) stack.peek()).get("sendFlower_onClickAvatar"));
        ((ArrayList) stack.peek()).add(new LinkedHashMap(3));
        stack.push(((ArrayList) stack.peek()).get(0));
        ((Map) stack.peek()).put("component", new LinkedHashMap(3));
        stack.push(((Map) stack.peek()).get("component"));
        ((Map) stack.peek()).put("desc", "打开他人主页");
        ((Map) stack.peek()).put("name", "pblcomponent");
        ((Map) stack.peek()).put("namespace", "com.nd.pbl");
        stack.pop();
        ((Map) stack.peek()).put("handler", "cmp://com.nd.pbl.pblcomponent/others");
        ((Map) stack.peek()).put("sync", Integer.valueOf(1));
        stack.pop();
        stack.pop();
        ((Map) stack.peek()).put("sendFlower_onGetAward", new ArrayList(1));
        stack.push(((Map) stack.peek()).get("sendFlower_onGetAward"));
        ((ArrayList) stack.peek()).add(new LinkedHashMap(4));
        stack.push(((ArrayList) stack.peek()).get(0));
        ((Map) stack.peek()).put("component", new LinkedHashMap(3));
        stack.push(((Map) stack.peek()).get("component"));
        ((Map) stack.peek()).put("desc", "打开奖励列表");
        ((Map) stack.peek()).put("name", "pblcomponent");
        ((Map) stack.peek()).put("namespace", "com.nd.pbl");
        stack.pop();
        ((Map) stack.peek()).put("handler", "cmp://com.nd.pbl.pblcomponent/reward");
        ((Map) stack.peek()).put("sync", Integer.valueOf(1));
        ((Map) stack.peek()).put("type", "handler");
        // Three pops, for the entry, the list and the event map, leave the root on top so
        // "properties" becomes its direct child.
        stack.pop();
        stack.pop();
        stack.pop();
        ((Map) stack.peek()).put("properties", new LinkedHashMap(5));
        stack.push(((Map) stack.peek()).get("properties"));
        ((Map) stack.peek()).put("custoMsgTitle", "使用自定义留言");
        ((Map) stack.peek()).put("lazy_init_android", "true");
        ((Map) stack.peek()).put("lazy_init_ios", "true");
        ((Map) stack.peek()).put("sendflowercenter", "");
        ((Map) stack.peek()).put("vipLevelRebateFlower", "5");
        stack.pop();
        ((Map) stack.peek()).put("providers", new ArrayList(1));
        stack.push(((Map) stack.peek()).get("providers"));
        ((ArrayList) stack.peek()).add(new LinkedHashMap(2));
        stack.push(((ArrayList) stack.peek()).get(0));
        ((Map) stack.peek()).put("filter", new ArrayList(1));
        stack.push(((Map) stack.peek()).get("filter"));
        ((ArrayList) stack.peek()).add("com.nd.social.im.GetAgentChatFunction");
        stack.pop();
        ((Map) stack.peek()).put("name", "com.nd.social.im.GetAgentChatFunction.OneKeyFlower");
        // Popping the provider map and then the providers list leaves only the root on the stack.
        stack.pop();
        stack.pop();
        ((Map) stack.peek()).put("version", "stable");
        ((Map) stack.peek()).put("versionNumber", "android-15.8.1");
    }

    /*
     * Fills a map supplied by the caller with fixed nested configuration trees. Each tree describes
     * one component: a name and namespace, an event table that maps event keys to lists of handler
     * entries, a properties map, and version fields. Each of func_9, func_10 and func_11 writes into
     * its own root argument and shares no state with the others, so they can be called in any order.
     * Inside each method, an explicit stack tracks the current nesting level: a new map or list is
     * pushed, linked into its parent through peek, filled, then popped to return to the parent.
     * LinkedHashMap is used throughout, so iteration order, and any serialized key order, follows the
     * order of the put calls.
     */

    /**
     * Declares no fields, so all output goes into the maps passed to its methods and one instance can
     * serve any number of calls.
     */

	
    /**
     * Writes the first component tree into root. Map.put overwrites, so any existing component,
     * event, properties, version or versionNumber key in root is replaced. A null root fails with
     * NullPointerException at the first put, because peek returns the pushed null and the cast
     * lets it through.
     */
    private void func_9(Map<String,Object> root){
        // Use an explicit stack to build the JSON structure iteratively
        Stack<Object> stack = new Stack<>();
        // Root stays at the bottom of the stack for the whole method. Every later push is matched
        // by a pop, so each top-level section ends with root back on top.
        stack.push(root);

        // 处理根对象
        Map<String, Object> current = (Map<String, Object>) stack.peek();
        // The child is pushed before it is linked, so the next line can fetch it with peek while
        // current still refers to the parent.
        stack.push(new LinkedHashMap<String,Object>(2));
        // The parent stores the same object that sits on the stack, so the entries written on the
        // following lines appear inside root.
        current.put("component", stack.peek());

        // 处理第一个组件对象
        current = (Map<String, Object>) stack.peek();
        // current now refers to the component map; name and namespace are its only two entries,
        // which matches the capacity hint of 2.
        current.put("name", "netdisk");
        current.put("namespace", "com.nd.social");
        // Popping brings root back on top, so the event map is attached at the same level as
        // component rather than inside it.
        stack.pop();
        
        // 处理根对象
        current = (Map<String, Object>) stack.peek();
        stack.push(new LinkedHashMap<String,Object>(2));
        // The event map holds one key per event. Each value is a list, so an event can carry more
        // than one handler entry.
        current.put("event", stack.peek());

        // 事件对象
        current = (Map<String, Object>) stack.peek();
        // The stack depth is now three: root, event map, and this list.
        stack.push(new ArrayList<Object>(1));
        current.put("event_appsettting_get_cache_info", stack.peek());

        // 处理数组元素
        ArrayList<Object> array = (ArrayList<Object>) stack.peek();
        // Each handler entry is a map with three keys, component, handler and sync, in that
        // insertion order. It is pushed first and then added to the list, so the list and the
        // stack hold the same object.
        stack.push(new LinkedHashMap<String,Object>(3));
        array.add(stack.peek());

        // current moves down to the handler entry. The component map pushed next brings the depth
        // to five (root, event map, list, entry, component), the deepest level these builders
        // reach.
        current = (Map<String, Object>) stack.peek();
        stack.push(new LinkedHashMap<String,Object>(2));
        current.put("component", stack.peek());

        // 处理第二个组件对象
        current = (Map<String, Object>) stack.peek();
        current.put("name", "netdisk");
        current.put("namespace", "com.nd.social");
        // Popping the component map makes the handler entry current again, so handler and sync
        // land beside component and not inside it.
        stack.pop();

        // 处理处理器
        current = (Map<String, Object>) stack.peek();
        current.put("handler", "ios://receive_event_appsettting_get_cache_info");
        // sync is stored as the String "1", not as a number.
        current.put("sync", "1");
        // After this pop the list is on top. A second pop is still needed before the next event
        // key can go into the event map.
        stack.pop();

        // 数组结束
        array = (ArrayList<Object>) stack.peek();
        // Closes the list and leaves the event map on top, ready for the next event key.
        stack.pop();

        // 下一个事件
        current = (Map<String, Object>) stack.peek();
        stack.push(new ArrayList<Object>(1));
        // Repeats the same five-level cycle as the first event: list, handler entry and component
        // map, popped in reverse order.
        current.put("event_save_to_netdisk", stack.peek());

        // 处理另一个数组元素
        array = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<String,Object>(3));
        array.add(stack.peek());

        current = (Map<String, Object>) stack.peek();
        stack.push(new LinkedHashMap<String,Object>(2));
        current.put("component", stack.peek());

        // 处理第三个组件对象
        current = (Map<String, Object>) stack.peek();
        current.put("name", "netdisk");
        current.put("namespace", "com.nd.social");
        stack.pop();

        // 处理另一个处理器
        current = (Map<String, Object>) stack.peek();
        current.put("handler", "not-ios://saveFileToNetdisk");
        current.put("sync", "1");
        stack.pop();

        // 另一个数组结束
        array = (ArrayList<Object>) stack.peek();
        stack.pop();

        // 处理事件对象
        current = (Map<String, Object>) stack.peek();
        // Closes the event map. Without this pop, the properties put below would land inside the
        // event map instead of root.
        stack.pop();

        // 处理根对象
        current = (Map<String, Object>) stack.peek();
        stack.push(new LinkedHashMap<>(3));
        // The properties map is sized for the three flags written next.
        current.put("properties", stack.peek());

        // 处理属性对象
        current = (Map<String, Object>) stack.peek();
        // Property values are Strings such as "true", not Boolean values.
        current.put("lazy_init_android", "true");
        current.put("lazy_init_ios", "true");
        current.put("webp_enable", "true");
        stack.pop();

        // 处理版本信息
        current = (Map<String, Object>) stack.peek();
        // The version fields go straight into root after the last pop, so they follow component,
        // event and properties in iteration order. The stack is left holding only root and is then
        // discarded.
        current.put("version", "stable");
        current.put("versionNumber", "i-0.4.36");
    }
    /**
     * Builds a smaller tree in the same shape as func_9 but with no event handlers. The same
     * overwrite and null behaviour applies to root.
     */
    private void func_10(Map<String,Object> root){
        // Use an explicit stack to build the JSON structure iteratively
        Stack<Object> stack = new Stack<>();
        stack.push(root);

        // 处理根对象
        Map<String, Object> current = (Map<String, Object>) stack.peek();
        stack.push(new LinkedHashMap<String,Object>(2));
        current.put("component", stack.peek());

        // 处理第一个组件对象
        current = (Map<String, Object>) stack.peek();
        current.put("name", "common_skin_component");
        current.put("namespace", "com.nd.sdp");
        stack.pop();

        // 处理事件对象
        current = (Map<String, Object>) stack.peek();
        // The event map has capacity 0 and is never filled, so root still gets an event key,
        // mapped to an empty map, instead of having no key at all.
        stack.push(new LinkedHashMap<String,Object>(0));
        current.put("event", stack.peek());

        // 处理空的事件对象
        current = (Map<String, Object>) stack.peek();
        // The pop comes straight after the push, which brings root back and leaves event present
        // but empty.
        stack.pop();

        // 处理属性对象
        current = (Map<String, Object>) stack.peek();
        stack.push(new LinkedHashMap<String,Object>(1));
        current.put("properties", stack.peek());

        // 处理属性对象内容
        current = (Map<String, Object>) stack.peek();
        // Only one property is set, and its value is the String "false".
        current.put("lazy_init_android", "false");
        stack.pop();

        // 处理版本信息
        current = (Map<String, Object>) stack.peek();
        // As in func_9, version and versionNumber are written into root after the properties map
        // is closed.
        current.put("version", "stable");
        current.put("versionNumber", "0.2.8.5release");
    }
    /**
     * Builds the largest tree: seventeen events, then thirteen properties. Fifteen events have one
     * handler entry each and two have a pair. Each event repeats the push, link, fill and pop
     * cycle of func_9, so the event map is back on top after every event block.
     */
    private void func_11(Map<String,Object> root){
        // Use an explicit stack to build the JSON structure iteratively
        Stack<Object> stack = new Stack<>();
        stack.push(root);

        // 处理根对象
        Map<String, Object> current = (Map<String, Object>) stack.peek();
        stack.push(new LinkedHashMap<String,Object>(2));
        current.put("component", stack.peek());

        // 处理第一个组件对象
        current = (Map<String, Object>) stack.peek();
        current.put("name", "forum");
        current.put("namespace", "com.nd.social");
        stack.pop();

        // 处理根对象
        current = (Map<String, Object>) stack.peek();
        // The capacity of 17 equals the number of event keys put below, from
        // event_app_language_changed to uc_on_change_avatar_success.
        stack.push(new LinkedHashMap<String,Object>(17));
        current.put("event", stack.peek());

        // 事件对象
        current = (Map<String, Object>) stack.peek();
        stack.push(new ArrayList<Object>(1));
        // The first event uses the same five-level nesting as func_9. The depth returns to two
        // (root, event map) once its list is popped.
        current.put("event_app_language_changed", stack.peek());

        // 处理数组元素
        ArrayList<Object> array = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<String,Object>(3));
        array.add(stack.peek());

        current = (Map<String, Object>) stack.peek();
        stack.push(new LinkedHashMap<String,Object>(2));
        current.put("component", stack.peek());

        // 处理组件对象
        current = (Map<String, Object>) stack.peek();
        current.put("name", "forum");
        current.put("namespace", "com.nd.social");
        stack.pop();

        // 处理处理器
        current = (Map<String, Object>) stack.peek();
        // This handler string is reused by most events below. Each event still gets its own list,
        // entry and component map, so no containers are shared between events.
        current.put("handler", "not-ios://forumHandler");
        current.put("sync", "1");
        stack.pop();

        // 数组结束
        array = (ArrayList<Object>) stack.peek();
        stack.pop();

        // 下一个事件
        current = (Map<String, Object>) stack.peek();
        stack.push(new ArrayList<Object>(1));
        // This key and event_appsettting_get_cache_info further down differ by one letter, so both
        // are stored as separate entries with different handlers. If the spellings were made
        // equal, the later put would replace the earlier list.
        current.put("event_appsetting_get_cache_info", stack.peek());

        // 处理数组元素
        array = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<String,Object>(3));
        array.add(stack.peek());

        current = (Map<String, Object>) stack.peek();
        stack.push(new LinkedHashMap<String,Object>(2));
        current.put("component", stack.peek());

        // 处理组件对象
        current = (Map<String, Object>) stack.peek();
        current.put("name", "forum");
        current.put("namespace", "com.nd.social");
        stack.pop();

        // 处理处理器
        current = (Map<String, Object>) stack.peek();
        current.put("handler", "not-ios://forumHandler");
        current.put("sync", "1");
        stack.pop();

        // 数组结束
        array = (ArrayList<Object>) stack.peek();
        stack.pop();

        // 下一个事件
        current = (Map<String, Object>) stack.peek();
        stack.push(new ArrayList<Object>(1));
        // This is the same spelling as the key used in func_9.
        current.put("event_appsettting_get_cache_info", stack.peek());

        // 处理数组元素
        array = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<String,Object>(3));
        array.add(stack.peek());

        current = (Map<String, Object>) stack.peek();
        stack.push(new LinkedHashMap<String,Object>(2));
        current.put("component", stack.peek());

        // 处理组件对象
        current = (Map<String, Object>) stack.peek();
        current.put("name", "forum");
        current.put("namespace", "com.nd.social");
        stack.pop();

        // 处理处理器
        current = (Map<String, Object>) stack.peek();
        current.put("handler", "ios://receiveEventHandler_getCacheInfo");
        current.put("sync", "1");
        stack.pop();

        // 数组结束
        array = (ArrayList<Object>) stack.peek();
        stack.pop();

        // 下一个事件
        current = (Map<String, Object>) stack.peek();
        stack.push(new ArrayList<Object>(2));
        current.put("event_forum_special_sectionhome", stack.peek());

        // 处理数组元素
        array = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<String,Object>(3));
        array.add(stack.peek());

        current = (Map<String, Object>) stack.peek();
        stack.push(new LinkedHashMap<String,Object>(2));
        current.put("component", stack.peek());

        // 处理组件对象
        current = (Map<String, Object>) stack.peek();
        current.put("name", "forum");
        current.put("namespace", "com.nd.social");
        stack.pop();

        // 处理处理器
        current = (Map<String, Object>) stack.peek();
        current.put("handler", "ios://receiveEventHandler_specialSectionHome");
        current.put("sync", "1");
        // Only the handler entry is popped here, not the list, because the second entry must be
        // added to the same list.
        stack.pop();

        // 处理数组元素
        array = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<String,Object>(3));
        // The list is back on top, so this new entry becomes index 1, after the entry added
        // earlier in this event.
        array.add(stack.peek());

        current = (Map<String, Object>) stack.peek();
        stack.push(new LinkedHashMap<String,Object>(2));
        current.put("component", stack.peek());

        // 处理组件对象
        current = (Map<String, Object>) stack.peek();
        current.put("name", "forum");
        current.put("namespace", "com.nd.social");
        stack.pop();

        // 处理处理器
        current = (Map<String, Object>) stack.peek();
        current.put("handler", "not-ios://forumHandler");
        current.put("sync", "1");
        stack.pop();

        // 数组结束
        array = (ArrayList<Object>) stack.peek();
        // With both entries added, this pop closes the list and leaves depth two: root and event
        // map.
        stack.pop();

        // 下一个事件
        current = (Map<String, Object>) stack.peek();
        stack.push(new ArrayList<Object>(1));
        current.put("event_ims_select_result", stack.peek());

        // 处理数组元素
        array = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<String,Object>(3));
        array.add(stack.peek());

        current = (Map<String, Object>) stack.peek();
        stack.push(new LinkedHashMap<String,Object>(2));
        current.put("component", stack.peek());

        // 处理组件对象
        current = (Map<String, Object>) stack.peek();
        current.put("name", "forum");
        current.put("namespace", "com.nd.social");
        stack.pop();

        // 处理处理器
        current = (Map<String, Object>) stack.peek();
        // The handler key differs from the event key, so lookups by event name do not imply a
        // matching handler name.
        current.put("handler", "ios://receive_ims_select_result_in_microblog");
        current.put("sync", "1");
        stack.pop();

        // 数组结束
        array = (ArrayList<Object>) stack.peek();
        stack.pop();

        // 下一个事件
        current = (Map<String, Object>) stack.peek();
        stack.push(new ArrayList<Object>(1));
        current.put("event_star_refresh_hotlist", stack.peek());

        // 处理数组元素
        array = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<String,Object>(3));
        array.add(stack.peek());

        current = (Map<String, Object>) stack.peek();
        stack.push(new LinkedHashMap<String,Object>(2));
        current.put("component", stack.peek());

        // 处理组件对象
        current = (Map<String, Object>) stack.peek();
        current.put("name", "forum");
        current.put("namespace", "com.nd.social");
        stack.pop();

        // 处理处理器
        current = (Map<String, Object>) stack.peek();
        current.put("handler", "ios://event_star_refresh_hotlist");
        current.put("sync", "1");
        stack.pop();

        // 数组结束
        array = (ArrayList<Object>) stack.peek();
        stack.pop();

        // 下一个事件
        current = (Map<String, Object>) stack.peek();
        stack.push(new ArrayList<Object>(1));
        current.put("f_get_forum_all_post_fragment", stack.peek());

        // 处理数组元素
        array = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<String,Object>(3));
        array.add(stack.peek());

        current = (Map<String, Object>) stack.peek();
        stack.push(new LinkedHashMap<String,Object>(2));
        current.put("component", stack.peek());

        // 处理组件对象
        current = (Map<String, Object>) stack.peek();
        current.put("name", "forum");
        current.put("namespace", "com.nd.social");
        stack.pop();

        // 处理处理器
        current = (Map<String, Object>) stack.peek();
        current.put("handler", "not-ios://forumHandler");
        current.put("sync", "1");
        stack.pop();

        // 数组结束
        array = (ArrayList<Object>) stack.peek();
        stack.pop();

        // 下一个事件
        current = (Map<String, Object>) stack.peek();
        stack.push(new ArrayList<Object>(1));
        current.put("f_get_forum_hot_post_fragment", stack.peek());

        // 处理数组元素
        array = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<String,Object>(3));
        array.add(stack.peek());

        current = (Map<String, Object>) stack.peek();
        stack.push(new LinkedHashMap<String,Object>(2));
        current.put("component", stack.peek());

        // 处理组件对象
        current = (Map<String, Object>) stack.peek();
        current.put("name", "forum");
        current.put("namespace", "com.nd.social");
        stack.pop();

        // 处理处理器
        current = (Map<String, Object>) stack.peek();
        current.put("handler", "not-ios://forumHandler");
        current.put("sync", "1");
        stack.pop();

        // 数组结束
        array = (ArrayList<Object>) stack.peek();
        stack.pop();

        // 下一个事件
        current = (Map<String, Object>) stack.peek();
        stack.push(new ArrayList<Object>(1));
        current.put("f_get_forum_same_city_post_fragment", stack.peek());

        // 处理数组元素
        array = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<String,Object>(3));
        array.add(stack.peek());

        current = (Map<String, Object>) stack.peek();
        stack.push(new LinkedHashMap<String,Object>(2));
        current.put("component", stack.peek());

        // 处理组件对象
        current = (Map<String, Object>) stack.peek();
        current.put("name", "forum");
        current.put("namespace", "com.nd.social");
        stack.pop();

        // 处理处理器
        current = (Map<String, Object>) stack.peek();
        current.put("handler", "not-ios://forumHandler");
        current.put("sync", "1");
        stack.pop();

        // 数组结束
        array = (ArrayList<Object>) stack.peek();
        stack.pop();

        // 下一个事件
        current = (Map<String, Object>) stack.peek();
        stack.push(new ArrayList<Object>(1));
        // Each of these blocks pushes and pops the same number of times, so the stack depth is two
        // again before the next event key.
        current.put("f_get_forum_unread_message_num", stack.peek());

        // 处理数组元素
        array = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<String,Object>(3));
        array.add(stack.peek());

        current = (Map<String, Object>) stack.peek();
        stack.push(new LinkedHashMap<String,Object>(2));
        current.put("component", stack.peek());

        // 处理组件对象
        current = (Map<String, Object>) stack.peek();
        current.put("name", "forum");
        current.put("namespace", "com.nd.social");
        stack.pop();

        // 处理处理器
        current = (Map<String, Object>) stack.peek();
        current.put("handler", "not-ios://forumHandler");
        current.put("sync", "1");
        stack.pop();

        // 数组结束
        array = (ArrayList<Object>) stack.peek();
        stack.pop();

        // 下一个事件
        current = (Map<String, Object>) stack.peek();
        stack.push(new ArrayList<Object>(1));
        current.put("f_pull_down_refresh_all_fragment", stack.peek());

        // 处理数组元素
        array = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<String,Object>(3));
        array.add(stack.peek());

        current = (Map<String, Object>) stack.peek();
        stack.push(new LinkedHashMap<String,Object>(2));
        current.put("component", stack.peek());

        // 处理组件对象
        current = (Map<String, Object>) stack.peek();
        current.put("name", "forum");
        current.put("namespace", "com.nd.social");
        stack.pop();

        // 处理处理器
        current = (Map<String, Object>) stack.peek();
        current.put("handler", "not-ios://forumHandler");
        current.put("sync", "1");
        stack.pop();

        // 数组结束
        array = (ArrayList<Object>) stack.peek();
        stack.pop();

        // 下一个事件
        current = (Map<String, Object>) stack.peek();
        stack.push(new ArrayList<Object>(1));
        current.put("f_pull_down_refresh_hot_post_fragment", stack.peek());

        // 处理数组元素
        array = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<String,Object>(3));
        array.add(stack.peek());

        current = (Map<String, Object>) stack.peek();
        stack.push(new LinkedHashMap<String,Object>(2));
        current.put("component", stack.peek());

        // 处理组件对象
        current = (Map<String, Object>) stack.peek();
        current.put("name", "forum");
        current.put("namespace", "com.nd.social");
        stack.pop();

        // 处理处理器
        current = (Map<String, Object>) stack.peek();
        current.put("handler", "not-ios://forumHandler");
        current.put("sync", "1");
        stack.pop();

        // 数组结束
        array = (ArrayList<Object>) stack.peek();
        stack.pop();

        // 下一个事件
        current = (Map<String, Object>) stack.peek();
        stack.push(new ArrayList<Object>(1));
        current.put("f_pull_down_refresh_same_city_fragment", stack.peek());

        // 处理数组元素
        array = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<String,Object>(3));
        array.add(stack.peek());

        current = (Map<String, Object>) stack.peek();
        stack.push(new LinkedHashMap<String,Object>(2));
        current.put("component", stack.peek());

        // 处理组件对象
        current = (Map<String, Object>) stack.peek();
        current.put("name", "forum");
        current.put("namespace", "com.nd.social");
        stack.pop();

        // 处理处理器
        current = (Map<String, Object>) stack.peek();
        current.put("handler", "not-ios://forumHandler");
        current.put("sync", "1");
        stack.pop();

        // 数组结束
        array = (ArrayList<Object>) stack.peek();
        stack.pop();

        // 下一个事件
        current = (Map<String, Object>) stack.peek();
        stack.push(new ArrayList<Object>(1));
        current.put("f_refresh_forum_same_city_fragment", stack.peek());

        // 处理数组元素
        array = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<String,Object>(3));
        array.add(stack.peek());

        current = (Map<String, Object>) stack.peek();
        stack.push(new LinkedHashMap<String,Object>(2));
        current.put("component", stack.peek());

        // 处理组件对象
        current = (Map<String, Object>) stack.peek();
        current.put("name", "forum");
        current.put("namespace", "com.nd.social");
        stack.pop();

        // 处理处理器
        current = (Map<String, Object>) stack.peek();
        current.put("handler", "not-ios://forumHandler");
        current.put("sync", "1");
        stack.pop();

        // 数组结束
        array = (ArrayList<Object>) stack.peek();
        stack.pop();

        // 下一个事件
        current = (Map<String, Object>) stack.peek();
        stack.push(new ArrayList<Object>(2));
        current.put("forum_get_max_data", stack.peek());

        // 处理数组元素
        array = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<String,Object>(3));
        array.add(stack.peek());

        current = (Map<String, Object>) stack.peek();
        stack.push(new LinkedHashMap<String,Object>(2));
        current.put("component", stack.peek());

        // 处理组件对象
        current = (Map<String, Object>) stack.peek();
        current.put("name", "forum");
        current.put("namespace", "com.nd.social");
        stack.pop();

        // 处理处理器
        current = (Map<String, Object>) stack.peek();
        current.put("handler", "ios://receiveEventHandler_GetMaxHotForumPid");
        current.put("sync", "1");
        // Popping only the entry keeps the list on top for the second entry below.
        stack.pop();

        // 处理数组元素
        array = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<String,Object>(3));
        array.add(stack.peek());

        current = (Map<String, Object>) stack.peek();
        stack.push(new LinkedHashMap<String,Object>(2));
        current.put("component", stack.peek());

        // 处理组件对象
        current = (Map<String, Object>) stack.peek();
        current.put("name", "forum");
        current.put("namespace", "com.nd.social");
        stack.pop();

        // 处理处理器
        current = (Map<String, Object>) stack.peek();
        current.put("handler", "not-ios://forumHandler");
        current.put("sync", "1");
        stack.pop();

        // 数组结束
        array = (ArrayList<Object>) stack.peek();
        // This closes the two-entry list after both entries are in place.
        stack.pop();

        // 下一个事件
        current = (Map<String, Object>) stack.peek();
        stack.push(new ArrayList<Object>(1));
        current.put("onClickAvatar", stack.peek());

        // 处理数组元素
        array = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<String,Object>(3));
        array.add(stack.peek());

        current = (Map<String, Object>) stack.peek();
        // This component map is sized 3 because it carries a desc entry before name and namespace.
        // It is the only component in this builder other than the forum one.
        stack.push(new LinkedHashMap<String,Object>(3));
        current.put("component", stack.peek());

        // 处理组件对象
        current = (Map<String, Object>) stack.peek();
        current.put("desc", "打开他人主页");
        current.put("name", "pblcomponent");
        current.put("namespace", "com.nd.pbl");
        stack.pop();

        // 处理处理器
        current = (Map<String, Object>) stack.peek();
        current.put("handler", "cmp://com.nd.pbl.pblcomponent/others");
        // sync is put as the Integer 1 here, while every other entry uses the String "1", so code
        // reading sync from this tree will meet both value types.
        current.put("sync", 1);
        stack.pop();

        // 数组结束
        array = (ArrayList<Object>) stack.peek();
        stack.pop();

        // 下一个事件
        current = (Map<String, Object>) stack.peek();
        stack.push(new ArrayList<Object>(1));
        current.put("uc_on_change_avatar_success", stack.peek());

        // 处理数组元素
        array = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<String,Object>(3));
        array.add(stack.peek());

        current = (Map<String, Object>) stack.peek();
        stack.push(new LinkedHashMap<String,Object>(2));
        current.put("component", stack.peek());

        // 处理组件对象
        current = (Map<String, Object>) stack.peek();
        current.put("name", "forum");
        current.put("namespace", "com.nd.social");
        stack.pop();

        // 处理处理器
        current = (Map<String, Object>) stack.peek();
        current.put("handler", "ios://receive_forum_avatar_change");
        current.put("sync", "1");
        stack.pop();

        // 数组结束
        array = (ArrayList<Object>) stack.peek();
        stack.pop();

        // 事件对象结束
        current = (Map<String, Object>) stack.peek();
        // Closing the event map brings root back. Without this pop, properties would be nested
        // inside event.
        stack.pop();

        // 处理根对象
        current = (Map<String, Object>) stack.peek();
        // The capacity of 13 equals the number of properties put below.
        stack.push(new LinkedHashMap<String,Object>(13));
        current.put("properties", stack.peek());

        // 处理属性
        current = (Map<String, Object>) stack.peek();
        // All property values are Strings: flags use "true" and the spacing uses "15". Several
        // keys are present with empty values rather than left out.
        current.put("ForumAtListIsIMStyle", "");
        current.put("approvalJoinSection", "");
        current.put("createPostSpacingInterval", "15");
        current.put("forumCreateSection", "true");
        current.put("forumHotTagHidden", "true");
        current.put("forumInfoHide", "");
        current.put("forumSortTagHidden", "");
        current.put("forum_aggregate_search_enable", "true");
        // The ${orgname} and ${id} placeholders are stored literally; nothing in this class
        // substitutes them.
        current.put("forum_social_share_weburl", "http://share.example/?type=share&biz_type=FORUM&orgname=${orgname}&name=forum&id=${id}");
        current.put("lazy_init_android", "true");
        current.put("lazy_init_ios", "true");
        current.put("subscribeButtonHide", "");
        current.put("textJoinSection", "");
        stack.pop();

        // 处理版本信息
        current = (Map<String, Object>) stack.peek();
        // version and versionNumber are written into root last, after the properties map is
        // popped, so they come after properties in iteration order.
        current.put("version", "stable");
        current.put("versionNumber", "andr-15.7.2.ac405bc");
    }

    /*
     * Fills caller-supplied maps with fixed component descriptors, meant to be serialised to JSON:
     * each has a component identity, an event table, a properties block and two version strings. Every
     * builder keeps a local Stack whose top is the container being filled. Pushing a new map or list
     * and storing it in the parent moves one level deeper; popping moves back to the parent. The
     * caller's map stays at the bottom of the stack. Every leaf value is a String, so flags and
     * numbers come out as text such as "1" or "true".
     */

    /**
     * Has no fields, so calls share no state; each builder only changes the map passed to it and
     * returns nothing. Keys already in that map with the same names are overwritten by put, and other
     * keys are left alone.
     */
    /**
     * 构造扫描二维码组件
     */
    private void func_12(Map<String, Object> map) {
        // Rule for this method: every push is later matched by exactly one pop, in nesting order.
        // If one pop is dropped, a later peek returns the wrong container. A map read as a map is
        // not caught by the unchecked cast, so keys silently land one level too deep. Extra pops
        // end in EmptyStackException. A null argument is pushed without error, and the first put
        // then throws NullPointerException.
        Stack<Object> stack = new Stack<>();
        // The caller's map is the root and sits at the bottom of the stack for the whole method;
        // the top-level keys component, event, properties, version and versionNumber are all put
        // while it is on top.
        stack.push(map);

        Map<String, Object> map2 = (Map<String, Object>) stack.peek();
        // The child is pushed before being stored, so stack.peek() in the next line is that new
        // map. The constructor argument is only an initial capacity hint, not a size limit.
        // LinkedHashMap keeps insertion order, so keys serialise in the order they are put.
        stack.push(new LinkedHashMap<>(2));
        map2.put("component", stack.peek());

        Map<String, Object> map3 = (Map<String, Object>) stack.peek();
        map3.put("name", "qr-code");
        map3.put("namespace", "com.nd.social");
        // Pops the finished component map, so the root is on top again for the event key.
        stack.pop();

        // 填写EVENT列表
        Map<String, Object> map4 = (Map<String, Object>) stack.peek();
        // The event table gets one key per event name: seven here, from qrcode_decode through
        // qrcode_scan. Each value is a list of subscriber entries.
        stack.push(new LinkedHashMap<>(7));
        map4.put("event", stack.peek());

        // (一)

        Map<String, Object> map5 = (Map<String, Object>) stack.peek();
        stack.push(new ArrayList<>(2));
        map5.put("qrcode_decode", stack.peek());

        ArrayList<Object> list1 = (ArrayList<Object>) stack.peek();
        // Each subscriber entry is a three-key map: a nested component map, a handler string and
        // sync. It is pushed so the nested component map can be built inside it.
        stack.push(new LinkedHashMap<>(3));
        list1.add(stack.peek());

        Map<String, Object> map6 = (Map<String, Object>) stack.peek();
        stack.push(new LinkedHashMap<>(2));
        map6.put("component", stack.peek());

        Map<String, Object> map7 = (Map<String, Object>) stack.peek();
        map7.put("name", "qr-code");
        map7.put("namespace", "com.nd.social");
        // Stack is now root, event, list, entry, so the handler and sync keys go into the entry
        // map.
        stack.pop();

        Map<String, Object> map8 = (Map<String, Object>) stack.peek();
        map8.put("handler", "ios://decodeImage");
        map8.put("sync", "1");

        // Popping the first entry brings the list back to the top. The second entry is then pushed
        // and added after the first, so list order is ios first, not-ios second.
        stack.pop();
        ArrayList<Object> list2 = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<>(3));
        list2.add(stack.peek());

        // 2

        Map<String, Object> map9 = (Map<String, Object>) stack.peek();
        stack.push(new LinkedHashMap<>(2));
        map9.put("component", stack.peek());

        Map<String, Object> map10 = (Map<String, Object>) stack.peek();
        map10.put("name", "qr-code");
        map10.put("namespace", "com.nd.social");
        stack.pop();

        Map<String, Object> map11 = (Map<String, Object>) stack.peek();
        map11.put("handler", "not-ios://qrcodeDecodeImage");
        map11.put("sync", "1");

        stack.pop();
        // The second pop removes the list itself. The returned reference is not needed because the
        // list is already stored under qrcode_decode. The event map is on top again for the next
        // key.
        ArrayList<Object> list3 = (ArrayList<Object>) stack.pop();

        // (二)
        Map<String, Object> map12 = (Map<String, Object>) stack.peek();
        stack.push(new ArrayList<>(1));
        map12.put("qrcode_decode_sync", stack.peek());
        ArrayList<Object> list4 = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<>(3));
        list4.add(stack.peek());

        Map<String, Object> map13 = (Map<String, Object>) stack.peek();
        stack.push(new LinkedHashMap<>(2));
        map13.put("component", stack.peek());

        Map<String, Object> map14 = (Map<String, Object>) stack.peek();
        map14.put("name", "qr-code");
        map14.put("namespace", "com.nd.social");
        stack.pop();

        Map<String, Object> map15 = (Map<String, Object>) stack.peek();
        map15.put("handler", "ios://decodeImageSync");
        map15.put("sync", "1");

        stack.pop();
        // Same closing pair as every event block: pop the entry, then pop its list. Stack depth
        // goes from four back to two (root, event).
        list4 = (ArrayList<Object>) stack.pop();
        // (三)
        Map<String, Object> map16 = (Map<String, Object>) stack.peek();
        stack.push(new ArrayList<>(1));
        map16.put("qrcode_detect", stack.peek());
        ArrayList<Object> list5 = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<>(3));
        list5.add(stack.peek());

        Map<String, Object> map17 = (Map<String, Object>) stack.peek();
        stack.push(new LinkedHashMap<>(2));
        map17.put("component", stack.peek());

        Map<String, Object> map18 = (Map<String, Object>) stack.peek();
        map18.put("name", "qr-code");
        map18.put("namespace", "com.nd.social");
        stack.pop();

        Map<String, Object> map19 = (Map<String, Object>) stack.peek();
        map19.put("handler", "not-ios://qrcodeDetectImage");
        map19.put("sync", "1");

        stack.pop();
        ArrayList<Object> list6 = (ArrayList<Object>) stack.pop();
        // (四)

        Map<String, Object> map20 = (Map<String, Object>) stack.peek();
        stack.push(new ArrayList<>(2));
        map20.put("qrcode_encode", stack.peek());

        ArrayList<Object> list7 = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<>(3));
        list7.add(stack.peek());

        Map<String, Object> map21 = (Map<String, Object>) stack.peek();
        stack.push(new LinkedHashMap<>(2));
        map21.put("component", stack.peek());

        Map<String, Object> map22 = (Map<String, Object>) stack.peek();
        map22.put("name", "qr-code");
        map22.put("namespace", "com.nd.social");
        stack.pop();

        Map<String, Object> map23 = (Map<String, Object>) stack.peek();
        map23.put("handler", "ios://encodeContent");
        map23.put("sync", "1");

        stack.pop();
        ArrayList<Object> list8 = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<>(3));
        list8.add(stack.peek());

        // 2
        Map<String, Object> map24 = (Map<String, Object>) stack.peek();
        stack.push(new LinkedHashMap<>(2));
        map24.put("component", stack.peek());

        Map<String, Object> map25 = (Map<String, Object>) stack.peek();
        map25.put("name", "qr-code");
        map25.put("namespace", "com.nd.social");
        stack.pop();

        Map<String, Object> map26 = (Map<String, Object>) stack.peek();
        map26.put("handler", "not-ios://qrcodeEncodeContent");
        map26.put("sync", "1");

        stack.pop();
        ArrayList<Object> list9 = (ArrayList<Object>) stack.pop();

        // (五)
        Map<String, Object> map27 = (Map<String, Object>) stack.peek();
        stack.push(new ArrayList<>(1));
        map27.put("qrcode_encode_sync", stack.peek());
        ArrayList<Object> list10 = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<>(3));
        list10.add(stack.peek());

        Map<String, Object> map28 = (Map<String, Object>) stack.peek();
        stack.push(new LinkedHashMap<>(2));
        map28.put("component", stack.peek());

        Map<String, Object> map29 = (Map<String, Object>) stack.peek();
        map29.put("name", "qr-code");
        map29.put("namespace", "com.nd.social");
        stack.pop();

        Map<String, Object> map30 = (Map<String, Object>) stack.peek();
        map30.put("handler", "ios://encodeContentSync");
        map30.put("sync", "1");

        stack.pop();
        list10 = (ArrayList<Object>) stack.pop();
        // (六)
        Map<String, Object> map31 = (Map<String, Object>) stack.peek();
        stack.push(new ArrayList<>(1));
        map31.put("qrcode_rescan", stack.peek());
        ArrayList<Object> list11 = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<>(3));
        list11.add(stack.peek());

        Map<String, Object> map32 = (Map<String, Object>) stack.peek();
        stack.push(new LinkedHashMap<>(2));
        map32.put("component", stack.peek());

        Map<String, Object> map33 = (Map<String, Object>) stack.peek();
        map33.put("name", "qr-code");
        map33.put("namespace", "com.nd.social");
        stack.pop();

        Map<String, Object> map34 = (Map<String, Object>) stack.peek();
        map34.put("handler", "ios://reStartScan");
        map34.put("sync", "1");

        stack.pop();
        ArrayList<Object> list12 = (ArrayList<Object>) stack.pop();
        // (七)
        Map<String, Object> map35 = (Map<String, Object>) stack.peek();
        stack.push(new ArrayList<>(2));
        map35.put("qrcode_scan", stack.peek());
        ArrayList<Object> list13 = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<>(3));
        list13.add(stack.peek());

        Map<String, Object> map36 = (Map<String, Object>) stack.peek();
        stack.push(new LinkedHashMap<>(2));
        map36.put("component", stack.peek());

        Map<String, Object> map37 = (Map<String, Object>) stack.peek();
        map37.put("name", "qr-code");
        map37.put("namespace", "com.nd.social");
        stack.pop();

        Map<String, Object> map38 = (Map<String, Object>) stack.peek();
        map38.put("handler", "ios://startScan");
        map38.put("sync", "1");

        stack.pop();
        list13 = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<>(3));
        list13.add(stack.peek());
        // 2

        Map<String, Object> map39 = (Map<String, Object>) stack.peek();
        stack.push(new LinkedHashMap<>(2));
        map39.put("component", stack.peek());

        Map<String, Object> map40 = (Map<String, Object>) stack.peek();
        map40.put("name", "qr-code");
        map40.put("namespace", "com.nd.social");
        stack.pop();

        Map<String, Object> map41 = (Map<String, Object>) stack.peek();
        map41.put("handler", "not-ios://qrcodeStartScan");
        map41.put("sync", "1");

        stack.pop();
        // After this pop the stack holds root and event. The unnumbered pop that follows removes
        // the event map, leaving only the root for the properties section.
        ArrayList<Object> list14 = (ArrayList<Object>) stack.pop();
        // (七) --结束

        stack.pop();
        // 填写EVENT列表 --结束

        // 控制属性定义
        Map<String, Object> map42 = (Map<String, Object>) stack.peek();
        // The properties map gets four keys: the nested event_property_group and three string
        // flags. It is pushed so both the group and the flags are written into it.
        stack.push(new LinkedHashMap<>(4));
        map42.put("properties", stack.peek());

        Map<String, Object> map43 = (Map<String, Object>) stack.peek();
        stack.push(new ArrayList<>(1));
        // event_property_group is a one-element list whose single element is a flat
        // string-to-string map. Keeping the list wrapper is part of the output shape even though
        // it never holds more than one map here.
        map43.put("event_property_group", stack.peek());

        ArrayList<Object> list15 = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<>(7));
        list15.add(stack.peek());

        Map<String, Object> map44 = (Map<String, Object>) stack.peek();
        // The six keys ending in a slash each map to a namespace string. component_all_keys names
        // exactly those six keys as one comma-separated string in a different order, so adding or
        // removing a slash key changes two places in this block.
        map44.put("chatRoom/", "com.nd.social.im");
        map44.put("component_all_keys", "login/,friend/,group/,official/,chatRoom/,payment/");
        map44.put("friend/", "com.nd.pbl.pblcomponent");
        map44.put("group/", "com.nd.social.im");
        map44.put("login/", "com.nd.social.im");
        map44.put("official/", "com.nd.social.im");
        map44.put("payment/", "com.nd.sdp.component.payment");

        stack.pop();
        // Pops the group map, then the list, so the properties map is on top again for the flag
        // keys.
        ArrayList<Object> list16 = (ArrayList<Object>) stack.pop();

        Map<String, Object> map45 = (Map<String, Object>) stack.peek();
        // Flags are stored as the strings "true", not Boolean values, matching the string-only
        // values used everywhere else in this file.
        map45.put("lazy_init_android", "true");
        map45.put("lazy_init_ios", "true");
        map45.put("qrcode_open", "true");

        // Closing properties leaves only the root on the stack. The stack is then discarded with
        // the method, so the final root level needs no pop.
        stack.pop();
        // 控制属性定义 --结束

        Map<String, Object> map46 = (Map<String, Object>) stack.peek();
        // Put last, so with a LinkedHashMap root these two keys follow component, event and
        // properties in iteration order. With another Map type the order is whatever that type
        // gives. versionNumber is kept as an opaque string.
        map46.put("version", "stable");
        map46.put("versionNumber", "a-1.2.2");
    }


    /**
     * 构造elearning组件
     */
    private void func_13(Map<String, Object> map) {

        /*
        "component": {
        "namespace":"com.nd.hy",
            "name": "elearning"
    },
    "event": {
        "EVENT_APP_UPDATE_DATA": [
        {
            "component": {
            "namespace": "com.nd.hy",
                    "name": "elearning"
        },
            "handler": "not-ios://doLogInOutStuff",
                "sync": "1"
        }
        ],
            "USERINFO_ROLE_SWITCH_EVENT": [
        {
            "component": {
            "namespace": "com.nd.hy",
                    "name": "elearning"
        },
            "handler": "not-ios://doLogInOutStuff",
                "sync": "1"
        }
        ],
            "ele_subscription_state_callback": [
        {
            "component": {
            "namespace": "com.nd.hy",
                    "name": "elearning"
        },
            "handler": "not-ios://doLogInOutStuff",
                "sync": "1"
        }
        ],
            "mutual_location": [
        {
            "component": {
            "namespace": "com.nd.hy",
                    "name": "elearning"
        },
            "handler": "not-ios://doLogInOutStuff",
                "sync": "1"
        }
        ],
            "notifyAppKeyChange": [
        {
            "component": {
            "namespace": "com.nd.hy",
                    "name": "elearning"
        },
            "handler": "not-ios://doLogInOutStuff",
                "sync": "1"
        }
        ],
            "onEleRnCloseInterest": [
        {
            "component": {
            "namespace": "com.nd.hy",
                    "name": "elearning"
        },
            "handler": "not-ios://doLogInOutStuff",
                "sync": "1"
        }
        ],
            "uc_on_login_success": [
        {
            "component": {
            "namespace": "com.nd.hy",
                    "name": "elearning"
        },
            "handler": "not-ios://doLogInOutStuff",
                "sync": "1"
        }
        ],
            "uc_on_logout": [
        {
            "component": {
            "namespace": "com.nd.hy",
                    "name": "elearning"
        },
            "handler": "not-ios://doLogInOutStuff",
                "sync": "1"
        }
        ]
    },
    "properties": {
        "ele_menu": "search,qa,download",
                "ele_tab": "forcestudy2,default|studymain,default|mystudy2,default",
                "lazy_init": "false",
                "lazy_init_android": "true",
                "share_im": "true",
                "share_weibo": "true"
    },
    "version": "stable",
            "versionNumber" : "5.12.1"
    */

        Stack<Object> stack = new Stack<>();
        // Same stack scheme as the scanning builder, with the caller's map at the bottom. The JSON
        // block above shows the intended result. Code and block should change together, though
        // within each component map the code puts name before namespace.
        stack.push(map);

        Map<String, Object> map2 = (Map<String, Object>) stack.peek();
        stack.push(new LinkedHashMap<>(2));
        map2.put("component", stack.peek());

        Map<String, Object> map3 = (Map<String, Object>) stack.peek();
        map3.put("name", "elearning");
        map3.put("namespace", "com.nd.hy");
        stack.pop();

        // 填写EVENT列表
        Map<String, Object> map4 = (Map<String, Object>) stack.peek();
        // Eight event keys, each holding a one-entry list. Every entry points back at this same
        // component with the same handler string and sync "1". Only the event key differs between
        // the eight blocks below.
        stack.push(new LinkedHashMap<>(8));
        map4.put("event", stack.peek());

        // (一)
        Map<String, Object> map5 = (Map<String, Object>) stack.peek();
        stack.push(new ArrayList<>(1));
        map5.put("EVENT_APP_UPDATE_DATA", stack.peek());

        ArrayList<Object> list1 = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<>(3));
        // The entry map is pushed before its nested component map, so the stack reaches root,
        // event, list, entry, component at its deepest.
        list1.add(stack.peek());

        Map<String, Object> map6 = (Map<String, Object>) stack.peek();
        stack.push(new LinkedHashMap<>(2));
        map6.put("component", stack.peek());

        Map<String, Object> map7 = (Map<String, Object>) stack.peek();
        map7.put("name", "elearning");
        map7.put("namespace", "com.nd.hy");
        stack.pop();

        Map<String, Object> map8 = (Map<String, Object>) stack.peek();
        map8.put("handler", "not-ios://doLogInOutStuff");
        map8.put("sync", "1");

        stack.pop();
        // The entry pop and list pop close event one; the event map is on top again before the
        // next key is stored in it.
        ArrayList<Object> list2 = (ArrayList<Object>) stack.pop();

        // (二)
        Map<String, Object> map9 = (Map<String, Object>) stack.peek();
        stack.push(new ArrayList<>(1));
        // Each of the following seven blocks has the same shape: push list, push entry, push
        // component, fill component, pop, fill handler and sync, pop entry, pop list.
        map9.put("USERINFO_ROLE_SWITCH_EVENT", stack.peek());

        ArrayList<Object> list21 = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<>(3));
        list21.add(stack.peek());

        Map<String, Object> map10 = (Map<String, Object>) stack.peek();
        stack.push(new LinkedHashMap<>(2));
        map10.put("component", stack.peek());

        Map<String, Object> map11 = (Map<String, Object>) stack.peek();
        map11.put("name", "elearning");
        map11.put("namespace", "com.nd.hy");
        stack.pop();

        Map<String, Object> map12 = (Map<String, Object>) stack.peek();
        map12.put("handler", "not-ios://doLogInOutStuff");
        map12.put("sync", "1");

        stack.pop();
        ArrayList<Object> list3 = (ArrayList<Object>) stack.pop();

        // (三)
        Map<String, Object> map13 = (Map<String, Object>) stack.peek();
        stack.push(new ArrayList<>(1));
        map13.put("ele_subscription_state_callback", stack.peek());

        ArrayList<Object> list31 = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<>(3));
        list31.add(stack.peek());

        Map<String, Object> map14 = (Map<String, Object>) stack.peek();
        stack.push(new LinkedHashMap<>(2));
        map14.put("component", stack.peek());

        Map<String, Object> map15 = (Map<String, Object>) stack.peek();
        map15.put("name", "elearning");
        map15.put("namespace", "com.nd.hy");
        stack.pop();

        Map<String, Object> map16 = (Map<String, Object>) stack.peek();
        map16.put("handler", "not-ios://doLogInOutStuff");
        map16.put("sync", "1");

        stack.pop();
        ArrayList<Object> list4 = (ArrayList<Object>) stack.pop();

        // (四)
        Map<String, Object> map17 = (Map<String, Object>) stack.peek();
        stack.push(new ArrayList<>(1));
        map17.put("mutual_location", stack.peek());

        ArrayList<Object> list31_ = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<>(3));
        list31_.add(stack.peek());

        Map<String, Object> map18 = (Map<String, Object>) stack.peek();
        stack.push(new LinkedHashMap<>(2));
        map18.put("component", stack.peek());

        Map<String, Object> map19 = (Map<String, Object>) stack.peek();
        map19.put("name", "elearning");
        map19.put("namespace", "com.nd.hy");
        stack.pop();

        Map<String, Object> map20 = (Map<String, Object>) stack.peek();
        map20.put("handler", "not-ios://doLogInOutStuff");
        map20.put("sync", "1");

        stack.pop();
        ArrayList<Object> list5 = (ArrayList<Object>) stack.pop();

        // (五)
        Map<String, Object> map21 = (Map<String, Object>) stack.peek();
        stack.push(new ArrayList<>(1));
        map21.put("notifyAppKeyChange", stack.peek());

        ArrayList<Object> list31__ = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<>(3));
        list31__.add(stack.peek());

        Map<String, Object> map22 = (Map<String, Object>) stack.peek();
        stack.push(new LinkedHashMap<>(2));
        map22.put("component", stack.peek());

        Map<String, Object> map23 = (Map<String, Object>) stack.peek();
        map23.put("name", "elearning");
        map23.put("namespace", "com.nd.hy");
        stack.pop();

        Map<String, Object> map24 = (Map<String, Object>) stack.peek();
        map24.put("handler", "not-ios://doLogInOutStuff");
        map24.put("sync", "1");

        stack.pop();
        ArrayList<Object> list6 = (ArrayList<Object>) stack.pop();

        // (六)
        Map<String, Object> map25 = (Map<String, Object>) stack.peek();
        stack.push(new ArrayList<>(1));
        map25.put("onEleRnCloseInterest", stack.peek());

        ArrayList<Object> list31___ = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<>(3));
        list31___.add(stack.peek());

        Map<String, Object> map26 = (Map<String, Object>) stack.peek();
        stack.push(new LinkedHashMap<>(2));
        map26.put("component", stack.peek());

        Map<String, Object> map27 = (Map<String, Object>) stack.peek();
        map27.put("name", "elearning");
        map27.put("namespace", "com.nd.hy");
        stack.pop();

        Map<String, Object> map28 = (Map<String, Object>) stack.peek();
        map28.put("handler", "not-ios://doLogInOutStuff");
        map28.put("sync", "1");

        stack.pop();
        ArrayList<Object> list7 = (ArrayList<Object>) stack.pop();

        // (七)
        Map<String, Object> map29 = (Map<String, Object>) stack.peek();
        stack.push(new ArrayList<>(1));
        map29.put("uc_on_login_success", stack.peek());

        ArrayList<Object> list31____ = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<>(3));
        list31____.add(stack.peek());

        Map<String, Object> map30 = (Map<String, Object>) stack.peek();
        stack.push(new LinkedHashMap<>(2));
        map30.put("component", stack.peek());

        Map<String, Object> map31 = (Map<String, Object>) stack.peek();
        map31.put("name", "elearning");
        map31.put("namespace", "com.nd.hy");
        stack.pop();

        Map<String, Object> map32 = (Map<String, Object>) stack.peek();
        map32.put("handler", "not-ios://doLogInOutStuff");
        map32.put("sync", "1");

        stack.pop();
        ArrayList<Object> list8 = (ArrayList<Object>) stack.pop();

        // (八)
        Map<String, Object> map33 = (Map<String, Object>) stack.peek();
        stack.push(new ArrayList<>(1));
        map33.put("uc_on_logout", stack.peek());

        ArrayList<Object> list31_____ = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<>(3));
        list31_____.add(stack.peek());

        Map<String, Object> map34 = (Map<String, Object>) stack.peek();
        stack.push(new LinkedHashMap<>(2));
        map34.put("component", stack.peek());

        Map<String, Object> map35 = (Map<String, Object>) stack.peek();
        map35.put("name", "elearning");
        map35.put("namespace", "com.nd.hy");
        stack.pop();

        Map<String, Object> map36 = (Map<String, Object>) stack.peek();
        map36.put("handler", "not-ios://doLogInOutStuff");
        map36.put("sync", "1");

        stack.pop();
        // After the eighth block the stack is root and event. The pop below removes the event map
        // so properties is stored on the root.
        ArrayList<Object> list9 = (ArrayList<Object>) stack.pop();

        // --结束
        stack.pop();


        // 控制属性定义
        Map<String, Object> map37 = (Map<String, Object>) stack.peek();
        // Unlike the scanning builder, properties here is flat: six string entries, no nested
        // group list, so it takes one push and one pop.
        stack.push(new LinkedHashMap<>(6));
        map37.put("properties", stack.peek());

        Map<String, Object> map38 = (Map<String, Object>) stack.peek();
        map38.put("ele_menu", "search,qa,download");
        // The value is stored as one string with groups split by | and the two items inside each
        // group split by a comma. Any parsing of that format happens elsewhere.
        map38.put("ele_tab", "forcestudy2,default|studymain,default|mystudy2,default");
        map38.put("lazy_init", "false");
        map38.put("lazy_init_android", "true");
        map38.put("share_im", "true");
        map38.put("share_weibo", "true");

        // Pops properties so the root is on top for the version keys.
        stack.pop();
        // 控制属性定义 --结束

        Map<String, Object> map39 = (Map<String, Object>) stack.peek();
        map39.put("version", "stable");
        // Written last on the root, after properties; versionNumber is a plain string here too.
        map39.put("versionNumber", "5.12.1");
    }

    /**
     * Builds a third descriptor into the given map with the same stack discipline: component
     * identity, a two-key event table, a flat four-key properties map, then the version strings.
     * The mistakes it can hit are the same as in the other builders: an unmatched pop ends in
     * EmptyStackException, a missing pop writes keys into the wrong level, and a null map fails at
     * the first put.
     */
    private void func_14(Map<String, Object> map) {
        Stack<Object> stack = new Stack<>();
        stack.push(map);

        Map<String, Object> map2 = (Map<String, Object>) stack.peek();
        stack.push(new LinkedHashMap<>(2));
        map2.put("component", stack.peek());

        Map<String, Object> map3 = (Map<String, Object>) stack.peek();
        map3.put("name", "data_analysis_component");
        map3.put("namespace", "com.nd.sdp");
        stack.pop();

        // 填写EVENT列表
        Map<String, Object> map4 = (Map<String, Object>) stack.peek();
        stack.push(new LinkedHashMap<>(2));
        // The capacity 2 matches the two event keys below, each with a single subscriber entry.
        map4.put("event", stack.peek());

        // (一)
        Map<String, Object> map5 = (Map<String, Object>) stack.peek();
        stack.push(new ArrayList<>(1));
        map5.put("appfactory_data_analytics_event", stack.peek());

        ArrayList<Object> list1 = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<>(3));
        list1.add(stack.peek());

        Map<String, Object> map6 = (Map<String, Object>) stack.peek();
        stack.push(new LinkedHashMap<>(2));
        map6.put("component", stack.peek());

        Map<String, Object> map7 = (Map<String, Object>) stack.peek();
        map7.put("name", "data_analysis_component");
        map7.put("namespace", "com.nd.sdp");
        stack.pop();

        Map<String, Object> map8 = (Map<String, Object>) stack.peek();
        map8.put("handler", "dealWithDataAnalyticsEvent");
        map8.put("sync", "1");

        stack.pop();
        ArrayList<Object> list2 = (ArrayList<Object>) stack.pop();

        // (二)
        Map<String, Object> map9 = (Map<String, Object>) stack.peek();
        stack.push(new ArrayList<>(1));
        map9.put("appfactory_data_analytics_register_handler", stack.peek());

        ArrayList<Object> list21 = (ArrayList<Object>) stack.peek();
        stack.push(new LinkedHashMap<>(3));
        list21.add(stack.peek());

        Map<String, Object> map10 = (Map<String, Object>) stack.peek();
        stack.push(new LinkedHashMap<>(2));
        map10.put("component", stack.peek());

        Map<String, Object> map11 = (Map<String, Object>) stack.peek();
        map11.put("name", "data_analysis_component");
        map11.put("namespace", "com.nd.sdp");
        stack.pop();

        Map<String, Object> map12 = (Map<String, Object>) stack.peek();
        // Second event entry, same component, same sync value. The two pops after it bring the
        // stack back to root and event.
        map12.put("handler", "registerHandler");
        map12.put("sync", "1");

        stack.pop();
        ArrayList<Object> list3 = (ArrayList<Object>) stack.pop();


        // --结束
        stack.pop();


        // 控制属性定义
        Map<String, Object> map37 = (Map<String, Object>) stack.peek();
        // Four flat string properties. Three of them are set to empty strings, so the keys are
        // present in the output with no content.
        stack.push(new LinkedHashMap<>(4));
        map37.put("properties", stack.peek());

        Map<String, Object> map38 = (Map<String, Object>) stack.peek();
        map38.put("UMENG_APPKEY", "");
        map38.put("lazy_init_android", "true");
        map38.put("umeng_app_key_ios", "");
        map38.put("umeng_channel_id_ios", "");


        // Pops properties, leaving the root on top for the version keys.
        stack.pop();
        // 控制属性定义 --结束

        Map<String, Object> map39 = (Map<String, Object>) stack.peek();
        map39.put("version", "stable");
        // As in the other builders, version and versionNumber are put last on the root, and
        // versionNumber is an opaque string.
        map39.put("versionNumber", "3.1.2.9.dataanalysis");
    }

    /*
     * Builds two fixed configuration trees of nested maps and lists, one for the crashreport component
     * and one for cloudalbum, and writes each into a caller-supplied root map. Each private method
     * keeps a local Stack whose top is the container being filled: it pushes a new LinkedHashMap or
     * ArrayList, links it into the container below it, fills it, then pops back to the parent. Both
     * methods write the same five root keys (component, event, properties, version, versionNumber), so
     * running both on one map leaves only the second call's values. LinkedHashMap keeps insertion
     * order, so the keys come out in the order of the put calls.
     */

    /**
     * The two methods share no fields; all working state lives in each call's local stack and in the
     * map passed in, so calls on different root maps never affect each other.
     */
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

    /**
     * Holds no state; each private builder creates its own stack and writes only into the map passed
     * to it, so two calls on one instance never interfere.
     */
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

    /*
     * Fills a caller-supplied map with a fixed, JSON-shaped configuration tree, one private method per
     * component. Every method uses the same walk. It pushes the target map onto a local Stack. Each
     * nested map or list is then pushed, linked into its parent by put or add, filled with constant
     * values and popped, so the parent is back on top. The target map stays at the bottom of the
     * stack, so the top-level keys component, event, properties, the optional providers, and version
     * all land in the caller's map. The methods share no state, and each call builds fresh child
     * containers that are written only into the map it is given.
     */

    /**
     * Has no fields and every builder is private, so calls cannot affect each other. Calling a builder
     * again on the same target map replaces the earlier top-level entries with new child objects,
     * because Map.put overwrites existing keys.
     */

	/**
	 * pblcomponent组件
	 */
	private void func_20(Map<String, Object> jsonObj) {
		// The stack tracks nesting depth. Its top is always the container being filled, and
		// jsonObj sits at the bottom for the whole method, so peek never finds the stack empty.
		Stack<Object> s = new Stack<Object>();
		
		// Pushing jsonObj first makes it the parent of the first section. Stack accepts a null
		// push, but the first put below would then throw a NullPointerException.
		s.push(jsonObj);

		@SuppressWarnings("unchecked")
		Map<String,Object> componentConfig = (Map<String,Object>)(s.peek());
		// The child is pushed before it is linked, so peek returns the same new map that put
		// stores. Filling it afterwards still shows up in jsonObj because the parent holds the
		// reference. Capacity 2 is only a sizing hint, and LinkedHashMap keeps insertion order, so
		// the output key order follows the put calls.
		s.push(new LinkedHashMap<String,Object>(2));
		componentConfig.put("component", s.peek());
		
			@SuppressWarnings("unchecked")
			Map<String,Object> componentObj = (Map<String,Object>)(s.peek());
			componentObj.put("name", "pblcomponent");
			componentObj.put("namespace", "com.nd.pbl");
			// Popping closes the component section and leaves jsonObj on top again. That is why
			// the next peek returns jsonObj and not the component map.
			s.pop();
		
		@SuppressWarnings("unchecked")
		Map<String,Object> eventsObj = (Map<String,Object>)(s.peek());
		// This event map is the single parent for every event entry in the method. Each entry's
		// key maps to a list of handler descriptor maps.
		s.push(new LinkedHashMap<String,Object>(2));
		eventsObj.put("event", s.peek());

			@SuppressWarnings("unchecked")
			Map<String,Object> event_pblcomponent_qrcode_scan_Obj = (Map<String,Object>)(s.peek());
			// The list is sized for one descriptor, and ArrayList grows if more are added.
			s.push(new ArrayList<Object>(1));
			event_pblcomponent_qrcode_scan_Obj.put("event_pblcomponent_qrcode_scan", s.peek());
				
				@SuppressWarnings("unchecked")
				ArrayList<Object> event_pblcomponent_qrcode_scan_ListObj = (ArrayList<Object>)(s.peek());
				// Each list element is a descriptor map with the keys component, handler and sync,
				// stored in that insertion order.
				s.push(new LinkedHashMap<String,Object>(3));
				event_pblcomponent_qrcode_scan_ListObj.add(s.peek());
				
					@SuppressWarnings("unchecked")
					Map<String,Object> handlerObj = (Map<String,Object>)(s.peek());
					s.push(new LinkedHashMap<String,Object>(3));
					// The nested component map names the component that serves this handler and
					// carries a desc text beside name and namespace.
					handlerObj.put("component", s.peek());
					
						@SuppressWarnings("unchecked")
						Map<String,Object> componentHandlerObj = (Map<String,Object>)(s.peek());
						componentHandlerObj.put("desc", "打开他人主页");
						componentHandlerObj.put("name", "pblcomponent");
						componentHandlerObj.put("namespace", "com.nd.pbl");
						// After this pop the descriptor map is on top again, so handler and sync
						// go beside component rather than inside it.
						s.pop();
					
					@SuppressWarnings("unchecked")
					Map<String,Object> handlerObj2 = (Map<String,Object>)(s.peek());
					handlerObj2.put("handler", "cmp://com.nd.pbl.pblcomponent/others");
					// Here sync is the Integer 1, which a serializer writes as a number. The
					// second descriptor in this method stores the String "1", which is written
					// quoted.
					handlerObj2.put("sync", 1);
					// Returns from the descriptor map to the scan event's list.
					s.pop();
				
				// Only the list is popped, not the event map. The next section therefore still
				// peeks the event map, and its key becomes a sibling of the scan event rather than
				// a top-level key.
				s.pop();
		
		
		// handlersObj is the same event map, so handler_badget_start_event is a second key inside
		// event. A new variable name does not add a nesting level.
		@SuppressWarnings("unchecked")
		Map<String,Object> handlersObj = (Map<String,Object>)(s.peek());
		s.push(new ArrayList<Object>(1));
		handlersObj.put("handler_badget_start_event", s.peek());
			
			@SuppressWarnings("unchecked")
			ArrayList<Object> handler_badget_start_event_ListObj = (ArrayList<Object>)(s.peek());
			s.push(new LinkedHashMap<String,Object>(3));
			handler_badget_start_event_ListObj.add(s.peek());
			
				@SuppressWarnings("unchecked")
				Map<String,Object> handlerObj3 = (Map<String,Object>)(s.peek());
				// Capacity 2 fits this component map, which gets only name and namespace and no
				// desc key.
				s.push(new LinkedHashMap<String,Object>(2));
				handlerObj3.put("component", s.peek());
				
					@SuppressWarnings("unchecked")
					Map<String,Object> componentHandlerObj2 = (Map<String,Object>)(s.peek());
					componentHandlerObj2.put("name", "pblcomponent");
					componentHandlerObj2.put("namespace", "com.nd.pbl");
					// Puts the descriptor map back on top so handler and sync sit beside
					// component.
					s.pop();
				
				@SuppressWarnings("unchecked")
				Map<String,Object> handlerObj4 = (Map<String,Object>)(s.peek());
				handlerObj4.put("handler", "ios://receive_event_tab_badget_start");
				// Unlike the first descriptor, sync here is the String "1".
				handlerObj4.put("sync", "1");
				s.pop();
			
			// Returns from the descriptor list to the event map.
			s.pop();
			
		// Closes the event map, leaving only jsonObj on the stack for the rest of the method.
		s.pop();
		
		@SuppressWarnings("unchecked")
		Map<String,Object> propertiesObj = (Map<String,Object>)(s.peek());
		// Capacity 23 equals the number of entries put below. The table rounds up to 32 with a
		// threshold of 24 at the default load factor 0.75, so all 23 entries fit without a resize.
		s.push(new LinkedHashMap<String,Object>(23));
		propertiesObj.put("properties", s.peek());
		
			@SuppressWarnings("unchecked")
			Map<String,Object> propertiesObjList = (Map<String,Object>)(s.peek());
			// All property values, flags included, are strings such as "true" and "false" rather
			// than Boolean objects, so a serializer writes them quoted.
			propertiesObjList.put("add_friends", "true");
			propertiesObjList.put("auto_sign", "true");
			propertiesObjList.put("card_msg_logout", "false");
			propertiesObjList.put("credentials_icon", "com_nd_pbl_pblcomponent_credentials_icon.png");
			propertiesObjList.put("credentials_name", "示例 EXAMPLE");
			propertiesObjList.put("lazy_init_android", "false");
			propertiesObjList.put("lazy_init_ios", "true");
			propertiesObjList.put("me_function", "true");
			propertiesObjList.put("me_head", "true");
			propertiesObjList.put("me_head_credentials", "true");
			propertiesObjList.put("me_head_second", "false");
			propertiesObjList.put("me_head_second_page", "");
			propertiesObjList.put("me_head_send_flower", "true");
			propertiesObjList.put("me_mascot", "false");
			propertiesObjList.put("me_zone", "true");
			propertiesObjList.put("org_name", "");
			propertiesObjList.put("send_msg", "true");
			propertiesObjList.put("show_crush", "false");
			propertiesObjList.put("show_qrcode", "true");
			propertiesObjList.put("show_relationship", "true");
			propertiesObjList.put("show_suspend_sign", "false");
			propertiesObjList.put("sign_type", "standard");
			propertiesObjList.put("use_task2", "true");
			// Returns to jsonObj so that version and versionNumber are written at the top level of
			// the caller's map.
			s.pop();
		
		@SuppressWarnings("unchecked")
		Map<String,Object> versionObj = (Map<String,Object>)(s.peek());
		// Both values are plain strings, and nothing here parses or checks versionNumber.
		versionObj.put("version", "stable");
		versionObj.put("versionNumber", "7.1.6");
	}
	
	/**
	 * pblrankinglist组件
	 */
	private void func_21(Map<String, Object> jsonObj) {
		// Uses the same stack walk as func_20, but with three event keys inside one event map and
		// an extra providers section before version.
		Stack<Object> s = new Stack<Object>();
		
		s.push(jsonObj);

		@SuppressWarnings("unchecked")
		Map<String,Object> componentConfig = (Map<String,Object>)(s.peek());
		s.push(new LinkedHashMap<String,Object>(2));
		componentConfig.put("component", s.peek());
		
			@SuppressWarnings("unchecked")
			Map<String,Object> componentObj = (Map<String,Object>)(s.peek());
			componentObj.put("name", "pblrankinglist");
			componentObj.put("namespace", "com.nd.pbl");
			s.pop();
		
		@SuppressWarnings("unchecked")
		Map<String,Object> eventsObj = (Map<String,Object>)(s.peek());
		// Capacity 3 rounds to a table of 4 with a threshold of 3. That holds the three event keys
		// RANKING_EVENT_REFRESH_LIST, event_go_personal_page and event_send_flower without a
		// resize.
		s.push(new LinkedHashMap<String,Object>(3));
		eventsObj.put("event", s.peek());

			@SuppressWarnings("unchecked")
			Map<String,Object> event_RANKING_EVENT_REFRESH_LIST__Obj = (Map<String,Object>)(s.peek());
			s.push(new ArrayList<Object>(1));
			event_RANKING_EVENT_REFRESH_LIST__Obj.put("RANKING_EVENT_REFRESH_LIST", s.peek());
				
				@SuppressWarnings("unchecked")
				ArrayList<Object> event_RANKING_EVENT_REFRESH_LIST__ListObj = (ArrayList<Object>)(s.peek());
				s.push(new LinkedHashMap<String,Object>(3));
				event_RANKING_EVENT_REFRESH_LIST__ListObj.add(s.peek());
				
					@SuppressWarnings("unchecked")
					Map<String,Object> handlerObj = (Map<String,Object>)(s.peek());
					s.push(new LinkedHashMap<String,Object>(2));
					// This descriptor's component map has only name and namespace, with no desc
					// key.
					handlerObj.put("component", s.peek());
					
						@SuppressWarnings("unchecked")
						Map<String,Object> componentHandlerObj = (Map<String,Object>)(s.peek());
						componentHandlerObj.put("name", "pblrankinglist");
						componentHandlerObj.put("namespace", "com.nd.pbl");
						s.pop();
					
					@SuppressWarnings("unchecked")
					Map<String,Object> handlerObj2 = (Map<String,Object>)(s.peek());
					handlerObj2.put("handler", "ios://receive_event_pblranklist_refresh_list");
					// sync is the String "1" here, while the two later descriptors in this method
					// use the Integer 1.
					handlerObj2.put("sync", "1");
					s.pop();
				
				// Closing the list puts the event map on top. Both following sections peek it, so
				// their keys go into event and not into jsonObj.
				s.pop();
		
		
		@SuppressWarnings("unchecked")
		Map<String,Object> handlersObj = (Map<String,Object>)(s.peek());
		s.push(new ArrayList<Object>(1));
		handlersObj.put("event_go_personal_page", s.peek());
			
			@SuppressWarnings("unchecked")
			ArrayList<Object> event_go_personal_page_ListObj = (ArrayList<Object>)(s.peek());
			s.push(new LinkedHashMap<String,Object>(3));
			event_go_personal_page_ListObj.add(s.peek());
			
				@SuppressWarnings("unchecked")
				Map<String,Object> handlerObj3 = (Map<String,Object>)(s.peek());
				// Capacity 3 matches the desc, name and namespace entries put into this component
				// map.
				s.push(new LinkedHashMap<String,Object>(3));
				handlerObj3.put("component", s.peek());
				
					@SuppressWarnings("unchecked")
					Map<String,Object> componentHandlerObj2 = (Map<String,Object>)(s.peek());
					componentHandlerObj2.put("desc", "打开他人主页");
					componentHandlerObj2.put("name", "pblcomponent");
					componentHandlerObj2.put("namespace", "com.nd.pbl");
					// Puts the descriptor map back on top for handler and sync.
					s.pop();
				
				@SuppressWarnings("unchecked")
				Map<String,Object> handlerObj4 = (Map<String,Object>)(s.peek());
				handlerObj4.put("handler", "cmp://com.nd.pbl.pblcomponent/others");
				handlerObj4.put("sync", 1);
				s.pop();
			
			// Returns to the event map for the third event key.
			s.pop();
			
		@SuppressWarnings("unchecked")
		Map<String,Object> handlersObj2 = (Map<String,Object>)(s.peek());
		s.push(new ArrayList<Object>(1));
		handlersObj2.put("event_send_flower", s.peek());
			
			@SuppressWarnings("unchecked")
			ArrayList<Object> event_send_flower_ListObj = (ArrayList<Object>)(s.peek());
			s.push(new LinkedHashMap<String,Object>(3));
			event_send_flower_ListObj.add(s.peek());
			
				@SuppressWarnings("unchecked")
				Map<String,Object> handlerObj5 = (Map<String,Object>)(s.peek());
				s.push(new LinkedHashMap<String,Object>(3));
				handlerObj5.put("component", s.peek());
				
					@SuppressWarnings("unchecked")
					Map<String,Object> componentHandlerObj3 = (Map<String,Object>)(s.peek());
					// This descriptor names a component in a different namespace from the one
					// being configured. The map only records the names, and nothing here resolves
					// them.
					componentHandlerObj3.put("desc", "进入送花选择界面");
					componentHandlerObj3.put("name", "flower");
					componentHandlerObj3.put("namespace", "com.nd.social");
					s.pop();
				
				@SuppressWarnings("unchecked")
				Map<String,Object> handlerObj6 = (Map<String,Object>)(s.peek());
				// The handler value is stored unchanged as a bare name, with no scheme prefix like
				// the other handler strings.
				handlerObj6.put("handler", "goSendFlower");
				handlerObj6.put("sync", 1);
				s.pop();
			
			s.pop();
		
		
		// Closes the event map, leaving jsonObj on top for properties and providers.
		s.pop();
		
		@SuppressWarnings("unchecked")
		Map<String,Object> propertiesObj = (Map<String,Object>)(s.peek());
		s.push(new LinkedHashMap<String,Object>(7));
		propertiesObj.put("properties", s.peek());
		
			@SuppressWarnings("unchecked")
			Map<String,Object> propertiesObjList = (Map<String,Object>)(s.peek());
			propertiesObjList.put("is_go_to_personal_page", "true");
			propertiesObjList.put("is_my_rank_fix", "false");
			propertiesObjList.put("is_send_flower", "true");
			propertiesObjList.put("lazy_init_android", "true");
			propertiesObjList.put("lazy_init_ios", "true");
			propertiesObjList.put("show_help_button", "false");
			// show_type is the String "3", not a number, in line with the other string-valued
			// properties.
			propertiesObjList.put("show_type", "3");
			s.pop();
			
		@SuppressWarnings("unchecked")
		Map<String,Object> providersObj = (Map<String,Object>)(s.peek());
		s.push(new ArrayList<Object>(1));
		// providers is a list holding one provider map, which has an empty filter list and a name.
		providersObj.put("providers", s.peek());
		
			@SuppressWarnings("unchecked")
			ArrayList<Object> providersListObj = (ArrayList<Object>)(s.peek());
			s.push(new LinkedHashMap<String,Object>(2));
			providersListObj.add(s.peek());
			
				@SuppressWarnings("unchecked")
				Map<String,Object> filterObj = (Map<String,Object>)(s.peek());
				// The ArrayList with capacity 0 is pushed only so it can be linked as filter.
				// Nothing is ever added, so it serializes as an empty array.
				s.push(new ArrayList<Object>(0));
				filterObj.put("filter", s.peek());
					
					// Popping the empty filter list puts the provider map back on top, so name
					// becomes a sibling of filter.
					s.pop();
				@SuppressWarnings("unchecked")
				Map<String,Object> nameObj = (Map<String,Object>)(s.peek());
				nameObj.put("name", "com.nd.pbl.pblrankinglist");
				// Closes the provider map and returns to the providers list.
				s.pop();
				
			// Closes the providers list, leaving jsonObj on top for version.
			s.pop();
		
		@SuppressWarnings("unchecked")
		Map<String,Object> versionObj = (Map<String,Object>)(s.peek());
		versionObj.put("version", "stable");
		versionObj.put("versionNumber", "1.0.19");
	}

	/**
	 * socialShare组件
	 */
	private void func_22(Map<String, Object> jsonObj) {
		// Same pattern with no events. The event map is created and popped straight away, so the
		// key event maps to an empty object.
		Stack<Object> s = new Stack<Object>();
		
		s.push(jsonObj);

		@SuppressWarnings("unchecked")
		Map<String,Object> componentConfig = (Map<String,Object>)(s.peek());
		s.push(new LinkedHashMap<String,Object>(2));
		componentConfig.put("component", s.peek());
		
			@SuppressWarnings("unchecked")
			Map<String,Object> componentObj = (Map<String,Object>)(s.peek());
			componentObj.put("name", "socialShare");
			componentObj.put("namespace", "com.nd.social");
			s.pop();
		
		@SuppressWarnings("unchecked")
		Map<String,Object> eventsObj = (Map<String,Object>)(s.peek());
		// Capacity 0 is allowed. The map is linked while empty and popped without entries, so the
		// event key is still present in jsonObj.
		s.push(new LinkedHashMap<String,Object>(0));
		eventsObj.put("event", s.peek());

			
			s.pop();
			
		@SuppressWarnings("unchecked")
		Map<String,Object> propertiesObj = (Map<String,Object>)(s.peek());
		// Thirty entries are put below. Capacity 30 rounds to a table of 32 with a threshold of
		// 24, so the 25th put resizes the table to 64. This changes neither the content nor the
		// insertion order.
		s.push(new LinkedHashMap<String,Object>(30));
		propertiesObj.put("properties", s.peek());
		
			@SuppressWarnings("unchecked")
			Map<String,Object> propertiesObjList = (Map<String,Object>)(s.peek());
			// Every key is put even when its value is empty, so all thirty keys always appear in
			// the properties object.
			propertiesObjList.put("facebook_app_name", "");
			propertiesObjList.put("facebook_appid", "");
			propertiesObjList.put("facebook_scheme_ios", "");
			propertiesObjList.put("lazy_init_android", "false");
			propertiesObjList.put("lazy_init_ios", "false");
			propertiesObjList.put("qq_app_id_android", "");
			propertiesObjList.put("qq_app_key_android", "");
			propertiesObjList.put("showCmpShareItem", "true");
			propertiesObjList.put("showFacebookShareItem", "false");
			propertiesObjList.put("showMessageShareItem", "false");
			propertiesObjList.put("showMessengerShareItem", "false");
			propertiesObjList.put("showSocialShareItem", "true");
			propertiesObjList.put("showSystemShareItem_ios", "false");
			propertiesObjList.put("showTwitterShareItem", "false");
			propertiesObjList.put("showWebMenuItem_ios", "true");
			propertiesObjList.put("support_facebook_messenger_share", "false");
			propertiesObjList.put("support_twitter_share", "false");
			propertiesObjList.put("twitter_app_key_ios", "");
			propertiesObjList.put("twitter_app_secret_ios", "");
			propertiesObjList.put("umeng_qq_QQScheme_ios", "");
			propertiesObjList.put("umeng_qq_appkey_ios", "");
			propertiesObjList.put("umeng_qq_tencentScheme_ios", "");
			propertiesObjList.put("umeng_sina_appkey_ios", "");
			propertiesObjList.put("umeng_sina_scheme_ios", "");
			propertiesObjList.put("umeng_sina_show_android", "true");
			propertiesObjList.put("umeng_wechat_appid_ios", "");
			propertiesObjList.put("umeng_wechat_scheme_ios", "");
			propertiesObjList.put("weixin_app_id_android", "");
			propertiesObjList.put("weixin_app_secret_android", "");
			propertiesObjList.put("youmen_app_key_android", "");
			// Closes properties so that version lands in jsonObj.
			s.pop();
		
		@SuppressWarnings("unchecked")
		Map<String,Object> versionObj = (Map<String,Object>)(s.peek());
		versionObj.put("version", "stable");
		// versionNumber is stored exactly as this string, with no format check.
		versionObj.put("versionNumber", "ios-andriod");
	}
	
	
	/**
	 * elearning-act组件
	 */
	private void func_23(Map<String, Object> jsonObj) {
		// Writes the same four sections as the other builders. event is an empty map, and
		// properties holds two string entries.
		Stack<Object> s = new Stack<Object>();
		
		s.push(jsonObj);

		@SuppressWarnings("unchecked")
		Map<String,Object> componentConfig = (Map<String,Object>)(s.peek());
		s.push(new LinkedHashMap<String,Object>(2));
		componentConfig.put("component", s.peek());
		
			@SuppressWarnings("unchecked")
			Map<String,Object> componentObj = (Map<String,Object>)(s.peek());
			componentObj.put("name", "elearning-act");
			componentObj.put("namespace", "com.nd.sdp.component");
			s.pop();
		
		@SuppressWarnings("unchecked")
		Map<String,Object> eventsObj = (Map<String,Object>)(s.peek());
		s.push(new LinkedHashMap<String,Object>(0));
		eventsObj.put("event", s.peek());

			
			s.pop();
			
			
		@SuppressWarnings("unchecked")
		Map<String,Object> propertiesObj = (Map<String,Object>)(s.peek());
		// Capacity 2 matches the two entries activity_jump_data and lazy_init_android.
		s.push(new LinkedHashMap<String,Object>(2));
		propertiesObj.put("properties", s.peek());
		
			@SuppressWarnings("unchecked")
			Map<String,Object> propertiesObjList = (Map<String,Object>)(s.peek());
			propertiesObjList.put("activity_jump_data", "");
			propertiesObjList.put("lazy_init_android", "false");
			s.pop();
		
		@SuppressWarnings("unchecked")
		Map<String,Object> versionObj = (Map<String,Object>)(s.peek());
		versionObj.put("version", "stable");
		// versionNumber has four dotted parts here, and nothing in this class splits or compares
		// it.
		versionObj.put("versionNumber", "5.5.3.1");
	}
	
	/**
	 * pullRefreshView组件
	 */
	private void func_24(Map<String, Object> jsonObj) {
		// Writes an empty event map and two lazy_init flags, the same shape as the next two
		// builders. Only name and versionNumber differ.
		Stack<Object> s = new Stack<Object>();
		
		s.push(jsonObj);

		@SuppressWarnings("unchecked")
		Map<String,Object> componentConfig = (Map<String,Object>)(s.peek());
		s.push(new LinkedHashMap<String,Object>(2));
		componentConfig.put("component", s.peek());
		
			@SuppressWarnings("unchecked")
			Map<String,Object> componentObj = (Map<String,Object>)(s.peek());
			componentObj.put("name", "mui-pullrefreshview");
			componentObj.put("namespace", "com.nd.social");
			s.pop();
		
		@SuppressWarnings("unchecked")
		Map<String,Object> eventsObj = (Map<String,Object>)(s.peek());
		s.push(new LinkedHashMap<String,Object>(0));
		// The empty event map is still linked, so event appears as an empty object.
		eventsObj.put("event", s.peek());

			
			s.pop();
			
			
		@SuppressWarnings("unchecked")
		Map<String,Object> propertiesObj = (Map<String,Object>)(s.peek());
		s.push(new LinkedHashMap<String,Object>(2));
		propertiesObj.put("properties", s.peek());
		
			@SuppressWarnings("unchecked")
			Map<String,Object> propertiesObjList = (Map<String,Object>)(s.peek());
			propertiesObjList.put("lazy_init_android", "false");
			propertiesObjList.put("lazy_init_ios", "false");
			s.pop();
		
		@SuppressWarnings("unchecked")
		Map<String,Object> versionObj = (Map<String,Object>)(s.peek());
		versionObj.put("version", "stable");
		// The version string carries a platform prefix and is stored as given.
		versionObj.put("versionNumber", "ios-0.2.18");
	}
	
	/**
	 * segmentedviewcontroller组件
	 */
	private void func_25(Map<String, Object> jsonObj) {
		// Has the same shape as func_24. The methods share no helper, so a change to this layout
		// has to be repeated in each copy.
		Stack<Object> s = new Stack<Object>();
		
		s.push(jsonObj);

		@SuppressWarnings("unchecked")
		Map<String,Object> componentConfig = (Map<String,Object>)(s.peek());
		s.push(new LinkedHashMap<String,Object>(2));
		componentConfig.put("component", s.peek());
		
			@SuppressWarnings("unchecked")
			Map<String,Object> componentObj = (Map<String,Object>)(s.peek());
			componentObj.put("name", "mui-segmentedviewcontroller");
			componentObj.put("namespace", "com.nd.social");
			s.pop();
		
		@SuppressWarnings("unchecked")
		Map<String,Object> eventsObj = (Map<String,Object>)(s.peek());
		s.push(new LinkedHashMap<String,Object>(0));
		eventsObj.put("event", s.peek());

			
			s.pop();
			
			
		@SuppressWarnings("unchecked")
		Map<String,Object> propertiesObj = (Map<String,Object>)(s.peek());
		s.push(new LinkedHashMap<String,Object>(2));
		// Capacity 2 covers the lazy_init_android and lazy_init_ios flags put below.
		propertiesObj.put("properties", s.peek());
		
			@SuppressWarnings("unchecked")
			Map<String,Object> propertiesObjList = (Map<String,Object>)(s.peek());
			propertiesObjList.put("lazy_init_android", "false");
			propertiesObjList.put("lazy_init_ios", "false");
			s.pop();
		
		@SuppressWarnings("unchecked")
		Map<String,Object> versionObj = (Map<String,Object>)(s.peek());
		versionObj.put("version", "stable");
		versionObj.put("versionNumber", "ios-0.1.12");
	}
	
	/**
	 * videocontroller组件
	 */
	private void func_26(Map<String, Object> jsonObj) {
		// Has the same shape as func_24 and func_25, differing only in the component name and
		// versionNumber.
		Stack<Object> s = new Stack<Object>();
		
		s.push(jsonObj);

		@SuppressWarnings("unchecked")
		Map<String,Object> componentConfig = (Map<String,Object>)(s.peek());
		s.push(new LinkedHashMap<String,Object>(2));
		componentConfig.put("component", s.peek());
		
			@SuppressWarnings("unchecked")
			Map<String,Object> componentObj = (Map<String,Object>)(s.peek());
			componentObj.put("name", "mui-videocontroller");
			componentObj.put("namespace", "com.nd.social");
			s.pop();
		
		@SuppressWarnings("unchecked")
		Map<String,Object> eventsObj = (Map<String,Object>)(s.peek());
		s.push(new LinkedHashMap<String,Object>(0));
		eventsObj.put("event", s.peek());

			
			s.pop();
			
			
		@SuppressWarnings("unchecked")
		Map<String,Object> propertiesObj = (Map<String,Object>)(s.peek());
		s.push(new LinkedHashMap<String,Object>(2));
		propertiesObj.put("properties", s.peek());
		
			@SuppressWarnings("unchecked")
			Map<String,Object> propertiesObjList = (Map<String,Object>)(s.peek());
			propertiesObjList.put("lazy_init_android", "false");
			propertiesObjList.put("lazy_init_ios", "false");
			s.pop();
		
		@SuppressWarnings("unchecked")
		Map<String,Object> versionObj = (Map<String,Object>)(s.peek());
		versionObj.put("version", "stable");
		// This versionNumber uses an android prefix where the two builders before it use ios, and
		// it is stored unchanged.
		versionObj.put("versionNumber", "android-13.0.5");
	}
	
	/**
	 * imagecropper组件
	 */
	private void func_27(Map<String, Object> jsonObj) {
		// Writes both event and properties as empty maps, so only component and version carry
		// values.
		Stack<Object> s = new Stack<Object>();
		
		s.push(jsonObj);

		@SuppressWarnings("unchecked")
		Map<String,Object> componentConfig = (Map<String,Object>)(s.peek());
		s.push(new LinkedHashMap<String,Object>(2));
		componentConfig.put("component", s.peek());
		
			@SuppressWarnings("unchecked")
			Map<String,Object> componentObj = (Map<String,Object>)(s.peek());
			componentObj.put("name", "mui-imagecropper");
			componentObj.put("namespace", "com.nd.social");
			s.pop();
		
		@SuppressWarnings("unchecked")
		Map<String,Object> eventsObj = (Map<String,Object>)(s.peek());
		s.push(new LinkedHashMap<String,Object>(0));
		eventsObj.put("event", s.peek());

			
			s.pop();
			
			
		@SuppressWarnings("unchecked")
		Map<String,Object> propertiesObj = (Map<String,Object>)(s.peek());
		// properties is pushed with capacity 0 and popped at once with no filling step, so it
		// serializes as an empty object.
		s.push(new LinkedHashMap<String,Object>(0));
		propertiesObj.put("properties", s.peek());
		
		s.pop();
		
		@SuppressWarnings("unchecked")
		Map<String,Object> versionObj = (Map<String,Object>)(s.peek());
		versionObj.put("version", "stable");
		versionObj.put("versionNumber", "ios-0.0.12");
	}
	
	/**
	 * h5-notice 组件
	 */
	private void func_28(Map<String, Object> jsonObj) {
		// The properties map holds only lazy_init_android, so no lazy_init_ios key appears for
		// this component. The three builders after this one share the same shape.
		Stack<Object> s = new Stack<Object>();
		
		s.push(jsonObj);

		@SuppressWarnings("unchecked")
		Map<String,Object> componentConfig = (Map<String,Object>)(s.peek());
		s.push(new LinkedHashMap<String,Object>(2));
		componentConfig.put("component", s.peek());
		
			@SuppressWarnings("unchecked")
			Map<String,Object> componentObj = (Map<String,Object>)(s.peek());
			componentObj.put("name", "h5-notice");
			componentObj.put("namespace", "com.nd.sdp.component");
			s.pop();
		
		@SuppressWarnings("unchecked")
		Map<String,Object> eventsObj = (Map<String,Object>)(s.peek());
		s.push(new LinkedHashMap<String,Object>(0));
		eventsObj.put("event", s.peek());

			
			s.pop();
			
			
		@SuppressWarnings("unchecked")
		Map<String,Object> propertiesObj = (Map<String,Object>)(s.peek());
		// Capacity 1 matches the single flag put below.
		s.push(new LinkedHashMap<String,Object>(1));
		propertiesObj.put("properties", s.peek());
		
			@SuppressWarnings("unchecked")
			Map<String,Object> propertiesObjList = (Map<String,Object>)(s.peek());
			propertiesObjList.put("lazy_init_android", "false");
			s.pop();
		
		@SuppressWarnings("unchecked")
		Map<String,Object> versionObj = (Map<String,Object>)(s.peek());
		versionObj.put("version", "stable");
		versionObj.put("versionNumber", "16.8.1");
	}
	
	/**
	 * jssdk 组件
	 */
	private void func_29(Map<String, Object> jsonObj) {
		// Has the same one-flag layout as func_28, with a different name, namespace and
		// versionNumber.
		Stack<Object> s = new Stack<Object>();
		
		s.push(jsonObj);

		@SuppressWarnings("unchecked")
		Map<String,Object> componentConfig = (Map<String,Object>)(s.peek());
		s.push(new LinkedHashMap<String,Object>(2));
		componentConfig.put("component", s.peek());
		
			@SuppressWarnings("unchecked")
			Map<String,Object> componentObj = (Map<String,Object>)(s.peek());
			componentObj.put("name", "jssdk");
			componentObj.put("namespace", "com.nd.sdp.appfactory");
			s.pop();
		
		@SuppressWarnings("unchecked")
		Map<String,Object> eventsObj = (Map<String,Object>)(s.peek());
		s.push(new LinkedHashMap<String,Object>(0));
		eventsObj.put("event", s.peek());

			
			s.pop();
			
			
		@SuppressWarnings("unchecked")
		Map<String,Object> propertiesObj = (Map<String,Object>)(s.peek());
		s.push(new LinkedHashMap<String,Object>(1));
		propertiesObj.put("properties", s.peek());
		
			@SuppressWarnings("unchecked")
			Map<String,Object> propertiesObjList = (Map<String,Object>)(s.peek());
			propertiesObjList.put("lazy_init_android", "false");
			s.pop();
		
		@SuppressWarnings("unchecked")
		Map<String,Object> versionObj = (Map<String,Object>)(s.peek());
		versionObj.put("version", "stable");
		versionObj.put("versionNumber", "1.0.49");
	}
	
	
	/**
	 * inputpanel 组件
	 */
	private void func_30(Map<String, Object> jsonObj) {
		// Has the same one-flag layout. Only name, namespace and versionNumber distinguish it from
		// the neighbouring builders.
		Stack<Object> s = new Stack<Object>();
		
		s.push(jsonObj);

		@SuppressWarnings("unchecked")
		Map<String,Object> componentConfig = (Map<String,Object>)(s.peek());
		s.push(new LinkedHashMap<String,Object>(2));
		componentConfig.put("component", s.peek());
		
			@SuppressWarnings("unchecked")
			Map<String,Object> componentObj = (Map<String,Object>)(s.peek());
			componentObj.put("name", "inputpanel");
			componentObj.put("namespace", "com.nd.sdp.component");
			s.pop();
		
		@SuppressWarnings("unchecked")
		Map<String,Object> eventsObj = (Map<String,Object>)(s.peek());
		s.push(new LinkedHashMap<String,Object>(0));
		eventsObj.put("event", s.peek());

			
			s.pop();
			
			
		@SuppressWarnings("unchecked")
		Map<String,Object> propertiesObj = (Map<String,Object>)(s.peek());
		s.push(new LinkedHashMap<String,Object>(1));
		propertiesObj.put("properties", s.peek());
		
			@SuppressWarnings("unchecked")
			Map<String,Object> propertiesObjList = (Map<String,Object>)(s.peek());
			propertiesObjList.put("lazy_init_android", "false");
			s.pop();
		
		@SuppressWarnings("unchecked")
		Map<String,Object> versionObj = (Map<String,Object>)(s.peek());
		versionObj.put("version", "stable");
		versionObj.put("versionNumber", "0.3.69");
	}
	
	
	/**
	 * multiplePhoto 组件
	 */
	private void func_31(Map<String, Object> jsonObj) {
		// Has the same one-flag layout as the three builders before it.
		Stack<Object> s = new Stack<Object>();
		
		s.push(jsonObj);

		@SuppressWarnings("unchecked")
		Map<String,Object> componentConfig = (Map<String,Object>)(s.peek());
		s.push(new LinkedHashMap<String,Object>(2));
		componentConfig.put("component", s.peek());
		
			@SuppressWarnings("unchecked")
			Map<String,Object> componentObj = (Map<String,Object>)(s.peek());
			// The name is stored exactly as this string, so anything that matches on the component
			// name must use this spelling.
			componentObj.put("name", "muitiplephoto");
			componentObj.put("namespace", "com.nd.sdp.component");
			s.pop();
		
		@SuppressWarnings("unchecked")
		Map<String,Object> eventsObj = (Map<String,Object>)(s.peek());
		s.push(new LinkedHashMap<String,Object>(0));
		eventsObj.put("event", s.peek());

			
			s.pop();
			
			
		@SuppressWarnings("unchecked")
		Map<String,Object> propertiesObj = (Map<String,Object>)(s.peek());
		s.push(new LinkedHashMap<String,Object>(1));
		propertiesObj.put("properties", s.peek());
		
			@SuppressWarnings("unchecked")
			Map<String,Object> propertiesObjList = (Map<String,Object>)(s.peek());
			propertiesObjList.put("lazy_init_android", "false");
			// The last pop returns to jsonObj, so version and versionNumber are written at the top
			// level as in every other builder.
			s.pop();
		
		@SuppressWarnings("unchecked")
		Map<String,Object> versionObj = (Map<String,Object>)(s.peek());
		versionObj.put("version", "stable");
		versionObj.put("versionNumber", "0.2.103");
	}

    /*
     * Builds fixed component descriptions as nested maps and lists, one private method per component,
     * each writing into the map it is given. Every method follows the same pattern. A local Stack
     * starts with the result map at the bottom, and each child container is pushed, attached to its
     * parent through peek, filled, then popped so the parent is on top again. Each method writes the
     * keys component (name and namespace), event, properties, version and versionNumber, and every
     * leaf value is a string, including flags such as "true" and "1". No state is carried between
     * calls, so two methods run on the same map leave the later one's values under those five keys.
     */

    /**
     * The class keeps no fields and its shown methods are private, so they are reachable only from
     * inside this class, and each one's output depends on nothing but its argument.
     */
    /*
     * imagepicker
     */
    private void func_32(Map<String, Object> result){
		// A fresh stack per call keeps the nesting state local. The result map stays at the bottom
		// for the whole method, so every pop that matches a push returns the top to it.
		Stack<Object> stack = new Stack<Object>();	
		// result must be non-null and writable. A null would be pushed and peeked without
		// complaint, then fail with a NullPointerException at the first put below.
		stack.push(result);	
			Map<String, Object> result_parent = (Map<String, Object>) stack.peek();	
			// The constructor argument is an initial capacity hint matching the number of entries
			// written, here 2 for name and namespace. It does not cap the map, so adding a key
			// later still works.
			stack.push(new LinkedHashMap<String, Object>(2));
			// The child is attached before it is filled. Map.put stores the reference, so entries
			// added through component_parent below show up inside result.
			result_parent.put("component", stack.peek());	
				Map<String, Object> component_parent = (Map<String, Object>) stack.peek();	
				component_parent.put("name", "imagepicker");
				component_parent.put("namespace", "com.nd.sdp.component");
			
			// Popping the component map makes result the top again. Without this pop the next peek
			// would cast the child, and the following puts would nest under the wrong parent.
			stack.pop();	
			// result_parent is re-read after each pop, but it is always the same result map,
			// because only child containers are ever pushed above it.
			result_parent = (Map<String, Object>) stack.peek();	
			// With capacity 0 and nothing added, event ends as an empty map rather than a missing
			// key, so a reader of result finds the key present with no entries.
			stack.push(new LinkedHashMap<String, Object>(0));
			result_parent.put("event", stack.peek());	
			//If the type is map, has no him item.	
			
			stack.pop();	
			result_parent = (Map<String, Object>) stack.peek();	
			stack.push(new LinkedHashMap<String, Object>(1));
			result_parent.put("properties", stack.peek());	
				Map<String, Object> properties_parent = (Map<String, Object>) stack.peek();	
				// The flag is stored as the string "true", not a Boolean, so any reader has to
				// compare text.
				properties_parent.put("lazy_init_android", "true");
			
			stack.pop();	
			result_parent = (Map<String, Object>) stack.peek();	
			// The two scalar entries go straight onto result without a push because they are
			// strings, not containers. At this point the stack again holds only result.
			result_parent.put("version", "stable");
			// versionNumber is free text whose format differs between methods, for example
			// "0.0.38" here and "android-0.5.57" in func_33. Nothing here parses or compares it as
			// a number.
			result_parent.put("versionNumber", "0.0.38");
		
    }
    /*
     * audiorecordingview
     */
    private void func_33(Map<String, Object> result){
		// Same shape as func_32, except that both event and properties end empty, so the result
		// carries two empty maps.
		Stack<Object> stack = new Stack<Object>();	
		stack.push(result);	
			Map<String, Object> result_parent = (Map<String, Object>) stack.peek();	
			stack.push(new LinkedHashMap<String, Object>(2));
			result_parent.put("component", stack.peek());	
				Map<String, Object> component_parent = (Map<String, Object>) stack.peek();	
				component_parent.put("name", "audiorecordingview");
				component_parent.put("namespace", "com.nd.sdp.component");
			
			stack.pop();	
			result_parent = (Map<String, Object>) stack.peek();	
			stack.push(new LinkedHashMap<String, Object>(0));
			result_parent.put("event", stack.peek());	
			//If the type is map, has no him item.	
			
			stack.pop();	
			result_parent = (Map<String, Object>) stack.peek();	
			// Capacity 0 matches the fact that no property is written for this component;
			// properties is still put, as an empty map.
			stack.push(new LinkedHashMap<String, Object>(0));
			result_parent.put("properties", stack.peek());	
			//If the type is map, has no him item.	
			
			stack.pop();	
			result_parent = (Map<String, Object>) stack.peek();	
			result_parent.put("version", "stable");
			// The prefix in this value is kept exactly as written; nothing in this method splits
			// it from the numeric part.
			result_parent.put("versionNumber", "android-0.5.57");
		
    }
    /*
     * ele-fine
     */
    private void func_34(Map<String, Object> result){
		// Same shape as func_32, but with its own namespace com.nd.sdp.component.fine, one
		// property and a four-part version string.
		Stack<Object> stack = new Stack<Object>();	
		stack.push(result);	
			Map<String, Object> result_parent = (Map<String, Object>) stack.peek();	
			stack.push(new LinkedHashMap<String, Object>(2));
			result_parent.put("component", stack.peek());	
				Map<String, Object> component_parent = (Map<String, Object>) stack.peek();	
				component_parent.put("name", "ele-fine");
				component_parent.put("namespace", "com.nd.sdp.component.fine");
			
			stack.pop();	
			result_parent = (Map<String, Object>) stack.peek();	
			stack.push(new LinkedHashMap<String, Object>(0));
			result_parent.put("event", stack.peek());	
			//If the type is map, has no him item.	
			
			stack.pop();	
			result_parent = (Map<String, Object>) stack.peek();	
			stack.push(new LinkedHashMap<String, Object>(1));
			result_parent.put("properties", stack.peek());	
				Map<String, Object> properties_parent = (Map<String, Object>) stack.peek();	
				// Unlike func_32, which writes "true" for this key, this component writes "false".
				// The value is still a string.
				properties_parent.put("lazy_init_android", "false");
			
			stack.pop();	
			result_parent = (Map<String, Object>) stack.peek();	
			result_parent.put("version", "stable");
			result_parent.put("versionNumber", "5.5.3.1");
		
    }
    /*
     * e-exam
     */
    private void func_35(Map<String, Object> result){
		// Unlike the earlier methods, this one fills the event map. Each event name maps to a
		// one-element list whose single entry names a receiving component, a handler string and a
		// sync flag. That adds two stack levels, list then entry, and both are popped in reverse
		// order before the next event name is added.
		Stack<Object> stack = new Stack<Object>();	
		stack.push(result);	
			Map<String, Object> result_parent = (Map<String, Object>) stack.peek();	
			stack.push(new LinkedHashMap<String, Object>(2));
			result_parent.put("component", stack.peek());	
				Map<String, Object> component_parent = (Map<String, Object>) stack.peek();	
				component_parent.put("name", "e-exam");
				component_parent.put("namespace", "com.nd.hy");
			
			stack.pop();	
			result_parent = (Map<String, Object>) stack.peek();	
			// Capacity 3 matches the three event names written below. They are distinct keys, so
			// none overwrites another in this map.
			stack.push(new LinkedHashMap<String, Object>(3));
			result_parent.put("event", stack.peek());	
				Map<String, Object> event_parent = (Map<String, Object>) stack.peek();	
				// The list is put under its event name before its entry is built, so adding the
				// entry through receive_event_info_list also fills the list that event_parent
				// holds.
				stack.push(new ArrayList<Object>(1));
				event_parent.put("event_elecertificate_check_cer_can_apply_without_alert", stack.peek());	
					// receive_event_info_list_item_1	
					List<Object> receive_event_info_list = (List<Object>) stack.peek();	
					// Stack depth is now four (result, event, the list, this entry map), and the
					// component map pushed next makes five.
					stack.push(new LinkedHashMap<String, Object>(3));
					receive_event_info_list.add(stack.peek());	
						LinkedHashMap<String, Object> receive_event_info_list_item_1 = (LinkedHashMap<String, Object>) stack.peek();	
						stack.push(new LinkedHashMap<String, Object>(2));
						// The receiver named here is e-exam in com.nd.hy, the same name and
						// namespace as the component this method describes, so the event is routed
						// back to the declaring component.
						receive_event_info_list_item_1.put("component", stack.peek());	
							Map<String, Object> component_parent1 = (Map<String, Object>) stack.peek();	
							component_parent1.put("name", "e-exam");
							component_parent1.put("namespace", "com.nd.hy");
						
						stack.pop();	
						// The handler is an opaque string kept as written, scheme prefix included.
						// sync is likewise stored as the string "1", not a number.
						receive_event_info_list_item_1.put("handler", "ios://receiveEventHandler_can_apply_certificate");
						receive_event_info_list_item_1.put("sync", "1");
					
					// This pop drops the entry map and leaves the list on top. The pop below drops
					// the list and leaves event_parent on top for the next event name. Removing
					// either one would attach the next list to the wrong container.
					stack.pop();	
				
				stack.pop();	
				// Each event gets a new list object. Reusing one would make two event names share
				// the same receiver entries.
				stack.push(new ArrayList<Object>(1));
				event_parent.put("event_elecertificate_exam_bottom_button_change", stack.peek());	
					// receive_event_info_list_item_2	
					List<Object> receive_event_info_list2 = (List<Object>) stack.peek();	
					stack.push(new LinkedHashMap<String, Object>(3));
					receive_event_info_list2.add(stack.peek());	
						LinkedHashMap<String, Object> receive_event_info_list_item_2 = (LinkedHashMap<String, Object>) stack.peek();	
						stack.push(new LinkedHashMap<String, Object>(2));
						receive_event_info_list_item_2.put("component", stack.peek());	
							Map<String, Object> component_parent2 = (Map<String, Object>) stack.peek();	
							component_parent2.put("name", "e-exam");
							component_parent2.put("namespace", "com.nd.hy");
						
						stack.pop();	
						receive_event_info_list_item_2.put("handler", "ios://receiveEventHandler_button");
						receive_event_info_list_item_2.put("sync", "1");
					
					stack.pop();	
				
				stack.pop();	
				stack.push(new ArrayList<Object>(1));
				event_parent.put("event_elecertificate_go_chapter_tab", stack.peek());	
					// receive_event_info_list_item_3	
					List<Object> receive_event_info_list3 = (List<Object>) stack.peek();	
					stack.push(new LinkedHashMap<String, Object>(3));
					receive_event_info_list3.add(stack.peek());	
						LinkedHashMap<String, Object> receive_event_info_list_item_3 = (LinkedHashMap<String, Object>) stack.peek();	
						stack.push(new LinkedHashMap<String, Object>(2));
						receive_event_info_list_item_3.put("component", stack.peek());	
							Map<String, Object> component_parent3 = (Map<String, Object>) stack.peek();	
							component_parent3.put("name", "e-exam");
							component_parent3.put("namespace", "com.nd.hy");
						
						stack.pop();	
						receive_event_info_list_item_3.put("handler", "ios://receiveEventHandler_certificate_scroll_up");
						receive_event_info_list_item_3.put("sync", "1");
					
					stack.pop();	
				
				stack.pop();	
			
			// This pop closes the event map, leaving only result on the stack, which the following
			// peek relies on.
			stack.pop();	
			result_parent = (Map<String, Object>) stack.peek();	
			// Four property flags, all strings. lazy_init, lazy_init_android and lazy_init_ios are
			// separate keys, all "true" here, while is_webview_debug is "false".
			stack.push(new LinkedHashMap<String, Object>(4));
			result_parent.put("properties", stack.peek());	
				Map<String, Object> properties_parent = (Map<String, Object>) stack.peek();	
				properties_parent.put("is_webview_debug", "false");
				properties_parent.put("lazy_init", "true");
				properties_parent.put("lazy_init_android", "true");
				properties_parent.put("lazy_init_ios", "true");
			
			stack.pop();	
			result_parent = (Map<String, Object>) stack.peek();	
			result_parent.put("version", "stable");
			result_parent.put("versionNumber", "5.12.2");
		
    }
    /*
     * elearning-coin-certificate
     */
    private void func_36(Map<String, Object> result){
		// Same shape as func_32 with no events and three lazy-init flags. lazy_init is "false"
		// while both per-platform flags are "true"; each is its own key and none is derived from
		// another.
		Stack<Object> stack = new Stack<Object>();	
		stack.push(result);	
			Map<String, Object> result_parent = (Map<String, Object>) stack.peek();	
			stack.push(new LinkedHashMap<String, Object>(2));
			result_parent.put("component", stack.peek());	
				Map<String, Object> component_parent = (Map<String, Object>) stack.peek();	
				component_parent.put("name", "elearning-coin-certificate");
				component_parent.put("namespace", "com.nd.sdp.component");
			
			stack.pop();	
			result_parent = (Map<String, Object>) stack.peek();	
			stack.push(new LinkedHashMap<String, Object>(0));
			result_parent.put("event", stack.peek());	
			//If the type is map, has no him item.	
			
			stack.pop();	
			result_parent = (Map<String, Object>) stack.peek();	
			stack.push(new LinkedHashMap<String, Object>(3));
			result_parent.put("properties", stack.peek());	
				Map<String, Object> properties_parent = (Map<String, Object>) stack.peek();	
				properties_parent.put("lazy_init", "false");
				properties_parent.put("lazy_init_android", "true");
				properties_parent.put("lazy_init_ios", "true");
			
			stack.pop();	
			result_parent = (Map<String, Object>) stack.peek();	
			result_parent.put("version", "stable");
			result_parent.put("versionNumber", "5.9.3");
		
    }
    /*
     * train
     */
    private void func_37(Map<String, Object> result){
		Stack<Object> stack = new Stack<Object>();	
		stack.push(result);	
			Map<String, Object> result_parent = (Map<String, Object>) stack.peek();	
			stack.push(new LinkedHashMap<String, Object>(2));
			result_parent.put("component", stack.peek());	
				Map<String, Object> component_parent = (Map<String, Object>) stack.peek();	
				component_parent.put("name", "train");
				component_parent.put("namespace", "com.nd.elearning");
			
			stack.pop();	
			result_parent = (Map<String, Object>) stack.peek();	
			// Capacity 10 equals the ten distinct event names added below. The numbered list
			// variables continue from func_35 only by name; every list here is local to this
			// method.
			stack.push(new LinkedHashMap<String, Object>(10));
			result_parent.put("event", stack.peek());	
				Map<String, Object> event_parent = (Map<String, Object>) stack.peek();	
				stack.push(new ArrayList<Object>(1));
				event_parent.put("EVENT_SWITCH_TAB_TO_CATALOG", stack.peek());	
					// receive_event_info_list_item_4	
					List<Object> receive_event_info_list4 = (List<Object>) stack.peek();	
					stack.push(new LinkedHashMap<String, Object>(3));
					receive_event_info_list4.add(stack.peek());	
						LinkedHashMap<String, Object> receive_event_info_list_item_4 = (LinkedHashMap<String, Object>) stack.peek();	
						stack.push(new LinkedHashMap<String, Object>(2));
						receive_event_info_list_item_4.put("component", stack.peek());	
							Map<String, Object> component_parent4 = (Map<String, Object>) stack.peek();	
							component_parent4.put("name", "train");
							component_parent4.put("namespace", "com.nd.elearning");
						
						stack.pop();	
						// Several events, this one and uc_on_login_success among them, carry the
						// same handler string. Each still gets its own entry map and list, so
						// editing one entry does not change another.
						receive_event_info_list_item_4.put("handler", "not-ios://doStuff");
						receive_event_info_list_item_4.put("sync", "1");
					
					stack.pop();	
				
				stack.pop();	
				stack.push(new ArrayList<Object>(1));
				event_parent.put("EVENT_SWITCH_TAB_TO_CTF", stack.peek());	
					// receive_event_info_list_item_5	
					List<Object> receive_event_info_list5 = (List<Object>) stack.peek();	
					stack.push(new LinkedHashMap<String, Object>(3));
					receive_event_info_list5.add(stack.peek());	
						LinkedHashMap<String, Object> receive_event_info_list_item_5 = (LinkedHashMap<String, Object>) stack.peek();	
						stack.push(new LinkedHashMap<String, Object>(2));
						receive_event_info_list_item_5.put("component", stack.peek());	
							Map<String, Object> component_parent5 = (Map<String, Object>) stack.peek();	
							component_parent5.put("name", "train");
							component_parent5.put("namespace", "com.nd.elearning");
						
						stack.pop();	
						receive_event_info_list_item_5.put("handler", "not-ios://doStuff");
						receive_event_info_list_item_5.put("sync", "1");
					
					stack.pop();	
				
				stack.pop();	
				stack.push(new ArrayList<Object>(1));
				event_parent.put("before_action_event", stack.peek());	
					// receive_event_info_list_item_6	
					List<Object> receive_event_info_list6 = (List<Object>) stack.peek();	
					stack.push(new LinkedHashMap<String, Object>(3));
					receive_event_info_list6.add(stack.peek());	
						LinkedHashMap<String, Object> receive_event_info_list_item_6 = (LinkedHashMap<String, Object>) stack.peek();	
						stack.push(new LinkedHashMap<String, Object>(2));
						receive_event_info_list_item_6.put("component", stack.peek());	
							Map<String, Object> component_parent6 = (Map<String, Object>) stack.peek();	
							component_parent6.put("name", "train");
							component_parent6.put("namespace", "com.nd.elearning");
						
						stack.pop();	
						receive_event_info_list_item_6.put("handler", "not-ios://doStuff");
						receive_event_info_list_item_6.put("sync", "1");
					
					stack.pop();	
				
				stack.pop();	
				stack.push(new ArrayList<Object>(1));
				// Event names may contain dots, as here. They are plain map keys and nothing
				// splits them on the dots.
				event_parent.put("ele.coin.certificate.EVENT_USE_COIN_CERTIFICATE_ERROR", stack.peek());	
					// receive_event_info_list_item_7	
					List<Object> receive_event_info_list7 = (List<Object>) stack.peek();	
					stack.push(new LinkedHashMap<String, Object>(3));
					receive_event_info_list7.add(stack.peek());	
						LinkedHashMap<String, Object> receive_event_info_list_item_7 = (LinkedHashMap<String, Object>) stack.peek();	
						stack.push(new LinkedHashMap<String, Object>(2));
						receive_event_info_list_item_7.put("component", stack.peek());	
							Map<String, Object> component_parent7 = (Map<String, Object>) stack.peek();	
							component_parent7.put("name", "train");
							component_parent7.put("namespace", "com.nd.elearning");
						
						stack.pop();	
						receive_event_info_list_item_7.put("handler", "not-ios://doStuff");
						receive_event_info_list_item_7.put("sync", "1");
					
					stack.pop();	
				
				stack.pop();	
				stack.push(new ArrayList<Object>(1));
				event_parent.put("ele.coin.certificate.EVENT_USE_COIN_CERTIFICATE_SUCCESS", stack.peek());	
					// receive_event_info_list_item_8	
					List<Object> receive_event_info_list8 = (List<Object>) stack.peek();	
					stack.push(new LinkedHashMap<String, Object>(3));
					receive_event_info_list8.add(stack.peek());	
						LinkedHashMap<String, Object> receive_event_info_list_item_8 = (LinkedHashMap<String, Object>) stack.peek();	
						stack.push(new LinkedHashMap<String, Object>(2));
						receive_event_info_list_item_8.put("component", stack.peek());	
							Map<String, Object> component_parent8 = (Map<String, Object>) stack.peek();	
							component_parent8.put("name", "train");
							component_parent8.put("namespace", "com.nd.elearning");
						
						stack.pop();	
						receive_event_info_list_item_8.put("handler", "not-ios://doStuff");
						receive_event_info_list_item_8.put("sync", "1");
					
					stack.pop();	
				
				stack.pop();	
				stack.push(new ArrayList<Object>(1));
				// func_35 and func_38 also register this event name, but each method writes to its
				// own event map, so the receivers stay separate per component.
				event_parent.put("event_elecertificate_exam_bottom_button_change", stack.peek());	
					// receive_event_info_list_item_9	
					List<Object> receive_event_info_list9 = (List<Object>) stack.peek();	
					stack.push(new LinkedHashMap<String, Object>(3));
					receive_event_info_list9.add(stack.peek());	
						LinkedHashMap<String, Object> receive_event_info_list_item_9 = (LinkedHashMap<String, Object>) stack.peek();	
						stack.push(new LinkedHashMap<String, Object>(2));
						receive_event_info_list_item_9.put("component", stack.peek());	
							Map<String, Object> component_parent9 = (Map<String, Object>) stack.peek();	
							component_parent9.put("name", "train");
							component_parent9.put("namespace", "com.nd.elearning");
						
						stack.pop();	
						receive_event_info_list_item_9.put("handler", "ios://receiveEventHandler_button");
						receive_event_info_list_item_9.put("sync", "1");
					
					stack.pop();	
				
				stack.pop();	
				stack.push(new ArrayList<Object>(1));
				event_parent.put("event_elecertificate_go_cer_tab", stack.peek());	
					// receive_event_info_list_item_10	
					List<Object> receive_event_info_list10 = (List<Object>) stack.peek();	
					stack.push(new LinkedHashMap<String, Object>(3));
					receive_event_info_list10.add(stack.peek());	
						LinkedHashMap<String, Object> receive_event_info_list_item_10 = (LinkedHashMap<String, Object>) stack.peek();	
						stack.push(new LinkedHashMap<String, Object>(2));
						receive_event_info_list_item_10.put("component", stack.peek());	
							Map<String, Object> component_parent10 = (Map<String, Object>) stack.peek();	
							component_parent10.put("name", "train");
							component_parent10.put("namespace", "com.nd.elearning");
						
						stack.pop();	
						// This handler appears only for this event; the other iOS-prefixed
						// handlers in this method are shared with func_35 or unique to their own
						// event.
						receive_event_info_list_item_10.put("handler", "ios://goCerTabEvent");
						receive_event_info_list_item_10.put("sync", "1");
					
					stack.pop();	
				
				stack.pop();	
				stack.push(new ArrayList<Object>(1));
				event_parent.put("event_elecertificate_go_chapter_tab", stack.peek());	
					// receive_event_info_list_item_11	
					List<Object> receive_event_info_list11 = (List<Object>) stack.peek();	
					stack.push(new LinkedHashMap<String, Object>(3));
					receive_event_info_list11.add(stack.peek());	
						LinkedHashMap<String, Object> receive_event_info_list_item_11 = (LinkedHashMap<String, Object>) stack.peek();	
						stack.push(new LinkedHashMap<String, Object>(2));
						receive_event_info_list_item_11.put("component", stack.peek());	
							Map<String, Object> component_parent11 = (Map<String, Object>) stack.peek();	
							component_parent11.put("name", "train");
							component_parent11.put("namespace", "com.nd.elearning");
						
						stack.pop();	
						receive_event_info_list_item_11.put("handler", "ios://receiveEventHandler_CerChooseSelf");
						receive_event_info_list_item_11.put("sync", "1");
					
					stack.pop();	
				
				stack.pop();	
				stack.push(new ArrayList<Object>(1));
				event_parent.put("uc_on_login_success", stack.peek());	
					// receive_event_info_list_item_12	
					List<Object> receive_event_info_list12 = (List<Object>) stack.peek();	
					stack.push(new LinkedHashMap<String, Object>(3));
					receive_event_info_list12.add(stack.peek());	
						LinkedHashMap<String, Object> receive_event_info_list_item_12 = (LinkedHashMap<String, Object>) stack.peek();	
						stack.push(new LinkedHashMap<String, Object>(2));
						receive_event_info_list_item_12.put("component", stack.peek());	
							Map<String, Object> component_parent12 = (Map<String, Object>) stack.peek();	
							component_parent12.put("name", "train");
							component_parent12.put("namespace", "com.nd.elearning");
						
						stack.pop();	
						receive_event_info_list_item_12.put("handler", "not-ios://doStuff");
						receive_event_info_list_item_12.put("sync", "1");
					
					stack.pop();	
				
				stack.pop();	
				stack.push(new ArrayList<Object>(1));
				event_parent.put("uc_on_logout", stack.peek());	
					// receive_event_info_list_item_13	
					List<Object> receive_event_info_list13 = (List<Object>) stack.peek();	
					stack.push(new LinkedHashMap<String, Object>(3));
					receive_event_info_list13.add(stack.peek());	
						LinkedHashMap<String, Object> receive_event_info_list_item_13 = (LinkedHashMap<String, Object>) stack.peek();	
						stack.push(new LinkedHashMap<String, Object>(2));
						receive_event_info_list_item_13.put("component", stack.peek());	
							Map<String, Object> component_parent13 = (Map<String, Object>) stack.peek();	
							component_parent13.put("name", "train");
							component_parent13.put("namespace", "com.nd.elearning");
						
						stack.pop();	
						receive_event_info_list_item_13.put("handler", "not-ios://doStuff");
						receive_event_info_list_item_13.put("sync", "1");
					
					stack.pop();	
				
				// The last event list is popped here, leaving the event map on top; the next pop
				// returns to result.
				stack.pop();	
			
			stack.pop();	
			result_parent = (Map<String, Object>) stack.peek();	
			// Same three lazy-init flags as func_36, with the same values, written independently.
			stack.push(new LinkedHashMap<String, Object>(3));
			result_parent.put("properties", stack.peek());	
				Map<String, Object> properties_parent = (Map<String, Object>) stack.peek();	
				properties_parent.put("lazy_init", "false");
				properties_parent.put("lazy_init_android", "true");
				properties_parent.put("lazy_init_ios", "true");
			
			stack.pop();	
			result_parent = (Map<String, Object>) stack.peek();	
			result_parent.put("version", "stable");
			// This versionNumber matches func_38's, but each is a separate literal, so changing
			// one does not update the other.
			result_parent.put("versionNumber", "5.11.8");
		
    }
    /*
     * exam-center
     */
    private void func_38(Map<String, Object> result){
		// Mirrors func_35's three event names and handler strings, with exam-center in
		// com.nd.elearning as both the described component and every receiver. Its properties
		// differ, holding only the two platform flags.
		Stack<Object> stack = new Stack<Object>();	
		stack.push(result);	
			Map<String, Object> result_parent = (Map<String, Object>) stack.peek();	
			stack.push(new LinkedHashMap<String, Object>(2));
			result_parent.put("component", stack.peek());	
				Map<String, Object> component_parent = (Map<String, Object>) stack.peek();	
				component_parent.put("name", "exam-center");
				component_parent.put("namespace", "com.nd.elearning");
			
			stack.pop();	
			result_parent = (Map<String, Object>) stack.peek();	
			stack.push(new LinkedHashMap<String, Object>(3));
			result_parent.put("event", stack.peek());	
				Map<String, Object> event_parent = (Map<String, Object>) stack.peek();	
				stack.push(new ArrayList<Object>(1));
				event_parent.put("event_elecertificate_check_cer_can_apply_without_alert", stack.peek());	
					// receive_event_info_list_item_14	
					List<Object> receive_event_info_list14 = (List<Object>) stack.peek();	
					stack.push(new LinkedHashMap<String, Object>(3));
					receive_event_info_list14.add(stack.peek());	
						LinkedHashMap<String, Object> receive_event_info_list_item_14 = (LinkedHashMap<String, Object>) stack.peek();	
						stack.push(new LinkedHashMap<String, Object>(2));
						receive_event_info_list_item_14.put("component", stack.peek());	
							Map<String, Object> component_parent14 = (Map<String, Object>) stack.peek();	
							component_parent14.put("name", "exam-center");
							component_parent14.put("namespace", "com.nd.elearning");
						
						stack.pop();	
						// Same handler string as the matching event in func_35; only the receiving
						// component differs.
						receive_event_info_list_item_14.put("handler", "ios://receiveEventHandler_can_apply_certificate");
						receive_event_info_list_item_14.put("sync", "1");
					
					stack.pop();	
				
				stack.pop();	
				stack.push(new ArrayList<Object>(1));
				event_parent.put("event_elecertificate_exam_bottom_button_change", stack.peek());	
					// receive_event_info_list_item_15	
					List<Object> receive_event_info_list15 = (List<Object>) stack.peek();	
					stack.push(new LinkedHashMap<String, Object>(3));
					receive_event_info_list15.add(stack.peek());	
						LinkedHashMap<String, Object> receive_event_info_list_item_15 = (LinkedHashMap<String, Object>) stack.peek();	
						stack.push(new LinkedHashMap<String, Object>(2));
						receive_event_info_list_item_15.put("component", stack.peek());	
							Map<String, Object> component_parent15 = (Map<String, Object>) stack.peek();	
							component_parent15.put("name", "exam-center");
							component_parent15.put("namespace", "com.nd.elearning");
						
						stack.pop();	
						receive_event_info_list_item_15.put("handler", "ios://receiveEventHandler_button");
						receive_event_info_list_item_15.put("sync", "1");
					
					stack.pop();	
				
				stack.pop();	
				stack.push(new ArrayList<Object>(1));
				event_parent.put("event_elecertificate_go_chapter_tab", stack.peek());	
					// receive_event_info_list_item_16	
					List<Object> receive_event_info_list16 = (List<Object>) stack.peek();	
					stack.push(new LinkedHashMap<String, Object>(3));
					receive_event_info_list16.add(stack.peek());	
						LinkedHashMap<String, Object> receive_event_info_list_item_16 = (LinkedHashMap<String, Object>) stack.peek();	
						stack.push(new LinkedHashMap<String, Object>(2));
						receive_event_info_list_item_16.put("component", stack.peek());	
							Map<String, Object> component_parent16 = (Map<String, Object>) stack.peek();	
							component_parent16.put("name", "exam-center");
							component_parent16.put("namespace", "com.nd.elearning");
						
						stack.pop();	
						receive_event_info_list_item_16.put("handler", "ios://receiveEventHandler_certificate_scroll_up");
						receive_event_info_list_item_16.put("sync", "1");
					
					stack.pop();	
				
				stack.pop();	
			
			stack.pop();	
			result_parent = (Map<String, Object>) stack.peek();	
			// Capacity 2 for the two flags written below. No generic lazy_init key is written
			// here, unlike func_35 and func_36.
			stack.push(new LinkedHashMap<String, Object>(2));
			result_parent.put("properties", stack.peek());	
				Map<String, Object> properties_parent = (Map<String, Object>) stack.peek();	
				// The Android flag is "false" while iOS is "true"; both are stored as strings.
				properties_parent.put("lazy_init_android", "false");
				properties_parent.put("lazy_init_ios", "true");
			
			stack.pop();	
			result_parent = (Map<String, Object>) stack.peek();	
			result_parent.put("version", "stable");
			// After these two puts the stack holds only result, and the method returns with result
			// carrying all five keys.
			result_parent.put("versionNumber", "5.11.8");
		
    }

    /*
     * Builds nested maps and lists that describe two components by writing into a root map the caller
     * supplies. Each private method adds five things to its root: a "component" map holding name and
     * namespace, an "event" map, a "properties" map, and the flat strings "version" and
     * "versionNumber". A local Stack acts as a cursor for the nesting. Each block peeks the current
     * parent, pushes a new child, stores the child in the parent, fills it and pops it, so every block
     * leaves the stack as it found it. Each call builds fresh maps and lists and shares nothing with
     * other calls.
     */

    /**
     * The class has no fields, so the builders share no state. The only thing each builder changes is
     * the root map it is given.
     */
	// Fills the "elearning-course" component entry: component, event handlers, properties and version.
	private void func_39( Map<String, Object> root ) {

        // The stack holds the chain of containers from root down to the one being filled. Its top
        // is always the container that the next put or add goes into. Elements are typed Object
        // because both maps and lists sit on it, so every read needs a cast.
        Stack<Object>   stack = new Stack<Object>();

        // Root sits at the bottom for the whole method and is never popped. Push accepts a null
        // root, but the first put on the peeked value then throws NullPointerException before
        // anything is built. Existing root entries under the same keys are replaced, not merged.
        stack.push(root);
        {
            // This peeks rather than pops, because the parent must stay on the stack for the
            // following blocks to reach it again.
            Map<String, Object> _map= (Map<String, Object>)stack.peek();
            // The argument is an initial-capacity hint sized to the number of keys this block
            // puts, here 2. A LinkedHashMap grows past it if more keys are added, so a wrong count
            // changes only resizing, never content.
            stack.push( new java.util.LinkedHashMap<String,Object>(2));
            // The child is linked into its parent before it is filled. The parent holds a
            // reference, not a snapshot, so the puts that follow still appear under "component".
            _map.put("component", stack.peek());
            // _map is rebound from the parent to the child, so the next two puts land in the
            // nested map, not in root.
            _map= (Map<String, Object>)stack.peek();
            _map.put("name", "elearning-course");
            _map.put("namespace", "com.nd.sdp.component");
            // This pops the component map so root is on top again. Without it, the "event" block
            // below would peek this map and nest the whole event table inside "component".
            stack.pop();
        }
        
        {
            // This block builds the event table: a map from each event key to a list of handler
            // entries, one list per key.
            Map<String, Object> _root= (Map<String, Object>)stack.peek();
            // Capacity 21 matches the 21 event keys put below. With the default load factor 0.75,
            // 21 entries need at least 21 / 0.75 = 28 slots, which fits the 32-slot table that a
            // request of 21 rounds up to. The table should therefore not resize while it fills. If
            // event blocks are added or removed, keep this number in step.
            stack.push( new java.util.LinkedHashMap<String,Object>(21));
            _root.put("event", stack.peek());
                    
                    {
                        // Every event block below has the same shape. It peeks the event map,
                        // pushes an ArrayList, stores it under the event key, and pushes one
                        // handler map into the list. It then fills the handler's nested component,
                        // handler and sync, and pops the handler map and the list. Those two pops
                        // return the event map to the top for the next block.
                        Map<String, Object> _events= (Map<String, Object>)stack.peek();
                        // Each list is sized for one element and gets exactly one handler map. A
                        // second handler for the same event would be another add on this list,
                        // wrapped in its own push and pop.
                        stack.push( new ArrayList<Object>(1));
                        // Map.put replaces any earlier value for an equal key, so if two blocks
                        // used the same event key, only the later list would remain. Keys are
                        // inserted in ASCII order, uppercase names first, and the LinkedHashMap
                        // iterates in that insertion order.
                        _events.put("ELENROLL_STATE_CHANGE", stack.peek());
                            {
                                // The cast is unchecked and holds only because the line above
                                // pushed an ArrayList. If an earlier block missed a pop, a map
                                // would be on top instead and this cast would throw
                                // ClassCastException.
                                ArrayList<Object> _list= (ArrayList<Object>)stack.peek();
                                // The handler entry gets three keys: "component", "handler" and
                                // "sync". Capacity 3 matches that count.
                                stack.push( new java.util.LinkedHashMap<String,Object>(3));
                                // add appends at the end, so a handler's position in the list
                                // follows the order its block runs.
                                _list.add(stack.peek());
                                    {
                                        // Here the top of the stack is the handler map pushed just
                                        // above, not root, so this "component" key is nested
                                        // inside the handler entry.
                                        Map<String, Object> _map= (Map<String, Object>)stack.peek();
                                        // A new map is created for every handler, so each nested
                                        // component map is a separate object. Changing one does
                                        // not touch the others or the top-level "component" map.
                                        stack.push( new java.util.LinkedHashMap<String,Object>(2));
                                        _map.put("component", stack.peek());
                                        // Rebinding to the nested map keeps "name" and "namespace"
                                        // out of the handler map itself.
                                        _map= (Map<String, Object>)stack.peek();
                                        _map.put("name", "elearning-course");
                                        _map.put("namespace", "com.nd.sdp.component");
                                        // This pops back to the handler map, which the next block
                                        // must find on top to receive "handler" and "sync".
                                        stack.pop();
                                    }
                                    
                                    {
                                        // There is no push here, because both values are plain
                                        // strings written straight into the handler map.
                                        Map<String, Object> _map= (Map<String, Object>)stack.peek();
                                        // Both values are String objects. "sync" is the text "1",
                                        // not a number or boolean, so readers of the map must
                                        // compare or parse it as text.
                                        _map.put("handler", "not-ios://doStuff");
                                        _map.put("sync", "1");
                                    }
                                // The first pop removes the handler map, leaving the list on top.
                                stack.pop();
                            }
                        // The second pop removes the list, leaving the event map on top for the
                        // next event block. Dropping the first pop would nest the next key inside
                        // the handler map. Dropping this one would leave the list on top, and the
                        // next block's cast to Map would throw.
                        stack.pop();
                    }
                    
                    {
                        Map<String, Object> _events= (Map<String, Object>)stack.peek();
                        stack.push( new ArrayList<Object>(1));
                        _events.put("EVENT_SWITCH_TAB_TO_CATALOG", stack.peek());
                            {
                                ArrayList<Object> _list= (ArrayList<Object>)stack.peek();
                                stack.push( new java.util.LinkedHashMap<String,Object>(3));
                                _list.add(stack.peek());
                                    {
                                        Map<String, Object> _map= (Map<String, Object>)stack.peek();
                                        stack.push( new java.util.LinkedHashMap<String,Object>(2));
                                        _map.put("component", stack.peek());
                                        _map= (Map<String, Object>)stack.peek();
                                        _map.put("name", "elearning-course");
                                        _map.put("namespace", "com.nd.sdp.component");
                                        stack.pop();
                                    }
                                    
                                    {
                                        Map<String, Object> _map= (Map<String, Object>)stack.peek();
                                        _map.put("handler", "not-ios://doStuff");
                                        _map.put("sync", "1");
                                    }
                                stack.pop();
                            }
                        stack.pop();
                    }
                    
                    {
                        Map<String, Object> _events= (Map<String, Object>)stack.peek();
                        stack.push( new ArrayList<Object>(1));
                        _events.put("EVENT_SWITCH_TAB_TO_CTF", stack.peek());
                            {
                                ArrayList<Object> _list= (ArrayList<Object>)stack.peek();
                                stack.push( new java.util.LinkedHashMap<String,Object>(3));
                                _list.add(stack.peek());
                                    {
                                        Map<String, Object> _map= (Map<String, Object>)stack.peek();
                                        stack.push( new java.util.LinkedHashMap<String,Object>(2));
                                        _map.put("component", stack.peek());
                                        _map= (Map<String, Object>)stack.peek();
                                        _map.put("name", "elearning-course");
                                        _map.put("namespace", "com.nd.sdp.component");
                                        stack.pop();
                                    }
                                    
                                    {
                                        Map<String, Object> _map= (Map<String, Object>)stack.peek();
                                        _map.put("handler", "not-ios://doStuff");
                                        _map.put("sync", "1");
                                    }
                                stack.pop();
                            }
                        stack.pop();
                    }
                    
                    {
                        Map<String, Object> _events= (Map<String, Object>)stack.peek();
                        stack.push( new ArrayList<Object>(1));
                        // This block has the same shape as those above; only the key differs. Its
                        // handler entry has the same content as the earlier ones but is a distinct
                        // object.
                        _events.put("add_note_top_biz_view_course_biz_view", stack.peek());
                            {
                                ArrayList<Object> _list= (ArrayList<Object>)stack.peek();
                                stack.push( new java.util.LinkedHashMap<String,Object>(3));
                                _list.add(stack.peek());
                                    {
                                        Map<String, Object> _map= (Map<String, Object>)stack.peek();
                                        stack.push( new java.util.LinkedHashMap<String,Object>(2));
                                        _map.put("component", stack.peek());
                                        _map= (Map<String, Object>)stack.peek();
                                        _map.put("name", "elearning-course");
                                        _map.put("namespace", "com.nd.sdp.component");
                                        stack.pop();
                                    }
                                    
                                    {
                                        Map<String, Object> _map= (Map<String, Object>)stack.peek();
                                        _map.put("handler", "not-ios://doStuff");
                                        _map.put("sync", "1");
                                    }
                                stack.pop();
                            }
                        stack.pop();
                    }
                    
                    {
                        Map<String, Object> _events= (Map<String, Object>)stack.peek();
                        stack.push( new ArrayList<Object>(1));
                        _events.put("all_note_biz_view_course_biz_view", stack.peek());
                            {
                                ArrayList<Object> _list= (ArrayList<Object>)stack.peek();
                                stack.push( new java.util.LinkedHashMap<String,Object>(3));
                                _list.add(stack.peek());
                                    {
                                        Map<String, Object> _map= (Map<String, Object>)stack.peek();
                                        stack.push( new java.util.LinkedHashMap<String,Object>(2));
                                        _map.put("component", stack.peek());
                                        _map= (Map<String, Object>)stack.peek();
                                        _map.put("name", "elearning-course");
                                        _map.put("namespace", "com.nd.sdp.component");
                                        stack.pop();
                                    }
                                    
                                    {
                                        Map<String, Object> _map= (Map<String, Object>)stack.peek();
                                        _map.put("handler", "not-ios://doStuff");
                                        _map.put("sync", "1");
                                    }
                                stack.pop();
                            }
                        stack.pop();
                    }
                    
                    {
                        Map<String, Object> _events= (Map<String, Object>)stack.peek();
                        stack.push( new ArrayList<Object>(1));
                        _events.put("change_before_action_event", stack.peek());
                            {
                                ArrayList<Object> _list= (ArrayList<Object>)stack.peek();
                                stack.push( new java.util.LinkedHashMap<String,Object>(3));
                                _list.add(stack.peek());
                                    {
                                        Map<String, Object> _map= (Map<String, Object>)stack.peek();
                                        stack.push( new java.util.LinkedHashMap<String,Object>(2));
                                        _map.put("component", stack.peek());
                                        _map= (Map<String, Object>)stack.peek();
                                        _map.put("name", "elearning-course");
                                        _map.put("namespace", "com.nd.sdp.component");
                                        stack.pop();
                                    }
                                    
                                    {
                                        Map<String, Object> _map= (Map<String, Object>)stack.peek();
                                        _map.put("handler", "not-ios://doStuff");
                                        _map.put("sync", "1");
                                    }
                                stack.pop();
                            }
                        stack.pop();
                    }
                    
                    {
                        Map<String, Object> _events= (Map<String, Object>)stack.peek();
                        stack.push( new ArrayList<Object>(1));
                        _events.put("edit_note_top_biz_view_course_biz_view", stack.peek());
                            {
                                ArrayList<Object> _list= (ArrayList<Object>)stack.peek();
                                stack.push( new java.util.LinkedHashMap<String,Object>(3));
                                _list.add(stack.peek());
                                    {
                                        Map<String, Object> _map= (Map<String, Object>)stack.peek();
                                        stack.push( new java.util.LinkedHashMap<String,Object>(2));
                                        _map.put("component", stack.peek());
                                        _map= (Map<String, Object>)stack.peek();
                                        _map.put("name", "elearning-course");
                                        _map.put("namespace", "com.nd.sdp.component");
                                        stack.pop();
                                    }
                                    
                                    {
                                        Map<String, Object> _map= (Map<String, Object>)stack.peek();
                                        _map.put("handler", "not-ios://doStuff");
                                        _map.put("sync", "1");
                                    }
                                stack.pop();
                            }
                        stack.pop();
                    }
                    
                    {
                        Map<String, Object> _events= (Map<String, Object>)stack.peek();
                        stack.push( new ArrayList<Object>(1));
                        // A key containing dots is stored as one literal string key in the event
                        // map. Nothing here splits it into nested maps.
                        _events.put("ele.coin.certificate.EVENT_USE_COIN_CERTIFICATE_ERROR", stack.peek());
                            {
                                ArrayList<Object> _list= (ArrayList<Object>)stack.peek();
                                stack.push( new java.util.LinkedHashMap<String,Object>(3));
                                _list.add(stack.peek());
                                    {
                                        Map<String, Object> _map= (Map<String, Object>)stack.peek();
                                        stack.push( new java.util.LinkedHashMap<String,Object>(2));
                                        _map.put("component", stack.peek());
                                        _map= (Map<String, Object>)stack.peek();
                                        _map.put("name", "elearning-course");
                                        _map.put("namespace", "com.nd.sdp.component");
                                        stack.pop();
                                    }
                                    
                                    {
                                        Map<String, Object> _map= (Map<String, Object>)stack.peek();
                                        _map.put("handler", "not-ios://doStuff");
                                        _map.put("sync", "1");
                                    }
                                stack.pop();
                            }
                        stack.pop();
                    }
                    
                    {
                        Map<String, Object> _events= (Map<String, Object>)stack.peek();
                        stack.push( new ArrayList<Object>(1));
                        // This is a separate entry from the previous key. The two lists carry
                        // handler maps with the same content, but the lists and maps are different
                        // objects.
                        _events.put("ele.coin.certificate.EVENT_USE_COIN_CERTIFICATE_SUCCESS", stack.peek());
                            {
                                ArrayList<Object> _list= (ArrayList<Object>)stack.peek();
                                stack.push( new java.util.LinkedHashMap<String,Object>(3));
                                _list.add(stack.peek());
                                    {
                                        Map<String, Object> _map= (Map<String, Object>)stack.peek();
                                        stack.push( new java.util.LinkedHashMap<String,Object>(2));
                                        _map.put("component", stack.peek());
                                        _map= (Map<String, Object>)stack.peek();
                                        _map.put("name", "elearning-course");
                                        _map.put("namespace", "com.nd.sdp.component");
                                        stack.pop();
                                    }
                                    
                                    {
                                        Map<String, Object> _map= (Map<String, Object>)stack.peek();
                                        _map.put("handler", "not-ios://doStuff");
                                        _map.put("sync", "1");
                                    }
                                stack.pop();
                            }
                        stack.pop();
                    }
                    
                    {
                        Map<String, Object> _events= (Map<String, Object>)stack.peek();
                        stack.push( new ArrayList<Object>(1));
                        _events.put("ele.measure.ON_EXERCISE_START", stack.peek());
                            {
                                ArrayList<Object> _list= (ArrayList<Object>)stack.peek();
                                stack.push( new java.util.LinkedHashMap<String,Object>(3));
                                _list.add(stack.peek());
                                    {
                                        Map<String, Object> _map= (Map<String, Object>)stack.peek();
                                        stack.push( new java.util.LinkedHashMap<String,Object>(2));
                                        _map.put("component", stack.peek());
                                        _map= (Map<String, Object>)stack.peek();
                                        _map.put("name", "elearning-course");
                                        _map.put("namespace", "com.nd.sdp.component");
                                        stack.pop();
                                    }
                                    
                                    {
                                        Map<String, Object> _map= (Map<String, Object>)stack.peek();
                                        _map.put("handler", "not-ios://doStuff");
                                        _map.put("sync", "1");
                                    }
                                stack.pop();
                            }
                        stack.pop();
                    }
                    
                    {
                        Map<String, Object> _events= (Map<String, Object>)stack.peek();
                        stack.push( new ArrayList<Object>(1));
                        _events.put("ele.measure.ON_EXERCISE_SUBMIT", stack.peek());
                            {
                                ArrayList<Object> _list= (ArrayList<Object>)stack.peek();
                                stack.push( new java.util.LinkedHashMap<String,Object>(3));
                                _list.add(stack.peek());
                                    {
                                        Map<String, Object> _map= (Map<String, Object>)stack.peek();
                                        stack.push( new java.util.LinkedHashMap<String,Object>(2));
                                        _map.put("component", stack.peek());
                                        _map= (Map<String, Object>)stack.peek();
                                        _map.put("name", "elearning-course");
                                        _map.put("namespace", "com.nd.sdp.component");
                                        stack.pop();
                                    }
                                    
                                    {
                                        Map<String, Object> _map= (Map<String, Object>)stack.peek();
                                        _map.put("handler", "not-ios://doStuff");
                                        _map.put("sync", "1");
                                    }
                                stack.pop();
                            }
                        stack.pop();
                    }
                    
                    {
                        Map<String, Object> _events= (Map<String, Object>)stack.peek();
                        stack.push( new ArrayList<Object>(1));
                        // Like the other dotted keys, this is stored as one flat key.
                        _events.put("ele.measure.ON_SAVE_VIDEO_EXERCISE_ANSWER", stack.peek());
                            {
                                ArrayList<Object> _list= (ArrayList<Object>)stack.peek();
                                stack.push( new java.util.LinkedHashMap<String,Object>(3));
                                _list.add(stack.peek());
                                    {
                                        Map<String, Object> _map= (Map<String, Object>)stack.peek();
                                        stack.push( new java.util.LinkedHashMap<String,Object>(2));
                                        _map.put("component", stack.peek());
                                        _map= (Map<String, Object>)stack.peek();
                                        _map.put("name", "elearning-course");
                                        _map.put("namespace", "com.nd.sdp.component");
                                        stack.pop();
                                    }
                                    
                                    {
                                        Map<String, Object> _map= (Map<String, Object>)stack.peek();
                                        _map.put("handler", "not-ios://doStuff");
                                        _map.put("sync", "1");
                                    }
                                stack.pop();
                            }
                        stack.pop();
                    }
                    
                    {
                        Map<String, Object> _events= (Map<String, Object>)stack.peek();
                        stack.push( new ArrayList<Object>(1));
                        // Keys from here on use underscores. Because insertion follows ASCII
                        // order, this one comes after the keys that start with "ele.".
                        _events.put("event_e_vr_learning_project", stack.peek());
                            {
                                ArrayList<Object> _list= (ArrayList<Object>)stack.peek();
                                stack.push( new java.util.LinkedHashMap<String,Object>(3));
                                _list.add(stack.peek());
                                    {
                                        Map<String, Object> _map= (Map<String, Object>)stack.peek();
                                        stack.push( new java.util.LinkedHashMap<String,Object>(2));
                                        _map.put("component", stack.peek());
                                        _map= (Map<String, Object>)stack.peek();
                                        _map.put("name", "elearning-course");
                                        _map.put("namespace", "com.nd.sdp.component");
                                        stack.pop();
                                    }
                                    
                                    {
                                        Map<String, Object> _map= (Map<String, Object>)stack.peek();
                                        _map.put("handler", "not-ios://doStuff");
                                        _map.put("sync", "1");
                                    }
                                stack.pop();
                            }
                        stack.pop();
                    }
                    
                    {
                        Map<String, Object> _events= (Map<String, Object>)stack.peek();
                        stack.push( new ArrayList<Object>(1));
                        _events.put("event_elecertificate_exam_bottom_button_change", stack.peek());
                            {
                                ArrayList<Object> _list= (ArrayList<Object>)stack.peek();
                                stack.push( new java.util.LinkedHashMap<String,Object>(3));
                                _list.add(stack.peek());
                                    {
                                        Map<String, Object> _map= (Map<String, Object>)stack.peek();
                                        stack.push( new java.util.LinkedHashMap<String,Object>(2));
                                        _map.put("component", stack.peek());
                                        _map= (Map<String, Object>)stack.peek();
                                        _map.put("name", "elearning-course");
                                        _map.put("namespace", "com.nd.sdp.component");
                                        stack.pop();
                                    }
                                    
                                    {
                                        Map<String, Object> _map= (Map<String, Object>)stack.peek();
                                        // This event and the next four each carry a handler string
                                        // of their own instead of the one repeated in the earlier
                                        // blocks. Only that string changes; the component, the
                                        // sync value and the nesting stay the same.
                                        _map.put("handler", "ios://receiveEventHandler_button");
                                        _map.put("sync", "1");
                                    }
                                stack.pop();
                            }
                        stack.pop();
                    }
                    
                    {
                        Map<String, Object> _events= (Map<String, Object>)stack.peek();
                        stack.push( new ArrayList<Object>(1));
                        _events.put("event_elecertificate_go_cer_tab", stack.peek());
                            {
                                ArrayList<Object> _list= (ArrayList<Object>)stack.peek();
                                stack.push( new java.util.LinkedHashMap<String,Object>(3));
                                _list.add(stack.peek());
                                    {
                                        Map<String, Object> _map= (Map<String, Object>)stack.peek();
                                        stack.push( new java.util.LinkedHashMap<String,Object>(2));
                                        _map.put("component", stack.peek());
                                        _map= (Map<String, Object>)stack.peek();
                                        _map.put("name", "elearning-course");
                                        _map.put("namespace", "com.nd.sdp.component");
                                        stack.pop();
                                    }
                                    
                                    {
                                        Map<String, Object> _map= (Map<String, Object>)stack.peek();
                                        _map.put("handler", "ios://goCerTabEvent");
                                        _map.put("sync", "1");
                                    }
                                stack.pop();
                            }
                        stack.pop();
                    }
                    
                    {
                        Map<String, Object> _events= (Map<String, Object>)stack.peek();
                        stack.push( new ArrayList<Object>(1));
                        _events.put("event_elecertificate_go_chapter_tab", stack.peek());
                            {
                                ArrayList<Object> _list= (ArrayList<Object>)stack.peek();
                                stack.push( new java.util.LinkedHashMap<String,Object>(3));
                                _list.add(stack.peek());
                                    {
                                        Map<String, Object> _map= (Map<String, Object>)stack.peek();
                                        stack.push( new java.util.LinkedHashMap<String,Object>(2));
                                        _map.put("component", stack.peek());
                                        _map= (Map<String, Object>)stack.peek();
                                        _map.put("name", "elearning-course");
                                        _map.put("namespace", "com.nd.sdp.component");
                                        stack.pop();
                                    }
                                    
                                    {
                                        Map<String, Object> _map= (Map<String, Object>)stack.peek();
                                        _map.put("handler", "ios://receiveEventHandler_cerChooseSelf");
                                        _map.put("sync", "1");
                                    }
                                stack.pop();
                            }
                        stack.pop();
                    }
                    
                    {
                        Map<String, Object> _events= (Map<String, Object>)stack.peek();
                        stack.push( new ArrayList<Object>(1));
                        // The handler text in this block appears nowhere else in this method.
                        _events.put("my_note_add_course", stack.peek());
                            {
                                ArrayList<Object> _list= (ArrayList<Object>)stack.peek();
                                stack.push( new java.util.LinkedHashMap<String,Object>(3));
                                _list.add(stack.peek());
                                    {
                                        Map<String, Object> _map= (Map<String, Object>)stack.peek();
                                        stack.push( new java.util.LinkedHashMap<String,Object>(2));
                                        _map.put("component", stack.peek());
                                        _map= (Map<String, Object>)stack.peek();
                                        _map.put("name", "elearning-course");
                                        _map.put("namespace", "com.nd.sdp.component");
                                        stack.pop();
                                    }
                                    
                                    {
                                        Map<String, Object> _map= (Map<String, Object>)stack.peek();
                                        _map.put("handler", "ios://event_handler_getAddCourseNoteView");
                                        _map.put("sync", "1");
                                    }
                                stack.pop();
                            }
                        stack.pop();
                    }
                    
                    {
                        Map<String, Object> _events= (Map<String, Object>)stack.peek();
                        stack.push( new ArrayList<Object>(1));
                        _events.put("my_note_biz_view_course", stack.peek());
                            {
                                ArrayList<Object> _list= (ArrayList<Object>)stack.peek();
                                stack.push( new java.util.LinkedHashMap<String,Object>(3));
                                _list.add(stack.peek());
                                    {
                                        Map<String, Object> _map= (Map<String, Object>)stack.peek();
                                        stack.push( new java.util.LinkedHashMap<String,Object>(2));
                                        _map.put("component", stack.peek());
                                        _map= (Map<String, Object>)stack.peek();
                                        _map.put("name", "elearning-course");
                                        _map.put("namespace", "com.nd.sdp.component");
                                        stack.pop();
                                    }
                                    
                                    {
                                        Map<String, Object> _map= (Map<String, Object>)stack.peek();
                                        _map.put("handler", "ios://event_handler_getCellCourseNoteView");
                                        _map.put("sync", "1");
                                    }
                                stack.pop();
                            }
                        stack.pop();
                    }
                    
                    {
                        Map<String, Object> _events= (Map<String, Object>)stack.peek();
                        stack.push( new ArrayList<Object>(1));
                        // This key extends the one in the previous block. The two are distinct
                        // strings, so both entries exist side by side in the event map.
                        _events.put("my_note_biz_view_course_biz_view", stack.peek());
                            {
                                ArrayList<Object> _list= (ArrayList<Object>)stack.peek();
                                stack.push( new java.util.LinkedHashMap<String,Object>(3));
                                _list.add(stack.peek());
                                    {
                                        Map<String, Object> _map= (Map<String, Object>)stack.peek();
                                        stack.push( new java.util.LinkedHashMap<String,Object>(2));
                                        _map.put("component", stack.peek());
                                        _map= (Map<String, Object>)stack.peek();
                                        _map.put("name", "elearning-course");
                                        _map.put("namespace", "com.nd.sdp.component");
                                        stack.pop();
                                    }
                                    
                                    {
                                        Map<String, Object> _map= (Map<String, Object>)stack.peek();
                                        // From here on, the handler goes back to the string shared
                                        // by most of the events above.
                                        _map.put("handler", "not-ios://doStuff");
                                        _map.put("sync", "1");
                                    }
                                stack.pop();
                            }
                        stack.pop();
                    }
                    
                    {
                        Map<String, Object> _events= (Map<String, Object>)stack.peek();
                        stack.push( new ArrayList<Object>(1));
                        // These are the last two events. After their blocks, the stack again holds
                        // only root and the event map.
                        _events.put("uc_on_login_success", stack.peek());
                            {
                                ArrayList<Object> _list= (ArrayList<Object>)stack.peek();
                                stack.push( new java.util.LinkedHashMap<String,Object>(3));
                                _list.add(stack.peek());
                                    {
                                        Map<String, Object> _map= (Map<String, Object>)stack.peek();
                                        stack.push( new java.util.LinkedHashMap<String,Object>(2));
                                        _map.put("component", stack.peek());
                                        _map= (Map<String, Object>)stack.peek();
                                        _map.put("name", "elearning-course");
                                        _map.put("namespace", "com.nd.sdp.component");
                                        stack.pop();
                                    }
                                    
                                    {
                                        Map<String, Object> _map= (Map<String, Object>)stack.peek();
                                        _map.put("handler", "not-ios://doStuff");
                                        _map.put("sync", "1");
                                    }
                                stack.pop();
                            }
                        stack.pop();
                    }
                    
                    {
                        Map<String, Object> _events= (Map<String, Object>)stack.peek();
                        stack.push( new ArrayList<Object>(1));
                        _events.put("uc_on_logout", stack.peek());
                            {
                                ArrayList<Object> _list= (ArrayList<Object>)stack.peek();
                                stack.push( new java.util.LinkedHashMap<String,Object>(3));
                                _list.add(stack.peek());
                                    {
                                        Map<String, Object> _map= (Map<String, Object>)stack.peek();
                                        stack.push( new java.util.LinkedHashMap<String,Object>(2));
                                        _map.put("component", stack.peek());
                                        _map= (Map<String, Object>)stack.peek();
                                        _map.put("name", "elearning-course");
                                        _map.put("namespace", "com.nd.sdp.component");
                                        stack.pop();
                                    }
                                    
                                    {
                                        Map<String, Object> _map= (Map<String, Object>)stack.peek();
                                        _map.put("handler", "not-ios://doStuff");
                                        _map.put("sync", "1");
                                    }
                                stack.pop();
                            }
                        stack.pop();
                    }
            // This pops the event map, leaving root alone on the stack so the properties block
            // attaches to root.
            stack.pop();
        }
        
        {
            // This block builds a flat map of string settings under root's "properties" key. None
            // of its values are containers, so it needs no deeper nesting.
            Map<String, Object> _map= (Map<String, Object>)stack.peek();
            // Capacity 5 matches the five keys put below. 5 / 0.75 is under 7, which fits the
            // 8-slot table that 5 rounds up to.
            stack.push( new java.util.LinkedHashMap<String,Object>(5));
            _map.put("properties", stack.peek());
            _map= (Map<String, Object>)stack.peek();
            // Both key spellings are stored as independent entries. Setting one later does not
            // update the other.
            _map.put("courseId", "");
            _map.put("course_id", "");
            // These flags are stored as the strings "true" and "false", not Boolean values. The
            // general lazy_init entry and the two per-platform entries hold different values here,
            // and all three are kept. This method does not decide which one a reader uses.
            _map.put("lazy_init", "false");
            _map.put("lazy_init_android", "true");
            _map.put("lazy_init_ios", "true");
            stack.pop();
        }
        
        {
            // The version fields go directly on root with no push, since they are strings, not
            // containers.
            Map<String, Object> _map= (Map<String, Object>)stack.peek();
            // By this point the stack holds only root, so peek returns root and both puts land at
            // the top level.
            _map.put("version", "stable");
            // versionNumber is kept as free text. It is not parsed, compared or validated here.
            _map.put("versionNumber", "5.11.7-rc5");
        }        
    }
    
	// Fills the "ele-my-study" component entry: component, empty event map, properties and version.
	private void func_40( Map<String, Object> root ) {

        // This is a fresh stack for this call and shares nothing with func_39's stack. If both
        // builders were called on the same root, the later call would overwrite the top-level keys
        // they share: component, event, properties, version and versionNumber.
        Stack<Object>   stack = new Stack<Object>();

        // The cursor pattern is the same as in func_39: root stays at the bottom, and every block
        // pushes and pops in pairs.
        stack.push(root);
        {
            Map<String, Object> _map= (Map<String, Object>)stack.peek();
            stack.push( new java.util.LinkedHashMap<String,Object>(2));
            _map.put("component", stack.peek());
            _map= (Map<String, Object>)stack.peek();
            // The namespace is the same string as in func_39's component entry; only the name
            // differs.
            _map.put("name", "ele-my-study");
            _map.put("namespace", "com.nd.sdp.component");
            stack.pop();
        }
        
        {
            // The event key is still written, with an empty map. So after this method, "event" is
            // present in root rather than missing.
            Map<String, Object> _map= (Map<String, Object>)stack.peek();
            // Capacity 0 is accepted as a hint, and the map still grows normally if entries are
            // added later.
            stack.push( new java.util.LinkedHashMap<String,Object>(0));
            _map.put("event", stack.peek());
            _map= (Map<String, Object>)stack.peek();
            // This pops the empty event map so root is on top for the properties block.
            stack.pop();
        }
        
        {
            Map<String, Object> _map= (Map<String, Object>)stack.peek();
            // Capacity 12 matches the twelve property keys below. 12 / 0.75 = 16, which fits the
            // 16-slot table that 12 rounds up to, so all twelve fit without a resize.
            stack.push( new java.util.LinkedHashMap<String,Object>(12));
            _map.put("properties", stack.peek());
            _map= (Map<String, Object>)stack.peek();
            // All values are strings. The hide_ and show_ flags hold the text "true" or "false"
            // and must be read as text.
            _map.put("hide_study_exam", "false");
            _map.put("hide_study_statistic", "false");
            _map.put("hide_top_fun", "false");
            // The per-platform lazy init values differ here: android is "false" and ios is "true".
            // Unlike func_39, there is no general lazy_init key.
            _map.put("lazy_init_android", "false");
            _map.put("lazy_init_ios", "true");
            _map.put("learning_delete_support", "false");
            _map.put("show_require", "false");
            _map.put("show_task", "false");
            // The four tab title keys are present with empty text values, so containsKey is true
            // for each of them.
            _map.put("tab_title_completed", "");
            _map.put("tab_title_learning", "");
            _map.put("tab_title_obligations", "");
            _map.put("tab_title_require", "");
            // This is the last property. The pop after it returns root to the top.
            stack.pop();
        }
        
        {
            // As in func_39, the version data is written flat onto root, overwriting any earlier
            // version or versionNumber there.
            Map<String, Object> _map= (Map<String, Object>)stack.peek();
            _map.put("version", "stable");
            // The text here has a different shape from func_39's versionNumber. Nothing in this
            // class reads or compares either value.
            _map.put("versionNumber", "8.3.0.5");
        }        
    }

    /*
     * Builds, one component at a time, the nested map-and-list tree that describes a component's build
     * configuration: each private method takes a caller-owned root map and adds the keys component,
     * event, properties, version and versionNumber to it. Every method walks the tree with a local
     * stack whose top is the container being filled. It pushes a new LinkedHashMap or ArrayList, links
     * it into its parent, then pops back up once its entries are written. The methods share no state;
     * each starts from the root it is handed and leaves the stack holding only that root. All leaf
     * values are strings, including flags such as "false" and "1".
     */

    /**
     * Each private builder returns nothing, so its result reaches the caller only through the root map
     * it mutates. LinkedHashMap is used throughout so keys keep the order in which they are put, which
     * fixes the order of entries whenever the tree is iterated.
     */
    // Fills the entry of the open-courses component.
    private void func_41(Map<String, Object> root) {
        Map<String, Object> map;
        // The stack is local, so each call starts fresh; its top is always the container that the
        // next put or add targets, and root stays at the bottom for the whole call.
        Stack<Object> stack = new Stack<>();

        // A null root is pushed without complaint, but the first map.put below then throws
        // NullPointerException; a key already present in root is replaced, not merged.
        stack.push(root);
        map = (Map) stack.peek();
        // The initial capacity given to each LinkedHashMap equals the number of entries later put
        // into it, here 2 for name and namespace; it is only a sizing hint, so adding keys without
        // changing it still works.
        stack.push(new LinkedHashMap<String, Object>(2));
        // The child is linked into its parent before it is filled; since the parent holds the same
        // reference, the entries put afterwards show up under component.
        map.put("component", stack.peek());
        map = (Map) stack.peek();
        map.put("name", "open-courses");
        map.put("namespace", "com.nd.sdp.component");
        // Popping returns the top to root, but map still points at the component map until it is
        // re-read on the next line; without that reassignment, event would be put into the
        // component map.
        stack.pop();
        map = (Map) stack.peek();
        // Event is always written, as an empty map here, so the key exists even for components
        // with no handlers.
        stack.push(new LinkedHashMap<String, Object>(0));
        map.put("event", stack.peek());
        stack.pop();
        map = (Map) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(3));
        map.put("properties", stack.peek());
        map = (Map) stack.peek();
        // Flags are stored as the strings "true" and "false", not as Boolean, so comparing them
        // with Boolean.TRUE would not match.
        map.put("hasSearchCourse", "false");
        map.put("lazy_init_android", "false");
        map.put("lazy_init_ios", "true");
        stack.pop();
        map = (Map) stack.peek();
        // Version and versionNumber go straight into root, because every pushed container has been
        // popped and the stack holds only root again.
        map.put("version", "stable");
        map.put("versionNumber", "5.9.2.5");
    }

    // Fills the entry of the ele-compulsory-learning-business component.
    private void func_42(Map<String, Object> root) {
        Map<String, Object> map;
        Stack<Object> stack = new Stack<>();

        stack.push(root);
        map = (Map) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(2));
        map.put("component", stack.peek());
        map = (Map) stack.peek();
        map.put("name", "ele-compulsory-learning-business");
        map.put("namespace", "com.nd.sdp.component");
        stack.pop();
        map = (Map) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(0));
        map.put("event", stack.peek());
        stack.pop();
        map = (Map) stack.peek();
        // Four properties, hence capacity 4; this component sets a plain lazy_init flag beside the
        // per-platform ones.
        stack.push(new LinkedHashMap<String, Object>(4));
        map.put("properties", stack.peek());
        map = (Map) stack.peek();
        map.put("isUCSync", "false");
        map.put("lazy_init", "false");
        map.put("lazy_init_android", "false");
        map.put("lazy_init_ios", "false");
        stack.pop();
        map = (Map) stack.peek();
        map.put("version", "stable");
        map.put("versionNumber", "8.3.15.9");
    }

    // Fills the entry of the elearn-enroll component.
    private void func_43(Map<String, Object> root) {
        Map<String, Object> map;
        ArrayList<Object> arraylist;
        Stack<Object> stack = new Stack<>();

        stack.push(root);
        map = (Map) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(2));
        map.put("component", stack.peek());
        map = (Map) stack.peek();
        map.put("name", "elearn-enroll");
        map.put("namespace", "com.nd.sdp.component");
        stack.pop();
        map = (Map) stack.peek();
        // This event map has one key, so its capacity is 1; the key's value is a list of handler
        // entries, each a map holding component, handler and sync.
        stack.push(new LinkedHashMap<String, Object>(1));
        map.put("event", stack.peek());
        map = (Map) stack.peek();
        stack.push(new ArrayList<Object>(1));
        map.put("payct_event_pay_result", stack.peek());
        arraylist = (ArrayList) stack.peek();
        // Capacity 3 matches the entry's keys component, handler and sync; the entry is added to
        // the list before it is filled, so the puts that follow appear inside the list.
        stack.push(new LinkedHashMap<String, Object>(3));
        arraylist.add(stack.peek());
        map = (Map) stack.peek();
        // The handler's component map repeats this component's own name and namespace.
        stack.push(new LinkedHashMap<String, Object>(2));
        map.put("component", stack.peek());
        map = (Map) stack.peek();
        map.put("name", "elearn-enroll");
        map.put("namespace", "com.nd.sdp.component");
        stack.pop();
        map = (Map) stack.peek();
        // The handler string and the sync flag are stored verbatim; sync is the string "1", not a
        // number.
        map.put("handler", "ios://payct_event_pay_result");
        map.put("sync", "1");
        // Three pops unwind the entry, the list and the event map in that order, so the stack goes
        // from root, event, list, entry back to root alone; one pop fewer would leave the event
        // map on top and properties would land there.
        stack.pop();
        stack.pop();
        stack.pop();
        map = (Map) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(2));
        map.put("properties", stack.peek());
        map = (Map) stack.peek();
        map.put("lazy_init_android", "false");
        map.put("lazy_init_ios", "true");
        stack.pop();
        map = (Map) stack.peek();
        map.put("version", "stable");
        map.put("versionNumber", "5.11.2");
    }

    // Fills the entry of the timermessageplugin component.
    private void func_44(Map<String, Object> root) {
        Map<String, Object> map;
        Stack<Object> stack = new Stack<>();

        stack.push(root);
        map = (Map) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(2));
        map.put("component", stack.peek());
        map = (Map) stack.peek();
        map.put("name", "timermessageplugin");
        map.put("namespace", "com.nd.sdp.component");
        stack.pop();
        map = (Map) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(0));
        map.put("event", stack.peek());
        stack.pop();
        map = (Map) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(2));
        map.put("properties", stack.peek());
        map = (Map) stack.peek();
        // Both platform flags are "true" here.
        map.put("lazy_init_android", "true");
        map.put("lazy_init_ios", "true");
        stack.pop();
        map = (Map) stack.peek();
        map.put("version", "stable");
        map.put("versionNumber", "1.0.38");
    }

    // Fills the entry of the video component and its event handlers.
    private void func_45(Map<String, Object> root) {
        Map<String, Object> map;
        ArrayList<Object> arraylist;
        Stack<Object> stack = new Stack<>();

        stack.push(root);
        map = (Map) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(2));
        map.put("component", stack.peek());
        map = (Map) stack.peek();
        map.put("name", "video");
        map.put("namespace", "com.nd.hy.android.video");
        stack.pop();
        map = (Map) stack.peek();
        // Capacity 5 matches the five event names added below, each filled by a block that pushes
        // a list and one entry, then pops twice to return to this event map.
        stack.push(new LinkedHashMap<String, Object>(5));
        map.put("event", stack.peek());

        // Each block starts by re-reading the stack top into map so that the event name goes into
        // the event map, not into the previous block's entry.
        map = (Map) stack.peek();
        stack.push(new ArrayList<Object>(1));
        map.put("ELVideoPlayer", stack.peek());
        arraylist = (ArrayList) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(3));
        arraylist.add(stack.peek());
        map = (Map) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(2));
        map.put("component", stack.peek());
        map = (Map) stack.peek();
        map.put("name", "video");
        map.put("namespace", "com.nd.hy.android.video");
        stack.pop();
        map = (Map) stack.peek();
        map.put("handler", "ios://triggerType");
        map.put("sync", "1");
        stack.pop();
        // Two pops drop the entry and the list, leaving the event map on top for the next block.
        stack.pop();

        map = (Map) stack.peek();
        stack.push(new ArrayList<Object>(1));
        map.put("sdp_event_fullscreen_close", stack.peek());
        arraylist = (ArrayList) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(3));
        arraylist.add(stack.peek());
        map = (Map) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(2));
        map.put("component", stack.peek());
        map = (Map) stack.peek();
        map.put("name", "video");
        map.put("namespace", "com.nd.hy.android.video");
        stack.pop();
        map = (Map) stack.peek();
        // The handler value is stored as a plain string; nothing here parses its scheme or path.
        map.put("handler", "not-ios://doStuff");
        map.put("sync", "1");
        stack.pop();
        stack.pop();

        map = (Map) stack.peek();
        stack.push(new ArrayList<Object>(1));
        map.put("sdp_event_play_video", stack.peek());
        arraylist = (ArrayList) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(3));
        arraylist.add(stack.peek());
        map = (Map) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(2));
        map.put("component", stack.peek());
        map = (Map) stack.peek();
        map.put("name", "video");
        map.put("namespace", "com.nd.hy.android.video");
        stack.pop();
        map = (Map) stack.peek();
        map.put("handler", "not-ios://doStuff");
        map.put("sync", "1");
        stack.pop();
        stack.pop();

        map = (Map) stack.peek();
        stack.push(new ArrayList<Object>(1));
        map.put("sdp_event_stop_video", stack.peek());
        arraylist = (ArrayList) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(3));
        arraylist.add(stack.peek());
        map = (Map) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(2));
        map.put("component", stack.peek());
        map = (Map) stack.peek();
        map.put("name", "video");
        map.put("namespace", "com.nd.hy.android.video");
        stack.pop();
        map = (Map) stack.peek();
        map.put("handler", "not-ios://doStuff");
        map.put("sync", "1");
        stack.pop();
        stack.pop();

        map = (Map) stack.peek();
        stack.push(new ArrayList<Object>(1));
        map.put("uc_on_login_success", stack.peek());
        arraylist = (ArrayList) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(3));
        arraylist.add(stack.peek());
        map = (Map) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(2));
        map.put("component", stack.peek());
        map = (Map) stack.peek();
        map.put("name", "video");
        map.put("namespace", "com.nd.hy.android.video");
        stack.pop();
        map = (Map) stack.peek();
        map.put("handler", "not-ios://doStuff");
        map.put("sync", "1");
        stack.pop();
        stack.pop();
        // The last block pops three times instead of two, removing the entry, the list and then
        // the event map itself, so that properties is put into root.
        stack.pop();

        map = (Map) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(4));
        map.put("properties", stack.peek());
        map = (Map) stack.peek();
        // The video address is kept as a plain string property; nothing here checks or fetches it.
        map.put("VideoUrl", "http://cdn.example/static/video/720p.mp4");
        map.put("lazy_init", "false");
        map.put("lazy_init_android", "true");
        map.put("lazy_init_ios", "true");
        stack.pop();
        map = (Map) stack.peek();
        map.put("version", "stable");
        // The platform suffix is part of the one versionNumber string and is not split off.
        map.put("versionNumber", "3.12.2-android");
    }

    // Fills the entry of the aggregationsearchcomponent component.
    private void func_46(Map<String, Object> root) {
        Map<String, Object> map;
        Stack<Object> stack = new Stack<>();

        stack.push(root);
        map = (Map) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(2));
        map.put("component", stack.peek());
        map = (Map) stack.peek();
        map.put("name", "aggregationsearchcomponent");
        map.put("namespace", "com.nd.sdp.component");
        stack.pop();
        map = (Map) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(0));
        map.put("event", stack.peek());
        stack.pop();
        map = (Map) stack.peek();
        // Only one property is set, so capacity is 1; this entry has no lazy_init_ios key at all,
        // which a get would report as null rather than "false".
        stack.push(new LinkedHashMap<String, Object>(1));
        map.put("properties", stack.peek());
        map = (Map) stack.peek();
        map.put("lazy_init_android", "true");
        stack.pop();
        map = (Map) stack.peek();
        map.put("version", "stable");
        map.put("versionNumber", "1.5.355-android");
    }

    // Fills the entry of the ele-specialty-course component.
    private void func_47(Map<String, Object> root) {
        Map<String, Object> map;
        Stack<Object> stack = new Stack<>();

        stack.push(root);
        map = (Map) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(2));
        map.put("component", stack.peek());
        map = (Map) stack.peek();
        map.put("name", "ele-specialty-course");
        map.put("namespace", "com.nd.sdp.component");
        stack.pop();
        map = (Map) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(0));
        map.put("event", stack.peek());
        stack.pop();
        map = (Map) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(3));
        map.put("properties", stack.peek());
        map = (Map) stack.peek();
        map.put("lazy_init_android", "false");
        map.put("lazy_init_ios", "true");
        // Among these entries, mutual_support appears only in this component's properties.
        map.put("mutual_support", "false");
        stack.pop();
        map = (Map) stack.peek();
        map.put("version", "stable");
        map.put("versionNumber", "8.3.1.4");
    }

    // Fills the entry of the ele-channel component.
    private void func_48(Map<String, Object> root) {
        Map<String, Object> map;
        Stack<Object> stack = new Stack<>();

        stack.push(root);
        map = (Map) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(2));
        map.put("component", stack.peek());
        map = (Map) stack.peek();
        map.put("name", "ele-channel");
        map.put("namespace", "com.nd.sdp.component");
        stack.pop();
        map = (Map) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(0));
        map.put("event", stack.peek());
        stack.pop();
        map = (Map) stack.peek();
        // Single-key properties as in the aggregationsearchcomponent entry, so lookups of
        // lazy_init_ios on this entry also return null.
        stack.push(new LinkedHashMap<String, Object>(1));
        map.put("properties", stack.peek());
        map = (Map) stack.peek();
        map.put("lazy_init_android", "false");
        stack.pop();
        map = (Map) stack.peek();
        map.put("version", "stable");
        map.put("versionNumber", "0.8.13");
    }

    // Fills the entry of the cscom library.
    private void func_49(Map<String, Object> root) {
        Map<String, Object> map;
        Stack<Object> stack = new Stack<>();

        stack.push(root);
        map = (Map) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(2));
        map.put("component", stack.peek());
        map = (Map) stack.peek();
        map.put("name", "cscom");
        // This entry uses a library namespace, but the resulting tree has the same shape as the
        // component entries.
        map.put("namespace", "com.nd.sdp.library");
        stack.pop();
        map = (Map) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(0));
        map.put("event", stack.peek());
        stack.pop();
        map = (Map) stack.peek();
        stack.push(new LinkedHashMap<String, Object>(2));
        map.put("properties", stack.peek());
        map = (Map) stack.peek();
        map.put("lazy_init_android", "false");
        map.put("lazy_init_ios", "false");
        stack.pop();
        map = (Map) stack.peek();
        map.put("version", "stable");
        // The versionNumber is copied verbatim as a string, so values that are not dotted numbers
        // pass through unchanged.
        map.put("versionNumber", "aroid-0.0.2.0.cscom");
    }

    /*
     * Fills caller-supplied root maps with component configuration trees built from LinkedHashMap and
     * ArrayList nodes. Each method writes a "component" map holding name and namespace, an "event" map
     * from event names to lists of handler entries, a "properties" map of string flags, and the plain
     * "version" and "versionNumber" strings. Nesting is tracked with a local Stack: a new container is
     * stored into the current top while being pushed, filled through peek, then popped to return to
     * its parent. The methods share no fields and do not call each other, so each stack starts and
     * ends holding only its rootMap, and every push needs a matching pop inside the same brace block.
     */

    /**
     * en-components.json的内容生成器，每个方法填充一个组件的配置节点（component、event、properties、version）。
     */

    /**
     * Writes the birthdaywishes tree into rootMap, with eight event lists, three of which hold one
     * entry per platform. rootMap must be non-null and must accept put. Keys already present under
     * the same names are replaced, because each put overwrites.
     */
    private void func_50(final Map<String,Object> rootMap){
        String ios = "ios";
        // Holds the path from the root down to the node being filled. Its elements are a mix of
        // maps and lists, so every access casts to the kind of node the surrounding block expects.
        // A push or pop out of step therefore shows up as a ClassCastException, or as a key stored
        // one level too high or too low.
        Stack<Object> stack = new Stack<>();
        // In the put(key, stack.push(...)) idiom that follows, Java evaluates the receiver
        // stack.peek() before the argument, so the new map is stored into the current top and only
        // then becomes the top itself. push returns its argument, which is what put receives.
        stack.push(rootMap);//根节点
        {
            //rootMap
            ((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
            {
                //component 的map内容
                ((Map<String, Object>) stack.peek()).put("name", "birthdaywishes");
                ((Map<String, Object>) stack.peek()).put("namespace", "com.nd.social");
            }
            // This pop brings the size back to 1 with rootMap on top, so "event" is put at the
            // root beside "component". Without it, "event" would be nested inside the component
            // map.
            stack.pop();//退出component
            ((Map<String, Object>) stack.peek()).put("event", stack.push(new LinkedHashMap<String, Object>(8)));
            {
                //event节点的map内容
                ((Map<String, Object>) stack.peek()).put("birthdaywishes_click_get_award", stack.push(new ArrayList<Object>(1)));
                {
                    //birthdaywishes_click_get_award节点的内容以列表表示
                    stack.push(new LinkedHashMap<String, Object>(4));//进入列表中的第一个成员
                    {
                        ((ArrayList)stack.get(stack.size() - 2)).add(stack.peek());//先把引用加入到列表里，然后再放内容
                        //如果有其它成员的话，在第一个成员填好内容之后，
                        //再增加一个成员，然后按同样的方式来处理；
                        {
                            //列表中的第一个成员内容
                            //成员的内容写完之后，如果有其它的成员了，再创建新成员并保持，然后递归，直到所有成员都完成
                            //如果只有一个成员，完成之后，继续后面处理，不用再递归其它的成员，或者说没有其它的成员
                            ((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(3)));
                            {
                                //当前成员的component内容
                                ((Map<String, Object>) stack.peek()).put("desc", "打开奖励列表");
                                ((Map<String, Object>) stack.peek()).put("name", "pblcomponent");
                                ((Map<String, Object>) stack.peek()).put("namespace", "com.nd.pbl");
                            }
                            // The entry map is now on top, so handler, sync and type become
                            // siblings of "component" in the same entry. The entry already sits in
                            // the list because it was appended before being filled, and later puts
                            // are visible through that shared reference.
                            stack.pop();//退出component，进入列表内容地图
                            {
                                //当前成员的内容（没有嵌套内容，所以不用推入数据再填数据，直接处理其他内容）
                                //此时map中属于第一个列表成员，成员map的其它字段
                                ((Map<String, Object>) stack.peek()).put("handler", "cmp://com.nd.pbl.pblcomponent/reward");
                                ((Map<String, Object>) stack.peek()).put("sync", 1);
                                ((Map<String, Object>) stack.peek()).put("type", "handler");
                            }
                            // Pops the entry map and leaves the ArrayList on top. Another entry
                            // could be pushed at this point and appended the same way, as the
                            // two-entry lists further down do.
                            stack.pop();
                        }
                    }
                    // After this pop the stack holds only root and event (size 2), so the next
                    // event key lands beside birthdaywishes_click_get_award rather than inside the
                    // list.
                    stack.pop();//退出列表内容
                }
                //此时已退出birthdaywishes_click_get_award列表，回到event节点
                //处理birthdaywishes_click_portrait列表（属于event）（即与birthdaywishes_click_get_award同级）
                ((Map<String, Object>) stack.peek()).put("birthdaywishes_click_portrait", stack.push(new ArrayList<Object>(1)));
                {
                    // The entry is pushed without a put, because a list cannot take a keyed put.
                    // The next line reaches the list one below the top with stack.get(stack.size()
                    // - 2) and appends the entry; the size is 4 here: root, event, list, entry.
                    stack.push(new LinkedHashMap<String, Object>(3));
                    {
                        ((ArrayList)stack.get(stack.size() - 2)).add(stack.peek());
                        {
                            ((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(3)));
                            {
                                ((Map<String, Object>) stack.peek()).put("desc", "打开他人主页");
                                ((Map<String, Object>) stack.peek()).put("name", "pblcomponent");
                                ((Map<String, Object>) stack.peek()).put("namespace", "com.nd.pbl");
                            }
                            // Back on the entry map. This entry gets only handler and sync; it has
                            // no "type" key, unlike the click_get_award entry.
                            stack.pop();
                            {
                                ((Map<String, Object>) stack.peek()).put("handler", "cmp://com.nd.pbl.pblcomponent/others");
                                ((Map<String, Object>) stack.peek()).put("sync", 1);
                            }
                            // The entry is finished, and the portrait list holds exactly one
                            // element.
                            stack.pop();
                        }
                    }
                    stack.pop();//退出列表内容
                }
                ((Map<String, Object>) stack.peek()).put("birthdaywishes_click_sendflower", stack.push(new ArrayList<Object>(1)));
                {
                    stack.push(new LinkedHashMap<String, Object>(3));
                    {
                        ((ArrayList)stack.get(stack.size() - 2)).add(stack.peek());//先把引用加入到列表里，然后再放内容
                        {
                            ((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(3)));
                            {
                                ((Map<String, Object>) stack.peek()).put("desc", "进入送花选择界面");
                                ((Map<String, Object>) stack.peek()).put("name", "flower");
                                ((Map<String, Object>) stack.peek()).put("namespace", "com.nd.social");
                            }
                            // This entry's component map names flower rather than birthdaywishes,
                            // so entries in one component's event lists are not limited to that
                            // component.
                            stack.pop();//退出component，进入列表内容地图
                            {
                                ((Map<String, Object>) stack.peek()).put("handler", "goSendFlower");
                                ((Map<String, Object>) stack.peek()).put("sync", 1);
                            }
                            // The first three events store sync as the Integer 1, while the
                            // entries from birthdaywishes_query_blesscount on store the String
                            // "1". A JSON writer emits one as a number and the other as a string,
                            // so keep each type as written when editing.
                            stack.pop();
                        }
                    }
                    stack.pop();//退出列表内容
                }
                ((Map<String, Object>) stack.peek()).put("birthdaywishes_query_blesscount", stack.push(new ArrayList<Object>(2)));
                {
                    // This is the first of two entries. The capacity 2 given to the list above is
                    // only a sizing hint, since an ArrayList grows past it anyway.
                    stack.push(new LinkedHashMap<String, Object>(3));
                    {
                        ((ArrayList)stack.get(stack.size() - 2)).add(stack.peek());//先把引用加入到列表里，然后再放内容
                        //出现两个handler，分别对应非ios和ios平台
                        {
                            ((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
                            {
                                ((Map<String, Object>) stack.peek()).put("name", "birthdaywishes");
                                ((Map<String, Object>) stack.peek()).put("namespace", "com.nd.social");
                            }
                            // With the component popped, the entry map is on top again at size 4.
                            stack.pop();//退出component，进入列表内容地图
                            {
                                ((Map<String, Object>) stack.peek()).put("handler", "not-"+ios+"://queryBlessCount");
                                ((Map<String, Object>) stack.peek()).put("sync", "1");
                            }
                            // Pops only the first entry. The list stays on top, so the second
                            // entry is appended to the same list and not put into the event map.
                            stack.pop();
                        }
                    }
                    // The second entry is pushed while the list is on top, so
                    // stack.get(stack.size() - 2) again resolves to this list. Entries keep
                    // insertion order: not-ios first, ios second.
                    stack.push(new LinkedHashMap<String, Object>(3));//加入新的列表项
                    {
                        ((ArrayList)stack.get(stack.size() - 2)).add(stack.peek());//先把引用加入到列表里，然后再放内容
                        {
                            ((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
                            {
                                ((Map<String, Object>) stack.peek()).put("name", "birthdaywishes");
                                ((Map<String, Object>) stack.peek()).put("namespace", "com.nd.social");
                            }
                            // This handler carries the ios scheme, making the entry the iOS
                            // counterpart of the one above. The two entries differ only in their
                            // handler string.
                            stack.pop();//退出component，进入列表内容地图
                            {
                                ((Map<String, Object>) stack.peek()).put("handler", ios+"://queryReceiveBlessWishesCount");
                                ((Map<String, Object>) stack.peek()).put("sync", "1");
                            }
                            stack.pop();
                        }
                    }
                    // A single pop is enough for the list, because each of its two entries was
                    // already popped.
                    stack.pop();//退出列表内容
                }
                ((Map<String, Object>) stack.peek()).put("birthdaywishes_start_bless", stack.push(new ArrayList<Object>(2)));
                {
                    // Order is reversed compared with birthdaywishes_query_blesscount: the ios
                    // entry comes first and the not-ios entry second.
                    stack.push(new LinkedHashMap<String, Object>(3));
                    {
                        ((ArrayList)stack.get(stack.size() - 2)).add(stack.peek());//先把引用加入到列表里，然后再放内容
                        //出现两个handler，分别对应ios和非ios平台
                        {
                            ((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
                            {
                                ((Map<String, Object>) stack.peek()).put("name", "birthdaywishes");
                                ((Map<String, Object>) stack.peek()).put("namespace", "com.nd.social");
                            }
                            stack.pop();//退出component，进入列表内容地图
                            {
                                ((Map<String, Object>) stack.peek()).put("handler", ios+"://blessWishes");
                                ((Map<String, Object>) stack.peek()).put("sync", "1");
                            }
                            // Leaves the start_bless list on top so the second entry can follow.
                            stack.pop();
                        }
                    }
                    // The stack is back at size 3 (root, event, list), so the new entry goes to
                    // index 1 of the list.
                    stack.push(new LinkedHashMap<String, Object>(3));//加入新的列表项
                    {
                        ((ArrayList)stack.get(stack.size() - 2)).add(stack.peek());//先把引用加入到列表里，然后再放内容
                        {
                            ((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
                            {
                                ((Map<String, Object>) stack.peek()).put("name", "birthdaywishes");
                                ((Map<String, Object>) stack.peek()).put("namespace", "com.nd.social");
                            }
                            stack.pop();//退出component，进入列表内容地图
                            {
                                ((Map<String, Object>) stack.peek()).put("handler", "not-"+ios+"://methodname_start_bless");
                                ((Map<String, Object>) stack.peek()).put("sync", "1");
                            }
                            // Both start_bless entries are now complete, and they share identical
                            // component maps.
                            stack.pop();
                        }
                    }
                    stack.pop();//退出列表内容
                }
                ((Map<String, Object>) stack.peek()).put("birthdaywishes_vip_guide", stack.push(new ArrayList<Object>(1)));
                {
                    // vip_guide has a single not-ios entry and no iOS counterpart, so the list is
                    // created with capacity 1.
                    stack.push(new LinkedHashMap<String, Object>(3));
                    {
                        ((ArrayList)stack.get(stack.size() - 2)).add(stack.peek());
                        {
                            ((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
                            {
                                ((Map<String, Object>) stack.peek()).put("name", "birthdaywishes");
                                ((Map<String, Object>) stack.peek()).put("namespace", "com.nd.social");
                            }
                            stack.pop();
                            {
                                ((Map<String, Object>) stack.peek()).put("handler", "not-"+ios+"://methodname_vip_guide");
                                ((Map<String, Object>) stack.peek()).put("sync", "1");
                            }
                            stack.pop();
                        }
                    }
                    // Back to root and event. The next key carries a namespace prefix unlike its
                    // sibling keys; it is stored exactly as written.
                    stack.pop();//退出列表内容
                }
                ((Map<String, Object>) stack.peek()).put("com.nd.social.birthdaywishes_surpriseremind", stack.push(new ArrayList<Object>(2)));
                {
                    // First of two surpriseremind entries. As in birthdaywishes_query_blesscount,
                    // not-ios precedes ios.
                    stack.push(new LinkedHashMap<String, Object>(3));//加入新的列表项
                    {
                        ((ArrayList)stack.get(stack.size() - 2)).add(stack.peek());//先把引用加入到列表里，然后再放内容
                        {
                            ((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
                            {
                                ((Map<String, Object>) stack.peek()).put("name", "birthdaywishes");
                                ((Map<String, Object>) stack.peek()).put("namespace", "com.nd.social");
                            }
                            stack.pop();//退出component，进入列表内容地图
                            {
                                ((Map<String, Object>) stack.peek()).put("handler", "not-"+ios+"://methodname_surpriseremind");
                                ((Map<String, Object>) stack.peek()).put("sync", "1");
                            }
                            // Pops the not-ios entry; the list stays on top for the ios one.
                            stack.pop();
                        }
                    }
                    // The size before this push is 3, so index size - 2 after it again points at
                    // the surpriseremind list.
                    stack.push(new LinkedHashMap<String, Object>(3));//加入新的列表项
                    {
                        ((ArrayList)stack.get(stack.size() - 2)).add(stack.peek());//先把引用加入到列表里，然后再放内容
                        {
                            ((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
                            {
                                ((Map<String, Object>) stack.peek()).put("name", "birthdaywishes");
                                ((Map<String, Object>) stack.peek()).put("namespace", "com.nd.social");
                            }
                            stack.pop();//退出component，进入列表内容地图
                            {
                                ((Map<String, Object>) stack.peek()).put("handler", ios+"://receive_surprise_remind");
                                ((Map<String, Object>) stack.peek()).put("sync", "1");
                            }
                            stack.pop();
                        }
                    }
                    // Closes the surpriseremind list after its two entries.
                    stack.pop();//退出列表内容
                }
                ((Map<String, Object>) stack.peek()).put("f_refresh_flower_receive_count", stack.push(new ArrayList<Object>(1)));
                {
                    // The last event of this method has one not-ios entry whose handler path
                    // repeats the event key.
                    stack.push(new LinkedHashMap<String, Object>(3));//加入新的列表项
                    {
                        ((ArrayList)stack.get(stack.size() - 2)).add(stack.peek());//先把引用加入到列表里，然后再放内容
                        {
                            ((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
                            {
                                ((Map<String, Object>) stack.peek()).put("name", "birthdaywishes");
                                ((Map<String, Object>) stack.peek()).put("namespace", "com.nd.social");
                            }
                            stack.pop();//退出component，进入列表内容地图
                            {
                                ((Map<String, Object>) stack.peek()).put("handler", "not-"+ios+"://f_refresh_flower_receive_count");
                                ((Map<String, Object>) stack.peek()).put("sync", "1");
                            }
                            stack.pop();
                        }
                    }
                    // Closes the final event list. Only root and event remain on the stack.
                    stack.pop();//退出列表内容
                }
            }
            // After this pop only rootMap is left, so properties, version and versionNumber are
            // written at the top level.
            stack.pop();//退出event
            ((Map<String, Object>) stack.peek()).put("properties", stack.push(new LinkedHashMap<String, Object>(3)));//进入properties
            {
                ((Map<String, Object>) stack.peek()).put("lazy_init_android", "true");
                ((Map<String, Object>) stack.peek()).put("lazy_init_ios", "true");
                ((Map<String, Object>) stack.peek()).put("webp_enable", "true");
            }
            // The property values are the strings "true", not Boolean values. After this pop the
            // stack is back to size 1.
            stack.pop();//退出properties
            ((Map<String, Object>) stack.peek()).put("version", "stable");
            ((Map<String, Object>) stack.peek()).put("versionNumber", "a-1.5");
        }
    }
    
    /**
     * Writes the model-app tree into rootMap. "event" is present but empty rather than absent, and
     * properties holds a single flag.
     */
    private void func_51(final Map<String,Object> rootMap){
        // A fresh stack per call, so nothing carries over from func_50.
        Stack<Object> stack = new Stack<>();
        stack.push(rootMap);//根节点
        {
            //rootMap
            ((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
            {
                //component 的map内容
                ((Map<String, Object>) stack.peek()).put("name", "model-app");
                ((Map<String, Object>) stack.peek()).put("namespace", "com.nd.sdp.component");
            }
            // Returns to rootMap before "event" is attached, keeping "event" at the top level.
            stack.pop();//退出component
            ((Map<String, Object>) stack.peek()).put("event", stack.push(new LinkedHashMap<String, Object>(0)));
            // A push followed at once by a pop stores an empty LinkedHashMap under "event".
            // Capacity 0 is valid, and the map would grow if filled later.
            stack.pop();//退出event
            ((Map<String, Object>) stack.peek()).put("properties", stack.push(new LinkedHashMap<String, Object>(1)));//进入properties
            {
                ((Map<String, Object>) stack.peek()).put("lazy_init_android", "false");
            }
            // Properties contain only lazy_init_android="false", with no iOS key.
            stack.pop();
            ((Map<String, Object>) stack.peek()).put("version", "stable");
            ((Map<String, Object>) stack.peek()).put("versionNumber", "1.53.22");
        }
    }
    
    /**
     * Writes the elearning-exam-player tree: eight events, each with one entry whose component map
     * repeats the owning component's name and namespace.
     */
    private void func_52(final Map<String,Object> rootMap){
        Stack<Object> stack = new Stack<>();
        stack.push(rootMap);//根节点
        {
            //rootMap
            ((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
            {
                //component 的map内容
                ((Map<String, Object>) stack.peek()).put("name", "elearning-exam-player");
                ((Map<String, Object>) stack.peek()).put("namespace", "com.nd.sdp.component");
            }
            // The event map's capacity hint of 8 matches the eight event keys put below.
            stack.pop();//退出component
            ((Map<String, Object>) stack.peek()).put("event", stack.push(new LinkedHashMap<String, Object>(8)));
            {
                //event节点的map内容
                ((Map<String, Object>) stack.peek()).put("ELENROLL_STATE_CHANGE", stack.push(new ArrayList<Object>(1)));
                {
                    //ELENROLL_STATE_CHANGE节点的内容以列表表示
                    stack.push(new LinkedHashMap<String, Object>(3));//进入列表中的第一个成员
                    {
                        ((ArrayList)stack.get(stack.size() - 2)).add(stack.peek());//先把引用加入到列表里，然后再放内容
                        //如果有其它成员的话，在第一个成员填好内容之后，
                        //再增加一个成员，然后按同样的方式来处理；
                        {
                            //列表中的第一个成员内容
                            //成员的内容写完之后，如果有其它的成员了，再创建新成员并保持，然后递归，直到所有成员都完成
                            //如果只有一个成员，完成之后，继续后面处理，不用再递归其它的成员，或者说没有其它的成员
                            ((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
                            {
                                //当前成员的component内容
                                ((Map<String, Object>) stack.peek()).put("name", "elearning-exam-player");
                                ((Map<String, Object>) stack.peek()).put("namespace", "com.nd.sdp.component");
                            }
                            stack.pop();//退出component，进入列表内容地图
                            {
                                //当前成员的内容（没有嵌套内容，所以不用推入数据再填数据，直接处理其他内容）
                                //此时map中属于第一个列表成员，成员map的其它字段
                                ((Map<String, Object>) stack.peek()).put("handler", "not-ios://doStuff");
                                ((Map<String, Object>) stack.peek()).put("sync", "1");
                            }
                            // Pops the only entry; the ELENROLL_STATE_CHANGE list is now on top.
                            stack.pop();
                        }
                    }
                    stack.pop();//退出列表内容
                }
                //此时已退出ELENROLL_STATE_CHANGE列表，回到event节点
                //处理EVENT_EXAM_CTF_APPLICABLE列表（属于event）（即与ELENROLL_STATE_CHANGE同级）
                ((Map<String, Object>) stack.peek()).put("EVENT_EXAM_CTF_APPLICABLE", stack.push(new ArrayList<Object>(1)));
                {
                    // Same shape as the previous event: one entry, appended via the element one
                    // below the top, with the not-ios doStuff handler.
                    stack.push(new LinkedHashMap<String, Object>(3));
                    {
                        ((ArrayList)stack.get(stack.size() - 2)).add(stack.peek());
                        {
                            ((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
                            {
                                ((Map<String, Object>) stack.peek()).put("name", "elearning-exam-player");
                                ((Map<String, Object>) stack.peek()).put("namespace", "com.nd.sdp.component");
                            }
                            // After the component pop, handler and sync go into the entry at stack
                            // size 4.
                            stack.pop();
                            {
                                ((Map<String, Object>) stack.peek()).put("handler", "not-ios://doStuff");
                                ((Map<String, Object>) stack.peek()).put("sync", "1");
                            }
                            stack.pop();
                        }
                    }
                    // Stack back to root and event before EVENT_EXAM_SCROLL_TO_TOP is added.
                    stack.pop();//退出列表内容
                }
                ((Map<String, Object>) stack.peek()).put("EVENT_EXAM_SCROLL_TO_TOP", stack.push(new ArrayList<Object>(1)));
                {
                    stack.push(new LinkedHashMap<String, Object>(3));//加入新的列表项
                    {
                        ((ArrayList)stack.get(stack.size() - 2)).add(stack.peek());//先把引用加入到列表里，然后再放内容
                        {
                            ((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
                            {
                                ((Map<String, Object>) stack.peek()).put("name", "elearning-exam-player");
                                ((Map<String, Object>) stack.peek()).put("namespace", "com.nd.sdp.component");
                            }
                            // EVENT_EXAM_SCROLL_TO_TOP reuses the same not-ios handler string as
                            // the two events above.
                            stack.pop();//退出component，进入列表内容地图
                            {
                                ((Map<String, Object>) stack.peek()).put("handler", "not-ios://doStuff");
                                ((Map<String, Object>) stack.peek()).put("sync", "1");
                            }
                            stack.pop();
                        }
                    }
                    // Closes the list; each list in this method is closed after exactly one entry
                    // pop.
                    stack.pop();//退出列表内容
                }
                ((Map<String, Object>) stack.peek()).put("ele_exp_core_submit_success", stack.push(new ArrayList<Object>(1)));
                {
                    // ele_exp_core_submit_success follows the same one-entry pattern with the
                    // not-ios doStuff handler.
                    stack.push(new LinkedHashMap<String, Object>(3));//加入新的列表项
                    {
                        ((ArrayList)stack.get(stack.size() - 2)).add(stack.peek());//先把引用加入到列表里，然后再放内容
                        {
                            ((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
                            {
                                ((Map<String, Object>) stack.peek()).put("name", "elearning-exam-player");
                                ((Map<String, Object>) stack.peek()).put("namespace", "com.nd.sdp.component");
                            }
                            stack.pop();//退出component，进入列表内容地图
                            {
                                ((Map<String, Object>) stack.peek()).put("handler", "not-ios://doStuff");
                                ((Map<String, Object>) stack.peek()).put("sync", "1");
                            }
                            stack.pop();
                        }
                    }
                    // Back at size 2. The next three events carry only ios-prefixed handlers.
                    stack.pop();//退出列表内容
                }
                ((Map<String, Object>) stack.peek()).put("event_elecertificate_check_cer_can_apply_without_alert", stack.push(new ArrayList<Object>(1)));
                {
                    stack.push(new LinkedHashMap<String, Object>(3));//加入新的列表项
                    {
                        ((ArrayList)stack.get(stack.size() - 2)).add(stack.peek());//先把引用加入到列表里，然后再放内容
                        {
                            ((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
                            {
                                ((Map<String, Object>) stack.peek()).put("name", "elearning-exam-player");
                                ((Map<String, Object>) stack.peek()).put("namespace", "com.nd.sdp.component");
                            }
                            // The handler string differs per event here, unlike the shared not-ios
                            // doStuff handler.
                            stack.pop();//退出component，进入列表内容地图
                            {
                                ((Map<String, Object>) stack.peek()).put("handler", "ios://receiveEventHandler_can_apply_certificate");
                                ((Map<String, Object>) stack.peek()).put("sync", "1");
                            }
                            stack.pop();
                        }
                    }
                    stack.pop();//退出列表内容
                }
                ((Map<String, Object>) stack.peek()).put("event_elecertificate_exam_bottom_button_change", stack.push(new ArrayList<Object>(1)));
                {
                    stack.push(new LinkedHashMap<String, Object>(3));//加入新的列表项
                    {
                        ((ArrayList)stack.get(stack.size() - 2)).add(stack.peek());//先把引用加入到列表里，然后再放内容
                        {
                            ((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
                            {
                                ((Map<String, Object>) stack.peek()).put("name", "elearning-exam-player");
                                ((Map<String, Object>) stack.peek()).put("namespace", "com.nd.sdp.component");
                            }
                            stack.pop();//退出component，进入列表内容地图
                            {
                                ((Map<String, Object>) stack.peek()).put("handler", "ios://receiveEventHandler_button");
                                ((Map<String, Object>) stack.peek()).put("sync", "1");
                            }
                            stack.pop();
                        }
                    }
                    // Stack back to root and event after
                    // event_elecertificate_exam_bottom_button_change.
                    stack.pop();//退出列表内容
                }
                ((Map<String, Object>) stack.peek()).put("event_elecertificate_go_chapter_tab", stack.push(new ArrayList<Object>(1)));
                {
                    stack.push(new LinkedHashMap<String, Object>(3));//加入新的列表项
                    {
                        ((ArrayList)stack.get(stack.size() - 2)).add(stack.peek());//先把引用加入到列表里，然后再放内容
                        {
                            ((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
                            {
                                ((Map<String, Object>) stack.peek()).put("name", "elearning-exam-player");
                                ((Map<String, Object>) stack.peek()).put("namespace", "com.nd.sdp.component");
                            }
                            // The third ios-only handler, for event_elecertificate_go_chapter_tab.
                            stack.pop();//退出component，进入列表内容地图
                            {
                                ((Map<String, Object>) stack.peek()).put("handler", "ios://receiveEventHandler_cerChooseSelf");
                                ((Map<String, Object>) stack.peek()).put("sync", "1");
                            }
                            stack.pop();
                        }
                    }
                    stack.pop();//退出列表内容
                }
                ((Map<String, Object>) stack.peek()).put("event_receive_note_content", stack.push(new ArrayList<Object>(1)));
                {
                    // The last event returns to the not-ios doStuff handler.
                    stack.push(new LinkedHashMap<String, Object>(3));//加入新的列表项
                    {
                        ((ArrayList)stack.get(stack.size() - 2)).add(stack.peek());//先把引用加入到列表里，然后再放内容
                        {
                            ((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
                            {
                                ((Map<String, Object>) stack.peek()).put("name", "elearning-exam-player");
                                ((Map<String, Object>) stack.peek()).put("namespace", "com.nd.sdp.component");
                            }
                            stack.pop();//退出component，进入列表内容地图
                            {
                                ((Map<String, Object>) stack.peek()).put("handler", "not-ios://doStuff");
                                ((Map<String, Object>) stack.peek()).put("sync", "1");
                            }
                            stack.pop();
                        }
                    }
                    // Closes event_receive_note_content, the eighth and last event.
                    stack.pop();//退出列表内容
                }
            }
            // The stack holds only rootMap after this pop.
            stack.pop();//退出event
            ((Map<String, Object>) stack.peek()).put("properties", stack.push(new LinkedHashMap<String, Object>(3)));//进入properties
            {
                ((Map<String, Object>) stack.peek()).put("lazy_init", "false");
                ((Map<String, Object>) stack.peek()).put("lazy_init_android", "true");
                ((Map<String, Object>) stack.peek()).put("lazy_init_ios", "true");
            }
            // Properties mix lazy_init="false" with the platform flags set to "true", all as
            // strings.
            stack.pop();//退出properties
            ((Map<String, Object>) stack.peek()).put("version", "stable");
            ((Map<String, Object>) stack.peek()).put("versionNumber", "5.12.1");
        }
    }
    
    /**
     * Writes the ele-note tree, which has an empty event map, three lazy-init flags and a version
     * string.
     */
    private void func_53(final Map<String,Object> rootMap){
        Stack<Object> stack = new Stack<>();
        // rootMap becomes the bottom of the stack, and the closing pops must return to it.
        stack.push(rootMap);//根节点
        {
            //rootMap
            ((Map<String, Object>) stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
            {
                //component 的map内容
                ((Map<String, Object>) stack.peek()).put("name", "ele-note");
                ((Map<String, Object>) stack.peek()).put("namespace", "com.nd.sdp.component");
            }
            // This pop returns to the root so "event" is a top-level key.
            stack.pop();//退出component
            ((Map<String, Object>) stack.peek()).put("event", stack.push(new LinkedHashMap<String, Object>(0)));
            // As in func_51, "event" maps to an empty LinkedHashMap because nothing is put between
            // its push and pop.
            stack.pop();//退出event
            ((Map<String, Object>) stack.peek()).put("properties", stack.push(new LinkedHashMap<String, Object>(3)));//进入properties
            {
                ((Map<String, Object>) stack.peek()).put("lazy_init", "false");
                ((Map<String, Object>) stack.peek()).put("lazy_init_android", "false");
                ((Map<String, Object>) stack.peek()).put("lazy_init_ios", "true");
            }
            // Leaves only rootMap on the stack before the version strings are put.
            stack.pop();
            ((Map<String, Object>) stack.peek()).put("version", "stable");
            ((Map<String, Object>) stack.peek()).put("versionNumber", "8.0.5");
        }
    }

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

    /**
     *控件组装JSON对象
     */

	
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

    /*
     * Builds fixed component descriptions as nested maps and lists, one private method per component.
     * Each method receives a caller-owned map and writes into it, in this order, a "component" map
     * holding name and namespace, an "event" map, a "properties" map, sometimes a "providers" list,
     * and finally "version" and "versionNumber". Nesting is tracked with a local stack: a new child
     * container is pushed, attached to the parent on the level below, filled while it is on top, then
     * popped. All leaf values are Strings, flags and counts included, and because LinkedHashMap keeps
     * insertion order, key order follows the order of the put calls.
     */

    /**
     * Each private helper fills a component description into a map tree, using a
     * stack to track the current nesting level.
     */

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

    /**
     * Only literal data is written here. Booleans and numbers are stored as strings such as "false" or
     * "150", so any code that reads these maps must parse them itself.
     */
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

    /**
     * Fills in the configuration trees of component groups, each written into a
     * map supplied by the caller.
     */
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
            ArrayList map_522 = (ArrayList) stack.pop();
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

    /*
     * Builds a fixed tree of nested maps and lists that describes the activity component: its name and
     * namespace, four event entries that each route to a handler, a block of string properties, and
     * two version labels. func_91 uses a Stack as a cursor. Each new container is created inside the
     * current top, pushed so that later puts land in it, then popped to return to its parent. Pushes
     * and pops must balance so that only root is left when the version keys are written. LinkedHashMap
     * keeps the keys in insertion order.
     */
	// Fills the activity component's event listeners, properties and version into the given map.
	private void func_91(Map<String, Object> root)
	{
	    // The stack holds the path from root down to the container being filled, so peek() is
	    // always the current target.
	    Stack<Object> stack = new Stack();
	    stack.push(root);
	    ((Map<String, Object>) stack.peek()).put("component", new LinkedHashMap(2));
	    // The component map stays on top only while its name and namespace are set; the pop that
	    // follows returns to root.
	    stack.push(((Map<String, Object>) stack.peek()).get("component"));
	    Map map = (Map) stack.peek();
	    map.put("name", "activity");
	    map.put("namespace", "com.nd.social");
	    stack.pop();
	    ((Map<String, Object>) stack.peek()).put("event", new LinkedHashMap(4));
	    // The event map stays on the stack until the final pop after the last event, and all four
	    // event lists are added under it.
	    stack.push(((Map<String, Object>) stack.peek()).get("event"));
	    ((Map<String, Object>) stack.peek()).put("active_get_max_data", new ArrayList(1));
	    stack.push(((Map<String, Object>) stack.peek()).get("active_get_max_data"));
	    ((ArrayList) stack.peek()).add(new LinkedHashMap(3));
	    // Each event list was just given exactly one map, so get(0) fetches that entry to fill
	    // with component, handler and sync.
	    stack.push(((ArrayList) stack.peek()).get(0));
	    ((Map<String, Object>) stack.peek()).put("component", new LinkedHashMap(2));
	    stack.push(((Map<String, Object>) stack.peek()).get("component"));
	    Map map1 = (Map) stack.peek();
	    map1.put("name", "activity");
	    map1.put("namespace", "com.nd.social");
	    stack.pop();
	    // After the component map is popped, the list entry map is on top, so handler and sync sit
	    // beside component.
	    Map map2 = (Map) stack.peek();
	    map2.put("handler", "ios://receive_get_max_activityid:param:");
	    map2.put("sync", "1");
	    stack.pop();
	    // Two pops, first the entry map and then the list, leave the event map on top for the next
	    // event.
	    stack.pop();
	    Map map3 = (Map) stack.peek();
	    map3.put("event_appsettting_get_cache_info", new ArrayList(1));
	    stack.push(((Map<String, Object>) stack.peek()).get("event_appsettting_get_cache_info"));
	    ((ArrayList) stack.peek()).add(new LinkedHashMap(3));
	    stack.push(((ArrayList) stack.peek()).get(0));
	    ((Map<String, Object>) stack.peek()).put("component", new LinkedHashMap(2));
	    stack.push(((Map<String, Object>) stack.peek()).get("component"));
	    Map map4 = (Map) stack.peek();
	    map4.put("name", "activity");
	    map4.put("namespace", "com.nd.social");
	    stack.pop();
	    Map map5 = (Map) stack.peek();
	    map5.put("handler", "ios://receive_get_cache_info:param:");
	    map5.put("sync", "1");
	    stack.pop();
	    stack.pop();
	    Map map6 = (Map) stack.peek();
	    map6.put("lbs_update_location_event", new ArrayList(1));
	    stack.push(((Map<String, Object>) stack.peek()).get("lbs_update_location_event"));
	    ((ArrayList) stack.peek()).add(new LinkedHashMap(3));
	    stack.push(((ArrayList) stack.peek()).get(0));
	    ((Map<String, Object>) stack.peek()).put("component", new LinkedHashMap(2));
	    stack.push(((Map<String, Object>) stack.peek()).get("component"));
	    Map map7 = (Map) stack.peek();
	    map7.put("name", "activity");
	    map7.put("namespace", "com.nd.social");
	    stack.pop();
	    Map map8 = (Map) stack.peek();
	    map8.put("handler", "ios://receive_lbs_update_location_event:param:");
	    map8.put("sync", "1");
	    stack.pop();
	    stack.pop();
	    Map map9 = (Map) stack.peek();
	    map9.put("uiv_click_avatar_pre", new ArrayList(1));
	    stack.push(((Map<String, Object>) stack.peek()).get("uiv_click_avatar_pre"));
	    ((ArrayList) stack.peek()).add(new LinkedHashMap(3));
	    stack.push(((ArrayList) stack.peek()).get(0));
	    ((Map<String, Object>) stack.peek()).put("component", new LinkedHashMap(2));
	    stack.push(((Map<String, Object>) stack.peek()).get("component"));
	    Map map10 = (Map) stack.peek();
	    map10.put("name", "activity");
	    map10.put("namespace", "com.nd.social");
	    stack.pop();
	    Map map11 = (Map) stack.peek();
	    map11.put("handler", "ios://receiveUIVClick:param:");
	    map11.put("sync", "1");
	    stack.pop();
	    stack.pop();
	    // This third pop removes the event map, so properties is put into root beside event rather
	    // than inside it.
	    stack.pop();
	    ((Map<String, Object>) stack.peek()).put("properties", new LinkedHashMap(12));
	    // Every property value is stored as a String, including the flags "true"/"false" and the
	    // numeric-looking areaCode; the capacity of 12 matches the twelve keys set below.
	    stack.push(((Map<String, Object>) stack.peek()).get("properties"));
	    Map map12 = (Map) stack.peek();
	    map12.put("activityLBSTips", "\u8bf7\u52a1\u5fc5\u540c\u65f6\u6253\u5305LBS\u7ec4\u4ef6\uff0c\u5426\u5219\u65e0\u6cd5\u4f7f\u7528\uff0c\u65e0\u6cd5\u901a\u8fc7appstore\u5ba1\u6838");
    map12.put("areaCode", "100000");
    map12.put("com.amap.api.v2.apikey", "");
    map12.put("first_build_year", "");
    map12.put("go_to_map_when_locate_failed", "true");
    map12.put("lazy_init_android", "true");
    map12.put("lazy_init_ios", "true");
    map12.put("onClickActAvatar", "");
    map12.put("showAreaConfig", "true");
    map12.put("showCreateActivity", "false");
    map12.put("showDeleteActivity", "false");
    map12.put("show_share_button", "false");
	    // Only root remains after this pop, so version and versionNumber become top-level keys.
	    stack.pop();
	    ((Map<String, Object>) stack.peek()).put("version", "stable");
	    ((Map<String, Object>) stack.peek()).put("versionNumber", "0.9.24");
	}

}
