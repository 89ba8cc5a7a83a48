package app.core;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * The check deposit service (rest/api/checkdeposit/v1/): a check's deposit into one of the
 * user's accounts, and a deposit already made, asked for again with its id. Blocking;
 * AsyncServiceCalls runs it off the main thread. The service's other calls (settings, limits,
 * history, state, image save) are not reached by any screen.
 */
public class RestCheckDepositRepository extends BaseService<RestCheckDepositRepository.CheckDepositApi>
        implements CheckDepositRepository {
    private static final String SERVICE_URL = "rest/api/checkdeposit/v1/";

    public interface CheckDepositApi {
        @POST("{orgcode}/deposits")
        Call<CheckDepositResponse> submitDeposit(@Path("orgcode") String orgcode, @Body CheckDepositRequest request);
    }

    @Override
    public String getBaseUrl() {
        return AppUtils.getServerUrl() + SERVICE_URL;
    }

    @Override
    public Class<CheckDepositApi> getApiClass() {
        return CheckDepositApi.class;
    }

    @Override
    public CheckDepositResponse submitDeposit(CheckDepositRequest depositInfo) throws IOException {
        return getApi().submitDeposit(AppUtils.getOrgCode(), depositInfo).execute().body();
    }

    @Override
    public CheckDepositStatus loadSettings(DepositRequest params) {
        throw new UnsupportedOperationException("No screen asks for the deposit settings.");
    }

    @Override
    public CheckDepositHolder loadLimits(CheckDepositRequest2 depositInfo) {
        throw new UnsupportedOperationException("The deposit limits come with the accounts.");
    }

    @Override
    public Payee loadDeposit(PayeeId serviceToken) {
        throw new UnsupportedOperationException("No screen asks for a deposit's payee.");
    }

    @Override
    public AccountDetails2 loadHistory(AccountId serviceToken) {
        throw new UnsupportedOperationException("No screen asks for the deposit history.");
    }

    @Override
    public CheckDepositRecord getDepositState(DepositInfo deposit) {
        throw new UnsupportedOperationException("No screen asks for a deposit's state.");
    }

    @Override
    public TransferResult saveImage(TransferRequest imageRequestParams) {
        throw new UnsupportedOperationException("The check's images go with its deposit.");
    }
}
