/*
 * Hosts a two-tab main screen and a trial-use reward flow that runs on top of it. initView binds
 * the fragments, checks for an update and seeds the stored "counts" balance on first launch. It
 * then shows a full-screen ad to non-pro users. onResume may open a daily sign-in dialog; its
 * button, like the buttons of the ten-times and back dialogs, calls startRewardAd with a reward
 * type, and a fully watched ad or an armed timeout fallback adds to "counts" and chains the next
 * dialog. currentLayer, rewardTimes and pendingAction are the state that those dialogs and the ad
 * callbacks share, and buyVip leads to showVipProDialog once payment succeeds.
 */
package com.vr9.cv62.tvl;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.bafenyi.zh.bafenyipaylib.PayListener;
import com.bafenyi.zh.bafenyipaylib.PayUtil;
import com.bfy.adlibrary.BFYAdMethod;
import com.bfy.adlibrary.impl.FullScreenVideoAdCallback;
import com.bfy.adlibrary.impl.RewardVideoAdCallBack;
import com.tencent.bugly.crashreport.CrashReport;
import com.vr9.cv62.tvl.application.App;
import com.vr9.cv62.tvl.base.BaseActivity;
import com.vr9.cv62.tvl.fragment.FourFragment;
import com.vr9.cv62.tvl.fragment.SettingFragment;

import lib.shared.core.common.dialog.DialogUtil;
import lib.shared.core.common.dialog.LoadingDialog;
import lib.shared.core.common.util.AppUtil;
import lib.shared.core.common.util.TimesDialogState;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Random;

import org.json.JSONObject;

import per.goweii.anylayer.AnimHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

/**
 * getLayout and initView are hooks of BaseActivity; addScaleTouch and getSwipeBackLayout, used
 * below without a definition here, are inherited from that hierarchy.
 */
public class MainActivity extends BaseActivity {
    /**
     * Made visible by showNewUpdateBadge when the remote update version is newer than the
     * installed one.
     */
    @BindView(R.id.iv_new_update)
    public ImageView iv_new_update;

    @BindView(R.id.rbt_main_beats)
    public RadioButton rbt_main_beats;
    @BindView(R.id.rbt_main_setting)
    public RadioButton rbt_main_setting;

    /**
     * Built once by setupFragments. Index 0 is beatsFragment and index 1 is settingFragment,
     * matching the values held in currentTab and the positions passed to switchFragment.
     */
    public ArrayList<Fragment> fragments;
    public FragmentManager fragmentManager;

    public LoadingDialog loadingDialog;

    @BindView(R.id.iv_set_bg)
    public ImageView iv_set_bg;

    @BindView(R.id.include_layout)
    public View include_layout;

    @BindView(R.id.cl_ban_click)
    public ConstraintLayout cl_ban_click;

    @BindView(R.id.ban_click)
    public ConstraintLayout ban_click;

    /**
     * Index into fragments of the fragment now visible. switchFragment reads it to know which
     * fragment to hide, so it must match what is on screen.
     */
    public int currentTab = 0;
    /**
     * Set to 0 or 1 by the tab clicks; showVipProDialog returns to the first tab when it holds 2.
     */
    public int pageMode = 0;

    public FourFragment beatsFragment = new FourFragment();
    public SettingFragment settingFragment = new SettingFragment();

    /**
     * Kept as a string and parsed with Integer.parseInt wherever it is multiplied.
     * computeRewardTimes chooses it, and the ten-times dialogs and their rewards reuse it, so it
     * must be set before they open.
     */
    public String rewardTimes = "1";

    /**
     * Time of the back press that last showed the exit toast; a second press within 2000 ms of it
     * finishes the activity.
     */
    public long lastBackPressTime;

