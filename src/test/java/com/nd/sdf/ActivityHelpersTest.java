package com.nd.sdf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps2d.model.LatLng;
import com.nd.sdf.activityui.ActActivityInstance;
import com.nd.sdf.activityui.utils.ActGetGPS;
import com.nd.sdf.activityui.utils.ActNoActTipsUtil;
import com.nd.smartcan.appfactory.HostDriver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The activity component's helpers: its configuration, the location kept for sign-in, the tips.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityHelpersTest {

    @After
    public void tearDown() {
        System.clearProperty(AMapLocationClient.PROPERTY_LOCATION);
    }

    @Test
    public void locationIsKeptForSignInAndTipsShow() {
        new HostDriver().startApp();
        assertTrue(ActActivityInstance.instance().getComponentDataMap().containsKey("com.amap.api.v2.apikey"));

        System.setProperty(AMapLocationClient.PROPERTY_LOCATION, "26.08,119.30,Gulou");
        ActGetGPS gps = ActGetGPS.getInstance(RuntimeEnvironment.getApplication());
        shadowOf(Looper.getMainLooper()).idle();
        LatLng position = gps.getGPS();
        assertEquals(26.08, position.latitude, 1e-9);
        assertEquals(119.30, position.longitude, 1e-9);
        assertEquals("Gulou", gps.getAddress());

        TextView tips = new TextView(RuntimeEnvironment.getApplication());
        tips.setVisibility(View.GONE);
        ActNoActTipsUtil.showNoActTips(ActNoActTipsUtil.NoActTipsType.NO_AREA_TYPE, tips, "Gulou");
        assertEquals(View.VISIBLE, tips.getVisibility());
        assertEquals("There are no activities in Gulou.", tips.getText().toString());
    }
}
