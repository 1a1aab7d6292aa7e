/*
 * Each of get, post, patch, put and delete returns an Observable that, on every subscription,
 * builds a ClientResource for the subclass's URI and sends a new request. The reply is converted
 * into the class read from the generic declaration and emitted, and a ResourceException reaches
 * onError as a DaoException. No scheduler is applied, so the request runs on whichever thread
 * subscribes.
 */
package com.nd.sdp.livepush.core.base.dao;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.util.ArrayMap;
import android.util.Log;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.core.restful.ClientResource;
import com.nd.smartcan.core.restful.ResourceException;
import com.nd.smartcan.frame.dao.RestDao;
import com.nd.smartcan.frame.exception.DaoException;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import rx.Observable;
import rx.Subscriber;

/**
 * 适应RxJava的DAO,简化接口
 * 使用此DAO务必导入rxjava,rxandroid等库
 */
public abstract class RxDao<T> extends RestDao<T> {

    public RxDao() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * Climbs past non-generic subclasses to the first parameterized superclass and returns its
     * first type argument. For Foo extends RxDao<Bar> the result is Bar, and for a plain subclass
     * of Foo it is still Bar.
     */
    @SuppressWarnings("unchecked")
    protected Class<T> getTargetClass() {
        Class clazz = this.getClass();
        Type type = clazz.getGenericSuperclass();
        while (type instanceof Class<?>) {
            clazz = clazz.getSuperclass();
            type = clazz.getGenericSuperclass();
            if (clazz == Object.class) {
                break;
            }
        }
        Class targetClass = (Class) ((ParameterizedType) type)
                .getActualTypeArguments()[0];
        return targetClass;
    }


    /**
     * 异步方法
     *
     * @return
     */
    public Observable<T> get(@NonNull final ArrayMap<String, String> query) {
        return Observable.create(new Observable.OnSubscribe<T>() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public void call(Subscriber<? super T> subscriber) {
                // Each map entry is appended as an encoded query parameter in the map's iteration
                // order, so a base of .../users with {page=1, size=20} becomes
                // .../users?page=1&size=20. An empty map leaves the URI unchanged. The map is read
                // at subscription time, so later changes to it affect later subscriptions.
                Uri.Builder uriBuilder = Uri.parse(getResourceUri()).buildUpon();
                for (String s : query.keySet()) {
                    uriBuilder.appendQueryParameter(s, query.get(s));
                }
                Uri uri = uriBuilder.build();
                ClientResource resource = new ClientResource(uri.toString());
                try {
                    T result = resource.get(getTargetClass());
                    subscriber.onNext(result);
                } catch (ResourceException e) {
                    subscriber.onError(processError(e));
                }
                subscriber.onCompleted();
            }
        });
    }


    public Observable<T> post() {
        return Observable.create(new Observable.OnSubscribe<T>() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public void call(Subscriber<? super T> subscriber) {
                ClientResource resource = new ClientResource(getResourceUri());
                try {
                    // No request body is sent here; the reply is only converted to T.
                    T result = resource.post(getTargetClass());
                    subscriber.onNext(result);
                } catch (ResourceException e) {
                    subscriber.onError(processError(e));
                }
                subscriber.onCompleted();
            }
        });
    }


    public Observable<T> patch(final Object param) {
        return Observable.create(new Observable.OnSubscribe<T>() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public void call(Subscriber<? super T> subscriber) {
                ClientResource resource = new ClientResource(getResourceUri());
                try {
                    T result = resource.patch(param, getTargetClass());
                    subscriber.onNext(result);
                } catch (ResourceException e) {
                    subscriber.onError(processError(e));
                }
                subscriber.onCompleted();
            }
        });
    }


    public Observable<T> put(final Object param) {
        return Observable.create(new Observable.OnSubscribe<T>() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public void call(Subscriber<? super T> subscriber) {
                ClientResource resource = new ClientResource(getResourceUri());
                try {
                    T result = resource.put(param, getTargetClass());
                    subscriber.onNext(result);
                } catch (ResourceException e) {
                    subscriber.onError(processError(e));

                }
                subscriber.onCompleted();
            }
        });
    }


    public Observable<Void> delete() {
        return Observable.create(new Observable.OnSubscribe<Void>() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public void call(Subscriber<? super Void> subscriber) {
                ClientResource resource = new ClientResource(getResourceUri());
                try {
                    resource.delete(getTargetClass());
                    // The reply is not handed on: subscribers get one null item followed by
                    // completion, so they should react to the event rather than read a value.
                    subscriber.onNext(null);
                } catch (ResourceException e) {
                    subscriber.onError(processError(e));
                }
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Logs a warning with the class name and URI, prints the stack trace of the exception's cause,
     * and returns a DaoException wrapping the original exception for onError.
     */
    private DaoException processError(ResourceException e) {
        Log.w(this.getClass().getSimpleName(), this.getResourceUri());
        e.getCause().printStackTrace();
        return new DaoException(e);
    }

    /**
     * Public access to the URI that every request in this class is built from.
     */
    public String getUri() {
        return this.getResourceUri();
    }

    /**
     * Subclasses supply the base URI; get appends query parameters to it, while the other methods
     * use it unchanged.
     */
    @Override
    protected abstract String getResourceUri();
}
