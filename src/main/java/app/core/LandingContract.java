package app.core;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(mv = {1, 1, 15}, bv = {1, 0, 3}, k = 1, d1 = {"\u0000\f\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0002\b\u0003\bf\u0018\u00002\u00020\u0001:\u0002\u0002\u0003¨\u0006\u0004"}, d2 = {"Lcom/lanmetec/mbank/creditscore/ui/landing/CreditScoreLandingContract;", "", "Presenter", "View", "mbank-credit-score-ui_release"})
public interface LandingContract {
    @Metadata(mv = {1, 1, 15}, bv = {1, 0, 3}, k = 1, d1 = {"\u0000&\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\bf\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001J\b\u0010\u0003\u001a\u00020\u0004H&J\u0010\u0010\u0005\u001a\u00020\u00042\u0006\u0010\u0006\u001a\u00020\u0007H&J\u0012\u0010\b\u001a\u00020\u00042\b\u0010\t\u001a\u0004\u0018\u00010\nH&J\b\u0010\u000b\u001a\u00020\u0004H&¨\u0006\f"}, d2 = {"Lcom/lanmetec/mbank/creditscore/ui/landing/CreditScoreLandingContract$View;", "Lcom/lanmetec/mbank/creditscore/ui/view/BaseView;", "Lcom/lanmetec/mbank/creditscore/ui/landing/CreditScoreLandingContract$Presenter;", "hideLoading", "", "loadCreditScoreWebView", "creditScoreWebViewUrl", "", "showCreditScoreWebViewError", "e", "Ljava/lang/Exception;", "showLoading", "mbank-credit-score-ui_release"})
    interface View extends PresentableView<Presenter> {
        void hideLoading();

        void loadCreditScoreWebView(@NotNull String creditScoreWebViewUrl);

        void showLoading();

        void showCreditScoreWebViewError(@Nullable Exception e);
    }

    @Metadata(mv = {1, 1, 15}, bv = {1, 0, 3}, k = 1, d1 = {"\u0000\u0010\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0000\n\u0002\u0010\u0002\n\u0000\bf\u0018\u00002\u00020\u0001J\b\u0010\u0002\u001a\u00020\u0003H&¨\u0006\u0004"}, d2 = {"Lcom/lanmetec/mbank/creditscore/ui/landing/CreditScoreLandingContract$Presenter;", "", "getCreditScoreWebViewUrl", "", "mbank-credit-score-ui_release"})
    interface Presenter {
        void getCreditScoreWebViewUrl();
    }
}
