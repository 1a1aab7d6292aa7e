/*
 * Lookup table that maps numeric task period codes to the string resources that label them: codes
 * 1, 2, 3 and 4 map to once, daily, workday and weekly.
 */
package nd.sdp.elearning.studytasks.constant;

import java.util.HashMap;
import java.util.Map;

import nd.sdp.elearning.studytasks.R;

public class Constant {

    /**
     * This is a HashMap, so iterating it gives no fixed order; look values up by code.
     */
    public static final Map<Integer, Integer> TASK_PERIOD = new HashMap<>();

    static {
        TASK_PERIOD.put(1, R.string.el_task_period_once);
        TASK_PERIOD.put(2, R.string.el_task_period_daily);
        TASK_PERIOD.put(4, R.string.el_task_period_weekly);
        TASK_PERIOD.put(3, R.string.el_task_period_workday);
    }
}
