// Stand-in for the engine's Debug class: logs through android.util.Log.
package org.anddev.andengine.util;

import android.util.Log;

public class Debug {
	private static final String TAG = "AndEngine";

	public static void w(final String pMessage) {
		Log.w(TAG, pMessage);
	}

	public static void e(final Throwable pThrowable) {
		Log.e(TAG, "Exception", pThrowable);
	}
}
