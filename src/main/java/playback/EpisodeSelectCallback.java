/*
 * Single-method interface, so a lambda can handle an episode pick.
 */
package playback;

public interface EpisodeSelectCallback {
    /**
     * An episode was picked in the player's episode list.
     */
    void onEpisodeSelected(int index, boolean fromTouch);
}
