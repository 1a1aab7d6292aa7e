/*
 * Keeps the broadcast and a chat message counter for the main live push screen and tells the view
 * which fragment to load. requestLiveInfo settles the broadcast, either as given or fetched again
 * by its bid. startLive then reads that stored broadcast, so it reports an error until a broadcast
 * with a positive gid has been stored.
 */
package com.nd.sdp.livepush.core.mlivepush.presenter.imp;

import android.content.Context;
import android.support.annotation.Nullable;

import com.torsavio.smartbaseutils.net.network.NetworkChecker;
import com.nd.sdp.livepush.core.base.BaseException;
import com.nd.sdp.livepush.core.mlivepush.dao.GetBroadcastInfoDao;
import com.nd.sdp.livepush.core.mlivepush.entity.Broadcast;
import com.nd.sdp.livepush.core.mlivepush.presenter.LivePushMainContract;

import rx.functions.Action1;

public class LivePushMainPresenter implements LivePushMainContract.Presenter {
    /**
     * Starts at 0 and is only ever incremented, never reset.
     */
    private int chatMsgCount;

    /**
     * Stays null until a valid or fetched broadcast arrives; a failed or null request does not
     * clear an earlier value.
     */
    private Broadcast broadcast;

    private LivePushMainContract.View callback;

    public LivePushMainPresenter(LivePushMainContract.View callback){
        this.callback = callback;
    }

    /**
     * A valid broadcast is used as given. Otherwise a non-null one is fetched again by its bid. On
     * failure, or for a null broadcast, the view gets a null broadcast together with a throwable.
     */
    @Override
    public void requestLiveInfo(@Nullable Broadcast obj) {
        if (obj != null && obj.isValid()) {
            broadcast = obj;
            if (callback != null) {
                callback.doMPLoadPrepareFragment(broadcast, null);
            }
        } else if (obj == null) {
            if (callback != null) {
                callback.doMPLoadPrepareFragment(null, new IllegalArgumentException("broadcast is null"));
            }
        } else {
            GetBroadcastInfoDao dao = new GetBroadcastInfoDao(String.valueOf(obj.getBid()));
            dao.getObservable(null).subscribe(new Action1<Broadcast>() {
                @Override
                public void call(Broadcast b) {
                    // The fetched broadcast is stored as returned, without an isValid check.
                    broadcast = b;
                    if(callback != null){
                        callback.doMPLoadPrepareFragment(broadcast, null);
                    }
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    if(callback != null){
                        callback.doMPLoadPrepareFragment(null, throwable);
                    }
                }
            });
        }
    }

    @Override
    public void destroy(){
        //nothing
    }

    @Override
    public void startLive(Context ctx, boolean check) {
        if (check) {
            NetworkChecker networkChecker = new NetworkChecker(ctx);
            if (!networkChecker.isOnline(ctx)) {
                callback.doMainPNoNetwork();
                return;
            }

            //判断网络
            if (!networkChecker.isWifi(ctx)) {
                callback.doMainPNoWifi();
                return;
            }
        }

        if(callback != null){
            if (broadcast != null && broadcast.getGid() > 0) {
                callback.doMainPLoadInteractionFragment(broadcast.getBid(), broadcast.getGid(), broadcast.getIf_video(), null);
            } else {
                callback.doMainPLoadInteractionFragment(0,0,0,new BaseException(""));
            }
        }
    }

    @Override
    public void increaseChatMsgCount() {
        chatMsgCount++;
    }

    @Override
    public int getChatMsgCount() {
        return chatMsgCount;
    }
}
