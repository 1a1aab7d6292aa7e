/*
 * Activity holding a single CertificateApplyFragment, which it hands to its single-fragment base
 * class through onCreateFragment using the fragment's factory.
 */
package com.nd.hy.elearnig.certificate.sdk.view.certificate.apply;

import com.nd.hy.elearnig.certificate.sdk.view.base.BaseSingleFragmentActivity;

public class CertificateApplyActivity extends BaseSingleFragmentActivity<CertificateApplyFragment> {

    @Override
    protected CertificateApplyFragment onCreateFragment() {
        return CertificateApplyFragment.newInstance();
    }
}
