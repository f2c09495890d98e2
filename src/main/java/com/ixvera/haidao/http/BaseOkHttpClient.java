/*
 * Turns a Builder's URL, parameters, files and mode into one OkHttp request, sends it on a shared
 * client and unwraps the server's JSON envelope. enqueue calls buildRequest, which adds the stored
 * token and chooses a query string, a multipart, JSON or form body. The OkHttp callback reads the
 * reply, sends non-2xx or unparsable replies to deliverFailure, and otherwise calls onSuccess or
 * onError. All three BaseCallBack methods are posted through sMainHandler, so callers may touch
 * views. A 401 code also clears the saved login before onError runs.
 */
package com.ixvera.haidao.http;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.haidao.MyApplication;
import com.ixvera.haidao.utils.LoginCheckUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 网络请求：GET 参数放在查询串；POST 为表单，有文件时为 multipart，json() 时为 JSON。
 * 请求头 token 带上保存的登录令牌。服务器返回 {"code":1,"msg":"...","data":...}，code 为 1 成功。
 */
public class BaseOkHttpClient {
    private static final int CODE_SUCCESS = 1;
    private static final int CODE_NOT_LOGIN = 401;
    private static final MediaType MEDIA_JSON = MediaType.parse("application/json; charset=utf-8");
    private static final MediaType MEDIA_FILE = MediaType.parse("application/octet-stream");

    /**
     * One client is shared by every request, so its connection pool and timeouts apply to the
     * whole app: 15 s to connect, 30 s each to read and write.
     */
    private static final OkHttpClient sClient = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build();
    /**
     * Moves each BaseCallBack call from OkHttp's worker threads onto the main thread.
     */
    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    private final Builder mBuilder;

