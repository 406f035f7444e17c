/*
 * Declares an empty final class with no fields or methods.
 */
package app.data.db.converter;

public final class UnusedConverter {
}
