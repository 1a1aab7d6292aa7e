/*
 * Runs whole organisation flows through HostDriver. Each test starts the app, signs in a fresh
 * user, opens an org page by its cmp address, then clicks, types and waits through the screens. It
 * checks both what the screens show and what the local DAOs and business calls return afterwards.
 * The helpers find list items by position or by the start of their name text, and click either the
 * shown view or one the adapter builds. Every wait is a bounded poll with host.settle, because
 * page changes and syncs finish in the background.
 */
package com.nd.cloud.org;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import com.nd.cloud.base.http.JsonHttpClient;
import com.nd.cloud.org.activity.CoOrgCompanyEditActivity;
import com.nd.cloud.org.activity.CoOrgCompanyInfoActivity;
import com.nd.cloud.org.activity.CoOrgCompanyMgrActivity;
import com.nd.cloud.org.activity.CoOrgDepartmentChoiceActivity;
import com.nd.cloud.org.activity.CoOrgDepartmentEditActivity;
import com.nd.cloud.org.activity.CoOrgEditTextActivity;
import com.nd.cloud.org.activity.CoOrgHomeActivity;
import com.nd.cloud.org.activity.CoOrgPeopleEditActivity;
import com.nd.cloud.org.activity.CoOrgPeopleInfoActivity;
import com.nd.cloud.org.business.CompanyBiz;
import com.nd.cloud.org.business.OrgBiz;
import com.nd.cloud.org.dao.DepartmentDao;
import com.nd.cloud.org.dao.PeopleDao;
import com.nd.cloud.org.entity.OrgCompany;
import com.nd.cloud.org.entity.OrgDepartment;
import com.nd.cloud.org.entity.ReqOrganizationTree;
import com.nd.cloud.org.runnable.SyncOrg;
import com.nd.sdp.uc.UcTestSupport;
import com.nd.sdp.uc.ui.activity.UcLoginActivity;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.HostDriver;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;
import com.nd.smartcan.appfactory.utils.ServerHostUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Arrays;

import standin.ContentStandIn;
import standin.OrgStandIn;
import standin.StandIn;
import standin.StandInServer;
import standin.UcStandIn;

import static com.nd.sdp.uc.UcTestSupport.assertScreen;
import static com.nd.sdp.uc.UcTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The organisation jobs from the app's start: Alice signed in (the first member of her company, so
 * its admin), org and content stand-ins running, the org pages opened through the app factory.
 */
@RunWith(RobolectricTestRunner.class)
public class OrgJobsTest {

    /**
     * Prefix of the org component's page addresses; tests append a page name and query.
     */
    private static final String ORG = "cmp://com.nd.cloudoffice.org/";

    private HostDriver open(String page) throws Exception {
        JsonHttpClient.getInstance().setDefaultHeader(null); // as a fresh app: no headers from an earlier test's login
        // The account spec's name and password are the ones the login below uses. The org server
        // is built over the content server it is given, and both run in the one StandInServer.
        UcStandIn uc = UcTestSupport.start("alice:secret1:Alice");
        ContentStandIn content = new ContentStandIn(uc);
        StandInServer.start(Arrays.<StandIn>asList(content, new OrgStandIn(content)));
        HostDriver host = new HostDriver();
        host.startApp();
        UcTestSupport.login(host, "alice", "secret1");
        host.goPage(page);
        return host;
    }

    /**
     * Waits (background calls may be slow) until the Activity shown is cls.
     */
    private static void assertShown(HostDriver host, Class<?> cls) {
        // At most 20 waits of 500 ms, about ten seconds; assertScreen then gives the verdict.
        for (int i = 0; i < 20 && (host.current() == null || host.current().getClass() != cls); i++) {
            host.settle(500);
        }
        assertScreen(host, cls);
    }

    /**
     * Registers an active member in Alice's company (as an admin's device would) and syncs.
     */
    private static long addMember(String name, long ucId) throws Exception {
        // The member is saved on the server, then a sync brings it into the local PeopleDao so its
        // person id can be looked up by ucId.
        OrgBiz.WSaveRegMember(ucId, name, "13800000000", "secret");
        SyncOrg.getInstance().execute();
        long pid = PeopleDao.getPIdByUcId(comId(), ucId);
        // State 1 makes the member active; the second sync carries that state into the local copy
        // before the id is returned.
        OrgBiz.WModifyMemberState(String.valueOf(pid), 1);
        SyncOrg.getInstance().execute();
        return pid;
    }

