package app.core;

/**
 * The presenter LoadingView.LoadingCallbacks is handed through BaseView.setPresenter.
 */
public interface LoadingEvent {
}
