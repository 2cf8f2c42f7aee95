package app.net;

/**
 * Receives one value, e.g. the server's answer to a request.
 */
public interface ValueCallback2<T> {

    void onResult(T value);
}
