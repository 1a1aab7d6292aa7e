/*
 * Test page whose two buttons open the apply-form screen and the live-zone screen, each through
 * that activity's static startThisActivity.
 */
package com.nd.sdp.livepush.imp.mlivepush.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.sdp.livepush.R;
import com.nd.sdp.livepush.imp.base.BaseFragmentActivity;
import com.nd.sdp.livepush.imp.mapply.ui.SubmitApplyFormActivity;
import com.nd.sdp.livepush.imp.mmyzone.ui.MyLiveZoneActivity;

/**
 * 本類為{@link BaseFragmentActivity}的測試類
 */
public class SmartLivePushTestActivity extends BaseFragmentActivity {

    public SmartLivePushTestActivity() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    public int getLayoutResID() {
        return R.layout.sl_mpush_activity_test_page;
    }

    @Override
    public void initComponent(Bundle savedInstanceState) {
        // Each listener passes this activity as the context for the screen it opens.
        findViewById(R.id.button1).setOnClickListener(new View.OnClickListener() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public void onClick(View v) {
                SubmitApplyFormActivity.startThisActivity(SmartLivePushTestActivity.this);
            }
        });
        findViewById(R.id.button2).setOnClickListener(new View.OnClickListener() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public void onClick(View v) {
                MyLiveZoneActivity.startThisActivity(SmartLivePushTestActivity.this);
            }
        });
    }

    @Override
    public String getThisActivityName() {
        // Returns null instead of a class name, unlike the main push activity.
        return null;
    }

    @Override
    public boolean hasInnerFragment() {
        // Reports no inner fragments, since the page only has its two buttons.
        return false;
    }

    /**
     * Starts from the given context with no flags, so callers pass an activity context.
     */
    public static void startThisActivity(Context context) {
        context.startActivity(new Intent(context, SmartLivePushTestActivity.class));
    }
}
