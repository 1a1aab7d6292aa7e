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

}
