/*
 * Plays the surprise photos passed in the launch intent as a looping slideshow with looping piano
 * music. A background thread posts a message every 4 seconds, and the main-thread handler shows
 * the next photo only while playing is on, so pausing stops the slideshow without stopping the
 * thread. Photos are walked user by user through two indices and wrap back to the first user after
 * the last. Each photo gets a random, matching in/out animation pair, and the switcher is resized
 * to the photo's aspect ratio. onDestroy sets the stop flag, interrupts the thread and releases
 * the music player.
 */
package com.nd.module_birthdaywishes.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.ViewSwitcher;

import com.nd.module_birthdaywishes.R;
import com.nd.module_birthdaywishes.model.BirthdayWishesFile;
import com.nd.module_birthdaywishes.model.BirthdayWishesSurprise;
import com.nd.module_birthdaywishes.model.BirthdayWishesSurpriseContent;
import com.nd.module_birthdaywishes.sdk.image.loader.PortraitLoader;
import com.nd.module_birthdaywishes.view.utils.CommonUtils;
import com.nd.sdp.imapp.fix.Hack;

import java.util.ArrayList;
import java.util.Random;

import pl.droidsonroids.gif.GifImageView;

/**
 * 生日祝福的图片播放页面
 */
public class BirthdayWishesPlayPhotoActivity extends BaseBirthdayWishesActivity implements View.OnClickListener {

    private static final String TAG = BirthdayWishesPlayPhotoActivity.class.getSimpleName();
    private static final String BUNDLEKEY_SURPRISES = "bundlekey_surprises";
    /**
     * Message code sent by the play thread; the handler acts on it only while mIsPlaying is true.
     */
    private static final int MESSAGE_PLAY_PHOTO = 2;

    private ArrayList<BirthdayWishesSurprise> mSurprises;
    private Toolbar mToolbar;
    private ImageSwitcher mIsPlayer;
    private ImageButton mIbStartPlay;
    /**
     * Only the thread whose id equals this value posts ticks, so an older thread still looping
     * cannot add extra ticks.
     */
    private long mCurrentThreadId; //!< 当前播放线程的ID
    private PlayPhotoThread mPlayPhotoThread;
    /**
     * Volatile because the main thread writes it and the play thread reads it; once true, every
     * play thread leaves its loop at the next check.
     */
    private volatile boolean mInterrupurThread = false;
    /**
     * mPhotoUserIndex picks the surprise and mPhotoIndex picks the image inside its content;
     * playPhoto advances both and resets them to 0 on wrap.
     */
    private int mPhotoIndex = 0;
    private int mPhotoUserIndex = 0;
    /**
     * Besides driving the button's visibility, this gates the handler, so ticks that arrive while
     * paused are dropped and there is no catch-up on resume.
     */
    private boolean mIsPlaying;
    private MediaPlayer mPhotoMusicPlayer;
    /**
     * One random index picks from both lists, so the in and out lists must stay the same size and
     * in matching order.
     */
    ArrayList<Animation> mInAnimations;
    ArrayList<Animation> mOutAnimations;

    private Handler mHandler = new Handler(){
        {
            if (Boolean.FALSE) {
                System.out.println(Hack.class);
            }
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (MESSAGE_PLAY_PHOTO == msg.what && mIsPlaying) {
                playPhoto();
            }
        }
    };

    public BirthdayWishesPlayPhotoActivity() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * 显示图片播放界面
     * @param surprises 图片数据
     */
    public static void launch(Context context, ArrayList<BirthdayWishesSurprise> surprises) {
        Intent intent = new Intent(context, BirthdayWishesPlayPhotoActivity.class);
        // The list travels as a Parcelable extra and is read back with getParcelableArrayList in
        // initExtras.
        intent.putExtra(BUNDLEKEY_SURPRISES, surprises);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.birthdaywishes_activity_playphoto);

