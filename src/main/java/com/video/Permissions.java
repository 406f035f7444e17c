/*
 * Zero-argument function that builds a new two-element array of the coarse and fine location
 * permission names on each call, so callers never share one array.
 */
package com.video;

import android.Manifest;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class Permissions extends Lambda<String[]> implements Function0<String[]> {
    public final static Permissions INSTANCE =  new Permissions();

    public Permissions() {
        // Arity 0, matching Function0.
        super(0);
    }

    @Override
    public String[] invoke() {
        return new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
    }
}
