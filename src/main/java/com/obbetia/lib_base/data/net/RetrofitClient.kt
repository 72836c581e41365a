/*
 * Builds the Retrofit instance used for API calls, with Gson conversion, RxJava2 call adapters,
 * 15-second timeouts and an interceptor that adds the stored access token. The instance is cached
 * and rebuilt whenever the base_url setting differs from the cached instance's base URL.
 */
package com.obbetia.lib_base.data.net

import com.obbetia.lib_base.util.SpHelper
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * des: Retrofit 客户端。服务地址取本地设置 base_url（以 / 结尾），未设置时用本机默认地址
 */
object RetrofitClient {
    private const val DEFAULT_BASE_URL = "http://127.0.0.1:8080/"

    private var retrofit: Retrofit? = null

    /**
     * A blank stored value falls back to the default; Retrofit rejects a base URL that does not
     * end with /.
     */
    fun getBaseUrl(): String = SpHelper.decodeString("base_url").ifBlank { DEFAULT_BASE_URL }

    /** 地址改变后重新创建 */
    fun getInstance(): Retrofit {
        val baseUrl = getBaseUrl()
        retrofit?.let { if (it.baseUrl().toString() == baseUrl) return it }
        val client = OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .addInterceptor { chain ->
                val token = SpHelper.decodeString("access_token")
                // The token is read on every request, so a new login takes effect without a
                // rebuild; a blank token sends no Blade-Auth header.
                val request = chain.request().newBuilder()
                if (token.isNotBlank()) request.header("Blade-Auth", "bearer $token")
                chain.proceed(request.build())
            }
            .build()
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .also { retrofit = it }
    }
}
