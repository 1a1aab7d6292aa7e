/*
 * Builds a two-level map of Simplified Chinese interface strings for the IJsonMapCreator
 * interface. createMap makes an ordered root map and, for each of six module keys, stores an empty
 * LinkedHashMap under that key. It then passes that same child to a private add method, which puts
 * flat key-to-text pairs into it and returns nothing. Every map is a LinkedHashMap, so iteration
 * order follows the order of the put calls. Each call to createMap builds fresh maps, and no state
 * is shared between calls.
 */
package com.nd.smartcan.appfactory.generate;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.appfactory.businessInterface.IJsonMapCreator;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Stack;

/**
 * (zhCN) 模版处理类
 */

public class G_react_app_i18n_zhCN implements IJsonMapCreator {

    /**
     * Boolean.FALSE unboxes to false, so the print never runs and construction has no effect at
     * run time. The branch only gives this class a reference to Hack.
     */
    public G_react_app_i18n_zhCN() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * Root Key:无
     * @return generate Root Map
     */
    @Override
    public  Map<String, Object> createMap(){

        // The stack holds the map being written. Each block pushes rootMap, stores a child, pushes
        // that child, fills it, then pops the child. That leaves one extra rootMap per block, so
        // after six blocks the stack holds six copies and the final pop leaves five. The stack is
        // local and dropped on return, so only rootMap reaches the caller.
        Stack<Object> objStack = new Stack<Object>();
        // An initial capacity of 6 rounds up to a table of 8 with threshold 6 at the default load
        // factor of 0.75. The six module keys therefore fit without a resize.
        Map<String,Object> rootMap = new LinkedHashMap<String, Object>(6);
        //key:['el-channel-rn']
        objStack.push(rootMap);
        ((Map<String,Object>)objStack.peek()).put("el-channel-rn",new LinkedHashMap<String, Object>(27));
        // The child is read back with get, so the instance being filled is the one already stored
        // in rootMap. Because it is stored before it is filled, entries added later show up
        // through rootMap. The key passed to get must match the key used in put, or get returns
        // null and the add method fails on its first put.
        objStack.push(((Map<String,Object>)objStack.peek()).get("el-channel-rn"));
        // The child's capacity of 27 equals the number of entries added. A capacity of 27 rounds
        // to 32 with threshold 24, so the map resizes once while it is filled. Capacities only
        // size the table and never limit the entry count.
        addChannelMessages((Map<String,Object>)objStack.peek());
        objStack.pop();
        //key:['el-learningcard-rn']
        objStack.push(rootMap);
        ((Map<String,Object>)objStack.peek()).put("el-learningcard-rn",new LinkedHashMap<String, Object>(8));
        objStack.push(((Map<String,Object>)objStack.peek()).get("el-learningcard-rn"));
        addLearningCardMessages((Map<String,Object>)objStack.peek());
        objStack.pop();
        //key:['el-rank-rn']
        objStack.push(rootMap);
        ((Map<String,Object>)objStack.peek()).put("el-rank-rn",new LinkedHashMap<String, Object>(21));
        objStack.push(((Map<String,Object>)objStack.peek()).get("el-rank-rn"));
        addRankMessages((Map<String,Object>)objStack.peek());
        objStack.pop();
        //key:['el-showwindow-rn']
        objStack.push(rootMap);
        ((Map<String,Object>)objStack.peek()).put("el-showwindow-rn",new LinkedHashMap<String, Object>(2));
        objStack.push(((Map<String,Object>)objStack.peek()).get("el-showwindow-rn"));
        addShowWindowMessages((Map<String,Object>)objStack.peek());
        objStack.pop();
        //key:['el-subscription-rn']
        objStack.push(rootMap);
        ((Map<String,Object>)objStack.peek()).put("el-subscription-rn",new LinkedHashMap<String, Object>(14));
        objStack.push(((Map<String,Object>)objStack.peek()).get("el-subscription-rn"));
        addSubscriptionMessages((Map<String,Object>)objStack.peek());
        objStack.pop();
        //key:['el-tag-rn']
        objStack.push(rootMap);
        ((Map<String,Object>)objStack.peek()).put("el-tag-rn",new LinkedHashMap<String, Object>(20));
        objStack.push(((Map<String,Object>)objStack.peek()).get("el-tag-rn"));
        addTagMessages((Map<String,Object>)objStack.peek());
        objStack.pop();

        // The pop leaves rootMap fully built. Returning it hands the caller the whole tree,
        // including the child maps created above.
        objStack.pop();//remove rootMap
        return rootMap;
    }


