/*
 * Declares a final class that has no members at all.
 */
package app.data.db.converter;

public final class UnusedConverterHolder {}
