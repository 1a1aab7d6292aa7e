/*
 * Loads a page of the current user's learning tasks from the gateway, caches the accumulated list
 * for each task status, and exposes the cached list as an Observable. getUserTasks saves each page
 * as a side effect and then emits only that page; bindList reads back the row for one status. Rows
 * are keyed by the user id joined to the status with a hyphen, so a user has a separate cached
 * list for each status.
 */
package nd.sdp.elearning.studytasks.store;

import com.nd.sdp.android.uc.client.util.UCManagerUtil;
import com.raizlabs.android.dbflow.sql.language.BaseModelQueriable;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.velsavan.android.brite.dbflow.DbflowBrite;

import java.util.List;

import nd.sdp.elearning.studytasks.db.EleTaskDatabase;
import nd.sdp.elearning.studytasks.module.BaseListEntity;
import nd.sdp.elearning.studytasks.module.UserLearningTaskEntity;
import nd.sdp.elearning.studytasks.module.UserLearningTaskEntity_Table;
import nd.sdp.elearning.studytasks.module.UserLearningTaskVo;
import nd.sdp.elearning.studytasks.request.exception.EmptyDataException;
import nd.sdp.elearning.studytasks.store.base.BaseClientStore;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class GetUserTaskListStore extends BaseClientStore {

    public static GetUserTaskListStore get() {
        return new GetUserTaskListStore();
    }

    public Observable<UserLearningTaskEntity> getUserTasks(final int taskStatus, final int pageIndex, int pageSize) {
        // The Authorization value is the literal prefix User user_id= followed by the current user
        // id.
        return getGatewayClientApi().getUserTasks("User user_id=" + UCManagerUtil.getUserId(),
                taskStatus,
                pageIndex,
                pageSize).
                doOnNext(new Action1<BaseListEntity<UserLearningTaskVo>>() {
                    @Override
                    public void call(BaseListEntity<UserLearningTaskVo> baseListEntity) {
                        // A null response or a null list ends the stream with EmptyDataException,
                        // and nothing is saved.
                        if (baseListEntity == null || baseListEntity.getListData() == null) {
                            throw new EmptyDataException();
                        }
                        UserLearningTaskEntity entity = new UserLearningTaskEntity();
                        entity.setItems(baseListEntity.getListData());
                        save(entity, taskStatus, pageIndex);
                    }
                }).map(new Func1<BaseListEntity<UserLearningTaskVo>, UserLearningTaskEntity>() {
            @Override
            public UserLearningTaskEntity call(BaseListEntity<UserLearningTaskVo> baseListEntity) {
                // This is a new entity built from the raw response, so subscribers get only this
                // page's tasks, not the merged list written to the database.
                UserLearningTaskEntity entity = new UserLearningTaskEntity();
                entity.setItems(baseListEntity.getListData());
                return entity;
            }
        });
    }


    public void save(UserLearningTaskEntity items, int taskStatus, int pageIndex) {
        // The userId field holds the composite key: for user 1001 and status 2 it is 1001-2, which
        // matches createQuery.
        items.setUserId(UCManagerUtil.getUserId() + "-" + taskStatus);
        // A pageIndex of 0 or below replaces the cached list outright, and any later page is
        // appended to it. Example: page 0 saves 10 tasks, then page 1 with 10 tasks leaves 20 in
        // the row.
        if (pageIndex > 0) {
            // 加载更多，需要新增数据
            UserLearningTaskEntity entity = createQuery(taskStatus).querySingle();
            // With no cached row yet, a later page is saved on its own as the row's first content.
            if (entity != null) {
                List<UserLearningTaskVo> list = entity.getItems();
                // addAll mutates the stored list. The stored list replaces items' page list even
                // when this page adds nothing.
                if (list != null) {
                    list.addAll(items.getItems());
                    items.setItems(list);
                }
            }

        }
        DbflowBrite.save(items);
    }

    private BaseModelQueriable<UserLearningTaskEntity> createQuery(int taskStatus) {
        return new Select().from(UserLearningTaskEntity.class)
                .where(UserLearningTaskEntity_Table.user_id.eq(UCManagerUtil.getUserId() + "-" + taskStatus));
    }


    /**
     * Reads the single cached row for the given status, using the same key that save writes.
     */
    public Observable<UserLearningTaskEntity> bindList(int taskStatus) {
        return DbflowBrite.Query.from(EleTaskDatabase.NAME, "UserLearningTaskEntity", UserLearningTaskEntity.class).sql
                (createQuery(taskStatus)
                        .getQuery()).querySingle();
    }
}