    /**
     * Latest dialog bound by the sign-in, ten-times or back dialog, kept so the ad callbacks and
     * showVipProDialog can dismiss whichever one is still open.
     */
    public AnyLayer currentLayer;
    /**
     * Replaced on every startRewardAd call; cancelled when an ad shows or the activity is
     * destroyed.
     */
    public CountDownTimer countDownTimer;
    // 1 lets the countdown grant the reward when no ad was shown in time
    public int pendingAction = 0;
    /**
     * True when the stored "task_over_time" equals today's date string, meaning today's sign-in
     * reward was already taken.
     */
    public boolean claimedToday;

    @BindView(R.id.red_point)
    public TextView red_point;

    @BindView(R.id.tb)
    public FrameLayout tb;

    @Override
    public int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    public void initAnylayerShow() {
        super.initAnylayerShow();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Crash reporting is started first, so failures later in initView are reported.
        CrashReport.initCrashReport(App.getApp(), "YOUR_BUGLY_APP_ID", false);
        // Swipe-back is turned off so a swipe cannot close the main screen.
        getSwipeBackLayout().setEnableGesture(false);

        loadingDialog = DialogUtil.createLoadingDialog(this, "加载中...");

        // Both version values are parsed as integers. A remote version greater than the installed
        // one shows the badge; otherwise the global flag is cleared so onResume sees no update.
        if (Integer.parseInt(BFYConfig.getUpdateVersion()) > Integer.parseInt(BFYConfig.getAppVersionCode())) {
            showNewUpdateBadge();
        } else {
            App.hasNewUpdate = false;
        }

        // Fragments must exist before any dialog or purchase callback reaches switchFragment,
        // which needs fragments and fragmentManager.
        setupFragments();
        PayUtil.checkOrderForHome(App.getApp(), this, "YOUR_PAY_APP_ID", "YOUR_PAY_SECRET", AppUtil.getFirstPayParam(), AppUtil.getSecondPayParam(), AppUtil.getThirdPayParam(), true, new PayListener.GetPayResult() {
            @Override
            public void onSuccess() {
            }
        });
        // The "afqhn" flag is written together with the seed, so the remote "initCounts" value
        // (default 1) is given only on the first launch, and later launches keep the balance as it
        // is.
        if (!PreferenceUtil.getBoolean("afqhn", false)) {
            PreferenceUtil.put("afqhn", true);
            PreferenceUtil.put("counts", Integer.parseInt(BFYConfig.getOtherParamsForKey("initCounts", "1")));
        }
        // Runs last, after the screen is built; it does nothing for pro users.
        showFullScreenAd();
    }

