/*
 * Fans statistics events out to every registered callback without making the caller wait. Each
 * event method takes a snapshot of the shared callback list and delivers the event to each
 * callback on the RxJava io scheduler. The class implements the same callback interface it
 * dispatches, so the single instance can stand wherever one listener is expected. Registering,
 * unregistering and stop all change the one synchronized list that the dispatch methods copy from,
 * so later events reach the new set of callbacks.
 */
package com.nd.sdp.android.mixgateway.statistics;

import com.nd.sdp.android.mixgateway.exeception.GatewayException;
import com.nd.sdp.android.mixgateway.gateway.RequestX;
import com.nd.sdp.android.mixgateway.gateway.ResponseX;
import com.nd.sdp.imapp.fix.Hack;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.schedulers.Schedulers;

public class StatisticsEventCenter implements IStatisticsCallback {

    private static StatisticsEventCenter sInstance;
    private List<IStatisticsCallback> mStatisticsCallbacks;

    /**
     * Lazily creates the single instance; the second null check inside the lock stops two threads
     * that both saw null from each building one.
     */
    public static StatisticsEventCenter instance() {
        if (sInstance == null) {
            synchronized (StatisticsEventCenter.class) {
                if (sInstance == null) {
                    sInstance = new StatisticsEventCenter();
                }
            }
        }
        return sInstance;
    }

    private StatisticsEventCenter() {
        // The synchronized wrapper lets callbacks be added or removed from any thread while
        // dispatch methods copy the list.
        mStatisticsCallbacks = Collections.synchronizedList(new ArrayList<IStatisticsCallback>());
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public void registerEvent(IStatisticsCallback listener) {
        // Callbacks are compared with equals, so registering the same one twice still delivers
        // each event to it once.
        if (!mStatisticsCallbacks.contains(listener)) {
            mStatisticsCallbacks.add(listener);
        }
    }

    public void unregisterEvent(IStatisticsCallback listener) {
        // Removing a callback that was never registered does nothing.
        mStatisticsCallbacks.remove(listener);
    }

    public void stop() {
        mStatisticsCallbacks.clear();
    }

    @Override
    public void requestBegin(final RequestX request) {
        // Copying first gives a snapshot, so callbacks added or removed during delivery do not
        // change who receives this event.
        Observable.from(new ArrayList<>(mStatisticsCallbacks))
                .observeOn(Schedulers.io())
                .subscribe(c -> {
                    // Catching per callback keeps one throwing listener from ending the
                    // subscription, so the remaining callbacks still get the event.
                    try {
                        c.requestBegin(request);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
    }

    @Override
    public void mixRequestBegin(final String mixGroupId, final RequestX request) {
        Observable.from(new ArrayList<>(mStatisticsCallbacks))
                .observeOn(Schedulers.io())
                .subscribe(c -> {
                    try {
                        c.mixRequestBegin(mixGroupId, request);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
    }

    @Override
    public void mixRequestEnd(final String alias, final ResponseX response) {
        Observable.from(new ArrayList<>(mStatisticsCallbacks))
                .observeOn(Schedulers.io())
                .subscribe(c -> {
                    try {
                        c.mixRequestEnd(alias, response);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
    }

    @Override
    public void mixRequestEnd(final String alias, final GatewayException err) {
        Observable.from(new ArrayList<>(mStatisticsCallbacks))
                .observeOn(Schedulers.io())
                .subscribe(c -> {
                    try {
                        c.mixRequestEnd(alias, err);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
    }

    @Override
    public void requestEnd(final String groupId) {
        Observable.from(new ArrayList<>(mStatisticsCallbacks))
                .observeOn(Schedulers.io())
                .subscribe(c -> {
                    try {
                        c.requestEnd(groupId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
    }
}
