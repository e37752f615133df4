/*
 * Callback interface that delivers an integer result code with a string value.
 */
package app.listener;

public interface ResultListener {
    void onResult(int resultCode, String value);
}
