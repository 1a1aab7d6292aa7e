/*
 * Builds and rebinds a horizontal row holding a single-line name label followed by an optional
 * caller-supplied view. Both getGroupView overloads create a new GroupView and bind it, and both
 * bindGroupView overloads rebind an existing one. The builder-based overloads read fields from
 * GroupRequestBuilder, take the name from its nickname builder and pass no insert view. Only the
 * uid, insert view and name affect what is shown.
 */
package com.nd.sdp.userinfoview.group;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Map;

/**
 * 用户信息视图：一行，显示用户的名称，其后是使用方插入的视图。没有名称时显示用户id。
 */
public class UserInfoGroupViewManager implements IGroupViewManager {

    @Override
    public IUserInfoGroupView getGroupView(Context context, String componentKey, long uid,
                                           Map<String, String> extraParams, int defaultViewType,
                                           View insertView, String defaultName) {
        GroupView view = new GroupView(context);
        view.bind(uid, insertView, defaultName);
        return view;
    }

    @Override
    public void bindGroupView(IUserInfoGroupView view, String componentKey, long uid,
                              Map<String, String> extraParams, int defaultViewType,
                              View insertView, String defaultName) {
        // Any other implementation, or null, is left untouched.
        if (view instanceof GroupView) {
            ((GroupView) view).bind(uid, insertView, defaultName);
        }
    }

    @Override
    public IUserInfoGroupView getGroupView(GroupRequestBuilder request) {
        // Passing null as insertView means a request-based call never shows an insert view, and on
        // rebind it removes one added earlier.
        return getGroupView(request.mContext, request.mComponentId, request.mUid, request.mExtraParam,
                request.mDefaultViewType, null, nickname(request));
    }

    @Override
    public void bindGroupView(GroupRequestBuilder request) {
        bindGroupView(request.mRecycleView, request.mComponentId, request.mUid, request.mExtraParam,
                request.mDefaultViewType, null, nickname(request));
    }

    private static String nickname(GroupRequestBuilder request) {
        // Without a nickname builder the name is null, which bind turns into the uid text.
        return request.mNicknameBuilder == null ? null : request.mNicknameBuilder.getNickname();
    }

    private static final class GroupView extends LinearLayout implements IUserInfoGroupView {
        private final TextView mTvName;
        private View mInsertView;

        GroupView(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
            setGravity(Gravity.CENTER_VERTICAL);
            mTvName = new TextView(context);
            // Keeps a long name on one line ending in an ellipsis instead of wrapping beside the
            // insert view.
            mTvName.setSingleLine(true);
            mTvName.setEllipsize(TextUtils.TruncateAt.END);
            addView(mTvName, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        void bind(long uid, View insertView, String name) {
            // For example, uid 1024 with a null or empty name shows 1024, and a name of abc shows
            // abc.
            mTvName.setText(TextUtils.isEmpty(name) ? String.valueOf(uid) : name);
            // Rebinding with the same insert view skips the remove and add.
            if (insertView != mInsertView) {
                if (mInsertView != null) {
                    removeView(mInsertView);
                }
                if (insertView != null) {
                    // A view can have only one parent and adding an attached view throws, so it is
                    // detached from its current parent first.
                    if (insertView.getParent() instanceof ViewGroup) {
                        ((ViewGroup) insertView.getParent()).removeView(insertView);
                    }
                    addView(insertView);
                }
                // Remembered so the next bind can remove it, and null when no insert view is
                // shown.
                mInsertView = insertView;
            }
        }

        @Override
        public View getView() {
            return this;
        }
    }
}
