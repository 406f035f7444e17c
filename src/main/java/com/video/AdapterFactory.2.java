package com.video;

import com.video.adapter.HistoryAdapter;

import java.util.ArrayList;

import lambda.LambdaBase;

import id.ZeroArgFunction;

/**
 * Each invoke returns a new adapter backed by its own empty, mutable list.
 */
public final class AdapterFactory extends LambdaBase implements ZeroArgFunction {
    public static final AdapterFactory INSTANCE = new AdapterFactory();

    public AdapterFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new HistoryAdapter(new ArrayList());
    }
}
