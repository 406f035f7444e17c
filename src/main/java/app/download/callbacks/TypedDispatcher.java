/*
 * Gathers stateless callbacks behind one integer kind. Each shared CASE_n constant is the instance
 * for kind n, and each method casts its argument and branches on kind where it needs to. The paths
 * cover releasing player resources, small database helpers, parsing a JSON object with required
 * name, importance and frames fields, choosing extractors, restoring player objects from a Bundle,
 * and reporting a timeout error to a player listener. The methods b, d, e, h and invoke ignore
 * kind, so every instance behaves the same in them.
 */
package app.download.callbacks;

import a8.b0_2;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.JsonReader;
import android.util.SparseBooleanArray;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoTimeoutException;
import com.google.android.exoplayer2.j0_2;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistTracker;
import com.google.android.exoplayer2.z_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

public final class TypedDispatcher implements m.a_2, v3.n_2.b_2, t5.k_2.a_2, com.google.android.exoplayer2.g_2.a_2, t5.k_2.b_2, t5.f_2, g4.n_2, com.google.android.exoplayer2.metadata.id3.a_2.a_3, HlsPlaylistTracker.a_2, b8.a_2.a_3, cc.f_2 {
    /**
     * One shared instance for each kind from 0 to 18. Since kind is their only state, they are
     * reused rather than created again.
     */
    public static final TypedDispatcher CASE_0 = new TypedDispatcher(0);
    public static final TypedDispatcher CASE_1 = new TypedDispatcher(1);
    public static final TypedDispatcher CASE_2 = new TypedDispatcher(2);
    public static final TypedDispatcher CASE_3 = new TypedDispatcher(3);
    public static final TypedDispatcher CASE_4 = new TypedDispatcher(4);
    public static final TypedDispatcher CASE_5 = new TypedDispatcher(5);
    public static final TypedDispatcher CASE_6 = new TypedDispatcher(6);
    public static final TypedDispatcher CASE_7 = new TypedDispatcher(7);
    public static final TypedDispatcher CASE_8 = new TypedDispatcher(8);
    public static final TypedDispatcher CASE_9 = new TypedDispatcher(9);
    public static final TypedDispatcher CASE_10 = new TypedDispatcher(10);
    public static final TypedDispatcher CASE_11 = new TypedDispatcher(11);
    public static final TypedDispatcher CASE_12 = new TypedDispatcher(12);
    public static final TypedDispatcher CASE_13 = new TypedDispatcher(13);
    public static final TypedDispatcher CASE_14 = new TypedDispatcher(14);
    public static final TypedDispatcher CASE_15 = new TypedDispatcher(15);
    public static final TypedDispatcher CASE_16 = new TypedDispatcher(16);
    public static final TypedDispatcher CASE_17 = new TypedDispatcher(17);
    public static final TypedDispatcher CASE_18 = new TypedDispatcher(18);
    public final int kind;

    public TypedDispatcher(int kind) {
        this.kind = kind;
    }

    /**
     * Kind 9 calls b on the argument, and kind 14 releases the argument's b field. Every other
     * kind treats the argument as a throwable and prints its stack trace only when it is non-null.
     */
    @Override
    public final void a(Object object) {
        switch (this.kind) {
            case 9:
                ((com.google.android.exoplayer2.drm.b_2.a_2) object).b();
                return;
            case 14:
                ((com.google.android.exoplayer2.source.q_2.c_2) object).b.release();
                return;
            default: {
                Throwable throwable = (Throwable) object;
                int pluginState = y9.b_2.r;
                if (throwable != null) {
                    throwable.printStackTrace();
                }
                return;
            }
        }
    }

    /**
     * Kind 0 returns null without using the database, kind 1 returns L0 of its argument, and kind
     * 2 always throws SynchronizationException with the argument as its cause.
     */
    @Override
    public final Object apply(Object object) {
        switch (this.kind) {
            case 0: {
                h1.a_2 database = (h1.a_2) object;
                return null;
            }
            case 1:
                return ((h1.e_2) object).L0();
            case 2: {
                Throwable cause = (Throwable) object;
                l3.b_2 encoding = v3.n_2.g;
                throw new SynchronizationException("Timed out while trying to open db.", cause);
            }
            // Any other kind reads the argument as a cursor and returns whether it has at least
            // one row, e.g. 0 rows gives false and 3 rows give true.
            default: {
                Cursor cursor = (Cursor) object;
                l3.b_2 encoding = v3.n_2.g;
                return cursor.getCount() > 0;
            }
        }
    }

