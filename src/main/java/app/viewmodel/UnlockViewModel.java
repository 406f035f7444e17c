/*
 * Declares an open view model that adds nothing to BaseViewModel.
 */
package app.viewmodel;

public class UnlockViewModel extends BaseViewModel {
}
