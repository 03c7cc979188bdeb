/*
 * Builds one signed API request, runs it, and passes its result to the caller. The first read of
 * data, or the first execute, builds the request lazily. The subclass's createApi supplies the api
 * and its parameter map, then common parameters and a signature are added. execute stores the
 * caller's callback, creates the call through createCall, and routes results through
 * responseCallback. There, the pendingCall Resolver may take a result before it is forwarded. An
 * init coroutine fills the shared headers map concurrently, and getPendingCallString reads that
 * map while common parameters are built.
 */
package app.cache.loader

import android.os.Bundle
import android.text.TextUtils
import android.util.ArrayMap
import app.analytics.ChannelManager
import app.cache.config.Bootstrap
import app.cache.config.bootstrap.HostConfig
import app.autostart.StringHelper
import app.device.AppInfo
import app.device.codec.ConfigStore
import app.adid.client.Crypto
import app.adid.client.StringCodec
import app.http.HttpSession
import app.http.signing.RequestParams
import app.logging.ApiClient
import app.logging.Resolver
import app.task.callback.CancelableCallback
import app.logging.callback.Callback2
import app.logging.callback.Listener
import app.net.call.AsyncCall
import java.net.URLEncoder
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

abstract class BaseApi<T> : Task<T> {

    /**
     * Assigned to api.params inside buildRequest, so reading it before lazyApi is first accessed
     * throws; signParams builds its signed text from this map.
     */
    lateinit var params: ArrayMap<String, Any>
    /**
     * Set only in execute; a result delivered before execute runs would hit an uninitialized
     * property.
     */
    private lateinit var callback: Callback2<T>
    private var baseUrl: String? = null

    /**
     * Concurrent because the init coroutine may write entries while getPendingCallString iterates
     * them; which entries exist depends on whether that coroutine has finished.
     */
    private val headers = ConcurrentHashMap<String, String>()

    @Suppress("UNCHECKED_CAST")
    private val lazyApi: Listener<T> by lazy { object : CancelableCallback<T>(buildRequest()) {} as Listener<T> }

    protected var requestBuilder: Listener.Params? = null
    private lateinit var call: AsyncCall<T>

    private val responseCallback: Callback2<T> = object : Callback2<T> {
        override fun onResult(result: T) {
            // Read into a local once so a concurrent cancel that nulls the field cannot change the
            // outcome partway through this check.
            val pidKey = pendingCall
            // When the resolver handles the result it returns true and the caller's onResult is
            // skipped; its lambda may still forward an error to the caller.
            if (pidKey == null || !pidKey.handle(lazyApi, result) { data, code, message ->
                    callback.onError(data, code, message)
                }) {
                val resultCallback = lazyApi.params.resultCallback
                resultCallback?.let {
                    // The result callback is updated only while it reports itself valid; the
                    // caller is notified either way.
                    if (it.isValid) {
                        it.update(result)
                    }
                }
                callback.onResult(result)
            }
        }

        override fun onError(result: T, code: Int, message: String) {
            val pidKey = pendingCall
            // Errors follow the same rule: the caller hears of them only if no resolver exists or
            // it declines the error.
            if (pidKey == null || !pidKey.handle(lazyApi, code, message)) {
                callback.onError(result, code, message)
            }
        }
    }

    protected abstract fun createApi(): Listener.Api

    protected abstract fun createCall(): AsyncCall<T>

    // 构建请求参数：设置 api、公共参数与签名、callback 和 request
    private fun buildRequest(): Listener.Params {
        // Order matters: this.params must be set before addCommonParams and signParams, and
        // signing comes after the common parameters so they are part of the signed text.
        val params = Listener.Params()
        val api = createApi()
        val callback = createCallback()
        val request = createRequestBuilder()
        params.api = api
        this.params = api.params
        api.url = api.buildUrl()
        if (api.needsCommonParams) {
            addCommonParams(this.params)
        }
        signParams(api.requestParams)
        params.callback = callback
        params.request = request

        requestBuilder = params
        return params
    }

    protected open fun createRequestBuilder(): Listener.Request? {
        return null
    }

    /**
     * Created with the object; cancel sets it to null, so any later result or error goes straight
     * to the caller.
     */
    private var pendingCall: Resolver? = ApiClient.lock.create()

    override val data: Listener<T>
        get() = lazyApi

    override fun execute(callback: Callback2<T>) {
        this.callback = callback
        call = createCall()
        // The delegate must be set before the call runs, or responses would bypass the resolver
        // and the result callback.
        lazyApi.setDelegate(responseCallback)
        call.execute(lazyApi)
    }

    override fun cancel() {
        // Needs execute to have run first, since call is lateinit.
        call.cancel()
        pendingCall = null
    }

    open fun createCallback(): Listener.Callback? {
        return null
    }

