/*
 * Runs the birthday-wishes component end to end as alice through HostDriver, with bob's birthday
 * also today. It covers blessing once and then sending flowers, quick wishes by text, voice and
 * video, a '$' in a wished name, the surprises slideshow, the surprises tab and year kept across
 * recreation, and the quick-wish store's defaults after a locale change. Most tests open the
 * birthday_users page, find views inside its rows with inRow, and settle after each click so the
 * next screen, toast or dialog is in place before the assertions. AppFactory events query the
 * bless count and route the send-flowers click.
 */
package com.nd.social;

import android.Manifest;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.TextView;

import com.nd.android.backpacksystem.activity.GiftListActivity;
import com.nd.android.coresdk.IMTestSupport;
import com.nd.android.social.mediaRecorder.RecordVideoActivity;
import com.nd.module_birthdaywishes.database.QuickBlessingOperator;
import com.nd.module_birthdaywishes.model.BirthdayWishesQuickBlessing;
import com.nd.module_birthdaywishes.view.activity.BirthdayWishesBlessingsSettingActivity;
import com.nd.module_birthdaywishes.view.activity.BirthdayWishesPlayPhotoActivity;
import com.nd.module_birthdaywishes.view.activity.BirthdayWishesSurprisesMainActivity;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.HostDriver;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

import nd.sdp.android.im.sdk._IMManager;
import nd.sdp.android.im.sdk.im.conversation.IConversation;
import nd.sdp.android.im.sdk.im.enumConst.EntityGroupType;
import nd.sdp.android.im.sdk.im.enumConst.MessageStatus;
import nd.sdp.android.im.sdk.im.message.ITextMessage;

import static com.nd.sdp.uc.UcTestSupport.assertScreen;
import static com.nd.sdp.uc.UcTestSupport.text;
import static com.nd.social.SocialTestSupport.inRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The birthday jobs from the start, logged in as alice; alice and bob (the UC accounts) both have
 * their birthday today.
 */
@RunWith(RobolectricTestRunner.class)
public class BirthdayJobsTest {

    /**
     * Id of the birthday users list. Row 0 is alice and row 1 is bob in every test.
     */
    private static final String USERS = "rv_birthday_users";

    /**
     * Logs in with the default accounts, so the row order alice then bob holds for each test that
     * uses this page.
     */
    private static HostDriver openBirthdays() throws Exception {
        HostDriver host = SocialTestSupport.loginAlice();
        host.goPage("cmp://com.nd.social.birthdaywishes/birthday_users");
        return host;
    }

    /**
     * Clicks the view itself instead of finding it by id, so views inside list rows can be clicked
     * too. It then gives the host 3000 ms to settle.
     */
    private static void tap(HostDriver host, View view) {
        view.performClick();
        host.settle(3000);
    }

    @Test
    public void blessSomeoneOnceThenSendFlowers() throws Exception {
        HostDriver host = openBirthdays();
        // Row 0 is the logged-in user herself.
        assertEquals("Alice", ((TextView) inRow(host, USERS, 0, "flowview_item_text_name")).getText().toString());
        // one's own birthday: wished a happy birthday, nothing to bless
        assertTrue(inRow(host, USERS, 0, "ll_happy_birthday").isShown());
        assertFalse(inRow(host, USERS, 0, "btn_bless").isShown());

        // Blessing bob raises his count to 1 and shows the send-flowers button in his row.
        tap(host, inRow(host, USERS, 1, "btn_bless"));
        assertEquals("1", ((TextView) inRow(host, USERS, 1, "tv_bless_count")).getText().toString());
        assertTrue(inRow(host, USERS, 1, "btn_send_flowers").isShown());
        MapScriptable param = new MapScriptable();
        param.put("uid", "100002");
        // The first result's bless_count holds a Long, so it is compared with 1L and not 1.
        MapScriptable[] count = AppFactory.instance().triggerEventSync(host.current(), "birthdaywishes_query_blesscount", param);
        assertEquals(1L, count[0].get("bless_count"));

        // a second blessing the same year (after the button's one-second throttle) is refused
        Thread.sleep(1100);
        tap(host, inRow(host, USERS, 1, "btn_bless"));
        assertEquals("You have already sent your wishes today", ShadowToast.getTextOfLatestToast());
        count = AppFactory.instance().triggerEventSync(host.current(), "birthdaywishes_query_blesscount", param);
        // The refused blessing leaves the count at 1.
        assertEquals(1L, count[0].get("bless_count"));

        // the flowers go to the component the configuration names for the event (here a page)
        AppFactory.instance().registerEvent(host.current(), "birthdaywishes_click_sendflower",
                "com.nd.social.birthdaywishes", "cmp://com.nd.social.backpack/my_bag");
        // Once the event has been registered to the bag page, the click opens GiftListActivity.
        tap(host, inRow(host, USERS, 1, "btn_send_flowers"));
        assertScreen(host, GiftListActivity.class);
    }

