/*
 * Defines the double-valued test flag under a fixed key and converts stored values to Double.
 */
package app.core;

public final class DoubleFlag extends FlagBase {

  public DoubleFlag(FlagFactory factory,
       Double defaultValue) {
    super(factory, "measurement.test.double_flag", defaultValue);
  }

  @Override
  public final Object parse(
      Object value) {
    // A Double is returned as is, a Float is widened (1.5f gives 1.5) and a String is parsed
    // ("2.5" gives 2.5).
    if (value instanceof Double) {
      return (Double) value;
    } else if (value instanceof Float) {
      return ((Float) value).doubleValue();
    } else if (value instanceof String) {
      try {
        return Double.parseDouble((String) value);
      } catch (NumberFormatException e) {
      }
    }
    // Values that cannot be read as a double yield no value.
    String key = getString("");
    String text = String.valueOf(value);
    int keyCapacity = StringSizes.capacity(key, 27);
    int capacity = text.length() + keyCapacity;
    new StringBuilder(capacity);
    return null;
  }
}
