/*
 * Forwards each click to observers as the view; setChanged comes first because notifyObservers
 * skips observers otherwise.
 */
package app.viewmodel;

import android.view.View;

import java.util.Observable;

/**
 * A screen's click handler: each click on a bound view is passed on to the observers.
 */
public class ActionHandler extends Observable {
    public void onClick(View view) {
        setChanged();
        notifyObservers(view);
    }
}
