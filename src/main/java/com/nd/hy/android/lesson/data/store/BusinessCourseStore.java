/*
 * Keeps one business course per user in a local database. network fetches the course through the
 * client API and saves each non-null result, stamped with the user id. query reads that row once,
 * and bind observes it through DbflowBrite. Both reads use the same id-and-user filter, so a row
 * is found only if saveToDisk stored it under the same user.
 */
package com.nd.hy.android.lesson.data.store;

import com.nd.hy.android.lesson.data.model.CourseVo;
import com.nd.hy.android.lesson.data.model.CourseVo_Table;
import com.nd.sdp.imapp.fix.Hack;
import com.raizlabs.android.dbflow.sql.language.BaseModelQueriable;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.velsavan.android.brite.dbflow.DbflowBrite;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func0;

/**
 * 课程信息
 */
public class BusinessCourseStore extends BaseCourseStore<CourseVo> {

    private String mBusinessCourseId;
    private String mUserId;

    private BusinessCourseStore(String businessCourseId, String userId) {
        mBusinessCourseId = businessCourseId;
        mUserId = userId;
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * Builds a fresh store on every call, so nothing is cached or shared between instances.
     */
    public static BusinessCourseStore get(String businessCourseId, String userId) {
        return new BusinessCourseStore(businessCourseId, userId);
    }

    @Override
    public Observable<CourseVo> bind() {
        // Reuses the Select from createQueryObj as raw SQL, so bind and query always filter the
        // same way.
        return DbflowBrite.Query.from("LessonDatabase", "course_vo", CourseVo.class).sql(createQueryObj().getQuery())
                .querySingle();
    }

    @Override
    public Observable<CourseVo> query() {
        // defer postpones the database read until subscription, so it runs on whatever scheduler
        // the caller subscribes on. When no row matches, querySingle yields null, and that null is
        // what gets emitted.
        return Observable.defer(new Func0<Observable<CourseVo>>() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public Observable<CourseVo> call() {
                CourseVo courseVo = createQueryObj().querySingle();
                return Observable.just(courseVo);
            }
        });
    }

    @Override
    public Observable<CourseVo> network() {
        return getClientApi().businessCourses(mBusinessCourseId)
                .doOnNext(new Action1<CourseVo>() {
                    {
                        if (Boolean.FALSE) {
                            System.out.println(Hack.class);
                        }
                    }

                    @Override
                    public void call(CourseVo courseVo) {
                        if (courseVo != null) {
                            saveToDisk(courseVo);
                        }
                    }
                });
    }

    @Override
    public void saveToDisk(CourseVo data) {
        // Changes the passed object so that the saved row carries the user id that createQueryObj
        // filters on.
        data.setUserId(mUserId);
        DbflowBrite.save(data);
    }

    private BaseModelQueriable<CourseVo> createQueryObj() {
        return new Select().from(CourseVo.class).where(CourseVo_Table._id.eq(mBusinessCourseId), CourseVo_Table.user_id.eq(mUserId));
    }

}