        // The order matters: extras, views, animations and the music player must exist before
        // rePlayPhoto, which uses all of them.
        initExtras();
        initToolbar();
        initViews();
        initPhotoAnimation();
        rePlayPhoto();
    }

    @Override
    protected void onDestroy() {
        // 通知线程结束
        mInterrupurThread = true;
        // Interrupting only wakes the thread from sleep; its loop catches the exception and goes
        // on, so the flag set above is what actually ends it.
        if (mPlayPhotoThread != null && !mPlayPhotoThread.isInterrupted()) {
            mPlayPhotoThread.interrupt();
            mPlayPhotoThread = null;
        }
        if (mPhotoMusicPlayer != null) {
            mPhotoMusicPlayer.stop();
            mPhotoMusicPlayer.release();
            mPhotoMusicPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's up arrow behaves like the back key.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    private void initExtras() {
        mSurprises = new ArrayList<>();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // getParcelableArrayList returns null when the key is absent; playPhoto and
            // rePlayPhoto both treat a null list like an empty one.
            mSurprises = bundle.getParcelableArrayList(BUNDLEKEY_SURPRISES);
        }
    }

    private void initToolbar() {
        mToolbar = (Toolbar) findViewById(R.id.tb_playphoto);
        mToolbar.setTitle(R.string.birthdaywishes_surprise_photo_title);
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    private void initViews() {
        mIsPlayer = (ImageSwitcher) findViewById(R.id.is_playphoto);
        mIsPlayer.setOnClickListener(this);
        mIsPlayer.setFactory(new ViewSwitcher.ViewFactory() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public View makeView() {
                // A GifImageView is used so GIF images can animate; the switcher calls this
                // factory to build its two alternating child views.
                ImageView imageView = new GifImageView(BirthdayWishesPlayPhotoActivity.this);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                return imageView;
            }
        });
        mIbStartPlay = (ImageButton) findViewById(R.id.ib_playphoto_startpause);
        mIbStartPlay.setOnClickListener(this);

        mInterrupurThread = false;
    }

    private void initPhotoAnimation() {
        mInAnimations = new ArrayList<>();
        mOutAnimations = new ArrayList<>();

        mInAnimations.add(AnimationUtils.loadAnimation(this, R.anim.birthdaywishes_photo_play_in_1));
        mInAnimations.add(AnimationUtils.loadAnimation(this, R.anim.birthdaywishes_photo_play_in_2));
        mInAnimations.add(AnimationUtils.loadAnimation(this, R.anim.birthdaywishes_photo_play_in_3));
        mInAnimations.add(AnimationUtils.loadAnimation(this, R.anim.birthdaywishes_photo_play_in_4));
        mInAnimations.add(AnimationUtils.loadAnimation(this, R.anim.birthdaywishes_photo_play_in_5));

        mOutAnimations.add(AnimationUtils.loadAnimation(this, R.anim.birthdaywishes_photo_play_out_1));
        mOutAnimations.add(AnimationUtils.loadAnimation(this, R.anim.birthdaywishes_photo_play_out_2));
        mOutAnimations.add(AnimationUtils.loadAnimation(this, R.anim.birthdaywishes_photo_play_out_3));
        mOutAnimations.add(AnimationUtils.loadAnimation(this, R.anim.birthdaywishes_photo_play_out_4));
        mOutAnimations.add(AnimationUtils.loadAnimation(this, R.anim.birthdaywishes_photo_play_out_5));

        // Created once here; playMusic, resumeMusic and pauseMusic all null-check it before use.
        mPhotoMusicPlayer = MediaPlayer.create(this, R.raw.birthdaywishes_music_piano);
        mPhotoMusicPlayer.setLooping(true);
    }

    private void playMusic() {
        if (mPhotoMusicPlayer != null) {
            mPhotoMusicPlayer.start();
        }
        setPlayStatus(true);
        Log.d(TAG, "playMusic --> start");
    }

    private void resumeMusic(){
        // The !mIsPlaying check keeps start from being called on music that is already playing;
        // pauseMusic mirrors it with mIsPlaying.
        if (mPhotoMusicPlayer != null && !mIsPlaying) {
            mPhotoMusicPlayer.start();
        }
        setPlayStatus(true);
    }

    private void pauseMusic(){
        if (mPhotoMusicPlayer != null && mIsPlaying) {
            mPhotoMusicPlayer.pause();
        }
        setPlayStatus(false);
    }

    private void playPhoto() {
        // An empty or missing list shows nothing and just keeps both indices at zero.
        if (mSurprises == null || mSurprises.isEmpty()) {
            mPhotoIndex = 0;
            mPhotoUserIndex = 0;
            return;
        }

        if (mPhotoUserIndex < mSurprises.size()) { // 遍历用户
            final BirthdayWishesSurpriseContent content = mSurprises.get(mPhotoUserIndex) != null ?
                    mSurprises.get(mPhotoUserIndex).getContent() : null;
            BirthdayWishesFile file = null;
            // A missing surprise, missing content or an index past its images leaves file null,
            // which sends control to the skip branch below.
            if (content != null && content.getImages() != null && content.getImages().size() > mPhotoIndex) { // 读取图片
                file = content.getImages().get(mPhotoIndex);
            }

            if (file != null) {
                Random random = new Random();
                // With five animations, nextInt(5) yields 0 to 4, and the same index picks both
                // the in and the out animation.
                int animationIndex = random.nextInt(mInAnimations.size());
                mIsPlayer.setInAnimation(mInAnimations.get(animationIndex));
                mIsPlayer.setOutAnimation(mOutAnimations.get(animationIndex));
                // The hidden child is loaded first, and showNext then brings it in with the
                // animations set above.
                ImageView imageView = (ImageView) mIsPlayer.getNextView();
                // GIF files are requested through a different getImageNormalUrl overload; every
                // other MIME type is requested at DEFAULT_BIG_SIZE.
                String downUrl = "gif".equalsIgnoreCase(file.getMime()) ?
                        CommonUtils.getImageNormalUrl(file.getDentry_id(), 0, true) :
                        CommonUtils.getImageNormalUrl(file.getDentry_id(), CommonUtils.DEFAULT_BIG_SIZE);
                PortraitLoader.loadImage(
                        downUrl,
                        imageView,
                        PortraitLoader.getDisplayOptions(),
                        new PortraitLoader.LoadCallback());
                mIsPlayer.showNext();
                setISSize(file.getWidth(), file.getHeight());

                Log.d(TAG, "playPhoto --> user index : " + mPhotoUserIndex + ", photo index : " + mPhotoIndex);

                // Example: user 0 has 2 images; the first tick shows (0,0) and moves to (0,1); the
                // next shows (0,1), the index reaches 2 and it moves to (1,0).
                mPhotoIndex++;
                if (mPhotoIndex >= content.getImages().size()) {
                    mPhotoUserIndex++;
                    mPhotoIndex = 0;
                    Log.d(TAG, "playPhoto, chang user --> user index : " + mPhotoUserIndex + ", photo index : " + mPhotoIndex);
                }
            } else {
                // This user has no image to show, so move on to the next user.
                mPhotoUserIndex++;
                // The tick is used up with no photo change, so the previous photo stays on screen
                // for another interval.
                mPhotoIndex = 0;
            }
        } else { // 遍历结束
            // After the last user, the indices reset and the method calls itself so this tick
            // still shows a photo; with a non-empty list, index 0 is below size, so the call never
            // recurses again.
            mPhotoIndex = 0;
            mPhotoUserIndex = 0;
            playPhoto();
            Log.d(TAG, "playPhoto --> complete");
        }
    }

    private void rePlayPhoto(){
        if (mSurprises != null && !mSurprises.isEmpty()) {
            mPhotoIndex = 0;
            mPhotoUserIndex = 0;
            playMusic();
            // A new thread is made only when none exists or the old one was interrupted, and its
            // id is recorded so only it posts ticks.
            if (mPlayPhotoThread == null || mPlayPhotoThread.isInterrupted()) {
                mPlayPhotoThread = new PlayPhotoThread(); // 开始线程
                mPlayPhotoThread.start();
                mCurrentThreadId = mPlayPhotoThread.getId();
            }
        }
    }

    /**
     * Example on a 1080x1920 screen: an 800x600 photo gives a height of 810, which fits. A
     * 600x1200 photo gives 2160, above 1920, so the width becomes 1080*1920/2160 = 960 and the
     * height 1920. Zero or negative sizes leave the layout unchanged.
     */
    private void setISSize(int width, int height) {
        if (mIsPlayer != null && width > 0 && height > 0) {
            ViewGroup.LayoutParams layoutParams = mIsPlayer.getLayoutParams();
            WindowManager wm = this.getWindowManager();
            int screenWidth;
            int screenHeight;
            Point point = new Point();
            wm.getDefaultDisplay().getSize(point);
            screenWidth = point.x;
            screenHeight = point.y;
            layoutParams.width = screenWidth;
            layoutParams.height = (int) (((float) height) * screenWidth / width);
            if (layoutParams.height > screenHeight) {
                layoutParams.width = (int) (((float) layoutParams.width) * screenHeight / layoutParams.height);
                layoutParams.height = screenHeight;
            }
            mIsPlayer.setLayoutParams(layoutParams);
        }
    }

    private void setPlayStatus(boolean isPlaying) {
        mIsPlaying = isPlaying;
        if (isPlaying) {
            // The start/pause button is visible only while paused.
            mIbStartPlay.setVisibility(View.GONE);
        } else {
            mIbStartPlay.setVisibility(View.VISIBLE);
        }
    }

    private class PlayPhotoThread extends Thread {
        private PlayPhotoThread() {
            if (Boolean.FALSE) {
                System.out.println(Hack.class);
            }
        }

        @Override
        public void run() {

            // The loop ends only through mInterrupurThread; an InterruptedException is logged and
            // the loop keeps going.
            while (true) {
                if (mInterrupurThread) {
                    break;
                }
                Log.d(TAG, "PlayPhotoThread(ID : " + getId() + ") --> Send message");
                if (getId() == mCurrentThreadId){
                    mHandler.sendEmptyMessage(MESSAGE_PLAY_PHOTO);
                }
                try {
                    // 4000 ms between ticks; the photo change itself runs on the main thread
                    // through mHandler.
                    sleep(4000);
                } catch (InterruptedException e) {
                    Log.e(TAG, "run: ", e);
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        final int id = view.getId();
        // The button toggles between pause and resume, while tapping the photo can only pause.
        if (R.id.ib_playphoto_startpause == id) {
            if (mIsPlaying) {
                // 停止播放
                pauseMusic();
            } else {
                resumeMusic();
            }
        } else if (R.id.is_playphoto  == id) {
            if (mIsPlaying) {
                pauseMusic();
            }
        }
    }
}
