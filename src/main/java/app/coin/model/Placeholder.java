/*
 * Declares an empty final class with no fields or methods.
 */
package app.coin.model;

public final class Placeholder {
}
