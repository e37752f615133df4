/*
 * Records one exception as suppressed by another, looking the method up at run time.
 */
package app.compat

/**
 * Base strategy for recording a suppressed exception: calls Throwable.addSuppressed through
 * reflection, so it does nothing where the platform lacks that method.
 */
open class SuppressionBase {
    open fun suppress(cause: Throwable, exception: Throwable) {
        // Only the name is matched. The first public method with that name is invoked on cause
        // with exception as its argument.
        Throwable::class.java.methods.firstOrNull { it.name == "addSuppressed" }?.invoke(cause, exception)
    }
}
