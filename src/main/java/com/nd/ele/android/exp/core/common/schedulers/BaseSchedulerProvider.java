package com.nd.ele.android.exp.core.common.schedulers;

import rx.Scheduler;

/**
 * The schedulers presenters run their work and their results on.
 */
public interface BaseSchedulerProvider {

    Scheduler io();

    Scheduler ui();
}
