/*
 * A one-argument function that casts its input to a Number, reads its long value and returns Unit,
 * ignoring the value read.
 */
package com.video;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;


public final class IgnoreErrorHandler extends Lambda implements Function1 {
	public static final IgnoreErrorHandler INSTANCE = new IgnoreErrorHandler();

	@Override
	public Object invoke(Object value) {
		((Number) value).longValue();
		return Unit.INSTANCE;
	}

	public IgnoreErrorHandler() {
		super(1);
	}
}
