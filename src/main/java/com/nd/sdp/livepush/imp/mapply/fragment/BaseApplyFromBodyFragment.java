/*
 * A shared application form view whose mode is set by three subclass flags: image adding, field
 * editing and audit block visibility. onViewCreated binds the views, then configComponent creates
 * the presenter, applies the flags and fills the fields from the form in the arguments, or asks
 * the presenter for the proposer name when there is none. In edit mode, clicks open a user picker,
 * a date-time picker and a duration dialog, whose results land in hostUid, beginCalendar and
 * duration. getApplySubmitRequest later gathers those fields with the text and images into one
 * request.
 */
package com.nd.sdp.livepush.imp.mapply.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torsavio.smartbaseutils.uc.NameCache;
import com.torsavio.smartbaseutils.utils.TimeUtils;
import com.nd.sdp.android.common.ui.timepicker.OnResultListener;
import com.nd.sdp.android.common.ui.timepicker.builder.Builder;
import com.nd.sdp.android.common.ui.timepicker.data.TimePickerResult;
import com.nd.sdp.android.common.ui.timepicker.view.TimePickerDialogFragment;
import com.nd.sdp.livepush.R;
import com.nd.sdp.livepush.core.base.ApkLogger;
import com.nd.sdp.livepush.core.base.model.SmartLiveSDPManager;
import com.nd.sdp.livepush.core.mapply.dao.req.ApplySubmitRequest;
import com.nd.sdp.livepush.core.mapply.entity.ApplyForm;
import com.nd.sdp.livepush.core.mapply.presenter.IApplyFormBodyContract;
import com.nd.sdp.livepush.core.mapply.presenter.imp.ApplyFormBodyContract;
import com.nd.sdp.livepush.imp.base.BaseFragment;
import com.nd.sdp.livepush.imp.base.uploadbar.ImageEntity;
import com.nd.sdp.livepush.imp.base.uploadbar.ImageUploadBar;
import com.nd.sdp.livepush.imp.mapply.widget.ApplyIntervalDialog;
import com.nd.smartcan.appfactory.component.ICallBackListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * 申请单表单Fragment,通过类型区分是提交申请单界面，还是申请单详情界面或是审批详情界面
 */

public abstract class BaseApplyFromBodyFragment extends BaseFragment implements View.OnClickListener, IApplyFormBodyContract.View {

    /**
     * Created in configComponent, so it is null until the view has been created.
     */
    private IApplyFormBodyContract.Presenter presenter;

    public final static String TAG_FRAGMENT = "TAG_FRAGMENT";

    public final static String KYE_FORM = "KYE_FORM";

    public final static String KYE_AID = "KYE_AID";

    /**
     * Argument key under which each subclass's newInstance stores the serialized form; it is read
     * by configComponent and by the subclasses' isAuditOpen.
     */
    protected final static String BUNDLE_FROM_KEY="BUNDLE_FROM_KEY";

    /**
     * Passed to the user picker through its callback and matched in onActivityResult to read the
     * chosen uid.
     */
    protected final int REQUEST_CHOOSE_USER_CODE = 8000;

    protected TextView tvProposer;

    protected EditText etTitle;

    protected TextView tvHost;
    protected ImageView ivHostArrow;

    protected TextView tvBeginDate;
    protected ImageView ivBeginDateArrow;
    protected TextView tvBeginTime;
    protected ImageView ivBeginTimeArrow;

    protected TextView tvDuring;
    protected ImageView ivDuringArrow;

    protected ImageUploadBar imageUploadBar;

    protected EditText etReason;

    protected LinearLayout layoutAudit;
    protected TextView tvAuditTitle;
    protected TextView tvAudit;


    /**
     * Host user id sent as owner id on submit; it comes from the form's owner id or from the user
     * picker result.
     */
    protected String hostUid;

    /**
     * Stays null until a form with a parsable begin time is loaded or the user picks a time.
     */
    protected Calendar beginCalendar;//开始时间
    /**
     * Duration as sent in the request; a picked hour value is stored as minutes, e.g. 1.5 hours
     * gives 90.
     */
    protected int duration;

