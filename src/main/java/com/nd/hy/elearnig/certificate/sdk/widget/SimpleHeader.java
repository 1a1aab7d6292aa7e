/*
 * The certificate pages' header, reusing the study-task header as is. Its two constructors cover
 * creation in code and inflation from XML.
 */
package com.nd.hy.elearnig.certificate.sdk.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 证书页面的标题栏：与学习任务的标题栏相同（左返回、中标题、右操作）。
 */
public class SimpleHeader extends nd.sdp.elearning.studytasks.widget.custom.SimpleHeader {

    public SimpleHeader(Context context) {
        super(context);
    }

    public SimpleHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
