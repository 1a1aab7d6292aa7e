/*
 * String keys used to pass a URL, a task detail and a task status.
 */
package nd.sdp.elearning.studytasks.constant;

public class BoundKey {

    public static final String URL = "url";

    public static final String KEY_TASK_DETAIL = "task_detail";
    public static final String KEY_TASK_STATUS = "task_status";
}
