/*
 * Table adapter for CourseVo in the database named LessonDatabase. It exposes two columns, _id and
 * user_id, and getColumnValue reads the model's id for _id and its userId for any other property.
 */
package com.nd.hy.android.lesson.data.model;

import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

/**
 * CourseVo 的表 course_vo（DBFlow 生成的类）：课程 id 与用户 id 一起作主键。
 */
public final class CourseVo_Table extends ModelAdapter<CourseVo> {

    public static final Property<String> _id = new Property<String>(CourseVo.class, "_id");
    public static final Property<String> user_id = new Property<String>(CourseVo.class, "user_id");

    @Override
    public Class<CourseVo> getModelClass() {
        return CourseVo.class;
    }

    @Override
    public String getDatabaseName() {
        return "LessonDatabase";
    }

    @Override
    public String getTableName() {
        return "course_vo";
    }

    @Override
    public Property[] getAllColumnProperties() {
        return new Property[]{_id, user_id};
    }

    @Override
    protected Object getColumnValue(CourseVo model, Property property) {
        // Any property other than _id yields the user id; this is correct only while the table has
        // just these two columns.
        return property == _id ? model.getId() : model.getUserId();
    }
}
