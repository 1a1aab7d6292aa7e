/*
 * Loads the comments and interaction counts for a microblog detail page, and holds the page's
 * comment-sort settings. getCommentExtList pages comments in one of two ways. Sorted by time, it
 * passes a time cursor to the comment service. Sorted by praise, it fetches the whole ordered id
 * list on the first page and slices that list with mCurOffset on later pages.
 * getCurrentMicroblogCounter runs the counter request on an io thread and delivers the result to
 * the attached view on the main thread.
 */
package com.nd.android.weiboui.activity.presenter;

import com.nd.android.cmtirt.bean.comment.CmtIrtPraiseComment;
import com.nd.android.cmtirt.bean.comment.CmtIrtPraiseCommentList;
import com.nd.android.cmtirt.bean.counter.CmtIrtObjectCounter;
import com.nd.android.cmtirt.service.CmtIrtServiceFactory;
import com.nd.android.weiboui.activity.base.BasePresenter;
import com.nd.android.weiboui.activity.viewInterface.IMicroblogDetailPage;
import com.nd.android.weiboui.bean.MicroblogCommentExtList;
import com.nd.android.weiboui.business.BottomMenuManager;
import com.nd.android.weiboui.business.MicroblogManager;
import com.nd.android.weiboui.business.serviceExt.ObjectExtOption;
import com.nd.android.weiboui.constant.WeiboConstant;
import com.nd.smartcan.frame.exception.DaoException;
import com.nd.weibo.GlobalSetting;

import java.util.ArrayList;
import java.util.List;