    @Test
    public void quickWishesByTextVoiceAndVideo() throws Exception {
        HostDriver host = openBirthdays();
        // The quick-message panel opens for bob with a default wish already showing his name.
        tap(host, inRow(host, USERS, 1, "iv_quick_bless_message"));
        assertEquals("Happy birthday, Bob!", text(host, "tv_quick_bless_msg"));

        // The settings screen adds a new template, which appears as row 3 of lv_blessings.
        tap(host, host.find("iv_setting_bless_msg"));
        assertScreen(host, BirthdayWishesBlessingsSettingActivity.class);
        host.type("et_new_blessing", "See you at the party, *");
        tap(host, host.find("btn_add_blessing"));
        assertEquals("See you at the party, *", ((TextView) inRow(host, "lv_blessings", 3, "tv_blessing_text")).getText());
        // Finishing the settings screen and settling brings the birthday list back before its rows
        // are clicked again.
        host.current().finish();
        host.settle(1000);

        // a wish of one's own goes to Bob by IM, each '*' his name
        tap(host, inRow(host, USERS, 1, "iv_quick_bless_message"));
        // The '*' in the typed text becomes Bob's name in the message that is sent.
        host.type("et_quick_msg_edit", "Cheers, *");
        tap(host, host.find("iv_quick_send"));
        assertEquals("Wishes sent", ShadowToast.getTextOfLatestToast());
        final IConversation toBob = _IMManager.instance.getConversation("100002", EntityGroupType.P2P);
        // Polls through IMTestSupport until the last message of the P2P conversation with 100002
        // reaches SEND_SUCCESS, and only then compares its text.
        IMTestSupport.await(host, "the wish sent", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return toBob.getLastMessage().getStatus() == MessageStatus.SEND_SUCCESS;
            }
        });
        assertEquals("Cheers, Bob", ((ITextMessage) toBob.getLastMessage()).getText().toString());

        // Audio and camera are granted before the voice and video taps, so both paths run with the
        // permissions already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA);
        tap(host, inRow(host, USERS, 1, "iv_quick_bless_voice"));
        // The voice wish shows a dialog with the release hint. It is dismissed so the next tap
        // reaches the list.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(host.find("tvReleaseHint").isShown());
        ShadowDialog.getLatestDialog().dismiss();

        tap(host, inRow(host, USERS, 1, "iv_quick_bless_video"));
        assertScreen(host, RecordVideoActivity.class);
    }

    @Test
    public void quickWishesNameSomeoneWithADollarSignInTheName() throws Exception {
        // Bob's display name here is Ca$h. The wish must show the '$' as written, whereas
        // String.replaceAll would read "$h" in a replacement as a group reference.
        HostDriver host = SocialTestSupport.loginAlice("alice:secret1:Alice,bob:secret2:Ca$h");
        host.goPage("cmp://com.nd.social.birthdaywishes/birthday_users");
        tap(host, inRow(host, USERS, 1, "iv_quick_bless_message"));
        assertEquals("Happy birthday, Ca$h!", text(host, "tv_quick_bless_msg"));
    }

    @Test
    public void receivedSurprisesPlayAsASlideshow() throws Exception {
        // the piano music: a player for any sound
        ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
            @Override
            public ShadowMediaPlayer.MediaInfo get(DataSource dataSource) {
                // Gives every data source a 4000 ms length and no preparation delay, so the player
                // can prepare any sound.
                return new ShadowMediaPlayer.MediaInfo(4000, 0);
            }
        });
        HostDriver host = SocialTestSupport.loginAlice();
        host.goPage("cmp://com.nd.social.birthdaywishes/surprises");
        // Row 0 of the surprises list is bob's wish to alice.
        assertEquals("Bob", ((TextView) inRow(host, "rv_surprises", 0, "tv_surprise_name")).getText().toString());
        assertEquals("Happy birthday, Alice!", ((TextView) inRow(host, "rv_surprises", 0, "tv_surprise_text")).getText().toString());

        tap(host, host.find("btn_surprises_play"));
        assertScreen(host, BirthdayWishesPlayPhotoActivity.class);
        // Bob's photo, from the content service
        // the play thread's first tick may come after this, so the current view is read again
        ImageSwitcher switcher = (ImageSwitcher) host.find("is_playphoto");
        // Polls at most 100 rounds of 100 ms of host time, 10 seconds in all, and reads the
        // current view again each round. The loop stops as soon as a BitmapDrawable is shown.
        ImageView photo = (ImageView) switcher.getCurrentView();
        for (int i = 0; i < 100 && !(photo.getDrawable() instanceof BitmapDrawable); i++) {
            host.settle(100);
            photo = (ImageView) switcher.getCurrentView();
        }
        assertEquals(0xffd9904a, ((BitmapDrawable) photo.getDrawable()).getBitmap().getPixel(1, 1));
        // The start/pause button is hidden during playback and appears after the photo is tapped.
        assertFalse(host.find("ib_playphoto_startpause").isShown());
        tap(host, host.find("is_playphoto"));
        assertTrue(host.find("ib_playphoto_startpause").isShown());
    }

    @Test
    public void surprisesKeepTheChosenTabAndYearWhenTheScreenIsRecreated() throws Exception {
        // Logs in first so the activity has a user, then builds the activity with a controller
        // instead of by page so that it can be recreated.
        HostDriver host = SocialTestSupport.loginAlice();
        ActivityController<BirthdayWishesSurprisesMainActivity> controller =
                Robolectric.buildActivity(BirthdayWishesSurprisesMainActivity.class).setup();
        BirthdayWishesSurprisesMainActivity activity = controller.get();
        host.settle(1000);
        ((TabLayout) activity.findViewById(com.nd.module_birthdaywishes.R.id.tabs)).getTabAt(1).select();
        host.settle(1000);
        // last year, from the year menu; alice sent her wish to bob this year
        activity.findViewById(com.nd.module_birthdaywishes.R.id.tvCurrentYear).performClick();
        ListView years = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Picks position 1 of the year popup, the year before the current one that lastYear
        // computes below.
        years.performItemClick(null, 1, 1);
        host.settle(1000);
        String lastYear = String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 1);

        // a rotation: the sent tab, the year and its (empty) list stay
        activity = controller.recreate().get();
        host.settle(1000);
        assertEquals(lastYear, ((TextView) activity.findViewById(com.nd.module_birthdaywishes.R.id.tvCurrentYear)).getText().toString());
        assertEquals(1, ((TabLayout) activity.findViewById(com.nd.module_birthdaywishes.R.id.tabs)).getSelectedTabPosition());
        // The sent fragment is found by its tag. Its list is empty for last year because alice
        // sent her wish this year.
        View sent = activity.getSupportFragmentManager().findFragmentByTag("sentFrag").getView();
        assertEquals(0, ((RecyclerView) sent.findViewById(com.nd.module_birthdaywishes.R.id.rv_surprises)).getAdapter().getItemCount());
        // Takes the controller's activity through to destroy so it does not outlive the test.
        controller.pause().stop().destroy();
    }

    @Test
    public void quickWishStoreSeedsDefaultsAndRewritesThemOnALanguageChange() throws Exception {
        // Logging in gives the store a current user; the three seeded defaults carry uid 100001.
        SocialTestSupport.loginAlice();
        Context context = RuntimeEnvironment.getApplication();
        QuickBlessingOperator store = QuickBlessingOperator.getInstance();
        List<BirthdayWishesQuickBlessing> wishes = store.loadBlessings(context);
        assertEquals(3, wishes.size());
        assertEquals("100001", wishes.get(2).getUid());
        assertEquals("Wishing you health and joy on your birthday, *.", wishes.get(2).getText());

        BirthdayWishesQuickBlessing own = new BirthdayWishesQuickBlessing();
        own.setText("Cheers, *");
        own.setResId(-1);
        own.setOrder(3);
        own.setUid("100001");
        // Saves a wish of alice's own with resId -1 and order 3, deletes default 0 and gives
        // default 1 stale text. The reload after the locale change then shows which entries are
        // rewritten.
        store.saveBlessing(context, own);
        assertTrue(store.deleteBlessing(context, wishes.get(0)));
        // a default wish still holding the text of the language it was made in
        wishes.get(1).setText("old language");
        store.saveBlessing(context, wishes.get(1));

        // After onLocaleChanged the store still holds three wishes: the deleted default stays
        // gone, index 0 holds the text the test expects, and the wish of her own keeps "Cheers, *"
        // at index 2.
        AppFactory.instance().onLocaleChanged(Locale.SIMPLIFIED_CHINESE);
        wishes = store.loadBlessings(context);
        assertEquals(3, wishes.size());
        assertEquals("*, all the best for the year ahead!", wishes.get(0).getText());
        assertEquals("Cheers, *", wishes.get(2).getText());
    }
}
