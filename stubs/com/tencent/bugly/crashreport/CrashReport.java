// Stand-in for the Bugly crash-report SDK (CrashReport). The real one is served but uploads to its
// own servers, which no run here may reach: this plain stand-in takes the init and reports nothing.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {
    public static void initCrashReport(Context context, String appId, boolean isDebug) {
    }
}
