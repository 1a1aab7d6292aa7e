/*
 * Builds a module message tree with the same shape as G_react_app_i18n_default: a root
 * LinkedHashMap with the same six module keys, each mapped to a flat table filled by one private
 * helper. createMap controls the order and uses a local stack to keep the table being filled on
 * top, while each helper only writes string pairs into the map it is given. Inside each helper,
 * keys are written in alphabetical order, and LinkedHashMap keeps that order when iterated. Each
 * call returns a new mutable tree with no shared state.
 */
package com.nd.smartcan.appfactory.generate;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.appfactory.businessInterface.IJsonMapCreator;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Stack;

/**
 * Follows the same IJsonMapCreator contract as the default creator, but the module tables differ
 * in key sets and sizes. A key found in one tree can be missing from the other; for example,
 * el-subscription-rn here has no subPage entry and no title or input key.
 */
public class G_react_app_i18n_en implements IJsonMapCreator
{
    /**
     * Holds no fields, so instances can be swapped for one another and reused across createMap
     * calls.
     */
    public G_react_app_i18n_en(){
        if (Boolean.FALSE) {
            // Never runs; only keeps a reference to Hack in this class
            System.out.println(Hack.class);
        }
    }
	
	/**
	 * Runs six rounds of put, push, populate and pop on the root. Each pop brings the root back to
	 * the top; dropping one would nest the next module inside the previous table, and the root
	 * would end up with fewer than six keys.
	 */
	@Override
	public Map<String, Object> createMap()
	{
    // Local to this call, with the root at the bottom; peek always gives the map the next put
    // writes to.
    Stack<Object> stack = new Stack();
    // Capacity 6 equals the module count. It rounds to 8 buckets with a 0.75 threshold of 6, so
    // the root fills without growing; the number is a hint, not a limit.
    Map<String, Object> map1 = new LinkedHashMap(6);
    stack.push(map1);
    ((Map)stack.peek()).put("el-channel-rn", new LinkedHashMap(39));
    // The preceding put sized this table 39, matching the 39 keys populateChannel writes. 39
    // rounds up to 64 buckets with threshold 48, so it fills without growing. get returns that
    // same stored object, so the helper's writes land inside the root tree.
    stack.push(((Map)stack.peek()).get("el-channel-rn"));
    // The helper writes in place and returns nothing; its result is visible only through the root.
    populateChannel((Map)stack.peek());
    // Leaves the root alone on the stack, so the next module key goes into the root.
    stack.pop();
    ((Map)stack.peek()).put("el-learningcard-rn", new LinkedHashMap(39));
    // This table is sized 39 and gets the same 39 keys as the channel table, while the default
    // creator's learning-card table has seven.
    stack.push(((Map)stack.peek()).get("el-learningcard-rn"));
    populateLearningCard((Map)stack.peek());
    stack.pop();
    ((Map)stack.peek()).put("el-rank-rn", new LinkedHashMap(21));
    // Capacity 21 equals the rank key count; 21 rounds to 32 buckets with threshold 24, so no
    // growth occurs.
    stack.push(((Map)stack.peek()).get("el-rank-rn"));
    populateRank((Map)stack.peek());
    stack.pop();
    ((Map)stack.peek()).put("el-showwindow-rn", new LinkedHashMap(39));
    // Sized 39 for the 39 pairs populateShowWindow writes, though the default creator's
    // show-window table holds only more and free.
    stack.push(((Map)stack.peek()).get("el-showwindow-rn"));
    populateShowWindow((Map)stack.peek());
    stack.pop();
    ((Map)stack.peek()).put("el-subscription-rn", new LinkedHashMap(14));
    // Capacity 14 equals the subscription key count; 14 rounds to 16 buckets with threshold 12, so
    // the table grows once while being filled.
    stack.push(((Map)stack.peek()).get("el-subscription-rn"));
    populateSubscription((Map)stack.peek());
    stack.pop();
    ((Map)stack.peek()).put("el-tag-rn", new LinkedHashMap(39));
    // Sized 39 for the 39 pairs populateTag writes.
    stack.push(((Map)stack.peek()).get("el-tag-rn"));
    populateTag((Map)stack.peek());
    stack.pop();
		// Returns the root itself, so callers can modify it, and each call hands out a separate
		// tree.
		return map1;
	}
	
