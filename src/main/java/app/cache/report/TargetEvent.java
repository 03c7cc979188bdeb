package app.cache.report;

/** Posted on the EventBus when the goals page closes: the step goal and the two other goals. */
public final class TargetEvent {
    private final int target;
    private final int second;
    private final int third;

    public TargetEvent(int target, int second, int third) {
        this.target = target;
        this.second = second;
        this.third = third;
    }

    public int getTarget() {
        return target;
    }

    public int getSecond() {
        return second;
    }
}
