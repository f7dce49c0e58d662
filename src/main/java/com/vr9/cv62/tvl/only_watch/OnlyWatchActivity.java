/*
 * Hosts the browse-mode fragment in the shared container layout, adding it only on first creation.
 */
package com.vr9.cv62.tvl.only_watch;

import android.os.Bundle;

import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.base.BaseActivity;

/**
 * Hosts OnlyWatchFragment, the browse screen.
 */
public class OnlyWatchActivity extends BaseActivity {

    @Override
    public int getLayout() {
        return R.layout.activity_container;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // After recreation the restored fragment is already there, so adding it again would show
        // two.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_container, new OnlyWatchFragment()).commit();
        }
    }
}
