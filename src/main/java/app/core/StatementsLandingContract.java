package app.core;

import java.util.List;

import kotlin.Metadata;

@Metadata(d2 = {"Lcom/lanmetec/mbank/statements/ui/landing/StatementsLandingContract;", "", "Presenter", "View", "mbank-statements-ui_release"}, d1 = {"\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0003\bf\u0018\u00002\u00020\u0001:\u0002\u0002\u0003\u00a8\u0006\u0004"}, bv = {1, 0, 3}, k = 1, mv = {1, 1, 15})
public interface StatementsLandingContract {

    @Metadata(d2 = {"Lcom/lanmetec/mbank/statements/ui/landing/StatementsLandingContract$View;", "Lcom/lanmetec/mbank/statements/presenter/BaseView;", "Lcom/lanmetec/mbank/statements/ui/landing/StatementsLandingContract$Presenter;", "addAccountsDocumentsView", "", "clearContent", "emptyLandingAccountsAndDocuments", "goToDocumentsView", "obj", "", "hideLoading", "isContainerEmpty", "", "renderAccounts", "accounts", "", "renderAccountsAndDocuments", "userAccounts", "userDocuments", "renderDocuments", "documents", "showAccountsError", "e", "Ljava/lang/Exception;", "Lkotlin/Exception;", "showDocumentLoadError", "showDocumentsError", "errorMessage", "", "showLoading", "showStatementsError", "mbank-statements-ui_release"}, d1 = {"\0B\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0004\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000b\n\u0002\b\u0002\n\u0002\u0010 \n\u0002\b\u0007\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u000e\n\u0002\b\u0003\bf\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001J\b\u0010\u0003\u001a\u00020\u0004H&J\b\u0010\u0005\u001a\u00020\u0004H&J\b\u0010\u0006\u001a\u00020\u0004H&J\u0012\u0010\u0007\u001a\u00020\u00042\b\u0010\b\u001a\u0004\u0018\u00010\tH&J\b\u0010\n\u001a\u00020\u0004H&J\b\u0010\u000b\u001a\u00020\fH&J\u0018\u0010\r\u001a\u00020\u00042\u000e\u0010\u000e\u001a\n\u0012\u0004\u0012\u00020\t\u0018\u00010\u000fH&J(\u0010\u0010\u001a\u00020\u00042\u000e\u0010\u0011\u001a\n\u0012\u0004\u0012\u00020\t\u0018\u00010\u000f2\u000e\u0010\u0012\u001a\n\u0012\u0004\u0012\u00020\t\u0018\u00010\u000fH&J\u0018\u0010\u0013\u001a\u00020\u00042\u000e\u0010\u0014\u001a\n\u0012\u0004\u0012\u00020\t\u0018\u00010\u000fH&J\u0018\u0010\u0015\u001a\u00020\u00042\u000e\u0010\u0016\u001a\n\u0018\u00010\u0017j\u0004\u0018\u0001`\u0018H&J\b\u0010\u0019\u001a\u00020\u0004H&J\u0012\u0010\u001a\u001a\u00020\u00042\b\u0010\u001b\u001a\u0004\u0018\u00010\u001cH&J\b\u0010\u001d\u001a\u00020\u0004H&J\u0018\u0010\u001e\u001a\u00020\u00042\u000e\u0010\u0016\u001a\n\u0018\u00010\u0017j\u0004\u0018\u0001`\u0018H&\u00a8\u0006\u001f"}, bv = {1, 0, 3}, k = 1, mv = {1, 1, 15})
    public interface View extends BaseView<Presenter> {

        void showLoading();

        void hideLoading();

        void showStatementsError(Exception e);

        void emptyLandingAccountsAndDocuments();

        void renderAccountsAndDocuments(List<? extends Object> userAccounts, List<? extends Object> userDocuments);

        void showAccountsError(Exception e);

        void renderAccounts(List<? extends Object> accounts);

        void renderDocuments(List<? extends Object> documents);

        void showDocumentsError(String errorMessage);

        void addAccountsDocumentsView();

        void clearContent();

        void showDocumentLoadError();

        void goToDocumentsView(Object obj);

        boolean isContainerEmpty();
    }

    @Metadata(d2 = {"Lcom/lanmetec/mbank/statements/ui/landing/StatementsLandingContract$Presenter;", "", "cancelRequest", "", "getDocumentFinalUrl", "document", "Lcom/lanmetec/mbank/statements/model/StatementsDocument;", "documentViewerManager", "Lcom/lanmetec/mbank/statements/common/StatementsDocumentViewing;", "retrieveAccounts", "retrieveDocuments", "validateAccounts", "mbank-statements-ui_release"}, d1 = {"\0 \n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\bf\u0018\u00002\u00020\u0001J\b\u0010\u0002\u001a\u00020\u0003H&J\u001a\u0010\u0004\u001a\u00020\u00032\u0006\u0010\u0005\u001a\u00020\u00062\b\u0010\u0007\u001a\u0004\u0018\u00010\bH&J\b\u0010\t\u001a\u00020\u0003H&J\b\u0010\n\u001a\u00020\u0003H&J\b\u0010\u000b\u001a\u00020\u0003H&\u00a8\u0006\f"}, bv = {1, 0, 3}, k = 1, mv = {1, 1, 15})
    public interface Presenter {

        void validateAccounts();

        void retrieveAccounts();

        void retrieveDocuments();
        void getDocumentFinalUrl(StatementsDocument document, StatementsDocumentViewing documentViewerManager);

        void downloadDocument(DocumentDownloadRequest document, StatementsDocumentViewing documentViewerManager);

        void cancelRequest();
    }
}
