// Stand-in for the switch button library's API interface: the on/off state and its change callback.
package libs.switchbutton.core.api;

public interface SwitchButtonApi {
    boolean isChecked();

    /** Sets the state; anim is ignored here; the callback runs only when notifyCallback is true. */
    void setChecked(boolean checked, boolean anim, boolean notifyCallback);

    void setOnCheckedChangeCallback(OnCheckedChangeCallback callback);

    interface OnCheckedChangeCallback {
        void onCheckedChanged(boolean checked, SwitchButtonApi button);
    }
}
