/*
 * Posts a list of bank transactions, as JSON with a span flag, to the environment's
 * transactions/match endpoint over its own OkHttp client, and reports back through the listener.
 * The request runs on a pool thread. The answer's transactions that carry a receipt are paired
 * with the sent ones by id. The listener's callback, for success or failure, is always posted to
 * the main looper.
 */
package com.priverio.transactionmatcher;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.priverio.rest.model.SBReceipt;
import com.priverio.rest.network.SBEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.core.CertificatePinning;
import okhttp3.CertificatePinner;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends bank transactions to the receipt server's matching endpoint with the session's bearer
 * token, and tells the listener, on the UI thread, which of them have a receipt.
 */
class TransactionMatcherJavaImpl implements TransactionMatcher {
    private static final MediaType JSON = MediaType.get("application/json");
    private final SBEnvironment environment;
    private final boolean twoMonthsSpanRestriction;
    private final OkHttpClient client;
    private final Gson gson = new Gson();

    TransactionMatcherJavaImpl(Context context, SBEnvironment environment, String sessionToken, boolean certificatePinning, boolean twoMonthsSpanRestriction) {
        this.environment = environment;
        this.twoMonthsSpanRestriction = twoMonthsSpanRestriction;
        // The client is pinned only when the caller asks for it and the app's CertificatePinning
        // is enabled; otherwise CertificatePinner.DEFAULT applies no pins.
        this.client = new OkHttpClient.Builder().addInterceptor(new SimpleBearerInterceptor(sessionToken))
                .certificatePinner(certificatePinning && CertificatePinning.getInstance().isEnabled()
                        ? CertificatePinning.getInstance().getPinner() : CertificatePinner.DEFAULT).build();
    }

    @Override
    public void matchTransaction(final List<ExternalAccountTransaction> transactions, final TransactionMatcherListener listener) {
        JsonObject body = new JsonObject();
        body.add("transactions", gson.toJsonTree(transactions));
        body.addProperty("twoMonthsSpanRestriction", twoMonthsSpanRestriction);
        // The path is joined without a slash, so it relies on the base URL ending in one, as
        // DefaultEnvironment's receipts/v1/ does.
        final Request request = new Request.Builder().url(environment.getBaseUrl() + "transactions/match")
                .post(RequestBody.create(JSON, body.toString())).build();
        AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> {
            Runnable answer;
            try (Response response = client.newCall(request).execute()) {
                // A missing body is read as empty text; on success that empty text makes parsing
                // throw, which the catch below turns into a failure with code -1.
                String text = response.body() == null ? "" : response.body().string();
                if (response.isSuccessful()) {
                    final List<MatchedExternalAccountTransaction> matched = matched(transactions, JsonParser.parseString(text).getAsJsonObject());
                    answer = () -> listener.onMatched(matched);
                } else {
                    answer = () -> listener.hasFailed(response.code(), text);
                }
            } catch (IOException | RuntimeException e) {
                answer = () -> listener.hasFailed(-1, String.valueOf(e.getMessage()));
            }
            new Handler(Looper.getMainLooper()).post(answer);
        });
    }

    /** The sent transactions that the answer gives a receipt for, each with its receipt. */
    private List<MatchedExternalAccountTransaction> matched(List<ExternalAccountTransaction> sent, JsonObject answer) {
        List<MatchedExternalAccountTransaction> matched = new ArrayList<>();
        JsonArray results = answer.getAsJsonArray("transactions");
        for (JsonElement element : results) {
            JsonObject result = element.getAsJsonObject();
            if (!result.has("receipt") || result.get("receipt").isJsonNull()) {
                continue;
            }
            for (ExternalAccountTransaction transaction : sent) {
                // Each sent transaction with the answer's id gets its own match, so two sent with
                // the same id give two entries; results whose id matches none are dropped.
                if (transaction.getId().equals(result.get("id").getAsString())) {
                    matched.add(new MatchedExternalAccountTransactionImpl(transaction, gson.fromJson(result.get("receipt"), SBReceipt.class)));
                }
            }
        }
        return matched;
    }
}
