/*
 * Sends one POST request and turns its outcome into a result through the caller's Decoder. execute
 * asks the Writer for the URL and body, posts them, and passes the status and answer text to the
 * decoder. If the exchange throws, it tries once more when retry is set, and otherwise decodes -1
 * with no answer. context, tag and name are held as public fields but are not read here.
 */
package org2.task;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Posts a request body to a server and decodes the answer; a failed exchange is decoded as an error. */
public class TaskRunner<V, R> {

    /** What to post and where. */
    public interface Writer {
        String getUrl();

        String getBody();
    }

    /** Turns the HTTP status and answer (null when there was none) into the result. */
    public interface Decoder<R> {
        R decode(int httpStatus, String answer);
    }

    public final Context context;
    public final Writer writer;
    public final Decoder<R> decoder;
    public final boolean retry;
    public final V tag;
    public final String name;

    public TaskRunner(Context context, Writer writer, Decoder<R> decoder, boolean retry, V tag, String name) {
        this.context = context;
        this.writer = writer;
        this.decoder = decoder;
        this.retry = retry;
        this.tag = tag;
        this.name = name;
    }

    public R execute() {
        // retry gives two attempts; without it there is one.
        int attempts = retry ? 2 : 1;
        R result = null;
        for (int i = 0; i < attempts; i++) {
            try {
                String[] answer = post(writer.getUrl(), writer.getBody());
                // Any answer that arrives, error statuses included, is decoded and returned at
                // once. Only a thrown exception, such as a timeout or an unparsable status, leads
                // to another attempt.
                return decoder.decode(Integer.parseInt(answer[0]), answer[1]);
            } catch (Exception e) {
                // Each failed attempt overwrites the result, so when every attempt fails the
                // caller gets decode(-1, null).
                result = decoder.decode(-1, null);
            }
        }
        return result;
    }

    /** Posts the JSON body; returns the HTTP status and the answer text. */
    public static String[] post(String url, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Connecting and reading may each take up to 10 seconds before the call throws.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            int status = connection.getResponseCode();
            // Statuses of 400 and above are read from the error stream, which may be null; in that
            // case the answer is an empty string, not null.
            InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream text = new ByteArrayOutputStream();
            if (in != null) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    text.write(buffer, 0, n);
                }
                in.close();
            }
            return new String[] {String.valueOf(status), text.toString("UTF-8")};
        } finally {
            // Disconnects whether the exchange succeeds or throws.
            connection.disconnect();
        }
    }
}