    private BaseOkHttpClient(Builder builder) {
        mBuilder = builder;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public void enqueue(final Context context, final BaseCallBack<String> callBack) {
        Request request;
        try {
            // A URL that cannot be parsed never reaches the network: buildRequest throws, and the
            // failure is still posted to the main thread with a null Call.
            request = buildRequest();
        } catch (IOException e) {
            deliverFailure(null, e, callBack);
            return;
        }
        sClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverFailure(call, e, callBack);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() reads the whole body, and OkHttp allows it to be read only once, so it
                // is read here a single time before the status is checked.
                String body = response.body() == null ? "" : response.body().string();
                // Any non-2xx status goes to onFailure as an IOException such as "HTTP 500", never
                // to onError, which only receives envelope codes.
                if (!response.isSuccessful()) {
                    deliverFailure(call, new IOException("HTTP " + response.code()), callBack);
                    return;
                }
                JSONObject envelope;
                try {
                    // OrderedField keeps the reply's key order, so a "data" object turned back
                    // into text by getString keeps the server's field order.
                    envelope = JSON.parseObject(body, Feature.OrderedField);
                } catch (Exception e) {
                    envelope = null;
                }
                // A reply that is not a JSON object, or has no "code" key, counts as a transport
                // failure and not as an error code.
                if (envelope == null || !envelope.containsKey("code")) {
                    deliverFailure(call, new IOException("bad response"), callBack);
                    return;
                }
                // Example: {"code":1,"msg":"ok","data":{"id":5}} leads to onSuccess("{\"id\":5}",
                // "ok"), while {"code":0,"msg":"fail"} leads to onError(0, "fail").
                final int code = envelope.getIntValue("code");
                final String msg = envelope.getString("msg") == null ? "" : envelope.getString("msg");
                // A missing or null data field becomes "", so onSuccess can receive an empty
                // string, and callers check for that, as TeamConfirmPopup does.
                final String data = envelope.getString("data") == null ? "" : envelope.getString("data");
                // code, msg and data are worked out on the worker thread; the posted runnable only
                // dispatches them.
                sMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (code == CODE_SUCCESS) {
                            callBack.onSuccess(data, msg);
                        } else {
                            if (code == CODE_NOT_LOGIN) {
                                // The saved token is no longer accepted: forget the session.
                                LoginCheckUtils.clearUserInfo(context instanceof Activity ? (Activity) context : null);
                            }
                            callBack.onError(code, msg);
                        }
                    }
                });
            }
        });
    }

    /**
     * 与 enqueue 相同 (两者都不显示加载框)，可在子线程调用
     */
    public void enqueueNoloading(Context context, BaseCallBack<String> callBack) {
        enqueue(context, callBack);
    }

    /**
     * Shared by build errors, network errors, non-2xx replies and malformed envelopes, so each of
     * them reaches onFailure on the main thread.
     */
    private static void deliverFailure(final Call call, final IOException e, final BaseCallBack<String> callBack) {
        sMainHandler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onFailure(call, e);
            }
        });
    }

    private Request buildRequest() throws IOException {
        // A null URL is handled like a malformed one; HttpUrl.parse returns null for strings it
        // cannot read, such as those without an http or https scheme.
        HttpUrl httpUrl = mBuilder.mUrl == null ? null : HttpUrl.parse(mBuilder.mUrl);
        if (httpUrl == null) {
            throw new IOException("bad url: " + mBuilder.mUrl);
        }
        Request.Builder request = new Request.Builder();
        // The token is read again for each request, so a new login applies to the next call; the
        // header is left out when there is no provider or the token is empty.
        String token = MyApplication.mPreferenceProvider == null ? "" : MyApplication.mPreferenceProvider.getToken();
        if (!StringUtils.isEmpty(token)) {
            request.header("token", token);
        }
        // GET ignores files and the json flag; parameters become query pairs in the order they
        // were added, encoded by HttpUrl.
        if (!mBuilder.mPost) {
            HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
            for (Map.Entry<String, String> entry : mBuilder.mParams.entrySet()) {
                urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
            }
            return request.url(urlBuilder.build()).get().build();
        }
        RequestBody body;
        // Precedence is files, then JSON, then form, so a request with json() that also has a file
        // is still sent as multipart.
        if (!mBuilder.mFiles.isEmpty()) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> entry : mBuilder.mParams.entrySet()) {
                multipart.addFormDataPart(entry.getKey(), entry.getValue());
            }
            for (FilePart part : mBuilder.mFiles) {
                // Each file is sent as octet-stream under its key, with fileName as the part's
                // filename; the same key can appear several times.
                multipart.addFormDataPart(part.key, part.fileName, RequestBody.create(MEDIA_FILE, part.file));
            }
            body = multipart.build();
        } else if (mBuilder.mJson) {
            // The JSON body is a flat object of string values: addParam("page", 2) sends
            // {"page":"2"}.
            body = RequestBody.create(MEDIA_JSON, JSON.toJSONString(mBuilder.mParams));
        } else {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> entry : mBuilder.mParams.entrySet()) {
                form.add(entry.getKey(), entry.getValue());
            }
            body = form.build();
        }
        return request.url(httpUrl).post(body).build();
    }

    /**
     * One file entry of a multipart body.
     */
    private static class FilePart {
        final String key;
        final String fileName;
        final File file;

        FilePart(String key, String fileName, File file) {
            this.key = key;
            this.fileName = fileName;
            this.file = file;
        }
    }

    /**
     * Defaults to GET with a form body. The client keeps a reference to this Builder and reads it
     * when enqueue runs, so changes made to the Builder after build() affect later requests.
     */
    public static class Builder {
        private String mUrl;
        /**
         * The insertion order is kept, and adding a key a second time replaces its value in its
         * original position.
         */
        private final Map<String, String> mParams = new LinkedHashMap<>();
        private final List<FilePart> mFiles = new ArrayList<>();
        private boolean mPost = false;
        private boolean mJson = false;

        public Builder url(String url) {
            mUrl = url;
            return this;
        }

        public Builder addParam(String key, String value) {
            // null becomes "", so the key is still sent, with an empty value.
            mParams.put(key, value == null ? "" : value);
            return this;
        }

        public Builder addParam(String key, int value) {
            mParams.put(key, String.valueOf(value));
            return this;
        }

        /**
         * Any object is sent as String.valueOf(value); null becomes "" here too.
         */
        public Builder addParam(String key, Object value) {
            mParams.put(key, value == null ? "" : String.valueOf(value));
            return this;
        }

        /**
         * 同一个 key 可以多次添加；有文件时 POST 为 multipart
         */
        public Builder addFile(String key, String fileName, File file) {
            mFiles.add(new FilePart(key, fileName, file));
            return this;
        }

        /**
         * 表单提交 (默认)；GET 请求不受影响
         */
        public Builder form() {
            mJson = false;
            return this;
        }

        public Builder json() {
            mJson = true;
            return this;
        }

        /**
         * get() and post() only toggle one flag, so whichever is called last decides the method.
         */
        public Builder get() {
            mPost = false;
            return this;
        }

        public Builder post() {
            mPost = true;
            return this;
        }

        public BaseOkHttpClient build() {
            return new BaseOkHttpClient(this);
        }
    }
}
