/*
 * When a crash is collected, runs an external command built from six decoded strings. It hands the
 * process's standard output stream to the crash context's memory store under a decoded key. Any
 * failure while starting the process or storing its output is swallowed, so crash collection goes
 * on.
 */
package app.crash2.collector;

import app.autostart.StringHelper;
import app.crash2.CrashContext;
import app.crash2.CrashHandler;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class HttpRequests extends CrashHandler {

    @Override
    public void collectCrash(final CrashContext context, final Thread thread, final Throwable throwable) {
        // The first entry is the program and the rest are its arguments. exec(String[]) passes
        // them without shell parsing.
        final List<String> commands = new ArrayList<String>();
        commands.add(StringHelper.decodeString(""));
        commands.add(StringHelper.decodeString(""));
        commands.add(StringHelper.decodeString(""));
        commands.add(StringHelper.decodeString(""));
        commands.add(StringHelper.decodeString(""));
        commands.add(StringHelper.decodeString(""));
        try {
            // run the command and store its output
            final Process process = Runtime.getRuntime().exec(commands.toArray(new String[commands.size()]));
            final InputStream inputStream = process.getInputStream();
            // The stream is passed on as is, and this method does not wait for the process to
            // exit.
            context.getMemoryStore().putFile(StringHelper.decodeString(""), inputStream);
        } catch (Throwable ignore) {
            // ignore
        }
    }

}
