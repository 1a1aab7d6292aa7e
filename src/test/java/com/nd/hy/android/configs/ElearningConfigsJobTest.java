package com.nd.hy.android.configs;

import com.nd.hy.android.EleTestSupport;
import com.nd.hy.android.frame.ElearningConfigs;
import com.nd.sdp.uc.UcTestSupport;
import com.nd.sdp.uc.ui.activity.UcLoginActivity;
import com.nd.smartcan.appfactory.HostDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.ele.EleConfigsStandIn;
import standin.ele.EleLecturerStandIn;

import static org.junit.Assert.assertEquals;

/**
 * The e-learning configs of a signed-in user of an organisation: the first e-learning call finds
 * the organisation's project and its app key; rank configs and module settings are read for that
 * project; after a logout the next user, of another organisation, gets their own project's key.
 */
@RunWith(RobolectricTestRunner.class)
public class ElearningConfigsJobTest {

    @Test
    public void eachUserGetsTheAppKeyOfTheirOrganisationsProject() throws Exception {
        UcTestSupport.start("alice:secret1:Alice:7,bob:secret2:Bob:77");
        HostDriver host = EleTestSupport.startAndLogin(new EleConfigsStandIn(), new EleLecturerStandIn());
        String[] key = EleConfigsStandIn.keyOf("proj-7").split(":");

        host.goPage("cmp://com.nd.sdp.elearning.component.lecture-management/lectureTestPage");
        assertEquals(key[2], ElearningConfigs.getSyncAppKey());
        assertEquals("proj-7", NewElearningConfigs.getProjectList().get(0).getProjectId());
        assertEquals("study_time", NewElearningConfigs.getSyncRankConfigs().getItems().get(0).getRankType());
        assertEquals("course", NewElearningConfigs.getSyncModulSettings().getItems().get(0).getModuleCode());

        host.goPage("cmp://com.nd.sdp.uc_component/logout");
        UcTestSupport.assertScreen(host, UcLoginActivity.class);
        UcTestSupport.login(host, "bob", "secret2");
        host.goPage("cmp://com.nd.sdp.elearning.component.lecture-management/lectureTestPage");
        assertEquals("proj-77", NewElearningConfigs.getProjectId());
        assertEquals(EleConfigsStandIn.keyOf("proj-77").split(":")[2], ElearningConfigs.getSyncAppKey());
    }
}