    private static long comId() {
        return CoOrgComponent.getInstance().getCompanyId();
    }

    /**
     * The position in the list or grid idName of key: a position (negative: from the end) or the
     * start of the text of the item's tv_name.
     */
    private static int position(HostDriver host, String idName, Object key) {
        // Up to ten tries, half a second apart. The last call sits outside the catch, so its
        // AssertionError, which names the list and the screen, reaches the test.
        for (int i = 0; i < 10; i++) {
            try {
                return find(host, idName, key);
            } catch (AssertionError e) {
                host.settle(500);
            }
        }
        return find(host, idName, key);
    }

    private static int find(HostDriver host, String idName, Object key) {
        AbsListView list = (AbsListView) host.find(idName);
        int count = list.getAdapter().getCount();
        if (key instanceof Integer) {
            // A negative key counts from the end: -2 in a list of 5 items is position 3.
            return (Integer) key + ((Integer) key < 0 ? count : 0);
        }
        // The name view's id is looked up by name in the list's own package. Matching is by
        // prefix, so a department key matches its label even with the bracketed count after it.
        int tvName = list.getResources().getIdentifier("tv_name", "id", list.getContext().getPackageName());
        for (int position = 0; position < count; position++) {
            TextView name = (TextView) item(list, position).findViewById(tvName);
            if (name != null && name.getText().toString().startsWith((String) key)) {
                return position;
            }
        }
        throw new AssertionError("no item " + key + " in " + idName + " on " + host.describe());
    }

    /**
     * The item's view: the shown one, else one made by the adapter.
     */
    private static View item(AbsListView list, int position) {
        // A shown item is reused. One scrolled out of view is built fresh by the adapter with no
        // recycled view, so its sub-views can still be read and clicked.
        int shown = position - list.getFirstVisiblePosition();
        return shown >= 0 && shown < list.getChildCount() ? list.getChildAt(shown)
                : list.getAdapter().getView(position, null, list);
    }

    private static void clickItem(HostDriver host, String idName, Object key) {
        AbsListView list = (AbsListView) host.find(idName);
        int position = position(host, idName, key);
        // The item view goes to the list's click handling with id 0, and the host is then given
        // three seconds to settle.
        list.performItemClick(item(list, position), position, 0);
        host.settle(3000);
    }

    /**
     * Clicks the view childId inside the item of idName.
     */
    private static void clickIn(HostDriver host, String idName, Object key, String childId) {
        AbsListView list = (AbsListView) host.find(idName);
        View child = item(list, position(host, idName, key));
        // The child id is resolved by name in the item's package, as find does for tv_name.
        child.findViewById(child.getResources().getIdentifier(childId, "id", child.getContext().getPackageName()))
                .performClick();
        host.settle(3000);
    }

    /**
     * Clicks the view, or its row where the screen listens on the row.
     */
    private static void clickRow(HostDriver host, String idName) {
        View view = host.find(idName);
        (view.hasOnClickListeners() ? view : (View) view.getParent()).performClick();
        host.settle(3000);
    }

    /**
     * Opens the one-line editor from the row, types and saves. Callers check the outcome, because
     * a refused value leaves the editor open with a toast.
     */
    private static void editText(HostDriver host, String rowId, String text) {
        clickRow(host, rowId);
        assertShown(host, CoOrgEditTextActivity.class);
        host.type("et_text", text);
        host.click("btn_right");
    }

    @Test
    public void homeShowsTheTreeAndAPersonsProfile() throws Exception {
        HostDriver host = open(ORG + "entrance");
        assertShown(host, CoOrgHomeActivity.class);
        assertEquals("Alice", text(host, "tv_company_name"));
        // This only checks that the department is listed. The unassigned group is clicked open
        // before the signed-in user inside it can be clicked.
        position(host, "lv_org", "研发部（0）");
        clickItem(host, "lv_org", "未分配人员（1）");
        clickItem(host, "lv_org", "Alice");

        assertShown(host, CoOrgPeopleInfoActivity.class);
        assertEquals("Alice", text(host, "tv_name"));
        assertEquals("在职", text(host, "tv_state"));
    }