	/**
	 * Writes 39 pairs in alphabetical key order. Values are stored exactly as written, including
	 * leading or trailing spaces as in " Course" and "Start at: ", and resourcesCount keeps a
	 * literal {0} slot that nothing here fills. noData and noDataTip hold the same text, and a
	 * repeated key would overwrite its earlier value.
	 */
	private void populateChannel(Map<String,Object> map1){
    Stack<Object> stack = new Stack();
    // Only map1 is ever pushed in this method, so every peek below returns it.
    stack.push(map1);
    ((Map)stack.peek()).put("all", "All");
    ((Map)stack.peek()).put("back", "Back");
    ((Map)stack.peek()).put("cancel", "Cancel");
    ((Map)stack.peek()).put("channelNotFound", "The channel you visited does not exist.");
    ((Map)stack.peek()).put("course", " Course");
    ((Map)stack.peek()).put("doing", "Ongoing");
    ((Map)stack.peek()).put("end", "Has ended");
    ((Map)stack.peek()).put("endWhen", "End at: ");
    ((Map)stack.peek()).put("experience", "Free experience");
    ((Map)stack.peek()).put("filter", "Filter");
    ((Map)stack.peek()).put("free", "Free");
    ((Map)stack.peek()).put("hottest", "Hottest");
    ((Map)stack.peek()).put("hour", " Hours");
    ((Map)stack.peek()).put("loading", "loading\u2026");
    ((Map)stack.peek()).put("more", "More");
    ((Map)stack.peek()).put("networkError", "Network error. Try again later.");
    ((Map)stack.peek()).put("newest", "Latest");
    ((Map)stack.peek()).put("noData", "No data.");
    ((Map)stack.peek()).put("noDataTip", "No data.");
    ((Map)stack.peek()).put("ok", "OK");
    ((Map)stack.peek()).put("pay", "Pay");
    ((Map)stack.peek()).put("payAll", "All");
    ((Map)stack.peek()).put("payFree", "Free");
    ((Map)stack.peek()).put("people", " Persons");
    ((Map)stack.peek()).put("period", "Periodic");
    ((Map)stack.peek()).put("price", "Price");
    ((Map)stack.peek()).put("recommend", "recommend");
    ((Map)stack.peek()).put("recommendValue", "Comprehensive");
    ((Map)stack.peek()).put("recommend_foot_tostudy", "Recommended are the essence, first to learn it~");
    ((Map)stack.peek()).put("recommend_foryou", "Recommend For You");
    ((Map)stack.peek()).put("reset", "Reset");
    ((Map)stack.peek()).put("resourceNotFound", "The resource you visited does not exist.");
    ((Map)stack.peek()).put("resourcesCount", "A total of {0} related resources");
    ((Map)stack.peek()).put("retry", "Retry");
    ((Map)stack.peek()).put("score", "Points");
    ((Map)stack.peek()).put("startFrom", "Start at: ");
    ((Map)stack.peek()).put("unSupportResource", "Unsupported Resource");
    ((Map)stack.peek()).put("uploadLog", "Please upload logs to solve issues.");
    ((Map)stack.peek()).put("waiting", "Not start");
  }
	
