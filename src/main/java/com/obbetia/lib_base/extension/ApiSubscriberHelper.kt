/*
 * Adapts an RxJava Observer so that a subclass only implements onResult for each emitted value and
 * onFailed for errors. onError turns the exception type into a string resource id, and onFailed
 * gets null for any other type. An HTTP 401 also posts a token-expired event through LiveBusCenter
 * before the failure is reported. Subscription and completion are ignored, so this subscriber
 * keeps no Disposable and cannot cancel its own request.
 */
package com.obbetia.lib_base.extension

import com.google.gson.JsonParseException
import com.google.gson.stream.MalformedJsonException
import com.obbetia.lib_base.R
import com.obbetia.lib_base.event.LiveBusCenter
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import org.json.JSONException
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * des: 接口订阅者：结果交给 onResult，异常转换成提示文字的资源 id 交给 onFailed
 */
abstract class ApiSubscriberHelper<T : Any> : Observer<T> {

    abstract fun onResult(t: T)

    /** msg：提示文字的资源 id，未知异常为 null */
    abstract fun onFailed(msg: Int?)

    /**
     * The Disposable is dropped here, so any disposal has to go through whoever receives it
     * elsewhere, for example RxThreadHelper's doOnSubscribe.
     */
    override fun onSubscribe(d: Disposable) = Unit

    override fun onNext(t: T) {
        onResult(t)
    }

    /**
     * Branches are matched in order, so UnknownHostException gets the connect message rather than
     * falling through to null.
     */
    override fun onError(e: Throwable) {
        onFailed(
            when (e) {
                is ConnectException, is UnknownHostException -> R.string.base_net_common_error_connect
                is SocketTimeoutException -> R.string.base_net_common_error_timeout
                is JsonParseException, is JSONException, is MalformedJsonException -> R.string.base_net_common_error_jsonParse
                is HttpException -> if (e.code() == 401) {
                    // The token-expired event carries the HTTP status message from retrofit, and
                    // the subscriber still gets its own failure callback after it.
                    LiveBusCenter.postTokenExpiredEvent(e.message())
                    R.string.base_net_common_error_token_expired
                } else {
                    R.string.base_net_common_error_http_exception
                }
                else -> null
            }
        )
    }

    override fun onComplete() = Unit
}
