/*
 * Declares the view side of the dashboard's presenter contract: progress, error and
 * account-loading signals and ending the flow. It also has a static helper that fills in
 * showErrorMessage's default argument.
 */
package app.core;

import androidx.annotation.Nullable;

import kotlin.Metadata;

/**
 * Contract interface for the Dashboard screen.
 *
 * <p>Defines the MVP contract between the DashboardView and its Presenter,
 * specifying the callback methods for presenter-to-view communication.
 */
public interface DashboardContract {
    interface DashboardView extends BaseView<DashboardPresenter> {
        void showProgressDialog();

        void hideProgressDialog();

        void showErrorMessage(@Nullable Exception e);

        void startLoadingAccounts();

        void endLoadingAccounts();

        void finishFlow();

        @Metadata(
            mv = {1, 1, 15},
            bv = {1, 0, 3},
            k = 3
        )
        public static final class DefaultImpls {
            // Bit 1 of $mask marks an omitted exception. A mask of 1 passes null, a mask of 0
            // passes e unchanged, and any non-null $notUsed throws before either happens.
            public static void showErrorMessageWithDefaults(DashboardContract.DashboardView $this, Exception e, int $mask, Object $notUsed) {
                if($notUsed != null) {
                    throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showErrorMessage");
                }

                if(($mask & 1) != 0) {
                    e = (Exception)null;
                }

                $this.showErrorMessage(e);
            }
        }
    }
}
