/*
 * Shows a three-page guide in which each tap on the content area or the start text moves forward
 * one page. Each step swaps the guide image and moves the selected dot. On the last page the text
 * switches to the start label, and the next tap closes the activity.
 */
package com.nd.module_birthdaywishes.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.module_birthdaywishes.R;
import com.nd.sdp.android.common.res.utils.CommonStatusBarUtils;
import com.nd.sdp.imapp.fix.Hack;

public class BirthdayWishesQuickBlessGuideActivity extends Activity implements View.OnClickListener {
    private ImageView[] mIvDots;
    private TextView mIvStartExperience;
    private RelativeLayout mRlGuideContent;
    private ImageView mIvGuide;
    /**
     * mIvDots is sized from guideIds but filled from dotIds, so dotIds needs at least as many
     * entries as guideIds.
     */
    private int[] guideIds = new int[]{
            R.drawable.birthday_shortcut_guide_picture01,
            R.drawable.birthday_shortcut_guide_picture02,
            R.drawable.birthday_shortcut_guide_picture03,
    };
    private int[] dotIds = new int[]{
            R.id.iv_dot_0,
            R.id.iv_dot_1,
            R.id.iv_dot_2
    };

    /**
     * Index of the guide image on screen, from 0 to 2; onClick moves it past 2 only to finish.
     */
    private int currentPosition;

    public BirthdayWishesQuickBlessGuideActivity() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.birthdaywishes_guide_quick_bless);
        CommonStatusBarUtils.setDefaultWindowStatusBarColor(this);
        initComponent();
        initEvent();
    }

    private void initComponent() {
        mIvStartExperience = (TextView) findViewById(R.id.iv_start_experience);
        mIvDots = new ImageView[guideIds.length];
        for (int i = 0; i < guideIds.length; i++) {
            mIvDots[i] = (ImageView)findViewById(dotIds[i]);
        }
        mIvDots[0].setSelected(true);
        mRlGuideContent = (RelativeLayout) findViewById(R.id.rl_guide_content);
        mIvGuide = (ImageView) findViewById(R.id.iv_guide_item);
        mIvGuide.setImageResource(guideIds[0]);
        currentPosition = 0;
    }

    private void initEvent() {
        mIvStartExperience.setOnClickListener(this);
        mRlGuideContent.setOnClickListener(this);
    }

    /**
     * Selects exactly the dot at position and clears every other dot.
     */
    private  void setDot(int position) {
        for (int i = 0; i < guideIds.length; i++) {
            if (position == i) {
                mIvDots[i].setSelected(true);
            } else{
                mIvDots[i].setSelected(false);
            }
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, BirthdayWishesQuickBlessGuideActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets a non-activity context start this, and REORDER_TO_FRONT
        // brings an existing instance forward instead of making a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // Both clickable views share this path. Example: the first tap sets 1 and shows image 1,
        // the second sets 2, shows image 2 and the start text, and the third sets 3 and finishes.
        currentPosition++;
        if (currentPosition == 1) {
            mIvGuide.setImageResource(guideIds[1]);
            setDot(currentPosition);
        } else if (currentPosition == 2) {
            mIvGuide.setImageResource(guideIds[2]);
            mIvStartExperience.setText(R.string.birthdaywishes_surprise_quick_bless_guide_start);
            setDot(currentPosition);
        } else {
            finish();
        }
    }
}
