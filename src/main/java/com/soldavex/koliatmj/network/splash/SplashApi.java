/*
 * Retrofit interface with one GET call whose full URL and headers come from the caller, plus a
 * package query parameter.
 */
package com.soldavex.koliatmj.network.splash;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface SplashApi {

    //Ad Info
    @GET
    Call<ResponseBody> getAdInfo(@Url String url, @HeaderMap Map<String, String> headerMap, @Query("package") String pack);

}
