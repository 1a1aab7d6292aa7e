/*
 * Submits a new live application. The form taken from the view is validated first. If it is valid,
 * an upload token is requested, every local image in the form is uploaded with it on an IO thread
 * and given its dentry id, and then the request, after setImage, is sent through ApplySubmitDao.
 * The chain ends in commitSuccess or, on any failure, commitFail. A validation failure calls one
 * specific commit error method instead and sends nothing.
 */
package com.nd.sdp.livepush.core.mapply.presenter.imp;

import com.nd.sdp.livepush.core.base.dao.Retry;
import com.nd.sdp.livepush.core.cs.CSHelper;
import com.nd.sdp.livepush.core.cs.GetAuthUploadDao;
import com.nd.sdp.livepush.core.cs.request.AuthUploadToken;
import com.nd.sdp.livepush.core.cs.request.GetAuthUploadRequest;
import com.nd.sdp.livepush.core.cs.response.GetAuthUploadResp;
import com.nd.sdp.livepush.core.mapply.dao.ApplySubmitDao;
import com.nd.sdp.livepush.core.mapply.dao.req.ApplySubmitRequest;
import com.nd.sdp.livepush.core.mapply.dao.resp.ApplySubmitResp;
import com.nd.sdp.livepush.core.mapply.presenter.ISubmitApplyFormContract;
import com.nd.sdp.livepush.imp.base.uploadbar.ImageEntity;
import com.nd.smartcan.content.base.authorize.IGetToken;
import com.nd.smartcan.content.base.bean.Dentry;

import java.util.Calendar;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * @描述: 发起申请
 */

public class SubmitApplyPresenter implements ISubmitApplyFormContract.Presenter{

    private ISubmitApplyFormContract.View callback;

    public SubmitApplyPresenter(ISubmitApplyFormContract.View callback) {
        this.callback = callback;
    }

    @Override
    public void destroy() {

    }

    @Override
    public void submitApply() {
        if(callback != null){
            // The view builds the request. It is final so the upload step can write image ids into
            // this same object.
            final ApplySubmitRequest applySubmitRequest = callback.getApplySubmitRequest();

            if(checkApplySubmitRequest(applySubmitRequest)){
                GetAuthUploadDao getAuthUploadDao = new GetAuthUploadDao();
                // GetAuthUploadRequest takes the token type as the enum constant's name string.
                getAuthUploadDao.getObservable(new GetAuthUploadRequest(IGetToken.TokenType.UPLOAD_NORMAL.name())).flatMap(new Func1<GetAuthUploadResp, Observable<ApplySubmitRequest>>() {
                    @Override
                    public Observable<ApplySubmitRequest> call(GetAuthUploadResp getAuthUploadResp) {
                        return getUploadObservable(getAuthUploadResp,applySubmitRequest);
                    }
                }).flatMap(new Func1<ApplySubmitRequest, Observable<ApplySubmitResp>>() {
                    @Override
                    public Observable<ApplySubmitResp> call(ApplySubmitRequest applySubmitRequest) {
                        final ApplySubmitDao applySubmitDao = new ApplySubmitDao();
                        // setImage is called here, after the uploads have assigned dentry ids to
                        // the local images.
                        applySubmitRequest.setImage();
                        return applySubmitDao.getObservable(applySubmitRequest);
                    }
                }).subscribe(new Action1<ApplySubmitResp>() {
                    @Override
                    public void call(ApplySubmitResp applySubmitResp) {
                        callback.commitSuccess();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        callback.commitFail();
                    }
                });
            }
        }
    }

    /**
     * Checks fields in a fixed order and reports only the first problem: a null request, an empty
     * name, a start time that is missing or not later than now, a zero duration, or an empty
     * summary. Returns true only when a view is present and every check passes.
     */
    private boolean checkApplySubmitRequest(ApplySubmitRequest applySubmitRequest) {
        boolean result = false;
        if(callback != null){
            if(applySubmitRequest == null){
                callback.commitErrorData();
            }else if (applySubmitRequest.getName().length() == 0) {
                callback.commitNameError();
            } else if (applySubmitRequest.getBeginCalendar() == null || applySubmitRequest.getBeginCalendar().compareTo(Calendar.getInstance()) <= 0) {
                callback.commitErrorStartTime();
            } else if (applySubmitRequest.getDuration() == 0) {
                callback.commitErrorDuring();
            } else if (applySubmitRequest.getSummary().length() == 0) {
                callback.commitSummaryError();
            } else {
                result = true;
            }
        }
        return result;
    }

    /**
     * 上传本地图片后返回ApplySubmitRequest
     */
    private Observable<ApplySubmitRequest> getUploadObservable(final GetAuthUploadResp resp, final ApplySubmitRequest applySubmitRequest) {
        // Images are uploaded one by one inside the subscription. The first failure is reported
        // through onError and stops the loop, so later images are not uploaded in that attempt.
        return Observable.create(new Observable.OnSubscribe<ApplySubmitRequest>() {
            @Override
            public void call(Subscriber<? super ApplySubmitRequest> subscriber) {
                List<ImageEntity> images = applySubmitRequest.getImageArray();
                AuthUploadToken token = new AuthUploadToken(resp);

                for (ImageEntity image : images) {
                    if (image.isLocal()) {
                        try {
                            Dentry dentry = upload(image.getFilePath(), token);
                            // The dentry id is written back into the same ImageEntity, which is
                            // how the submit step gets it.
                            image.setDentryId(dentry.getDentryId().toString());
                        } catch (Exception e) {
                            subscriber.onError(e);
                            e.printStackTrace();
                            return;
                        }
                    }
                }
                // Emits the updated request once, after every local image has received an id.
                subscriber.onNext(applySubmitRequest);
            }
        }).retry(new Retry(3)).subscribeOn(Schedulers.io());  //先重试，重试失败抛出异常
    }

    /**
     * 上传文件
     */
    private Dentry upload(String path, AuthUploadToken token) throws Exception {
        // Runs on the calling thread, so when called from getUploadObservable it runs on the IO
        // scheduler. Any exception it throws falls into that observable's onError path.
        Dentry dentry = CSHelper.uploadBySync(token.getServiceName(),
                path,
                token.getRemoteDstPath(),
                token.getServiceName(),
                1,
                token,
                null);
        return dentry;
    }
}
