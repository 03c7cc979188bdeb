/*
 * Every method here has an empty body, so calls such as resetWith, pause or dispose have no effect
 * and need no particular order.
 */
package app.coin.bridge;

public class TaskBridgeStub {

    public void refresh() {
        // No-op.
    }

    public void notifyChange() {
    }

    public void sync() {
    }

    public void flush() {
    }

    public void release() {
        // No-op.
    }

    public void reset() {
        // No-op.
    }

    public void resetWith(String ecpm, String ritId) {
        // No-op.
    }

    public void pause() {
        // No-op.
    }

    public void resume() {
        // No-op.
    }

    public void dispose() {
        // No-op.
    }
}
