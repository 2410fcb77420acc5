// Stand-in for the networkrepo library, which no registry serves: GET and POST requests over
// OkHttp, answered on the main thread.
//
// Setting: when the system property "networkrepo.base" is set (e.g. http://127.0.0.1:9002), each
// request goes to that scheme, host and port instead, with its own path and query kept.
package com.mobiliteam.networkrepo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class NetworkRepository {

    private static NetworkRepository instance;
    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized NetworkRepository getInstance(Context context) {
        if (instance == null) {
            instance = new NetworkRepository();
        }
        return instance;
    }

    /** GET; the listener's NetworkResponse carries requestId. */
    public void get(String url, int requestId, IConnectionListener listener) {
        send(new Request.Builder().url(resolve(url)).build(), requestId, listener);
    }

    public void post(String url, RequestBody body, IConnectionListener listener) {
        send(new Request.Builder().url(resolve(url)).post(body).build(), 0, listener);
    }

    static HttpUrl resolve(String url) {
        HttpUrl target = HttpUrl.get(url);
        String base = System.getProperty("networkrepo.base");
        if (base == null || base.isEmpty()) {
            return target;
        }
        HttpUrl to = HttpUrl.get(base);
        return target.newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build();
    }

    private void send(Request request, final int requestId, final IConnectionListener listener) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onResponse(final Call call, Response response) {
                final NetworkResponse result;
                try {
                    result = new NetworkResponse(requestId, response.isSuccessful(), response.body().string(),
                            response.isSuccessful() ? null : response.message());
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                } finally {
                    response.close();
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onResponse(call, result);
                    }
                });
            }

            @Override
            public void onFailure(final Call call, IOException e) {
                final NetworkResponse result = new NetworkResponse(requestId, false, null, e.getMessage());
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onFailure(call, result);
                    }
                });
            }
        });
    }
}
