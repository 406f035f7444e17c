// Stand-in: alias of kotlin.jvm.internal.Ref.IntRef under the renamed name internal.Counter (its
// field element is named count here, so it is a plain holder of its own)
package internal;

public final class Counter {
    public int count;
}
