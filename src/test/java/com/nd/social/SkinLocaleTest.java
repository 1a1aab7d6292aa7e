package com.nd.social;

import android.content.Context;

import com.nd.android.skin.util.LanguageUtils;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.HostDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

import static org.junit.Assert.assertEquals;

/**
 * The skin locale helper gives a context in the app's language.
 */
@RunWith(RobolectricTestRunner.class)
public class SkinLocaleTest {

    private static Locale localeOf(Context context) {
        return LanguageUtils.getContextSinceAPI24(context).getResources().getConfiguration().getLocales().get(0);
    }

    @Test
    public void contextFollowsTheAppLanguage() {
        Context app = RuntimeEnvironment.getApplication();
        new HostDriver().startApp();
        assertEquals(Locale.ENGLISH, localeOf(app));

        // the system language changes and the app, with no language chosen by the user, follows it
        AppFactory.instance().onLocaleChanged(Locale.SIMPLIFIED_CHINESE);

        assertEquals(Locale.SIMPLIFIED_CHINESE, localeOf(app));
    }
}
