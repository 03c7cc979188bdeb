package app.promotion.model

/**
 * State of a load as the idiom view model reports it (also imported as
 * app.phrase.ui.state.ActionKeys and app.core.phrase.state.LoadState).
 */
sealed class ApiResult {
    object Loading : ApiResult()

    /** Loaded data, and the list position to scroll to. */
    class Success(val isRefresh: Boolean, val data: Any?, val position: Int, val isSmooth: Boolean) : ApiResult()

    /** Nothing to show; a silent one shows no message. */
    class Empty(val isSilent: Boolean = false) : ApiResult()

    class Error(val isLoadMore: Boolean) : ApiResult()

    object Complete : ApiResult()
}
