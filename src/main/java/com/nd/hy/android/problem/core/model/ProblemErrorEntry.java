/*
 * Serializable wrapper that carries a Throwable along with an error event; Throwable is itself
 * Serializable.
 */
package com.nd.hy.android.problem.core.model;

import java.io.Serializable;

/**
 * 题目框架的出错信息，随载入失败等事件发出。
 */
public class ProblemErrorEntry implements Serializable {

    private final Throwable mThrowable;

    public ProblemErrorEntry(Throwable throwable) {
        mThrowable = throwable;
    }

    public Throwable getThrowable() {
        return mThrowable;
    }
}
