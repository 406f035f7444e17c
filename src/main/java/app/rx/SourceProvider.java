package app.rx;

import reactive.RxObservable;

public interface SourceProvider<T> {

    RxObservable<T> getSource();

}
