package app.core;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The accounts service (rest/api/account/v1/): the signed-on user's accounts, a page at a time,
 * and the searches of an account's transactions. Blocking; AsyncWorkRepository runs it off the
 * main thread.
 */
public class RestAccountRepository extends BaseService<RestAccountRepository.AccountApi> implements WorkRepository {
    private static final String BASE_PATH = "rest/api/account/v1/";

    @Override
    public String getBaseUrl() {
        return AppUtils.getBaseUrl() + BASE_PATH;
    }

    @Override
    public Class<AccountApi> getApiClass() {
        return AccountApi.class;
    }

    @Override
    public List<Account> getTagsForWorkSpec(AccountRequest request) {
        AccountResponse response = getWorkSpecInfo(request);
        return response == null ? null : response.getData();
    }

    @Override
    public AccountResponse getWorkSpecInfo(AccountRequest request) {
        return execute(getApi().getAccounts(AppUtils.getOrgCode(), request));
    }

    @Override
    public WorkSpecRecord getWorkSpecByName(WorkName name) {
        return execute(getApi().searchTransactions(AppUtils.getOrgCode(), name));
    }

    /**
     * Deletes the account, or its link to the linked account when one is named.
     */
    public AccountDetails deleteAccount(AccountDetailRequest request) {
        return execute(getApi().deleteAccount(AppUtils.getOrgCode(), request.getAccountId(), request.getLinkedAccountId()));
    }

    /**
     * Links a new external account; the answer is the new account.
     */
    public Account addAccount(ExternalAccountRequest request) {
        return execute(getApi().addAccount(AppUtils.getOrgCode(), request));
    }

    @Override
    public WorkProgress getProgress(ProgressId id) {
        throw new UnsupportedOperationException("The accounts service keeps no work progress.");
    }

    @Override
    public WorkSpecCollection getAllWorkSpecs() {
        throw new UnsupportedOperationException("The accounts service keeps no work list.");
    }

    private <T> T execute(Call<T> call) {
        try {
            return call.execute().body();
        } catch (IOException e) {
            getErrorHandler().handleException(e);
            return null;
        }
    }

    interface AccountApi {
        @POST("{orgcode}/accounts")
        Call<AccountResponse> getAccounts(@Path("orgcode") String orgCode, @Body AccountRequest request);

        @POST("{orgcode}/accounts/external")
        Call<Account> addAccount(@Path("orgcode") String orgCode, @Body ExternalAccountRequest request);

        @DELETE("{orgcode}/accounts/{accountId}")
        Call<AccountDetails> deleteAccount(@Path("orgcode") String orgCode, @Path("accountId") String accountId,
                                           @Query("linkedAccountId") String linkedAccountId);

        @POST("{orgcode}/transactions")
        Call<WorkSpecRecord> searchTransactions(@Path("orgcode") String orgCode, @Body WorkName search);
    }
}
