/*
 * One method carries all three values, so a single listener can serve every row and every action.
 */
package app.listener;

/**
 * Gets the server's answer to an action taken on a list row (a request granted or declined, a
 * notification acted on or marked read): the answer's body, the action and the row's position.
 */
public interface ActionListener {
    void onActionResult(String response, int action, int position);
}
