// Stand-in: R8-merged holder under the renamed name androidx.room.a_2; x is the download timer's error
// consumer (io.reactivex.functions.Consumer), which ignores every error, as app.download.NoOpErrorConsumer does
package androidx.room;

import io.reactivex.functions.Consumer;

public final class a_2 {
    public static final Consumer<Throwable> x = new Consumer<Throwable>() {
        @Override
        public void accept(Throwable throwable) {
        }
    };

    private a_2() {
    }
}
