/*
 * A mutable holder pairing a clarity name with its index.
 */
package app.player.ui;

public final class ClarityOption {
    public String name;
    public int index;
}
