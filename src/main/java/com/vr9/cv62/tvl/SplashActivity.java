/*
 * Acts as a launch gate: a stored "agreePrivacy" flag sends the user straight on, otherwise two
 * buttons choose between the full app and browse mode. Both paths set App's showTopBar before
 * starting the next screen. Both finish the splash, so back does not return to it.
 */
package com.vr9.cv62.tvl;

import android.content.Intent;
import android.os.Bundle;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.application.App;
import com.vr9.cv62.tvl.base.BaseActivity;
import com.vr9.cv62.tvl.only_watch.OnlyWatchActivity;

/**
 * Launcher. Once the privacy notice is agreed to, it goes straight on to MainActivity; declining
 * opens the browse mode with its top bar.
 */
public class SplashActivity extends BaseActivity {

    @Override
    public int getLayout() {
        return R.layout.activity_splash;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Returning here skips wiring the buttons.
        if (PreferenceUtil.getBoolean("agreePrivacy", false)) {
            openMain();
            return;
        }
        findViewById(R.id.btn_agree).setOnClickListener(v -> {
            // Stored before leaving so that later launches skip the choice.
            PreferenceUtil.put("agreePrivacy", true);
            openMain();
        });
        findViewById(R.id.btn_decline).setOnClickListener(v -> {
            App.getInstance().showTopBar = true;
            startActivity(new Intent(this, OnlyWatchActivity.class));
            finish();
        });
    }

    public void openMain() {
        App.getInstance().showTopBar = false;
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
