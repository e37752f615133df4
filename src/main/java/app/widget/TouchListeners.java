/*
 * Provides a touch listener that moves a text field's cursor to the end of its text once a tap on
 * the field is released. The field is fixed when the listener is built.
 */
package app.widget;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

/**
 * Touch listeners of input fields.
 */
public final class TouchListeners {

    private TouchListeners() {
    }

    /**
     * Keeps the cursor of a field at the end of its text when the field is tapped, so what is typed
     * goes after a fixed prefix (e.g. the MatriId prefix of the search-by-id field).
     */
    public static class EditTextTouchListener implements View.OnTouchListener {
        public final EditText editText;

        public EditTextTouchListener(EditText editText) {
            this.editText = editText;
        }

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // The listener runs before the field handles the same touch, and that handling
                // would place the cursor at the tapped spot. Posting the move delays it until
                // after the field has handled the touch.
                editText.post(new Runnable() {
                    @Override
                    public void run() {
                        // The text length is the index after the last character, so with 7
                        // characters the cursor goes to 7.
                        editText.setSelection(editText.getText().length());
                    }
                });
            }
            // Returning false leaves the touch unconsumed, so the field still gets focus and shows
            // the keyboard itself.
            return false;
        }
    }
}
