package com.nd.ele.android.exp.core.data.director;

import com.nd.ele.android.exp.core.player.paper.ExpCoreConfig;
import com.nd.ele.android.exp.data.model.Paper;
import com.nd.ele.android.exp.data.model.UserExamSession;
import com.nd.ele.android.exp.data.service.DataLayer;

import java.util.List;

import rx.Observable;

/**
 * Director of a session whose paper was prepared before it started (the online exam's prepare):
 * the player takes the prepared parts instead of asking for the paper again.
 */
public class DramaResponsePrepareDirector extends BaseDramaDirector {

    @Override
    protected Observable<List<Paper.Part>> getPaperParts(DataLayer dataLayer, ExpCoreConfig config, UserExamSession session) {
        if (config.getPaperParts() != null) {
            return Observable.just(config.getPaperParts());
        }
        return super.getPaperParts(dataLayer, config, session);
    }
}
