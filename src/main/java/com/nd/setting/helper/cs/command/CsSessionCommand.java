/*
 * Command that posts device info to log_sessions through a new DAO on each execute and returns the
 * parsed CsSession; DAO errors propagate to the caller.
 */
package com.nd.setting.helper.cs.command;

import com.nd.setting.helper.cs.CsInfo;
import com.nd.setting.helper.cs.CsSession;
import com.nd.setting.helper.cs.dao.CsSessionRequestsDao;
import com.nd.smartcan.frame.command.RequestCommand;

/**
 * 以设备信息申请上传日志的会话。
 */
public class CsSessionCommand extends RequestCommand<CsSession> {

    private final CsInfo mCsInfo;

    public CsSessionCommand(CsInfo csInfo) {
        mCsInfo = csInfo;
    }

    @Override
    public CsSession execute() throws Exception {
        return new CsSessionRequestsDao().post(mCsInfo, null, CsSession.class);
    }
}
