/*
 * Sent-surprise list: loads the surprises sent in the chosen year and names each row after
 * receive_uid, the recipient.
 */
package com.nd.module_birthdaywishes.view.activity.fragment;

import com.nd.module_birthdaywishes.model.BirthdayWishesSurprise;
import com.nd.module_birthdaywishes.model.BirthdayWishesSurprises;
import com.nd.module_birthdaywishes.sdk.http.BirthdayWishesApi;
import com.nd.smartcan.core.restful.ResourceException;

/**
 * 送出的惊喜；换年时重新取。
 */
public class BirthdayWishesSentSurprisesFragment extends BirthdayWishesSurprisesFragment {

    @Override
    public void setYear(String year) {
        // The year is stored first so the reload that follows requests it; before the view exists
        // reload returns at once and onCreateView loads that year later.
        super.setYear(year);
        reload();
    }

    @Override
    protected BirthdayWishesSurprises load(String year, String offset, String limit) throws ResourceException {
        return BirthdayWishesApi.getSentSurprises(null, year, null, null, offset, limit);
    }

    @Override
    protected String peerUid(BirthdayWishesSurprise surprise) {
        return surprise.getReceive_uid();
    }
}
