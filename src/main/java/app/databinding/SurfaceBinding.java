/*
 * Abstract binding base for a layout that holds a single SurfaceView, with no data variables and
 * no observable fields.
 */
package app.databinding;

import android.view.SurfaceView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SurfaceBinding extends ViewDataBinding {

    @NonNull
    public final SurfaceView surfaceView;

    public SurfaceBinding(final Object localFieldId, final View view, final SurfaceView surfaceView) {
        super(localFieldId, view, 0);
        this.surfaceView = surfaceView;
    }
}