import rx.Single;
import rx.SingleSubscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MicroblogDetailActivityPresenter extends BasePresenter<IMicroblogDetailPage> {
    /**
     * Index into mObjectIds of the first id not yet loaded; only praise-sorted loading reads or
     * advances it.
     */
    private int mCurOffset = 0;//按赞排序分页获取评论的偏移量
    /**
     * Time-sort direction; getCommentExtList acts only on "desc" or "asc".
     */
    private String mSequence = "desc";
    private int mCommentSortByType = WeiboConstant.COMMENT_SORT_BY_TIME; //评论排序方式：1：按时间 0：按赞
    private int mCommentSortHeight = 0; //评论排序方式view高度
    private int mCommentSortHeightTmp = 0; //暂存的高度
    /**
     * Comment ids in praise order from the latest first-page fetch; null until one succeeds.
     */
    private List<String> mObjectIds;//按赞排序，获取的id

    /**
     * Returns one page of comments. It returns null when type is neither 1 nor 0, when a time sort
     * gets a sequence other than desc or asc, or when praise ids have never been fetched. Service
     * failures propagate as DaoException.
     */
    public MicroblogCommentExtList getCommentExtList(String id, long time, int type, String sequence, int size, ObjectExtOption objectExtOption) throws DaoException {
        MicroblogCommentExtList microblogCommentExtList = null;

        if(type==1){//按时间排序
            if("desc".equals(sequence)){
                // Descending: time is passed as the single cursor together with the page size.
                microblogCommentExtList = MicroblogManager.INSTANCE.getMicroblogCommentService().getMicroblogCommentList(id, time, size, sequence, objectExtOption);
            }else if("asc".equals(sequence)){
                // Ascending: Long.MAX_VALUE goes before time in the argument list, so the service
                // receives both values as bounds.
                microblogCommentExtList = MicroblogManager.INSTANCE.getMicroblogCommentService().getMicroblogCommentList(id, Long.MAX_VALUE, time, size, sequence, objectExtOption);
            }

        }else if(type==0){//按赞排序
            // Reset the offset to 0 through setmCurOffset to refetch the id list. Later pages
            // reuse the ids from the first page. A null id result keeps the previous
            // mObjectIds.
            if(mCurOffset == 0){//首页获取评论时，重新获取按赞排序的评论id
                CmtIrtPraiseCommentList praiseCommentList = MicroblogManager.INSTANCE.getMicroblogCommentService().getObjectCommentListByPraise(id,"PRAISE");
                if(praiseCommentList!=null&&praiseCommentList.getItems()!=null){
                    List<CmtIrtPraiseComment> praiseCommentList2 = praiseCommentList.getItems();
                    List<String> tempObjectIds = new ArrayList<String>();
                    // Only the object ids are kept; the praise entries themselves are dropped.
                    for(CmtIrtPraiseComment temp:praiseCommentList2){
                        tempObjectIds.add(temp.getObjectId());
                    }
                    mObjectIds = tempObjectIds;
                }

            }
            if(mObjectIds!=null){
                int maxIndex;
                // Clamps the page end to the list size. For example, 45 ids with size 20 and
                // offset 40 give maxIndex 45 and the slice 40..45. Once the offset reaches the
                // list size the slice is empty.
                if(mCurOffset+size>mObjectIds.size()){
                    maxIndex = mObjectIds.size();
                }else{
                    maxIndex = mCurOffset+size;
                }
                microblogCommentExtList = MicroblogManager.INSTANCE.getMicroblogCommentService().getCommentListByIds(mObjectIds.subList(mCurOffset,maxIndex),objectExtOption);
                if(microblogCommentExtList!=null&&microblogCommentExtList.getItems()!=null){
                    // The offset moves past every id requested for this page, so ids whose
                    // comments did not come back are not requested again.
                    mCurOffset = maxIndex;
                }


            }
        }


        return microblogCommentExtList;
    }

    /**
     * Setting 0 restarts praise-sorted paging, so the next getCommentExtList call refetches the id
     * list.
     */
    public void setmCurOffset(int mCurOffset) {
        this.mCurOffset = mCurOffset;
    }



    /**
     * 获取微博的评论数、分享数、赞数
     *
     * @param id
     */
    public void getCurrentMicroblogCounter(final String id, final boolean isComment) {

        // Requests the counters for this microblog, passing the virtual org ids and the object
        // types returned by BottomMenuManager.getAllCountObjectType.
        Subscription sub = Single.create(new Single.OnSubscribe<CmtIrtObjectCounter>() {
            @Override
            public void call(SingleSubscriber<? super CmtIrtObjectCounter> singleSubscriber) {
                long orgId = GlobalSetting.getVirtualOrgId();
                long vOrgId = GlobalSetting.getVirtualVOrgId();
                CmtIrtObjectCounter counter = null;
                try {
                    counter = CmtIrtServiceFactory.INSTANCE.getCmtIrtCounterService()
                            .getObjectCounter("MICROBLOG", "OBJECT", id, BottomMenuManager.INSTANCE.getAllCountObjectType(), orgId, vOrgId);
                    singleSubscriber.onSuccess(counter);
                } catch (DaoException e) {
                    e.printStackTrace();
                    singleSubscriber.onError(e);
                }

            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleSubscriber<CmtIrtObjectCounter>() {
                    @Override
                    public void onSuccess(CmtIrtObjectCounter counter) {
                        // The view may have detached while the request ran; in that case the
                        // result is dropped.
                        if (getView() == null) {
                            return;
                        }
                        if (counter != null) {
                            getView().refreshCounter(counter, isComment);
                        }
                    }

                    @Override
                    public void onError(Throwable error) {

                    }
                });
        // Kept in the inherited subscriptions collection along with the presenter's other
        // requests.
        subscriptions.add(sub);

    }

    public String getmSequence() {
        return mSequence;
    }

    public void setmSequence(String mSequence) {
        this.mSequence = mSequence;
    }

    public int getmCommentSortByType() {
        return mCommentSortByType;
    }

    public void setmCommentSortByType(int mCommentSortByType) {
        this.mCommentSortByType = mCommentSortByType;
    }

    public int getmCommentSortHeight() {
        return mCommentSortHeight;
    }

    public void setmCommentSortHeight(int mCommentSortHeight) {
        this.mCommentSortHeight = mCommentSortHeight;
    }

    public int getmCommentSortHeightTmp() {
        return mCommentSortHeightTmp;
    }

    public void setmCommentSortHeightTmp(int mCommentSortHeightTmp) {
        this.mCommentSortHeightTmp = mCommentSortHeightTmp;
    }
}
