package app.viewprofile;

import app.callbacks.ResponseCallbacks;

/**
 * Binds the fragment for response callbacks; it adds no behaviour of its own.
 */
public final class FragmentCallbackBinder implements ResponseCallbacks.ResponseCallback {
    public final CommunicationFragment fragment;

    public FragmentCallbackBinder(CommunicationFragment searchViewPagerFragment) {
        this.fragment = searchViewPagerFragment;
    }
}
