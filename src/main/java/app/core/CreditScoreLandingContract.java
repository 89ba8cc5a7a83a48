package app.core;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(mv = {1, 1, 15}, bv = {1, 0, 3}, k = 1, d1 = {"\u0000\f\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0002\b\u0003\bf\u0018\u00002\u00020\u0001:\u0002\u0002\u0003¨\u0006\u0004"}, d2 = {"Lcom/lanmetec/mbank/creditscore/ui/landing/CreditScoreLandingContract;", "", "Presenter", "View", "mbank-credit-score-ui_release"})
public interface CreditScoreLandingContract {
    interface View extends BaseView<Presenter> {
        void hideLoading();

        void loadCreditScoreWebView(@NotNull String creditScoreWebViewUrl);

        void showLoading();

        void showCreditScoreWebViewError(@Nullable Exception e);
    }

    interface Presenter {
        void getCreditScoreWebViewUrl();
    }
}