	/**
	 * Writes exactly the same 39 pairs, in the same order, as populateChannel. The two tables are
	 * separate objects, so changing a value here leaves el-channel-rn as it was, and the reverse
	 * also holds.
	 */
	private void populateLearningCard(Map<String,Object> map1){
    Stack<Object> stack = new Stack();
    // As in every helper, map1 stays the only stack element for the whole method.
    stack.push(map1);
    ((Map)stack.peek()).put("all", "All");
    ((Map)stack.peek()).put("back", "Back");
    ((Map)stack.peek()).put("cancel", "Cancel");
    ((Map)stack.peek()).put("channelNotFound", "The channel you visited does not exist.");
    ((Map)stack.peek()).put("course", " Course");
    ((Map)stack.peek()).put("doing", "Ongoing");
    ((Map)stack.peek()).put("end", "Has ended");
    ((Map)stack.peek()).put("endWhen", "End at: ");
    ((Map)stack.peek()).put("experience", "Free experience");
    ((Map)stack.peek()).put("filter", "Filter");
    ((Map)stack.peek()).put("free", "Free");
    ((Map)stack.peek()).put("hottest", "Hottest");
    ((Map)stack.peek()).put("hour", " Hours");
    ((Map)stack.peek()).put("loading", "loading\u2026");
    ((Map)stack.peek()).put("more", "More");
    ((Map)stack.peek()).put("networkError", "Network error. Try again later.");
    ((Map)stack.peek()).put("newest", "Latest");
    ((Map)stack.peek()).put("noData", "No data.");
    ((Map)stack.peek()).put("noDataTip", "No data.");
    ((Map)stack.peek()).put("ok", "OK");
    ((Map)stack.peek()).put("pay", "Pay");
    ((Map)stack.peek()).put("payAll", "All");
    ((Map)stack.peek()).put("payFree", "Free");
    ((Map)stack.peek()).put("people", " Persons");
    ((Map)stack.peek()).put("period", "Periodic");
    ((Map)stack.peek()).put("price", "Price");
    ((Map)stack.peek()).put("recommend", "recommend");
    ((Map)stack.peek()).put("recommendValue", "Comprehensive");
    ((Map)stack.peek()).put("recommend_foot_tostudy", "Recommended are the essence, first to learn it~");
    ((Map)stack.peek()).put("recommend_foryou", "Recommend For You");
    ((Map)stack.peek()).put("reset", "Reset");
    ((Map)stack.peek()).put("resourceNotFound", "The resource you visited does not exist.");
    ((Map)stack.peek()).put("resourcesCount", "A total of {0} related resources");
    ((Map)stack.peek()).put("retry", "Retry");
    ((Map)stack.peek()).put("score", "Points");
    ((Map)stack.peek()).put("startFrom", "Start at: ");
    ((Map)stack.peek()).put("unSupportResource", "Unsupported Resource");
    ((Map)stack.peek()).put("uploadLog", "Please upload logs to solve issues.");
    ((Map)stack.peek()).put("waiting", "Not start");
  }
	
	/**
	 * Writes 21 pairs in alphabetical key order. Some values end in a space, as in "Hour " and
	 * "Score ", which is kept as written. The loading text here differs from the one in the
	 * channel tables, and each module's lookup gets its own table's value.
	 */
	private void populateRank(Map<String,Object> map1){
    Stack<Object> stack = new Stack();
    // Only map1 is on the stack, so each put below targets the rank table.
    stack.push(map1);
    ((Map)stack.peek()).put("before", ", over");
    ((Map)stack.peek()).put("earnHour", "Earn hour");
    ((Map)stack.peek()).put("hour", "h");
    ((Map)stack.peek()).put("loading", "loading...");
    ((Map)stack.peek()).put("minute", "m");
    ((Map)stack.peek()).put("myRank", "My ranking ");
    ((Map)stack.peek()).put("networkError", "Network error.");
    ((Map)stack.peek()).put("networkErrorTip", "Please upload the log to help us analyze the problem further.");
    ((Map)stack.peek()).put("noData", "Ranking data updating");
    ((Map)stack.peek()).put("noDataTip", "Please continue to strive for the rank");
    ((Map)stack.peek()).put("percentPeople", "% people");
    ((Map)stack.peek()).put("rankAll", "All");
    ((Map)stack.peek()).put("rankHour", "Hour ");
    ((Map)stack.peek()).put("rankMonth", "Month");
    ((Map)stack.peek()).put("rankPoint", "Point ");
    ((Map)stack.peek()).put("rankScore", "Score ");
    ((Map)stack.peek()).put("rankWeek", "Week");
    ((Map)stack.peek()).put("retry", "Retry");
    ((Map)stack.peek()).put("second", "s");
    ((Map)stack.peek()).put("studyScore", "Study result ");
    ((Map)stack.peek()).put("title", "Learning tyrants ranking");
  }
	
