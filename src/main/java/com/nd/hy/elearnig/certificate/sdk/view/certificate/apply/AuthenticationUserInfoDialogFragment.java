/*
 * A non-cancelable alert telling the user to finish real-name verification. Its confirm button
 * posts the finish event that closes the application page.
 */
package com.nd.hy.elearnig.certificate.sdk.view.certificate.apply;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.nd.hy.android.commons.bus.EventBus;
import com.nd.hy.elearnig.certificate.sdk.R;

/**
 * 用户还没有实名：提示先完成实名认证，确认后关闭申请页面。
 */
public class AuthenticationUserInfoDialogFragment extends DialogFragment {

    public static AuthenticationUserInfoDialogFragment newInstance() {
        AuthenticationUserInfoDialogFragment fragment = new AuthenticationUserInfoDialogFragment();
        // Back and outside taps do nothing, so confirming is the only way out.
        fragment.setCancelable(false);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setMessage(R.string.ele_ctf_need_real_name)
                .setPositiveButton(R.string.ele_ctf_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The same event name is received by
                        // CertificateApplyNextFragment.finishActivity and posted by LoadingDialog
                        // on success.
                        EventBus.postEvent("event_ele_ctf_finish_activity");
                    }
                })
                .create();
    }
}
