package app.rx;

import reactive.ItemReceiver;

public interface Matchable<T> extends ItemReceiver<T> {

    boolean matches(T element);

}
