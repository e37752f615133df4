/*
 * A single-method callback through which a tap on a chip reaches its host.
 */
package app.interfaces;

/**
 * A tap on one of the partner-preference chips above a list of results (app.payment.PreferenceAdapter):
 * its position and its value.
 */
public interface PreferenceCallback {
    void onPreferenceSelected(int position, String value);
}
