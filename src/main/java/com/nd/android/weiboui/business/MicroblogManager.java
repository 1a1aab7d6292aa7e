/*
 * Gives the UI one shared instance of each microblog-related service through an enum singleton.
 * Each service is created once, when the enum initializes, and the same object is returned on
 * every call.
 */
package com.nd.android.weiboui.business;

import com.nd.android.weiboui.business.serviceExt.MicroblogCommentServiceExt;
import com.nd.android.weiboui.business.serviceExt.MicroblogInteractionServiceExt;
import com.nd.android.weiboui.business.serviceExt.MicroblogServiceExt;
import com.nd.android.weiboui.business.serviceExt.MicroblogUserServiceExt;

/**
 * 微博界面所用的服务。
 */
public enum MicroblogManager {
    INSTANCE;

    /**
     * The fields are final and built eagerly, so each getter returns the same service for the life
     * of the process.
     */
    private final MicroblogServiceExt mMicroblogService = new MicroblogServiceExt();
    private final MicroblogCommentServiceExt mCommentService = new MicroblogCommentServiceExt();
    private final MicroblogInteractionServiceExt mInteractionService = new MicroblogInteractionServiceExt();
    private final MicroblogUserServiceExt mUserService = new MicroblogUserServiceExt();

    public MicroblogServiceExt getMicroBlogService() {
        return mMicroblogService;
    }

    public MicroblogCommentServiceExt getMicroblogCommentService() {
        return mCommentService;
    }

    public MicroblogInteractionServiceExt getMicroblogInteractionService() {
        return mInteractionService;
    }

    /**
     * @return 发布范围的服务
     */
    public MicroblogUserServiceExt getMicroBlogUserService() {
        return mUserService;
    }

    /**
     * @return 关注的服务
     */
    public MicroblogUserServiceExt getMicroblogFriendshipService() {
        // Returns the same MicroblogUserServiceExt as getMicroBlogUserService, so scope and follow
        // calls share one object and its state.
        return mUserService;
    }
}
