/*
 * Single-method interface, so Java and Kotlin callers can supply it as a lambda.
 */
package app.episode;

/**
 * Told when a row of a selectable list is clicked; selected is the row's state before the click.
 */
public interface EpisodeSelectCallback {
    void onSelect(int position, boolean selected);
}
