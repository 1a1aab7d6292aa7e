/*
 * Lets the user choose an exercise type, a question count and a mode, then either creates a new
 * practice session on the server or resumes the previous one, and opens the exercise screen.
 * afterCreate reads the launch parameter from the hosting activity's intent, configures the views
 * from it, restores the last saved choices from ExerciseSettingCache through applyIoSchedulers,
 * and then wires the listeners. The shared exerciseSetting stores each choice as the index of the
 * checked child in its RadioGroup. The radio listeners keep it in sync, and it is written back to
 * the cache before a session is created. Either start path finishes the hosting activity.
 */
package com.nd.ele.exercise.view;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.nd.ele.exercise.R;
import com.nd.ele.exercise.cache.ExerciseSettingCache;
import com.nd.ele.exercise.model.ExerciseInfo;
import com.nd.ele.exercise.model.ExerciseSession;
import com.nd.ele.exercise.model.ExerciseSetting;
import com.nd.ele.exercise.model.JumpExerciseParam;
import com.nd.ele.exercise.model.StartExerciseParam;
import com.nd.ele.exercise.service.impl.ServiceManager;
import com.nd.ele.exercise.service.protocol.ErrorEntry;
import com.nd.ele.exercise.utils.ExerciseMapUtil;
import com.nd.ele.exercise.utils.ParamConvertUtil;
import com.nd.ele.exercise.utils.StartExerciseUtil;
import com.nd.hy.ele.common.widget.CommonConfirmDialogFragment;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func0;

/**
 * @des 开始答题
 */
public class StartExerciseFragment extends BaseFragment {
    private StartExerciseParam startExerciseParam;
    private RadioGroup rgType, rgCount, rgModel;
    private TextView tvTitle, tvTotal, tvStart;
    private Button btnRestart, btnContinue;
    private RadioButton rb10, rb20, rb30, rbWrong;
    private LinearLayout llStartExercise;
    private ImageView ivBack;
    /**
     * Default used when the cache returns null; its type, mode and count fields hold child indices
     * of rgType, rgModel and rgCount, not question numbers.
     */
    private ExerciseSetting exerciseSetting = new ExerciseSetting();
    private ProgressBar pbLoading;

    public static StartExerciseFragment newInstance() {
        return new StartExerciseFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ele_exercise_fragment_start_exercise;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Order matters: initViews needs startExerciseParam, and the cache callback relies on
        // rbWrong visibility and the enabled state of rb20/rb30, which initViews sets.
        restoreData();
        findViews();
        initViews();
        getSettingFromCache();
        bindListeners();
    }

    private void restoreData() {
        // The activity must be launched with this serializable extra, because initViews
        // dereferences the result immediately.
        startExerciseParam = (StartExerciseParam) getActivity().getIntent().getSerializableExtra("start_exercise_param");
    }

    private void findViews() {
        ivBack = (ImageView) findViewById(R.id.iv_back);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        rgType = (RadioGroup) findViewById(R.id.rg_type);
        rgCount = (RadioGroup) findViewById(R.id.rg_count);
        rgModel = (RadioGroup) findViewById(R.id.rg_model);
        tvStart = (TextView) findViewById(R.id.tv_start_exercise);
        tvTotal = (TextView) findViewById(R.id.tv_total_question);
        rb10 = (RadioButton) findViewById(R.id.rb_10);
        rb20 = (RadioButton) findViewById(R.id.rb_20);
        rb30 = (RadioButton) findViewById(R.id.rb_30);
        llStartExercise = (LinearLayout) findViewById(R.id.ll_start_exercise);
        btnRestart = (Button) findViewById(R.id.btn_restart);
        btnContinue = (Button) findViewById(R.id.btn_continue);
        pbLoading = (ProgressBar) findViewById(R.id.pb_loading);
        rbWrong = (RadioButton) findViewById(R.id.rb_wrong);
    }

