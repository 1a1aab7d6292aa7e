/*
 * A read-only form for the audit page, built and locked like the detail form; the difference is
 * that the audit block also opens when the form reports itself audited, even before a review id
 * exists.
 */
package com.nd.sdp.livepush.imp.mapply.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import com.nd.sdp.livepush.core.mapply.entity.ApplyForm;

/**
 * 审批页面的表单Fragment
 */

public class AuditApplyFromBodyFragment extends BaseApplyFromBodyFragment{


    public static BaseApplyFromBodyFragment newInstance(ApplyForm form) {
        AuditApplyFromBodyFragment frg = new AuditApplyFromBodyFragment();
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
        if (getArguments().containsKey(BUNDLE_FROM_KEY)){
            ApplyForm form = (ApplyForm) getArguments().getSerializable(BUNDLE_FROM_KEY);
            // Since && binds tighter than ||, this reads: form non-null and (audited, or review
            // non-null with a non-empty audit id).
            if (form != null && (form.isAduited() || form.getReview()!=null && !TextUtils.isEmpty(form.getReview().getAudit_id()))){
                return true;
            }
        }
        return false;
    }
}
