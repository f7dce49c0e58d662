/*
 * Puts a SettingFragment into the container layout the first time the screen is created.
 */
package com.vr9.cv62.tvl;

import android.os.Bundle;

import com.vr9.cv62.tvl.base.BaseActivity;
import com.vr9.cv62.tvl.fragment.SettingFragment;

/**
 * Hosts SettingFragment on its own screen.
 */
public class SettingActivity extends BaseActivity {

    @Override
    public int getLayout() {
        return R.layout.activity_container;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // On recreation the fragment manager restores the earlier fragment itself, so adding one
        // again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_container, new SettingFragment()).commit();
        }
    }
}
