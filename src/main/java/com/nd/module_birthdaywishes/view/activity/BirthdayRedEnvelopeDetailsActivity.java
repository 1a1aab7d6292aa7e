/*
 * Shows a red-envelope surprise passed in through the Intent: start packs the surprise as an
 * extra, and onCreate builds a vertical layout in code with a Toolbar, then adds one text line
 * each for the user id, the message text and the bonus gathId when those parts are present. The
 * Toolbar's up arrow closes the page.
 */
package com.nd.module_birthdaywishes.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.module_birthdaywishes.R;
import com.nd.module_birthdaywishes.model.BirthdayWishesSurprise;

/**
 * 惊喜中红包的详情：送出人、寄语与红包编号。
 */
public class BirthdayRedEnvelopeDetailsActivity extends BaseBirthdayWishesActivity {

    private static final String EXTRA_SURPRISE = "extra_surprise";

    public static void start(Context context, BirthdayWishesSurprise surprise) {
        Intent intent = new Intent(context, BirthdayRedEnvelopeDetailsActivity.class);
        intent.putExtra(EXTRA_SURPRISE, surprise);
        if (!(context instanceof android.app.Activity)) {
            // Starting an Activity from a non-Activity context, such as the application, needs a
            // new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Toolbar toolbar = new Toolbar(this);
        toolbar.setTitle(R.string.birthdaywishes_red_envelope_detail);
        root.addView(toolbar);
        setContentView(root);
        // The Toolbar becomes the action bar, so its home-as-up arrow reaches
        // onOptionsItemSelected as android.R.id.home.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        BirthdayWishesSurprise surprise = getIntent().getParcelableExtra(EXTRA_SURPRISE);
        if (surprise != null) {
            addLine(root, surprise.getUser_id());
            if (surprise.getContent() != null) {
                addLine(root, surprise.getContent().getText());
                if (surprise.getContent().getBonus() != null) {
                    addLine(root, surprise.getContent().getBonus().getGathId());
                }
            }
        }
    }

    private void addLine(LinearLayout root, String text) {
        TextView textView = new TextView(this);
        // 16dp in pixels: at density 2.0 that is 32px left and right and 16px top and bottom.
        int padding = (int) (getResources().getDisplayMetrics().density * 16);
        textView.setPadding(padding, padding / 2, padding, padding / 2);
        textView.setText(text);
        root.addView(textView);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
