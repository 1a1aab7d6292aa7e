/*
 * Handles multi-device login: looking up locations for IP addresses, forcing another device
 * offline with a control message, and keeping the list of the current user's logged-in devices.
 * getLoginDetailObservable triggers a query through the core query service and returns the subject
 * stream. The answer is expected to come back through onQuerySelfLoginInfoResult, which stores a
 * copy in mCurrentLoginInfo and pushes the list to subscribers. removeLoginInfo edits that stored
 * list and republishes it the same way, and clear completes the stream and resets the state.
 */
package com.nd.android.coresdk.business.ip;

import android.support.annotation.Keep;
import android.support.annotation.Nullable;

import com.nd.android.coresdk.business.IBusiness;
import com.nd.android.coresdk.common.IMSDKGlobalVariable;
import com.nd.android.coresdk.common.Instance;
import com.nd.android.coresdk.common.enumConst.Platform;
import com.nd.android.coresdk.common.singleInstanceInterface.Clearable;
import com.nd.android.coresdk.common.tools.ArrayUtils;
import com.nd.android.coresdk.conversation.ConversationManager;
import com.nd.android.coresdk.conversation.interfaces.IIMConversation;
import com.nd.android.coresdk.message.body.impl.controlMessageBody.ControlBody_ForceOffline;
import com.nd.android.coresdk.message.impl.IMMessage;
import com.nd.sdp.android.unclemock.annotations.Else;
import com.nd.sdp.android.unclemock.annotations.If;
import com.nd.sdp.android.unclemock.annotations.NeverNull;
import com.nd.sdp.android.unclemock.annotations.Return;
import com.nd.sdp.android.unclemock.annotations.Var;
import com.nd.sdp.android.unclemock.annotations.Verifies;
import com.nd.sdp.android.unclemock.annotations.defaultValue.DefaultValue;
import com.nd.sdp.im.common.utils.rx.RxJavaUtils;
import com.nd.sdp.im.imcore.IMCore;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.frame.exception.DaoException;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

/**
 * 多端登录：登录设备信息查询、强制下线与ip地址查询
 */
@Keep
public class MultiLoginImpl implements IBusiness, MultiLogin, Clearable {

    /**
     * Not final because clear replaces it; subscribers obtained before clear get onCompleted and
     * see no later updates.
     */
    @DefaultValue("PublishSubject.create()")
    private PublishSubject<List<LoginDetailInfo>> mSelfLoginDetailPublishSubject = PublishSubject.create();

    public MultiLoginImpl() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * 根据ip查询地址
     *
     * @param ipAddress 待查询的Ip列表
     * @return 查询结果
     */
    @Override
    public Observable<ArrayList<IpLocationInfo>> queryLocationByIp(ArrayList<String> ipAddress) {
        //如果有一个Ip地址都没有，就直接返回空的列表
        Observable<ArrayList<IpLocationInfo>> queryResultObservable = Observable.just(new ArrayList<IpLocationInfo>());
        // With no addresses the caller gets exactly one empty list, followed by completion.
        if (ArrayUtils.isEmpty(ipAddress)) {
            return queryResultObservable;
        }
        // Because of merge, subscribers always get the empty list first and then the query result,
        // so two lists arrive on success; on DaoException the empty list is followed by onError.
        Observable<ArrayList<IpLocationInfo>> addressObservable = Observable.merge(queryResultObservable,
                Observable.create(new Observable.OnSubscribe<ArrayList<IpLocationInfo>>() {
                    {
                        if (Boolean.FALSE) {
                            System.out.println(Hack.class);
                        }
                    }

                    @Override
                    public void call(Subscriber<? super ArrayList<IpLocationInfo>> subscriber) {
                        QueryLocationResult queryResult = null;
                        try {
                            // No scheduler is applied here, so the DAO call runs on whichever
                            // thread subscribes.
                            queryResult = new QueryLocationDao(ipAddress).get();
                            if (queryResult != null) {
                                // The list can be null when the response had no "items" key, and
                                // that null is emitted as it is.
                                subscriber.onNext(queryResult.getLocationInfoList());
                            } else {
                                subscriber.onNext(new ArrayList<IpLocationInfo>());
                            }
                            subscriber.onCompleted();
                        } catch (DaoException e) {
                            e.printStackTrace();
                            subscriber.onError(e);
                        }
                    }
                }));
        return addressObservable;
    }

