package com.nd.smartcan.appfactory.generate;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.appfactory.businessInterface.IJsonListCreator;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Stack;
import java.util.List;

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

    /**
     * Each func_N fills the map it is given with one component description. That covers a "component"
     * map with name and namespace, an "event" map and a "properties" map, then "version" and
     * "versionNumber" directly on the root. LinkedHashMap keeps the entries in the order they are put
     * here.
     */
    /**
     * rootMap must be non-null and mutable. Any existing "component", "event", "properties",
     * "version" or "versionNumber" entry in it is replaced.
     */
    private void func_1(Map<String, Object> rootMap){
        int capacity;
        // The stack holds the container currently being filled. Every push of a new map or list
        // needs exactly one pop before the next sibling key is put on its parent. A missing pop
        // sends the following puts into the child. An extra pop empties the stack, and the next
        // peek throws EmptyStackException.
        Stack<Object> dictObjs = new Stack<>();
        dictObjs.push(rootMap);
        // Each step takes the current top as parent, pushes a new child, then attaches the child
        // under its key. The child is attached empty and filled later through the same reference,
        // so its contents still show up in the parent.
        Map<String, Object> m0 = (Map<String, Object>) dictObjs.peek();
        // capacity is the number of entries the child will receive, e.g. 2 for name and namespace.
        // It is only an initial size, so a wrong count grows the map or list and changes no
        // content.
        capacity = 2;
        dictObjs.push(new LinkedHashMap<String, Object>(capacity));
        m0.put("component", dictObjs.peek());

        Map<String, Object> m1 = (Map<String, Object>) dictObjs.peek();
        m1.put("name", "main_component");
        m1.put("namespace", "com.nd.smartcan.appfactory");
        dictObjs.pop();  //m1

        Map<String, Object> m2 = (Map<String, Object>) dictObjs.peek();
        // This component has no event handlers, so "event" is present as an empty map rather than
        // left out.
        capacity = 0;
        dictObjs.push(new LinkedHashMap<String, Object>(capacity));
        m2.put("event", dictObjs.peek());

        // m3 is not used. Reading the top and popping closes the empty event map, so the next put
        // goes to the root again.
        Map<String, Object> m3 = (Map<String, Object>) dictObjs.peek();
        dictObjs.pop();  //m3

        Map<String, Object> m4 = (Map<String, Object>) dictObjs.peek();
        // 19 matches the entries put below, AppId through window_soft_input_mode.
        capacity = 19;
        dictObjs.push(new LinkedHashMap<String, Object>(capacity));
        m4.put("properties", dictObjs.peek());

        Map<String, Object> m5 = (Map<String, Object>) dictObjs.peek();
        // All property values are strings, flags and numbers included, e.g. "true" and "7". A
        // boolean or number only comes out after parsing.
        m5.put("AppId", "");
        m5.put("allow_check_update", "true");
        m5.put("bugly_appid_ios", "");
        m5.put("default_tab_index", "0");
        m5.put("dont_remind_update_interval", "7");
        m5.put("h5_update_minute", "");
        m5.put("is_activity_start_from_history", "false");
        m5.put("is_show_tab", "true");
        m5.put("lazy_init_android", "false");
        m5.put("request_limit", "5");
        m5.put("set_status_bar_color", "false");
        m5.put("sharedUserId", "");
        m5.put("tabbar_background_color", "");
        m5.put("tabbar_background_image_android", "");
        m5.put("tabbar_background_image_ios", "com_nd_smartcan_appfactory_main_component_tabbar_background_image_ios.png");
        m5.put("tabbar_item_selected_text_color", "");
        m5.put("tabbar_item_text_color", "");
        m5.put("updataGapMinute", "0");
        m5.put("window_soft_input_mode", "");
        dictObjs.pop();  //m5

        Map<String, Object> m6 = (Map<String, Object>) dictObjs.peek();
        // These two keys land on the root itself because every child pushed above has been popped.
        // The stack is local, so the root left on it needs no final pop.
        m6.put("version", "stable");
        m6.put("versionNumber", "3.2.2.1.1.smartcan.r");
    }

    private void func_2(Map<String, Object> rootMap){
        int capacity;
        Stack<Object> dictObjs = new Stack<>();
        dictObjs.push(rootMap);
        Map<String, Object> m0 = (Map<String, Object>) dictObjs.peek();
        capacity = 2;
        dictObjs.push(new LinkedHashMap<String, Object>(capacity));
        m0.put("component", dictObjs.peek());

        Map<String, Object> m1 = (Map<String, Object>) dictObjs.peek();
        m1.put("name", "backpack");
        m1.put("namespace", "com.nd.social");
        dictObjs.pop();  //m1

        Map<String, Object> m2 = (Map<String, Object>) dictObjs.peek();
        capacity = 4;
        dictObjs.push(new LinkedHashMap<String, Object>(capacity));
        m2.put("event", dictObjs.peek());

        Map<String, Object> m3 = (Map<String, Object>) dictObjs.peek();
        capacity = 1;
        // Each event name maps to a list of handler entries. The capacity is 1 because each event
        // here has a single handler.
        dictObjs.push(new ArrayList<Object>(capacity));
        m3.put("event_app_language_changed", dictObjs.peek());

        // These casts are unchecked for the generic part. The raw type must still match what was
        // pushed last, a list here, or a ClassCastException is thrown at this line.
        ArrayList<Object> a4 = (ArrayList<Object>) dictObjs.peek();
        capacity = 3;
        // A handler entry holds component, handler and sync, hence capacity 3.
        dictObjs.push(new LinkedHashMap<String, Object>(capacity));
        a4.add(dictObjs.peek());

        Map<String, Object> m5 = (Map<String, Object>) dictObjs.peek();
        capacity = 2;
        dictObjs.push(new LinkedHashMap<String, Object>(capacity));
        m5.put("component", dictObjs.peek());

        Map<String, Object> m6 = (Map<String, Object>) dictObjs.peek();
        m6.put("name", "backpack");
        m6.put("namespace", "com.nd.social");
        dictObjs.pop();  //m6

        Map<String, Object> m7 = (Map<String, Object>) dictObjs.peek();
        m7.put("handler", "not-ios://backPackHandler");
        m7.put("sync", "1");
        dictObjs.pop();  //m7

        // Popping the list returns to the event map, so the next event key is added beside this
        // one.
        ArrayList<Object> a8 = (ArrayList<Object>) dictObjs.peek();
        dictObjs.pop();  //a8

        Map<String, Object> m9 = (Map<String, Object>) dictObjs.peek();
        capacity = 1;
        dictObjs.push(new ArrayList<Object>(capacity));
        // The same event name is also built by func_4. Each builder writes into its own rootMap,
        // so neither overwrites the other. Within one map, a repeated key would replace the
        // earlier list.
        m9.put("event_appsetting_get_cache_info", dictObjs.peek());

        ArrayList<Object> a10 = (ArrayList<Object>) dictObjs.peek();
        capacity = 3;
        dictObjs.push(new LinkedHashMap<String, Object>(capacity));
        a10.add(dictObjs.peek());

        Map<String, Object> m11 = (Map<String, Object>) dictObjs.peek();
        capacity = 2;
        dictObjs.push(new LinkedHashMap<String, Object>(capacity));
        m11.put("component", dictObjs.peek());

        Map<String, Object> m12 = (Map<String, Object>) dictObjs.peek();
        m12.put("name", "backpack");
        m12.put("namespace", "com.nd.social");
        dictObjs.pop();  //m12

        Map<String, Object> m13 = (Map<String, Object>) dictObjs.peek();
        m13.put("handler", "not-ios://backPackHandler");
        m13.put("sync", "1");
        dictObjs.pop();  //m13

        ArrayList<Object> a14 = (ArrayList<Object>) dictObjs.peek();
        dictObjs.pop();  //a14

        Map<String, Object> m15 = (Map<String, Object>) dictObjs.peek();
        capacity = 1;
        dictObjs.push(new ArrayList<Object>(capacity));
        m15.put("event_backpack_my_itemlist_refresh", dictObjs.peek());

        ArrayList<Object> a16 = (ArrayList<Object>) dictObjs.peek();
        capacity = 3;
        dictObjs.push(new LinkedHashMap<String, Object>(capacity));
        a16.add(dictObjs.peek());

        Map<String, Object> m17 = (Map<String, Object>) dictObjs.peek();
        capacity = 2;
        dictObjs.push(new LinkedHashMap<String, Object>(capacity));
        m17.put("component", dictObjs.peek());

        Map<String, Object> m18 = (Map<String, Object>) dictObjs.peek();
        m18.put("name", "backpack");
        m18.put("namespace", "com.nd.social");
        dictObjs.pop();  //m18

        Map<String, Object> m19 = (Map<String, Object>) dictObjs.peek();
        m19.put("handler", "not-ios://backPackHandler");
        m19.put("sync", "1");
        dictObjs.pop();  //m19

        ArrayList<Object> a20 = (ArrayList<Object>) dictObjs.peek();
        dictObjs.pop();  //a20

        Map<String, Object> m21 = (Map<String, Object>) dictObjs.peek();
        capacity = 1;
        dictObjs.push(new ArrayList<Object>(capacity));
        m21.put("event_request_thanks_messages", dictObjs.peek());

        ArrayList<Object> a22 = (ArrayList<Object>) dictObjs.peek();
        capacity = 3;
        dictObjs.push(new LinkedHashMap<String, Object>(capacity));
        a22.add(dictObjs.peek());

        Map<String, Object> m23 = (Map<String, Object>) dictObjs.peek();
        capacity = 2;
        dictObjs.push(new LinkedHashMap<String, Object>(capacity));
        m23.put("component", dictObjs.peek());

        Map<String, Object> m24 = (Map<String, Object>) dictObjs.peek();
        m24.put("name", "backpack");
        m24.put("namespace", "com.nd.social");
        dictObjs.pop();  //m24

        Map<String, Object> m25 = (Map<String, Object>) dictObjs.peek();
        m25.put("handler", "not-ios://backPackHandler");
        m25.put("sync", "1");
        dictObjs.pop();  //m25

        ArrayList<Object> a26 = (ArrayList<Object>) dictObjs.peek();
        dictObjs.pop();  //a26

        // This pop closes the event map, and the top is the root again before "properties".
        Map<String, Object> m27 = (Map<String, Object>) dictObjs.peek();
        dictObjs.pop();  //m27

        Map<String, Object> m28 = (Map<String, Object>) dictObjs.peek();
        capacity = 3;
        dictObjs.push(new LinkedHashMap<String, Object>(capacity));
        m28.put("properties", dictObjs.peek());

        Map<String, Object> m29 = (Map<String, Object>) dictObjs.peek();
        m29.put("lazy_init_android", "true");
        m29.put("lazy_init_ios", "true");
        m29.put("showInvalidItemList", "false");
        dictObjs.pop();  //m29

        Map<String, Object> m30 = (Map<String, Object>) dictObjs.peek();
        m30.put("version", "stable");
        m30.put("versionNumber", "andro-15.9.0.ffefe73");
    }

    private void func_3(Map<String, Object> rootMap){
        int capacity;
        Stack<Object> dictObjs = new Stack<>();
        dictObjs.push(rootMap);
        Map<String, Object> m0 = (Map<String, Object>) dictObjs.peek();
        capacity = 2;
        dictObjs.push(new LinkedHashMap<String, Object>(capacity));
        m0.put("component", dictObjs.peek());

        Map<String, Object> m1 = (Map<String, Object>) dictObjs.peek();
        m1.put("name", "im");
        m1.put("namespace", "com.nd.social");
        dictObjs.pop();  //m1

        Map<String, Object> m2 = (Map<String, Object>) dictObjs.peek();
        capacity = 2;
        dictObjs.push(new LinkedHashMap<String, Object>(capacity));
        m2.put("event", dictObjs.peek());

        Map<String, Object> m3 = (Map<String, Object>) dictObjs.peek();
        capacity = 1;
        dictObjs.push(new ArrayList<Object>(capacity));
        m3.put("im_click_placeOrder", dictObjs.peek());

        ArrayList<Object> a4 = (ArrayList<Object>) dictObjs.peek();
        capacity = 3;
        dictObjs.push(new LinkedHashMap<String, Object>(capacity));
        a4.add(dictObjs.peek());

        Map<String, Object> m5 = (Map<String, Object>) dictObjs.peek();
        // The capacity is 3 because this component map also carries desc alongside name and
        // namespace.
        capacity = 3;
        dictObjs.push(new LinkedHashMap<String, Object>(capacity));
        m5.put("component", dictObjs.peek());

        Map<String, Object> m6 = (Map<String, Object>) dictObjs.peek();
        m6.put("desc", "快速下单");
        m6.put("name", "ERP");
        m6.put("namespace", "com.nd.social");
        dictObjs.pop();  //m6

        Map<String, Object> m7 = (Map<String, Object>) dictObjs.peek();
        m7.put("handler", "goFastPlaceOrder");
        // Here sync is the Integer 1, while the backpack and appbox handlers store the String "1".
        // Code reading sync from these maps gets both types.
        m7.put("sync", 1);
        dictObjs.pop();  //m7

        ArrayList<Object> a8 = (ArrayList<Object>) dictObjs.peek();
        dictObjs.pop();  //a8

        Map<String, Object> m9 = (Map<String, Object>) dictObjs.peek();
        capacity = 1;
        dictObjs.push(new ArrayList<Object>(capacity));
        m9.put("im_click_portrait", dictObjs.peek());

        ArrayList<Object> a10 = (ArrayList<Object>) dictObjs.peek();
        capacity = 3;
        dictObjs.push(new LinkedHashMap<String, Object>(capacity));
        a10.add(dictObjs.peek());

        Map<String, Object> m11 = (Map<String, Object>) dictObjs.peek();
        capacity = 3;
        dictObjs.push(new LinkedHashMap<String, Object>(capacity));
        m11.put("component", dictObjs.peek());

        Map<String, Object> m12 = (Map<String, Object>) dictObjs.peek();
        m12.put("desc", "打开他人主页");
        m12.put("name", "pblcomponent");
        m12.put("namespace", "com.nd.pbl");
        dictObjs.pop();  //m12

        Map<String, Object> m13 = (Map<String, Object>) dictObjs.peek();
        m13.put("handler", "cmp://com.nd.pbl.pblcomponent/others");
        m13.put("sync", 1);
        dictObjs.pop();  //m13

        ArrayList<Object> a14 = (ArrayList<Object>) dictObjs.peek();
        dictObjs.pop();  //a14

        Map<String, Object> m15 = (Map<String, Object>) dictObjs.peek();
        dictObjs.pop();  //m15

        Map<String, Object> m16 = (Map<String, Object>) dictObjs.peek();
        // 10 matches the nine im_ entries plus lazy_init_android below.
        capacity = 10;
        dictObjs.push(new LinkedHashMap<String, Object>(capacity));
        m16.put("properties", dictObjs.peek());

        Map<String, Object> m17 = (Map<String, Object>) dictObjs.peek();
        m17.put("im_address_nav_sort", "friend,group,org,official");
        m17.put("im_bug_feedback_name", "");
        m17.put("im_bug_feedback_uid", "");
        m17.put("im_file_base_path", "ap1511420332780");
        m17.put("im_nav_menu_sort", "friend,group,official,aide,qrcode,feedback");
        m17.put("im_support_chat_animation", "true");
        m17.put("im_support_msg_priviledge", "false");
        m17.put("im_support_nurturance", "true");
        m17.put("im_support_time_message", "true");
        m17.put("lazy_init_android", "false");
        dictObjs.pop();  //m17

        Map<String, Object> m18 = (Map<String, Object>) dictObjs.peek();
        m18.put("version", "stable");
        m18.put("versionNumber", "16.0.17");
    }

    private void func_4(Map<String, Object> rootMap){
        int capacity;
        Stack<Object> dictObjs = new Stack<>();
        dictObjs.push(rootMap);
        Map<String, Object> m0 = (Map<String, Object>) dictObjs.peek();
        capacity = 2;
        dictObjs.push(new LinkedHashMap<String, Object>(capacity));
        m0.put("component", dictObjs.peek());

        Map<String, Object> m1 = (Map<String, Object>) dictObjs.peek();
        m1.put("name", "appbox");
        m1.put("namespace", "com.nd.social");
        dictObjs.pop();  //m1

        Map<String, Object> m2 = (Map<String, Object>) dictObjs.peek();
        capacity = 2;
        dictObjs.push(new LinkedHashMap<String, Object>(capacity));
        m2.put("event", dictObjs.peek());

        Map<String, Object> m3 = (Map<String, Object>) dictObjs.peek();
        capacity = 1;
        dictObjs.push(new ArrayList<Object>(capacity));
        m3.put("EVENT_APP_UPDATE_DATA", dictObjs.peek());

        ArrayList<Object> a4 = (ArrayList<Object>) dictObjs.peek();
        capacity = 3;
        dictObjs.push(new LinkedHashMap<String, Object>(capacity));
        a4.add(dictObjs.peek());

        Map<String, Object> m5 = (Map<String, Object>) dictObjs.peek();
        capacity = 2;
        dictObjs.push(new LinkedHashMap<String, Object>(capacity));
        m5.put("component", dictObjs.peek());

        Map<String, Object> m6 = (Map<String, Object>) dictObjs.peek();
        m6.put("name", "appbox");
        m6.put("namespace", "com.nd.social");
        dictObjs.pop();  //m6

        Map<String, Object> m7 = (Map<String, Object>) dictObjs.peek();
        m7.put("handler", "not-ios://applistHandler");
        m7.put("sync", "1");
        dictObjs.pop();  //m7

        ArrayList<Object> a8 = (ArrayList<Object>) dictObjs.peek();
        dictObjs.pop();  //a8

        Map<String, Object> m9 = (Map<String, Object>) dictObjs.peek();
        capacity = 1;
        dictObjs.push(new ArrayList<Object>(capacity));
        m9.put("event_appsetting_get_cache_info", dictObjs.peek());

        ArrayList<Object> a10 = (ArrayList<Object>) dictObjs.peek();
        capacity = 3;
        dictObjs.push(new LinkedHashMap<String, Object>(capacity));
        a10.add(dictObjs.peek());

        Map<String, Object> m11 = (Map<String, Object>) dictObjs.peek();
        capacity = 2;
        dictObjs.push(new LinkedHashMap<String, Object>(capacity));
        m11.put("component", dictObjs.peek());

        Map<String, Object> m12 = (Map<String, Object>) dictObjs.peek();
        m12.put("name", "appbox");
        m12.put("namespace", "com.nd.social");
        dictObjs.pop();  //m12

        Map<String, Object> m13 = (Map<String, Object>) dictObjs.peek();
        m13.put("handler", "not-ios://applistHandler");
        m13.put("sync", "1");
        dictObjs.pop();  //m13

        ArrayList<Object> a14 = (ArrayList<Object>) dictObjs.peek();
        dictObjs.pop();  //a14

        Map<String, Object> m15 = (Map<String, Object>) dictObjs.peek();
        dictObjs.pop();  //m15

        Map<String, Object> m16 = (Map<String, Object>) dictObjs.peek();
        capacity = 5;
        dictObjs.push(new LinkedHashMap<String, Object>(capacity));
        m16.put("properties", dictObjs.peek());

        Map<String, Object> m17 = (Map<String, Object>) dictObjs.peek();
        m17.put("applist_extern_webviewpage", "");
        m17.put("get_rolelist_url", "");
        m17.put("lazy_init_android", "true");
        m17.put("lazy_init_ios", "true");
        m17.put("showSearchBar", "true");
        dictObjs.pop();  //m17

        Map<String, Object> m18 = (Map<String, Object>) dictObjs.peek();
        m18.put("version", "stable");
        m18.put("versionNumber", "ios-16.2");
    }

    /**
     * Builds component configuration as nested maps and lists, filled in place on the caller's map.
     * Each func_ method writes the keys component, event, properties, version and versionNumber at the
     * top level, and put replaces any value already stored under those keys.
     */
    /**
     * The casts on stack.peek() are unchecked. If a push and pop get out of step, the next cast
     * fails with a ClassCastException at run time rather than at compile time.
     */
    @SuppressWarnings("unchecked")
	private void func_5( Map<String, Object> jsonStructure ){
		
		// The top of the stack is always the container currently being filled.
		Stack<Object> stack = new Stack<Object>();
		// The caller's map stays at the bottom of the stack for the whole method. Every pop
		// sequence must return to it before the top-level version keys are written.
		stack.push(jsonStructure);
		((Map<String,Object>)stack.peek()).put("component", new LinkedHashMap<String,Object>(2));
		stack.push(((Map<String,Object>)stack.peek()).get("component"));  
		((Map<String,Object>)stack.peek()).put("name", "weibo");
		((Map<String,Object>)stack.peek()).put("namespace", "com.nd.social");
		stack.pop();
		((Map<String,Object>)stack.peek()).put("event", new LinkedHashMap<String,Object>(2));
		stack.push(((Map<String,Object>)stack.peek()).get("event"));  
		((Map<String,Object>)stack.peek()).put("goIMChat", new ArrayList<Object>(1));
		stack.push(((Map<String,Object>)stack.peek()).get("goIMChat"));  
		((ArrayList<Object>)stack.peek()).add(new LinkedHashMap<String,Object>(3));
		// Index 0 works only because the add just above put the first element into a fresh list.
		// Each later get(n) must match the number of adds made to that list so far.
		stack.push(((ArrayList<Object>)stack.peek()).get(0));  
		((Map<String,Object>)stack.peek()).put("component", new LinkedHashMap<String,Object>(3));
		stack.push(((Map<String,Object>)stack.peek()).get("component"));  
		((Map<String,Object>)stack.peek()).put("desc", "进入聊天界面");
		((Map<String,Object>)stack.peek()).put("name", "im");
		((Map<String,Object>)stack.peek()).put("namespace", "com.nd.social");
		// After this pop the handler entry is on top again. Its sync value is the Integer 1, while
		// func_6 stores the String "1" under the same key.
		stack.pop();
		((Map<String,Object>)stack.peek()).put("handler", "goChatPage");
		((Map<String,Object>)stack.peek()).put("sync", 1);
		// Two pops are needed: the first leaves the handler entry and the second leaves the
		// goIMChat list, so the event map is on top again.
		stack.pop();
		stack.pop();
		((Map<String,Object>)stack.peek()).put("onClickPersonAvatar", new ArrayList<Object>(0));
		stack.push(((Map<String,Object>)stack.peek()).get("onClickPersonAvatar"));  
		// Nothing is added between this push and pop, so onClickPersonAvatar stays an empty list.
		stack.pop();
		// This pop leaves the event map, so the next put goes to the caller's map.
		stack.pop();
		((Map<String,Object>)stack.peek()).put("properties", new LinkedHashMap<String,Object>(45));
		// Flags and numbers in this block are stored as strings such as "true" and "20", not as
		// Boolean or Integer values. Several keys hold an empty string.
		stack.push(((Map<String,Object>)stack.peek()).get("properties"));  
		((Map<String,Object>)stack.peek()).put("PBLSignViewHide", "true");
		((Map<String,Object>)stack.peek()).put("ableToClickAvatar", "true");
		((Map<String,Object>)stack.peek()).put("composeWeiboBtnHide", "false");
		((Map<String,Object>)stack.peek()).put("detailRightButtonHide", "");
		((Map<String,Object>)stack.peek()).put("flowerButtonHide", "");
		((Map<String,Object>)stack.peek()).put("homePageTitleBarHide", "");
		((Map<String,Object>)stack.peek()).put("hotWeiboHide", "");
		((Map<String,Object>)stack.peek()).put("lazy_init_android", "false");
		((Map<String,Object>)stack.peek()).put("lazy_init_ios", "false");
		((Map<String,Object>)stack.peek()).put("microblog_hot_level_one", "20");
		((Map<String,Object>)stack.peek()).put("microblog_hot_level_show", "true");
		((Map<String,Object>)stack.peek()).put("microblog_hot_level_three", "90");
		((Map<String,Object>)stack.peek()).put("microblog_hot_level_two", "50");
		((Map<String,Object>)stack.peek()).put("onClickAt", "");
		((Map<String,Object>)stack.peek()).put("onClickAvatar", "cmp://com.nd.pbl.pblcomponent/others");
		((Map<String,Object>)stack.peek()).put("public_microblog_title", "");
		((Map<String,Object>)stack.peek()).put("retweetFunctionHide", "true");
		((Map<String,Object>)stack.peek()).put("sourceShow", "true");
		((Map<String,Object>)stack.peek()).put("squareViewShow", "true");
		((Map<String,Object>)stack.peek()).put("typeGroup", new ArrayList<Object>(0));
		stack.push(((Map<String,Object>)stack.peek()).get("typeGroup"));  
		// Like onClickPersonAvatar, typeGroup is left as an empty list.
		stack.pop();
		((Map<String,Object>)stack.peek()).put("weiboBottomMenuItemGroup", new ArrayList<Object>(3));
		stack.push(((Map<String,Object>)stack.peek()).get("weiboBottomMenuItemGroup"));  
		((ArrayList<Object>)stack.peek()).add(new LinkedHashMap<String,Object>(1));
		stack.push(((ArrayList<Object>)stack.peek()).get(0));  
		((Map<String,Object>)stack.peek()).put("weiboBottomMenuItem", "favorite");
		stack.pop();
		((ArrayList<Object>)stack.peek()).add(new LinkedHashMap<String,Object>(1));
		stack.push(((ArrayList<Object>)stack.peek()).get(1));  
		((Map<String,Object>)stack.peek()).put("weiboBottomMenuItem", "comment");
		stack.pop();
		((ArrayList<Object>)stack.peek()).add(new LinkedHashMap<String,Object>(1));
		stack.push(((ArrayList<Object>)stack.peek()).get(2));  
		((Map<String,Object>)stack.peek()).put("weiboBottomMenuItem", "top_tread");
		stack.pop();
		// This pop returns to properties after the menu item list. Every later list follows the
		// same pattern: push the list, push an item, pop, and a final pop after the last item.
		stack.pop();
		((Map<String,Object>)stack.peek()).put("weiboGivenTitle", "个人主页");
		((Map<String,Object>)stack.peek()).put("weiboGivenUid", "0");
		((Map<String,Object>)stack.peek()).put("weiboMessageBoxHide", "");
		((Map<String,Object>)stack.peek()).put("weiboMoreActionMenuItemGroup", new ArrayList<Object>(1));
		stack.push(((Map<String,Object>)stack.peek()).get("weiboMoreActionMenuItemGroup"));  
		((ArrayList<Object>)stack.peek()).add(new LinkedHashMap<String,Object>(1));
		stack.push(((ArrayList<Object>)stack.peek()).get(0));  
		((Map<String,Object>)stack.peek()).put("weiboMoreActionMenuItem", "callTop");
		stack.pop();
		stack.pop();
		((Map<String,Object>)stack.peek()).put("weibo_barrage_enable", "true");
		((Map<String,Object>)stack.peek()).put("weibo_can_share_to_weibo", "true");
		((Map<String,Object>)stack.peek()).put("weibo_circle_list_url", "");
		((Map<String,Object>)stack.peek()).put("weibo_comment_action_list", new ArrayList<Object>(2));
		stack.push(((Map<String,Object>)stack.peek()).get("weibo_comment_action_list"));  
		((ArrayList<Object>)stack.peek()).add(new LinkedHashMap<String,Object>(1));
		stack.push(((ArrayList<Object>)stack.peek()).get(0));  
		((Map<String,Object>)stack.peek()).put("weibo_comment_action_item", "praise");
		stack.pop();
		((ArrayList<Object>)stack.peek()).add(new LinkedHashMap<String,Object>(1));
		stack.push(((ArrayList<Object>)stack.peek()).get(1));  
		((Map<String,Object>)stack.peek()).put("weibo_comment_action_item", "reply");
		stack.pop();
		stack.pop();
		((Map<String,Object>)stack.peek()).put("weibo_comment_sort_enable", "false");
		((Map<String,Object>)stack.peek()).put("weibo_compose_friends_privacy", "true");
		((Map<String,Object>)stack.peek()).put("weibo_dynamic_fold_enable", "false");
		((Map<String,Object>)stack.peek()).put("weibo_follow_group_enable", "false");
		((Map<String,Object>)stack.peek()).put("weibo_friends_privacy", "true");
		((Map<String,Object>)stack.peek()).put("weibo_hide_visible_emoney_max_count", "50");
		((Map<String,Object>)stack.peek()).put("weibo_hide_visible_enable", "true");
		((Map<String,Object>)stack.peek()).put("weibo_hide_visible_flower_max_count", "50");
		((Map<String,Object>)stack.peek()).put("weibo_menu_list", new ArrayList<Object>(3));
		stack.push(((Map<String,Object>)stack.peek()).get("weibo_menu_list"));  
		((ArrayList<Object>)stack.peek()).add(new LinkedHashMap<String,Object>(1));
		stack.push(((ArrayList<Object>)stack.peek()).get(0));  
		((Map<String,Object>)stack.peek()).put("weibo_menu_list_item", "public");
		stack.pop();
		((ArrayList<Object>)stack.peek()).add(new LinkedHashMap<String,Object>(1));
		stack.push(((ArrayList<Object>)stack.peek()).get(1));  
		((Map<String,Object>)stack.peek()).put("weibo_menu_list_item", "my_follow");
		stack.pop();
		((ArrayList<Object>)stack.peek()).add(new LinkedHashMap<String,Object>(1));
		stack.push(((ArrayList<Object>)stack.peek()).get(2));  
		((Map<String,Object>)stack.peek()).put("weibo_menu_list_item", "hot_weibo");
		stack.pop();
		stack.pop();
		((Map<String,Object>)stack.peek()).put("weibo_open_direct_updown", "false");
		((Map<String,Object>)stack.peek()).put("weibo_playreward_feedback_image_group", new ArrayList<Object>(3));
		stack.push(((Map<String,Object>)stack.peek()).get("weibo_playreward_feedback_image_group"));  
		((ArrayList<Object>)stack.peek()).add(new LinkedHashMap<String,Object>(1));
		stack.push(((ArrayList<Object>)stack.peek()).get(0));  
		((Map<String,Object>)stack.peek()).put("weibo_playreward_feedback_image", "com_nd_social_weibo_0_weibo_playreward_feedback_image.png");
		stack.pop();
		((ArrayList<Object>)stack.peek()).add(new LinkedHashMap<String,Object>(1));
		stack.push(((ArrayList<Object>)stack.peek()).get(1));  
		((Map<String,Object>)stack.peek()).put("weibo_playreward_feedback_image", "com_nd_social_weibo_1_weibo_playreward_feedback_image.png");
		stack.pop();
		((ArrayList<Object>)stack.peek()).add(new LinkedHashMap<String,Object>(1));
		stack.push(((ArrayList<Object>)stack.peek()).get(2));  
		((Map<String,Object>)stack.peek()).put("weibo_playreward_feedback_image", "com_nd_social_weibo_2_weibo_playreward_feedback_image.png");
		stack.pop();
		stack.pop();
		((Map<String,Object>)stack.peek()).put("weibo_playreward_feedback_message_group", new ArrayList<Object>(1));
		stack.push(((Map<String,Object>)stack.peek()).get("weibo_playreward_feedback_message_group"));  
		((ArrayList<Object>)stack.peek()).add(new LinkedHashMap<String,Object>(1));
		stack.push(((ArrayList<Object>)stack.peek()).get(0));  
		((Map<String,Object>)stack.peek()).put("weibo_playreward_feedback_message", "谢谢你的打赏");
		stack.pop();
		stack.pop();
		((Map<String,Object>)stack.peek()).put("weibo_playreward_guide", "欢迎打赏");
		((Map<String,Object>)stack.peek()).put("weibo_playreward_panel_group", new ArrayList<Object>(3));
		stack.push(((Map<String,Object>)stack.peek()).get("weibo_playreward_panel_group"));  
		((ArrayList<Object>)stack.peek()).add(new LinkedHashMap<String,Object>(1));
		stack.push(((ArrayList<Object>)stack.peek()).get(0));  
		((Map<String,Object>)stack.peek()).put("weibo_playreward_panel", "ndcoin");
		stack.pop();
		((ArrayList<Object>)stack.peek()).add(new LinkedHashMap<String,Object>(1));
		stack.push(((ArrayList<Object>)stack.peek()).get(1));  
		((Map<String,Object>)stack.peek()).put("weibo_playreward_panel", "gift");
		stack.pop();
		((ArrayList<Object>)stack.peek()).add(new LinkedHashMap<String,Object>(1));
		stack.push(((ArrayList<Object>)stack.peek()).get(2));  
		((Map<String,Object>)stack.peek()).put("weibo_playreward_panel", "flower");
		stack.pop();
		stack.pop();
		((Map<String,Object>)stack.peek()).put("weibo_search_enable", "true");
		((Map<String,Object>)stack.peek()).put("weibo_share_weburl", "http://page.social.example/?type=share&biz_type=MICROBLOG&vorg=${vorg}&orgname=${orgname}&name=microblog&id=${id}");
		// This pop leaves properties, so version and versionNumber land on the caller's map. The
		// share URL above keeps its ${...} placeholders as literal text, since nothing here
		// substitutes them.
		stack.pop();
		((Map<String,Object>)stack.peek()).put("version", "stable");
		((Map<String,Object>)stack.peek()).put("versionNumber", "android-16.0.3");
		// The stack is local, so after return only the filled caller map remains in use.
		return;
	}

	@SuppressWarnings("unchecked")
	private void func_6( Map<String, Object> jsonStructure ){
		
		// The top of the stack is always the container currently being filled.
		Stack<Object> stack = new Stack<Object>();
		// This method uses the same layout as func_5, with the caller's map at the bottom of the
		// stack.
		stack.push(jsonStructure);
		((Map<String,Object>)stack.peek()).put("component", new LinkedHashMap<String,Object>(2));
		stack.push(((Map<String,Object>)stack.peek()).get("component"));  
		((Map<String,Object>)stack.peek()).put("name", "lottery");
		((Map<String,Object>)stack.peek()).put("namespace", "com.nd.social");
		stack.pop();
		((Map<String,Object>)stack.peek()).put("event", new LinkedHashMap<String,Object>(2));
		stack.push(((Map<String,Object>)stack.peek()).get("event"));  
		((Map<String,Object>)stack.peek()).put("event_3rd_system_claim_result", new ArrayList<Object>(1));
		stack.push(((Map<String,Object>)stack.peek()).get("event_3rd_system_claim_result"));  
		((ArrayList<Object>)stack.peek()).add(new LinkedHashMap<String,Object>(3));
		// Both event lists hold one entry with identical handler and component values. They are
		// separate map instances, so changing one does not change the other.
		stack.push(((ArrayList<Object>)stack.peek()).get(0));  
		((Map<String,Object>)stack.peek()).put("component", new LinkedHashMap<String,Object>(2));
		stack.push(((Map<String,Object>)stack.peek()).get("component"));  
		((Map<String,Object>)stack.peek()).put("name", "lottery");
		((Map<String,Object>)stack.peek()).put("namespace", "com.nd.social");
		// Here sync is the String "1", unlike the Integer stored in func_5.
		stack.pop();
		((Map<String,Object>)stack.peek()).put("handler", "not-ios://lotteryHandler");
		((Map<String,Object>)stack.peek()).put("sync", "1");
		stack.pop();
		stack.pop();
		((Map<String,Object>)stack.peek()).put("event_appsetting_get_cache_info", new ArrayList<Object>(1));
		stack.push(((Map<String,Object>)stack.peek()).get("event_appsetting_get_cache_info"));  
		((ArrayList<Object>)stack.peek()).add(new LinkedHashMap<String,Object>(3));
		stack.push(((ArrayList<Object>)stack.peek()).get(0));  
		((Map<String,Object>)stack.peek()).put("component", new LinkedHashMap<String,Object>(2));
		stack.push(((Map<String,Object>)stack.peek()).get("component"));  
		((Map<String,Object>)stack.peek()).put("name", "lottery");
		((Map<String,Object>)stack.peek()).put("namespace", "com.nd.social");
		stack.pop();
		((Map<String,Object>)stack.peek()).put("handler", "not-ios://lotteryHandler");
		((Map<String,Object>)stack.peek()).put("sync", "1");
		// Three pops are needed: the handler entry, the event_appsetting_get_cache_info list and
		// then the event map. This leaves the caller's map on top for properties.
		stack.pop();
		stack.pop();
		stack.pop();
		((Map<String,Object>)stack.peek()).put("properties", new LinkedHashMap<String,Object>(3));
		stack.push(((Map<String,Object>)stack.peek()).get("properties"));  
		((Map<String,Object>)stack.peek()).put("lazy_init_android", "true");
		((Map<String,Object>)stack.peek()).put("lazy_init_ios", "true");
		((Map<String,Object>)stack.peek()).put("showLotteryRule", "true");
		// This pop leaves properties so the version keys go to the top level.
		stack.pop();
		((Map<String,Object>)stack.peek()).put("version", "stable");
		((Map<String,Object>)stack.peek()).put("versionNumber", "iOS-16.6.0");
		return;
	}

    /**
     * Builds nested configuration data out of LinkedHashMap and ArrayList nodes, so every level keeps
     * the order in which its keys or items were added.
     */
    // Fills the given map with the settings component configuration: event handlers,
    // app settings entries and the about-page properties.
    // Each push adds a new container to the one below it on the stack.
    private void func_7(Map<String,Object> result)  {
        // Every put below relies on Java evaluating the receiver before the arguments.
        // context.peek() fetches the parent first, then context.push() makes the new child the top
        // and returns it as the stored value. From then on, peek() addresses the child until a
        // matching pop(). One pop too few or too many either throws ClassCastException at the next
        // cast or quietly puts later keys into the wrong container.
        Stack<Object> context = new Stack<Object>();
        // The caller's map sits at the bottom and is never popped, so anything written at depth
        // zero lands directly in result. When the method ends, it is the only element left.
        context.push(result);
        {
            ((Map<String,Object>) context.peek()).put("component", context.push(new LinkedHashMap<String,Object>(2)));
            ((Map<String,Object>) context.peek()).put("name", "appsetting");
            ((Map<String,Object>) context.peek()).put("namespace", "com.nd.social");
            // Closes the "component" map so that "event" is added to result instead of being
            // nested inside "component".
            context.pop();
            ((Map<String,Object>) context.peek()).put("event", context.push(new LinkedHashMap<String,Object>(9)));
            ((Map<String,Object>) context.peek()).put("cmp://com.nd.smartcan.appfactory.demo.main_component/check_have_new_version", context.push(new ArrayList<Object>(1)));
            ((List<Object>) context.peek()).add(context.push(new LinkedHashMap<String,Object>(3)));
            {
                ((Map<String,Object>) context.peek()).put("component", context.push(new LinkedHashMap<String,Object>(2)));
                ((Map<String,Object>) context.peek()).put("name", "appsetting");
                ((Map<String,Object>) context.peek()).put("namespace", "com.nd.social");
                context.pop();
                ((Map<String,Object>) context.peek()).put("handler", "not-ios://socialSettingHandler");
                ((Map<String,Object>) context.peek()).put("sync", "1");
            }
            // Each event takes two pops. The first closes the handler entry map, the second its
            // one-item list, leaving the event map on top for the next key. All nine event keys
            // get the same shape: a list holding one map with component, handler and sync, all
            // string values.
            context.pop();
            context.pop();
            ((Map<String,Object>) context.peek()).put("com.nd.social.appsetting.EVENT_APP_NEW_VERSION_BADGE", context.push(new ArrayList<Object>(1)));
            ((List<Object>) context.peek()).add(context.push(new LinkedHashMap<String,Object>(3)));
            {
                ((Map<String,Object>) context.peek()).put("component", context.push(new LinkedHashMap<String,Object>(2)));
                ((Map<String,Object>) context.peek()).put("name", "appsetting");
                ((Map<String,Object>) context.peek()).put("namespace", "com.nd.social");
                context.pop();
                ((Map<String,Object>) context.peek()).put("handler", "not-ios://socialSettingHandler");
                ((Map<String,Object>) context.peek()).put("sync", "1");
            }
            context.pop();
            context.pop();
            ((Map<String,Object>) context.peek()).put("com.nd.social.appsetting.EVENT_FETCH_APP_VERSION_NAME", context.push(new ArrayList<Object>(1)));
            ((List<Object>) context.peek()).add(context.push(new LinkedHashMap<String,Object>(3)));
            {
                ((Map<String,Object>) context.peek()).put("component", context.push(new LinkedHashMap<String,Object>(2)));
                ((Map<String,Object>) context.peek()).put("name", "appsetting");
                ((Map<String,Object>) context.peek()).put("namespace", "com.nd.social");
                context.pop();
                ((Map<String,Object>) context.peek()).put("handler", "not-ios://socialSettingHandler");
                ((Map<String,Object>) context.peek()).put("sync", "1");
            }
            context.pop();
            context.pop();
            ((Map<String,Object>) context.peek()).put("com.nd.social.appsetting.EVENT_GET_CACHE_SIZE", context.push(new ArrayList<Object>(1)));
            ((List<Object>) context.peek()).add(context.push(new LinkedHashMap<String,Object>(3)));
            {
                ((Map<String,Object>) context.peek()).put("component", context.push(new LinkedHashMap<String,Object>(2)));
                ((Map<String,Object>) context.peek()).put("name", "appsetting");
                ((Map<String,Object>) context.peek()).put("namespace", "com.nd.social");
                context.pop();
                ((Map<String,Object>) context.peek()).put("handler", "not-ios://socialSettingHandler");
                ((Map<String,Object>) context.peek()).put("sync", "1");
            }
            context.pop();
            context.pop();
            ((Map<String,Object>) context.peek()).put("event_app_language_changed", context.push(new ArrayList<Object>(1)));
            ((List<Object>) context.peek()).add(context.push(new LinkedHashMap<String,Object>(3)));
            {
                ((Map<String,Object>) context.peek()).put("component", context.push(new LinkedHashMap<String,Object>(2)));
                ((Map<String,Object>) context.peek()).put("name", "appsetting");
                ((Map<String,Object>) context.peek()).put("namespace", "com.nd.social");
                context.pop();
                ((Map<String,Object>) context.peek()).put("handler", "not-ios://socialSettingHandler");
                ((Map<String,Object>) context.peek()).put("sync", "1");
            }
            context.pop();
            context.pop();
            ((Map<String,Object>) context.peek()).put("event_appsettting_get_cache_info", context.push(new ArrayList<Object>(1)));
            ((List<Object>) context.peek()).add(context.push(new LinkedHashMap<String,Object>(3)));
            {
                ((Map<String,Object>) context.peek()).put("component", context.push(new LinkedHashMap<String,Object>(2)));
                ((Map<String,Object>) context.peek()).put("name", "appsetting");
                ((Map<String,Object>) context.peek()).put("namespace", "com.nd.social");
                context.pop();
                ((Map<String,Object>) context.peek()).put("handler", "not-ios://socialSettingHandler");
                ((Map<String,Object>) context.peek()).put("sync", "1");
            }
            context.pop();
            context.pop();
            ((Map<String,Object>) context.peek()).put("event_send_new_tab_count", context.push(new ArrayList<Object>(1)));
            ((List<Object>) context.peek()).add(context.push(new LinkedHashMap<String,Object>(3)));
            {
                ((Map<String,Object>) context.peek()).put("component", context.push(new LinkedHashMap<String,Object>(2)));
                ((Map<String,Object>) context.peek()).put("name", "appsetting");
                ((Map<String,Object>) context.peek()).put("namespace", "com.nd.social");
                context.pop();
                ((Map<String,Object>) context.peek()).put("handler", "not-ios://socialSettingHandler");
                ((Map<String,Object>) context.peek()).put("sync", "1");
            }
            context.pop();
            context.pop();
            ((Map<String,Object>) context.peek()).put("event_setting_cache_info", context.push(new ArrayList<Object>(1)));
            ((List<Object>) context.peek()).add(context.push(new LinkedHashMap<String,Object>(3)));
            {
                ((Map<String,Object>) context.peek()).put("component", context.push(new LinkedHashMap<String,Object>(2)));
                ((Map<String,Object>) context.peek()).put("name", "appsetting");
                ((Map<String,Object>) context.peek()).put("namespace", "com.nd.social");
                context.pop();
                ((Map<String,Object>) context.peek()).put("handler", "not-ios://socialSettingHandler");
                ((Map<String,Object>) context.peek()).put("sync", "1");
            }
            context.pop();
            context.pop();
            ((Map<String,Object>) context.peek()).put("handler_app_update_event", context.push(new ArrayList<Object>(1)));
            ((List<Object>) context.peek()).add(context.push(new LinkedHashMap<String,Object>(3)));
            {
                ((Map<String,Object>) context.peek()).put("component", context.push(new LinkedHashMap<String,Object>(2)));
                ((Map<String,Object>) context.peek()).put("name", "appsetting");
                ((Map<String,Object>) context.peek()).put("namespace", "com.nd.social");
                context.pop();
                ((Map<String,Object>) context.peek()).put("handler", "not-ios://socialSettingHandler");
                ((Map<String,Object>) context.peek()).put("sync", "1");
            }
            context.pop();
            context.pop();
            // This third pop closes the event map itself. Its capacity of 9 matches its nine keys.
            // With the default 0.75 load factor that gives a 16-slot table with threshold 12, so
            // it never rehashes. Likewise, the 24-capacity properties map below holds exactly 24
            // keys: 32 slots and threshold 24, so it never resizes either.
            context.pop();
            ((Map<String,Object>) context.peek()).put("properties", context.push(new LinkedHashMap<String,Object>(24)));
            ((Map<String,Object>) context.peek()).put("aboutAppDownloadQR", "");
            ((Map<String,Object>) context.peek()).put("aboutUsCommentUrl", "http://comments.example/");
            ((Map<String,Object>) context.peek()).put("aboutUsCopyRight", "示例公司 版权所有");
            ((Map<String,Object>) context.peek()).put("aboutUsCopyRightEn", "Copyright © 1999-2017 Example Holdings Limited. All Rights Reserved");
            ((Map<String,Object>) context.peek()).put("aboutUsLogo", "com_nd_social_appsetting_aboutuslogo.png");
            ((Map<String,Object>) context.peek()).put("aboutUsText", "关于我们");
            ((Map<String,Object>) context.peek()).put("aboutUsUsageUrl", "");
            ((Map<String,Object>) context.peek()).put("appsetting", context.push(new ArrayList<Object>(3)));
            ((List<Object>) context.peek()).add(context.push(new LinkedHashMap<String,Object>(4)));
            ((Map<String,Object>) context.peek()).put("event", "erp_updateDailyRemind");
            ((Map<String,Object>) context.peek()).put("name", "日事日清提醒");
            ((Map<String,Object>) context.peek()).put("type", "jump");
            ((Map<String,Object>) context.peek()).put("url", "cmp://com.nd.erp.myhabit/erp_dailyCleanSetting");
            // Returns to the appsetting list so the next add appends a sibling item. The three
            // items stay in the order they are added.
            context.pop();
            ((List<Object>) context.peek()).add(context.push(new LinkedHashMap<String,Object>(4)));
            ((Map<String,Object>) context.peek()).put("event", "");
            ((Map<String,Object>) context.peek()).put("name", "当前在线");
            ((Map<String,Object>) context.peek()).put("type", "jump");
            ((Map<String,Object>) context.peek()).put("url", "cmp://com.nd.social.im/queryUserDevices");
            context.pop();
            ((List<Object>) context.peek()).add(context.push(new LinkedHashMap<String,Object>(4)));
            ((Map<String,Object>) context.peek()).put("event", "");
            ((Map<String,Object>) context.peek()).put("name", "隐私设置");
            ((Map<String,Object>) context.peek()).put("type", "jump");
            ((Map<String,Object>) context.peek()).put("url", "local://com.nd.sdp.component.privacy-app/index.html?_maf_show_progress_bar=false");
            context.pop();
            // Closes the appsetting list, so the following keys go back into properties.
            context.pop();
            ((Map<String,Object>) context.peek()).put("lazy_init_android", "true");
            ((Map<String,Object>) context.peek()).put("more", context.push(new ArrayList<Object>(0)));
            // "more" is an empty list, so it is popped straight away. Leaving it on top would make
            // the next Map cast throw ClassCastException.
            context.pop();
            ((Map<String,Object>) context.peek()).put("showAboutUs", "true");
            ((Map<String,Object>) context.peek()).put("showBindMobile", "false");
            ((Map<String,Object>) context.peek()).put("showChangePassword", "false");
            ((Map<String,Object>) context.peek()).put("showCheckUpdate", "true");
            ((Map<String,Object>) context.peek()).put("showFeedback", "false");
            ((Map<String,Object>) context.peek()).put("showFontSize", "true");
            ((Map<String,Object>) context.peek()).put("showHomePage", "false");
            ((Map<String,Object>) context.peek()).put("showInvitingFriends", "false");
            ((Map<String,Object>) context.peek()).put("showLanguage", "true");
            ((Map<String,Object>) context.peek()).put("showShortcut", "false");
            ((Map<String,Object>) context.peek()).put("showTabConfig", "");
            ((Map<String,Object>) context.peek()).put("showUploadLog", "true");
            ((Map<String,Object>) context.peek()).put("smartCleanCacheTimeInterval", "");
            ((Map<String,Object>) context.peek()).put("smartCleanCacheTriggerValue", "100");
            // Closes properties so that "version" and "versionNumber" become top-level keys of
            // result. Flags and numbers throughout are stored as strings such as "true" and "100".
            // Empty strings are kept as values rather than left out, so consumers get strings, not
            // booleans, numbers or missing keys.
            context.pop();
            ((Map<String,Object>) context.peek()).put("version", "stable");
            ((Map<String,Object>) context.peek()).put("versionNumber", "ios-16.8");
        }
    }

    /**
     * Json数据构造
     * 路径:components.build
     */

    // Fills the root map with the event, property and provider configuration of the flower component.
	 private void func_8(Map<String, Object> root) {
	    	// The stack mirrors how deep the builder is in the JSON tree. The root sits at the
	    	// bottom, and the deepest point here is depth 5: root, "event" map, handler list,
	    	// handler entry, "component" map. Each container is pushed, read back with peek and
	    	// later popped. Nothing below the top is ever read.
	    	Stack<Object> objects = new Stack<>();

	        //{}
	        objects.push(root);
	        {
	            // The root reference is captured once, and every top-level key below is written
	            // through it. The caller's map is filled in place, so it must be non-null and
	            // mutable. A null root is pushed without complaint, and the method fails only at
	            // the first put below. Keys already in root that are not set here are left alone.
	            // Keys that are set here replace their old values.
	            Map<String, Object> tempMapElement = (Map<String, Object>) objects.peek();

	            //"component": {}
	            {
	                objects.push(new LinkedHashMap<>(2));
	                // The child is linked into its parent before it is filled. Later puts through
	                // tempMapElement_2 therefore show up in root, because both hold the same map
	                // object.
	                tempMapElement.put("component", objects.peek());
	                Map<String, Object> tempMapElement_2 = (Map<String, Object>) objects.peek();

	                //"name": "flower"
	                tempMapElement_2.put("name", "flower");

	                //"namespace": "com.nd.social"
	                tempMapElement_2.put("namespace", "com.nd.social");
	            }
	            // Every push is paired with exactly one pop, so after each block the stack is back
	            // to the root alone. An extra pop would empty the stack, and the next pop would
	            // throw EmptyStackException.
	            objects.pop();

	            //"event": {}
	            {
	                // The argument matches the number of keys added below: 17 event names. It only
	                // sets the starting size and is not a limit. An 18th key would simply grow the
	                // map.
	                objects.push(new LinkedHashMap<>(17));
	                // LinkedHashMap keeps insertion order, so the event names come out in the
	                // order written here, which is alphabetical. Putting an existing event name
	                // again would replace its list but keep the key's original position.
	                tempMapElement.put("event", objects.peek());
	                Map<String, Object> tempMapElement_2 = (Map<String, Object>) objects.peek();

	                //"com.nd.social.flower_event_sendflower_task_complete": []
	                {
	                    objects.push(new ArrayList<>(2));
	                    tempMapElement_2.put("com.nd.social.flower_event_sendflower_task_complete", objects.peek());
	                    ArrayList<Object> tempArrayList_3 = (ArrayList<Object>) objects.peek();

	                    //{}
	                    {
	                        objects.push(new LinkedHashMap<>(3));
	                        // Each entry is added to the list before it is filled, so its position
	                        // in the list is fixed by this line, not by when its keys are set.
	                        tempArrayList_3.add(objects.peek());
	                        Map<String, Object> tempMapElement_4 = (Map<String, Object>) objects.peek();

	                        //"component": {}
	                        {
	                            objects.push(new LinkedHashMap<>(2));
	                            tempMapElement_4.put("component", objects.peek());
	                            Map<String, Object> tempMapElement_5 = (Map<String, Object>) objects.peek();

	                            //"name": "flower"
	                            tempMapElement_5.put("name", "flower");

	                            //"namespace": "com.nd.social"
	                            tempMapElement_5.put("namespace", "com.nd.social");
	                        }
	                        // Popping the "component" map leaves the handler entry on top again.
	                        // The "handler" and "sync" keys that follow go into the entry, not
	                        // into "component".
	                        objects.pop();

	                        //"handler": "ios://receive_send_flower_task_complete"
	                        tempMapElement_4.put("handler", "ios://receive_send_flower_task_complete");

	                        //"sync": "1"
	                        tempMapElement_4.put("sync", "1");
	                    }
	                    // This pop returns to the list, so the second entry below is added to the
	                    // same list.
	                    objects.pop();

	                    //{}
	                    {
	                        objects.push(new LinkedHashMap<>(3));
	                        tempArrayList_3.add(objects.peek());
	                        Map<String, Object> tempMapElement_4 = (Map<String, Object>) objects.peek();

	                        //"component": {}
	                        {
	                            objects.push(new LinkedHashMap<>(2));
	                            tempMapElement_4.put("component", objects.peek());
	                            Map<String, Object> tempMapElement_5 = (Map<String, Object>) objects.peek();

	                            //"name": "flower"
	                            tempMapElement_5.put("name", "flower");

	                            //"namespace": "com.nd.social"
	                            tempMapElement_5.put("namespace", "com.nd.social");
	                        }
	                        objects.pop();

	                        //"handler": "not-ios://flowerHandler"
	                        tempMapElement_4.put("handler", "not-ios://flowerHandler");

	                        //"sync": "1"
	                        tempMapElement_4.put("sync", "1");
	                    }
	                    objects.pop();
	                }
	                // This pop returns to the "event" map, so the next event name is put beside
	                // this one, not inside it.
	                objects.pop();

	                //"com.nd.social.pack.send_flower": []
	                {
	                    objects.push(new ArrayList<>(2));
	                    tempMapElement_2.put("com.nd.social.pack.send_flower", objects.peek());
	                    ArrayList<Object> tempArrayList_3 = (ArrayList<Object>) objects.peek();

	                    //{}
	                    {
	                        objects.push(new LinkedHashMap<>(3));
	                        tempArrayList_3.add(objects.peek());
	                        Map<String, Object> tempMapElement_4 = (Map<String, Object>) objects.peek();

	                        //"component": {}
	                        {
	                            objects.push(new LinkedHashMap<>(2));
	                            tempMapElement_4.put("component", objects.peek());
	                            Map<String, Object> tempMapElement_5 = (Map<String, Object>) objects.peek();

	                            //"name": "flower"
	                            tempMapElement_5.put("name", "flower");

	                            //"namespace": "com.nd.social"
	                            tempMapElement_5.put("namespace", "com.nd.social");
	                        }
	                        objects.pop();

	                        //"handler": "ios://receive_send_flower"
	                        tempMapElement_4.put("handler", "ios://receive_send_flower");

	                        //"sync": "1"
	                        tempMapElement_4.put("sync", "1");
	                    }
	                    objects.pop();

	                    //{}
	                    {
	                        objects.push(new LinkedHashMap<>(3));
	                        tempArrayList_3.add(objects.peek());
	                        Map<String, Object> tempMapElement_4 = (Map<String, Object>) objects.peek();

	                        //"component": {}
	                        {
	                            objects.push(new LinkedHashMap<>(2));
	                            tempMapElement_4.put("component", objects.peek());
	                            Map<String, Object> tempMapElement_5 = (Map<String, Object>) objects.peek();

	                            //"name": "flower"
	                            tempMapElement_5.put("name", "flower");

	                            //"namespace": "com.nd.social"
	                            tempMapElement_5.put("namespace", "com.nd.social");
	                        }
	                        objects.pop();

	                        //"handler": "not-ios://flowerHandler"
	                        tempMapElement_4.put("handler", "not-ios://flowerHandler");

	                        //"sync": "1"
	                        tempMapElement_4.put("sync", "1");
	                    }
	                    objects.pop();
	                }
	                objects.pop();

	                //"event_ims_chat_start_play_audio": []
	                {
	                    // This event and the ones after it each have a single handler entry, so
	                    // their lists are sized 1.
	                    objects.push(new ArrayList<>(1));
	                    tempMapElement_2.put("event_ims_chat_start_play_audio", objects.peek());
	                    ArrayList<Object> tempArrayList_3 = (ArrayList<Object>) objects.peek();

	                    //{}
	                    {
	                        objects.push(new LinkedHashMap<>(3));
	                        tempArrayList_3.add(objects.peek());
	                        Map<String, Object> tempMapElement_4 = (Map<String, Object>) objects.peek();

	                        //"component": {}
	                        {
	                            objects.push(new LinkedHashMap<>(2));
	                            tempMapElement_4.put("component", objects.peek());
	                            Map<String, Object> tempMapElement_5 = (Map<String, Object>) objects.peek();

	                            //"name": "flower"
	                            tempMapElement_5.put("name", "flower");

	                            //"namespace": "com.nd.social"
	                            tempMapElement_5.put("namespace", "com.nd.social");
	                        }
	                        objects.pop();

	                        //"handler": "ios://receive_chat_stop_play_audio"
	                        tempMapElement_4.put("handler", "ios://receive_chat_stop_play_audio");

	                        //"sync": "1"
	                        tempMapElement_4.put("sync", "1");
	                    }
	                    objects.pop();
	                }
	                objects.pop();

	                //"event_personhome_get_button_view": []
	                {
	                    objects.push(new ArrayList<>(1));
	                    tempMapElement_2.put("event_personhome_get_button_view", objects.peek());
	                    ArrayList<Object> tempArrayList_3 = (ArrayList<Object>) objects.peek();

	                    //{}
	                    {
	                        objects.push(new LinkedHashMap<>(3));
	                        tempArrayList_3.add(objects.peek());
	                        Map<String, Object> tempMapElement_4 = (Map<String, Object>) objects.peek();

	                        //"component": {}
	                        {
	                            objects.push(new LinkedHashMap<>(2));
	                            tempMapElement_4.put("component", objects.peek());
	                            Map<String, Object> tempMapElement_5 = (Map<String, Object>) objects.peek();

	                            //"name": "flower"
	                            tempMapElement_5.put("name", "flower");

	                            //"namespace": "com.nd.social"
	                            tempMapElement_5.put("namespace", "com.nd.social");
	                        }
	                        objects.pop();

	                        //"handler": "ios://receive_personhome_getFlowerButtonView"
	                        tempMapElement_4.put("handler", "ios://receive_personhome_getFlowerButtonView");

	                        //"sync": "1"
	                        tempMapElement_4.put("sync", "1");
	                    }
	                    objects.pop();
	                }
	                objects.pop();

	                //"event_personhome_pullrefresh": []
	                {
	                    objects.push(new ArrayList<>(1));
	                    tempMapElement_2.put("event_personhome_pullrefresh", objects.peek());
	                    ArrayList<Object> tempArrayList_3 = (ArrayList<Object>) objects.peek();

	                    //{}
	                    {
	                        objects.push(new LinkedHashMap<>(3));
	                        tempArrayList_3.add(objects.peek());
	                        Map<String, Object> tempMapElement_4 = (Map<String, Object>) objects.peek();

	                        //"component": {}
	                        {
	                            objects.push(new LinkedHashMap<>(2));
	                            tempMapElement_4.put("component", objects.peek());
	                            Map<String, Object> tempMapElement_5 = (Map<String, Object>) objects.peek();

	                            //"name": "flower"
	                            tempMapElement_5.put("name", "flower");

	                            //"namespace": "com.nd.social"
	                            tempMapElement_5.put("namespace", "com.nd.social");
	                        }
	                        objects.pop();

	                        //"handler": "ios://receive_personhome_refreshFlowerButtonTitle"
	                        tempMapElement_4.put("handler", "ios://receive_personhome_refreshFlowerButtonTitle");

	                        //"sync": "1"
	                        tempMapElement_4.put("sync", "1");
	                    }
	                    objects.pop();
	                }
	                objects.pop();

	                //"event_send_flower_success": []
	                {
	                    objects.push(new ArrayList<>(1));
	                    tempMapElement_2.put("event_send_flower_success", objects.peek());
	                    ArrayList<Object> tempArrayList_3 = (ArrayList<Object>) objects.peek();

	                    //{}
	                    {
	                        objects.push(new LinkedHashMap<>(3));
	                        tempArrayList_3.add(objects.peek());
	                        Map<String, Object> tempMapElement_4 = (Map<String, Object>) objects.peek();

	                        //"component": {}
	                        {
	                            objects.push(new LinkedHashMap<>(2));
	                            tempMapElement_4.put("component", objects.peek());
	                            Map<String, Object> tempMapElement_5 = (Map<String, Object>) objects.peek();

	                            //"name": "flower"
	                            tempMapElement_5.put("name", "flower");

	                            //"namespace": "com.nd.social"
	                            tempMapElement_5.put("namespace", "com.nd.social");
	                        }
	                        objects.pop();

	                        //"handler": "ios://receive_send_flower_success"
	                        tempMapElement_4.put("handler", "ios://receive_send_flower_success");

	                        //"sync": "1"
	                        tempMapElement_4.put("sync", "1");
	                    }
	                    objects.pop();
	                }
	                objects.pop();

	                //"event_sendflower_chat_askmessage_view": []
	                {
	                    objects.push(new ArrayList<>(1));
	                    tempMapElement_2.put("event_sendflower_chat_askmessage_view", objects.peek());
	                    ArrayList<Object> tempArrayList_3 = (ArrayList<Object>) objects.peek();

	                    //{}
	                    {
	                        objects.push(new LinkedHashMap<>(3));
	                        tempArrayList_3.add(objects.peek());
	                        Map<String, Object> tempMapElement_4 = (Map<String, Object>) objects.peek();

	                        //"component": {}
	                        {
	                            objects.push(new LinkedHashMap<>(2));
	                            tempMapElement_4.put("component", objects.peek());
	                            Map<String, Object> tempMapElement_5 = (Map<String, Object>) objects.peek();

	                            //"name": "flower"
	                            tempMapElement_5.put("name", "flower");

	                            //"namespace": "com.nd.social"
	                            tempMapElement_5.put("namespace", "com.nd.social");
	                        }
	                        objects.pop();

	                        //"handler": "ios://receive_chat_askmessage_view"
	                        tempMapElement_4.put("handler", "ios://receive_chat_askmessage_view");

	                        //"sync": "1"
	                        tempMapElement_4.put("sync", "1");
	                    }
	                    objects.pop();
	                }
	                objects.pop();

	                //"event_sendflower_chat_flower_view_change_skin": []
	                {
	                    objects.push(new ArrayList<>(1));
	                    tempMapElement_2.put("event_sendflower_chat_flower_view_change_skin", objects.peek());
	                    ArrayList<Object> tempArrayList_3 = (ArrayList<Object>) objects.peek();

	                    //{}
	                    {
	                        objects.push(new LinkedHashMap<>(3));
	                        tempArrayList_3.add(objects.peek());
	                        Map<String, Object> tempMapElement_4 = (Map<String, Object>) objects.peek();

	                        //"component": {}
	                        {
	                            objects.push(new LinkedHashMap<>(2));
	                            tempMapElement_4.put("component", objects.peek());
	                            Map<String, Object> tempMapElement_5 = (Map<String, Object>) objects.peek();

	                            //"name": "flower"
	                            tempMapElement_5.put("name", "flower");

	                            //"namespace": "com.nd.social"
	                            tempMapElement_5.put("namespace", "com.nd.social");
	                        }
	                        objects.pop();

	                        //"handler": "ios://receive_chat_message_view_change_skin"
	                        tempMapElement_4.put("handler", "ios://receive_chat_message_view_change_skin");

	                        //"sync": "1"
	                        tempMapElement_4.put("sync", "1");
	                    }
	                    objects.pop();
	                }
	                objects.pop();

	                //"event_sendflower_sended_status": []
	                {
	                    objects.push(new ArrayList<>(1));
	                    tempMapElement_2.put("event_sendflower_sended_status", objects.peek());
	                    ArrayList<Object> tempArrayList_3 = (ArrayList<Object>) objects.peek();

	                    //{}
	                    {
	                        objects.push(new LinkedHashMap<>(3));
	                        tempArrayList_3.add(objects.peek());
	                        Map<String, Object> tempMapElement_4 = (Map<String, Object>) objects.peek();

	                        //"component": {}
	                        {
	                            objects.push(new LinkedHashMap<>(2));
	                            tempMapElement_4.put("component", objects.peek());
	                            Map<String, Object> tempMapElement_5 = (Map<String, Object>) objects.peek();

	                            //"name": "flower"
	                            tempMapElement_5.put("name", "flower");

	                            //"namespace": "com.nd.social"
	                            tempMapElement_5.put("namespace", "com.nd.social");
	                        }
	                        objects.pop();

	                        //"handler": "ios://receive_sended_flower_status"
	                        tempMapElement_4.put("handler", "ios://receive_sended_flower_status");

	                        //"sync": "1"
	                        tempMapElement_4.put("sync", "1");
	                    }
	                    objects.pop();
	                }
	                objects.pop();

	                //"f_get_flower_circle_view": []
	                {
	                    objects.push(new ArrayList<>(1));
	                    tempMapElement_2.put("f_get_flower_circle_view", objects.peek());
	                    ArrayList<Object> tempArrayList_3 = (ArrayList<Object>) objects.peek();

	                    //{}
	                    {
	                        objects.push(new LinkedHashMap<>(3));
	                        tempArrayList_3.add(objects.peek());
	                        Map<String, Object> tempMapElement_4 = (Map<String, Object>) objects.peek();

	                        //"component": {}
	                        {
	                            objects.push(new LinkedHashMap<>(2));
	                            tempMapElement_4.put("component", objects.peek());
	                            Map<String, Object> tempMapElement_5 = (Map<String, Object>) objects.peek();

	                            //"name": "flower"
	                            tempMapElement_5.put("name", "flower");

	                            //"namespace": "com.nd.social"
	                            tempMapElement_5.put("namespace", "com.nd.social");
	                        }
	                        objects.pop();

	                        //"handler": "not-ios://flowerHandler"
	                        tempMapElement_4.put("handler", "not-ios://flowerHandler");

	                        //"sync": "1"
	                        tempMapElement_4.put("sync", "1");
	                    }
	                    objects.pop();
	                }
	                objects.pop();

	                //"f_get_flower_receive_amout": []
	                {
	                    objects.push(new ArrayList<>(1));
	                    tempMapElement_2.put("f_get_flower_receive_amout", objects.peek());
	                    ArrayList<Object> tempArrayList_3 = (ArrayList<Object>) objects.peek();

	                    //{}
	                    {
	                        objects.push(new LinkedHashMap<>(3));
	                        tempArrayList_3.add(objects.peek());
	                        Map<String, Object> tempMapElement_4 = (Map<String, Object>) objects.peek();

	                        //"component": {}
	                        {
	                            objects.push(new LinkedHashMap<>(2));
	                            tempMapElement_4.put("component", objects.peek());
	                            Map<String, Object> tempMapElement_5 = (Map<String, Object>) objects.peek();

	                            //"name": "flower"
	                            tempMapElement_5.put("name", "flower");

	                            //"namespace": "com.nd.social"
	                            tempMapElement_5.put("namespace", "com.nd.social");
	                        }
	                        objects.pop();

	                        //"handler": "not-ios://flowerHandler"
	                        tempMapElement_4.put("handler", "not-ios://flowerHandler");

	                        //"sync": "1"
	                        tempMapElement_4.put("sync", "1");
	                    }
	                    objects.pop();
	                }
	                objects.pop();

	                //"f_get_send_flower_status": []
	                {
	                    objects.push(new ArrayList<>(1));
	                    tempMapElement_2.put("f_get_send_flower_status", objects.peek());
	                    ArrayList<Object> tempArrayList_3 = (ArrayList<Object>) objects.peek();

	                    //{}
	                    {
	                        objects.push(new LinkedHashMap<>(3));
	                        tempArrayList_3.add(objects.peek());
	                        Map<String, Object> tempMapElement_4 = (Map<String, Object>) objects.peek();

	                        //"component": {}
	                        {
	                            objects.push(new LinkedHashMap<>(2));
	                            tempMapElement_4.put("component", objects.peek());
	                            Map<String, Object> tempMapElement_5 = (Map<String, Object>) objects.peek();

	                            //"name": "flower"
	                            tempMapElement_5.put("name", "flower");

	                            //"namespace": "com.nd.social"
	                            tempMapElement_5.put("namespace", "com.nd.social");
	                        }
	                        objects.pop();

	                        //"handler": "not-ios://flowerHandler"
	                        tempMapElement_4.put("handler", "not-ios://flowerHandler");

	                        //"sync": "1"
	                        tempMapElement_4.put("sync", "1");
	                    }
	                    objects.pop();
	                }
	                objects.pop();

	                //"f_refresh_flower_receive_count": []
	                {
	                    objects.push(new ArrayList<>(1));
	                    tempMapElement_2.put("f_refresh_flower_receive_count", objects.peek());
	                    ArrayList<Object> tempArrayList_3 = (ArrayList<Object>) objects.peek();

	                    //{}
	                    {
	                        objects.push(new LinkedHashMap<>(3));
	                        tempArrayList_3.add(objects.peek());
	                        Map<String, Object> tempMapElement_4 = (Map<String, Object>) objects.peek();

	                        //"component": {}
	                        {
	                            objects.push(new LinkedHashMap<>(2));
	                            tempMapElement_4.put("component", objects.peek());
	                            Map<String, Object> tempMapElement_5 = (Map<String, Object>) objects.peek();

	                            //"name": "flower"
	                            tempMapElement_5.put("name", "flower");

	                            //"namespace": "com.nd.social"
	                            tempMapElement_5.put("namespace", "com.nd.social");
	                        }
	                        objects.pop();

	                        //"handler": "not-ios://flowerHandler"
	                        tempMapElement_4.put("handler", "not-ios://flowerHandler");

	                        //"sync": "1"
	                        tempMapElement_4.put("sync", "1");
	                    }
	                    objects.pop();
	                }
	                objects.pop();

	                //"getFlowerThankMsgData": []
	                {
	                    // This event's only entry names a different component, "im", instead of
	                    // flower.
	                    objects.push(new ArrayList<>(1));
	                    tempMapElement_2.put("getFlowerThankMsgData", objects.peek());
	                    ArrayList<Object> tempArrayList_3 = (ArrayList<Object>) objects.peek();

	                    //{}
	                    {
	                        objects.push(new LinkedHashMap<>(3));
	                        tempArrayList_3.add(objects.peek());
	                        Map<String, Object> tempMapElement_4 = (Map<String, Object>) objects.peek();

	                        //"component": {}
	                        {
	                            // The capacity is 3 here rather than 2 because this "component"
	                            // map also gets a "desc" key.
	                            objects.push(new LinkedHashMap<>(3));
	                            tempMapElement_4.put("component", objects.peek());
	                            Map<String, Object> tempMapElement_5 = (Map<String, Object>) objects.peek();

	                            //"desc": "进入聊天界面"
	                            tempMapElement_5.put("desc", "进入聊天界面");

	                            //"name": "im"
	                            tempMapElement_5.put("name", "im");

	                            //"namespace": "com.nd.social"
	                            tempMapElement_5.put("namespace", "com.nd.social");
	                        }
	                        // In this entry "sync" is stored as the Integer 1. The flower entries
	                        // store it as the String "1". Code reading "sync" from this tree sees
	                        // both types and must accept either.
	                        objects.pop();

	                        //"handler": "goChatPage"
	                        tempMapElement_4.put("handler", "goChatPage");

	                        //"sync": 1
	                        tempMapElement_4.put("sync", 1);
	                    }
	                    objects.pop();
	                }
	                objects.pop();

	                //"im_on_agent_messages_clear": []
	                {
	                    objects.push(new ArrayList<>(2));
	                    tempMapElement_2.put("im_on_agent_messages_clear", objects.peek());
	                    ArrayList<Object> tempArrayList_3 = (ArrayList<Object>) objects.peek();

	                    //{}
	                    {
	                        objects.push(new LinkedHashMap<>(3));
	                        tempArrayList_3.add(objects.peek());
	                        Map<String, Object> tempMapElement_4 = (Map<String, Object>) objects.peek();

	                        //"component": {}
	                        {
	                            objects.push(new LinkedHashMap<>(2));
	                            tempMapElement_4.put("component", objects.peek());
	                            Map<String, Object> tempMapElement_5 = (Map<String, Object>) objects.peek();

	                            //"name": "flower"
	                            tempMapElement_5.put("name", "flower");

	                            //"namespace": "com.nd.social"
	                            tempMapElement_5.put("namespace", "com.nd.social");
	                        }
	                        objects.pop();

	                        //"handler": "ios://receive_im_on_agent_messages_clear"
	                        tempMapElement_4.put("handler", "ios://receive_im_on_agent_messages_clear");

	                        //"sync": "1"
	                        tempMapElement_4.put("sync", "1");
	                    }
	                    objects.pop();

	                    //{}
	                    {
	                        objects.push(new LinkedHashMap<>(3));
	                        tempArrayList_3.add(objects.peek());
	                        Map<String, Object> tempMapElement_4 = (Map<String, Object>) objects.peek();

	                        //"component": {}
	                        {
	                            objects.push(new LinkedHashMap<>(2));
	                            tempMapElement_4.put("component", objects.peek());
	                            Map<String, Object> tempMapElement_5 = (Map<String, Object>) objects.peek();

	                            //"name": "flower"
	                            tempMapElement_5.put("name", "flower");

	                            //"namespace": "com.nd.social"
	                            tempMapElement_5.put("namespace", "com.nd.social");
	                        }
	                        objects.pop();

	                        //"handler": "not-ios://flowerHandler"
	                        tempMapElement_4.put("handler", "not-ios://flowerHandler");

	                        //"sync": "1"
	                        tempMapElement_4.put("sync", "1");
	                    }
	                    objects.pop();
	                }
	                objects.pop();

	                //"sendFlower_onClickAvatar": []
	                {
	                    objects.push(new ArrayList<>(1));
	                    tempMapElement_2.put("sendFlower_onClickAvatar", objects.peek());
	                    ArrayList<Object> tempArrayList_3 = (ArrayList<Object>) objects.peek();

	                    //{}
	                    {
	                        objects.push(new LinkedHashMap<>(3));
	                        tempArrayList_3.add(objects.peek());
	                        Map<String, Object> tempMapElement_4 = (Map<String, Object>) objects.peek();

	                        //"component": {}
	                        {
	                            objects.push(new LinkedHashMap<>(3));
	                            tempMapElement_4.put("component", objects.peek());
	                            Map<String, Object> tempMapElement_5 = (Map<String, Object>) objects.peek();

	                            //"desc": "打开他人主页"
	                            tempMapElement_5.put("desc", "打开他人主页");

	                            //"name": "pblcomponent"
	                            tempMapElement_5.put("name", "pblcomponent");

	                            //"namespace": "com.nd.pbl"
	                            tempMapElement_5.put("namespace", "com.nd.pbl");
	                        }
	                        objects.pop();

	                        //"handler": "cmp://com.nd.pbl.pblcomponent/others"
	                        tempMapElement_4.put("handler", "cmp://com.nd.pbl.pblcomponent/others");

	                        //"sync": 1
	                        tempMapElement_4.put("sync", 1);
	                    }
	                    objects.pop();
	                }
	                objects.pop();

	                //"sendFlower_onGetAward": []
	                {
	                    objects.push(new ArrayList<>(1));
	                    tempMapElement_2.put("sendFlower_onGetAward", objects.peek());
	                    ArrayList<Object> tempArrayList_3 = (ArrayList<Object>) objects.peek();

	                    //{}
	                    {
	                        // Capacity 4 because this entry carries a fourth key, "type", after
	                        // "component", "handler" and "sync".
	                        objects.push(new LinkedHashMap<>(4));
	                        tempArrayList_3.add(objects.peek());
	                        Map<String, Object> tempMapElement_4 = (Map<String, Object>) objects.peek();

	                        //"component": {}
	                        {
	                            // Like the "im" entry, this "component" map has a "desc" key and
	                            // is sized 3.
	                            objects.push(new LinkedHashMap<>(3));
	                            tempMapElement_4.put("component", objects.peek());
	                            Map<String, Object> tempMapElement_5 = (Map<String, Object>) objects.peek();

	                            //"desc": "打开奖励列表"
	                            tempMapElement_5.put("desc", "打开奖励列表");

	                            //"name": "pblcomponent"
	                            tempMapElement_5.put("name", "pblcomponent");

	                            //"namespace": "com.nd.pbl"
	                            tempMapElement_5.put("namespace", "com.nd.pbl");
	                        }
	                        objects.pop();

	                        //"handler": "cmp://com.nd.pbl.pblcomponent/reward"
	                        tempMapElement_4.put("handler", "cmp://com.nd.pbl.pblcomponent/reward");

	                        //"sync": 1
	                        tempMapElement_4.put("sync", 1);

	                        //"type": "handler"
	                        tempMapElement_4.put("type", "handler");
	                    }
	                    objects.pop();
	                }
	                objects.pop();
	            }
	            // After this pop only the root is left on the stack, ready for the next top-level
	            // key.
	            objects.pop();

	            //"properties": {}
	            {
	                // All five properties are stored as Strings, including "true" and "5".
	                // Anything that needs a boolean or a number has to parse them.
	                objects.push(new LinkedHashMap<>(5));
	                tempMapElement.put("properties", objects.peek());
	                Map<String, Object> tempMapElement_2 = (Map<String, Object>) objects.peek();

	                //"custoMsgTitle": "使用自定义留言"
	                tempMapElement_2.put("custoMsgTitle", "使用自定义留言");

	                //"lazy_init_android": "true"
	                tempMapElement_2.put("lazy_init_android", "true");

	                //"lazy_init_ios": "true"
	                tempMapElement_2.put("lazy_init_ios", "true");

	                //"sendflowercenter": ""
	                tempMapElement_2.put("sendflowercenter", "");

	                //"vipLevelRebateFlower": "5"
	                tempMapElement_2.put("vipLevelRebateFlower", "5");
	            }
	            objects.pop();

	            //"providers": []
	            {
	                // "providers" is a list with one provider map. That map holds a "filter" list
	                // and a "name" string.
	                objects.push(new ArrayList<>(1));
	                tempMapElement.put("providers", objects.peek());
	                ArrayList<Object> tempArrayList_2 = (ArrayList<Object>) objects.peek();

	                //{}
	                {
	                    // The provider map is sized 2 for its two keys, "filter" and "name".
	                    // "filter" is inserted first, so it comes first in iteration order.
	                    objects.push(new LinkedHashMap<>(2));
	                    tempArrayList_2.add(objects.peek());
	                    Map<String, Object> tempMapElement_3 = (Map<String, Object>) objects.peek();

	                    //"filter": []
	                    {
	                        // The filter list holds one plain String class name, not a nested map,
	                        // so nothing deeper is pushed for it.
	                        objects.push(new ArrayList<>(1));
	                        tempMapElement_3.put("filter", objects.peek());
	                        ArrayList<Object> tempArrayList_4 = (ArrayList<Object>) objects.peek();

	                        //"com.nd.social.im.GetAgentChatFunction"
	                        tempArrayList_4.add("com.nd.social.im.GetAgentChatFunction");
	                    }
	                    // Popping the filter list leaves the provider map on top, so "name" is set
	                    // on the provider and not inside the list.
	                    objects.pop();

	                    //"name": "com.nd.social.im.GetAgentChatFunction.OneKeyFlower"
	                    tempMapElement_3.put("name", "com.nd.social.im.GetAgentChatFunction.OneKeyFlower");
	                }
	                objects.pop();
	            }
	            // This is the last pop. The stack again holds only the root, and the last two keys
	            // are written straight through tempMapElement without any push.
	            objects.pop();

	            //"version": "stable"
	            tempMapElement.put("version", "stable");

	            //"versionNumber": "android-15.8.1"
	            tempMapElement.put("versionNumber", "android-15.8.1");
	        }
	    }

    /**
     * Fills nested configuration maps for the netdisk, common skin and forum components,
     * using a stack to track the current level of the structure.
     */
    /**
     * Writes the netdisk entry into ret in place under component, event, properties, version and
     * versionNumber. An existing value under any of these keys is replaced, and a null ret throws
     * NullPointerException at the first put.
     */
    private void func_9(Map<String,Object> ret) {
        // The stack holds the container being filled, with ret at the bottom. put(key,
        // arrTemp.push(x)) works because Java evaluates the receiver peek() before the argument,
        // so x is attached to the old top. Stack.push returns its argument, so x then becomes the
        // new top.
        Stack<Object> arrTemp = new Stack<Object>();
        // Every later push must be matched by exactly one pop. A missing or extra pop leaves the
        // wrong container on top, so the next cast throws ClassCastException or the entry is
        // written one level off.
        arrTemp.push(ret);
        //config
        ((Map<String,Object>)arrTemp.peek()).put("component",arrTemp.push(new LinkedHashMap<String,Object>(2)));
        ((Map<String,Object>)arrTemp.peek()).put("name","netdisk");
        ((Map<String,Object>)arrTemp.peek()).put("namespace","com.nd.social");
        // Closes the component map so that event is put into ret and not nested inside component.
        arrTemp.pop();
        ((Map<String,Object>)arrTemp.peek()).put("event",arrTemp.push(new LinkedHashMap<String,Object>(2)));
        ((Map<String,Object>)arrTemp.peek()).put("event_appsettting_get_cache_info",arrTemp.push(new ArrayList<Object>(1)));
        ((ArrayList<Object>)arrTemp.peek()).add(arrTemp.push(new LinkedHashMap<String,Object>(3)));
        ((Map<String,Object>)arrTemp.peek()).put("component",arrTemp.push(new LinkedHashMap<String,Object>(2)));
        ((Map<String,Object>)arrTemp.peek()).put("name","netdisk");
        ((Map<String,Object>)arrTemp.peek()).put("namespace","com.nd.social");
        // Closes the nested component map so handler and sync go into the handler map beside it.
        arrTemp.pop();
        ((Map<String,Object>)arrTemp.peek()).put("handler","ios://receive_event_appsettting_get_cache_info");
        ((Map<String,Object>)arrTemp.peek()).put("sync","1");
        // Closes the handler map, leaving the event_appsettting_get_cache_info list on top.
        arrTemp.pop();
        // Closes that list so the event map is on top for the next event key.
        arrTemp.pop();
        ((Map<String,Object>)arrTemp.peek()).put("event_save_to_netdisk",arrTemp.push(new ArrayList<Object>(1)));
        ((ArrayList<Object>)arrTemp.peek()).add(arrTemp.push(new LinkedHashMap<String,Object>(3)));
        ((Map<String,Object>)arrTemp.peek()).put("component",arrTemp.push(new LinkedHashMap<String,Object>(2)));
        ((Map<String,Object>)arrTemp.peek()).put("name","netdisk");
        ((Map<String,Object>)arrTemp.peek()).put("namespace","com.nd.social");
        arrTemp.pop();
        ((Map<String,Object>)arrTemp.peek()).put("handler","not-ios://saveFileToNetdisk");
        ((Map<String,Object>)arrTemp.peek()).put("sync","1");
        arrTemp.pop();
        arrTemp.pop();
        // Three pops close the handler map, the event_save_to_netdisk list and the event map, so
        // properties lands in ret beside event.
        arrTemp.pop();
        ((Map<String,Object>)arrTemp.peek()).put("properties",arrTemp.push(new LinkedHashMap<String,Object>(3)));
        ((Map<String,Object>)arrTemp.peek()).put("lazy_init_android","true");
        ((Map<String,Object>)arrTemp.peek()).put("lazy_init_ios","true");
        ((Map<String,Object>)arrTemp.peek()).put("webp_enable","true");
        // After this pop only ret is left on the stack, so version and versionNumber are top-level
        // keys.
        arrTemp.pop();
        ((Map<String,Object>)arrTemp.peek()).put("version","stable");
        ((Map<String,Object>)arrTemp.peek()).put("versionNumber","i-0.4.36");


    }


    /**
     * Same layout as func_9 for common_skin_component, with an empty event map and a single
     * property.
     */
    private void func_10(Map<String,Object> ret) {


        Stack<Object> arrTemp = new Stack<Object>();
        // ret is the only entry at first; the method's pushes and pops bring the stack back to it
        // before version is written.
        arrTemp.push(ret);
        //config
        ((Map<String,Object>)arrTemp.peek()).put("component",arrTemp.push(new LinkedHashMap<String,Object>(2)));
        ((Map<String,Object>)arrTemp.peek()).put("name","common_skin_component");
        ((Map<String,Object>)arrTemp.peek()).put("namespace","com.nd.sdp");
        // Back to ret before event is added.
        arrTemp.pop();
        ((Map<String,Object>)arrTemp.peek()).put("event",arrTemp.push(new LinkedHashMap<String,Object>(0)));
        // Popping right after the push stores an empty event map instead of leaving the key out,
        // so ret always has an event entry.
        arrTemp.pop();
        ((Map<String,Object>)arrTemp.peek()).put("properties",arrTemp.push(new LinkedHashMap<String,Object>(1)));
        ((Map<String,Object>)arrTemp.peek()).put("lazy_init_android","false");
        // Back to ret, so version and versionNumber sit beside properties.
        arrTemp.pop();
        ((Map<String,Object>)arrTemp.peek()).put("version","stable");
        ((Map<String,Object>)arrTemp.peek()).put("versionNumber","0.2.8.5release");

    }

    /**
     * Builds the forum entry. Its event map has 17 keys, and each key maps to a list of handler
     * maps with component, handler and sync. Keys are inserted into LinkedHashMaps, so any
     * serialized form lists them in the order of these put calls.
     */
    private void func_11(Map<String,Object> ret) {
        Stack<Object> arrTemp = new Stack<Object>();
        // Same stack discipline as func_9; ret stays at the bottom throughout.
        arrTemp.push(ret);
        //config
        ((Map<String,Object>)arrTemp.peek()).put("component",arrTemp.push(new LinkedHashMap<String,Object>(2)));
        ((Map<String,Object>)arrTemp.peek()).put("name","forum");
        ((Map<String,Object>)arrTemp.peek()).put("namespace","com.nd.social");
        // Back to ret before the event map is opened.
        arrTemp.pop();
        ((Map<String,Object>)arrTemp.peek()).put("event",arrTemp.push(new LinkedHashMap<String,Object>(17)));
        ((Map<String,Object>)arrTemp.peek()).put("event_app_language_changed",arrTemp.push(new ArrayList<Object>(1)));
        ((ArrayList<Object>)arrTemp.peek()).add(arrTemp.push(new LinkedHashMap<String,Object>(3)));
        ((Map<String,Object>)arrTemp.peek()).put("component",arrTemp.push(new LinkedHashMap<String,Object>(2)));
        ((Map<String,Object>)arrTemp.peek()).put("name","forum");
        ((Map<String,Object>)arrTemp.peek()).put("namespace","com.nd.social");
        arrTemp.pop();
        ((Map<String,Object>)arrTemp.peek()).put("handler","not-ios://forumHandler");
        ((Map<String,Object>)arrTemp.peek()).put("sync","1");
        arrTemp.pop();
        // From here every event follows the same five steps: push a list, add one handler map,
        // fill its component, pop, set handler and sync, then pop twice to return to the event
        // map.
        arrTemp.pop();
        ((Map<String,Object>)arrTemp.peek()).put("event_appsetting_get_cache_info",arrTemp.push(new ArrayList<Object>(1)));
        ((ArrayList<Object>)arrTemp.peek()).add(arrTemp.push(new LinkedHashMap<String,Object>(3)));
        ((Map<String,Object>)arrTemp.peek()).put("component",arrTemp.push(new LinkedHashMap<String,Object>(2)));
        ((Map<String,Object>)arrTemp.peek()).put("name","forum");
        ((Map<String,Object>)arrTemp.peek()).put("namespace","com.nd.social");
        // Pops the component map only; the handler map stays on top for handler and sync.
        arrTemp.pop();
        ((Map<String,Object>)arrTemp.peek()).put("handler","not-ios://forumHandler");
        ((Map<String,Object>)arrTemp.peek()).put("sync","1");
        arrTemp.pop();
        // Two pops return to the event map before the next key.
        arrTemp.pop();
        ((Map<String,Object>)arrTemp.peek()).put("event_appsettting_get_cache_info",arrTemp.push(new ArrayList<Object>(1)));
        ((ArrayList<Object>)arrTemp.peek()).add(arrTemp.push(new LinkedHashMap<String,Object>(3)));
        ((Map<String,Object>)arrTemp.peek()).put("component",arrTemp.push(new LinkedHashMap<String,Object>(2)));
        ((Map<String,Object>)arrTemp.peek()).put("name","forum");
        ((Map<String,Object>)arrTemp.peek()).put("namespace","com.nd.social");
        arrTemp.pop();
        ((Map<String,Object>)arrTemp.peek()).put("handler","ios://receiveEventHandler_getCacheInfo");
        ((Map<String,Object>)arrTemp.peek()).put("sync","1");
        arrTemp.pop();
        arrTemp.pop();
        ((Map<String,Object>)arrTemp.peek()).put("event_forum_special_sectionhome",arrTemp.push(new ArrayList<Object>(2)));
        ((ArrayList<Object>)arrTemp.peek()).add(arrTemp.push(new LinkedHashMap<String,Object>(3)));
        ((Map<String,Object>)arrTemp.peek()).put("component",arrTemp.push(new LinkedHashMap<String,Object>(2)));
        ((Map<String,Object>)arrTemp.peek()).put("name","forum");
        ((Map<String,Object>)arrTemp.peek()).put("namespace","com.nd.social");
        arrTemp.pop();
        ((Map<String,Object>)arrTemp.peek()).put("handler","ios://receiveEventHandler_specialSectionHome");
        ((Map<String,Object>)arrTemp.peek()).put("sync","1");
        arrTemp.pop();
        ((ArrayList<Object>)arrTemp.peek()).add(arrTemp.push(new LinkedHashMap<String,Object>(3)));
        ((Map<String,Object>)arrTemp.peek()).put("component",arrTemp.push(new LinkedHashMap<String,Object>(2)));
        ((Map<String,Object>)arrTemp.peek()).put("name","forum");
        ((Map<String,Object>)arrTemp.peek()).put("namespace","com.nd.social");
        arrTemp.pop();
        ((Map<String,Object>)arrTemp.peek()).put("handler","not-ios://forumHandler");
        ((Map<String,Object>)arrTemp.peek()).put("sync","1");
        arrTemp.pop();
        // The second pop closes the two-element list and returns to the event map.
        arrTemp.pop();
        ((Map<String,Object>)arrTemp.peek()).put("event_ims_select_result",arrTemp.push(new ArrayList<Object>(1)));
        ((ArrayList<Object>)arrTemp.peek()).add(arrTemp.push(new LinkedHashMap<String,Object>(3)));
        ((Map<String,Object>)arrTemp.peek()).put("component",arrTemp.push(new LinkedHashMap<String,Object>(2)));
        ((Map<String,Object>)arrTemp.peek()).put("name","forum");
        ((Map<String,Object>)arrTemp.peek()).put("namespace","com.nd.social");
        arrTemp.pop();
        ((Map<String,Object>)arrTemp.peek()).put("handler","ios://receive_ims_select_result_in_microblog");
        ((Map<String,Object>)arrTemp.peek()).put("sync","1");
        arrTemp.pop();
        arrTemp.pop();
        ((Map<String,Object>)arrTemp.peek()).put("event_star_refresh_hotlist",arrTemp.push(new ArrayList<Object>(1)));
        ((ArrayList<Object>)arrTemp.peek()).add(arrTemp.push(new LinkedHashMap<String,Object>(3)));
        ((Map<String,Object>)arrTemp.peek()).put("component",arrTemp.push(new LinkedHashMap<String,Object>(2)));
        ((Map<String,Object>)arrTemp.peek()).put("name","forum");
        ((Map<String,Object>)arrTemp.peek()).put("namespace","com.nd.social");
        arrTemp.pop();
        ((Map<String,Object>)arrTemp.peek()).put("handler","ios://event_star_refresh_hotlist");
        ((Map<String,Object>)arrTemp.peek()).put("sync","1");
        arrTemp.pop();
        arrTemp.pop();
        ((Map<String,Object>)arrTemp.peek()).put("f_get_forum_all_post_fragment",arrTemp.push(new ArrayList<Object>(1)));
        ((ArrayList<Object>)arrTemp.peek()).add(arrTemp.push(new LinkedHashMap<String,Object>(3)));
        ((Map<String,Object>)arrTemp.peek()).put("component",arrTemp.push(new LinkedHashMap<String,Object>(2)));
        ((Map<String,Object>)arrTemp.peek()).put("name","forum");
        ((Map<String,Object>)arrTemp.peek()).put("namespace","com.nd.social");
        arrTemp.pop();
        ((Map<String,Object>)arrTemp.peek()).put("handler","not-ios://forumHandler");
        ((Map<String,Object>)arrTemp.peek()).put("sync","1");
        arrTemp.pop();
        arrTemp.pop();
        ((Map<String,Object>)arrTemp.peek()).put("f_get_forum_hot_post_fragment",arrTemp.push(new ArrayList<Object>(1)));
        ((ArrayList<Object>)arrTemp.peek()).add(arrTemp.push(new LinkedHashMap<String,Object>(3)));
        ((Map<String,Object>)arrTemp.peek()).put("component",arrTemp.push(new LinkedHashMap<String,Object>(2)));
        ((Map<String,Object>)arrTemp.peek()).put("name","forum");
        ((Map<String,Object>)arrTemp.peek()).put("namespace","com.nd.social");
        arrTemp.pop();
        ((Map<String,Object>)arrTemp.peek()).put("handler","not-ios://forumHandler");
        ((Map<String,Object>)arrTemp.peek()).put("sync","1");
        arrTemp.pop();
        arrTemp.pop();
        ((Map<String,Object>)arrTemp.peek()).put("f_get_forum_same_city_post_fragment",arrTemp.push(new ArrayList<Object>(1)));
        ((ArrayList<Object>)arrTemp.peek()).add(arrTemp.push(new LinkedHashMap<String,Object>(3)));
        ((Map<String,Object>)arrTemp.peek()).put("component",arrTemp.push(new LinkedHashMap<String,Object>(2)));
        ((Map<String,Object>)arrTemp.peek()).put("name","forum");
        ((Map<String,Object>)arrTemp.peek()).put("namespace","com.nd.social");
        arrTemp.pop();
        ((Map<String,Object>)arrTemp.peek()).put("handler","not-ios://forumHandler");
        ((Map<String,Object>)arrTemp.peek()).put("sync","1");
        arrTemp.pop();
        arrTemp.pop();
        ((Map<String,Object>)arrTemp.peek()).put("f_get_forum_unread_message_num",arrTemp.push(new ArrayList<Object>(1)));
        ((ArrayList<Object>)arrTemp.peek()).add(arrTemp.push(new LinkedHashMap<String,Object>(3)));
        ((Map<String,Object>)arrTemp.peek()).put("component",arrTemp.push(new LinkedHashMap<String,Object>(2)));
        ((Map<String,Object>)arrTemp.peek()).put("name","forum");
        ((Map<String,Object>)arrTemp.peek()).put("namespace","com.nd.social");
        arrTemp.pop();
        ((Map<String,Object>)arrTemp.peek()).put("handler","not-ios://forumHandler");
        ((Map<String,Object>)arrTemp.peek()).put("sync","1");
        arrTemp.pop();
        arrTemp.pop();
        ((Map<String,Object>)arrTemp.peek()).put("f_pull_down_refresh_all_fragment",arrTemp.push(new ArrayList<Object>(1)));
        ((ArrayList<Object>)arrTemp.peek()).add(arrTemp.push(new LinkedHashMap<String,Object>(3)));
        ((Map<String,Object>)arrTemp.peek()).put("component",arrTemp.push(new LinkedHashMap<String,Object>(2)));
        ((Map<String,Object>)arrTemp.peek()).put("name","forum");
        ((Map<String,Object>)arrTemp.peek()).put("namespace","com.nd.social");
        arrTemp.pop();
        ((Map<String,Object>)arrTemp.peek()).put("handler","not-ios://forumHandler");
        ((Map<String,Object>)arrTemp.peek()).put("sync","1");
        arrTemp.pop();
        arrTemp.pop();
        ((Map<String,Object>)arrTemp.peek()).put("f_pull_down_refresh_hot_post_fragment",arrTemp.push(new ArrayList<Object>(1)));
        ((ArrayList<Object>)arrTemp.peek()).add(arrTemp.push(new LinkedHashMap<String,Object>(3)));
        ((Map<String,Object>)arrTemp.peek()).put("component",arrTemp.push(new LinkedHashMap<String,Object>(2)));
        ((Map<String,Object>)arrTemp.peek()).put("name","forum");
        ((Map<String,Object>)arrTemp.peek()).put("namespace","com.nd.social");
        arrTemp.pop();
        ((Map<String,Object>)arrTemp.peek()).put("handler","not-ios://forumHandler");
        ((Map<String,Object>)arrTemp.peek()).put("sync","1");
        arrTemp.pop();
        arrTemp.pop();
        ((Map<String,Object>)arrTemp.peek()).put("f_pull_down_refresh_same_city_fragment",arrTemp.push(new ArrayList<Object>(1)));
        ((ArrayList<Object>)arrTemp.peek()).add(arrTemp.push(new LinkedHashMap<String,Object>(3)));
        ((Map<String,Object>)arrTemp.peek()).put("component",arrTemp.push(new LinkedHashMap<String,Object>(2)));
        ((Map<String,Object>)arrTemp.peek()).put("name","forum");
        ((Map<String,Object>)arrTemp.peek()).put("namespace","com.nd.social");
        arrTemp.pop();
        ((Map<String,Object>)arrTemp.peek()).put("handler","not-ios://forumHandler");
        ((Map<String,Object>)arrTemp.peek()).put("sync","1");
        arrTemp.pop();
        arrTemp.pop();
        ((Map<String,Object>)arrTemp.peek()).put("f_refresh_forum_same_city_fragment",arrTemp.push(new ArrayList<Object>(1)));
        ((ArrayList<Object>)arrTemp.peek()).add(arrTemp.push(new LinkedHashMap<String,Object>(3)));
        ((Map<String,Object>)arrTemp.peek()).put("component",arrTemp.push(new LinkedHashMap<String,Object>(2)));
        ((Map<String,Object>)arrTemp.peek()).put("name","forum");
        ((Map<String,Object>)arrTemp.peek()).put("namespace","com.nd.social");
        arrTemp.pop();
        ((Map<String,Object>)arrTemp.peek()).put("handler","not-ios://forumHandler");
        ((Map<String,Object>)arrTemp.peek()).put("sync","1");
        arrTemp.pop();
        arrTemp.pop();
        ((Map<String,Object>)arrTemp.peek()).put("forum_get_max_data",arrTemp.push(new ArrayList<Object>(2)));
        ((ArrayList<Object>)arrTemp.peek()).add(arrTemp.push(new LinkedHashMap<String,Object>(3)));
        ((Map<String,Object>)arrTemp.peek()).put("component",arrTemp.push(new LinkedHashMap<String,Object>(2)));
        ((Map<String,Object>)arrTemp.peek()).put("name","forum");
        ((Map<String,Object>)arrTemp.peek()).put("namespace","com.nd.social");
        arrTemp.pop();
        ((Map<String,Object>)arrTemp.peek()).put("handler","ios://receiveEventHandler_GetMaxHotForumPid");
        ((Map<String,Object>)arrTemp.peek()).put("sync","1");
        arrTemp.pop();
        ((ArrayList<Object>)arrTemp.peek()).add(arrTemp.push(new LinkedHashMap<String,Object>(3)));
        ((Map<String,Object>)arrTemp.peek()).put("component",arrTemp.push(new LinkedHashMap<String,Object>(2)));
        ((Map<String,Object>)arrTemp.peek()).put("name","forum");
        ((Map<String,Object>)arrTemp.peek()).put("namespace","com.nd.social");
        arrTemp.pop();
        ((Map<String,Object>)arrTemp.peek()).put("handler","not-ios://forumHandler");
        ((Map<String,Object>)arrTemp.peek()).put("sync","1");
        arrTemp.pop();
        // Closes the forum_get_max_data list after both handlers are added.
        arrTemp.pop();
        ((Map<String,Object>)arrTemp.peek()).put("onClickAvatar",arrTemp.push(new ArrayList<Object>(1)));
        ((ArrayList<Object>)arrTemp.peek()).add(arrTemp.push(new LinkedHashMap<String,Object>(3)));
        ((Map<String,Object>)arrTemp.peek()).put("component",arrTemp.push(new LinkedHashMap<String,Object>(3)));
        ((Map<String,Object>)arrTemp.peek()).put("desc","打开他人主页");
        ((Map<String,Object>)arrTemp.peek()).put("name","pblcomponent");
        ((Map<String,Object>)arrTemp.peek()).put("namespace","com.nd.pbl");
        // This component map has three keys, desc, name and namespace, and names a different
        // component than the surrounding forum entries, so its capacity is 3.
        arrTemp.pop();
        ((Map<String,Object>)arrTemp.peek()).put("handler","cmp://com.nd.pbl.pblcomponent/others");
        ((Map<String,Object>)arrTemp.peek()).put("sync",1);
        arrTemp.pop();
        // Returns to the event map after the single onClickAvatar handler.
        arrTemp.pop();
        ((Map<String,Object>)arrTemp.peek()).put("uc_on_change_avatar_success",arrTemp.push(new ArrayList<Object>(1)));
        ((ArrayList<Object>)arrTemp.peek()).add(arrTemp.push(new LinkedHashMap<String,Object>(3)));
        ((Map<String,Object>)arrTemp.peek()).put("component",arrTemp.push(new LinkedHashMap<String,Object>(2)));
        ((Map<String,Object>)arrTemp.peek()).put("name","forum");
        ((Map<String,Object>)arrTemp.peek()).put("namespace","com.nd.social");
        arrTemp.pop();
        ((Map<String,Object>)arrTemp.peek()).put("handler","ios://receive_forum_avatar_change");
        ((Map<String,Object>)arrTemp.peek()).put("sync","1");
        arrTemp.pop();
        arrTemp.pop();
        // Three pops close the handler map, the uc_on_change_avatar_success list and the event
        // map, so properties is put into ret.
        arrTemp.pop();
        ((Map<String,Object>)arrTemp.peek()).put("properties",arrTemp.push(new LinkedHashMap<String,Object>(13)));
        ((Map<String,Object>)arrTemp.peek()).put("ForumAtListIsIMStyle","");
        ((Map<String,Object>)arrTemp.peek()).put("approvalJoinSection","");
        ((Map<String,Object>)arrTemp.peek()).put("createPostSpacingInterval","15");
        ((Map<String,Object>)arrTemp.peek()).put("forumCreateSection","true");
        ((Map<String,Object>)arrTemp.peek()).put("forumHotTagHidden","true");
        ((Map<String,Object>)arrTemp.peek()).put("forumInfoHide","");
        ((Map<String,Object>)arrTemp.peek()).put("forumSortTagHidden","");
        ((Map<String,Object>)arrTemp.peek()).put("forum_aggregate_search_enable","true");
        ((Map<String,Object>)arrTemp.peek()).put("forum_social_share_weburl","http://share-page.example/?type=share&biz_type=FORUM&orgname=${orgname}&name=forum&id=${id}");
        ((Map<String,Object>)arrTemp.peek()).put("lazy_init_android","true");
        ((Map<String,Object>)arrTemp.peek()).put("lazy_init_ios","true");
        ((Map<String,Object>)arrTemp.peek()).put("subscribeButtonHide","");
        ((Map<String,Object>)arrTemp.peek()).put("textJoinSection","");
        // Only ret remains on the stack, so version and versionNumber are stored at the top level.
        arrTemp.pop();
        ((Map<String,Object>)arrTemp.peek()).put("version","stable");
        ((Map<String,Object>)arrTemp.peek()).put("versionNumber","andr-15.7.2.ac405bc");

    }

    /**
     * Each builder here fills a caller-supplied map with one component's settings. LinkedHashMap keeps
     * insertion order, so keys appear in the order written. The constructor numbers are initial
     * capacities matching the expected entry count, e.g. 7 for the seven qrcode_* events. They are not
     * limits, so adding a key still works.
     */
	/**
	 * 二维码组件
	 * @param componentsConfig 父容器Map
	 */
	private void func_12(Map<String, Object> componentsConfig)
	{
		// Each container is pushed when created and popped when filled, so peek() always returns
		// the container now being written. In a call like put(key, stack.push(child)), Java
		// evaluates the peek() receiver before the argument, so the child is stored in its parent
		// and then becomes the top.
		Stack<Object> stack = new Stack<Object>();
		// The caller's map stays at the bottom and is never popped. Every value not nested in a
		// pushed container lands in it directly.
		stack.push(componentsConfig);
		
		((Map) stack.peek()).put("component", stack.push(new LinkedHashMap(2)));
		{
			((Map) stack.peek()).put("name", "qr-code");
			((Map) stack.peek()).put("namespace", "com.nd.social");
			// Every push needs exactly one pop before the next sibling key. A missing pop would
			// file later keys, such as "event", inside this "component" map instead of the root.
			stack.pop();
		}
		
		((Map) stack.peek()).put("event", stack.push(new LinkedHashMap(7)));
		{
			((Map) stack.peek()).put("qrcode_decode", stack.push(new ArrayList(2)));
			{
				((ArrayList) stack.peek()).add(stack.push(new LinkedHashMap(3)));
				{
					((Map) stack.peek()).put("component", stack.push(new LinkedHashMap(2)));
					{
						((Map) stack.peek()).put("name", "qr-code");
						((Map) stack.peek()).put("namespace", "com.nd.social");
						stack.pop();
					}
					
					((Map) stack.peek()).put("handler", "ios://decodeImage");
					((Map) stack.peek()).put("sync", "1");
					// Closes the first handler entry so the next add goes into the same list
					// rather than into this entry.
					stack.pop();
				}
				
				((ArrayList) stack.peek()).add(stack.push(new LinkedHashMap(3)));
				{
					((Map) stack.peek()).put("component", stack.push(new LinkedHashMap(2)));
					{
						((Map) stack.peek()).put("name", "qr-code");
						((Map) stack.peek()).put("namespace", "com.nd.social");
						stack.pop();
					}
					
					((Map) stack.peek()).put("handler", "not-ios://qrcodeDecodeImage");
					((Map) stack.peek()).put("sync", "1");
					// Closes the second entry; the qrcode_decode list now holds both handlers.
					stack.pop();
				}
				
				// Closes the qrcode_decode list, so the next put targets the event map again.
				stack.pop();
			}
			
			((Map) stack.peek()).put("qrcode_decode_sync", stack.push(new ArrayList(1)));
			{
				((ArrayList) stack.peek()).add(stack.push(new LinkedHashMap(3)));
				{
					((Map) stack.peek()).put("component", stack.push(new LinkedHashMap(2)));
					{
						((Map) stack.peek()).put("name", "qr-code");
						((Map) stack.peek()).put("namespace", "com.nd.social");
						stack.pop();
					}
					
					((Map) stack.peek()).put("handler", "ios://decodeImageSync");
					((Map) stack.peek()).put("sync", "1");
					stack.pop();
				}
				
				stack.pop();
			}
			
			((Map) stack.peek()).put("qrcode_detect", stack.push(new ArrayList(1)));
			{
				((ArrayList) stack.peek()).add(stack.push(new LinkedHashMap(3)));
				{
					((Map) stack.peek()).put("component", stack.push(new LinkedHashMap(2)));
					{
						((Map) stack.peek()).put("name", "qr-code");
						((Map) stack.peek()).put("namespace", "com.nd.social");
						stack.pop();
					}
					
					((Map) stack.peek()).put("handler", "not-ios://qrcodeDetectImage");
					((Map) stack.peek()).put("sync", "1");
					stack.pop();
				}
				
				stack.pop();
			}
			
			((Map) stack.peek()).put("qrcode_encode", stack.push(new ArrayList(2)));
			{
				((ArrayList) stack.peek()).add(stack.push(new LinkedHashMap(3)));
				{
					((Map) stack.peek()).put("component", stack.push(new LinkedHashMap(2)));
					{
						((Map) stack.peek()).put("name", "qr-code");
						((Map) stack.peek()).put("namespace", "com.nd.social");
						stack.pop();
					}
					
					((Map) stack.peek()).put("handler", "ios://encodeContent");
					((Map) stack.peek()).put("sync", "1");
					stack.pop();
				}
				
				((ArrayList) stack.peek()).add(stack.push(new LinkedHashMap(3)));
				{
					((Map) stack.peek()).put("component", stack.push(new LinkedHashMap(2)));
					{
						((Map) stack.peek()).put("name", "qr-code");
						((Map) stack.peek()).put("namespace", "com.nd.social");
						stack.pop();
					}
					
					((Map) stack.peek()).put("handler", "not-ios://qrcodeEncodeContent");
					((Map) stack.peek()).put("sync", "1");
					stack.pop();
				}
				
				stack.pop();
			}
			
			((Map) stack.peek()).put("qrcode_encode_sync", stack.push(new ArrayList(1)));
			{
				((ArrayList) stack.peek()).add(stack.push(new LinkedHashMap(3)));
				{
					((Map) stack.peek()).put("component", stack.push(new LinkedHashMap(2)));
					{
						((Map) stack.peek()).put("name", "qr-code");
						((Map) stack.peek()).put("namespace", "com.nd.social");
						stack.pop();
					}
					
					((Map) stack.peek()).put("handler", "ios://encodeContentSync");
					((Map) stack.peek()).put("sync", "1");
					stack.pop();
				}
				
				stack.pop();
			}
			
			((Map) stack.peek()).put("qrcode_rescan", stack.push(new ArrayList(1)));
			{
				((ArrayList) stack.peek()).add(stack.push(new LinkedHashMap(3)));
				{
					((Map) stack.peek()).put("component", stack.push(new LinkedHashMap(2)));
					{
						((Map) stack.peek()).put("name", "qr-code");
						((Map) stack.peek()).put("namespace", "com.nd.social");
						stack.pop();
					}
					
					((Map) stack.peek()).put("handler", "ios://reStartScan");
					((Map) stack.peek()).put("sync", "1");
					stack.pop();
				}
				
				stack.pop();
			}
			
			((Map) stack.peek()).put("qrcode_scan", stack.push(new ArrayList(2)));
			{
				((ArrayList) stack.peek()).add(stack.push(new LinkedHashMap(3)));
				{
					((Map) stack.peek()).put("component", stack.push(new LinkedHashMap(2)));
					{
						((Map) stack.peek()).put("name", "qr-code");
						((Map) stack.peek()).put("namespace", "com.nd.social");
						stack.pop();
					}
					
					((Map) stack.peek()).put("handler", "ios://startScan");
					((Map) stack.peek()).put("sync", "1");
					stack.pop();
				}
				
				((ArrayList) stack.peek()).add(stack.push(new LinkedHashMap(3)));
				{
					((Map) stack.peek()).put("component", stack.push(new LinkedHashMap(2)));
					{
						((Map) stack.peek()).put("name", "qr-code");
						((Map) stack.peek()).put("namespace", "com.nd.social");
						stack.pop();
					}
					
					((Map) stack.peek()).put("handler", "not-ios://qrcodeStartScan");
					((Map) stack.peek()).put("sync", "1");
					stack.pop();
				}
				
				// Closes qrcode_scan, the last event list; the following pop closes the event map
				// itself.
				stack.pop();
			}
			
			// Closes the event map, returning to componentsConfig for the "properties" key.
			stack.pop();
		}
		
		((Map) stack.peek()).put("properties", stack.push(new LinkedHashMap(4)));
		{
			((Map) stack.peek()).put("event_property_group", stack.push(new ArrayList(1)));
			{
				((ArrayList) stack.peek()).add(stack.push(new LinkedHashMap(7)));
				{
					((Map) stack.peek()).put("chatRoom/", "com.nd.social.im");
					((Map) stack.peek()).put("component_all_keys", "login/,friend/,group/,official/,chatRoom/,payment/");
					((Map) stack.peek()).put("friend/", "com.nd.pbl.pblcomponent");
					((Map) stack.peek()).put("group/", "com.nd.social.im");
					((Map) stack.peek()).put("login/", "com.nd.social.im");
					((Map) stack.peek()).put("official/", "com.nd.social.im");
					((Map) stack.peek()).put("payment/", "com.nd.sdp.component.payment");
					// The names in component_all_keys match the six other keys of this map one to
					// one. Adding or removing a prefix key here should keep that list in step.
					stack.pop();
				}
				
				// Closes the one-element event_property_group list, back to the properties map.
				stack.pop();
			}
			
			((Map) stack.peek()).put("lazy_init_android", "true");
			((Map) stack.peek()).put("lazy_init_ios", "true");
			((Map) stack.peek()).put("qrcode_open", "true");
			// After this pop only componentsConfig is left, so version and versionNumber become
			// top-level keys. No final pop is needed because the stack is local and dropped on
			// return.
			stack.pop();
		}
		
		((Map) stack.peek()).put("version", "stable");
		((Map) stack.peek()).put("versionNumber", "a-1.2.2");
	}
	
	
	/**
	 * 在线学习 组件
	 * @param componentsConfig 父容器Map
	 */
	private void func_13(Map<String, Object> componentsConfig)
	{
		// Same stack technique as func_12: peek() is the container being filled, and the caller's
		// map stays at the bottom.
		Stack<Object> stack = new Stack<Object>();
		stack.push(componentsConfig);
		
		((Map) stack.peek()).put("component", stack.push(new LinkedHashMap(2)));
		{
			((Map) stack.peek()).put("name", "elearning");
			((Map) stack.peek()).put("namespace", "com.nd.hy");
			stack.pop();
		}
		
		((Map) stack.peek()).put("event", stack.push(new LinkedHashMap(8)));
		{
			((Map) stack.peek()).put("EVENT_APP_UPDATE_DATA", stack.push(new ArrayList(1)));
			{
				((ArrayList) stack.peek()).add(stack.push(new LinkedHashMap(3)));
				{
					((Map) stack.peek()).put("component", stack.push(new LinkedHashMap(2)));
					{
						((Map) stack.peek()).put("name", "elearning");
						((Map) stack.peek()).put("namespace", "com.nd.hy");
						stack.pop();
					}
					
					((Map) stack.peek()).put("handler", "not-ios://doLogInOutStuff");
					((Map) stack.peek()).put("sync", "1");
					stack.pop();
				}
				
				stack.pop();
			}
			
			((Map) stack.peek()).put("USERINFO_ROLE_SWITCH_EVENT", stack.push(new ArrayList(1)));
			{
				((ArrayList) stack.peek()).add(stack.push(new LinkedHashMap(3)));
				{
					((Map) stack.peek()).put("component", stack.push(new LinkedHashMap(2)));
					{
						((Map) stack.peek()).put("name", "elearning");
						((Map) stack.peek()).put("namespace", "com.nd.hy");
						stack.pop();
					}
					
					((Map) stack.peek()).put("handler", "not-ios://doLogInOutStuff");
					((Map) stack.peek()).put("sync", "1");
					stack.pop();
				}
				
				stack.pop();
			}
			
			((Map) stack.peek()).put("ele_subscription_state_callback", stack.push(new ArrayList(1)));
			{
				((ArrayList) stack.peek()).add(stack.push(new LinkedHashMap(3)));
				{
					((Map) stack.peek()).put("component", stack.push(new LinkedHashMap(2)));
					{
						((Map) stack.peek()).put("name", "elearning");
						((Map) stack.peek()).put("namespace", "com.nd.hy");
						stack.pop();
					}
					
					((Map) stack.peek()).put("handler", "not-ios://doLogInOutStuff");
					((Map) stack.peek()).put("sync", "1");
					stack.pop();
				}
				
				stack.pop();
			}
			
			((Map) stack.peek()).put("mutual_location", stack.push(new ArrayList(1)));
			{
				((ArrayList) stack.peek()).add(stack.push(new LinkedHashMap(3)));
				{
					((Map) stack.peek()).put("component", stack.push(new LinkedHashMap(2)));
					{
						((Map) stack.peek()).put("name", "elearning");
						((Map) stack.peek()).put("namespace", "com.nd.hy");
						stack.pop();
					}
					
					((Map) stack.peek()).put("handler", "not-ios://doLogInOutStuff");
					((Map) stack.peek()).put("sync", "1");
					stack.pop();
				}
				
				stack.pop();
			}
			
			((Map) stack.peek()).put("notifyAppKeyChange", stack.push(new ArrayList(1)));
			{
				((ArrayList) stack.peek()).add(stack.push(new LinkedHashMap(3)));
				{
					((Map) stack.peek()).put("component", stack.push(new LinkedHashMap(2)));
					{
						((Map) stack.peek()).put("name", "elearning");
						((Map) stack.peek()).put("namespace", "com.nd.hy");
						stack.pop();
					}
					
					((Map) stack.peek()).put("handler", "not-ios://doLogInOutStuff");
					((Map) stack.peek()).put("sync", "1");
					stack.pop();
				}
				
				stack.pop();
			}
			
			((Map) stack.peek()).put("onEleRnCloseInterest", stack.push(new ArrayList(1)));
			{
				((ArrayList) stack.peek()).add(stack.push(new LinkedHashMap(3)));
				{
					((Map) stack.peek()).put("component", stack.push(new LinkedHashMap(2)));
					{
						((Map) stack.peek()).put("name", "elearning");
						((Map) stack.peek()).put("namespace", "com.nd.hy");
						stack.pop();
					}
					
					((Map) stack.peek()).put("handler", "not-ios://doLogInOutStuff");
					((Map) stack.peek()).put("sync", "1");
					stack.pop();
				}
				
				stack.pop();
			}
			
			((Map) stack.peek()).put("uc_on_login_success", stack.push(new ArrayList(1)));
			{
				((ArrayList) stack.peek()).add(stack.push(new LinkedHashMap(3)));
				{
					((Map) stack.peek()).put("component", stack.push(new LinkedHashMap(2)));
					{
						((Map) stack.peek()).put("name", "elearning");
						((Map) stack.peek()).put("namespace", "com.nd.hy");
						stack.pop();
					}
					
					((Map) stack.peek()).put("handler", "not-ios://doLogInOutStuff");
					((Map) stack.peek()).put("sync", "1");
					stack.pop();
				}
				
				stack.pop();
			}
			
			((Map) stack.peek()).put("uc_on_logout", stack.push(new ArrayList(1)));
			{
				((ArrayList) stack.peek()).add(stack.push(new LinkedHashMap(3)));
				{
					((Map) stack.peek()).put("component", stack.push(new LinkedHashMap(2)));
					{
						((Map) stack.peek()).put("name", "elearning");
						((Map) stack.peek()).put("namespace", "com.nd.hy");
						stack.pop();
					}
					
					((Map) stack.peek()).put("handler", "not-ios://doLogInOutStuff");
					((Map) stack.peek()).put("sync", "1");
					stack.pop();
				}
				
				stack.pop();
			}
			
			// Closes the event map after its eight entries, which all route to the same
			// doLogInOutStuff handler with sync "1". Values such as "1" and "true" are stored as
			// strings, not numbers or booleans.
			stack.pop();
		}
		
		((Map) stack.peek()).put("properties", stack.push(new LinkedHashMap(6)));
		{
			((Map) stack.peek()).put("ele_menu", "search,qa,download");
			((Map) stack.peek()).put("ele_tab", "forcestudy2,default|studymain,default|mystudy2,default");
			((Map) stack.peek()).put("lazy_init", "false");
			((Map) stack.peek()).put("lazy_init_android", "true");
			((Map) stack.peek()).put("share_im", "true");
			((Map) stack.peek()).put("share_weibo", "true");
			// Returns to componentsConfig so the version keys are top-level.
			stack.pop();
		}
		
		((Map) stack.peek()).put("version", "stable");
		((Map) stack.peek()).put("versionNumber", "5.12.1");
	}
	

	/**
	 * 数据分析组件
	 * @param componentsConfig 父容器Map
	 */
	private void func_14(Map<String, Object> componentsConfig)
	{
		// Same stack technique; every push is matched by a pop at the end of the block below it.
		Stack<Object> stack = new Stack<Object>();
		stack.push(componentsConfig);
		
		((Map) stack.peek()).put("component", stack.push(new LinkedHashMap(2)));
		{
			((Map) stack.peek()).put("name", "data_analysis_component");
			((Map) stack.peek()).put("namespace", "com.nd.sdp");
			stack.pop();
		}
		
		((Map) stack.peek()).put("event", stack.push(new LinkedHashMap(2)));
		{
			((Map) stack.peek()).put("appfactory_data_analytics_event", stack.push(new ArrayList(1)));
			{
				((ArrayList) stack.peek()).add(stack.push(new LinkedHashMap(3)));
				{
					((Map) stack.peek()).put("component", stack.push(new LinkedHashMap(2)));
					{
						((Map) stack.peek()).put("name", "data_analysis_component");
						((Map) stack.peek()).put("namespace", "com.nd.sdp");
						stack.pop();
					}
					
					((Map) stack.peek()).put("handler", "dealWithDataAnalyticsEvent");
					((Map) stack.peek()).put("sync", "1");
					stack.pop();
				}
				
				stack.pop();
			}
			
			((Map) stack.peek()).put("appfactory_data_analytics_register_handler", stack.push(new ArrayList(1)));
			{
				((ArrayList) stack.peek()).add(stack.push(new LinkedHashMap(3)));
				{
					((Map) stack.peek()).put("component", stack.push(new LinkedHashMap(2)));
					{
						((Map) stack.peek()).put("name", "data_analysis_component");
						((Map) stack.peek()).put("namespace", "com.nd.sdp");
						stack.pop();
					}
					
					((Map) stack.peek()).put("handler", "registerHandler");
					((Map) stack.peek()).put("sync", "1");
					stack.pop();
				}
				
				stack.pop();
			}
			
			stack.pop();
		}
		
		((Map) stack.peek()).put("properties", stack.push(new LinkedHashMap(4)));
		{
			((Map) stack.peek()).put("UMENG_APPKEY", "");
			((Map) stack.peek()).put("lazy_init_android", "true");
			((Map) stack.peek()).put("umeng_app_key_ios", "");
			((Map) stack.peek()).put("umeng_channel_id_ios", "");
			// Only componentsConfig remains after this pop, so the version keys land at the top
			// level.
			stack.pop();
		}
		
		((Map) stack.peek()).put("version", "stable");
		((Map) stack.peek()).put("versionNumber", "3.1.2.9.dataanalysis");
	}
    // Fills the crashreport component config; the stack tracks the container being filled.
    private void func_15(Map<String, Object> builder) {
        // The builder map stays at the bottom of the stack and is never popped, so every method
        // ends with it as the only element. Each nested map or list is pushed, attached to its
        // parent through peek, and popped when finished.
        Stack<Object> temp = new Stack<>();
        temp.push(builder);
        Map<String, Object> topmost = (Map)temp.peek();

        // LinkedHashMap keeps insertion order, so keys come out in the order they are put here.
        // The constructor argument is only a capacity hint that matches the entry count, not a
        // limit.
        temp.push(new LinkedHashMap(2));
        topmost.put("component", temp.peek());
        topmost = (Map)temp.peek();

        topmost.put("name", "crashreport");
        topmost.put("namespace", "com.nd.sdp.component");

        // After every pop, topmost has to be read again from the stack. Without that, later puts
        // such as "event" would land in the finished child map rather than in builder.
        temp.pop();
        topmost = (Map)temp.peek();

        // The map is empty but still attached, so the "event" key is present in the output.
        temp.push(new LinkedHashMap(0));
        topmost.put("event", temp.peek());
        topmost = (Map)temp.peek();

        temp.pop();
        topmost = (Map)temp.peek();

        temp.push(new LinkedHashMap(3));
        topmost.put("properties", temp.peek());
        topmost = (Map)temp.peek();

        topmost.put("AppId", "");
        topmost.put("AppId_iOS", "");
        // Flags are stored as the strings "true" and "false", not as Booleans.
        topmost.put("lazy_init_android", "false");

        temp.pop();
        topmost = (Map)temp.peek();

        topmost.put("version", "stable");
        topmost.put("versionNumber", "1.0.3");
    }

    // Fills the cloudalbum component config; the stack tracks the container being filled.
    private void func_16(Map<String, Object> builder) {
        Stack<Object> temp = new Stack<>();
        temp.push(builder);
        Map<String, Object> topmost = (Map)temp.peek();

        temp.push(new LinkedHashMap(2));
        topmost.put("component", temp.peek());
        topmost = (Map)temp.peek();

        topmost.put("name", "cloudalbum");
        topmost.put("namespace", "com.nd.social");

        temp.pop();
        topmost = (Map)temp.peek();

        // The event map holds one list per event name. Each list element is a map with a
        // component, a handler and a sync value.
        temp.push(new LinkedHashMap(6));
        topmost.put("event", temp.peek());
        topmost = (Map)temp.peek();

        temp.push(new ArrayList(2));
        topmost.put("cloudalbum_event_portraits_detail", temp.peek());
        List list = (List)temp.peek();

        temp.push(new LinkedHashMap(3));
        list.add(temp.peek());
        topmost = (Map)temp.peek();

        temp.push(new LinkedHashMap(2));
        topmost.put("component", temp.peek());
        topmost = (Map)temp.peek();

        topmost.put("name", "cloudalbum");
        topmost.put("namespace", "com.nd.social");

        temp.pop();
        topmost = (Map)temp.peek();

        topmost.put("handler", "not-ios://getPortraitsDetail");
        topmost.put("sync", "1");

        temp.pop();
        // The list variable is set again from the stack top after the entry map is popped, so the
        // next add goes into the same event list.
        list = (List)temp.peek();

        temp.push(new LinkedHashMap(3));
        list.add(temp.peek());
        topmost = (Map)temp.peek();

        temp.push(new LinkedHashMap(2));
        topmost.put("component", temp.peek());
        topmost = (Map)temp.peek();

        topmost.put("name", "cloudalbum");
        topmost.put("namespace", "com.nd.social");

        temp.pop();
        topmost = (Map)temp.peek();

        topmost.put("handler", "ios://getCloudPhotoPortraitInfoList");
        topmost.put("sync", "1");

        temp.pop();
        list = (List)temp.peek();

        // This pop removes the finished list, leaving the event map on top for the next event key.
        temp.pop();
        topmost = (Map)temp.peek();

        temp.push(new ArrayList(2));
        topmost.put("cloudalbum_get_user_portrait_event", temp.peek());
        list = (List)temp.peek();

        temp.push(new LinkedHashMap(3));
        list.add(temp.peek());
        topmost = (Map)temp.peek();

        temp.push(new LinkedHashMap(2));
        topmost.put("component", temp.peek());
        topmost = (Map)temp.peek();

        topmost.put("name", "cloudalbum");
        topmost.put("namespace", "com.nd.social");

        temp.pop();
        topmost = (Map)temp.peek();

        topmost.put("handler", "not-ios://getUserPortrait");
        topmost.put("sync", "1");

        temp.pop();
        list = (List)temp.peek();

        temp.push(new LinkedHashMap(3));
        list.add(temp.peek());
        topmost = (Map)temp.peek();

        temp.push(new LinkedHashMap(2));
        topmost.put("component", temp.peek());
        topmost = (Map)temp.peek();

        topmost.put("name", "cloudalbum");
        topmost.put("namespace", "com.nd.social");

        temp.pop();
        topmost = (Map)temp.peek();

        topmost.put("handler", "ios://getPersonPhotoWithContext");
        topmost.put("sync", "1");

        temp.pop();
        list = (List)temp.peek();

        temp.pop();
        topmost = (Map)temp.peek();

        temp.push(new ArrayList(2));
        topmost.put("cloudalbum_timeline_photo_list_event", temp.peek());
        list = (List)temp.peek();

        temp.push(new LinkedHashMap(3));
        list.add(temp.peek());
        topmost = (Map)temp.peek();

        temp.push(new LinkedHashMap(2));
        topmost.put("component", temp.peek());
        topmost = (Map)temp.peek();

        topmost.put("name", "cloudalbum");
        topmost.put("namespace", "com.nd.social");

        temp.pop();
        topmost = (Map)temp.peek();

        topmost.put("handler", "not-ios://getTimeLinePhotos");
        topmost.put("sync", "1");

        temp.pop();
        list = (List)temp.peek();

        temp.push(new LinkedHashMap(3));
        list.add(temp.peek());
        topmost = (Map)temp.peek();

        temp.push(new LinkedHashMap(2));
        topmost.put("component", temp.peek());
        topmost = (Map)temp.peek();

        topmost.put("name", "cloudalbum");
        topmost.put("namespace", "com.nd.social");

        temp.pop();
        topmost = (Map)temp.peek();

        topmost.put("handler", "ios://getCollectionTimelinePhotoList");
        topmost.put("sync", "1");

        temp.pop();
        list = (List)temp.peek();

        temp.pop();
        topmost = (Map)temp.peek();

        temp.push(new ArrayList(1));
        topmost.put("cloudalbum_upload_selfie_complete_event", temp.peek());
        list = (List)temp.peek();

        // This entry names a component other than cloudalbum and also carries a "type" key, so its
        // map has four entries.
        temp.push(new LinkedHashMap(4));
        list.add(temp.peek());
        topmost = (Map)temp.peek();

        temp.push(new LinkedHashMap(3));
        topmost.put("component", temp.peek());
        topmost = (Map)temp.peek();

        topmost.put("desc", "打开奖励列表");
        topmost.put("name", "pblcomponent");
        topmost.put("namespace", "com.nd.pbl");

        temp.pop();
        topmost = (Map)temp.peek();

        topmost.put("handler", "cmp://com.nd.pbl.pblcomponent/reward");
        // The value here is the Integer 1, while the sibling entries use the string "1". Code that
        // compares the two with equals treats them as different values.
        topmost.put("sync", 1);
        topmost.put("type", "handler");

        temp.pop();
        list = (List)temp.peek();

        temp.pop();
        topmost = (Map)temp.peek();

        temp.push(new ArrayList(2));
        topmost.put("component_on_refresh_badge", temp.peek());
        list = (List)temp.peek();

        temp.push(new LinkedHashMap(3));
        list.add(temp.peek());
        topmost = (Map)temp.peek();

        temp.push(new LinkedHashMap(2));
        topmost.put("component", temp.peek());
        topmost = (Map)temp.peek();

        topmost.put("name", "cloudalbum");
        topmost.put("namespace", "com.nd.social");

        temp.pop();
        topmost = (Map)temp.peek();

        topmost.put("handler", "not-ios://componentOnRefreshBadgeEvent");
        topmost.put("sync", "1");

        temp.pop();
        list = (List)temp.peek();

        temp.push(new LinkedHashMap(3));
        list.add(temp.peek());
        topmost = (Map)temp.peek();

        temp.push(new LinkedHashMap(2));
        topmost.put("component", temp.peek());
        topmost = (Map)temp.peek();

        topmost.put("name", "cloudalbum");
        topmost.put("namespace", "com.nd.social");

        temp.pop();
        topmost = (Map)temp.peek();

        topmost.put("handler", "ios://setPBLBadgeWithContext");
        topmost.put("sync", "1");

        temp.pop();
        list = (List)temp.peek();

        temp.pop();
        topmost = (Map)temp.peek();

        temp.push(new ArrayList(1));
        topmost.put("handler_have_upgrade_app_event", temp.peek());
        list = (List)temp.peek();

        temp.push(new LinkedHashMap(3));
        list.add(temp.peek());
        topmost = (Map)temp.peek();

        temp.push(new LinkedHashMap(2));
        topmost.put("component", temp.peek());
        topmost = (Map)temp.peek();

        topmost.put("name", "cloudalbum");
        topmost.put("namespace", "com.nd.social");

        temp.pop();
        topmost = (Map)temp.peek();

        topmost.put("handler", "ios://setPBLBadgeWithContext");
        topmost.put("sync", "1");

        temp.pop();
        list = (List)temp.peek();

        // Two pops in a row: the first removes the last event list and the second removes the
        // event map. That brings builder back to the top for "properties".
        temp.pop();
        topmost = (Map)temp.peek();

        temp.pop();
        topmost = (Map)temp.peek();

        temp.push(new LinkedHashMap(7));
        topmost.put("properties", temp.peek());
        topmost = (Map)temp.peek();

        topmost.put("cachedao_enable", "true");
        topmost.put("cachedao_expire", "172800");
        topmost.put("lazy_init_android", "true");
        topmost.put("lazy_init_ios", "true");
        topmost.put("portrait_enable", "true");
        topmost.put("selfies_check_enable", "true");
        topmost.put("webp_enable", "true");

        temp.pop();
        topmost = (Map)temp.peek();

        // These keys go directly into builder after all nested containers are popped, so they sit
        // beside "component", "event" and "properties".
        topmost.put("version", "stable");
        topmost.put("versionNumber", "i-0.2.35");
    }

    /**
     * The methods here write fixed component descriptions into a caller's map. They use
     * LinkedHashMaps, so keys keep the order in which they are put, and ArrayLists for handler lists.
     * All leaf values are strings, even flags such as "true" and "1".
     */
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

    /**
     * Builds component configuration maps (component identity, events, properties and version).
     * Each helper fills one component's configuration into the supplied map; a stack tracks
     * the node currently being filled, and each put/add pushes the new child node.
     */
	/**
	 * Fills componentConfig with "component", "event", "properties", "version" and
	 * "versionNumber", replacing any existing entries under those keys. The map must be non-null
	 * and mutable, or the first put throws.
	 */
	private void func_20(Map<String, Object> componentConfig) {
		// The stack top is always the node being filled. In put(key, stack.push(child)), Java
		// evaluates the receiver peek() before the argument. So the child is attached to the
		// current parent and becomes the new top in one step.
		Stack<Object> stack = new Stack<>();
		// componentConfig stays at the bottom. Every push must be matched by exactly one pop so
		// the final "version" puts land in this root map. An extra pop throws EmptyStackException;
		// a missing one sends later keys into a child node.
		stack.push(componentConfig);

		// 创建组件节点
		((Map<String, Object>)stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>)stack.peek()).put("name", "pblcomponent");
		((Map<String, Object>)stack.peek()).put("namespace", "com.nd.pbl");
		// Closes the component map, so "event" below is put into componentConfig.
		stack.pop();

		// 创建事件节点
		((Map<String, Object>)stack.peek()).put("event", stack.push(new LinkedHashMap<String, Object>(2)));
		// 创建"事件名"节点
		((Map<String, Object>)stack.peek()).put("event_pblcomponent_qrcode_scan", stack.push(new ArrayList<Object>(1)));
		// 添加事件项1
		((ArrayList<Object>)stack.peek()).add(stack.push(new LinkedHashMap<String, Object>(3)));
			// 创建参数节点
			((Map<String, Object>)stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(3)));
			((Map<String, Object>)stack.peek()).put("desc", "打开他人主页");
			((Map<String, Object>)stack.peek()).put("name", "pblcomponent");
			((Map<String, Object>)stack.peek()).put("namespace", "com.nd.pbl");
			// Closes the parameter map. The top is the event item again, so handler and sync go
			// into the item, not into "component".
			stack.pop();
		
			((Map<String, Object>)stack.peek()).put("handler", "cmp://com.nd.pbl.pblcomponent/others");
			((Map<String, Object>)stack.peek()).put("sync", 1);
		// These two pops close the item map and then the "event_pblcomponent_qrcode_scan" list, so
		// the next list is put into the event map. The indentation above does not show depth; only
		// the push/pop count does.
		stack.pop();
		stack.pop();

		// 创建"事件名"节点
		((Map<String, Object>)stack.peek()).put("handler_badget_start_event", stack.push(new ArrayList<Object>(1)));
		// 添加事件项1
		((ArrayList<Object>)stack.peek()).add(stack.push(new LinkedHashMap<String, Object>(3)));
			// 创建参数节点
			((Map<String, Object>)stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
			((Map<String, Object>)stack.peek()).put("name", "pblcomponent");
			((Map<String, Object>)stack.peek()).put("namespace", "com.nd.pbl");
			// Closes the parameter map of the badget event item.
			stack.pop();
		
			((Map<String, Object>)stack.peek()).put("handler", "ios://receive_event_tab_badget_start");
			((Map<String, Object>)stack.peek()).put("sync", "1");
		// The map keeps the value type as put: sync here is the String "1", while the qrcode item
		// holds the Integer 1, so the two serialize differently.
		stack.pop();
		stack.pop();

		// Closes the event map. Everything after this goes into componentConfig again.
		stack.pop();
		
		// 创建属性节点
		((Map<String, Object>)stack.peek()).put("properties", stack.push(new LinkedHashMap<String, Object>(23)));
		((Map<String, Object>)stack.peek()).put("add_friends", "true");
		((Map<String, Object>)stack.peek()).put("auto_sign", "true");
		((Map<String, Object>)stack.peek()).put("card_msg_logout", "false");
		((Map<String, Object>)stack.peek()).put("credentials_icon", "com_nd_pbl_pblcomponent_credentials_icon.png");
		((Map<String, Object>)stack.peek()).put("credentials_name", "创新作文大赛");
		((Map<String, Object>)stack.peek()).put("lazy_init_android", "false");
		((Map<String, Object>)stack.peek()).put("lazy_init_ios", "true");
		((Map<String, Object>)stack.peek()).put("me_function", "true");
		((Map<String, Object>)stack.peek()).put("me_head", "true");
		((Map<String, Object>)stack.peek()).put("me_head_credentials", "true");
		((Map<String, Object>)stack.peek()).put("me_head_second", "false");
		((Map<String, Object>)stack.peek()).put("me_head_second_page", "");
		((Map<String, Object>)stack.peek()).put("me_head_send_flower", "true");
		((Map<String, Object>)stack.peek()).put("me_mascot", "false");
		((Map<String, Object>)stack.peek()).put("me_zone", "true");
		((Map<String, Object>)stack.peek()).put("org_name", "");
		((Map<String, Object>)stack.peek()).put("send_msg", "true");
		((Map<String, Object>)stack.peek()).put("show_crush", "false");
		((Map<String, Object>)stack.peek()).put("show_qrcode", "true");
		((Map<String, Object>)stack.peek()).put("show_relationship", "true");
		((Map<String, Object>)stack.peek()).put("show_suspend_sign", "false");
		((Map<String, Object>)stack.peek()).put("sign_type", "standard");
		((Map<String, Object>)stack.peek()).put("use_task2", "true");
		// Closes properties. LinkedHashMap keeps insertion order, so keys come out in the order
		// put. The capacity 23 is only a sizing hint: it becomes 32 buckets with a threshold of 24
		// at the default 0.75 load factor, so all 23 entries fit without rehashing.
		stack.pop();
		
 		((Map<String, Object>)stack.peek()).put("version", "stable");
		((Map<String, Object>)stack.peek()).put("versionNumber", "7.1.6");
	}

	/**
	 * Same layout as func_20, plus a "providers" list written after "properties".
	 */
	private void func_21(Map<String, Object> componentConfig) {
		Stack<Object> stack = new Stack<>();
		stack.push(componentConfig);
		
		// 创建组件节点
		((Map<String, Object>)stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>)stack.peek()).put("name", "pblrankinglist");
		((Map<String, Object>)stack.peek()).put("namespace", "com.nd.pbl");
		// Closes the component map, so "event" goes into componentConfig.
		stack.pop();

		// 创建事件节点
		((Map<String, Object>)stack.peek()).put("event", stack.push(new LinkedHashMap<String, Object>(3)));
		// 创建"事件名"节点
		((Map<String, Object>)stack.peek()).put("RANKING_EVENT_REFRESH_LIST", stack.push(new ArrayList<Object>(1)));
		// 添加事件项1
		((ArrayList<Object>)stack.peek()).add(stack.push(new LinkedHashMap<String, Object>(3)));
		// 创建参数节点
		((Map<String, Object>)stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>)stack.peek()).put("name", "pblrankinglist");
		((Map<String, Object>)stack.peek()).put("namespace", "com.nd.pbl");
		// Closes the parameter map; handler and sync then go into the refresh-list item.
		stack.pop();

		((Map<String, Object>)stack.peek()).put("handler", "ios://receive_event_pblranklist_refresh_list");
		((Map<String, Object>)stack.peek()).put("sync", "1");
		// Closes the item, then the "RANKING_EVENT_REFRESH_LIST" list, leaving the event map on
		// top for the next event name.
		stack.pop();
		stack.pop();

		// 创建"事件名"节点
		((Map<String, Object>)stack.peek()).put("event_go_personal_page", stack.push(new ArrayList<Object>(1)));
		// 添加事件项1
		((ArrayList<Object>)stack.peek()).add(stack.push(new LinkedHashMap<String, Object>(3)));
			// 创建参数节点
			((Map<String, Object>)stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(3)));
			((Map<String, Object>)stack.peek()).put("desc", "打开他人主页");
			((Map<String, Object>)stack.peek()).put("name", "pblcomponent");
			((Map<String, Object>)stack.peek()).put("namespace", "com.nd.pbl");
			// Closes the parameter map of the personal-page item.
			stack.pop();
		
			((Map<String, Object>)stack.peek()).put("handler", "cmp://com.nd.pbl.pblcomponent/others");
			((Map<String, Object>)stack.peek()).put("sync", 1);
		// Closes the item and its list so "event_send_flower" is put into the event map.
		stack.pop();
		stack.pop();

		((Map<String, Object>)stack.peek()).put("event_send_flower", stack.push(new ArrayList<Object>(1)));
		// 添加事件项1
		((ArrayList<Object>)stack.peek()).add(stack.push(new LinkedHashMap<String, Object>(3)));
			// 创建参数节点
			((Map<String, Object>)stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(3)));
			((Map<String, Object>)stack.peek()).put("desc", "进入送花选择界面");
			((Map<String, Object>)stack.peek()).put("name", "flower");
			((Map<String, Object>)stack.peek()).put("namespace", "com.nd.social");
			// Closes the flower parameter map; the item is on top again.
			stack.pop();

			((Map<String, Object>)stack.peek()).put("handler", "goSendFlower");
			((Map<String, Object>)stack.peek()).put("sync", 1);
		// Closes the flower item and the "event_send_flower" list.
		stack.pop();
		stack.pop();

		// Closes the event map after its three event lists.
		stack.pop();

		// 创建属性节点
		((Map<String, Object>)stack.peek()).put("properties", stack.push(new LinkedHashMap<String, Object>(7)));
		((Map<String, Object>)stack.peek()).put("is_go_to_personal_page", "true");
		((Map<String, Object>)stack.peek()).put("is_my_rank_fix", "false");
		((Map<String, Object>)stack.peek()).put("is_send_flower", "true");
		((Map<String, Object>)stack.peek()).put("lazy_init_android", "true");
		((Map<String, Object>)stack.peek()).put("lazy_init_ios", "true");
		((Map<String, Object>)stack.peek()).put("show_help_button", "false");
		((Map<String, Object>)stack.peek()).put("show_type", "3");
		// Closes properties so "providers" is put into componentConfig.
		stack.pop();

		((Map<String, Object>)stack.peek()).put("providers", stack.push(new ArrayList<Object>(1)));
		// 添加提供者项1
		((ArrayList<Object>)stack.peek()).add(stack.push(new LinkedHashMap<String, Object>(2)));
			// 创建过滤器节点
		((Map<String, Object>)stack.peek()).put("filter", stack.push(new ArrayList<Object>(0)));
		// Pops the filter list, which stays empty. The provider item is on top again, so "name"
		// goes into it. If this pop were dropped, the Map cast on the list would throw
		// ClassCastException.
		stack.pop();
		((Map<String, Object>)stack.peek()).put("name", "com.nd.pbl.pblrankinglist");
		// Pops the provider item and then the providers list, leaving componentConfig on top for
		// the version entries.
		stack.pop();
		stack.pop();

		((Map<String, Object>)stack.peek()).put("version", "stable");
		((Map<String, Object>)stack.peek()).put("versionNumber", "1.0.19");
	}

	/**
	 * Has no events, but "event" is still written as an empty map rather than left out.
	 */
	private void func_22(Map<String, Object> componentConfig) {
		Stack<Object> stack = new Stack<>();
		stack.push(componentConfig);
		
		// 创建组件节点
		((Map<String, Object>)stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>)stack.peek()).put("name", "socialShare");
		((Map<String, Object>)stack.peek()).put("namespace", "com.nd.social");
		stack.pop();

		// 创建事件节点
		((Map<String, Object>)stack.peek()).put("event", stack.push(new LinkedHashMap<String, Object>(0)));
		// Pops the empty event map at once; nothing is put into it.
		stack.pop();
		
		// 创建属性节点
		((Map<String, Object>)stack.peek()).put("properties", stack.push(new LinkedHashMap<String, Object>(30)));
		((Map<String, Object>)stack.peek()).put("facebook_app_name", "");
		((Map<String, Object>)stack.peek()).put("facebook_appid", "");
		((Map<String, Object>)stack.peek()).put("facebook_scheme_ios", "");
		((Map<String, Object>)stack.peek()).put("lazy_init_android", "false");
		((Map<String, Object>)stack.peek()).put("lazy_init_ios", "false");
		((Map<String, Object>)stack.peek()).put("qq_app_id_android", "");
		((Map<String, Object>)stack.peek()).put("qq_app_key_android", "");
		((Map<String, Object>)stack.peek()).put("showCmpShareItem", "true");
		((Map<String, Object>)stack.peek()).put("showFacebookShareItem", "false");
		((Map<String, Object>)stack.peek()).put("showMessageShareItem", "false");
		((Map<String, Object>)stack.peek()).put("showMessengerShareItem", "false");
		((Map<String, Object>)stack.peek()).put("showSocialShareItem", "true");
		((Map<String, Object>)stack.peek()).put("showSystemShareItem_ios", "false");
		((Map<String, Object>)stack.peek()).put("showTwitterShareItem", "false");
		((Map<String, Object>)stack.peek()).put("showWebMenuItem_ios", "true");
		((Map<String, Object>)stack.peek()).put("support_facebook_messenger_share", "false");
		((Map<String, Object>)stack.peek()).put("support_twitter_share", "false");
		((Map<String, Object>)stack.peek()).put("twitter_app_key_ios", "");
		((Map<String, Object>)stack.peek()).put("twitter_app_secret_ios", "");
		((Map<String, Object>)stack.peek()).put("umeng_qq_QQScheme_ios", "");
		((Map<String, Object>)stack.peek()).put("umeng_qq_appkey_ios", "");
		((Map<String, Object>)stack.peek()).put("umeng_qq_tencentScheme_ios", "");
		((Map<String, Object>)stack.peek()).put("umeng_sina_appkey_ios", "");
		((Map<String, Object>)stack.peek()).put("umeng_sina_scheme_ios", "");
		((Map<String, Object>)stack.peek()).put("umeng_sina_show_android", "true");
		((Map<String, Object>)stack.peek()).put("umeng_wechat_appid_ios", "");
		((Map<String, Object>)stack.peek()).put("umeng_wechat_scheme_ios", "");
		((Map<String, Object>)stack.peek()).put("weixin_app_id_android", "");
		((Map<String, Object>)stack.peek()).put("weixin_app_secret_android", "");
		((Map<String, Object>)stack.peek()).put("youmen_app_key_android", "");
		// Closes properties. The capacity 30 gives 32 buckets with a threshold of 24, so one
		// resize happens after the 24th entry; the result is the same either way.
		stack.pop();

		
 		((Map<String, Object>)stack.peek()).put("version", "stable");
		((Map<String, Object>)stack.peek()).put("versionNumber", "ios-andriod");
	}

	/**
	 * Same empty-event layout; properties holds two entries.
	 */
	private void func_23(Map<String, Object> componentConfig) {
		Stack<Object> stack = new Stack<>();
		stack.push(componentConfig);
		
		// 创建组件节点
		((Map<String, Object>)stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>)stack.peek()).put("name", "elearning-act");
		((Map<String, Object>)stack.peek()).put("namespace", "com.nd.sdp.component");
		stack.pop();

		// 创建事件节点
		((Map<String, Object>)stack.peek()).put("event", stack.push(new LinkedHashMap<String, Object>(0)));
		// Pops the empty event map before properties is added to componentConfig.
		stack.pop();

		// 创建属性节点
		((Map<String, Object>)stack.peek()).put("properties", stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>)stack.peek()).put("activity_jump_data", "");
		((Map<String, Object>)stack.peek()).put("lazy_init_android", "false");
		stack.pop();

		
 		((Map<String, Object>)stack.peek()).put("version", "stable");
		((Map<String, Object>)stack.peek()).put("versionNumber", "5.5.3.1");
	}

	/**
	 * Same empty-event layout with two lazy-init properties.
	 */
	private void func_24(Map<String, Object> componentConfig) {
		Stack<Object> stack = new Stack<>();
		stack.push(componentConfig);
		
		// 创建组件节点
		((Map<String, Object>)stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>)stack.peek()).put("name", "mui-pullrefreshview");
		((Map<String, Object>)stack.peek()).put("namespace", "com.nd.social");
		stack.pop();

		// 创建事件节点
		((Map<String, Object>)stack.peek()).put("event", stack.push(new LinkedHashMap<String, Object>(0)));
		stack.pop();

		// 创建属性节点
		((Map<String, Object>)stack.peek()).put("properties", stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>)stack.peek()).put("lazy_init_android", "false");
		((Map<String, Object>)stack.peek()).put("lazy_init_ios", "false");
		stack.pop();

		
 		((Map<String, Object>)stack.peek()).put("version", "stable");
		((Map<String, Object>)stack.peek()).put("versionNumber", "ios-0.2.18");
	}

	/**
	 * Same empty-event layout with two lazy-init properties.
	 */
	private void func_25(Map<String, Object> componentConfig) {
		Stack<Object> stack = new Stack<>();
		stack.push(componentConfig);
		
		// 创建组件节点
		((Map<String, Object>)stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>)stack.peek()).put("name", "mui-segmentedviewcontroller");
		((Map<String, Object>)stack.peek()).put("namespace", "com.nd.social");
		stack.pop();

		// 创建事件节点
		((Map<String, Object>)stack.peek()).put("event", stack.push(new LinkedHashMap<String, Object>(0)));
		stack.pop();

		// 创建属性节点
		((Map<String, Object>)stack.peek()).put("properties", stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>)stack.peek()).put("lazy_init_android", "false");
		((Map<String, Object>)stack.peek()).put("lazy_init_ios", "false");
		stack.pop();

		
 		((Map<String, Object>)stack.peek()).put("version", "stable");
		((Map<String, Object>)stack.peek()).put("versionNumber", "ios-0.1.12");
	}

	/**
	 * Same empty-event layout with two lazy-init properties.
	 */
	private void func_26(Map<String, Object> componentConfig) {
		Stack<Object> stack = new Stack<>();
		stack.push(componentConfig);
		
		// 创建组件节点
		((Map<String, Object>)stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>)stack.peek()).put("name", "mui-videocontroller");
		((Map<String, Object>)stack.peek()).put("namespace", "com.nd.social");
		stack.pop();

		// 创建事件节点
		((Map<String, Object>)stack.peek()).put("event", stack.push(new LinkedHashMap<String, Object>(0)));
		stack.pop();

		// 创建属性节点
		((Map<String, Object>)stack.peek()).put("properties", stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>)stack.peek()).put("lazy_init_android", "false");
		((Map<String, Object>)stack.peek()).put("lazy_init_ios", "false");
		stack.pop();

		
 		((Map<String, Object>)stack.peek()).put("version", "stable");
		((Map<String, Object>)stack.peek()).put("versionNumber", "android-13.0.5");
	}

	/**
	 * Both "event" and "properties" are written as empty maps.
	 */
	private void func_27(Map<String, Object> componentConfig) {
		Stack<Object> stack = new Stack<>();
		stack.push(componentConfig);
		
		// 创建组件节点
		((Map<String, Object>)stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>)stack.peek()).put("name", "mui-imagecropper");
		((Map<String, Object>)stack.peek()).put("namespace", "com.nd.social");
		stack.pop();

		// 创建事件节点
		((Map<String, Object>)stack.peek()).put("event", stack.push(new LinkedHashMap<String, Object>(0)));
		stack.pop();

		// 创建属性节点
		((Map<String, Object>)stack.peek()).put("properties", stack.push(new LinkedHashMap<String, Object>(0)));
		// Pops the empty properties map so the version entries go into componentConfig.
		stack.pop();

		
 		((Map<String, Object>)stack.peek()).put("version", "stable");
		((Map<String, Object>)stack.peek()).put("versionNumber", "ios-0.0.12");
	}

	/**
	 * Same empty-event layout with one property.
	 */
	private void func_28(Map<String, Object> componentConfig) {
		Stack<Object> stack = new Stack<>();
		stack.push(componentConfig);
		
		// 创建组件节点
		((Map<String, Object>)stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>)stack.peek()).put("name", "h5-notice");
		((Map<String, Object>)stack.peek()).put("namespace", "com.nd.sdp.component");
		stack.pop();

		// 创建事件节点
		((Map<String, Object>)stack.peek()).put("event", stack.push(new LinkedHashMap<String, Object>(0)));
		stack.pop();

		// 创建属性节点
		((Map<String, Object>)stack.peek()).put("properties", stack.push(new LinkedHashMap<String, Object>(1)));
		((Map<String, Object>)stack.peek()).put("lazy_init_android", "false");
		stack.pop();

		
 		((Map<String, Object>)stack.peek()).put("version", "stable");
		((Map<String, Object>)stack.peek()).put("versionNumber", "16.8.1");
	}

	/**
	 * Same empty-event layout with one property.
	 */
	private void func_29(Map<String, Object> componentConfig) {
		Stack<Object> stack = new Stack<>();
		stack.push(componentConfig);
		
		// 创建组件节点
		((Map<String, Object>)stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>)stack.peek()).put("name", "jssdk");
		((Map<String, Object>)stack.peek()).put("namespace", "com.nd.sdp.appfactory");
		stack.pop();

		// 创建事件节点
		((Map<String, Object>)stack.peek()).put("event", stack.push(new LinkedHashMap<String, Object>(0)));
		stack.pop();

		// 创建属性节点
		((Map<String, Object>)stack.peek()).put("properties", stack.push(new LinkedHashMap<String, Object>(1)));
		((Map<String, Object>)stack.peek()).put("lazy_init_android", "false");
		stack.pop();

		
 		((Map<String, Object>)stack.peek()).put("version", "stable");
		((Map<String, Object>)stack.peek()).put("versionNumber", "1.0.49");
	}

	/**
	 * Same empty-event layout with one property.
	 */
	private void func_30(Map<String, Object> componentConfig) {
		Stack<Object> stack = new Stack<>();
		stack.push(componentConfig);
		
		// 创建组件节点
		((Map<String, Object>)stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>)stack.peek()).put("name", "inputpanel");
		((Map<String, Object>)stack.peek()).put("namespace", "com.nd.sdp.component");
		stack.pop();

		// 创建事件节点
		((Map<String, Object>)stack.peek()).put("event", stack.push(new LinkedHashMap<String, Object>(0)));
		stack.pop();

		// 创建属性节点
		((Map<String, Object>)stack.peek()).put("properties", stack.push(new LinkedHashMap<String, Object>(1)));
		((Map<String, Object>)stack.peek()).put("lazy_init_android", "false");
		stack.pop();

		
 		((Map<String, Object>)stack.peek()).put("version", "stable");
		((Map<String, Object>)stack.peek()).put("versionNumber", "0.3.69");
	}

	/**
	 * Same empty-event layout with one property.
	 */
	private void func_31(Map<String, Object> componentConfig) {
		Stack<Object> stack = new Stack<>();
		stack.push(componentConfig);
		
		// 创建组件节点
		((Map<String, Object>)stack.peek()).put("component", stack.push(new LinkedHashMap<String, Object>(2)));
		((Map<String, Object>)stack.peek()).put("name", "muitiplephoto");
		((Map<String, Object>)stack.peek()).put("namespace", "com.nd.sdp.component");
		stack.pop();

		// 创建事件节点
		((Map<String, Object>)stack.peek()).put("event", stack.push(new LinkedHashMap<String, Object>(0)));
		stack.pop();

		// 创建属性节点
		((Map<String, Object>)stack.peek()).put("properties", stack.push(new LinkedHashMap<String, Object>(1)));
		((Map<String, Object>)stack.peek()).put("lazy_init_android", "false");
		stack.pop();

		
 		((Map<String, Object>)stack.peek()).put("version", "stable");
		((Map<String, Object>)stack.peek()).put("versionNumber", "0.2.103");
	}

    /**
     * Each func_NN method writes one component entry into the map it is given. The keys are
     * "component" (name and namespace), "event" (event name mapped to a list of handler maps),
     * "properties", "version" and "versionNumber". Nested maps are LinkedHashMap, so their keys come
     * out in the order they are put. Every leaf value is a String, flags like "true", "false" and "1"
     * included.
     */
    /**
     * Fills _params in place and returns nothing. Any existing "component", "event", "properties",
     * "version" or "versionNumber" keys are replaced by new maps or strings, so calling it twice
     * on one map replaces rather than merges. A null _params fails with NullPointerException at
     * the first put.
     */
    private void func_32(Map<String, Object> _params) {

        //Initialize stack
        Stack<Object> $stack = new Stack<>();
        // The top of the stack is always the map being filled. _params stays at the bottom and has
        // to be back on top after each nested block, or later keys land in the wrong map.
        $stack.push(_params);

        //Assigning map
        Map<String, Object> __stack_element_0 = ((Map<String, Object>) ($stack.peek()));
        // The capacity of 2 matches the two keys put below. It only sizes the map and does not
        // limit it.
        $stack.push(new LinkedHashMap<>(2));
        // The child is stored in the parent before it is filled. The parent holds the same
        // reference, so the puts that follow show up inside it. From here on, peek returns the
        // child, not _params.
        __stack_element_0.put("component", $stack.peek());

        //Assigning map
        Map<String, Object> __stack_element_1 = ((Map<String, Object>) ($stack.peek()));
        (__stack_element_1).put("name", (String) "imagepicker");
        (__stack_element_1).put("namespace", (String) "com.nd.sdp.component");
        // Popping the component map puts _params back on top for the "event" key.
        $stack.pop();

        //Assigning map
        Map<String, Object> __stack_element_2 = ((Map<String, Object>) ($stack.peek()));
        // The empty event map is still stored, so readers find "event" present with no entries
        // rather than missing.
        $stack.push(new LinkedHashMap<>(0));
        __stack_element_2.put("event", $stack.peek());
        Map<String, Object> __stack_element_3 = ((Map<String, Object>) ($stack.peek()));
        // Pops the empty event map so "properties" goes into _params.
        $stack.pop();

        //Assigning map
        Map<String, Object> __stack_element_4 = ((Map<String, Object>) ($stack.peek()));
        // The capacity of 1 matches the single property put below.
        $stack.push(new LinkedHashMap<>(1));
        __stack_element_4.put("properties", $stack.peek());

        //Assigning map
        Map<String, Object> __stack_element_5 = ((Map<String, Object>) ($stack.peek()));
        (__stack_element_5).put("lazy_init_android", (String) "true");
        // Pops the properties map so "version" and "versionNumber" go into _params itself.
        $stack.pop();

        //Assigning map
        Map<String, Object> __stack_element_6 = ((Map<String, Object>) ($stack.peek()));
        (__stack_element_6).put("version", (String) "stable");
        (__stack_element_6).put("versionNumber", (String) "0.0.38");
    }

    /**
     * Same layout as func_32, but both "event" and "properties" are left empty.
     */
    private void func_33(Map<String, Object> _params) {
        
        //Initialize stack
        Stack<Object> $stack = new Stack<>();
        $stack.push(_params);

        //Assigning map
        Map<String, Object> __stack_element_0 = ((Map<String, Object>) ($stack.peek()));
        // The capacity of 2 matches name and namespace.
        $stack.push(new LinkedHashMap<>(2));
        __stack_element_0.put("component", $stack.peek());

        //Assigning map
        Map<String, Object> __stack_element_1 = ((Map<String, Object>) ($stack.peek()));
        (__stack_element_1).put("name", (String) "audiorecordingview");
        (__stack_element_1).put("namespace", (String) "com.nd.sdp.component");
        // Puts _params back on top for "event".
        $stack.pop();

        //Assigning map
        Map<String, Object> __stack_element_2 = ((Map<String, Object>) ($stack.peek()));
        $stack.push(new LinkedHashMap<>(0));
        __stack_element_2.put("event", $stack.peek());
        Map<String, Object> __stack_element_3 = ((Map<String, Object>) ($stack.peek()));
        $stack.pop();

        //Assigning map
        Map<String, Object> __stack_element_4 = ((Map<String, Object>) ($stack.peek()));
        // "properties" is stored as an empty map, not left out, so a lookup finds a map with no
        // keys.
        $stack.push(new LinkedHashMap<>(0));
        __stack_element_4.put("properties", $stack.peek());
        Map<String, Object> __stack_element_5 = ((Map<String, Object>) ($stack.peek()));
        // Puts _params back on top for the version keys.
        $stack.pop();

        //Assigning map
        Map<String, Object> __stack_element_6 = ((Map<String, Object>) ($stack.peek()));
        (__stack_element_6).put("version", (String) "stable");
        (__stack_element_6).put("versionNumber", (String) "android-0.5.57");
    }

    /**
     * Same layout as func_32 with one property. Here lazy_init_android is "false".
     */
    private void func_34(Map<String, Object> _params) {

        //Initialize stack
        Stack<Object> $stack = new Stack<>();
        $stack.push(_params);

        //Assigning map
        Map<String, Object> __stack_element_0 = ((Map<String, Object>) ($stack.peek()));
        $stack.push(new LinkedHashMap<>(2));
        __stack_element_0.put("component", $stack.peek());

        //Assigning map
        Map<String, Object> __stack_element_1 = ((Map<String, Object>) ($stack.peek()));
        (__stack_element_1).put("name", (String) "ele-fine");
        (__stack_element_1).put("namespace", (String) "com.nd.sdp.component.fine");
        // Puts _params back on top for "event".
        $stack.pop();

        //Assigning map
        Map<String, Object> __stack_element_2 = ((Map<String, Object>) ($stack.peek()));

        $stack.push(new LinkedHashMap<>(0));
        __stack_element_2.put("event", $stack.peek());
        Map<String, Object> __stack_element_3 = ((Map<String, Object>) ($stack.peek()));
        $stack.pop();

        //Assigning map
        Map<String, Object> __stack_element_4 = ((Map<String, Object>) ($stack.peek()));
        // The capacity of 1 matches the single property.
        $stack.push(new LinkedHashMap<>(1));
        __stack_element_4.put("properties", $stack.peek());

        //Assigning map
        Map<String, Object> __stack_element_5 = ((Map<String, Object>) ($stack.peek()));
        (__stack_element_5).put("lazy_init_android", (String) "false");
        // Puts _params back on top for the version keys.
        $stack.pop();

        //Assigning map
        Map<String, Object> __stack_element_6 = ((Map<String, Object>) ($stack.peek()));
        (__stack_element_6).put("version", (String) "stable");
        (__stack_element_6).put("versionNumber", (String) "5.5.3.1");
    }

    /**
     * Three events, each with a one-element list of handler maps. Every handler's "component"
     * repeats this entry's own name and namespace.
     */
    private void func_35(Map<String, Object> _params) {

        //Initialize stack
        Stack<Object> $stack = new Stack<>();
        $stack.push(_params);

        //Assigning map
        Map<String, Object> __stack_element_0 = ((Map<String, Object>) ($stack.peek()));
        $stack.push(new LinkedHashMap<>(2));
        __stack_element_0.put("component", $stack.peek());

        //Assigning map
        Map<String, Object> __stack_element_1 = ((Map<String, Object>) ($stack.peek()));
        (__stack_element_1).put("name", (String) "e-exam");
        (__stack_element_1).put("namespace", (String) "com.nd.hy");
        $stack.pop();

        //Assigning map
        Map<String, Object> __stack_element_2 = ((Map<String, Object>) ($stack.peek()));
        $stack.push(new LinkedHashMap<>(3));
        __stack_element_2.put("event", $stack.peek());

        //Assigning map
        Map<String, Object> __stack_element_5 = ((Map<String, Object>) ($stack.peek()));
        // Each event maps to a list. Here the list holds exactly one handler, which is what the
        // capacity of 1 reflects.
        $stack.push(new ArrayList<>(1));
        __stack_element_5.put("event_elecertificate_check_cer_can_apply_without_alert", $stack.peek());

        //Assigning list
        ArrayList<Object> __stack_element_3 = ((ArrayList<Object>) ($stack.peek()));
        // A handler map has three keys: "component", "handler" and "sync". It is added to the list
        // before it is filled and gets its contents through the shared reference.
        $stack.push(new LinkedHashMap<>(3));
        __stack_element_3.add($stack.peek());

        //Assigning map
        Map<String, Object> __stack_element_4 = ((Map<String, Object>) ($stack.peek()));
        // Each handler gets its own component map, even though the name and namespace repeat the
        // entry's own.
        $stack.push(new LinkedHashMap<>(2));
        __stack_element_4.put("component", $stack.peek());

        //Assigning map
        Map<String, Object> __stack_element_6 = ((Map<String, Object>) ($stack.peek()));
        (__stack_element_6).put("name", (String) "e-exam");
        (__stack_element_6).put("namespace", (String) "com.nd.hy");
        // Pops the handler's component map so "handler" and "sync" go into the handler map.
        $stack.pop();

        //Assigning map
        Map<String, Object> __stack_element_7 = ((Map<String, Object>) ($stack.peek()));
        (__stack_element_7).put("handler", (String) "ios://receiveEventHandler_can_apply_certificate");
        (__stack_element_7).put("sync", (String) "1");
        $stack.pop();
        // Only reads the list back from the top. The list it names is the one already stored under
        // the event key.
        __stack_element_3 = ((ArrayList<Object>) ($stack.peek()));
        $stack.pop();

        //Assigning map
        Map<String, Object> __stack_element_8 = ((Map<String, Object>) ($stack.peek()));

        // The second event follows the same push, fill and pop pattern as the first.
        $stack.push(new ArrayList<>(1));
        __stack_element_8.put("event_elecertificate_exam_bottom_button_change", $stack.peek());

        //Assigning list
        ArrayList<Object> __stack_element_9 = ((ArrayList<Object>) ($stack.peek()));
        $stack.push(new LinkedHashMap<>(3));
        __stack_element_9.add($stack.peek());

        //Assigning map
        Map<String, Object> __stack_element_10 = ((Map<String, Object>) ($stack.peek()));
        $stack.push(new LinkedHashMap<>(2));
        __stack_element_10.put("component", $stack.peek());

        //Assigning map
        Map<String, Object> __stack_element_11 = ((Map<String, Object>) ($stack.peek()));
        (__stack_element_11).put("name", (String) "e-exam");
        (__stack_element_11).put("namespace", (String) "com.nd.hy");
        $stack.pop();

        //Assigning map
        Map<String, Object> __stack_element_12 = ((Map<String, Object>) ($stack.peek()));
        (__stack_element_12).put("handler", (String) "ios://receiveEventHandler_button");
        (__stack_element_12).put("sync", (String) "1");
        $stack.pop();
        __stack_element_9 = ((ArrayList<Object>) ($stack.peek()));
        $stack.pop();

        //Assigning map
        Map<String, Object> __stack_element_13 = ((Map<String, Object>) ($stack.peek()));
        // Third and last event. Its handler string differs from the other two.
        $stack.push(new ArrayList<>(1));
        __stack_element_13.put("event_elecertificate_go_chapter_tab", $stack.peek());

        //Assigning list
        ArrayList<Object> __stack_element_14 = ((ArrayList<Object>) ($stack.peek()));
        $stack.push(new LinkedHashMap<>(3));
        __stack_element_14.add($stack.peek());

        //Assigning map
        Map<String, Object> __stack_element_15 = ((Map<String, Object>) ($stack.peek()));
        $stack.push(new LinkedHashMap<>(2));
        __stack_element_15.put("component", $stack.peek());

        //Assigning map
        Map<String, Object> __stack_element_16 = ((Map<String, Object>) ($stack.peek()));
        (__stack_element_16).put("name", (String) "e-exam");
        (__stack_element_16).put("namespace", (String) "com.nd.hy");
        $stack.pop();

        //Assigning map
        Map<String, Object> __stack_element_17 = ((Map<String, Object>) ($stack.peek()));
        (__stack_element_17).put("handler", (String) "ios://receiveEventHandler_certificate_scroll_up");
        (__stack_element_17).put("sync", (String) "1");
        $stack.pop();
        __stack_element_14 = ((ArrayList<Object>) ($stack.peek()));
        $stack.pop();
        // Reads the finished event map. The pop that follows puts _params back on top for
        // "properties".
        Map<String, Object> __stack_element_18 = ((Map<String, Object>) ($stack.peek()));
        $stack.pop();

        //Assigning map
        Map<String, Object> __stack_element_19 = ((Map<String, Object>) ($stack.peek()));
        // The capacity of 4 matches the four properties put below.
        $stack.push(new LinkedHashMap<>(4));
        __stack_element_19.put("properties", $stack.peek());

        //Assigning map
        Map<String, Object> __stack_element_20 = ((Map<String, Object>) ($stack.peek()));
        (__stack_element_20).put("is_webview_debug", (String) "false");
        (__stack_element_20).put("lazy_init", (String) "true");
        (__stack_element_20).put("lazy_init_android", (String) "true");
        (__stack_element_20).put("lazy_init_ios", (String) "true");
        // Puts _params back on top for the version keys.
        $stack.pop();

        //Assigning map
        Map<String, Object> __stack_element_21 = ((Map<String, Object>) ($stack.peek()));
        (__stack_element_21).put("version", (String) "stable");
        (__stack_element_21).put("versionNumber", (String) "5.12.2");
    }

    /**
     * Same layout as func_32, with an empty event map and three properties.
     */
    private void func_36(Map<String, Object> _params) {

        //Initialize stack
        Stack<Object> $stack = new Stack<>();
        $stack.push(_params);

        //Assigning map
        Map<String, Object> __stack_element_0 = ((Map<String, Object>) ($stack.peek()));
        $stack.push(new LinkedHashMap<>(2));
        __stack_element_0.put("component", $stack.peek());

        //Assigning map
        Map<String, Object> __stack_element_1 = ((Map<String, Object>) ($stack.peek()));
        (__stack_element_1).put("name", (String) "elearning-coin-certificate");
        (__stack_element_1).put("namespace", (String) "com.nd.sdp.component");
        $stack.pop();

        //Assigning map
        Map<String, Object> __stack_element_2 = ((Map<String, Object>) ($stack.peek()));
        $stack.push(new LinkedHashMap<>(0));
        __stack_element_2.put("event", $stack.peek());
        Map<String, Object> __stack_element_3 = ((Map<String, Object>) ($stack.peek()));
        $stack.pop();

        //Assigning map
        Map<String, Object> __stack_element_4 = ((Map<String, Object>) ($stack.peek()));
        // The capacity of 3 matches the three lazy_init keys.
        $stack.push(new LinkedHashMap<>(3));
        __stack_element_4.put("properties", $stack.peek());

        //Assigning map
        Map<String, Object> __stack_element_5 = ((Map<String, Object>) ($stack.peek()));
        (__stack_element_5).put("lazy_init", (String) "false");
        (__stack_element_5).put("lazy_init_android", (String) "true");
        (__stack_element_5).put("lazy_init_ios", (String) "true");
        // Puts _params back on top for the version keys.
        $stack.pop();

        //Assigning map
        Map<String, Object> __stack_element_6 = ((Map<String, Object>) ($stack.peek()));
        (__stack_element_6).put("version", (String) "stable");
        (__stack_element_6).put("versionNumber", (String) "5.9.3");
    }

    /**
     * Ten events, each with a one-element list of handler maps whose "component" is this entry's
     * own name and namespace. Several events share the same handler string. Each still gets its
     * own handler map and component map, so changing one does not change the others.
     */
    private void func_37(Map<String, Object> _params) {

        //Initialize stack
        Stack<Object> $stack = new Stack<>();
        $stack.push(_params);

        //Assigning map
        Map<String, Object> __stack_element_0 = ((Map<String, Object>) ($stack.peek()));
        $stack.push(new LinkedHashMap<>(2));
        __stack_element_0.put("component", $stack.peek());

        //Assigning map
        Map<String, Object> __stack_element_1 = ((Map<String, Object>) ($stack.peek()));
        (__stack_element_1).put("name", (String) "train");
        (__stack_element_1).put("namespace", (String) "com.nd.elearning");
        $stack.pop();

        //Assigning map
        Map<String, Object> __stack_element_2 = ((Map<String, Object>) ($stack.peek()));
        // The capacity of 10 matches the ten event keys put below. Adding an event without a
        // matching push and two pops would leave the stack off by one.
        $stack.push(new LinkedHashMap<>(10));
        __stack_element_2.put("event", $stack.peek());

        //Assigning map
        Map<String, Object> __stack_element_5 = ((Map<String, Object>) ($stack.peek()));
        $stack.push(new ArrayList<>(1));
        // Event keys are stored exactly as written. Mixed case, dotted names and lower-case names
        // all sit side by side in one map.
        __stack_element_5.put("EVENT_SWITCH_TAB_TO_CATALOG", $stack.peek());

        //Assigning list
        ArrayList<Object> __stack_element_3 = ((ArrayList<Object>) ($stack.peek()));
        $stack.push(new LinkedHashMap<>(3));
        // The handler map is added to the list before it is filled. The puts below reach it
        // through the shared reference.
        __stack_element_3.add($stack.peek());

        //Assigning map
        Map<String, Object> __stack_element_4 = ((Map<String, Object>) ($stack.peek()));
        $stack.push(new LinkedHashMap<>(2));
        __stack_element_4.put("component", $stack.peek());

        //Assigning map
        Map<String, Object> __stack_element_6 = ((Map<String, Object>) ($stack.peek()));
        (__stack_element_6).put("name", (String) "train");
        (__stack_element_6).put("namespace", (String) "com.nd.elearning");
        $stack.pop();

        //Assigning map
        Map<String, Object> __stack_element_7 = ((Map<String, Object>) ($stack.peek()));
        (__stack_element_7).put("handler", (String) "not-ios://doStuff");
        (__stack_element_7).put("sync", (String) "1");
        $stack.pop();
        __stack_element_3 = ((ArrayList<Object>) ($stack.peek()));
        $stack.pop();

        //Assigning map
        Map<String, Object> __stack_element_8 = ((Map<String, Object>) ($stack.peek()));

        $stack.push(new ArrayList<>(1));
        // Same pattern as the previous event: push the list, add a handler map, fill it, then pop
        // twice.
        __stack_element_8.put("EVENT_SWITCH_TAB_TO_CTF", $stack.peek());

        //Assigning list
        ArrayList<Object> __stack_element_9 = ((ArrayList<Object>) ($stack.peek()));
        $stack.push(new LinkedHashMap<>(3));
        __stack_element_9.add($stack.peek());

        //Assigning map
        Map<String, Object> __stack_element_10 = ((Map<String, Object>) ($stack.peek()));
        $stack.push(new LinkedHashMap<>(2));
        __stack_element_10.put("component", $stack.peek());

        //Assigning map
        Map<String, Object> __stack_element_11 = ((Map<String, Object>) ($stack.peek()));
        (__stack_element_11).put("name", (String) "train");
        (__stack_element_11).put("namespace", (String) "com.nd.elearning");
        $stack.pop();

        //Assigning map
        Map<String, Object> __stack_element_12 = ((Map<String, Object>) ($stack.peek()));
        (__stack_element_12).put("handler", (String) "not-ios://doStuff");
        (__stack_element_12).put("sync", (String) "1");
        $stack.pop();
        __stack_element_9 = ((ArrayList<Object>) ($stack.peek()));
        $stack.pop();

        //Assigning map
        Map<String, Object> __stack_element_13 = ((Map<String, Object>) ($stack.peek()));
        $stack.push(new ArrayList<>(1));
        __stack_element_13.put("before_action_event", $stack.peek());

        //Assigning list
        ArrayList<Object> __stack_element_14 = ((ArrayList<Object>) ($stack.peek()));
        $stack.push(new LinkedHashMap<>(3));
        __stack_element_14.add($stack.peek());

        //Assigning map
        Map<String, Object> __stack_element_15 = ((Map<String, Object>) ($stack.peek()));
        $stack.push(new LinkedHashMap<>(2));
        __stack_element_15.put("component", $stack.peek());

        //Assigning map
        Map<String, Object> __stack_element_16 = ((Map<String, Object>) ($stack.peek()));
        (__stack_element_16).put("name", (String) "train");
        (__stack_element_16).put("namespace", (String) "com.nd.elearning");
        $stack.pop();

        //Assigning map
        Map<String, Object> __stack_element_17 = ((Map<String, Object>) ($stack.peek()));
        (__stack_element_17).put("handler", (String) "not-ios://doStuff");
        (__stack_element_17).put("sync", (String) "1");
        $stack.pop();
        __stack_element_14 = ((ArrayList<Object>) ($stack.peek()));
        $stack.pop();

        //Assigning map
        Map<String, Object> __stack_element_18 = ((Map<String, Object>) ($stack.peek()));

        $stack.push(new ArrayList<>(1));
        // The dots in this key are part of the key itself and do not nest maps.
        __stack_element_18.put("ele.coin.certificate.EVENT_USE_COIN_CERTIFICATE_ERROR", $stack.peek());

        //Assigning list
        ArrayList<Object> __stack_element_19 = ((ArrayList<Object>) ($stack.peek()));
        $stack.push(new LinkedHashMap<>(3));
        __stack_element_19.add($stack.peek());

        //Assigning map
        Map<String, Object> __stack_element_20 = ((Map<String, Object>) ($stack.peek()));
        $stack.push(new LinkedHashMap<>(2));
        __stack_element_20.put("component", $stack.peek());

        //Assigning map
        Map<String, Object> __stack_element_21 = ((Map<String, Object>) ($stack.peek()));
        (__stack_element_21).put("name", (String) "train");
        (__stack_element_21).put("namespace", (String) "com.nd.elearning");
        $stack.pop();

        //Assigning map
        Map<String, Object> __stack_element_22 = ((Map<String, Object>) ($stack.peek()));
        (__stack_element_22).put("handler", (String) "not-ios://doStuff");
        (__stack_element_22).put("sync", (String) "1");
        $stack.pop();
        __stack_element_19 = ((ArrayList<Object>) ($stack.peek()));
        $stack.pop();

        //Assigning map
        Map<String, Object> __stack_element_23 = ((Map<String, Object>) ($stack.peek()));

        $stack.push(new ArrayList<>(1));
        __stack_element_23.put("ele.coin.certificate.EVENT_USE_COIN_CERTIFICATE_SUCCESS", $stack.peek());

        //Assigning list
        ArrayList<Object> __stack_element_24 = ((ArrayList<Object>) ($stack.peek()));
        $stack.push(new LinkedHashMap<>(3));
        __stack_element_24.add($stack.peek());

        //Assigning map
        Map<String, Object> __stack_element_25 = ((Map<String, Object>) ($stack.peek()));
        $stack.push(new LinkedHashMap<>(2));
        __stack_element_25.put("component", $stack.peek());

        //Assigning map
        Map<String, Object> __stack_element_26 = ((Map<String, Object>) ($stack.peek()));
        (__stack_element_26).put("name", (String) "train");
        (__stack_element_26).put("namespace", (String) "com.nd.elearning");
        $stack.pop();

        //Assigning map
        Map<String, Object> __stack_element_27 = ((Map<String, Object>) ($stack.peek()));
        (__stack_element_27).put("handler", (String) "not-ios://doStuff");
        (__stack_element_27).put("sync", (String) "1");
        $stack.pop();
        __stack_element_24 = ((ArrayList<Object>) ($stack.peek()));
        $stack.pop();

        //Assigning map
        Map<String, Object> __stack_element_28 = ((Map<String, Object>) ($stack.peek()));

        $stack.push(new ArrayList<>(1));
        // This event name also appears in func_35 and func_38. Each component lists its own
        // handler under it.
        __stack_element_28.put("event_elecertificate_exam_bottom_button_change", $stack.peek());

        //Assigning list
        ArrayList<Object> __stack_element_29 = ((ArrayList<Object>) ($stack.peek()));
        $stack.push(new LinkedHashMap<>(3));
        __stack_element_29.add($stack.peek());

        //Assigning map
        Map<String, Object> __stack_element_30 = ((Map<String, Object>) ($stack.peek()));
        $stack.push(new LinkedHashMap<>(2));
        __stack_element_30.put("component", $stack.peek());

        //Assigning map
        Map<String, Object> __stack_element_31 = ((Map<String, Object>) ($stack.peek()));
        (__stack_element_31).put("name", (String) "train");
        (__stack_element_31).put("namespace", (String) "com.nd.elearning");
        $stack.pop();

        //Assigning map
        Map<String, Object> __stack_element_32 = ((Map<String, Object>) ($stack.peek()));
        (__stack_element_32).put("handler", (String) "ios://receiveEventHandler_button");
        (__stack_element_32).put("sync", (String) "1");
        $stack.pop();
        __stack_element_29 = ((ArrayList<Object>) ($stack.peek()));
        $stack.pop();

        //Assigning map
        Map<String, Object> __stack_element_33 = ((Map<String, Object>) ($stack.peek()));
        $stack.push(new ArrayList<>(1));
        // The handler string for this event appears only here.
        __stack_element_33.put("event_elecertificate_go_cer_tab", $stack.peek());

        //Assigning list
        ArrayList<Object> __stack_element_34 = ((ArrayList<Object>) ($stack.peek()));
        $stack.push(new LinkedHashMap<>(3));
        __stack_element_34.add($stack.peek());

        //Assigning map
        Map<String, Object> __stack_element_35 = ((Map<String, Object>) ($stack.peek()));
        $stack.push(new LinkedHashMap<>(2));
        __stack_element_35.put("component", $stack.peek());

        //Assigning map
        Map<String, Object> __stack_element_36 = ((Map<String, Object>) ($stack.peek()));
        (__stack_element_36).put("name", (String) "train");
        (__stack_element_36).put("namespace", (String) "com.nd.elearning");
        $stack.pop();

        //Assigning map
        Map<String, Object> __stack_element_37 = ((Map<String, Object>) ($stack.peek()));
        (__stack_element_37).put("handler", (String) "ios://goCerTabEvent");
        (__stack_element_37).put("sync", (String) "1");
        $stack.pop();
        __stack_element_34 = ((ArrayList<Object>) ($stack.peek()));
        $stack.pop();

        //Assigning map
        Map<String, Object> __stack_element_38 = ((Map<String, Object>) ($stack.peek()));
        $stack.push(new ArrayList<>(1));
        // The same event name maps to a different handler string than in func_35 and func_38.
        __stack_element_38.put("event_elecertificate_go_chapter_tab", $stack.peek());

        //Assigning list
        ArrayList<Object> __stack_element_39 = ((ArrayList<Object>) ($stack.peek()));

        $stack.push(new LinkedHashMap<>(3));
        __stack_element_39.add($stack.peek());

        //Assigning map
        Map<String, Object> __stack_element_40 = ((Map<String, Object>) ($stack.peek()));
        $stack.push(new LinkedHashMap<>(2));
        __stack_element_40.put("component", $stack.peek());

        //Assigning map
        Map<String, Object> __stack_element_41 = ((Map<String, Object>) ($stack.peek()));
        (__stack_element_41).put("name", (String) "train");

        (__stack_element_41).put("namespace", (String) "com.nd.elearning");
        $stack.pop();

        //Assigning map
        Map<String, Object> __stack_element_42 = ((Map<String, Object>) ($stack.peek()));
        (__stack_element_42).put("handler", (String) "ios://receiveEventHandler_CerChooseSelf");
        (__stack_element_42).put("sync", (String) "1");
        $stack.pop();
        __stack_element_39 = ((ArrayList<Object>) ($stack.peek()));
        $stack.pop();

        //Assigning map
        Map<String, Object> __stack_element_43 = ((Map<String, Object>) ($stack.peek()));
        $stack.push(new ArrayList<>(1));
        // The two "uc_on_" events use the same handler string as most events above.
        __stack_element_43.put("uc_on_login_success", $stack.peek());

        //Assigning list
        ArrayList<Object> __stack_element_44 = ((ArrayList<Object>) ($stack.peek()));
        $stack.push(new LinkedHashMap<>(3));
        __stack_element_44.add($stack.peek());

        //Assigning map
        Map<String, Object> __stack_element_45 = ((Map<String, Object>) ($stack.peek()));
        $stack.push(new LinkedHashMap<>(2));
        __stack_element_45.put("component", $stack.peek());

        //Assigning map
        Map<String, Object> __stack_element_46 = ((Map<String, Object>) ($stack.peek()));
        (__stack_element_46).put("name", (String) "train");
        (__stack_element_46).put("namespace", (String) "com.nd.elearning");
        $stack.pop();

        //Assigning map
        Map<String, Object> __stack_element_47 = ((Map<String, Object>) ($stack.peek()));
        (__stack_element_47).put("handler", (String) "not-ios://doStuff");
        (__stack_element_47).put("sync", (String) "1");
        $stack.pop();
        __stack_element_44 = ((ArrayList<Object>) ($stack.peek()));
        $stack.pop();

        //Assigning map
        Map<String, Object> __stack_element_48 = ((Map<String, Object>) ($stack.peek()));
        $stack.push(new ArrayList<>(1));
        __stack_element_48.put("uc_on_logout", $stack.peek());

        //Assigning list
        ArrayList<Object> __stack_element_49 = ((ArrayList<Object>) ($stack.peek()));
        $stack.push(new LinkedHashMap<>(3));
        __stack_element_49.add($stack.peek());

        //Assigning map
        Map<String, Object> __stack_element_50 = ((Map<String, Object>) ($stack.peek()));
        $stack.push(new LinkedHashMap<>(2));
        __stack_element_50.put("component", $stack.peek());

        //Assigning map
        Map<String, Object> __stack_element_51 = ((Map<String, Object>) ($stack.peek()));
        (__stack_element_51).put("name", (String) "train");
        (__stack_element_51).put("namespace", (String) "com.nd.elearning");
        $stack.pop();

        //Assigning map
        Map<String, Object> __stack_element_52 = ((Map<String, Object>) ($stack.peek()));
        (__stack_element_52).put("handler", (String) "not-ios://doStuff");
        (__stack_element_52).put("sync", (String) "1");
        $stack.pop();
        __stack_element_49 = ((ArrayList<Object>) ($stack.peek()));
        // Pops the list of the last event, leaving the event map on top.
        $stack.pop();
        // Reads the finished event map. The following pop puts _params back on top for
        // "properties".
        Map<String, Object> __stack_element_53 = ((Map<String, Object>) ($stack.peek()));
        $stack.pop();

        //Assigning map
        Map<String, Object> __stack_element_54 = ((Map<String, Object>) ($stack.peek()));
        // The capacity of 3 matches the three lazy_init keys.
        $stack.push(new LinkedHashMap<>(3));
        __stack_element_54.put("properties", $stack.peek());

        //Assigning map
        Map<String, Object> __stack_element_55 = ((Map<String, Object>) ($stack.peek()));
        (__stack_element_55).put("lazy_init", (String) "false");
        (__stack_element_55).put("lazy_init_android", (String) "true");
        (__stack_element_55).put("lazy_init_ios", (String) "true");
        // Puts _params back on top for the version keys.
        $stack.pop();

        //Assigning map
        Map<String, Object> __stack_element_56 = ((Map<String, Object>) ($stack.peek()));
        (__stack_element_56).put("version", (String) "stable");
        (__stack_element_56).put("versionNumber", (String) "5.11.8");
    }

    /**
     * Same three events and handler strings as func_35, with "component" naming this entry
     * instead. It has two properties.
     */
    private void func_38(Map<String, Object> _params) {

        //Initialize stack
        Stack<Object> $stack = new Stack<>();
        $stack.push(_params);

        //Assigning map
        Map<String, Object> __stack_element_0 = ((Map<String, Object>) ($stack.peek()));
        $stack.push(new LinkedHashMap<>(2));
        __stack_element_0.put("component", $stack.peek());

        //Assigning map
        Map<String, Object> __stack_element_1 = ((Map<String, Object>) ($stack.peek()));
        (__stack_element_1).put("name", (String) "exam-center");
        (__stack_element_1).put("namespace", (String) "com.nd.elearning");
        $stack.pop();

        //Assigning map
        Map<String, Object> __stack_element_2 = ((Map<String, Object>) ($stack.peek()));

        // The capacity of 3 matches the three event keys.
        $stack.push(new LinkedHashMap<>(3));
        __stack_element_2.put("event", $stack.peek());

        //Assigning map
        Map<String, Object> __stack_element_5 = ((Map<String, Object>) ($stack.peek()));
        $stack.push(new ArrayList<>(1));
        __stack_element_5.put("event_elecertificate_check_cer_can_apply_without_alert", $stack.peek());

        //Assigning list
        ArrayList<Object> __stack_element_3 = ((ArrayList<Object>) ($stack.peek()));
        $stack.push(new LinkedHashMap<>(3));
        // The handler map is filled after it is added to the list, through the shared reference.
        __stack_element_3.add($stack.peek());

        //Assigning map
        Map<String, Object> __stack_element_4 = ((Map<String, Object>) ($stack.peek()));
        $stack.push(new LinkedHashMap<>(2));
        __stack_element_4.put("component", $stack.peek());

        //Assigning map
        Map<String, Object> __stack_element_6 = ((Map<String, Object>) ($stack.peek()));
        (__stack_element_6).put("name", (String) "exam-center");
        (__stack_element_6).put("namespace", (String) "com.nd.elearning");
        $stack.pop();

        //Assigning map
        Map<String, Object> __stack_element_7 = ((Map<String, Object>) ($stack.peek()));
        (__stack_element_7).put("handler", (String) "ios://receiveEventHandler_can_apply_certificate");
        (__stack_element_7).put("sync", (String) "1");
        $stack.pop();
        __stack_element_3 = ((ArrayList<Object>) ($stack.peek()));
        $stack.pop();

        //Assigning map
        Map<String, Object> __stack_element_8 = ((Map<String, Object>) ($stack.peek()));

        $stack.push(new ArrayList<>(1));
        __stack_element_8.put("event_elecertificate_exam_bottom_button_change", $stack.peek());

        //Assigning list
        ArrayList<Object> __stack_element_9 = ((ArrayList<Object>) ($stack.peek()));
        $stack.push(new LinkedHashMap<>(3));
        __stack_element_9.add($stack.peek());

        //Assigning map
        Map<String, Object> __stack_element_10 = ((Map<String, Object>) ($stack.peek()));
        $stack.push(new LinkedHashMap<>(2));
        __stack_element_10.put("component", $stack.peek());

        //Assigning map
        Map<String, Object> __stack_element_11 = ((Map<String, Object>) ($stack.peek()));
        (__stack_element_11).put("name", (String) "exam-center");
        (__stack_element_11).put("namespace", (String) "com.nd.elearning");
        $stack.pop();

        //Assigning map
        Map<String, Object> __stack_element_12 = ((Map<String, Object>) ($stack.peek()));
        (__stack_element_12).put("handler", (String) "ios://receiveEventHandler_button");
        (__stack_element_12).put("sync", (String) "1");
        $stack.pop();
        __stack_element_9 = ((ArrayList<Object>) ($stack.peek()));
        $stack.pop();

        //Assigning map
        Map<String, Object> __stack_element_13 = ((Map<String, Object>) ($stack.peek()));
        $stack.push(new ArrayList<>(1));
        __stack_element_13.put("event_elecertificate_go_chapter_tab", $stack.peek());

        //Assigning list
        ArrayList<Object> __stack_element_14 = ((ArrayList<Object>) ($stack.peek()));
        $stack.push(new LinkedHashMap<>(3));
        __stack_element_14.add($stack.peek());

        //Assigning map
        Map<String, Object> __stack_element_15 = ((Map<String, Object>) ($stack.peek()));
        $stack.push(new LinkedHashMap<>(2));
        __stack_element_15.put("component", $stack.peek());

        //Assigning map
        Map<String, Object> __stack_element_16 = ((Map<String, Object>) ($stack.peek()));
        (__stack_element_16).put("name", (String) "exam-center");
        (__stack_element_16).put("namespace", (String) "com.nd.elearning");
        $stack.pop();

        //Assigning map
        Map<String, Object> __stack_element_17 = ((Map<String, Object>) ($stack.peek()));
        (__stack_element_17).put("handler", (String) "ios://receiveEventHandler_certificate_scroll_up");
        (__stack_element_17).put("sync", (String) "1");
        $stack.pop();
        __stack_element_14 = ((ArrayList<Object>) ($stack.peek()));
        $stack.pop();
        // Reads the finished event map. The following pop puts _params back on top for
        // "properties".
        Map<String, Object> __stack_element_18 = ((Map<String, Object>) ($stack.peek()));
        $stack.pop();

        //Assigning map
        Map<String, Object> __stack_element_19 = ((Map<String, Object>) ($stack.peek()));

        // The capacity of 2 matches lazy_init_android and lazy_init_ios. No plain "lazy_init" key
        // is written for this entry.
        $stack.push(new LinkedHashMap<>(2));
        __stack_element_19.put("properties", $stack.peek());

        //Assigning map
        Map<String, Object> __stack_element_20 = ((Map<String, Object>) ($stack.peek()));
        (__stack_element_20).put("lazy_init_android", (String) "false");
        (__stack_element_20).put("lazy_init_ios", (String) "true");
        // Puts _params back on top for the version keys.
        $stack.pop();

        //Assigning map
        Map<String, Object> __stack_element_21 = ((Map<String, Object>) ($stack.peek()));

        (__stack_element_21).put("version", (String) "stable");
        (__stack_element_21).put("versionNumber", (String) "5.11.8");
    }

    // Fills in component and event configuration maps for the elearning-course and
    // ele-my-study components by pushing and popping nested maps and lists on a stack.
	/**
	 * Writes the elearning-course configuration into m1 in place: "component", an "event" map with
	 * 21 keys, "properties", "version" and "versionNumber". Existing values under those keys are
	 * replaced. m1 must be non-null and mutable, or the first put throws. The stack is local, so
	 * only m1 keeps the built maps.
	 */
	private void func_39(Map<String, Object> m1){
			Stack<Object> stack = new Stack<Object>();
			stack.push(m1);
			Map<String,Object> m2 = (Map<String,Object>)stack.peek();
			stack.push(new LinkedHashMap<String,Object>(2));
			// The child goes into its parent while it is still on the stack. The parent holds this
			// same instance, so every later put through a peeked reference shows up in m1's tree.
			m2.put("component", stack.peek());
			Map<String,Object> m3 = (Map<String,Object>)stack.peek();
			m3.put("name", "elearning-course");
			m3.put("namespace", "com.nd.sdp.component");
			stack.pop();
			Map<String,Object> m4 = (Map<String,Object>)stack.peek();
			// Capacity 21 matches the number of event keys put below. More events only make the
			// map resize. LinkedHashMap keeps put order, so anything iterating this map sees the
			// events in the order written here.
			stack.push(new LinkedHashMap<String,Object>(21));
			m4.put("event", stack.peek());
			Map<String,Object> m5 = (Map<String,Object>)stack.peek();
			stack.push(new ArrayList<Object>(1));
			m5.put("ELENROLL_STATE_CHANGE", stack.peek());
			ArrayList m6_list = (ArrayList<Object>)stack.peek();
			// Each event entry has exactly three keys, "component", "handler" and "sync", hence
			// capacity 3. Every event list holds one such entry.
			stack.push(new LinkedHashMap<String,Object>(3));
			m6_list.add(stack.peek());
			Map<String,Object> m6 = (Map<String,Object>)stack.peek();
			stack.push(new LinkedHashMap<String,Object>(2));
			m6.put("component", stack.peek());
			Map<String,Object> m7 = (Map<String,Object>)stack.peek();
			m7.put("name", "elearning-course");
			m7.put("namespace", "com.nd.sdp.component");
			stack.pop();
			Map<String,Object> m8 = (Map<String,Object>)stack.peek();
			m8.put("handler", "not-ios://doStuff");
			// "sync" is the string "1", not a number. Every value these methods put is a string,
			// including the "true" and "false" flags.
			m8.put("sync", "1");
			// Two pops close one event. The first drops the handler entry map and the second drops
			// its one-element list, which leaves the event map on top for the next key. A missing
			// or extra pop makes every later put land in the wrong container.
			stack.pop();
			stack.pop();
			// The event map is peeked again rather than reused, so each block relies only on the
			// stack being back at the event map. With balanced pops this is the same instance as
			// before.
			m5 = (Map<String,Object>)stack.peek();
			stack.push(new ArrayList<Object>(1));
			m5.put("EVENT_SWITCH_TAB_TO_CATALOG", stack.peek());
			m6_list = (ArrayList<Object>)stack.peek();
			stack.push(new LinkedHashMap<String,Object>(3));
			m6_list.add(stack.peek());
			m6 = (Map<String,Object>)stack.peek();
			stack.push(new LinkedHashMap<String,Object>(2));
			m6.put("component", stack.peek());
			m7 = (Map<String,Object>)stack.peek();
			m7.put("name", "elearning-course");
			m7.put("namespace", "com.nd.sdp.component");
			stack.pop();
			m8 = (Map<String,Object>)stack.peek();
			m8.put("handler", "not-ios://doStuff");
			m8.put("sync", "1");
			stack.pop();
			stack.pop();
			m5 = (Map<String,Object>)stack.peek();
			stack.push(new ArrayList<Object>(1));
			m5.put("EVENT_SWITCH_TAB_TO_CTF", stack.peek());
			m6_list = (ArrayList<Object>)stack.peek();
			stack.push(new LinkedHashMap<String,Object>(3));
			m6_list.add(stack.peek());
			m6 = (Map<String,Object>)stack.peek();
			stack.push(new LinkedHashMap<String,Object>(2));
			m6.put("component", stack.peek());
			m7 = (Map<String,Object>)stack.peek();
			m7.put("name", "elearning-course");
			m7.put("namespace", "com.nd.sdp.component");
			stack.pop();
			m8 = (Map<String,Object>)stack.peek();
			m8.put("handler", "not-ios://doStuff");
			m8.put("sync", "1");
			stack.pop();
			stack.pop();
			m5 = (Map<String,Object>)stack.peek();
			stack.push(new ArrayList<Object>(1));
			m5.put("add_note_top_biz_view_course_biz_view", stack.peek());
			m6_list = (ArrayList<Object>)stack.peek();
			stack.push(new LinkedHashMap<String,Object>(3));
			m6_list.add(stack.peek());
			m6 = (Map<String,Object>)stack.peek();
			stack.push(new LinkedHashMap<String,Object>(2));
			m6.put("component", stack.peek());
			m7 = (Map<String,Object>)stack.peek();
			m7.put("name", "elearning-course");
			m7.put("namespace", "com.nd.sdp.component");
			stack.pop();
			m8 = (Map<String,Object>)stack.peek();
			m8.put("handler", "not-ios://doStuff");
			m8.put("sync", "1");
			stack.pop();
			stack.pop();
			m5 = (Map<String,Object>)stack.peek();
			stack.push(new ArrayList<Object>(1));
			m5.put("all_note_biz_view_course_biz_view", stack.peek());
			m6_list = (ArrayList<Object>)stack.peek();
			stack.push(new LinkedHashMap<String,Object>(3));
			m6_list.add(stack.peek());
			m6 = (Map<String,Object>)stack.peek();
			stack.push(new LinkedHashMap<String,Object>(2));
			m6.put("component", stack.peek());
			m7 = (Map<String,Object>)stack.peek();
			m7.put("name", "elearning-course");
			m7.put("namespace", "com.nd.sdp.component");
			stack.pop();
			m8 = (Map<String,Object>)stack.peek();
			m8.put("handler", "not-ios://doStuff");
			m8.put("sync", "1");
			stack.pop();
			stack.pop();
			m5 = (Map<String,Object>)stack.peek();
			stack.push(new ArrayList<Object>(1));
			m5.put("change_before_action_event", stack.peek());
			m6_list = (ArrayList<Object>)stack.peek();
			stack.push(new LinkedHashMap<String,Object>(3));
			m6_list.add(stack.peek());
			m6 = (Map<String,Object>)stack.peek();
			stack.push(new LinkedHashMap<String,Object>(2));
			m6.put("component", stack.peek());
			m7 = (Map<String,Object>)stack.peek();
			m7.put("name", "elearning-course");
			m7.put("namespace", "com.nd.sdp.component");
			stack.pop();
			m8 = (Map<String,Object>)stack.peek();
			m8.put("handler", "not-ios://doStuff");
			m8.put("sync", "1");
			stack.pop();
			stack.pop();
			m5 = (Map<String,Object>)stack.peek();
			stack.push(new ArrayList<Object>(1));
			m5.put("edit_note_top_biz_view_course_biz_view", stack.peek());
			m6_list = (ArrayList<Object>)stack.peek();
			stack.push(new LinkedHashMap<String,Object>(3));
			m6_list.add(stack.peek());
			m6 = (Map<String,Object>)stack.peek();
			stack.push(new LinkedHashMap<String,Object>(2));
			m6.put("component", stack.peek());
			m7 = (Map<String,Object>)stack.peek();
			m7.put("name", "elearning-course");
			m7.put("namespace", "com.nd.sdp.component");
			stack.pop();
			m8 = (Map<String,Object>)stack.peek();
			m8.put("handler", "not-ios://doStuff");
			m8.put("sync", "1");
			stack.pop();
			stack.pop();
			m5 = (Map<String,Object>)stack.peek();
			stack.push(new ArrayList<Object>(1));
			m5.put("ele.coin.certificate.EVENT_USE_COIN_CERTIFICATE_ERROR", stack.peek());
			m6_list = (ArrayList<Object>)stack.peek();
			stack.push(new LinkedHashMap<String,Object>(3));
			m6_list.add(stack.peek());
			m6 = (Map<String,Object>)stack.peek();
			stack.push(new LinkedHashMap<String,Object>(2));
			m6.put("component", stack.peek());
			m7 = (Map<String,Object>)stack.peek();
			m7.put("name", "elearning-course");
			m7.put("namespace", "com.nd.sdp.component");
			stack.pop();
			m8 = (Map<String,Object>)stack.peek();
			m8.put("handler", "not-ios://doStuff");
			m8.put("sync", "1");
			stack.pop();
			stack.pop();
			m5 = (Map<String,Object>)stack.peek();
			stack.push(new ArrayList<Object>(1));
			m5.put("ele.coin.certificate.EVENT_USE_COIN_CERTIFICATE_SUCCESS", stack.peek());
			m6_list = (ArrayList<Object>)stack.peek();
			stack.push(new LinkedHashMap<String,Object>(3));
			m6_list.add(stack.peek());
			m6 = (Map<String,Object>)stack.peek();
			stack.push(new LinkedHashMap<String,Object>(2));
			m6.put("component", stack.peek());
			m7 = (Map<String,Object>)stack.peek();
			m7.put("name", "elearning-course");
			m7.put("namespace", "com.nd.sdp.component");
			stack.pop();
			m8 = (Map<String,Object>)stack.peek();
			m8.put("handler", "not-ios://doStuff");
			m8.put("sync", "1");
			stack.pop();
			stack.pop();
			m5 = (Map<String,Object>)stack.peek();
			stack.push(new ArrayList<Object>(1));
			m5.put("ele.measure.ON_EXERCISE_START", stack.peek());
			m6_list = (ArrayList<Object>)stack.peek();
			stack.push(new LinkedHashMap<String,Object>(3));
			m6_list.add(stack.peek());
			m6 = (Map<String,Object>)stack.peek();
			stack.push(new LinkedHashMap<String,Object>(2));
			m6.put("component", stack.peek());
			m7 = (Map<String,Object>)stack.peek();
			m7.put("name", "elearning-course");
			m7.put("namespace", "com.nd.sdp.component");
			stack.pop();
			m8 = (Map<String,Object>)stack.peek();
			m8.put("handler", "not-ios://doStuff");
			m8.put("sync", "1");
			stack.pop();
			stack.pop();
			m5 = (Map<String,Object>)stack.peek();
			stack.push(new ArrayList<Object>(1));
			m5.put("ele.measure.ON_EXERCISE_SUBMIT", stack.peek());
			m6_list = (ArrayList<Object>)stack.peek();
			stack.push(new LinkedHashMap<String,Object>(3));
			m6_list.add(stack.peek());
			m6 = (Map<String,Object>)stack.peek();
			stack.push(new LinkedHashMap<String,Object>(2));
			m6.put("component", stack.peek());
			m7 = (Map<String,Object>)stack.peek();
			m7.put("name", "elearning-course");
			m7.put("namespace", "com.nd.sdp.component");
			stack.pop();
			m8 = (Map<String,Object>)stack.peek();
			m8.put("handler", "not-ios://doStuff");
			m8.put("sync", "1");
			stack.pop();
			stack.pop();
			m5 = (Map<String,Object>)stack.peek();
			stack.push(new ArrayList<Object>(1));
			m5.put("ele.measure.ON_SAVE_VIDEO_EXERCISE_ANSWER", stack.peek());
			m6_list = (ArrayList<Object>)stack.peek();
			stack.push(new LinkedHashMap<String,Object>(3));
			m6_list.add(stack.peek());
			m6 = (Map<String,Object>)stack.peek();
			stack.push(new LinkedHashMap<String,Object>(2));
			m6.put("component", stack.peek());
			m7 = (Map<String,Object>)stack.peek();
			m7.put("name", "elearning-course");
			m7.put("namespace", "com.nd.sdp.component");
			stack.pop();
			m8 = (Map<String,Object>)stack.peek();
			m8.put("handler", "not-ios://doStuff");
			m8.put("sync", "1");
			stack.pop();
			stack.pop();
			m5 = (Map<String,Object>)stack.peek();
			stack.push(new ArrayList<Object>(1));
			m5.put("event_e_vr_learning_project", stack.peek());
			m6_list = (ArrayList<Object>)stack.peek();
			stack.push(new LinkedHashMap<String,Object>(3));
			m6_list.add(stack.peek());
			m6 = (Map<String,Object>)stack.peek();
			stack.push(new LinkedHashMap<String,Object>(2));
			m6.put("component", stack.peek());
			m7 = (Map<String,Object>)stack.peek();
			m7.put("name", "elearning-course");
			m7.put("namespace", "com.nd.sdp.component");
			stack.pop();
			m8 = (Map<String,Object>)stack.peek();
			m8.put("handler", "not-ios://doStuff");
			m8.put("sync", "1");
			stack.pop();
			stack.pop();
			m5 = (Map<String,Object>)stack.peek();
			stack.push(new ArrayList<Object>(1));
			m5.put("event_elecertificate_exam_bottom_button_change", stack.peek());
			m6_list = (ArrayList<Object>)stack.peek();
			stack.push(new LinkedHashMap<String,Object>(3));
			m6_list.add(stack.peek());
			m6 = (Map<String,Object>)stack.peek();
			stack.push(new LinkedHashMap<String,Object>(2));
			m6.put("component", stack.peek());
			m7 = (Map<String,Object>)stack.peek();
			m7.put("name", "elearning-course");
			m7.put("namespace", "com.nd.sdp.component");
			stack.pop();
			m8 = (Map<String,Object>)stack.peek();
			m8.put("handler", "ios://receiveEventHandler_button");
			m8.put("sync", "1");
			stack.pop();
			stack.pop();
			m5 = (Map<String,Object>)stack.peek();
			stack.push(new ArrayList<Object>(1));
			m5.put("event_elecertificate_go_cer_tab", stack.peek());
			m6_list = (ArrayList<Object>)stack.peek();
			stack.push(new LinkedHashMap<String,Object>(3));
			m6_list.add(stack.peek());
			m6 = (Map<String,Object>)stack.peek();
			stack.push(new LinkedHashMap<String,Object>(2));
			m6.put("component", stack.peek());
			m7 = (Map<String,Object>)stack.peek();
			m7.put("name", "elearning-course");
			m7.put("namespace", "com.nd.sdp.component");
			stack.pop();
			m8 = (Map<String,Object>)stack.peek();
			m8.put("handler", "ios://goCerTabEvent");
			m8.put("sync", "1");
			stack.pop();
			stack.pop();
			m5 = (Map<String,Object>)stack.peek();
			stack.push(new ArrayList<Object>(1));
			m5.put("event_elecertificate_go_chapter_tab", stack.peek());
			m6_list = (ArrayList<Object>)stack.peek();
			stack.push(new LinkedHashMap<String,Object>(3));
			m6_list.add(stack.peek());
			m6 = (Map<String,Object>)stack.peek();
			stack.push(new LinkedHashMap<String,Object>(2));
			m6.put("component", stack.peek());
			m7 = (Map<String,Object>)stack.peek();
			m7.put("name", "elearning-course");
			m7.put("namespace", "com.nd.sdp.component");
			stack.pop();
			m8 = (Map<String,Object>)stack.peek();
			m8.put("handler", "ios://receiveEventHandler_cerChooseSelf");
			m8.put("sync", "1");
			stack.pop();
			stack.pop();
			m5 = (Map<String,Object>)stack.peek();
			stack.push(new ArrayList<Object>(1));
			m5.put("my_note_add_course", stack.peek());
			m6_list = (ArrayList<Object>)stack.peek();
			stack.push(new LinkedHashMap<String,Object>(3));
			m6_list.add(stack.peek());
			m6 = (Map<String,Object>)stack.peek();
			stack.push(new LinkedHashMap<String,Object>(2));
			m6.put("component", stack.peek());
			m7 = (Map<String,Object>)stack.peek();
			m7.put("name", "elearning-course");
			m7.put("namespace", "com.nd.sdp.component");
			stack.pop();
			m8 = (Map<String,Object>)stack.peek();
			m8.put("handler", "ios://event_handler_getAddCourseNoteView");
			m8.put("sync", "1");
			stack.pop();
			stack.pop();
			m5 = (Map<String,Object>)stack.peek();
			stack.push(new ArrayList<Object>(1));
			m5.put("my_note_biz_view_course", stack.peek());
			m6_list = (ArrayList<Object>)stack.peek();
			stack.push(new LinkedHashMap<String,Object>(3));
			m6_list.add(stack.peek());
			m6 = (Map<String,Object>)stack.peek();
			stack.push(new LinkedHashMap<String,Object>(2));
			m6.put("component", stack.peek());
			m7 = (Map<String,Object>)stack.peek();
			m7.put("name", "elearning-course");
			m7.put("namespace", "com.nd.sdp.component");
			stack.pop();
			m8 = (Map<String,Object>)stack.peek();
			m8.put("handler", "ios://event_handler_getCellCourseNoteView");
			m8.put("sync", "1");
			stack.pop();
			stack.pop();
			m5 = (Map<String,Object>)stack.peek();
			stack.push(new ArrayList<Object>(1));
			m5.put("my_note_biz_view_course_biz_view", stack.peek());
			m6_list = (ArrayList<Object>)stack.peek();
			stack.push(new LinkedHashMap<String,Object>(3));
			m6_list.add(stack.peek());
			m6 = (Map<String,Object>)stack.peek();
			stack.push(new LinkedHashMap<String,Object>(2));
			m6.put("component", stack.peek());
			m7 = (Map<String,Object>)stack.peek();
			m7.put("name", "elearning-course");
			m7.put("namespace", "com.nd.sdp.component");
			stack.pop();
			m8 = (Map<String,Object>)stack.peek();
			m8.put("handler", "not-ios://doStuff");
			m8.put("sync", "1");
			stack.pop();
			stack.pop();
			m5 = (Map<String,Object>)stack.peek();
			stack.push(new ArrayList<Object>(1));
			m5.put("uc_on_login_success", stack.peek());
			m6_list = (ArrayList<Object>)stack.peek();
			stack.push(new LinkedHashMap<String,Object>(3));
			m6_list.add(stack.peek());
			m6 = (Map<String,Object>)stack.peek();
			stack.push(new LinkedHashMap<String,Object>(2));
			m6.put("component", stack.peek());
			m7 = (Map<String,Object>)stack.peek();
			m7.put("name", "elearning-course");
			m7.put("namespace", "com.nd.sdp.component");
			stack.pop();
			m8 = (Map<String,Object>)stack.peek();
			m8.put("handler", "not-ios://doStuff");
			m8.put("sync", "1");
			stack.pop();
			stack.pop();
			m5 = (Map<String,Object>)stack.peek();
			stack.push(new ArrayList<Object>(1));
			m5.put("uc_on_logout", stack.peek());
			m6_list = (ArrayList<Object>)stack.peek();
			stack.push(new LinkedHashMap<String,Object>(3));
			m6_list.add(stack.peek());
			m6 = (Map<String,Object>)stack.peek();
			stack.push(new LinkedHashMap<String,Object>(2));
			m6.put("component", stack.peek());
			m7 = (Map<String,Object>)stack.peek();
			m7.put("name", "elearning-course");
			m7.put("namespace", "com.nd.sdp.component");
			stack.pop();
			m8 = (Map<String,Object>)stack.peek();
			m8.put("handler", "not-ios://doStuff");
			m8.put("sync", "1");
			stack.pop();
			stack.pop();
			// This reads the finished event map back just before it is popped. The value is not
			// used before m4 is reassigned at the properties step.
			m4 = (Map<String,Object>)stack.peek();
			stack.pop();
			// After the pop only the argument map is left on the stack, so m3 here is m1 itself,
			// despite its name. "properties" therefore lands beside "component" and "event", not
			// inside the component map.
			m3 = (Map<String,Object>)stack.peek();
			stack.push(new LinkedHashMap<String,Object>(5));
			m3.put("properties", stack.peek());
			m4 = (Map<String,Object>)stack.peek();
			// Both courseId and course_id are set, each to an empty string, so the keys are
			// present even though they carry no course.
			m4.put("courseId", "");
			m4.put("course_id", "");
			// lazy_init, lazy_init_android and lazy_init_ios are separate keys with differing
			// values: "false", "true", "true".
			m4.put("lazy_init", "false");
			m4.put("lazy_init_android", "true");
			m4.put("lazy_init_ios", "true");
			stack.pop();
			// As at the properties step, this peek returns m1, so the version keys go at the top
			// level next to "component".
			m2 = (Map<String,Object>)stack.peek();
			m2.put("version", "stable");
			m2.put("versionNumber", "5.11.7-rc5");
	}


	/**
	 * Writes the ele-my-study configuration into m1 in place. It uses the same stack pattern as
	 * func_39 but puts no event handlers and twelve properties. Existing values under "component",
	 * "event", "properties", "version" and "versionNumber" are replaced.
	 */
	private void func_40(Map<String, Object> m1){
			Stack<Object> stack = new Stack<Object>();
			stack.push(m1);
			Map<String,Object> m2 = (Map<String,Object>)stack.peek();
			stack.push(new LinkedHashMap<String,Object>(2));
			m2.put("component", stack.peek());
			Map<String,Object> m3 = (Map<String,Object>)stack.peek();
			m3.put("name", "ele-my-study");
			m3.put("namespace", "com.nd.sdp.component");
			stack.pop();
			Map<String,Object> m4 = (Map<String,Object>)stack.peek();
			// The event map is created empty with capacity 0 and still put, so "event" is present
			// as an empty map rather than absent.
			stack.push(new LinkedHashMap<String,Object>(0));
			m4.put("event", stack.peek());
			// Reassigning m4 to the empty event map has no effect, since nothing is put into it
			// before the pop.
			m4 = (Map<String,Object>)stack.peek();
			stack.pop();
			// After the pop m3 refers to m1, so "properties" becomes a top-level key beside
			// "component" and "event".
			m3 = (Map<String,Object>)stack.peek();
			// Capacity 12 matches the twelve property keys put below. Their insertion order is
			// kept by LinkedHashMap.
			stack.push(new LinkedHashMap<String,Object>(12));
			m3.put("properties", stack.peek());
			m4 = (Map<String,Object>)stack.peek();
			m4.put("hide_study_exam", "false");
			m4.put("hide_study_statistic", "false");
			m4.put("hide_top_fun", "false");
			// Unlike in func_39, lazy_init_android is "false" here while lazy_init_ios is "true".
			// No plain lazy_init key is written for this component.
			m4.put("lazy_init_android", "false");
			m4.put("lazy_init_ios", "true");
			m4.put("learning_delete_support", "false");
			m4.put("show_require", "false");
			m4.put("show_task", "false");
			// All four tab_title_* keys are written as empty strings, so they exist in the map
			// with no text.
			m4.put("tab_title_completed", "");
			m4.put("tab_title_learning", "");
			m4.put("tab_title_obligations", "");
			m4.put("tab_title_require", "");
			stack.pop();
			// This peek returns m1 once more, so version and versionNumber are top-level keys of
			// the argument map.
			m2 = (Map<String,Object>)stack.peek();
			m2.put("version", "stable");
			m2.put("versionNumber", "8.3.0.5");
	}

    /**
     * Each func_ method writes one component description into the caller's map as nested
     * LinkedHashMaps and ArrayLists. Every leaf value is a String. LinkedHashMap keeps insertion
     * order, so keys come out as component, event, properties, version, versionNumber.
     */

	/**
	 * Fills the description of component "open-courses", which has an empty event map and three
	 * properties.
	 */
	private void func_41(Map<String, Object> fillingMap)
	{
		// The stack's top is always the container being filled, and the caller's map stays at the
		// bottom. Every push of a child is matched by a pop before the next sibling key goes into
		// the parent.
		Stack<Object> fillingStack = new Stack<Object>();
		Map<String, Object> rootMap;
		// Root object is a map
		fillingStack.push(fillingMap);
		// Add a nested map to root
		rootMap = (Map<String, Object>)(fillingStack.peek());
		// Each capacity argument equals the number of entries put into that container: 2 here for
		// name and namespace.
		fillingStack.push(new LinkedHashMap<String, Object>(2));
		// Map.put replaces any earlier value under "component" in the caller's map. A null
		// fillingMap throws NullPointerException here, before anything is written.
		rootMap.put("component", fillingStack.peek());
		// Add key-value pairs to nested map
		Map<String, Object> nestedMap = (Map<String, Object>)(fillingStack.peek());
		nestedMap.put("name", "open-courses");
		nestedMap.put("namespace", "com.nd.sdp.component");
		// Get back to root
		fillingStack.pop();
		Map<String, Object> rootNestedMap = (Map<String, Object>)(fillingStack.peek());
		// Add nested maps
		fillingStack.push(new LinkedHashMap<String, Object>(0));
		// The event map is stored even when it stays empty, so the "event" key is always present.
		rootNestedMap.put("event", fillingStack.peek());
		Map<String, Object> nestedLevelOneMap = (Map<String, Object>)(fillingStack.peek());
		fillingStack.pop();
		rootNestedMap = (Map<String, Object>)(fillingStack.peek());
		fillingStack.push(new LinkedHashMap<String, Object>(3));
		rootNestedMap.put("properties", fillingStack.peek());
		// Fill properties
		Map<String, Object> propertyMap = (Map<String, Object>) fillingStack.peek();
		// Flags are the strings "false" and "true", not Boolean values.
		propertyMap.put("hasSearchCourse", "false");
		propertyMap.put("lazy_init_android", "false");
		propertyMap.put("lazy_init_ios", "true");
		fillingStack.pop();
		// After the pop, the top of the stack is the caller's map again. Despite its name,
		// rootNestedMap is that root map, so version info lands at top level.
		rootNestedMap =  (Map<String, Object>)(fillingStack.peek());
		// Fill version info
		rootNestedMap.put("version", "stable");
		rootNestedMap.put("versionNumber", "5.9.2.5");
	}
	
	/**
	 * Fills the description of component "ele-compulsory-learning-business": no events and four
	 * properties, including both lazy_init and the per-platform lazy_init flags.
	 */
	private void func_42(Map<String, Object> fillingMap)
	{
		Stack<Object> fillingStack = new Stack<Object>();
		Map<String, Object> rootMap;
		// Root object is a map
		fillingStack.push(fillingMap);
		// Add a nested map to root
		rootMap = (Map<String, Object>)(fillingStack.peek());
		fillingStack.push(new LinkedHashMap<String, Object>(2));
		rootMap.put("component", fillingStack.peek());
		// Add key-value pairs to nested map
		Map<String, Object> nestedMap = (Map<String, Object>)(fillingStack.peek());
		nestedMap.put("name", "ele-compulsory-learning-business");
		nestedMap.put("namespace", "com.nd.sdp.component");
		// Get back to root
		fillingStack.pop();
		Map<String, Object> rootNestedMap = (Map<String, Object>)(fillingStack.peek());
		// Add nested maps
		fillingStack.push(new LinkedHashMap<String, Object>(0));
		rootNestedMap.put("event", fillingStack.peek());
		Map<String, Object> nestedLevelOneMap = (Map<String, Object>)(fillingStack.peek());
		fillingStack.pop();
		rootNestedMap = (Map<String, Object>)(fillingStack.peek());
		fillingStack.push(new LinkedHashMap<String, Object>(4));
		rootNestedMap.put("properties", fillingStack.peek());
		// Fill properties
		Map<String, Object> propertyMap = (Map<String, Object>)(fillingStack.peek());
		propertyMap.put("isUCSync", "false");
		propertyMap.put("lazy_init", "false");
		propertyMap.put("lazy_init_android", "false");
		propertyMap.put("lazy_init_ios", "false");
		fillingStack.pop();
		rootNestedMap =  (Map<String, Object>)(fillingStack.peek());
		// Fill version info
		rootNestedMap.put("version", "stable");
		rootNestedMap.put("versionNumber", "8.3.15.9");
	}
	
	/**
	 * Fills the description of component "elearn-enroll", which has one event key with a single
	 * handler pointing back at the same component.
	 */
	private void func_43(Map<String, Object> fillingMap)
	{
		Stack<Object> fillingStack = new Stack<Object>();
		Map<String, Object> rootMap;
		// Root object is a map
		fillingStack.push(fillingMap);
		// Add a nested map to root
		rootMap = (Map<String, Object>) (fillingStack.peek());
		fillingStack.push(new LinkedHashMap<String, Object>(2));
		rootMap.put("component", fillingStack.peek());
		// Add key-value pairs to nested map
		Map<String, Object> nestedMap = (Map<String, Object>) (fillingStack.peek());
		nestedMap.put("name", "elearn-enroll");
		nestedMap.put("namespace", "com.nd.sdp.component");
		// Get back to root
		fillingStack.pop();
		Map<String, Object> rootNestedMap = (Map<String, Object>) (fillingStack.peek());
		// Add nested maps
		fillingStack.push(new LinkedHashMap<String, Object>(1));
		rootNestedMap.put("event", fillingStack.peek());
		Map<String, Object> nestedLevelOneMap = (Map<String, Object>) (fillingStack.peek());
		// Add nested elements to root map's nested map
		fillingStack.push(new ArrayList<Object>(1));
		nestedLevelOneMap.put("payct_event_pay_result", fillingStack.peek());
		ArrayList<Object> nestedList = (ArrayList<Object>) (fillingStack.peek());
		// A handler entry has three keys: component, handler and sync.
		fillingStack.push(new LinkedHashMap<String, Object>(3));
		nestedList.add(fillingStack.peek());
		Map<String, Object> listMap = (Map<String, Object>) (fillingStack.peek());
		fillingStack.push(new LinkedHashMap<String, Object>(2));
		listMap.put("component", fillingStack.peek());
		Map<String, Object> listNestedMap = (Map<String, Object>) (fillingStack.peek());
		listNestedMap.put("name", "elearn-enroll");
		listNestedMap.put("namespace", "com.nd.sdp.component");
		// The four pops from here unwind in reverse order of the pushes: component map, handler
		// entry, list, event map. Only the caller's map is left on the stack.
		fillingStack.pop();
		Map<String, Object> listMapPointer = (Map<String, Object>) (fillingStack.peek());
		// The handler is stored as a plain string and is not parsed here.
		listMapPointer.put("handler", "ios://payct_event_pay_result");
		listMapPointer.put("sync", "1");
		fillingStack.pop();
		nestedList = (ArrayList<Object>) (fillingStack.peek());
		fillingStack.pop();
		nestedLevelOneMap = (Map<String, Object>) (fillingStack.peek());
		fillingStack.pop();
		rootNestedMap =  (Map<String, Object>) (fillingStack.peek());
		fillingStack.push(new LinkedHashMap<String, Object>(2));
		rootNestedMap.put("properties", fillingStack.peek());
		// Fill properties
		Map<String, Object> propertyMap = (Map<String, Object>)(fillingStack.peek());
		propertyMap.put("lazy_init_android", "false");
		propertyMap.put("lazy_init_ios", "true");
		fillingStack.pop();
		rootNestedMap =  (Map<String, Object>)(fillingStack.peek());
		// Fill version info
		rootNestedMap.put("version", "stable");
		rootNestedMap.put("versionNumber", "5.11.2");
	}
	
	/**
	 * Fills the description of component "timermessageplugin": no events and two lazy_init
	 * properties, both "true".
	 */
	private void func_44(Map<String, Object> fillingMap)
	{
		Stack<Object> fillingStack = new Stack<Object>();
		Map<String, Object> rootMap;
		// Root object is a map
		fillingStack.push(fillingMap);
		// Add a nested map to root
		rootMap = (Map<String, Object>)(fillingStack.peek());
		fillingStack.push(new LinkedHashMap<String, Object>(2));
		rootMap.put("component", fillingStack.peek());
		// Add key-value pairs to nested map
		Map<String, Object> nestedMap = (Map<String, Object>)(fillingStack.peek());
		nestedMap.put("name", "timermessageplugin");
		nestedMap.put("namespace", "com.nd.sdp.component");
		// Get back to root
		fillingStack.pop();
		Map<String, Object> rootNestedMap = (Map<String, Object>)(fillingStack.peek());
		// Add nested maps
		fillingStack.push(new LinkedHashMap<String, Object>(0));
		rootNestedMap.put("event", fillingStack.peek());
		Map<String, Object> nestedLevelOneMap = (Map<String, Object>)(fillingStack.peek());
		fillingStack.pop();
		rootNestedMap = (Map<String, Object>)(fillingStack.peek());
		fillingStack.push(new LinkedHashMap<String, Object>(2));
		rootNestedMap.put("properties", fillingStack.peek());
		// Fill properties
		Map<String, Object> propertyMap = (Map<String, Object>)(fillingStack.peek());
		propertyMap.put("lazy_init_android", "true");
		propertyMap.put("lazy_init_ios", "true");
		fillingStack.pop();
		rootNestedMap =  (Map<String, Object>)(fillingStack.peek());
		// Fill version info
		rootNestedMap.put("version", "stable");
		rootNestedMap.put("versionNumber", "1.0.38");		
	}

	/**
	 * Fills the description of component "video" in namespace "com.nd.hy.android.video". It has
	 * five event keys, each with one handler entry for the same component.
	 */
	private void func_45(Map<String, Object> fillingMap)
	{
		Stack<Object> fillingStack = new Stack<Object>();
		Map<String, Object> rootMap;
		// Root object is a map
		fillingStack.push(fillingMap);
		// Add a nested map to root
		rootMap = (Map<String, Object>) (fillingStack.peek());
		fillingStack.push(new LinkedHashMap<String, Object>(2));
		rootMap.put("component", fillingStack.peek());
		// Add key-value pairs to nested map
		Map<String, Object> nestedMap = (Map<String, Object>) (fillingStack.peek());
		nestedMap.put("name", "video");
		nestedMap.put("namespace", "com.nd.hy.android.video");
		// Get back to root
		fillingStack.pop();
		Map<String, Object> rootNestedMap = (Map<String, Object>) (fillingStack.peek());
		// Add nested maps
		fillingStack.push(new LinkedHashMap<String, Object>(5));
		rootNestedMap.put("event", fillingStack.peek());
		Map<String, Object> nestedLevelOneMap = (Map<String, Object>) (fillingStack.peek());
		// Add nested elements to root map's nested map
        // First nested map
		fillingStack.push(new ArrayList<Object>(1));
		nestedLevelOneMap.put("ELVideoPlayer", fillingStack.peek());
		ArrayList<Object> nestedList = (ArrayList<Object>) (fillingStack.peek());
		fillingStack.push(new LinkedHashMap<String, Object>(3));
		nestedList.add(fillingStack.peek());
		Map<String, Object> listMap = (Map<String, Object>) (fillingStack.peek());
		fillingStack.push(new LinkedHashMap<String, Object>(2));
		listMap.put("component", fillingStack.peek());
		Map<String, Object> listNestedMap = (Map<String, Object>) (fillingStack.peek());
		listNestedMap.put("name", "video");
		listNestedMap.put("namespace", "com.nd.hy.android.video");
		fillingStack.pop();
		Map<String, Object> listMapPointer = (Map<String, Object>) (fillingStack.peek());
		listMapPointer.put("handler", "ios://triggerType");
		listMapPointer.put("sync", "1");
		fillingStack.pop();
		nestedList = (ArrayList<Object>) (fillingStack.peek());
        // Start filling second map
        fillingStack.pop();
		nestedLevelOneMap = (Map<String, Object>) (fillingStack.peek());
		fillingStack.push(new ArrayList<Object>(1));
		nestedLevelOneMap.put("sdp_event_fullscreen_close", fillingStack.peek());
		nestedList = (ArrayList<Object>) (fillingStack.peek());
		fillingStack.push(new LinkedHashMap<String, Object>(3));
		nestedList.add(fillingStack.peek());
		listMap = (Map<String, Object>) (fillingStack.peek());
		fillingStack.push(new LinkedHashMap<String, Object>(2));
		listMap.put("component", fillingStack.peek());
		listNestedMap = (Map<String, Object>) (fillingStack.peek());
		listNestedMap.put("name", "video");
		listNestedMap.put("namespace", "com.nd.hy.android.video");
		fillingStack.pop();
		listMapPointer = (Map<String, Object>) (fillingStack.peek());
		listMapPointer.put("handler", "not-ios://doStuff");
		listMapPointer.put("sync", "1");
		fillingStack.pop();
		nestedList = (ArrayList<Object>) (fillingStack.peek());
        // Start filling third map
		fillingStack.pop();
		nestedLevelOneMap = (Map<String, Object>) (fillingStack.peek());
		fillingStack.push(new ArrayList<Object>(1));
		nestedLevelOneMap.put("sdp_event_play_video", fillingStack.peek());
		nestedList = (ArrayList<Object>) (fillingStack.peek());
		fillingStack.push(new LinkedHashMap<String, Object>(3));
		nestedList.add(fillingStack.peek());
		listMap = (Map<String, Object>) (fillingStack.peek());
		fillingStack.push(new LinkedHashMap<String, Object>(2));
		listMap.put("component", fillingStack.peek());
		listNestedMap = (Map<String, Object>) (fillingStack.peek());
		listNestedMap.put("name", "video");
		listNestedMap.put("namespace", "com.nd.hy.android.video");
		fillingStack.pop();
		listMapPointer = (Map<String, Object>) (fillingStack.peek());
		listMapPointer.put("handler", "not-ios://doStuff");
		listMapPointer.put("sync", "1");
		fillingStack.pop();
		nestedList = (ArrayList<Object>) (fillingStack.peek());
        // Start filling fourth map
		fillingStack.pop();
		nestedLevelOneMap = (Map<String, Object>) (fillingStack.peek());
		fillingStack.push(new ArrayList<Object>(1));
		nestedLevelOneMap.put("sdp_event_stop_video", fillingStack.peek());
		nestedList = (ArrayList<Object>) (fillingStack.peek());
		fillingStack.push(new LinkedHashMap<String, Object>(3));
		nestedList.add(fillingStack.peek());
		listMap = (Map<String, Object>) (fillingStack.peek());
		fillingStack.push(new LinkedHashMap<String, Object>(2));
		listMap.put("component", fillingStack.peek());
		listNestedMap = (Map<String, Object>) (fillingStack.peek());
		listNestedMap.put("name", "video");
		listNestedMap.put("namespace", "com.nd.hy.android.video");
		fillingStack.pop();
		listMapPointer = (Map<String, Object>) (fillingStack.peek());
		listMapPointer.put("handler", "not-ios://doStuff");
		listMapPointer.put("sync", "1");
		fillingStack.pop();
		nestedList = (ArrayList<Object>) (fillingStack.peek());
        // Start filling fifth map
		fillingStack.pop();
		nestedLevelOneMap = (Map<String, Object>) (fillingStack.peek());
		fillingStack.push(new ArrayList<Object>(1));
		nestedLevelOneMap.put("uc_on_login_success", fillingStack.peek());
		nestedList = (ArrayList<Object>) (fillingStack.peek());
		fillingStack.push(new LinkedHashMap<String, Object>(3));
		nestedList.add(fillingStack.peek());
		listMap = (Map<String, Object>) (fillingStack.peek());
		fillingStack.push(new LinkedHashMap<String, Object>(2));
		listMap.put("component", fillingStack.peek());
		listNestedMap = (Map<String, Object>) (fillingStack.peek());
		listNestedMap.put("name", "video");
		listNestedMap.put("namespace", "com.nd.hy.android.video");
		fillingStack.pop();
		listMapPointer = (Map<String, Object>) (fillingStack.peek());
		listMapPointer.put("handler", "not-ios://doStuff");
		listMapPointer.put("sync", "1");
		fillingStack.pop();
		nestedList = (ArrayList<Object>) (fillingStack.peek());
        // Finished with event map
		fillingStack.pop();
		nestedLevelOneMap = (Map<String, Object>) (fillingStack.peek());
		// Reset stack top to be root map
		fillingStack.pop();
		rootNestedMap =  (Map<String, Object>) (fillingStack.peek());
		fillingStack.push(new LinkedHashMap<String, Object>(4));
		rootNestedMap.put("properties", fillingStack.peek());
		// Fill properties
		Map<String, Object> propertyMap = (Map<String, Object>)(fillingStack.peek());
		// The URL is stored as a string property only. Nothing here opens or checks it.
		propertyMap.put("VideoUrl", "http://media.example/v0.1/static/video/720p.mp4");
		propertyMap.put("lazy_init", "false");
		propertyMap.put("lazy_init_android", "true");
		propertyMap.put("lazy_init_ios", "true");
		fillingStack.pop();
		rootNestedMap =  (Map<String, Object>)(fillingStack.peek());
		// Fill version info
		rootNestedMap.put("version", "stable");
		// versionNumber is a free-form string, so the "-android" suffix is kept as is.
		rootNestedMap.put("versionNumber", "3.12.2-android");
	}
	
	/**
	 * Fills the description of component "aggregationsearchcomponent": no events and a single
	 * property, lazy_init_android.
	 */
	private void func_46(Map<String, Object> fillingMap)
	{
		Stack<Object> fillingStack = new Stack<Object>();
		Map<String, Object> rootMap;
		// Root object is a map
		fillingStack.push(fillingMap);
		// Add a nested map to root
		rootMap = (Map<String, Object>)(fillingStack.peek());
		fillingStack.push(new LinkedHashMap<String, Object>(2));
		rootMap.put("component", fillingStack.peek());
		// Add key-value pairs to nested map
		Map<String, Object> nestedMap = (Map<String, Object>)(fillingStack.peek());
		nestedMap.put("name", "aggregationsearchcomponent");
		nestedMap.put("namespace", "com.nd.sdp.component");
		// Get back to root
		fillingStack.pop();
		Map<String, Object> rootNestedMap = (Map<String, Object>)(fillingStack.peek());
		// Add nested maps
		fillingStack.push(new LinkedHashMap<String, Object>(0));
		rootNestedMap.put("event", fillingStack.peek());
		Map<String, Object> nestedLevelOneMap = (Map<String, Object>)(fillingStack.peek());
		fillingStack.pop();
		rootNestedMap = (Map<String, Object>)(fillingStack.peek());
		// Capacity 1 matches the one property put below.
		fillingStack.push(new LinkedHashMap<String, Object>(1));
		rootNestedMap.put("properties", fillingStack.peek());
		// Fill properties
		Map<String, Object> propertyMap = (Map<String, Object>)(fillingStack.peek());
		propertyMap.put("lazy_init_android", "true");
		fillingStack.pop();
		rootNestedMap =  (Map<String, Object>)(fillingStack.peek());
		// Fill version info
		rootNestedMap.put("version", "stable");
		rootNestedMap.put("versionNumber", "1.5.355-android");
	}
	
	/**
	 * Fills the description of component "ele-specialty-course": no events and three properties,
	 * including mutual_support.
	 */
	private void func_47(Map<String, Object> fillingMap)
	{
		Stack<Object> fillingStack = new Stack<Object>();
		Map<String, Object> rootMap;
		// Root object is a map
		fillingStack.push(fillingMap);
		// Add a nested map to root
		rootMap = (Map<String, Object>)(fillingStack.peek());
		fillingStack.push(new LinkedHashMap<String, Object>(2));
		rootMap.put("component", fillingStack.peek());
		// Add key-value pairs to nested map
		Map<String, Object> nestedMap = (Map<String, Object>)(fillingStack.peek());
		nestedMap.put("name", "ele-specialty-course");
		nestedMap.put("namespace", "com.nd.sdp.component");
		// Get back to root
		fillingStack.pop();
		Map<String, Object> rootNestedMap = (Map<String, Object>)(fillingStack.peek());
		// Add nested maps
		fillingStack.push(new LinkedHashMap<String, Object>(0));
		rootNestedMap.put("event", fillingStack.peek());
		Map<String, Object> nestedLevelOneMap = (Map<String, Object>)(fillingStack.peek());
		fillingStack.pop();
		rootNestedMap = (Map<String, Object>)(fillingStack.peek());
		fillingStack.push(new LinkedHashMap<String, Object>(3));
		rootNestedMap.put("properties", fillingStack.peek());
		// Fill properties
		Map<String, Object> propertyMap = (Map<String, Object>)(fillingStack.peek());
		propertyMap.put("lazy_init_android", "false");
		propertyMap.put("lazy_init_ios", "true");
		propertyMap.put("mutual_support", "false");
		fillingStack.pop();
		rootNestedMap =  (Map<String, Object>)(fillingStack.peek());
		// Fill version info
		rootNestedMap.put("version", "stable");
		rootNestedMap.put("versionNumber", "8.3.1.4");
	}
	
	/**
	 * Fills the description of component "ele-channel": no events and only lazy_init_android.
	 */
	private void func_48(Map<String, Object> fillingMap)
	{
		Stack<Object> fillingStack = new Stack<Object>();
		Map<String, Object> rootMap;
		// Root object is a map
		fillingStack.push(fillingMap);
		// Add a nested map to root
		rootMap = (Map<String, Object>)(fillingStack.peek());
		fillingStack.push(new LinkedHashMap<String, Object>(2));
		rootMap.put("component", fillingStack.peek());
		// Add key-value pairs to nested map
		Map<String, Object> nestedMap = (Map<String, Object>)(fillingStack.peek());
		nestedMap.put("name", "ele-channel");
		nestedMap.put("namespace", "com.nd.sdp.component");
		// Get back to root
		fillingStack.pop();
		Map<String, Object> rootNestedMap = (Map<String, Object>)(fillingStack.peek());
		// Add nested maps
		fillingStack.push(new LinkedHashMap<String, Object>(0));
		rootNestedMap.put("event", fillingStack.peek());
		Map<String, Object> nestedLevelOneMap = (Map<String, Object>)(fillingStack.peek());
		fillingStack.pop();
		rootNestedMap = (Map<String, Object>)(fillingStack.peek());
		fillingStack.push(new LinkedHashMap<String, Object>(1));
		rootNestedMap.put("properties", fillingStack.peek());
		// Fill properties
		Map<String, Object> propertyMap = (Map<String, Object>)(fillingStack.peek());
		propertyMap.put("lazy_init_android", "false");
		fillingStack.pop();
		rootNestedMap =  (Map<String, Object>)(fillingStack.peek());
		// Fill version info
		rootNestedMap.put("version", "stable");
		rootNestedMap.put("versionNumber", "0.8.13");
	}
	
	/**
	 * Fills the description of component "cscom". Unlike the others, its namespace is
	 * "com.nd.sdp.library".
	 */
	private void func_49(Map<String, Object> fillingMap)
	{
		Stack<Object> fillingStack = new Stack<Object>();
		Map<String, Object> rootMap;
		// Root object is a map
		fillingStack.push(fillingMap);
		// Add a nested map to root
		rootMap = (Map<String, Object>)(fillingStack.peek());
		fillingStack.push(new LinkedHashMap<String, Object>(2));
		rootMap.put("component", fillingStack.peek());
		// Add key-value pairs to nested map
		Map<String, Object> nestedMap = (Map<String, Object>)(fillingStack.peek());
		nestedMap.put("name", "cscom");
		nestedMap.put("namespace", "com.nd.sdp.library");
		// Get back to root
		fillingStack.pop();
		Map<String, Object> rootNestedMap = (Map<String, Object>)(fillingStack.peek());
		// Add nested maps
		fillingStack.push(new LinkedHashMap<String, Object>(0));
		rootNestedMap.put("event", fillingStack.peek());
		Map<String, Object> nestedLevelOneMap = (Map<String, Object>)(fillingStack.peek());
		fillingStack.pop();
		rootNestedMap = (Map<String, Object>)(fillingStack.peek());
		fillingStack.push(new LinkedHashMap<String, Object>(2));
		rootNestedMap.put("properties", fillingStack.peek());
		// Fill properties
		Map<String, Object> propertyMap = (Map<String, Object>)(fillingStack.peek());
		propertyMap.put("lazy_init_android", "false");
		propertyMap.put("lazy_init_ios", "false");
		fillingStack.pop();
		rootNestedMap =  (Map<String, Object>)(fillingStack.peek());
		// Fill version info
		rootNestedMap.put("version", "stable");
		// The version string is stored verbatim. No format is enforced on versionNumber anywhere
		// in this class.
		rootNestedMap.put("versionNumber", "aroid-0.0.2.0.cscom");
	}

    /**
     * Builds the component entries as nested LinkedHashMap and ArrayList trees shaped like JSON
     * objects and arrays. Each func_ method writes one component into the map it is given.
     */
    // Fills in the build entry of the birthdaywishes component; the stack's top is the map or list being filled.
    private void func_50(Map<String, Object> config) {
        // The stack's top is always the container being filled. Every push of a child is matched
        // by a pop, so the caller's config is on top again when each section ends.
        Stack stack = new Stack();
        Map<String, Object> map = null;
        ArrayList<Object> list = null;
        // config sits at the bottom and is never popped, so the final version and versionNumber
        // puts land in it.
        stack.push(config);
        map = (Map) stack.peek();
        // The child goes into the parent before it is filled, so the parent holds this same
        // instance and sees every later put. Capacity 2 matches its two keys and is only a sizing
        // hint.
        stack.push(new LinkedHashMap(2));
        map.put("component", stack.peek());
        // These casts depend on the push/pop order. If a pop is dropped or doubled, peek returns
        // the wrong container, and the cast throws ClassCastException or keys land in the wrong
        // map.
        map = (Map) stack.peek();
        map.put("name", "birthdaywishes");
        map.put("namespace", "com.nd.social");
        // Popping the component map puts config back on top, so event is attached at the same
        // level as component.
        stack.pop();
        map = (Map) stack.peek();
        // LinkedHashMap keeps insertion order, so the events come out in the order they are put
        // below. Capacity 8 equals the number of events added.
        stack.push(new LinkedHashMap(8));
        map.put("event", stack.peek());
        map = (Map) stack.peek();
        stack.push(new ArrayList(1));
        map.put("birthdaywishes_click_get_award", stack.peek());
        list = (ArrayList) stack.peek();
        // Each list element is a map with component, handler and sync. This first one also carries
        // type, hence capacity 4, and the other elements have no type key.
        stack.push(new LinkedHashMap(4));
        list.add(stack.peek());
        map = (Map) stack.peek();
        stack.push(new LinkedHashMap(3));
        map.put("component", stack.peek());
        map = (Map) stack.peek();
        map.put("desc", "打开奖励列表");
        map.put("name", "pblcomponent");
        map.put("namespace", "com.nd.pbl");
        stack.pop();
        map = (Map) stack.peek();
        map.put("handler", "cmp://com.nd.pbl.pblcomponent/reward");
        // sync here is the Integer 1, while entries from birthdaywishes_query_blesscount on use
        // the String "1". equals between the two is false, so readers must accept both types.
        map.put("sync", 1);
        map.put("type", "handler");
        // Pops the element map. The next two lines close the list and return to the event map.
        stack.pop();
        list = (ArrayList) stack.peek();
        stack.pop();
        map = (Map) stack.peek();
        stack.push(new ArrayList(1));
        map.put("birthdaywishes_click_portrait", stack.peek());
        list = (ArrayList) stack.peek();
        stack.push(new LinkedHashMap(3));
        list.add(stack.peek());
        map = (Map) stack.peek();
        stack.push(new LinkedHashMap(3));
        map.put("component", stack.peek());
        map = (Map) stack.peek();
        map.put("desc", "打开他人主页");
        map.put("name", "pblcomponent");
        map.put("namespace", "com.nd.pbl");
        stack.pop();
        map = (Map) stack.peek();
        map.put("handler", "cmp://com.nd.pbl.pblcomponent/others");
        map.put("sync", 1);
        stack.pop();
        list = (ArrayList) stack.peek();
        stack.pop();
        map = (Map) stack.peek();
        stack.push(new ArrayList(1));
        map.put("birthdaywishes_click_sendflower", stack.peek());
        list = (ArrayList) stack.peek();
        stack.push(new LinkedHashMap(3));
        list.add(stack.peek());
        map = (Map) stack.peek();
        stack.push(new LinkedHashMap(3));
        map.put("component", stack.peek());
        map = (Map) stack.peek();
        map.put("desc", "进入送花选择界面");
        map.put("name", "flower");
        map.put("namespace", "com.nd.social");
        stack.pop();
        map = (Map) stack.peek();
        map.put("handler", "goSendFlower");
        map.put("sync", 1);
        stack.pop();
        list = (ArrayList) stack.peek();
        stack.pop();
        map = (Map) stack.peek();
        stack.push(new ArrayList(2));
        map.put("birthdaywishes_query_blesscount", stack.peek());
        list = (ArrayList) stack.peek();
        stack.push(new LinkedHashMap(3));
        list.add(stack.peek());
        map = (Map) stack.peek();
        stack.push(new LinkedHashMap(2));
        map.put("component", stack.peek());
        map = (Map) stack.peek();
        map.put("name", "birthdaywishes");
        map.put("namespace", "com.nd.social");
        stack.pop();
        map = (Map) stack.peek();
        map.put("handler", "not-ios://queryBlessCount");
        map.put("sync", "1");
        stack.pop();
        list = (ArrayList) stack.peek();
        stack.push(new LinkedHashMap(3));
        list.add(stack.peek());
        map = (Map) stack.peek();
        stack.push(new LinkedHashMap(2));
        map.put("component", stack.peek());
        map = (Map) stack.peek();
        map.put("name", "birthdaywishes");
        map.put("namespace", "com.nd.social");
        stack.pop();
        map = (Map) stack.peek();
        map.put("handler", "ios://queryReceiveBlessWishesCount");
        map.put("sync", "1");
        stack.pop();
        list = (ArrayList) stack.peek();
        stack.pop();
        map = (Map) stack.peek();
        stack.push(new ArrayList(2));
        map.put("birthdaywishes_start_bless", stack.peek());
        list = (ArrayList) stack.peek();
        stack.push(new LinkedHashMap(3));
        list.add(stack.peek());
        map = (Map) stack.peek();
        stack.push(new LinkedHashMap(2));
        map.put("component", stack.peek());
        map = (Map) stack.peek();
        map.put("name", "birthdaywishes");
        map.put("namespace", "com.nd.social");
        stack.pop();
        map = (Map) stack.peek();
        map.put("handler", "ios://blessWishes");
        map.put("sync", "1");
        stack.pop();
        list = (ArrayList) stack.peek();
        stack.push(new LinkedHashMap(3));
        list.add(stack.peek());
        map = (Map) stack.peek();
        stack.push(new LinkedHashMap(2));
        map.put("component", stack.peek());
        map = (Map) stack.peek();
        map.put("name", "birthdaywishes");
        map.put("namespace", "com.nd.social");
        stack.pop();
        map = (Map) stack.peek();
        map.put("handler", "not-ios://methodname_start_bless");
        map.put("sync", "1");
        stack.pop();
        list = (ArrayList) stack.peek();
        stack.pop();
        map = (Map) stack.peek();
        stack.push(new ArrayList(1));
        map.put("birthdaywishes_vip_guide", stack.peek());
        list = (ArrayList) stack.peek();
        stack.push(new LinkedHashMap(3));
        list.add(stack.peek());
        map = (Map) stack.peek();
        stack.push(new LinkedHashMap(2));
        map.put("component", stack.peek());
        map = (Map) stack.peek();
        map.put("name", "birthdaywishes");
        map.put("namespace", "com.nd.social");
        stack.pop();
        map = (Map) stack.peek();
        map.put("handler", "not-ios://methodname_vip_guide");
        map.put("sync", "1");
        stack.pop();
        list = (ArrayList) stack.peek();
        stack.pop();
        map = (Map) stack.peek();
        stack.push(new ArrayList(2));
        // This event key starts with com.nd.social., unlike the other keys in this map.
        map.put("com.nd.social.birthdaywishes_surpriseremind", stack.peek());
        list = (ArrayList) stack.peek();
        stack.push(new LinkedHashMap(3));
        list.add(stack.peek());
        map = (Map) stack.peek();
        stack.push(new LinkedHashMap(2));
        map.put("component", stack.peek());
        map = (Map) stack.peek();
        map.put("name", "birthdaywishes");
        map.put("namespace", "com.nd.social");
        stack.pop();
        map = (Map) stack.peek();
        map.put("handler", "not-ios://methodname_surpriseremind");
        map.put("sync", "1");
        stack.pop();
        list = (ArrayList) stack.peek();
        stack.push(new LinkedHashMap(3));
        list.add(stack.peek());
        map = (Map) stack.peek();
        stack.push(new LinkedHashMap(2));
        map.put("component", stack.peek());
        map = (Map) stack.peek();
        map.put("name", "birthdaywishes");
        map.put("namespace", "com.nd.social");
        stack.pop();
        map = (Map) stack.peek();
        map.put("handler", "ios://receive_surprise_remind");
        map.put("sync", "1");
        stack.pop();
        list = (ArrayList) stack.peek();
        stack.pop();
        map = (Map) stack.peek();
        stack.push(new ArrayList(1));
        map.put("f_refresh_flower_receive_count", stack.peek());
        list = (ArrayList) stack.peek();
        stack.push(new LinkedHashMap(3));
        list.add(stack.peek());
        map = (Map) stack.peek();
        stack.push(new LinkedHashMap(2));
        map.put("component", stack.peek());
        map = (Map) stack.peek();
        map.put("name", "birthdaywishes");
        map.put("namespace", "com.nd.social");
        stack.pop();
        map = (Map) stack.peek();
        map.put("handler", "not-ios://f_refresh_flower_receive_count");
        map.put("sync", "1");
        stack.pop();
        list = (ArrayList) stack.peek();
        stack.pop();
        // After the last event list is closed the top is the event map. The pop below closes it
        // and leaves config on top.
        map = (Map) stack.peek();
        stack.pop();
        map = (Map) stack.peek();
        stack.push(new LinkedHashMap(3));
        map.put("properties", stack.peek());
        map = (Map) stack.peek();
        // Property values are the strings "true" and "false", not Boolean values.
        map.put("lazy_init_android", "true");
        map.put("lazy_init_ios", "true");
        map.put("webp_enable", "true");
        stack.pop();
        map = (Map) stack.peek();
        map.put("version", "stable");
        // versionNumber is a plain string and need not be numeric, as "a-1.5" shows.
        map.put("versionNumber", "a-1.5");
    }

    // Fills in the build entry of the model-app component.
    private void func_51(Map<String, Object> config) {
        Stack stack = new Stack();
        Map<String, Object> map = null;
        stack.push(config);
        map = (Map) stack.peek();
        stack.push(new LinkedHashMap(2));
        map.put("component", stack.peek());
        map = (Map) stack.peek();
        map.put("name", "model-app");
        map.put("namespace", "com.nd.sdp.component");
        stack.pop();
        map = (Map) stack.peek();
        // The empty event map is still stored, so the event key is present with no entries rather
        // than absent.
        stack.push(new LinkedHashMap(0));
        map.put("event", stack.peek());
        map = (Map) stack.peek();
        stack.pop();
        map = (Map) stack.peek();
        stack.push(new LinkedHashMap(1));
        map.put("properties", stack.peek());
        ((Map) stack.peek()).put("lazy_init_android", "false");
        stack.pop();
        map = (Map) stack.peek();
        map.put("version", "stable");
        map.put("versionNumber", "1.53.22");
    }

    // Fills in the build entry of the elearning-exam-player component.
    private void func_52(Map<String, Object> config) {
        Stack stack = new Stack();
        Map<String, Object> map = null;
        ArrayList<Object> list = null;
        stack.push(config);
        map = (Map) stack.peek();
        stack.push(new LinkedHashMap(2));
        map.put("component", stack.peek());
        map = (Map) stack.peek();
        map.put("name", "elearning-exam-player");
        map.put("namespace", "com.nd.sdp.component");
        stack.pop();
        map = (Map) stack.peek();
        stack.push(new LinkedHashMap(8));
        map.put("event", stack.peek());
        map = (Map) stack.peek();
        stack.push(new ArrayList(1));
        map.put("ELENROLL_STATE_CHANGE", stack.peek());
        list = (ArrayList) stack.peek();
        stack.push(new LinkedHashMap(3));
        list.add(stack.peek());
        map = (Map) stack.peek();
        stack.push(new LinkedHashMap(2));
        map.put("component", stack.peek());
        map = (Map) stack.peek();
        map.put("name", "elearning-exam-player");
        map.put("namespace", "com.nd.sdp.component");
        stack.pop();
        map = (Map) stack.peek();
        // Several events share this handler and component, but each list still gets its own map
        // instances.
        map.put("handler", "not-ios://doStuff");
        map.put("sync", "1");
        stack.pop();
        list = (ArrayList) stack.peek();
        stack.pop();
        map = (Map) stack.peek();
        stack.push(new ArrayList(1));
        map.put("EVENT_EXAM_CTF_APPLICABLE", stack.peek());
        list = (ArrayList) stack.peek();
        stack.push(new LinkedHashMap(3));
        list.add(stack.peek());
        map = (Map) stack.peek();
        stack.push(new LinkedHashMap(2));
        map.put("component", stack.peek());
        map = (Map) stack.peek();
        map.put("name", "elearning-exam-player");
        map.put("namespace", "com.nd.sdp.component");
        stack.pop();
        map = (Map) stack.peek();
        map.put("handler", "not-ios://doStuff");
        map.put("sync", "1");
        stack.pop();
        list = (ArrayList) stack.peek();
        stack.pop();
        map = (Map) stack.peek();
        stack.push(new ArrayList(1));
        map.put("EVENT_EXAM_SCROLL_TO_TOP", stack.peek());
        list = (ArrayList) stack.peek();
        stack.push(new LinkedHashMap(3));
        list.add(stack.peek());
        map = (Map) stack.peek();
        stack.push(new LinkedHashMap(2));
        map.put("component", stack.peek());
        map = (Map) stack.peek();
        map.put("name", "elearning-exam-player");
        map.put("namespace", "com.nd.sdp.component");
        stack.pop();
        map = (Map) stack.peek();
        map.put("handler", "not-ios://doStuff");
        map.put("sync", "1");
        stack.pop();
        list = (ArrayList) stack.peek();
        stack.pop();
        map = (Map) stack.peek();
        stack.push(new ArrayList(1));
        map.put("ele_exp_core_submit_success", stack.peek());
        list = (ArrayList) stack.peek();
        stack.push(new LinkedHashMap(3));
        list.add(stack.peek());
        map = (Map) stack.peek();
        stack.push(new LinkedHashMap(2));
        map.put("component", stack.peek());
        map = (Map) stack.peek();
        map.put("name", "elearning-exam-player");
        map.put("namespace", "com.nd.sdp.component");
        stack.pop();
        map = (Map) stack.peek();
        map.put("handler", "not-ios://doStuff");
        map.put("sync", "1");
        stack.pop();
        list = (ArrayList) stack.peek();
        stack.pop();
        map = (Map) stack.peek();
        stack.push(new ArrayList(1));
        map.put("event_elecertificate_check_cer_can_apply_without_alert", stack.peek());
        list = (ArrayList) stack.peek();
        stack.push(new LinkedHashMap(3));
        list.add(stack.peek());
        map = (Map) stack.peek();
        stack.push(new LinkedHashMap(2));
        map.put("component", stack.peek());
        map = (Map) stack.peek();
        map.put("name", "elearning-exam-player");
        map.put("namespace", "com.nd.sdp.component");
        stack.pop();
        map = (Map) stack.peek();
        map.put("handler", "ios://receiveEventHandler_can_apply_certificate");
        map.put("sync", "1");
        stack.pop();
        list = (ArrayList) stack.peek();
        stack.pop();
        map = (Map) stack.peek();
        stack.push(new ArrayList(1));
        map.put("event_elecertificate_exam_bottom_button_change", stack.peek());
        list = (ArrayList) stack.peek();
        stack.push(new LinkedHashMap(3));
        list.add(stack.peek());
        map = (Map) stack.peek();
        stack.push(new LinkedHashMap(2));
        map.put("component", stack.peek());
        map = (Map) stack.peek();
        map.put("name", "elearning-exam-player");
        map.put("namespace", "com.nd.sdp.component");
        stack.pop();
        map = (Map) stack.peek();
        map.put("handler", "ios://receiveEventHandler_button");
        map.put("sync", "1");
        stack.pop();
        list = (ArrayList) stack.peek();
        stack.pop();
        map = (Map) stack.peek();
        stack.push(new ArrayList(1));
        map.put("event_elecertificate_go_chapter_tab", stack.peek());
        list = (ArrayList) stack.peek();
        stack.push(new LinkedHashMap(3));
        list.add(stack.peek());
        map = (Map) stack.peek();
        stack.push(new LinkedHashMap(2));
        map.put("component", stack.peek());
        map = (Map) stack.peek();
        map.put("name", "elearning-exam-player");
        map.put("namespace", "com.nd.sdp.component");
        stack.pop();
        map = (Map) stack.peek();
        map.put("handler", "ios://receiveEventHandler_cerChooseSelf");
        map.put("sync", "1");
        stack.pop();
        list = (ArrayList) stack.peek();
        stack.pop();
        map = (Map) stack.peek();
        stack.push(new ArrayList(1));
        map.put("event_receive_note_content", stack.peek());
        list = (ArrayList) stack.peek();
        stack.push(new LinkedHashMap(3));
        list.add(stack.peek());
        map = (Map) stack.peek();
        stack.push(new LinkedHashMap(2));
        map.put("component", stack.peek());
        map = (Map) stack.peek();
        map.put("name", "elearning-exam-player");
        map.put("namespace", "com.nd.sdp.component");
        stack.pop();
        map = (Map) stack.peek();
        map.put("handler", "not-ios://doStuff");
        map.put("sync", "1");
        stack.pop();
        list = (ArrayList) stack.peek();
        stack.pop();
        map = (Map) stack.peek();
        stack.pop();
        map = (Map) stack.peek();
        stack.push(new LinkedHashMap(3));
        map.put("properties", stack.peek());
        map = (Map) stack.peek();
        // This component sets lazy_init alongside the platform-specific keys, and all three are
        // kept as separate entries.
        map.put("lazy_init", "false");
        map.put("lazy_init_android", "true");
        map.put("lazy_init_ios", "true");
        stack.pop();
        map = (Map) stack.peek();
        map.put("version", "stable");
        map.put("versionNumber", "5.12.1");
    }

    // Fills in the build entry of the ele-note component.
    private void func_53(Map<String, Object> config) {
        Stack stack = new Stack();
        Map<String, Object> map = null;
        stack.push(config);
        map = (Map) stack.peek();
        stack.push(new LinkedHashMap(2));
        map.put("component", stack.peek());
        map = (Map) stack.peek();
        map.put("name", "ele-note");
        map.put("namespace", "com.nd.sdp.component");
        stack.pop();
        map = (Map) stack.peek();
        stack.push(new LinkedHashMap(0));
        map.put("event", stack.peek());
        map = (Map) stack.peek();
        stack.pop();
        map = (Map) stack.peek();
        stack.push(new LinkedHashMap(3));
        map.put("properties", stack.peek());
        map = (Map) stack.peek();
        map.put("lazy_init", "false");
        // Here the Android and iOS flags differ: false for Android, true for iOS.
        map.put("lazy_init_android", "false");
        map.put("lazy_init_ios", "true");
        stack.pop();
        map = (Map) stack.peek();
        map.put("version", "stable");
        map.put("versionNumber", "8.0.5");
    }

    /**
     * Each private method fills a caller-supplied map with a fixed component description. The nested
     * maps are LinkedHashMap, so their keys keep insertion order. None of the written values depend on
     * the incoming map.
     */
    /**
     * This writes one component entry into jsonList under the keys component, event, properties,
     * version and versionNumber, in that order. A key already in jsonList is overwritten. The
     * number passed to each LinkedHashMap is only an initial capacity and does not cap its
     * entries.
     */
    private void func_54(Map<String, Object> jsonList){
        // The stack holds the path from jsonList down to the container being filled. Each push
        // needs exactly one pop before the next sibling key is written, or later puts land in the
        // wrong map. A pop past jsonList empties the stack, and the next peek throws
        // EmptyStackException.
        Stack<Object> jsonStack = new Stack<>();
        // Java evaluates the peek receiver before the put arguments. So the parent map is fetched
        // first, then push adds the new map and returns it, and put stores that same map under the
        // key. From then on peek yields the child, so the following puts fill it. Pushing first
        // and then calling peek().put would store the child map inside itself.
        jsonStack.push(jsonList);
        ((Map)jsonStack.peek()).put("component", jsonStack.push(new LinkedHashMap(2)));
        ((Map)jsonStack.peek()).put("name", "flashchat");
        ((Map)jsonStack.peek()).put("namespace", "com.nd.social");
        // This pops back to jsonList, so the following keys become siblings of "component".
        jsonStack.pop();
        ((Map)jsonStack.peek()).put("event", jsonStack.push(new LinkedHashMap(0)));
        // The empty event map is still stored, so the "event" key is present even when there are
        // no handlers.
        jsonStack.pop();
        ((Map)jsonStack.peek()).put("properties", jsonStack.push(new LinkedHashMap(0)));
        // An empty properties map is stored as well, so every entry has the same five top-level
        // keys.
        jsonStack.pop();
        ((Map)jsonStack.peek()).put("version", "stable");
        ((Map)jsonStack.peek()).put("versionNumber", "i-0.0.5");
    }

    private void func_55(Map<String, Object> jsonList){
        Stack<Object> jsonStack = new Stack<>();
        jsonStack.push(jsonList);
        ((Map)jsonStack.peek()).put("component", jsonStack.push(new LinkedHashMap(2)));
        ((Map)jsonStack.peek()).put("name", "h5-social-biz");
        ((Map)jsonStack.peek()).put("namespace", "com.nd.sdp.component");
        jsonStack.pop();
        ((Map)jsonStack.peek()).put("event", jsonStack.push(new LinkedHashMap(0)));
        jsonStack.pop();
        ((Map)jsonStack.peek()).put("properties", jsonStack.push(new LinkedHashMap(0)));
        jsonStack.pop();
        ((Map)jsonStack.peek()).put("version", "stable");
        ((Map)jsonStack.peek()).put("versionNumber", "");
    }

    private void func_56(Map<String, Object> jsonList){
        Stack<Object> jsonStack = new Stack<>();
        jsonStack.push(jsonList);
        ((Map)jsonStack.peek()).put("component", jsonStack.push(new LinkedHashMap(2)));
        ((Map)jsonStack.peek()).put("name", "userinfo-view-single-app");
        ((Map)jsonStack.peek()).put("namespace", "com.nd.sdp.component");
        jsonStack.pop();
        ((Map)jsonStack.peek()).put("event", jsonStack.push(new LinkedHashMap(1)));
        ((Map)jsonStack.peek()).put("uv_on_click_person_avatar", jsonStack.push(new ArrayList(1)));
        ((ArrayList)jsonStack.peek()).add(jsonStack.push(new LinkedHashMap(4)));
        ((Map)jsonStack.peek()).put("component", jsonStack.push(new LinkedHashMap(3)));
        ((Map)jsonStack.peek()).put("desc", "打开他人主页");
        ((Map)jsonStack.peek()).put("name", "pblcomponent");
        ((Map)jsonStack.peek()).put("namespace", "com.nd.pbl");
        // This closes the nested component map, so handler, sync and type go into the handler
        // entry beside it.
        jsonStack.pop();
        ((Map)jsonStack.peek()).put("handler", "cmp://com.nd.pbl.pblcomponent/others");
        ((Map)jsonStack.peek()).put("sync", 1);
        ((Map)jsonStack.peek()).put("type", "handler");
        // These three pops unwind the handler map, the handler list and the event map, leaving
        // jsonList on top for "properties".
        jsonStack.pop();
        jsonStack.pop();
        jsonStack.pop();
        ((Map)jsonStack.peek()).put("properties", jsonStack.push(new LinkedHashMap(4)));
        ((Map)jsonStack.peek()).put("lazy_init", "false");
        ((Map)jsonStack.peek()).put("lazy_init_android", "false");
        ((Map)jsonStack.peek()).put("lazy_init_ios", "false");
        ((Map)jsonStack.peek()).put("uv_cache_expiration_second", "");
        // The properties values are strings such as "false", not booleans, so any reader of this
        // map has to compare text.
        jsonStack.pop();
        ((Map)jsonStack.peek()).put("version", "stable");
        ((Map)jsonStack.peek()).put("versionNumber", "2.0.9");
    }

    private void func_57(Map<String, Object> jsonList){
        Stack<Object> jsonStack = new Stack<>();
        jsonStack.push(jsonList);
        ((Map)jsonStack.peek()).put("component", jsonStack.push(new LinkedHashMap(2)));
        ((Map)jsonStack.peek()).put("name", "nurturanceplugin");
        ((Map)jsonStack.peek()).put("namespace", "com.nd.sdp.component");
        jsonStack.pop();
        ((Map)jsonStack.peek()).put("event", jsonStack.push(new LinkedHashMap(4)));
        ((Map)jsonStack.peek()).put("com.nd.sdp.component.nurturanceplugin/chat_level_degrade", jsonStack.push(new ArrayList(2)));
        ((ArrayList)jsonStack.peek()).add(jsonStack.push(new LinkedHashMap(3)));
        ((Map)jsonStack.peek()).put("component", jsonStack.push(new LinkedHashMap(2)));
        ((Map)jsonStack.peek()).put("name", "nurturanceplugin");
        ((Map)jsonStack.peek()).put("namespace", "com.nd.sdp.component");
        jsonStack.pop();
        ((Map)jsonStack.peek()).put("handler", "chat_level_degrade");
        ((Map)jsonStack.peek()).put("sync", "1");
        // This returns to the handler list, so the next push appends a second handler. The list
        // keeps handlers in the order they are added.
        jsonStack.pop();
        ((ArrayList)jsonStack.peek()).add(jsonStack.push(new LinkedHashMap(3)));
        ((Map)jsonStack.peek()).put("component", jsonStack.push(new LinkedHashMap(2)));
        ((Map)jsonStack.peek()).put("name", "nurturanceplugin");
        ((Map)jsonStack.peek()).put("namespace", "com.nd.sdp.component");
        jsonStack.pop();
        ((Map)jsonStack.peek()).put("handler", "ios://receive_degrade_chatLevel_event");
        ((Map)jsonStack.peek()).put("sync", "1");
        jsonStack.pop();
        // This closes the list, so the next event key goes into the event map and not into the
        // list.
        jsonStack.pop();
        ((Map)jsonStack.peek()).put("com.nd.sdp.component.nurturanceplugin/chat_level_upgrade", jsonStack.push(new ArrayList(2)));
        ((ArrayList)jsonStack.peek()).add(jsonStack.push(new LinkedHashMap(3)));
        ((Map)jsonStack.peek()).put("component", jsonStack.push(new LinkedHashMap(2)));
        ((Map)jsonStack.peek()).put("name", "nurturanceplugin");
        ((Map)jsonStack.peek()).put("namespace", "com.nd.sdp.component");
        jsonStack.pop();
        ((Map)jsonStack.peek()).put("handler", "chat_level_upgrade");
        ((Map)jsonStack.peek()).put("sync", "1");
        jsonStack.pop();
        ((ArrayList)jsonStack.peek()).add(jsonStack.push(new LinkedHashMap(3)));
        ((Map)jsonStack.peek()).put("component", jsonStack.push(new LinkedHashMap(2)));
        ((Map)jsonStack.peek()).put("name", "nurturanceplugin");
        ((Map)jsonStack.peek()).put("namespace", "com.nd.sdp.component");
        jsonStack.pop();
        ((Map)jsonStack.peek()).put("handler", "ios://receive_upgrade_chatLevel_event");
        ((Map)jsonStack.peek()).put("sync", "1");
        jsonStack.pop();
        jsonStack.pop();
        ((Map)jsonStack.peek()).put("com.nd.sdp.component.nurturanceplugin/chatted", jsonStack.push(new ArrayList(2)));
        ((ArrayList)jsonStack.peek()).add(jsonStack.push(new LinkedHashMap(3)));
        ((Map)jsonStack.peek()).put("component", jsonStack.push(new LinkedHashMap(2)));
        ((Map)jsonStack.peek()).put("name", "nurturanceplugin");
        ((Map)jsonStack.peek()).put("namespace", "com.nd.sdp.component");
        jsonStack.pop();
        ((Map)jsonStack.peek()).put("handler", "chatted");
        ((Map)jsonStack.peek()).put("sync", "1");
        jsonStack.pop();
        ((ArrayList)jsonStack.peek()).add(jsonStack.push(new LinkedHashMap(3)));
        ((Map)jsonStack.peek()).put("component", jsonStack.push(new LinkedHashMap(2)));
        ((Map)jsonStack.peek()).put("name", "nurturanceplugin");
        ((Map)jsonStack.peek()).put("namespace", "com.nd.sdp.component");
        jsonStack.pop();
        ((Map)jsonStack.peek()).put("handler", "ios://receive_chated_chatLevel_event");
        ((Map)jsonStack.peek()).put("sync", "1");
        jsonStack.pop();
        jsonStack.pop();
        ((Map)jsonStack.peek()).put("com.nd.sdp.component.nurturanceplugin/enable_changed", jsonStack.push(new ArrayList(2)));
        ((ArrayList)jsonStack.peek()).add(jsonStack.push(new LinkedHashMap(3)));
        ((Map)jsonStack.peek()).put("component", jsonStack.push(new LinkedHashMap(2)));
        ((Map)jsonStack.peek()).put("name", "nurturanceplugin");
        ((Map)jsonStack.peek()).put("namespace", "com.nd.sdp.component");
        jsonStack.pop();
        ((Map)jsonStack.peek()).put("handler", "enable_changed");
        ((Map)jsonStack.peek()).put("sync", "1");
        jsonStack.pop();
        ((ArrayList)jsonStack.peek()).add(jsonStack.push(new LinkedHashMap(3)));
        ((Map)jsonStack.peek()).put("component", jsonStack.push(new LinkedHashMap(2)));
        ((Map)jsonStack.peek()).put("name", "nurturanceplugin");
        ((Map)jsonStack.peek()).put("namespace", "com.nd.sdp.component");
        jsonStack.pop();
        ((Map)jsonStack.peek()).put("handler", "ios://receive_enable_changed_chatLevel_event");
        ((Map)jsonStack.peek()).put("sync", "1");
        // This unwinds the last handler map, its list and the event map. With one pop fewer,
        // "properties" would be written into the event map.
        jsonStack.pop();
        jsonStack.pop();
        jsonStack.pop();
        ((Map)jsonStack.peek()).put("properties", jsonStack.push(new LinkedHashMap(2)));
        ((Map)jsonStack.peek()).put("lazy_init_android", "true");
        ((Map)jsonStack.peek()).put("lazy_init_ios", "true");
        // After this pop only jsonList is left on the stack, so the version keys go at the top
        // level.
        jsonStack.pop();
        ((Map)jsonStack.peek()).put("version", "stable");
        ((Map)jsonStack.peek()).put("versionNumber", "1.0.29-ios");
    }

    private void func_58(Map<String, Object> jsonList){
        Stack<Object> jsonStack = new Stack<>();
        jsonStack.push(jsonList);
        ((Map)jsonStack.peek()).put("component", jsonStack.push(new LinkedHashMap(2)));
        ((Map)jsonStack.peek()).put("name", "relationship");
        ((Map)jsonStack.peek()).put("namespace", "com.nd.social.component");
        jsonStack.pop();
        ((Map)jsonStack.peek()).put("event", jsonStack.push(new LinkedHashMap(0)));
        jsonStack.pop();
        ((Map)jsonStack.peek()).put("properties", jsonStack.push(new LinkedHashMap(2)));
        ((Map)jsonStack.peek()).put("lazy_init_android", "true");
        ((Map)jsonStack.peek()).put("lazy_init_ios", "true");
        jsonStack.pop();
        ((Map)jsonStack.peek()).put("version", "stable");
        ((Map)jsonStack.peek()).put("versionNumber", "16.1.0");
    }

    private void func_59(Map<String, Object> jsonList){
        Stack<Object> jsonStack = new Stack<>();
        jsonStack.push(jsonList);
        ((Map)jsonStack.peek()).put("component", jsonStack.push(new LinkedHashMap(2)));
        ((Map)jsonStack.peek()).put("name", "ele-qa");
        ((Map)jsonStack.peek()).put("namespace", "com.nd.sdp.component");
        jsonStack.pop();
        ((Map)jsonStack.peek()).put("event", jsonStack.push(new LinkedHashMap(1)));
        ((Map)jsonStack.peek()).put("uc_on_login_success", jsonStack.push(new ArrayList(1)));
        ((ArrayList)jsonStack.peek()).add(jsonStack.push(new LinkedHashMap(3)));
        ((Map)jsonStack.peek()).put("component", jsonStack.push(new LinkedHashMap(2)));
        ((Map)jsonStack.peek()).put("name", "ele-qa");
        ((Map)jsonStack.peek()).put("namespace", "com.nd.sdp.component");
        jsonStack.pop();
        ((Map)jsonStack.peek()).put("handler", "not-ios://doStuff");
        ((Map)jsonStack.peek()).put("sync", "1");
        jsonStack.pop();
        // These three pops undo the handler map, the list and the event map, in that order.
        jsonStack.pop();
        jsonStack.pop();
        ((Map)jsonStack.peek()).put("properties", jsonStack.push(new LinkedHashMap(2)));
        ((Map)jsonStack.peek()).put("lazy_init_android", "true");
        ((Map)jsonStack.peek()).put("lazy_init_ios", "true");
        jsonStack.pop();
        ((Map)jsonStack.peek()).put("version", "stable");
        ((Map)jsonStack.peek()).put("versionNumber", "5.11.3");
    }

    private void func_60(Map<String, Object> jsonList){
        Stack<Object> jsonStack = new Stack<>();
        jsonStack.push(jsonList);
        ((Map)jsonStack.peek()).put("component", jsonStack.push(new LinkedHashMap(2)));
        ((Map)jsonStack.peek()).put("name", "im-chat-social-dynamic");
        ((Map)jsonStack.peek()).put("namespace", "com.nd.sdp.component");
        jsonStack.pop();
        ((Map)jsonStack.peek()).put("event", jsonStack.push(new LinkedHashMap(0)));
        jsonStack.pop();
        ((Map)jsonStack.peek()).put("properties", jsonStack.push(new LinkedHashMap(0)));
        jsonStack.pop();
        ((Map)jsonStack.peek()).put("version", "stable");
        ((Map)jsonStack.peek()).put("versionNumber", "1.0.5");
    }

    private void func_61(Map<String, Object> jsonList){
        Stack<Object> jsonStack = new Stack<>();
        jsonStack.push(jsonList);
        ((Map)jsonStack.peek()).put("component", jsonStack.push(new LinkedHashMap(2)));
        ((Map)jsonStack.peek()).put("name", "ele-rank");
        ((Map)jsonStack.peek()).put("namespace", "com.nd.sdp.component");
        jsonStack.pop();
        ((Map)jsonStack.peek()).put("event", jsonStack.push(new LinkedHashMap(0)));
        jsonStack.pop();
        ((Map)jsonStack.peek()).put("properties", jsonStack.push(new LinkedHashMap(1)));
        ((Map)jsonStack.peek()).put("lazy_init_android", "false");
        jsonStack.pop();
        ((Map)jsonStack.peek()).put("version", "stable");
        ((Map)jsonStack.peek()).put("versionNumber", "0.0.2.2");
    }

    private void func_62(Map<String, Object> jsonList){
        Stack<Object> jsonStack = new Stack<>();
        jsonStack.push(jsonList);
        ((Map)jsonStack.peek()).put("component", jsonStack.push(new LinkedHashMap(2)));
        ((Map)jsonStack.peek()).put("name", "ele-subscription");
        ((Map)jsonStack.peek()).put("namespace", "com.nd.sdp.component");
        jsonStack.pop();
        ((Map)jsonStack.peek()).put("event", jsonStack.push(new LinkedHashMap(1)));
        ((Map)jsonStack.peek()).put("ele_subscription_state", jsonStack.push(new ArrayList(1)));
        ((ArrayList)jsonStack.peek()).add(jsonStack.push(new LinkedHashMap(3)));
        ((Map)jsonStack.peek()).put("component", jsonStack.push(new LinkedHashMap(2)));
        ((Map)jsonStack.peek()).put("name", "ele-subscription");
        ((Map)jsonStack.peek()).put("namespace", "com.nd.sdp.component");
        jsonStack.pop();
        ((Map)jsonStack.peek()).put("handler", "ios://subscriptionStateEventCallBack");
        ((Map)jsonStack.peek()).put("sync", "1");
        // This closes the only handler entry. The two pops after it close the list and the event
        // map.
        jsonStack.pop();
        jsonStack.pop();
        jsonStack.pop();
        ((Map)jsonStack.peek()).put("properties", jsonStack.push(new LinkedHashMap(2)));
        ((Map)jsonStack.peek()).put("lazy_init_android", "false");
        ((Map)jsonStack.peek()).put("lazy_init_ios", "true");
        jsonStack.pop();
        ((Map)jsonStack.peek()).put("version", "stable");
        ((Map)jsonStack.peek()).put("versionNumber", "0.0.26");
    }

    private void func_63(Map<String, Object> jsonList){
        Stack<Object> jsonStack = new Stack<>();
        jsonStack.push(jsonList);
        ((Map)jsonStack.peek()).put("component", jsonStack.push(new LinkedHashMap(2)));
        ((Map)jsonStack.peek()).put("name", "mui-audio");
        ((Map)jsonStack.peek()).put("namespace", "com.nd.social");
        jsonStack.pop();
        ((Map)jsonStack.peek()).put("event", jsonStack.push(new LinkedHashMap(0)));
        jsonStack.pop();
        ((Map)jsonStack.peek()).put("properties", jsonStack.push(new LinkedHashMap(2)));
        ((Map)jsonStack.peek()).put("lazy_init_android", "true");
        ((Map)jsonStack.peek()).put("lazy_init_ios", "true");
        jsonStack.pop();
        ((Map)jsonStack.peek()).put("version", "stable");
        ((Map)jsonStack.peek()).put("versionNumber", "android-16.8");
    }

    private void func_64(Map<String, Object> jsonList){
        Stack<Object> jsonStack = new Stack<>();
        jsonStack.push(jsonList);
        ((Map)jsonStack.peek()).put("component", jsonStack.push(new LinkedHashMap(2)));
        ((Map)jsonStack.peek()).put("name", "ui-qrcode");
        ((Map)jsonStack.peek()).put("namespace", "com.nd.sdp.component");
        jsonStack.pop();
        ((Map)jsonStack.peek()).put("event", jsonStack.push(new LinkedHashMap(0)));
        jsonStack.pop();
        ((Map)jsonStack.peek()).put("properties", jsonStack.push(new LinkedHashMap(2)));
        ((Map)jsonStack.peek()).put("lazy_init_android", "true");
        ((Map)jsonStack.peek()).put("lazy_init_ios", "true");
        jsonStack.pop();
        ((Map)jsonStack.peek()).put("version", "stable");
        ((Map)jsonStack.peek()).put("versionNumber", "a-0.0.3");
    }

    /**
     * Each method writes one component description into the map it is given, as nested LinkedHashMaps
     * and ArrayLists. The class has no fields and every method uses its own local Stack, so calls
     * share no state.
     */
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

    /**
     * Each method writes one component description into the given map as nested LinkedHashMaps and
     * ArrayLists. Key order in the result therefore follows the order of the put calls. Every leaf
     * value is a string, including flags such as "false" and counts such as "8", so readers of the map
     * have to parse them.
     */
	// Fills the "news" component config; the stack top is the container being filled.
	private void func_77(Map<String, Object> data_main) {

		// Every push must be matched by exactly one pop before the next sibling key is written.
		// One pop too few puts later keys inside the child, and one too many either throws
		// EmptyStackException or writes into the wrong parent. The casts are unchecked and assume
		// the top is a Map or an ArrayList at each step.
		Stack<Object> s = new Stack<Object>();
		// data_main stays at the bottom of the stack and is changed in place. Any existing
		// "component", "event", "properties", "version" and "versionNumber" entries are replaced,
		// and other keys are left as they were.
		s.push(data_main);

		((Map<String, Object>) s.peek()).put("component",
				new java.util.LinkedHashMap<Object, Object>(2));
		// Pushing the value just stored works because get returns the same map instance that put
		// inserted. Writes made through the stack therefore land inside data_main.
		s.push(((Map<String, Object>) s.peek()).get("component"));
		((Map<String, Object>) s.peek()).put("name", "news");
		((Map<String, Object>) s.peek()).put("namespace", "com.nd.social");
		// Returning to data_main here makes "event" a sibling of "component" rather than a child
		// of it.
		s.pop();
		((Map<String, Object>) s.peek()).put("event",
				new java.util.LinkedHashMap<Object, Object>(0));
		// The empty map is still stored, so the result carries "event" as {} even when the
		// component has no events.
		s.push(((Map<String, Object>) s.peek()).get("event"));

		s.pop();
		((Map<String, Object>) s.peek()).put("properties",
				new java.util.LinkedHashMap<Object, Object>(9));
		// The constructor argument is only an initial capacity, not a limit. Adding a tenth
		// property just grows the map.
		s.push(((Map<String, Object>) s.peek()).get("properties"));
		((Map<String, Object>) s.peek()).put("bgColor", "");
		((Map<String, Object>) s.peek()).put("bgUseColor", "false");
		((Map<String, Object>) s.peek()).put("checkAccess", "false");
		((Map<String, Object>) s.peek()).put("commentable", "true");
		((Map<String, Object>) s.peek()).put("lazy_init_android", "false");
		((Map<String, Object>) s.peek()).put("lazy_init_ios", "false");
		((Map<String, Object>) s.peek()).put("newsDetailUrl", "");
		((Map<String, Object>) s.peek()).put("searchAccess", "false");
		((Map<String, Object>) s.peek()).put("title", "");
		s.pop();
		((Map<String, Object>) s.peek()).put("version", "stable");
		((Map<String, Object>) s.peek()).put("versionNumber", "iOS-16.2.3");

	}

	// Fills the "ele-certificate" component config.
	private void func_78(Map<String, Object> data_main) {

		Stack<Object> s = new Stack<Object>();
		s.push(data_main);

		((Map<String, Object>) s.peek()).put("component",
				new java.util.LinkedHashMap<Object, Object>(2));
		s.push(((Map<String, Object>) s.peek()).get("component"));
		((Map<String, Object>) s.peek()).put("name", "ele-certificate");
		((Map<String, Object>) s.peek()).put("namespace",
				"com.nd.sdp.component");
		s.pop();
		((Map<String, Object>) s.peek()).put("event",
				new java.util.LinkedHashMap<Object, Object>(3));
		// Each event key maps to a one-element list holding a handler entry with a "component"
		// target, a "handler" URI and a "sync" flag. The target repeats the owning component's
		// name and namespace.
		s.push(((Map<String, Object>) s.peek()).get("event"));
		((Map<String, Object>) s.peek()).put(
				"event_elecertificate_check_cer_can_apply",
				new java.util.ArrayList<Object>(1));
		s.push(((Map<String, Object>) s.peek())
				.get("event_elecertificate_check_cer_can_apply"));
		((java.util.ArrayList<Object>) s.peek()).add(new java.util.LinkedHashMap<Object, Object>(
				3));
		// get(0) returns the map added on the line above only because the list was created empty
		// just before it.
		s.push(((java.util.ArrayList<Object>) s.peek()).get(0));
		((Map<String, Object>) s.peek()).put("component",
				new java.util.LinkedHashMap<Object, Object>(2));
		s.push(((Map<String, Object>) s.peek()).get("component"));
		((Map<String, Object>) s.peek()).put("name", "ele-certificate");
		((Map<String, Object>) s.peek()).put("namespace",
				"com.nd.sdp.component");
		s.pop();
		((Map<String, Object>) s.peek()).put("handler",
				"ios://receive_has_cer_can_apply");
		((Map<String, Object>) s.peek()).put("sync", "1");
		// The first pop leaves the handler entry and the second leaves the list, which puts the
		// "event" map back on top for the next event key.
		s.pop();
		s.pop();
		((Map<String, Object>) s.peek()).put("event_elecertificate_get_exam",
				new java.util.ArrayList<Object>(1));
		s.push(((Map<String, Object>) s.peek())
				.get("event_elecertificate_get_exam"));
		((java.util.ArrayList<Object>) s.peek()).add(new java.util.LinkedHashMap<Object, Object>(
				3));
		s.push(((java.util.ArrayList<Object>) s.peek()).get(0));
		((Map<String, Object>) s.peek()).put("component",
				new java.util.LinkedHashMap<Object, Object>(2));
		s.push(((Map<String, Object>) s.peek()).get("component"));
		((Map<String, Object>) s.peek()).put("name", "ele-certificate");
		((Map<String, Object>) s.peek()).put("namespace",
				"com.nd.sdp.component");
		s.pop();
		((Map<String, Object>) s.peek()).put("handler",
				"ios://receive_get_exam_event");
		((Map<String, Object>) s.peek()).put("sync", "1");
		s.pop();
		s.pop();
		((Map<String, Object>) s.peek()).put("event_elecertificate_get_train",
				new java.util.ArrayList<Object>(1));
		s.push(((Map<String, Object>) s.peek())
				.get("event_elecertificate_get_train"));
		((java.util.ArrayList<Object>) s.peek()).add(new java.util.LinkedHashMap<Object, Object>(
				3));
		s.push(((java.util.ArrayList<Object>) s.peek()).get(0));
		((Map<String, Object>) s.peek()).put("component",
				new java.util.LinkedHashMap<Object, Object>(2));
		s.push(((Map<String, Object>) s.peek()).get("component"));
		((Map<String, Object>) s.peek()).put("name", "ele-certificate");
		((Map<String, Object>) s.peek()).put("namespace",
				"com.nd.sdp.component");
		s.pop();
		((Map<String, Object>) s.peek()).put("handler",
				"ios://receive_get_train_event");
		((Map<String, Object>) s.peek()).put("sync", "1");
		// Three pops return from the handler entry, its list and the "event" map. The depth goes
		// from 4 back to 1, so "properties" is written into data_main.
		s.pop();
		s.pop();
		s.pop();
		((Map<String, Object>) s.peek()).put("properties",
				new java.util.LinkedHashMap<Object, Object>(3));
		s.push(((Map<String, Object>) s.peek()).get("properties"));
		((Map<String, Object>) s.peek()).put("lazy_init_android", "false");
		((Map<String, Object>) s.peek()).put("lazy_init_ios", "true");
		((Map<String, Object>) s.peek()).put("mutual_support", "false");
		s.pop();
		((Map<String, Object>) s.peek()).put("version", "stable");
		((Map<String, Object>) s.peek()).put("versionNumber", "9.1.1");
	}

	// Fills the "elearning-share" component config.
	private void func_79(Map<String, Object> data_main) {

		Stack<Object> s = new Stack<Object>();
		s.push(data_main);
		((Map<String, Object>) s.peek()).put("component",
				new java.util.LinkedHashMap<Object, Object>(2));
		s.push(((Map<String, Object>) s.peek()).get("component"));
		((Map<String, Object>) s.peek()).put("name", "elearning-share");
		((Map<String, Object>) s.peek()).put("namespace",
				"com.nd.sdp.component");
		s.pop();
		((Map<String, Object>) s.peek()).put("event",
				new java.util.LinkedHashMap<Object, Object>(0));
		s.push(((Map<String, Object>) s.peek()).get("event"));
		s.pop();
		((Map<String, Object>) s.peek()).put("properties",
				new java.util.LinkedHashMap<Object, Object>(3));
		s.push(((Map<String, Object>) s.peek()).get("properties"));
		((Map<String, Object>) s.peek()).put("flag_im", "true");
		((Map<String, Object>) s.peek()).put("flag_weibo", "true");
		((Map<String, Object>) s.peek()).put("lazy_init_android", "false");
		s.pop();
		((Map<String, Object>) s.peek()).put("version", "stable");
		((Map<String, Object>) s.peek()).put("versionNumber", "1.0.0");

	}

	// Fills the "mix-gateway-biz" component config.
	private void func_80(Map<String, Object> data_main) {

		Stack<Object> s = new Stack<Object>();
		s.push(data_main);
		((Map<String, Object>) s.peek()).put("component",
				new java.util.LinkedHashMap<Object, Object>(2));
		s.push(((Map<String, Object>) s.peek()).get("component"));
		((Map<String, Object>) s.peek()).put("name", "mix-gateway-biz");
		((Map<String, Object>) s.peek()).put("namespace",
				"com.nd.sdp.component");
		s.pop();
		((Map<String, Object>) s.peek()).put("event",
				new java.util.LinkedHashMap<Object, Object>(0));
		s.push(((Map<String, Object>) s.peek()).get("event"));

		s.pop();
		((Map<String, Object>) s.peek()).put("properties",
				new java.util.LinkedHashMap<Object, Object>(5));
		s.push(((Map<String, Object>) s.peek()).get("properties"));
		((Map<String, Object>) s.peek()).put("enabled", "false");
		((Map<String, Object>) s.peek()).put("lazy_init_android", "false");
		((Map<String, Object>) s.peek()).put("maxSize", "8");
		((Map<String, Object>) s.peek()).put("period", "150");
		((Map<String, Object>) s.peek()).put("statistics", "false");
		s.pop();
		((Map<String, Object>) s.peek()).put("version", "stable");
		((Map<String, Object>) s.peek()).put("versionNumber", "1.0.9");

	}


	// Fills the "videolivepush" component config.
	private void func_81(Map<String, Object> data_main) {

		Stack<Object> s = new Stack<Object>();
		s.push(data_main);
		((Map<String, Object>) s.peek()).put("component",
				new java.util.LinkedHashMap<Object, Object>(2));
		s.push(((Map<String, Object>) s.peek()).get("component"));
		((Map<String, Object>) s.peek()).put("name", "videolivepush");
		((Map<String, Object>) s.peek()).put("namespace",
				"com.nd.sdp.component");
		s.pop();
		((Map<String, Object>) s.peek()).put("event",
				new java.util.LinkedHashMap<Object, Object>(0));
		s.push(((Map<String, Object>) s.peek()).get("event"));

		s.pop();
		((Map<String, Object>) s.peek()).put("properties",
				new java.util.LinkedHashMap<Object, Object>(7));
		s.push(((Map<String, Object>) s.peek()).get("properties"));
		((Map<String, Object>) s.peek()).put("lazy_init_android", "true");
		((Map<String, Object>) s.peek()).put("vlpc_chatroom_enable", "true");
		((Map<String, Object>) s.peek()).put(
				"vlpc_chatroom_member_account_interval", "120000");
		((Map<String, Object>) s.peek()).put(
				"vlpc_chatroom_message_count_limit", "800");
		((Map<String, Object>) s.peek()).put("vlpc_debug", "false");
		((Map<String, Object>) s.peek()).put("vlpc_share_enable", "false");
		((Map<String, Object>) s.peek())
				.put("vlpc_visitor_nickname_prefix", "游客");
		s.pop();
		((Map<String, Object>) s.peek()).put("providers",
				new java.util.ArrayList<Object>(1));
		s.push(((Map<String, Object>) s.peek()).get("providers"));
		((java.util.ArrayList<Object>) s.peek()).add(new java.util.LinkedHashMap<Object, Object>(
				2));
		// The provider entry receives its "filter" list first and its "name" second.
		s.push(((java.util.ArrayList<Object>) s.peek()).get(0));
		((Map<String, Object>) s.peek()).put("filter",
				new java.util.ArrayList<Object>(1));
		s.push(((Map<String, Object>) s.peek()).get("filter"));
		((java.util.ArrayList<Object>) s.peek())
				.add("com.nd.sdp.component.videolive.GetLivePublishActionMenuItem");
		// "name" must come after this pop. Otherwise the top would still be the filter ArrayList
		// and the Map cast would throw ClassCastException.
		s.pop();
		((Map<String, Object>) s.peek()).put("name",
				"com.nd.social.videolivepush.provider_inject_menu");
		// Two pops leave the provider entry and the providers list, so "version" and
		// "versionNumber" stay top-level keys of data_main.
		s.pop();
		s.pop();
		((Map<String, Object>) s.peek()).put("version", "stable");
		((Map<String, Object>) s.peek()).put("versionNumber", "1.1.0.089");
	}

	// Fills the "im-coresdk" component config.
	private void func_82(Map<String, Object> data_main) {

		Stack<Object> s = new Stack<Object>();
		s.push(data_main);
		((Map<String, Object>) s.peek()).put("component",
				new java.util.LinkedHashMap<Object, Object>(2));
		s.push(((Map<String, Object>) s.peek()).get("component"));
		((Map<String, Object>) s.peek()).put("name", "im-coresdk");
		((Map<String, Object>) s.peek()).put("namespace",
				"com.nd.sdp.component.im");
		s.pop();
		((Map<String, Object>) s.peek()).put("event",
				new java.util.LinkedHashMap<Object, Object>(0));
		s.push(((Map<String, Object>) s.peek()).get("event"));

		s.pop();
		((Map<String, Object>) s.peek()).put("properties",
				new java.util.LinkedHashMap<Object, Object>(2));
		s.push(((Map<String, Object>) s.peek()).get("properties"));
		((Map<String, Object>) s.peek()).put("lazy_init", "false");
		((Map<String, Object>) s.peek()).put("lazy_init_android", "false");
		s.pop();
		((Map<String, Object>) s.peek()).put("version", "stable");
		((Map<String, Object>) s.peek()).put("versionNumber", "1.0");
	}

	// Fills the "wallet" component config.
	private void func_83(Map<String, Object> data_main) {

		Stack<Object> s = new Stack<Object>();
		s.push(data_main);
		((Map<String, Object>) s.peek()).put("component",
				new java.util.LinkedHashMap<Object, Object>(2));
		s.push(((Map<String, Object>) s.peek()).get("component"));
		((Map<String, Object>) s.peek()).put("name", "wallet");
		((Map<String, Object>) s.peek()).put("namespace",
				"com.nd.sdp.component");
		s.pop();
		((Map<String, Object>) s.peek()).put("event",
				new java.util.LinkedHashMap<Object, Object>(3));
		s.push(((Map<String, Object>) s.peek()).get("event"));
		((Map<String, Object>) s.peek()).put("payment_event_pay_result",
				new java.util.ArrayList<Object>(1));
		s.push(((Map<String, Object>) s.peek())
				.get("payment_event_pay_result"));
		((java.util.ArrayList<Object>) s.peek()).add(new java.util.LinkedHashMap<Object, Object>(
				3));
		s.push(((java.util.ArrayList<Object>) s.peek()).get(0));
		((Map<String, Object>) s.peek()).put("component",
				new java.util.LinkedHashMap<Object, Object>(2));
		s.push(((Map<String, Object>) s.peek()).get("component"));
		((Map<String, Object>) s.peek()).put("name", "wallet");
		((Map<String, Object>) s.peek()).put("namespace",
				"com.nd.sdp.component");
		s.pop();
		((Map<String, Object>) s.peek()).put("handler",
				"ios://payment_event_pay_result");
		((Map<String, Object>) s.peek()).put("sync", "1");
		s.pop();
		s.pop();
		((Map<String, Object>) s.peek()).put("wallet_event_balance_view",
				new java.util.ArrayList<Object>(1));
		s.push(((Map<String, Object>) s.peek())
				.get("wallet_event_balance_view"));
		((java.util.ArrayList<Object>) s.peek()).add(new java.util.LinkedHashMap<Object, Object>(
				3));
		s.push(((java.util.ArrayList<Object>) s.peek()).get(0));
		((Map<String, Object>) s.peek()).put("component",
				new java.util.LinkedHashMap<Object, Object>(2));
		s.push(((Map<String, Object>) s.peek()).get("component"));
		((Map<String, Object>) s.peek()).put("name", "wallet");
		((Map<String, Object>) s.peek()).put("namespace",
				"com.nd.sdp.component");
		s.pop();
		((Map<String, Object>) s.peek()).put("handler",
				"ios://receiveGetBalanceView");
		((Map<String, Object>) s.peek()).put("sync", "1");
		s.pop();
		s.pop();
		((Map<String, Object>) s.peek()).put("wallet_event_query_balance",
				new java.util.ArrayList<Object>(1));
		s.push(((Map<String, Object>) s.peek())
				.get("wallet_event_query_balance"));
		((java.util.ArrayList<Object>) s.peek()).add(new java.util.LinkedHashMap<Object, Object>(
				3));
		s.push(((java.util.ArrayList<Object>) s.peek()).get(0));
		((Map<String, Object>) s.peek()).put("component",
				new java.util.LinkedHashMap<Object, Object>(2));
		s.push(((Map<String, Object>) s.peek()).get("component"));
		((Map<String, Object>) s.peek()).put("name", "wallet");
		((Map<String, Object>) s.peek()).put("namespace",
				"com.nd.sdp.component");
		s.pop();
		((Map<String, Object>) s.peek()).put("handler",
				"ios://wallet_event_query_balance");
		((Map<String, Object>) s.peek()).put("sync", "1");
		// This is the same three-level return as in the certificate events, from the last handler
		// entry back to data_main.
		s.pop();
		s.pop();
		s.pop();
		((Map<String, Object>) s.peek()).put("properties",
				new java.util.LinkedHashMap<Object, Object>(3));
		s.push(((Map<String, Object>) s.peek()).get("properties"));
		((Map<String, Object>) s.peek()).put("lazy_init_android", "false");
		((Map<String, Object>) s.peek()).put("lazy_init_ios", "true");
		((Map<String, Object>) s.peek()).put("wallet_emoney_name", "");
		s.pop();
		((Map<String, Object>) s.peek()).put("providers",
				new java.util.ArrayList<Object>(1));
		s.push(((Map<String, Object>) s.peek()).get("providers"));
		((java.util.ArrayList<Object>) s.peek()).add(new java.util.LinkedHashMap<Object, Object>(
				2));
		s.push(((java.util.ArrayList<Object>) s.peek()).get(0));
		((Map<String, Object>) s.peek()).put("filter",
				new java.util.ArrayList<Object>(0));
		// The empty list is still stored, so the provider carries "filter" as [] rather than
		// lacking the key.
		s.push(((Map<String, Object>) s.peek()).get("filter"));
		s.pop();
		((Map<String, Object>) s.peek()).put("name",
				"com.nd.sdp.component.wallet:coin");
		// Leaving the provider entry and then the providers list restores data_main before the
		// version keys are written.
		s.pop();
		s.pop();
		((Map<String, Object>) s.peek()).put("version", "stable");
		((Map<String, Object>) s.peek()).put("versionNumber", "1.0.520");
	}

	// Fills the "ele-pay-component" component config.
	private void func_84(Map<String, Object> data_main) {

		Stack<Object> s = new Stack<Object>();
		s.push(data_main);
		((Map<String, Object>) s.peek()).put("component",
				new java.util.LinkedHashMap<Object, Object>(2));
		s.push(((Map<String, Object>) s.peek()).get("component"));
		((Map<String, Object>) s.peek()).put("name", "ele-pay-component");
		((Map<String, Object>) s.peek()).put("namespace",
				"com.nd.sdp.component");
		s.pop();
		((Map<String, Object>) s.peek()).put("event",
				new java.util.LinkedHashMap<Object, Object>(0));
		s.push(((Map<String, Object>) s.peek()).get("event"));
		s.pop();

		((Map<String, Object>) s.peek()).put("properties",
				new java.util.LinkedHashMap<Object, Object>(1));
		s.push(((Map<String, Object>) s.peek()).get("properties"));
		((Map<String, Object>) s.peek()).put("lazy_init_android", "false");
		s.pop();
		((Map<String, Object>) s.peek()).put("version", "stable");
		((Map<String, Object>) s.peek()).put("versionNumber", "8.3.0.2");
	}

    /**
     * Each private func_ method fills a caller-supplied root map with one component's description:
     * component, event, properties, providers where present, then version and versionNumber. The
     * methods share no state, and each builds its own stack.
     */
	/**
	 * 向 jsonRootElement 中写入 payment 组件的 component、event、properties、providers 及版本信息
	 */
	private void func_85(Map<String, Object> jsonRootElement)
    {
		Stack<Object> stackIn=new Stack<Object>();
		stackIn.push(jsonRootElement);
		
		// The stack top always holds the container being filled. Each new child is pushed first
		// and then put into its parent, so the next peek returns the child. Every push has a
		// matching pop. If the count drifts, a later cast meets the wrong container type and
		// throws ClassCastException, or peek on an empty stack throws EmptyStackException.
		Map<String,Object> mapCur=(Map<String,Object>)stackIn.peek(); //父
		// LinkedHashMap keeps insertion order, so keys come out in the order they are put. The
		// constructor argument is only an initial capacity, not a limit; here it is 2, for name
		// and namespace.
		stackIn.push(new LinkedHashMap<String,Object>(2));
		mapCur.put("component", (LinkedHashMap<String,Object>)stackIn.peek());
		
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		//装载变量
		mapCur.put("name", "payment");
		mapCur.put("namespace", "com.nd.sdp.component");
		//出栈
		stackIn.pop();
		
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		stackIn.push(new LinkedHashMap<String,Object>(7));
		// Capacity 7 matches the seven event keys added below, from
		// payment_event_consume_pay_certificate to wallet_event_change_channel. An eighth key
		// would still fit, because the map grows.
		mapCur.put("event", (LinkedHashMap<String,Object>)stackIn.peek());
//--------------------
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		
		// Each event key maps to a list holding one handler map, never to a bare map.
		stackIn.push(new ArrayList<Object>(1));
		mapCur.put("payment_event_consume_pay_certificate", (ArrayList<Object>)stackIn.peek());
		
		// The top is now a list, so it is read as ArrayList; casting it to Map would throw.
		ArrayList<Object> a_mapCur=(ArrayList<Object>)stackIn.peek(); //父
		// The handler map gets three keys: component, handler and sync.
		stackIn.push(new LinkedHashMap<String,Object>(3));
		a_mapCur.add((LinkedHashMap<String,Object>)stackIn.peek());
		//------------------------
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		// Each handler repeats the owning component's name and namespace rather than pointing at
		// the top-level component entry.
		stackIn.push(new LinkedHashMap<String,Object>(2));
		mapCur.put("component", (LinkedHashMap<String,Object>)stackIn.peek());	
		
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		//装载变量
		mapCur.put("name", "payment");
		mapCur.put("namespace", "com.nd.sdp.component");
		//出栈
		stackIn.pop();
		
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		//装载变量
		mapCur.put("handler", "ios://payment_event_consume_pay_certificate");
		// sync and the lazy_init flags are stored as strings such as "1" and "false", not as
		// numbers or Booleans. Readers must compare them as strings.
		mapCur.put("sync", "1");
		//出栈
		stackIn.pop();
		
		// Popping the list puts the event map back on top, ready for the next event key.
		a_mapCur=(ArrayList<Object>)stackIn.peek(); //父
		//出栈
		stackIn.pop();	
//-----------------------------------------------
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		
		stackIn.push(new ArrayList<Object>(1));
		mapCur.put("payment_event_consume_pay_order", (ArrayList<Object>)stackIn.peek());
		
		a_mapCur=(ArrayList<Object>)stackIn.peek(); //父
		stackIn.push(new LinkedHashMap<String,Object>(3));
		a_mapCur.add((LinkedHashMap<String,Object>)stackIn.peek());
		//------------------------
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		stackIn.push(new LinkedHashMap<String,Object>(2));
		mapCur.put("component", (LinkedHashMap<String,Object>)stackIn.peek());	
		
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		//装载变量
		mapCur.put("name", "payment");
		mapCur.put("namespace", "com.nd.sdp.component");
		//出栈
		stackIn.pop();
		
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		//装载变量
		mapCur.put("handler", "ios://payment_event_consume_pay_order");
		mapCur.put("sync", "1");
		//出栈
		stackIn.pop();
		
		a_mapCur=(ArrayList<Object>)stackIn.peek(); //父
		//出栈
		stackIn.pop();			
//-----------------------------------------------
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		
		stackIn.push(new ArrayList<Object>(1));
		mapCur.put("payment_event_customize_popup_toast", (ArrayList<Object>)stackIn.peek());
		
		a_mapCur=(ArrayList<Object>)stackIn.peek(); //父
		stackIn.push(new LinkedHashMap<String,Object>(3));
		a_mapCur.add((LinkedHashMap<String,Object>)stackIn.peek());
		//------------------------
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		stackIn.push(new LinkedHashMap<String,Object>(2));
		mapCur.put("component", (LinkedHashMap<String,Object>)stackIn.peek());	
		
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		//装载变量
		mapCur.put("name", "payment");
		mapCur.put("namespace", "com.nd.sdp.component");
		//出栈
		stackIn.pop();
		
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		//装载变量
		mapCur.put("handler", "ios://payment_event_customize_popup_toast");
		mapCur.put("sync", "1");
		//出栈
		stackIn.pop();
		
		a_mapCur=(ArrayList<Object>)stackIn.peek(); //父
		//出栈
		stackIn.pop();		
//-----------------------------------------------
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		
		stackIn.push(new ArrayList<Object>(1));
		mapCur.put("payment_event_pay_certificate", (ArrayList<Object>)stackIn.peek());
		
		a_mapCur=(ArrayList<Object>)stackIn.peek(); //父
		stackIn.push(new LinkedHashMap<String,Object>(3));
		a_mapCur.add((LinkedHashMap<String,Object>)stackIn.peek());
		//------------------------
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		stackIn.push(new LinkedHashMap<String,Object>(2));
		mapCur.put("component", (LinkedHashMap<String,Object>)stackIn.peek());	
		
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		//装载变量
		mapCur.put("name", "payment");
		mapCur.put("namespace", "com.nd.sdp.component");
		//出栈
		stackIn.pop();
		
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		//装载变量
		mapCur.put("handler", "ios://payment_event_pay_certificate");
		mapCur.put("sync", "1");
		//出栈
		stackIn.pop();
		
		a_mapCur=(ArrayList<Object>)stackIn.peek(); //父
		//出栈
		stackIn.pop();			
//-----------------------------------------------
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		
		stackIn.push(new ArrayList<Object>(1));
		mapCur.put("payment_event_pay_inapp_purchase", (ArrayList<Object>)stackIn.peek());
		
		a_mapCur=(ArrayList<Object>)stackIn.peek(); //父
		stackIn.push(new LinkedHashMap<String,Object>(3));
		a_mapCur.add((LinkedHashMap<String,Object>)stackIn.peek());
		//------------------------
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		stackIn.push(new LinkedHashMap<String,Object>(2));
		mapCur.put("component", (LinkedHashMap<String,Object>)stackIn.peek());	
		
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		//装载变量
		mapCur.put("name", "payment");
		mapCur.put("namespace", "com.nd.sdp.component");
		//出栈
		stackIn.pop();
		
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		//装载变量
		mapCur.put("handler", "ios://payment_event_pay_inapp_purchase");
		mapCur.put("sync", "1");
		//出栈
		stackIn.pop();
		
		a_mapCur=(ArrayList<Object>)stackIn.peek(); //父
		//出栈
		stackIn.pop();		
//-----------------------------------------------
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		
		stackIn.push(new ArrayList<Object>(1));
		mapCur.put("payment_event_reg_pay_channel", (ArrayList<Object>)stackIn.peek());
		
		a_mapCur=(ArrayList<Object>)stackIn.peek(); //父
		stackIn.push(new LinkedHashMap<String,Object>(3));
		a_mapCur.add((LinkedHashMap<String,Object>)stackIn.peek());
		//------------------------
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		stackIn.push(new LinkedHashMap<String,Object>(2));
		mapCur.put("component", (LinkedHashMap<String,Object>)stackIn.peek());	
		
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		//装载变量
		mapCur.put("name", "payment");
		mapCur.put("namespace", "com.nd.sdp.component");
		//出栈
		stackIn.pop();
		
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		//装载变量
		mapCur.put("handler", "ios://payment_event_reg_pay_channel");
		mapCur.put("sync", "1");
		//出栈
		stackIn.pop();
		
		a_mapCur=(ArrayList<Object>)stackIn.peek(); //父
		//出栈
		stackIn.pop();		
//-----------------------------------------------
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		
		stackIn.push(new ArrayList<Object>(1));
		mapCur.put("wallet_event_change_channel", (ArrayList<Object>)stackIn.peek());
		
		a_mapCur=(ArrayList<Object>)stackIn.peek(); //父
		stackIn.push(new LinkedHashMap<String,Object>(3));
		a_mapCur.add((LinkedHashMap<String,Object>)stackIn.peek());
		//------------------------
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		stackIn.push(new LinkedHashMap<String,Object>(2));
		mapCur.put("component", (LinkedHashMap<String,Object>)stackIn.peek());	
		
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		//装载变量
		mapCur.put("name", "payment");
		mapCur.put("namespace", "com.nd.sdp.component");
		//出栈
		stackIn.pop();
		
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		//装载变量
		mapCur.put("handler", "ios://wallet_event_change_channel");
		mapCur.put("sync", "1");
		//出栈
		stackIn.pop();
		
		a_mapCur=(ArrayList<Object>)stackIn.peek(); //父
		//出栈
		stackIn.pop();		
//-----------------------------------------------
		
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		//出栈
		stackIn.pop();
//-----------------------------------------------	
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		// properties sits beside component and event in the root. The event map must be popped
		// first, or these keys would land inside event.
		stackIn.push(new LinkedHashMap<String,Object>(5));
		mapCur.put("properties", (LinkedHashMap<String,Object>)stackIn.peek());
		
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		//装载变量
		mapCur.put("lazy_init_android", "false");
		mapCur.put("lazy_init_ios", "false");
		// Empty-string values keep the key present in the output instead of leaving it out.
		mapCur.put("payment_package_name", "");
		mapCur.put("payment_url_schema_alipay", "");
		mapCur.put("payment_url_schema_wechatpay", "");
		//出栈
		stackIn.pop();
		
//-----------------------------------------------
        mapCur=(Map<String,Object>)stackIn.peek(); //父
		// providers is a list of five maps, each with an empty filter list and a name. Example:
		// namespace com.nd.sdp.component plus name payment plus ":CurrencyBalance" gives
		// com.nd.sdp.component.payment:CurrencyBalance.
		stackIn.push(new ArrayList<Object>(5));
		mapCur.put("providers", (ArrayList<Object>)stackIn.peek());
		
		a_mapCur=(ArrayList<Object>)stackIn.peek(); //父
		stackIn.push(new LinkedHashMap<String,Object>(2));
		a_mapCur.add((LinkedHashMap<String,Object>)stackIn.peek());
		
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		// The empty filter list is pushed and popped at once, so it appears as an empty array
		// while the provider map returns to the top for its name key.
		stackIn.push(new ArrayList<Object>(0));
		mapCur.put("filter", (ArrayList<Object>)stackIn.peek());
		//出栈
		stackIn.pop();	
		//装载变量
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		mapCur.put("name", "com.nd.sdp.component.payment:CurrencyBalance");
		//出栈
		stackIn.pop();	
//-----------------------------------
		a_mapCur=(ArrayList<Object>)stackIn.peek(); //父
		stackIn.push(new LinkedHashMap<String,Object>(2));
		a_mapCur.add((LinkedHashMap<String,Object>)stackIn.peek());
		
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		stackIn.push(new ArrayList<Object>(0));
		mapCur.put("filter", (ArrayList<Object>)stackIn.peek());
		//出栈
		stackIn.pop();	
		//装载变量
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		mapCur.put("name", "com.nd.sdp.component.payment:exchange");
		//出栈
		stackIn.pop();
//-----------------------------------
		a_mapCur=(ArrayList<Object>)stackIn.peek(); //父
		stackIn.push(new LinkedHashMap<String,Object>(2));
		a_mapCur.add((LinkedHashMap<String,Object>)stackIn.peek());
		
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		stackIn.push(new ArrayList<Object>(0));
		mapCur.put("filter", (ArrayList<Object>)stackIn.peek());
		//出栈
		stackIn.pop();	
		//装载变量
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		mapCur.put("name", "com.nd.sdp.component.payment:currency");
		//出栈
		stackIn.pop();
//-----------------------------------
		a_mapCur=(ArrayList<Object>)stackIn.peek(); //父
		stackIn.push(new LinkedHashMap<String,Object>(2));
		a_mapCur.add((LinkedHashMap<String,Object>)stackIn.peek());
		
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		stackIn.push(new ArrayList<Object>(0));
		mapCur.put("filter", (ArrayList<Object>)stackIn.peek());
		//出栈
		stackIn.pop();	
		//装载变量
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		mapCur.put("name", "com.nd.sdp.component.payment:support_payment_channel");
		//出栈
		stackIn.pop();
//-----------------------------------
		a_mapCur=(ArrayList<Object>)stackIn.peek(); //父
		stackIn.push(new LinkedHashMap<String,Object>(2));
		a_mapCur.add((LinkedHashMap<String,Object>)stackIn.peek());
		
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		stackIn.push(new ArrayList<Object>(0));
		mapCur.put("filter", (ArrayList<Object>)stackIn.peek());
		//出栈
		stackIn.pop();	
		//装载变量
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		mapCur.put("name", "com.nd.sdp.component.payment:point");
		//出栈
		stackIn.pop();
//-----------------------------------------------
		//出栈ArrayList
		a_mapCur=(ArrayList<Object>)stackIn.peek(); 
		// Popping the providers list leaves only the root for the version keys.
		stackIn.pop();
		//-----------------------------------------------
		jsonRootElement=(Map<String,Object>)stackIn.peek(); //父
		// version and versionNumber are written last, straight onto the root. versionNumber is
		// free text, such as "0.8.33-xml" here or "iOS-iPhoneX" in func_89, so it can't be read as
		// a numeric version.
		jsonRootElement.put("version", "stable");
		jsonRootElement.put("versionNumber", "0.8.33-xml");
    }
	
	
/**
 * Fills the root for userlibrary in com.nd.erp. It writes one event, event_send_open_tab_activity,
 * handled by openTab, plus three properties, and no providers key.
 */
private void func_86(Map<String, Object> jsonRootElement)
	{
		Stack<Object> stackIn=new Stack<Object>();
		stackIn.push(jsonRootElement);
		
		Map<String,Object> mapCur=(Map<String,Object>)stackIn.peek(); //父
		stackIn.push(new LinkedHashMap<String,Object>(2));
		mapCur.put("component", (LinkedHashMap<String,Object>)stackIn.peek());
		
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		//装载变量
		mapCur.put("name", "userlibrary");
		mapCur.put("namespace", "com.nd.erp");
		//出栈
		stackIn.pop();
		
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		stackIn.push(new LinkedHashMap<String,Object>(1));
		// Capacity 1 fits the single event key below.
		mapCur.put("event", (LinkedHashMap<String,Object>)stackIn.peek());
//--------------------
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		
		stackIn.push(new ArrayList<Object>(1));
		mapCur.put("event_send_open_tab_activity", (ArrayList<Object>)stackIn.peek());
		
		ArrayList<Object> a_mapCur=(ArrayList<Object>)stackIn.peek(); //父
		stackIn.push(new LinkedHashMap<String,Object>(3));
		a_mapCur.add((LinkedHashMap<String,Object>)stackIn.peek());
		//------------------------
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		stackIn.push(new LinkedHashMap<String,Object>(2));
		mapCur.put("component", (LinkedHashMap<String,Object>)stackIn.peek());	
		
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		//装载变量
		mapCur.put("name", "userlibrary");
		mapCur.put("namespace", "com.nd.erp");
		//出栈
		stackIn.pop();
		
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		//装载变量
		mapCur.put("handler", "openTab");
		mapCur.put("sync", "1");
		//出栈
		stackIn.pop();
		
		a_mapCur=(ArrayList<Object>)stackIn.peek(); //父
		//出栈
		stackIn.pop();				
//-----------------------------------------------
		
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		//出栈
		stackIn.pop();
//-----------------------------------------------	
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		// Property values are strings. Here lazy_init_android and lazy_init_ios are both "true",
		// while func_85 sets them to "false".
		stackIn.push(new LinkedHashMap<String,Object>(3));
		mapCur.put("properties", (LinkedHashMap<String,Object>)stackIn.peek());
		
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		//装载变量
		mapCur.put("cloudServer", "true");
		mapCur.put("lazy_init_android", "true");
		mapCur.put("lazy_init_ios", "true");
		//出栈
		stackIn.pop();

//-----------------------------------------------
		jsonRootElement=(Map<String,Object>)stackIn.peek(); //父
		jsonRootElement.put("version", "stable");
		jsonRootElement.put("versionNumber", "1.8.4");
	}

/**
 * Same layout as func_86, for org in com.nd.cloudoffice. Its property set differs and has no
 * lazy_init_ios key.
 */
private void func_87(Map<String, Object> jsonRootElement)
	{
		Stack<Object> stackIn=new Stack<Object>();
		stackIn.push(jsonRootElement);
		
		Map<String,Object> mapCur=(Map<String,Object>)stackIn.peek(); //父
		stackIn.push(new LinkedHashMap<String,Object>(2));
		mapCur.put("component", (LinkedHashMap<String,Object>)stackIn.peek());
		
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		//装载变量
		mapCur.put("name", "org");
		mapCur.put("namespace", "com.nd.cloudoffice");
		//出栈
		stackIn.pop();
		
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		stackIn.push(new LinkedHashMap<String,Object>(1));
		mapCur.put("event", (LinkedHashMap<String,Object>)stackIn.peek());
//--------------------
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		
		stackIn.push(new ArrayList<Object>(1));
		mapCur.put("event_send_open_tab_activity", (ArrayList<Object>)stackIn.peek());
		
		ArrayList<Object> a_mapCur=(ArrayList<Object>)stackIn.peek(); //父
		stackIn.push(new LinkedHashMap<String,Object>(3));
		a_mapCur.add((LinkedHashMap<String,Object>)stackIn.peek());
		//------------------------
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		stackIn.push(new LinkedHashMap<String,Object>(2));
		mapCur.put("component", (LinkedHashMap<String,Object>)stackIn.peek());	
		
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		//装载变量
		mapCur.put("name", "org");
		mapCur.put("namespace", "com.nd.cloudoffice");
		//出栈
		stackIn.pop();
		
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		//装载变量
		mapCur.put("handler", "openTab");
		mapCur.put("sync", "1");
		//出栈
		stackIn.pop();
		
		a_mapCur=(ArrayList<Object>)stackIn.peek(); //父
		//出栈
		stackIn.pop();				
//-----------------------------------------------
		
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		//出栈
		stackIn.pop();
//-----------------------------------------------	
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		stackIn.push(new LinkedHashMap<String,Object>(3));
		mapCur.put("properties", (LinkedHashMap<String,Object>)stackIn.peek());
		
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		//装载变量
		mapCur.put("lazy_init_android", "true");
		mapCur.put("org_display_all", "true");
		mapCur.put("sync_before_load_organization", "true");
		//出栈
		stackIn.pop();

//-----------------------------------------------
		jsonRootElement=(Map<String,Object>)stackIn.peek(); //父
		jsonRootElement.put("version", "stable");
		jsonRootElement.put("versionNumber", "1.8.18");
	}

	/**
	 * Describes lecture-management in com.nd.sdp.elearning.component. Its event map stays empty,
	 * and it writes no providers.
	 */
	private void func_88(Map<String, Object> jsonRootElement)
	{
		Stack<Object> stackIn=new Stack<Object>();
		stackIn.push(jsonRootElement);
		
		Map<String,Object> mapCur=(Map<String,Object>)stackIn.peek(); //父
		stackIn.push(new LinkedHashMap<String,Object>(2));
		mapCur.put("component", (LinkedHashMap<String,Object>)stackIn.peek());
		
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		//装载变量
		mapCur.put("name", "lecture-management");
		mapCur.put("namespace", "com.nd.sdp.elearning.component");
		//出栈
		stackIn.pop();
		
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		// The empty event map is still added, so the output has "event" as an empty object rather
		// than no key. Capacity 0 is valid.
		stackIn.push(new LinkedHashMap<String,Object>(0));
		mapCur.put("event", (LinkedHashMap<String,Object>)stackIn.peek());
//--------------------

		//出栈
		mapCur=(Map<String,Object>)stackIn.peek(); 
		// Popped at once since nothing goes inside, which puts the root back on top for
		// properties.
		stackIn.pop();
//-----------------------------------------------	
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		stackIn.push(new LinkedHashMap<String,Object>(3));
		mapCur.put("properties", (LinkedHashMap<String,Object>)stackIn.peek());
		
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		//装载变量
		mapCur.put("lazy", "false");
		mapCur.put("lazy_init_android", "false");
		mapCur.put("lazy_init_ios", "false");
		//出栈
		stackIn.pop();

//-----------------------------------------------
		jsonRootElement=(Map<String,Object>)stackIn.peek(); //父
		jsonRootElement.put("version", "stable");
		jsonRootElement.put("versionNumber", "11.9.1-Android");
	}
	/**
	 * Describes square in com.nd.social, with one event, event_appsetting_get_cache_info, and two
	 * properties.
	 */
	private void func_89(Map<String, Object> jsonRootElement)
	{
		Stack<Object> stackIn=new Stack<Object>();
		stackIn.push(jsonRootElement);
		
		Map<String,Object> mapCur=(Map<String,Object>)stackIn.peek(); //父
		stackIn.push(new LinkedHashMap<String,Object>(2));
		mapCur.put("component", (LinkedHashMap<String,Object>)stackIn.peek());
		
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		//装载变量
		mapCur.put("name", "square");
		mapCur.put("namespace", "com.nd.social");
		//出栈
		stackIn.pop();
		
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		stackIn.push(new LinkedHashMap<String,Object>(1));
		mapCur.put("event", (LinkedHashMap<String,Object>)stackIn.peek());
//--------------------
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		
		stackIn.push(new ArrayList<Object>(1));
		mapCur.put("event_appsetting_get_cache_info", (ArrayList<Object>)stackIn.peek());
		
		ArrayList<Object> a_mapCur=(ArrayList<Object>)stackIn.peek(); //父
		stackIn.push(new LinkedHashMap<String,Object>(3));
		a_mapCur.add((LinkedHashMap<String,Object>)stackIn.peek());
		//------------------------
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		stackIn.push(new LinkedHashMap<String,Object>(2));
		mapCur.put("component", (LinkedHashMap<String,Object>)stackIn.peek());	
		
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		//装载变量
		mapCur.put("name", "square");
		mapCur.put("namespace", "com.nd.social");
		//出栈
		stackIn.pop();
		
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		//装载变量
		mapCur.put("handler", "not-ios://squareHandler");
		mapCur.put("sync", "1");
		//出栈
		stackIn.pop();
		
		a_mapCur=(ArrayList<Object>)stackIn.peek(); //父
		//出栈
		stackIn.pop();				
//-----------------------------------------------
		
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		//出栈
		stackIn.pop();
//-----------------------------------------------	
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		stackIn.push(new LinkedHashMap<String,Object>(2));
		mapCur.put("properties", (LinkedHashMap<String,Object>)stackIn.peek());
		
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		//装载变量
		mapCur.put("lazy_init_android", "false");
		mapCur.put("lazy_init_ios", "false");
		//出栈
		stackIn.pop();

//-----------------------------------------------
		jsonRootElement=(Map<String,Object>)stackIn.peek(); //父
		jsonRootElement.put("version", "stable");
		jsonRootElement.put("versionNumber", "iOS-iPhoneX");
	}

	/**
	 * Describes lbs in com.nd.social: three location events, each with its own handler, and four
	 * properties.
	 */
	private void func_90(Map<String, Object> jsonRootElement)
	    {
		Stack<Object> stackIn=new Stack<Object>();
		stackIn.push(jsonRootElement);
		
		Map<String,Object> mapCur=(Map<String,Object>)stackIn.peek(); //父
		stackIn.push(new LinkedHashMap<String,Object>(2));
		mapCur.put("component", (LinkedHashMap<String,Object>)stackIn.peek());
		
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		//装载变量
		mapCur.put("name", "lbs");
		mapCur.put("namespace", "com.nd.social");
		//出栈
		stackIn.pop();
		
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		// Capacity 3 matches the three event keys lbs_get_location_event, lbs_location_event and
		// lbs_update_location_event.
		stackIn.push(new LinkedHashMap<String,Object>(3));
		mapCur.put("event", (LinkedHashMap<String,Object>)stackIn.peek());
//--------------------
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		
		stackIn.push(new ArrayList<Object>(1));
		mapCur.put("lbs_get_location_event", (ArrayList<Object>)stackIn.peek());
		
		ArrayList<Object> a_mapCur=(ArrayList<Object>)stackIn.peek(); //父
		stackIn.push(new LinkedHashMap<String,Object>(3));
		a_mapCur.add((LinkedHashMap<String,Object>)stackIn.peek());
		//------------------------
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		stackIn.push(new LinkedHashMap<String,Object>(2));
		mapCur.put("component", (LinkedHashMap<String,Object>)stackIn.peek());	
		
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		//装载变量
		mapCur.put("name", "lbs");
		mapCur.put("namespace", "com.nd.social");
		//出栈
		stackIn.pop();
		
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		//装载变量
		mapCur.put("handler", "ios://receiveEventHandler_getLocation");
		mapCur.put("sync", "1");
		//出栈
		stackIn.pop();
		
		a_mapCur=(ArrayList<Object>)stackIn.peek(); //父
		//出栈
		stackIn.pop();
//-----------------------------------------------
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		
		stackIn.push(new ArrayList<Object>(1));
		mapCur.put("lbs_location_event", (ArrayList<Object>)stackIn.peek());
		
		a_mapCur=(ArrayList<Object>)stackIn.peek(); //父
		stackIn.push(new LinkedHashMap<String,Object>(3));
		a_mapCur.add((LinkedHashMap<String,Object>)stackIn.peek());
		//------------------------
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		stackIn.push(new LinkedHashMap<String,Object>(2));
		mapCur.put("component", (LinkedHashMap<String,Object>)stackIn.peek());	
		
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		//装载变量
		mapCur.put("name", "lbs");
		mapCur.put("namespace", "com.nd.social");
		//出栈
		stackIn.pop();
		
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		//装载变量
		mapCur.put("handler", "ios://receiveEventHandler_searchLocation");
		mapCur.put("sync", "1");
		//出栈
		stackIn.pop();
		
		a_mapCur=(ArrayList<Object>)stackIn.peek(); //父
		//出栈
		stackIn.pop();				
//-----------------------------------------------

		mapCur=(Map<String,Object>)stackIn.peek(); //父
		
		stackIn.push(new ArrayList<Object>(1));
		mapCur.put("lbs_update_location_event", (ArrayList<Object>)stackIn.peek());
		
		a_mapCur=(ArrayList<Object>)stackIn.peek(); //父
		stackIn.push(new LinkedHashMap<String,Object>(3));
		a_mapCur.add((LinkedHashMap<String,Object>)stackIn.peek());
		//------------------------
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		stackIn.push(new LinkedHashMap<String,Object>(2));
		mapCur.put("component", (LinkedHashMap<String,Object>)stackIn.peek());	
		
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		//装载变量
		mapCur.put("name", "lbs");
		mapCur.put("namespace", "com.nd.social");
		//出栈
		stackIn.pop();
		
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		//装载变量
		mapCur.put("handler", "ios://receiveEventHandler_updateLocation");
		mapCur.put("sync", "1");
		//出栈
		stackIn.pop();
		
		a_mapCur=(ArrayList<Object>)stackIn.peek(); //父
		//出栈
		stackIn.pop();				
//-----------------------------------------------
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		//出栈
		stackIn.pop();
//-----------------------------------------------
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		// One flat map holds both library keys such as com.amap.api.v2.apikey and the component's
		// own flags.
		stackIn.push(new LinkedHashMap<String,Object>(4));
		mapCur.put("properties", (LinkedHashMap<String,Object>)stackIn.peek());
		
		mapCur=(Map<String,Object>)stackIn.peek(); //父
		//装载变量
		mapCur.put("com.amap.api.v2.apikey", "YOUR_AMAP_API_KEY");
		mapCur.put("lazy_init_android", "false");
		mapCur.put("lazy_init_ios", "true");
		mapCur.put("showLocationShare", "false");
		//出栈
		stackIn.pop();

//-----------------------------------------------
		jsonRootElement=(Map<String,Object>)stackIn.peek(); //父
		jsonRootElement.put("version", "stable");
		// Here versionNumber holds a platform word rather than a dotted number, so consumers must
		// not assume a numeric format.
		jsonRootElement.put("versionNumber", "android");
	}

	
	/**
	 * Builds the configuration tree for the activity component's event handlers
	 * and properties, using an explicit stack to nest the maps and lists.
	 */
	private void func_91(Map<String, Object> config) {
		// Invariant: the stack top is always the container being filled. Each pushed child is
		// popped once its entries are written, so the caller's map stays at the bottom throughout.
		Stack<Object> stack = new Stack<Object>();
		stack.push(config);//最外层 config
		
		@SuppressWarnings("rawtypes")
		Map root = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<String, Object>(2));
		// Any existing "component" entry in the caller's map is replaced. The same holds for
		// "event", "properties", "version" and "versionNumber".
		root.put("component", stack.peek());
		Map temp = (Map<String, Object>) stack.peek();//component 对象
		temp.put("name", "activity");
		temp.put("namespace", "com.nd.social");
		// After this pop the caller's map is on top again, so "event" attaches at the top level
		// beside "component".
		stack.pop();//弹出component对象
		
		temp = (Map<String, Object>)stack.peek();
		stack.push(new LinkedHashMap<String, Object>(4));
		temp.put("event", stack.peek());
		Map eves = (Map<String, Object>)stack.peek();//event 对象
		stack.push(new ArrayList<Object>(1));
		// Each event maps to a one-element list of handler entries. Each entry names its own
		// component, handler and sync flag.
		eves.put("active_get_max_data", stack.peek());
		List oneHandler = (List<Object>) stack.peek();//active_get_max_data 列表
		stack.push(new LinkedHashMap<String, Object>(3));
		oneHandler.add(stack.peek());
		Map subHandler = (Map<String, Object>) stack.peek();//active_get_max_data 对象
		stack.push(new LinkedHashMap<String, Object>(2));
		subHandler.put("component", stack.peek());//subHandler -> component 对象
		temp = (Map<String, Object>) stack.peek();	
		temp.put("name", "activity");
		temp.put("namespace", "com.nd.social");
		stack.pop();//弹出component
		temp = (Map<String, Object>) stack.peek();
		temp.put("handler", "ios://receive_get_max_activityid:param:");
		temp.put("sync", "1");
		// Two pops per handler (entry map, then list) leave the event map on top, ready for the
		// next event key.
		stack.pop();
		oneHandler = (List<Object>) stack.peek();
		stack.pop();
		eves = (Map<String, Object>) stack.peek();
		
		stack.push(new ArrayList<Object>(1));
		eves.put("event_appsettting_get_cache_info", stack.peek());
		oneHandler = (List<Object>) stack.peek();
		stack.push(new LinkedHashMap<String, Object>(3));
		oneHandler.add(stack.peek());
		subHandler = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<String, Object>(2));
		subHandler.put("component", stack.peek());
		temp = (Map<String, Object>) stack.peek();	
		temp.put("name", "activity");
		temp.put("namespace", "com.nd.social");
		stack.pop();
		temp = (Map<String, Object>) stack.peek();
		temp.put("handler", "ios://receive_get_cache_info:param:");
		temp.put("sync", "1");
		stack.pop();
		oneHandler = (List<Object>) stack.peek();
		stack.pop();
		eves = (Map<String, Object>) stack.peek();
		
		stack.push(new ArrayList<Object>(1));
		eves.put("lbs_update_location_event", stack.peek());
		oneHandler = (List<Object>) stack.peek();
		stack.push(new LinkedHashMap<String, Object>(3));
		oneHandler.add(stack.peek());
		subHandler = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<String, Object>(2));
		subHandler.put("component", stack.peek());
		temp = (Map<String, Object>) stack.peek();	
		temp.put("name", "activity");
		temp.put("namespace", "com.nd.social");
		stack.pop();
		temp = (Map<String, Object>) stack.peek();
		temp.put("handler", "ios://receive_lbs_update_location_event:param:");
		temp.put("sync", "1");
		stack.pop();
		oneHandler = (List<Object>) stack.peek();
		stack.pop();
		eves = (Map<String, Object>) stack.peek();
		
		stack.push(new ArrayList<Object>(1));
		eves.put("uiv_click_avatar_pre", stack.peek());
		oneHandler = (List<Object>) stack.peek();
		stack.push(new LinkedHashMap<String, Object>(3));
		oneHandler.add(stack.peek());
		subHandler = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<String, Object>(2));
		subHandler.put("component", stack.peek());
		temp = (Map<String, Object>) stack.peek();	
		temp.put("name", "activity");
		temp.put("namespace", "com.nd.social");
		stack.pop();
		temp = (Map<String, Object>) stack.peek();
		temp.put("handler", "ios://receiveUIVClick:param:");
		temp.put("sync", "1");
		stack.pop();
		oneHandler = (List<Object>) stack.peek();
		stack.pop();
		eves = (Map<String, Object>) stack.peek();
		// Pops the event map, because the caller's map must be back on top before "properties" is
		// attached.
		stack.pop();
		
		// This reassigns the parameter, not the caller's map. From here the local name follows the
		// stack top.
		config = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<String, Object>(12));
		config.put("properties", stack.peek());
		config = (Map<String, Object>) stack.peek();
		config.put("activityLBSTips", "请务必同时打包LBS组件，否则无法使用，无法通过appstore审核");
		config.put("areaCode", "100000");
		config.put("com.amap.api.v2.apikey", "");
		config.put("first_build_year", "");
		config.put("go_to_map_when_locate_failed", "true");
		config.put("lazy_init_android", "true");
		config.put("lazy_init_ios", "true");
		config.put("onClickActAvatar", "");
		config.put("showAreaConfig", "true");
		config.put("showCreateActivity", "false");
		config.put("showDeleteActivity", "false");
		config.put("show_share_button", "false");
		// Popping the properties map returns to the caller's map, so "version" and "versionNumber"
		// land at the top level rather than inside "properties".
		stack.pop();
		
		config = (Map<String, Object>) stack.peek();
		config.put("version", "stable");
		config.put("versionNumber", "0.9.24");
	}

}
