/*
 * Checks the activity component's helpers once the app has started: a map key entry in its
 * configuration, the position ActGetGPS keeps (read through AMapLocationClient from a system
 * property), the no-activity tips, the sign-in parameters ActivityDetailUtil.getSignsParam builds
 * from that kept position, and ActTypeFilter. tearDown clears the property so later tests see no
 * location.
 */
package com.nd.sdf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps2d.model.LatLng;
import com.nd.sdf.activityui.ActActivityInstance;
import com.nd.sdf.activityui.filter.ActTypeFilter;
import com.nd.sdf.activityui.utils.ActGetGPS;
import com.nd.sdf.activityui.utils.ActNoActTipsUtil;
import com.nd.sdf.activityui.utils.ActivityDetailUtil;
import com.nd.sdp.entiprise.activity.sdk.sign.entity.ActParamActivitySings;
import com.nd.sdp.entiprise.activity.sdk.type.model.ActivityType;
import com.nd.smartcan.appfactory.HostDriver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The activity component's helpers: its configuration, the location kept for sign-in, the tips,
 * the sign-in parameters and the type filter.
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
        // The key entry exists after start, though the unchecked case below shows it holds no
        // usable key.
        assertTrue(ActActivityInstance.instance().getComponentDataMap().containsKey("com.amap.api.v2.apikey"));

        // The property holds latitude, longitude and address, separated by commas.
        System.setProperty(AMapLocationClient.PROPERTY_LOCATION, "26.08,119.30,Gulou");
        ActGetGPS gps = ActGetGPS.getInstance(RuntimeEnvironment.getApplication());
        // Pending main-looper tasks are run before the kept position is read.
        shadowOf(Looper.getMainLooper()).idle();
        LatLng position = gps.getGPS();
        assertEquals(26.08, position.latitude, 1e-9);
        assertEquals(119.30, position.longitude, 1e-9);
        assertEquals("Gulou", gps.getAddress());

        TextView tips = new TextView(RuntimeEnvironment.getApplication());
        tips.setVisibility(View.GONE);
        // NO_AREA_TYPE makes a hidden tips view visible and puts the area name into its sentence.
        ActNoActTipsUtil.showNoActTips(ActNoActTipsUtil.NoActTipsType.NO_AREA_TYPE, tips, "Gulou");
        assertEquals(View.VISIBLE, tips.getVisibility());
        assertEquals("There are no activities in Gulou.", tips.getText().toString());

        // this app configures no map key: the position is sent unchecked
        ActParamActivitySings unchecked = ActivityDetailUtil.getSignsParam(false, RuntimeEnvironment.getApplication(), "a1", 1, "119.31", "26.09");
        assertEquals(1, unchecked.warning_ignore);
        // The latitude sent is the kept 26.08, not the 26.09 passed in.
        assertEquals("26.08", unchecked.lat);
        // with a key, it is checked only when the activity's site has coordinates
        ActActivityInstance.instance().getComponentDataMap().put("com.amap.api.v2.apikey", "key");
        ActParamActivitySings checked = ActivityDetailUtil.getSignsParam(false, RuntimeEnvironment.getApplication(), "a1", 1, "119.31", "26.09");
        assertEquals(0, checked.warning_ignore);
        assertEquals("26.08", checked.lat);
        // 119.30 is written as a double, so it comes out as "119.3".
        assertEquals("119.3", checked.lng);
        // An empty site longitude skips the check, and the latitude is sent as "0.0".
        ActParamActivitySings noSite = ActivityDetailUtil.getSignsParam(false, RuntimeEnvironment.getApplication(), "a1", 1, "", "26.09");
        assertEquals(1, noSite.warning_ignore);
        assertEquals("0.0", noSite.lat);
        // With true as the first argument the check is skipped, even with a key and site
        // coordinates.
        assertEquals(1, ActivityDetailUtil.getSignsParam(true, RuntimeEnvironment.getApplication(), "a1", 1, "119.31", "26.09").warning_ignore);
    }

    @Test
    public void typeFilterJoinsTheCheckedTypesAndHidesTheAllType() {
        new HostDriver().startApp();
        // The type with id -2 ("All") is left out, leaving three items.
        ActTypeFilter filter = new ActTypeFilter(Arrays.asList(type(-2, "All"), type(3, "Sports"), type(7, "Music"), type(9, "Art")));
        assertEquals(3, filter.getFilterItem().size());
        assertEquals("", filter.getFilter());
        filter.getFilterItem().get(0).setChecked(true);
        filter.getFilterItem().get(2).setChecked(true);
        // Items 0 and 2 are Sports and Art, so their ids join as "3,9"; with none checked the
        // filter is "".
        assertEquals("3,9", filter.getFilter());
        filter.reset();
        assertEquals("", filter.getFilter());
    }

    private static ActivityType type(long id, String name) {
        ActivityType type = new ActivityType();
        type.setTypeId(id);
        type.setTypeName(name);
        return type;
    }
}
