// Stand-in: androidx.lifecycle's ViewModelProvider.OnRequeryFactory (b = onRequery) under the
// renamed name h.q.f0.
package h.q;

public interface f0 {
    void b(a0 viewModel);
}
