/*
 * Fills the shared text layout with a title and a body resource. initView asks getTitleRes() and
 * getContentRes() for them, so a subclass changes both strings by overriding only these two
 * methods.
 */
package com.vr9.cv62.tvl;

import android.os.Bundle;
import android.widget.TextView;

import com.vr9.cv62.tvl.base.BaseActivity;

/**
 * Shows a title and a text; subclasses pick the two strings.
 */
public class AboutNoticeActivity extends BaseActivity {

    @Override
    public int getLayout() {
        return R.layout.activity_text;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        TextView tv_title = findViewById(R.id.tv_title);
        TextView tv_content = findViewById(R.id.tv_content);
        tv_title.setText(getTitleRes());
        tv_content.setText(getContentRes());
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }

    /**
     * The default title. ContactUsActivity overrides this, and the layout code above stays
     * untouched.
     */
    public int getTitleRes() {
        return R.string.about_notice_title;
    }

    public int getContentRes() {
        return R.string.about_notice_content;
    }
}
