/*
 * Keeps per-friend intimacy records and turns them into icon streams for the UI. Incoming level
 * events are saved through ChatLevelSaveMapper and also pushed onto a process-wide PublishSubject.
 * getChatLevelIcon combines the shared enabled flag, the stored record for one chat and later
 * matching events into pairs of icon and bonus-pending flag. setBonusPlayed marks a friend's bonus
 * as shown on an IO thread.
 */
package com.nd.android.sdp.im.plugin.chatIntimacy.business;

import android.content.Context;
import android.support.v4.util.Pair;
import android.util.Log;

import com.nd.android.sdp.im.plugin.chatIntimacy.bus.ChatLevelEventBus;
import com.nd.android.sdp.im.plugin.chatIntimacy.dao.db.ChatLevelRecordDao;
import com.nd.android.sdp.im.plugin.chatIntimacy.dao.db.entity.ChatLevelRecord;
import com.nd.android.sdp.im.plugin.chatIntimacy.dao.http.bean.ChatLevelContent;
import com.nd.android.sdp.im.plugin.chatIntimacy.event.ChatLevelEvent;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

/**
 * 与各好友的亲密度：等级变化事件存入记录，界面按好友取等级图标
 */
public class FriendChatLevelBusinessImpl implements FriendChatLevelBusiness {

    private static final String TAG = "FriendChatLevel";

    /**
     * Record access for this instance; each instance builds its own DAO from its context.
     */
    final ChatLevelRecordDao recordDao;
    /** 进程内所有等级变化事件（各实例共用） */
    private static final PublishSubject<Map<String, Object>> LEVEL_EVENTS = PublishSubject.create();

    public FriendChatLevelBusinessImpl(Context context) {
        recordDao = new ChatLevelRecordDao(context);
    }

    /**
     * 收到等级变化事件：更新与该好友的记录（没有界面显示时也存下），正在显示该好友等级的界面随之更新
     *
     * @param event 升级、降级，或 null（只更新时间与图标）
     */
    public static void onChatLevelEvent(Context context, ChatLevelEvent event, ChatLevelContent content) {
        // The same map is saved here and then broadcast, so LEVEL_EVENTS subscribers receive the
        // content and event_type keys.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("content", content);
        params.put("event_type", event);
        // The save runs whether or not any screen is listening; its result is discarded and errors
        // are only logged.
        new ChatLevelSaveMapper(new FriendChatLevelBusinessImpl(context)).call(params).subscribe(new Action1<ChatLevelRecord>() {
            @Override
            public void call(ChatLevelRecord record) {
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Log.w(TAG, "save level event: " + throwable);
            }
        });
        // Open icon streams filter this map by chat id and pass matches through
        // ChatLevelSaveMapper on their own instance, so an event goes through the save mapper once
        // here and once per matching open stream.
        LEVEL_EVENTS.onNext(params);
    }

    @Override
    public Observable<Pair<String, Boolean>> getChatLevelIcon(final String chatId) {
        // Reads the current record once per subscription; a SQL failure ends the stream with an
        // error.
        Observable<ChatLevelRecord> stored = Observable.create(new Observable.OnSubscribe<ChatLevelRecord>() {
            @Override
            public void call(Subscriber<? super ChatLevelRecord> subscriber) {
                try {
                    subscriber.onNext(recordDao.queryRecord(chatId));
                    subscriber.onCompleted();
                } catch (SQLException e) {
                    subscriber.onError(e);
                }
            }
        });
        Observable<ChatLevelRecord> changes = LEVEL_EVENTS
                .filter(new ChatIdMatchFilter(this, chatId))
                .flatMap(new ChatLevelSaveMapper(this));
        // combineLatest emits only once both sources have a value, so nothing comes out before the
        // bus has an enabled flag; distinctUntilChanged keeps a repeated identical flag from
        // emitting again.
        return Observable.combineLatest(ChatLevelEventBus.INSTANCE.getEnabledObservable().distinctUntilChanged(),
                stored.concatWith(changes),
                new Func2<Boolean, ChatLevelRecord, Pair<String, Boolean>>() {
                    @Override
                    public Pair<String, Boolean> call(Boolean enabled, ChatLevelRecord record) {
                        // When disabled the icon is null and the flag false, whatever the record
                        // holds.
                        if (!enabled) {
                            return new Pair<String, Boolean>(null, false);
                        }
                        // A bonus state of 0 means the bonus is still to be played; setBonusPlayed
                        // writes 1, after which the flag reads false.
                        return new Pair<String, Boolean>(record.getIcon(), record.getBonusState() == 0);
                    }
                });
    }

    @Override
    public void setBonusPlayed(final String friendId) {
        // Query and update run on an IO thread without anything waiting for them; the outcome is
        // only logged.
        Observable.create(new Observable.OnSubscribe<ChatLevelRecord>() {
            @Override
            public void call(Subscriber<? super ChatLevelRecord> subscriber) {
                try {
                    ChatLevelRecord record = recordDao.queryRecord(friendId);
                    record.setBonusState(1);
                    recordDao.updateRecord(record);
                    subscriber.onNext(record);
                    subscriber.onCompleted();
                } catch (SQLException e) {
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io()).subscribe(new Action1<ChatLevelRecord>() {
            @Override
            public void call(ChatLevelRecord record) {
                Log.d(TAG, "bonus played: " + record.getUserId());
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Log.w(TAG, "setBonusPlayed failed", throwable);
            }
        });
    }
}
