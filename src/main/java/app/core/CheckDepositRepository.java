/*
 * Declares the check deposit data operations, each taking a request or id object and returning a
 * result model. Only submitDeposit declares IOException, so its callers must handle that checked
 * failure.
 */
package app.core;

import java.io.IOException;

/**
 * Provides access to the check deposit service calls
 */
public interface CheckDepositRepository extends Repository {

    CheckDepositStatus loadSettings(DepositRequest params);

    CheckDepositHolder loadLimits(CheckDepositRequest2 depositInfo);

    Payee loadDeposit(PayeeId serviceToken);

    AccountDetails2 loadHistory(AccountId serviceToken);

    CheckDepositRecord getDepositState(DepositInfo deposit);

    CheckDepositResponse submitDeposit(CheckDepositRequest depositInfo) throws IOException;

    TransferResult saveImage(TransferRequest imageRequestParams);
}
