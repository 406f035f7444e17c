// Stand-in: the datatransport runtime's SQLiteEventStore.Function (apply) under the renamed name
// m.Function; that runtime is not in the build, so this is a plain interface.
package m;

public interface Function {
    Object apply(Object input);
}
