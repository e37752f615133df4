/*
 * Holds the SMS screen's values as plain public fields of a BaseObservable. None of them is
 * @Bindable, so assigning one does not by itself refresh bound views.
 */
package app.viewmodel;

import androidx.databinding.BaseObservable;

import callback.SmsActionListener;

/**
 * The send-SMS screen's state: the message being written, the default message it started from,
 * the availability line shown as the title and the characters-left counter. Sending goes to
 * smsSender.
 */
public class AppBarViewModel extends BaseObservable {
    public final SmsActionListener smsSender;
    public String message;
    public String defaultMessage;
    public String availability;
    public String counterBase;

    public AppBarViewModel(SmsActionListener smsSender) {
        this.smsSender = smsSender;
    }
}
