/*
 * Reads its launch options once in onCreate, then tries one decode each time the page resumes and
 * on each retry tap. A successful decode ends the page through one of three exclusive routes,
 * checked in this order: returning the text to the caller, handing it to ScanDispatcher, or
 * passing it to QRCodeComponent.handleScanResult. A failed decode only shows the aim hint and
 * keeps the page open.
 */
package com.nd.qrcode.zxing.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.nd.module_qrcode_lib.sdk.QRCodeLibHelper;
import com.nd.qrcode.R;
import com.nd.qrcode.module.QRCodeComponent;
import com.nd.qrcode.module.ScanDispatcher;
import com.nd.qrcode.zxing.camera.CameraManager;

/**
 * 扫码页面：识别相机看到的画面中的码。为结果打开时把内容交回调用页面（结果码
 * QRCODE_RESULT_CODE_SUCCESS，附加数据 result），否则交给 ScanDispatcher 处理或只发出处理事件。
 */
public class CaptureActivity extends AppCompatActivity {

    public static final String RESULT_KEY = "result";

    private boolean mShouldHandleResult;
    private boolean mIsStartForResult;
    private int mCodeMode;
    private String mIdentification;
    private TextView mTvHint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qrcode_capture_activity);
        Intent intent = getIntent();
        // Without extras the page handles results itself, is not treated as started for a result,
        // and reads both QR codes and barcodes.
        mShouldHandleResult = intent.getBooleanExtra(QRCodeComponent.PARAMS_KEY_SHOULDHANDLERESULT, true);
        mIsStartForResult = intent.getBooleanExtra(QRCodeComponent.QRCODE_IS_START_FOR_RESULT, false);
        mCodeMode = intent.getIntExtra(QRCodeComponent.CODE_MODE, QRCodeComponent.CODE_MODE_QRCODE_OR_BARCODE);
        mIdentification = intent.getStringExtra(QRCodeComponent.PARAMS_KEY_IDENTIFICATION);
        mTvHint = (TextView) findViewById(R.id.qrcode_capture_hint);
        findViewById(R.id.qrcode_capture_retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scan();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        scan();
    }

    /**
     * 识别一次相机看到的画面；识别不出时提示对准。
     */
    private void scan() {
        Bitmap picture = CameraManager.takePicture();
        // The mode maps to the two flags: ONLY_BARCODE turns off QR, ONLY_QRCODE turns off
        // barcodes, and any other value keeps both. A null picture also ends as null content.
        String content = QRCodeLibHelper.decodeBitmap(picture,
                mCodeMode != QRCodeComponent.CODE_MODE_ONLY_BARCODE,
                mCodeMode != QRCodeComponent.CODE_MODE_ONLY_QRCODE);
        if (TextUtils.isEmpty(content)) {
            mTvHint.setText(R.string.qrcode_capture_hint);
            return;
        }
        // Being started for a result takes priority over mShouldHandleResult, so the caller gets
        // the raw text and no dispatch happens.
        if (mIsStartForResult) {
            Intent data = new Intent();
            data.putExtra(RESULT_KEY, content);
            setResult(QRCodeComponent.QRCODE_RESULT_CODE_SUCCESS, data);
        } else if (mShouldHandleResult) {
            ScanDispatcher.getInstance().dispatchScanResult(this, content, true, mIdentification);
        } else {
            QRCodeComponent.handleScanResult(this, content, true, mIdentification);
        }
        finish();
    }
}
