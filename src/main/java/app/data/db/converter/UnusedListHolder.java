/*
 * Declares an empty final class without fields, constructors or methods.
 */
package app.data.db.converter;

public final class UnusedListHolder {
}
