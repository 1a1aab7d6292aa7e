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
        // sign-in and account
        UcStandIn uc = new UcStandIn();
        all.add(uc);
        ContentStandIn content = new ContentStandIn(uc);
        all.add(content);
        // the third-party platforms' sign-in (not a server): its auth factories for the account SDK
        ThirdPlatformSignIn.register();

        // IM
        all.add(new IMStandIn(uc, content));
        all.add(new NurturanceStandIn(uc));

        // social
        all.add(new MicroblogStandIn(uc));
        all.add(new BirthdayStandIn(uc, content));
        all.add(new CloudalbumStandIn(uc, content));
        all.add(new FavoritesStandIn(uc));
        all.add(new BackpackStandIn(uc));

        // org, relation, settings
        all.add(new OrgStandIn(content));
        all.add(new RelationStandIn(uc));
        all.add(new AppVersionStandIn());
        all.add(new LogFeedbackStandIn(uc, content));
        all.add(new PageConfigStandIn());

        // e-learning
        standin.ele.EleExamStandIn exam = new standin.ele.EleExamStandIn(uc);
        all.add(exam);
        all.add(new standin.ele.EleNoteStandIn(uc));
        all.add(new standin.ele.EleConfigsStandIn());
        all.add(new standin.ele.EleCourseStandIn(uc, exam));
        all.add(new standin.ele.EleCertificateStandIn(uc));
        all.add(new standin.ele.EleTaskStandIn());
        all.add(new standin.ele.EleLecturerStandIn());
        all.add(new standin.ele.EleTrainStandIn(uc));

        // live push, common UI, payment
        all.add(new MixGatewayStandIn());
        all.add(new WalletStandIn(uc));
        all.add(new LiveBroadcastStandIn(uc, content));

        return all;
    }
}
