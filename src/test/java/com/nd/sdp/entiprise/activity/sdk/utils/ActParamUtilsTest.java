/*
 * Checks two helpers of ActParamUtils against plain inputs. initBaseMapParams turns a filled
 * ActParamGetActs into query entries, and mapToString turns a map into a query string; both leave
 * out empty values. getActivityModuleMap writes an ActivityModule read by Jackson into a request
 * body, with dates, lists and numbers.
 */
package com.nd.sdp.entiprise.activity.sdk.utils;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.util.ISO8601Utils;
import com.nd.sdp.entiprise.activity.sdk.activity.model.ActivityModule;
import com.nd.sdp.entiprise.activity.sdk.base.ActParamGetActs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.ParsePosition;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * The activity query parameters and the body of an activity read from the service's JSON.
 */
@RunWith(RobolectricTestRunner.class)
public class ActParamUtilsTest {

    @Test
    public void buildsTheQueryLeavingOutWhatIsNotSet() {
        ActParamGetActs params = new ActParamGetActs();
        params.scope_type = "org";
        params.scope_id = "1";
        params.join = 1;
        params.uid = 7;
        // An empty status is left out of the map, as is the mode that was never set.
        params.status = "";
        params.filter = "name eq 'a'";
        HashMap<String, String> map = new HashMap<>();
        ActParamUtils.initBaseMapParams(map, params);

        assertEquals("7", map.get("uid"));
        assertEquals("1", map.get("join"));
        // Spaces in the filter become %20 under the key "$filter", while the quotes are kept.
        assertEquals("name%20eq%20'a'", map.get("$filter"));
        assertFalse(map.containsKey("mode"));
        assertFalse(map.containsKey("status"));
        Map<String, String> one = new HashMap<>();
        one.put("scope_id", "1");
        one.put("status", "");
        // The entry with the empty value is dropped and the rest is prefixed with "?".
        assertEquals("?scope_id=1", ActParamUtils.mapToString(one));
    }

    @Test
    public void writesTheActivityWithItsDatesAndLimits() throws Exception {
        // The date is 08:00 at +08:00, which is 00:00 UTC on the same day.
        String date = "\"2017-03-01T08:00:00.000+0800\"";
        ActivityModule module = new ObjectMapper().readValue("{\"name\":\"Run\",\"begin_date\":" + date
                + ",\"end_date\":" + date + ",\"apply_begin_date\":" + date + ",\"apply_end_date\":" + date
                + ",\"apply_nodes\":[\"9\"],\"mode\":2,\"unknown\":1}", ActivityModule.class);
        Map<String, Object> body = ActParamUtils.getActivityModuleMap("s1", "org", module);

        assertEquals("Run", body.get("name"));
        assertEquals(Arrays.asList("9"), body.get("apply_nodes"));
        // The mode stays a boxed Integer 2; a Long or a String would fail this equality.
        assertEquals(2, body.get("mode"));
        // Both sides are parsed back to dates, so only the instant matters, not how begin_date was
        // formatted.
        assertEquals(ISO8601Utils.parse("2017-03-01T00:00:00Z", new ParsePosition(0)),
                ISO8601Utils.parse((String) body.get("begin_date"), new ParsePosition(0)));
    }
}
