/*
 * Stand-in for the cloud office (ERP) organisation server that the org component talks to
 * (com.nd.cloud.org): the *.ashx calls of OrganizationApi, CompanyApi, UserApi and UploadApi on
 * work.example, and the company principal call on j.work.example. Not the real service.
 * It keeps companies, departments and people in memory. A company is keyed by the caller's UC
 * organisation (header Nd-CompanyOrgId, else the user itself); the caller is the person whose UC id
 * is the header Nd-UcUid. UserApi/GetPersonInfo registers a first-time caller (the first person of
 * a company becomes its admin). Upload sessions for company logos come from the content-service
 * stand-in. Industries, scales and jobs are a small fixed catalogue.
 */
package standin;

import com.fasterxml.jackson.databind.ObjectMapper;

import net.sourceforge.pinyin4j.PinyinHelper;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class OrgStandIn extends StandIn {

    private static final ObjectMapper JSON = new ObjectMapper();

    /**
     * {IndId, Fid, SName, template departments}
     */
    private static final Object[][] INDUSTRIES = {
            {1, 0, "信息技术", new String[]{"研发部", "产品部", "市场部", "行政部"}},
            {2, 0, "教育", new String[]{"教学部", "教务部", "招生部", "行政部"}},
            {11, 1, "软件", null}, {12, 1, "互联网", null}, {21, 2, "培训", null}};
    private static final String[] SCALES = {"1-20人", "21-100人", "100人以上"};
    private static final String[] JOBS = {"经理", "工程师", "专员"};

    private final ContentStandIn mContent;
    private final Map<String, Company> mCompanies = new LinkedHashMap<String, Company>();
    private long mNextId = 1000;
    private long mClock;

    private static final class Company {
        final Map<String, Object> info = new LinkedHashMap<String, Object>();
        final Map<Long, Map<String, Object>> deps = new LinkedHashMap<Long, Map<String, Object>>();
        final Map<Long, Map<String, Object>> people = new LinkedHashMap<Long, Map<String, Object>>();
        final Set<Long> admins = new LinkedHashSet<Long>();

        long id() {
            return num(info.get("ComId"));
        }
    }

    /**
     * @param content the content service that the upload sessions (company logos) are taken from
     */
    public OrgStandIn(ContentStandIn content) {
        mContent = content;
    }

    @Override
    public String[] hosts() {
        return new String[]{"work.example", "test.work.example", "j.work.example", "j.test.work.example"};
    }

    @Override
    public synchronized Reply answer(String method, String host, String path, Map<String, String> query,
                                     Map<String, String> headers, byte[] body) throws Exception {
        Map<String, String> params = new LinkedHashMap<String, String>(query);
        String text = new String(body, StandardCharsets.UTF_8);
        String contentType = headers.get("content-type");
        if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
            params.putAll(StandInServer.parseQuery(text));
            text = "";
        }
        String uid = headers.get("nd-ucuid");
        String org = headers.get("nd-companyorgid");
        String key = org != null ? org : "u" + uid;
        Company c = mCompanies.get(key);
        if (path.equals("/UserApi/GetPersonInfo.ashx")) {
            if (uid == null) {
                return fail("没有用户");
            }
            return getPersonInfo(key, Long.parseLong(uid), params);
        }
        if (path.equals("/UploadApi/Sessions.ashx")) {
            Map<String, Object> session = new LinkedHashMap<String, Object>();
            Map<?, ?> request = text.isEmpty() ? params : JSON.readValue(text, Map.class);
            session.put("path", request.get("path") + "/" + request.get("uid"));
            session.put("session", mContent.newSession(String.valueOf(session.get("path"))));
            return json(session);
        }
        Map<String, Object> me = c == null || uid == null ? null : personByUc(c, Long.parseLong(uid));
        if (me == null) {
            return fail("不是企业的成员");
        }
        if (path.startsWith("/hr/api/org/companycharge/")) {
            Map<String, Object> root = root(c);
            if (!isAdmin(c, me) || root == null) {
                return fail("没有权限");
            }
            long pid = Long.parseLong(path.substring(path.lastIndexOf('/') + 1));
            root.put("LDepLeader", pid);
            touch(root);
            touchPeople(c);
            return ok("设置成功");
        }
        String name = path.substring(path.lastIndexOf('/') + 1).replace(".ashx", "");
        if (path.startsWith("/OrganizationApi/")) {
            return organization(c, me, name, params, text);
        } else if (path.startsWith("/CompanyApi/")) {
            return company(c, me, name, params, text);
        } else if (path.startsWith("/UserApi/")) {
            return user(c, me, name, params);
        }
        return Reply.error(404, "STANDIN/NOT_FOUND", path);
    }

    private Reply getPersonInfo(String key, long uid, Map<String, String> params) throws Exception {
        Company c = mCompanies.get(key);
        if (c == null) {
            c = new Company();
            c.info.put("ComId", mNextId++);
            String comName = params.get("sComName");
            c.info.put("SComName", comName == null || comName.isEmpty() ? params.get("sPersonName") : comName);
            c.info.put("LJoinedYellow", 1);
            mCompanies.put(key, c);
        }
        Map<String, Object> me = personByUc(c, uid);
        if (me == null) {
            me = new LinkedHashMap<String, Object>();
            me.put("PersonId", mNextId++);
            me.put("ComId", c.id());
            me.put("LUcPeocode", uid);
            me.put("SPersonName", params.get("sPersonName"));
            me.put("LState", 1);
            me.put("LDepCode", 0L);
            if (c.people.isEmpty()) {
                c.admins.add(num(me.get("PersonId")));
            }
            savePerson(c, me);
        }
        StringBuilder rules = new StringBuilder();
        for (Map<String, Object> dep : c.deps.values()) {
            if (num(dep.get("LDel")) == 0 && num(dep.get("LDepLeader")) == num(me.get("PersonId"))) {
                rules.append(rules.length() == 0 ? "" : ",").append(dep.get("DepId"));
            }
        }
        Map<String, Object> data = new LinkedHashMap<String, Object>();
        data.put("PersonId", me.get("PersonId"));
        data.put("ComId", c.id());
        data.put("ComName", c.info.get("SComName"));
        data.put("DeptRules", rules.length() == 0 ? "0" : rules.toString());
        data.put("IsAdmin", isAdmin(c, me));
        return data(data);
    }

    private Reply organization(Company c, Map<String, Object> me, String name, Map<String, String> p, String body)
            throws Exception {
        if (name.equals("WGetOrganizationTree")) {
            Map<String, Object> root = root(c);
            return data(root == null ? null : tree(c, root));
        } else if (name.equals("WGetModelByScaleTree")) {
            Object[] industry = industry(Integer.parseInt(p.get("mIndustryId")));
            int scale = Integer.parseInt(p.get("mScaleId"));
            if (industry == null || industry[3] == null || scale < 1 || scale > SCALES.length) {
                return fail("没有该行业与规模的模板");
            }
            Map<String, Object> root = new LinkedHashMap<String, Object>();
            root.put("DepName", c.info.get("SComName"));
            List<Object> children = new ArrayList<Object>();
            String[] names = (String[]) industry[3];
            for (int i = 0; i < Math.min(names.length, scale + 1); i++) {
                children.add(Collections.singletonMap("DepName", names[i]));
            }
            root.put("ChildItems", children);
            return data(root);
        } else if (name.equals("WGetIndustryScale")) {
            Map<String, Object> data = new LinkedHashMap<String, Object>();
            data.put("Industrys", industries(null));
            List<Object> scales = new ArrayList<Object>();
            for (int i = 0; i < SCALES.length; i++) {
                scales.add(map("ScaId", i + 1, "SName", SCALES[i]));
            }
            data.put("Scales", scales);
            return data(data);
        } else if (name.equals("WGetIndustryList")) {
            return data(industries(Integer.parseInt(p.get("fid"))));
        } else if (name.equals("WGetOrgZwList")) {
            List<Object> jobs = new ArrayList<Object>();
            for (int i = 0; i < JOBS.length; i++) {
                jobs.add(map("ZwId", i + 1, "SZwName", JOBS[i]));
            }
            return data(jobs);
        } else if (name.equals("MGetIncDepList") || name.equals("MGetIncPeoList")) {
            return increments(name.equals("MGetIncDepList") ? c.deps.values() : c.people.values(), p);
        } else if (name.equals("WGetMember")) {
            Map<String, Object> person = c.people.get(Long.parseLong(p.get("mPersonId")));
            return person == null || num(person.get("LDel")) == 1 ? fail("没有该人员") : data(person);
        }
        boolean admin = isAdmin(c, me);
        if (name.equals("WSaveMember")) {
            Map<String, Object> sent = JSON.readValue(body, Map.class);
            long pid = num(sent.get("PersonId"));
            if (!admin && pid != num(me.get("PersonId")) && !leads(c, me, pid)) {
                return fail("没有权限");
            }
            Object personName = sent.get("SPersonName");
            if (sent.containsKey("SPersonName") && (personName == null || String.valueOf(personName).trim().isEmpty())
                    || pid == 0 && personName == null) {
                return fail("姓名不能为空");
            }
            Map<String, Object> person = pid == 0 ? new LinkedHashMap<String, Object>() : c.people.get(pid);
            if (person == null) {
                return fail("没有该人员");
            }
            if (pid == 0) {
                person.put("PersonId", mNextId++);
                person.put("ComId", c.id());
                person.put("LState", 0);
                person.put("LDepCode", 0L);
                person.put("LUcPeocode", sent.get("LUcPeocode"));
                if (sent.get("Password") != null && sent.get("SYgMobile") != null) {
                    // a registration sends the phone encoded
                    sent.put("SYgMobile", new String(Base64.getDecoder().decode(String.valueOf(sent.get("SYgMobile"))),
                            StandardCharsets.UTF_8));
                }
            }
            for (String field : new String[]{"SPersonName", "SZwName", "LZwCode", "LDepCode", "SPersonCode", "SYgMobile",
                    "SEmail", "SYgBirthday", "DYgBirthday", "SByDate", "DByDate", "SSchool", "SDegree"}) {
                if (sent.get(field) != null) {
                    person.put(field, sent.get(field));
                }
            }
            savePerson(c, person);
            return ok("保存成功");
        } else if (!admin && !name.equals("WSaveOrgDepartment") && !name.equals("MReorderPeos")) {
            return fail("没有权限");
        } else if (name.equals("WSaveOrganization")) {
            if (root(c) != null) {
                return fail("组织架构已存在");
            }
            Map<String, Object> sent = JSON.readValue(body, Map.class);
            addTree(c, sent, 0);
            return ok("保存成功");
        } else if (name.equals("WSaveOrgDepartment")) {
            return saveDepartment(c, me, admin, JSON.readValue(body, Map.class));
        } else if (name.equals("WDeleteOrgDepartment")) {
            Map<String, Object> dep = c.deps.get(Long.parseLong(p.get("mDepId")));
            if (dep == null || num(dep.get("LDel")) == 1 || num(dep.get("FDepCode")) == 0) {
                return fail("不能删除该部门");
            }
            for (Map<String, Object> other : c.deps.values()) {
                if (num(other.get("LDel")) == 0 && num(other.get("FDepCode")) == num(dep.get("DepId"))) {
                    return fail("请先删除下级部门");
                }
            }
            dep.put("LDel", 1);
            touch(dep);
            for (Map<String, Object> person : c.people.values()) {
                if (num(person.get("LDepCode")) == num(dep.get("DepId"))) {
                    person.put("LDepCode", 0L);
                    savePerson(c, person);
                }
            }
            return ok("删除成功");
        } else if (name.equals("WMoveOrgDepartment")) {
            for (Object item : JSON.readValue(body, List.class)) {
                Map<?, ?> move = (Map<?, ?>) item;
                String error = move(c, num(move.get("CurrentDepId")), num(move.get("TargetDepId")), num(move.get("FollowDepId")));
                if (error != null) {
                    return fail(error);
                }
            }
            return ok("移动成功");
        } else if (name.equals("MReorderPeos")) {
            for (Object item : JSON.readValue(body, List.class)) {
                Map<String, Object> person = c.people.get(num(((Map<?, ?>) item).get("PersonId")));
                if (person != null && (admin || leads(c, me, num(person.get("PersonId"))))) {
                    person.put("LOrder", num(((Map<?, ?>) item).get("LOrder")));
                    touch(person);
                }
            }
            return ok("保存成功");
        }
        List<Map<String, Object>> targets = new ArrayList<Map<String, Object>>();
        for (String id : String.valueOf(p.get("mPersonIds")).split(",")) {
            Map<String, Object> person = c.people.get(id.trim().isEmpty() ? 0 : Long.parseLong(id.trim()));
            if (person == null || num(person.get("LDel")) == 1) {
                return fail("没有该人员");
            }
            targets.add(person);
        }
        for (Map<String, Object> person : targets) {
            if (name.equals("WDeleteMembers")) {
                if (person == me) {
                    return fail("不能删除自己");
                }
                person.put("LDel", 1);
                c.admins.remove(num(person.get("PersonId")));
            } else if (name.equals("WModifyMemberState")) {
                int state = Integer.parseInt(p.get("mState"));
                person.put("LState", num(person.get("LState")) == 2 && state == 1 ? 0 : state);
            } else if (name.equals("WInviteMember")) {
                if (num(person.get("LState")) != 0) {
                    return fail("该人员已激活");
                }
                continue;
            } else {
                return Reply.error(404, "STANDIN/NOT_FOUND", name);
            }
            savePerson(c, person);
        }
        return ok("操作成功");
    }

    private Reply saveDepartment(Company c, Map<String, Object> me, boolean admin, Map<String, Object> sent) {
        Object depName = sent.get("DepName");
        if (depName == null || String.valueOf(depName).trim().isEmpty()) {
            return fail("部门名称不能为空");
        }
        long depId = num(sent.get("DepId"));
        Map<String, Object> dep = depId == 0 ? new LinkedHashMap<String, Object>() : c.deps.get(depId);
        if (dep == null || num(dep.get("LDel")) == 1) {
            return fail("没有该部门");
        }
        if (!admin && (depId == 0 || !leads(c, me, dep))) {
            return fail("没有权限");
        }
        Map<String, Object> root = root(c);
        long parent = num(sent.get("FDepCode"));
        if (parent == 0 && depId == 0 && root != null) {
            parent = num(root.get("DepId"));
        }
        if (parent != num(dep.get("FDepCode")) && depId != 0) {
            String error = move(c, depId, parent, 0);
            if (error != null) {
                return fail(error);
            }
        } else if (depId == 0) {
            if (!c.deps.containsKey(parent)) {
                return fail("没有上级部门");
            }
            dep.put("DepId", mNextId++);
            dep.put("ComId", c.id());
            dep.put("FDepCode", parent);
            dep.put("LOrder", children(c, parent).size() + 1);
            c.deps.put(num(dep.get("DepId")), dep);
        }
        dep.put("DepName", String.valueOf(depName).trim());
        dep.put("LDepLeader", num(sent.get("LDepLeader")));
        touch(dep);
        if (sent.get("DepartmentMembers") != null) {
            Set<Long> members = new LinkedHashSet<Long>();
            for (Object item : (List<?>) sent.get("DepartmentMembers")) {
                Map<?, ?> member = (Map<?, ?>) item;
                Map<String, Object> person = c.people.get(num(member.get("PersonId")));
                if (person != null) {
                    members.add(num(person.get("PersonId")));
                    person.put("LDepCode", dep.get("DepId"));
                    if (member.get("LOrder") != null) {
                        person.put("LOrder", num(member.get("LOrder")));
                    }
                }
            }
            for (Map<String, Object> person : c.people.values()) {
                if (num(person.get("LDepCode")) == num(dep.get("DepId")) && !members.contains(num(person.get("PersonId")))) {
                    person.put("LDepCode", 0L);
                }
            }
        }
        touchPeople(c);
        return ok("保存成功");
    }

    /**
     * Moves a department under target (0: the root), before follow (0: last), renumbering the
     * siblings. Returns an error text, or null.
     */
    private String move(Company c, long depId, long target, long follow) {
        Map<String, Object> dep = c.deps.get(depId);
        Map<String, Object> root = root(c);
        if (target == 0 && root != null) {
            target = num(root.get("DepId"));
        }
        if (dep == null || !c.deps.containsKey(target) || num(dep.get("FDepCode")) == 0) {
            return "没有该部门";
        }
        for (long d = target; d != 0; d = num(c.deps.get(d).get("FDepCode"))) {
            if (d == depId) {
                return "不能移到自己的下级部门";
            }
        }
        List<Map<String, Object>> siblings = children(c, target);
        siblings.remove(dep);
        int index = siblings.size();
        for (int i = 0; i < siblings.size(); i++) {
            if (num(siblings.get(i).get("DepId")) == follow) {
                index = i;
            }
        }
        siblings.add(index, dep);
        dep.put("FDepCode", target);
        for (int i = 0; i < siblings.size(); i++) {
            siblings.get(i).put("LOrder", i + 1);
            touch(siblings.get(i));
        }
        return null;
    }

    private Reply company(Company c, Map<String, Object> me, String name, Map<String, String> p, String body)
            throws Exception {
        if (name.equals("GetCompanyInfo")) {
            Map<String, Object> info = new LinkedHashMap<String, Object>(c.info);
            Object[] industry = info.get("IndId") == null ? null : industry((int) num(info.get("IndId")));
            Object[] major = info.get("FIndId") == null ? null : industry((int) num(info.get("FIndId")));
            if (industry != null) {
                info.put("SIndName", major == null ? industry[2] : major[2] + "-" + industry[2]);
            }
            long scale = num(info.get("LComGm"));
            if (scale >= 1 && scale <= SCALES.length) {
                info.put("SComGmName", SCALES[(int) scale - 1]);
            }
            return json(info);
        } else if (name.equals("GetComAdminList")) {
            List<Object> admins = new ArrayList<Object>();
            for (long pid : c.admins) {
                admins.add(map("AdminId", pid, "ComId", c.id(), "PersonId", pid, "PersonName", c.people.get(pid).get("SPersonName")));
            }
            return json(admins);
        }
        if (!isAdmin(c, me)) {
            return fail("没有权限");
        }
        if (name.equals("SaveCompany")) {
            Map<String, Object> sent = JSON.readValue(body, Map.class);
            Object comName = sent.get("SComName");
            if (comName == null || String.valueOf(comName).trim().isEmpty()) {
                return fail("企业名称不能为空");
            }
            for (String field : new String[]{"SComName", "SComAbbName", "SLogoImg", "IndId", "FIndId", "LComGm", "SAddress",
                    "SEmail", "SWebUrl", "SComInfo", "LJoinedYellow"}) {
                if (sent.containsKey(field)) {
                    c.info.put(field, sent.get(field));
                }
            }
            return ok("保存成功");
        }
        Map<String, Object> person = c.people.get(Long.parseLong(p.get("personId")));
        if (person == null || num(person.get("LDel")) == 1) {
            return fail("没有该人员");
        }
        long pid = num(person.get("PersonId"));
        if (name.equals("SaveComAdmin")) {
            c.admins.add(pid);
        } else if (name.equals("DeleteComAdmin")) {
            if (c.admins.size() <= 1 && c.admins.contains(pid)) {
                return fail("企业至少要有一位管理员");
            }
            c.admins.remove(pid);
        } else if (name.equals("ReplaceComAdmin")) {
            c.admins.remove(Long.parseLong(p.get("bePersonId")));
            c.admins.add(pid);
        } else {
            return Reply.error(404, "STANDIN/NOT_FOUND", name);
        }
        touchPeople(c);
        return ok("设置成功");
    }

    private Reply user(Company c, Map<String, Object> me, String name, Map<String, String> p) {
        long pid = num(me.get("PersonId"));
        if (name.equals("ForceQuitCompany")) {
            Map<String, Object> successor = c.people.get(Long.parseLong(p.get("personId")));
            if (successor == null || successor == me || num(successor.get("LDel")) == 1) {
                return fail("没有该人员");
            }
            c.admins.add(num(successor.get("PersonId")));
        } else if (!name.equals("QuitCompany")) {
            return Reply.error(404, "STANDIN/NOT_FOUND", name);
        } else if (c.admins.size() == 1 && c.admins.contains(pid)) {
            Map<String, Object> reply = map("Code", -800, "ErrorMessage", "你是企业唯一的管理员，离开前请先转让管理员");
            return json(reply);
        }
        c.admins.remove(pid);
        me.put("LDel", 1);
        savePerson(c, me);
        return ok("已离开企业");
    }

    private Map<String, Object> root(Company c) {
        for (Map<String, Object> dep : c.deps.values()) {
            if (num(dep.get("LDel")) == 0 && num(dep.get("FDepCode")) == 0) {
                return dep;
            }
        }
        return null;
    }

    private List<Map<String, Object>> children(Company c, long depId) {
        List<Map<String, Object>> children = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> dep : c.deps.values()) {
            if (num(dep.get("LDel")) == 0 && num(dep.get("FDepCode")) == depId && num(dep.get("DepId")) != depId) {
                children.add(dep);
            }
        }
        Collections.sort(children, new Comparator<Map<String, Object>>() {
            @Override
            public int compare(Map<String, Object> a, Map<String, Object> b) {
                return Long.compare(num(a.get("LOrder")), num(b.get("LOrder")));
            }
        });
        return children;
    }

    private Map<String, Object> tree(Company c, Map<String, Object> dep) {
        Map<String, Object> node = new LinkedHashMap<String, Object>(dep);
        List<Object> children = new ArrayList<Object>();
        for (Map<String, Object> child : children(c, num(dep.get("DepId")))) {
            children.add(tree(c, child));
        }
        node.put("ChildItems", children);
        return node;
    }

    private void addTree(Company c, Map<?, ?> sent, long parent) {
        Map<String, Object> dep = new LinkedHashMap<String, Object>();
        dep.put("DepId", mNextId++);
        dep.put("ComId", c.id());
        dep.put("DepName", sent.get("DepName") == null ? c.info.get("SComName") : sent.get("DepName"));
        dep.put("FDepCode", parent);
        dep.put("LDepLeader", 0L);
        dep.put("LOrder", children(c, parent).size() + 1);
        touch(dep);
        c.deps.put(num(dep.get("DepId")), dep);
        if (sent.get("ChildItems") != null) {
            for (Object child : (List<?>) sent.get("ChildItems")) {
                addTree(c, (Map<?, ?>) child, num(dep.get("DepId")));
            }
        }
    }

    /**
     * The rows changed after mLastDate, oldest first, one page of them.
     */
    private Reply increments(java.util.Collection<Map<String, Object>> rows, Map<String, String> p) {
        long last = p.get("mLastDate") == null ? -1 : Long.parseLong(p.get("mLastDate"));
        int size = p.get("iPageSize") == null ? 100 : Integer.parseInt(p.get("iPageSize"));
        int index = p.get("iPageIndex") == null ? 1 : Integer.parseInt(p.get("iPageIndex"));
        List<Map<String, Object>> changed = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> row : rows) {
            if (num(row.get("DLastUpdate")) > last) {
                changed.add(row);
            }
        }
        Collections.sort(changed, new Comparator<Map<String, Object>>() {
            @Override
            public int compare(Map<String, Object> a, Map<String, Object> b) {
                return Long.compare(num(a.get("DLastUpdate")), num(b.get("DLastUpdate")));
            }
        });
        int from = Math.min((index - 1) * size, changed.size());
        int to = Math.min(from + size, changed.size());
        return data(map("Rows", changed.subList(from, to), "HasNextPage", to < changed.size()));
    }

    private List<Object> industries(Integer fid) {
        List<Object> industries = new ArrayList<Object>();
        for (Object[] industry : INDUSTRIES) {
            if (fid == null || fid.equals(industry[1])) {
                industries.add(map("IndId", industry[0], "Fid", industry[1], "SName", industry[2]));
            }
        }
        return industries;
    }

    private static Object[] industry(int id) {
        for (Object[] industry : INDUSTRIES) {
            if (industry[0].equals(id)) {
                return industry;
            }
        }
        return null;
    }

    private Map<String, Object> personByUc(Company c, long uid) {
        for (Map<String, Object> person : c.people.values()) {
            if (num(person.get("LUcPeocode")) == uid && num(person.get("LDel")) == 0) {
                return person;
            }
        }
        return null;
    }

    private boolean isAdmin(Company c, Map<String, Object> person) {
        return c.admins.contains(num(person.get("PersonId")));
    }

    private boolean leads(Company c, Map<String, Object> me, long personId) {
        Map<String, Object> person = c.people.get(personId);
        return person != null && num(person.get("LDepCode")) != 0 && leads(c, me, c.deps.get(num(person.get("LDepCode"))));
    }

    /**
     * Whether me leads dep or one of its ancestors.
     */
    private boolean leads(Company c, Map<String, Object> me, Map<String, Object> dep) {
        for (Map<String, Object> d = dep; d != null; d = c.deps.get(num(d.get("FDepCode")))) {
            if (num(d.get("LDepLeader")) == num(me.get("PersonId"))) {
                return true;
            }
            if (num(d.get("FDepCode")) == 0) {
                break;
            }
        }
        return false;
    }

    /**
     * Fills the fields the server computes (department name, principal, admin, first spelling)
     * and marks the person changed.
     */
    private void savePerson(Company c, Map<String, Object> person) {
        Map<String, Object> dep = c.deps.get(num(person.get("LDepCode")));
        person.put("SDepName", dep == null ? null : dep.get("DepName"));
        person.put("LCharge", dep != null && num(dep.get("LDepLeader")) == num(person.get("PersonId")) ? "1" : "0");
        person.put("LUserRight", c.admins.contains(num(person.get("PersonId"))) ? 1 : 0);
        person.put("SFirstSpell", firstSpell(String.valueOf(person.get("SPersonName"))));
        if (person.get("LDel") == null) {
            person.put("LDel", 0);
        }
        touch(person);
        c.people.put(num(person.get("PersonId")), person);
    }

    /**
     * Recomputes every person (department names, principals and admins may have changed).
     */
    private void touchPeople(Company c) {
        for (Map<String, Object> person : new ArrayList<Map<String, Object>>(c.people.values())) {
            Map<String, Object> before = new LinkedHashMap<String, Object>(person);
            savePerson(c, person);
            before.put("DLastUpdate", person.get("DLastUpdate"));
            if (before.equals(person)) {
                person.put("DLastUpdate", before.get("DLastUpdate"));
            }
        }
    }

    private void touch(Map<String, Object> row) {
        mClock = Math.max(System.currentTimeMillis(), mClock + 1);
        row.put("DLastUpdate", mClock);
        if (row.get("LDel") == null) {
            row.put("LDel", 0);
        }
    }

    private static String firstSpell(String name) {
        if (name.isEmpty()) {
            return "#";
        }
        char first = name.charAt(0);
        String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(first);
        String letter = pinyin != null && pinyin.length > 0 ? pinyin[0].substring(0, 1) : String.valueOf(first);
        letter = letter.toUpperCase();
        return letter.charAt(0) >= 'A' && letter.charAt(0) <= 'Z' ? letter : "#";
    }

    private static long num(Object value) {
        return value == null ? 0 : value instanceof Number ? ((Number) value).longValue() : Long.parseLong(String.valueOf(value));
    }

    private static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    private static Reply json(Object value) {
        try {
            return Reply.json(200, JSON.writeValueAsString(value));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Reply data(Object data) {
        return json(map("Code", 1, "Data", data));
    }

    private static Reply ok(String message) {
        return json(map("Code", 1, "Message", message));
    }

    private static Reply fail(String message) {
        return json(map("Code", 0, "ErrorMessage", message));
    }
}
