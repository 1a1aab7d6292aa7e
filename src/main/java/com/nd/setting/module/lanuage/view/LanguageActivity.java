/*
 * Lists the selectable languages, with a check on the current one, and switches the app language
 * on tap. initData attaches the presenter and then starts an auto refresh, and onListViewRefresh
 * asks the presenter for the languages. The list is shown through setList, and error shows a fixed
 * loading-failure toast. Choosing the checked language does nothing; choosing another one sets it,
 * shows a toast and closes the screen.
 */
package com.nd.setting.module.lanuage.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckedTextView;

import com.nd.setting.base.BaseListActivity;
import com.nd.setting.base.BaseListAdapter;
import com.nd.setting.helper.ToastHelper;
import com.nd.setting.module.lanuage.model.LanguageBean;
import com.nd.setting.module.lanuage.presenter.LanguagePresenter;
import com.nd.smartcan.appfactory.AppFactory;
import com.sdp.nd.social.settingui.R;

import java.util.List;

/**
 * 选择应用语言（页面 changeLanguage）。
 */
public class LanguageActivity extends BaseListActivity<LanguageBean> {

    private LanguagePresenter mPresenter;
    private final BaseListAdapter<LanguageBean> mAdapter = new BaseListAdapter<LanguageBean>(this) {
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // convertView is reused when it is given. The cast assumes the root of the item layout
            // is a CheckedTextView.
            CheckedTextView view = (CheckedTextView) (convertView != null ? convertView
                    : LayoutInflater.from(mContext).inflate(R.layout.setting_language_item, parent, false));
            LanguageBean bean = getItem(position);
            view.setText(bean.getTranslate());
            // The icon goes on the left side only, and a drawableId of 0 leaves the row without an
            // icon.
            view.setCompoundDrawablesWithIntrinsicBounds(bean.getDrawableId(), 0, 0, 0);
            view.setChecked(bean.isChecked());
            return view;
        }
    };

    @Override
    protected int getContentViewLayout() {
        return R.layout.setting_language_activity;
    }

    @Override
    protected String getPageTitle() {
        return getString(R.string.setting_select_language);
    }

    @Override
    protected int getListViewId() {
        return R.id.setting_language_listView;
    }

    @Override
    protected BaseListAdapter<LanguageBean> getAdapter() {
        return mAdapter;
    }

    @Override
    protected void initIntent() {
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
        // The presenter must be attached before the refresh starts, because onListViewRefresh
        // calls it.
        mPresenter = new LanguagePresenter();
        mPresenter.attach(this);
        mListView.doAutoRefresh();
    }

    @Override
    protected void onListViewRefresh(boolean isRefresh) {
        mPresenter.getLanguages();
    }

    /**
     * 选了另一种语言：应用改用它，并发出语言改变事件。
     */
    @Override
    protected void onListViewItemClick(AdapterView<?> parent, View view, int position, long id) {
        LanguageBean bean = mList.get(position);
        // Tapping the language that is already current keeps the screen open and changes nothing.
        if (bean.isChecked()) {
            return;
        }
        // bean.getType() is stored as the app language.
        AppFactory.instance().setAppLanguageType(this, bean.getType());
        ToastHelper.show(getString(R.string.setting_language_changed, bean.getTranslate()));
        finish();
    }

    @Override
    public void setList(List<LanguageBean> list) {
        // The same list is kept in mList and in the adapter, so a click position indexes the row
        // that is actually shown.
        mList = list;
        mAdapter.setList(list);
    }

    @Override
    public void error(Throwable t) {
        ToastHelper.show(R.string.setting_page_loading_failed);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with the attach call in initData.
        mPresenter.detach();
    }
}
