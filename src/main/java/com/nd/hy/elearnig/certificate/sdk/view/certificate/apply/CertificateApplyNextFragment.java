/*
 * Second page of an entity certificate application. It receives the certificate, ID number and
 * photo uri as @Restore arguments and collects addressee, address and phone. When all are
 * non-blank it shows LoadingDialog with a filled ApplyNeedInfo, which uploads and submits. The
 * page closes when the finish event arrives.
 */
package com.nd.hy.elearnig.certificate.sdk.view.certificate.apply;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;

import com.nd.hy.android.commons.bus.ann.ReceiveEvents;
import com.nd.hy.android.commons.data.Restore;
import com.nd.hy.elearnig.certificate.sdk.R;
import com.nd.hy.elearnig.certificate.sdk.module.ApplyNeedInfo;
import com.nd.hy.elearnig.certificate.sdk.module.CertificateDetailVo;
import com.nd.hy.elearnig.certificate.sdk.utils.FastClickUtils;
import com.nd.hy.elearnig.certificate.sdk.utils.StringUtil;
import com.nd.hy.elearnig.certificate.sdk.utils.ViewUtil;
import com.nd.hy.elearnig.certificate.sdk.view.base.BaseFragment;
import com.nd.hy.elearnig.certificate.sdk.widget.SimpleHeader;
import com.nd.hy.elearnig.certificate.sdk.widget.TextNameValueEditLayout;

/**
 * 实体证书申请的第二页：填收件人、地址与电话后提交。
 */
public class CertificateApplyNextFragment extends BaseFragment {

    /**
     * Keys must match the extras the starting Intent carries. BaseSingleFragmentActivity hands
     * those extras over as arguments.
     */
    @Restore("certificate_detail_vo")
    private CertificateDetailVo mCertificateDetailVo;
    @Restore("person_id")
    private String mPersonId;
    /**
     * A content or file Uri string. LoadingDialog reads it as a stream. Empty means no photo.
     */
    @Restore("photo_url")
    private String mPhotoUrl;

    private TextNameValueEditLayout mLlAddressee;
    private TextNameValueEditLayout mLlAddress;
    private TextNameValueEditLayout mLlPhone;

    public static CertificateApplyNextFragment newInstance() {
        return new CertificateApplyNextFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ele_ctf_apply_next_fragment;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        SimpleHeader header = findViewCall(R.id.mHeaderView);
        header.setCenterText(R.string.ele_ctf_bottom_btn_certificate_pending);
        mLlAddressee = findViewCall(R.id.ll_addressee);
        mLlAddressee.setTvName(getString(R.string.ele_ctf_addressee));
        mLlAddress = findViewCall(R.id.ll_address);
        mLlAddress.setTvName(getString(R.string.ele_ctf_address));
        mLlPhone = findViewCall(R.id.ll_phone);
        mLlPhone.setTvName(getString(R.string.ele_ctf_phone));
        header.bindLeftView(null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        header.bindRightView(0, getString(R.string.ele_ctf_apply_complete), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // FastClickUtils drops a second tap within 500 ms. The dialog tag check in submit
                // covers a later tap while a submission is still showing.
                if (!FastClickUtils.isFastDoubleClick()) {
                    submit();
                }
            }
        });
    }

    private void submit() {
        // getTvValue already trims, so input of spaces alone also counts as missing.
        if (StringUtil.isBlank(mLlAddressee.getTvValue()) || StringUtil.isBlank(mLlAddress.getTvValue())
                || StringUtil.isBlank(mLlPhone.getTvValue())) {
            showMessage(getString(R.string.ele_ctf_fill_address));
            return;
        }
        // The tag is the class name, so a LoadingDialog already on screen blocks a second one. The
        // ApplyNeedInfo is built only when the dialog will really be shown.
        ViewUtil.safeShowDialogFragment(getFragmentManager(), new ViewUtil.IDialogBuilder<DialogFragment>() {
            @Override
            public DialogFragment build() {
                ApplyNeedInfo info = new ApplyNeedInfo();
                info.setCertificateDetailVo(mCertificateDetailVo);
                info.setPersonId(mPersonId);
                info.setPhotoValue(mPhotoUrl);
                info.setAddressee(mLlAddressee.getTvValue());
                info.setAddress(mLlAddress.getTvValue());
                info.setPhoneNum(mLlPhone.getTvValue());
                return LoadingDialog.newInstance(info);
            }
        }, LoadingDialog.class.getSimpleName());
    }

    /**
     * Sent by LoadingDialog after a successful application or by
     * AuthenticationUserInfoDialogFragment on confirm. The null check covers delivery to a
     * fragment that is already detached.
     */
    @ReceiveEvents(name = "event_ele_ctf_finish_activity")
    public void finishActivity() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