	/**
	 * Writes the same 39 pairs as populateChannel, so this module's table carries every channel
	 * key too. Editing a value means changing this helper as well as the others that write it.
	 */
	private void populateShowWindow(Map<String,Object> map1){
    Stack<Object> stack = new Stack();
    // Only map1 is pushed, so every put below fills the show-window table.
    stack.push(map1);
    ((Map)stack.peek()).put("all", "All");
    ((Map)stack.peek()).put("back", "Back");
    ((Map)stack.peek()).put("cancel", "Cancel");
    ((Map)stack.peek()).put("channelNotFound", "The channel you visited does not exist.");
    ((Map)stack.peek()).put("course", " Course");
    ((Map)stack.peek()).put("doing", "Ongoing");
    ((Map)stack.peek()).put("end", "Has ended");
    ((Map)stack.peek()).put("endWhen", "End at: ");
    ((Map)stack.peek()).put("experience", "Free experience");
    ((Map)stack.peek()).put("filter", "Filter");
    ((Map)stack.peek()).put("free", "Free");
    ((Map)stack.peek()).put("hottest", "Hottest");
    ((Map)stack.peek()).put("hour", " Hours");
    ((Map)stack.peek()).put("loading", "loading\u2026");
    ((Map)stack.peek()).put("more", "More");
    ((Map)stack.peek()).put("networkError", "Network error. Try again later.");
    ((Map)stack.peek()).put("newest", "Latest");
    ((Map)stack.peek()).put("noData", "No data.");
    ((Map)stack.peek()).put("noDataTip", "No data.");
    ((Map)stack.peek()).put("ok", "OK");
    ((Map)stack.peek()).put("pay", "Pay");
    ((Map)stack.peek()).put("payAll", "All");
    ((Map)stack.peek()).put("payFree", "Free");
    ((Map)stack.peek()).put("people", " Persons");
    ((Map)stack.peek()).put("period", "Periodic");
    ((Map)stack.peek()).put("price", "Price");
    ((Map)stack.peek()).put("recommend", "recommend");
    ((Map)stack.peek()).put("recommendValue", "Comprehensive");
    ((Map)stack.peek()).put("recommend_foot_tostudy", "Recommended are the essence, first to learn it~");
    ((Map)stack.peek()).put("recommend_foryou", "Recommend For You");
    ((Map)stack.peek()).put("reset", "Reset");
    ((Map)stack.peek()).put("resourceNotFound", "The resource you visited does not exist.");
    ((Map)stack.peek()).put("resourcesCount", "A total of {0} related resources");
    ((Map)stack.peek()).put("retry", "Retry");
    ((Map)stack.peek()).put("score", "Points");
    ((Map)stack.peek()).put("startFrom", "Start at: ");
    ((Map)stack.peek()).put("unSupportResource", "Unsupported Resource");
    ((Map)stack.peek()).put("uploadLog", "Please upload logs to solve issues.");
    ((Map)stack.peek()).put("waiting", "Not start");
  }
	
	/**
	 * Writes 14 pairs in alphabetical key order. Values are Unicode escapes that Java reads as the
	 * characters they name. cancelPromptNote carries two slots, {0} and {1}, and titlePromptNote1
	 * and titlePromptNote2 are separate keys; nothing here fills the slots or joins the two parts.
	 */
	private void populateSubscription(Map<String,Object> map1){
    Stack<Object> stack = new Stack();
    // map1 is the only element pushed, so all 14 puts below go into the subscription table.
    stack.push(map1);
    ((Map)stack.peek()).put("cancel", "\u53d6\u6d88");
    ((Map)stack.peek()).put("cancelPromptNote", "\u6b63\u5728\u53d6\u6d88\u8ba2\u9605{0}\u9891\u9053\u4e2d{1}\u6807\u7b7e\u4e0b\u7684\u5185\u5bb9\uff0c\u53d6\u6d88\u540e\u5c06\u4e0d\u518d\u6536\u5230\u66f4\u65b0\u63d0\u793a");
    ((Map)stack.peek()).put("cancelSubscription", "\u53d6\u6d88\u8ba2\u9605");
    ((Map)stack.peek()).put("dayAgo", "\u5929\u524d");
    ((Map)stack.peek()).put("hourAgo", "\u5c0f\u65f6\u524d");
    ((Map)stack.peek()).put("justNow", "\u521a\u521a");
    ((Map)stack.peek()).put("loading", "\u52a0\u8f7d\u4e2d...");
    ((Map)stack.peek()).put("minuteAgo", "\u5206\u949f\u524d");
    ((Map)stack.peek()).put("more", "\u67e5\u770b\u66f4\u591a");
    ((Map)stack.peek()).put("mySubscription", "\u6211\u7684\u8ba2\u9605");
    ((Map)stack.peek()).put("noMore", "\u6ca1\u6709\u66f4\u591a\u4e86...");
    ((Map)stack.peek()).put("ok", "\u786e\u5b9a");
    ((Map)stack.peek()).put("titlePromptNote1", "\u5171");
    ((Map)stack.peek()).put("titlePromptNote2", "\u7ec4\u5185\u5bb9\uff0c\u6240\u8ba2\u9605\u6807\u7b7e\u7ec4\u4e0b\u6709\u5185\u5bb9\u66f4\u65b0\u65f6\uff0c\u5c06\u4f1a\u63d0\u793a\u60a8\u3002");
  }
	
