/*
 * Displays an organization tree of departments and people in a drag-sortable list, disables rows
 * for excluded people, and turns a finished drag of one department onto another into a move. The
 * drag code expects onCreateFloatView, onUpdatePosition and onTouchUp to run before drop, because
 * drop and match read the fields those calls set. onTouchUp measures how much of the floating row
 * overlaps the row under the finger. More than half means the dragged department nests under the
 * target; otherwise it is placed beside the target. After the user confirms in a dialog, the local
 * tree is updated and refreshed, and a MoveDepartment request runs in the background.
 */
package com.nd.cloud.org.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.mobeta.android.dslv.DragSortItemView;
import com.mobeta.android.dslv.DragSortListView;
import com.nd.cloud.base.adapter.tree.TreeAdapter;
import com.nd.cloud.base.adapter.tree.TreeItem;
import com.nd.cloud.base.adapter.tree.TreeList;
import com.nd.cloud.base.util.GlobalToast;
import com.nd.cloud.base.util.ThreadUtil;
import com.nd.cloud.org.CoOrgComponent;
import com.nd.cloud.org.dlg.DropConfirmDialog;
import com.nd.cloud.org.entity.AbstractOrg;
import com.nd.cloud.org.entity.AbstractReq;
import com.nd.cloud.org.entity.OrgDepartment;
import com.nd.cloud.org.entity.OrgPeople;
import com.nd.cloud.org.runnable.MoveDepartment;
import com.nd.cloud.org.runnable.OnRequestFinishListener;
import com.nd.cloud.org.runnable.SyncOrg;
import com.nd.sdp.imapp.fix.Hack;

import java.util.ArrayList;
import java.util.List;

/**
 * 组织架构Adapter
 * 
 */
public class OrgTreeAdapter extends TreeAdapter<AbstractOrg> implements DragSortListView.DropListener {

    /**
     * Person ids held as strings. Null means nobody is excluded.
     */
    private final List<String> mExcludePeopleIds;
    /**
     * Shared by every MoveDepartment request. On success it starts a background SyncOrg; on
     * failure it only shows the error message, so the local move already shown stays in place.
     */
    private OnRequestFinishListener<AbstractReq> mMoveDepartmentListener = new OnRequestFinishListener<AbstractReq>() {
        {
            if (Boolean.FALSE) {
                System.out.println(Hack.class);
            }
        }

        @Override
        public void onRequestFinish(AbstractReq req) {
            ThreadUtil.runBackground(SyncOrg.getInstance());
        }

        @Override
        public void onRequestFailure(Throwable t) {
            Context ctx = CoOrgComponent.getInstance().getContext();
            GlobalToast.showToast(ctx, t.getMessage(), Toast.LENGTH_SHORT);
        }

    };
    /**
     * Kept so the moves can edit the top-level list directly when the parent involved has no
     * children list.
     */
    private TreeList mDataSource;
    /**
     * Reused as the convert view on each drag, so getView rebinds the same view.
     */
    private View mFloatView;
    private ListView mParentView;
    /**
     * Last reported position of the floating row; only y is read, as its top edge.
     */
    private Point mPosition;
    /**
     * True when the last touch-up overlapped a row enough to mean "drop into", and drop reads it.
     */
    private boolean mMatch;
    private Activity mActivity;
    /**
     * Only overwritten when a match occurs, so it is meaningful only while mMatch is true.
     */
    private int mPositionWhenTouchUp;
    
    /**
     * No exclusion list, so every row is enabled.
     */
    public OrgTreeAdapter(TreeList dataSource, TreeAdapterViewGetter viewGetter) {
        this(dataSource, null, viewGetter);
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }
    
    public OrgTreeAdapter(TreeList dataSource, List<String> excludePeopleIds, TreeAdapterViewGetter viewGetter) {
        super(dataSource, viewGetter);
        mDataSource = dataSource;
        mExcludePeopleIds = excludePeopleIds;
        
    }
    @Override
    public int getViewTypeCount() {
        // getItemViewType returns each item's getType, so those values must lie in 0 to 3.
        return 4;
    }
    
    @Override
    public int getItemViewType(int position) {
        return getItem(position).getType();
    }
    
    public boolean existsInExclude(OrgPeople p) {
        // Matches on the decimal string of the id, e.g. person 42 is excluded only if the list
        // holds "42".
        return mExcludePeopleIds != null && mExcludePeopleIds.contains(String.valueOf(p.getPersonId()));
    }
    
    @Override
    public boolean isEnabled(int position) {
        TreeItem item = getItem(position);
        // Only excluded people are disabled; departments and other items are always enabled.
        return !(item instanceof OrgPeople) || !existsInExclude((OrgPeople) item);
    }
    
    @Override
    public boolean areAllItemsEnabled() {
        // Returns false whenever any id is excluded, which makes the list ask isEnabled row by
        // row.
        return !(mExcludePeopleIds != null && mExcludePeopleIds.size() > 0);
    }
    
