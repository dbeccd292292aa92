package com.brareto.scanking.common.storage;

import io.reactivex.k;
import io.reactivex.m;
import io.reactivex.n;

import java.io.IOException;

import okhttp3.b0;
import okhttp3.e;
import okhttp3.y;
import okhttp3.z;

/**
 * 根据URL获取内容
 */
public class UrlFetcher {
    /**
     * 从指定的地址下载内容
     */
    public static k<String> fetch(final String url) {
        // Both an IOException and a response that fails the check end at the onError below, so
        // subscribers get one error carrying the url.
        return k.create(new n<String>() {
            @Override
            public void a(m<String> emitter) throws Exception {
                y client = new y.a().c();
                z request = new z.a().f().o(url).b();
                e call = client.a(request);
                try {
                    b0 response = call.execute();
                    if (response.v0()) {
                        // new String(byte[]) decodes the body with the platform default charset.
                        emitter.onNext(new String(response.a().bytes()));
                        emitter.onComplete();
                        return;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                emitter.onError(new Exception("bad url = " + url));
                emitter.onComplete();
            }
        }).subscribeOn(io.reactivex.a0.a.b())
                .observeOn(io.reactivex.android.b.a.a());
    }
}
