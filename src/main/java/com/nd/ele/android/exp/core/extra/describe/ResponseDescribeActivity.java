/*
 * Starts a screen showing a piece of exam description text: launch puts the text into the intent
 * extras under DESCRIBE, the @Restore field takes it back under the same key, and afterCreate
 * binds the header's back action and sets the text.
 */
package com.nd.ele.android.exp.core.extra.describe;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.nd.ele.android.exp.common.widget.ExpComSkinHeader;
import com.nd.ele.android.exp.core.R;
import com.nd.ele.android.exp.core.base.BaseCoreCompatActivity;
import com.nd.hy.android.commons.data.Restore;

/**
 * The instructions of the exam being answered.
 */
public class ResponseDescribeActivity extends BaseCoreCompatActivity {

    private static final String DESCRIBE = "describe";

    @Restore(DESCRIBE)
    private String mDescribe;

    public static void launch(Context context, String describe) {
        Intent intent = new Intent(context, ResponseDescribeActivity.class);
        intent.putExtra(DESCRIBE, describe);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ele_exp_core_activity_describe;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        ((ExpComSkinHeader) findView(R.id.sh_header)).bindBackAction(this);
        ((TextView) findView(R.id.tv_describe)).setText(mDescribe);
    }
}
