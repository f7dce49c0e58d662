/*
 * Covers the splash screen's agree and decline choices, the browse-only mode with its article
 * screens, and the about screen's rows. Each screen is built with Robolectric and the looper is
 * run once. Clicks are checked through the intents they start, and those intents are passed back
 * to start() to build the next screen with the same extras. Debounce stamps are zeroed before each
 * follow-up click so that no click is dropped.
 */
package com.vr9.cv62.tvl;

import static com.vr9.cv62.tvl.Ui.click;
import static com.vr9.cv62.tvl.Ui.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.application.App;
import com.vr9.cv62.tvl.only_watch.OnlyAboutActivity;
import com.vr9.cv62.tvl.only_watch.OnlyWatchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The splash choice, the browse mode with its articles, and the about screen. */
@RunWith(RobolectricTestRunner.class)
public class OnlyWatchTest {

    @Before
    public void setUp() throws Exception {
        Ui.pauseFrames();
    }

    static <T extends Activity> T start(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        // Runs work posted during setup, which waits behind the frame barrier until the clock
        // moves.
        Ui.idle();
        return activity;
    }

    static String className(Intent intent) {
        return intent.getComponent().getClassName();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void splashAgreeIsRememberedAndDeclineBrowses() {
        SplashActivity splash = start(SplashActivity.class, null);
        click(splash.findViewById(R.id.btn_decline));
        // Declining opens browse mode with its top bar; agreeing below opens the main screen
        // without it.
        assertEquals(OnlyWatchActivity.class.getName(), className(started()));
        assertTrue(App.getInstance().showTopBar);

        splash = start(SplashActivity.class, null);
        click(splash.findViewById(R.id.btn_agree));
        assertEquals(MainActivity.class.getName(), className(started()));
        assertFalse(App.getInstance().showTopBar);

        // The agreement is remembered, so a third splash finishes at once and goes straight to the
        // main screen.
        splash = start(SplashActivity.class, null);
        assertTrue(splash.isFinishing());
        assertEquals(MainActivity.class.getName(), className(started()));
    }

    @Test
    public void browseModeOpensArticlesAboutAndConnect() {
        App.getInstance().showTopBar = true;
        OnlyWatchActivity activity = start(OnlyWatchActivity.class, null);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cl_top).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.cl_top_two).getVisibility());

        click(activity.findViewById(R.id.cl_function_one));
        // The article is built from the started intent, so its title and text come from the extras
        // the browse screen put there.
        EveryDayImageContentActivity article = start(EveryDayImageContentActivity.class, started());
        assertEquals(article.getString(R.string.tab_three_1_title), text(article, R.id.tv_title));
        assertEquals(article.getString(R.string.tab_three_1_content), text(article, R.id.tv_text));

        activity.lastClickTime = 0;
        click(activity.findViewById(R.id.cl_function_three));
        EveryDayLongActivity longImage = start(EveryDayLongActivity.class, started());
        View image = longImage.findViewById(R.id.iv_long);
        int width = longImage.getResources().getDisplayMetrics().widthPixels;
        // The height keeps the 1125 by 4215 ratio at full screen width with integer division: a
        // width of 320 gives 320 * 4215 / 1125 = 1198.
        assertEquals(width * 4215 / 1125, image.getLayoutParams().height);

        activity.lastClickTime = 0;
        click(activity.findViewById(R.id.tv_base));
        assertEquals(OnlyAboutActivity.class.getName(), className(started()));
        activity.lastClickTime = 0;
        // Connect restarts the splash and finishes browse mode, so the choice can be made again.
        click(activity.findViewById(R.id.tv_connect));
        assertEquals(SplashActivity.class.getName(), className(started()));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void browseFromSettingsHasABackArrow() {
        App.getInstance().showTopBar = false;
        OnlyWatchActivity activity = start(OnlyWatchActivity.class, null);
        assertEquals(View.GONE, activity.findViewById(R.id.cl_top).getVisibility());
        click(activity.findViewById(R.id.iv_back));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aboutRowsOpenTheirPages() {
        OnlyAboutActivity about = start(OnlyAboutActivity.class, null);
        // Order matters: the first two rows open web pages, and the last two open in-app screens
        // whose text is checked by building them from their intents.
        int[] rows = {R.id.rl_test_google, R.id.rl_setting_invited, R.id.rl_about_notice, R.id.rl_setting_score};
        Intent[] intents = new Intent[rows.length];
        for (int i = 0; i < rows.length; i++) {
            about.lastClickTime = 0;
            click(about.findViewById(rows[i]));
            intents[i] = started();
        }
        // The example.com base is BFYConfig's default for webBase, which no test sets.
        assertEquals("https://example.com/privacy", intents[0].getDataString());
        assertEquals("https://example.com/user_agreement", intents[1].getDataString());
        assertEquals(text(start(AboutNoticeActivity.class, intents[2]), R.id.tv_content), about.getString(R.string.about_notice_content));
        assertEquals(text(start(ContactUsActivity.class, intents[3]), R.id.tv_content), about.getString(R.string.contact_us_content));

        about.lastClickTime = 0;
        click(about.findViewById(R.id.iv_back));
        assertTrue(about.isFinishing());
    }
}
