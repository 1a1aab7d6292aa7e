/*
 * Activity holding a single CertificateApplyNextFragment, which it hands to its single-fragment
 * base class through onCreateFragment using the fragment's factory.
 */
package com.nd.hy.elearnig.certificate.sdk.view.certificate.apply;

import com.nd.hy.elearnig.certificate.sdk.view.base.BaseSingleFragmentActivity;

public class CertificateApplyNextActivity extends BaseSingleFragmentActivity<CertificateApplyNextFragment> {

    @Override
    protected CertificateApplyNextFragment onCreateFragment() {
        return CertificateApplyNextFragment.newInstance();
    }
}
