/*
 * Runs one tag sync as a Callable. It needs an active network, sends a start bundle, then runs a
 * TaskRunner built from a request builder and a response parser. It compares the returned tag code
 * with the one stored in preferences. When the code differs, it reports the tag map, stores the
 * new code, broadcasts the result and its entries, and sends an intent addressed to this package.
 * The returned Boolean is true only when the runner status is 0.
 */
package app.usertag.work;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.work.Data;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Callable;

import app.autostart.StringHelper;
import app.common.prefs.BroadcastHelper;
import app.device.AppInfo;
import app.network.info.NetworkUtils;
import app.sdk.remote.api.TagRequestBuilder;
import app.sdk.remote.api.TagResponse;
import app.sdk.remote.api.TagResponseParser;
import ids.report.IdReporter;
import app.permission.device.ConfigStore;
import app.permission.device.DeviceInfoProvider;
import app.task.TaskResult;
import app.task.TaskRunner;

public class TagSyncTask implements Callable {
   public Data inputData;

   public TagSyncTask(Data inputData) {
      this.inputData = inputData;
   }

   @Override
   public Object call() {
      // Delegates so the task can be submitted wherever a Callable is expected; the result is a
      // Boolean boxed as an Object.
      return syncTags();
   }

   public Boolean syncTags() {
      Context context = AppInfo.getContext();
      // Without a network, no bundle is sent and the task returns false at once.
      if (!NetworkUtils.hasActiveNetwork(context)) {
         return Boolean.valueOf(false);
      }
      Bundle bundle = new Bundle();
      bundle.putString(StringHelper.decodeString(""), StringHelper.decodeString(""));
      // inputData may be null, in which case the bundle carries only the first entry; a missing
      // long falls back to 0.
      if (this.inputData != null) {
         bundle.putLong(StringHelper.decodeString(""), this.inputData.getLong(StringHelper.decodeString(""), 0L));
         bundle.putString(StringHelper.decodeString(""), this.inputData.getString(StringHelper.decodeString("")));
      }
      IdReporter.BundleSender.sendBundle(bundle);
      DeviceInfoProvider deviceStore = UserTagManager.store().getDeviceInfo();
      TaskRunner taskRunner = new TaskRunner(context, new TagRequestBuilder(context, deviceStore), new TagResponseParser(context));
      TaskResult result = taskRunner.run();
      Bundle logData = new Bundle();
      boolean success = false;
      // Status 0 means success; any other value, such as 3, leaves success false and skips all tag
      // handling, but the status is still reported below.
      if (result.status != 0) {
         success = false;
      }
      else {
         success = true;
      }
      if (success) {
         TagResponse responseTag = (TagResponse) result.payload;
         // A null or empty map counts as nothing new, so only the response value, if present, is
         // logged.
         if (responseTag != null && responseTag.map != null && !responseTag.map.isEmpty()) {
            logData.putString(StringHelper.decodeString(""), responseTag.value);
            // Defaults to 0 when nothing is stored, so a first response whose code is 0 is treated
            // as unchanged.
            int storedTimestamp = BroadcastHelper.getIntPref(context, StringHelper.decodeString(""), StringHelper.decodeString(""), 0);
            // Only a changed tag code is reported, stored and broadcast.
            if (responseTag.code == storedTimestamp) {
               logData.putString(StringHelper.decodeString(""), StringHelper.decodeString(""));
            }
            else {
               logData.putString(StringHelper.decodeString(""), StringHelper.decodeString(""));
               IdReporter.report(responseTag.map);
               BroadcastHelper.putIntPref(context, StringHelper.decodeString(""), StringHelper.decodeString(""), responseTag.code);
               reportResult(context, responseTag);
               Intent intent = new Intent(ConfigStore.storeName);
               // setPackage limits delivery to receivers in this app's own package.
               intent.setPackage(context.getPackageName());
               context.sendBroadcast(intent);
            }
         }
         else {
            if (responseTag != null) {
               logData.putString(StringHelper.decodeString(""), responseTag.value);
            }
            
         }
         
      }
      logData.putString(StringHelper.decodeString(""), StringHelper.decodeString(""));
      // The status is turned into text by concatenation; for example, 0 becomes "0".
      logData.putString(StringHelper.decodeString(""), "" + result.status);
      IdReporter.BundleSender.sendBundle(logData);
      return Boolean.valueOf(success);
   }

   /**
    * Sends three broadcasts in order: the code with an optional message, a bare signal, and then
    * every map entry copied into one bundle. Each key and value is cast to String, so the map must
    * hold only Strings.
    */
   public final void reportResult(Context context, TagResponse tagResult) {
      Bundle bundle;
      Iterator iterator;
      bundle = new Bundle();

      // The message is optional, but the code is always added.
      if (tagResult.message != null) {
          bundle.putString(StringHelper.decodeString(""), tagResult.message);
      }
      bundle.putInt(StringHelper.decodeString(""), tagResult.code);
      BroadcastHelper.sendBroadcast(context, StringHelper.decodeString(""), bundle);

      BroadcastHelper.sendBroadcast(context, StringHelper.decodeString(""));

      iterator = ((Map)tagResult.map).entrySet().iterator();
      Bundle entriesBundle = new Bundle();

      while (iterator.hasNext()) {

          java.util.Map.Entry entry = (java.util.Map.Entry)iterator.next();
          entriesBundle.putString((String)entry.getKey(), (String)entry.getValue());
      }
      BroadcastHelper.sendBroadcast(context, StringHelper.decodeString(""), entriesBundle);
  }
}
