package org2.task;

/** The outcome of one upload: 0 when the server took it. */
public class TaskResult {
    public final int code;

    public TaskResult(int code) {
        this.code = code;
    }
}
