package androidx.databinding;

/**
 * The app's binding component. No binding in the app uses an instance binding adapter, so it has no
 * getters.
 */
public interface DataBindingComponent {
}
