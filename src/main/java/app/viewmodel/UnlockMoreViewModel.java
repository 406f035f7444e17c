package app.viewmodel;

/**
 * The callback wrappers check isDestroyed() on this model before delivering any result.
 */
public final class UnlockMoreViewModel extends ViewModelBase {
}
