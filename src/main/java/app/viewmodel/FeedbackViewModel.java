package app.viewmodel;

import android.view.View;

import java.util.Observable;

/**
 * The rate-the-app dialog's model: each click on a bound view is passed on to the observers.
 */
public class FeedbackViewModel extends Observable {
    public void onClick(View view) {
        setChanged();
        notifyObservers(view);
    }
}
