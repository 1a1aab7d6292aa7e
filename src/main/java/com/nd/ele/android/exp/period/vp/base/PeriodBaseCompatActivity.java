package com.nd.ele.android.exp.period.vp.base;

import android.os.Bundle;

import com.nd.ele.android.exp.core.base.BaseCoreCompatActivity;
import com.nd.ele.android.exp.core.data.inject.ExpDataLayerHelper;
import com.nd.ele.android.exp.data.service.DataLayer;

/**
 * Base of the periodic and online exam screens: the exam player's screen base with its data layer
 * and a resume hook.
 */
public abstract class PeriodBaseCompatActivity extends BaseCoreCompatActivity {

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        onReadyResume();
    }

    /**
     * Called on every resume, the first included.
     */
    protected void onReadyResume() {
    }

    protected DataLayer getDataLayer() {
        return ExpDataLayerHelper.INSTANCE.getDataLayer();
    }
}
