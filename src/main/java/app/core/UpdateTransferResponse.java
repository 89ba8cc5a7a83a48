package app.core;

/**
 * The transfer after a change, whether accounts must be read again, and pass-through details.
 */
public class UpdateTransferResponse extends BaseModel {
    private Transfer transfer;
    private Payload payload;
    private AuthPassthruDetails metadata;

    public Transfer getTransfer() {
        return transfer;
    }

    public Payload getPayload() {
        return payload;
    }

    public AuthPassthruDetails getMetadata() {
        return metadata;
    }

    public static class Payload {
        private Boolean refreshRequired;

        public Boolean isRefreshRequired() {
            return refreshRequired;
        }
    }
}