	/**
	 * Writes the same 39 pairs as populateChannel. The default creator's tag table has keys such
	 * as SubSuccess, goMySub and subFail that this table lacks, so looking them up here returns
	 * null.
	 */
	private void populateTag(Map<String,Object> map1){
    Stack<Object> stack = new Stack();
    // Only map1 is pushed, so each put below targets the tag table.
    stack.push(map1);
    ((Map)stack.peek()).put("all", "All");
    ((Map)stack.peek()).put("back", "Back");
    ((Map)stack.peek()).put("cancel", "Cancel");
    ((Map)stack.peek()).put("channelNotFound", "The channel you visited does not exist.");
    ((Map)stack.peek()).put("course", " Course");
    ((Map)stack.peek()).put("doing", "Ongoing");
    ((Map)stack.peek()).put("end", "Has ended");
    ((Map)stack.peek()).put("endWhen", "End at: ");
    ((Map)stack.peek()).put("experience", "Free experience");
    ((Map)stack.peek()).put("filter", "Filter");
    ((Map)stack.peek()).put("free", "Free");
    ((Map)stack.peek()).put("hottest", "Hottest");
    ((Map)stack.peek()).put("hour", " Hours");
    ((Map)stack.peek()).put("loading", "loading\u2026");
    ((Map)stack.peek()).put("more", "More");
    ((Map)stack.peek()).put("networkError", "Network error. Try again later.");
    ((Map)stack.peek()).put("newest", "Latest");
    ((Map)stack.peek()).put("noData", "No data.");
    ((Map)stack.peek()).put("noDataTip", "No data.");
    ((Map)stack.peek()).put("ok", "OK");
    ((Map)stack.peek()).put("pay", "Pay");
    ((Map)stack.peek()).put("payAll", "All");
    ((Map)stack.peek()).put("payFree", "Free");
    ((Map)stack.peek()).put("people", " Persons");
    ((Map)stack.peek()).put("period", "Periodic");
    ((Map)stack.peek()).put("price", "Price");
    ((Map)stack.peek()).put("recommend", "recommend");
    ((Map)stack.peek()).put("recommendValue", "Comprehensive");
    ((Map)stack.peek()).put("recommend_foot_tostudy", "Recommended are the essence, first to learn it~");
    ((Map)stack.peek()).put("recommend_foryou", "Recommend For You");
    ((Map)stack.peek()).put("reset", "Reset");
    ((Map)stack.peek()).put("resourceNotFound", "The resource you visited does not exist.");
    ((Map)stack.peek()).put("resourcesCount", "A total of {0} related resources");
    ((Map)stack.peek()).put("retry", "Retry");
    ((Map)stack.peek()).put("score", "Points");
    ((Map)stack.peek()).put("startFrom", "Start at: ");
    ((Map)stack.peek()).put("unSupportResource", "Unsupported Resource");
    ((Map)stack.peek()).put("uploadLog", "Please upload logs to solve issues.");
    ((Map)stack.peek()).put("waiting", "Not start");
  }
}
