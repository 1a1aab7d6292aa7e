/*
 * Drives one live push session for a given broadcast id. create attaches a push configuration with
 * an empty RTMP address to the kit, and startPush fetches products, asks the server to begin the
 * broadcast, then sets the returned URL and resolution and starts pushing. While pushing, a
 * heartbeat request repeats every 60 seconds; stopPush, pausePush and destroy cancel it and
 * resumePush restarts it. The begin, stop and pause requests each keep a Subscription field that
 * is non-null only while the request is in flight, so repeated calls in that time are dropped. The
 * presenter also listens to the kit's info, error, device and network events and turns some of
 * them into view reminders.
 */
package com.nd.sdp.livepush.core.mlivepush.presenter.imp;

import android.content.Context;
import android.os.PowerManager;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.torsavio.smartbaseutils.net.network.constants.ConnectivityStatus;
import com.torsavio.smartbaseutils.net.network.event.ConnectivityChanged;
import com.nd.livepush.core.config.LiveCode;
import com.nd.livepush.core.config.VideoLivePushConfigurationImp;
import com.nd.sdp.livepush.SmartLivePushComponent;
import com.nd.sdp.livepush.common.VideoLivePushKit;
import com.nd.sdp.livepush.common.capturer.emums.SmartLiveResolution;
import com.nd.sdp.livepush.common.core.VideoLiveManager;
import com.nd.sdp.livepush.common.core.event.OnDeviceInfoListener;
import com.nd.sdp.livepush.common.core.event.OnLivePushErrorListener;
import com.nd.sdp.livepush.common.core.event.OnLivePushInfoListener;
import com.nd.sdp.livepush.common.core.event.OnVideoLiveNetworkListener;
import com.nd.sdp.livepush.common.execption.BaseError;
import com.nd.sdp.livepush.core.base.ApkLogger;
import com.nd.sdp.livepush.core.base.BaseEntity;
import com.nd.sdp.livepush.core.mlivepush.dao.ABeginBroadcastDao;
import com.nd.sdp.livepush.core.mlivepush.dao.AMaintainBroadcastDao;
import com.nd.sdp.livepush.core.mlivepush.dao.APauseBroadcastDao;
import com.nd.sdp.livepush.core.mlivepush.dao.AStopBroadcastDao;
import com.nd.sdp.livepush.core.mlivepush.dao.GetProductDao;
import com.nd.sdp.livepush.core.mlivepush.dao.req.AStopBroadcastReq;
import com.nd.sdp.livepush.core.mlivepush.dao.resp.ABeginBroadcastResp;
import com.nd.sdp.livepush.core.mlivepush.dao.resp.APauseBroadcastResp;
import com.nd.sdp.livepush.core.mlivepush.dao.resp.AStopBroadcastResp;
import com.nd.sdp.livepush.core.mlivepush.entity.Product;
import com.nd.sdp.livepush.core.mlivepush.presenter.LiveDisplayFragmentContract;
import com.nd.sdp.livepush.core.mlivepush.utils.VideoResolutionUtils;

