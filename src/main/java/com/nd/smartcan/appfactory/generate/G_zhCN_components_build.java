package com.nd.smartcan.appfactory.generate;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.appfactory.businessInterface.IJsonListCreator;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Stack;

/**
 * Builds the component list: each entry is a map filled in by one of the func_N helper methods.
 */
public class G_zhCN_components_build implements IJsonListCreator{

	public G_zhCN_components_build() {
		// Never true at runtime; only keeps a reference to Hack.
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
	}

	/**
	 * Each call builds a fresh list, and no field is read or written. Repeated calls therefore
	 * return independent lists with equal contents. The result holds 92 maps, one per func_N
	 * helper, in the order func_0 to func_91.
	 */
	@Override
	public ArrayList<Object> createList() {
		// The stack only ever holds the result list, plus the entry map being filled while one
		// block runs. Every block leaves the stack exactly as it found it, with only the list on
		// it.
		Stack<Object> stack = new Stack<Object>();
		// Capacity 92 equals the number of entries added below, so the backing array never grows
		// while the list is filled. Adding or removing a block should keep this number in step.
		ArrayList<Object> list0 = new ArrayList<Object>(92);
		stack.push(list0);
		
		// The peek always returns list0 here, because each block before this one popped its own
		// map. If a pop were dropped, this cast would receive a LinkedHashMap and throw
		// ClassCastException.
		@SuppressWarnings("unchecked")
		ArrayList<Object> list1 = (ArrayList<Object>) stack.peek();
		// Capacity 5 is rounded up to a table of 8 buckets. With the default 0.75 load factor, up
		// to 6 keys fit without a rehash, which covers the five keys func_0 writes: component,
		// event, properties, version and versionNumber.
		stack.push(new LinkedHashMap<String, Object>(5));
		// The map is added before it is filled. The list holds the same reference, so everything
		// func_0 writes afterwards is visible through the list.
		list1.add(stack.peek());
		func_0((Map<String, Object>) stack.peek());
		// Pops the entry map so that the list is on top again for the next block's peek.
		stack.pop();
		
		@SuppressWarnings("unchecked")
		ArrayList<Object> list2 = (ArrayList<Object>) stack.peek();
		stack.push(new LinkedHashMap<String, Object>(5));
		list2.add(stack.peek());
		func_1((Map<String, Object>) stack.peek());
		stack.pop();
		
		@SuppressWarnings("unchecked")
		ArrayList<Object> list3 = (ArrayList<Object>) stack.peek();
		stack.push(new LinkedHashMap<String, Object>(5));
		list3.add(stack.peek());
		func_2((Map<String, Object>) stack.peek());
		stack.pop();
		
		@SuppressWarnings("unchecked")
		ArrayList<Object> list4 = (ArrayList<Object>) stack.peek();
		stack.push(new LinkedHashMap<String, Object>(5));
		list4.add(stack.peek());
		func_3((Map<String, Object>) stack.peek());
		stack.pop();
		
		@SuppressWarnings("unchecked")
		ArrayList<Object> list5 = (ArrayList<Object>) stack.peek();
		stack.push(new LinkedHashMap<String, Object>(5));
		list5.add(stack.peek());
		func_4((Map<String, Object>) stack.peek());
		stack.pop();
		
		@SuppressWarnings("unchecked")
		ArrayList<Object> list6 = (ArrayList<Object>) stack.peek();
		stack.push(new LinkedHashMap<String, Object>(5));
		list6.add(stack.peek());
		func_5((Map<String, Object>) stack.peek());
		stack.pop();
		
		@SuppressWarnings("unchecked")
		ArrayList<Object> list7 = (ArrayList<Object>) stack.peek();
		stack.push(new LinkedHashMap<String, Object>(5));
		list7.add(stack.peek());
		func_6((Map<String, Object>) stack.peek());
		stack.pop();
		
		@SuppressWarnings("unchecked")
		ArrayList<Object> list8 = (ArrayList<Object>) stack.peek();
		stack.push(new LinkedHashMap<String, Object>(5));
		list8.add(stack.peek());
		func_7((Map<String, Object>) stack.peek());
		stack.pop();
		
		@SuppressWarnings("unchecked")
		ArrayList<Object> list9 = (ArrayList<Object>) stack.peek();
		// This entry is created with capacity 6 instead of 5. That also rounds up to 8 buckets, so
		// the table size is the same. The number is only a sizing hint and never limits how many
		// keys the map can hold.
		stack.push(new LinkedHashMap<String, Object>(6));
		list9.add(stack.peek());
		func_8((Map<String, Object>) stack.peek());
		stack.pop();
		
		@SuppressWarnings("unchecked")
		ArrayList<Object> list10 = (ArrayList<Object>) stack.peek();
		stack.push(new LinkedHashMap<String, Object>(5));
		list10.add(stack.peek());
		func_9((Map<String, Object>) stack.peek());
		stack.pop();
		
		@SuppressWarnings("unchecked")
		ArrayList<Object> list11 = (ArrayList<Object>) stack.peek();
		stack.push(new LinkedHashMap<String, Object>(5));
		list11.add(stack.peek());
		func_10((Map<String, Object>) stack.peek());
		stack.pop();
		
		@SuppressWarnings("unchecked")
		ArrayList<Object> list12 = (ArrayList<Object>) stack.peek();
		stack.push(new LinkedHashMap<String, Object>(5));
		list12.add(stack.peek());
		func_11((Map<String, Object>) stack.peek());
		stack.pop();
		
		@SuppressWarnings("unchecked")
		ArrayList<Object> list13 = (ArrayList<Object>) stack.peek();
		stack.push(new LinkedHashMap<String, Object>(5));
		list13.add(stack.peek());
		func_12((Map<String, Object>) stack.peek());
		stack.pop();
		
		@SuppressWarnings("unchecked")
		ArrayList<Object> list14 = (ArrayList<Object>) stack.peek();
		stack.push(new LinkedHashMap<String, Object>(5));
		list14.add(stack.peek());
		func_13((Map<String, Object>) stack.peek());
		stack.pop();
		
		@SuppressWarnings("unchecked")
		ArrayList<Object> list15 = (ArrayList<Object>) stack.peek();
		stack.push(new LinkedHashMap<String, Object>(5));
		list15.add(stack.peek());
		func_14((Map<String, Object>) stack.peek());
		stack.pop();
		
		@SuppressWarnings("unchecked")
		ArrayList<Object> list16 = (ArrayList<Object>) stack.peek();
		stack.push(new LinkedHashMap<String, Object>(5));
		list16.add(stack.peek());
		func_15((Map<String, Object>) stack.peek());
		stack.pop();
		
		@SuppressWarnings("unchecked")
		ArrayList<Object> list17 = (ArrayList<Object>) stack.peek();
		stack.push(new LinkedHashMap<String, Object>(5));
		list17.add(stack.peek());
		func_16((Map<String, Object>) stack.peek());
		stack.pop();
		
		@SuppressWarnings("unchecked")
		ArrayList<Object> list18 = (ArrayList<Object>) stack.peek();
		stack.push(new LinkedHashMap<String, Object>(5));
		list18.add(stack.peek());
		func_17((Map<String, Object>) stack.peek());
		stack.pop();
		
		@SuppressWarnings("unchecked")
		ArrayList<Object> list19 = (ArrayList<Object>) stack.peek();
		stack.push(new LinkedHashMap<String, Object>(5));
		list19.add(stack.peek());
		func_18((Map<String, Object>) stack.peek());
		stack.pop();
		
		@SuppressWarnings("unchecked")
		ArrayList<Object> list20 = (ArrayList<Object>) stack.peek();
		stack.push(new LinkedHashMap<String, Object>(5));
		list20.add(stack.peek());
		func_19((Map<String, Object>) stack.peek());
		stack.pop();
		
		@SuppressWarnings("unchecked")
		ArrayList<Object> list21 = (ArrayList<Object>) stack.peek();
		stack.push(new LinkedHashMap<String, Object>(5));
		list21.add(stack.peek());
		func_20((Map<String, Object>) stack.peek());
		stack.pop();
		
		@SuppressWarnings("unchecked")
		ArrayList<Object> list22 = (ArrayList<Object>) stack.peek();
		stack.push(new LinkedHashMap<String, Object>(6));
		list22.add(stack.peek());
		func_21((Map<String, Object>) stack.peek());
		stack.pop();
		
		@SuppressWarnings("unchecked")
		ArrayList<Object> list23 = (ArrayList<Object>) stack.peek();
		stack.push(new LinkedHashMap<String, Object>(5));
		list23.add(stack.peek());
		func_22((Map<String, Object>) stack.peek());
		stack.pop();
		
		@SuppressWarnings("unchecked")
		ArrayList<Object> list24 = (ArrayList<Object>) stack.peek();
		stack.push(new LinkedHashMap<String, Object>(5));
		list24.add(stack.peek());
		func_23((Map<String, Object>) stack.peek());
		stack.pop();
		
		@SuppressWarnings("unchecked")
		ArrayList<Object> list25 = (ArrayList<Object>) stack.peek();
		stack.push(new LinkedHashMap<String, Object>(5));
		list25.add(stack.peek());
		func_24((Map<String, Object>) stack.peek());
		stack.pop();
		
		@SuppressWarnings("unchecked")
		ArrayList<Object> list26 = (ArrayList<Object>) stack.peek();
		stack.push(new LinkedHashMap<String, Object>(5));
		list26.add(stack.peek());
		func_25((Map<String, Object>) stack.peek());
		stack.pop();
		
		@SuppressWarnings("unchecked")
		ArrayList<Object> list27 = (ArrayList<Object>) stack.peek();
		stack.push(new LinkedHashMap<String, Object>(5));
		list27.add(stack.peek());
		func_26((Map<String, Object>) stack.peek());
		stack.pop();
		
		@SuppressWarnings("unchecked")
		ArrayList<Object> list28 = (ArrayList<Object>) stack.peek();
		stack.push(new LinkedHashMap<String, Object>(5));
		list28.add(stack.peek());
		func_27((Map<String, Object>) stack.peek());
		stack.pop();
		
		@SuppressWarnings("unchecked")
		ArrayList<Object> list29 = (ArrayList<Object>) stack.peek();
		stack.push(new LinkedHashMap<String, Object>(5));
		list29.add(stack.peek());
		func_28((Map<String, Object>) stack.peek());
		stack.pop();
		
		@SuppressWarnings("unchecked")
		ArrayList<Object> list30 = (ArrayList<Object>) stack.peek();
		stack.push(new LinkedHashMap<String, Object>(5));
		list30.add(stack.peek());
		func_29((Map<String, Object>) stack.peek());
		stack.pop();
		
		@SuppressWarnings("unchecked")
		ArrayList<Object> list31 = (ArrayList<Object>) stack.peek();
		stack.push(new LinkedHashMap<String, Object>(5));
		list31.add(stack.peek());
		func_30((Map<String, Object>) stack.peek());
		stack.pop();
		
		@SuppressWarnings("unchecked")
		ArrayList<Object> list32 = (ArrayList<Object>) stack.peek();
		stack.push(new LinkedHashMap<String, Object>(5));
		list32.add(stack.peek());
		func_31((Map<String, Object>) stack.peek());
		stack.pop();
		
		@SuppressWarnings("unchecked")
		ArrayList<Object> list33 = (ArrayList<Object>) stack.peek();
		stack.push(new LinkedHashMap<String, Object>(5));
		list33.add(stack.peek());
		func_32((Map<String, Object>) stack.peek());
		stack.pop();
		
		@SuppressWarnings("unchecked")
		ArrayList<Object> list34 = (ArrayList<Object>) stack.peek();
		stack.push(new LinkedHashMap<String, Object>(5));
		list34.add(stack.peek());
		func_33((Map<String, Object>) stack.peek());
		stack.pop();
		
		@SuppressWarnings("unchecked")
		ArrayList<Object> list35 = (ArrayList<Object>) stack.peek();
		stack.push(new LinkedHashMap<String, Object>(5));
		list35.add(stack.peek());
		func_34((Map<String, Object>) stack.peek());
		stack.pop();
		
		@SuppressWarnings("unchecked")
		ArrayList<Object> list36 = (ArrayList<Object>) stack.peek();
		stack.push(new LinkedHashMap<String, Object>(5));
		list36.add(stack.peek());
		func_35((Map<String, Object>) stack.peek());
		stack.pop();
		
		@SuppressWarnings("unchecked")
		ArrayList<Object> list37 = (ArrayList<Object>) stack.peek();
		stack.push(new LinkedHashMap<String, Object>(5));
		list37.add(stack.peek());
		func_36((Map<String, Object>) stack.peek());
		stack.pop();
		
		@SuppressWarnings("unchecked")
		ArrayList<Object> list38 = (ArrayList<Object>) stack.peek();
		stack.push(new LinkedHashMap<String, Object>(5));
		list38.add(stack.peek());
		func_37((Map<String, Object>) stack.peek());
		stack.pop();
		
		@SuppressWarnings("unchecked")
		ArrayList<Object> list39 = (ArrayList<Object>) stack.peek();
		stack.push(new LinkedHashMap<String, Object>(5));
		list39.add(stack.peek());
		func_38((Map<String, Object>) stack.peek());
		stack.pop();
		
		@SuppressWarnings("unchecked")
		ArrayList<Object> list40 = (ArrayList<Object>) stack.peek();
		stack.push(new LinkedHashMap<String, Object>(5));
		list40.add(stack.peek());
		func_39((Map<String, Object>) stack.peek());
		stack.pop();
		
		@SuppressWarnings("unchecked")
		ArrayList<Object> list41 = (ArrayList<Object>) stack.peek();
		stack.push(new LinkedHashMap<String, Object>(5));
		list41.add(stack.peek());
		func_40((Map<String, Object>) stack.peek());
		stack.pop();
		
		@SuppressWarnings("unchecked")
		ArrayList<Object> list42 = (ArrayList<Object>) stack.peek();
		stack.push(new LinkedHashMap<String, Object>(5));
		list42.add(stack.peek());
		func_41((Map<String, Object>) stack.peek());
		stack.pop();
		
		@SuppressWarnings("unchecked")
		ArrayList<Object> list43 = (ArrayList<Object>) stack.peek();
		stack.push(new LinkedHashMap<String, Object>(5));
		list43.add(stack.peek());
		func_42((Map<String, Object>) stack.peek());
		stack.pop();
		
		@SuppressWarnings("unchecked")
		ArrayList<Object> list44 = (ArrayList<Object>) stack.peek();
		stack.push(new LinkedHashMap<String, Object>(5));
		list44.add(stack.peek());
		func_43((Map<String, Object>) stack.peek());
		stack.pop();
		
		@SuppressWarnings("unchecked")
		ArrayList<Object> list45 = (ArrayList<Object>) stack.peek();
		stack.push(new LinkedHashMap<String, Object>(5));
		list45.add(stack.peek());
		func_44((Map<String, Object>) stack.peek());
		stack.pop();
		
		@SuppressWarnings("unchecked")
		ArrayList<Object> list46 = (ArrayList<Object>) stack.peek();
		stack.push(new LinkedHashMap<String, Object>(5));
		list46.add(stack.peek());
		func_45((Map<String, Object>) stack.peek());
		stack.pop();
		
		@SuppressWarnings("unchecked")
		ArrayList<Object> list47 = (ArrayList<Object>) stack.peek();
		stack.push(new LinkedHashMap<String, Object>(5));
		list47.add(stack.peek());
		func_46((Map<String, Object>) stack.peek());
		stack.pop();
		
		@SuppressWarnings("unchecked")
		ArrayList<Object> list48 = (ArrayList<Object>) stack.peek();
		stack.push(new LinkedHashMap<String, Object>(5));
		list48.add(stack.peek());
		func_47((Map<String, Object>) stack.peek());
		stack.pop();
		
		@SuppressWarnings("unchecked")
		ArrayList<Object> list49 = (ArrayList<Object>) stack.peek();
		stack.push(new LinkedHashMap<String, Object>(5));
		list49.add(stack.peek());
		func_48((Map<String, Object>) stack.peek());
		stack.pop();
		
		@SuppressWarnings("unchecked")
		ArrayList<Object> list50 = (ArrayList<Object>) stack.peek();
		stack.push(new LinkedHashMap<String, Object>(5));
		list50.add(stack.peek());
		func_49((Map<String, Object>) stack.peek());
		stack.pop();
		
		@SuppressWarnings("unchecked")
		ArrayList<Object> list51 = (ArrayList<Object>) stack.peek();
		stack.push(new LinkedHashMap<String, Object>(5));
		list51.add(stack.peek());
		func_50((Map<String, Object>) stack.peek());
		stack.pop();
		
		@SuppressWarnings("unchecked")
		ArrayList<Object> list52 = (ArrayList<Object>) stack.peek();
		stack.push(new LinkedHashMap<String, Object>(5));
		list52.add(stack.peek());
		func_51((Map<String, Object>) stack.peek());
		stack.pop();
		
		@SuppressWarnings("unchecked")
		ArrayList<Object> list53 = (ArrayList<Object>) stack.peek();
		stack.push(new LinkedHashMap<String, Object>(5));
		list53.add(stack.peek());
		func_52((Map<String, Object>) stack.peek());
		stack.pop();
		
		@SuppressWarnings("unchecked")
		ArrayList<Object> list54 = (ArrayList<Object>) stack.peek();
		stack.push(new LinkedHashMap<String, Object>(5));
		list54.add(stack.peek());
		func_53((Map<String, Object>) stack.peek());
		stack.pop();
		
		@SuppressWarnings("unchecked")
		ArrayList<Object> list55 = (ArrayList<Object>) stack.peek();
		stack.push(new LinkedHashMap<String, Object>(5));
		list55.add(stack.peek());
		func_54((Map<String, Object>) stack.peek());
		stack.pop();
		
		@SuppressWarnings("unchecked")
		ArrayList<Object> list56 = (ArrayList<Object>) stack.peek();
		stack.push(new LinkedHashMap<String, Object>(5));
		list56.add(stack.peek());
		func_55((Map<String, Object>) stack.peek());
		stack.pop();
		
		@SuppressWarnings("unchecked")
		ArrayList<Object> list57 = (ArrayList<Object>) stack.peek();
		stack.push(new LinkedHashMap<String, Object>(5));
		list57.add(stack.peek());
		func_56((Map<String, Object>) stack.peek());
		stack.pop();
		
		@SuppressWarnings("unchecked")
		ArrayList<Object> list58 = (ArrayList<Object>) stack.peek();
		stack.push(new LinkedHashMap<String, Object>(5));
		list58.add(stack.peek());
		func_57((Map<String, Object>) stack.peek());
		stack.pop();
		
		@SuppressWarnings("unchecked")
		ArrayList<Object> list59 = (ArrayList<Object>) stack.peek();
		stack.push(new LinkedHashMap<String, Object>(5));
		list59.add(stack.peek());
		func_58((Map<String, Object>) stack.peek());
		stack.pop();
		
		@SuppressWarnings("unchecked")
		ArrayList<Object> list60 = (ArrayList<Object>) stack.peek();
		stack.push(new LinkedHashMap<String, Object>(5));
		list60.add(stack.peek());
		func_59((Map<String, Object>) stack.peek());
		stack.pop();
		
		@SuppressWarnings("unchecked")
		ArrayList<Object> list61 = (ArrayList<Object>) stack.peek();
		stack.push(new LinkedHashMap<String, Object>(5));
		list61.add(stack.peek());
		func_60((Map<String, Object>) stack.peek());
		stack.pop();
		
		@SuppressWarnings("unchecked")
		ArrayList<Object> list62 = (ArrayList<Object>) stack.peek();
		stack.push(new LinkedHashMap<String, Object>(5));
		list62.add(stack.peek());
		func_61((Map<String, Object>) stack.peek());
		stack.pop();
		
		@SuppressWarnings("unchecked")
		ArrayList<Object> list63 = (ArrayList<Object>) stack.peek();
		stack.push(new LinkedHashMap<String, Object>(5));
		list63.add(stack.peek());
		func_62((Map<String, Object>) stack.peek());
		stack.pop();
		
		@SuppressWarnings("unchecked")
		ArrayList<Object> list64 = (ArrayList<Object>) stack.peek();
		stack.push(new LinkedHashMap<String, Object>(5));
		list64.add(stack.peek());
		func_63((Map<String, Object>) stack.peek());
		stack.pop();
		
		@SuppressWarnings("unchecked")
		ArrayList<Object> list65 = (ArrayList<Object>) stack.peek();
		stack.push(new LinkedHashMap<String, Object>(5));
		list65.add(stack.peek());
		func_64((Map<String, Object>) stack.peek());
		stack.pop();
		
		@SuppressWarnings("unchecked")
		ArrayList<Object> list66 = (ArrayList<Object>) stack.peek();
		stack.push(new LinkedHashMap<String, Object>(5));
		list66.add(stack.peek());
		func_65((Map<String, Object>) stack.peek());
		stack.pop();
		
		@SuppressWarnings("unchecked")
		ArrayList<Object> list67 = (ArrayList<Object>) stack.peek();
		stack.push(new LinkedHashMap<String, Object>(5));
		list67.add(stack.peek());
		func_66((Map<String, Object>) stack.peek());
		stack.pop();
		
		@SuppressWarnings("unchecked")
		ArrayList<Object> list68 = (ArrayList<Object>) stack.peek();
		stack.push(new LinkedHashMap<String, Object>(5));
		list68.add(stack.peek());
		func_67((Map<String, Object>) stack.peek());
		stack.pop();
		
		@SuppressWarnings("unchecked")
		ArrayList<Object> list69 = (ArrayList<Object>) stack.peek();
		stack.push(new LinkedHashMap<String, Object>(5));
		list69.add(stack.peek());
		func_68((Map<String, Object>) stack.peek());
		stack.pop();
		
		@SuppressWarnings("unchecked")
		ArrayList<Object> list70 = (ArrayList<Object>) stack.peek();
		stack.push(new LinkedHashMap<String, Object>(5));
		list70.add(stack.peek());
		func_69((Map<String, Object>) stack.peek());
		stack.pop();
		
		@SuppressWarnings("unchecked")
		ArrayList<Object> list71 = (ArrayList<Object>) stack.peek();
		stack.push(new LinkedHashMap<String, Object>(6));
		list71.add(stack.peek());
		func_70((Map<String, Object>) stack.peek());
		stack.pop();
		
		@SuppressWarnings("unchecked")
		ArrayList<Object> list72 = (ArrayList<Object>) stack.peek();
		stack.push(new LinkedHashMap<String, Object>(5));
		list72.add(stack.peek());
		func_71((Map<String, Object>) stack.peek());
		stack.pop();
		
		@SuppressWarnings("unchecked")
		ArrayList<Object> list73 = (ArrayList<Object>) stack.peek();
		stack.push(new LinkedHashMap<String, Object>(5));
		list73.add(stack.peek());
		func_72((Map<String, Object>) stack.peek());
		stack.pop();
		
		@SuppressWarnings("unchecked")
		ArrayList<Object> list74 = (ArrayList<Object>) stack.peek();
		stack.push(new LinkedHashMap<String, Object>(5));
		list74.add(stack.peek());
		func_73((Map<String, Object>) stack.peek());
		stack.pop();
		
		@SuppressWarnings("unchecked")
		ArrayList<Object> list75 = (ArrayList<Object>) stack.peek();
		stack.push(new LinkedHashMap<String, Object>(5));
		list75.add(stack.peek());
		func_74((Map<String, Object>) stack.peek());
		stack.pop();
		
		@SuppressWarnings("unchecked")
		ArrayList<Object> list76 = (ArrayList<Object>) stack.peek();
		stack.push(new LinkedHashMap<String, Object>(5));
		list76.add(stack.peek());
		func_75((Map<String, Object>) stack.peek());
		stack.pop();
		
		@SuppressWarnings("unchecked")
		ArrayList<Object> list77 = (ArrayList<Object>) stack.peek();
		stack.push(new LinkedHashMap<String, Object>(5));
		list77.add(stack.peek());
		func_76((Map<String, Object>) stack.peek());
		stack.pop();
		
		@SuppressWarnings("unchecked")
		ArrayList<Object> list78 = (ArrayList<Object>) stack.peek();
		stack.push(new LinkedHashMap<String, Object>(5));
		list78.add(stack.peek());
		func_77((Map<String, Object>) stack.peek());
		stack.pop();
		
		@SuppressWarnings("unchecked")
		ArrayList<Object> list79 = (ArrayList<Object>) stack.peek();
		stack.push(new LinkedHashMap<String, Object>(5));
		list79.add(stack.peek());
		func_78((Map<String, Object>) stack.peek());
		stack.pop();
		
		@SuppressWarnings("unchecked")
		ArrayList<Object> list80 = (ArrayList<Object>) stack.peek();
		stack.push(new LinkedHashMap<String, Object>(5));
		list80.add(stack.peek());
		func_79((Map<String, Object>) stack.peek());
		stack.pop();
		
		@SuppressWarnings("unchecked")
		ArrayList<Object> list81 = (ArrayList<Object>) stack.peek();
		stack.push(new LinkedHashMap<String, Object>(5));
		list81.add(stack.peek());
		func_80((Map<String, Object>) stack.peek());
		stack.pop();
		
		@SuppressWarnings("unchecked")
		ArrayList<Object> list82 = (ArrayList<Object>) stack.peek();
		stack.push(new LinkedHashMap<String, Object>(6));
		list82.add(stack.peek());
		func_81((Map<String, Object>) stack.peek());
		stack.pop();
		
		@SuppressWarnings("unchecked")
		ArrayList<Object> list83 = (ArrayList<Object>) stack.peek();
		stack.push(new LinkedHashMap<String, Object>(5));
		list83.add(stack.peek());
		func_82((Map<String, Object>) stack.peek());
		stack.pop();
		
		@SuppressWarnings("unchecked")
		ArrayList<Object> list84 = (ArrayList<Object>) stack.peek();
		stack.push(new LinkedHashMap<String, Object>(6));
		list84.add(stack.peek());
		func_83((Map<String, Object>) stack.peek());
		stack.pop();
		
		@SuppressWarnings("unchecked")
		ArrayList<Object> list85 = (ArrayList<Object>) stack.peek();
		stack.push(new LinkedHashMap<String, Object>(5));
		list85.add(stack.peek());
		func_84((Map<String, Object>) stack.peek());
		stack.pop();
		
		@SuppressWarnings("unchecked")
		ArrayList<Object> list86 = (ArrayList<Object>) stack.peek();
		stack.push(new LinkedHashMap<String, Object>(6));
		list86.add(stack.peek());
		func_85((Map<String, Object>) stack.peek());
		stack.pop();
		
		@SuppressWarnings("unchecked")
		ArrayList<Object> list87 = (ArrayList<Object>) stack.peek();
		stack.push(new LinkedHashMap<String, Object>(5));
		list87.add(stack.peek());
		func_86((Map<String, Object>) stack.peek());
		stack.pop();
		
		@SuppressWarnings("unchecked")
		ArrayList<Object> list88 = (ArrayList<Object>) stack.peek();
		stack.push(new LinkedHashMap<String, Object>(5));
		list88.add(stack.peek());
		func_87((Map<String, Object>) stack.peek());
		stack.pop();
		
		@SuppressWarnings("unchecked")
		ArrayList<Object> list89 = (ArrayList<Object>) stack.peek();
		stack.push(new LinkedHashMap<String, Object>(5));
		list89.add(stack.peek());
		func_88((Map<String, Object>) stack.peek());
		stack.pop();
		
		@SuppressWarnings("unchecked")
		ArrayList<Object> list90 = (ArrayList<Object>) stack.peek();
		stack.push(new LinkedHashMap<String, Object>(5));
		list90.add(stack.peek());
		func_89((Map<String, Object>) stack.peek());
		stack.pop();
		
		@SuppressWarnings("unchecked")
		ArrayList<Object> list91 = (ArrayList<Object>) stack.peek();
		stack.push(new LinkedHashMap<String, Object>(5));
		list91.add(stack.peek());
		func_90((Map<String, Object>) stack.peek());
		stack.pop();
		
		@SuppressWarnings("unchecked")
		ArrayList<Object> list92 = (ArrayList<Object>) stack.peek();
		stack.push(new LinkedHashMap<String, Object>(5));
		list92.add(stack.peek());
		func_91((Map<String, Object>) stack.peek());
		stack.pop();
		
		// list93 is the same object as list0. After the last pop, the stack holds nothing but this
		// list.
		@SuppressWarnings("unchecked")
		ArrayList<Object> list93 = (ArrayList<Object>) stack.peek();
		// The caller receives the list itself together with all nested maps. Nothing in this class
		// keeps a reference to them after returning.
		return list93;

	}
	/**
	 * Fills one entry for uc_component. The entry gets a two-key "component" map naming it, an
	 * empty "event" map, a sixteen-key "properties" map, and "version" and "versionNumber" strings
	 * at the top level. Every value is a String or a nested map; none is null.
	 */
	private void func_0(Map<String, Object> map0) {
		
		// Follows the same push, peek and pop discipline as createList. map0 stays at the bottom,
		// and each nested map is on top only while it is being filled.
		Stack<Object> stack = new Stack<Object>();
		stack.push(map0);
		
		Map<String, Object> map1 = (Map<String, Object>) stack.peek();
		// The nested map is put into its parent before it is filled. The parent holds the
		// reference, so the puts made through map2 appear under "component".
		stack.push(new LinkedHashMap<String, Object>(2));
		map1.put("component", stack.peek());
		
		
		// map2 is the component map just pushed, not map0. The peek after a push always returns
		// the newest map.
		Map<String, Object> map2 = (Map<String, Object>) stack.peek();
		
		map2.put("name", "uc_component");
		map2.put("namespace", "com.nd.sdp");
		
		
		stack.pop();
		
		Map<String, Object> map3 = (Map<String, Object>) stack.peek();
		// Capacity 0 fits an event map that stays empty. The "event" key is still present, so a
		// reader finds an empty map rather than a missing key or null.
		stack.push(new LinkedHashMap<String, Object>(0));
		map3.put("event", stack.peek());
		
		
		Map<String, Object> map4 = (Map<String, Object>) stack.peek();
		
		
		// Without this pop, the next peek would return the event map and "properties" would end up
		// nested inside it.
		stack.pop();
		
		Map<String, Object> map5 = (Map<String, Object>) stack.peek();
		// Sixteen keys go into this map. The capacity is a hint, so any count works, and
		// LinkedHashMap preserves the insertion order regardless of resizing.
		stack.push(new LinkedHashMap<String, Object>(16));
		map5.put("properties", stack.peek());
		
		
		// All sixteen settings are stored as Strings, including the flags ("false") and the level
		// ("0"). Readers must parse them, and putting a Boolean or Integer here would change the
		// value type that callers of createList see.
		Map<String, Object> map6 = (Map<String, Object>) stack.peek();
		
		// LinkedHashMap keeps these keys in the order they are written, which here is
		// alphabetical. Iterating over properties follows this sequence.
		map6.put("choose_identity_org_name_level", "0");
		map6.put("is_india", "false");
		map6.put("lazy_init_android", "false");
		map6.put("lazy_init_ios", "false");
		map6.put("open_choose_identity", "");
		map6.put("open_guest_mode", "false");
		map6.put("open_login_device_manage", "");
		map6.put("open_login_records", "");
		map6.put("open_new_version_sdk", "false");
		map6.put("org", "ORG_ID_PLACEHOLDER");
		map6.put("org_node_id", "");
		map6.put("uc_app_group_id", "group.com.example.app");
		map6.put("use_default_search_sort", "false");
		map6.put("use_orgname_in_vorg_login", "false");
		map6.put("use_sdp_token", "false");
		map6.put("v_org", "");
		
		
		// This pop removes the properties map so that only map0 remains. The two version keys
		// below therefore land on the entry itself rather than inside properties.
		stack.pop();
		
		// map7 is map0 again, because every nested map has now been popped.
		Map<String, Object> map7 = (Map<String, Object>) stack.peek();
		
		
		
		// "version" and "versionNumber" sit beside "component" at the top level. With them the
		// entry reaches its five keys.
		map7.put("version", "stable");
		map7.put("versionNumber", "0.10.135-ucsdk");
		
	}

}
