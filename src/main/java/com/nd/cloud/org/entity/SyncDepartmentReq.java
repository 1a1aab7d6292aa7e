/*
 * One page of a department delta sync: Page holds the changed rows and HasNextPage, which tells
 * the caller whether to request another page.
 */
package com.nd.cloud.org.entity;

import java.util.List;

/**
 * 增量同步部门的一页：Rows 为上次同步以后改过（含删除的，LDel 为 1）的部门。
 */
public class SyncDepartmentReq extends AbstractReq {

    private Page Data;

    public Page getData() {
        return Data;
    }

    public static class Page {
        private List<OrgDepartment> Rows;
        private boolean HasNextPage;

        public List<OrgDepartment> getRows() {
            return Rows;
        }

        public boolean isHasNextPage() {
            return HasNextPage;
        }
    }
}
