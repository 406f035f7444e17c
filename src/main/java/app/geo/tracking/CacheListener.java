/*
 * Declares an empty listener interface that has no methods to implement.
 */
package app.geo.tracking;

public interface CacheListener {
}
