/*
 * Part of the server stand-ins (see StandIn): every stand-in the start command and the tests start.
 */
package standin;

import java.util.ArrayList;
import java.util.List;

public final class StandIns {

    private StandIns() {
    }

    public static List<StandIn> all() {
        List<StandIn> all = new ArrayList<StandIn>();
        // part A: sign-in and account

        // part B: IM

        // part C: social

        // part D: org, relation, settings
        all.add(new RelationStandIn());
        all.add(new AppVersionStandIn());
        all.add(new LogFeedbackStandIn());

        // part E: e-learning

        // part F: live push, common UI, payment

        return all;
    }
}
