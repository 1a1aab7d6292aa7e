package com.nd.smartcan.appfactory.generate;
import com.nd.smartcan.appfactory.businessInterface.IJsonListCreator;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Stack;

// Fills in component and event configuration maps for the elearning-course and
// ele-my-study components by pushing and popping nested maps and lists on a stack.
public class G_zhCN_components_build implements IJsonListCreator {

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

}
