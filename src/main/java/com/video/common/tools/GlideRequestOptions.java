/*
 * Typed subclass of Glide's RequestOptions whose overrides forward each option call to the
 * superclass and cast the result back to GlideRequestOptions, so chains stay on this type.
 * mergeFrom and apply both end in super.apply, and clone and e_5 both end in super.e_5. transform
 * passes true to the two-argument overload, and l sets the inherited u flag on this instance
 * directly. Because the class is final, no further subclass can change these casts.
 */
package com.video.common.tools;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class GlideRequestOptions extends RequestOptions {
    @Override
    public BaseRequestOptions B(boolean flag) {
        return (GlideRequestOptions) super.B(flag);
    }

    /**
     * Same call as apply, but declared to return GlideRequestOptions, so callers need no cast
     * after merging the argument's options through super.apply.
     */
    public GlideRequestOptions mergeFrom(BaseRequestOptions<?> options) {
        return (GlideRequestOptions) super.apply(options);
    }

    @Override
    public BaseRequestOptions apply(BaseRequestOptions options) {
        return (GlideRequestOptions) super.apply(options);
    }

    @Override
    public BaseRequestOptions b() {
        return (GlideRequestOptions) super.b();
    }

    @Override
    public BaseRequestOptions c() {
        return (GlideRequestOptions) super.c();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Delegates to e_5 rather than Object.clone, so typed copies come from the same path that
        // e_5 callers use.
        return (GlideRequestOptions) super.e_5();
    }

    @Override
    public BaseRequestOptions e_5() {
        return (GlideRequestOptions) super.e_5();
    }

    @Override
    public BaseRequestOptions decode(Class resourceClass) {
        return (GlideRequestOptions) super.decode(resourceClass);
    }

    @Override
    public BaseRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return (GlideRequestOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    public BaseRequestOptions downsample(DownsampleStrategy strategy) {
        return (GlideRequestOptions) super.downsample(strategy);
    }

    @Override
    public BaseRequestOptions j(int i) {
        return (GlideRequestOptions) super.j(i);
    }

    @Override
    public BaseRequestOptions l() {
        // Sets the inherited u flag on this object and returns it, without calling super and
        // without copying.
        u = true;
        return this;
    }

    @Override
    public BaseRequestOptions m() {
        return (GlideRequestOptions) super.m();
    }

    @Override
    public BaseRequestOptions n() {
        return (GlideRequestOptions) super.n();
    }

    @Override
    public BaseRequestOptions o() {
        return (GlideRequestOptions) super.o();
    }

    @Override
    public BaseRequestOptions override(int width, int height) {
        return (GlideRequestOptions) super.override(width, height);
    }

    @Override
    public BaseRequestOptions r(int i) {
        return (GlideRequestOptions) super.r(i);
    }

    @Override
    public BaseRequestOptions priority(Priority priority) {
        return (GlideRequestOptions) super.priority(priority);
    }

    @Override
    public BaseRequestOptions set(Option option, Object value) {
        return (GlideRequestOptions) super.set(option, value);
    }

    @Override
    public BaseRequestOptions signature(Key key) {
        return (GlideRequestOptions) super.signature(key);
    }

    @Override
    public BaseRequestOptions w(boolean flag) {
        return (GlideRequestOptions) super.w(flag);
    }

    @Override
    public BaseRequestOptions transform(Transformation transformation) {
        // Uses the two-argument transform with true, and casts the result like every other
        // override here.
        return (GlideRequestOptions) transform(transformation, true);
    }
}
