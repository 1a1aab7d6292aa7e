/*
 * RxJava retry predicate that receives the attempt count, starting at 1, and ignores the error
 * itself. It retries while attempt <= times: with times 2, errors 1 and 2 retry and the third
 * error propagates.
 */
package com.nd.sdp.livepush.core.base.dao;

import rx.functions.Func2;

/**
 * 出错重试：第 n 次出错时 n 不超过 times 就重试
 */
public class Retry implements Func2<Integer, Throwable, Boolean> {

    private final int times;

    public Retry(int times) {
        this.times = times;
    }

    @Override
    public Boolean call(Integer attempt, Throwable throwable) {
        return attempt <= times;
    }
}
