/*
 * Options subclass that mirrors AppRequestBuilder: each override calls the superclass and casts
 * the result back to AppRequestOptions, so chained option calls keep this type. A cast fails with
 * ClassCastException if the superclass returns another type. AppRequestManager.p uses applyOptions
 * to copy a plain options object into a new instance.
 */
package app.misc;

public final class AppRequestOptions
extends i.d.a.t.g_2 implements Cloneable {
    @Override
    public i.d.a.t.a B(boolean flag) {
        return (AppRequestOptions)super.B(flag);
    }

    public AppRequestOptions applyOptions(i.d.a.t.a<?> options) {
        // applyOptions merges the argument's settings into this object through super.a and returns
        // that result cast. It is the same call the a override makes.
        return (AppRequestOptions)super.a(options);
    }

    @Override
    public i.d.a.t.a a(i.d.a.t.a options) {
        return (AppRequestOptions)super.a(options);
    }

    @Override
    public i.d.a.t.a b() {
        return (AppRequestOptions)super.b();
    }

    @Override
    public i.d.a.t.a c() {
        return (AppRequestOptions)super.c();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // clone makes its copy through the superclass f_5 rather than Object.clone, so it yields
        // the same object the f_5 override returns.
        return (AppRequestOptions)super.f_5();
    }

    @Override
    public i.d.a.t.a f_5() {
        return (AppRequestOptions)super.f_5();
    }

    @Override
    public i.d.a.t.a g(Class resourceClass) {
        return (AppRequestOptions)super.g(resourceClass);
    }

    @Override
    public i.d.a.t.a h(i.d.a.p.r.k_2 cacheStrategy) {
        return (AppRequestOptions)super.h(cacheStrategy);
    }

    @Override
    public i.d.a.t.a i(i.d.a.p.t.c.l_2 downsampleStrategy) {
        return (AppRequestOptions)super.i(downsampleStrategy);
    }

    @Override
    public i.d.a.t.a j(int resourceId) {
        return (AppRequestOptions)super.j(resourceId);
    }

    @Override
    public i.d.a.t.a l() {
        // l sets the inherited flag t directly and returns this without calling super.l, as
        // AppRequestBuilder does.
        t = true;
        return this;
    }

    @Override
    public i.d.a.t.a m() {
        return (AppRequestOptions)super.m();
    }

    @Override
    public i.d.a.t.a n() {
        return (AppRequestOptions)super.n();
    }

    @Override
    public i.d.a.t.a o() {
        return (AppRequestOptions)super.o();
    }

    @Override
    public i.d.a.t.a q(int width, int height) {
        return (AppRequestOptions)super.q(width, height);
    }

    @Override
    public i.d.a.t.a r(int resourceId) {
        return (AppRequestOptions)super.r(resourceId);
    }

    @Override
    public i.d.a.t.a s(i.d.a.h_2 priority) {
        return (AppRequestOptions)super.s(priority);
    }

    @Override
    public i.d.a.t.a u(i.d.a.p.k_2 option, Object value) {
        return (AppRequestOptions)super.u(option, value);
    }

    @Override
    public i.d.a.t.a v(i.d.a.p.j_2 signature) {
        return (AppRequestOptions)super.v(signature);
    }

    @Override
    public i.d.a.t.a w(boolean flag) {
        return (AppRequestOptions)super.w(flag);
    }

    @Override
    public i.d.a.t.a x(i.d.a.p.p_2 transformation) {
        // x goes through y with true as the second argument rather than through super.x.
        return (AppRequestOptions)y(transformation, true);
    }
}
