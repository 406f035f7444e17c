/*
 * Prepares an ExoPlayer DownloadHelper for one stream and, once preparation ends, turns its track
 * selection into a DownloadRequest that it sends to one of two download services. The constructor
 * starts preparation with this task as the callback; onPrepared runs a and onPrepareError runs b.
 * a asks for the whole stream when there are no periods, no mapped track info, or no renderer of
 * type 1, 2 or 3 with track groups. Otherwise it snapshots each such renderer's default selection
 * into selectedTracks, replays those snapshots onto every period, and builds the request. onError
 * sets failed, so the closing onSuccess in a is skipped.
 */
package app.download;

import com.google.android.exoplayer2.util.Util;
import a5.t_2;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.offline.DownloadRequest;
import com.google.android.exoplayer2.offline.DownloadService;
import com.google.android.exoplayer2.offline.StreamKey;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.video.videoplayer.download.local.MDownloadService;
import com.video.videoplayer.download.sd.MDownloadServiceSD;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class M3u8DownloadTask implements DownloadHelper.Callback {
   public final Context context;
   public final String name;
   public final DownloadHelper downloadHelper;
   public final DownloadCallback callback;
   /**
    * Chooses MDownloadServiceSD over MDownloadService in startDownloadService.
    */
   public final boolean useSdService;
   /**
    * Only copied into each TrackSelector's preferredChannels in a.
    */
   public int rendererIndex;
   /**
    * Replaced twice in a; the per-period loop reads its a field as the renderer loop bound.
    */
   public p5.h_2.a_2 trackInfo;
   /**
    * Snapshots keyed by renderer position, built in a and read back when selections are applied to
    * each period.
    */
   public TrackSelectionStore selectedTracks;

   /**
    * Set only by onError, and checked once at the end of a to hold back onSuccess.
    */
   private boolean failed;

   public M3u8DownloadTask(int rendererIndex, Context context, DownloadHelper downloadHelper, String name, DownloadCallback callback, boolean useSdService) {
      this.rendererIndex = rendererIndex;
      this.context = context;
      this.downloadHelper = downloadHelper;
      this.name = name;
      this.callback = callback;
      this.useSdService = useSdService;
      // Registers this task as the helper's callback and starts preparing it.
      downloadHelper.prepare(this);
   }

   @Override
   public void onPrepared(DownloadHelper helper) {
      // Runs on the helper's callback thread after preparation succeeds.
      a(helper);
   }

   @Override
   public void onPrepareError(DownloadHelper helper, IOException e) {
      b(helper, e);
   }

   public void a(DownloadHelper helper) {
      // With zero periods the whole stream is requested with no track selection. A null request,
      // which happens only when downloadHelper is null, is treated as an error.
      if (helper.getPeriodCount() == 0) {
         Log.d("M3u8DownloadHelper", "No periods found. Downloading entire stream1.");
         DownloadRequest request = this.buildRequest();
         if (request == null) {
            this.onError();
            return;
         }

         this.startDownloadService(request);
         DownloadHelper current = this.downloadHelper;
         if (current != null) {
            current.release();
         }
         if (this.callback != null) {
            this.callback.onSuccess();
         }
         return;
      }

      DownloadHelper current = this.downloadHelper;
      p5.h_2.a_2 mappedTrackInfo;
      if (current == null) {
         mappedTrackInfo = null;
      } else {
         // Wraps period 0's mapped track info, so mappedTrackInfo is null only when downloadHelper
         // is null.
         mappedTrackInfo = new p5.h_2.a_2(current.getMappedTrackInfo(0));
      }

      this.trackInfo = mappedTrackInfo;
      // This path ends without notifying the callback, whether or not a request was sent.
      if (mappedTrackInfo == null) {
         Log.d("M3u8DownloadHelper", "No periods found. Downloading entire stream2.");
         DownloadRequest request = this.buildRequest();
         if (request != null) {
            this.startDownloadService(request);
         }

         DownloadHelper toRelease = this.downloadHelper;
         if (toRelease != null) {
            toRelease.release();
         }
         return;
      }

      // No renderer of type 1, 2 or 3 has track groups; onSuccess is reported only if a request
      // was built and sent.
      if (!this.hasRenderableTracks(mappedTrackInfo)) {
         Log.d("M3u8DownloadHelper", "No dialog content. Downloading entire stream3.");
         DownloadRequest request = this.buildRequest();
         if (request != null) {
            this.startDownloadService(request);
            if (this.callback != null) {
               this.callback.onSuccess();
            }
         }

         DownloadHelper toRelease = this.downloadHelper;
         if (toRelease != null) {
            toRelease.release();
         }
         return;
      }

      if (helper.getPeriodCount() == 0) {
         Log.d("M3u8DownloadHelper", "No periods found. Downloading entire stream.");
         this.downloadWholeStream();
      } else {
         DownloadHelper preparedHelper = this.downloadHelper;
         if (preparedHelper == null) {
            this.onError();
         } else {
            // Builds a fresh wrapper of period 0's info and stores it in trackInfo again; the loop
            // below reads from this object.
            p5.h_2.a_2 preparedInfo = new p5.h_2.a_2(preparedHelper.getMappedTrackInfo(0));
            this.trackInfo = preparedInfo;
            if (preparedInfo == null) {
               this.onError();
            } else if (!this.hasRenderableTracks(preparedInfo)) {
               Log.d("M3u8DownloadHelper", "No dialog content. Downloading entire stream.");
               this.downloadWholeStream();
            } else {
               int preferredChannels = this.rendererIndex;
               p5.h_2.a_2 info = this.trackInfo;
               // The default parameters for this context are the only source of each renderer's
               // disabled flag and override.
               DefaultTrackSelector.Parameters parameters = DownloadHelper.getDefaultTrackSelectorParameters(this.context);
               TrackSelectionStore store = new TrackSelectionStore();

               // Records the current selection of every renderer of a supported type that has tracks.
               for (int i = 0; i < info.a; i++) {
                  t_2[] trackGroupArrays = info.c;
                  boolean supported;
                  // Renderers with no track groups are never snapshotted, so the per-period loop
                  // treats them as having no overrides.
                  if (trackGroupArrays[i].b != 0) {
                     int type = info.b[i];
                     supported = type == 1 || type == 2 || type == 3;
                  } else {
                     supported = false;
                  }

                  if (supported) {
                     int rendererType = info.b[i];
                     t_2 trackGroups = trackGroupArrays[i];
                     TrackSelectionStore.Snapshot snapshot = new TrackSelectionStore.Snapshot();
                     boolean disabled = parameters.getRendererDisabled(i);
                     // A null result gives the snapshot an empty override list; anything else
                     // gives a one-element list.
                     p5.d_2.f_2 override = p5.d_2.f_2.of(parameters.getSelectionOverride(i, trackGroups.groups));
                     snapshot.mappedTrackInfo = info;
                     snapshot.rendererIndex = i;
                     snapshot.disabled = disabled;
                     if (override == null) {
                        snapshot.overrides = Collections.emptyList();
                     } else {
                        snapshot.overrides = Collections.singletonList(override);
                     }
                     // Fixed flags: mixed selections off, adaptive on.
                     snapshot.allowMixed = false;
                     snapshot.allowAdaptive = true;

                     TrackSelector model = new TrackSelector();
                     boolean allowAdaptive = snapshot.allowAdaptive;
                     // The snapshot's adaptive flag goes into the model's allowMixed, and its
                     // mixed flag into adaptiveSupported. With these fixed values allowMixed
                     // becomes true and adaptiveSupported stays false.
                     if (model.allowMixed != allowAdaptive) {
                        model.allowMixed = allowAdaptive;
                        if (!allowAdaptive && model.overrides.size() > 1) {
                           for (int j = model.overrides.size() - 1; j > 0; j--) {
                              model.overrides.remove(j);
                           }
                        }
                        model.updateOverrides(model.mode);
                     }

                     boolean allowMixed = snapshot.allowMixed;
                     if (model.adaptiveSupported != allowMixed) {
                        model.adaptiveSupported = allowMixed;
                        model.updateOverrides(model.mode);
                     }

                     List<p5.d_2.f_2> overrides = snapshot.overrides;
                     model.mappedTrackInfo = snapshot.mappedTrackInfo;
                     model.rendererIndex = snapshot.rendererIndex;
                     model.disabled = snapshot.disabled;
                     model.listener = snapshot;
                     // With allowMixed true every override is copied, so one override gives count
                     // 1. If allowMixed were false the count would be capped at 1.
                     int count = model.allowMixed ? overrides.size() : Math.min(overrides.size(), 1);
                     for (int j = 0; j < count; j++) {
                        p5.d_2.f_2 selectionOverride = overrides.get(j);
                        // Overrides are keyed by their b field, so a second override with the same
                        // key replaces the first.
                        model.overrides.put(selectionOverride.b, selectionOverride);
                     }
                     model.mode = rendererType;
                     model.preferredChannels = preferredChannels;
                     model.updateOverrides(rendererType);
                     store.snapshotsByRenderer.put(i, snapshot);
                     // Keys go by renderer position but this list receives the renderer type: a
                     // type-2 renderer at position 0 adds key 0 to the map and 2 to this list.
                     store.rendererIndices.add(Integer.valueOf(rendererType));
                  }
               }

               this.selectedTracks = store;
               DownloadHelper selectionHelper = this.downloadHelper;
               if (selectionHelper != null && this.trackInfo != null) {
                  int periodCount = selectionHelper.getPeriodCount();
                  // Applies the recorded selections to every period before building the request.
                  for (int period = 0; period < periodCount; period++) {
                     DownloadHelper periodHelper = this.downloadHelper;
                     // Clearing first leaves only the selections added below for this period.
                     periodHelper.clearTrackSelections(period);

                     int rendererCount = this.trackInfo.a;
                     for (int renderer = 0; renderer < rendererCount; renderer++) {
                        TrackSelectionStore.Snapshot selected = this.selectedTracks.snapshotsByRenderer.get(renderer);
                        // A renderer is skipped only when its snapshot exists and is disabled; a
                        // renderer with no snapshot still gets a selection with empty overrides.
                        if (!(selected != null && selected.disabled)) {
                           DownloadHelper target = this.downloadHelper;
                           DefaultTrackSelector.Parameters defaults = DownloadHelper.getDefaultTrackSelectorParameters(this.context);
                           TrackSelectionStore.Snapshot snapshot = this.selectedTracks.snapshotsByRenderer.get(renderer);
                           List<p5.d_2.f_2> overrides;
                           if (snapshot == null) {
                              overrides = Collections.emptyList();
                           } else {
                              overrides = snapshot.overrides;
                           }

                           DefaultTrackSelector.Parameters.Builder builder = defaults.buildUpon();
                           // Every renderer but the current one is disabled. For example, with 3
                           // renderers and renderer 1, indexes 0 and 2 are disabled and 1 is
                           // enabled.
                           for (int index = 0; index < target.getMappedTrackInfo(period).getRendererCount(); index++) {
                              boolean disable = index != renderer;
                              builder.setRendererDisabled(index, disable);
                           }

                           // No override adds one selection that lets the selector pick tracks for
                           // this renderer alone.
                           if (overrides.isEmpty()) {
                              target.addTrackSelection(period, builder.build());
                           } else {
                              TrackGroupArray trackGroups = target.getMappedTrackInfo(period).getTrackGroups(renderer);
                              // Each override is set on the same builder and added as a separate
                              // selection for this period.
                              for (int index = 0; index < overrides.size(); index++) {
                                 builder.setSelectionOverride(renderer, trackGroups, overrides.get(index).override);
                                 target.addTrackSelection(period, builder.build());
                              }
                           }
                        }
                     }
                  }

                  // The request is built only after every period has its selections. No stream
                  // keys means nothing was selected, and that counts as failure.
                  DownloadRequest request = this.buildRequest();
                  if (request == null) {
                     this.onError();
                  } else if (request.streamKeys.isEmpty()) {
                     this.onError();
                  } else {
                     this.startDownloadService(request);
                     // selectionHelper is the same object as downloadHelper; it is released only
                     // after the service has been sent the request.
                     selectionHelper.release();
                  }
               } else {
                  this.onError();
               }
            }
         }
      }

      DownloadCallback callback = this.callback;
      // Reached after the selection path and after downloadWholeStream, whose failures already set
      // failed.
      if (callback != null && !this.failed) {
         callback.onSuccess();
      }
   }

   public void b(DownloadHelper helper, IOException e) {
      // Preparation failed, so failure is reported and the helper released; nothing is retried.
      com.google.android.exoplayer2.util.Log.e("M3u8DownloadHelper", "Failed to start download", e);
      DownloadCallback callback = this.callback;
      if (callback != null) {
         callback.onFailure();
      }

      DownloadHelper current = this.downloadHelper;
      if (current != null) {
         current.release();
      }
   }

   /**
    * Returns null only when downloadHelper is null. The id is the URI string, so tasks for the
    * same URI build requests with the same id.
    */
   public final DownloadRequest buildRequest() {
      DownloadHelper helper = this.downloadHelper;
      DownloadRequest request = null;
      if (helper != null) {
         // name is sent as the request's custom data, encoded as UTF-8 bytes.
         byte[] data = Util.getUtf8Bytes(this.name);
         // The id is the media item's URI string, the key set id and cache key come from its
         // configuration, and the stream keys from the selections made above.
         request = helper.getDownloadRequest(data);
      }

      return request;
   }

   /**
    * Reports failure, then releases the helper; each step is skipped when its field is null.
    */
   public final void onError() {
      // Set before the callback runs, so the check at the end of a sees it even if the callback
      // starts more work.
      this.failed = true;
      DownloadCallback callback = this.callback;
      if (callback != null) {
         callback.onFailure();
      }

      DownloadHelper current = this.downloadHelper;
      if (current != null) {
         current.release();
      }
   }

   /**
    * Returns true on failure (null request or no stream keys) after calling onError, and false once
    * the service has been started.
    */
   public final boolean downloadWholeStream() {
      // Unlike the early zero-period branch in a, this also rejects a request with no stream keys.
      DownloadRequest request = this.buildRequest();
      if (request == null) {
         this.onError();
         return true;
      } else if (request.streamKeys.isEmpty()) {
         this.onError();
         return true;
      } else {
         this.startDownloadService(request);
         DownloadHelper current = this.downloadHelper;
         if (current != null) {
            current.release();
         }
         return false;
      }
   }

   public final void startDownloadService(DownloadRequest downloadRequest) {
      Class serviceClass;
      if (this.useSdService) {
         serviceClass = MDownloadServiceSD.class;
      } else {
         serviceClass = MDownloadService.class;
      }

      // The final true starts the service in the foreground.
      DownloadService.sendAddDownload(this.context, serviceClass, downloadRequest, true);
   }

   // Whether any renderer of type 1, 2 or 3 has at least one track group.
   public final boolean hasRenderableTracks(p5.h_2.a_2 mappedTrackInfo) {
      // Stops at the first renderer that qualifies: with types [4, 2] and a non-empty second group
      // it returns true at i = 1.
      int rendererCount = mappedTrackInfo.a;
      for (int i = 0; i < rendererCount; i++) {
         t_2 trackGroups = mappedTrackInfo.c[i];
         boolean supported;
         if (trackGroups.b != 0) {
            int type = mappedTrackInfo.b[i];
            supported = type == 1 || type == 2 || type == 3;
         } else {
            supported = false;
         }

         if (supported) {
            return true;
         }
      }
      return false;
   }
}
