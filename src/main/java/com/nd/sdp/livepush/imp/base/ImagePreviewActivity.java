/*
 * Displays one image with a toolbar. startThisActivity puts the image address in the intent under
 * KEY_URL. initComponent installs the toolbar as the action bar, reads the address back and hands
 * it to Universal Image Loader to draw into the layout's image view. The toolbar's home arrow
 * closes the page through onBackPressed.
 */
package com.nd.sdp.livepush.imp.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ImageView;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.sdp.livepush.R;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Title: 图片预览
 */
public class ImagePreviewActivity extends BaseFragmentActivity {

    public static final String KEY_URL = "KEY_URL";

    private ImageView image;
    private String displayUrl;

    public ImagePreviewActivity() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    public int getLayoutResID() {
        return R.layout.sl_base_image_preview;
    }

    @Override
    public String getThisActivityName() {
        return null;
    }

    @Override
    public boolean hasInnerFragment() {
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow behaves like back, and the event still passes on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void initComponent(Bundle savedInstanceState) {
        setSupportActionBar((Toolbar)findViewById(R.id.toolbar));
        getSupportActionBar().setTitle(getResources().getString(R.string.sl_mapply_title_submit));
        image = (ImageView) findViewById(R.id.image);

        if (getIntent().hasExtra(KEY_URL)) {
            displayUrl = getIntent().getStringExtra(KEY_URL);
        }
        ImageLoader.getInstance().displayImage(displayUrl, image);
    }

    /**
     * 启动本页面方法
     */
    public static void startThisActivity(Context ctx, String path) {
        Intent t = new Intent(ctx, ImagePreviewActivity.class);
        t.putExtra(KEY_URL, path);
        // A context that equals its own application context is not an Activity. Starting an
        // activity from outside an Activity needs FLAG_ACTIVITY_NEW_TASK, while an Activity
        // context skips the flag and stays in its current task.
        if (ctx == ctx.getApplicationContext()) {
            t.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        ctx.startActivity(t);
    }
}