    /**
     * Offers to multiply the uses just granted by the sign-in. pendingAction is reset so that an
     * armed fallback from an earlier dialog cannot grant this dialog's reward on a timeout.
     */
    public final void showTenTimesDialog() {
        pendingAction = 0;
        AppUtil.onEvent(this, "get_ten_1");

        AnyLayer.with(this)
                .contentView(R.layout.dialog_get_times_ten)
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(false)
                .backgroundColorInt(getResources().getColor(R.color.dialog_bgcc)).gravity(Gravity.BOTTOM)
                .defaultContentAnimDuration(1000)
                .onClickToDismiss(new LayerManager.OnLayerClickListener() {
                    // Closing with iv_close dismisses this dialog and opens the back dialog, which
                    // offers the same reward a second time.
                    @Override
                    public void onClick(AnyLayer anyLayer, View v) {
                        showBackTimesDialog();
                    }
                }, R.id.iv_close)
                .contentAnim(new LayerManager.IAnim() {
                    @Override
                    public Animator inAnim(View targetView) {
                        return AnimHelper.createAlphaInAnim(targetView);
                    }

                    @Override
                    public Animator outAnim(View targetView) {
                        return AnimHelper.createAlphaOutAnim(targetView);
                    }
                })
                .bindData(new LayerManager.IDataBinder() {
                    @Override
                    public void bind(final AnyLayer anyLayer) {
                        // Stored so that startRewardAd can dismiss this dialog once an ad shows or
                        // a reward is granted.
                        currentLayer = anyLayer;
                        ConstraintLayout tv_watch_ad = anyLayer.getView(R.id.tv_watch_ad);
                        TextView tv_watch_ad_tv = anyLayer.getView(R.id.tv_watch_ad_tv);
                        TextView tv_tips = anyLayer.getView(R.id.tv_tips);
                        tv_tips.setText("获得" + rewardTimes + "次不折叠试用的机会");
                        addScaleTouch(tv_watch_ad);

                        // For rewardTimes "2", the tip offers 2 uses and this button offers 20.
                        // computeRewardTimes has already added the 2, so the ad reward later adds
                        // only 2 * 9 = 18.
                        tv_watch_ad_tv.setText("马上翻十倍(" + Integer.parseInt(rewardTimes) * 10 + "次试用)");

                        LinearLayout ll_top = anyLayer.getView(R.id.ll_top);
                        LinearLayout cl_q2z = anyLayer.getView(R.id.cl_q2z);

                        // Kept invisible until its own slide-in starts, so it does not appear in
                        // place during the first 600 ms.
                        cl_q2z.setVisibility(View.INVISIBLE);

                        // ll_top slides down from 500 px above its place over 600 ms. The delayed
                        // runnable then slides cl_q2z up from 500 px below, starting just as the
                        // first slide ends.
                        animateTranslationY(ll_top, -500, 0);

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Skips the second slide if the layer has no cl_q2z view.
                                if (cl_q2z != null) {
                                    cl_q2z.setVisibility(View.VISIBLE);
                                    animateTranslationY(cl_q2z, 500, 0);
                                }
                            }
                        }, 600);
                    }
                })
                .onClick(R.id.cl_vip, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer anyLayer, View v) {
                        buyVip();
                    }
                })
                .onClick(R.id.tv_watch_ad, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer anyLayer, View v) {
                        AppUtil.onEvent(MainActivity.this, "get_ten_2");
                        // Type 2 selects this dialog's reward in startRewardAd: rewardTimes * 9
                        // more uses, followed by the success dialog.
                        startRewardAd(2);
                    }
                })
                .show();
    }

    /**
     * Picks how many uses the daily sign-in grants, marks today as claimed, adds the uses to
     * "counts" and opens the ten-times offer.
     */
    public final void computeRewardTimes() {
        String probability2 = "1";

        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        int month = now.get(Calendar.MONTH) + 1;
        int day = now.get(Calendar.DAY_OF_MONTH);
        // showTimesDialog compares this unpadded year/month/day string to set claimedToday.
        // Calendar.MONTH is zero-based, hence the +1.
        PreferenceUtil.put("task_over_time", year + "/" + month + "/" + day);

        // The remote "adCounts" value is read as a JSON object with exactly two keys, "times_one"
        // and "times_two", each holding a "percent-count" string. Example:
        // {"times_one":"70-1","times_two":"30-3"} sets probability2 to 30 and time2 to 3. Any
        // other shape keeps the defaults: 1 use, or 2 uses at a 1 percent chance.
        String adCounts = BFYConfig.getOtherParamsForKey("adCounts", "");
        String time1 = "1";
        String time2 = "2";
        String probability1 = "1";

        // times_two's first value is the percent chance of granting its second value instead of times_one's
        try {
            if (!adCounts.equals("")) {
                JSONObject jsonObject = new JSONObject(adCounts);
                if (jsonObject.length() == 2) {
                    String[] times_one = jsonObject.getString("times_one").split("-");
                    if (times_one.length == 2) {
                        probability1 = times_one[0];
                        time1 = times_one[1];
                    }
                    // A missing or malformed times_two is caught here, so the times_one values
                    // that were already read are kept.
                    try {
                        String[] times_two = jsonObject.getString("times_two").split("-");
                        if (times_two.length == 2) {
                            probability2 = times_two[0];
                            time2 = times_two[1];
                        }
                    } catch (Exception ignored) {
                        // keep the defaults for times_two
                    }
                }
            }
        } catch (Exception e) {
            // Reached when adCounts is not valid JSON or lacks times_one; time1 stays 1.
            time1 = "1";
        }

        // nextInt(1000) returns 0 to 999, so the check passes with a probability of probability2 *
        // 10 / 1000. With 30, draws 0 to 299 pass, 300 out of 1000, and rewardTimes becomes time2.
        if (new Random().nextInt(1000) < Integer.parseInt(probability2) * 10) {
            rewardTimes = time2;
        } else {
            rewardTimes = time1;
        }

        // The chosen uses are added before any doubling ad, which is why the ten-times rewards add
        // only nine more times rewardTimes.
        int counts = PreferenceUtil.getInt("counts", 0);
        PreferenceUtil.put("counts", counts + Integer.parseInt(rewardTimes));
        showTenTimesDialog();
    }

    /**
     * Wraps a 600 ms translationY animation in nested AnimatorSets and starts it at once. The view
     * ends at toY, and both callers pass 0, its laid-out position.
     */
    public final void animateTranslationY(final LinearLayout view, final int fromY, final int toY) {
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator translationAnim = ObjectAnimator.ofFloat(view, "translationY", fromY, toY);
        translationAnim.setDuration(600);

        AnimatorSet animatorSet1 = new AnimatorSet();
        animatorSet1.play(translationAnim);

        animatorSet.play(animatorSet1);

        animatorSet.start();
    }



    /**
     * Runs after a successful purchase. It hides the pro entries in both fragments, closes any
     * open reward dialog and shows a confirmation that back or an outside touch cannot cancel; its
     * only button dismisses it.
     */
    public final void showVipProDialog() {
        settingFragment.hideProEntry();
        beatsFragment.hideVipView();
        if (currentLayer != null && currentLayer.isShow()) {
            currentLayer.dismiss();
        }

        // A pageMode of 2 forces a return to the first tab, keeping pageMode, the radio buttons
        // and currentTab in step.
        if (pageMode == 2) {
            pageMode = 0;

            switchFragment(0);
            setTabChecked(true, false, false);
            currentTab = 0;
        }

        AnyLayer.with(this)
                .contentView(R.layout.dialog_vip_pro)
                .backgroundColorInt(ContextCompat.getColor(this, R.color.update_bg))
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(false)
                .bindData(new LayerManager.IDataBinder() {
                    @Override
                    public void bind(final AnyLayer anyLayer) {
                        Button btn_update = anyLayer.getView(R.id.btn_update);

                        addScaleTouch(btn_update);
                    }
                })
                .onClick(R.id.btn_update, (anyLayer, v) -> anyLayer.dismiss())
                .show();
    }

    /**
     * Every callback is empty, so nothing in this activity reacts to how the full-screen ad ends.
     */
    public final void showFullScreenAd() {
        if (!AppUtil.isPro()) {
            BFYAdMethod.showFullScreenVideoAd(this, BFYConfig.getAdServer(), BFYConfig.getOtherParamsForKey("adJson", ""), new FullScreenVideoAdCallback() {
                @Override
                public void error(boolean isShowAd, String e, int adPlatform) {
                }

                @Override
                public void OnClose() {
                }

                @Override
                public void onRewardSuccessShow() {
                }
            });
        }
    }

    /**
     * Shown after a multiplied reward. The total text is rewardTimes * 10: the single uses from
     * computeRewardTimes plus the nine-fold extra, so "3" shows 30.
     */
    public final void showTenTimesSuccessDialog() {

        AnyLayer.with(this)
                .contentView(R.layout.dialog_get_times_success)
                .cancelableOnTouchOutside(false)
                .backgroundColorInt(getResources().getColor(R.color.text_normal1))
                .gravity(Gravity.CENTER)
                .defaultContentAnimDuration(1000)
                .contentAnim(new LayerManager.IAnim() {
                    @Override
                    public Animator inAnim(View targetView) {
                        return AnimHelper.createAlphaInAnim(targetView);
                    }

                    @Override
                    public Animator outAnim(View targetView) {
                        return AnimHelper.createAlphaOutAnim(targetView);
                    }
                })
                .bindData(new LayerManager.IDataBinder() {
                    @Override
                    public void bind(final AnyLayer anyLayer) {
                        Button btn_update = anyLayer.getView(R.id.btn_update);
                        addScaleTouch(btn_update);

                        TextView tv_jpush_tip = anyLayer.getView(R.id.tv_jpush_tip);
                        tv_jpush_tip.setText("翻倍后共获得" + Integer.parseInt(rewardTimes) * 10 + "次试用机会");
                    }
                })
                .onClickToDismiss(R.id.btn_update)
                .show();
    }

    /**
     * The update badge takes the place of the red point. The global flag also makes onResume keep
     * the red point gone.
     */
    public final void showNewUpdateBadge() {
        App.hasNewUpdate = true;
        red_point.setVisibility(View.INVISIBLE);
        iv_new_update.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer is cancelled so its onFinish cannot open dialogs or show toasts after the
        // activity is gone.
        loadingDialog = null;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed. Only a second press within 2000 ms finishes the
        // activity; a slower press shows the toast again and restarts the window.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Nothing happens when both arrays are empty, as happens when the request is interrupted.
        // Otherwise request code 261 calls buyVip whatever the grant results are.
        if (permissions.length <= 0 && grantResults.length <= 0) {
        } else {
            if (requestCode == 261) {
                buyVip();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("MainActivity", "showScoreDate= " + PreferenceUtil.getString("showScoreDate", ""));
        // The red point is hidden when the update badge shows in its place, or when the stored
        // "PrivacyPolicy" value already equals the remote one.
        if (App.hasNewUpdate || PreferenceUtil.getString("PrivacyPolicy", "").equals(BFYConfig.getOtherParamsForKey("PrivacyPolicy", ""))) {
            red_point.setVisibility(View.GONE);

        }
        // Either the stored flag or the shared state can request the sign-in dialog. Both are
        // cleared before it opens, so each request shows it once, and pro users never see it.
        if (!AppUtil.isPro() && (PreferenceUtil.getBoolean("showTimesDialog", false) || TimesDialogState.getInstance().isShowTimesDialog())) {
            PreferenceUtil.put("showTimesDialog", false);
            TimesDialogState.getInstance().setShowTimesDialog(false);
            showTimesDialog();
        }
    }


    /**
     * rl_main_permission is bound here but falls to the default branch, so clicking it changes
     * nothing.
     */
    @OnClick({R.id.rl_main_permission, R.id.rl_main_beats, R.id.rl_main_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.rl_main_beats:
                pageMode = 0;
                switchFragment(0);
                setTabChecked(true, false, false);
                currentTab = 0;
                break;
            case R.id.rl_main_setting:
                pageMode = 1;
                switchFragment(1);
                setTabChecked(false, false, true);
                currentTab = 1;
                break;
            default:
                break;
        }
    }

    /**
     * The order of this list fixes the tab indices used throughout: 0 for beatsFragment and 1 for
     * settingFragment.
     */
    public ArrayList<Fragment> createFragmentList() {
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(beatsFragment);
        fragmentList.add(settingFragment);

        return fragmentList;
    }

    /**
     * Both loading-dialog helpers check for null, because onDestroy clears the field, and check
     * the showing state, so repeated calls do nothing extra.
     */
    public final void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Called after a reward ad closes or times out, to return the window to full screen with the
     * status and navigation bars hidden.
     */
    public void hideSystemUi() {
        int flag = View.SYSTEM_UI_FLAG_IMMERSIVE
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN;
        getWindow().getDecorView().setSystemUiVisibility(flag);
    }


    /**
     * Only fragments.get(currentTab) is attached at first, with replace. The other fragment is
     * added by switchFragment the first time its tab opens.
     */
    public final void setupFragments() {
        fragments = createFragmentList();
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.tb, fragments.get(currentTab));
        transaction.commit();

        setTabChecked(true, false, false);
    }

    /**
     * Shown when the ten-times dialog is closed. It resets pendingAction, as showTenTimesDialog
     * does, so only timeouts from this dialog's own button can arm the fallback.
     */
    public final void showBackTimesDialog() {
        pendingAction = 0;
        AppUtil.onEvent(MainActivity.this, "get_ten_leave_1");

        AnyLayer.with(this)
                .contentView(R.layout.dialog_back_times)
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(false)
                .backgroundColorInt(getResources().getColor(R.color.dialog_bg))
                .gravity(Gravity.CENTER)
                .defaultContentAnimDuration(1000)
                .contentAnim(new LayerManager.IAnim() {
                    @Override
                    public Animator inAnim(View targetView) {
                        return AnimHelper.createAlphaInAnim(targetView);
                    }

                    @Override
                    public Animator outAnim(View targetView) {
                        return AnimHelper.createAlphaOutAnim(targetView);
                    }
                })
                .bindData(new LayerManager.IDataBinder() {
                    @Override
                    public void bind(final AnyLayer anyLayer) {
                        currentLayer = anyLayer;
                        ConstraintLayout btn_well_received = anyLayer.getView(R.id.btn_well_received);
                        addScaleTouch(btn_well_received);

                        Button btn_not_now = anyLayer.getView(R.id.btn_not_now);
                        addScaleTouch(btn_not_now);
                    }
                })
                .onClick(R.id.btn_well_received, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer anyLayer, View v) {
                        AppUtil.onEvent(MainActivity.this, "get_ten_leave_2");
                        // Type 3 grants the same nine-fold extra as type 2 but logs its own
                        // events.
                        startRewardAd(3);
                    }
                })
                .onClick(R.id.btn_not_now, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer anyLayer, View v) {
                        AppUtil.onEvent(MainActivity.this, "get_ten_leave_5");
                        // Declining only closes the dialog; the uses already added by
                        // computeRewardTimes stay in "counts".
                        anyLayer.dismiss();
                    }
                }).show();
    }

    public final void showLoadingDialog() {
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * Daily sign-in dialog. It shows the current "counts" and, while today is unclaimed, turns the
     * button into a sign-in button that starts a type 1 reward ad.
     */
    public void showTimesDialog() {
        claimedToday = false;
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        int month = now.get(Calendar.MONTH) + 1;
        int day = now.get(Calendar.DAY_OF_MONTH);
        String task_over_time = PreferenceUtil.getString("task_over_time", "0");
        // Uses the same unpadded format that computeRewardTimes writes, so the two must change
        // together.
        if (task_over_time.equals(year + "/" + month + "/" + day)) {
            claimedToday = true;
        }

        AppUtil.onEvent(this, "get_times_1");
        AnyLayer.with(this)
                .contentView(R.layout.dialog_get_times)
                .cancelableOnTouchOutside(false)
                .backgroundColorInt(getResources().getColor(R.color.dialog_bgcc))
                .gravity(Gravity.BOTTOM)
                .defaultContentAnimDuration(1000)
                .onClickToDismiss(R.id.iv_close)
                .contentAnim(new LayerManager.IAnim() {
                    @Override
                    public Animator inAnim(View targetView) {
                        return AnimHelper.createAlphaInAnim(targetView);
                    }

                    @Override
                    public Animator outAnim(View targetView) {
                        return AnimHelper.createAlphaOutAnim(targetView);
                    }
                })

                .bindData(new LayerManager.IDataBinder() {
                    @Override
                    public void bind(final AnyLayer anyLayer) {
                        currentLayer = anyLayer;

                        TextView tv_now_times = anyLayer.getView(R.id.tv_now_times);
                        ConstraintLayout tv_watch_ad = anyLayer.getView(R.id.tv_watch_ad);
                        TextView tv_watch_ad_tv = anyLayer.getView(R.id.tv_watch_ad_tv);

                        int counts = PreferenceUtil.getInt("counts", 0);
                        addScaleTouch(tv_watch_ad);

                        tv_now_times.setText("当前试用次数剩" + counts + "次");

                        // Once today is claimed, the button keeps the layout's own text and style,
                        // and its click does nothing.
                        if (!claimedToday) {
                            tv_watch_ad_tv.setText("立即签到");
                            tv_watch_ad_tv.setTextColor(0xFFFFE000);
                            tv_watch_ad.setBackgroundResource(R.drawable.btn_black_8);
                        }

                        TextView tv_price = anyLayer.getView(R.id.tv_price);

                        tv_price.setText(BFYConfig.getOtherParamsForKey("money", "1") + "元 永久升级会员");
                    }
                })
                .onClick(R.id.cl_vip, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer anyLayer, View v) {
                        buyVip();
                    }
                })
                .onClick(R.id.tv_watch_ad, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer anyLayer, View v) {
                        // Reads claimedToday as set when the dialog opened, so a dialog left open
                        // across midnight keeps its earlier state.
                        if (!claimedToday) {
                            AppUtil.onEvent(MainActivity.this, "get_times_2");
                            startRewardAd(1);
                        }
                    }
                }).show();

    }

    /**
     * The order id is "vip_" plus the current time in milliseconds, so each attempt gets a new id.
     */
    public void buyVip() {


        AppUtil.onEvent(MainActivity.this, "buy_vip");

        PayUtil.setGoodInfo("vip_" + System.currentTimeMillis(), "permanent_vip");

        // The inner and outer lookups read the same "money" key, so the price is the remote value
        // or "18". On success, "isPro" is stored before showVipProDialog runs.
        PayUtil.pay(this, BFYConfig.getOtherParamsForKey("money", BFYConfig.getOtherParamsForKey("money", "18")), () -> {
            AppUtil.onEvent(MainActivity.this, "buy_vip_success");
            PreferenceUtil.put("isPro", true);
            showVipProDialog();
        });
    }

    /**
     * Hides the fragment at currentTab and shows the target, adding it to R.id.tb the first time.
     * commitAllowingStateLoss lets this run after the state is saved, for example from a purchase
     * callback, but such a change is not kept if the activity is restored.
     */
    public final void switchFragment(int position) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment currentFragment = fragments.get(position);

        if (currentFragment.isAdded()) {
            transaction.hide(fragments.get(currentTab)).show(currentFragment);
        } else {
            transaction.hide(fragments.get(currentTab)).add(R.id.tb, currentFragment);
        }

        transaction.commitAllowingStateLoss();
        // Updated only after the transaction is built, because the hide above needs the old index.
        currentTab = position;
    }

    /**
     * The radio states are set by hand, so each caller passes the full combination for the tab it
     * selects.
     */
    public final void setTabChecked(boolean beatsChecked, boolean permissionChecked, boolean settingChecked) {
        rbt_main_beats.setChecked(beatsChecked);
        rbt_main_setting.setChecked(settingChecked);
    }

    /**
     * rewardType selects the reward: 1 for the daily sign-in, 2 for the ten-times dialog and 3 for
     * the back dialog. Without a network, the method shows a toast and returns before any timer or
     * ad starts.
     */
    public void startRewardAd(int rewardType) {
        if (!AppUtil.isNetworkAvailable(this)) {
            Toast.makeText(this, "当前网络不可用，请连接网络", Toast.LENGTH_SHORT).show();
            return;
        }

        showLoadingDialog();

        // The 4000 ms timer with 1000 ms ticks is the ad timeout. onShowRewardVideo cancels it, so
        // onFinish runs only when no ad appeared within 4 seconds.
        countDownTimer = new CountDownTimer(4000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                Log.e("MainActivity", "left: " + millisUntilFinished / 1000);
            }

            @Override
            public void onFinish() {
                dismissLoadingDialog();

                // Waits 500 ms before restoring full screen, after the loading dialog has closed.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MainActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hideSystemUi();
                            }
                        });
                    }
                }, 500);

                // no ad was shown in time: grant the reward only if an earlier failure allowed it
                if (pendingAction == 1) {
                    pendingAction = 0;
                    if (currentLayer != null && currentLayer.isShow()) {
                        currentLayer.dismiss();
                    }
                    if (rewardType == 1) {
                        AppUtil.onEvent(MainActivity.this, "get_times_4");
                        beatsFragment.clearVipAnimation();
                        computeRewardTimes();
                    } else if (rewardType == 2) {
                        AppUtil.onEvent(MainActivity.this, "get_ten_4");
                        int counts = PreferenceUtil.getInt("counts", 0);
                        PreferenceUtil.put("counts", counts + Integer.parseInt(rewardTimes) * 9);
                        showTenTimesSuccessDialog();
                    } else if (rewardType == 3) {
                        AppUtil.onEvent(MainActivity.this, "get_ten_leave_4");
                        int counts = PreferenceUtil.getInt("counts", 0);
                        PreferenceUtil.put("counts", counts + Integer.parseInt(rewardTimes) * 9);
                        showTenTimesSuccessDialog();
                    }
                } else {
                    // On the first timeout, a toast asks for a retry. When the remote "adError" is
                    // "true", pendingAction is armed, so tapping the same dialog's button twice
                    // while the ad never loads gives the toast first and the reward second.
                    Toast.makeText(MainActivity.this, "数据异常，请重试!", Toast.LENGTH_SHORT).show();
                    if ("true".equals(BFYConfig.getOtherParamsForKey("adError", "false"))) {
                        pendingAction = 1;
                    }
                }
            }
        };

        countDownTimer.start();

        // The ad request starts after the timer, so the timeout counts from the request.
        BFYAdMethod.showRewardVideoAd(this, true, BFYConfig.getAdServer(), BFYConfig.getOtherParamsForKey("adJson", ""), new RewardVideoAdCallBack() {
            @Override
            public void onShowRewardVideo(boolean isShowAd) {
                if (rewardType == 1) {
                    AppUtil.onEvent(MainActivity.this, "get_times_3");
                } else if (rewardType == 2) {
                    AppUtil.onEvent(MainActivity.this, "get_ten_3");
                } else if (rewardType == 3) {
                    AppUtil.onEvent(MainActivity.this, "get_ten_leave_3");
                }
                // An ad appeared, so any armed fallback is dropped and the dialog is closed. The
                // timer is cancelled on the UI thread.
                pendingAction = 0;
                if (currentLayer != null && currentLayer.isShow()) {
                    currentLayer.dismiss();
                }
                MainActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoadingDialog();
                        countDownTimer.cancel();
                    }
                });
            }

            @Override
            public void onCloseRewardVideo(boolean isRewardSuccess) {
                // Only a fully watched ad grants the reward, through the same branches as the
                // fallback in onFinish. Type 1 continues to the ten-times offer through
                // computeRewardTimes, while types 2 and 3 add rewardTimes * 9 and show the success
                // dialog.
                if (isRewardSuccess) {
                    if (rewardType == 1) {
                        AppUtil.onEvent(MainActivity.this, "get_times_4");
                        beatsFragment.clearVipAnimation();
                        computeRewardTimes();
                    } else if (rewardType == 2) {
                        AppUtil.onEvent(MainActivity.this, "get_ten_4");
                        int counts = PreferenceUtil.getInt("counts", 0);
                        PreferenceUtil.put("counts", counts + Integer.parseInt(rewardTimes) * 9);
                        showTenTimesSuccessDialog();
                    } else if (rewardType == 3) {
                        AppUtil.onEvent(MainActivity.this, "get_ten_leave_4");
                        int counts = PreferenceUtil.getInt("counts", 0);
                        PreferenceUtil.put("counts", counts + Integer.parseInt(rewardTimes) * 9);
                        showTenTimesSuccessDialog();
                    }
                    MainActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideSystemUi();
                        }
                    });
                } else {
                    AppUtil.showToast(MainActivity.this, "未看完，不能获得奖励！");
                }
            }

            // The error and reward callbacks are empty. An ad that fails without showing is
            // noticed only when the timer runs out.
            @Override
            public void onErrorRewardVideo(boolean isShowAd, String error, int code, boolean isShow) {
            }

            @Override
            public void onGetReward(boolean isShowAd, int reward, String rewardName, int amount, String adId) {
            }
        });
    }
}
