/*
 * Single-method interface, so one lambda can handle both stall start and stall end.
 */
package playerbase;

public interface BufferingCallback {
    /**
     * Reports the start (true) and end (false) of a stall.
     */
    void onBuffering(boolean buffering);
}
