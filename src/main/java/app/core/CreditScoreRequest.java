package app.core;


import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
@Metadata(d1 = {"\0*\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0010\u000b\n\0\n\u0002\u0010\0\n\0\n\u0002\u0010\b\n\0\n\u0002\u0010\u000e\n\0\b\u0086\b\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\t\u0010\u0007\u001a\u00020\u0003H\u00c6\u0003J\u0013\u0010\b\u001a\u00020\u00002\b\b\u0002\u0010\u0002\u001a\u00020\u0003H\u00c6\u0001J\u0013\u0010\t\u001a\u00020\n2\b\u0010\u000b\u001a\u0004\u0018\u00010\fH\u00d6\u0003J\t\u0010\r\u001a\u00020\u000eH\u00d6\u0001J\t\u0010\u000f\u001a\u00020\u0010H\u00d6\u0001R\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0005\u0010\u0006\u00a8\u0006\u0011"}, d2 = {"Lcom/lanmetec/mbank/creditscore/model/request/CreditScoreRequest;", "Lcom/lanmetec/cpas/digital/model/request/DigitalRequest;", "creditScoreAuth", "Lcom/lanmetec/mbank/creditscore/model/entity/CreditScoreAuth;", "(Lcom/lanmetec/mbank/creditscore/model/entity/CreditScoreAuth;)V", "getCreditScoreAuth", "()Lcom/lanmetec/mbank/creditscore/model/entity/CreditScoreAuth;", "component1", "copy", "equals", "", "other", "", "hashCode", "", "toString", "", "mbank-credit-score-service_release"}, bv = {1, 0, 3}, k = 1, mv = {1, 1, 15})
public final class CreditScoreRequest extends DigitalRequest {
    @NotNull
    private final CreditScoreAuth creditScoreAuth;

    @NotNull
    public static CreditScoreRequest copy$default(CreditScoreRequest creditScoreRequest, CreditScoreAuth creditScoreAuth2, int i, Object obj) {
        if ((i & 1) != 0) {
            creditScoreAuth2 = creditScoreRequest.creditScoreAuth;
        }
        return creditScoreRequest.copy(creditScoreAuth2);
    }

    @NotNull
    public final CreditScoreAuth component1() {
        return this.creditScoreAuth;
    }

    @NotNull
    public final CreditScoreRequest copy(@NotNull CreditScoreAuth creditScoreAuth2) {
        Intrinsics.checkParameterIsNotNull(creditScoreAuth2, "creditScoreAuth");
        return new CreditScoreRequest(creditScoreAuth2);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this != obj) {
            if (obj instanceof CreditScoreRequest) {
                if (Intrinsics.areEqual(this.creditScoreAuth, ((CreditScoreRequest) obj).creditScoreAuth)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        CreditScoreAuth creditScoreAuth2 = this.creditScoreAuth;
        if (creditScoreAuth2 != null) {
            return creditScoreAuth2.hashCode();
        }
        return 0;
    }

    @Override
    @NotNull
    public String toString() {
        return "CreditScoreRequest(creditScoreAuth=" + this.creditScoreAuth + ")";
    }

    public CreditScoreRequest(@NotNull CreditScoreAuth creditScoreAuth2) {
        Intrinsics.checkParameterIsNotNull(creditScoreAuth2, "creditScoreAuth");
        this.creditScoreAuth = creditScoreAuth2;
    }

    @NotNull
    public final CreditScoreAuth getCreditScoreAuth() {
        return this.creditScoreAuth;
    }
}
