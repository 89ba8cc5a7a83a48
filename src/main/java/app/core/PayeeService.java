package app.core;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * The payments service's payees (the list, one payee's payments, adding one), the user's
 * bill-pay enrolment and credit-card payments.
 */
public class PayeeService extends BaseService<PayeeService.PayeeApi> {
    private static final String SERVICE_URL = "rest/api/payments/v1/";

    public interface PayeeApi {
        @GET("{orgcode}/payees")
        Call<PayeeList> getPayees(@Path("orgcode") String orgcode);

        @GET("{orgcode}/payees/{payeeId}/payments")
        Call<PaymentList> getPayments(@Path("orgcode") String orgcode, @Path("payeeId") String payeeId);

        @POST("{orgcode}/payees")
        Call<Payee> addPayee(@Path("orgcode") String orgcode, @Body Payee payee);

        @GET("{orgcode}/enrollment")
        Call<Enrollment> getEnrollment(@Path("orgcode") String orgcode);

        @POST("{orgcode}/enrollment")
        Call<Enrollment> enroll(@Path("orgcode") String orgcode, @Body Enrollment enrollment);

        @POST("{orgcode}/cardpayments")
        Call<PaymentRequest> payCard(@Path("orgcode") String orgcode, @Body PaymentRequest payment);
    }

    /** Whether the user is enrolled in bill pay, and the accounts that pay the bills (the default first). */
    public static class Enrollment {
        private boolean enrolled;
        private List<String> accountIds;

        Enrollment(List<String> accountIds) {
            this.accountIds = accountIds;
        }

        public boolean isEnrolled() {
            return enrolled;
        }
    }

    @Override
    public String getBaseUrl() {
        return AppUtils.getServerUrl() + SERVICE_URL;
    }

    @Override
    public Class<PayeeApi> getApiClass() {
        return PayeeApi.class;
    }

    public List<Payee> getPayees() throws IOException {
        return getApi().getPayees(AppUtils.getOrgCode()).execute().body().getPayees();
    }

    public List<Payment> getPayments(Payee payee) throws IOException {
        return getApi().getPayments(AppUtils.getOrgCode(), payee.getId()).execute().body().getPayments();
    }

    public Payee addPayee(Payee payee) throws IOException {
        return getApi().addPayee(AppUtils.getOrgCode(), payee).execute().body();
    }

    public boolean isEnrolled() throws IOException {
        return getApi().getEnrollment(AppUtils.getOrgCode()).execute().body().isEnrolled();
    }

    /** Enrols the user in bill pay with these accounts, the first the default. */
    public boolean enroll(List<Account> accounts) throws IOException {
        List<String> accountIds = new ArrayList<String>();
        for (Account account : accounts) {
            accountIds.add(account.getId());
        }
        return getApi().enroll(AppUtils.getOrgCode(), new Enrollment(accountIds)).execute().body().isEnrolled();
    }

    /** Pays a credit card from one of the user's accounts. */
    public PaymentRequest payCard(PaymentRequest payment) throws IOException {
        return getApi().payCard(AppUtils.getOrgCode(), payment).execute().body();
    }
}
