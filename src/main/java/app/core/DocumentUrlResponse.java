package app.core;

import kotlin.Metadata;

@Metadata(mv = {1, 1, 15}, bv = {1, 0, 3}, k = 1, d1 = {"\0\u0012\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u000e\n\u0002\b\u0004\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003¢\u0006\u0002\u0010\u0004R\u0011\u0010\u0002\u001a\u00020\u0003¢\u0006\b\n\0\u001a\u0004\b\u0005\u0010\u0006¨\u0006\u0007"}, d2 = {"Lcom/lanmetec/mbank/statements/model/response/GetDocumentFinalUrlResponse;", "", "finalUrl", "", "(Ljava/lang/String;)V", "getFinalUrl", "()Ljava/lang/String;", "mbank-statements-service_release"})
public final class DocumentUrlResponse {
    @org.jetbrains.annotations.NotNull()
    private final String finalUrl;
    
    @org.jetbrains.annotations.NotNull()
    public final String getFinalUrl() {
        return finalUrl;
    }
    
    public DocumentUrlResponse(@org.jetbrains.annotations.NotNull()
    java.lang.String finalUrl) {
        super();
        this.finalUrl = finalUrl;
    }
}
