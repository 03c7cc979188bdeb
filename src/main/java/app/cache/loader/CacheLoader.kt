package app.cache.loader

import android.util.ArrayMap
import app.logging.ApiClient
import app.logging.callback.Listener
import app.net.call.AsyncCall
import app.scope.response.BaseResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

/**
 * A BaseApi request answered with a BaseResponse envelope: subclasses fill the parameters and
 * name the Retrofit call; the answer's code 0 goes to onResult, anything else to onError.
 */
abstract class CacheLoader<T> : BaseApi<BaseResponse<T>>() {

    open fun fillMap(map: ArrayMap<String, Any>) {
    }

    abstract fun load(retrofit: Retrofit): Call<BaseResponse<T>>

    /** The key a submit carries for its value: the value signed with the request time. */
    fun buildKey(value: Double): String {
        val text = value.toString() + System.currentTimeMillis()
        val digest = java.security.MessageDigest.getInstance("MD5").digest(text.toByteArray())
        return digest.joinToString("") { String.format("%02x", it) }
    }

    /** The request parameters together with the signature parameters. */
    fun getParams2(): ArrayMap<String, Any> {
        val all = ArrayMap<String, Any>(params)
        requestBuilder?.api?.requestParams?.let { all.putAll(it) }
        return all
    }

    override fun createApi(): Listener.Api {
        val api = Listener.Api()
        fillMap(api.params)
        return api
    }

    override fun createCall(): AsyncCall<BaseResponse<T>> = object : AsyncCall<BaseResponse<T>> {
        private var call: Call<BaseResponse<T>>? = null

        override fun execute(listener: Listener<BaseResponse<T>>) {
            val c = load(ApiClient.lock.getInstance().getRetrofit())
            call = c
            c.enqueue(object : Callback<BaseResponse<T>> {
                override fun onResponse(call: Call<BaseResponse<T>>, response: Response<BaseResponse<T>>) {
                    val body = response.body()
                    if (body == null) {
                        listener.onError(null, response.code(), response.message())
                    } else if (body.code != 0) {
                        listener.onError(body, body.code, body.message)
                    } else {
                        listener.onResult(body)
                    }
                }

                override fun onFailure(call: Call<BaseResponse<T>>, t: Throwable) {
                    listener.onError(null, -1, t.toString())
                }
            })
        }

        override fun cancel() {
            call?.cancel()
        }
    }
}
