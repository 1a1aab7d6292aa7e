/*
 * Page for sending a live-broadcast application. A body fragment holds the form fields. The submit
 * button shows a blocking progress dialog and asks the presenter to submit; the presenter reads
 * the request from getApplySubmitRequest and answers through one of the commit callbacks. Every
 * callback goes through remind, which closes the dialog and shows a message, and only
 * commitSuccess also closes the page.
 */
package com.nd.sdp.livepush.imp.mapply.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.nd.sdp.livepush.R;
import com.nd.sdp.livepush.core.mapply.dao.req.ApplySubmitRequest;
import com.nd.sdp.livepush.core.mapply.entity.ApplyForm;
import com.nd.sdp.livepush.core.mapply.presenter.ISubmitApplyFormContract;
import com.nd.sdp.livepush.core.mapply.presenter.imp.SubmitApplyPresenter;
import com.nd.sdp.livepush.imp.base.BaseFragmentActivity;
import com.nd.sdp.livepush.imp.base.toast.RemindUtils;
import com.nd.sdp.livepush.imp.mapply.fragment.BaseApplyFromBodyFragment;
import com.nd.sdp.livepush.imp.mapply.fragment.SubmitApplyFromBodyFragment;

/**
 * @描述 发起报名（直播申请）界面；带申请单时以它的内容填好表单（放弃后重新申请）
 */
public class SubmitApplyFormActivity extends BaseFragmentActivity implements View.OnClickListener,
        ISubmitApplyFormContract.View {
    /**
     * Intent extra key for the optional form used to fill in the fields.
     */
    private static final String KYE_FORM = "KYE_FORM";
    private ISubmitApplyFormContract.Presenter presenter;
    private BaseApplyFromBodyFragment fromBodyFragment;
    private ProgressDialog submitDialog;

    public static void startThisActivity(Context context) {
        // Passes a null form through to the body fragment.
        startThisActivity(context, null);
    }

    public static void startThisActivity(Context context, ApplyForm form) {
        Intent intent = new Intent(context, SubmitApplyFormActivity.class);
        intent.putExtra(KYE_FORM, form);
        // An application context has no task of its own, so Android requires NEW_TASK to start an
        // activity from it.
        if (context == context.getApplicationContext()) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.sl_mapply_activity_submit_form;
    }

    @Override
    public void initComponent(Bundle savedInstanceState) {
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setTitle(getResources().getString(R.string.sl_mapply_title_submit));
        presenter = new SubmitApplyPresenter(this);
        // Only a fresh start creates the fragment. After recreation the FragmentManager has
        // already restored it, and it is found by tag so no second copy is added.
        if (savedInstanceState == null) {
            fromBodyFragment = SubmitApplyFromBodyFragment.newInstance((ApplyForm) getIntent().getSerializableExtra(KYE_FORM));
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, fromBodyFragment,
                    BaseApplyFromBodyFragment.TAG_FRAGMENT).commit();
        } else {
            fromBodyFragment = (BaseApplyFromBodyFragment) getSupportFragmentManager()
                    .findFragmentByTag(BaseApplyFromBodyFragment.TAG_FRAGMENT);
        }
        findViewById(R.id.btn_submit).setOnClickListener(this);
    }

    /**
     * 选主持人、选图的结果由表单处理
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        fromBodyFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter and closes any open dialog, so the dialog is not left attached to
        // a destroyed window.
        presenter.destroy();
        dismissSubmitDialog();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's Up button acts like Back.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_submit) {
            // 表单检查不通过时各 commit 回调关闭进度框
            submitDialog = new ProgressDialog(this);
            // Not cancelable, so the user can't dismiss it while the request runs; a commit
            // callback has to close it.
            submitDialog.setCancelable(false);
            submitDialog.setTitle(R.string.sl_mapply_form_dialog_submitting);
            submitDialog.show();
            presenter.submitApply();
        }
    }

    private void dismissSubmitDialog() {
        if (submitDialog != null && submitDialog.isShowing()) {
            submitDialog.dismiss();
        }
        // Cleared even when the dialog is not showing, so a later call does nothing.
        submitDialog = null;
    }

    private void remind(int message) {
        // Closes the dialog before showing the message, so every outcome ends the blocking state.
        dismissSubmitDialog();
        RemindUtils.instance.showMessage(this, message);
    }

    @Override
    public String getThisActivityName() {
        return getClass().getName();
    }

    @Override
    public boolean hasInnerFragment() {
        return true;
    }

    @Override
    public boolean canOperateView() {
        // The presenter checks this before it updates the view; it turns false once finish() has
        // been called.
        return !isFinishing();
    }

    @Override
    public ApplySubmitRequest getApplySubmitRequest() {
        // Delegates to the body fragment, which owns the inputs.
        return fromBodyFragment.getApplySubmitRequest();
    }

    @Override
    public void commitNameError() {
        remind(R.string.sl_mapply_form_submit_name_error);
    }

    @Override
    public void commitSummaryError() {
        remind(R.string.sl_mapply_form_submit_summary_error);
    }

    @Override
    public void commitErrorData() {
        remind(R.string.sl_mapply_form_submit_data_error);
    }

    @Override
    public void commitSuccess() {
        remind(R.string.sl_mapply_form_submit_success);
        // Only success closes the page; the error callbacks leave the form open for correction.
        finish();
    }

    @Override
    public void commitFail() {
        remind(R.string.sl_mapply_form_submit_fail);
    }

    @Override
    public void commitErrorStartTime() {
        remind(R.string.sl_mapply_form_submit_time_error);
    }

    @Override
    public void commitErrorDuring() {
        remind(R.string.sl_mapply_form_submit_during_error);
    }
}
