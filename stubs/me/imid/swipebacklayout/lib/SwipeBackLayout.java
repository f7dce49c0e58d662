// Stand-in for the SwipeBackLayout library: a plain FrameLayout; there is no swipe gesture to turn on or off.
package me.imid.swipebacklayout.lib;

import android.content.Context;
import android.widget.FrameLayout;

public class SwipeBackLayout extends FrameLayout {
    public SwipeBackLayout(Context context) {
        super(context);
    }

    /** Nothing to switch: this stand-in never swipes. */
    public void setEnableGesture(boolean enable) {
    }
}
