/*
 * Collects what a certificate application needs: the user's real name fetched from the user
 * service, an ID number that is prefilled from and saved to a local cache, and, when the
 * certificate asks for it, a photo picked from the gallery. afterCreate needs the restored
 * certificate detail; it then binds views, sets listeners, shows the loading state, fetches the
 * name and loads the cache, in that order. The header's right button checks the inputs and then,
 * depending on isEntity, opens a LoadingDialog built from an ApplyNeedInfo or starts
 * CertificateApplyNextActivity with the values in a bundle. Bus events close the page.
 */
package com.nd.hy.elearnig.certificate.sdk.view.certificate.apply;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.nd.hy.android.commons.bus.EventBus;
import com.nd.hy.android.commons.bus.ann.ReceiveEvents;
import com.nd.hy.android.commons.data.Restore;
import com.nd.hy.elearnig.certificate.sdk.R;
import com.nd.hy.elearnig.certificate.sdk.module.ApplyNeedInfo;
import com.nd.hy.elearnig.certificate.sdk.module.CertificateDetailVo;
import com.nd.hy.elearnig.certificate.sdk.module.UserInfoVo;
import com.nd.hy.elearnig.certificate.sdk.request.exception.BizException;
import com.nd.hy.elearnig.certificate.sdk.store.GetUcUsersInfo;
import com.nd.hy.elearnig.certificate.sdk.utils.FastClickUtils;
import com.nd.hy.elearnig.certificate.sdk.utils.StringUtil;
import com.nd.hy.elearnig.certificate.sdk.utils.ViewUtil;
import com.nd.hy.elearnig.certificate.sdk.view.base.BaseFragment;
import com.nd.hy.elearnig.certificate.sdk.view.certificate2.cache.PersonIdCache;
import com.nd.hy.elearnig.certificate.sdk.widget.SimpleHeader;
import com.nd.hy.elearnig.certificate.sdk.widget.TextNameValueEditLayout;
import com.nd.hy.elearnig.certificate.sdk.widget.TextNameValueLayout;
import com.nd.sdp.android.uc.client.util.UCManagerUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import permissioncheck.BasePermissionResultListener;
import permissioncheck.PermissionUtil;

import retrofit.RetrofitError;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func0;

public class CertificateApplyFragment extends BaseFragment implements View.OnClickListener {

    TextNameValueLayout mLlName;
    TextNameValueEditLayout mLlPersonId;
    LinearLayout mLinearLayout;

    ImageView mIvAddSrc;

    /**
     * Expected under the key "certificate_detail_vo", the same key this page writes when
     * forwarding to the next page; afterCreate closes the activity when it is null.
     */
    @Restore("certificate_detail_vo")
    private CertificateDetailVo mCertificateDetailVo;
    /** 空View 集合 */
    RelativeLayout mVgEmptyContainer;
    /** 空 View 内容 */
    TextView mTvEmpty;
    /** 进度条 */
    ProgressBar mProgressBar;
    /** 状态图标 */
    ImageView mIvStatus;
    /** 重试按钮 */
    TextView mTvRetry;
    /** 网络状态 **/
    boolean isNetWoriErr = false;
    /**
     * Its right view holds the submit or next action and its left view closes the page; both are
     * bound in initListener.
     */
    SimpleHeader mHeaderView;
    /** 从相册选择图片的请求码 */
    public static final int PHOTO_PICKED_WITH_DATA = 1;

    public static CertificateApplyFragment newInstance() {
        CertificateApplyFragment fragment = new CertificateApplyFragment();
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ele_ctf_apply_fragment;
    }

    @Override
    protected void afterCreate(Bundle state) {

        // Without the detail nothing can be labelled or checked, so the page reports an argument
        // error and closes.
        if (mCertificateDetailVo == null) {
            showMessage(getString(R.string.ele_ctf_arg_err));
            getActivity().finish();
        } else {
            // initView must run first: the listener setup, the loading state and the cache
            // callback all use the views it binds.
            initView();
            initListener();
            showgetRealNameLoading();
            remoteData();
            loadPersonIdCache();
        }
    }

