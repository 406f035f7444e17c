/*
 * Declares an interface with no methods or constants.
 */
package app.data.dao;

public interface EmptyDao {
}
