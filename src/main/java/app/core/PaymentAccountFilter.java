package app.core;

import java.util.List;

public class PaymentAccountFilter extends AccountFilterBase {

  /**
   * Checks to see if the provided list of account objects contain at least one eligible 'from'
   * account to make a payment from.
   *
   * @param accounts the list of accounts to check
   * @return true if the account list contains an eligible for payment account.
   */
  @Override
  public boolean hasEligibleAccount(List<Account> accounts) {
    // An empty list yields false.
    for (Account a : accounts) {
      // A missing external attribute counts as not external; the null check avoids unboxing null.
      boolean isExternal =
          a.getBooleanAttribute(AccountType.external.name()) != null
              && a.getBooleanAttribute(AccountType.external.name());

      if (a.isActive() && a.isEligibleForPayment() && !isExternal) {
        return true;
      }
    }
    return false;
  }

  /**
   * Finds the value of an amount attribute based on passed in account.
   *
   * @param a the account whose details are searched.
   * @param amountKey the amount key used to find the value.
   * @return amount value from the account details or "$0.00" if there is no value for the key
   */
  public String getAmountForKey(Account a, AmountKey amountKey) {
    if (a.getDetail() != null && a.getDetail().getDetails() != null) {
      for (AccountDetail entry : a.getDetail().getDetails()) {
        // The first detail whose key equals amountKey.key wins.
        if (entry.getKey().compareTo(amountKey.key) == 0) {
          return entry.getValue();
        }
      }
    }
    // A missing detail, a missing detail list or no matching key all yield this fixed string.
    return "$0.00";
  }

}
