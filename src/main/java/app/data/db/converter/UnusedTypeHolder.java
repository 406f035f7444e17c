/*
 * Declares a final class whose body is empty of members.
 */
package app.data.db.converter;

public final class UnusedTypeHolder {}
