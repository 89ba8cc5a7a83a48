package app.core;

/** Told a receipt plugin action's result. */
public interface ResultCallback {
    void onResult(Object result);
}
