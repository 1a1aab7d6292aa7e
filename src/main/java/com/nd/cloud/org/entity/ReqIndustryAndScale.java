/*
 * Response wrapper whose Data nests two lists, industries and company scales, in IndustryAndScale;
 * QueryPublicData checks Data for null before reading both.
 */
package com.nd.cloud.org.entity;

import java.util.List;

/**
 * 行业与规模的应答。
 */
public class ReqIndustryAndScale extends AbstractReq {

    private IndustryAndScale Data;

    public IndustryAndScale getData() {
        return Data;
    }

    public static class IndustryAndScale {
        private List<CompanyIndustry> Industrys;
        private List<CompanyScale> Scales;

        public List<CompanyIndustry> getIndustrys() {
            return Industrys;
        }

        public List<CompanyScale> getScales() {
            return Scales;
        }
    }
}
