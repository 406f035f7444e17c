// Stand-in: alias of com.orhanobut.logger.AndroidLogAdapter under the renamed name q9.a_2
// (isLoggable is named b here)
package q9;

import com.orhanobut.logger.AndroidLogAdapter;

public class a_2 extends AndroidLogAdapter {
    public a_2(q9.e_2 formatStrategy) {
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
