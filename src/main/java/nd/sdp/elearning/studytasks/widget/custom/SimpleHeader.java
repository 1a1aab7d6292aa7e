/*
 * A title bar that inflates a shared header layout into itself and exposes its left, center and
 * right text views and a right button. Callers bind text, icons and click listeners after
 * construction. The bindBackAction overloads put a back icon on the left view and attach a
 * listener. The Activity overloads call the activity's onBackPressed, and the Fragment overloads
 * finish the fragment's host activity. Subclasses can add setup by overriding afterCreate.
 */
package nd.sdp.elearning.studytasks.widget.custom;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import nd.sdp.elearning.studytasks.R;

@SuppressWarnings("ALL")
public class SimpleHeader extends RelativeLayout {
    private static final String TAG = "SimpleHeader";
    private static final int DEFAULT_RES_BACK;
    private TextView mTvLeft;
    private TextView mTvRight;
    private TextView mTvCenter;
    private FrameLayout mVgCenter;
    private Button mBtnRight;

    public SimpleHeader(Context context) {
        this(context, (AttributeSet)null);
    }

    public SimpleHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleHeader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.initialize(context);
    }

    private void initialize(Context ctx) {
        this.initView(ctx);
    }

    private void initView(Context ctx) {
        // attachToRoot is true, so the inflated views become children of this header and the
        // findViewById calls below can find them.
        LayoutInflater.from(ctx).inflate(R.layout.el_task_include_common_header, this, true);
        this.mTvLeft = (TextView)this.findViewById(R.id.tv_header_left);
        this.mTvCenter = (TextView)this.findViewById(R.id.tv_header_center);
        this.mTvRight = (TextView)this.findViewById(R.id.tv_header_right);
        this.mBtnRight = (Button)this.findViewById(R.id.btn_header_right);
        // Runs inside the constructor chain, so a subclass override runs before that subclass's
        // own field initializers have run.
        this.afterCreate(ctx);
    }

    protected void afterCreate(Context ctx) {
    }

    public TextView getLeftView() {
        return this.mTvLeft;
    }

    public TextView getCenterView() {
        return this.mTvCenter;
    }

    public TextView getRightView() {
        return this.mTvRight;
    }

    public void cleanLeftView() {
        // Clears the text and the listener but leaves any compound drawable that bindBackAction
        // set.
        this.bindLeftView((String)null, (View.OnClickListener)null);
    }

    public void bindLeftView(String text, View.OnClickListener listener) {
        this.mTvLeft.setText(text);
        this.mTvLeft.setOnClickListener(listener);
    }

    public void bindRightView(int res, String text, View.OnClickListener listener) {
        byte isVis;
        // The right view is shown when either an icon or text is given; res 0 with null or empty
        // text hides it.
        if(res == 0 && TextUtils.isEmpty(text)) {
            isVis = 0;
        } else {
            isVis = 1;
        }

        this.mTvRight.setText(text);
        // The icon goes at the end of the text, and 0 removes any drawable there.
        this.mTvRight.setCompoundDrawablesWithIntrinsicBounds(0, 0, res, 0);
        // INVISIBLE rather than GONE, so a hidden right view still keeps its space in the layout.
        this.mTvRight.setVisibility(isVis != 0?View.VISIBLE:View.INVISIBLE);
        this.mTvRight.setOnClickListener(listener);
    }

    public void bindRightButton(OnClickListener listener) {
        mBtnRight.setOnClickListener(listener);
    }

    public Button getmBtnRight() {
        return mBtnRight;
    }

    public void bindBackAction(Activity activity) {
        this.bindBackAction(activity, this.getBackResId());
    }

    public void bindBackAction(final Activity activity, int res) {
        // A res of 0 falls back to getBackResId(), which subclasses can override.
        if(res == 0) {
            res = this.getBackResId();
        }

        this.mTvLeft.setCompoundDrawablesWithIntrinsicBounds(res, 0, 0, 0);
        this.bindLeftView((String)null, new OnClickListener() {
            public void onClick(View v) {
                if(activity != null) {
                    // Hands the tap to the activity's back handling; a null activity makes the tap
                    // do nothing.
                    activity.onBackPressed();
                }

            }
        });
    }

    public void bindBackAction(Fragment fragment) {
        this.bindBackAction(fragment, this.getBackResId());
    }

    public void bindBackAction(final Fragment fragment, int res) {
        if(fragment == null) {
            // A null fragment is only logged, and the header keeps whatever left view it had.
            Log.e("SimpleHeader", "fragment is null");
        } else {
            if(res == 0) {
                // Unlike the Activity overload, 0 here maps straight to DEFAULT_RES_BACK and not
                // to getBackResId().
                res = DEFAULT_RES_BACK;
            }

            this.mTvLeft.setCompoundDrawablesWithIntrinsicBounds(res, 0, 0, 0);

            this.bindLeftView((String)null, new OnClickListener() {
                public void onClick(View v) {
                    // The host activity is looked up at tap time, so a tap after the fragment is
                    // detached does nothing.
                    FragmentActivity activity = fragment.getActivity();
                    if(activity != null) {
                        activity.finish();
                    }

                }
            });
        }
    }

    public void setCenterText(CharSequence text) {
        this.mTvCenter.setText(text);
    }

    public void setCenterText(int resId) {
        this.mTvCenter.setText(resId);
    }

    protected int getBackResId() {
        return DEFAULT_RES_BACK;
    }

    static {
        DEFAULT_RES_BACK = R.drawable.ic_header_back_selector;
    }
}
