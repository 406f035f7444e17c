// Stand-in: alias of kotlin.Lazy under the renamed name l.b
package l;

public interface b<T> extends kotlin.Lazy<T> {
}
