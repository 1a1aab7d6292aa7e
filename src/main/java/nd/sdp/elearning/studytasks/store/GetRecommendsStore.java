/*
 * Fetches the recommendation banner from the client API, caches it in the task database under the
 * current user id, and exposes that cached row as an Observable. getRecommendsBannerVo saves each
 * response as a side effect before passing it downstream. bindList reads back the row whose
 * user_id matches the same key, so both must build the id the same way.
 */
package nd.sdp.elearning.studytasks.store;

import com.nd.sdp.android.uc.client.util.UCManagerUtil;
import com.raizlabs.android.dbflow.sql.language.BaseModelQueriable;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.velsavan.android.brite.dbflow.DbflowBrite;

import nd.sdp.elearning.studytasks.db.EleTaskDatabase;
import nd.sdp.elearning.studytasks.module.RecommendsBannerVo;
import nd.sdp.elearning.studytasks.module.RecommendsBannerVo_Table;
import nd.sdp.elearning.studytasks.request.exception.EmptyDataException;
import nd.sdp.elearning.studytasks.store.base.BaseClientStore;

import rx.Observable;
import rx.functions.Action1;

public class GetRecommendsStore extends BaseClientStore {

    /**
     * Returns a fresh store on each call; the store holds no state of its own.
     */
    public static GetRecommendsStore get() {
        return new GetRecommendsStore();
    }

    public Observable<RecommendsBannerVo> getRecommendsBannerVo() {
        return getClientApi().getRecommendsBanner().doOnNext(new Action1<RecommendsBannerVo>() {
            @Override
            public void call(RecommendsBannerVo recommendsBannerVo) {
                // A null response or a null item list is thrown as EmptyDataException, which ends
                // the stream with an error and skips the save.
                if (recommendsBannerVo == null || recommendsBannerVo.getItems() == null) {
                    throw new EmptyDataException();
                }
                save(recommendsBannerVo);
            }
        });
    }


    public void save(RecommendsBannerVo items) {
        // Appending an empty string turns the user id into the text key that createQuery matches
        // on.
        items.setUserId(UCManagerUtil.getUserId() + "");
        DbflowBrite.save(items);
    }

    private BaseModelQueriable<RecommendsBannerVo> createQuery() {
        return new Select().from(RecommendsBannerVo.class)
                .where(RecommendsBannerVo_Table.user_id.eq(UCManagerUtil.getUserId() + ""));
    }


    public Observable<RecommendsBannerVo> bindList() {
        return DbflowBrite.Query.from(EleTaskDatabase.NAME, "RecommendsBannerVo", RecommendsBannerVo.class).sql
                (createQuery()
                        .getQuery()).querySingle();
    }
}
