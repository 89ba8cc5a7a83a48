package app.core;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

@Metadata(mv = {1, 1, 15}, bv = {1, 0, 3}, k = 1, d1 = {"\u0000\u0018\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010\u000e\n\u0002\b\u0004\n\u0002\u0010\u000b\n\u0000\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\b\u0010\u0007\u001a\u00020\bH\u0016R\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\u0000\u001a\u0004\b\u0005\u0010\u0006\u00a8\u0006\t"}, d2 = {"Lcom/lanmetec/mbank/statements/model/StatementsErrorLabel;", "Lcom/lanmetec/mbank/statements/model/StatementsLandingType;", "error", "", "(Ljava/lang/String;)V", "getError", "()Ljava/lang/String;", "isErrorLabel", "", "mbank-statements-ui_release"})
public final class ErrorLabel extends BaseListItem {
    @NotNull()
    private final java.lang.String error;

    @java.lang.Override()
    public boolean isErrorLabel() {
        return true;
    }

    @NotNull()
    public final java.lang.String getError() {
        return error;
    }

    public ErrorLabel(@NotNull()
    java.lang.String error) {
        super();
        this.error = error;
    }
}
