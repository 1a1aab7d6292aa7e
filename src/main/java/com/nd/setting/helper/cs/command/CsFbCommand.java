/*
 * Command that posts the stored feedback info to the log_feedbacks resource through a new DAO on
 * each execute. It returns the reply parsed as CsFeedBackInfo; errors propagate out of execute.
 */
package com.nd.setting.helper.cs.command;

import com.nd.setting.helper.cs.CsFeedBackInfo;
import com.nd.setting.helper.cs.dao.CsSessionRequestsDao;
import com.nd.smartcan.frame.command.RequestCommand;

/**
 * 报告日志上传的结果。
 */
public class CsFbCommand extends RequestCommand<CsFeedBackInfo> {

    private final CsFeedBackInfo mInfo;

    public CsFbCommand(CsFeedBackInfo info) {
        mInfo = info;
    }

    @Override
    public CsFeedBackInfo execute() throws Exception {
        return new CsSessionRequestsDao("log_feedbacks").post(mInfo, null, CsFeedBackInfo.class);
    }
}
