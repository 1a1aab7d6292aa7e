/*
 * Lets a user type a page address into a text field and open it through AppFactory page navigation
 * when the button is pressed.
 */
package nd.sdp.elearning.studytasks.view.test;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.nd.smartcan.appfactory.AppFactory;

import nd.sdp.elearning.studytasks.R;
import nd.sdp.elearning.studytasks.utils.FastClickUtils;
import nd.sdp.elearning.studytasks.utils.StringUtil;
import nd.sdp.elearning.studytasks.view.base.BaseFragment;

public class ElTaskComponentTestFragment extends BaseFragment implements View.OnClickListener {

    private static final String TAG = "ElTaskComponentTestFragment";
    EditText mEt;
    Button mBt;

    public static ElTaskComponentTestFragment newInstance() {
        return new ElTaskComponentTestFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.el_task_test_fragment;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        mEt = (EditText) findViewCall(R.id.et);
        mBt = (Button) findViewCall(R.id.bt);
        // The fragment handles its own clicks, and onClick routes them by view id.
        mBt.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Taps that FastClickUtils treats as a too-fast repeat are dropped before any other check.
        if (FastClickUtils.isFastDoubleClick()) {
            return;
        }
        int i = v.getId();
        if (i == R.id.bt) {
            // Blank input is ignored; otherwise the raw typed text, untrimmed, is passed to goPage
            // as the page to open.
            if (StringUtil.isNotBlank(mEt.getText().toString())) {
                AppFactory.instance().goPage(getContext(),mEt.getText().toString());
            }
        }
    }
}
