/*
 * Fetches account lists and single account details from a Retrofit API. Its base URL is the
 * service URL plus a fixed versioned path, and the organization code is the first path segment.
 * Both calls set the account-refresh flag before a blocking execute, hand IOExceptions to the
 * error handler, and return the parsed body.
 */
package app.core;

import java.io.IOException;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public class ManagedAccountService extends BaseService<ManagedAccountService.ManagedAccountApi> implements AccountApiService {

  /**
   * Keeps the trailing slash, which Retrofit requires for a base URL.
   */
  private final static String BASE_PATH = "rest/api/managedaccount/v1/";

  @Override
  public AccountList fetchAccounts(AccountListRequest request) {

    FeatureFlags.getInstance().set("mbank.refresh.accounts.event", true);

    Retrofit.Builder builder = createRetrofitBuilder();
    // Derives a client from the shared one and adds a session interceptor for the list call only;
    // the details call uses getApi() without it.
    OkHttpClient client =  getHttpClient().newBuilder().addInterceptor(new SessionInterceptor()).build();
    builder.client(client);

    Call<AccountList> listCall = ((ManagedAccountApi) createApi(builder))
       .listAccounts(AppUtils.getOrgCode(), request.getRequestBody());

    try {
      // Retrofit's body() is null for an unsuccessful status, and that null is returned as is.
      AccountList accounts = listCall.execute().body();
      return accounts;
    } catch (IOException e) {
      getErrorHandler().handleException(e);
    }

    // Reached only if the error handler returns instead of throwing.
    return null;
  }

  @Override
  public AccountDetails3 fetchAccountDetails(AccountDetailRequest request) {

    FeatureFlags.getInstance().set("mbank.refresh.accounts.event", true);

    Call<AccountDetails3> listCall = ((ManagedAccountApi) getApi())
       .getAccount(AppUtils.getOrgCode(), request.getAccountId(), request.getCreditCardId());

    try {
      AccountDetails3 account = listCall.execute().body();
      return account;
    } catch (IOException e) {
      getErrorHandler().handleException(e);
    }

    return null;
  }

  @Override
  public String getBaseUrl() {
    return AppUtils.getServiceUrl() + BASE_PATH;
  }

  @Override
  public Class<ManagedAccountApi> getApiClass() {
    return ManagedAccountApi.class;
  }

  protected interface ManagedAccountApi {

    @POST(value = "{orgcode}/accounts")
    Call<AccountList> listAccounts(@Path(value = "orgcode") String orgCode, @Body CreditCardRequest request);

    @GET(value = "{orgcode}/accounts/{accountId}")
    Call<AccountDetails3> getAccount(@Path(value = "orgcode") String orgcode,
                                     @Path(value = "accountId") String ID,
                                     @Query(value = "creditCardId") String creditCard);
  }
}
