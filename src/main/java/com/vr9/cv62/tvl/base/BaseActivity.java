/*
 * Screens subclass this and supply only a layout and initView. Binding happens in between, so
 * subclasses can use bound fields straight away. lastClickTime holds one press window per
 * activity, and hosted BaseFragments consult it too.
 */
package com.vr9.cv62.tvl.base;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import me.imid.swipebacklayout.lib.SwipeBackLayout;

/**
 * Sets the layout from getLayout(), binds it with ButterKnife, then calls initView() and
 * initAnylayerShow(). The static helpers are shared with BaseFragment.
 */
public abstract class BaseActivity extends FragmentActivity {

    public Unbinder unbinder;
    public SwipeBackLayout swipeBackLayout;
    /**
     * Starts at 0, so the first isFastClick() call returns false.
     */
    public long lastClickTime;

    public abstract int getLayout();

    public abstract void initView(Bundle savedInstanceState);

    /**
     * Hook for subclasses, called after initView().
     */
    public void initAnylayerShow() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, because binding looks up views inside it.
        setContentView(getLayout());
        unbinder = ButterKnife.bind(this);
        // Runs after binding so initView can use the bound fields. savedInstanceState is null on a
        // first start.
        initView(savedInstanceState);
        initAnylayerShow();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            // Unbinding nulls the bound fields. Setting unbinder to null makes a repeated call
            // skip this step.
            unbinder.unbind();
            unbinder = null;
        }
    }

    public SwipeBackLayout getSwipeBackLayout() {
        if (swipeBackLayout == null) {
            swipeBackLayout = new SwipeBackLayout(this);
        }
        return swipeBackLayout;
    }

    public void addScaleTouch(View view) {
        applyScaleTouch(view, 0.9f);
    }

    public void setStatusHeight(View view) {
        applyStatusHeight(view);
    }

    /**
     * True when the last press that passed was less than 500 ms ago.
     */
    public boolean isFastClick() {
        long now = System.currentTimeMillis();
        // Example: a press at 1000 ms passes and records 1000. A press at 1300 is rejected without
        // updating the record. A press at 1600 passes, because 600 is not below 500.
        if (now - lastClickTime < 500) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    /**
     * Shrinks the view to scale while pressed. The listener returns false, so clicks still fire.
     */
    public static void applyScaleTouch(View view, final float scale) {
        // Replaces any touch listener the view already had.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only down, up and cancel are handled, so moves leave the view at its current
                // scale.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        v.animate().scaleX(scale).scaleY(scale).setDuration(100).start();
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        v.animate().scaleX(1f).scaleY(1f).setDuration(100).start();
                        break;
                }
                // Returning false leaves the event to the view, so its pressed state and click
                // still happen.
                return false;
            }
        });
    }

    /**
     * Makes the view as tall as the status bar.
     */
    public static void applyStatusHeight(View view) {
        int resId = view.getResources().getIdentifier("status_bar_height", "dimen", "android");
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // getIdentifier returns 0 when the resource is absent, which gives height 0. The view must
        // already have layout params, as one inflated inside a parent does.
        params.height = resId > 0 ? view.getResources().getDimensionPixelSize(resId) : 0;
        view.setLayoutParams(params);
    }
}
