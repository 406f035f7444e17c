/*
 * Creates AppRequestBuilder instances so that requests started here keep that type. d builds one
 * from the inherited fields b and c, and k and m both go through d, so a string load returns an
 * AppRequestBuilder too.
 */
package app.misc;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class AppRequestManager
extends i.d.a.k_2 {
    public AppRequestManager(i.d.a.c glide, i.d.a.q.l_2 lifecycle, i.d.a.q.q treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public i.d.a.j_2 d(Class resourceClass) {
        return new AppRequestBuilder<>(this.b, this, resourceClass, this.c);
    }

    @Override
    public i.d.a.j_2 k() {
        return (AppRequestBuilder)this.d(Drawable.class);
    }

    @Override
    public i.d.a.j_2 f() {
        return (AppRequestBuilder)super.f();
    }

    @Override
    public i.d.a.j_2 m(String string) {
        return (AppRequestBuilder)this.k().K(string);
    }

    @Override
    public void p(i.d.a.t.g_2 options) {
        // Options that are not already AppRequestOptions are applied onto a fresh
        // AppRequestOptions before being handed up, so the superclass always receives this
        // subclass.
        AppRequestOptions appRequestOptions = options instanceof AppRequestOptions ? (AppRequestOptions)options : new AppRequestOptions().applyOptions(options);
        super.p(appRequestOptions);
    }
}
