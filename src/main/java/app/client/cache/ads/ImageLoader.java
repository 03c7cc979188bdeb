/*
 * Fetches an image by URL on a new background thread and decodes it to a bitmap. On the main
 * thread it then sets the bitmap into the target view and reports to the optional callback. A
 * request is set up with into and callback, then run with start; success and failure are both
 * delivered on the main looper.
 */
package app.client.cache.ads;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

// Loads an image from a URL off the main thread and sets it into an ImageView.
public final class ImageLoader {

    public interface Callback<T> {
        void onFail();

        void onSuccess(T result);
    }

    public static final class ImageRequest {
        private final String url;
        private ImageView target;
        private Callback<Object> callback;

        public ImageRequest(String url) {
            this.url = url;
        }

        public ImageRequest into(ImageView target) {
            this.target = target;
            return this;
        }

        public ImageRequest callback(Callback<Object> callback) {
            this.callback = callback;
            return this;
        }

        public void start() {
            Handler main = new Handler(Looper.getMainLooper());
            // A null or empty URL fails at once, but still through the main handler, so the
            // callback runs on the main thread in every case.
            if (url == null || url.isEmpty()) {
                main.post(this::fail);
                return;
            }
            new Thread(() -> {
                Bitmap bitmap = null;
                // An exception while opening or decoding leaves bitmap null, as does a stream that
                // BitmapFactory cannot decode; both end in fail.
                try (InputStream in = new URL(url).openStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                } catch (Exception e) {
                    // Unreadable image: reported as a failure below.
                }
                // The value is copied into a final local because the lambda below can only capture
                // an effectively final variable.
                Bitmap result = bitmap;
                main.post(() -> {
                    if (result == null) {
                        fail();
                        return;
                    }
                    // The view is optional, so a request with only a callback still receives the
                    // bitmap.
                    if (target != null) {
                        target.setImageBitmap(result);
                    }
                    if (callback != null) {
                        callback.onSuccess(result);
                    }
                });
            }).start();
        }

        private void fail() {
            if (callback != null) {
                callback.onFail();
            }
        }
    }
}