    private void initView() {
        mHeaderView = findViewCall(R.id.mHeaderView);
        mHeaderView.setCenterText(R.string.ele_ctf_bottom_btn_certificate_pending);

        mLlName = findViewCall(R.id.ll_name);
        mLlName.setTvName(getString(R.string.ele_ctf_apply_name));
        mLlName.setImageViewVisibility(View.GONE);

        mLlPersonId = findViewCall(R.id.ll_person_id);
        mLlPersonId.setTvName(getString(R.string.ele_ctf_person_id));
        mLlPersonId.setTvValueHit(getString(R.string.ele_ctf_person_id_hit));

        mLinearLayout = findViewCall(R.id.ll_phote);
        // The same needUploadPhoto flag later makes a picked photo mandatory at submit.
        if (mCertificateDetailVo.getNeedUploadPhoto() == 1) {
            mLinearLayout.setVisibility(View.VISIBLE);
        } else {
            mLinearLayout.setVisibility(View.GONE);
        }

        mIvAddSrc = findViewCall(R.id.iv_add_src);

        mVgEmptyContainer = findViewCall(R.id.vg_empty_container);
        mTvEmpty = findViewCall(R.id.tv_empty);
        mProgressBar = findViewCall(R.id.pb_empty_loader);
        mIvStatus = findViewCall(R.id.iv_status);
        mTvRetry = findViewCall(R.id.tv_retry);
    }

    /**
     * Puts the empty container into its loading state: spinner shown, status icon and retry
     * hidden; the container stays visible until hideLoading hides it on success.
     */
    private void showgetRealNameLoading() {
        mProgressBar.setVisibility(View.VISIBLE);
        mTvEmpty.setText(R.string.ele_ctf_loading_wait);
        mIvStatus.setVisibility(View.GONE);
        mTvRetry.setVisibility(View.GONE);
    }

