package base;

import com.brinora.ui.activities.BaseScreenActivity;

/**
 * The base of the screens that hand themselves around as their own context (the privacy settings
 * screens; the membership details and horoscope screens to their dialogs' DialogActionListener):
 * a full screen like the others.
 */
public class ActivityContextHolder extends BaseScreenActivity {
}
