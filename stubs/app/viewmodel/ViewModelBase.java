// Stand-in: alias of androidx.lifecycle.ViewModel under the renamed name ViewModelBase (used
// unimported in app.viewmodel); it is the renamed h.q.a0, as app.crypto.BaseActivity asks.
package app.viewmodel;

public abstract class ViewModelBase extends h.q.a0 {
}