    /**
     * 强制断开指定终端
     *
     * @param platform
     */
    @Override
    public void forceOffline(final Platform platform, final long pointId) {
        // A null platform returns without sending anything.
        if (platform == null) {
            return;
        }
        // The work runs on the io scheduler, so this method returns before the message is built or
        // sent.
        RxJavaUtils.safeSubscribe(Observable.create(new Observable.OnSubscribe<Void>() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public void call(Subscriber<? super Void> subscriber) {
                // The platform's description goes into the Support-Platform header, and pointId
                // goes into the control body.
                String strPlatform = platform.getDesc();
                ControlBody_ForceOffline controlBody = new ControlBody_ForceOffline();
                controlBody.setPointId(pointId);
                IMMessage message = new IMMessage(controlBody);
                ConversationManager manager = Instance.get(ConversationManager.class);
                String currentUri = IMSDKGlobalVariable.getCurrentUri();
                // The control message goes to the conversation for the current user's own uri with
                // entity group type 0, which is created if missing; if creation gives null,
                // nothing is sent.
                IIMConversation conversation = manager.getConversationByUri(currentUri, 0);
                if (conversation == null) {
                    conversation = manager.createConversation(null, currentUri, 0);
                }
                message.addHeader("Support-Platform", strPlatform);
                if (conversation != null) {
                    conversation.sendMessage(message);
                }
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()));
    }

    /**
     * 请求当前登录设备信息，并返回登录设备信息更新通知
     * <p>
     * 请及时退订，否则会有内存泄漏的问题，退订时调用unsubscribe()函数
     * </p>
     */
    @Override
    @NeverNull("mSelfLoginDetailPublishSubject")
    @Return(simpleVerifies = "service.getSelfLoginDetail()",
            value = "mSelfLoginDetailPublishSubject.asObservable()")
    @Var("service = IMCore.instance.getQueryService()")
    public Observable<List<LoginDetailInfo>> getLoginDetailObservable() {
        // Fires the query; the result reaches subscribers later through
        // onQuerySelfLoginInfoResult, so callers should subscribe to the returned stream at once.
        IMCore.instance.getQueryService().getSelfLoginDetail();
        return mSelfLoginDetailPublishSubject.asObservable();
    }

    /**
     * 当获取到当前登录设备信息时，调用此函数，会同时更新内存中的登录设备信息，以及调用订阅者的订阅接口
     *
     * @param result 当前用户的登录设备列表
     */
    @Verifies(ELSE = @Else(simpleVerifies = "setCurrentLoginInfo(result)"),
            IF = @If(assign = "mCurrentLoginInfo = null", condition = "result == null"),
            simpleVerifies = "mSelfLoginDetailPublishSubject.onNext(result)")
    public void onQuerySelfLoginInfoResult(List<LoginDetailInfo> result) {
        // A null result clears the stored list but is still forwarded to subscribers as null.
        if (result == null) {
            mCurrentLoginInfo = null;
        } else {
            setCurrentLoginInfo(result);
        }
        mSelfLoginDetailPublishSubject.onNext(result);
    }

    /**
     * 更新当前的登录信息
     *
     * @param result
     */
    @Verifies(IF = {@If(condition = "mCurrentLoginInfo == null", assign = "mCurrentLoginInfo = new ArrayList<>()")},
            ELSE = {@Else(simpleVerifies = "mCurrentLoginInfo.clear()")}, simpleVerifies = " mCurrentLoginInfo.addAll(result)")
    private void setCurrentLoginInfo(List<LoginDetailInfo> result) {
        // The existing list is reused and the elements are copied into it, so later changes to the
        // passed list do not alter the stored one.
        if (mCurrentLoginInfo == null) {
            mCurrentLoginInfo = new ArrayList<>();
        } else {
            mCurrentLoginInfo.clear();
        }
        mCurrentLoginInfo.addAll(result);
    }

    public void removeLoginInfo(@Nullable String platform, long pointId) {
        // When nothing is stored, the method returns without publishing anything.
        if (mCurrentLoginInfo == null || mCurrentLoginInfo.isEmpty()) {
            return;
        }
        // Works on a copy so the stored list is untouched while iterating, and
        // onQuerySelfLoginInfoResult then copies the result back in.
        List<LoginDetailInfo> newInfos = new ArrayList<>(mCurrentLoginInfo);
        if (platform != null) {
            for (LoginDetailInfo info : newInfos) {
                // Only the first entry with the same platform description and pointId is removed,
                // for example one entry with ("android", 7); break stops the loop right after
                // removing from the list it iterates. A null platform removes nothing but still
                // republishes the list.
                if (info.platform.getDesc().equals(platform) && info.pointId == pointId) {
                    newInfos.remove(info);
                    break;
                }
            }
        }
        onQuerySelfLoginInfoResult(newInfos);
    }

    /**
     * 当前登录信息
     */
    private List<LoginDetailInfo> mCurrentLoginInfo;

    @Override
    @Verifies(simpleVerifies = {"mSelfLoginDetailPublishSubject.onCompleted()"})
    public void clear() {
        // Completes current subscribers first, then installs a fresh subject so later calls still
        // work. mCurrentLoginInfo is reset as well.
        mSelfLoginDetailPublishSubject.onCompleted();
        mSelfLoginDetailPublishSubject = PublishSubject.create();
        mCurrentLoginInfo = null;
    }
}
