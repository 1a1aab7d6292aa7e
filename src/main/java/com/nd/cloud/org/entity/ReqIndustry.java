/*
 * Response wrapper whose Data is a list of industries, read-only here.
 */
package com.nd.cloud.org.entity;

import java.util.List;

/**
 * 行业列表的应答。
 */
public class ReqIndustry extends AbstractReq {

    private List<CompanyIndustry> Data;

    public List<CompanyIndustry> getData() {
        return Data;
    }
}
