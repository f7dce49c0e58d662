/*
 * Checks the settings fragment hosted in MainActivity and in SettingActivity: config-driven
 * labels, saved toggles, rows that start other screens, and the 800 ms click drop. The fragment is
 * reached by clicking the settings tab. Each row click goes through open(), which clears
 * lastClickTime first and then returns the next started intent.
 */
package com.vr9.cv62.tvl;

import static com.vr9.cv62.tvl.Ui.click;
import static com.vr9.cv62.tvl.Ui.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.fragment.SettingFragment;
import com.vr9.cv62.tvl.only_watch.OnlyAboutActivity;
import com.vr9.cv62.tvl.only_watch.OnlyWatchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {

    @Before
    public void setUp() throws Exception {
        Ui.pauseFrames();
    }

    @After
    public void tearDown() {
        Ui.reset();
    }

    static SettingFragment start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The fragment is added only on the first click of its tab, so this click must come before
        // settingFragment has a view.
        click(activity.findViewById(R.id.rl_main_setting));
        return activity.settingFragment;
    }

    /** Clicks once the fragment's 800 ms drop has passed. */
    static Intent open(SettingFragment fragment, int id) {
        fragment.lastClickTime = 0;
        click(fragment.requireView().findViewById(id));
        return started();
    }

    @Test
    public void settingsRowsSaveAndOpenTheirScreens() {
        // money feeds the price label; a PrivacyPolicy config that differs from the stored value
        // shows the red point.
        BFYConfig.setOtherParamsForKey("money", "18");
        BFYConfig.setOtherParamsForKey("PrivacyPolicy", "v2");
        SettingFragment fragment = start();
        assertEquals("18元 永久升级会员", fragment.tv_price.getText().toString());
        assertEquals(View.VISIBLE, fragment.red_point.getVisibility());
        assertEquals(View.GONE, fragment.cl_moreapp.getVisibility());

        click(fragment.sb_shock);
        assertTrue(PreferenceUtil.getBoolean("isVoice", false));
        // Closing the banner starts nothing; open() is used here only for its debounce reset.
        open(fragment, R.id.banner_ad_close);
        assertTrue(PreferenceUtil.getBoolean("isBannerClose", false));
        assertEquals(View.GONE, fragment.cl_banner.getVisibility());

        assertEquals("market://details?id=com.vr9.cv62.tvl", open(fragment, R.id.cl_score).getDataString());
        assertEquals(Intent.ACTION_CHOOSER, open(fragment, R.id.cl_share).getAction());
        assertEquals("https://example.com/feedback", open(fragment, R.id.cl_feedback).getDataString());
        assertEquals(OnlyAboutActivity.class.getName(), open(fragment, R.id.cl_about).getComponent().getClassName());
        assertEquals(OnlyWatchActivity.class.getName(), open(fragment, R.id.iv_knowledge).getComponent().getClassName());

        // Once the stored policy matches the config, the next resume hides the red point.
        PreferenceUtil.put("PrivacyPolicy", "v2");
        fragment.onResume();
        assertEquals(View.GONE, fragment.red_point.getVisibility());
    }

    @Test
    public void clicksWithin800MsAreDropped() {
        SettingFragment fragment = start();
        open(fragment, R.id.cl_score);
        // The previous click set lastClickTime to now, so this one falls within 800 ms and starts
        // nothing.
        click(fragment.requireView().findViewById(R.id.cl_score));
        assertNull(started());
        // Moving the stamp back 800 ms makes the elapsed time reach the limit, so this click goes
        // through.
        fragment.lastClickTime -= 800;
        click(fragment.requireView().findViewById(R.id.cl_score));
        assertEquals(Intent.ACTION_VIEW, started().getAction());
    }

    @Test
    public void settingActivityShowsBackAndFinishes() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Ui.idle();
        View back = activity.findViewById(R.id.iv_set_back);
        assertEquals(View.VISIBLE, back.getVisibility());
        click(activity.findViewById(R.id.csl_setting_pro));
        ((SettingFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_container)).lastClickTime = 0;
        click(back);
        assertTrue(activity.isFinishing());
    }
}
