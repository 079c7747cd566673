/*
 * Declares the backend endpoints as a Retrofit interface and builds one shared implementation of
 * it on first use. Most endpoints exchange protobuf messages, the chat endpoints exchange JSON,
 * and a plain ResponseBody is returned where the body is not parsed. Endpoints returning Flowable
 * go through the RxJava2 call adapter and start when subscribed, while those returning Call must
 * be executed or enqueued by the caller. Every request passes through two OkHttp interceptors
 * before it reaches the network.
 */
package com.bravofen.dunmi.retrofit

import com.bravofen.dunmi.MainApplication
import com.bravofen.dunmi.proto.CaptchaRequest
import com.bravofen.dunmi.proto.DeviceBasicInfoGETResponse
import com.bravofen.dunmi.proto.DeviceBasicInfoPUTRequest
import com.bravofen.dunmi.proto.DeviceBindRequest
import com.bravofen.dunmi.proto.DeviceListResponse
import com.bravofen.dunmi.proto.DeviceStatusResponse
import com.bravofen.dunmi.proto.GetQRCodeRegexResponse
import com.bravofen.dunmi.proto.LoginRegisterRequest
import com.bravofen.dunmi.proto.LoginRegisterResponse
import com.bravofen.dunmi.proto.PushSettingRequest
import com.bravofen.dunmi.proto.PushSettingResponse
import com.bravofen.dunmi.proto.RecordDetailsResponse
import com.bravofen.dunmi.proto.RecordListResponse
import com.bravofen.dunmi.proto.UpdateInfoResponse
import com.bravofen.dunmi.proto.UserInfoRequest
import com.bravofen.dunmi.proto.UserInfoResponse
import com.bravofen.x301.proto.GetWebSocketInfoResponse

import io.reactivex.Flowable

