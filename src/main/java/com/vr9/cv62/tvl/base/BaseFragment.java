/*
 * Fragment counterpart of BaseActivity. Bound fields are valid from finishCreateView until
 * onDestroyView, and press throttling is handed to the host activity.
 */
package com.vr9.cv62.tvl.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Inflates getLayoutId(), binds it with ButterKnife, then calls finishCreateView(). Unbinding in
 * onDestroyView nulls the bound fields.
 */
public abstract class BaseFragment extends Fragment {

    public Unbinder unbinder;

    public abstract int getLayoutId();

    public abstract void finishCreateView(Bundle savedInstanceState);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding here, after inflation, gives finishCreateView its fields.
        unbinder = ButterKnife.bind(this, view);
        finishCreateView(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            // The fragment object can outlive its view, for example on the back stack, so the
            // fields are cleared together with the view.
            unbinder.unbind();
            unbinder = null;
        }
    }

    public void addScaleTouch(View view) {
        BaseActivity.applyScaleTouch(view, 0.9f);
    }

    public void addScaleTouch2(View view) {
        BaseActivity.applyScaleTouch(view, 0.95f);
    }

    public void setStatusHeight(View view) {
        BaseActivity.applyStatusHeight(view);
    }

    /**
     * The host's check: true when its last press that passed was less than 500 ms ago.
     */
    public boolean isFastClick() {
        // Shares the host's lastClickTime, so presses in the activity and in its fragments count
        // against one 500 ms window. It throws when the fragment is detached or when the host is
        // not a BaseActivity.
        return ((BaseActivity) requireActivity()).isFastClick();
    }
}
