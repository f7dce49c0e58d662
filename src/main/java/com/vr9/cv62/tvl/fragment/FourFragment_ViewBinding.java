/*
 * ButterKnife binding for FourFragment. The constructor finds each view in the inflated layout by
 * id, stores it in the fragment's public fields, and gives every tappable view a debouncing
 * listener that forwards to onViewClicked. References to those tappable views are kept here,
 * because unbind must detach their listeners. unbind clears the fragment's view fields, detaches
 * the listeners and may run only once.
 */
package com.vr9.cv62.tvl.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sd.lib.switchbutton.FSwitchButton;
import com.vr9.cv62.tvl.R;

public class FourFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses the null value to detect a second call.
   */
  public FourFragment target;

  /**
   * Each of these holds a view that received a click listener, kept only so unbind can remove that
   * listener later.
   */
  public View tvMain1View;
  public View tvMain2View;
  public View goWeChatView;
  public View guide1View;
  public View guide2View;
  public View settingSignView;
  public View vipView;
  public View guide2CloseView;
  public View guideTip2View;
  public View guide1CloseView;
  public View guideTip1View;
  public View intoSignView;

  @UiThread
  public FourFragment_ViewBinding(final FourFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout. The description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_main_1, "field 'tv_main_1' and method 'onViewClicked'");
    target.tv_main_1 = Utils.castView(view, R.id.tv_main_1, "field 'tv_main_1'", TextView.class);
    tvMain1View = view;
    // DebouncingOnClickListener drops rapid repeat taps before calling doClick, so onViewClicked
    // does not run twice for one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_main_2, "field 'tv_main_2' and method 'onViewClicked'");
    target.tv_main_2 = Utils.castView(view, R.id.tv_main_2, "field 'tv_main_2'", TextView.class);
    tvMain2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // cl_select is only restyled by the fragment, never clicked, so it is just looked up and cast,
    // with no listener.
    target.cl_select = Utils.findRequiredViewAsType(source, R.id.cl_select, "field 'cl_select'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.cl_go_we_chat, "field 'cl_go_we_chat' and method 'onViewClicked'");
    target.cl_go_we_chat = Utils.castView(view, R.id.cl_go_we_chat, "field 'cl_go_we_chat'", ConstraintLayout.class);
    goWeChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_guide_1, "field 'cl_guide_1' and method 'onViewClicked'");
    target.cl_guide_1 = Utils.castView(view, R.id.cl_guide_1, "field 'cl_guide_1'", ConstraintLayout.class);
    guide1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_guide_2, "field 'cl_guide_2' and method 'onViewClicked'");
    target.cl_guide_2 = Utils.castView(view, R.id.cl_guide_2, "field 'cl_guide_2'", ConstraintLayout.class);
    guide2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting_sign, "field 'tv_setting_sign' and method 'onViewClicked'");
    target.tv_setting_sign = Utils.castView(view, R.id.tv_setting_sign, "field 'tv_setting_sign'", TextView.class);
    settingSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only views: found and type-checked in one step, with nothing retained for unbind.
    target.cl_sign_n = Utils.findRequiredViewAsType(source, R.id.cl_sign_n, "field 'cl_sign_n'", ConstraintLayout.class);
    target.cl_sign_s = Utils.findRequiredViewAsType(source, R.id.cl_sign_s, "field 'cl_sign_s'", ConstraintLayout.class);
    target.sb_sign = Utils.findRequiredViewAsType(source, R.id.sb_sign, "field 'sb_sign'", FSwitchButton.class);
    view = Utils.findRequiredView(source, R.id.tv_vip, "field 'tv_vip' and method 'onViewClicked'");
    target.tv_vip = Utils.castView(view, R.id.tv_vip, "field 'tv_vip'", TextView.class);
    vipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The close buttons, the guide text views and tv_into_sign are click targets with no fragment
    // field. Only the local reference is kept.
    view = Utils.findRequiredView(source, R.id.iv_guide_2_close, "method 'onViewClicked'");
    guide2CloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_guide_2, "method 'onViewClicked'");
    guideTip2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_guide_1_close, "method 'onViewClicked'");
    guide1CloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_guide_1, "method 'onViewClicked'");
    guideTip1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_into_sign, "method 'onViewClicked'");
    intoSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and cleared first, so the guard turns a second unbind into an
    // IllegalStateException instead of a silent repeat.
    FourFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields is what makes the fragment's null checks on tv_vip and
    // cl_guide_2 meaningful after the view is destroyed.
    target.tv_main_1 = null;
    target.tv_main_2 = null;
    target.cl_select = null;
    target.cl_go_we_chat = null;
    target.cl_guide_1 = null;
    target.cl_guide_2 = null;
    target.tv_setting_sign = null;
    target.cl_sign_n = null;
    target.cl_sign_s = null;
    target.sb_sign = null;
    target.tv_vip = null;

    // Detaching every listener stops these views from keeping the fragment reachable through the
    // forwarding callbacks.
    tvMain1View.setOnClickListener(null);
    tvMain1View = null;
    tvMain2View.setOnClickListener(null);
    tvMain2View = null;
    goWeChatView.setOnClickListener(null);
    goWeChatView = null;
    guide1View.setOnClickListener(null);
    guide1View = null;
    guide2View.setOnClickListener(null);
    guide2View = null;
    settingSignView.setOnClickListener(null);
    settingSignView = null;
    vipView.setOnClickListener(null);
    vipView = null;
    guide2CloseView.setOnClickListener(null);
    guide2CloseView = null;
    guideTip2View.setOnClickListener(null);
    guideTip2View = null;
    guide1CloseView.setOnClickListener(null);
    guide1CloseView = null;
    guideTip1View.setOnClickListener(null);
    guideTip1View = null;
    intoSignView.setOnClickListener(null);
    intoSignView = null;
  }
}
