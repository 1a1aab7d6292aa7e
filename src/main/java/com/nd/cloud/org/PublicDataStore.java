/*
 * Process-wide store for the industry, scale and job lists. Each list is held in a volatile field,
 * and a setter swaps the whole reference. Name lookups scan the lists linearly. The index lookups
 * map a position, such as a spinner index, back to an id, with a fallback when the position is out
 * of range.
 */
package com.nd.cloud.org;

import com.nd.cloud.org.entity.CompanyIndustry;
import com.nd.cloud.org.entity.CompanyScale;
import com.nd.cloud.org.entity.PeopleJob;

import java.util.ArrayList;
import java.util.List;

/**
 * 公共数据：行业、企业规模与职务（由 QueryPublicData 从服务端取得）。
 */
public final class PublicDataStore {

    /**
     * Created eagerly when the class loads, so getInstance needs no locking.
     */
    private static final PublicDataStore INSTANCE = new PublicDataStore();

    private volatile List<CompanyIndustry> mIndustries = new ArrayList<CompanyIndustry>();
    private volatile List<CompanyScale> mScales = new ArrayList<CompanyScale>();
    private volatile List<PeopleJob> mPeopleJobs = new ArrayList<PeopleJob>();

    private PublicDataStore() {
    }

    public static PublicDataStore getInstance() {
        return INSTANCE;
    }

    /**
     * A null argument keeps the list already held, so one list can be updated alone. A non-null
     * list is stored as given, not copied, so later changes the caller makes to it are seen here.
     */
    public void setIndustryAndScale(List<CompanyIndustry> industries, List<CompanyScale> scales) {
        if (industries != null) {
            mIndustries = industries;
        }
        if (scales != null) {
            mScales = scales;
        }
    }

    public void setPeopleJobs(List<PeopleJob> jobs) {
        if (jobs != null) {
            mPeopleJobs = jobs;
        }
    }

    /**
     * @return 行业名，不认识的id为 null
     */
    public String getIndustryName(int industryId) {
        // First match wins if two industries share an id.
        for (CompanyIndustry industry : mIndustries) {
            if (industry.getIndId() == industryId) {
                return industry.getSName();
            }
        }
        return null;
    }

    /**
     * @return 规模名，不认识的id为 null
     */
    public String getScaleName(Integer scaleId) {
        for (CompanyScale scale : mScales) {
            // Entries with a null ScaId are skipped. A null scaleId never matches, so it returns
            // null.
            if (scale.getScaId() != null && scale.getScaId().equals(scaleId)) {
                return scale.getSName();
            }
        }
        return null;
    }

    public List<CompanyScale> getCompanyScale() {
        return mScales;
    }

    public List<PeopleJob> getPeopleJobs() {
        return mPeopleJobs;
    }

    /**
     * @return 第 index 个一级行业的id，没有时为 defaultId
     */
    public int getIndustryId(int index, int defaultId) {
        // Rebuilds the top-level industry list (Fid 0) on each call, in stored order. Example:
        // [A(Fid 0), B(Fid A), C(Fid 0)] with index 1 gives C's IndId.
        List<CompanyIndustry> majors = new ArrayList<CompanyIndustry>();
        for (CompanyIndustry industry : mIndustries) {
            if (industry.getFid() == 0) {
                majors.add(industry);
            }
        }
        return index < majors.size() ? majors.get(index).getIndId() : defaultId;
    }

    /**
     * @return 第 index 个规模的id，没有时为 defaultId
     */
    public int getScaleId(int index, int defaultId) {
        // Also falls back to defaultId when the scale at that index has a null ScaId.
        return index < mScales.size() && mScales.get(index).getScaId() != null ? mScales.get(index).getScaId() : defaultId;
    }
}
