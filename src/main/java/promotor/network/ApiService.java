/*
 * Declares the backend's Retrofit endpoints. Each method returns a Call that does nothing until
 * the caller executes or enqueues it, and each path resolves against the base URL of the Retrofit
 * instance that builds it. Most calls identify the device with token and dvcId query parameters,
 * and 13 of the 15 send Cache-Control: no-cache.
 */
package promotor.network;

import com.dalleza.promotor.api.models.BaseApiResponseModel;
import com.dalleza.promotor.api.models.LeasingCabangCounts;
import com.dalleza.promotor.api.models.SyncApiResponseModel;
import com.dalleza.promotor.api.models.UnitDetailData;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface ApiService {

    /**
     * Form fields go in the request body; this call sends no token.
     */
    @POST("logFailedLogin.php")
    @FormUrlEncoded
    @Headers({"Cache-Control: no-cache"})
    Call<BaseApiResponseModel> logFailedLogin(@Field("username") String username,
                                              @Field("networkStatus") String networkStatus,
                                              @Field("phoneModel") String phoneModel,
                                              @Field("osVersion") String osVersion,
                                              @Field("errorMessage") String errorMessage);

    @GET("check_auth.php")
    @Headers({"Cache-Control: no-cache"})
    Call<BaseApiResponseModel> checkAuth(@Query("token") String token, @Query("dvcId") String deviceId);

    @GET("leasing_cabang_count.php")
    @Headers({"Cache-Control: no-cache"})
    Call<LeasingCabangCounts> getLeasingCabangCounts(@Query("token") String token, @Query("dvcId") String deviceId);

    @GET("check_paket.php")
    @Headers({"Cache-Control: no-cache"})
    Call<BaseApiResponseModel> checkPackage(@Query("token") String token, @Query("dvcId") String deviceId);

    @GET("cek_new_data.php")
    @Headers({"Cache-Control: no-cache"})
    Call<BaseApiResponseModel> checkNewData(@Query("token") String token, @Query("dvcId") String deviceId, @Query("lastVersionCode") String lastVersionCode);

    /**
     * Same endpoint as logDeletionWithReason, without the penjelasan parameter; both return the
     * raw body, which the caller must read and close.
     */
    @GET("catat_penghapusan.php")
    @Headers({"Cache-Control: no-cache"})
    Call<ResponseBody> logDeletion(@Query("token") String token, @Query("dvcId") String deviceId, @Query("nopol") String nopol, @Query("batalHapus") int batalHapus, @Query("alasan") String alasan);

    @GET("catat_penghapusan.php")
    @Headers({"Cache-Control: no-cache"})
    Call<ResponseBody> logDeletionWithReason(@Query("token") String token, @Query("dvcId") String deviceId, @Query("nopol") String nopol, @Query("batalHapus") int batalHapus, @Query("alasan") String alasan, @Query("penjelasan") String penjelasan);

    /**
     * Mixes query and form parameters: token and dvcId go in the URL, and the rest go in the
     * encoded body.
     */
    @POST("simpanNote.php")
    @FormUrlEncoded
    @Headers({"Cache-Control: no-cache"})
    Call<BaseApiResponseModel> saveNote(@Query("token") String token, @Query("dvcId") String deviceId, @Field("userId") String userId, @Field("nopol") String nopol, @Field("note") String note);

    @GET("sync_database.php")
    @Headers({"Cache-Control: no-cache"})
    Call<SyncApiResponseModel> syncDatabase(@Query("token") String token, @Query("dvcId") String deviceId);

    /**
     * Same endpoint as syncDatabase, with lastVersionCode added to the query.
     */
    @GET("sync_database.php")
    @Headers({"Cache-Control: no-cache"})
    Call<SyncApiResponseModel> syncDatabaseSince(@Query("token") String token, @Query("dvcId") String deviceId, @Query("lastVersionCode") String lastVersionCode);

    @POST("import_activity.php")
    @FormUrlEncoded
    @Headers({"Cache-Control: no-cache"})
    Call<BaseApiResponseModel> importActivity(@Query("token") String token, @Query("dvcId") String deviceId, @Field("status") int status, @Field("startTime") String startTime, @Field("dataCount") int dataCount, @Field("errorMessage") String errorMessage);

    /**
     * userId is an int field here, unlike the String userId in saveNote.
     */
    @POST("register_notifkey.php")
    @FormUrlEncoded
    @Headers({"Cache-Control: no-cache"})
    Call<BaseApiResponseModel> registerNotifKey(@Field("userId") int userId, @Field("newToken") String newToken, @Query("token") String token, @Query("dvcId") String deviceId);

    /**
     * dvcId travels as a form field here and apikey as a query parameter, unlike the calls that
     * take a token.
     */
    @POST("login.php")
    @FormUrlEncoded
    @Headers({"Cache-Control: no-cache"})
    Call<BaseApiResponseModel> login(@Field("username") String username, @Field("password") String password, @Field("dvcId") String dvcId, @Query("apikey") String apikey);

    /**
     * One of the two methods without the no-cache header.
     */
    @GET("detail_unit.php")
    Call<UnitDetailData> getUnitDetail(@Query("token") String token, @Query("dvcId") String deviceId, @Query("nopol") String nopol);

    @GET
    @Streaming
    Call<ResponseBody> downloadUrl(@Url String fileUrl);

}
