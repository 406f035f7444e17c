// Stand-in for RxPermissions' ensure(permissions) transformer (not served) under the renamed name
// rxpermissions.PermissionTransformer: each upstream item asks for the permissions once and is
// replaced by whether all were granted.
package rxpermissions;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

public final class PermissionTransformer implements ObservableTransformer<Object, Boolean> {
    private final PermissionRequest request;
    private final String[] permissions;

    public PermissionTransformer(PermissionRequest request, String[] permissions) {
        this.request = request;
        this.permissions = permissions;
    }

    @Override
    public ObservableSource<Boolean> apply(Observable<Object> upstream) {
        return upstream.flatMap(trigger -> request.request(permissions));
    }
}
