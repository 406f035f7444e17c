/*
 * Log adapter whose b returns false for every priority and tag.
 */
package app.misc;

public final class NoOpLogHandler
extends i.i.a.a {
    public NoOpLogHandler(i.i.a.g_2 formatStrategy) {
        super(formatStrategy);
    }

    @Override
    public boolean b(int priority, String tag) {
        return false;
    }
}
