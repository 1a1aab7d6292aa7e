/*
 * A horizontal row with a label and an EditText, inflated from its own layout. The certificate
 * forms read and fill it through these setters and the trimmed getter.
 */
package com.nd.hy.elearnig.certificate.sdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.hy.elearnig.certificate.sdk.R;

/**
 * 一行“名称：输入框”。
 */
public class TextNameValueEditLayout extends LinearLayout {

    private final TextView mTvName;
    private final EditText mEtValue;

    public TextNameValueEditLayout(Context context) {
        this(context, null);
    }

    public TextNameValueEditLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot true puts the inflated children inside this layout, so the findViewById
        // calls below find them.
        LayoutInflater.from(context).inflate(R.layout.ele_ctf_view_name_edit, this, true);
        mTvName = (TextView) findViewById(R.id.tv_name);
        mEtValue = (EditText) findViewById(R.id.et_value);
    }

    public void setTvName(String name) {
        mTvName.setText(name);
    }

    public void setTvValueHit(String hint) {
        mEtValue.setHint(hint);
    }

    /**
     * @return 输入的文字，去掉首尾空白
     */
    public String getTvValue() {
        // For example, "  Road 5 " becomes "Road 5", and an empty field gives "". The blank checks
        // and the submitted values both depend on this trim.
        return mEtValue.getText().toString().trim();
    }

    public void setTvValue(String value) {
        mEtValue.setText(value);
    }
}
