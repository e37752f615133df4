package app.viewmodel;

import android.view.View;

import java.util.Observable;

/**
 * The no-photo screen's model: each click on a bound button is passed on to the observers.
 */
public class PaymentViewModel extends Observable {
    public void onClick(View view) {
        setChanged();
        notifyObservers(view);
    }
}
