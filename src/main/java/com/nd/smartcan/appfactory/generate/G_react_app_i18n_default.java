/*
 * Builds a fixed tree of message tables: a root map whose six module keys each hold a table of
 * message keys and text values, plus one nested subPage table inside el-subscription-rn. createMap
 * creates each module table, stores it in the root, then passes it to one private populate method
 * that writes its pairs. Every map is a LinkedHashMap, so iteration follows insertion order.
 * Nothing is kept between calls, and each createMap call returns a new mutable tree whose values
 * are either String or Map.
 */
package com.nd.smartcan.appfactory.generate;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.appfactory.businessInterface.IJsonMapCreator;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Stack;

public class G_react_app_i18n_default implements IJsonMapCreator
{
    /**
     * Sets no state, so any instance can serve repeated createMap calls and all instances behave
     * alike.
     */
    public G_react_app_i18n_default(){
        if (Boolean.FALSE) {
            // Never runs; only keeps a reference to Hack in this class
            System.out.println(Hack.class);
        }
    }
	
	/**
	 * Each module goes through the same four steps: put an empty child under the module key, push
	 * that child, fill it with the matching helper, then pop. The pop puts the root back on top;
	 * without it the next module would be stored inside the previous table instead of the root.
	 */
	@Override
	public Map<String, Object> createMap()
	{
    // Holds the chain of maps from the root down to the one being filled, and every put goes to
    // whatever peek returns. It is local to this call, so no state is shared between calls.
    Stack<Object> stack = new Stack();
    // Capacity 6 equals the module count and is only a sizing hint. Six rounds up to 8 buckets
    // with a 0.75 threshold of 6, so all six fit without growth, and more puts would still
    // succeed.
    Map<String, Object> map1 = new LinkedHashMap(6);
    stack.push(map1);
    ((Map)stack.peek()).put("el-channel-rn", new LinkedHashMap(27));
    // The child is read back with get and is the same object just stored, so the helper fills the
    // table that stays in the root. Its capacity of 27 equals the keys populateChannel writes;
    // that rounds to 32 buckets with threshold 24, so the table grows once while being filled.
    stack.push(((Map)stack.peek()).get("el-channel-rn"));
    populateChannel((Map)stack.peek());
    // Leaves only the root on the stack, so the next put lands in the root.
    stack.pop();
    ((Map)stack.peek()).put("el-learningcard-rn", new LinkedHashMap(7));
    stack.push(((Map)stack.peek()).get("el-learningcard-rn"));
    // Capacity 7 here, and 21, 2, 3 and 20 below, each equal the number of top-level keys the
    // matching helper writes.
    populateLearningCard((Map)stack.peek());
    stack.pop();
    ((Map)stack.peek()).put("el-rank-rn", new LinkedHashMap(21));
    stack.push(((Map)stack.peek()).get("el-rank-rn"));
    populateRank((Map)stack.peek());
    stack.pop();
    ((Map)stack.peek()).put("el-showwindow-rn", new LinkedHashMap(2));
    stack.push(((Map)stack.peek()).get("el-showwindow-rn"));
    populateShowWindow((Map)stack.peek());
    stack.pop();
    ((Map)stack.peek()).put("el-subscription-rn", new LinkedHashMap(3));
    stack.push(((Map)stack.peek()).get("el-subscription-rn"));
    populateSubscription((Map)stack.peek());
    stack.pop();
    ((Map)stack.peek()).put("el-tag-rn", new LinkedHashMap(20));
    stack.push(((Map)stack.peek()).get("el-tag-rn"));
    populateTag((Map)stack.peek());
    stack.pop();
		// Returns the root itself, so callers can modify it, and a later call builds a separate
		// tree.
		return map1;
	}
	
