/*
 * Declares a single Retrofit GET that lists the currencies the server knows.
 */
package com.priverio.rest.api;

import com.priverio.rest.model.SBCurrency;
import com.priverio.rest.network.RequestCall;

import java.util.List;

import retrofit2.http.GET;

/** The receipt server's lookup lists. */
public interface LookupsApi {
    @GET("lookups/currencies")
    RequestCall<List<SBCurrency>> getCurrencies();
}
