/*
 * A Serializable carrier for everything one certificate application submits.
 * CertificateApplyNextFragment fills it and passes it to LoadingDialog through fragment arguments.
 * LoadingDialog reads it back to upload the photo and build the request body.
 */
package com.nd.hy.elearnig.certificate.sdk.module;

import java.io.Serializable;

/**
 * 申请证书要提交的信息：证书、身份证号、照片（本机图片地址）与邮寄信息。
 */
public class ApplyNeedInfo implements Serializable {

    /**
     * Must be Serializable as well, because the whole object graph goes into the argument Bundle.
     * CertificateDetailVo is.
     */
    private CertificateDetailVo mCertificateDetailVo;
    private String mPersonId;
    /**
     * A Uri string that LoadingDialog opens through the ContentResolver. Null or empty means no
     * photo is uploaded.
     */
    private String mPhotoValue;
    private String mAddressee;
    private String mAddress;
    private String mPhoneNum;

    public CertificateDetailVo getCertificateDetailVo() {
        return mCertificateDetailVo;
    }

    public void setCertificateDetailVo(CertificateDetailVo certificateDetailVo) {
        mCertificateDetailVo = certificateDetailVo;
    }

    public String getPersonId() {
        return mPersonId;
    }

    public void setPersonId(String personId) {
        mPersonId = personId;
    }

    public String getPhotoValue() {
        return mPhotoValue;
    }

    public void setPhotoValue(String photoValue) {
        mPhotoValue = photoValue;
    }

    public String getAddressee() {
        return mAddressee;
    }

    public void setAddressee(String addressee) {
        mAddressee = addressee;
    }

    public String getAddress() {
        return mAddress;
    }

    public void setAddress(String address) {
        mAddress = address;
    }

    public String getPhoneNum() {
        return mPhoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        mPhoneNum = phoneNum;
    }
}
