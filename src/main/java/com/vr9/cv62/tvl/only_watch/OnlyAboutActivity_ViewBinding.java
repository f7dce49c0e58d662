/*
 * Wires OnlyAboutActivity's window: one ImageView is stored on the activity, and five ids are
 * routed to its single onViewClicked(View). The field names here do not follow the ids.
 * privacyView holds rl_test_google, contactView holds rl_setting_score, and agreementView holds
 * rl_setting_invited. unbind() clears the field and all five listeners, and it throws on a second
 * call.
 */
package com.vr9.cv62.tvl.only_watch;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vr9.cv62.tvl.R;

/**
 * Binds OnlyAboutActivity's status bar spacer and routes its five rows to onViewClicked(); unbind()
 * undoes both.
 */
public class OnlyAboutActivity_ViewBinding implements Unbinder {
  public OnlyAboutActivity target;

  public View backView;
  public View privacyView;
  public View noticeView;
  public View contactView;
  public View agreementView;

  @UiThread
  public OnlyAboutActivity_ViewBinding(OnlyAboutActivity target) {
    // Looks views up in the decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnlyAboutActivity_ViewBinding(final OnlyAboutActivity target, View source) {
    this.target = target;

    View view;
    // Throws if iv_screen is missing or is not an ImageView.
    target.iv_screen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'iv_screen'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    // Debounced like the other rows: clicks on any such listener are dropped until the main thread
    // finishes the current one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_test_google, "method 'onViewClicked'");
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about_notice, "method 'onViewClicked'");
    noticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting_score, "method 'onViewClicked'");
    contactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting_invited, "method 'onViewClicked'");
    agreementView = view;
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
    OnlyAboutActivity target = this.target;
    // A second call finds target null and fails here, instead of touching view fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_screen = null;

    // Removing the listeners drops their reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
    noticeView.setOnClickListener(null);
    noticeView = null;
    contactView.setOnClickListener(null);
    contactView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
  }
}
