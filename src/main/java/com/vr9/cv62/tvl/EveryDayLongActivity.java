/*
 * Sizes the long image to the full screen width. Its height is scaled by the width and height
 * extras the caller passes, so the picture keeps its proportions.
 */
package com.vr9.cv62.tvl;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.vr9.cv62.tvl.base.BaseActivity;

/**
 * Shows the "src" long image at screen width, its height kept in the "width":"height" ratio.
 */
public class EveryDayLongActivity extends BaseActivity {

    @Override
    public int getLayout() {
        return R.layout.activity_every_day_long;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ImageView iv_long = findViewById(R.id.iv_long);
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        ViewGroup.LayoutParams params = iv_long.getLayoutParams();
        params.width = screenWidth;
        // Multiplying before dividing keeps integer precision. For example, a 1080 px screen with
        // width 750 and height 3000 gives 1080 * 3000 / 750 = 4320 px. A missing "height" extra
        // gives 0.
        params.height = screenWidth * getIntent().getIntExtra("height", 0) / getIntent().getIntExtra("width", 1);
        iv_long.setLayoutParams(params);
        iv_long.setImageResource(getIntent().getIntExtra("src", 0));
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }
}
