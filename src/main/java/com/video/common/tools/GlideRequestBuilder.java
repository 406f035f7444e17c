/*
 * Typed Glide request builder whose overrides forward each chained call to the library's
 * RequestBuilder and cast the result back to GlideRequestBuilder, so a chain started here stays on
 * this class. The cast throws ClassCastException if a parent call ever returns another type. Most
 * overrides call the same-named super method. J and load both go through L, apply ends in
 * super.D_2, e_5 routes to clone, transform passes true to its two-argument form, and l sets the
 * inherited u flag itself.
 */
package com.video.common.tools;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import q2.i_2;

public class GlideRequestBuilder<TranscodeType> extends RequestBuilder {
    public GlideRequestBuilder(Glide glide, RequestManager requestManager,
                               Class transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public BaseRequestOptions B(boolean flag) {
        return (GlideRequestBuilder) super.B(flag);
    }

    @Override
    public RequestBuilder C(RequestListener listener) {
        return (GlideRequestBuilder) super.C(listener);
    }

    @Override
    public RequestBuilder D_2(BaseRequestOptions options) {
        return (GlideRequestBuilder) super.D_2(options);
    }

    @Override
    public RequestBuilder J(Object model) {
        // Delegates to L instead of super.J; load(String) below takes the same route, so both
        // model entry points share one path.
        return (GlideRequestBuilder) L(model);
    }

    @Override
    public RequestBuilder load(String string) {
        return (GlideRequestBuilder) L(string);
    }

    @Override
    public RequestBuilder transition(TransitionOptions options) {
        return (GlideRequestBuilder) super.transition(options);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> clone() {
        // Casts to the raw GlideRequestBuilder; because of erasure the TranscodeType argument is
        // not checked at runtime.
        return (GlideRequestBuilder) super.clone();
    }

    @Override
    public BaseRequestOptions apply(BaseRequestOptions options) {
        // apply and D_2 both end in super.D_2, so merging options under either name has the same
        // effect.
        return (GlideRequestBuilder) super.D_2(options);
    }

    @Override
    public BaseRequestOptions d() {
        // Combines DownsampleStrategy.b with an i_2 through A, constructing a new i_2 on every
        // call.
        return (GlideRequestBuilder) A(DownsampleStrategy.b, new i_2());
    }

    @Override
    public BaseRequestOptions e_5() {
        // Routes through this class's clone, so the copy is typed and cast exactly as a direct
        // clone call would be.
        return clone();
    }

    @Override
    public BaseRequestOptions decode(Class resourceClass) {
        return (GlideRequestBuilder) super.decode(resourceClass);
    }

    @Override
    public BaseRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return (GlideRequestBuilder) super.diskCacheStrategy(strategy);
    }

    @Override
    public BaseRequestOptions downsample(DownsampleStrategy strategy) {
        return (GlideRequestBuilder) super.downsample(strategy);
    }

    @Override
    public BaseRequestOptions j(int i) {
        return (GlideRequestBuilder) super.j(i);
    }

    @Override
    public BaseRequestOptions l() {
        // Sets the inherited u flag on this same instance and returns it, without calling super
        // and without making a copy.
        u = true;
        return this;
    }

    @Override
    public BaseRequestOptions m() {
        return (GlideRequestBuilder) super.m();
    }

    @Override
    public BaseRequestOptions n() {
        return (GlideRequestBuilder) super.n();
    }

    @Override
    public BaseRequestOptions o() {
        return (GlideRequestBuilder) super.o();
    }

    @Override
    public BaseRequestOptions override(int width, int height) {
        return (GlideRequestBuilder) super.override(width, height);
    }

    @Override
    public BaseRequestOptions r(int i) {
        return (GlideRequestBuilder) super.r(i);
    }

    @Override
    public BaseRequestOptions priority(Priority priority) {
        return (GlideRequestBuilder) super.priority(priority);
    }

    @Override
    public BaseRequestOptions set(Option option, Object value) {
        return (GlideRequestBuilder) super.set(option, value);
    }

    @Override
    public BaseRequestOptions signature(Key key) {
        return (GlideRequestBuilder) super.signature(key);
    }

    @Override
    public BaseRequestOptions w(boolean flag) {
        return (GlideRequestBuilder) super.w(flag);
    }

    @Override
    public BaseRequestOptions transform(Transformation transformation) {
        // Calls the two-argument transform with true; the cast applies to whatever that overload
        // returns.
        return (GlideRequestBuilder) transform(transformation, true);
    }
}
