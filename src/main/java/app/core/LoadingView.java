/*
 * Pairs lifecycle, retry and close actions with a nested callback interface that shows or hides
 * content, a progress dialog and errors.
 */
package app.core;

public interface LoadingView
{

	void onStart();

	void onStop();

	void onRetry();

	void onClose();

	String resolveMessage(TransferSchedule.Frequency freq);

	void onLoad();

	void onResume();

	interface LoadingCallbacks extends BaseView<LoadingEvent>
	{

		void hideContent();

		void showContent();

		void showError(Exception ei);

		void showProgressDialog();

		void hideProgressDialog();

		void showErrorInfo(ErrorInfo error);

		ViewState getViewState();

	}

}
