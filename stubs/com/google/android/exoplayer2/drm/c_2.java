// Stand-in: alias of com.google.android.exoplayer2.drm.DrmSessionManager (its DrmSessionReference
// as b_2) under the renamed name drm.c_2.
package com.google.android.exoplayer2.drm;

public interface c_2 {
    interface b_2 extends DrmSessionManager.DrmSessionReference {
    }
}
