/*
 * Wraps a blocking HTTP GET of one URL in an RxJava Observable that emits the whole response body
 * as a single string. The request starts only when someone subscribes. The work runs on the io
 * scheduler, and results are delivered on the Android main thread.
 */
package com.brareto.scanking.common.storage;

import com.brareto.architecture.network.ApiClientFactory;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 根据URL获取内容
 */
public class UrlFetcher {
    /**
     * 从指定的地址下载内容
     */
    public static Observable<String> fetch(final String url) {
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                // Each subscription builds and runs a new Call on the shared client from the
                // factory.
                OkHttpClient client = ApiClientFactory.INSTANCE.getOkHttpClient();
                Request request = new Request.Builder().get().url(url).build();
                Call call = client.newCall(request);
                try {
                    // execute blocks until the response arrives, which is why subscribeOn moves
                    // this work off the main thread.
                    Response response = call.execute();
                    if (response.isSuccessful()) {
                        // The body bytes are decoded with the platform default charset.
                        emitter.onNext(new String(response.body().bytes()));
                        emitter.onComplete();
                        return;
                    }
                    // A response that is not 2xx is closed and falls through to the same error
                    // emission as an IOException.
                    response.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                emitter.onError(new Exception("bad url = " + url));
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
