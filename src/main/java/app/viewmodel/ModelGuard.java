/*
 * Declares no members of its own and inherits everything from BaseViewModel.
 */
package app.viewmodel;

public final class ModelGuard extends BaseViewModel {
}
