/*
 * Plain mutable pair of an int code and a String label, set through the constructor.
 */
package app.config.w1;

public class Tag {
    public int code;
    public String label;

    public Tag(int code, String label) {
        this.code = code;
        this.label = label;
    }
}
