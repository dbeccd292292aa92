// Stand-in for the Hume channel reader (HumeSDK), which reads a channel written into the signed APK.
// No such channel exists here: it answers null, and the app falls back to its UMENG_CHANNEL meta-data.
package com.bytedance.hume.readapk;

import android.content.Context;

public class HumeSDK {
    public static String getChannel(Context context) {
        return null;
    }
}
