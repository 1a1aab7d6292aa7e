/*
 * Shows a confirm dialog saying courses must be chosen first. The positive button navigates to
 * this training's page, whose address comes from TrainLaunchUtil.
 */
package com.nd.hy.android.e.train.certification.library.view.fragment;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.nd.hy.android.e.train.certification.brary.R;
import com.nd.hy.android.e.train.certification.library.utils.TrainLaunchUtil;
import com.nd.hy.ele.common.widget.CommonConfirmDialogFragment;
import com.nd.smartcan.appfactory.AppFactory;

/**
 * 打开培训中的资源之前：提示先选课，确认后打开该培训的页面去选课。
 */
public final class ShowChooseCourseHelper {

    private ShowChooseCourseHelper() {
    }

    public static void onBeforeOpenResourse(final FragmentActivity activity, final String trainId) {
        // The dialog goes through the activity's support fragment manager, so the caller must pass
        // an activity that is still alive.
        new CommonConfirmDialogFragment.Builder(activity.getSupportFragmentManager())
                .setMessage(R.string.ele_etc_choose_course_first)
                .setPositiveButton(R.string.ele_etc_go_choose_course, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Navigation uses the activity captured when the dialog was built,
                        // together with the URL for this trainId.
                        AppFactory.instance().goPage(activity, TrainLaunchUtil.getTrainComponentUrl(trainId));
                    }
                }).build().show();
    }
}