    /**
     * Reads one JSON object, keeping the last value seen for name, frames and importance and
     * skipping any other key. It ignores kind.
     */
    @Override
    public final Object b(JsonReader jsonReader) throws IOException {
        k8.a_2 transform = b8.a_2.a;
        jsonReader.beginObject();
        Integer importance = null;
        String name = null;
        b0_2 frames = null;
        while (jsonReader.hasNext()) {
            switch (JsonNames.nextName(jsonReader)) {
                case "name":
                    name = jsonReader.nextString();
                    Objects.requireNonNull(name, "Null name");
                    break;
                case "frames":
                    // Frames are read as a nested value through b8.a_2.c, with
                    // TypedCallback.VARIANT_14 passed in.
                    frames = b8.a_2.c(jsonReader, TypedCallback.VARIANT_14);
                    break;
                case "importance":
                    importance = jsonReader.nextInt();
                    break;
                default:
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
        // Presence is checked, not value, so an importance of 0 counts as present. Each absent
        // property adds its name to missing, and a non-empty result throws IllegalStateException
        // instead of building the object.
        String missing = name == null ? " name" : "";
        if (importance == null) {
            missing = i.f_2.a(missing, " importance");
        }
        if (frames == null) {
            missing = i.f_2.a(missing, " frames");
        }
        if (missing.isEmpty()) {
            return new a8.q_2(name, importance, frames, null);
        }
        throw new IllegalStateException(i.f_2.a("Missing required properties:", missing));
    }

    /**
     * Returns a one-element array with a new extractor on each call: kind 10 gets the one from the
     * flv package, kind 11 an n4.h_2, and every other kind a p4.e_2.
     */
    @Override
    public final g4.i_2[] c() {
        int current = this.kind;
        return current != 10 ? current != 11 ? new g4.i_2[]{new p4.e_2(0)} : new g4.i_2[]{new n4.h_2(0)} : new g4.i_2[]{new com.google.android.exoplayer2.extractor.flv.b_2()};
    }

    /**
     * Rejects every frame: the result is false whatever the five arguments are.
     */
    @Override
    public final boolean d(int value0, int value1, int value2, int value3, int value4) {
        com.google.android.exoplayer2.metadata.id3.a_2.a_3 framePredicate = com.google.android.exoplayer2.metadata.id3.a_2.b;
        return false;
    }

    @Override
    public final void e(Object object, t5.i_2 flags) {
        a4.u_2 listener = (a4.u_2) object;
    }

    /**
     * Rebuilds a player object from a bundle according to kind. Kinds 5, 6 and 7 have their own
     * cases, and any other kind builds p5.l_2 parameters.
     */
    @Override
    public final com.google.android.exoplayer2.g_2 g(Bundle bundle) {
        int current = this.kind;
        int index = 0;
        switch (current) {
            case 5: {
                Object unset = com.google.android.exoplayer2.s_2.g_2.g;

                // A missing long defaults to Long.MIN_VALUE plus one and a missing float to minus
                // Float.MAX_VALUE, so absent keys yield these values rather than zero.
                return new com.google.android.exoplayer2.s_2.g_2(bundle.getLong(com.google.android.exoplayer2.s_2.g_2.b(0), -9223372036854775807L), bundle.getLong(com.google.android.exoplayer2.s_2.g_2.b(1), -9223372036854775807L), bundle.getLong(com.google.android.exoplayer2.s_2.g_2.b(2), -9223372036854775807L), bundle.getFloat(com.google.android.exoplayer2.s_2.g_2.b(3), -3.4028235E38f), bundle.getFloat(com.google.android.exoplayer2.s_2.g_2.b(4), -3.4028235E38f));
            }
            case 6: {
                z_2.b_2 emptyCommands = z_2.b_2.c;
                // The key is 0 written in base 36, which is the string "0". A missing list returns
                // the shared empty commands object.
                ArrayList<Integer> integerArrayList = bundle.getIntegerArrayList(Integer.toString(0, 36));
                if (integerArrayList == null) {
                    return z_2.b_2.c;
                }
                SparseBooleanArray sparseBooleanArray = new SparseBooleanArray();
                // Each listed integer is set true in the sparse array, e.g. a list of [1, 4]
                // yields flags for 1 and 4.
                while (index < integerArrayList.size()) {
                    sparseBooleanArray.append(integerArrayList.get(index).intValue(), true);
                    index++;
                }
                return new z_2.b_2(new t5.i_2(sparseBooleanArray, null), null);
            }
            case 7: {
                j0_2 emptyTimeline = j0_2.b;
                com.google.common.collect.s_2 windows = j0_2.a(j0_2.d_2.v, com.google.android.exoplayer2.util.g_2.b(bundle, j0_2.s(0)));
                com.google.common.collect.s_2 periods = j0_2.a(j0_2.b_2.i, com.google.android.exoplayer2.util.g_2.b(bundle, j0_2.s(1)));
                int[] intArray = bundle.getIntArray(j0_2.s(2));
                // With no stored order, an identity order is built whose length comes from field e
                // of windows, e.g. a length of 3 gives {0, 1, 2}.
                if (intArray == null) {
                    int size = ((c7.k_2) windows).e;
                    intArray = new int[size];
                    while (index < size) {
                        intArray[index] = index;
                        index++;
                    }
                }
                return new j0_2.c_2(windows, periods, intArray);
            }
            default: {
                p5.l_2 defaultParameters = p5.l_2.z;
                // Kinds other than 5, 6 and 7 read the bundle through the p5.l_2.a_2 builder.
                return new p5.l_2(new p5.l_2.a_2(bundle));
            }
        }
    }

    /**
     * Delegates to g4.m_2.a, passing this instance along with the uri and the map.
     */
    @Override
    public final g4.i_2[] h(Uri uri, Map map) {
        return g4.m_2.a(this, uri, map);
    }

    /**
     * Ignores kind: every instance reports a player error to the listener that wraps an
     * ExoTimeoutException created with 1, using code 1003.
     */
    @Override
    public final void invoke(Object object) {
        z_2.c_2 listener = (z_2.c_2) object;
        listener.onPlayerError(ExoPlaybackException.c(new ExoTimeoutException(1), 1003));
    }
}
