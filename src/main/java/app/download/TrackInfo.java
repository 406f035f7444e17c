/*
 * Plain record of one track's group index, track index and enabled flag.
 */
package app.download;

public final class TrackInfo {
    public boolean enabled;
    public int group;
    public int track;
}
