/*
 * An implementer gets the SMS text to send and, later, an int outcome from the sender.
 */
package callback;

/**
 * Receives the send-SMS screen's actions: a message to send, and the outcome of sending.
 */
public interface SmsActionListener {
    void onSendSms(String content);

    void onSendStatus(int success);
}