	/**
	 * Writes 27 fixed pairs in order. Java reads the Unicode escapes as the characters they name,
	 * so the map holds the text itself. The resourcesCount value keeps a literal {0} slot that
	 * nothing here fills. A repeated key would replace its earlier value, so a duplicated line
	 * would silently drop an entry.
	 */
	private void populateChannel(Map<String,Object> map1){
    Stack<Object> stack = new Stack();
    stack.push(map1);
    ((Map)stack.peek()).put("channelNotFound", "\u60a8\u8bbf\u95ee\u7684\u9891\u9053\u4e0d\u5b58\u5728");
    ((Map)stack.peek()).put("resourceNotFound", "\u60a8\u8bbf\u95ee\u7684\u8d44\u6e90\u4e0d\u5b58\u5728");
    ((Map)stack.peek()).put("noData", "\u6ca1\u6709\u6570\u636e");
    ((Map)stack.peek()).put("noDataTip", "\u5077\u61d2\u541b\u672a\u6dfb\u52a0\u76f8\u5173\u5185\u5bb9\u54e6!");
    ((Map)stack.peek()).put("networkError", "\u7f51\u7edc\u51fa\u73b0\u6545\u969c");
    ((Map)stack.peek()).put("uploadLog", "\u8bf7\u4e0a\u4f20\u65e5\u5fd7\u5e2e\u52a9\u6211\u4eec\u8fdb\u4e00\u6b65\u5206\u6790\u95ee\u9898");
    ((Map)stack.peek()).put("retry", "\u91cd\u8bd5");
    ((Map)stack.peek()).put("loading", "\u6b63\u5728\u52a0\u8f7d\u4e2d\uff0c\u8bf7\u7a0d\u540e...");
    ((Map)stack.peek()).put("newest", "\u6700\u65b0");
    ((Map)stack.peek()).put("hottest", "\u6700\u70ed");
    ((Map)stack.peek()).put("recommend", "\u7efc\u5408");
    ((Map)stack.peek()).put("all", "\u5168\u90e8");
    ((Map)stack.peek()).put("waiting", "\u672a\u5f00\u59cb");
    ((Map)stack.peek()).put("doing", "\u8fdb\u884c\u4e2d");
    ((Map)stack.peek()).put("end", "\u5df2\u7ed3\u675f");
    ((Map)stack.peek()).put("filter", "\u7b5b\u9009");
    ((Map)stack.peek()).put("cancel", "\u53d6\u6d88");
    ((Map)stack.peek()).put("startFrom", "\u5f00\u59cb\u4e8e: ");
    ((Map)stack.peek()).put("endWhen", "\u7ed3\u675f\u4e8e: ");
    ((Map)stack.peek()).put("recommend_foryou", "\u4e3a\u4f60\u63a8\u8350");
    ((Map)stack.peek()).put("recommend_foot_tostudy", "\u63a8\u8350\u7684\u90fd\u662f\u7cbe\u534e\uff0c\u5148\u53bb\u5b66\u4e60\u5427~");
    ((Map)stack.peek()).put("payAll", "\u5168\u90e8");
    ((Map)stack.peek()).put("pay", "\u4ed8\u8d39");
    ((Map)stack.peek()).put("payFree", "\u514d\u8d39");
    ((Map)stack.peek()).put("price", "\u4ef7\u683c");
    ((Map)stack.peek()).put("recommendValue", "\u7efc\u5408\u6392\u5e8f");
    ((Map)stack.peek()).put("resourcesCount", "\u5171{0}\u4e2a\u76f8\u5173\u8d44\u6e90");
  }
	
	/**
	 * Several values start with a space, and it is stored as written, so trimming them changes any
	 * text they are joined to.
	 */
	private void populateLearningCard(Map<String,Object> map1){
    Stack<Object> stack = new Stack();
    stack.push(map1);
    ((Map)stack.peek()).put("experience", "\u514d\u8d39\u4f53\u9a8c");
    ((Map)stack.peek()).put("period", "\u5468\u671f");
    ((Map)stack.peek()).put("score", " \u5b66\u5206");
    ((Map)stack.peek()).put("course", " \u95e8\u8bfe\u7a0b");
    ((Map)stack.peek()).put("hour", " \u5b66\u65f6");
    ((Map)stack.peek()).put("people", " \u4eba");
    ((Map)stack.peek()).put("unSupportResource", "\u6682\u4e0d\u652f\u6301\u64ad\u653e\u8be5\u7c7b\u578b\u8d44\u6e90");
  }
	
	/**
	 * Keys such as loading, noData and retry also appear in the channel table. They live in
	 * separate maps, so each module keeps its own value.
	 */
	private void populateRank(Map<String,Object> map1){
    Stack<Object> stack = new Stack();
    stack.push(map1);
    ((Map)stack.peek()).put("loading", "\u52a0\u8f7d\u4e2d...");
    ((Map)stack.peek()).put("hour", "\u65f6");
    ((Map)stack.peek()).put("minute", "\u5206");
    ((Map)stack.peek()).put("second", "\u79d2");
    ((Map)stack.peek()).put("myRank", "\u6211\u7684\u6392\u540d: ");
    ((Map)stack.peek()).put("studyScore", "\u5b66\u4e60\u6210\u7ee9");
    ((Map)stack.peek()).put("earnHour", "\u83b7\u5f97\u5b66\u65f6");
    ((Map)stack.peek()).put("before", ",\u8d85\u8fc7");
    ((Map)stack.peek()).put("percentPeople", "%\u7684\u4eba");
    ((Map)stack.peek()).put("title", "\u5b66\u9738\u6392\u884c\u699c");
    ((Map)stack.peek()).put("noData", "\u6392\u884c\u699c\u6570\u636e\u66f4\u65b0ing");
    ((Map)stack.peek()).put("noDataTip", "\u8bf7\u5927\u5bb6\u7ee7\u7eed\u52aa\u529b\u4e89\u53d6\u699c\u4e0a\u6709\u540d");
    ((Map)stack.peek()).put("networkError", "\u7f51\u7edc\u51fa\u73b0\u6545\u969c");
    ((Map)stack.peek()).put("networkErrorTip", "\u8bf7\u4e0a\u4f20\u65e5\u5fd7\u5e2e\u52a9\u6211\u4eec\u8fdb\u4e00\u6b65\u5206\u6790\u95ee\u9898");
    ((Map)stack.peek()).put("retry", "\u91cd\u8bd5");
    ((Map)stack.peek()).put("rankWeek", "\u5468\u699c");
    ((Map)stack.peek()).put("rankMonth", "\u6708\u699c");
    ((Map)stack.peek()).put("rankAll", "\u603b\u699c");
    ((Map)stack.peek()).put("rankPoint", "\u79ef\u5206");
    ((Map)stack.peek()).put("rankHour", "\u5b66\u65f6");
    ((Map)stack.peek()).put("rankScore", "\u6210\u7ee9");
  }
	
