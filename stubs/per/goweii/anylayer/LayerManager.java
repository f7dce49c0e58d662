// Stand-in for the AnyLayer library's LayerManager: holds the callback interfaces that AnyLayer takes.
package per.goweii.anylayer;

import android.animation.Animator;
import android.view.View;

public class LayerManager {
    /** Makes the animators that show and hide the content view. */
    public interface IAnim {
        Animator inAnim(View target);

        Animator outAnim(View target);
    }

    /** Fills the content view once it is inflated. */
    public interface IDataBinder {
        void bind(AnyLayer anyLayer);
    }

    public interface OnLayerClickListener {
        void onClick(AnyLayer anyLayer, View v);
    }
}
