/*
 * Shows a user's avatar and lets the signed-in user pick an image and upload it. onCreate resolves
 * the uid and calls load, which asks the account SDK for the avatar URL and downloads it with
 * OkHttp on a Background task. A picked picture returns through onActivityResult, which reads its
 * bytes, uploads them through UserAvatarDao, and then calls load again to show the new avatar.
 * Results and errors land in the message view on the main thread.
 */
package com.nd.sdp.uc.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nd.sdp.uc.R;
import com.nd.smartcan.accountclient.UCManager;
import com.nd.smartcan.accountclient.dao.UserAvatarDao;
import com.nd.smartcan.appfactory.utils.ServerHostUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 头像：显示用户 uid（没有时为当前用户）的头像；当前用户可选一张图片上传为新头像。
 */
public class AvatarHandlerActivity extends Activity {

    /**
     * Request code that identifies the picker's result in onActivityResult.
     */
    private static final int REQUEST_PICTURE = 1;
    /**
     * One client shared by all instances, so its connection pool is reused across screens.
     */
    private static final OkHttpClient sClient = new OkHttpClient();

    private long mUid;
    private ImageView mImage;
    private TextView mMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.uc_activity_avatar);
        String uid = getIntent().getStringExtra("uid");
        // A missing, empty or non-numeric uid extra falls back to the current user; for example
        // "123" shows user 123 and "12a" shows the current user.
        mUid = TextUtils.isEmpty(uid) || !uid.matches("\\d+") ? UCManager.getInstance().getCurrentUserId() : Long.parseLong(uid);
        mImage = (ImageView) findViewById(R.id.uc_avatar_image);
        mMessage = (TextView) findViewById(R.id.uc_avatar_message);
        View choose = findViewById(R.id.uc_avatar_choose);
        // The picker button appears only when the shown user is the signed-in user and that id is
        // not 0.
        choose.setVisibility(mUid != 0 && mUid == UCManager.getInstance().getCurrentUserId() ? View.VISIBLE : View.GONE);
        choose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_PICTURE);
            }
        });
        load();
    }

    private void load() {
        new Background<Bitmap>(this) {
            @Override
            Bitmap work() throws Exception {
                String url = UCManager.getInstance().getAvatarWithUid(mUid, null, 160);
                // The URL from the account SDK is passed through ServerHostUtils.toServerUrl
                // before the request is built.
                Response response = sClient.newCall(new Request.Builder().url(ServerHostUtils.toServerUrl(url)).build()).execute();
                try {
                    // A non-success status or a missing body gives null, which done shows as no
                    // avatar; decodeStream also returns null for bytes it cannot decode.
                    return response.isSuccessful() && response.body() != null
                            ? BitmapFactory.decodeStream(response.body().byteStream()) : null;
                } finally {
                    // Closing in finally releases the response even when decoding throws.
                    response.close();
                }
            }

            @Override
            void done(Bitmap bitmap) {
                mImage.setImageBitmap(bitmap);
                // A null bitmap still clears the image view before the message is set.
                if (bitmap == null) {
                    mMessage.setText(R.string.uc_avatar_none);
                }
            }

            @Override
            void failed(String message) {
                mMessage.setText(message);
            }
        }.start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes, cancelled picks and results without a content URI.
        if (requestCode != REQUEST_PICTURE || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        // Clears the previous message so an old error does not stay visible during the upload.
        mMessage.setText("");
        new Background<String>(this) {
            @Override
            String work() throws Exception {
                // read runs here on the network thread, so reading a large picked file does not
                // block the UI.
                return new UserAvatarDao().setAvatar(mUid, read(data), null);
            }

            @Override
            void done(String path) {
                // An empty returned path is reported as no avatar, otherwise as updated; in both
                // cases the avatar is reloaded.
                mMessage.setText(TextUtils.isEmpty(path) ? getString(R.string.uc_avatar_none) : getString(R.string.uc_avatar_updated));
                load();
            }

            @Override
            void failed(String message) {
                mMessage.setText(message);
            }
        }.start();
    }

    private byte[] read(Intent data) throws IOException {
        InputStream in = getContentResolver().openInputStream(data.getData());
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            // Copies in 8 KB chunks until read reports no more bytes.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }
}
