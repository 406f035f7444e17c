// Stand-in for RxPermissions (not served) under the renamed name rxpermissions.PermissionRequest:
// TRIGGER and the request of a permission list, made through the activity's result registry
// (Activity.requestPermissions), giving true when every permission is granted.
package rxpermissions;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Observable;

public final class PermissionRequest {
    public static final Object TRIGGER = new Object();
    private static final AtomicInteger nextKey = new AtomicInteger();

    private final ComponentActivity activity;

    public PermissionRequest(ComponentActivity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(String... permissions) {
        return Observable.create(emitter -> {
            AtomicReference<ActivityResultLauncher<String[]>> launcher = new AtomicReference<>();
            launcher.set(activity.getActivityResultRegistry().register(
                    "rxpermissions#" + nextKey.getAndIncrement(),
                    new ActivityResultContracts.RequestMultiplePermissions(),
                    result -> {
                        launcher.get().unregister();
                        // An empty permission list ends here as false, whereas RxPermissions
                        // itself throws IllegalArgumentException when it is asked for no
                        // permission at all.
                        emitter.onNext(!result.isEmpty() && !result.containsValue(Boolean.FALSE));
                        emitter.onComplete();
                    }));
            launcher.get().launch(permissions);
        });
    }
}
