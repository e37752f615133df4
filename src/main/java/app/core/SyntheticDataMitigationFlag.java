/*
 * Exposes a boolean flag, default false, created once when the class loads; check() unboxes its
 * current value.
 */
package app.core;

public final class SyntheticDataMitigationFlag implements SyntheticDataCheck {
  public static final Flag FLAG;

  static {
    FLAG =
        new FlagFactory(FlagSource.get())
            .booleanFlag("measurement.collection.synthetic_data_mitigation", false);
  }

  @Override
  public final boolean check() {
    return ((Boolean) FLAG.get()).booleanValue();
  }
}
