/*
 * Just before the text view's first draw, when its line count is known, this shows the second view
 * if the text spans more than two lines and hides it otherwise.
 */
package app.payment;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.brinora.helpers.CustomTextView;

public final class LineCountVisibilityListener implements ViewTreeObserver.OnPreDrawListener {

        public final TextView textView;
        public final TextView moreView;

        public LineCountVisibilityListener(CustomTextView textView, CustomTextView moreView) {
            this.textView = textView;
            this.moreView = moreView;
        }

        @Override
        public boolean onPreDraw() {
            // Removing itself first makes this a one-time check; left registered, it would run
            // before every frame. Returning true lets the pending draw go ahead.
            textView.getViewTreeObserver().removeOnPreDrawListener(this);
            if (textView.getLineCount() > 2)
                moreView.setVisibility(View.VISIBLE);
            else
                moreView.setVisibility(View.GONE);
            return true;
        }
    }