    @Test
    public void choiceDepartmentPageReturnsThePickedDepartment() throws Exception {
        HostDriver host = open(ORG + "entrance");
        host.goPage(ORG + "choiceDepartment");
        // The page is taken before waiting so that the finished Activity can still be asked for
        // its result after the click closes it.
        Activity choice = host.current();
        assertShown(host, CoOrgDepartmentChoiceActivity.class);
        clickIn(host, "lv_org", "产品部", "cb_checked");

        assertTrue(choice.isFinishing());
        OrgDepartment picked = (OrgDepartment) shadowOf(choice).getResultIntent().getSerializableExtra("result");
        assertEquals("产品部", picked.getDepName());
        assertEquals(Activity.RESULT_OK, shadowOf(choice).getResultCode());
    }

    @Test
    public void profilePageEditsAPersonAndRefusesAnEmptyName() throws Exception {
        HostDriver host = open(ORG + "entrance");
        long bob = addMember("Bob", 100002);
        host.goPage(ORG + "displayPeopleById?org_people_id=" + bob);
        assertShown(host, CoOrgPeopleInfoActivity.class);
        assertEquals("Bob", text(host, "tv_name"));
        assertEquals("13800000000", text(host, "tv_phone"));
        host.click("btn_right");
        host.click("btn_edit");
        assertShown(host, CoOrgPeopleEditActivity.class);

        // A blank name is refused: the editor stays open with the name hint as a toast, so the
        // corrected name is typed there.
        editText(host, "tv_name", " ");
        assertShown(host, CoOrgEditTextActivity.class);
        assertEquals(host.current().getString(R.string.co_org_hint_name), ShadowToast.getTextOfLatestToast());
        host.type("et_text", "Bobby");
        host.click("btn_right");
        // The department row opens the choice list; ticking a checkbox picks the department and
        // returns to the edit screen.
        clickRow(host, "tv_department_name");
        clickIn(host, "lv_org", "研发部", "cb_checked");
        host.click("btn_right");

        assertShown(host, CoOrgPeopleInfoActivity.class);
        assertEquals("Bobby", text(host, "tv_name"));
        assertEquals("研发部", text(host, "tv_job"));
        assertEquals("Bobby", PeopleDao.getPeopleById(bob).getSPersonName());
    }

    @Test
    public void profileEditShowsTheNewDepartmentAndStoresTheBareGraduationDate() throws Exception {
        HostDriver host = open(ORG + "entrance");
        long bob = addMember("Bob", 100002);
        host.goPage(ORG + "displayPeopleById?org_people_id=" + bob);
        assertShown(host, CoOrgPeopleInfoActivity.class);
        // The job row is hidden while the member has no department, and shown once one is saved.
        assertFalse(host.find("tv_job").isShown());
        host.click("btn_right");
        host.click("btn_edit");
        assertShown(host, CoOrgPeopleEditActivity.class);
        clickRow(host, "tv_department_name");
        clickIn(host, "lv_org", "研发部", "cb_checked");
        // The graduation picker is confirmed without choosing a date; only the date part, in the
        // form yyyy-MM-dd, must be stored.
        clickRow(host, "tv_graduation");
        host.click("btn_confirm");
        host.click("btn_right");

        assertShown(host, CoOrgPeopleInfoActivity.class);
        assertTrue(host.find("tv_job").isShown());
        assertEquals("研发部", text(host, "tv_job"));
        assertTrue(PeopleDao.getPeopleById(bob).getSByDate().matches("\\d{4}-\\d{2}-\\d{2}"));
    }

    @Test
    public void companyInfoAndManagementAddAnAdminWhoTakesOverWhenAliceLeaves() throws Exception {
        HostDriver host = open(ORG + "entrance");
        addMember("Bob", 100002);
        host.goPage(ORG + "entrance");
        host.click("ll_company_layout");
        assertShown(host, CoOrgCompanyMgrActivity.class);
        assertEquals("Alice", text(host, "tv_company_name"));
        position(host, "gv_admins", "Alice");
        // The item second from the end of the admin grid opens the list of all people, where the
        // new member is picked as a second admin; the server then lists two.
        clickItem(host, "gv_admins", -2);
        clickItem(host, "lv_allPeople", "Bob");
        position(host, "gv_admins", "Bob");
        assertEquals(2, CompanyBiz.GetComAdminList(comId()).size());

        host.goPage(ORG + "enterprisePage?org_company_id=" + comId());
        assertShown(host, CoOrgCompanyInfoActivity.class);
        assertEquals("Alice", text(host, "tv_mame"));
        // Leaving through the company page, with a second admin in place, ends at the login
        // screen.
        host.click("btn_right");
        host.click("btn_leave");
        host.click("btn_confirm");
        assertShown(host, UcLoginActivity.class);
    }

