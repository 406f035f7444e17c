// Stand-in: alias of kotlin.Lazy under the renamed name yc.c_2
package yc;

public interface c_2<T> extends kotlin.Lazy<T> {
}
