/* Stand-in for the crash reporting service (not served here): it reports nothing. See README. */
package com.crashlytics.android;

import android.content.Context;

public class Crashlytics {
	public static void start(final Context pContext) {
	}
}
