package app.main.ad.event;

// Posted on the default EventBus when a RewardDialog closes.
public final class RewardDialogClosedEvent {
}
