package com.nd.android.coresdk.business.ip;

import com.nd.android.coresdk.business.IBusiness;
import com.nd.android.coresdk.common.enumConst.Platform;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * 多端登录：本账号的登录端、强制某端下线、按 ip 查询地址
 */
public interface MultiLogin extends IBusiness {

    Observable<ArrayList<IpLocationInfo>> queryLocationByIp(ArrayList<String> ipAddress);

    void forceOffline(Platform platform, long pointId);

    Observable<List<LoginDetailInfo>> getLoginDetailObservable();
}
