/*
 * Wraps the transfer REST endpoints in blocking methods. Each method builds a Retrofit call with
 * the organization code from AppUtils, executes it on the calling thread and returns the body or
 * null. I/O failures go to the inherited error mapper. updateTransfer also clears the AccountCache
 * when the reply asks for a refresh. The base URL comes from a feature flag and must be a valid
 * URL, and every request passes through an AcceptJsonInterceptor.
 */
package app.core;

import android.webkit.URLUtil;

import java.io.IOException;

import okhttp3.Interceptor;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public class TransferService extends BaseService<TransferService.TransferEndpoints> implements TransferApi {

    /**
     * Appended after the flag URL with a slash between them; a flag value U gives U/v1/, whose
     * trailing slash Retrofit needs for the relative endpoint paths.
     */
    private static final String API_VERSION_PATH = "v1/";
    private static final String API_URL_KEY = "mbank.transfer.api.url";

    /**
     * Taken once per service instance from getInstance; updateTransfer is the only method that
     * uses it.
     */
    private AccountCache cache = AccountCache.getInstance();

    protected interface TransferEndpoints {
        /* Submit a new transfer */
        @POST("{orgcode}/transfers")
        Call<SubmitTransferResponse> postTransfer(@Path("orgcode") String orgcode
                , @Body ViewState viewState
        );


        /* Update an existing transfer */
        @PUT("{orgcode}/transfers/{transferid}")
        Call<UpdateTransferResponse> updateTransferRecord(
                @Header("X-Passthru-Values") String passthruValues
                , @Path("orgcode") String orgcode
                , @Path("transferid") String transferid
                , @Query("isUpdate") Boolean isUpdate
                , @Body ViewState viewState
        );


        /* Delete a transfer */
        @DELETE("{orgcode}/transfers/{transferid}")
        @Headers("Content-Type: application/json")
        Call<FetchTransferResponse> deleteTransfer(
                @Header("X-Passthru-Values") String passthruValues
                , @Path("orgcode") String orgcode
                , @Path("transferid") String transferid
        );


        /* List transfers */
        @GET("{orgcode}/transfers")
        Call<ListTransfersResponse> listTransfers(
                @Header("X-Passthru-Values") String passthruValues
                , @Path("orgcode") String orgcode
                , @Query("type") ScheduleFilter.ScheduleType type
                , @Query("startDate") String startDate
                , @Query("endDate") String endDate
                , @Query("start") Integer start
                , @Query("count") Integer count
                , @Query("refreshCache") Boolean refreshCache
                , @Query("creditCardOnly") Boolean creditCardOnly
        );

        /* Get the transfer schedule */
        @GET("{orgcode}/schedule")
        Call<ScheduleResponse> getSchedule(@Path("orgcode") String orgcode, @Query("refreshCache") Boolean refreshCache
        );
    }

    @Override
    public SubmitTransferResponse submitTransfer(SubmitTransferRequest request) {
        // The org code is looked up on each call, and only the request's view state is sent as the
        // body.
        Call<SubmitTransferResponse> call = getService().postTransfer(AppUtils.getOrgCode(), request.getViewState());
        SubmitTransferResponse response = null;
        try {
            Response<SubmitTransferResponse> responseResponse = call.execute();
            // A non-2xx status leaves body() null, so the caller gets null both for HTTP errors
            // and for I/O failures that the mapper does not rethrow.
            response = responseResponse.body();

        } catch (IOException e) {
            getErrorMapper().handleException(e);
        }
        return response;
    }

    @Override
    public UpdateTransferResponse updateTransfer(String passthruValues, UpdateTransferRequest request) {
        // The transfer id in the path comes from the view state, which is also the body; the view
        // state must be non-null or this line throws before any request is made.
        Call<UpdateTransferResponse> call = getService().updateTransferRecord(
                passthruValues,
                AppUtils.getOrgCode(),
                request.getViewState().getTransferId(),
                request.isUpdate(),
                request.getViewState()
        );
        UpdateTransferResponse response = null;
        try {
            Response<UpdateTransferResponse> responseResponse = call.execute();
            response = responseResponse.body();
        } catch (IOException e) {
            getErrorMapper().handleException(e);
        }

        // Each link is checked because the payload and its Boolean flag may be null; only an
        // explicit true clears the cache, while null, false or a failed call leave it as it was.
        if (response != null && response.getPayload() != null &&
                response.getPayload().isRefreshRequired() != null &&
                response.getPayload().isRefreshRequired()) {
            cache.clear();
        }

        return response;
    }

    @Override
    public FetchTransferResponse fetchTransfer(String passthruValues, FetchTransferRequest request) {
        // Sends a DELETE for the view state's transfer id and returns the body of that reply as a
        // FetchTransferResponse.
        Call<FetchTransferResponse> call = getService().deleteTransfer(
                passthruValues,
                AppUtils.getOrgCode(),
                request.getViewState().getTransferId()
        );
        FetchTransferResponse response = null;
        try {
            Response<FetchTransferResponse> responseResponse = call.execute();
            response = responseResponse.body();
        } catch (IOException e) {
            getErrorMapper().handleException(e);
        }
        return response;
    }

    @Override
    public ListTransfersResponse listTransfers(String passthruValues, ListTransfersRequest request) {
        // Every filter is passed through as given; unset values drop out of the query, and the
        // ScheduleType enum is sent in its string form.
        Call<ListTransfersResponse> call = getService().listTransfers(
                passthruValues,
                AppUtils.getOrgCode(),
                request.getType(),
                request.getStartDate(),
                request.getEndDate(),
                request.getStart(),
                request.getCount(),
                request.getRefreshCache(),
                request.isCreditCardOnly()
        );

        ListTransfersResponse response = null;
        try {
            Response<ListTransfersResponse> responseResponse = call.execute();
            response = responseResponse.body();
        } catch (IOException e) {
            getErrorMapper().handleException(e);
        }
        return response;
    }

    @Override
    public ScheduleResponse fetchSchedule(ScheduleRequest request) {
        // Besides the org code, only the refresh flag is sent.
        Call<ScheduleResponse> call = getService().getSchedule(AppUtils.getOrgCode(), request.getRefreshCache());
        ScheduleResponse response = null;
        try {
            Response<ScheduleResponse> responseResponse = call.execute();
            response = responseResponse.body();
        } catch (IOException e) {
            getErrorMapper().handleException(e);
        }
        return response;
    }

    @Override
    public String getBaseUrl() {
        // The flag is read twice, once to validate it and once to build the URL;
        // URLUtil.isValidUrl needs a recognized scheme such as http or https, and any other value
        // reaches the throw.
        if(URLUtil.isValidUrl(FeatureFlags.getInstance().getString(API_URL_KEY, "")))
            return String.format("%s/%s", FeatureFlags.getInstance().getString(API_URL_KEY, ""), API_VERSION_PATH);

        // An invalid or absent URL throws a NullPointerException here instead of returning a
        // malformed base URL.
        throw new NullPointerException("You must provide a url for property " + API_URL_KEY);
    }

    @Override
    public Class<TransferEndpoints> getServiceInterface() {
        return TransferEndpoints.class;
    }

    @Override
    protected Interceptor createInterceptor() {
        // Every transfer endpoint goes through AcceptJsonInterceptor, while the config service
        // returns a disabled interceptor.
        return new AcceptJsonInterceptor();
    }
}
