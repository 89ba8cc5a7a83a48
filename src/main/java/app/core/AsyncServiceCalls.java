/*
 * Wraps calls on the CheckDepositRepository held by the AsyncCallFactory base as tasks passed to
 * the inherited submit. Each task is passed with a caller-supplied callback, and each method
 * returns a TypedFuture typed to that call's result. Every fetch method captures its argument in
 * an anonymous Callable. That Callable's call() forwards to a typed helper, which reads
 * getService() and invokes one repository method when the task runs, not when fetch is called.
 * Threading, callback delivery and error handling all belong to submit.
 */
package app.core;

import java.util.concurrent.Callable;

/**
 * Runs the repository calls as asynchronous tasks.
 */

public class AsyncServiceCalls extends AsyncCallFactory<CheckDepositRepository> {

    /**
     * Leaves the service to the base class; getService() must return a repository before any task
     * runs, because every helper dereferences it.
     */
    public AsyncServiceCalls() {
        super();
    }

    public AsyncServiceCalls(CheckDepositRepository service) {
        super(service);
    }

    /**
     * Runs loadHistory with accountId; the result is typed as AccountDetails2.
     */
    public TypedFuture<AccountDetails2> fetchAccount(final AccountId accountId, Callback2<AccountDetails2> callback) {
        // The Callable is raw, so call() returns Object; the typed helper still makes the compiler
        // check the repository method's return type.
        return submit(new Callable() {
            @Override
            public Object call() throws Exception {
                return loadAccount();
            }

            public AccountDetails2 loadAccount() throws Exception {
                // The qualified this reaches the enclosing instance's getService(), since plain
                // this here is the anonymous Callable.
                return AsyncServiceCalls.this.getService().loadHistory(accountId);
            }
        }, callback);
    }

    /**
     * Runs getDepositState with depositInfo and types the result as CheckDepositRecord.
     */
    public TypedFuture<CheckDepositRecord> fetchStatement(final DepositInfo depositInfo, Callback2<CheckDepositRecord> callback) {
        return submit(new Callable() {
            @Override
            public Object call() throws Exception {
                return loadStatement();
            }

            public CheckDepositRecord loadStatement() throws Exception {
                return AsyncServiceCalls.this.getService().getDepositState(depositInfo);
            }
        }, callback);
    }

    /**
     * Runs saveImage with the request and types the result as TransferResult.
     */
    public TypedFuture<TransferResult> fetchTransfer(final TransferRequest request, Callback2<TransferResult> callback) {
        return submit(new Callable() {
            @Override
            public Object call() throws Exception {
                return loadTransfer();
            }

            public TransferResult loadTransfer() throws Exception {
                return AsyncServiceCalls.this.getService().saveImage(request);
            }
        }, callback);
    }

    /**
     * Runs loadDeposit with payeeId and types the result as Payee.
     */
    public TypedFuture<Payee> fetchPayee(final PayeeId payeeId, Callback2<Payee> callback) {
        return submit(new Callable() {
            @Override
            public Object call() throws Exception {
                return loadPayee();
            }

            public Payee loadPayee() throws Exception {
                return AsyncServiceCalls.this.getService().loadDeposit(payeeId);
            }
        }, callback);
    }

    /**
     * Runs submitDeposit with the request and types the result as CheckDepositResponse.
     */
    public TypedFuture<CheckDepositResponse> fetchPaymentHistory(final CheckDepositRequest request, Callback2<CheckDepositResponse> callback) {
        return submit(new Callable() {
            @Override
            public Object call() throws Exception {
                return loadPaymentHistory();
            }

            public CheckDepositResponse loadPaymentHistory() throws Exception {
                return AsyncServiceCalls.this.getService().submitDeposit(request);
            }
        }, callback);
    }

    /**
     * Runs loadLimits with the request and types the result as CheckDepositHolder.
     */
    public TypedFuture<CheckDepositHolder> fetchCheckDeposit(final CheckDepositRequest2 request, Callback2<CheckDepositHolder> callback) {
        return submit(new Callable() {
            @Override
            public Object call() throws Exception {
                return loadCheckDeposit();
            }

            public CheckDepositHolder loadCheckDeposit() throws Exception {
                return AsyncServiceCalls.this.getService().loadLimits(request);
            }
        }, callback);
    }

    /**
     * Runs loadSettings with the request and types the result as CheckDepositStatus.
     */
    public TypedFuture<CheckDepositStatus> fetchDeposit(final DepositRequest request, Callback2<CheckDepositStatus> callback) {
        return submit(new Callable() {
            @Override
            public Object call() throws Exception {
                return loadDeposit();
            }

            public CheckDepositStatus loadDeposit() throws Exception {
                return AsyncServiceCalls.this.getService().loadSettings(request);
            }
        }, callback);
    }

}
