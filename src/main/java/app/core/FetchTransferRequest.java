package app.core;

/**
 * Names one transfer, by its id.
 */
public class FetchTransferRequest extends BaseModel {
    private ViewState viewState;

    public ViewState getViewState() {
        return viewState;
    }

    public void setTransferId(String transferId) {
        viewState = new ViewState(transferId, null);
    }
}
