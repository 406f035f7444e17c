// Stand-in: alias of kotlin.jvm.internal.Ref.ObjectRef under the renamed name ref.MutableRef (its field
// element is named value here, so it is a plain holder of its own)
package ref;

public final class MutableRef<T> {
    public T value;
}
