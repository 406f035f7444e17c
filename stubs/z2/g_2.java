// Stand-in: alias of com.bumptech.glide.request.RequestOptions under the renamed name z2.g_2
// (j = error, r = placeholder, c = centerCrop, h = diskCacheStrategy)
package z2;

import com.bumptech.glide.request.RequestOptions;

public class g_2 extends RequestOptions implements a_2<g_2> {

    @Override
    public g_2 j(int resourceId) {
        return (g_2) error(resourceId);
    }

    @Override
    public g_2 r(int resourceId) {
        return (g_2) placeholder(resourceId);
    }

    @Override
    public g_2 c() {
        return (g_2) centerCrop();
    }

    @Override
    public g_2 h(j2.e_2 strategy) {
        return (g_2) diskCacheStrategy(strategy);
    }
}
