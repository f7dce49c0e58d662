/*
 * Binds OnlyWatchFragment to its inflated view. The four cards and the back arrow are both stored
 * fields and click sources. cl_top, cl_top_two and iv_screen are stored only, and tv_base and
 * tv_connect are click sources only. Every click goes to the same onViewClicked(View). Only a
 * constructor taking a source view exists, since a fragment binds against its own view rather than
 * a window. unbind() clears the fields, then the listeners, and throws if called twice.
 */
package com.vr9.cv62.tvl.only_watch;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vr9.cv62.tvl.R;

/**
 * Binds OnlyWatchFragment's fields and routes the cards, the top bar buttons and the back arrow
 * to onViewClicked(); unbind() undoes both.
 */
public class OnlyWatchFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); setting it to null marks the binding as cleared.
   */
  public OnlyWatchFragment target;

  public View functionOneView;
  public View functionTwoView;
  public View functionThreeView;
  public View functionFourView;
  public View backView;
  public View baseView;
  public View connectView;

  @UiThread
  public OnlyWatchFragment_ViewBinding(final OnlyWatchFragment target, View source) {
    // source is the fragment's root view, so lookups only find views inside it.
    this.target = target;

    View view;
    // One lookup serves both the field and the listener. The message names both, so a missing id
    // is reported against each use.
    view = Utils.findRequiredView(source, R.id.cl_function_one, "field 'cl_function_one' and method 'onViewClicked'");
    // castView throws right away when the view is not a ConstraintLayout, rather than failing
    // later where the field is used.
    target.cl_function_one = Utils.castView(view, R.id.cl_function_one, "field 'cl_function_one'", ConstraintLayout.class);
    functionOneView = view;
    // The debouncing listener drops clicks on any such listener until the main thread has finished
    // the current one, so one tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_function_two, "field 'cl_function_two' and method 'onViewClicked'");
    target.cl_function_two = Utils.castView(view, R.id.cl_function_two, "field 'cl_function_two'", ConstraintLayout.class);
    functionTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_function_three, "field 'cl_function_three' and method 'onViewClicked'");
    target.cl_function_three = Utils.castView(view, R.id.cl_function_three, "field 'cl_function_three'", ConstraintLayout.class);
    functionThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_function_four, "field 'cl_function_four' and method 'onViewClicked'");
    target.cl_function_four = Utils.castView(view, R.id.cl_function_four, "field 'cl_function_four'", ConstraintLayout.class);
    functionFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These three are looked up for the fragment's own use and get no listener.
    target.cl_top = Utils.findRequiredViewAsType(source, R.id.cl_top, "field 'cl_top'", ConstraintLayout.class);
    target.cl_top_two = Utils.findRequiredViewAsType(source, R.id.cl_top_two, "field 'cl_top_two'", ConstraintLayout.class);
    target.iv_screen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'iv_screen'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Routed to onViewClicked without being stored on the fragment. The view is kept in baseView
    // so unbind() can release it.
    view = Utils.findRequiredView(source, R.id.tv_base, "method 'onViewClicked'");
    baseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_connect, "method 'onViewClicked'");
    connectView = view;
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
    OnlyWatchFragment target = this.target;
    // A repeated unbind() fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fragment's fields so nothing keeps the destroyed view alive.
    target.cl_function_one = null;
    target.cl_function_two = null;
    target.cl_function_three = null;
    target.cl_function_four = null;
    target.cl_top = null;
    target.cl_top_two = null;
    target.iv_screen = null;
    target.iv_back = null;

    // Listeners are removed after the fields. Each view field is then nulled, so the binding holds
    // no views.
    functionOneView.setOnClickListener(null);
    functionOneView = null;
    functionTwoView.setOnClickListener(null);
    functionTwoView = null;
    functionThreeView.setOnClickListener(null);
    functionThreeView = null;
    functionFourView.setOnClickListener(null);
    functionFourView = null;
    backView.setOnClickListener(null);
    backView = null;
    baseView.setOnClickListener(null);
    baseView = null;
    connectView.setOnClickListener(null);
    connectView = null;
  }
}
