/*
 * Shows or hides this plugin according to the course's business type, and sets a pass/fail badge
 * from the course info. onCourseUpdate stores the latest course info and redraws the plugin.
 * onCreated finds the badge view and then redraws too.
 */
package com.nd.hy.android.lesson.plugins.expand;

import android.view.View;
import android.widget.ImageView;

import com.nd.hy.android.lesson.R;
import com.nd.hy.android.lesson.core.expand.plugins.base.AbsCsPlugin;
import com.nd.hy.android.lesson.core.model.ExtendData;
import com.nd.hy.android.lesson.core.model.PlatformCourseInfo;
import com.nd.hy.android.plugin.frame.core.PluginContext;
import com.nd.hy.android.plugin.frame.core.model.PluginEntry;
import com.nd.sdp.imapp.fix.Hack;

public class ELessonPassStatusPlugin extends AbsCsPlugin {
    private PlatformCourseInfo platformCourseInfo;
    /**
     * 合格
     */
    public static final int PASS_STATUS_QUALIFIED = 1;
    /**
     * 不合格
     */
    public static final int PASS_STATUS_UNQUALIFIED = -1;
    private ImageView mIvpassStatus;

    public ELessonPassStatusPlugin(PluginContext pluginContext, PluginEntry pluginEntry) {
        super(pluginContext, pluginEntry);
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    public void onCreated() {
        findView();
        setListener();
        initView();
    }

    @Override
    public void onCourseUpdate(PlatformCourseInfo platformCourseInfo) {
        super.onCourseUpdate(platformCourseInfo);
        // Kept so that refreshShow, which is also called from onCreated, can read the latest
        // course info.
        this.platformCourseInfo = platformCourseInfo;
        refreshShow();
    }

    private void findView() {
        mIvpassStatus = (ImageView) findViewById(R.id.e_lesson_pass_status);

    }

    private void setListener() {

    }

    private void initView() {
        // Does nothing while no course info has been received, because refreshShow checks for null
        // first.
        refreshShow();
    }

    private void refreshShow() {
        if (platformCourseInfo != null) {
            ExtendData extendData = platformCourseInfo.getExData();
            // 练习课没有考试与通过状态
            if (extendData != null && extendData.containsKey("courseinfo_business_type")) {
                String businessType = (String) extendData.get("courseinfo_business_type");
                switch (businessType) {
                    case "exercise_course":
                        hide();
                        break;
                    default:
                        show();
                        break;
                }
            }
            if (mIvpassStatus != null) {
                boolean isEnrolled = platformCourseInfo.getIsAccessed();
                int courseStatus = platformCourseInfo.getStatusCode();
                // The badge is shown only when the course is accessed and its status code is 10.
                // Otherwise it is hidden and its image is left as it was.
                if (isEnrolled && courseStatus == 10) {
                    mIvpassStatus.setVisibility(View.VISIBLE);
                } else {
                    mIvpassStatus.setVisibility(View.GONE);
                    return;
                }
                int passStatus = platformCourseInfo.getPassStatus();
                // Only a pass status of 1 gets the win image. The value -1 and every other value,
                // such as 0, get the lose image.
                switch (passStatus) {
                    case PASS_STATUS_QUALIFIED:
                        mIvpassStatus.setImageResource(R.drawable.e_lesson_pass_status_win);
                        break;
                    case PASS_STATUS_UNQUALIFIED:
                    default:
                        mIvpassStatus.setImageResource(R.drawable.e_lesson_pass_status_lose);
                        break;
                }
            }
        }
    }
}