    /**
     * The three flags are each read once during onViewCreated: image adding in the upload bar,
     * editing in enableEdit, and the audit block in enableAudit.
     */
    public abstract boolean isImageAddable();

    public abstract boolean isApplyEditable();

    public abstract boolean isAuditOpen();


    /**
     * Only reached in edit mode, because enableEdit registers this listener only then: host opens
     * the user picker, date or time opens the date-time picker, and duration opens the interval
     * dialog.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_host) {
            selectInviteMember();
        } else if (id == R.id.tv_begin_date || id == R.id.tv_begin_time) {
            selectTime();
        } else if (id == R.id.tv_begin_date || id == R.id.tv_begin_time){
            selectTime();
        } else if (id == R.id.tv_during) {
            selectDuring();
        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.sl_malpply_fragment_apply_form_body, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvProposer = (TextView) view.findViewById(R.id.tv_proposer);
        etTitle = (EditText) view.findViewById(R.id.et_title);
        tvHost = (TextView) view.findViewById(R.id.tv_host);
        ivHostArrow = (ImageView) view.findViewById(R.id.iv_host_arrow);
        tvBeginDate = (TextView) view.findViewById(R.id.tv_begin_date);
        ivBeginDateArrow = (ImageView) view.findViewById(R.id.iv_begin_date_arrow);
        tvBeginTime = (TextView) view.findViewById(R.id.tv_begin_time);
        ivBeginTimeArrow = (ImageView) view.findViewById(R.id.iv_begin_time_arrow);
        tvDuring = (TextView) view.findViewById(R.id.tv_during);
        ivDuringArrow = (ImageView) view.findViewById(R.id.iv_during_arrow);
        imageUploadBar = (ImageUploadBar) view.findViewById(R.id.imageUploadBar);
        // The image-adding mode is fixed by the subclass before any form data loads.
        imageUploadBar.setAddImageEnable(isImageAddable());
        etReason = (EditText) view.findViewById(R.id.et_reason);
        layoutAudit = (LinearLayout) view.findViewById(R.id.layout_audit);
        tvAuditTitle = (TextView) view.findViewById(R.id.tv_audit_title);
        tvAudit = (TextView) view.findViewById(R.id.tv_audit);

        // Runs last, once every view field is bound, since the flag and data steps write to those
        // views.
        configComponent();
    }


    private void configComponent() {
        presenter = new ApplyFormBodyContract(this);


        //将对应数据实例化
        ApplyForm form = null;
        // If the key is absent the form stays null, which setPageData treats as a new blank form.
        if (getArguments().containsKey(BUNDLE_FROM_KEY)){
            form = (ApplyForm) getArguments().getSerializable(BUNDLE_FROM_KEY);
        }

        enableEdit();
        enableAudit();
        setPageData(form);
    }

    public void enableEdit() {
        // Read-only mode hides the pick arrows, makes both text fields unfocusable and registers
        // no click listeners, so the host, time and duration cannot be changed.
        if (!this.isApplyEditable()) {
            ivHostArrow.setVisibility(View.INVISIBLE);
            ivBeginDateArrow.setVisibility(View.INVISIBLE);
            ivBeginTimeArrow.setVisibility(View.INVISIBLE);
            ivDuringArrow.setVisibility(View.INVISIBLE);

            etTitle.setFocusable(false);
            etTitle.setFocusableInTouchMode(false);
            etReason.setFocusable(false);
            etReason.setFocusableInTouchMode(false);

        } else {
            tvHost.setOnClickListener(this);
            tvBeginDate.setOnClickListener(this);
            tvBeginTime.setOnClickListener(this);
            tvDuring.setOnClickListener(this);
        }

    }

    /**
     * When closed, only the outer layout is hidden; title and text keep their own visibility,
     * which setAuditText later forces to visible.
     */
    private void enableAudit() {
        if (isAuditOpen()){
            layoutAudit.setVisibility(View.VISIBLE);
            tvAudit.setVisibility(View.VISIBLE);
            tvAuditTitle.setVisibility(View.VISIBLE);
        }else {
            layoutAudit.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the raw ids at once, then replaces them with names. The host lookup is chained after
     * the proposer lookup through flatMap, so it starts only when the proposer name arrives.
     * Errors are ignored, leaving the ids on screen.
     */
    private void setPHNameTextView(final String proposerID, final String hostID) {
        tvProposer.setText(proposerID);
        tvHost.setText(hostID);
        hostUid = hostID;
        NameCache.instance.getUserNameObservable(proposerID).flatMap(new Func1<String, Observable<String>>() {
            @Override
            public Observable<String> call(String name) {
                // proposerID对应的用户名称
                tvProposer.setText(name);
                return NameCache.instance.getUserNameObservable(hostID);
            }
        }).subscribe(new Action1<String>() {
            @Override
            public void call(String hostName) {
                // hostID对应的用户名称
                tvHost.setText(hostName);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {

            }
        });
    }

    /**
     * With a form, every field is filled from it; without one, only the proposer name is
     * requested, and the presenter answers through setProposerName.
     */
    void setPageData(ApplyForm form){
        if (form != null){
            setPHNameTextView(form.getProposer_id(), form.getOwner_id());

            // The text shows the form's hour value through the string resource, while duration
            // keeps the form's raw value for submitting.
            tvDuring.setText(String.format(getString(R.string.sl_mapply_add_duration_hour_exp), String.valueOf(form.getDuration4Hour())));
            duration = form.getDuration();
            try {
                // A parse failure leaves beginCalendar unchanged, which is null on a first load.
                Date date = TimeUtils.stringToDate(form.getBegin_time(), "yyyy-MM-dd'T'HH:mm:ss.SSSz");
                beginCalendar = Calendar.getInstance();
                beginCalendar.setTime(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            etTitle.setText(form.getName());
            etReason.setText(form.getSummary());

            // The same string is parsed again to fill separate day (yyyy-MM-dd) and HH:mm views;
            // an empty begin time leaves both blank.
            try {
                String beginTime = form.getBegin_time();
                if (!TextUtils.isEmpty(beginTime)){
                    Date date = TimeUtils.stringToDate(beginTime, "yyyy-MM-dd'T'HH:mm:ss.SSSz");
                    SimpleDateFormat sdfDay = new SimpleDateFormat("yyyy-MM-dd");
                    SimpleDateFormat sdfTime = new SimpleDateFormat("HH:mm");

                    tvBeginDate.setText(sdfDay.format(date));
                    tvBeginTime.setText(sdfTime.format(date));
                }

            } catch (ParseException e) {
                ApkLogger.get().loges(getClass().getSimpleName(), e);
                e.printStackTrace();
            }

            List<String> images = form.getImage();
            List<ImageEntity> entities = new ArrayList<>();
            // Each image string is used as both arguments of its ImageEntity.
            for (String image : images) {
                entities.add(new ImageEntity(image, image));
            }
            imageUploadBar.setData(entities);

            // The audit summary is shown only when the review has a non-empty audit id, the same
            // test the detail page uses to open the audit block.
            if (form.getReview()!=null && !TextUtils.isEmpty(form.getReview().getAudit_id())){
                tvAudit.setText(form.getReview().getSummary());
            }
        }else {
            // 获取申请人名称
            presenter.requestProposerName();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that carry no intent are ignored for every request code.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CHOOSE_USER_CODE:
                // The uid is stored before the name lookup, so a submit uses it even if the lookup
                // fails and the host text keeps its old value.
                hostUid = data.getStringExtra("uid");
                NameCache.instance.getUserNameObservable(hostUid).subscribe(new Action1<String>() {
                    @Override
                    public void call(String hostName) {
                        // hostID对应的用户名称
                        tvHost.setText(hostName);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
                break;
            case ImageUploadBar.REQUEST_PICK_IMAGE:
                // Image pick results are forwarded to the upload bar with the request and result
                // codes unchanged.
                imageUploadBar.onRcvImageResult(requestCode, resultCode, data);
            default:
                break;
        }
    }

    private void selectTime() {
        Calendar maxCalendar = Calendar.getInstance();
        // The upper bound is the current moment with its year raised by 10, and the lower bound
        // and start are now.
        maxCalendar.set(Calendar.YEAR, Calendar.getInstance().get(Calendar.YEAR) + 10);
        Builder builder = Builder.withDateAndTime()
                .setUnlimited(false)
                .setMinCalendar(Calendar.getInstance())
                .setMaxCalendar(maxCalendar)
                .setCurrentDate(Calendar.getInstance());
        final TimePickerDialogFragment dialog = builder.buildDialogFragment();
        dialog.show(getChildFragmentManager(), "TimePickerDialogFragment");
        dialog.setOnResultListener(new OnResultListener() {
            @Override
            public void onResult(TimePickerResult... result) {
                if (result.length != 0) {
                    // Only the first result is used; its calendar becomes beginCalendar directly.
                    Calendar cal = result[0].getSonarCalendar();
                    beginCalendar = cal;

                    Date currentDate = cal.getTime();
                    // Calendar months are zero-based, hence the +1; month and day are not
                    // zero-padded here.
                    tvBeginDate.setText(cal.get(Calendar.YEAR) + "-" + (cal.get(Calendar.MONTH) + 1) + "-" + cal.get(Calendar.DATE));
                    // Minutes below 10 get a leading zero and hours do not, e.g. 9 hours 5 minutes
                    // show as 9:05.
                    tvBeginTime.setText(currentDate.getHours() + ":" + (currentDate.getMinutes() > 9 ? currentDate.getMinutes() : ("0" + currentDate.getMinutes())));
                }
            }
        });
    }

    /**
     * Offers 0 to 24 hours in steps of 0.5. The chosen text is shown as is and converted to
     * minutes, e.g. "2.5" gives 150. If the text won't parse, the error is logged, the view
     * already shows the new text, and duration keeps its old value.
     */
    private void selectDuring() {
        float begin = 0;
        float end = 24;
        float interval = 0.5f;

        IntervalScrollDialogFragment applyIntervalDialogFragment = IntervalScrollDialogFragment.newInstance(begin, end, interval);
        applyIntervalDialogFragment.show(getChildFragmentManager(), "IntervalScrollDialogFragment");
        applyIntervalDialogFragment.setListener(new ApplyIntervalDialog.IClickListener() {
            @Override
            public void onResult(String result) {
                if (!TextUtils.isEmpty(result)) {
                    try {
                        tvDuring.setText(result);
                        float hourFloat = Float.parseFloat(result);
                        duration = (int) (hourFloat * 60);
                    } catch (NumberFormatException e) {
                        ApkLogger.get().loges("BaseApplyFromBodyFragment", e);
                    }
                }
            }
        });

    }

    /**
     * Opens the user query with this fragment's activity and the fixed request code; the chosen
     * user comes back through onActivityResult.
     */
    public void selectInviteMember() {
        SmartLiveSDPManager.instance.queryUser(getResources().getString(R.string.sl_mapply_add_user), 1, 1,
                new ICallBackListener() {
                    @Override
                    public int getRequestCode() {
                        return REQUEST_CHOOSE_USER_CODE;
                    }

                    @Override
                    public Activity getActivityContext() {
                        return getActivity();
                    }
                });
    }

    @Override
    public boolean canOperateView() {
        // Reports through the view contract whether the fragment is still attached, based on
        // isDetached.
        return !isDetached();
    }

    @Override
    public ApplySubmitRequest getApplySubmitRequest() {
        ApplySubmitRequest request = new ApplySubmitRequest();
        request.setName(etTitle.getText().toString());
        request.setSummary(etReason.getText().toString());
        request.setBeginCalendar(beginCalendar);
        request.setDuration(duration);
        request.setOwner_id(hostUid);
        request.setImageArray(imageUploadBar.getImageEntityArray());

        if (!request.isValid()) {
            request = null;
        }

        return request;
    }


    /**
     * Forces the whole audit block visible, whatever isAuditOpen returned, by showing the layout,
     * title and text together.
     */
    public void setAuditText(String text) {
        tvAudit.setText(text);
        layoutAudit.setVisibility(View.VISIBLE);
        tvAudit.setVisibility(View.VISIBLE);
        tvAuditTitle.setVisibility(View.VISIBLE);
    }

    @Override
    public void setProposerName(String name) {
        tvProposer.setText(name);
    }
}
