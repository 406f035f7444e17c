/*
 * Subclass of q9.a_2 whose b returns false for every priority and tag.
 */
package app.callbacks;

/**
 * 屏蔽全部日志输出。
 */
public final class LogFilterTree extends q9.a_2 {
    public LogFilterTree(q9.e_2 delegate) {
        super(delegate);
    }

    @Override
    public boolean b(int priority, String tag) {
        return false;
    }
}
