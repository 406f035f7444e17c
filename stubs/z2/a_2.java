// Stand-in: alias of com.bumptech.glide.request.BaseRequestOptions under the renamed name z2.a_2,
// with the R8 member names its callers use (j = error, r = placeholder, c = centerCrop,
// h = diskCacheStrategy); z2.g_2, a RequestOptions, carries them out
package z2;

public interface a_2<T> {
    a_2<T> j(int resourceId);

    a_2<T> r(int resourceId);

    a_2<T> c();

    a_2<T> h(j2.e_2 strategy);
}
