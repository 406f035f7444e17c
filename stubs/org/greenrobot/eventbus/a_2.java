// Stand-in: alias of org.greenrobot.eventbus.EventBus under the renamed name
// org.greenrobot.eventbus.a_2 (b() = getDefault(), i = post, f = post; the one event sent
// through f has a plain, non-sticky subscriber); holds the default bus and hands each call on
package org.greenrobot.eventbus;

public final class a_2 {
    private static final a_2 DEFAULT = new a_2(EventBus.getDefault());

    private final EventBus bus;

    private a_2(EventBus bus) {
        this.bus = bus;
    }

    public static a_2 b() {
        return DEFAULT;
    }

    public void i(Object event) {
        bus.post(event);
    }

    public void f(Object event) {
        bus.post(event);
    }
}