    private void getSettingFromCache() {
        // defer postpones the cache read until subscription, so it runs on the scheduler chosen by
        // applyIoSchedulers instead of while the chain is being built.
        Observable.defer(new Func0<Observable<ExerciseSetting>>() {
            @Override
            public Observable<ExerciseSetting> call() {
                return Observable.just(ExerciseSettingCache.getCache());
            }
        }).compose(this.<ExerciseSetting>applyIoSchedulers())
                .subscribe(new Action1<ExerciseSetting>() {
                    @Override
                    public void call(ExerciseSetting value) {
                        // A null cache keeps the default setting, so the checks below always work
                        // on a non-null object.
                        if (value != null) {
                            exerciseSetting = value;
                        }

                        int type = exerciseSetting.getExerciseType();
                        // Index 2 is treated as the wrong-question choice; when initViews hid
                        // rbWrong because there are no wrong questions, a saved 2 falls back to 0.
                        if (2 == type && rbWrong.getVisibility()!= View.VISIBLE) {
                            type = 0;
                        }

                        // Guards against stale saved indices, e.g. 5 with three children becomes
                        // 0, so getChildAt never returns null.
                        if (type >= rgType.getChildCount() || type < 0) {
                            type = 0;
                        }
                        // The corrected index is written back because RadioGroup.check on an id
                        // that is already checked does not fire the listener, which would
                        // otherwise leave the setting out of step with the UI.
                        exerciseSetting.setExerciseType(type);
                        rgType.check(rgType.getChildAt(type).getId());


                        int model = exerciseSetting.getExerciseMode();
                        if (model >= rgModel.getChildCount() || model < 0) {
                            model = 0;
                            exerciseSetting.setExerciseMode(model);
                        }
                        rgModel.check(rgModel.getChildAt(model).getId());


                        int count = exerciseSetting.getExerciseCount();
                        if (count >= rgCount.getChildCount() || count < 0) {
                            count = 0;
                        }
                        // A saved count whose button initViews disabled falls back to 0; e.g. with
                        // 25 questions rb30 is disabled, so a saved choice pointing at it becomes
                        // index 0.
                        if (!rgCount.getChildAt(count).isEnabled()) {
                            count = 0;
                        }
                        exerciseSetting.setExerciseCount(count);
                        rgCount.check(rgCount.getChildAt(count).getId());
                    }
                }, new Action1<Throwable>() {

                    @Override
                    public void call(Throwable throwable) {

                    }
                });
    }


    /**
     * Enables rb20 and rb30 only when the course has enough questions, e.g. 15 disables both and
     * 20 enables only rb20; rb10 stays enabled. A missing last exercise shows the single start
     * label, otherwise the restart/continue container is shown.
     */
    private void initViews() {
        // title
        tvTitle.setText(startExerciseParam.getTitle());
        // total
        tvTotal.setText(getExerciseCountString(String.valueOf(startExerciseParam.getTotalQuestion())));

        rb20.setEnabled(startExerciseParam.getTotalQuestion() >= 20);
        rb30.setEnabled(startExerciseParam.getTotalQuestion() >= 30);


        ExerciseInfo lastExercise = startExerciseParam.getLastExercise();

        if (lastExercise == null) {
            tvStart.setVisibility(View.VISIBLE);
        } else {
            llStartExercise.setVisibility(View.VISIBLE);
        }

        if (startExerciseParam.getWrongQuestion() == 0) {
            // INVISIBLE rather than GONE keeps the button's space in the row.
            rbWrong.setVisibility(View.INVISIBLE);
        }

    }

