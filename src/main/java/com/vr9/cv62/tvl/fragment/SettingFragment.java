/*
 * Shows the settings screen, which can be hosted by either MainActivity or SettingActivity and
 * changes its behaviour to suit whichever one is the host. finishCreateView runs once the bound
 * views exist and sets up the voice switch, the price label, the back arrow and the pro entry.
 * onResume checks the privacy-policy dot again each time the screen returns. onViewClicked sends
 * taps to purchase, navigation, rating, sharing or web pages. The switch state and the
 * banner-closed flag are stored through PreferenceUtil under "isVoice" and "isBannerClose", so
 * both outlive this fragment.
 */
package com.vr9.cv62.tvl.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.Enum.UrlType;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.ms.banner.Banner;
import com.sd.lib.switchbutton.FSwitchButton;
import com.vr9.cv62.tvl.MainActivity;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.SettingActivity;
import com.vr9.cv62.tvl.base.BaseFragment;
import com.vr9.cv62.tvl.only_watch.OnlyAboutActivity;
import com.vr9.cv62.tvl.only_watch.OnlyWatchActivity;

import lib.shared.core.common.util.AppUtil;
import libs.switchbutton.core.api.SwitchButtonApi;

public class SettingFragment extends BaseFragment {

    /**
     * Dot beside the privacy entry; onResume hides it when the stored policy string equals the
     * configured one.
     */
    @BindView(R.id.red_point)
    public TextView red_point;

    /**
     * Container that the banner close button hides.
     */
    @BindView(R.id.cl_banner)
    public ConstraintLayout cl_banner;
    @BindView(R.id.banner_ad_tip)
    public ImageView banner_ad_tip;
    @BindView(R.id.banner_ad_close)
    public ImageView banner_ad_close;

    /**
     * Toggle whose state is kept in the "isVoice" preference.
     */
    @BindView(R.id.sb_shock)
    public FSwitchButton sb_shock;

    @BindView(R.id.banner_more)
    public Banner banner_more;
    /**
     * Hidden at creation, so its click case only runs if the view is made visible again.
     */
    @BindView(R.id.cl_moreapp)
    public ConstraintLayout cl_moreapp;

    /**
     * Upgrade entry, hidden for pro users here or later through hideProEntry.
     */
    @BindView(R.id.csl_setting_pro)
    public ConstraintLayout csl_setting_pro;

    @BindView(R.id.sv_set)
    public ScrollView sv_set;

    @BindView(R.id.tv_price)
    public TextView tv_price;
    /**
     * Shown only when SettingActivity is the host.
     */
    @BindView(R.id.iv_set_back)
    public ImageView iv_set_back;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_setting;
    }

    @Override
    public void finishCreateView(Bundle savedInstanceState) {
        cl_moreapp.setVisibility(View.GONE);
        // Restores the stored value, which defaults to off, before the callback is attached, so
        // this restore does not write back to preferences.
        sb_shock.setChecked(PreferenceUtil.getBoolean("isVoice", false), false, false);
        sb_shock.setOnCheckedChangeCallback(new SwitchButtonApi.OnCheckedChangeCallback() {
            @Override
            public void onCheckedChanged(boolean isChecked, SwitchButtonApi switchButton) {
                PreferenceUtil.put("isVoice", isChecked);
            }
        });

        // The price comes from remote config key "money" with fallback "1", so an unset key gives
        // "1元 永久升级会员".
        tv_price.setText(BFYConfig.getOtherParamsForKey("money", "1") + "元 永久升级会员");

        addScaleTouch(iv_set_back);
        // requireContext() is the host activity; the back arrow appears only in SettingActivity,
        // matching the click case that finishes only that host.
        if (requireContext() instanceof SettingActivity) {
            iv_set_back.setVisibility(View.VISIBLE);
        }

        if (AppUtil.isPro()) {
            csl_setting_pro.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onResume() {
        super.onResume();
        /**
         * 隐私政策更新 修改入口小红点
         */
        String savedPolicy = PreferenceUtil.getString("PrivacyPolicy", "");
        // The dot is hidden only when the saved and configured strings match exactly; any
        // difference leaves its current visibility unchanged.
        String configPolicy = BFYConfig.getOtherParamsForKey("PrivacyPolicy", "");

        if (savedPolicy.equals(configPolicy)) {
            red_point.setVisibility(View.GONE);
        }

    }

    /**
     * Time in milliseconds of the last accepted tap; starting at 0 lets the first tap through.
     */
    public long lastClickTime = 0;

    @OnClick({R.id.iv_set_back, R.id.iv_knowledge, R.id.cl_score, R.id.cl_share, R.id.cl_feedback, R.id.cl_about, R.id.cl_moreapp, R.id.banner_ad_close, R.id.csl_setting_pro})
    public void onViewClicked(View view) {
        // Only accepted taps move the timestamp: taps at 1000, 1500 and 1900 ms run, are dropped
        // (500 < 800) and run (900 ≥ 800).
        if (System.currentTimeMillis() - lastClickTime < 800) return;
        lastClickTime = System.currentTimeMillis();
        switch (view.getId()) {
            // vip
            case R.id.csl_setting_pro:
                // Purchase is offered only through MainActivity; under SettingActivity this tap
                // does nothing.
                if (requireContext() instanceof MainActivity) {
                    ((MainActivity) requireContext()).buyVip();
                }
                break;
            case R.id.iv_set_back:
                if (requireContext() instanceof SettingActivity) {
                    ((SettingActivity) requireContext()).finish();
                }
                break;
            case R.id.iv_knowledge:
                startActivity(new Intent(requireContext(), OnlyWatchActivity.class));
                break;
            case R.id.cl_score:
                BFYMethod.score(requireContext());
                break;
            case R.id.cl_share:
                BFYMethod.share(requireContext());
                break;
            case R.id.cl_feedback:
                // openUrl receives the host cast to its concrete activity type.
                if (requireContext() instanceof MainActivity) {
                    BFYMethod.openUrl((MainActivity) requireContext(), UrlType.UrlTypeFeedBack);
                } else {
                    BFYMethod.openUrl((SettingActivity) requireContext(), UrlType.UrlTypeFeedBack);
                }
                break;
            case R.id.cl_about:
                startActivity(new Intent(requireContext(), OnlyAboutActivity.class));
                break;
            case R.id.cl_moreapp://推荐
                if (requireContext() instanceof MainActivity) {
                    BFYMethod.openUrl((MainActivity) requireContext(), UrlType.UrlTypeMoreApp);
                } else {
                    BFYMethod.openUrl((SettingActivity) requireContext(), UrlType.UrlTypeMoreApp);
                }
                break;

            case R.id.banner_ad_close:
                // The closed state is saved before the container is hidden, so the choice survives
                // after the view is gone.
                PreferenceUtil.put("isBannerClose", true);
                cl_banner.setVisibility(View.GONE);
                break;
        }
    }

    // 隐藏入口
    public void hideProEntry() {
        // The field is null before binding and after unbind, so a call at those times is skipped.
        if (csl_setting_pro != null) {
            csl_setting_pro.setVisibility(View.GONE);
        }
    }
}
