// Stand-in: alias of kotlin.jvm.internal.Ref.ObjectRef under the renamed name jd.p_2 (ObjectRef is
// final, so a plain holder with its field element)
package jd;

public final class p_2<T> {
    public T element;
}
