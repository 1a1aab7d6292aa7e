/*
 * Received-surprise list: loads the year's received surprises from the API and names each row
 * after the surprise's user_id, the sender.
 */
package com.nd.module_birthdaywishes.view.activity.fragment;

import com.nd.module_birthdaywishes.model.BirthdayWishesSurprise;
import com.nd.module_birthdaywishes.model.BirthdayWishesSurprises;
import com.nd.module_birthdaywishes.sdk.http.BirthdayWishesApi;
import com.nd.smartcan.core.restful.ResourceException;

/**
 * 收到的惊喜
 */
public class BirthdayWishesRecievedSurprisesFragment extends BirthdayWishesSurprisesFragment {

    /**
     * 换一年并重新取惊喜
     */
    public void refreshYear(String year) {
        // Unlike the sent list, setYear alone does not reload here, so callers change the year
        // through this method.
        setYear(year);
        reload();
    }

    @Override
    protected BirthdayWishesSurprises load(String year, String offset, String limit) throws ResourceException {
        return BirthdayWishesApi.getReceivedSurprises(null, year, null, null, offset, limit);
    }

    @Override
    protected String peerUid(BirthdayWishesSurprise surprise) {
        return surprise.getUser_id();
    }
}
