package com.norravia.retrofit;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

/**
 * Multipart POST of the form fields (and any file part put in the map) to the Retrofit base url
 * itself, which the callers set to Api.baseUrl.
 */
public interface PostDataService {

    @Multipart
    @POST(".")
    Call<ResponseBody> api(@PartMap Map<String, RequestBody> params);
}
