// Stand-in for the JPush Android SDK (cn.jpush.android.net, not served): an HTTP GET with retries.
package cn.jpush.android.net;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public final class HttpRequester {
    /** The body of a 2xx answer to GET url; tries up to `tries` times, each with the timeout in ms. */
    public static String get(String url, int tries, long timeoutMs) throws IOException {
        IOException last = new IOException("no try made");
        for (int i = 0; i < Math.max(1, tries); i++) {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout((int) timeoutMs);
                connection.setReadTimeout((int) timeoutMs);
                int code = connection.getResponseCode();
                if (code / 100 != 2) {
                    last = new IOException("HTTP " + code + " for " + url);
                    continue;
                }
                try (InputStream in = connection.getInputStream()) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[1024];
                    for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
                    return new String(out.toByteArray(), StandardCharsets.UTF_8);
                }
            } catch (IOException e) {
                last = e;
            } finally {
                if (connection != null) connection.disconnect();
            }
        }
        throw last;
    }
}
