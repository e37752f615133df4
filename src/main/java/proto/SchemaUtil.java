/*
 * Detects at class load whether the full runtime's message class is present, and merges message
 * extensions through an ExtensionSchema.
 */
package proto;

/** Helpers shared by the message schemas. */
public final class SchemaUtil {
    /** The full-runtime generated message class, or null when only the lite runtime is present. */
    public static final Class<?> generatedMessageClass = generatedMessageClass();

    private static Class<?> generatedMessageClass() {
        try {
            // Any Throwable, linkage errors included, counts as absent, so the field becomes null
            // rather than failing class initialization.
            return Class.forName("com.google.protobuf.GeneratedMessageV3");
        } catch (Throwable e) {
            return null;
        }
    }

    /** Merges the extensions of other into those of message. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T> void mergeExtensions(ExtensionSchema<?> schema, T message, T other) {
        FieldSet otherExtensions = schema.getExtensions(other);
        schema.getExtensions(message).mergeFrom(otherExtensions);
    }
}
