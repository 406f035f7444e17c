/*
 * Single-argument function that casts its argument to Number, reads its long value without using
 * it, and returns Unit.a; a non-Number argument throws ClassCastException.
 */
package com.video;

import l.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoOp extends Lambda implements Function1 {
    public final static NoOp INSTANCE =  new NoOp();

    public NoOp() {
        // Arity 1, matching Function1's one argument.
        super(1);
    }

    @Override
    public Object invoke(Object p1) {
        ((Number) p1).longValue();
        return Unit.a;
    }
}
