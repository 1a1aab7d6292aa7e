/*
 * Opens the people and department edit screens under Robolectric with a fixed current user and
 * admin flag. It reads which of the name, phone and department rows are enabled for each role, and
 * which toast a save without changes raises. The current user's ucId, managed departments and
 * admin flag are all set before the screen is built.
 */
package com.nd.cloud.org;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.erp.service.common.CloudPersonInfoBz;
import com.nd.cloud.org.activity.CoOrgDepartmentEditActivity;
import com.nd.cloud.org.activity.CoOrgPeopleEditActivity;
import com.nd.cloud.org.entity.OrgDepartment;
import com.nd.cloud.org.entity.OrgPeople;
import com.nd.smartcan.accountclient.UCManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The edit screens' checks: which person fields the user may change (self, head of the
 * department, admin), and saving without a change is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class OrgEditRulesTest {

    @Test
    public void editScreensOpenTheFieldsTheRoleMayChangeAndRefuseAnEmptySave() {
        Context app = RuntimeEnvironment.getApplication();
        signedOut(app);
        // The current user is ucId 501, heads department 10 only, and is not an admin. Each edited
        // person's role follows from this: 501 is self, a person in department 10 is under the
        // head, and 503 in department 11 is neither.
        CurrentPeopleInfo.getInstance(app).setUcId(501);
        CurrentPeopleInfo.getInstance(app).setManageDepartmentIds(Collections.singleton(10L));
        CloudPersonInfoBz.setIsAdmin(false);
        assertEquals("self: phone", "010", fields(editPeople(501, 11, 1)));
        assertEquals("head: name", "100", fields(editPeople(502, 10, 1)));
        Activity people = editPeople(503, 11, 1);
        assertEquals("other: nothing", "000", fields(people));
        // Saving with nothing changed is refused; the main looper must idle before the toast can
        // be read.
        people.findViewById(R.id.btn_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.co_org_req_tip_not_modify), ShadowToast.getTextOfLatestToast());

        Intent intent = new Intent(app, CoOrgDepartmentEditActivity.class);
        intent.putExtra("org_department", new OrgDepartment());
        Activity department = Robolectric.buildActivity(CoOrgDepartmentEditActivity.class, intent).setup().get();
        // A department with no data set hides its delete button.
        assertEquals(View.GONE, department.findViewById(R.id.btn_delete).getVisibility());
        // Cleared so that the latest toast is the department screen's, not the one left over from
        // the people screen.
        ShadowToast.reset();
        department.findViewById(R.id.btn_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.co_org_department_not_modify), ShadowToast.getTextOfLatestToast());

        // As admin, an active person (state 1) keeps the phone row locked, while a not-activated
        // one (state 0) has all three rows open.
        CloudPersonInfoBz.setIsAdmin(true);
        assertEquals("admin: all but an active person's phone", "101", fields(editPeople(503, 11, 1)));
        assertEquals("admin, not activated: all", "111", fields(editPeople(503, 11, 0)));
    }

    /**
     * Nobody signed in, and the look-up of the user that the app's start began is over.
     */
    static void signedOut(Context context) {
        UCManager.getInstance().clearLoginState();
        CloudPersonInfoBz.initUserInfo(context, null);
    }

    private static Activity editPeople(long ucId, long depId, int state) {
        // Only the ucId, department and state matter to the rules; the person reaches the screen
        // as the "org_people" extra.
        OrgPeople people = new OrgPeople();
        people.setLUcPeocode(ucId);
        people.setLDepCode(depId);
        people.setLState(state);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CoOrgPeopleEditActivity.class);
        intent.putExtra("org_people", people);
        return Robolectric.buildActivity(CoOrgPeopleEditActivity.class, intent).setup().get();
    }

    /**
     * Whether name, phone and department may be changed, as 1 and 0.
     */
    private static String fields(Activity activity) {
        StringBuilder sb = new StringBuilder();
        // The order is name, phone, department, giving strings such as "010" when only the phone
        // is open.
        for (int id : new int[]{R.id.tv_name, R.id.tv_phone, R.id.tv_department_name}) {
            sb.append(activity.findViewById(id).isEnabled() ? '1' : '0');
        }
        return sb.toString();
    }
}
