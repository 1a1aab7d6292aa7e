/*
 * Searches areas by keyword and level through AreaBiz.GetAreasByKeyword, returning at most the
 * limit, which defaults to 100.
 */
package com.nd.cloud.org.runnable;

import com.nd.cloud.org.business.AreaBiz;
import com.nd.cloud.org.entity.Area;

import java.util.List;

/**
 * 按关键字查询地区
 */
public class GetAreaByKeyWord extends AbstractRequest<List<Area>> {

    private final int mLimit;
    private final int mLevel;
    private final String mKeyWord;
    private boolean mCancel;

    public GetAreaByKeyWord(OnRequestFinishListener<List<Area>> listener, String keyword, int level) {
        this(listener, keyword, level, 100);
    }

    public GetAreaByKeyWord(OnRequestFinishListener<List<Area>> listener, String keyword, int level, int limit) {
        super(listener);
        mKeyWord = keyword;
        mLevel = level;
        mLimit = limit;
    }

    /**
     * Checked before the query starts and again after it returns, so cancelling while the query
     * runs suppresses the success callback; an exception is still reported as failure.
     */
    public void cancel() {
        mCancel = true;
    }

    @Override
    public void run() {
        try {
            if (!mCancel) {
                List<Area> ret = AreaBiz.GetAreasByKeyword(mKeyWord, mLevel, mLimit);
                if (!mCancel) {
                    notifyRequestSuccess(ret);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            notifyRequestFail(e);
        }
    }
}
