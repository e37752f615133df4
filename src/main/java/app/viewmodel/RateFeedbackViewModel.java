package app.viewmodel;

import android.view.View;

import java.util.Observable;

/**
 * The rating dialog's model: each click on a bound view is passed on to the observers.
 */
public class RateFeedbackViewModel extends Observable {
    public void onClick(View view) {
        setChanged();
        notifyObservers(view);
    }
}
