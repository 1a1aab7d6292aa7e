/*
 * Lets the user view and edit the current company's profile and save it to the server. onCreate
 * binds the views and starts a background QueryCompany, which takes the company from the launching
 * intent or fetches it, then posts UpdateCompanyUI to fill the views. Each row opens an editor
 * activity or a dialog; results come back through onActivityResult and are mostly held as view
 * tags, while industry and yellow-page changes go straight into mOrgCompany. The Complete button
 * starts SaveCompany, which copies every non-null tag into mOrgCompany, sends it, and on success
 * returns the updated company to the caller.
 */
package com.nd.cloud.org.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.nd.cloud.base.activity.AbstractAppCompatActivity;
import com.nd.cloud.base.activity.CoChoiceAlbumListActivity;
import com.nd.cloud.base.dlg.ActionSheetDialog;
import com.nd.cloud.base.util.GlobalToast;
import com.nd.cloud.base.util.ImagesLoader;
import com.nd.cloud.base.util.ThreadUtil;
import com.nd.cloud.org.CoOrgComponent;
import com.nd.cloud.org.PublicDataStore;
import com.nd.cloud.org.R;
import com.nd.cloud.org.business.CompanyBiz;
import com.nd.cloud.org.entity.AbstractReq;
import com.nd.cloud.org.entity.CompanyIndustry;
import com.nd.cloud.org.entity.CompanyScale;
import com.nd.cloud.org.entity.OrgCompany;
import com.nd.cloud.org.runnable.SaveCompanyAvatar;
import com.nd.cloud.org.util.OrgUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CoOrgCompanyEditActivity extends AbstractAppCompatActivity {

    /**
     * Request codes tell onActivityResult which editor produced a result; each row handled in
     * mClickListener has its own value.
     */
    private final static int REQ_CODE_AVATAR = 0x01;
    private final static int REQ_CODE_NAME = 0x02;
    private final static int REQ_CODE_INDUSTRY = 0x03;
    private final static int REQ_CODE_SCALE = 0x04;
    private final static int REQ_CODE_ADDRESS = 0x05;
    private final static int REQ_CODE_EMAIL = 0x06;
    private final static int REQ_CODE_WEB = 0x07;
    private final static int REQ_CODE_ABBREVIATION = 0x08;
    private final static int REQ_CODE_SUMMARY = 0x09;
    private LinearLayout mLlAvatarLayout;
    private TextView mTvName;
    private TextView mTvIndustry;
    private TextView mTvScale;
    private TextView mTvAddress;
    private TextView mTvEmail;
    private TextView mTvWeb;
    private TextView mTvAbbreviation;
    private TextView mTvSummary;
    private ImageButton mIbBack;
    private Button mBtnComplete;
    private ImageView mIvAvatar;
    private Switch mSwYellowPage;

    /**
     * Company being edited; null until QueryCompany succeeds, and SaveCompany does nothing while
     * it is null.
     */
    private OrgCompany mOrgCompany;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.co_org_activity_company_edit);

        findComponent();
        initComponent();
    }

    /**
     * Must run after setContentView, because every lookup reads the inflated
     * co_org_activity_company_edit layout.
     */
    void findComponent() {
        mIbBack = (ImageButton) findViewById(R.id.btn_left);
        mBtnComplete = (Button) findViewById(R.id.btn_right);
        mLlAvatarLayout = (LinearLayout) findViewById(R.id.ll_avatar_layout);
        mIvAvatar = (ImageView) findViewById(R.id.iv_avatar);
        mTvName = (TextView) findViewById(R.id.tv_name);
        mTvIndustry = (TextView) findViewById(R.id.tv_industry);
        mTvScale = (TextView) findViewById(R.id.tv_scale);
        mTvAddress = (TextView) findViewById(R.id.tv_address);
        mTvEmail = (TextView) findViewById(R.id.tv_email);
        mTvWeb = (TextView) findViewById(R.id.tv_www);
        mTvAbbreviation = (TextView) findViewById(R.id.tv_abbreviation);
        mTvSummary = (TextView) findViewById(R.id.tv_summary);
        mSwYellowPage = (Switch) findViewById(R.id.sv_yellow_page);
    }

    /**
     * Clicks are registered on each row's parent view so the whole row is tappable; mClickListener
     * therefore compares the clicked view against both each child and its parent.
     */
    void initComponent() {
        ((View) mLlAvatarLayout.getParent()).setOnClickListener(mClickListener);
        ((View) mTvName.getParent()).setOnClickListener(mClickListener);
        ((View) mTvIndustry.getParent()).setOnClickListener(mClickListener);
        ((View) mTvScale.getParent()).setOnClickListener(mClickListener);
        ((View) mTvAddress.getParent()).setOnClickListener(mClickListener);
        ((View) mTvEmail.getParent()).setOnClickListener(mClickListener);
        ((View) mTvWeb.getParent()).setOnClickListener(mClickListener);
        ((View) mTvAbbreviation.getParent()).setOnClickListener(mClickListener);
        ((View) mTvSummary.getParent()).setOnClickListener(mClickListener);

        mIbBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mBtnComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ThreadUtil.runBackground(new SaveCompany());
            }
        });

        // The switch writes straight into mOrgCompany rather than into a tag, so a toggle before
        // the company is loaded is ignored by the null check.
        mSwYellowPage.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (mOrgCompany != null) {
                    // -1 代表不加入黄页
                    mOrgCompany.setlJoinedYellow(isChecked ? 1 : -1);
                    mBtnComplete.setEnabled(true);
                }
            }
        });

        // Loading runs off the main thread because CompanyBiz.GetCompanyInfo may go to the
        // network.
        ThreadUtil.runBackground(new QueryCompany());

        // Complete starts disabled and is re-enabled by any edit path: a scale pick, an editor
        // result or a yellow-page toggle.
        mBtnComplete.setEnabled(false);
    }

    /**
     * Builds an editor intent per row, passing title, hint and current text as extras; the scale
     * row shows an ActionSheetDialog instead, so intent stays null and no activity is started for
     * it.
     */
    private View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int reqCode = 0;
            Intent intent = null;
            if (v == mLlAvatarLayout || v == mLlAvatarLayout.getParent()) {
                reqCode = REQ_CODE_AVATAR;
                intent = new Intent(getApplication(), CoChoiceAlbumListActivity.class);
                // Single choice, so onActivityResult only ever reads the first path of the
                // returned list.
                intent.putExtra("multiple_choice", false);
            } else if (v == mTvName || v == mTvName.getParent()) {
                reqCode = REQ_CODE_NAME;
                intent = new Intent(getApplication(), CoOrgEditTextActivity.class);
                intent.putExtra("title", getString(R.string.co_org_title_company));
                intent.putExtra("inputHint", getString(R.string.co_org_hint_company));
                intent.putExtra("inputValue", mTvName.getText().toString());
            } else if (v == mTvIndustry || v == mTvIndustry.getParent()) {
                reqCode = REQ_CODE_INDUSTRY;
                intent = new Intent(getApplication(), CoOrgIndustryChoiceActivity.class);
            } else if (v == mTvScale || v == mTvScale.getParent()) {
                reqCode = REQ_CODE_SCALE;
                // The dialog lists scales from PublicDataStore, so a tapped position indexes the
                // same list to get both the id and the display name.
                final List<CompanyScale> scales = PublicDataStore.getInstance().getCompanyScale();
                ActionSheetDialog dlg = new ActionSheetDialog(CoOrgCompanyEditActivity.this, getString(R.string.co_org_company_scale), OrgUtil.objs2StrList(scales),
                        new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // The scale id goes into the tag and is later read by SaveCompany
                                // as an Integer for setLComGm.
                                mTvScale.setTag(scales.get(position).getScaId());
                                mTvScale.setText(scales.get(position).getSName());
                                mBtnComplete.setEnabled(true);
                            }
                        });
                dlg.show();
            } else if (v == mTvAddress || v == mTvAddress.getParent()) {
                reqCode = REQ_CODE_ADDRESS;
                intent = new Intent(getApplication(), CoOrgEditTextActivity.class);
                intent.putExtra("title", getString(R.string.co_org_title_address));
                intent.putExtra("inputHint", getString(R.string.co_org_hint_address));
                intent.putExtra("inputValue", mTvAddress.getText().toString());
            } else if (v == mTvEmail || v == mTvEmail.getParent()) {
                reqCode = REQ_CODE_EMAIL;
                String valid = "[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,4}";
                intent = new Intent(getApplication(), CoOrgEditTextActivity.class);
                intent.putExtra("title", getString(R.string.co_org_title_email));
                intent.putExtra("inputHint", getString(R.string.co_org_hint_email));
                intent.putExtra("inputValid", valid);
                intent.putExtra("inputType", EditorInfo.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                intent.putExtra("inputValue", mTvEmail.getText().toString());
            } else if (v == mTvWeb || v == mTvWeb.getParent()) {
                reqCode = REQ_CODE_WEB;
                intent = new Intent(getApplication(), CoOrgEditTextActivity.class);
                intent.putExtra("title", getString(R.string.co_org_title_web));
                intent.putExtra("inputHint", getString(R.string.co_org_hint_web));
                intent.putExtra("inputValue", mTvWeb.getText().toString());
            } else if (v == mTvAbbreviation || v == mTvAbbreviation.getParent()) {
                reqCode = REQ_CODE_ABBREVIATION;
                intent = new Intent(getApplication(), CoOrgEditTextActivity.class);
                intent.putExtra("title", getString(R.string.co_org_title_abbreviation));
                intent.putExtra("inputHint", getString(R.string.co_org_hint_abbreviation));
                intent.putExtra("inputValue", mTvAbbreviation.getText().toString());
            } else if (v == mTvSummary || v == mTvSummary.getParent()) {
                reqCode = REQ_CODE_SUMMARY;
                intent = new Intent(getApplication(), CoOrgEditTextActivity.class);
                intent.putExtra("title", getString(R.string.co_org_title_summary));
                intent.putExtra("inputHint", getString(R.string.co_org_hint_summary));
                // The summary is the only field given a multi-line input, here three lines.
                intent.putExtra("inputLine", 3);
                intent.putExtra("inputValue", mTvSummary.getText().toString());
            }

            // Nothing is started for the scale row or for any click that matches no branch.
            if (intent != null)
                startActivityForResult(intent, reqCode);

        }
    };

    /**
     * Results other than RESULT_OK are ignored entirely, leaving views, tags and the Complete
     * button unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode == RESULT_OK) {
            if (requestCode == REQ_CODE_AVATAR) {
                // The album picker returns a list of local paths under "result"; an empty or
                // missing list leaves the avatar unchanged.
                ArrayList<String> result = data.getStringArrayListExtra("result");
                if (result != null) {
                    if (result.size() > 0) {
                        String path = result.get(0);
                        // The upload starts at once and the local file is shown as a preview; the
                        // remote URL only reaches the avatar tag once the upload reports it.
                        upload(path);
                        ImagesLoader.getInstance(getApplicationContext()).displayImage("file://" + path, mIvAvatar);
                    }
                }
            } else if (requestCode == REQ_CODE_NAME) {
                String name = data.getStringExtra("result");
                mTvName.setText(name);
                // Setting the tag as well as the text marks the field as edited, since SaveCompany
                // copies only fields with a non-null tag.
                mTvName.setTag(name);
            } else if (requestCode == REQ_CODE_INDUSTRY && mOrgCompany != null) {
                CompanyIndustry majorIndustry = (CompanyIndustry) data.getSerializableExtra("majorIndustry");
                CompanyIndustry minorIndustry = (CompanyIndustry) data.getSerializableExtra("minorIndustry");
                // With a major and a minor choice the label becomes "major-minor", for example
                // "IT-Software", FIndId takes the major id and IndId the minor id; with no minor
                // only IndId is set to the major id and FIndId keeps its previous value.
                String industry = majorIndustry.getSName();
                if (minorIndustry != null) {
                    industry += "-" + minorIndustry.getSName();
                    mOrgCompany.setFIndId(majorIndustry.getIndId());
                    mOrgCompany.setIndId(minorIndustry.getIndId());
                } else {
                    mOrgCompany.setIndId(majorIndustry.getIndId());
                }
                mTvIndustry.setText(industry);
                mOrgCompany.setSIndName(industry);
            } else if (requestCode == REQ_CODE_SCALE) {
                String scale = data.getStringExtra("result");
                mTvScale.setText(scale);
                List<CompanyScale> scales = PublicDataStore.getInstance().getCompanyScale();
                for (CompanyScale s : scales) {
                    if (s.getSName().equals(scale)) {
                        mTvIndustry.setTag(s.getScaId());
                        break;
                    }
                }
                mTvScale.setTag(scale);
            } else if (requestCode == REQ_CODE_ADDRESS) {
                String address = data.getStringExtra("result");
                mTvAddress.setText(address);
                mTvAddress.setTag(address);
            } else if (requestCode == REQ_CODE_EMAIL) {
                String email = data.getStringExtra("result");
                mTvEmail.setText(email);
                mTvEmail.setTag(email);
            } else if (requestCode == REQ_CODE_WEB) {
                String web = data.getStringExtra("result");
                mTvWeb.setText(web);
                mTvWeb.setTag(web);
            } else if (requestCode == REQ_CODE_ABBREVIATION) {
                String abb = data.getStringExtra("result");
                mTvAbbreviation.setText(abb);
                mTvAbbreviation.setTag(abb);
            } else if (requestCode == REQ_CODE_SUMMARY) {
                String summary = data.getStringExtra("result");
                mTvSummary.setText(summary);
                mTvSummary.setTag(summary);
            }

            // Any accepted result, including one that changed nothing, enables saving.
            mBtnComplete.setEnabled(true);

            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Sends the picked image to the server in the background, using the file's absolute path and
     * name, the current person id and the component environment.
     */
    private void upload(String localPath) {
        File file = new File(localPath);
        ThreadUtil.runBackground(new SaveCompanyAvatar(getApplicationContext(), file.getAbsolutePath(),
                file.getName(), String.valueOf(CoOrgComponent.getInstance().getPersonId()),
                CoOrgComponent.getInstance().getEnvironment(), new SaveCompanyAvatar.IgnoreProcessDataListener() {
            @Override
            public void onNotifyUri(String localFilePath, String url) {
                // Storing the returned URL as the avatar tag is what makes SaveCompany write it as
                // the new logo; saving before this callback keeps the old logo.
                mIvAvatar.setTag(url);
            }

            @Override
            public void onNotifyPostFail(String remoteUrl, String localFilePath, boolean isDownFile, Exception e) {
                // Upload failures are only reported with a toast; the preview keeps showing the
                // local image.
                GlobalToast.showToast(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT);
            }
        }));
    }

    /**
     * Must run on the main thread and only after mOrgCompany has been set, since it reads the
     * company without a null check.
     */
    class UpdateCompanyUI implements Runnable {
        @Override
        public void run() {
            OrgCompany company = mOrgCompany;

            ImagesLoader.getInstance(getApplicationContext()).displayImage(company.getSLogoImg(), mIvAvatar);
            mTvName.setText(company.getSComName());
            mTvIndustry.setText(company.getSIndName());
            mTvScale.setText(company.getSComGmName());
            mTvEmail.setText(company.getSEmail());
            mTvWeb.setText(company.getSWebUrl());
            mTvAddress.setText(company.getSAddress());
            mTvAbbreviation.setText(company.getSComAbbName());
            mTvSummary.setText(company.getSComInfo());
            // A missing value, 0 or 1 counts as joined; only other values, such as -1, leave the
            // switch off. Because setChecked fires the switch listener when the state changes,
            // showing a company whose value is missing or 0 rewrites it to 1 and enables Complete.
            mSwYellowPage.setChecked(company.getlJoinedYellow() == null
                    || company.getlJoinedYellow() == 0
                    || 1 == company.getlJoinedYellow());
        }
    }

    /**
     * Prefers the company passed by the caller under "org_company" and only queries CompanyBiz
     * with the current company id when that extra is absent.
     */
    class QueryCompany implements Runnable {
        @Override
        public void run() {
            OrgCompany ret;
            try {
                ret = (OrgCompany)getIntent().getSerializableExtra("org_company");
                if (ret == null)
                    ret = CompanyBiz.GetCompanyInfo(CoOrgComponent.getInstance().getCompanyId());
                // A null result leaves the screen empty and mOrgCompany null, so both saving and
                // industry edits stay inert.
                if (ret != null) {
                    mOrgCompany = ret;
                    ThreadUtil.runOnMainThread(new UpdateCompanyUI());
                }
            } catch (Throwable t) {
                t.printStackTrace();
                GlobalToast.showToast(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT);
            }
        }
    }

    /**
     * Applies the session's edits to mOrgCompany and saves it; fields whose tag is still null keep
     * the values loaded by QueryCompany.
     */
    class SaveCompany implements Runnable {
        @Override
        public void run() {
            OrgCompany company = mOrgCompany;
            if (company == null)
                return;
            if (mIvAvatar.getTag() != null)
                company.setSLogoImg((String) mIvAvatar.getTag());
            if (mTvName.getTag() != null)
                company.setSComName(mTvName.getTag().toString());
            if (mTvAbbreviation.getTag() != null)
                company.setSComAbbName(mTvAbbreviation.getTag().toString());
            if (mTvIndustry.getTag() != null) {
                company.setIndId((Integer)mTvIndustry.getTag());
            }
            // Scale saves both the tag and the visible text, so the stored name matches what the
            // user picked.
            if (mTvScale.getTag() != null) {
                company.setLComGm((Integer)mTvScale.getTag());
                company.setSComGmName(mTvScale.getText().toString());
            }
            if (mTvAddress.getTag() != null)
                company.setSAddress((String) mTvAddress.getTag());
            if (mTvEmail.getTag() != null)
                company.setSEmail((String) mTvEmail.getTag());
            if (mTvWeb.getTag() != null)
                company.setSWebUrl(mTvWeb.getTag().toString());
            if (mTvSummary.getTag() != null)
                company.setSComInfo(mTvSummary.getTag().toString());

            try {
                AbstractReq req = CompanyBiz.SaveCompany(company);
                // A code of 1 is treated as success; any other code shows the request's error
                // message and keeps the screen open for another try.
                if (req.getCode() == 1) {
                    GlobalToast.showToast(getApplicationContext(), req.getMessage(), Toast.LENGTH_SHORT);
                    // The launching intent is reused as the result, so the caller gets its own
                    // extras back with "org_company" replaced by the saved company.
                    Intent data = getIntent();
                    data.putExtra("org_company", mOrgCompany);
                    setResult(RESULT_OK, data);
                    finish();
                } else {
                    GlobalToast.showToast(getApplicationContext(), req.getErrorMessage(), Toast.LENGTH_SHORT);
                }
            } catch (IOException e) {
                e.printStackTrace();
                GlobalToast.showToast(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT);
            }
        }
    }
}
