/*
 * Base for API calls built from a feature array, a flag and an int code, with a nested holder for
 * the same kind of values.
 */
package analytics.dispatch;

import app.livechat.parcel.FeatureVersion;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class TaskApiCall<A, ResultT> {

	public final FeatureVersion[] a;
	public final boolean b;
	public final int c;

	public TaskApiCall(FeatureVersion[] a, boolean b, int code) {
		this.a = a;
		// b is true only when a is non-null and the flag passed in is true.
		this.b = a != null && b;
		this.c = code;
	}

	public static final class a_2<A, ResultT> {

		public RemoteCall<A, TaskCompletionSource<ResultT>> a;
		public FeatureVersion[] c;
		/**
		 * Until set, b is true and d is 0.
		 */
		public boolean b = true;
		public int d = 0;
	}
}
