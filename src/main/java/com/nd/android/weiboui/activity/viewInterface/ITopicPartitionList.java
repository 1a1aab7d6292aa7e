/*
 * Callbacks for the topic list screen: a newly fetched page of topics, or the DaoException that
 * stopped the request.
 */
package com.nd.android.weiboui.activity.viewInterface;

import com.nd.android.weibo.bean.microblog.MicroblogTopic;
import com.nd.smartcan.frame.exception.DaoException;

import java.util.List;

/**
 * 话题列表的界面。
 */
public interface ITopicPartitionList {

    /**
     * @param topics 新取到的一页话题
     */
    void onInitDataGet(List<MicroblogTopic> topics);

    void onDaoException(DaoException e);
}
