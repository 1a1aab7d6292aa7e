package com.nd.hy.android.configs;

import com.nd.hy.android.EleTestSupport;
import com.nd.hy.android.configs.cache.RoleAppkeyCache;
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
 * the organisation's project and its app key; on logout the project key is fetched again and kept
 * for the user's role; rank configs and module settings are read for that project.
 */
@RunWith(RobolectricTestRunner.class)
public class ElearningConfigsJobTest {

    @Test
    public void appKeyOfTheUsersProjectIsFetchedAndKeptForTheRole() throws Exception {
        UcTestSupport.start("alice:secret1:Alice:7");
        HostDriver host = EleTestSupport.startAndLogin(new EleConfigsStandIn(), new EleLecturerStandIn());
        String[] key = EleConfigsStandIn.keyOf("proj-7").split(":");

        host.goPage("cmp://com.nd.sdp.elearning.component.lecture-management/lectureTestPage");
        assertEquals(key[2], ElearningConfigs.getSyncAppKey());
        assertEquals("proj-7", NewElearningConfigs.getProjectList().get(0).getProjectId());
        assertEquals("study_time", NewElearningConfigs.getSyncRankConfigs().getItems().get(0).getRankType());
        assertEquals("course", NewElearningConfigs.getSyncModulSettings().getItems().get(0).getModuleCode());

        host.goPage("cmp://com.nd.sdp.uc_component/logout");
        UcTestSupport.assertScreen(host, UcLoginActivity.class);
        assertEquals(EleConfigsStandIn.keyOf("proj-7"), RSAUtil.decrypt(RoleAppkeyCache.getValue()));
    }
}
