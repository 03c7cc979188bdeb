package app.cache.index.event;

/** Posted on the EventBus when today's step count changes. */
public final class StepsCountEvent {
    private final int steps;

    public StepsCountEvent(int steps) {
        this.steps = steps;
    }

    public int getSteps() {
        return steps;
    }
}
