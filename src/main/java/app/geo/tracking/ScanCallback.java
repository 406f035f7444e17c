/*
 * Empty marker interface; LocationScanner expects its implementation to be a CollectorListener.
 */
package app.geo.tracking;

public interface ScanCallback {}
