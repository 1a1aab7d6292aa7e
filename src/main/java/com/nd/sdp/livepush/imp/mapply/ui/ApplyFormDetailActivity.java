/*
 * Shows one apply form, looked up by the aid in the launch intent, and lets its proposer abandon
 * the form while it is still waiting. initDataUponLoadXML reads the aid and builds the presenter.
 * initComponent binds the toolbar, the status label and the bottom bar, then asks the presenter
 * for the page data. The presenter answers through setPageData, loadError, abandonError and
 * abandonSuccess, which swap in the body fragment, set the status label and open or close the
 * submitting progress dialog. The form from the last setPageData call is kept so that a successful
 * abandon can reopen it on the submit page.
 */
package com.nd.sdp.livepush.imp.mapply.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.sdp.livepush.R;
import com.nd.sdp.livepush.SmartLivePushComponent;
import com.nd.sdp.livepush.core.mapply.entity.ApplyForm;
import com.nd.sdp.livepush.core.mapply.presenter.IApplyFromDetailContract;
import com.nd.sdp.livepush.core.mapply.presenter.imp.ApplyFormDetailPresenter;
import com.nd.sdp.livepush.imp.base.BaseFragmentActivity;
import com.nd.sdp.livepush.imp.base.toast.RemindUtils;
import com.nd.sdp.livepush.imp.mapply.fragment.ApplyFromDetailBodyFragment;
import com.nd.sdp.livepush.imp.mapply.fragment.BaseApplyFromBodyFragment;

/**
 * @描述 报名表详情页面
 */

