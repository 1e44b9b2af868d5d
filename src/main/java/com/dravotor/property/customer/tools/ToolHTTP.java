/*
 * All of the app's HTTP traffic goes through one shared AsyncHttpClient, built once when the class
 * loads, with a 15 second timeout and the system HTTP proxy if one is set. Form posts and
 * multipart uploads first build RequestParams, then set the charset on both the params and the
 * response handler before handing off. Results arrive only through the handler passed in.
 * stopAllRequest cancels everything queued on that same client.
 */
package com.dravotor.property.customer.tools;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpRequest;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Map;

/**
 * HTTP工具：整个应用共用一个 AsyncHttpClient。设备设置了 HTTP 代理时
 * （系统属性 http.proxyHost / http.proxyPort），请求经由该代理发出。
 */
public class ToolHTTP {

    public static final String DEFAULT_CHARSET = "UTF-8";

    /**
     * Static and final, so every caller shares one connection pool, timeout and proxy setting.
     */
    private static final AsyncHttpClient client = createClient();

    private static AsyncHttpClient createClient() {
        AsyncHttpClient client = new AsyncHttpClient() {
            // Each request gets its own context over the shared one: the client's handlers read the
            // request's connection from it, and parallel requests would read each other's.
            @Override
            protected AsyncHttpRequest newAsyncHttpRequest(DefaultHttpClient httpClient, HttpContext httpContext,
                    HttpUriRequest request, String contentType, ResponseHandlerInterface handler, Context context) {
                // The new BasicHttpContext stores its own attributes but reads through to the
                // shared context, so settings on the shared context still apply to each request.
                return super.newAsyncHttpRequest(httpClient, new BasicHttpContext(httpContext), request,
                        contentType, handler, context);
            }
        };
        // The timeout is given in milliseconds, so 15 * 1000 is 15 seconds.
        client.setTimeout(15 * 1000);
        String proxyHost = System.getProperty("http.proxyHost");
        String proxyPort = System.getProperty("http.proxyPort");
        if (!ToolString.isEmpty(proxyHost) && !ToolString.isEmpty(proxyPort)) {
            // Both properties must be non-blank. A port of "8080" gives 8080, while an unparsable
            // port falls back to 80.
            client.setProxy(proxyHost, ToolString.toInt(proxyPort, 80));
        }
        return client;
    }

    /**
     * 表单POST
     */
    public static void post(String url, Map<String, Object> params,
            AsyncHttpResponseHandler handler, String charset) {
        RequestParams requestParams = new RequestParams();
        requestParams.setContentEncoding(charset);
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            // Each value is sent as its string form, so a null value becomes the text "null" and
            // numbers are sent as decimal text.
            requestParams.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        // The handler decodes the response with the same charset that encodes the request.
        handler.setCharset(charset);
        client.post(url, requestParams, handler);
    }

    /**
     * 上传文件（multipart）
     */
    public static void post(String url, String filePath, String fileKey,
            AsyncHttpResponseHandler handler, String charset) {
        RequestParams requestParams = new RequestParams();
        requestParams.setContentEncoding(charset);
        try {
            requestParams.put(fileKey, new File(filePath));
        } catch (FileNotFoundException e) {
            // A missing file is reported straight to the handler with status 0, on the calling
            // thread, and no request is sent.
            handler.onFailure(0, null, null, e);
            return;
        }
        handler.setCharset(charset);
        client.post(url, requestParams, handler);
    }

    public static void get(String url, AsyncHttpResponseHandler handler) {
        client.get(url, handler);
    }

    public static void stopAllRequest() {
        // Passing true also interrupts requests that are already running, not just those still
        // waiting.
        client.cancelAllRequests(true);
    }
}