    private void bindListeners() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
            }
        });

        // Disabling the button blocks repeated taps while the request runs; resetBtnState
        // re-enables it on success or failure.
        tvStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The save runs asynchronously and is not awaited; createSession reads
                // exerciseSetting directly, not the cache.
                updateSetting();
                tvStart.setEnabled(false);
                createSession();
            }
        });

        btnRestart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateSetting();
                btnRestart.setEnabled(false);
                createSession();
            }
        });

        btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resumes by the previous session id without creating a session; the current mode
                // still decides the jump type in startExercise.
                startExercise(startExerciseParam.getLastExercise().getSessionId());
            }
        });

        rgCount.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // The position is the child index, the same indexing that getSettingFromCache
                // restores.
                int position = group.indexOfChild(group.findViewById(checkedId));
                exerciseSetting.setExerciseCount(position);
            }
        });

        rgModel.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                int position = group.indexOfChild(group.findViewById(checkedId));
                exerciseSetting.setExerciseMode(position);
            }
        });

        rgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                int position = group.indexOfChild(group.findViewById(checkedId));
                exerciseSetting.setExerciseType(position);
            }
        });
    }


    /**
     * Converts the launch parameter plus the chosen setting into the request. On success it opens
     * the exercise with the new session id. On failure an ErrorEntry shows the confirm dialog and
     * any other error shows a retry message.
     */
    private void createSession() {
        showLoading();
        ServiceManager.INSTANCE
                .getApiClient()
                .createSession(
                        ParamConvertUtil.getExerciseParam(startExerciseParam,
                                exerciseSetting))
                .compose(this.<ExerciseSession>applyIoSchedulers())
                .subscribe(new Action1<ExerciseSession>() {
                    @Override
                    public void call(final ExerciseSession exerciseSession) {
                        hideLoading();
                        resetBtnState();
                        startExercise(exerciseSession.getSessionId());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        resetBtnState();
                        hideLoading();
                        // An ErrorEntry is taken as a server answer for these options and gets the
                        // choose-other dialog; network or other errors get the generic load-fail
                        // text.
                        if (throwable != null && throwable instanceof ErrorEntry) {
                            showConfirmDialog();
                        } else {
                            showMessage(R.string.ele_exercise_exercise_load_fail_retry);
                        }
                    }
                });
    }

    private void showConfirmDialog(){
        new CommonConfirmDialogFragment.Builder(getFragmentManager())
                .setMessage(R.string.ele_exercise_exercise_no_exercise_choose_other)
                .setPositiveButton(R.string.ele_exercise_exercise_confirm,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        }).build().show();
    }


    /**
     * Re-enables both entry controls, whichever one was tapped.
     */
    private void resetBtnState() {
        btnRestart.setEnabled(true);
        tvStart.setEnabled(true);
    }

    private void showLoading() {
        pbLoading.setVisibility(View.VISIBLE);
    }

    private void hideLoading() {
        pbLoading.setVisibility(View.GONE);
    }

    /**
     * Mode 0 maps to EXERCISE_BRUSH and every other mode to EXERCISE_REFER. The course id, the tag
     * type mapped from the param type and the param id are forwarded unchanged.
     */
    private void startExercise(String sessionId) {
        int jumpType;
        if (exerciseSetting.getExerciseMode() == 0) {
            jumpType = StartExerciseUtil.EXERCISE_BRUSH;
        } else {
            jumpType = StartExerciseUtil.EXERCISE_REFER;
        }
        StartExerciseUtil.startExercise(getActivity(), new JumpExerciseParam(jumpType, sessionId, startExerciseParam.getCourseId(), ExerciseMapUtil.getTagType(startExerciseParam.getType()), startExerciseParam.getId()));
        // Finishing the host activity removes this screen from the back stack once the exercise
        // screen is launched.
        getActivity().finish();
    }

    /**
     * Formats the total into the template and colours only the number; e.g. count "35" found at
     * index 4 is spanned over 4 to 6. lastIndexOf picks the final occurrence of those digits.
     */
    private SpannableString getExerciseCountString(String count) {
        String totalStr = String.format(
                getString(R.string.ele_exercise_exercise_total_question),
                count);

        int index = totalStr.lastIndexOf(count);
        SpannableString spanttr = new SpannableString(totalStr);
        // EXCLUSIVE_EXCLUSIVE stops text later inserted at either edge from taking the highlight
        // colour.
        spanttr.setSpan(new ForegroundColorSpan(
                        getResources().getColor(R.color.color14)), index,
                index + count.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spanttr;

    }

    /**
     * Writes the current setting to the cache on the scheduler from applyIoSchedulers, so the next
     * visit restores these choices; the emitted value is ignored.
     */
    private void updateSetting() {
        Observable.defer(new Func0<Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call() {
                ExerciseSettingCache.updateCache(exerciseSetting);
                return Observable.just(true);
            }
        }).compose(this.<Boolean>applyIoSchedulers())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean value) {
                    }
                }, new Action1<Throwable>() {

                    @Override
                    public void call(Throwable throwable) {

                    }
                });
    }

}
