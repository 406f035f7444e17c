/*
 * Takes a DownloadHelper built for one media item, stores itself in the helper's i_3 field, and
 * turns the helper's results into a DownloadRequest that is sent to a download service. When the
 * helper's c() is 0, there is no track info, or no renderer of type 1, 2 or 3 has tracks, the
 * whole stream is requested as it is. Otherwise it records one selection entry per such renderer,
 * rebuilds each period's selections renderer by renderer, and builds the request from the
 * resulting stream keys. Outcomes reach the caller's DownloadObserver: onStop from b or cancel,
 * and onStart at the end of the selection path unless cancel ran.
 */
package app.download;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.offline.DownloadRequest;
import com.google.android.exoplayer2.offline.StreamKey;
import com.video.videoplayer.download.local.MDownloadService;
import com.video.videoplayer.download.sd.MDownloadServiceSD;

import h.x.t;

import i.g.b.b.d3.v;
import i.g.b.b.f3.c1;
import i.g.b.b.f3.k0;
import i.g.b.b.k3.f0;
import i.g.b.b.k3.q;
import i.g.b.b.q1;
import i.g.c.b.i0;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class M3u8DownloadStarter implements DownloadHelper.a {

    /**
     * Used to start the service and to get the parameters from DownloadHelper.b.
     */
    public final Context context;

    public final String name;

    /**
     * Selects MDownloadServiceSD instead of MDownloadService in startService.
     */
    public final boolean useSd;

    /**
     * Copied into each TrackSelectionHelper as preferredTrackId.
     */
    public int downloadHeight;

    public final DownloadHelper downloadHelper;

    public final DownloadObserver observer;

    /**
     * Taken from the helper's l[0] in a and used for every period; when it is null, a goes to the
     * whole-stream branch or to cancel.
     */
    public i.g.b.b.h3.l_2.a mappedTrackInfo;

    /**
     * Filled once in a; its entries are read back by renderer index when each period is rebuilt.
     */
    public TrackSelectionStore selections;

    /**
     * Set only by cancel, and read at the end of a to hold back onStart.
     */
    private boolean cancelled;

    /**
     * Stores the arguments and then, as its last steps, writes this instance into the helper's
     * i_3. It then either wraps the helper's c_3 in a DownloadHelper.d or posts a g_2 task to the
     * helper's g.
     */
    public M3u8DownloadStarter(int downloadHeight, Context context, DownloadHelper downloadHelper, String name, DownloadObserver downloadObserver,
                               boolean useSd) {
        this.downloadHeight = downloadHeight;
        this.context = context;
        this.downloadHelper = downloadHelper;
        this.name = name;
        this.observer = downloadObserver;
        this.useSd = useSd;
        // Prepare the helper with this instance as its callback
        t.W(downloadHelper.i_3 == null);
        downloadHelper.i_3 = this;
        k0 mediaSource = downloadHelper.c_3;
        if (mediaSource != null) {
            downloadHelper.j = new DownloadHelper.d(mediaSource, downloadHelper);
        } else {
            downloadHelper.g.post(new i.g.b.b.d3.g_2(downloadHelper, this));
        }
    }

    /**
     * Branches that request the whole stream return early and never reach the onStart check; only
     * the track-selection branch does. The argument is used only for its c(); every other read
     * goes through the field downloadHelper.
     */
    @Override
    public void a(DownloadHelper downloadHelper) {
        // With c() at 0 the request is built and started directly. buildRequest returns null only
        // when the field downloadHelper is null, and that case cancels.
        if (downloadHelper.c() == 0) {
            Log.d("M3u8DownloadHelper", "No periods found. Downloading entire stream1.");
            DownloadRequest request = buildRequest();
            if (request == null) {
                cancel();
                return;
            } else {
                startService(request);
                DownloadHelper ownHelper = this.downloadHelper;
                if (ownHelper != null) {
                    ownHelper.d();
                }
                return;
            }
        }
        // The track info comes from the own helper's l[0]. A null helper field leaves it null,
        // which falls into the next branch.
        DownloadHelper preparedHelper = this.downloadHelper;
        if (preparedHelper == null) {
            this.mappedTrackInfo = null;
        } else {
            t.W(preparedHelper.h_4);
            this.mappedTrackInfo = preparedHelper.l[0];
        }
        // Without track info the whole stream is requested. Unlike the c() == 0 branch, a null
        // request here is skipped without cancel, so the observer gets neither onStart nor onStop.
        if (this.mappedTrackInfo == null) {
            Log.d("M3u8DownloadHelper", "No periods found. Downloading entire stream2.");
            DownloadRequest build = buildRequest();
            if (build != null) {
                startService(build);
            }
            DownloadHelper releaseHelper = this.downloadHelper;
            if (releaseHelper != null) {
                releaseHelper.d();
            }
            return;
        }
        i.g.b.b.h3.l_2.a tracks = this.mappedTrackInfo;
        Intrinsics.checkNotNull(tracks);
        // No renderer of type 1, 2 or 3 has tracks, so the same whole-stream request as above is
        // made.
        if (!hasSelectableTracks(tracks)) {
            Log.d("M3u8DownloadHelper", "No dialog content. Downloading entire stream3.");
            DownloadRequest build2 = buildRequest();
            if (build2 != null) {
                startService(build2);
            }
            DownloadHelper releaseHelper = this.downloadHelper;
            if (releaseHelper != null) {
                releaseHelper.d();
            }
            return;
        }

        // From here the branch repeats the c() and l[0] checks, but a failure now ends in cancel
        // instead of a whole-stream request.
        if (downloadHelper.c() == 0) {
            Log.d("M3u8DownloadHelper", "No periods found. Downloading entire stream.");
            startDownload();
        } else {
            DownloadHelper downloadHelper2 = this.downloadHelper;
            if (downloadHelper2 == null) {
                cancel();
            } else {
                t.W(downloadHelper2.h_4);
                this.mappedTrackInfo = downloadHelper2.l[0];
                if (this.mappedTrackInfo == null) {
                    cancel();
                } else {
                    i.g.b.b.h3.l_2.a currentTracks = this.mappedTrackInfo;
                    Intrinsics.checkNotNull(currentTracks);
                    if (!hasSelectableTracks(currentTracks)) {
                        Log.d("M3u8DownloadHelper", "No dialog content. Downloading entire stream.");
                        startDownload();
                    } else {
                        // parameters is taken once from DownloadHelper.b(context) and supplies
                        // each renderer's disabled flag and its existing override.
                        int height = downloadHeight;
                        i.g.b.b.h3.l_2.a trackInfo = this.mappedTrackInfo;
                        i.g.b.b.h3.h_2.d parameters = DownloadHelper.b(this.context);
                        TrackSelectionStore trackSelectionStore = new TrackSelectionStore();
                        // One selection entry for every renderer of type 1, 2 or 3 that has tracks
                        for (int rendererIndex = 0; rendererIndex < trackInfo.a; rendererIndex++) {
                            c1[] trackGroupArrays = trackInfo.c;
                            // For example, with a = 3, b = {2, 1, 4} and every group array
                            // non-empty, entries are made for renderers 0 and 1, and rendererIds
                            // gets 2 and then 1.
                            if (trackGroupArrays[rendererIndex].b != 0 && (trackInfo.b[rendererIndex] == 1 || trackInfo.b[rendererIndex] == 2 || trackInfo.b[rendererIndex] == 3)) {
                                int rendererType = trackInfo.b[rendererIndex];
                                c1 trackGroups = trackGroupArrays[rendererIndex];
                                TrackSelectionStore.SelectionEntry selectionEntry = new TrackSelectionStore.SelectionEntry();
                                boolean rendererDisabled = parameters.c(rendererIndex);
                                i.g.b.b.h3.h_2.f_2 selectionOverride = parameters.d(rendererIndex, trackGroups);
                                selectionEntry.mappedTrackInfo = trackInfo;
                                selectionEntry.rendererIndex = rendererIndex;
                                selectionEntry.disabled = rendererDisabled;
                                selectionEntry.overrides = selectionOverride != null ? Collections
                                        .singletonList(selectionOverride) : Collections.emptyList();
                                // The entry fixes adaptiveVideo as true and turns multiple
                                // overrides off; these values are copied into a fresh
                                // TrackSelectionHelper below.
                                selectionEntry.allowMultipleOverrides = false;
                                selectionEntry.adaptiveVideo = true;
                                // A new helper is made for each renderer and starts from its own
                                // defaults, so the two checks below act only when those defaults
                                // differ from the entry's values.
                                TrackSelectionHelper trackSelectionHelper = new TrackSelectionHelper();
                                boolean adaptive = selectionEntry.adaptiveVideo;
                                if (trackSelectionHelper.adaptiveVideo != adaptive) {
                                    trackSelectionHelper.adaptiveVideo = adaptive;
                                    // Turning adaptive off keeps only the first override, because
                                    // removal runs from the end down to index 1; for example,
                                    // three overrides leave just index 0.
                                    if (!adaptive && trackSelectionHelper.overrides.size() > 1) {
                                        for (int index = trackSelectionHelper.overrides.size() - 1; index > 0; index--) {
                                            trackSelectionHelper.overrides.remove(index);
                                        }
                                    }
                                    trackSelectionHelper.refreshOverrides(trackSelectionHelper.preferredTrackIndex);
                                }
                                boolean multipleOverrides = selectionEntry.allowMultipleOverrides;
                                if (trackSelectionHelper.allowMultipleOverrides != multipleOverrides) {
                                    trackSelectionHelper.allowMultipleOverrides = multipleOverrides;
                                    trackSelectionHelper.refreshOverrides(trackSelectionHelper.preferredTrackIndex);
                                }
                                i.g.b.b.h3.l_2.a entryTrackInfo = selectionEntry.mappedTrackInfo;
                                int entryRendererIndex = selectionEntry.rendererIndex;
                                boolean entryDisabled = selectionEntry.disabled;
                                List<i.g.b.b.h3.h_2.f_2> list = selectionEntry.overrides;
                                trackSelectionHelper.mappedTrackInfo = entryTrackInfo;
                                trackSelectionHelper.rendererIndex = entryRendererIndex;
                                trackSelectionHelper.disabled = entryDisabled;
                                trackSelectionHelper.listener = selectionEntry;
                                // All overrides are copied when adaptiveVideo is true, otherwise
                                // at most one. They are keyed by the override's a, so of two
                                // overrides with the same a the later one stays.
                                int overrideCount = trackSelectionHelper.adaptiveVideo ? list.size() : Math.min(list.size(), 1);
                                for (int index = 0; index < overrideCount; index++) {
                                    i.g.b.b.h3.h_2.f_2 override = list.get(index);
                                    trackSelectionHelper.overrides.put(override.a, override);
                                }
                                // The renderer type and the requested height are stored as
                                // preferredTrackIndex and preferredTrackId before refreshOverrides
                                // runs with that type.
                                trackSelectionHelper.preferredTrackIndex = rendererType;
                                trackSelectionHelper.preferredTrackId = height;
                                trackSelectionHelper.refreshOverrides(rendererType);
                                // Only the entry is stored; the TrackSelectionHelper itself is
                                // dropped after holding the entry as its listener.
                                trackSelectionStore.selectionsByRenderer.put(rendererIndex, selectionEntry);
                                trackSelectionStore.rendererIds.add(Integer.valueOf(rendererType));
                            }
                        }
                        this.selections = trackSelectionStore;
                        DownloadHelper downloadHelper3 = this.downloadHelper;
                        // Both are checked again after the loop; if either is null the branch ends
                        // in cancel and then reaches the onStart check below.
                        if (downloadHelper3 == null || this.mappedTrackInfo == null) {
                            cancel();
                        } else {
                            // Each period from 0 up to c() - 1 has its selections rebuilt; when
                            // c() is 0, control goes straight to buildRequest.
                            int periodCount = downloadHelper3.c();
                            if (periodCount > 0) {
                                int periodIndex = 0;
                                while (true) {
                                    int nextPeriodIndex = periodIndex + 1;
                                    DownloadHelper downloadHelper4 = this.downloadHelper;
                                    // Clear the track selections of this period
                                    t.W(downloadHelper4.h_4);
                                    // Clearing first means the only selections left for this
                                    // period are the ones added by the renderer loop below.
                                    for (int index = 0; index < downloadHelper4.e_3.length; index++) {
                                        downloadHelper4.m[periodIndex][index].clear();
                                    }
                                    i.g.b.b.h3.l_2.a periodTracks = this.mappedTrackInfo;
                                    Intrinsics.checkNotNull(periodTracks);
                                    int rendererCount = periodTracks.a;
                                    if (rendererCount > 0) {
                                        int rendererIndex = 0;
                                        while (true) {
                                            int nextRendererIndex = rendererIndex + 1;
                                            TrackSelectionStore trackSelectionStore2 = this.selections;
                                            Intrinsics.checkNotNull(trackSelectionStore2);
                                            TrackSelectionStore.SelectionEntry selectionEntry2 = trackSelectionStore2.selectionsByRenderer.get(rendererIndex);
                                            // A renderer with no entry counts as enabled and is
                                            // applied with an empty override list, so renderers of
                                            // other types are processed here too; only entries
                                            // marked disabled are skipped.
                                            if (!(selectionEntry2 != null && selectionEntry2.disabled)) {
                                                DownloadHelper downloadHelper5 = this.downloadHelper;
                                                i.g.b.b.h3.h_2.d defaultParameters = DownloadHelper.b(this.context);
                                                TrackSelectionStore trackSelectionStore3 = this.selections;
                                                Intrinsics.checkNotNull(trackSelectionStore3);
                                                TrackSelectionStore.SelectionEntry selectionEntry3 = trackSelectionStore3.selectionsByRenderer.get(rendererIndex);
                                                List<i.g.b.b.h3.h_2.f_2> overrides = selectionEntry3 == null ? Collections.emptyList() : selectionEntry3.overrides;
                                                t.W(downloadHelper5.h_4);
                                                // A fresh builder is made for each renderer,
                                                // starting from the default parameters.
                                                i.g.b.b.h3.h_2.e paramsBuilder = defaultParameters.a();
                                                // Only the current renderer stays enabled
                                                for (int otherRenderer = 0; otherRenderer < downloadHelper5.l[periodIndex].a; otherRenderer++) {
                                                    // For example, with 3 renderers and rendererIndex 1,
                                                    // keys 0 and 2 are put as true in K and key 1 is
                                                    // deleted.
                                                    boolean disabled = otherRenderer != rendererIndex;
                                                    if (paramsBuilder.K.get(otherRenderer) != disabled) {
                                                        if (disabled) {
                                                            paramsBuilder.K.put(otherRenderer, true);
                                                        } else {
                                                            paramsBuilder.K.delete(otherRenderer);
                                                        }
                                                    }
                                                }
                                                // With no overrides, the parameters are applied once
                                                // and e(periodIndex) runs once. Otherwise each
                                                // override gets its own round of j, build, d_22.d
                                                // and e on the same builder.
                                                if (overrides.isEmpty()) {
                                                    i.g.b.b.h3.h_2.d params = paramsBuilder.a();
                                                    t.W(downloadHelper5.h_4);
                                                    downloadHelper5.d_22.d(params);
                                                    downloadHelper5.e(periodIndex);
                                                } else {
                                                    c1 trackGroups2 = downloadHelper5.l[periodIndex].c[rendererIndex];
                                                    for (int index = 0; index < overrides.size(); index++) {
                                                        paramsBuilder.j(rendererIndex, trackGroups2, overrides.get(index));
                                                        i.g.b.b.h3.h_2.d params = paramsBuilder.a();
                                                        t.W(downloadHelper5.h_4);
                                                        downloadHelper5.d_22.d(params);
                                                        downloadHelper5.e(periodIndex);
                                                    }
                                                }
                                            }
                                            if (nextRendererIndex >= rendererCount) {
                                                break;
                                            }
                                            rendererIndex = nextRendererIndex;
                                        }
                                    }
                                    if (nextPeriodIndex >= periodCount) {
                                        break;
                                    }
                                    periodIndex = nextPeriodIndex;
                                }
                            }
                            DownloadRequest request2 = buildRequest();
                            if (request2 == null) {
                                cancel();
                            } else {
                                // A request whose d is empty ends in cancel instead of starting a
                                // service.
                                if (request2.d.isEmpty()) {
                                    cancel();
                                } else {
                                    startService(request2);
                                    downloadHelper3.d();
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached on every path through the selection branch, including those that just called
        // cancel(). onStart is skipped when cancel() has already told the observer onStop.
        DownloadObserver downloadObserver = this.observer;
        if (downloadObserver != null && !this.cancelled) {
            downloadObserver.onStart();
        }
    }

    /**
     * Preparation-failure path. Like cancel, it reaches onStop, which in startDownloadTask saves
     * state 5, but it leaves cancelled false.
     */
    @Override
    public void b(DownloadHelper downloadHelper, IOException iOException) {
        q.b("M3u8DownloadHelper", "Failed to start download", iOException);
        DownloadObserver downloadObserver = this.observer;
        if (downloadObserver != null) {
            downloadObserver.onStop();
        }
        DownloadHelper downloadHelper2 = this.downloadHelper;
        if (downloadHelper2 != null) {
            downloadHelper2.d();
        }
    }

    /**
     * Returns null only when the field downloadHelper is null. The URI string, URI, mime type, key
     * and custom cache key all come from the helper's b, and f0.E(name) fills the last argument.
     */
    public final DownloadRequest buildRequest() {
        DownloadHelper downloadHelper = this.downloadHelper;
        DownloadRequest downloadRequest = null;
        if (downloadHelper != null) {
            byte[] data = f0.E(this.name);
            String uri = downloadHelper.b.a.toString();
            q1.h_2 properties = downloadHelper.b;
            Uri mediaUri = properties.a;
            String mimeType = properties.b_3;
            q1.f_2 value = properties.c;
            byte[] key = null;
            if (value != null) {
                key = value.h_4;
                if (key != null) {
                    // Arrays.copyOf gives the request its own copy of the key array.
                    key = Arrays.copyOf(key, key.length);
                }
            }
            String customCacheKey = downloadHelper.b.e;
            // With no c_3, the stream-key argument is i0.c and the selections are not read.
            if (downloadHelper.c_3 == null) {
                return new DownloadRequest(uri, mediaUri, mimeType, i0.c, key, customCacheKey, data);
            }
            t.W(downloadHelper.h_4);
            ArrayList<StreamKey> streamKeys = new ArrayList<>();
            ArrayList<i.g.b.b.h3.j_2> trackSelections = new ArrayList<>();
            int length = downloadHelper.m.length;
            for (int periodIndex = 0; periodIndex < length; periodIndex++) {
                // The list is cleared for each period, so each period's j call sees only that
                // period's selections across all renderers. The keys still add up across periods:
                // two periods giving 2 and 3 keys make 5.
                trackSelections.clear();
                int length2 = downloadHelper.m[periodIndex].length;
                for (int rendererIndex = 0; rendererIndex < length2; rendererIndex++) {
                    trackSelections.addAll(downloadHelper.m[periodIndex][rendererIndex]);
                }
                streamKeys.addAll(downloadHelper.j.i_3[periodIndex].j(trackSelections));
            }
            return new DownloadRequest(uri, mediaUri, mimeType, streamKeys, key, customCacheKey, data);
        }
        return downloadRequest;
    }

    /**
     * cancelled is set before onStop is called, and it later stops the onStart at the end of a;
     * d() on the helper follows.
     */
    public final void cancel() {
        this.cancelled = true;
        DownloadObserver downloadObserver = this.observer;
        if (downloadObserver != null) {
            downloadObserver.onStop();
        }
        DownloadHelper downloadHelper = this.downloadHelper;
        if (downloadHelper != null) {
            downloadHelper.d();
        }
    }

    /**
     * Returns true when it cancelled because the request was null or its d was empty, and false
     * once the service has been started.
     */
    public final boolean startDownload() {
        DownloadRequest request = buildRequest();
        if (request == null) {
            cancel();
            return true;
        } else if (request.d.isEmpty()) {
            cancel();
            return true;
        } else {
            startService(request);
            DownloadHelper downloadHelper = this.downloadHelper;
            if (downloadHelper != null) {
                downloadHelper.d();
                return false;
            }
            return false;
        }
    }

    /**
     * startDownloadTask passes useSd false, so that caller always gets MDownloadService. The last
     * argument to v.g is true in both branches.
     */
    public final void startService(DownloadRequest downloadRequest) {
        if (this.useSd) {
            v.g(this.context, MDownloadServiceSD.class, downloadRequest, true);
        } else {
            v.g(this.context, MDownloadService.class, downloadRequest, true);
        }
    }

    /**
     * True as soon as one renderer has a non-empty group array (b != 0) and type 1, 2 or 3; false
     * when a is 0 or no renderer matches. For example, a = 2 and b = {4, 2} with renderer 1's
     * groups empty gives false. This is the same test as the entry loop in a, so true means at
     * least one entry is built there.
     */
    public final boolean hasSelectableTracks(i.g.b.b.h3.l_2.a trackInfo) {
        int rendererCount = trackInfo.a;
        if (rendererCount <= 0) {
            return false;
        }
        int rendererIndex = 0;
        while (true) {
            int nextRendererIndex = rendererIndex + 1;
            c1 trackGroups = trackInfo.c[rendererIndex];
            if (trackGroups.b != 0 && (trackInfo.b[rendererIndex] == 1 || trackInfo.b[rendererIndex] == 2 || trackInfo.b[rendererIndex] == 3)) {
                return true;
            }
            if (nextRendererIndex >= rendererCount) {
                return false;
            }
            rendererIndex = nextRendererIndex;
        }
    }
}
