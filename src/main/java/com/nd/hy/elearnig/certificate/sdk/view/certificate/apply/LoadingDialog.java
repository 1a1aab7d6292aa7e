/*
 * A retained, non-cancelable progress dialog that runs the whole submission once. It turns the
 * photo Uri into an id, either by uploading the image or as "" when there is none, then posts the
 * application with that id. On success it posts the close events and dismisses. On failure it
 * toasts the error message and dismisses, leaving the form open. The subscription lives on the
 * fragment instance, so it survives rotation and is cancelled only when the fragment is destroyed.
 */
package com.nd.hy.elearnig.certificate.sdk.view.certificate.apply;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.widget.Toast;

import com.nd.hy.android.commons.bus.EventBus;
import com.nd.hy.elearnig.certificate.sdk.R;
import com.nd.hy.elearnig.certificate.sdk.module.ApplyNeedInfo;
import com.nd.hy.elearnig.certificate.sdk.module.CertificateApplyVo;
import com.nd.hy.elearnig.certificate.sdk.module.PhotoVo;
import com.nd.hy.elearnig.certificate.sdk.request.CertificateService;

import org.apache.commons.io.IOUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import retrofit.mime.TypedByteArray;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 提交证书申请时显示的等待框：有照片时先上传照片，再提交申请。成功后关闭申请页面
 * （实体证书的第二页提交时，第一页也关闭）；失败时提示原因，留在页面上。
 */
public class LoadingDialog extends DialogFragment {

    private static final String KEY_APPLY_NEED_INFO = "apply_need_info";

    private Subscription mSubscription;

    public static LoadingDialog newInstance(ApplyNeedInfo applyNeedInfo) {
        LoadingDialog dialog = new LoadingDialog();
        Bundle args = new Bundle();
        args.putSerializable(KEY_APPLY_NEED_INFO, applyNeedInfo);
        dialog.setArguments(args);
        dialog.setCancelable(false);
        // Retaining the instance keeps mSubscription across rotation, so the request is not sent
        // twice.
        dialog.setRetainInstance(true);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setMessage(getString(R.string.ele_ctf_applying));
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs again after rotation or on return from the background. The null check
        // limits submit to once per instance.
        if (mSubscription == null) {
            submit((ApplyNeedInfo) getArguments().getSerializable(KEY_APPLY_NEED_INFO));
        }
    }

    private void submit(final ApplyNeedInfo info) {
        final String certificateId = info.getCertificateDetailVo().getId();
        // subscribeOn(io) also covers the deferred file read in uploadPhoto, so the read and both
        // requests run off the main thread.
        mSubscription = uploadPhoto(info.getPhotoValue())
                .flatMap(new Func1<String, Observable<CertificateApplyVo>>() {
                    @Override
                    public Observable<CertificateApplyVo> call(String photoId) {
                        // All five keys are always put. Values not set on info are sent as they
                        // are, and photo_id is "" when no photo was given.
                        Map<String, String> body = new HashMap<String, String>();
                        body.put("person_id", info.getPersonId());
                        body.put("photo_id", photoId);
                        body.put("addressee", info.getAddressee());
                        body.put("address", info.getAddress());
                        body.put("phone_num", info.getPhoneNum());
                        return CertificateService.getApi().apply(certificateId, body);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<CertificateApplyVo>() {
                    @Override
                    public void call(CertificateApplyVo result) {
                        Toast.makeText(getActivity(), R.string.ele_ctf_apply_success, Toast.LENGTH_SHORT).show();
                        // Only entity certificates have a second page. This sticky post lets the
                        // first page close too.
                        if (info.getCertificateDetailVo().getIsEntity() == 1) {
                            EventBus.postEventSticky("evett_ele_ctf_close_apply_page_two");
                        }
                        EventBus.postEvent("event_ele_ctf_finish_activity");
                        dismissAllowingStateLoss();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // The text is the BizException message from CertificateService, so it is
                        // usually the server's own explanation.
                        Toast.makeText(getActivity(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
                        dismissAllowingStateLoss();
                    }
                });
    }

    /**
     * @return 上传后的照片 id；没有照片时为空串
     */
    private Observable<String> uploadPhoto(final String photoValue) {
        // An empty value still emits one item, so the flatMap in submit always goes on to post the
        // application.
        if (TextUtils.isEmpty(photoValue)) {
            return Observable.just("");
        }
        // defer postpones opening the stream until subscription, on the io thread.
        return Observable.defer(new rx.functions.Func0<Observable<PhotoVo>>() {
            @Override
            public Observable<PhotoVo> call() {
                try {
                    InputStream in = getActivity().getContentResolver().openInputStream(Uri.parse(photoValue));
                    try {
                        // The whole image is read into memory and sent as image/jpeg. The stream
                        // is closed in finally, even when building the upload call throws.
                        return CertificateService.getApi().uploadPhoto(new TypedByteArray("image/jpeg", IOUtils.toByteArray(in)));
                    } finally {
                        in.close();
                    }
                } catch (IOException e) {
                    return Observable.error(e);
                }
            }
        }).map(new Func1<PhotoVo, String>() {
            @Override
            public String call(PhotoVo photo) {
                return photo.getId();
            }
        });
    }

    @Override
    public void onDestroyView() {
        if (getDialog() != null && getRetainInstance()) {
            // For a retained fragment, clearing the dismiss message stops the view teardown during
            // rotation from counting as a dismissal. Otherwise the fragment would be removed while
            // its request still runs.
            getDialog().setDismissMessage(null);
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (mSubscription != null) {
            // Cancelling here means no callback touches getActivity() after the fragment is truly
            // gone.
            mSubscription.unsubscribe();
        }
        super.onDestroy();
    }
}
