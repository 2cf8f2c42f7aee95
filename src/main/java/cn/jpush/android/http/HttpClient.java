/*
 * Sends an encoded, encrypted and signed JSON payload to a URL and reports the server's answer as
 * an int. postJson encodes and encrypts the JSON, then builds a timestamp in seconds and a
 * signature over it and the body hash, and hands both to post as headers. post writes the raw
 * bytes over HTTP or HTTPS with six second connect and read timeouts. It returns -1 when anything
 * fails before a status arrives, a non-200 status unchanged, and on 200 the integer parsed from
 * the response body.
 */
package cn.jpush.android.http;

import android.content.Context;
import android.util.Base64;

import cn.jpush.android.core.CoreHelper;
import cn.jpush.android.crypto.CipherUtils;
import cn.jpush.android.crypto.DataUtils;
import cn.jpush.android.helper.Logger;
import cn.jpush.android.ssl.HostVerifier;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import org.json.JSONObject;

public class HttpClient {
    /**
     * Exceptions are logged and never thrown, so the int is the only sign of the outcome and
     * callers must treat -1 as no response.
     */
    public static int post(Context context, String url, String timestamp, String authorization, byte[] body) {
        int i = -1;
        ByteArrayOutputStream byteArrayOutputStream = null;
        InputStream inputStream = null;
        try {
            HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(url).openConnection();
            httpURLConnection.setRequestMethod("POST");
            httpURLConnection.setConnectTimeout(6000);
            httpURLConnection.setReadTimeout(6000);
            httpURLConnection.setRequestProperty("timestamp", timestamp);
            httpURLConnection.setRequestProperty("authorization", authorization);
            httpURLConnection.setRequestProperty("content-type", "application/octet-stream");
            // Only HTTPS connections get this TLS context; init with three nulls makes JSSE use
            // its default key managers, trust managers and random source.
            if (httpURLConnection instanceof HttpsURLConnection) {
                SSLContext instance = SSLContext.getInstance("TLS");
                instance.init(null, null, null);
                ((HttpsURLConnection) httpURLConnection).setSSLSocketFactory(instance.getSocketFactory());
                ((HttpsURLConnection) httpURLConnection).setHostnameVerifier(new HostVerifier(httpURLConnection.getURL().getHost()));
            }
            httpURLConnection.setDoInput(true);
            httpURLConnection.setDoOutput(true);
            httpURLConnection.setUseCaches(false);
            // setDoOutput must be true before this call; getting the output stream opens the
            // connection, so the body is fully written before the status is requested.
            OutputStream outputStream = httpURLConnection.getOutputStream();
            outputStream.write(body);
            outputStream.flush();
            outputStream.close();
            httpURLConnection.connect();
            i = httpURLConnection.getResponseCode();
            // If the body is not a plain integer, Integer.valueOf throws before assigning, the
            // error is logged by the Throwable catch, and the method returns 200.
            if (i == 200) {
                int contentLength = httpURLConnection.getContentLength();
                inputStream = httpURLConnection.getInputStream();
                byteArrayOutputStream = new ByteArrayOutputStream();
                // a zero-length buffer would never reach end of stream
                byte[] buffer = new byte[contentLength > 0 ? contentLength : 1024];
                while (true) {
                    int read = inputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    byteArrayOutputStream.write(buffer, 0, read);
                }
                // the response body carries the result code as text
                i = Integer.valueOf(new String(byteArrayOutputStream.toByteArray(), StandardCharsets.UTF_8));
            }
            httpURLConnection.disconnect();
        } catch (SocketTimeoutException e) {
            Logger.error("HttpClient", "post socketTimeoutException " + e.getMessage());
        } catch (Throwable e) {
            Logger.error("HttpClient", "post failed " + e.getMessage());
        } finally {
            // Streams are closed whether or not the request succeeded; a close failure is only
            // logged and leaves the returned code as it was.
            try {
                if (byteArrayOutputStream != null) {
                    byteArrayOutputStream.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                Logger.error("HttpClient", "post failed " + e.getMessage());
            }
        }
        return i;
    }

    public static int postJson(Context context, String url, JSONObject json) {
        // The JSON text bytes are encoded first and the result is then encrypted, so this body is
        // what gets hashed and sent.
        byte[] body = CipherUtils.encrypt(DataUtils.encode(json.toString().getBytes()), "", "");
        // Whole seconds: 12345678 ms gives "12345", and the same string goes into both the
        // timestamp header and the signed text.
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        // The signed text is the timestamp directly followed by the hash of the encrypted body, so
        // changing either one changes the signature.
        String signature = DataUtils.hashString(timestamp + "" + DataUtils.hashBytes(body));
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(CoreHelper.getAppKey(context));
        stringBuilder.append(":");
        stringBuilder.append(signature);
        // The authorization header is Base64 of appKey:signature; flag 10 is URL_SAFE plus
        // NO_WRAP, so the header value holds no line breaks.
        return post(context, url, timestamp, Base64.encodeToString(stringBuilder.toString().getBytes(StandardCharsets.UTF_8), 10), body);
    }
}
