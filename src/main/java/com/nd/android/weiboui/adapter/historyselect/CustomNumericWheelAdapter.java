package com.nd.android.weiboui.adapter.historyselect;

import android.content.Context;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.social.wheelview.wheel.adapter.AbstractWheelTextAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Numeric Wheel adapter.
 */
public class CustomNumericWheelAdapter extends AbstractWheelTextAdapter {
    /** The default max value */
    public static final int DEFAULT_MAX_VALUE = 9;

    private static final int DEFAULT_MIN_VALUE = 0;

    // Values
    private int minValue;
    
    private int maxValue;

    // format
    private String format;
    
    private boolean isback;

    
    List<Integer> list;
    /**
     * Constructor
     */
    public CustomNumericWheelAdapter(Context context) {
        this(context, DEFAULT_MIN_VALUE, DEFAULT_MAX_VALUE);
		// Boolean.FALSE unboxes to false, so this block never runs.
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
    }

    /**
     * Constructor
     * 
     * @param context the current context
     * @param minValue the wheel min value
     * @param maxValue the wheel max value
     */
    public CustomNumericWheelAdapter(Context context, int minValue, int maxValue) {
        this(context, minValue, maxValue, null);
    }

    /**
     * Constructor
     * 
     * @param context the current context
     * @param minValue the wheel min value
     * @param maxValue the wheel max value
     * @param format the format string
     */
    public CustomNumericWheelAdapter(Context context, int minValue, int maxValue, String format) {
    	// The five-argument constructor already set these fields, with isback false.
    	this(context, minValue,maxValue, format, false);
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.format = format;
    }
    
    public CustomNumericWheelAdapter(Context context, int minValue, int maxValue, String format,boolean isback) {
        super(context);
        
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.format = format;
        this.isback=isback;
        list=new ArrayList<Integer>();
        // Holds every value from min to max inclusive and is read only by getIndex. It is empty
        // when min is greater than max.
        for(int i=minValue;i<=maxValue;i++){
            list.add(i);
        }
    }

    @Override
    public CharSequence getItemText(int index) {
        if (index >= 0 && index < getItemsCount()) {
        	int value=0;
        	if(isback){
        		// For min 1, max 12 and isback, index 0 gives 12 and index 11 gives 1.
        		value = maxValue-index;
        	}else{
        		value = minValue + index;
        	}
            
            return format != null ? String.format(format, value) : Integer.toString(value);
        }
        return null;
    }
    
    public int getitemNum(int index){
    	int value=0;
    	if (index >= 0 && index < getItemsCount()) {
    		if(isback){
        		value = maxValue-index;
        	}else{
        		value = minValue + index;
        	}
    		return value;
    	}
    	// An out-of-range index gives 0, which cannot be told apart from a real value 0.
    	return value;
    }

    public int getIndex(int num) {
        if (isback) {
            // For min 1, max 12 and num 12, the forward index is 11, so the result is 12 - 11 - 1
            // = 0. A missing num gives -1, as it does forward.
            int index = list.indexOf(Integer.valueOf(num));
            return index < 0 ? -1 : getItemsCount() - index - 1;
        } else {
            return list.indexOf(Integer.valueOf(num));
        }
    }

	@Override
    public int getItemsCount() {
        // Taken from the bounds. Zero or negative when min is greater than max.
        return maxValue - minValue + 1;
    }

    public long getTimestramp(int i) {
        // Always 0. Numeric items carry no timestamp.
        return 0;
    }
}
