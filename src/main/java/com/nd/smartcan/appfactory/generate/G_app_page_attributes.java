/*
 * Builds a fixed two-level table of page access flags and returns it as nested maps. The outer map
 * is keyed by component id, each inner map by page name, and each page maps to a one-entry map
 * whose "_allow_guest" value is the string "true" or "false". createMap makes the root, then for
 * each component inserts an empty map and hands it to a private helper that adds that component's
 * pages. Every map is a LinkedHashMap, so keys iterate in the order the put calls run. Nothing is
 * kept between calls, so each createMap call returns a fresh, independent tree.
 */
package com.nd.smartcan.appfactory.generate;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.appfactory.businessInterface.IJsonMapCreator;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Stack;

/**
 * 生成类
 */
public class G_app_page_attributes implements IJsonMapCreator {
	/**
	 * Sets up no fields, so one instance can serve any number of createMap calls and each call
	 * starts from nothing.
	 */
	public G_app_page_attributes() {
		// never true; keeps a reference to Hack
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
	}

	/**
	 * Returns a new root with 19 component entries on each call. Every block below follows the
	 * same steps: peek the current parent, push a fresh component map, store it under its id, let
	 * a helper fill it, then pop. The put stores a reference, not a copy, so pages the helper adds
	 * after the put still show up in the root.
	 */
	@Override
	public Map<String, Object> createMap() {
		// The stack tracks the current parent map; between blocks the root is its only element,
		// and the result is read from it at the end.
		Stack<Object> stack = new Stack<>();
		// Initial capacity 19 equals the number of component ids added below; it is only a sizing
		// hint, so adding a component without changing it still works.
		Map<String, Object> map = new LinkedHashMap<>(19);
		stack.push(map);
		Map<String, Object> objRoot;
		Map<String, Object> result;

		// objRoot is read again from peek in every block instead of being kept, which is why each
		// block must leave the stack exactly as it found it.
		objRoot = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(2));
		objRoot.put("com.nd.elearning.train", stack.peek());
		// The cast on peek hands the helper the same map object just stored under the id, so the
		// helper's writes land inside the root.
		addElearningTrainPages((Map<String, Object>) stack.peek());
		// Popping puts the root back on top. Without this pop the next peek would return this
		// component's map, and com.nd.hy.elearning would end up nested under
		// com.nd.elearning.train instead of beside it in the root.
		stack.pop();