	private void populateShowWindow(Map<String,Object> map1){
    Stack<Object> stack = new Stack();
    stack.push(map1);
    ((Map)stack.peek()).put("more", "\u66f4\u591a");
    ((Map)stack.peek()).put("free", "\u514d\u8d39");
  }
	
	/**
	 * Builds the only three-level branch: two strings, then a subPage map with its own title and
	 * input. Those names repeat the outer keys but sit in a different map, so both pairs are kept.
	 */
	private void populateSubscription(Map<String,Object> map1){
    Stack<Object> stack = new Stack();
    stack.push(map1);
    ((Map)stack.peek()).put("title", "\u6807\u9898");
    ((Map)stack.peek()).put("input", "\u8f93\u5165");
    ((Map)stack.peek()).put("subPage", new LinkedHashMap(2));
    // Pushing subPage sends the next two puts into it instead of map1. The put just before must
    // come first; otherwise get returns null, null ends up on top, and the next put throws
    // NullPointerException.
    stack.push(((Map)stack.peek()).get("subPage"));
    ((Map)stack.peek()).put("title", "\u9898\u76ee");
    ((Map)stack.peek()).put("input", "\u8f93\u5165\u7b54\u6848");
    // Puts map1 back on top. Nothing follows, and the stack is dropped on return, so this matters
    // only if outer keys are added after it.
    stack.pop();
  }
	
	/**
	 * Writes 20 pairs. Keys are case-sensitive, so SubSuccess, Sub and subFail are three separate
	 * entries and a lookup must match the exact spelling.
	 */
	private void populateTag(Map<String,Object> map1){
    Stack<Object> stack = new Stack();
    stack.push(map1);
    ((Map)stack.peek()).put("noData", "\u6ca1\u6709\u6570\u636e");
    ((Map)stack.peek()).put("noDataTip", "\u5077\u61d2\u541b\u672a\u6dfb\u52a0\u76f8\u5173\u5185\u5bb9\u54e6!");
    ((Map)stack.peek()).put("all", "\u5168\u90e8");
    ((Map)stack.peek()).put("reset", "\u91cd\u7f6e");
    ((Map)stack.peek()).put("ok", "\u5b8c\u6210");
    ((Map)stack.peek()).put("back", "\u8fd4\u56de");
    ((Map)stack.peek()).put("SubSuccess", "\u8ba2\u9605\u6210\u529f");
    ((Map)stack.peek()).put("SubExceed", "\u60a8\u5df2\u8ba2\u9605\u8d85\u8fc720\u7ec4\u5185\u5bb9\uff0c\u53ef\u8fdb\u5165\u201c\u6211\u7684\u8ba2\u9605\u201d\u5217\u8868\uff0c\u5bf9\u5df2\u8ba2\u9605\u7684\u5185\u5bb9\u8fdb\u884c\u67e5\u770b\u7ba1\u7406\u3002");
    ((Map)stack.peek()).put("SubConfirm", "\u786e\u5b9a");
    ((Map)stack.peek()).put("goMySub", "\u53bb\u201c\u6211\u7684\u8ba2\u9605\u201d");
    ((Map)stack.peek()).put("cancelSub", "\u53d6\u6d88\u8ba2\u9605");
    ((Map)stack.peek()).put("cancel", "\u53d6\u6d88");
    ((Map)stack.peek()).put("cancelSubSuccess", "\u53d6\u6d88\u8ba2\u9605\u6210\u529f");
    ((Map)stack.peek()).put("cancelSubfail", "\u53d6\u6d88\u8ba2\u9605\u5931\u8d25");
    ((Map)stack.peek()).put("checkNet", "\u8bf7\u68c0\u67e5\u60a8\u7684\u7f51\u7edc\u72b6\u51b5");
    ((Map)stack.peek()).put("getSubStateFail", "\u83b7\u53d6\u8ba2\u9605\u72b6\u6001\u5931\u8d25");
    ((Map)stack.peek()).put("Sub", "\u8ba2\u9605");
    ((Map)stack.peek()).put("cancelIng", "\u6b63\u5728\u53d6\u6d88");
    ((Map)stack.peek()).put("cancelNoHint", "\u6807\u7b7e\u4e0b\u7684\u5185\u5bb9\uff0c\u53d6\u6d88\u540e\u5c06\u4e0d\u518d\u6536\u5230\u66f4\u65b0\u63d0\u793a\u3002");
    ((Map)stack.peek()).put("subFail", "\u8ba2\u9605\u5931\u8d25");
  }
}
