package com.nd.ele.android.exp.period.vp.ability.prepare;

import android.content.Context;

import com.nd.ele.android.exp.period.vp.online.prepare.OnlinePrepareActivity;
import com.nd.ele.android.exp.period.vp.online.prepare.OnlinePrepareConfig;

/**
 * The prepare screen of an ability test, taken like an online exam without a prepared paper.
 */
public class AbilityPrepareActivity extends OnlinePrepareActivity {

    public static void launch(Context context, AbilityPrepareConfig config) {
        launch(context, AbilityPrepareActivity.class, new OnlinePrepareConfig.Builder()
                .setOnlineExamId(config.getAbilityExamId()).setOnline(false).build());
    }
}
