// Stand-in: alias of com.orhanobut.logger.AndroidLogAdapter under the renamed name i.i.a.a
// (isLoggable is named b here)
package i.i.a;

import com.orhanobut.logger.AndroidLogAdapter;

public class a extends AndroidLogAdapter {
    public a(i.i.a.g_2 formatStrategy) {
        super(formatStrategy);
    }

    public boolean b(int priority, String tag) {
        return super.isLoggable(priority, tag);
    }

    @Override
    public boolean isLoggable(int priority, String tag) {
        return b(priority, tag);
    }
}
