package app.rx;

import disposables.Disposable;

public interface CombinedFilter<T> extends IndexFilter<T>, Disposable {
}
