// Stand-in for the QQ sign-in SDK's Tencent entry class. Sign-in services are not rebuilt: this plain
// stand-in opens no QQ app or page and keeps no session. login answers through its IUiListener on the
// main looper: cancel, unless a test's own call to answerNextLogin has set the next answer.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {
    private static Object nextAnswer;

    /** Test hook: the next login answers with this JSON (openid, access_token…) or this UiError; null cancels. */
    public static void answerNextLogin(Object answer) {
        nextAnswer = answer;
    }

    public static void setIsPermissionGranted(boolean granted) {
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public boolean isSessionValid() {
        return false;
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        Object answer = nextAnswer;
        nextAnswer = null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (answer instanceof UiError) {
                listener.onError((UiError) answer);
            } else if (answer != null) {
                try {
                    listener.onComplete(new JSONObject(answer.toString()));
                } catch (JSONException e) {
                    listener.onError(new UiError(-4, "bad login answer", e.getMessage()));
                }
            } else {
                listener.onCancel();
            }
        });
        return 0;
    }

    /** Sign-in answers come through login's listener, never through an activity result. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }
}
