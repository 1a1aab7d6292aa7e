/*
 * Event name strings. Each one shares the "ele.exp.ped." prefix, so the events can be told apart
 * from those of other modules.
 */
package com.nd.ele.android.exp.period.common.event;

/**
 *@desc 事件
 */
public class HermesEvents {
    public HermesEvents() {
    }

    /* 考试页面滚动到顶部*/
    public static final String ON_EXAM_SCROLL_TO_TOP = "ele.exp.ped.ON_EXAM_SCROLL_TO_TOP";
    /**
     * 刷新准备页面
     */
    public static final String REFRESH_PREPARE_FRAGMENT = "ele.exp.ped.refresh_prepare_fragment";
    /**
     * 考试是否允许考后检测
     */
    public static final String ON_EXAM_CTF_APPLICABLE = "ele.exp.ped.ON_EXAM_CTF_APPLICABLE";
}
