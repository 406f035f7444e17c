// Stand-in: alias of kotlin.Lazy under the renamed name l.Lazy.
package l;

public interface Lazy<T> extends kotlin.Lazy<T> {

    static <T> Lazy<T> of(kotlin.Lazy<T> lazy) {
        return new Lazy<T>() {
            @Override
            public T getValue() {
                return lazy.getValue();
            }

            @Override
            public boolean isInitialized() {
                return lazy.isInitialized();
            }
        };
    }
}
