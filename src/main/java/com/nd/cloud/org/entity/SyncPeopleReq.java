/*
 * One page of a people delta sync: Page holds the changed rows and HasNextPage, which tells the
 * caller whether more pages follow.
 */
package com.nd.cloud.org.entity;

import java.util.List;

/**
 * 增量同步人员的一页：Rows 为上次同步以后改过（含删除的，LDel 为 1）的人员。
 */
public class SyncPeopleReq extends AbstractReq {

    private Page Data;

    public Page getData() {
        return Data;
    }

    public static class Page {
        private List<OrgPeople> Rows;
        private boolean HasNextPage;

        public List<OrgPeople> getRows() {
            return Rows;
        }

        public boolean isHasNextPage() {
            return HasNextPage;
        }
    }
}
