/*
 * Column name constants for the task database, each built on the user id; the table group declares
 * none.
 */
package nd.sdp.elearning.studytasks.db;

public interface DbConstants {

    interface Table {

    }

    interface Column {

        String USER_ID_AND_TASKCODE = "user_id_and_taskcode";

        String USER_ID_AND_TYPE = "user_id_and_type";

        String USER_ID = "user_id";
    }

}
