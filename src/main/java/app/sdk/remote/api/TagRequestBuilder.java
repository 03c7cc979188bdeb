/*
 * Builds the task writer for the user-tag request: the URL is the ApiClient base URL plus a fixed
 * path, and the body is a JSON object of the device's Android id, package name, channel and
 * version name.
 */
package app.sdk.remote.api;

import android.content.Context;

import com.google.gson.JsonObject;

import app.autostart.StringHelper;
import app.device.AppInfo;
import app.logging.ApiClient;
import app.permission.device.DeviceInfoProvider;
import org2.task.TaskRunner;

/** The user-tag request: the device's facts as JSON, posted to the API server. */
public class TagRequestBuilder implements TaskRunner.Writer {
    public final Context context;
    public final DeviceInfoProvider device;

    public TagRequestBuilder(Context context, DeviceInfoProvider device) {
        this.context = context;
        this.device = device;
    }

    @Override
    public String getUrl() {
        return ApiClient.lock.getInstance().getBaseUrl() + StringHelper.decodeString("");
    }

    @Override
    public String getBody() {
        // Rebuilt on each call, so each read reflects current values; the provider needs
        // setContext first, or these reads fail.
        JsonObject body = new JsonObject();
        body.addProperty("androidId", device.getAndroidId());
        body.addProperty("package", device.getPackageName());
        body.addProperty("channel", AppInfo.getChannelId3());
        body.addProperty("version", AppInfo.getVersionName2());
        return body.toString();
    }
}
