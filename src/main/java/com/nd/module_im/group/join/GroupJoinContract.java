/*
 * Declares the callbacks a join-group screen implements so a presenter can report pending state
 * and outcome.
 */
package com.nd.module_im.group.join;

/**
 * 加入群接口
 */
public interface GroupJoinContract {

    interface JoinView {
        void showPending(); // 显示等待

        void dismissPending(); // 隐藏等待

        void onJoinSuccess(); // 加入成功

        void onJoinFaild(Throwable throwable); // 加入失败
    }

}
