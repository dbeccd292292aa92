// Stand-in for the Alipay SDK's PayTask. Payment services are not rebuilt: this plain stand-in opens
// no Alipay app or page and moves no money. payV2 answers resultStatus 6001 (the user cancelled),
// unless a test's own call to answerNextPay has set the next answer.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

public class PayTask {
    private static Function<String, String> nextAnswer;

    /**
     * Test hook: the next payV2 hands its order string to answer and answers with the resultStatus
     * it gives (9000 paid, 4000 failed…); null cancels.
     */
    public static synchronized void answerNextPay(Function<String, String> answer) {
        nextAnswer = answer;
    }

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Function<String, String> answer;
        synchronized (PayTask.class) {
            answer = nextAnswer;
            nextAnswer = null;
        }
        String status = answer == null ? "6001" : answer.apply(orderInfo);
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "9000".equals(status) ? orderInfo : "");
        result.put("memo", "9000".equals(status) ? "" : "6001".equals(status) ? "用户中途取消" : "支付未完成");
        return result;
    }
}
