/*
 * Table adapter for UserLearningTaskEntity in the EleTaskDatabase database, with user_id as its
 * one column property and the table named after the class.
 */
package nd.sdp.elearning.studytasks.module;

import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

import nd.sdp.elearning.studytasks.db.EleTaskDatabase;

/**
 * UserLearningTaskEntity 的表（DBFlow 生成的类），主键为 user_id。
 */
public final class UserLearningTaskEntity_Table extends ModelAdapter<UserLearningTaskEntity> {

    /**
     * Query column for looking up a saved list by its key.
     */
    public static final Property<String> user_id = new Property<String>(UserLearningTaskEntity.class, "user_id");

    @Override
    public Class<UserLearningTaskEntity> getModelClass() {
        return UserLearningTaskEntity.class;
    }

    @Override
    public String getDatabaseName() {
        return EleTaskDatabase.NAME;
    }

    @Override
    public String getTableName() {
        return "UserLearningTaskEntity";
    }

    @Override
    public Property[] getAllColumnProperties() {
        return new Property[]{user_id};
    }

    @Override
    protected Object getColumnValue(UserLearningTaskEntity model, Property property) {
        // Returns the user id whatever property is passed, matching the single column listed
        // above.
        return model.getUserId();
    }
}
