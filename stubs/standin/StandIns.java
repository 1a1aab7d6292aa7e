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
        all.add(new IMStandIn());

        // part C: social
        all.add(new MicroblogStandIn(uc));
        all.add(new PageConfigStandIn());
        all.add(new BirthdayStandIn());
        all.add(new CloudalbumStandIn());
        all.add(new FavoritesStandIn());
        all.add(new BackpackStandIn());

        // part D: org, relation, settings
        all.add(new OrgStandIn());

        // part E: e-learning
        all.add(new standin.ele.EleExamStandIn());
        all.add(new standin.ele.EleNoteStandIn());
        all.add(new standin.ele.EleConfigsStandIn());
        all.add(new standin.ele.EleCourseStandIn());
        all.add(new standin.ele.EleCertificateStandIn());
        all.add(new standin.ele.EleTaskStandIn());
        all.add(new standin.ele.EleLecturerStandIn());

        // part F: live push, common UI, payment
        all.add(new MixGatewayStandIn());

        return all;
    }
}
