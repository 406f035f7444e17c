/*
 * Subclasses a request builder so that chained option calls return AppRequestBuilder. Each
 * override calls the superclass, or a superclass helper such as L, y or z, and casts the result. A
 * ClassCastException follows if one of those calls returns an object of another type. The
 * constructor hands its four arguments straight to the superclass, and AppRequestManager.d creates
 * the instances.
 */
package app.misc;

import android.content.Context;

public class AppRequestBuilder<TranscodeType>
extends i.d.a.j_2 implements Cloneable {
    public AppRequestBuilder(i.d.a.c glide, i.d.a.k_2 requestManager, Class transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public i.d.a.t.a B(boolean flag) {
        return (AppRequestBuilder)super.B(flag);
    }

    @Override
    public i.d.a.j_2 C(i.d.a.t.f_2 listener) {
        return (AppRequestBuilder)super.C(listener);
    }

    @Override
    public i.d.a.j_2 D_2(i.d.a.t.a options) {
        return (AppRequestBuilder)super.D_2(options);
    }

    @Override
    public i.d.a.j_2 J(Object object) {
        // J and K both go through L, so an Object model and a String model take the same
        // superclass path.
        return (AppRequestBuilder)L(object);
    }

    @Override
    public i.d.a.j_2 K(String string) {
        return (AppRequestBuilder)L(string);
    }

    @Override
    public i.d.a.j_2 N(i.d.a.l_2 transitionOptions) {
        return (AppRequestBuilder)super.N(transitionOptions);
    }

    @Override
    public AppRequestBuilder<TranscodeType> clone() {
        return (AppRequestBuilder)super.clone();
    }

    @Override
    public i.d.a.t.a a(i.d.a.t.a options) {
        // a forwards to super.D_2 instead of super.a, so both names apply an options object the
        // same way.
        return (AppRequestBuilder)super.D_2(options);
    }

    @Override
    public i.d.a.t.a e() {
        return (AppRequestBuilder)z(i.d.a.p.t.c.l_2.b, new i.d.a.p.t.c.k_2());
    }

    @Override
    public i.d.a.t.a f_5() {
        // f_5 returns clone(), giving a new builder rather than this one.
        return clone();
    }

    @Override
    public i.d.a.t.a g(Class resourceClass) {
        return (AppRequestBuilder)super.g(resourceClass);
    }

    @Override
    public i.d.a.t.a h(i.d.a.p.r.k_2 cacheStrategy) {
        return (AppRequestBuilder)super.h(cacheStrategy);
    }

    @Override
    public i.d.a.t.a i(i.d.a.p.t.c.l_2 downsampleStrategy) {
        return (AppRequestBuilder)super.i(downsampleStrategy);
    }

    @Override
    public i.d.a.t.a j(int resourceId) {
        return (AppRequestBuilder)super.j(resourceId);
    }

    @Override
    public i.d.a.t.a l() {
        // l sets the inherited flag t itself and returns this without calling super.l.
        t = true;
        return this;
    }

    @Override
    public i.d.a.t.a m() {
        return (AppRequestBuilder)super.m();
    }

    @Override
    public i.d.a.t.a n() {
        return (AppRequestBuilder)super.n();
    }

    @Override
    public i.d.a.t.a o() {
        return (AppRequestBuilder)super.o();
    }

    @Override
    public i.d.a.t.a q(int width, int height) {
        return (AppRequestBuilder)super.q(width, height);
    }

    @Override
    public i.d.a.t.a r(int resourceId) {
        return (AppRequestBuilder)super.r(resourceId);
    }

    @Override
    public i.d.a.t.a s(i.d.a.h_2 priority) {
        return (AppRequestBuilder)super.s(priority);
    }

    @Override
    public i.d.a.t.a u(i.d.a.p.k_2 option, Object value) {
        return (AppRequestBuilder)super.u(option, value);
    }

    @Override
    public i.d.a.t.a v(i.d.a.p.j_2 signature) {
        return (AppRequestBuilder)super.v(signature);
    }

    @Override
    public i.d.a.t.a w(boolean flag) {
        return (AppRequestBuilder)super.w(flag);
    }

    @Override
    public i.d.a.t.a x(i.d.a.p.p_2 transformation) {
        // x calls y with true as the second argument instead of forwarding to super.x.
        return (AppRequestBuilder)y(transformation, true);
    }
}
