/*
 * Shows one web page under a header whose left view closes the host activity. afterCreate finds
 * the views first and only then configures the WebView, because setView uses all three views. A
 * progress bar follows page loading and hides when loading completes. Links clicked inside the
 * page keep loading in the same WebView.
 */
package nd.sdp.elearning.studytasks.view.web;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.nd.hy.android.commons.data.Restore;
import com.nd.hy.android.commons.util.Ln;
import com.nd.hy.android.webview.library.WebViewDelegate;

import nd.sdp.elearning.studytasks.R;
import nd.sdp.elearning.studytasks.utils.StringUtil;
import nd.sdp.elearning.studytasks.view.base.BaseFragment;
import nd.sdp.elearning.studytasks.widget.custom.SimpleHeader;

public class TaskWebviewFragment extends BaseFragment {
    protected SimpleHeader mSimpleHeader;
    @Restore("url")
    private String mUrl;
    protected WebView mWebView;
    protected ProgressBar mProgressBar;
    protected String mTitle;

    public static TaskWebviewFragment newInstace() {
        TaskWebviewFragment eleWebviewFragment = new TaskWebviewFragment();
        return eleWebviewFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.el_task_fragment_webview;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        initView();
        setView();
    }

    protected void initView() {
        mSimpleHeader = (SimpleHeader) findViewCall(R.id.simple_header);
        mWebView = (WebView) findViewCall(R.id.webView);
        mProgressBar = (ProgressBar) findViewCall(R.id.progressBar);
        // Null text clears the left label, and a tap finishes the whole activity rather than
        // stepping back within it.
        mSimpleHeader.bindLeftView(null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
    }

    protected void setView() {
        // A null mTitle leaves the header title empty.
        mSimpleHeader.setCenterText(mTitle);
        Ln.d("setView:mUrl:" + mUrl);
        // A null or blank mUrl skips setup entirely, so no clients are attached and nothing is
        // loaded.
        if (!StringUtil.isBlank(mUrl)) {
            WebViewDelegate.target(mWebView).defaultSettings().setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    mWebView.loadUrl(url);
                    return true;
                }

            }).setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    // At 100 the bar becomes INVISIBLE, which keeps its layout space; a later load
                    // that reports lower progress shows it again before the new value is set.
                    if (newProgress == 100) {
                        mProgressBar.setVisibility(View.INVISIBLE);
                    } else {
                        if (View.INVISIBLE == mProgressBar.getVisibility()) {
                            mProgressBar.setVisibility(View.VISIBLE);
                        }
                        mProgressBar.setProgress(newProgress);
                    }
                    super.onProgressChanged(view, newProgress);
                }
            }).go(mUrl);
        }
    }
}