import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class LiveDisplayFragmentPresenter implements LiveDisplayFragmentContract.Presenter, OnLivePushInfoListener, OnLivePushErrorListener, OnDeviceInfoListener, OnVideoLiveNetworkListener {
    private final String TAG = "LiveDisplayFragmentPresenter";

    /**
     * May be null; every use checks for null first, and most also require canOperateView before
     * touching the view.
     */
    private LiveDisplayFragmentContract.View callback;

    private VideoLivePushConfigurationImp configuration;

    /**
     * Static, so every instance of this presenter shares it; each constructor overwrites it with
     * the kit obtained for the application context.
     */
    private static VideoLivePushKit kit;
    /**
     * Set by sendPause2Server and reset to null by both of its handlers; pausePush does nothing
     * while it is non-null.
     */
    private Subscription aPauseSubscription = null;
    private Subscription aResumeSubscription = null;
    /**
     * Non-null from the start of startPush until the begin chain ends; every exit path of the
     * subscriber and the error handler resets it.
     */
    private Subscription aBeginSubscription = null;
    /**
     * Non-null while the stop request is in flight; both handlers reset it.
     */
    private Subscription aStopSubscription = null;
    /**
     * Polling heartbeat; null means no heartbeat is running, which is the only state in which
     * startHeart creates one.
     */
    private Subscription heartSubscription;

    /**
     * Starts at 0, so the first switchCamera call always passes the 2000 ms gap check.
     */
    private long switchCameraMillis;// 上次切换摄像头的时间

    private String bid;
    /**
     * Filled inside the startPush chain from the product request and read only when matching the
     * begin response's anchor type.
     */
    private List<Product> products;

    /**
     * Raw value taken from the last begin response; stays null until one arrives or when the
     * response is null.
     */
    private String if_video;//直播间模式
    /**
     * Used to skip startPush and resumePush while the screen is off; destroy sets it to null.
     */
    private PowerManager pm;

    public LiveDisplayFragmentPresenter(Context ctx, LiveDisplayFragmentContract.View callback, String xbid) {
        this.callback = callback;
        this.bid = xbid;

        // The application context is passed, so the kit does not hold on to the caller's context.
        kit = SmartLivePushComponent.getKit(ctx.getApplicationContext());
        pm = (PowerManager) ctx.getSystemService(Context.POWER_SERVICE);
    }

    @Override
    public void destroy(){
        stopHeart();
        kit.stopPush();
        kit.destroyKit();
        pm = null;
    }

    @Override
    public void create(Context ctx, ViewGroup container) {
        kit.initKit(ctx);
        configuration = createPushConfiguration(container);
        kit.attachSession(configuration);

        kit.addPushInfoListener(this);
        kit.addDeviceInfoListener(this);
        kit.addNetworkListener(this);
        kit.addPushErrorListener(this);
    }


    /**
     * Stores the new configuration in the field as well as returning it. The RTMP address stays
     * empty until startPush sets the URL from the begin response.
     */
    private VideoLivePushConfigurationImp createPushConfiguration(ViewGroup container) {
        configuration = new VideoLivePushConfigurationImp.Builder()
                .name("alice")// 设置直播间名称
                .container(container)// 渲染View的容器
                .setPushRtmp("")
                        // 设置RTMP推流地址，开播时再设置实际地址
                .setDisplayRotation(true)
                .setFrameRate(15)
                .setBitrate(500, 800, 600, 600)
                .build();
        return configuration;
    }

    @Override
    public void startPush() {
        if (aBeginSubscription != null) {return;}
        if (callback != null && !callback.canOperateView()) {return;}

        if (!pm.isScreenOn()) {
            ApkLogger.get().logd(getClass().getSimpleName(), "屏幕锁屏");
            return;
        }
        ApkLogger.get().logd(getClass().getSimpleName(), "startPush");

        GetProductDao getProductDao = new GetProductDao();
        aBeginSubscription = getProductDao.get()
                .subscribeOn(Schedulers.io())
                .flatMap(new Func1<List<Product>, Observable<ABeginBroadcastResp>>() {
                    @Override
                    public Observable<ABeginBroadcastResp> call(List<Product> data) {
                        // Stored as a side effect so that getAnchorBroadcast can read them in the
                        // subscriber.
                        products = data;

                        ABeginBroadcastDao doa = new ABeginBroadcastDao(bid);
                        return doa.getObservable("");
                    }
                })
                .subscribe(new Action1<ABeginBroadcastResp>() {
                               @Override
                               public void call(ABeginBroadcastResp beginBroadcastResp) {
                                   // Recorded before the view check, so on3GConnected can use it
                                   // even when the view can no longer be updated.
                                   if_video = beginBroadcastResp == null ? null : beginBroadcastResp.getIf_video();
                                   if (callback == null || !callback.canOperateView()) {
                                       aBeginSubscription = null;
                                       return;
                                   }

                                   // Without a URL there is no address to push to, so the view
                                   // gets an error reminder and no push starts.
                                   if (beginBroadcastResp == null || TextUtils.isEmpty(beginBroadcastResp.getUrl())) {
                                       aBeginSubscription = null;
                                       callback.remindLiveError();
                                       return;
                                   }

                                   // The output resolution is only overridden when a product
                                   // matches the anchor type; otherwise the kit keeps its current
                                   // resolution.
                                   Product anchorProduct = getAnchorBroadcast(beginBroadcastResp);
                                   if (anchorProduct != null) {
                                       SmartLiveResolution smartLiveResolution = VideoResolutionUtils.getResolution(anchorProduct.width, anchorProduct.height);
                                       configuration.setOutputResolution(smartLiveResolution);
                                   }

                                   // The URL is set and the session config updated before
                                   // kit.startPush, so the push goes to the new address rather
                                   // than the empty one from create.
                                   configuration.setPushRtmp(beginBroadcastResp.getUrl());
                                   kit.updateSessionConfig(configuration);
                                   kit.startPush();

                                   startHeart();
                                   // Cleared only after the push and heartbeat are started, so a
                                   // second startPush cannot overlap this one.
                                   aBeginSubscription = null;
                               }

                               // Linear scan in which the last product whose pid equals the anchor
                               // type wins. For example, anchor type 2 with pids 1, 2, 2 returns
                               // the third product; an empty list or no match returns null.
                               private Product getAnchorBroadcast(ABeginBroadcastResp resp) {
                                   int anchorType = resp.getAnchor_type();

                                   Product anchorProduct = null;
                                   if (products.size() != 0) {
                                       for (Product p : products) {
                                           if (p.pid == anchorType) {
                                               anchorProduct = p;
                                           }
                                       }
                                   }
                                   return anchorProduct;
                               }
                           },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                // Failures are dropped silently; clearing the guard lets a later
                                // startPush retry the whole chain.
                                aBeginSubscription = null;
                            }
                        });
    }

    /**
     * Does nothing while a heartbeat is running. Otherwise it sends one heartbeat immediately and
     * separately starts polling every 60000 ms, so the server gets a heartbeat without waiting for
     * the first interval.
     */
    private void startHeart() {
        if (heartSubscription == null) {
            //先发一次心跳，再开始轮询
            AMaintainBroadcastDao dao = new AMaintainBroadcastDao(bid);
            dao.getObservable("").subscribe(new Action1<BaseEntity>() {
                @Override
                public void call(BaseEntity baseEntity) {
                    ApkLogger.get().logd(TAG, "startHeart");
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    ApkLogger.get().loges(TAG, "startHeart Throwable", throwable);

                }
            });

            // doOnUnsubscribe clears the field whenever the polling is cancelled, both from
            // stopHeart and from the error path, so startHeart can start a fresh one.
            heartSubscription = dao.getObservableByPolling(60000, "")
                    .doOnUnsubscribe(new Action0() {
                        @Override
                        public void call() {
                            ApkLogger.get().logd(TAG, "heartSubscription doOnUnsubscribe");
                            heartSubscription = null;
                        }
                    })
                    .subscribe(new Action1<BaseEntity>() {
                        @Override
                        public void call(BaseEntity baseEntity) {
                            ApkLogger.get().logd(getClass().getSimpleName(), "startHeart success->");
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            ApkLogger.get().logd(getClass().getSimpleName(), "startHeart error->");
                            //遇到错误就重来一遍
                            if (heartSubscription != null && !heartSubscription.isUnsubscribed()) {
                                heartSubscription.unsubscribe();
                                heartSubscription = null;
                            }
                            startHeart();
                        }
                    });
        }
    }

    /**
     * Does nothing when no heartbeat exists or it is already unsubscribed.
     */
    private void stopHeart() {
        if (heartSubscription != null && !heartSubscription.isUnsubscribed()) {
            ApkLogger.get().logd(getClass().getSimpleName(), "stopHeart");
            heartSubscription.unsubscribe();
            heartSubscription = null;
        }
    }

    @Override
    public void stopPush(int if_video) {
        if (aStopSubscription != null) {return;}

        ApkLogger.get().logd(getClass().getSimpleName(), "stopPush");

        // Clearing the address means a later resumePush would push to an empty URL, so a full
        // startPush is needed to go live again.
        configuration.setPushRtmp("");
        kit.stopPush();

        stopHeart();

        AStopBroadcastDao dao = new AStopBroadcastDao(bid);
        AStopBroadcastReq request = new AStopBroadcastReq(if_video);

        aStopSubscription = dao.getObservable(request).subscribe(new Action1<AStopBroadcastResp>() {
            @Override
            public void call(AStopBroadcastResp aStopBroadcastResp) {
                aStopSubscription = null;
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                aStopSubscription = null;
            }
        });

        if(callback != null && callback.canOperateView()){
            callback.remindPushEnd();
        }
    }

    @Override
    public boolean switchCamera() {
        boolean result = false;
        if (System.currentTimeMillis() - switchCameraMillis > 2000L) {
            result = true;
            kit.switchCamera();
            switchCameraMillis = System.currentTimeMillis();
        }
        return result;
    }

    @Override
    public void pausePush() {
        if (aPauseSubscription != null) {return;}
        if  (configuration == null || !configuration.isValid()) {return;}

        ApkLogger.get().logd(getClass().getSimpleName(), "stopPush");

        kit.stopPush();
        sendPause2Server(bid);

        stopHeart();
    }

    @Override
    public void resumePush() {
        if (aResumeSubscription != null) {return;}
        if  (configuration == null || !configuration.isValid()) {return;}

        if (!pm.isScreenOn()) {
            ApkLogger.get().logd(getClass().getSimpleName(), "屏幕锁屏");
            return;
        }

        ApkLogger.get().logd(getClass().getSimpleName(), "resumePush");

        kit.startPush();
        sendResume2Server(bid);
        startHeart();
    }

    /**
     * The guard is set to this request's subscription and cleared by either handler.
     */
    private void sendPause2Server(String xbid) {
        APauseBroadcastDao dao = new APauseBroadcastDao(xbid);
        aPauseSubscription = dao.getObservable("")
                .subscribe(new Action1<APauseBroadcastResp>() {
                               @Override
                               public void call(APauseBroadcastResp aPauseBroadcastResp) {
                                   aPauseSubscription = null;
                               }
                           },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                aPauseSubscription = null;
                            }
                        });
    }

    /**
     * The begin response is not applied here: its URL and if_video are ignored and the kit keeps
     * the address from the last startPush.
     */
    private void sendResume2Server(String xbid) {
        ABeginBroadcastDao dao = new ABeginBroadcastDao(xbid);
        //重新发送开播请求
        dao.getObservable("").subscribe(new Action1<ABeginBroadcastResp>() {
            @Override
            public void call(ABeginBroadcastResp aBeginBroadcastResp) {
                aResumeSubscription = null;
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                aResumeSubscription = null;
            }
        });
    }

    /**
     * Ignored while the view can't be operated. Of the codes here, only CONNECTION_ESTABLISHED
     * (start notice) and CONNECTION_UNKNOWN (error notice) reach the view; the rest are just
     * logged.
     */
    @Override
    public void onStateChange(int types, Object code, String desc) {
        if (callback == null || !callback.canOperateView()) {return;}

        ApkLogger.get().logd(getClass().getSimpleName(), "onStateChange");
        switch (types) {
            case LiveCode.InfoCode.CONNECTION_START:
                ApkLogger.get().logd(TAG, "CONNECTION_START");
                break;
            case LiveCode.InfoCode.CONNECTION_ESTABLISHED:
                ApkLogger.get().logd(TAG, "CONNECTION_ESTABLISHED");
                callback.remindPushStart();
                break;
            case LiveCode.InfoCode.CONNECTION_CLOSED:
                ApkLogger.get().logd(TAG, "CONNECTION_CLOSED");
                break;
            case LiveCode.InfoCode.SESSION_ATTACH:
                ApkLogger.get().logd(TAG, "SESSION_ATTACH");
                break;
            case LiveCode.InfoCode.SESSION_DETACH:
                ApkLogger.get().logd(TAG, "SESSION_DETACH");
                break;
            case LiveCode.InfoCode.CONNECTION_UNKNOWN:
                ApkLogger.get().logd(TAG, "CONNECTION_UNKNOWN");
                if (callback != null) callback.remindLiveError();
                break;
            case LiveCode.InfoCode.NET_FREE:
                ApkLogger.get().logd(TAG, "NET_FREE");
                break;
            case LiveCode.InfoCode.NET_BUSY:
                ApkLogger.get().logd(TAG, "NET_BUSY");
                break;
        }
    }

    @Override
    public void onDeviceInfo(int types, Object code, String desc) {
        switch (types) {
            case LiveCode.DeviceCode.CAMERA_ATTACH_ERROR:
                if (callback != null) callback.remindLiveError();
                break;
        }
    }

    @Override
    public void onDeviceError(int type, BaseError exception) {
        if (callback != null && callback.canOperateView()) {
            callback.remindDeviceError();
        }
    }

    /**
     * The codes here are only logged. ERROR_CONNECTION_TIMEOUT returns early, so a timeout never
     * shows an error. Every other code, listed or not, ends with remindLiveError when the view can
     * be operated.
     */
    @Override
    public void onError(BaseError exception) {
        // The exception must be non-null, since its message and code are read before any check.
        ApkLogger.get().logd(getClass().getSimpleName(), exception.getMessage());
        switch (exception.getCode()) {
            case LiveCode.ErrorCode.ERROR_UNKNOWN:
                ApkLogger.get().logd(TAG, "未知错误");
                break;
            case LiveCode.ErrorCode.ERROR_NETWORK_UNREACHABLE:
                ApkLogger.get().logd(TAG, "网络不可达");
                break;
            case LiveCode.ErrorCode.ERROR_CONNECTION_TIMEOUT:
                ApkLogger.get().logd(TAG, "网络链接超时");
                return;
            case LiveCode.ErrorCode.ERROR_SERVER_CLOSED_CONNECTION:
                ApkLogger.get().logd(TAG, "服务器关闭链接");
                break;
            case LiveCode.ErrorCode.ERROR_CONNECTION_REFUSED:
                ApkLogger.get().logd(TAG, "服务器拒绝链接");
                break;
            case LiveCode.ErrorCode.ERROR_OUT_OF_MEMORY:
                ApkLogger.get().logd(TAG, "内存不足");
                break;
            case LiveCode.ErrorCode.ERROR_OPERATION_NOT_PERMITTED:
                ApkLogger.get().logd(TAG, "操作不允许");
                break;
            case LiveCode.ErrorCode.ERROR_IO:
                ApkLogger.get().logd(TAG, "IO错误");
                break;
            case LiveCode.ErrorCode.ERROR_AUTH_FAILED:
                ApkLogger.get().logd(TAG, "鉴权失败");
                break;
            case LiveCode.ErrorCode.ERROR_ILLEGAL_ARGUMENT:
                ApkLogger.get().logd(TAG, "参数非法");
                break;
            case LiveCode.ErrorCode.ERROR_BROKEN_PIPE:
                ApkLogger.get().logd(TAG, "管道中断");
                break;
        }
        if(callback != null && callback.canOperateView()){
            callback.remindLiveError();
        }
    }

    /**
     * Only reminds the view; the push and heartbeat keep running.
     */
    private void onNetLoss(){
        if(callback != null){
            callback.remindNoNetwork();
            callback.remindPushPause();
        }
    }

    /**
     * Passes if_video parsed as an int, for example "1" gives remindNotWifi(1). A null or
     * non-numeric value, such as before any begin response has arrived, throws
     * NumberFormatException and falls back to 3.
     */
    private void on3GConnected() {
        if(callback != null){
            try {
                int temp = Integer.parseInt(if_video);
                callback.remindNotWifi(temp);
            } catch (NumberFormatException e) {
                callback.remindNotWifi(3);
            }

        }
    }

    @Override
    public void onNetworkChange(int type, Object what, String desc) {
        switch (type) {
            case VideoLiveManager.NET_CONNECTIVITY_CHANGE:
                // The instanceof check skips payloads of any other type, which are only logged.
                if (what instanceof ConnectivityChanged) {
                    ConnectivityChanged event = (ConnectivityChanged) what;
                    ConnectivityStatus status = event.getConnectivityStatus();
                    if (status == ConnectivityStatus.OFFLINE) {
                        onNetLoss();
                    }else if(status == ConnectivityStatus.MOBILE_CONNECTED){
                        on3GConnected();
                    }
                }
                ApkLogger.get().logd(TAG, "NET_CONNECTIVITY_CHANGE");
                break;
            case LiveCode.InfoCode.NET_RECONNECTION:
                ApkLogger.get().logd(TAG, "NET_RECONNECTION");
                break;
            case 2:
                ApkLogger.get().logd(TAG, "NET_SIGNAL_STRENGTH_CHANGE");
                break;
            case LiveCode.InfoCode.CONNECTION_START:
                ApkLogger.get().logd(TAG, "CONNECTION_START");
                break;
            case LiveCode.InfoCode.CONNECTION_ESTABLISHED:
                ApkLogger.get().logd(TAG, "CONNECTION_ESTABLISHED");
                break;
            case LiveCode.InfoCode.CONNECTION_CLOSED:
                ApkLogger.get().logd(TAG, "CONNECTION_CLOSED");
                break;
            case LiveCode.InfoCode.CONNECTION_UNKNOWN:
                ApkLogger.get().logd(TAG, "CONNECTION_UNKNOWN");
                if(callback != null){
                    callback.remindLiveError();
                }
                break;
            case LiveCode.InfoCode.NET_FREE:
                ApkLogger.get().logd(TAG, "NET_FREE");
                break;
            case LiveCode.InfoCode.NET_BUSY:
                ApkLogger.get().logd(TAG, "NET_BUSY");
                break;
        }
    }
}
