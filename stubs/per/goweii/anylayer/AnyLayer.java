// Stand-in for the AnyLayer library: a dialog drawn as a full-screen layer over the activity's content view.
package per.goweii.anylayer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.LinkedHashMap;
import java.util.Map;

public class AnyLayer {
    private final Activity activity;
    private int layoutId;
    private int backgroundColor;
    private int gravity = Gravity.CENTER;
    private boolean cancelableOnTouchOutside = true;
    private boolean cancelableOnClickKeyBack = true;
    private long animDuration = -1;
    private LayerManager.IAnim contentAnim;
    private LayerManager.IDataBinder dataBinder;
    private final Map<Integer, LayerManager.OnLayerClickListener> clicks = new LinkedHashMap<>();

    private ViewGroup parent;
    private FrameLayout container;
    private View content;
    private boolean showing;

    private AnyLayer(Activity activity) {
        this.activity = activity;
    }

    /** context is an Activity or a ContextWrapper around one. */
    public static AnyLayer with(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return new AnyLayer((Activity) context);
    }

    public AnyLayer contentView(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public AnyLayer backgroundColorInt(int color) {
        this.backgroundColor = color;
        return this;
    }

    public AnyLayer gravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public AnyLayer cancelableOnTouchOutside(boolean cancelable) {
        this.cancelableOnTouchOutside = cancelable;
        return this;
    }

    public AnyLayer cancelableOnClickKeyBack(boolean cancelable) {
        this.cancelableOnClickKeyBack = cancelable;
        return this;
    }

    public AnyLayer defaultContentAnimDuration(long duration) {
        this.animDuration = duration;
        return this;
    }

    public AnyLayer contentAnim(LayerManager.IAnim anim) {
        this.contentAnim = anim;
        return this;
    }

    public AnyLayer bindData(LayerManager.IDataBinder binder) {
        this.dataBinder = binder;
        return this;
    }

    public AnyLayer onClick(int viewId, LayerManager.OnLayerClickListener listener) {
        clicks.put(viewId, listener);
        return this;
    }

    /** A click on any of ids dismisses the layer, then runs listener if there is one. */
    public AnyLayer onClickToDismiss(LayerManager.OnLayerClickListener listener, int... ids) {
        for (int id : ids) {
            onClick(id, (layer, v) -> {
                layer.dismiss();
                if (listener != null) {
                    listener.onClick(layer, v);
                }
            });
        }
        return this;
    }

    public AnyLayer onClickToDismiss(int... ids) {
        return onClickToDismiss(null, ids);
    }

    public void show() {
        if (showing) {
            return;
        }
        showing = true;
        parent = activity.findViewById(android.R.id.content);
        container = new FrameLayout(activity);
        container.setBackgroundColor(backgroundColor);
        container.setClickable(true);
        container.setOnClickListener(v -> {
            if (cancelableOnTouchOutside) {
                dismiss();
            }
        });
        // BACK is always consumed while the layer is up; it dismisses only when allowed.
        container.setFocusableInTouchMode(true);
        container.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode != KeyEvent.KEYCODE_BACK) {
                return false;
            }
            if (event.getAction() == KeyEvent.ACTION_UP && cancelableOnClickKeyBack) {
                dismiss();
            }
            return true;
        });

        // The layout's own width and height are kept; only the gravity is set here.
        content = LayoutInflater.from(activity).inflate(layoutId, container, false);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) content.getLayoutParams();
        params.gravity = gravity;
        content.setClickable(true);
        container.addView(content, params);
        parent.addView(container, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        container.requestFocus();

        if (dataBinder != null) {
            dataBinder.bind(this);
        }
        if (contentAnim != null) {
            start(contentAnim.inAnim(content));
        }
        for (Map.Entry<Integer, LayerManager.OnLayerClickListener> e : clicks.entrySet()) {
            View view = content.findViewById(e.getKey());
            if (view != null) {
                LayerManager.OnLayerClickListener listener = e.getValue();
                view.setOnClickListener(v -> listener.onClick(this, v));
            }
        }
    }

    /** Runs the out-animation if any, then removes the layer. */
    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        Animator out = contentAnim != null ? contentAnim.outAnim(content) : null;
        if (out == null) {
            parent.removeView(container);
            return;
        }
        out.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                parent.removeView(container);
            }
        });
        start(out);
    }

    public boolean isShow() {
        return showing;
    }

    public <V extends View> V getView(int id) {
        return content == null ? null : content.findViewById(id);
    }

    private void start(Animator anim) {
        if (anim == null) {
            return;
        }
        if (animDuration >= 0) {
            anim.setDuration(animDuration);
        }
        anim.start();
    }
}
