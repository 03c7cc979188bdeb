/*
 * Supplies a fixed entry for the upload framework: a decoded key, priority 0, and a label that
 * starts with the current process name.
 */
package app.messaging;

import app.autostart.StringHelper;
import app.cache.storage2.DeviceInfo;

public class DefaultKeys extends LogBatchUploader {

    public static DefaultKeys create() {
        return new DefaultKeys();
    }

    @Override
    public String getKey() {
        return StringHelper.decodeString("");
    }

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public String getLabel() {
        // The process name from DeviceInfo comes first, followed by two decoded parts, so the
        // label depends on the running process.
        String builder = DeviceInfo.getProcessName() +
                StringHelper.decodeString("") +
                StringHelper.decodeString("");


        return builder;
    }
}
