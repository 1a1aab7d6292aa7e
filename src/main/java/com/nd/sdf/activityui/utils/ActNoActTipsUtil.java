/*
 * Fills a TextView with one of three "no activities" messages, choosing the text and skin colours
 * by a type constant. showNoActTips first makes the view visible and then hands it to one of three
 * private helpers. The location-failure tip uses color19 on color27, while the area and filter
 * tips share color3 on color15. All colours are resolved through EntSkinUtil with the view's own
 * context.
 */
package com.nd.sdf.activityui.utils;

import android.support.annotation.IntDef;
import android.view.View;
import android.widget.TextView;

import com.nd.ent.EntSkinUtil;
import com.nd.sdf.activityui.R;
import com.nd.sdp.imapp.fix.Hack;

public class ActNoActTipsUtil {

    /**
     * The IntDef lets lint flag int arguments outside these three constants at parameters
     * annotated with NoActTipsTypeEnum; nothing is checked at runtime.
     */
    @IntDef({NoActTipsType.NO_LOCATION_TYPE, NoActTipsType.NO_AREA_TYPE, NoActTipsType.NO_FILTER_TYPE})
    public @interface NoActTipsTypeEnum {
    }

    public static final class NoActTipsType {
        public static final int NO_LOCATION_TYPE = 1;
        public static final int NO_AREA_TYPE = 2;
        public static final int NO_FILTER_TYPE = 3;

        public NoActTipsType() {
            if (Boolean.FALSE) {
                System.out.println(Hack.class);
            }
        }
    }

    private ActNoActTipsUtil() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public static void showNoActTips(@NoActTipsTypeEnum int type, TextView textView, String areaName) {
        // Visibility is set before the text, so the view is shown for every type, including
        // unknown ones.
        textView.setVisibility(View.VISIBLE);
        switch (type) {
            case NoActTipsType.NO_LOCATION_TYPE:
                showLocationFailTips(textView);
                break;
            case NoActTipsType.NO_AREA_TYPE:
                showAreaNoActTips(textView, areaName);
                break;
            case NoActTipsType.NO_FILTER_TYPE:
            // Unknown values share the filter branch; for example, type 5 shows the filter
            // message.
            default:
                showFilterFailTips(textView);
                break;
        }
    }

    /**
     * 获取不到定位时的提示信息
     * @param textView
     */
    private static void showLocationFailTips(TextView textView) {
        textView.setText(R.string.act_activity_list_no_location);
        textView.setTextColor(EntSkinUtil.getColor(textView.getContext(), R.color.color19));
        textView.setBackgroundColor(EntSkinUtil.getColor(textView.getContext(), R.color.color27));
    }

    /**
     * 筛选无活动时的提示信息
     * @param textView
     */
    private static void showFilterFailTips(TextView textView) {
        textView.setText(R.string.act_activity_list_no_filter_activitys);
        textView.setTextColor(EntSkinUtil.getColor(textView.getContext(), R.color.color3));
        textView.setBackgroundColor(EntSkinUtil.getColor(textView.getContext(), R.color.color15));
    }

    private static void showAreaNoActTips(TextView textView, String areaName) {
        // areaName is substituted into the formatted string resource; a null name is formatted as
        // the text "null".
        textView.setText(textView.getContext()
                .getString(R.string.act_activity_list_no_area_activitys, areaName));
        textView.setTextColor(EntSkinUtil.getColor(textView.getContext(), R.color.color3));
        textView.setBackgroundColor(EntSkinUtil.getColor(textView.getContext(), R.color.color15));

    }
}