    private void initListener() {
        // The right button label follows isEntity: 0 gives the complete text, 1 the next text, and
        // any other value leaves it empty, in which case the click passes the checks and then does
        // nothing.
        String value = "";
        if (mCertificateDetailVo.getIsEntity() == 0) {
            value = getResources().getString(R.string.ele_ctf_apply_complete);
        } else if (mCertificateDetailVo.getIsEntity() == 1) {
            value = getResources().getString(R.string.ele_ctf_apply_next);
        }

        mTvRetry.setOnClickListener(this);
        mHeaderView.bindRightView(0, value, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order (blank, length, pattern, photo), and the first failure shows
                // its message and stops the click.
                if (!FastClickUtils.isFastDoubleClick()) {
                    if (StringUtil.isBlank(mLlPersonId.getTvValue())) {
                        showMessage(getString(R.string.ele_ctf_person_id_hit));
                        return;
                    }
                    // Only 18-character values get past this check, so the 15-character form that
                    // isIdNumber also accepts is already rejected here; for example
                    // "12345678901234567X" passes.
                    if (mLlPersonId.getTvValue().length() != 18) {
                        showMessage(getString(R.string.ele_ctf_person_id_length_err));
                        return;
                    }

                    if (!isIdNumber(mLlPersonId.getTvValue())) {
                        showMessage(getString(R.string.ele_ctf_id_card_input_error_please_input_repeat));
                        return;
                    }

                    // A photo is required only when needUploadPhoto is 1 and no picked image has
                    // come back yet.
                    if ((mCertificateDetailVo.getNeedUploadPhoto() == 1) && mPhotoUri == null) {
                        showMessage(getString(R.string.ele_ctf_upload_phote));
                        return;
                    }

                    // For isEntity 0, storage permissions are requested first and the dialog opens
                    // only from the grant callback.
                    if (mCertificateDetailVo.getIsEntity() == 0) {
                        PermissionUtil.request(getActivity(), new BasePermissionResultListener() {
                            @Override
                            public void onSuccess(Activity context) {
                                showLoading();
                            }
                        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    } else if (mCertificateDetailVo.getIsEntity() == 1) {

                        // The certificate detail goes out under the key it was restored from;
                        // photo_url is added only when a photo was picked, and the ID and name are
                        // taken from the fields at click time.
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("certificate_detail_vo", mCertificateDetailVo);
                        if (mPhotoUri != null) {
                            bundle.putString("photo_url", mPhotoUri.toString());
                        }
                        bundle.putSerializable("person_id", mLlPersonId.getTvValue());
                        bundle.putSerializable("person_name", mLlName.getTvValue());
                        Intent intent = new Intent(getActivity(), CertificateApplyNextActivity.class);
                        intent.putExtras(bundle);
                        getActivity().startActivity(intent);
                    }
                }
            }
        });

        mHeaderView.bindLeftView(null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!FastClickUtils.isFastDoubleClick()) {
                    getActivity().finish();
                }
            }
        });
        mIvAddSrc.setOnClickListener(this);
    }

    /**
     * Whole-string match of either 14 digits or 17 digits followed by a digit, x or X, so 15 or 18
     * characters pass. A match also saves the value to the cache in the background, so the cache
     * is written even when the photo check that follows fails.
     */
    private boolean isIdNumber(String mLlPersonId) {
        Pattern idNumPattern = Pattern.compile("(\\d{14}[0-9xX])|(\\d{17}[0-9xX])");
        Matcher idNumMatcher = idNumPattern.matcher(mLlPersonId);
        boolean isMatch;
        if (!idNumMatcher.matches()) {
            isMatch = false;

        } else {
            // 缓存personId
            savePersonIdCache(mLlPersonId);
            isMatch = true;
        }
        return isMatch;
    }

    /**
     * Builds the ApplyNeedInfo lazily inside the builder from the current detail, ID and optional
     * photo URI string, with addressee, address and phone set to empty strings, and shows it in a
     * LoadingDialog tagged with the dialog's simple class name.
     */
    public void showLoading() {
        ViewUtil.safeShowDialogFragment(getFragmentManager(), new ViewUtil.IDialogBuilder<DialogFragment>() {
            @Override
            public DialogFragment build() {
                ApplyNeedInfo applyNeedInfo = new ApplyNeedInfo();
                applyNeedInfo.setCertificateDetailVo(mCertificateDetailVo);
                applyNeedInfo.setPersonId(mLlPersonId.getTvValue());
                if (mPhotoUri != null) {
                    applyNeedInfo.setPhotoValue(mPhotoUri.toString());
                }
                applyNeedInfo.setAddressee("");
                applyNeedInfo.setAddress("");
                applyNeedInfo.setPhoneNum("");

                LoadingDialog dialog = LoadingDialog.newInstance(applyNeedInfo);
                return dialog;
            }
        }, LoadingDialog.class.getSimpleName());
    }

    private void remoteData() {

        // Requests info for the current user id; success hides the loading container and fills the
        // name, and failure shows the throwable's message and the error state.
        bindLifecycle(GetUcUsersInfo.get().GetUcUsersInfoStore(UCManagerUtil.getUserId()))
                                     .subscribe(new Action1<UserInfoVo>() {
                                         @Override
                                         public void call(UserInfoVo userInfoVo) {

                                             hideLoading();
                                             setUserName(userInfoVo);
                                         }
                                     }, new Action1<Throwable>() {
                                         @Override
                                         public void call(Throwable throwable) {
                                             showMessage(throwable.getMessage());
                                             // Only a BizException whose kind is NETWORK counts as
                                             // a network error; every other throwable is treated
                                             // as a business error.
                                             if (throwable instanceof BizException) {
                                                 BizException exception = (BizException) throwable;
                                                 if (exception.getErrorKind() == RetrofitError.Kind.NETWORK) {
                                                     // 网络错误
                                                     isNetWoriErr = true;
                                                 } else {
                                                     // 业务错误
                                                     isNetWoriErr = false;
                                                 }
                                             } else {
                                                 isNetWoriErr = false;
                                             }
                                             // Both cases show the same text, and the flag only
                                             // picks the status icon.
                                             showErr(isNetWoriErr);
                                         }
                                     });
    }

    private void setUserName(UserInfoVo userInfoVo) {

        // The result can arrive after the fragment has left its activity, so the update is skipped
        // when there is no activity or the field is not bound.
        if (getActivity() == null || mLlName == null) {
            return;
        }

        // A blank name opens AuthenticationUserInfoDialogFragment instead, and the name field
        // keeps no value.
        if (StringUtil.isBlank(userInfoVo.getName())) {

            ViewUtil.safeShowDialogFragment(getFragmentManager(), new ViewUtil.IDialogBuilder<DialogFragment>() {
                @Override
                public DialogFragment build() {
                    AuthenticationUserInfoDialogFragment fragment = AuthenticationUserInfoDialogFragment.newInstance();
                    return fragment;
                }
            }, AuthenticationUserInfoDialogFragment.class.getSimpleName());
        } else {
            mLlName.setTvValue(userInfoVo.getName());
        }
    }

    /**
     * Hiding the whole container reveals the form underneath it.
     */
    private void hideLoading() {
        if (getActivity() == null || mVgEmptyContainer == null) {
            return;
        }
        mVgEmptyContainer.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {

        // Double clicks are ignored. The add-photo view asks for storage permissions before
        // opening the picker, and retry resets the loading state and fetches the name again.
        if (!FastClickUtils.isFastDoubleClick()) {
            int viewId = v.getId();
            if (viewId == R.id.iv_add_src) {
                PermissionUtil.request(getActivity(), new BasePermissionResultListener() {
                    @Override
                    public void onSuccess(Activity context) {
                        openPhotoLibraryMenu();
                    }
                }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

            } else if (R.id.tv_retry == viewId) {
                showgetRealNameLoading();
                remoteData();
            }
        }
    }

    protected void showErr(boolean isNetWoriErr) {
        if (getActivity() == null || mProgressBar == null) {
            return;
        }

        // INVISIBLE keeps the spinner's layout space, so the icon and text do not shift.
        mProgressBar.setVisibility(View.INVISIBLE);
        SpannableStringBuilder builder;
        if (isNetWoriErr) {
            builder = new SpannableStringBuilder(getActivity().getResources().getString(R.string.ele_ctf_load_fail1));
            mIvStatus.setImageResource(R.drawable.ele_ctf_general_not_icon_network);
        } else {
            builder = new SpannableStringBuilder(getActivity().getResources().getString(R.string.ele_ctf_load_fail1));
            mIvStatus.setImageResource(R.drawable.ele_ctf_general_not_icon_loading);
        }

        mTvEmpty.setText(builder);
        mIvStatus.setVisibility(View.VISIBLE);
        mTvRetry.setVisibility(View.VISIBLE);
    }

    /**
     * Null until a picked image returns; submit checks it and forwards it as a string.
     */
    Uri mPhotoUri = null;

    public void openPhotoLibraryMenu() {
        // Picking needs mounted external storage; otherwise a message is shown and no picker
        // opens.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            showMessage(getString(R.string.ele_ctf_no_sdcard_found));
            return;
        }

        boolean openSucc = true;
        try {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "vnd.android.cursor.dir/image");
            startActivityForResult(intent, PHOTO_PICKED_WITH_DATA);
        } catch (Exception e) {
            e.printStackTrace();
            openSucc = false;
        }

        if (!openSucc) {
            try {
                Intent photo_picker_intent = new Intent();
                photo_picker_intent.setType("image/*");
                photo_picker_intent.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(photo_picker_intent, PHOTO_PICKED_WITH_DATA);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, including cancel, keeps the previous URI and preview, and the URI
        // comes from the returned intent's data.
        if ((resultCode == Activity.RESULT_OK) && (requestCode == PHOTO_PICKED_WITH_DATA)) {
            // Set photo url
            mPhotoUri = data.getData();
            // The placeholder is shown in the add-photo view until the picked image loads into it.
            Glide.with(getActivity())
                 .load(mPhotoUri)
                 .placeholder(R.drawable.ele_ctf_default_5)
                 .into(mIvAddSrc);
        }

    }

    /**
     * Clears the sticky event of this name before finishing, and does nothing when the fragment
     * has no activity.
     */
    @ReceiveEvents(name = { "evett_ele_ctf_close_apply_page_two" })
    public void finishActivity() {
        if (getActivity() != null) {
            EventBus.clearStickyEvents("evett_ele_ctf_close_apply_page_two");
            getActivity().finish();
        }
    }

    /**
     * Finishing is posted 250 ms later on a new Handler, and the activity is looked up again when
     * it runs because it may have gone by then.
     */
    @ReceiveEvents(name = { "event_ele_ctf_finish_activity" })
    public void finishActivityByDialog() {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        }, 250);
    }

    /**
     * defer delays the cache read until subscription, which comes after applyIoSchedulers is
     * composed in; only a non-empty cached ID is written into the field, and read errors are
     * ignored.
     */
    private void loadPersonIdCache() {

        Observable.defer(new Func0<Observable<String>>() {
            @Override
            public Observable<String> call() {

                String cachedPersonId = PersonIdCache.get();
                return Observable.just(cachedPersonId);
            }
        }).compose(applyIoSchedulers())
          .subscribe(new Action1<String>() {
              @Override
              public void call(String personId) {

                  if (!TextUtils.isEmpty(personId)) {
                      mLlPersonId.setTvValue(personId);
                  }
              }
          }, new Action1<Throwable>() {
              @Override
              public void call(Throwable throwable) {

              }
          });
    }

    /**
     * Same deferred pattern as loading; the result and any error are ignored, so a failed save
     * leaves the form unaffected.
     */
    private void savePersonIdCache(final String id) {
        Observable.defer(new Func0<Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call() {
                PersonIdCache.add(id);
                return Observable.just(true);
            }
        }).compose(applyIoSchedulers())
          .subscribe(new Action1<Boolean>() {
              @Override
              public void call(Boolean aBoolean) {
              }
          }, new Action1<Throwable>() {
              @Override
              public void call(Throwable throwable) {
                  // 存缓存出错,不处理
              }
          });
    }
}
