package app.util;

/**
 * Tells a request's callback, on the main thread, that the request was not sent because there is
 * no network.
 */
class OfflineFailureRunnable implements Runnable {
    private final ResponseCallback callback;

    OfflineFailureRunnable(ResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onFailure(0, null, null, null);
    }
}
