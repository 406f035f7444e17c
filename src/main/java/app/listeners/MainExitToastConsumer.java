/*
 * Consumer for a Long-emitting RxJava stream that ignores the value and logs the exit-prompt
 * string resource at error level; nothing is shown on screen.
 */
package app.listeners;

import com.orhanobut.logger.Logger;
import com.findtv.xmys.R;
import com.video.MainActivity;

import io.reactivex.functions.Consumer;

public final class MainExitToastConsumer implements Consumer<Long> {
    public final MainActivity self;

    public MainExitToastConsumer(MainActivity self) {
        this.self = self;
    }

    @Override
    public final void accept(Long it) {
        String message = self.getString(R.string.toast_exit_second);
        Logger.e(message);
    }
}
