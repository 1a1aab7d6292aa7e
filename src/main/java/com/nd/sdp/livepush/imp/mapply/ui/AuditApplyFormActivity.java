/*
 * Lets a reviewer pass or refuse one apply form, identified by the aid in the launch intent. When
 * the presenter delivers the form through setPageData, a body fragment is shown. A form in a final
 * state gets its state label with the operator area hidden, and a waiting form gets its refuse and
 * pass buttons wired to onClick. A button opens an AuditTextInputDialog in state 0 (refuse) or 1
 * (pass). Its result opens the progress dialog and calls refuseApply or passApply with the entered
 * text or a default summary. The presenter replies through auditSuccess, auditError or
 * commitErrorData, and each of these closes the progress dialog; auditError also reloads the page.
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
import com.nd.sdp.livepush.core.mapply.entity.ApplyForm;
import com.nd.sdp.livepush.core.mapply.presenter.IAuditApplyFromContract;
import com.nd.sdp.livepush.core.mapply.presenter.imp.AuditApplyFormPresenter;
import com.nd.sdp.livepush.imp.base.BaseFragmentActivity;
import com.nd.sdp.livepush.imp.base.toast.RemindUtils;
import com.nd.sdp.livepush.imp.mapply.fragment.AuditApplyFromBodyFragment;
import com.nd.sdp.livepush.imp.mapply.fragment.BaseApplyFromBodyFragment;
import com.nd.sdp.livepush.imp.mapply.widget.AuditTextInputDialog;

import java.lang.ref.WeakReference;

/**
 * @描述 报名审核界面
 */

