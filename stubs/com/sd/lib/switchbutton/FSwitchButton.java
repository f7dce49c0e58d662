// Stand-in for the FSwitchButton library widget: a plain view that toggles on click and shows its state by colour.
package com.sd.lib.switchbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import libs.switchbutton.core.api.SwitchButtonApi;

public class FSwitchButton extends View implements SwitchButtonApi {
    private static final int COLOR_ON = 0xFF07C160;
    private static final int COLOR_OFF = 0xFFCCCCCC;

    private boolean checked;
    private OnCheckedChangeCallback callback;

    public FSwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Here the state shows only as a background colour; the library's FSwitchButton draws a
        // thumb on a track that slides between the two states, which this view never does.
        setBackgroundColor(COLOR_OFF);
        setOnClickListener(v -> setChecked(!checked, true, true));
    }

    /** 48dp x 28dp unless the layout gives a fixed size. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (48 * density), widthMeasureSpec),
                resolveSize((int) (28 * density), heightMeasureSpec));
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked, boolean anim, boolean notifyCallback) {
        this.checked = checked;
        setBackgroundColor(checked ? COLOR_ON : COLOR_OFF);
        if (notifyCallback && callback != null) {
            callback.onCheckedChanged(checked, this);
        }
    }

    @Override
    public void setOnCheckedChangeCallback(OnCheckedChangeCallback callback) {
        this.callback = callback;
    }
}
