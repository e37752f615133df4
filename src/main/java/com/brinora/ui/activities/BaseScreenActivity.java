package com.brinora.ui.activities;

import com.brinora.utils.BaseActivity;

/**
 * The base of the app's full screens (the home screen, the lists and the settings screens): an
 * AppCompat screen whose title bar shows its title with a back arrow that closes it.
 */
public class BaseScreenActivity extends BaseActivity {
}
