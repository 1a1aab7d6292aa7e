/*
 * Turns a course type code into a display label by building a string resource name from it and
 * resolving that name at run time.
 */
package com.nd.sdp.elearning.lecture.util;

import android.content.Context;
import android.support.annotation.NonNull;

import com.nd.sdp.elearning.lecture.R;
import com.nd.sdp.imapp.fix.Hack;

public class CourseTypeUtil {
    public CourseTypeUtil() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    // Looks up the string resource "lecture_course_type_<type>", falling back to the unknown type
    public static String getCourseType(@NonNull Context context, @NonNull String type) {
        // Example: "Video-Live" becomes "lecture_course_type_video_live"; getIdentifier returns 0
        // when no string has that name, which selects the unknown label.
        String desType = type.replaceAll("-", "_");
        desType=desType.toLowerCase();
        desType="lecture_course_type_"+desType;
        int identifier = context.getResources().getIdentifier(desType, "string", context.getPackageName());
        if(identifier==0){
            identifier=R.string.lecture_course_type_unknown;
        }
        return context.getString(identifier);
    }
}
