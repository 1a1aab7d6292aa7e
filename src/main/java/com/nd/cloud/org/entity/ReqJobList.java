/*
 * Response wrapper whose Data is the list of job titles.
 */
package com.nd.cloud.org.entity;

import java.util.List;

/**
 * 职务列表的应答。
 */
public class ReqJobList extends AbstractReq {

    private List<PeopleJob> Data;

    public List<PeopleJob> getData() {
        return Data;
    }
}
