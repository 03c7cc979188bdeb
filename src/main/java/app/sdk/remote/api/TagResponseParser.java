package app.sdk.remote.api;

import android.content.Context;

import com.google.gson.Gson;

import org2.task.TaskRunner;

/** Reads the server's user-tag answer; null when there is none or it does not parse. */
public class TagResponseParser implements TaskRunner.Decoder<TagResponse> {
    public final Context context;

    public TagResponseParser(Context context) {
        this.context = context;
    }

    @Override
    public TagResponse decode(int httpStatus, String answer) {
        if (httpStatus != 200 || answer == null) {
            return null;
        }
        try {
            return new Gson().fromJson(answer, TagResponse.class);
        } catch (Exception e) {
            return null;
        }
    }
}
