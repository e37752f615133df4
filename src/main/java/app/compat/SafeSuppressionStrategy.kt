/*
 * Adds a suppressed exception to its cause. If Android reports an SDK level below 19, it uses the
 * base class's suppress instead; otherwise, including when no level could be read, it uses
 * Throwable.addSuppressed.
 */
package app.compat

open class SafeSuppressionStrategy : SuppressionBase() {

    final override fun suppress(cause: Throwable, exception: Throwable) {
        if (AndroidSdkVersion.sdkInt != null) {
            if (AndroidSdkVersion.sdkInt!! < 19) {
                super.suppress(cause, exception)
                return
            }
        }

        cause.addSuppressed(exception)
    }

    object AndroidSdkVersion {
        val sdkInt: Int?

        init {
            var sdkInt: Int? = null

// Read `android.os.Build.VERSION.SDK_INT` reflectively:
            try {
                val version = Class.forName("android.os.Build\$VERSION")
                val sdkIntField = version.getField("SDK_INT")
                val sdkIntValue = sdkIntField.get(null)
                if (sdkIntValue is Int) {
                    sdkInt = sdkIntValue
                }
            } catch (e: Throwable) {
                // Ignore any errors and leave the version unknown.
            }

            // A missing, non-Int or non-positive value becomes null, so a runtime without
            // android.os.Build takes the addSuppressed path.
            this.sdkInt = if (sdkInt != null && sdkInt > 0) sdkInt else null
        }
    }

}
