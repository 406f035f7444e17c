/*
 * Empty class with no members, created by DownloadCacheManager when it builds the download
 * manager.
 */
package video.cache.download;

public class DownloadHelper2 {
}
