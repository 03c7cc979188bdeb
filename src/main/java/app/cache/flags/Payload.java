package app.cache.flags;

/** Posted when a reward dialog closes: the coin home refreshes its home info (withdraw popup). */
public final class Payload {
}
