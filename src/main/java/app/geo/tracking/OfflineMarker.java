/*
 * Declares an empty interface with no methods in the tracking package.
 */
package app.geo.tracking;

public interface OfflineMarker {}
