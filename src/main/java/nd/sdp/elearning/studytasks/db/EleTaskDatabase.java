/*
 * Name and schema version of the task database; the stores pass NAME when they query it.
 */
package nd.sdp.elearning.studytasks.db;

public class EleTaskDatabase {

    public static final String NAME = "eleTaskDatabase";

    public static final int VERSION = 2;
}
