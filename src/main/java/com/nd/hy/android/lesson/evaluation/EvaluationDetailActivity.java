/*
 * Hosts the evaluation detail screen. On first creation it reads five string extras from the
 * launching intent, turns resource_type into an int, packs them into a config, and places the
 * detail fragment in the content area.
 */
package com.nd.hy.android.lesson.evaluation;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * 考评详情页面；附加数据 course_id、resource_id、resource_type、lesson_id、knowledge_id。
 */
public class EvaluationDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is skipped on recreation because the fragment manager restores the fragment it
        // already holds; replacing it again would discard that fragment and start over.
        if (savedInstanceState == null) {
            String resourceType = getIntent().getStringExtra("resource_type");
            // A missing resource_type becomes 0, while a value that is not a number throws
            // NumberFormatException out of onCreate.
            EvaluationDetailConfig config = new EvaluationDetailConfig(getIntent().getStringExtra("course_id"),
                    getIntent().getStringExtra("resource_id"),
                    resourceType == null ? 0 : Integer.parseInt(resourceType),
                    getIntent().getStringExtra("lesson_id"), getIntent().getStringExtra("knowledge_id"));
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, EvaluationDetailFragment.newInstance(config)).commit();
        }
    }
}