    /**
     * Joins the base URL, a fixed string and the current millisecond time, passes the result
     * through Crypto.encryptDes and then Base64, and URL-encodes it. The time makes each call's
     * value different, and an encoding failure yields an empty string. A null base URL is
     * concatenated as the text "null".
     */
    fun createSign(): String {
        var sign: String
        val tempKey = Crypto.encodeBase64(
            Crypto.encryptDes(
                getBaseUrl() + StringHelper.decodeString("") + System.currentTimeMillis(),
                StringCodec.empty()
            )
        );
        try {
            sign = URLEncoder.encode(tempKey, StringHelper.decodeString(""))
        } catch (e: Exception) {
            sign = ""
        }
        return sign
    }

    protected open fun addCommonParams(signParam: ArrayMap<String, Any>) {
        // The session string is added only when non-empty, while the sign and the two fixed
        // entries are always written and replace existing keys.
        var tempString = getPendingCallString()

        if (!TextUtils.isEmpty(tempString)) {
            signParam[StringHelper.decodeString("")] = tempString
        }
        tempString = createSign()
        signParam[StringHelper.decodeString("")] = tempString
        signParam[StringHelper.decodeString("")] = StringHelper.decodeString("")
        signParam[StringHelper.decodeString("")] = StringHelper.decodeString("")
    }

    open fun signParams(requestParam: ArrayMap<String, String>) {
        //加签过程：
        // 1. 传入参数key进行升序排序
        // 2. 将排序后的所有参数使用加签工具类进行加签
        val pairSeparator = StringHelper.decodeString("")
        val valueSeparator = StringHelper.decodeString("")
        val str = StringBuilder()
        // Keys are sorted in ascending string order, so {b=2, a=1} becomes a, value separator, 1,
        // pair separator, b, value separator, 2, with the trailing separator removed.
        for (key in params.keys.sorted()) {
            str.append(key).append(valueSeparator).append(params[key]).append(pairSeparator)
        }
        val content = str.removeSuffix(StringHelper.decodeString(""))
        val context = AppInfo.context
        val sign = ChannelManager.getMineChannel().sign(context, content.toString())

        // The signature is stored only when the channel returns a non-empty value.
        if (sign != null && sign.isNotEmpty()) {
            requestParam[StringHelper.decodeString("")] = sign
        }
    }

    private fun getPendingCallString(): String {
        var result = ""
        // Returns an empty string when there is no current session. Otherwise it writes headers
        // into that session's extras, or into a new Bundle, and encodes the bundle.
        if (HttpSession.getCurrent() != null) {
            var bundle = HttpSession.getCurrent().extras
            if (bundle == null) {
                bundle = Bundle()
            }
            for ((key, value) in headers) {
                bundle.putString(key, value)
            }
            bundle.putString(StringHelper.decodeString(""), "")
            result = RequestParams.encodeParams(AppInfo.context, bundle)
        }
        return result
    }

    fun getBaseUrl(): String? {
        // An empty stored value is fetched again on every call, because only a non-empty value
        // stays cached.
        if (TextUtils.isEmpty(baseUrl)) {
            baseUrl = ConfigStore.getInstance().getString(
                AppInfo.context,
                AppInfo.getConfigName(),
                AppInfo.getConfigKey(),
                ""
            )
        }
        return baseUrl
    }

    init {
        // Runs on GlobalScope, not tied to this object's lifetime. Any exception is swallowed,
        // leaving headers partly filled.
        GlobalScope.launch {
            try {
                val snapshot = Bootstrap.snapshot
                val apiHostConfig: HostConfig? = snapshot?.apiConfig
                val mqttConfig: HostConfig? = snapshot?.mqttConfig

                headers[StringHelper.decodeString("")] = apiHostConfig?.value?.toString() ?: StringHelper.decodeString("")
                headers[StringHelper.decodeString("")] = apiHostConfig?.tier?.toString() ?: StringHelper.decodeString("")
                headers[StringHelper.decodeString("")] = mqttConfig?.value?.toString() ?: StringHelper.decodeString("")
                headers[StringHelper.decodeString("")] = mqttConfig?.tier?.toString() ?: StringHelper.decodeString("")
                // 将 endpoints 的 host 和 port 拼接后写入 headers
                val endpoints = apiHostConfig?.endpoints
                val builder = StringBuilder()
                var index = 0
                if (endpoints != null) {
                    for (ep in endpoints) {
                        // The counter places a separator between endpoints but not after the last,
                        // so three endpoints get two.
                        index++
                        val host = ep.host
                        val port = ep.port
                        builder.append(host)
                        builder.append(StringHelper.decodeString(""))
                        builder.append(port)
                        if (index < endpoints.size) builder.append(StringHelper.decodeString(""))
                    }
                }
                // The endpoint header is written only when at least one endpoint produced text.
                if (!TextUtils.isEmpty(builder.toString())) {
                    headers[StringHelper.decodeString("")] = builder.toString()
                }
            } catch (ignored: Exception) {
            }
        }
    }
}
