package app.data.store.core.error;

/** A request could not be signed or answered. */
public class ServiceException extends Exception {
    public ServiceException(String message) {
        super(message);
    }
}
