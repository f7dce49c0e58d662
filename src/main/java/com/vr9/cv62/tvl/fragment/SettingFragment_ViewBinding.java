/*
 * Connects SettingFragment's fields to views in the inflated layout and sends taps on nine views
 * to its onViewClicked. The constructor looks up each view by id, casts it to the field's type
 * and, for clickable views, attaches a DebouncingOnClickListener. Every view that receives a
 * listener is also kept in a field here, so unbind can detach it later. unbind clears the
 * fragment's fields and those listeners, and it may run only once per binding.
 */
package com.vr9.cv62.tvl.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ms.banner.Banner;
import com.sd.lib.switchbutton.FSwitchButton;
import com.vr9.cv62.tvl.R;

public class SettingFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the null value also marks the binding as already cleared.
   */
  public SettingFragment target;

  /**
   * Views holding listeners are kept here so unbind can remove them; they are separate from the
   * fragment's own fields.
   */
  public View bannerAdCloseView;

  public View setBackView;

  public View knowledgeView;

  public View feedbackView;

  public View moreAppView;

  public View scoreView;

  public View shareView;

  public View settingProView;

  public View aboutView;

  @UiThread
  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    // Reused for each view that is both bound and clickable, so a single lookup serves the field
    // cast and the listener.
    View view;
    target.red_point = Utils.findRequiredViewAsType(source, R.id.red_point, "field 'red_point'", TextView.class);
    target.cl_banner = Utils.findRequiredViewAsType(source, R.id.cl_banner, "field 'cl_banner'", ConstraintLayout.class);
    target.banner_ad_tip = Utils.findRequiredViewAsType(source, R.id.banner_ad_tip, "field 'banner_ad_tip'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.banner_ad_close, "field 'banner_ad_close' and method 'onViewClicked'");
    target.banner_ad_close = Utils.castView(view, R.id.banner_ad_close, "field 'banner_ad_close'", ImageView.class);
    bannerAdCloseView = view;
    // ButterKnife's debouncer ignores further clicks until its posted reset runs on the main
    // thread, in addition to the fragment's own 800 ms check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are only assigned, so they need no holder field here.
    target.sb_shock = Utils.findRequiredViewAsType(source, R.id.sb_shock, "field 'sb_shock'", FSwitchButton.class);
    target.banner_more = Utils.findRequiredViewAsType(source, R.id.banner_more, "field 'banner_more'", Banner.class);
    view = Utils.findRequiredView(source, R.id.cl_moreapp, "field 'cl_moreapp' and method 'onViewClicked'");
    target.cl_moreapp = Utils.castView(view, R.id.cl_moreapp, "field 'cl_moreapp'", ConstraintLayout.class);
    moreAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.csl_setting_pro, "field 'csl_setting_pro' and method 'onViewClicked'");
    target.csl_setting_pro = Utils.castView(view, R.id.csl_setting_pro, "field 'csl_setting_pro'", ConstraintLayout.class);
    settingProView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.sv_set = Utils.findRequiredViewAsType(source, R.id.sv_set, "field 'sv_set'", ScrollView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_set_back, "field 'iv_set_back' and method 'onViewClicked'");
    target.iv_set_back = Utils.castView(view, R.id.iv_set_back, "field 'iv_set_back'", ImageView.class);
    setBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The fragment has no field for this view, so this holder is its only reference for unbind.
    view = Utils.findRequiredView(source, R.id.iv_knowledge, "method 'onViewClicked'");
    knowledgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_feedback, "method 'onViewClicked'");
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_score, "method 'onViewClicked'");
    scoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_share, "method 'onViewClicked'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_about, "method 'onViewClicked'");
    aboutView = view;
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
    SettingFragment target = this.target;
    // A second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest, so any later call fails at the check above.
    this.target = null;

    // After this, the fragment's view fields are null; hideProEntry's null check depends on that.
    target.red_point = null;
    target.cl_banner = null;
    target.banner_ad_tip = null;
    target.banner_ad_close = null;
    target.sb_shock = null;
    target.banner_more = null;
    target.cl_moreapp = null;
    target.csl_setting_pro = null;
    target.sv_set = null;
    target.tv_price = null;
    target.iv_set_back = null;

    // Each listener captures target, so removing them stops the views from keeping the fragment
    // reachable.
    bannerAdCloseView.setOnClickListener(null);
    bannerAdCloseView = null;
    moreAppView.setOnClickListener(null);
    moreAppView = null;
    settingProView.setOnClickListener(null);
    settingProView = null;
    setBackView.setOnClickListener(null);
    setBackView = null;
    knowledgeView.setOnClickListener(null);
    knowledgeView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    scoreView.setOnClickListener(null);
    scoreView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
  }
}
