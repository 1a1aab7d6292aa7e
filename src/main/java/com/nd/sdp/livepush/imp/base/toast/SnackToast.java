/*
 * A Toast with its own inflated layout. The three-argument constructor inflates the snack-toast
 * layout and stretches its text view to the screen width. It then sets the text and pins the toast
 * top-centre with a vertical offset. The shorter constructors delegate to it with empty text and
 * offset 0. setText is redirected to that text view, and setPosition moves the toast afterwards.
 */
package com.nd.sdp.livepush.imp.base.toast;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torsavio.smartbaseutils.utils.ScreenUtils;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.sdp.livepush.R;

public class SnackToast extends Toast{

	private TextView autoScaleTextView;

	public SnackToast(Context context) {
		this(context, "");
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
	}
	
	public SnackToast(Context context, String text) {
		this(context, text, 0);
	}
	
	public SnackToast(Context context, String text, int y) {
		super(context);
		LayoutInflater inflate = (LayoutInflater)  
		        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(     
				ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

		// 宽度占满屏幕
		int screenWidth = ScreenUtils.getScreenWidth(context);
		// The explicit screen width replaces the FILL_PARENT given above, so the text view spans
		// the whole screen.
		params.width = screenWidth;

		View v = inflate.inflate(R.layout.sl_push_snack_toast, null);
        autoScaleTextView = (TextView)v.findViewById(R.id.textview);
        autoScaleTextView.setLayoutParams(params);

		setText(text);
		setPosition(0, y);
		super.setView(v);
	}
	
	@Override
	public void setText(int resId) {
		if(autoScaleTextView != null)
			autoScaleTextView.setText(resId);
	}
	
	@Override
	public void setText(CharSequence s) {
		if(autoScaleTextView != null)
			autoScaleTextView.setText(s);
	}
	
	public void setPosition(int xOffset, int yOffset){
		super.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP, xOffset, yOffset);
	}
}
