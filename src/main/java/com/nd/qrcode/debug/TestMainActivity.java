/*
 * Debug page whose scan button asks AppFactory to open the component's scan page for a result. The
 * callback listener supplies this activity and REQUEST_SCAN. The result comes back in
 * onActivityResult, and the scanned text is shown only when the request code, the result code and
 * the intent all match what CaptureActivity returns when it is started for a result.
 */
package com.nd.qrcode.debug;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.nd.qrcode.R;
import com.nd.qrcode.module.QRCodeComponent;
import com.nd.qrcode.zxing.activity.CaptureActivity;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.component.ICallBackListener;
import com.nd.smartcan.appfactory.vm.PageUri;

/**
 * 扫码组件的测试页（页面 test）：经页面 scan 扫码并显示结果。
 */
public class TestMainActivity extends AppCompatActivity {

    private static final int REQUEST_SCAN = 1;

    private TextView mTvResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qrcode_test_main_activity);
        mTvResult = (TextView) findViewById(R.id.qrcode_test_result);
        findViewById(R.id.qrcode_test_scan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // goPageForResult reads the listener to learn which activity starts the page and
                // which request code the result comes back under.
                AppFactory.instance().goPageForResult(new PageUri("cmp://com.nd.social.qr-code/scan?type=qrcode"),
                        new ICallBackListener() {
                            @Override
                            public Activity getActivityContext() {
                                return TestMainActivity.this;
                            }

                            @Override
                            public int getRequestCode() {
                                return REQUEST_SCAN;
                            }
                        });
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled scan or a different request leaves the previous text in place. data is
        // checked because a result can arrive without an intent.
        if (requestCode == REQUEST_SCAN && resultCode == QRCodeComponent.QRCODE_RESULT_CODE_SUCCESS && data != null) {
            mTvResult.setText(data.getStringExtra(CaptureActivity.RESULT_KEY));
        }
    }
}
