/*
 * Holds one clarity choice: its display label and its list index.
 */
package app.episodes;

/**
 * 清晰度选项数据类
 */
public final class ClarityOption {
    public String label;
    public int index;
}
