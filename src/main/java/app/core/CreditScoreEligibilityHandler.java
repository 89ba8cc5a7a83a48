package app.core;

import kotlin.Metadata;

import org.jetbrains.annotations.Nullable;

@Metadata(
   mv = {1, 1, 15},
   bv = {1, 0, 3},
   k = 1,
   d1 = {"\0 \n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\0\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\u0012\u0010\b\u001a\u00020\t2\b\u0010\n\u001a\u0004\u0018\u00010\u000bH\u0016R\u0019\u0010\u0003\u001a\n \u0005*\u0004\u0018\u00010\u00040\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0006\u0010\u0007\u00a8\u0006\f"},
   d2 = {"Lcom/lanmetec/mbank/creditscore/ui/wallet/CreditScoreEligibilityHandler;", "Lcom/lanmetec/mbank/app/ui/support/wallet/EligibilityHandler;", "()V", "accesManager", "Lcom/lanmetec/mbank/app/ui/support/access/AccessManager;", "kotlin.jvm.PlatformType", "getAccesManager", "()Lcom/lanmetec/mbank/app/ui/support/access/AccessManager;", "isEligible", "", "cardToCheckEligibility", "Lcom/lanmetec/mbank/app/ui/support/wallet/Card;", "mbank-credit-score-ui_release"}
)
public final class CreditScoreEligibilityHandler implements EligibilityHandler {
  private final AccessManager accesManager = AccessManager.getInstance();

  public final AccessManager getAccesManager() {
    return this.accesManager;
  }

  @Override
  public boolean test(@Nullable Card cardToCheckEligibility) {
    return !FeatureFlags.getInstance().getBoolean("mbank.creditscore.enabled", false) ? false : this.accesManager.hasAccess("com.lanmetec.creditscore", false) || this.accesManager.isInstalled("com.lanmetec.creditscore");
  }
}
