/*
 * Supplies the presenter for the unlock-more screen: each call to invoke builds a new
 * UnlockMorePresenter, and the shared INSTANCE is what the activity hands to its lazy presenter
 * field.
 */
package com.video;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import com.video.present.UnlockMorePresenter;



public final class PresenterFactory extends Lambda implements Function0 {
    public static final PresenterFactory INSTANCE = new PresenterFactory();

    public PresenterFactory() {
        super(0);
    }

    @Override
    public Object invoke() {  // presenter provider
        return new UnlockMorePresenter();
    }
}
