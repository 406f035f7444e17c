package app.viewmodel;

public final class UnlockViewModel extends BaseViewModel {
}
