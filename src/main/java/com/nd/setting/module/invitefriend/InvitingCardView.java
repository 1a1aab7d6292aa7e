/*
 * A vertical LinearLayout that inflates its own layout, shows the app label straight away, and
 * exposes only a setter for the QR image. Callers supply that image ready-made as a Bitmap.
 */
package com.nd.setting.module.invitefriend;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sdp.nd.social.settingui.R;

/**
 * 邀请好友的名片：应用名与邀请链接的二维码。
 */
public class InvitingCardView extends LinearLayout {

    private final ImageView mQrCode;

    public InvitingCardView(Context context) {
        this(context, null);
    }

    public InvitingCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Because it is inflated with attachToRoot true, the layout's views are added under this
        // LinearLayout itself. That is why the findViewById calls on this work right after.
        LayoutInflater.from(context).inflate(R.layout.setting_inviting_card_view, this, true);
        ((TextView) findViewById(R.id.inviting_card_app_name)).setText(context.getApplicationInfo().loadLabel(context.getPackageManager()));
        // The view is looked up once and kept, so setQrCodeImage needs no lookup. It is set in the
        // constructor, before any call to the setter can happen.
        mQrCode = (ImageView) findViewById(R.id.inviting_card_qr_code);
    }

    public void setQrCodeImage(Bitmap image) {
        mQrCode.setImageBitmap(image);
    }
}
