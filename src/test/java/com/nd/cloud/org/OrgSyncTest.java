package com.nd.cloud.org;

import android.os.Looper;

import com.nd.cloud.base.GlobalVariables;
import com.nd.cloud.base.http.JsonHttpClient;
import com.nd.cloud.org.business.OrgBiz;
import com.nd.cloud.org.business.OrgLogic;
import com.nd.cloud.org.dao.DepartmentDao;
import com.nd.cloud.org.dao.PeopleDao;
import com.nd.cloud.org.entity.AbstractReq;
import com.nd.cloud.org.entity.OrgDepartment;
import com.nd.cloud.org.entity.OrgPeople;
import com.nd.cloud.org.entity.ReqOrganizationTree;
import com.nd.cloud.org.runnable.MoveDepartment;
import com.nd.cloud.org.runnable.OnRequestFinishListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.StandInServer;
import standin.StandIns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The local copy kept in step with the org server (stand-in): a template organisation, then a
 * department move and a deletion reach the local copy through the incremental sync.
 */
@RunWith(RobolectricTestRunner.class)
public class OrgSyncTest {

    @Test
    public void changesOnTheServerReachTheLocalCopy() throws Exception {
        StandInServer.start(StandIns.all());
        GlobalVariables.setDomainHost("http://work.example");
        JsonHttpClient.getInstance().setDefaultHeader(null);
        JsonHttpClient.getInstance().addDefaultHeader("Nd-UcUid", "5001");
        JsonHttpClient.getInstance().addDefaultHeader("Nd-CompanyOrgId", "6001");
        Map<String, String> params = new HashMap<String, String>();
        params.put("sPersonName", "Ann");
        params.put("sComName", "Acme");
        Map info = JsonHttpClient.getInstance().get(GlobalVariables.getModulePrefix("UserApi") + "GetPersonInfo.ashx",
                params, Map.class, false);
        long comId = ((Number) ((Map) info.get("Data")).get("ComId")).longValue();

        assertNull(OrgBiz.WGetOrganizationTree(comId, null, 0L).getData());
        ReqOrganizationTree template = OrgBiz.WGetModelByScaleTree(1, 2);
        assertEquals(1, OrgBiz.WSaveOrganization(template.getData()).getCode());
        OrgLogic.syncDepartment(comId);
        OrgLogic.syncPeople(comId);
        OrgDepartment root = OrgBiz.WGetOrganizationTree(comId, null, 0L).getData();
        List<OrgDepartment> deps = root.getChildItems();
        assertEquals("Acme", root.getDepName());
        assertEquals("研发部,产品部,市场部", depNames(deps));
        OrgPeople ann = PeopleDao.getPeopleById(PeopleDao.getPIdByUcId(comId, 5001));
        assertEquals("Ann", ann.getSPersonName());
        assertEquals(1, ann.getLUserRight());

        // Moving 市场部 under 研发部 goes as [{CurrentDepId, TargetDepId, FollowDepId}]
        final AbstractReq[] moved = new AbstractReq[1];
        new MoveDepartment(deps.get(2).getDepId(), deps.get(0).getDepId(), new OnRequestFinishListener<AbstractReq>() {
            @Override
            public void onRequestFinish(AbstractReq result) {
                moved[0] = result;
            }

            @Override
            public void onRequestFailure(Throwable t) {
                throw new AssertionError(t);
            }
        }).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, moved[0].getCode());
        assertEquals(0, OrgBiz.WDeleteOrgDepartment(deps.get(0).getDepId()).getCode());
        assertEquals(1, OrgBiz.WDeleteOrgDepartment(deps.get(1).getDepId()).getCode());
        OrgLogic.syncDepartment(comId);

        root = OrgBiz.WGetOrganizationTree(comId, null, 0L).getData();
        assertEquals("研发部", depNames(root.getChildItems()));
        assertEquals("市场部", depNames(root.getChildItems().get(0).getChildItems()));
        assertEquals(3, DepartmentDao.queryDepartments(comId).size());
    }

    private static String depNames(List<OrgDepartment> deps) {
        StringBuilder sb = new StringBuilder();
        for (OrgDepartment dep : deps) {
            sb.append(sb.length() == 0 ? "" : ",").append(dep.getDepName());
        }
        return sb.toString();
    }
}
