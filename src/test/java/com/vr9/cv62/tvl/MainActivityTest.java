/*
 * Drives MainActivity through Robolectric to check launch bookkeeping, tab switching, the double
 * back-press exit, and the sign-in and reward-ad flows with their dialogs. Each test builds a
 * fresh activity after setting config values, payment answers and ad outcomes through the
 * libraries' static setters. It then reads results from PreferenceUtil, from the activity's fields
 * and from views in the topmost dialog layer. Frames are paused before each test and the shared
 * static state is cleared after it, so one test's config cannot leak into the next.
 */
package com.vr9.cv62.tvl;

import static com.vr9.cv62.tvl.Ui.click;
import static com.vr9.cv62.tvl.Ui.idleFor;
import static com.vr9.cv62.tvl.Ui.toast;
import static com.vr9.cv62.tvl.Ui.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.bafenyi.zh.bafenyipaylib.PayUtil;
import com.bfy.adlibrary.BFYAdMethod;
import com.vr9.cv62.tvl.application.App;

import java.util.Arrays;
import java.util.Calendar;

import lib.shared.core.common.util.TimesDialogState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() throws Exception {
        Ui.pauseFrames();
    }

    @After
    public void tearDown() {
        Ui.reset();
    }

    static MainActivity start() {
        // setup() runs create, start, post-create and resume, so onResume logic such as the times
        // dialog has already run when this returns.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static String today() {
        Calendar now = Calendar.getInstance();
        // Calendar months count from zero, hence the +1, and no field is zero-padded: the seventh
        // day of the third month ends in "/3/7", the form compared against task_over_time.
        return now.get(Calendar.YEAR) + "/" + (now.get(Calendar.MONTH) + 1) + "/" + now.get(Calendar.DAY_OF_MONTH);
    }

    static String text(MainActivity activity, int id) {
        return ((TextView) top(activity, id)).getText().toString();
    }

    @Test
    public void launchSetsCountsOnceFromConfigAndShowsTheUpdateBadge() {
        BFYConfig.setOtherParamsForKey("initCounts", "5");
        BFYConfig.setOtherParamsForKey("updateVersion", "2");
        // updateVersion 2 is expected to count as newer than the installed versionCode, which
        // turns the update badge on.
        MainActivity activity = start();
        assertEquals(5, PreferenceUtil.getInt("counts", 0));
        assertTrue(App.hasNewUpdate);
        assertEquals(View.VISIBLE, activity.iv_new_update.getVisibility());

        // With counts already stored, a second launch leaves them alone even though initCounts is
        // still 5, so the initial grant applies once.
        PreferenceUtil.put("counts", 2);
        // Without updateVersion, BFYConfig falls back to the installed versionCode, so the
        // versions match and the badge hides.
        BFYConfig.setOtherParamsForKey("updateVersion", null);
        activity = start();
        assertEquals(2, PreferenceUtil.getInt("counts", 0));
        assertFalse(App.hasNewUpdate);
        assertEquals(View.GONE, activity.iv_new_update.getVisibility());
    }

    @Test
    public void tabsSwitchFragmentsAndRadioButtons() {
        MainActivity activity = start();
        assertFalse(activity.settingFragment.isAdded());
        click(activity.findViewById(R.id.rl_main_setting));
        assertFalse(activity.settingFragment.isHidden());
        assertTrue(activity.beatsFragment.isHidden());
        assertTrue(activity.rbt_main_setting.isChecked());
        assertFalse(activity.rbt_main_beats.isChecked());
        click(activity.findViewById(R.id.rl_main_beats));
        assertFalse(activity.beatsFragment.isHidden());
        assertTrue(activity.settingFragment.isHidden());
        assertTrue(activity.rbt_main_beats.isChecked());
        assertEquals(0, activity.currentTab);
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        MainActivity activity = start();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出", toast());
        assertFalse(activity.isFinishing());

        // Pushing the last press 2.1 s back puts the next press outside the two-second window, so
        // it counts as a new first press.
        activity.lastBackPressTime = System.currentTimeMillis() - 2100;
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertFalse(activity.isFinishing());

        // This press follows the previous one at once, inside the window, so the activity
        // finishes.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void signInWithAWatchedAdAddsCountsAndTenTimesDoublesThem() {
        // A times_two weight of 0 makes the reward always times_one's 3, as in
        // computeRewardTimesFollowsConfigAdCounts.
        BFYConfig.setOtherParamsForKey("adCounts", "{\"times_one\":\"50-3\",\"times_two\":\"0-7\"}");
        MainActivity activity = start();
        PreferenceUtil.put("counts", 4);
        click(activity.beatsFragment.tv_vip);
        assertEquals("当前试用次数剩4次", text(activity, R.id.tv_now_times));
        assertEquals("立即签到", text(activity, R.id.tv_watch_ad_tv));

        BFYAdMethod.watchAds(true);
        click(top(activity, R.id.tv_watch_ad));
        // 4 stored counts plus the reward of 3 gives 7, and today's date is saved as the sign-in
        // day.
        assertEquals(7, PreferenceUtil.getInt("counts", 0));
        assertEquals(today(), PreferenceUtil.getString("task_over_time", ""));
        assertEquals("获得3次不折叠试用的机会", text(activity, R.id.tv_tips));

        // A second click adds 27: the tip reports 30 after doubling, ten times the 3 already
        // granted, so 7 + 27 = 34.
        click(top(activity, R.id.tv_watch_ad));
        assertEquals(7 + 27, PreferenceUtil.getInt("counts", 0));
        assertEquals("翻倍后共获得30次试用机会", text(activity, R.id.tv_jpush_tip));
    }

    @Test
    public void closingTheTenTimesDialogOffersTheBackTimesDialog() {
        MainActivity activity = start();
        activity.computeRewardTimes();
        // Closing the ten-times dialog puts the back-times dialog on top, so the not-now button is
        // looked up in that new layer before it is clicked.
        click(top(activity, R.id.iv_close));
        View notNow = top(activity, R.id.btn_not_now);
        assertTrue(activity.currentLayer.isShow());
        click(notNow);
        assertFalse(activity.currentLayer.isShow());
    }

    @Test
    public void timesDialogShowsOnResumeWhenAsked() {
        // The preference flag is consumed at launch and the TimesDialogState flag on a later
        // resume; each shows the dialog once and is reset to false.
        PreferenceUtil.put("showTimesDialog", true);
        MainActivity activity = start();
        assertTrue(activity.currentLayer.isShow());
        assertFalse(PreferenceUtil.getBoolean("showTimesDialog", true));

        TimesDialogState.getInstance().setShowTimesDialog(true);
        activity.currentLayer.dismiss();
        activity.onResume();
        assertTrue(activity.currentLayer.isShow());
        assertFalse(TimesDialogState.getInstance().isShowTimesDialog());
    }

    @Test
    public void timesDialogAfterTodaysSignInOffersNoSecondOne() {
        PreferenceUtil.put("task_over_time", today());
        MainActivity activity = start();
        activity.showTimesDialog();
        assertTrue(activity.claimedToday);
        assertEquals("今日已签到", text(activity, R.id.tv_watch_ad_tv));
        // Because task_over_time already equals today, this click starts no ad countdown.
        click(top(activity, R.id.tv_watch_ad));
        assertNull(activity.countDownTimer);
    }

    @Test
    public void buyVipAnswersUnpaidUnlessPaid() {
        MainActivity activity = start();
        click(activity.findViewById(R.id.rl_main_setting));
        activity.showTimesDialog();
        // cl_vip lives in the times dialog; the purchase is answered as unpaid, so only a toast
        // shows and isPro stays false.
        click(top(activity, R.id.cl_vip));
        assertEquals("支付未完成", toast());
        assertFalse(PreferenceUtil.getBoolean("isPro", false));

        PayUtil.answerPaid(true);
        // Once payment answers paid, buying from the settings row sets isPro, shows the update
        // button, hides both purchase entries and closes the open dialog.
        click(activity.settingFragment.csl_setting_pro);
        assertTrue(PreferenceUtil.getBoolean("isPro", false));
        assertTrue(top(activity, R.id.btn_update).isShown());
        assertEquals(View.GONE, activity.settingFragment.csl_setting_pro.getVisibility());
        assertEquals(View.INVISIBLE, activity.beatsFragment.tv_vip.getVisibility());
        assertFalse(activity.currentLayer.isShow());
    }

    @Test
    public void computeRewardTimesFollowsConfigAdCounts() {
        MainActivity activity = start();
        // Each row is an adCounts value followed by every reward it may yield: weight 100 picks
        // times_two, weight 0 rules it out, and a value without a dash, a missing times_one or
        // text that is not JSON gives 1 or 2.
        String[][] cases = {
                {"{\"times_one\":\"50-3\",\"times_two\":\"100-7\"}", "7"},
                {"{\"times_one\":\"50-3\",\"times_two\":\"0-7\"}", "3"},
                {"{\"times_one\":\"5\",\"times_two\":\"0-7\"}", "1"},
                {"{\"times_two\":\"100-7\"}", "1", "2"},
                {"not json", "1", "2"},
        };
        for (String[] c : cases) {
            BFYConfig.setOtherParamsForKey("adCounts", c[0]);
            // Counts are zeroed each round so the stored total equals that round's reward.
            PreferenceUtil.put("counts", 0);
            activity.computeRewardTimes();
            assertTrue(c[0], Arrays.asList(c).subList(1, c.length).contains(activity.rewardTimes));
            assertEquals(Integer.parseInt(activity.rewardTimes), PreferenceUtil.getInt("counts", -1));
        }
    }

    @Test
    public void rewardAdWithoutNetworkShowsAToast() {
        MainActivity activity = start();
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network means no connection, so the ad is refused before any countdown
        // starts.
        shadowOf(cm).setActiveNetworkInfo(null);
        activity.startRewardAd(1);
        assertEquals("当前网络不可用，请连接网络", toast());
        assertNull(activity.countDownTimer);
    }

    @Test
    public void noAdWithinFourSecondsGivesNothingUnlessConfigAllowsIt() {
        MainActivity activity = start();
        PreferenceUtil.put("counts", 0);
        activity.startRewardAd(1);
        assertTrue(activity.loadingDialog.isShowing());
        // 4100 ms passes the four-second wait for an ad, after which the loading dialog closes
        // with an error toast and no reward.
        idleFor(4100);
        assertFalse(activity.loadingDialog.isShowing());
        assertEquals("数据异常，请重试!", toast());
        assertEquals(0, activity.pendingAction);
        assertEquals(0, PreferenceUtil.getInt("counts", 0));

        // With adError true the first timeout only records pending action 1; the next timeout
        // grants rewardTimes and clears it back to 0.
        BFYConfig.setOtherParamsForKey("adError", "true");
        activity.startRewardAd(1);
        idleFor(4100);
        assertEquals(1, activity.pendingAction);
        assertEquals(0, PreferenceUtil.getInt("counts", 0));
        activity.startRewardAd(1);
        idleFor(4100);
        assertEquals(0, activity.pendingAction);
        assertEquals(Integer.parseInt(activity.rewardTimes), PreferenceUtil.getInt("counts", 0));
    }

    @Test
    public void watchedAdRewardsEachType() {
        BFYConfig.setOtherParamsForKey("adCounts", "{\"times_one\":\"50-2\",\"times_two\":\"0-7\"}");
        MainActivity activity = start();
        PreferenceUtil.put("counts", 0);
        BFYAdMethod.watchAds(true);
        // Type 1 grants times_one's 2; types 2 and 3 each bring the total to 20 after doubling,
        // adding 18, so counts end at 2 + 18 + 18 = 38.
        activity.startRewardAd(1);
        assertEquals(2, PreferenceUtil.getInt("counts", 0));
        assertEquals("获得2次不折叠试用的机会", text(activity, R.id.tv_tips));
        for (int type = 2; type <= 3; type++) {
            activity.startRewardAd(type);
            assertEquals("翻倍后共获得20次试用机会", text(activity, R.id.tv_jpush_tip));
        }
        assertEquals(2 + 18 + 18, PreferenceUtil.getInt("counts", 0));
    }
}
