package app.core;

/**
 * A search of the account repository, of one request type.
 */
public class BaseRequest {
    protected final AsyncWorkRepository repository;
    private final String requestType;

    public BaseRequest(AsyncWorkRepository repository, String requestType) {
        this.repository = repository;
        this.requestType = requestType;
    }

    protected WorkName buildRequest() {
        return new WorkName(requestType);
    }
}
