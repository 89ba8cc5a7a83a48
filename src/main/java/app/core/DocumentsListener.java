package app.core;

/**
 * The screen hosting the documents list, told when the list is about to load.
 */
public interface DocumentsListener {
    void onViewReady();
}