    public View onCreateFloatView(int position, ListView parentView) {
        mParentView = parentView;
        mFloatView = getView(position, mFloatView, parentView);
        return mFloatView;
    }
    
    public void onUpdatePosition(Point position) {
        mPosition = position;
    }
    
    /**
     * If no float view was ever created, mParentView is null and mMatch keeps its previous value.
     */
    public void onTouchUp(Point position, Activity activity) {
        mActivity = activity;
        if (null != mParentView) {
            mMatch = false;
            // Returns -1 when no row lies under the point, and then no match is tried.
            int to = mParentView.pointToPosition(position.x, position.y);
            Log.e("debug", "to : " + to + "   position : " + position);
            if (-1 != to) {
                mMatch = match(to, 0.5f);
                if (mMatch) {
                    mPositionWhenTouchUp = to;
                }
                Log.e("debug", "mMatch=" + mMatch);
            }
        }
    }
    
    /**
     * Returns the overlap of the floating row with the target row as a fraction of the floating
     * row's height. For example, a float top of 100 and height of 80 with a target spanning 140 to
     * 200 gives 40 / 80 = 0.5, which fails the strict > 0.5 test. A negative result means no
     * overlap, and 0 means no position has been reported yet.
     */
    private float match(int to) {
        if (mPosition == null) {
            return 0;
        }

        final int floatTop = mPosition.y;
        final int floatBottom = floatTop + mFloatView.getHeight();
        int firstPos = mParentView.getFirstVisiblePosition();
        // Child index is the adapter position minus the first visible position; each row is
        // wrapped in a DragSortItemView.
        DragSortItemView itemLayout = (DragSortItemView)mParentView.getChildAt(to - firstPos);
        
        View targetView = itemLayout.getChildAt(0);
        // Adds the content child's offset inside the wrapper, so the overlap is measured against
        // the wrapped row itself.
        final int targetTop  = itemLayout.getTop() + targetView.getTop();
        final int targetBottom = targetTop + targetView.getHeight();
        float area = Math.min(targetBottom, floatBottom) - Math.max(targetTop, floatTop);
        return area / mFloatView.getHeight();
    }
    
    private boolean match(int to, float score) {
        return match(to) > score;
    }
    @Override
    public void drop(final int from, final int rawTo) {
        Log.e("debug", String.format("from:%d, to:%d", from, rawTo));
        // On a match the recorded row under the finger replaces the list's drop index.
        final int to = mMatch ? mPositionWhenTouchUp : rawTo; 
        if (from != to) {
            TreeItem current = getItem(from);
            TreeItem target = getItem(to);
            // Only a department dropped on a department does anything; parents are captured before
            // the dialog because the moves change them.
            if (current instanceof OrgDepartment && target instanceof OrgDepartment) {
                final OrgDepartment currentDep = (OrgDepartment)current;
                final OrgDepartment targetDep = (OrgDepartment)target;
                final OrgDepartment currentParentDep = currentDep.getParent();
                final OrgDepartment targetParentDep = targetDep.getParent();
                // The target name is passed only when nesting, and null otherwise.
                DropConfirmDialog dlg = new DropConfirmDialog(mActivity, currentDep.getDepName(), mMatch ? targetDep.getDepName() : null, new DropConfirmDialog.OnConfirmListener() {
                    {
                        if (Boolean.FALSE) {
                            System.out.println(Hack.class);
                        }
                    }
                    
                    @Override
                    public void onConfirm() {
                        if (mMatch) {
                            moveAsChild(from, to, currentDep, currentParentDep, targetDep);
                        } else {
                            moveToTarget(from, to, currentDep, currentParentDep, targetDep, targetParentDep);
                        }
                    }

                    @Override
                    public void onCancel() {
                        // Redraws the list in its unchanged order after a cancelled drop.
                        notifyDataSetChanged();
                    }
                });
                dlg.show();
            }
        }
    }
    