    @Test
    public void editCompanyUploadsTheLogoAndSavesTheFields() throws Exception {
        HostDriver host = open(ORG + "entrance");
        // A 400 by 400 PNG in the cache dir is the file the image picker will return.
        final File logo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "logo.png");
        FileOutputStream out = new FileOutputStream(logo);
        android.graphics.Bitmap.createBitmap(400, 400, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        // A MediaStore provider that answers any query with a single row holding the file's path,
        // so the query must ask for one column. Picking an image from the list therefore resolves
        // to that file.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            @Override
            public boolean onCreate() {
                return true;
            }

            @Override
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
                MatrixCursor cursor = new MatrixCursor(projection);
                cursor.addRow(new Object[]{logo.getPath()});
                return cursor;
            }

            @Override
            public String getType(Uri uri) {
                return null;
            }

            @Override
            public Uri insert(Uri uri, ContentValues values) {
                return null;
            }

            @Override
            public int delete(Uri uri, String selection, String[] args) {
                return 0;
            }

            @Override
            public int update(Uri uri, ContentValues values, String selection, String[] args) {
                return 0;
            }
        });
        // The first click opens company management, as in the admin test; the second, on that
        // screen, opens the edit screen.
        host.click("ll_company_layout");
        host.click("ll_company_layout");
        assertShown(host, CoOrgCompanyEditActivity.class);
        clickRow(host, "ll_avatar_layout");
        // The first entry of the avatar choice list is taken, then the test waits up to six
        // seconds for the avatar view to get a tag.
        clickItem(host, "lv_list", 0);
        for (int i = 0; i < 20 && host.find("iv_avatar").getTag() == null; i++) {
            host.settle(300);
        }
        editText(host, "tv_name", "Acme");
        // The first address is refused with the wrong-format toast and the editor stays open, so
        // the longer address is typed there.
        editText(host, "tv_email", "info@acme");
        assertEquals(host.current().getString(R.string.co_org_hint_wrong_format), ShadowToast.getTextOfLatestToast());
        host.type("et_text", "info@acme.cn");
        host.click("btn_right");
        clickRow(host, "tv_scale");
        // Entry 1 of the scale list is the one checked below as the company's stored scale name.
        clickItem(host, "lv_list", 1);
        host.click("btn_right");

        assertShown(host, CoOrgCompanyMgrActivity.class);
        assertEquals("Acme", text(host, "tv_company_name"));
        OrgCompany company = CompanyBiz.GetCompanyInfo(comId());
        assertEquals("info@acme.cn", company.getSEmail());
        assertEquals("21-100人", company.getSComGmName());
        // The stored logo is a server path. toServerUrl makes it fetchable, and reading one byte
        // shows that the upload reached the server.
        InputStream in = new URL(ServerHostUtils.toServerUrl(company.getSLogoImg())).openStream();
        assertTrue(in.read() >= 0);
        in.close();
    }

    @Test
    public void createAndEditADepartmentWithAMember() throws Exception {
        HostDriver host = open(ORG + "entrance");
        addMember("Bob", 100002);
        host.goPage(ORG + "entrance");
        host.click("btn_right");
        host.click("btn_create_department");
        host.type("et_department_name", "测试部");
        // The second-from-last item of the members grid opens the people list. The first btn_right
        // confirms the pick back on the form, and the second saves the department.
        clickItem(host, "gv_members", -2);
        clickItem(host, "lv_allPeople", "Bob");
        host.click("btn_right");
        position(host, "gv_members", "Bob");
        host.click("btn_right");

        assertShown(host, CoOrgHomeActivity.class);
        // The new department's label ends in a count of 1 once its one member is in.
        position(host, "lv_org", "测试部（1）");
        clickIn(host, "lv_org", "测试部", "cb_checked");
        assertShown(host, CoOrgDepartmentEditActivity.class);
        editText(host, "tv_department_name", "质量部");
        host.click("btn_right");

        assertShown(host, CoOrgHomeActivity.class);
        position(host, "lv_org", "质量部（1）");
        // Renaming reaches the member's local record, which now carries the new department name.
        assertEquals("质量部", PeopleDao.getPeopleById(PeopleDao.getPIdByUcId(comId(), 100002)).getSDepName());
    }

    @Test
    public void moveAndDeleteADepartment() throws Exception {
        HostDriver host = open(ORG + "entrance");
        host.click("btn_right");
        clickIn(host, "lv_org", "产品部", "cb_checked");
        // The parent row opens the choice list; ticking the target makes it the new parent before
        // saving.
        clickRow(host, "tv_parent_department");
        clickIn(host, "lv_org", "研发部", "cb_checked");
        host.click("btn_right");

        assertShown(host, CoOrgHomeActivity.class);
        // The new parent is clicked open to reach the moved department beneath it.
        clickItem(host, "lv_org", "研发部");
        clickIn(host, "lv_org", "产品部", "cb_checked");
        assertEquals("研发部", text(host, "tv_parent_department"));
        host.click("btn_delete");
        host.click("btn_confirm");

        assertShown(host, CoOrgHomeActivity.class);
        // There are three departments to start with, as the event test reaches four after adding
        // one, so two remain after the delete.
        assertEquals(2, DepartmentDao.queryDepartments(comId()).size());
    }

    @Test
    public void eventsKeepTheLocalCopyInStepAndNameIndustryAndScale() throws Exception {
        HostDriver host = open(ORG + "entrance");
        OrgDepartment dep = new OrgDepartment();
        dep.setDepName("市场部");
        // The department is created straight on the server under the root of the tree, so only the
        // event can bring it into the local copy; Code 1 is success.
        dep.setFDepCode(OrgBiz.WGetOrganizationTree(comId(), null, 0L).getData().getDepId());
        assertEquals(1, OrgBiz.WSaveOrgDepartment(dep).getCode());
        Context context = RuntimeEnvironment.getApplication();
        AppFactory.instance().triggerEvent(context, "updateOrganization", new MapScriptable());
        // The event's sync runs in the background: up to 20 waits of 300 ms for a fourth local
        // department.
        for (int i = 0; i < 20 && DepartmentDao.queryDepartments(comId()).size() != 4; i++) {
            host.settle(300);
        }
        assertEquals(4, DepartmentDao.queryDepartments(comId()).size());

        // the public data (industries, scales) is fetched in the background after the login
        for (int i = 0; i < 20 && PublicDataStore.getInstance().getIndustryName(11) == null; i++) {
            host.settle(300);
        }
        MapScriptable param = new MapScriptable();
        param.put("IndustryId", 11);
        param.put("ScaleId", 3);
        // The first result map holds the names for industry 11 and scale 3, looked up in the
        // public data just loaded.
        MapScriptable[] result = AppFactory.instance().triggerEventSync(context, "resolveIndustryAndScale", param);
        assertEquals("软件", result[0].get("IndustryName"));
        assertEquals("100人以上", result[0].get("ScaleName"));
    }

    @Test
    public void aSyncAskedForAfterLoggingOutAndInAgainStillRuns() throws Exception {
        HostDriver host = open(ORG + "entrance");
        // The case under test is logging out through the user component's page and back in again;
        // the later sync must still run for the new session.
        host.goPage("cmp://com.nd.sdp.uc_component/logout");
        UcTestSupport.login(host, "alice", "secret1");
        OrgDepartment dep = new OrgDepartment();
        dep.setDepName("市场部");
        int saved = 0;
        // Up to 20 tries. Each waits, then asks for the tree, which is null or empty until the
        // user info is in, and saves the department only once the root id is known.
        for (int i = 0; i < 20 && saved != 1; i++) {
            host.settle(300); // the login's user info (company, request headers) comes in the background
            ReqOrganizationTree tree = OrgBiz.WGetOrganizationTree(comId(), null, 0L);
            if (tree != null && tree.getData() != null) {
                dep.setFDepCode(tree.getData().getDepId());
                saved = OrgBiz.WSaveOrgDepartment(dep).getCode();
            }
        }
        assertEquals(1, saved);
        // Same check as the event test: the background sync must bring the local departments from
        // three to four.
        AppFactory.instance().triggerEvent(RuntimeEnvironment.getApplication(), "updateOrganization", new MapScriptable());
        for (int i = 0; i < 20 && DepartmentDao.queryDepartments(comId()).size() != 4; i++) {
            host.settle(300);
        }
        assertEquals(4, DepartmentDao.queryDepartments(comId()).size());
    }
}
