package app.viewmodel;

import android.view.View;

import java.util.Observable;

/**
 * A menu or gallery click handler: each click on a bound view is passed on to the observers.
 */
public class ClickHandler extends Observable {
    public void onClick(View view) {
        setChanged();
        notifyObservers(view);
    }
}
