/*
 * Declares a single-method callback that receives a File to act on.
 */
package app.callback;

import java.io.File;

public interface FileCallback {
    void accept(File file);
}
