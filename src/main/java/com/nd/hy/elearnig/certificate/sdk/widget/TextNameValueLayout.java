/*
 * A row view that shows a name and a value, with an arrow image on the right. The constructor
 * inflates ele_ctf_view_name_value into this layout and keeps its three child views, which the
 * setters and the getter then change or read directly.
 */
package com.nd.hy.elearnig.certificate.sdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.hy.elearnig.certificate.sdk.R;

/**
 * 一行“名称：值”，右侧可有箭头。
 */
public class TextNameValueLayout extends LinearLayout {

    private final TextView mTvName;
    private final TextView mTvValue;
    private final ImageView mIvArrow;

    public TextNameValueLayout(Context context) {
        this(context, null);
    }

    public TextNameValueLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing true attaches the inflated children to this LinearLayout, so the findViewById
        // calls below search them. The layout must contain tv_name, tv_value and iv_arrow, or the
        // fields end up null and later calls throw.
        LayoutInflater.from(context).inflate(R.layout.ele_ctf_view_name_value, this, true);
        mTvName = (TextView) findViewById(R.id.tv_name);
        mTvValue = (TextView) findViewById(R.id.tv_value);
        mIvArrow = (ImageView) findViewById(R.id.iv_arrow);
    }

    public void setTvName(String name) {
        mTvName.setText(name);
    }

    public void setImageViewVisibility(int visibility) {
        mIvArrow.setVisibility(visibility);
    }

    /**
     * Returns whatever the value view shows at the moment, not a copy kept by this class; an empty
     * view gives an empty string.
     */
    public String getTvValue() {
        return mTvValue.getText().toString();
    }

    public void setTvValue(String value) {
        mTvValue.setText(value);
    }
}
