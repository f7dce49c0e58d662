/*
 * Looks up MainActivity's views by id and stores nine of them in its fields. Clicks on three
 * containers go to the activity's single onViewClicked(View), which receives the clicked view.
 * Those three views are kept here so unbind() can detach their listeners. unbind() must run
 * exactly once; after it the activity's bound fields are null.
 */
package com.vr9.cv62.tvl;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds MainActivity's fields and routes its three clickable views to onViewClicked(); unbind()
 * undoes both.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null first in unbind(), which makes a second unbind() throw.
   */
  public MainActivity target;

  public View permissionView;
  public View beatsView;
  public View settingView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Binds against the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing or the view has another type. The quoted text
    // names the field in that error.
    target.iv_new_update = Utils.findRequiredViewAsType(source, R.id.iv_new_update, "field 'iv_new_update'", ImageView.class);
    target.rbt_main_beats = Utils.findRequiredViewAsType(source, R.id.rbt_main_beats, "field 'rbt_main_beats'", RadioButton.class);
    target.rbt_main_setting = Utils.findRequiredViewAsType(source, R.id.rbt_main_setting, "field 'rbt_main_setting'", RadioButton.class);
    target.iv_set_bg = Utils.findRequiredViewAsType(source, R.id.iv_set_bg, "field 'iv_set_bg'", ImageView.class);
    target.include_layout = Utils.findRequiredView(source, R.id.include_layout, "field 'include_layout'");
    target.cl_ban_click = Utils.findRequiredViewAsType(source, R.id.cl_ban_click, "field 'cl_ban_click'", ConstraintLayout.class);
    target.ban_click = Utils.findRequiredViewAsType(source, R.id.ban_click, "field 'ban_click'", ConstraintLayout.class);
    target.red_point = Utils.findRequiredViewAsType(source, R.id.red_point, "field 'red_point'", TextView.class);
    target.tb = Utils.findRequiredViewAsType(source, R.id.tb, "field 'tb'", FrameLayout.class);
    // This view is only routed to onViewClicked and is not stored on the activity. It is kept in
    // permissionView so unbind() can release it.
    view = Utils.findRequiredView(source, R.id.rl_main_permission, "method 'onViewClicked'");
    permissionView = view;
    // The debouncing listener drops clicks on any such listener until the main thread has finished
    // the current one, so one tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_main_beats, "method 'onViewClicked'");
    beatsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_main_setting, "method 'onViewClicked'");
    settingView = view;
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
    MainActivity target = this.target;
    // The field is copied to a local and nulled before clearing starts. A repeated call then fails
    // here instead of reaching views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_new_update = null;
    target.rbt_main_beats = null;
    target.rbt_main_setting = null;
    target.iv_set_bg = null;
    target.include_layout = null;
    target.cl_ban_click = null;
    target.ban_click = null;
    target.red_point = null;
    target.tb = null;

    // Detaching the listeners stops the views from holding the activity through the click
    // callbacks.
    permissionView.setOnClickListener(null);
    permissionView = null;
    beatsView.setOnClickListener(null);
    beatsView = null;
    settingView.setOnClickListener(null);
    settingView = null;
  }
}
