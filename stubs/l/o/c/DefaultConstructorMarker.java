// Stand-in: alias of kotlin.jvm.internal.DefaultConstructorMarker under the renamed name l.o.c.DefaultConstructorMarker.
package l.o.c;

public final class DefaultConstructorMarker {
    private DefaultConstructorMarker() {
    }
}
