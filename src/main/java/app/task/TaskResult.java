package app.task;

/** A request's outcome: status 0 with the parsed answer, or an error status. */
public class TaskResult {
    public final int status;
    public final Object payload;

    public TaskResult(int status, Object payload) {
        this.status = status;
        this.payload = payload;
    }
}
