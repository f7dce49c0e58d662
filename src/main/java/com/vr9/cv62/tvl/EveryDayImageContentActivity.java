/*
 * Renders one article from the launching intent. It reads an image resource id and two strings
 * once in initView and never changes them afterwards.
 */
package com.vr9.cv62.tvl;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.vr9.cv62.tvl.base.BaseActivity;

/**
 * Shows an article: the "src" image, the "title" and the "text" extras.
 */
public class EveryDayImageContentActivity extends BaseActivity {

    @Override
    public int getLayout() {
        return R.layout.activity_every_day_image_content;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ImageView iv_src = findViewById(R.id.iv_src);
        TextView tv_title = findViewById(R.id.tv_title);
        TextView tv_text = findViewById(R.id.tv_text);
        // A missing "src" extra falls back to 0, which names no resource.
        iv_src.setImageResource(getIntent().getIntExtra("src", 0));
        // An absent string extra arrives as null, which TextView shows as empty text.
        tv_title.setText(getIntent().getStringExtra("title"));
        tv_text.setText(getIntent().getStringExtra("text"));
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }
}
