// Stand-in: alias of kotlin.jvm.internal.Ref.ObjectRef under the renamed name refs.MutableRef (its field
// element is named value here, so it is a plain holder of its own)
package refs;

public final class MutableRef<T> {
    public T value;
}