public class ApplyFormDetailActivity extends BaseFragmentActivity implements IApplyFromDetailContract.View,
        View.OnClickListener {
    /**
     * Set only when the intent carries a non-empty aid, so it can still be null in onDestroy.
     */
    private IApplyFromDetailContract.Presenter presenter;
    /**
     * Extra key that startThisActivity writes the aid under and initDataUponLoadXML reads it back
     * from.
     */
    private static final String KYE_AID = "KYE_AID";
    private String aid;
    /**
     * At most one progress dialog is referenced at a time, because showDialog replaces it and
     * dismissDialog clears it.
     */
    private ProgressDialog submitDialog;
    //内容Fragment
    private BaseApplyFromBodyFragment fromBodyFragment;
    //底部操作栏
    private ViewGroup actionBottomLayout;
    //当前状态标签
    private TextView tvStatus;
    /**
     * Holds the form from the latest setPageData call, which may be null. abandonSuccess hands it
     * to SubmitApplyFormActivity.
     */
    private ApplyForm currentApplyForm;

    public ApplyFormDetailActivity() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    public boolean initDataUponLoadXML(Bundle savedInstanceState) {
        // A missing or empty aid returns false before the base initialization runs, and no
        // presenter is created.
        aid = getIntent().getStringExtra(KYE_AID);
        if (TextUtils.isEmpty(aid)) {
            return false;
        } else {
            // initComponent calls requestPageData on this presenter, so it must be set by then.
            presenter = new ApplyFormDetailPresenter(this, aid);
            return super.initDataUponLoadXML(savedInstanceState);
        }
    }

    @Override
    public int getLayoutResID() {
        return R.layout.sl_malpply_activity_form_detail;
    }

    @Override
    public void initComponent(Bundle savedInstanceState) {
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setTitle(getResources().getString(R.string.sl_mapply_title_submit));
        tvStatus = (TextView) findViewById(R.id.tv_status);
        actionBottomLayout = (ViewGroup) findViewById(R.id.rl_bottom);
        // Requested after the views are bound, because setPageData writes into tvStatus and
        // actionBottomLayout.
        presenter.requestPageData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // The presenter is null when the aid was empty, hence the check.
            presenter.destroy();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts as back, and the item still goes on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 设置活动名称
     *
     * @return activityName
     */
    @Override
    public String getThisActivityName() {
        return "AuditApplyFormActivity";
    }

    @Override
    public boolean hasInnerFragment() {
        return true;
    }

    /**
     * 启动指定Aid的报名表详情页
     */
    public static void startThisActivity(Context context, String aid) {
        Intent intent = new Intent(context, ApplyFormDetailActivity.class);
        intent.putExtra(KYE_AID, aid);
        // Starting from any context that is not an activity needs
        // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 判断Activity是否可操作，可用于在AsyncTask的onPostExecute或Handler发送的消息中判断，防止出现IllegalStateException
     *
     * @return false 不可操作，true 可操作
     */
    @Override
    public boolean canOperateView() {
        return !isFinishing();
    }

    /**
     * 显示提交中的进度对话框
     *
     * @param context
     */
    public void showDialog(Context context) {
        // An earlier dialog that is still showing is closed first, so repeated calls never stack
        // two dialogs.
        if (submitDialog != null && submitDialog.isShowing()) {
            submitDialog.dismiss();
            submitDialog = null;
        }
        submitDialog = new ProgressDialog(context);
        // The user cannot cancel it. It stays until abandonError or abandonSuccess dismisses it.
        submitDialog.setCancelable(false);
        submitDialog.setTitle(R.string.sl_mapply_form_dialog_submitting);
        submitDialog.show();
    }

    /**
     * 关闭提交中的进度对话框
     */
    public void dismissDialog() {
        // Does nothing when no dialog is showing.
        if (submitDialog != null && submitDialog.isShowing()) {
            submitDialog.dismiss();
            submitDialog = null;
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (fromBodyFragment == null) {
            return;
        }
    }

    /**
     * 设置页面的数据
     *
     * @param applyForm
     */
    @Override
    public void setPageData(ApplyForm applyForm, long serverMillis) {
        // Stored even when null, so a later abandonSuccess passes on whatever form arrived last.
        currentApplyForm = applyForm;
        if (applyForm != null) {
            //展示信息
            fromBodyFragment = ApplyFromDetailBodyFragment.newInstance(applyForm);
            // Replacing under one tag keeps a single body fragment in fl_container.
            // commitAllowingStateLoss lets a late presenter reply commit even after the state has
            // been saved.
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, fromBodyFragment,
                    "TAG_FRAGMENT").commitAllowingStateLoss();
            //判断状态
            if (applyForm.isPassState()) {
                actionBottomLayout.setVisibility(View.VISIBLE);
                tvStatus.setTextColor(getResources().getColor(R.color.color4));
                tvStatus.setText(R.string.sl_mapply_state_pass);
            } else if (applyForm.isRefuseState()) {
                actionBottomLayout.setVisibility(View.VISIBLE);
                tvStatus.setTextColor(getResources().getColor(R.color.color4));
                tvStatus.setText(R.string.sl_mapply_state_refuse);
            } else if (applyForm.isAbandonState()) {
                actionBottomLayout.setVisibility(View.VISIBLE);
                tvStatus.setTextColor(getResources().getColor(R.color.color4));
                tvStatus.setText(R.string.sl_mapply_state_abandon);
            } else if (applyForm.isOutOfDateState(serverMillis)) {
                actionBottomLayout.setVisibility(View.VISIBLE);
                tvStatus.setTextColor(getResources().getColor(R.color.color4));
                tvStatus.setText(R.string.sl_mapply_state_out_of_date);
            } else if (applyForm.isWattingState()) {
                //自己提交的才有放弃操作
                if (String.valueOf(SmartLivePushComponent.getCurrentUserID()).equals(applyForm.getProposer_id())) {
                    actionBottomLayout.setVisibility(View.VISIBLE);
                    tvStatus.setTextColor(getResources().getColor(R.color.color3));
                    tvStatus.setText(R.string.sl_mapply_do_abandon);
                    // The status label itself acts as the abandon button.
                    tvStatus.setOnClickListener(new View.OnClickListener() {
                        {
                            if (Boolean.FALSE) {
                                System.out.println(Hack.class);
                            }
                        }

                        @Override
                        public void onClick(View v) {
                            // The progress dialog opens before the request is sent, and
                            // abandonError or abandonSuccess closes it.
                            showDialog(ApplyFormDetailActivity.this);
                            presenter.abandon();
                        }
                    });
                }
            }
        }
    }

    @Override
    public void loadError() {
        // Only a message is shown. The page keeps whatever it showed before, and nothing retries.
        RemindUtils.instance.showMessage(this, R.string.live_push_common_loading_fail);
    }

    /**
     * 放弃报名错误
     */
    @Override
    public void abandonError() {
        dismissDialog();
        RemindUtils.instance.showMessage(this, R.string.sl_mapply_form_submit_fail);
    }

    @Override
    public void abandonSuccess() {
        dismissDialog();
        // This page closes and the submit page opens with the last received form, so the user can
        // edit and send it again.
        finish();
        SubmitApplyFormActivity.startThisActivity(this, currentApplyForm);
    }
}
