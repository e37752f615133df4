/*
 * A TextureView that only passes the three standard view constructors through, so it can be built
 * in code or inflated from a layout; it adds no sizing or drawing of its own.
 */
package com.brinora.view.trustbagde;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

/**
 * Camera preview surface of the trust-badge photo screen (layout camera_view_v21).
 */
public class AutoFitTextureView extends TextureView {

    public AutoFitTextureView(Context context) {
        super(context);
    }

    public AutoFitTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoFitTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
