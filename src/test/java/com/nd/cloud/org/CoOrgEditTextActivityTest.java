package com.nd.cloud.org;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.nd.cloud.org.activity.CoOrgEditTextActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The text input the edit screens use: blank input is refused with the hint, input that does not
 * fit the given pattern is refused, valid input goes back as the result.
 */
@RunWith(RobolectricTestRunner.class)
public class CoOrgEditTextActivityTest {

    @Test
    public void refusesBlankAndMalformedInput() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CoOrgEditTextActivity.class);
        intent.putExtra("inputHint", "Enter the email");
        intent.putExtra("inputValid", "[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,4}");
        Activity activity = Robolectric.buildActivity(CoOrgEditTextActivity.class, intent).setup().get();
        EditText input = (EditText) activity.findViewById(R.id.et_text);

        input.setText("   ");
        activity.findViewById(R.id.btn_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Enter the email", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        input.setText("ann@acme");
        activity.findViewById(R.id.btn_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.co_org_hint_wrong_format), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        input.setText("ann@acme.cn");
        activity.findViewById(R.id.btn_right).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("ann@acme.cn", shadowOf(activity).getResultIntent().getStringExtra("result"));
    }
}
