/*
 * Single-method interface, so a lambda can handle a speed or clarity row pick.
 */
package playback;

public interface OptionSelectCallback {
    /**
     * A row of a speed or clarity list was picked.
     */
    void onOptionSelected(int position);
}
