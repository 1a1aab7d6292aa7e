/*
 * Table adapter for RecommendsBannerVo in the EleTaskDatabase database, with user_id as its only
 * column property.
 */
package nd.sdp.elearning.studytasks.module;

import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

import nd.sdp.elearning.studytasks.db.EleTaskDatabase;

/**
 * RecommendsBannerVo 的表（DBFlow 生成的类），主键为 user_id。
 */
public final class RecommendsBannerVo_Table extends ModelAdapter<RecommendsBannerVo> {

    /**
     * Typed column reference for queries that select banners by user.
     */
    public static final Property<String> user_id = new Property<String>(RecommendsBannerVo.class, "user_id");

    @Override
    public Class<RecommendsBannerVo> getModelClass() {
        return RecommendsBannerVo.class;
    }

    @Override
    public String getDatabaseName() {
        return EleTaskDatabase.NAME;
    }

    @Override
    public String getTableName() {
        return "RecommendsBannerVo";
    }

    @Override
    public Property[] getAllColumnProperties() {
        return new Property[]{user_id};
    }

    @Override
    protected Object getColumnValue(RecommendsBannerVo model, Property property) {
        // Returns the user id for whatever property is passed, which holds because user_id is the
        // only column listed.
        return model.getUserId();
    }
}
