/*
 * Holds a status code, message, typed payload and optional request id.
 */
package app.scope.response

data class BaseResponse<T>(
    /**
     * 状态码
     */
    var code: Int,

    /**
     * 提示信息
     */
    var message: String,

    /**
     * 数据
     */
    var data: T,

    /**
     * 请求id
     */
    var logId: String? = null
)
