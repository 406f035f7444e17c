// Stand-in: alias of org.greenrobot.eventbus.EventBus under the renamed name o.a.a.c (b() =
// getDefault(), j = post); holds the default bus and hands each call on to it
package o.a.a;

import org.greenrobot.eventbus.EventBus;

public final class c {
    private static final c DEFAULT = new c(EventBus.getDefault());

    private final EventBus bus;

    private c(EventBus bus) {
        this.bus = bus;
    }

    public static c b() {
        return DEFAULT;
    }

    public void j(Object event) {
        bus.post(event);
    }
}
