/*
 * Declares an empty final class with no fields or methods.
 */
package app.pay;

public final class PlaceholderV {
}
