package com.nd.ele.android.view.base.lazy;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

/**
 * Deferred start-up of the e-learning components: a component registers what makes it ready, and
 * its screens wait for it before their first request. The work runs once, on the first wait.
 */
public class LazyInitManager {

    private static final Map<String, Observable<Boolean>> sReadyObservables = new HashMap<String, Observable<Boolean>>();

    public static synchronized void putReadyObservable(String name, Observable<Boolean> ready) {
        sReadyObservables.put(name, ready.cache());
    }

    /**
     * @return emits true once the named component is ready; at once for a name nobody registered
     */
    public static synchronized Observable<Boolean> getReadyObservable(String name) {
        Observable<Boolean> ready = sReadyObservables.get(name);
        return ready != null ? ready : Observable.just(true);
    }
}
