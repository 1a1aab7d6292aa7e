/*
 * Lets a user view and edit one organization member's profile, which arrives as the "org_people"
 * extra. onCreate finds the views, fills them from that member, then enables each row depending on
 * whether the viewer is that member, an admin, or head of the member's department. Tapping a row
 * opens a text editor, a picker, a dialog or a routed page. Results from dialog callbacks or from
 * onActivityResult are written to both the row text and the shared mEditPeople object, set mEdited
 * and enable the save button. Avatar changes upload at once in the background, while the save
 * button sends the whole member through SaveMember and hands it back to the caller.
 */
package com.nd.cloud.org.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.nd.cloud.base.activity.AbstractAppCompatActivity;
import com.nd.cloud.base.activity.CoChoiceAlbumListActivity;
import com.nd.cloud.base.dlg.Action3Dialog;
import com.nd.cloud.base.dlg.ActionSheetDialog;
import com.nd.cloud.base.dlg.DateDialog;
import com.nd.cloud.base.util.GlobalToast;
import com.nd.cloud.base.util.ImagesLoader;
import com.nd.cloud.base.util.PreferencesUtil;
import com.nd.cloud.base.util.ThreadUtil;
import com.nd.cloud.base.view.datetime.DateView;
import com.nd.cloud.org.CoOrgComponent;
import com.nd.cloud.org.CurrentPeopleInfo;
import com.nd.cloud.org.PublicDataStore;
import com.nd.cloud.org.R;
import com.nd.cloud.org.business.OrgBiz;
import com.nd.cloud.org.entity.AbstractReq;
import com.nd.cloud.org.entity.OrgDepartment;
import com.nd.cloud.org.entity.OrgPeople;
import com.nd.cloud.org.entity.PeopleJob;
import com.nd.cloud.org.runnable.OnRequestFinishListener;
import com.nd.cloud.org.runnable.SubmitAvatar;
import com.nd.cloud.org.runnable.SyncOrg;
import com.nd.cloud.org.util.OrgUtil;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.appfactory.AppFactory;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CoOrgPeopleEditActivity extends AbstractAppCompatActivity {
    /**
     * Request codes for startActivityForResult, matched in onActivityResult. The click handler
     * assigns one per row, but only rows that build an Intent actually start an activity with it.
     */
    public static final int REQ_CODE_AVATAR_CAPTURE = 0;
    public static final int REQ_CODE_AVATAR = 1;
    public static final int REQ_CODE_NAME = 2;
    public static final int REQ_CODE_DEPARTMENT = 3;
    public static final int REQ_CODE_POST = 4;
    public static final int REQ_CODE_PHONE = 5;
    public static final int REQ_CODE_EMAIL = 6;
    public static final int REQ_CODE_BIRTHDAY = 7;
    public static final int REQ_CODE_SCHOOL = 8;
    public static final int REQ_CODE_DEGREE = 9;
    public static final int REQ_CODE_GRADUATION = 10;
    public static final int REQ_CODE_STAFF_NUMBER = 11;

    /**
     * Preferences key for the absolute path of the latest camera output file, read back in
     * onActivityResult when mOutFile is null.
     */
    public static final String KEY_OUT_FILE = "OUT_FILE";

    /**
     * Builds camera file names from the current time: year, month, day, hour, minute, second and
     * millisecond run together give 17 digits plus ".jpg". Captures therefore get distinct names
     * unless two fall in the same millisecond.
     */
    private static final SimpleDateFormat NAME_FORMAT = new SimpleDateFormat("yyyyMMddHHmmssSSS'.jpg'", Locale
            .getDefault());

    private ImageView mBtnLeft;
    private Button mBtnRight;
    private ImageView mIvAvatar;
    private ImageView mIvAvatarIndicator;
    private TextView mTvName;
    private TextView mTvDepartment;
    private TextView mTvPost;
    private TextView mTvStaffNumber;
    private TextView mTvTelephone;
    private TextView mTvEmail;
    private TextView mTvBirthday;
    private TextView mTvSchool;
    private TextView mTvDegree;
    private TextView mTvGraduation;

    /**
     * The member being edited, taken from the launch intent. Every editor writes into it and
     * SaveMember sends it. It stays null when the intent carries no "org_people", and then
     * initViewState does nothing.
     */
    private OrgPeople mEditPeople;

    /**
     * Target file for the current camera capture, created fresh for each capture under the app's
     * external "images" directory.
     */
    private File mOutFile;

    /*是否头像上传成功*/
    private boolean mSuccessChangeAvatar;
    /**
     * Set by every picker callback and by every RESULT_OK activity result. complete() refuses to
     * save while it is false, and a successful save clears it.
     */
    private boolean mEdited;

    /**
     * Shared handler for every editable row. A tap on the text view itself or on its parent row
     * matches by comparing v against both. Branches that prepare an Intent leave it in i, with a
     * request code, for the final startActivityForResult; the other branches show a dialog or
     * route elsewhere.
     */
    private View.OnClickListener mClickListener = new View.OnClickListener() {
        {
            if (Boolean.FALSE) {
                System.out.println(Hack.class);
            }
        }

        @Override
        public void onClick(View v) {
            Intent i = null;
            int code = 0;
            // The avatar image sits two levels deep, so both its parent and its grandparent count
            // as the avatar row; initComponent registers this listener on both.
            if (v == mIvAvatar.getParent() || v == mIvAvatar.getParent().getParent()) {
                Action3Dialog dlg = new Action3Dialog(CoOrgPeopleEditActivity.this, getString(R.string
                        .co_org_people_avatar_get_content),
                        getString(R.string
                                .co_org_people_avatar_capture_photo),
                        new Action3Dialog.OnActionListener
                                () {
                            {
                                if (Boolean.FALSE) {
                                    System.out.println(Hack.class);
                                }
                            }

                            @Override
                            public void onAction(int action) {
                                // Action 1 opens the album picker in single-choice mode; action 2
                                // launches the system camera to write into a new time-named file.
                                if (action == 1) {
                                    Intent i = new Intent(getApplication(), CoChoiceAlbumListActivity.class);
                                    i.putExtra("multiple_choice", false);
                                    startActivityForResult(i, REQ_CODE_AVATAR);
                                } else if (action == 2) {
                                    mOutFile = new File(getExternalFilesDir("images"),
                                            NAME_FORMAT
                                                    .format
                                                            (Calendar
                                                                    .getInstance()
                                                                    .getTime()));
                                    if (!mOutFile.exists() && !mOutFile.getParentFile().exists()) { // 检测图片存储路径是否存在，如果不存在,则创建
                                        mOutFile.getParentFile().mkdirs();
                                    }

                                    // The path is saved before the camera starts, so
                                    // onActivityResult can still find it if this instance no
                                    // longer holds mOutFile when the result arrives.
                                    PreferencesUtil.setString(getApplication(), KEY_OUT_FILE, mOutFile
                                            .getAbsolutePath());

                                    Intent intent = new Intent("android.media.action.IMAGE_CAPTURE"); // 启动系统相机
                                    intent.putExtra("output", Uri.fromFile(mOutFile)); //
                                    // 指定存储路径，这样就可以保存原图了
                                    startActivityForResult(intent, REQ_CODE_AVATAR_CAPTURE);
                                }
                            }
                        });
                dlg.show();
            } else if (v == mTvName || v == mTvName.getParent()) {
                // The name is edited in the generic text editor, prefilled with the current value;
                // the edited text comes back as the "result" extra.
                i = new Intent(getApplication(), CoOrgEditTextActivity.class);
                i.putExtra("title", getString(R.string.co_org_title_name));
                i.putExtra("inputHint", getString(R.string
                        .co_org_hint_name));
                i.putExtra("inputValue", mTvName.getText().toString());

                code = REQ_CODE_NAME;
            } else if (v == mTvDepartment || v == mTvDepartment.getParent()) {
                i = new Intent(getApplication(), CoOrgDepartmentChoiceActivity.class);
                // Passes the member's current department id as checkDepartmentId; the chosen
                // OrgDepartment comes back as the "result" extra.
                i.putExtra("checkDepartmentId", mEditPeople.getLDepCode());
                code = REQ_CODE_DEPARTMENT;
            } else if (v == mTvPost || v == mTvPost.getParent()) {
                // Job titles come from the shared store. The sheet shows their string forms in the
                // same order, so the clicked position indexes straight back into jobs.
                final List<PeopleJob> jobs = PublicDataStore.getInstance().getPeopleJobs();
                ActionSheetDialog dlg = new ActionSheetDialog(CoOrgPeopleEditActivity.this, getString(R.string
                        .co_org_people_post), OrgUtil.objs2StrList(jobs), new AdapterView.OnItemClickListener() {
                    {
                        if (Boolean.FALSE) {
                            System.out.println(Hack.class);
                        }
                    }

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        mEdited = true;
                        PeopleJob job = jobs.get(position);
                        mTvPost.setText(job.getSZwName());
                        mTvPost.setTag(job.getSZwName());
                        mEditPeople.setSZwName(job.getSZwName());
                        // Both the job name and its id are written to the member, so the two stay
                        // consistent for the save.
                        mEditPeople.setLZwCode(job.getZwId());
                        mBtnRight.setEnabled(true);
                    }
                });
                dlg.show();
                // Only the code is set here. i stays null, so the choice is applied in the sheet
                // callback above and no activity is started.
                code = REQ_CODE_POST;
            } else if (v == mTvStaffNumber || v == mTvStaffNumber.getParent()) {
                i = new Intent(getApplication(), CoOrgEditTextActivity.class);
                i.putExtra("title", getString(R.string.co_org_title_staff_number));
                i.putExtra("inputHint", getString(R.string
                        .co_org_hint_staff_number));
                // Staff numbers are typed on the phone-style keypad input type.
                i.putExtra("inputType", InputType.TYPE_CLASS_PHONE);
                i.putExtra("inputValue", mTvStaffNumber.getText().toString());

                code = REQ_CODE_STAFF_NUMBER;
            } else if (v == mTvTelephone || v == mTvTelephone.getParent()) {
                code = REQ_CODE_PHONE;
                // Phone changes go through a separate page opened by route, with the current
                // number as a query parameter. i stays null, so this branch starts nothing for a
                // result.
                AppFactory.instance().goPage(getApplicationContext(), "cmp://com.nd.cloudoffice.account/preChangePhone?phone=" +
                        mTvTelephone.getText().toString());
            } else if (v == mTvEmail || v == mTvEmail.getParent()) {
                code = REQ_CODE_EMAIL;
                // The pattern is passed to the editor as "inputValid". It expects a local part of
                // letters, digits and ._%+-, then an @, then a domain of letters, digits, dots and
                // hyphens, then a final dot followed by 2 to 4 letters.
                String REG_EX = "[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,4}";
                i = new Intent(getApplication(), CoOrgEditTextActivity.class);
                i.putExtra("title", getString(R.string.co_org_title_email));
                i.putExtra("inputHint", getString(R.string
                        .co_org_hint_email));
                i.putExtra("inputValid", REG_EX);
                i.putExtra("inputType", InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                i.putExtra("inputValue", mTvEmail.getText().toString());
            } else if (v == mTvBirthday || v == mTvBirthday.getParent()) {
                code = REQ_CODE_BIRTHDAY;
                // Birthdays are picked in a date dialog and applied at once in its callback rather
                // than through onActivityResult.
                DateDialog dlg = new DateDialog(CoOrgPeopleEditActivity.this, null, new DateView
                        .OnDateSelectListener() {
                    {
                        if (Boolean.FALSE) {
                            System.out.println(Hack.class);
                        }
                    }

                    @Override
                    public void onDateSelected(int year, int month, int day) {
                        Calendar c = Calendar.getInstance();
                        // The time is set to midnight of the chosen day. Picking today therefore
                        // yields a moment before now and is accepted, while any later day falls
                        // after now and shows the too-late toast.
                        c.set(year, month, day, 0, 0, 0);
                        Calendar now = Calendar.getInstance();
                        if (now.before(c)) {
                            GlobalToast.showToast(getApplication(), R.string.co_org_people_birthday_late, Toast.LENGTH_SHORT);
                        } else {
                            Date date = c.getTime();
                            // Only month and day are displayed and kept as the string form; the
                            // full Date, including the year, is stored separately.
                            String result = new SimpleDateFormat("MM-dd", Locale.getDefault()).format(date);
                            mTvBirthday.setText(result);
                            mEditPeople.setDYgBirthday(date);
                            mEditPeople.setSYgBirthday(result);
                            mEdited = true;
                            mBtnRight.setEnabled(true);
                        }
                    }
                });
                dlg.show();
            } else if (v == mTvSchool || v == mTvSchool.getParent()) {
                code = REQ_CODE_SCHOOL;
                i = new Intent(getApplication(), CoOrgEditTextActivity.class);
                i.putExtra("title", getString(R.string
                        .co_org_title_school));
                i.putExtra("inputHint", getString(R.string
                        .co_org_hint_school));
                i.putExtra("inputValue", mTvSchool.getText().toString());
            } else if (v == mTvDegree || v == mTvDegree.getParent()) {
                code = REQ_CODE_DEGREE;
                // Degree options come from a string array resource; the tapped position indexes
                // the same array that fills the sheet.
                final String[] degrees = getResources().getStringArray(R.array.co_org_degree);
                ActionSheetDialog dlg = new ActionSheetDialog(CoOrgPeopleEditActivity.this, getString(R.string
                        .co_org_people_degree), Arrays
                        .asList(degrees), new AdapterView.OnItemClickListener() {
                    {
                        if (Boolean.FALSE) {
                            System.out.println(Hack.class);
                        }
                    }

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        mEdited = true;
                        mTvDegree.setTag(degrees[position]);
                        mTvDegree.setText(degrees[position]);
                        // The degree is kept as text only, with no separate code as posts have.
                        mEditPeople.setSDegree(degrees[position]);
                        mBtnRight.setEnabled(true);
                    }
                });
                dlg.show();
            } else if (v == mTvGraduation || v == mTvGraduation.getParent()) {
                code = REQ_CODE_GRADUATION;
                // Graduation is also applied in the dialog callback, and unlike the birthday there
                // is no check against today.
                DateDialog dlg = new DateDialog(CoOrgPeopleEditActivity.this, null, new
                        DateView.OnDateSelectListener() {
                            {
                                if (Boolean.FALSE) {
                                    System.out.println(Hack.class);
                                }
                            }

                            @Override
                            public void onDateSelected(int year, int month, int day) {
                                Calendar c = Calendar.getInstance();
                                c.set(year, month, day, 0, 0, 0);
                                Date date = c.getTime();
                                // The chosen date, for example "2015-06-30", is formatted and then
                                // placed into the graduation template for display; the bare date
                                // is stored in SByDate.
                                String d = new SimpleDateFormat("yyyy-MM-dd",
                                            Locale.getDefault()).format(date);
                                    String result = String.format(getString(R.string
                                            .co_org_people_graduation_fmt), d);
                                mTvGraduation.setText(result);
                                mTvGraduation.setTag(result);
                                mEditPeople.setDByDate(date);
                                mEditPeople.setSByDate(d);
                                mEdited = true;
                                mBtnRight.setEnabled(true);
                            }
                        });
                dlg.show();
            }

            // Dialog branches and the phone route leave i null, so only the editor and picker
            // branches reach startActivityForResult.
            if (i != null) {
                startActivityForResult(i, code);
            }
        }
    };

    public CoOrgPeopleEditActivity() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters. The views must be found before initComponent wires them and fills
        // mEditPeople, and initViewState reads mEditPeople to decide the permissions.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.co_org_activity_people_edit);

        findComponent();
        initComponent();
        initViewState();
    }

    void findComponent() {
        mBtnLeft = ((ImageView) findViewById(R.id.btn_left));
        mBtnRight = ((Button) findViewById(R.id.btn_right));
        mIvAvatar = (ImageView) findViewById(R.id.iv_avatar);
        mIvAvatarIndicator = (ImageView) findViewById(R.id.iv_avatar_indicator);
        mTvName = ((TextView) findViewById(R.id.tv_name));
        mTvDepartment = ((TextView) findViewById(R.id.tv_department_name));
        mTvPost = ((TextView) findViewById(R.id.tv_job));
        mTvStaffNumber = ((TextView) findViewById(R.id.tv_staff_number));
        mTvTelephone = ((TextView) findViewById(R.id.tv_phone));
        mTvEmail = ((TextView) findViewById(R.id.tv_email));
        mTvBirthday = ((TextView) findViewById(R.id.tv_birthday));
        mTvSchool = ((TextView) findViewById(R.id.tv_school));
        mTvDegree = (TextView) findViewById(R.id.tv_degree);
        mTvGraduation = (TextView) findViewById(R.id.tv_graduation);
    }

    void initComponent() {
        // Save stays disabled until an edit enables it.
        mBtnRight.setEnabled(false);
        mBtnLeft.setOnClickListener(new View.OnClickListener() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public void onClick(View v) {
                // Back returns RESULT_OK only after a successful avatar upload, so the caller
                // learns of the new avatar even without a save; otherwise no result is set.
                if (mSuccessChangeAvatar) {
                    setResult(RESULT_OK);
                }
                finish();
            }
        });
        mBtnRight.setOnClickListener(new View.OnClickListener() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public void onClick(View v) {
                // Saving goes through complete(), which first checks mEdited.
                complete();
            }
        });

        ((View) mIvAvatar.getParent()).setOnClickListener(mClickListener);
        // Each row listens on both its text view and its parent, so a tap anywhere on the row
        // reaches mClickListener.
        mTvName.setOnClickListener(mClickListener);
        mTvDepartment.setOnClickListener(mClickListener);
        mTvPost.setOnClickListener(mClickListener);
        mTvStaffNumber.setOnClickListener(mClickListener);
        mTvTelephone.setOnClickListener(mClickListener);
        mTvEmail.setOnClickListener(mClickListener);
        mTvBirthday.setOnClickListener(mClickListener);
        mTvSchool.setOnClickListener(mClickListener);
        mTvDegree.setOnClickListener(mClickListener);
        mTvGraduation.setOnClickListener(mClickListener);

        ((View) mIvAvatar.getParent().getParent()).setOnClickListener(mClickListener);
        ((View) mTvName.getParent()).setOnClickListener(mClickListener);
        ((View) mTvDepartment.getParent()).setOnClickListener(mClickListener);
        ((View) mTvPost.getParent()).setOnClickListener(mClickListener);
        ((View) mTvStaffNumber.getParent()).setOnClickListener(mClickListener);
        ((View) mTvTelephone.getParent()).setOnClickListener(mClickListener);
        ((View) mTvEmail.getParent()).setOnClickListener(mClickListener);
        ((View) mTvBirthday.getParent()).setOnClickListener(mClickListener);
        ((View) mTvSchool.getParent()).setOnClickListener(mClickListener);
        ((View) mTvDegree.getParent()).setOnClickListener(mClickListener);
        ((View) mTvGraduation.getParent()).setOnClickListener(mClickListener);

        // The member arrives as a Serializable extra. Without it the views keep their layout
        // contents and mEditPeople stays null.
        OrgPeople people = (OrgPeople) getIntent().getSerializableExtra("org_people");
        if (people != null) {
            ImagesLoader.getInstance(getApplicationContext()).displayAvatar(people.getLUcPeocode(), mIvAvatar);
            mTvName.setText(people.getSPersonName());
            mTvDepartment.setText(people.getSDepName());
            mTvPost.setText(people.getSZwName());
            mTvStaffNumber.setText(people.getSPersonCode());
            mTvTelephone.setText(people.getSYgMobile());
            mTvEmail.setText(people.getSEmail());
            mTvBirthday.setText(people.getSYgBirthday());
            mTvSchool.setText(people.getSSchool());
            mTvDegree.setText(people.getSDegree());
            // The graduation row is filled through the display template only when a date string
            // exists, so an empty date leaves the row as the layout set it.
            if (!TextUtils.isEmpty(people.getSByDate())) {
                String result = String.format(getString(R.string
                        .co_org_people_graduation_fmt), people.getSByDate());
                mTvGraduation.setText(result);
            }
            // The object from the intent is edited in place and later returned by deliverResult.
            mEditPeople = people;
        }
    }

    void initViewState() {
        // Rows are enabled, and given a selectable or transparent indicator, according to the
        // viewer's role; a disabled row does not deliver taps to mClickListener.
        if (mEditPeople != null) {
            OrgPeople people = mEditPeople;
            // isMe compares the member's user id with the signed-in user's id. isHead is true when
            // the member's department is among those the current user manages.
            boolean isMe = people.getLUcPeocode() == CoOrgComponent.getInstance().getUcId();
            boolean isAdmin = CoOrgComponent.getInstance().isAdmin();
            boolean isHead = CurrentPeopleInfo.getInstance(getApplication()).getManageDepartmentIds()
                    .contains(people.getLDepCode());

            // states 0 and 2 let an admin change the phone number
            boolean canModifyTel = people.getLState() == 0 || people.getLState() == 2;

            int enableResId = R.drawable.co_base_select;
            int disableResId = R.drawable.co_org_transparent;
            // Only the members themselves may change their avatar; admins and heads cannot.
            int avatarState = isMe ? enableResId : disableResId;
            ((View) mIvAvatar.getParent()).setEnabled(isMe);
            mIvAvatarIndicator.setImageResource(avatarState);
            ((View) mIvAvatar.getParent().getParent()).setEnabled(isMe);
            // 名字
            boolean f = isAdmin || isHead;
            // Example: a department head who is not an admin, viewing another member of that
            // department, can edit name, post, email, birthday, school, degree and graduation.
            // That head cannot edit phone, department, staff number or avatar.
            mTvName.setEnabled(f);
            mTvName.setCompoundDrawablesWithIntrinsicBounds(0, 0, f ? enableResId : disableResId, 0);
            ((View) mTvName.getParent()).setEnabled(f);
            // 电话
            f = isMe || (canModifyTel && isAdmin);
            // Members may always change their own phone. An admin may change someone else's phone
            // only when canModifyTel holds.
            mTvTelephone.setEnabled(f);
            mTvTelephone.setCompoundDrawablesWithIntrinsicBounds(0, 0, f ? enableResId : disableResId,
                    0);
            ((View) mTvTelephone.getParent()).setEnabled(f);
            // 邮件
            f = isMe || isAdmin || isHead;
            mTvEmail.setEnabled(f);
            mTvEmail.setCompoundDrawablesWithIntrinsicBounds(0, 0, f ? enableResId : disableResId, 0);
            ((View) mTvEmail.getParent()).setEnabled(f);
            // 部门
            f = isAdmin;
            // Department and staff number are admin-only.
            mTvDepartment.setEnabled(f);
            mTvDepartment.setCompoundDrawablesWithIntrinsicBounds(0, 0, f ? enableResId : disableResId,
                    0);
            ((View) mTvDepartment.getParent()).setEnabled(f);
            // 岗位
            f = isAdmin || isHead;
            mTvPost.setEnabled(f);
            mTvPost.setCompoundDrawablesWithIntrinsicBounds(0, 0, f ? enableResId : disableResId, 0);
            ((View) mTvPost.getParent()).setEnabled(f);
            // 工号
            f = isAdmin;
            mTvStaffNumber.setEnabled(f);
            mTvStaffNumber.setCompoundDrawablesWithIntrinsicBounds(0, 0, f ? enableResId : disableResId,
                    0);
            ((View) mTvStaffNumber.getParent()).setEnabled(f);
            // 生日
            f = isMe || isAdmin || isHead;
            mTvBirthday.setEnabled(f);
            mTvBirthday.setCompoundDrawablesWithIntrinsicBounds(0, 0, f ? enableResId : disableResId,
                    0);
            ((View) mTvBirthday.getParent()).setEnabled(f);
            // 学校
            f = isMe || isAdmin || isHead;
            mTvSchool.setEnabled(f);
            mTvSchool.setCompoundDrawablesWithIntrinsicBounds(0, 0, f ? enableResId : disableResId, 0);
            ((View) mTvSchool.getParent()).setEnabled(f);
            // 学历
            f = isMe || isAdmin || isHead;
            mTvDegree.setEnabled(f);
            mTvDegree.setCompoundDrawablesWithIntrinsicBounds(0, 0, f ? enableResId : disableResId, 0);
            ((View) mTvDegree.getParent()).setEnabled(f);
            // 毕业时间
            f = isMe || isAdmin || isHead;
            mTvGraduation.setEnabled(f);
            mTvGraduation.setCompoundDrawablesWithIntrinsicBounds(0, 0, f ? enableResId : disableResId, 0);
            ((View) mTvGraduation.getParent()).setEnabled(f);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are ignored entirely, including the super call. Any OK
        // result marks the form edited, even when its branch changes nothing.
        if (resultCode == RESULT_OK) {
            mEdited = true;
            if (requestCode == REQ_CODE_AVATAR_CAPTURE) {
                String filePath = null;

                // mOutFile is null when this instance never ran the camera branch, so the path
                // saved in preferences at launch is used instead. An empty path returns early,
                // before save is enabled, although mEdited is already true.
                if (mOutFile == null) {
                    filePath = PreferencesUtil.getString(getApplication(), KEY_OUT_FILE);
                } else {
                    filePath = mOutFile.getAbsolutePath();
                }

                if (TextUtils.isEmpty(filePath)) {
                    return;
                }

                // The upload starts in the background while the local file is shown at once, so
                // the displayed avatar does not wait for the server.
                upload(filePath);
                ImagesLoader.getInstance(getApplicationContext()).displayImage("file://" + filePath, mIvAvatar);
            } else if (requestCode == REQ_CODE_AVATAR) {
                ArrayList<String> result = data.getStringArrayListExtra("result");
                // Only the first returned path is used. An empty list changes nothing except
                // mEdited and the save button.
                if (result.size() > 0) {
                    // 上传头像
                    String filePath = result.get(0);
                    upload(filePath);

                    ImagesLoader.getInstance(getApplicationContext()).displayImage("file://" + result.get(0),
                            mIvAvatar);
                }
            } else if (requestCode == REQ_CODE_NAME) {
                String result = data.getStringExtra("result");
                mTvName.setText(result);
                mTvName.setTag(result);
                mEditPeople.setSPersonName(result);
            } else if (requestCode == REQ_CODE_DEPARTMENT) {
                // The department name, id and whole object are all copied onto the member.
                OrgDepartment result = (OrgDepartment) data.getSerializableExtra("result");
                mTvDepartment.setText(result.getDepName());
                mTvDepartment.setTag(result.getDepName());
                mEditPeople.setSDepName(result.getDepName());
                mEditPeople.setLDepCode(result.getDepId());
                mEditPeople.setDepartment(result);
            } else if (requestCode == REQ_CODE_POST) {
                String result = data.getStringExtra("result");
                mTvPost.setText(result);
                mTvPost.setTag(result);
                mEditPeople.setSZwName(result);
            } else if (requestCode == REQ_CODE_STAFF_NUMBER) {
                String result = data.getStringExtra("result");
                mTvStaffNumber.setText(result);
                mTvStaffNumber.setTag(result);
                mEditPeople.setSPersonCode(result);
            } else if (requestCode == REQ_CODE_PHONE) {
                String result = data.getStringExtra("result");
                mTvTelephone.setText(result);
                mTvTelephone.setTag(result);
                mEditPeople.setSYgMobile(result);
            } else if (requestCode == REQ_CODE_EMAIL) {
                String result = data.getStringExtra("result");
                mTvEmail.setText(result);
                mTvEmail.setTag(result);
                mEditPeople.setSEmail(result);
            } else if (requestCode == REQ_CODE_BIRTHDAY) {
                // Here the birthday arrives as a Date under "time". As in the dialog path, only
                // MM-dd is displayed and kept as the string.
                Date time = (Date) data.getSerializableExtra("time");
                String result = new SimpleDateFormat("MM-dd", Locale.getDefault()).format(time);
                mTvBirthday.setText(result);
                mEditPeople.setDYgBirthday(time);
                mEditPeople.setSYgBirthday(result);
            } else if (requestCode == REQ_CODE_SCHOOL) {
                String result = data.getStringExtra("result");
                mTvSchool.setText(result);
                mTvSchool.setTag(result);
                mEditPeople.setSSchool(result);
            } else if (requestCode == REQ_CODE_DEGREE) {
                // the degree is picked directly from the action sheet
            } else if (requestCode == REQ_CODE_GRADUATION) {
                String graduation = data.getStringExtra("result");
                // The returned text is wrapped in the graduation template before display; the Date
                // itself comes separately under "time".
                graduation = String.format(getString(R.string.co_org_people_graduation_fmt), graduation);
                mTvGraduation.setText(graduation);
                mTvGraduation.setTag(graduation);
                Date date = (Date) data.getSerializableExtra("time");
                mEditPeople.setDByDate(date);
                mEditPeople.setSByDate(graduation);
            }
            // Any successful result enables save, as the dialog callbacks do.
            mBtnRight.setEnabled(true);
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Sends the picked image for this member's user id on a background thread. Success only sets
     * mSuccessChangeAvatar, which the back button turns into RESULT_OK. Failure shows a toast and
     * leaves the local preview in place.
     */
    private void upload(String filePath) {
        ThreadUtil.runBackground(new SubmitAvatar(mEditPeople.getLUcPeocode(), filePath,
                new OnRequestFinishListener<String>
                        () {
                    {
                        if (Boolean.FALSE) {
                            System.out.println(Hack.class);
                        }
                    }

                    @Override
                    public void onRequestFinish(String path) {
                        mSuccessChangeAvatar = true;
                    }

                    @Override
                    public void onRequestFailure(Throwable t) {
                        GlobalToast.showToast(getApplication(), R.string.co_org_req_tip_fail, Toast.LENGTH_SHORT);
                    }
                }));
    }

    /**
     * Puts mEditPeople back into the launching intent under "org_people", returns it with
     * RESULT_OK and closes the screen.
     */
    void deliverResult(OrgPeople people) {
        Intent data = getIntent();
        data.putExtra("org_people", mEditPeople);
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Saves only when something changed; otherwise a not-modified toast appears and the screen
     * stays open. The network save runs off the calling thread through SaveMember.
     */
    void complete() {
        if (!mEdited) {
            GlobalToast.showToast(getApplicationContext(), R.string.co_org_req_tip_not_modify,
                    Toast.LENGTH_SHORT);
        } else {
            ThreadUtil.runBackground(new SaveMember(mEditPeople));
        }
    }

    /**
     * Task that posts the member to the server. A response code of 1 counts as success: it
     * triggers an org sync, returns the member to the caller, shows a success toast and clears
     * mEdited.
     */
    class SaveMember implements Runnable {
        private OrgPeople mOrgPeople;

        SaveMember(OrgPeople p) {
            this.mOrgPeople = p;
            if (Boolean.FALSE) {
                System.out.println(Hack.class);
            }
        }

        @Override
        public void run() {
            try {
                // WSaveMember performs the request and may throw IOException; any code other than
                // 1 shows the server's error message.
                AbstractReq ret = OrgBiz.WSaveMember(this.mOrgPeople);
                if (ret.getCode() == 1) {
                    SyncOrg.getInstance().execute();
                    deliverResult(this.mOrgPeople);
                    GlobalToast.showToast(getApplicationContext(),
                            R.string.co_org_req_tip_success,
                            Toast.LENGTH_SHORT);
                    mEdited = false;
                } else {
                    GlobalToast.showToast(getApplicationContext(), ret.getErrorMessage(),
                            Toast.LENGTH_SHORT);
                }
            } catch (IOException e) {
                e.printStackTrace();
                // Network errors show their own message when one exists, otherwise the generic
                // failure string.
                if (e.getMessage() != null) {
                    GlobalToast.showToast(getApplicationContext(), e.getMessage(),
                            Toast.LENGTH_SHORT);
                } else {
                    GlobalToast.showToast(getApplicationContext(), R.string.co_org_req_tip_fail,
                            Toast.LENGTH_SHORT);
                }
            }
        }
    }
}