import okhttp3.OkHttpClient
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.protobuf.ProtoConverterFactory
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface BravoFenAPI {

    @POST("v1/app/user/login")
    @Headers("Content-Type: application/x-protobuf", "Accept: application/x-protobuf")
    fun loginOrRegister(@Body loginRequest: LoginRegisterRequest): Flowable<LoginRegisterResponse>

    /**
     * Returns the raw ResponseBody, which Retrofit yields unparsed through its built-in converter.
     */
    @POST("v1/app/user/captcha")
    @Headers("Content-Type: application/x-protobuf", "Accept: application/x-protobuf")
    fun getCaptcha(@Body captchaRequest: CaptchaRequest): Flowable<ResponseBody>

    /**
     * Need-Authentication is not a standard HTTP header. Retrofit only adds it to the request, so
     * its effect depends on whatever code or server reads it. The login, captcha, update and
     * QR-code endpoints are sent without it.
     */
    @GET("v1/app/user/userinfo")
    @Headers("Need-Authentication: true", "Content-Type: application/x-protobuf", "Accept: application/x-protobuf")
    fun getUserInfo(): Flowable<UserInfoResponse>

    @PUT("v1/app/user/userinfo")
    @Headers("Need-Authentication: true", "Content-Type: application/x-protobuf", "Accept: application/x-protobuf")
    fun setUserInfo(@Body userInfoRequest: UserInfoRequest): Flowable<UserInfoResponse>

    @GET("v1/app/devices")
    @Headers("Need-Authentication: true", "Content-Type: application/x-protobuf", "Accept: application/x-protobuf")
    fun getDeviceList(): Flowable<DeviceListResponse>

    /**
     * Path values are URL-encoded and placed as segments. A null alarmtype or mediatype drops that
     * query parameter, so alarmtype null with mediatype 2 ends the URL in .../{size}?mediatype=2.
     */
    @GET("v1/app/monitor/records/{deviceId}/{time}/{page}/{size}")
    @Headers("Need-Authentication: true", "Content-Type: application/x-protobuf", "Accept: application/x-protobuf")
    fun getRecordList(
        @Path("deviceId") deviceId: String,
        @Path("time") time: String,
        @Path("page") page: String,
        @Path("size") pageSize: String,
        @Query("alarmtype") alarmtype: Int?,
        @Query("mediatype") mediatype: Int?
    ): Flowable<RecordListResponse>

    @GET("v1/app/monitor/record/{recordId}")
    @Headers("Need-Authentication: true", "Content-Type: application/x-protobuf", "Accept: application/x-protobuf")
    fun getRecordDetails(@Path("recordId") recordId: String): Flowable<RecordDetailsResponse>

    @GET("v1/app/device/{deviceId}/detailstatus")
    @Headers("Need-Authentication: true", "Content-Type: application/x-protobuf", "Accept: application/x-protobuf")
    fun getDeviceStatus(@Path("deviceId") deviceId: String): Flowable<DeviceStatusResponse>

    /**
     * Returns a plain Call, which bypasses the Rx adapter; the caller runs it with execute or
     * enqueue and reads the Response itself.
     */
    @GET("v1/app/device/{deviceId}")
    @Headers("Need-Authentication: true", "Content-Type: application/x-protobuf", "Accept: application/x-protobuf")
    fun getDeviceBasicInfo(@Path("deviceId") deviceId: String): Call<DeviceBasicInfoGETResponse>

    @PUT("v1/app/device/{deviceId}")
    @Headers("Need-Authentication: true", "Content-Type: application/x-protobuf", "Accept: application/x-protobuf")
    fun changeDeviceBasicInfo(
        @Path("deviceId") deviceId: String,
        @Body deviceBasicInfoPUTRequest: DeviceBasicInfoPUTRequest
    ): Flowable<ResponseBody>

    @DELETE("v1/app/device/{deviceId}")
    @Headers("Need-Authentication: true", "Content-Type: application/x-protobuf", "Accept: application/x-protobuf")
    fun deleteDevice(@Path("deviceId") deviceId: String): Flowable<ResponseBody>

    @PUT("v1/devicebind/bind")
    @Headers("Need-Authentication: true", "Content-Type: application/x-protobuf", "Accept: application/x-protobuf")
    fun bindDevice(@Body deviceBindRequestBody: DeviceBindRequest): Flowable<ResponseBody>

    /**
     * Also a plain Call rather than a Flowable.
     */
    @GET("v1/ws/wsinfo")
    @Headers("Accept: application/x-protobuf", "Need-Authentication: true")
    fun getWebSocketInfo(): Call<GetWebSocketInfoResponse>

    @GET("v1/app/update")
    @Headers("Accept: application/x-protobuf")
    fun getUpdateInfo(): Flowable<UpdateInfoResponse>

    @GET("v1/push/setting")
    @Headers("Accept: application/x-protobuf", "Need-Authentication: true")
    fun getPushSetting(): Flowable<PushSettingResponse>

    @PUT("v1/push/setting")
    @Headers("Content-Type: application/x-protobuf", "Accept: application/x-protobuf", "Need-Authentication: true")
    fun putPushSetting(@Body pushSettingRequest: PushSettingRequest): Flowable<ResponseBody>

    @GET("v1/devicebind/bindcontent")
    @Headers("Content-Type: application/x-protobuf", "Accept: application/x-protobuf")
    fun getQRCodeRegex(): Flowable<GetQRCodeRegexResponse>

    /**
     * A List is not a protobuf message, so the protobuf converter declines it and Gson parses the
     * JSON array.
     */
    @GET("v1/app/chat/messages")
    @Headers("Need-Authentication: true", "Content-Type: application/json", "Accept: application/json")
    fun getChatRecords(): Flowable<List<RemoteChatResponse>>

    @POST("v1/app/chat/messages")
    @Headers("Need-Authentication: true", "Content-Type: application/json", "Accept: application/json")
    fun sendChatMsg(@Body remoteChatRequest: RemoteChatRequest): Flowable<ResponseBody>

    companion object Factory {
        const val CAPTCHA_TYPE_REGISTER = "0"
        const val CAPTCHA_TYPE_LOGIN = "1"
        const val CAPTCHA_TYPE_NEW_LOGIN = "2"

        // lazy is synchronized by default, so concurrent first accesses build a single instance.
        // MainApplication.apiurl is read only at that moment, so later changes to it do not reach
        // this client.
        val api: BravoFenAPI by lazy { createAPI() }

        private fun createAPI(): BravoFenAPI {
            // OkHttp runs application interceptors in the order they are added, so
            // BravoFenDefaultInterceptor sees each request first and its response last, with
            // BravoFenAPIExceptionInterceptor nested inside it.
            val okHttpClient: OkHttpClient = OkHttpClient.Builder()
                .addInterceptor(BravoFenDefaultInterceptor())
                .addInterceptor(BravoFenAPIExceptionInterceptor())
                .build()

            // Retrofit needs the base URL to end with a slash so the relative "v1/..." paths
            // resolve under it. Converters are tried in order and Gson accepts any type, so it
            // must stay after the protobuf factory. createAsync makes each Flowable enqueue its
            // call on OkHttp's dispatcher instead of blocking the subscribing thread.
            return Retrofit.Builder().baseUrl(MainApplication.apiurl)
                .addConverterFactory(ProtoConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createAsync())
                .client(okHttpClient)
                .build()
                .create(BravoFenAPI::class.java)
        }
    }
}
