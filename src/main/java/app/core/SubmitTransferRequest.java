package app.core;

/**
 * A new transfer to stage for approval.
 */
public class SubmitTransferRequest extends BaseModel {
    private final ViewState viewState;

    public SubmitTransferRequest(Transfer transfer) {
        viewState = new ViewState(null, transfer);
    }

    public ViewState getViewState() {
        return viewState;
    }
}
