/*
 * Builds a MaterialDialog around a date picker view chosen by the runtime type of the
 * PickerConfig. The dialog has confirm and cancel buttons, plus a neutral button when isUnlimited
 * is set. newInstance creates the builder, constructs the dialog, then restyles each button that
 * was added. The positive callback asks the view for its TimePickerResult and hands it to the
 * dialog's OnResultListener, while the neutral callback calls the no-argument onResult.
 */
package com.nd.sdp.android.common.ui.timepicker.view;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.internal.MDButton;
import com.nd.sdp.android.common.ui.timepicker.OnResultListener;
import com.nd.sdp.android.common.ui.timepicker.R;
import com.nd.sdp.android.common.ui.timepicker.config.DateAndTimeByYearConfig;
import com.nd.sdp.android.common.ui.timepicker.config.DateAndTimeConfig;
import com.nd.sdp.android.common.ui.timepicker.config.DateOfSonarConfig;
import com.nd.sdp.android.common.ui.timepicker.config.DateOfSonarLunarConfig;
import com.nd.sdp.android.common.ui.timepicker.config.PickerConfig;
import com.nd.sdp.imapp.fix.Hack;

/**
 * 时间日期选择器类，通过{@link PickerConfig}来构建不同类型的Dialog
 */
public class TimePickerDialog extends MaterialDialog {
	/** 结果回调Listener */
	private OnResultListener mListener;

	{
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
	}

	/**
	 * 构造方法
	 *
	 * @param builder Builder
     */
	private TimePickerDialog(Builder builder) {
		super(builder);
	}

	/**
	 * 构建Dialog实例
	 *
	 * @param context 上下文
	 * @param pickerConfig PickerConfig配置对象
     * @return 自定义的Dialog实例
     */
	public static TimePickerDialog newInstance(Context context, PickerConfig pickerConfig) {
		// Buttons are fetched from the dialog instance, so their styling can only follow
		// construction.
		Builder dialogBuilder = initDialogBuilder(context, pickerConfig);
		TimePickerDialog pickerDialog = new TimePickerDialog(dialogBuilder);
		initDialogBtn(context, pickerDialog, DialogAction.POSITIVE);
		initDialogBtn(context, pickerDialog, DialogAction.NEGATIVE);
		// Uses the same condition as the neutral button in initDialogBuilder, so only buttons that
		// were added get styled.
		if (pickerConfig.isUnlimited) {
			initDialogBtn(context, pickerDialog, DialogAction.NEUTRAL);
		}
		return pickerDialog;
	}

	// 构建Dialog的Builder对象
	private static Builder initDialogBuilder(Context context, PickerConfig pickerConfig) {
	    Builder builder = new Builder(context);

		View view = null;
		// The first matching check wins, and any other config type falls back to DateOfSonarView.
		if (pickerConfig instanceof DateOfSonarConfig) {
			view = new DateOfSonarView(context, pickerConfig);
		} else if (pickerConfig instanceof DateAndTimeConfig) {
			view = new DateAndTimeView(context, pickerConfig);
		} else if (pickerConfig instanceof DateAndTimeByYearConfig) {
			view = new DateAndTimeByYearView(context, pickerConfig);
		} else if (pickerConfig instanceof DateOfSonarLunarConfig) {
			view = new DateOfSonarLunarView(context, pickerConfig);
		} else {
			view = new DateOfSonarView(context, pickerConfig);
		}

		// Passing true asks MaterialDialog to wrap the picker in a scroll view.
		builder.customView(view, true);

		// 确定按钮
		builder.positiveText(context.getResources().getString(R.string.nd_time_picker_confirm));
		builder.positiveColor(ContextCompat.getColor(context, R.color.nd_time_picker_color_three));
		// 取消按钮
		builder.negativeText(context.getResources().getString(R.string.nd_time_picker_cancel));
		builder.negativeColor(ContextCompat.getColor(context, R.color.nd_time_picker_color_three));

		// Captured for the positive callback, which reads the result from this exact view at click
		// time.
		final View finalView = view;
		builder.onPositive(new SingleButtonCallback() {{
			if (Boolean.FALSE) {
				System.out.println(Hack.class);
			}
		}

			@Override
			public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
				// The dialog's listener is read at click time, so a listener set after newInstance
				// still gets the result.
				OnResultListener listener = ((TimePickerDialog) dialog).mListener;
				if (listener != null) {
					// DateOfSonarView implements ISonarView and DateOfSonarLunarView does not, so
					// for those two views exactly one branch fires; a view matching neither check
					// reports nothing.
					if (finalView instanceof ISonarView)
						listener.onResult(((ISonarView) finalView).getDateResult());
					if (finalView instanceof DateOfSonarLunarView)
						listener.onResult(((DateOfSonarLunarView) finalView).getDateResult());
				}
			}
		});

		if (pickerConfig.isUnlimited) {
			// 不限按钮点击事件
			builder.neutralText(context.getResources().getString(R.string.nd_time_picker_unlimited));
			builder.neutralColor(ContextCompat.getColor(context, R.color.nd_time_picker_color_three));
			builder.onNeutral(new SingleButtonCallback() {{
				if (Boolean.FALSE) {
					System.out.println(Hack.class);
				}
			}

				@Override
				public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
					OnResultListener listener = ((TimePickerDialog) dialog).mListener;
					if (listener != null) {
						// Reports the neutral button press through the no-argument onResult, so no
						// date is attached.
						listener.onResult();
					}
				}
			});
		}

		return builder;
	}

	// 初始化Dialog底部按钮
	private static void initDialogBtn(Context context, MaterialDialog pickerDialog, DialogAction positive) {
		MDButton positiveButton = pickerDialog.getActionButton(positive);
		positiveButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				context.getResources().getDimension(R.dimen.nd_time_picker_four));
		//noinspection ResourceType
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
			positiveButton.setTextAppearance(0);
		else
			positiveButton.setTextAppearance(context, 0);
	}

	/**
	 * Both callbacks check for null, so passing null turns off result reports.
	 */
	public void setOnResultListener(OnResultListener listener) {
		// The listener belongs to this dialog instance only.
		mListener = listener;
	}
}
