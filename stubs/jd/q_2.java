// Stand-in: alias of kotlin.jvm.internal.Ref.ObjectRef under the renamed name jd.q_2 (its field
// element is named b here, so it is a plain holder of its own)
package jd;

public final class q_2<T> {
    public T b;
}
