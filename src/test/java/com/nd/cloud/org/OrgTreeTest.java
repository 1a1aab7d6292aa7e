/*
 * Seeds the local department and people tables for company 7, then checks each step that turns
 * them into the organisation tree. OrgLogic builds the flat query result into a tree, and OrgUtil
 * sums the head counts up it. The tree is then flattened for a TreeAdapter whose visible rows
 * follow each node's expanded state, and PeopleDao filters and orders the people. The dep and
 * person helpers fill only the fields the checks read, all with company 7, so each assertion can
 * be traced back to a seed row.
 */
package com.nd.cloud.org;

import com.nd.cloud.base.adapter.tree.TreeAdapter;
import com.nd.cloud.base.adapter.tree.TreeList;
import com.nd.cloud.org.business.OrgLogic;
import com.nd.cloud.org.dao.DepartmentDao;
import com.nd.cloud.org.dao.PeopleDao;
import com.nd.cloud.org.entity.OrgDepartment;
import com.nd.cloud.org.entity.OrgPeople;
import com.nd.cloud.org.util.OrgUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

/**
 * The organisation tree from the local copy: department order and head counts, the tree the home
 * screen shows, and the people list of the chooser.
 */
@RunWith(RobolectricTestRunner.class)
public class OrgTreeTest {

    @Test
    public void localCopyBuildsTheSortedTreeWithHeadCounts() throws Exception {
        // Company is the root (parent 0). R&D and Sales sit under it with orders 1 and 2 but are
        // inserted out of order, so only the sorting puts R&D first. Apps sits under R&D.
        DepartmentDao.batchCreateOrUpdate(Arrays.asList(dep(1, 0, "Company", 1), dep(3, 1, "Sales", 2),
                dep(2, 1, "R&D", 1), dep(4, 2, "Apps", 1), dep(5, 1, "Gone", 3)));
        // Saving department 5 again with the delete flag set replaces the row by id. The flagged
        // row is left out of the query, which is why the root ends with two children.
        OrgDepartment gone = dep(5, 1, "Gone", 3);
        gone.setLDel(1);
        DepartmentDao.batchCreateOrUpdate(Arrays.asList(gone));
        // Zoe works in R&D and amy in Apps, both in state 1. Bob in Apps has state 2, and Cat has
        // no department and state 0.
        PeopleDao.batchCreateOrUpdate(Arrays.asList(person(11, "Zoe", "Z", 2, 1), person(12, "amy", "A", 4, 1),
                person(13, "Bob", "B", 4, 2), person(14, "Cat", "C", 0, 0)));

        OrgDepartment root = OrgLogic.convertListToTree(DepartmentDao.queryDepartments(7));
        assertEquals("Company", root.getDepName());
        OrgDepartment rd = root.getChildItems().get(0);
        assertEquals("R&D", rd.getDepName());
        assertEquals("Sales", root.getChildItems().get(1).getDepName());
        assertEquals(2, root.getChildItems().size());
        // Each child points back to the very same parent object, and its parent-name field is
        // filled from that parent.
        assertSame(rd, rd.getChildItems().get(0).getParent());
        assertEquals("R&D", rd.getChildItems().get(0).getFDepName());
        // resigned Bob is not counted; Apps' one person counts for R&D too
        OrgUtil.calcDepPeopleCount(root);
        assertEquals(2, rd.getPCount());
        assertEquals(1, rd.getChildItems().get(0).getPCount());

        TreeList tree = OrgLogic.convertToTree(root);
        TreeAdapter<OrgDepartment> adapter = new TreeAdapter<OrgDepartment>(tree, null);
        // At first only the root's two children are rows: the root itself is not a row, and R&D
        // starts collapsed.
        assertEquals(2, adapter.getCount());
        rd.toggleHide();
        adapter.notifyDataSetChanged();
        // With R&D expanded, its child Apps appears right after it at depth 1, and Sales moves to
        // row 2.
        assertEquals(3, adapter.getCount());
        assertEquals("Apps", adapter.getItem(1).getDepName());
        assertEquals(1, adapter.getItem(1).level());
        assertEquals("Sales", adapter.getItem(2).getDepName());

        // Sorted by first spell the order is A, C, Z, and Bob in state 2 is absent. The column
        // list also carries an entry that is not a column, and the expected rows show the query
        // still answers.
        List<OrgPeople> all = PeopleDao.queryByDepId(7, null, null, null, null, "SFirstSpell", null,
                new String[]{"PersonId", "SPersonName", "SFirstSpell", "DROP TABLE"});
        assertEquals(Arrays.asList("amy", "Cat", "Zoe"), names(all));
        assertEquals(Arrays.asList("Cat"), names(PeopleDao.queryByDepId(7, null, "2", null, null, null, null, null)));
        assertEquals(Arrays.asList("Bob"), names(PeopleDao.queryByDepId(7, "4", null, "2", null, null, null, null)));
        assertEquals(Arrays.asList("Zoe"), names(PeopleDao.queryByDepId(7, null, "1", null, "zo", null, null, null)));
        // person() gives each person the user code 100 plus its id, so 113 maps back to Bob's id
        // 13.
        assertEquals(13, PeopleDao.getPIdByUcId(7, 113));
    }

    /**
     * Keeps the names in list order, so the assertions check the order as well as the content.
     */
    private static List<String> names(List<OrgPeople> peoples) {
        String[] names = new String[peoples.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = peoples.get(i).getSPersonName();
        }
        return Arrays.asList(names);
    }

    private static OrgDepartment dep(long id, long parent, String name, int order) {
        OrgDepartment dep = new OrgDepartment();
        dep.setDepId(id);
        dep.setComId(7);
        dep.setFDepCode(parent);
        dep.setDepName(name);
        dep.setLOrder(order);
        return dep;
    }

    private static OrgPeople person(long id, String name, String spell, long dep, int state) {
        OrgPeople people = new OrgPeople();
        people.setPersonId(id);
        people.setComId(7);
        people.setLUcPeocode(100 + id);
        people.setSPersonName(name);
        people.setSFirstSpell(spell);
        people.setLDepCode(dep);
        people.setLState(state);
        return people;
    }
}
