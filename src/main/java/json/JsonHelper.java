package json;

/**
 * Created by the edit form before it hands the launching intent back as the result; it carries no
 * state of its own.
 */
public final class JsonHelper {
}
