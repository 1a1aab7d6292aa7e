/*
 * Response wrapper holding a list of people in Data.
 */
package com.nd.cloud.org.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 人员列表的应答。
 */
public class ReqPeopleList extends AbstractReq {

    private List<OrgPeople> Data;

    /**
     * @return 成功而没有人员的应答
     */
    public static ReqPeopleList create() {
        ReqPeopleList ret = new ReqPeopleList();
        // Code 1 is the success value checked elsewhere, e.g. in QueryPublicData; an empty list
        // rather than null lets callers iterate directly.
        ret.setCode(1);
        ret.setData(new ArrayList<OrgPeople>());
        return ret;
    }

    public List<OrgPeople> getData() {
        return Data;
    }

    public void setData(List<OrgPeople> data) {
        Data = data;
    }
}
