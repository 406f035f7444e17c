// Stand-in: com.bumptech.glide.load.engine.DiskCacheStrategy under the R8 name i.d.a.p.r.k_2
// (c_3 = AUTOMATIC, as j2.e_2.c)
package i.d.a.p.r;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public final class k_2 {
    private k_2() {
    }

    public static final DiskCacheStrategy c_3 = DiskCacheStrategy.AUTOMATIC;
}
