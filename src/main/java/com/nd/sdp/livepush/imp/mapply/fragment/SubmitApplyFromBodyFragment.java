/*
 * An editable form for a new application: images can be added, host, time and duration can be
 * picked, and the audit block stays hidden. The form passed in may be null, which gives a blank
 * form.
 */
package com.nd.sdp.livepush.imp.mapply.fragment;

import android.os.Bundle;

import com.nd.sdp.livepush.core.mapply.entity.ApplyForm;

/**
 * 提交申请单界面的表单Fragment
 */

public class SubmitApplyFromBodyFragment extends BaseApplyFromBodyFragment{


    public static BaseApplyFromBodyFragment newInstance(ApplyForm form) {
        SubmitApplyFromBodyFragment frg = new SubmitApplyFromBodyFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(BUNDLE_FROM_KEY, form);
        frg.setArguments(bundle);
        return frg;
    }

    @Override
    public boolean isImageAddable() {
        return true;
    }

    @Override
    public boolean isApplyEditable() {
        return true;
    }

    @Override
    public boolean isAuditOpen() {
        return false;
    }
}
