package app.weather.sdk.content.core.ui.adapter.holder;

/** A weather card holder that holds resources to free when the page's view goes away. */
public interface ReportHolder {
    void release();
}
