/*
 * Base for REST data access objects that each talk to one resource URI supplied by the subclass.
 * The synchronous get, post, patch, put and delete methods build a fresh ClientResource, convert
 * the reply into the response class read from the subclass's generic declaration, and turn
 * ResourceException into DaoException. getObservable wraps the subclass's doNet in an Observable
 * that runs on the IO scheduler and delivers results on the main thread, and
 * getObservableByPolling repeats that request on a timer.
 */
package com.nd.sdp.livepush.core.base.dao;

import android.util.Log;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.sdp.livepush.core.base.ApkLogger;
import com.nd.sdp.livepush.core.base.BaseEntity;
import com.nd.smartcan.core.restful.ClientResource;
import com.nd.smartcan.core.restful.ResourceException;
import com.nd.smartcan.frame.dao.RestDao;
import com.nd.smartcan.frame.exception.DaoException;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Resp is the class replies are decoded into; Req is the argument handed to doNet.
 */
public abstract class BaseDao<Resp extends BaseEntity, Req> extends RestDao<Resp> {

    public BaseDao() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * interval emits its first tick after milliise ms and then every milliise ms, so with 5000
     * requests start at 5 s, 10 s, 15 s and so on. The stream never completes by itself; only
     * unsubscribing stops it. flatMap merges the per-tick requests, so a request slower than the
     * interval overlaps the next one.
     */
    public Observable<Resp> getObservableByPolling(int milliise, final Req request) {
        return Observable
                .interval(milliise, TimeUnit.MILLISECONDS)
                .flatMap(new Func1<Long, Observable<Resp>>() {
                    {
                        if (Boolean.FALSE) {
                            System.out.println(Hack.class);
                        }
                    }

                    @Override
                    public Observable<Resp> call(Long aLong) {
                        return getObservable(request);
                    }
                });
    }


    /**
     * Nothing is sent until subscription, and each subscription calls doNet again. Errors go
     * through retry with a Retry built from 3, which decides whether the request is re-subscribed
     * and sent again.
     */
    public Observable<Resp> getObservable(final Req request) {
        return Observable.create(
                new Observable.OnSubscribe<Resp>() {
                    {
                        if (Boolean.FALSE) {
                            System.out.println(Hack.class);
                        }
                    }

                    @Override
                    public void call(Subscriber<? super Resp> subscriber) {
                        try {
                            ApkLogger.get().logd("BaseDao", "doNet : " + getResourceUri());
                            Resp resp = doNet(request);
                            subscriber.onNext(resp);
                        } catch (Exception ex){
                            subscriber.onError(ex);
                        }
                        subscriber.onCompleted();
                    }
                }
        ).retry(new Retry(3))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * When reached through getObservable this runs on an IO scheduler thread, so implementations
     * may block on network calls.
     */
    protected abstract Resp doNet(Req request) throws DaoException;

    @Override
    protected abstract String getResourceUri();

    /**
     * Walks up from the runtime class while its generic superclass is a plain Class, then takes
     * the first type argument of the first parameterized one. For Foo extends BarDao, where BarDao
     * extends BaseDao<R1, Q1>, Foo's superclass is plain, BarDao's is parameterized, and the
     * result is R1. A subclass must therefore fix the type argument somewhere in its chain.
     */
    @SuppressWarnings("unchecked")
    protected Class<Resp> getTargetClass() {
        Class clazz = this.getClass();
        Type type = clazz.getGenericSuperclass();
        while (type instanceof Class<?>) {
            clazz = clazz.getSuperclass();
            type = clazz.getGenericSuperclass();
            if (clazz == Object.class) {
                break;
            }
        }
        Class<Resp> targetClass = (Class<Resp>) ((ParameterizedType) type)
                .getActualTypeArguments()[0];
        return targetClass;
    }

    private ClientResource getClientResource() {
        ClientResource resource = new ClientResource(this.getResourceUri());
        return resource;
    }

    /**
     * @return return value
     * @throws DaoException
     */
    public Resp get() throws DaoException {
        // A new ClientResource is built from getResourceUri on every call, so a URI that changes
        // between calls is picked up.
        ClientResource resource = this.getClientResource();
        try {
            Resp result = resource.get(this.getTargetClass());
            return result;
        } catch (ResourceException e) {
            throw processError(e);
        }
    }

    /**
     * 同步方法，需要在非UI线程中使用,如果需要异步处理，请使用getObservable(){@link com.nd.sdp.livepush.core.base.dao.BaseDao#getObservable(Object)}
     *
     * @param param
     * @return
     * @throws DaoException
     */
    public Resp post(Object param) throws DaoException {
        ClientResource resource = this.getClientResource();
        try {
            Resp result = resource.post(param, this.getTargetClass());
            return result;
        } catch (ResourceException e) {
            throw processError(e);
        }
    }

    /**
     * @param param
     * @return
     * @throws DaoException
     */
    public Resp patch(Object param) throws DaoException {
        ClientResource resource = this.getClientResource();
        try {
            Resp result = resource.patch(param, this.getTargetClass());
            return result;
        } catch (ResourceException e) {
            throw processError(e);
        }
    }

    /**
     * @param param
     * @return
     * @throws DaoException
     */
    public Resp put(Object param) throws DaoException {
        ClientResource resource = this.getClientResource();
        try {
            Resp result = resource.put(param, this.getTargetClass());
            return result;
        } catch (ResourceException e) {
            throw processError(e);
        }
    }

    public Resp delete() throws DaoException {
        ClientResource resource = this.getClientResource();
        try {
            Resp result = resource.delete(this.getTargetClass());
            return result;
        } catch (ResourceException e) {
            throw processError(e);
        }
    }

    /**
     * Logs the class name and URI as a warning and prints the stack trace before wrapping the
     * exception in a DaoException.
     */
    private DaoException processError(ResourceException e) {
        Log.w(this.getClass().getSimpleName(), this.getResourceUri());

        e.printStackTrace();
        return new DaoException(e);
    }

    /**
     * Gives callers outside the class hierarchy the protected resource URI.
     */
    public String getUri() {
        return this.getResourceUri();
    }

}
