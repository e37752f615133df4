/*
 * Mutable app info, with a builder that keeps its own working copy.
 */
package perfproto;

import app.metrics.ApplicationProcessState;

/** Information about the app sent with a metric. */
public final class AppInfo {
    public ApplicationProcessState processState;

    public static final class AppInfoBuilder {
        /**
         * The builder's private working copy, which callers never receive directly.
         */
        private final AppInfo info = new AppInfo();

        public final void setProcessState(ApplicationProcessState state) {
            info.processState = state;
        }

        /**
         * Returns a fresh copy on each call, so a later setProcessState does not change an AppInfo
         * already built.
         */
        public final AppInfo build() {
            AppInfo copy = new AppInfo();
            copy.processState = info.processState;
            return copy;
        }
    }
}
