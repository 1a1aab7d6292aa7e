/*
 * Event name strings for refreshing task data, signalling the end of a task sync, and opening the
 * all-courses view.
 */
package nd.sdp.elearning.studytasks.constant;

public class Events {

    public static final String ELE_ROLL_DATA_REFRESH = "ele_task_refresh";
    public static final String ELE_TASK_AFTER_SYNC = "ELE_TASK_AFTER_SYNC";
    public static final String ELE_TASK_DATA_CHANGE_REFRESH = "ele_task_data_change_refresh";
    public static final String ELE_TASK_GO_TO_ALL_COURSES = "ele_f_go_to_all_courses";
}
