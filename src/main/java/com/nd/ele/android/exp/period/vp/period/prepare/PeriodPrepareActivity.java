package com.nd.ele.android.exp.period.vp.period.prepare;

import android.content.Context;

import com.nd.ele.android.exp.period.vp.online.prepare.OnlinePrepareActivity;
import com.nd.ele.android.exp.period.vp.online.prepare.OnlinePrepareConfig;

/**
 * The prepare screen of a periodic exam: its sittings are served like the online exam's, so it is
 * the online prepare screen for that exam.
 */
public class PeriodPrepareActivity extends OnlinePrepareActivity {

    public static void launch(Context context, PeriodPrepareConfig config) {
        launch(context, PeriodPrepareActivity.class, new OnlinePrepareConfig.Builder()
                .setOnlineExamId(config.getPeriodExamId()).build());
    }
}
