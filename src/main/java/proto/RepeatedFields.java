/*
 * Compares and hashes string arrays as if their null slots were removed, so arrays that differ
 * only in where their nulls sit are equal and hash alike.
 */
package proto;

/**
 * Equality and hashing of repeated string fields: null elements are skipped, and a null array
 * counts as empty.
 */
public final class RepeatedFields {
    public static final Object LOCK = new Object();

    public static boolean stringArraysEqual(String[] first, String[] second) {
        int firstLength = first == null ? 0 : first.length;
        int secondLength = second == null ? 0 : second.length;
        int i = 0;
        int j = 0;
        while (true) {
            // Each index skips nulls on its own side, so {"a", null} equals {null, "a"}.
            while (i < firstLength && first[i] == null) {
                i++;
            }
            while (j < secondLength && second[j] == null) {
                j++;
            }
            boolean firstAtEnd = i >= firstLength;
            boolean secondAtEnd = j >= secondLength;
            if (firstAtEnd && secondAtEnd) {
                return true;
            }
            // Both-at-end has already returned, so either exactly one side is exhausted while the
            // other still holds a non-null element, or both hold an element to compare.
            if (firstAtEnd != secondAtEnd || !first[i].equals(second[j])) {
                return false;
            }
            i++;
            j++;
        }
    }

    public static int stringArrayHashCode(String[] values) {
        int length = values == null ? 0 : values.length;
        int hash = 0;
        for (int i = 0; i < length; i++) {
            String value = values[i];
            if (value != null) {
                // Nulls add nothing, which matches the equality above: {"a", null} and {null, "a"}
                // both give 0 * 31 + "a".hashCode().
                hash = hash * 31 + value.hashCode();
            }
        }
        return hash;
    }
}
