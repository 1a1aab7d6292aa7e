/*
 * Retrofit declarations for the certificate service. The calls are used in a fixed order: fetch a
 * certificate, upload the photo if there is one, then post the application with the returned photo
 * id.
 */
package com.nd.hy.elearnig.certificate.sdk.request;

import com.nd.hy.elearnig.certificate.sdk.module.CertificateApplyVo;
import com.nd.hy.elearnig.certificate.sdk.module.CertificateDetailVo;
import com.nd.hy.elearnig.certificate.sdk.module.PhotoVo;

import java.util.Map;

import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.mime.TypedInput;
import rx.Observable;

/**
 * 证书服务：证书详情、上传照片、提交申请。
 */
public interface CertificateApi {

    @GET("/v1/certificates/{certificate_id}")
    Observable<CertificateDetailVo> getCertificate(@Path("certificate_id") String certificateId);

    /**
     * The body is sent as raw bytes with whatever content type the TypedInput carries.
     * LoadingDialog sends JPEG bytes.
     */
    @POST("/v1/photos")
    Observable<PhotoVo> uploadPhoto(@Body TypedInput photo);

    /**
     * @param body person_id、photo_id，实体证书还有 addressee、address、phone_num
     */
    @POST("/v1/certificates/{certificate_id}/applications")
    Observable<CertificateApplyVo> apply(@Path("certificate_id") String certificateId, @Body Map<String, String> body);
}
