/*
 * Shows a horizontal row made of a user-info group view, supplied by the group-view manager, and a
 * trailing "top" icon. init fills the shared extra-parameter map and adds the icon, which starts
 * hidden. The microblog variant of bindMicroblogInfo creates the group view on the first call and
 * rebinds the same instance on later calls. It then sets the icon's visibility. The interaction
 * variant of bindMicroblogInfo does nothing.
 */
package com.nd.android.weiboui.widget.userConfig;

import android.content.Context;
import android.support.v4.util.ArrayMap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nd.android.weiboui.R;
import com.nd.android.weiboui.bean.MicroblogInfoExt;
import com.nd.android.weiboui.bean.MicroblogInterActionExt;
import com.nd.android.weiboui.widget.weibo.ViewConfig;
import com.nd.sdp.userinfoview.group.IGroupViewManager;
import com.nd.sdp.userinfoview.group.IUserInfoGroupView;
import com.nd.sdp.userinfoview.group.di.UserInfoGroupDagger;
import com.nd.weibo.GlobalSetting;

import java.util.Map;

import utils.LanguageUtils;

public class UserConfigContainerView extends LinearLayout implements IUserInfoView {

    private static final String TAG = "UserConfigContainerView";
    IUserInfoGroupView mIUserInfoGroupView;
    private ImageView mTopImageview;
    /**
     * Passed unchanged to every getGroupView and bindGroupView call. It is filled only in init, so
     * it holds the uid and org id read at construction time.
     */
    private Map<String, String> mExtraParams = new ArrayMap<String, String>(1);

    public UserConfigContainerView(Context context) {
        super(context);
        init();
    }

    public UserConfigContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public UserConfigContainerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    protected void init() {
        setOrientation(HORIZONTAL);
        // The org id is sent only when it differs from -1. Otherwise the map carries just "suid"
        // and "type".
        if (GlobalSetting.gsVOrgId != -1L) {
            mExtraParams.put("v_org_id", String.valueOf(GlobalSetting.gsVOrgId));
        }
        mExtraParams.put("suid", String.valueOf(GlobalSetting.getUid()));
        mExtraParams.put("type", "WEIBO");
        mTopImageview = new ImageView(getContext());
        mTopImageview.setImageResource(R.drawable.social_publish_icon_top);
        LinearLayout.LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        // For Arabic the relative start margin is used, so the gap falls on the correct side in
        // right-to-left layout. Other languages use a plain left margin.
        if(LanguageUtils.isArabic()) {
            params.setMarginStart(getResources().getDimensionPixelOffset(R.dimen.weibo_drawable_padding));
        } else {
            params.leftMargin = getResources().getDimensionPixelOffset(R.dimen.weibo_drawable_padding);
        }
        mTopImageview.setLayoutParams(params);
        // Hidden until showTopicPartitionTopIcon decides otherwise on each bind.
        mTopImageview.setVisibility(GONE);
        addView(mTopImageview);
    }

    @Override
    public void bindMicroblogInfo(MicroblogInfoExt microblog, ViewConfig viewConfig, View insertView) {
        IGroupViewManager manager = UserInfoGroupDagger.instance.getUserInfoGroupCmp().manager();
        // On the first bind the group view is added at index 0, ahead of the icon. Width 0 with
        // weight 1 makes it take all space the icon leaves free. Later binds reuse it through
        // bindGroupView, so no second view is added.
        if (mIUserInfoGroupView == null) {
            mIUserInfoGroupView = manager.getGroupView(getContext(), viewConfig.componentKey, microblog.getUid(), mExtraParams, 0, insertView, microblog.getmDisplayName());
            addView(mIUserInfoGroupView.getView(), 0, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        } else {
            manager.bindGroupView(mIUserInfoGroupView, viewConfig.componentKey, microblog.getUid(), mExtraParams, 0, insertView, microblog.getmDisplayName());
        }
        showTopicPartitionTopIcon(microblog, viewConfig);
    }

    private void showTopicPartitionTopIcon(MicroblogInfoExt microblog, ViewConfig viewConfig) {
        // The icon appears only for a partition post shown outside the detail screen.
        if (microblog.isUsePartition() && !viewConfig.isMicroblogDetail) {
            mTopImageview.setVisibility(VISIBLE);
        } else {
            mTopImageview.setVisibility(GONE);
        }
    }

    @Override
    public void bindMicroblogInfo(MicroblogInterActionExt microblog, ViewConfig mViewConfig, View insertView) {}


    @Override
    public View getView() {
        return this;
    }


}