    /**
     * Fills the channel module's map in place with 27 entries. resourcesCount holds the indexed
     * placeholder {0}. endWhen, startFrom and their neighbours keep their trailing spaces as part
     * of the value.
     */
    private void addChannelMessages(Map<String,Object> map){
        // This stack only ever holds the one map passed in, so every peek below returns that map.
        // The same pattern repeats in each add method.
        Stack<Object> objStack = new Stack<Object>();
        objStack.push(map);

        //level->2
        ((Map<String,Object>)objStack.peek()).put("all","全部");
        ((Map<String,Object>)objStack.peek()).put("cancel","取消");
        ((Map<String,Object>)objStack.peek()).put("channelNotFound","您访问的频道不存在");
        ((Map<String,Object>)objStack.peek()).put("doing","进行中");
        ((Map<String,Object>)objStack.peek()).put("end","已结束");
        ((Map<String,Object>)objStack.peek()).put("endWhen","结束于: ");
        ((Map<String,Object>)objStack.peek()).put("filter","筛选");
        ((Map<String,Object>)objStack.peek()).put("hottest","最热");
        ((Map<String,Object>)objStack.peek()).put("loading","正在加载中，请稍后...");
        ((Map<String,Object>)objStack.peek()).put("networkError","网络出现故障");
        ((Map<String,Object>)objStack.peek()).put("newest","最新");
        ((Map<String,Object>)objStack.peek()).put("noData","没有数据");
        ((Map<String,Object>)objStack.peek()).put("noDataTip","偷懒君未添加相关内容哦!");
        ((Map<String,Object>)objStack.peek()).put("pay","付费");
        ((Map<String,Object>)objStack.peek()).put("payAll","全部");
        ((Map<String,Object>)objStack.peek()).put("payFree","免费");
        ((Map<String,Object>)objStack.peek()).put("price","价格");
        ((Map<String,Object>)objStack.peek()).put("recommend","综合");
        ((Map<String,Object>)objStack.peek()).put("recommendValue","综合排序");
        ((Map<String,Object>)objStack.peek()).put("recommend_foot_tostudy","推荐的都是精华，先去学习吧~");
        ((Map<String,Object>)objStack.peek()).put("recommend_foryou","为你推荐");
        ((Map<String,Object>)objStack.peek()).put("resourceNotFound","您访问的资源不存在");
        ((Map<String,Object>)objStack.peek()).put("resourcesCount","共{0}个相关资源");
        ((Map<String,Object>)objStack.peek()).put("retry","重试");
        ((Map<String,Object>)objStack.peek()).put("startFrom","开始于: ");
        ((Map<String,Object>)objStack.peek()).put("uploadLog","请上传日志帮助我们进一步分析问题");
        ((Map<String,Object>)objStack.peek()).put("waiting","未开始");

    }
    /**
     * Fills the learning-card module with 8 entries. Several values begin with a space, such as
     * the value for course. Trimming them would change the text returned to callers.
     */
    private void addLearningCardMessages(Map<String,Object> map){
        Stack<Object> objStack = new Stack<Object>();
        objStack.push(map);

        //level->2
        ((Map<String,Object>)objStack.peek()).put("course"," 门课程");
        ((Map<String,Object>)objStack.peek()).put("experience","免费体验");
        ((Map<String,Object>)objStack.peek()).put("free","免费");
        ((Map<String,Object>)objStack.peek()).put("hour"," 学时");
        ((Map<String,Object>)objStack.peek()).put("people"," 人");
        ((Map<String,Object>)objStack.peek()).put("period","周期");
        ((Map<String,Object>)objStack.peek()).put("score"," 学分");
        ((Map<String,Object>)objStack.peek()).put("unSupportResource","暂不支持播放该类型资源");

    }
    /**
     * Fills the rank module with 21 entries. Keys such as loading, retry, networkError and noData
     * also appear in other modules with the same or different text. Each module key is its own
     * namespace, so changing one leaves the others untouched.
     */
    private void addRankMessages(Map<String,Object> map){
        Stack<Object> objStack = new Stack<Object>();
        objStack.push(map);

        //level->2
        ((Map<String,Object>)objStack.peek()).put("before",",超过");
        ((Map<String,Object>)objStack.peek()).put("earnHour","获得学时");
        ((Map<String,Object>)objStack.peek()).put("hour","时");
        ((Map<String,Object>)objStack.peek()).put("loading","加载中...");
        ((Map<String,Object>)objStack.peek()).put("minute","分");
        ((Map<String,Object>)objStack.peek()).put("myRank","我的排名: ");
        ((Map<String,Object>)objStack.peek()).put("networkError","网络出现故障");
        ((Map<String,Object>)objStack.peek()).put("networkErrorTip","请上传日志帮助我们进一步分析问题");
        ((Map<String,Object>)objStack.peek()).put("noData","排行榜数据更新ing");
        ((Map<String,Object>)objStack.peek()).put("noDataTip","请大家继续努力争取榜上有名");
        ((Map<String,Object>)objStack.peek()).put("percentPeople","%的人");
        ((Map<String,Object>)objStack.peek()).put("rankAll","总榜");
        ((Map<String,Object>)objStack.peek()).put("rankHour","学时");
        ((Map<String,Object>)objStack.peek()).put("rankMonth","月榜");
        ((Map<String,Object>)objStack.peek()).put("rankPoint","积分");
        ((Map<String,Object>)objStack.peek()).put("rankScore","成绩");
        ((Map<String,Object>)objStack.peek()).put("rankWeek","周榜");
        ((Map<String,Object>)objStack.peek()).put("retry","重试");
        ((Map<String,Object>)objStack.peek()).put("second","秒");
        ((Map<String,Object>)objStack.peek()).put("studyScore","学习成绩");
        ((Map<String,Object>)objStack.peek()).put("title","学霸排行榜");

    }
    /**
     * Fills the show-window module with its 2 entries. Its capacity of 2 matches that count.
     */
    private void addShowWindowMessages(Map<String,Object> map){
        Stack<Object> objStack = new Stack<Object>();
        objStack.push(map);

        //level->2
        ((Map<String,Object>)objStack.peek()).put("free","免费");
        ((Map<String,Object>)objStack.peek()).put("more","更多");

    }
    /**
     * Fills the subscription module with 14 entries. cancelPromptNote holds two indexed
     * placeholders, {0} before the channel text and {1} before the tag text. titlePromptNote1 and
     * titlePromptNote2 are stored as separate values.
     */
    private void addSubscriptionMessages(Map<String,Object> map){
        Stack<Object> objStack = new Stack<Object>();
        objStack.push(map);

        //level->2
        ((Map<String,Object>)objStack.peek()).put("cancel","取消");
        ((Map<String,Object>)objStack.peek()).put("cancelPromptNote","正在取消订阅{0}频道中{1}标签下的内容，取消后将不再收到更新提示");
        ((Map<String,Object>)objStack.peek()).put("cancelSubscription","取消订阅");
        ((Map<String,Object>)objStack.peek()).put("dayAgo","天前");
        ((Map<String,Object>)objStack.peek()).put("hourAgo","小时前");
        ((Map<String,Object>)objStack.peek()).put("justNow","刚刚");
        ((Map<String,Object>)objStack.peek()).put("loading","加载中...");
        ((Map<String,Object>)objStack.peek()).put("minuteAgo","分钟前");
        ((Map<String,Object>)objStack.peek()).put("more","查看更多");
        ((Map<String,Object>)objStack.peek()).put("mySubscription","我的订阅");
        ((Map<String,Object>)objStack.peek()).put("noMore","没有更多了...");
        ((Map<String,Object>)objStack.peek()).put("ok","确定");
        ((Map<String,Object>)objStack.peek()).put("titlePromptNote1","共");
        ((Map<String,Object>)objStack.peek()).put("titlePromptNote2","组内容，所订阅标签组下有内容更新时，将会提示您。");

    }
    /**
     * Fills the tag module with 20 entries. Keys are case-sensitive, so Sub and subFail are
     * distinct and both are kept. The number 20 inside the SubExceed text is plain text, and no
     * limit is checked here.
     */
    private void addTagMessages(Map<String,Object> map){
        Stack<Object> objStack = new Stack<Object>();
        objStack.push(map);

        //level->2
        ((Map<String,Object>)objStack.peek()).put("Sub","订阅");
        ((Map<String,Object>)objStack.peek()).put("SubConfirm","确定");
        ((Map<String,Object>)objStack.peek()).put("SubExceed","您已订阅超过20组内容，可进入“我的订阅”列表，对已订阅的内容进行查看管理。");
        ((Map<String,Object>)objStack.peek()).put("SubSuccess","订阅成功");
        ((Map<String,Object>)objStack.peek()).put("all","全部");
        ((Map<String,Object>)objStack.peek()).put("back","返回");
        ((Map<String,Object>)objStack.peek()).put("cancel","取消");
        ((Map<String,Object>)objStack.peek()).put("cancelIng","正在取消");
        ((Map<String,Object>)objStack.peek()).put("cancelNoHint","标签下的内容，取消后将不再收到更新提示。");
        ((Map<String,Object>)objStack.peek()).put("cancelSub","取消订阅");
        ((Map<String,Object>)objStack.peek()).put("cancelSubSuccess","取消订阅成功");
        ((Map<String,Object>)objStack.peek()).put("cancelSubfail","取消订阅失败");
        ((Map<String,Object>)objStack.peek()).put("checkNet","请检查您的网络状况");
        ((Map<String,Object>)objStack.peek()).put("getSubStateFail","获取订阅状态失败");
        ((Map<String,Object>)objStack.peek()).put("goMySub","去“我的订阅”");
        ((Map<String,Object>)objStack.peek()).put("noData","没有数据");
        ((Map<String,Object>)objStack.peek()).put("noDataTip","偷懒君未添加相关内容哦!");
        ((Map<String,Object>)objStack.peek()).put("ok","完成");
        ((Map<String,Object>)objStack.peek()).put("reset","重置");
        ((Map<String,Object>)objStack.peek()).put("subFail","订阅失败");

    }
}