public class AuditApplyFormActivity extends BaseFragmentActivity implements View.OnClickListener,
        IAuditApplyFromContract.View {
    /**
     * At most one progress dialog is referenced at a time, because showSubmitDialog dismisses any
     * showing one first.
     */
    private ProgressDialog submitDialog;
    private static final String KYE_AID = "KYE_AID";
    private String aid;
    //内容Fragment
    private BaseApplyFromBodyFragment fromBodyFragment;
    /**
     * Set by onClick for whichever button was pressed, and cleared by dismissAuditTextInputDialog
     * while it is showing.
     */
    private AuditTextInputDialog auditTextInputDialog;
    /**
     * One listener serves both buttons. The state it receives is the second argument onClick
     * passed to AuditTextInputDialog.newInstance.
     */
    private AuditTextInputDialog.IClickListener auditDialogClickListener = new AuditTextInputDialog.IClickListener() {
        {
            if (Boolean.FALSE) {
                System.out.println(Hack.class);
            }
        }

        @Override
        public void onResult(int state, String text) {
            // The progress dialog opens before the request is sent. auditSuccess, auditError and
            // commitErrorData (a refuse reason that is too short) close it.
            showSubmitDialog(AuditApplyFormActivity.this);
            // 0 为拒绝，其它为通过
            if (state == 0) {
                // Empty text is replaced by a default summary, so a blank refusal still sends the
                // live_push_apply_summary_refuse string, and a blank pass sends
                // live_push_apply_summary_approval.
                presenter.refuseApply(TextUtils.isEmpty(text) ? getResources().getString
                        (R.string.live_push_apply_summary_refuse) : text);
            } else {
                presenter.passApply(TextUtils.isEmpty(text) ? getResources().getString
                        (R.string.live_push_apply_summary_approval) : text);
            }
        }
    };

    //底部操作栏
    private ViewGroup actionBottomLayout;
    //当前状态标签
    private TextView tvStatus;

    /**
     * Null when the intent had no aid, which is why onDestroy checks it.
     */
    private IAuditApplyFromContract.Presenter presenter;

    public AuditApplyFormActivity() {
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
            // initComponent calls requestPageData on it, so it has to be built here first.
            presenter = new AuditApplyFormPresenter(this, aid);
            return super.initDataUponLoadXML(savedInstanceState);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both dialogs are closed so neither stays attached to a window that is being destroyed.
        dismissSubmitDialog();
        dismissAuditTextInputDialog();
        if (presenter != null) {
            presenter.destroy();
        }
    }

    @Override
    public int getLayoutResID() {
        return R.layout.sl_malpply_activity_form_audit;
    }

    @Override
    public void initComponent(Bundle savedInstanceState) {
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setTitle(getResources().getString(R.string.sl_mapply_title_submit));
        tvStatus = (TextView) findViewById(R.id.tv_status);
        actionBottomLayout = (ViewGroup) findViewById(R.id.rl_bottom);
        // Requested after tvStatus and actionBottomLayout are bound, because setPageData writes
        // into them.
        presenter.requestPageData();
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
     * 启动指定Aid的报名审核页
     */
    public static void startThisActivity(Context context, String aid) {
        Intent intent = new Intent(context, AuditApplyFormActivity.class);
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
        // True until finish has been called.
        return !isFinishing();
    }

    /**
     * 显示提交中的进度对话框
     *
     * @param context
     */
    public void showSubmitDialog(Context context) {
        // Any showing dialog is closed first, so repeated submissions never leave two dialogs
        // open.
        dismissSubmitDialog();
        submitDialog = new ProgressDialog(context);
        // The user cannot cancel it. Only auditSuccess, auditError, commitErrorData or onDestroy
        // close it.
        submitDialog.setCancelable(false);
        submitDialog.setTitle(R.string.sl_mapply_form_dialog_submitting);
        submitDialog.show();
    }

    public void dismissSubmitDialog() {
        // Does nothing when no dialog is showing.
        if (submitDialog != null && submitDialog.isShowing()) {
            submitDialog.dismiss();
            submitDialog = null;
        }
    }

    public void dismissAuditTextInputDialog() {
        // The reference is cleared only when the dialog was showing.
        if (auditTextInputDialog != null && auditTextInputDialog.isShowing()) {
            auditTextInputDialog.dismiss();
            auditTextInputDialog = null;
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Clicks are ignored until setPageData has created the body fragment, which auditSuccess
        // later writes the reason into.
        if (fromBodyFragment == null) {
            return;
        }
        if (id == R.id.btn_refuse) {
            // The second argument, 0 for refuse and 1 for pass, comes back as the state in
            // onResult.
            auditTextInputDialog = AuditTextInputDialog.newInstance(new WeakReference<Context>(this).get(), 0);
            auditTextInputDialog.setListener(auditDialogClickListener);
            auditTextInputDialog.show();
        } else if (id == R.id.btn_pass) {
            auditTextInputDialog = AuditTextInputDialog.newInstance(new WeakReference<Context>(this).get(), 1);
            auditTextInputDialog.setListener(auditDialogClickListener);
            auditTextInputDialog.show();
        }
    }

    /**
     * 提交的审核表单数据不正确
     */
    @Override
    public void commitErrorData() {
        dismissSubmitDialog();
        RemindUtils.instance.showMessage(this, R.string.sl_mapply_form_submit_audit_reason_error);
    }

    /**
     * Unlike the detail page, applyForm is used without a null check.
     */
    @Override
    public void setPageData(ApplyForm applyForm, long serverMillis) {
        //展示信息
        fromBodyFragment = AuditApplyFromBodyFragment.newInstance(applyForm);
        // Replacing under one tag keeps a single body fragment, and commitAllowingStateLoss lets a
        // late reply commit after the state has been saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, fromBodyFragment,
                "TAG_FRAGMENT").commitAllowingStateLoss();
        //判断状态
        if (applyForm.isPassState()) {
            actionBottomLayout.setVisibility(View.VISIBLE);
            findViewById(R.id.layout_operator).setVisibility(View.GONE);
            tvStatus.setTextColor(getResources().getColor(R.color.color4));
            tvStatus.setText(R.string.sl_mapply_state_pass);
        } else if (applyForm.isRefuseState()) {
            actionBottomLayout.setVisibility(View.VISIBLE);
            findViewById(R.id.layout_operator).setVisibility(View.GONE);
            tvStatus.setTextColor(getResources().getColor(R.color.color4));
            tvStatus.setText(R.string.sl_mapply_state_refuse);
        } else if (applyForm.isAbandonState()) {
            actionBottomLayout.setVisibility(View.VISIBLE);
            findViewById(R.id.layout_operator).setVisibility(View.GONE);
            tvStatus.setTextColor(getResources().getColor(R.color.color4));
            tvStatus.setText(R.string.sl_mapply_state_abandon);
        } else if (applyForm.isOutOfDateState(serverMillis)) {
            actionBottomLayout.setVisibility(View.VISIBLE);
            findViewById(R.id.layout_operator).setVisibility(View.GONE);
            tvStatus.setTextColor(getResources().getColor(R.color.color4));
            tvStatus.setText(R.string.sl_mapply_state_out_of_date);
        } else if (applyForm.isWattingState()) {
            // A waiting form keeps the operator area and the label untouched, and only then are
            // the refuse and pass buttons wired to onClick.
            actionBottomLayout.setVisibility(View.VISIBLE);
            findViewById(R.id.btn_refuse).setOnClickListener(this);
            findViewById(R.id.btn_pass).setOnClickListener(this);
        }
    }

    @Override
    public void loadError() {
        RemindUtils.instance.showMessage(this, R.string.live_push_common_loading_fail);
    }

    /**
     * 审核成功
     *
     * @param isPass
     * @param reason
     */
    @Override
    public void auditSuccess(boolean isPass, String reason) {
        // The page is updated in place instead of reloaded. The reason goes into the fragment, the
        // label switches to pass or refuse, and the operator buttons are hidden.
        RemindUtils.instance.showMessage(this, R.string.sl_mapply_form_audit_success);
        dismissSubmitDialog();
        fromBodyFragment.setAuditText(reason);
        tvStatus.setText(isPass ? R.string.sl_mapply_state_pass : R.string.sl_mapply_state_refuse);
        tvStatus.setVisibility(View.VISIBLE);
        findViewById(R.id.layout_operator).setVisibility(View.GONE);
    }

    /**
     * 审核错误
     */
    @Override
    public void auditError() {
        dismissSubmitDialog();
        RemindUtils.instance.showMessage(this, R.string.sl_mapply_form_audit_fail);
        // Reloads the form, so setPageData rebuilds the fragment and the status from fresh data
        // after a failed audit.
        presenter.requestPageData();
    }
}
