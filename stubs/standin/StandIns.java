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
        UcStandIn uc = new UcStandIn();
        all.add(uc);
        all.add(new ContentStandIn(uc));

        // part B: IM

        // part C: social

        // part D: org, relation, settings

        // part E: e-learning

        // part F: live push, common UI, payment

        return all;
    }
}
