// Stand-in for Crashlytics (com.crashlytics.android; no registry here serves it, and it reports to an outside service): a crash-reporting kit that reports nothing.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
}
