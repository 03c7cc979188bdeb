/*
 * Sends one request built by the writer through the org2 poster and passes the status and body to
 * the decoder. The outcome becomes a TaskResult.
 */
package app.task;

import android.content.Context;

/** Posts a request and parses the answer; status 0 when an answer was parsed, else the HTTP status or -1. */
public class TaskRunner {
    public final Context context;
    public final org2.task.TaskRunner.Writer builder;
    public final org2.task.TaskRunner.Decoder<?> parser;

    public TaskRunner(Context context, org2.task.TaskRunner.Writer builder, org2.task.TaskRunner.Decoder<?> parser) {
        this.context = context;
        this.builder = builder;
        this.parser = parser;
    }

    public TaskResult run() {
        try {
            String[] answer = org2.task.TaskRunner.post(builder.getUrl(), builder.getBody());
            // answer[0] carries the status as text; a non-numeric value throws and ends in the
            // catch as -1.
            int status = Integer.parseInt(answer[0]);
            Object payload = parser.decode(status, answer[1]);
            // A null payload with status 200 becomes -1, so callers can tell an unparsable OK
            // answer from an HTTP error such as 404.
            return payload != null ? new TaskResult(0, payload) : new TaskResult(status == 200 ? -1 : status, null);
        } catch (Exception e) {
            return new TaskResult(-1, null);
        }
    }
}
