package app.weather.sdk.content.core.event;

/** Receives the weather module's string-keyed events ("MT_Located", ...). */
public interface BroadcastListener {
    void onMessageEvent(String event, Object data);
}
