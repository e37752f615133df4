package state;

/** Holds shared configuration state. */
public class StateHolder {
}
