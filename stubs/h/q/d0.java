// Stand-in: androidx.lifecycle's ViewModelProvider.KeyedFactory (c = create with key) under the
// renamed name h.q.d0.
package h.q;

public interface d0 {
    <T extends a0> T c(String key, Class<T> modelClass);
}
