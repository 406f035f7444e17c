package app.rx;

import streams.StreamHandle;

public interface MixedFilter<T> extends IndexFilter<T>, StreamHandle {
}
