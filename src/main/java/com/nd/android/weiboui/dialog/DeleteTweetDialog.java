/*
 * Asks for confirmation, then deletes one microblog by id on an io thread and reports the outcome
 * on the main thread. The service exception is passed through onNext instead of onError, so one
 * handler shows either the error toast or the success path. On success a delete broadcast carries
 * the id to other screens. When opened from the detail screen, the hosting activity is then
 * finished.
 */
package com.nd.android.weiboui.dialog;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.nd.android.weiboui.R;
import com.nd.android.weiboui.business.MicroblogManager;
import com.nd.android.weiboui.utils.common.ToastUtils;
import com.nd.android.weiboui.utils.weibo.BroadcastHelper;
import com.nd.android.weiboui.utils.weibo.ErrMsgHelper;
import com.nd.sdp.android.common.res.StyleUtils;
import com.nd.smartcan.frame.exception.DaoException;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 删除自己的微博：确认后删除，广播给各列表；在详情页中删除后关闭详情。
 */
public class DeleteTweetDialog {

    private final Context mContext;
    private final String mId;
    /**
     * When true, a successful delete finishes the activity behind mContext.
     */
    private final boolean mIsInDetail;

    public DeleteTweetDialog(Context context, String id, boolean isInDetail) {
        mContext = context;
        mId = id;
        mIsInDetail = isInDetail;
    }

    public void show() {
        new MaterialDialog.Builder(mContext).content(R.string.weibo_delete_weibo_confirm).positiveText(R.string.weibo_confirm)
                .negativeText(R.string.weibo_cancel).onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        delete();
                    }
                }).show();
    }

    private void delete() {
        // The emitted value is the failure: null means the delete succeeded.
        Observable.create(new Observable.OnSubscribe<DaoException>() {
            @Override
            public void call(Subscriber<? super DaoException> subscriber) {
                try {
                    MicroblogManager.INSTANCE.getMicroBlogService().deleteMicroblog(mId);
                    subscriber.onNext(null);
                } catch (DaoException e) {
                    // Emitting the exception as a value keeps the stream out of onError, so the
                    // failure reaches onNext where its message is shown.
                    subscriber.onNext(e);
                }
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<DaoException>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(DaoException e) {
                if (e != null) {
                    ToastUtils.display(mContext, ErrMsgHelper.getDaoExceptionErrMsg(mContext, e));
                    return;
                }
                ToastUtils.display(mContext, R.string.weibo_delete_weibo_success);
                BroadcastHelper.sendDeleteMicroblogBroadcast(mContext, mId);
                // mContext may be a theme wrapper, so it is unwrapped to reach the activity; a
                // null result skips the finish.
                Activity activity = StyleUtils.contextThemeWrapperToActivity(mContext);
                if (mIsInDetail && activity != null) {
                    activity.finish();
                }
            }
        });
    }
}
