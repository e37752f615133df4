/*
 * Holds four ObservableFields that data binding can read and write, and forwards each click to
 * observers as the clicked view. setChanged precedes each notify because java.util.Observable
 * notifies only when marked changed.
 */
package app.viewmodel;

import android.view.View;

import androidx.databinding.ObservableField;

import java.util.Observable;

/**
 * The intermediate payment popup's model: the typed text, the title (plain or HTML) and the
 * button text, which the popup shows and edits. Clicks are passed on to the observers.
 */
public class ActionListener extends Observable {
    public final ObservableField<String> inputText = new ObservableField<>();
    public final ObservableField<String> titleText = new ObservableField<>();
    public final ObservableField<String> htmlText = new ObservableField<>();
    public final ObservableField<String> buttonText = new ObservableField<>();

    public void onClick(View view) {
        setChanged();
        notifyObservers(view);
    }
}
