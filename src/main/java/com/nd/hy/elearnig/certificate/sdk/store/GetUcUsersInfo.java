/*
 * A singleton that looks up a user in UC and converts the user's org info into UserInfoVo.
 */
package com.nd.hy.elearnig.certificate.sdk.store;

import com.nd.hy.elearnig.certificate.sdk.module.UserInfoVo;
import com.nd.smartcan.accountclient.UCManager;
import com.nd.smartcan.accountclient.core.User;
import com.nd.smartcan.commons.util.language.Json2Std;

import rx.Observable;
import rx.functions.Func0;

/**
 * 从 UC 取用户信息（机构信息中的实名）。
 */
public final class GetUcUsersInfo {

    private static final GetUcUsersInfo INSTANCE = new GetUcUsersInfo();

    private GetUcUsersInfo() {
    }

    public static GetUcUsersInfo get() {
        return INSTANCE;
    }

    /**
     * 每次都向服务端取，让别处改过的实名也能显示。
     */
    public Observable<UserInfoVo> GetUcUsersInfoStore(final String userId) {
        return Observable.defer(new Func0<Observable<UserInfoVo>>() {
            @Override
            public Observable<UserInfoVo> call() {
                try {
                    // Long.parseLong throws on a null or non-numeric id. That exception, like any
                    // failure in the lookup or the conversion, is caught below and emitted as
                    // onError.
                    User user = UCManager.getInstance().getUserById(Long.parseLong(userId), "", true);
                    return Observable.just(Json2Std.getObectMapper().convertValue(user.getOrgExInfo(), UserInfoVo.class));
                } catch (Exception e) {
                    return Observable.error(e);
                }
            }
        });
    }
}
