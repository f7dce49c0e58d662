/*
 * Shows the two-step setup screen for this app's input method: step one is enabling it in system
 * settings, step two is selecting it as the current keyboard. Each step's button, the selection
 * panel and the cl_go_we_chat shortcut are restyled by updateStatusViews from the live
 * InputMethodManager state. That refresh runs on every resume and on each INPUT_METHOD_CHANGED
 * broadcast. Trips to the settings screen use request code 107, set waitingForImeSettings, and are
 * resolved in onActivityResult, which may re-show the tip dialog. Guide overlays, the sign switch
 * and the vip pulse read and write PreferenceUtil keys; ButterKnife binds the views and routes
 * taps to onViewClicked.
 */
package com.vr9.cv62.tvl.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.sd.lib.switchbutton.FSwitchButton;
import com.vr9.cv62.tvl.MainActivity;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.SignActivity;
import com.vr9.cv62.tvl.base.BaseFragment;

import libs.switchbutton.core.api.SwitchButtonApi;
import lib.shared.core.common.util.AppUtil;

import java.util.Calendar;
import java.util.List;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

public class FourFragment extends BaseFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_four;
    }

    @BindView(R.id.tv_main_1)
    public TextView tv_main_1;
    @BindView(R.id.tv_main_2)
    public TextView tv_main_2;
    @BindView(R.id.cl_select)
    public ConstraintLayout cl_select;
    @BindView(R.id.cl_go_we_chat)
    public ConstraintLayout cl_go_we_chat;
    @BindView(R.id.cl_guide_1)
    public ConstraintLayout cl_guide_1;
    @BindView(R.id.cl_guide_2)
    public ConstraintLayout cl_guide_2;
    @BindView(R.id.tv_setting_sign)
    public TextView tv_setting_sign;
    @BindView(R.id.cl_sign_n)
    public ConstraintLayout cl_sign_n;
    @BindView(R.id.cl_sign_s)
    public ConstraintLayout cl_sign_s;
    @BindView(R.id.sb_sign)
    public FSwitchButton sb_sign;
    @BindView(R.id.tv_vip)
    public TextView tv_vip;

    /**
     * Custom-view toast shown over the system settings screen; its view is dialogView, so
     * showSettingsGuide needs finishCreateView to have run first.
     */
    public Toast tipToast;
    /**
     * Set by the dialog's data binder so onActivityResult can dismiss the open tip dialog or avoid
     * opening a second one.
     */
    public AnyLayer tipLayer;
    public View dialogView;
    /**
     * True only between opening input method settings and the first refresh that finds the input
     * method enabled, so the "set_key" event is logged once per successful trip.
     */
    public boolean waitingForImeSettings;

    /**
     * Fires when the user switches the current keyboard, which is step two. It logs "use_key",
     * retires the step-two guide for good, restyles the status views and asks the host to hide
     * system UI again.
     */
    public BroadcastReceiver imeChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // onDestroyView unregisters the receiver; a broadcast already queued then must not
            // reach requireContext(), which would throw.
            if (!isAdded()) {
                return;
            }
            if (intent.getAction() == null || !intent.getAction().equals("android.intent.action.INPUT_METHOD_CHANGED")) {
                return;
            }
            // cl_guide_2 is nulled by the binding's unbind, so a late broadcast stops here instead
            // of failing on the views.
            if (cl_guide_2 == null) {
                return;
            }
            AppUtil.onEvent(requireContext(), "use_key");
            if (cl_guide_2.getVisibility() == View.VISIBLE) {
                cl_guide_2.setVisibility(View.INVISIBLE);
                PreferenceUtil.put("guideShowOver",true);
            }
            updateStatusViews();
            ((MainActivity) requireContext()).hideSystemUi();
        }
    };

    /**
     * Reports whether step one is done: true as soon as any enabled input method's package equals
     * this app's package, false when the enabled list has no such entry.
     */
    public boolean isImeEnabled() {
        InputMethodManager imm = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        List<InputMethodInfo> enabledInputMethods = imm.getEnabledInputMethodList();
        for (InputMethodInfo info : enabledInputMethods) {
            if (requireContext().getPackageName().equals(info.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Maps the two-step state onto the views. If not enabled, both buttons show the call to
     * action, with black text on btn_yellow. If enabled but not current, only step two does. If
     * enabled and current, both show the done style, with translucent white text on btn_yellow_n,
     * and the selected backgrounds are used.
     */
    public final void updateStatusViews() {
        if (isImeEnabled()) {
            if (waitingForImeSettings) {
                waitingForImeSettings = false;
                AppUtil.onEvent(requireContext(), "set_key");
            }
            tv_main_1.setText("已开启");
            tv_main_1.setTextColor(0x99FFFFFF);
            tv_main_1.setBackgroundResource(R.drawable.btn_yellow_n);
            if (!AppUtil.getCurrentInputMethodPackage(requireContext()).equals(requireContext().getPackageName())) {
                tv_main_2.setText("去开启");
                tv_main_2.setTextColor(0xff000000);
                tv_main_2.setBackgroundResource(R.drawable.btn_yellow);
                cl_select.setBackgroundResource(R.drawable.main_bg_select_n);
                cl_go_we_chat.setBackgroundResource(R.mipmap.icon_main_we_chat_n);
            } else {
                tv_main_2.setText("已开启");
                tv_main_2.setTextColor(0x99FFFFFF);
                tv_main_2.setBackgroundResource(R.drawable.btn_yellow_n);
                cl_select.setBackgroundResource(R.drawable.main_bg_select_s);
                cl_go_we_chat.setBackgroundResource(R.mipmap.icon_main_we_chat_s);
            }

            // Guide one is only visible before step one. Once enabled, it hands over to guide two,
            // or ends the guide flow when the keyboard is already current.
            if (cl_guide_1.getVisibility() == View.VISIBLE) {
                cl_guide_1.setVisibility(View.INVISIBLE);
                if (!AppUtil.getCurrentInputMethodPackage(requireContext()).equals(requireContext().getPackageName())){
                    cl_guide_2.setVisibility(View.VISIBLE);
                } else {
                    PreferenceUtil.put("guideShowOver",true);
                }
            }
        } else {
            // Dropping the flag here means that returning from settings with the input method
            // still disabled never logs "set_key".
            waitingForImeSettings = false;
            tv_main_1.setText("去开启");
            tv_main_1.setTextColor(0xff000000);
            tv_main_1.setBackgroundResource(R.drawable.btn_yellow);
            tv_main_2.setText("去开启");
            tv_main_2.setTextColor(0xff000000);
            tv_main_2.setBackgroundResource(R.drawable.btn_yellow);
            cl_select.setBackgroundResource(R.drawable.main_bg_select_n);
            cl_go_we_chat.setBackgroundResource(R.mipmap.icon_main_we_chat_n);
        }
    }

    /**
     * The dialog can't be closed by an outside tap or Back. btn_not_now closes it; btn_know
     * reopens input method settings.
     */
    public final void showTipDialog() {
        AnyLayer.with(requireContext())
                .contentView(R.layout.dialog_input_tips)
                .backgroundColorInt(ContextCompat.getColor(requireContext(), R.color.dialog_bgcc))
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(false)
                .bindData(new LayerManager.IDataBinder() {
                    @Override
                    public void bind(AnyLayer anyLayer) {
                        tipLayer = anyLayer;
                    }
                })
                .onClickToDismiss(R.id.btn_not_now)
                .onClick(R.id.btn_know, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer anyLayer, View view) {
                        showSettingsGuide();
                    }
                })
                .show();
    }

    /**
     * The flag must be set before leaving, so the refresh on return can tell that this trip
     * enabled the input method.
     */
    public final void showSettingsGuide() {
        waitingForImeSettings = true;
        Intent intent=new Intent();
        intent.setAction(Settings.ACTION_INPUT_METHOD_SETTINGS);
        // 107 is the request code that onActivityResult matches to recognise the return from this
        // screen.
        startActivityForResult(intent, 107);
        tipToast = new Toast(requireContext());
        tipToast.setGravity(Gravity.BOTTOM, 0, 78);
        tipToast.setDuration(Toast.LENGTH_LONG);
        tipToast.setView(dialogView);
        tipToast.show();
        // Shows the same toast again after 500 ms. The no-argument Handler posts to the calling
        // thread, which is the UI thread for all shown callers.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (tipToast != null) {
                    tipToast.show();
                }
            }
        }, 500);
    }

    @Override
    public void finishCreateView(Bundle state) {
        addScaleTouch(tv_main_1);
        addScaleTouch(tv_main_2);
        addScaleTouch(tv_setting_sign);
        addScaleTouch(tv_vip);
        waitingForImeSettings = false;

        // Registration here is paired with unregisterReceiver in onDestroyView, so each view
        // lifetime holds exactly one registration.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.INPUT_METHOD_CHANGED");
        requireContext().registerReceiver(imeChangedReceiver, intentFilter);
        sb_sign.setOnCheckedChangeCallback(new SwitchButtonApi.OnCheckedChangeCallback() {
            @Override
            public void onCheckedChanged(boolean checked, SwitchButtonApi button) {
                PreferenceUtil.put("openSign", checked);
            }
        });

        // Inflated once per view and reused by every toast that showSettingsGuide creates.
        dialogView = LayoutInflater.from(requireContext()).inflate(R.layout.layout_mydialog, null);

        // Guide overlays appear only until some path stores guideShowOver. Which one appears
        // depends on whether step one is already done.
        if (!PreferenceUtil.getBoolean("guideShowOver",false)) {
            if (!isImeEnabled()) {
                cl_guide_1.setVisibility(View.VISIBLE);
            } else {
                cl_guide_2.setVisibility(View.VISIBLE);
            }
        }

        if (AppUtil.isPro()) {
            tv_vip.setVisibility(View.INVISIBLE);
        }else{
            // Builds today's key as year/month/day, unpadded. MONTH is zero-based, hence the +1.
            // The default "0" can never match, so the pulse runs whenever task_over_time is unset
            // or holds any other day.
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            String task_over_time = PreferenceUtil.getString("task_over_time", "0");
            String timeStr = year + "/" + month + "/" + day;
            if (!task_over_time.equals(timeStr)) {
                startVipAnimation();
            }
        }
    }

    /**
     * Pulses tv_vip from full size to 90% and back, forever. The pivot is 90% across and 90% down
     * the view, and each direction takes 800 ms, so a full shrink-and-grow cycle is 1600 ms.
     */
    public final void startVipAnimation() {
        AnimationSet animationSet = new AnimationSet(true);
        Animation animation = new ScaleAnimation(1.0f, 0.9f, 1.0f, 0.9f
                , Animation.RELATIVE_TO_SELF, 0.9f
                , Animation.RELATIVE_TO_SELF, 0.9f);
        animation.setDuration(800);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setInterpolator(requireContext(), android.R.anim.decelerate_interpolator);
        animationSet.addAnimation(animation);
        tv_vip.startAnimation(animationSet);
    }

    /**
     * The null checks cover calls after unbind has cleared tv_vip.
     */
    public void clearVipAnimation() {
        if (tv_vip != null) {
            tv_vip.clearAnimation();
        }
    }

    public void hideVipView() {
        if (tv_vip != null) {
            tv_vip.clearAnimation();
            tv_vip.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // returning from the input method settings screen
        if (requestCode == 107) {
            // The settings screen is gone, so the toast pinned over it is cancelled.
            if (tipToast != null) {
                tipToast.cancel();
            }
            if (isImeEnabled()) {
                if (tipLayer != null && tipLayer.isShow()) {
                    tipLayer.dismiss();
                }
            } else {
                // Re-prompts while step one is still undone, but never stacks a second dialog on
                // one already showing.
                if (tipLayer == null || !tipLayer.isShow()) {
                    showTipDialog();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The switch is restored from openSign on each resume. The stored value itself is written
        // only by the switch callback set in finishCreateView.
        sb_sign.setChecked(PreferenceUtil.getBoolean("openSign", false), false, false);
        // The keyboard state may have changed outside the app while paused, so the status is
        // recomputed on every resume.
        updateStatusViews();

        // haveSign chooses which of the two sign cards is visible; exactly one of them is shown.
        if (PreferenceUtil.getBoolean("haveSign", false)) {
            cl_sign_n.setVisibility(View.INVISIBLE);
            cl_sign_s.setVisibility(View.VISIBLE);
        } else {
            cl_sign_n.setVisibility(View.VISIBLE);
            cl_sign_s.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering after super.onDestroyView still works, because requireContext stays valid
        // while the fragment is attached.
        requireContext().unregisterReceiver(imeChangedReceiver);
    }

    /**
     * cl_guide_1 and cl_guide_2 are bound here but have no case, so a tap on the overlay itself
     * does nothing. Having a click listener still makes them clickable, which keeps taps from
     * reaching the views beneath.
     */
    @OnClick({R.id.tv_main_1, R.id.tv_main_2, R.id.cl_go_we_chat, R.id.iv_guide_2_close, R.id.tv_guide_2,
            R.id.tv_setting_sign, R.id.tv_vip, R.id.iv_guide_1_close, R.id.tv_guide_1, R.id.tv_into_sign,
            R.id.cl_guide_1, R.id.cl_guide_2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_main_1:
                if (!isImeEnabled()) {
                    showSettingsGuide();
                }else{
                    Toast.makeText(requireContext(),"您已开启不折叠输入法", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_main_2:
                // Step two is gated on step one, because the system picker can only offer enabled
                // input methods.
                if (isImeEnabled()) {
                    InputMethodManager imm = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showInputMethodPicker();
                }else {
                    Toast.makeText(requireContext(),"请先完成步骤一", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.cl_go_we_chat:
                // The shortcut is opened only when this app's keyboard is both enabled and
                // current.
                if (isImeEnabled() && AppUtil.getCurrentInputMethodPackage(requireContext()).equals(requireContext().getPackageName())) {
                    AppUtil.openWeChat(requireContext());
                }else{
                    Toast.makeText(requireContext(),"请先切换到不折叠输入法", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.iv_guide_1_close:
                cl_guide_1.setVisibility(View.INVISIBLE);
                PreferenceUtil.put("guideShowOver",true);
                break;
            case R.id.tv_guide_1:
                showSettingsGuide();
                break;
            case R.id.iv_guide_2_close:
                cl_guide_2.setVisibility(View.INVISIBLE);
                PreferenceUtil.put("guideShowOver",true);
                break;
            // If the keyboard is not yet current, this opens the picker; the guide is then closed
            // by the broadcast receiver after the switch. If it already is current, the guide
            // closes and ends here.
            case R.id.tv_guide_2:
                if (!AppUtil.getCurrentInputMethodPackage(requireContext()).equals(requireContext().getPackageName())) {
                    InputMethodManager imm = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showInputMethodPicker();
                } else {
                    cl_guide_2.setVisibility(View.INVISIBLE);
                    PreferenceUtil.put("guideShowOver",true);
                }
                break;
            case R.id.tv_into_sign:
            case R.id.tv_setting_sign:
                startActivity(new Intent(requireContext(), SignActivity.class));
                break;
            case R.id.tv_vip:
                ((MainActivity) requireContext()).showTimesDialog();
                break;
        }
    }
}
