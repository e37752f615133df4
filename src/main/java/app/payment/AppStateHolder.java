package app.payment;

/**
 * Flags shared by the list screens while an action on a member is under way: an action (a
 * shortlist, an interest) was started and has not answered yet, or a screen is being switched
 * because of one. Whoever finishes the action clears its flag.
 */
public final class AppStateHolder {
    public static boolean isActionPending = false;
    public static boolean ishandlingActivityChanges = false;

    private AppStateHolder() {
    }
}
