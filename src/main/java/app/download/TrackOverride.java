/*
 * Chooses one track in one track group, with a flag for it.
 */
package app.download;

public final class TrackOverride   {
    public boolean enabled;
    public int groupIndex;
    public int trackIndex;
}
