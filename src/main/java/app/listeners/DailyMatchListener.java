/*
 * One method receives both the 401 failure and the server's own code and text, so the two outcomes
 * arrive through the same call.
 */
package app.listeners;

/**
 * The daily matches screen, told how the message a paid member sends with a right swipe went
 * (CommonServiceCodes.setDailyMessageListner): 401 when it was not sent, otherwise the answer's
 * code and description, which go with the swipe that follows.
 */
public interface DailyMatchListener {
    void handleSwipeError(int resCode, String resDesc);
}