		objRoot = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(2));
		objRoot.put("com.nd.hy.elearning", stack.peek());
		addHyElearningPages((Map<String, Object>) stack.peek());
		stack.pop();

		objRoot = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(1));
		objRoot.put("com.nd.pbl.pblcomponent", stack.peek());
		addPblComponentPages((Map<String, Object>) stack.peek());
		stack.pop();

		objRoot = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(1));
		objRoot.put("com.nd.sdp.component.ele-compulsory-learning-business", stack.peek());
		// This component gets a single page, and the helper sets its flag to "false".
		addCompulsoryLearningPages((Map<String, Object>) stack.peek());
		stack.pop();

		objRoot = (Map<String, Object>) stack.peek();
		// Capacity 5 matches the five pages this component gets: four with "false" and one with
		// "true".
		stack.push(new LinkedHashMap<>(5));
		objRoot.put("com.nd.sdp.component.ele-note", stack.peek());
		addEleNotePages((Map<String, Object>) stack.peek());
		stack.pop();

		objRoot = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(1));
		objRoot.put("com.nd.sdp.component.ele-qa", stack.peek());
		addEleQaPages((Map<String, Object>) stack.peek());
		stack.pop();

		objRoot = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(2));
		objRoot.put("com.nd.sdp.component.ele-specialty-course", stack.peek());
		addSpecialtyCoursePages((Map<String, Object>) stack.peek());
		stack.pop();

		objRoot = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(2));
		objRoot.put("com.nd.sdp.component.elearning-businesscourse", stack.peek());
		addBusinessCoursePages((Map<String, Object>) stack.peek());
		stack.pop();

		objRoot = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(2));
		objRoot.put("com.nd.sdp.component.elearning-course", stack.peek());
		addCoursePages((Map<String, Object>) stack.peek());
		stack.pop();

		objRoot = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(1));
		objRoot.put("com.nd.sdp.component.fine.ele-fine", stack.peek());
		addFinePages((Map<String, Object>) stack.peek());
		stack.pop();

		objRoot = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(1));
		objRoot.put("com.nd.sdp.component.open-courses", stack.peek());
		addOpenCoursesPages((Map<String, Object>) stack.peek());
		stack.pop();

		objRoot = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(1));
		objRoot.put("com.nd.sdp.component.userinfo-view-single-app", stack.peek());
		addUserinfoViewPages((Map<String, Object>) stack.peek());
		stack.pop();

		objRoot = (Map<String, Object>) stack.peek();
		// The four entries here are login, logout, register and third_login_success, all flagged
		// "true".
		stack.push(new LinkedHashMap<>(4));
		objRoot.put("com.nd.sdp.uc_component", stack.peek());
		addUcComponentPages((Map<String, Object>) stack.peek());
		stack.pop();

		objRoot = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(3));
		objRoot.put("com.nd.smartcan.appfactory.main_component", stack.peek());
		addMainComponentPages((Map<String, Object>) stack.peek());
		stack.pop();

		objRoot = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(2));
		objRoot.put("com.nd.social.activity", stack.peek());
		addActivityPages((Map<String, Object>) stack.peek());
		stack.pop();

		objRoot = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(1));
		objRoot.put("com.nd.social.appbox", stack.peek());
		addAppBoxPages((Map<String, Object>) stack.peek());
		stack.pop();

		objRoot = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(4));
		objRoot.put("com.nd.social.appsetting", stack.peek());
		addAppSettingPages((Map<String, Object>) stack.peek());
		stack.pop();

		objRoot = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(3));
		objRoot.put("com.nd.social.news", stack.peek());
		addNewsPages((Map<String, Object>) stack.peek());
		stack.pop();

		objRoot = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(2));
		objRoot.put("com.nd.social.weibo", stack.peek());
		addWeiboPages((Map<String, Object>) stack.peek());
		stack.pop();

		// After the last pop only the root remains, so peek returns the map created at the start,
		// now holding every component entry.
		result = (Map<String, Object>) stack.peek();
		return result;
	}

	/**
	 * Adds two pages, each flagged "true", to the given component map. Like every helper below, it
	 * uses its own local stack with the component map at the bottom, so after each push, put and
	 * pop the component map is back on top for the next page.
	 */
	private void addElearningTrainPages(Map<String, Object> objRoot) {
		Stack<Object> stack = new Stack<>();
		stack.push(objRoot);
		Map<String, Object> objRoot1;
		Map<String, Object> objRoot2;

		objRoot1 = (Map<String, Object>) stack.peek();
		// Each page gets its own new one-entry map; no flag map is shared, so changing one page's
		// flag later cannot affect another page.
		stack.push(new LinkedHashMap<>(1));
		objRoot1.put("etraincert", stack.peek());
		objRoot2 = (Map<String, Object>) stack.peek();
		// The flag is stored as a String, not a Boolean, so code reading this tree has to compare
		// text.
		objRoot2.put("_allow_guest", "true");
		// After this pop only the component map is on the stack, so the next peek returns it
		// rather than the etraincert map.
		stack.pop();

		objRoot1 = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(1));
		objRoot1.put("trainlist", stack.peek());
		objRoot2 = (Map<String, Object>) stack.peek();
		objRoot2.put("_allow_guest", "true");
		stack.pop();

		objRoot1 = (Map<String, Object>) stack.peek();
	}

	/**
	 * Same pattern as the helper above; forcestudy and test are added in that order, both with
	 * "true".
	 */
	private void addHyElearningPages(Map<String, Object> objRoot) {
		Stack<Object> stack = new Stack<>();
		stack.push(objRoot);
		Map<String, Object> objRoot1;
		Map<String, Object> objRoot2;

		objRoot1 = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(1));
		objRoot1.put("forcestudy", stack.peek());
		objRoot2 = (Map<String, Object>) stack.peek();
		objRoot2.put("_allow_guest", "true");
		stack.pop();

		objRoot1 = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(1));
		// "test" also appears under other components; each page key lives in its own component
		// map, so the repeats never clash.
		objRoot1.put("test", stack.peek());
		objRoot2 = (Map<String, Object>) stack.peek();
		objRoot2.put("_allow_guest", "true");
		stack.pop();

		objRoot1 = (Map<String, Object>) stack.peek();
	}

	private void addPblComponentPages(Map<String, Object> objRoot) {
		Stack<Object> stack = new Stack<>();
		stack.push(objRoot);
		Map<String, Object> objRoot1;
		Map<String, Object> objRoot2;

		objRoot1 = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(1));
		objRoot1.put("me", stack.peek());
		objRoot2 = (Map<String, Object>) stack.peek();
		// The only page added for this component.
		objRoot2.put("_allow_guest", "true");
		stack.pop();

		objRoot1 = (Map<String, Object>) stack.peek();
	}

	private void addCompulsoryLearningPages(Map<String, Object> objRoot) {
		Stack<Object> stack = new Stack<>();
		stack.push(objRoot);
		Map<String, Object> objRoot1;
		Map<String, Object> objRoot2;

		objRoot1 = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(1));
		objRoot1.put("tasklist", stack.peek());
		objRoot2 = (Map<String, Object>) stack.peek();
		// One of the few "false" flags in the tree; apart from this page, only the four note pages
		// of the ele-note component use it.
		objRoot2.put("_allow_guest", "false");
		stack.pop();

		objRoot1 = (Map<String, Object>) stack.peek();
	}

	/**
	 * Adds five pages in insertion order: add_note, edit_note, my_note, my_note_book, then test.
	 */
	private void addEleNotePages(Map<String, Object> objRoot) {
		Stack<Object> stack = new Stack<>();
		stack.push(objRoot);
		Map<String, Object> objRoot1;
		Map<String, Object> objRoot2;

		objRoot1 = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(1));
		objRoot1.put("add_note", stack.peek());
		objRoot2 = (Map<String, Object>) stack.peek();
		// add_note, edit_note, my_note and my_note_book are all set to "false".
		objRoot2.put("_allow_guest", "false");
		stack.pop();

		objRoot1 = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(1));
		objRoot1.put("edit_note", stack.peek());
		objRoot2 = (Map<String, Object>) stack.peek();
		objRoot2.put("_allow_guest", "false");
		stack.pop();

		objRoot1 = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(1));
		objRoot1.put("my_note", stack.peek());
		objRoot2 = (Map<String, Object>) stack.peek();
		objRoot2.put("_allow_guest", "false");
		stack.pop();

		objRoot1 = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(1));
		objRoot1.put("my_note_book", stack.peek());
		objRoot2 = (Map<String, Object>) stack.peek();
		objRoot2.put("_allow_guest", "false");
		stack.pop();

		objRoot1 = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(1));
		objRoot1.put("test", stack.peek());
		objRoot2 = (Map<String, Object>) stack.peek();
		// Unlike the other four pages of this component, test is flagged "true".
		objRoot2.put("_allow_guest", "true");
		stack.pop();

		objRoot1 = (Map<String, Object>) stack.peek();
	}

	private void addEleQaPages(Map<String, Object> objRoot) {
		Stack<Object> stack = new Stack<>();
		stack.push(objRoot);
		Map<String, Object> objRoot1;
		Map<String, Object> objRoot2;

		objRoot1 = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(1));
		// qacenter is the single page for this component, flagged "true".
		objRoot1.put("qacenter", stack.peek());
		objRoot2 = (Map<String, Object>) stack.peek();
		objRoot2.put("_allow_guest", "true");
		stack.pop();

		objRoot1 = (Map<String, Object>) stack.peek();
	}

	private void addSpecialtyCoursePages(Map<String, Object> objRoot) {
		Stack<Object> stack = new Stack<>();
		stack.push(objRoot);
		Map<String, Object> objRoot1;
		Map<String, Object> objRoot2;

		objRoot1 = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(1));
		// detail is added before main, so it comes first when the component map is iterated.
		objRoot1.put("detail", stack.peek());
		objRoot2 = (Map<String, Object>) stack.peek();
		objRoot2.put("_allow_guest", "true");
		stack.pop();

		objRoot1 = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(1));
		objRoot1.put("main", stack.peek());
		objRoot2 = (Map<String, Object>) stack.peek();
		objRoot2.put("_allow_guest", "true");
		stack.pop();

		objRoot1 = (Map<String, Object>) stack.peek();
	}

	private void addBusinessCoursePages(Map<String, Object> objRoot) {
		Stack<Object> stack = new Stack<>();
		stack.push(objRoot);
		Map<String, Object> objRoot1;
		Map<String, Object> objRoot2;

		objRoot1 = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(1));
		// course then test, both "true"; this test key is separate from the ones under other
		// components.
		objRoot1.put("course", stack.peek());
		objRoot2 = (Map<String, Object>) stack.peek();
		objRoot2.put("_allow_guest", "true");
		stack.pop();

		objRoot1 = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(1));
		objRoot1.put("test", stack.peek());
		objRoot2 = (Map<String, Object>) stack.peek();
		objRoot2.put("_allow_guest", "true");
		stack.pop();

		objRoot1 = (Map<String, Object>) stack.peek();
	}

	private void addCoursePages(Map<String, Object> objRoot) {
		Stack<Object> stack = new Stack<>();
		stack.push(objRoot);
		Map<String, Object> objRoot1;
		Map<String, Object> objRoot2;

		objRoot1 = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(1));
		// alldownloadlist is inserted before ecourse, matching the capacity of 2 given to this
		// component's map.
		objRoot1.put("alldownloadlist", stack.peek());
		objRoot2 = (Map<String, Object>) stack.peek();
		objRoot2.put("_allow_guest", "true");
		stack.pop();

		objRoot1 = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(1));
		objRoot1.put("ecourse", stack.peek());
		objRoot2 = (Map<String, Object>) stack.peek();
		objRoot2.put("_allow_guest", "true");
		stack.pop();

		objRoot1 = (Map<String, Object>) stack.peek();
	}

	private void addFinePages(Map<String, Object> objRoot) {
		Stack<Object> stack = new Stack<>();
		stack.push(objRoot);
		Map<String, Object> objRoot1;
		Map<String, Object> objRoot2;

		objRoot1 = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(1));
		// "main" appears as a page under several components; each copy sits in its own component
		// map with its own flag map.
		objRoot1.put("main", stack.peek());
		objRoot2 = (Map<String, Object>) stack.peek();
		objRoot2.put("_allow_guest", "true");
		stack.pop();

		objRoot1 = (Map<String, Object>) stack.peek();
	}

	private void addOpenCoursesPages(Map<String, Object> objRoot) {
		Stack<Object> stack = new Stack<>();
		stack.push(objRoot);
		Map<String, Object> objRoot1;
		Map<String, Object> objRoot2;

		objRoot1 = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(1));
		// Same single "main" page shape as the previous component, again with "true".
		objRoot1.put("main", stack.peek());
		objRoot2 = (Map<String, Object>) stack.peek();
		objRoot2.put("_allow_guest", "true");
		stack.pop();

		objRoot1 = (Map<String, Object>) stack.peek();
	}

	private void addUserinfoViewPages(Map<String, Object> objRoot) {
		Stack<Object> stack = new Stack<>();
		stack.push(objRoot);
		Map<String, Object> objRoot1;
		Map<String, Object> objRoot2;

		objRoot1 = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(1));
		// userview is the sole page for this component.
		objRoot1.put("userview", stack.peek());
		objRoot2 = (Map<String, Object>) stack.peek();
		objRoot2.put("_allow_guest", "true");
		stack.pop();

		objRoot1 = (Map<String, Object>) stack.peek();
	}

	private void addUcComponentPages(Map<String, Object> objRoot) {
		Stack<Object> stack = new Stack<>();
		stack.push(objRoot);
		Map<String, Object> objRoot1;
		Map<String, Object> objRoot2;

		objRoot1 = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(1));
		// Every page of this component gets "true", including login and register.
		objRoot1.put("login", stack.peek());
		objRoot2 = (Map<String, Object>) stack.peek();
		objRoot2.put("_allow_guest", "true");
		stack.pop();

		objRoot1 = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(1));
		objRoot1.put("logout", stack.peek());
		objRoot2 = (Map<String, Object>) stack.peek();
		objRoot2.put("_allow_guest", "true");
		stack.pop();

		objRoot1 = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(1));
		objRoot1.put("register", stack.peek());
		objRoot2 = (Map<String, Object>) stack.peek();
		objRoot2.put("_allow_guest", "true");
		stack.pop();

		objRoot1 = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(1));
		// The key is kept exactly as written, underscores included, because map lookups need the
		// same string.
		objRoot1.put("third_login_success", stack.peek());
		objRoot2 = (Map<String, Object>) stack.peek();
		objRoot2.put("_allow_guest", "true");
		stack.pop();

		objRoot1 = (Map<String, Object>) stack.peek();
	}

	private void addMainComponentPages(Map<String, Object> objRoot) {
		Stack<Object> stack = new Stack<>();
		stack.push(objRoot);
		Map<String, Object> objRoot1;
		Map<String, Object> objRoot2;

		objRoot1 = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(1));
		// benchmark, main and webview fill the three slots sized for this component in the root
		// builder.
		objRoot1.put("benchmark", stack.peek());
		objRoot2 = (Map<String, Object>) stack.peek();
		objRoot2.put("_allow_guest", "true");
		stack.pop();

		objRoot1 = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(1));
		objRoot1.put("main", stack.peek());
		objRoot2 = (Map<String, Object>) stack.peek();
		objRoot2.put("_allow_guest", "true");
		stack.pop();

		objRoot1 = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(1));
		objRoot1.put("webview", stack.peek());
		objRoot2 = (Map<String, Object>) stack.peek();
		objRoot2.put("_allow_guest", "true");
		stack.pop();

		objRoot1 = (Map<String, Object>) stack.peek();
	}

	private void addActivityPages(Map<String, Object> objRoot) {
		Stack<Object> stack = new Stack<>();
		stack.push(objRoot);
		Map<String, Object> objRoot1;
		Map<String, Object> objRoot2;

		objRoot1 = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(1));
		// Page names here use camel case; keys match only as exact strings, so the case must be
		// kept.
		objRoot1.put("actDetail", stack.peek());
		objRoot2 = (Map<String, Object>) stack.peek();
		objRoot2.put("_allow_guest", "true");
		stack.pop();

		objRoot1 = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(1));
		objRoot1.put("actList", stack.peek());
		objRoot2 = (Map<String, Object>) stack.peek();
		objRoot2.put("_allow_guest", "true");
		stack.pop();

		objRoot1 = (Map<String, Object>) stack.peek();
	}

	private void addAppBoxPages(Map<String, Object> objRoot) {
		Stack<Object> stack = new Stack<>();
		stack.push(objRoot);
		Map<String, Object> objRoot1;
		Map<String, Object> objRoot2;

		objRoot1 = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(1));
		// appboxList is the single page for this component.
		objRoot1.put("appboxList", stack.peek());
		objRoot2 = (Map<String, Object>) stack.peek();
		objRoot2.put("_allow_guest", "true");
		stack.pop();

		objRoot1 = (Map<String, Object>) stack.peek();
	}

	private void addAppSettingPages(Map<String, Object> objRoot) {
		Stack<Object> stack = new Stack<>();
		stack.push(objRoot);
		Map<String, Object> objRoot1;
		Map<String, Object> objRoot2;

		objRoot1 = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(1));
		// Four pages, all "true", inserted in the order aboutUs, appsetting, changeLanguage,
		// historyVersion.
		objRoot1.put("aboutUs", stack.peek());
		objRoot2 = (Map<String, Object>) stack.peek();
		objRoot2.put("_allow_guest", "true");
		stack.pop();

		objRoot1 = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(1));
		objRoot1.put("appsetting", stack.peek());
		objRoot2 = (Map<String, Object>) stack.peek();
		objRoot2.put("_allow_guest", "true");
		stack.pop();

		objRoot1 = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(1));
		objRoot1.put("changeLanguage", stack.peek());
		objRoot2 = (Map<String, Object>) stack.peek();
		objRoot2.put("_allow_guest", "true");
		stack.pop();

		objRoot1 = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(1));
		objRoot1.put("historyVersion", stack.peek());
		objRoot2 = (Map<String, Object>) stack.peek();
		objRoot2.put("_allow_guest", "true");
		stack.pop();

		objRoot1 = (Map<String, Object>) stack.peek();
	}

	private void addNewsPages(Map<String, Object> objRoot) {
		Stack<Object> stack = new Stack<>();
		stack.push(objRoot);
		Map<String, Object> objRoot1;
		Map<String, Object> objRoot2;

		objRoot1 = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(1));
		// newsDetail, newsHomePage and newsTopic are added in that order, matching the capacity of
		// 3 given for this component.
		objRoot1.put("newsDetail", stack.peek());
		objRoot2 = (Map<String, Object>) stack.peek();
		objRoot2.put("_allow_guest", "true");
		stack.pop();

		objRoot1 = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(1));
		objRoot1.put("newsHomePage", stack.peek());
		objRoot2 = (Map<String, Object>) stack.peek();
		objRoot2.put("_allow_guest", "true");
		stack.pop();

		objRoot1 = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(1));
		objRoot1.put("newsTopic", stack.peek());
		objRoot2 = (Map<String, Object>) stack.peek();
		objRoot2.put("_allow_guest", "true");
		stack.pop();

		objRoot1 = (Map<String, Object>) stack.peek();
	}

	/**
	 * The last helper called by createMap; its two pages complete the tree before the root is
	 * returned.
	 */
	private void addWeiboPages(Map<String, Object> objRoot) {
		Stack<Object> stack = new Stack<>();
		stack.push(objRoot);
		Map<String, Object> objRoot1;
		Map<String, Object> objRoot2;

		objRoot1 = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(1));
		objRoot1.put("weiboDetailPage", stack.peek());
		objRoot2 = (Map<String, Object>) stack.peek();
		objRoot2.put("_allow_guest", "true");
		stack.pop();

		objRoot1 = (Map<String, Object>) stack.peek();
		stack.push(new LinkedHashMap<>(1));
		// As with every page here, the flag map holds just the "_allow_guest" key.
		objRoot1.put("weiboSquareList", stack.peek());
		objRoot2 = (Map<String, Object>) stack.peek();
		objRoot2.put("_allow_guest", "true");
		stack.pop();

		objRoot1 = (Map<String, Object>) stack.peek();
	}
}