    /**
     * Reparents the department under the target one level deeper, e.g. a target at level 2 gives
     * level 3. It removes the department from the old parent's item list and from its children
     * list, or from the data source when that list is null. It then appends the department to the
     * target and sends the move with no following department.
     */
    private void moveAsChild(int from, int to, final OrgDepartment currentDep, final OrgDepartment currentParentDep, final OrgDepartment targetDep) {
        
        currentDep.setParent(targetDep);
        currentDep.setFDepName(targetDep.getDepName());
        currentDep.setFDepCode(targetDep.getDepId());
        currentDep.level(targetDep.level() + 1);
                
        boolean result = currentParentDep.getChildItems().remove(currentDep);
        if (!result) {
            Log.e("debug", String.format("currentParentDep.getChildItems().remove(currentDep) fail"));
        }
                
        if (currentParentDep.getChildren() == null) {
            if (!mDataSource.remove(currentDep)) {
                Log.e("debug", String.format("mDataSource.remove(currentDep) fail"));
            }
        } else if (!currentParentDep.getChildren().remove(currentDep)) {
            Log.e("debug", String.format("currentParentDep.getChildren().remove(currentDep) fail"));
        }
       
        // Creates the target's item list on first use.
        if (targetDep.getChildItems() == null) {
            targetDep.setChildItems(new ArrayList<>());
        }         
        targetDep.getChildItems().add(currentDep);
        targetDep.addChild(currentDep);
        Log.e("debug", String.format("current:%s, currentParent:%s, target:%s", currentDep.getDepName(), currentDep.getParent().getDepName(), targetDep.getDepName()));
        // The refresh comes before the request, so the move shows at once.
        notifyDataSetChanged();
        
        MoveDepartment moveDepartment = new MoveDepartment(currentDep.getDepId(), targetDep.getDepId(), mMoveDepartmentListener);
        ThreadUtil.runBackground(moveDepartment);
    }
    
    /**
     * Places the department as a sibling of the target, at the target's level. followDep is the
     * department that will come right after it. When dragging upward it is the target itself; when
     * dragging downward it is the sibling after the target, or null if the target is last. With
     * siblings [A,B,C] and target B, an upward drag gives B and a downward drag gives C.
     */
    private void moveToTarget(int from, int to, final OrgDepartment currentDep, final OrgDepartment currentParentDep, final OrgDepartment targetDep, final OrgDepartment targetParentDep) {
        
        OrgDepartment followDep = null;
        currentDep.setParent(targetParentDep);
        currentDep.setFDepName(targetParentDep.getDepName());
        currentDep.setFDepCode(targetParentDep.getDepId());
        currentDep.level(targetDep.level());
        
        int targetIndex = -1;
        if (targetParentDep.getChildItems() != null) {
            targetIndex = targetParentDep.getChildItems().indexOf(targetDep);
            if (from > to) {
                followDep = targetDep;
            } else if ((targetParentDep.getChildItems().size() - 1) > targetIndex) {
                followDep = targetParentDep.getChildItems().get(targetIndex + 1);
            }
        }
        
        // Falls back to the top-level data source when the parent has no item list or the target
        // is not found there; the next item there is cast to a department.
        if (targetIndex == -1) {
            targetIndex = mDataSource.indexOf(targetDep);
            if (from > to) {
                followDep = targetDep;
            } else if ((mDataSource.size() - 1) > targetIndex) {
                followDep = (OrgDepartment)mDataSource.get(targetIndex + 1);
            }
        }
        
        // Keeps the index within 0 and the target parent's child count, taken before removal.
        // Example: -1 becomes 0, and 5 with 3 children becomes 3.
        targetIndex = Math.max(Math.min(targetIndex, sizeOfChildDepartments(targetParentDep)), 0);
        
        boolean result = currentParentDep.getChildItems().remove(currentDep);
        if (!result) {
            Log.e("debug", String.format("currentParentDep.getChildItems().remove(currentDep) fail"));
        }
       
        // The index was taken before the removal. Moving A down onto B in [A,B,C] gives [B,C],
        // then an insert at 1 gives [B,A,C] with C following. Moving C up onto A gives [A,B], then
        // an insert at 0 gives [C,A,B].
        targetParentDep.getChildItems().add(targetIndex, currentDep);
        
        if (currentParentDep.getChildren() == null) {
            if (!mDataSource.remove(currentDep)) {
                Log.e("debug", String.format("mDataSource.remove(currentDep) fail"));
            }
        } else if (!currentParentDep.getChildren().remove(currentDep)) {
            Log.e("debug", String.format("currentParentDep.getChildren().remove(currentDep) fail"));
        }
        
        // Uses the same index for the top-level list when the target parent has no children list.
        if (targetParentDep.getChildren() == null) {
            mDataSource.add(targetIndex, currentDep);
        } else {
            targetParentDep.addChild(targetIndex, currentDep);
        }
        Log.e("debug", String.format("current:%s, targetParent:%s, target:%s, follow:%s", currentDep.getDepName(), targetDep.getParent().getDepName(), targetDep.getDepName(), followDep == null ? "null" : followDep.getDepName()));
        notifyDataSetChanged();
        
        // 0L is sent when no department follows the moved one.
        MoveDepartment moveDepartment = new MoveDepartment(currentDep.getDepId(), targetParentDep.getDepId(), followDep == null ? 0L : followDep.getDepId(), mMoveDepartmentListener);
        ThreadUtil.runBackground(moveDepartment);
    }
    
    int sizeOfChildDepartments(OrgDepartment dep) {
        // A null item list counts as zero children.
        return dep.getChildItems() == null ? 0 : dep.getChildItems().size();
    }
}
