package com.nd.social;

import android.view.View;
import android.view.ViewGroup;

import com.nd.android.coresdk.IMTestSupport;
import com.nd.module_birthdaywishes.database.BirthdayWishesDbHelper;
import com.nd.smartcan.appfactory.HostDriver;

import java.lang.reflect.Field;
import java.util.Arrays;

import standin.BackpackStandIn;
import standin.BirthdayStandIn;
import standin.CloudalbumStandIn;
import standin.FavoritesStandIn;
import standin.StandIn;
import standin.StandInServer;
import standin.UcStandIn;

/**
 * Test setup for the birthday, cloud album, collection and backpack jobs: the UC accounts alice
 * (100001) and bob (100002), the birthday, cloud album, favourites and backpack stand-ins over
 * them, alice logged in.
 */
final class SocialTestSupport {

    static UcStandIn sUc;
    static BackpackStandIn sBackpack;

    private SocialTestSupport() {
    }

    static HostDriver loginAlice() throws Exception {
        return loginAlice("alice:secret1:Alice,bob:secret2:Bob");
    }

    /**
     * @param accounts the UC accounts (as uc.standin.accounts gives them), alice's first
     */
    static HostDriver loginAlice(String accounts) throws Exception {
        // the birthday store keeps its database helper for the process; each test has a new app
        Field helper = BirthdayWishesDbHelper.class.getDeclaredField("sInstance");
        helper.setAccessible(true);
        helper.set(null, null);
        IMTestSupport.start(accounts);
        sUc = IMTestSupport.uc;
        sBackpack = new BackpackStandIn(sUc);
        StandInServer.start(Arrays.<StandIn>asList(new BirthdayStandIn(sUc, IMTestSupport.content),
                new CloudalbumStandIn(sUc, IMTestSupport.content), new FavoritesStandIn(sUc), sBackpack));
        HostDriver host = new HostDriver();
        host.startApp();
        IMTestSupport.login(host, "alice", "secret1");
        return host;
    }

    /**
     * @return the view with the id inside the index-th child of the list
     */
    static View inRow(HostDriver host, String listId, int index, String idName) {
        View row = ((ViewGroup) host.find(listId)).getChildAt(index);
        int id = row.getResources().getIdentifier(idName, "id", row.getContext().getPackageName());
        return row.findViewById(id);
    }
}
