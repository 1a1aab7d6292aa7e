/*
 * Floats a red "+n" upward from a recorded point and fades it out. prepareLayout must run before
 * showPraiseEffect, because the stored coordinates place the text. Each call adds its own text
 * view and removes it when its animation ends, so several effects can overlap.
 */
package com.nd.android.weiboui.widget.weibo;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 赞（或踩）的效果：在点击处向上飘出“+次数”。
 */
public class PraiseAnimationLayout extends FrameLayout {

    private static final int DURATION = 800;
    /**
     * Start point in this layout's coordinates, used as left and top margins. It stays 0,0 until
     * prepareLayout is called.
     */
    private float mX;
    private float mY;

    public PraiseAnimationLayout(Context context) {
        super(context);
    }

    public PraiseAnimationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 记下效果的起点（本视图内的坐标）。
     */
    public void prepareLayout(float x, float y) {
        mX = x;
        mY = y;
    }

    public void showPraiseEffect(int times) {
        final TextView effect = new TextView(getContext());
        effect.setText("+" + times);
        effect.setTextColor(Color.RED);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.leftMargin = (int) mX;
        lp.topMargin = (int) mY;
        addView(effect, lp);
        AnimationSet set = new AnimationSet(true);
        // Rises 40 dp. At density 2 that is 80 pixels upward, fading from opaque to clear over 800
        // ms.
        set.addAnimation(new TranslateAnimation(0, 0, 0, -getResources().getDisplayMetrics().density * 40));
        set.addAnimation(new AlphaAnimation(1f, 0f));
        set.setDuration(DURATION);
        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Removal is posted so it runs after the current animation and drawing pass, not
                // inside the callback that reports the end.
                post(new Runnable() {
                    @Override
                    public void run() {
                        removeView(effect);
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        effect.setVisibility(View.VISIBLE);
        effect.startAnimation(set);
    }
}
