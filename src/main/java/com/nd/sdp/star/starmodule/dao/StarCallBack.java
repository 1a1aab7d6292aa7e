package com.nd.sdp.star.starmodule.dao;

/**
 * The result of a StarRequest, delivered on the main thread.
 */
public abstract class StarCallBack<T> {

    public abstract void onSuccess(T t);

    public abstract void onFail(Exception e);
}
