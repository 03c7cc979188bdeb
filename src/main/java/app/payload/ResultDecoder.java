/*
 * Turns an HTTP status and answer text into a TaskResult code, reading the JSON "code" field only
 * for a 200 with an answer.
 */
package app.payload;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org2.task.TaskResult;
import org2.task.TaskRunner;

/** Reads the server's answer to a log upload: its "code" (0 = taken); any failure is a non-zero code. */
public class ResultDecoder implements TaskRunner.Decoder<TaskResult> {
    public final Context context;
    public final LogReportRequest request;

    public ResultDecoder(Context context, LogReportRequest request) {
        this.context = context;
        this.request = request;
    }

    @Override
    public TaskResult decode(int httpStatus, String answer) {
        if (httpStatus != 200 || answer == null) {
            // A 200 with no answer becomes -1; any other status becomes the code itself, e.g. 503
            // gives 503.
            return new TaskResult(httpStatus == 200 ? -1 : httpStatus);
        }
        try {
            JsonObject json = JsonParser.parseString(answer).getAsJsonObject();
            return new TaskResult(json.get("code").getAsInt());
        } catch (Exception e) {
            // A body that isn't a JSON object, or has no int "code", ends up as -2.
            return new TaskResult(-2);
        }
    }
}
