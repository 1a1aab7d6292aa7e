/*
 * A read-only detail view of an application form: newInstance stores the form in the arguments,
 * images cannot be added and fields cannot be edited, and the audit block opens only for a
 * reviewed form.
 */
package com.nd.sdp.livepush.imp.mapply.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import com.nd.sdp.livepush.core.mapply.entity.ApplyForm;

/**
 * 申请单详情的申请单表单Fragment
 */

public class ApplyFromDetailBodyFragment extends BaseApplyFromBodyFragment{


    public static BaseApplyFromBodyFragment newInstance(ApplyForm form) {
        ApplyFromDetailBodyFragment frg = new ApplyFromDetailBodyFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(BUNDLE_FROM_KEY, form);
        frg.setArguments(bundle);
        return frg;
    }

    @Override
    public boolean isImageAddable() {
        return false;
    }

    @Override
    public boolean isApplyEditable() {
        return false;
    }

    @Override
    public boolean isAuditOpen() {
        // Returns true only when the arguments hold a non-null form whose review exists and has a
        // non-empty audit id; a null form, null review or empty id gives false.
        if (getArguments().containsKey(BUNDLE_FROM_KEY)){
            ApplyForm form = (ApplyForm) getArguments().getSerializable(BUNDLE_FROM_KEY);
            if (form != null && form.getReview()!=null && !TextUtils.isEmpty(form.getReview().getAudit_id())){
                return true;
            }
        }
        return false;
    }
}
