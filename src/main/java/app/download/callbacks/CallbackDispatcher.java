/*
 * Gathers many small callbacks into one class. Each instance stores an integer kind and two
 * captured objects, and each interface method casts those objects back and switches on kind to run
 * the matching body. The constructor used sets kind from its argument types, so each instance must
 * be paired with the method that handles its kind. The paths cover copying download progress into
 * the Room table and starting the next queued download, reporting parse failures, binding SQL
 * arguments, passing events to player listeners, completing a task, and routing list-item clicks
 * to activities.
 */
package app.download.callbacks;

import com.orhanobut.logger.Logger;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import app.analysis.ParseCallback;
import app.db.DownloadDao;
import app.download.DownloadEntityList;
import app.download.DownloadManager;
import app.download.SdDownloadManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.k0_2;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.z_2;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.video.AlbumActivity;
import com.video.CategoryActivity;
import com.video.DownloadRunningActivity;
import com.video.UnlockMoreActivity;
import com.video.VideoDetailActivity;
import com.video.adapter.CategoryListAdapter;
import com.video.common.bean.CommonModel;
import com.video.common.bean.Genre;
import com.video.common.bean.event.NetConnectEvent;
import com.video.common.db.RoomDatabaseUtils;
import com.video.common.db.entity.DownloadEntity;
import com.video.common.db.entity.HomeModel;
import com.video.common.db.entity.LoginModel;
import com.video.common.db.entity.SourceUrlModel;
import app.banner.HomeHeaderView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class CallbackDispatcher implements m.a_2, w3.a_2.a_3, t5.k_2.a_2, t5.k_2.b_2, r8.a_2.a_3, l3.h_2, OnItemClickListener, cc.f_2 {
    /**
     * Selects the case body that a switching method runs. It is final and set once in the
     * constructor, e.g. 15 for an activity paired with a network event.
     */
    public final int kind;
    /**
     * First captured value. Its type depends on kind and each case casts it back, so a value of
     * the wrong type fails with ClassCastException when the callback runs.
     */
    public final Object first;
    public final Object second;

    /**
     * Kinds 15 to 18 have explicit cases. Every other kind, including the 19 set by the
     * SdDownloadManager constructor, lands in the default branch, which casts its values to a
     * download and an SdDownloadManager.
     */
    @Override
    public final void a(Object object) {
        switch (this.kind) {
            case 15: {
                DownloadRunningActivity activity = (DownloadRunningActivity) this.first;
                NetConnectEvent event = (NetConnectEvent) this.second;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(event, "$event");
                // The adapter is touched only while the page is alive. The flag is the inverse of
                // connectivity, so a disconnected event sets it true before every row is redrawn.
                if (!activity.isPageDestroyed()) {
                    activity.getDownloadAdapter().networkDisconnected = !event.isConnected();
                    activity.getDownloadAdapter().notifyDataSetChanged();
                }
                return;
            }
            case 16: {
                String sourceName = (String) this.first;
                ParseCallback callback = (ParseCallback) this.second;
                Intrinsics.checkNotNullParameter(callback, "$callback");
                // The message includes the source name. It is logged at error level before the
                // callback hears of the failure, so the log entry comes first.
                String message = "parse -> " + sourceName + "\u6e90-> http\u89e3\u6790\u5931\u8d25...";
                Intrinsics.checkNotNullParameter(message, "obj");
                String text = message.toString();
                Object[] args = new Object[0];
                Logger.e(text, args);
                callback.onParseFailed(sourceName);
                return;
            }
            case 17: {
                ParseCallback callback = (ParseCallback) this.first;
                SourceUrlModel.Source source = (SourceUrlModel.Source) this.second;
                Intrinsics.checkNotNullParameter(callback, "$callback");
                Intrinsics.checkNotNullParameter(source, "$source");
                // Only the source's name is passed on, so the callback receives the same argument
                // shape as in kind 16.
                callback.onParseFailed(source.getSourceName());
                return;
            }
            // Download state 3 becomes stored state 4, and download state 4 becomes stored state
            // 5. Any other state writes nothing to the database, but the entity is still posted
            // below.
            case 18: {
                y4.b_2 download = (y4.b_2) this.first;
                DownloadManager manager = (DownloadManager) this.second;
                Intrinsics.checkNotNullParameter(download, "$download");
                Intrinsics.checkNotNullParameter(manager, "this$0");
                // The row is read through the shared database instance by request id, while the
                // writes below go through the manager's own dao field.
                DownloadDao downloadDao = RoomDatabaseUtils.Companion.getInstance().downloadDao();
                String id = download.a.b;
                Intrinsics.checkNotNullExpressionValue(id, "download.request.id");
                DownloadEntity entity = downloadDao.getById(id);
                // An id with no stored row skips everything, including the event post.
                if (entity != null) {
                    int state = download.b;
                    if (state != 3) {
                        if (state == 4) {
                            entity.setState(5);
                            entity.setBytesDownloaded(download.h.a);
                            entity.setPercentDownloaded(download.h.b);
                            manager.downloadDao.update(entity);
                        }
                    } else {
                        entity.setState(4);
                        entity.setBytesDownloaded(download.h.a);
                        // On this path the content length is set to the byte count just recorded,
                        // so length and downloaded bytes end up equal.
                        entity.setContentLength(download.h.a);
                        entity.setPercentDownloaded(download.h.b);
                        manager.downloadDao.update(entity);
                        // The finished URL is dropped from the running map before the queue is
                        // checked. Then only the first entity in state 0 is promoted: it is added
                        // to the running map, announced as onDownloadChanged, and startNext is
                        // called.
                        manager.runningDownloads.remove(entity.getDownloadUrl());
                        List<DownloadEntity> list = manager.downloadDao.getByState(0);
                        if (list != null && !list.isEmpty()) {
                            DownloadEntity next = list.get(0);
                            manager.runningDownloads.put(next.getDownloadUrl(), next);
                            manager.notifyListeners("onDownloadChanged", next);
                            manager.startNext();
                        }
                    }
                    // Whenever a stored row is found, a one-element mutable list holding that
                    // entity is posted, whether or not its state changed.
                    EventBus.getDefault().post(new DownloadEntityList(CollectionsKt.mutableListOf(new DownloadEntity[]{entity})));
                }
                return;
            }
            // Runs the same steps as case 18, but against the SdDownloadManager's dao, running map
            // and listeners. An edit to one branch does not affect the other.
            default: {
                y4.b_2 download = (y4.b_2) this.first;
                SdDownloadManager manager = (SdDownloadManager) this.second;
                Intrinsics.checkNotNullParameter(download, "$download");
                Intrinsics.checkNotNullParameter(manager, "this$0");
                DownloadDao downloadDao = RoomDatabaseUtils.Companion.getInstance().downloadDao();
                String id = download.a.b;
                Intrinsics.checkNotNullExpressionValue(id, "download.request.id");
                DownloadEntity entity = downloadDao.getById(id);
                if (entity != null) {
                    int state = download.b;
                    if (state != 3) {
                        if (state == 4) {
                            entity.setState(5);
                            entity.setBytesDownloaded(download.h.a);
                            entity.setPercentDownloaded(download.h.b);
                            manager.downloadDao.update(entity);
                        }
                    } else {
                        entity.setState(4);
                        entity.setBytesDownloaded(download.h.a);
                        entity.setContentLength(download.h.a);
                        entity.setPercentDownloaded(download.h.b);
                        manager.downloadDao.update(entity);
                        manager.runningDownloads.remove(entity.getDownloadUrl());
                        List<DownloadEntity> list = manager.downloadDao.getByState(0);
                        if (list != null && !list.isEmpty()) {
                            DownloadEntity next = list.get(0);
                            manager.runningDownloads.put(next.getDownloadUrl(), next);
                            manager.notifyListeners("onDownloadChanged", next);
                            manager.startNext();
                        }
                    }
                    EventBus.getDefault().post(new DownloadEntityList(CollectionsKt.mutableListOf(new DownloadEntity[]{entity})));
                }
                return;
            }
        }
    }

    /**
     * Kind 0 runs the captured SQL with its bind array through a0 on the database passed in and
     * returns null. Every other kind compiles the captured statement and lets the captured
     * function produce the result.
     */
    @Override
    public final Object apply(Object object) {
        switch (this.kind) {
            case 0: {
                String sql = (String) this.first;
                Object[] bindArgs = (Object[]) this.second;
                ((h1.a_2) object).a0(sql, bindArgs);
                return null;
            }
            default: {
                AutoClosingHelper.Statement statement = (AutoClosingHelper.Statement) this.first;
                m.a_2 function = (m.a_2) this.second;
                h1.c_2 compiled = ((h1.a_2) object).N(statement.sql);
                int bindIndex;
                // SQLite bind indices start at 1
                for (int index = 0; index < statement.bindArgs.size(); index = bindIndex) {
                    // bindIndex runs one ahead of index and also becomes the next index, so list
                    // position 0 binds slot 1 and position 2 binds slot 3.
                    bindIndex = index + 1;
                    Object value = statement.bindArgs.get(index);
                    // The bind call is chosen by runtime type: null, Long, Double, String and byte
                    // array each have their own call. A value of any other type, for example an
                    // Integer, gets no bind call for its slot.
                    if (value == null) {
                        compiled.n(bindIndex);
                    } else if (value instanceof Long) {
                        compiled.j(bindIndex, (Long) value);
                    } else if (value instanceof Double) {
                        compiled.i(bindIndex, (Double) value);
                    } else if (value instanceof String) {
                        compiled.d(bindIndex, (String) value);
                    } else if (value instanceof byte[]) {
                        compiled.l(bindIndex, (byte[]) value);
                    }
                }
                // The function receives the statement only after every argument has been bound,
                // and its return value becomes the result of apply.
                return function.apply(compiled);
            }
        }
    }

    /**
     * Does not look at kind. The provider goes to the first handler and then the second, so if the
     * first throws, the second never runs.
     */
    @Override
    public final void d(r8.b_2 provider) {
        r8.a_2.a_3 firstHandler = (r8.a_2.a_3) this.first;
        r8.a_2.a_3 secondHandler = (r8.a_2.a_3) this.second;
        firstHandler.d(provider);
        secondHandler.d(provider);
    }

    /**
     * For each flagged event, copies its stored event time from the collector's f array into a new
     * sparse array sized to the flag count, then calls O on the listener.
     */
    @Override
    public final void e(Object object, t5.i_2 flags) {
        a4.t_2 collector = (a4.t_2) this.first;
        a4.u_2 listener = (a4.u_2) object;
        SparseArray<a4.u_2.a_2> eventTimes = collector.f;
        SparseArray<a4.u_2.a_2> array = new SparseArray<>(flags.c());
        for (int index = 0; index < flags.c(); index++) {
            int event = flags.b(index);
            a4.u_2.a_2 eventTime = eventTimes.get(event);
            // An event that is flagged here but has no recorded time makes this throw
            // NullPointerException before the listener is called.
            Objects.requireNonNull(eventTime);
            array.append(event, eventTime);
        }
        listener.O();
    }

    /**
     * Kind 2 hands the whole event iterable to H on the uploader's c field. Any other kind walks
     * the map and calls e on the uploader's i field once per entry.
     */
    @Override
    public final Object execute() {
        switch (this.kind) {
            case 2: {
                u3.h_2 uploader = (u3.h_2) this.first;
                Iterable events = (Iterable) this.second;
                uploader.c.H(events);
                return null;
            }
            default: {
                u3.h_2 uploader = (u3.h_2) this.first;
                Map counts = (Map) this.second;
                for (Map.Entry entry : (Set<Map.Entry>) counts.entrySet()) {
                    // Each value must be an Integer and each key a String, or the casts throw.
                    // Every entry is recorded with the INVALID_PAYLOD reason, so a map of two
                    // entries makes two calls.
                    uploader.i.e(((Integer) entry.getValue()).intValue(), s3.c_2.a_2.INVALID_PAYLOD, (String) entry.getKey());
                }
                return null;
            }
        }
    }

    /**
     * Each case passes one player event to the listener given as the argument. Kinds 5 to 9 call a
     * single no-argument method on it.
     */
    @Override
    public final void invoke(Object object) {
        switch (this.kind) {
            case 4: {
                z3.r_2 playbackInfo = (z3.r_2) this.first;
                p5.j_2 selections = (p5.j_2) this.second;
                z_2.c_2 listener = (z_2.c_2) object;
                // Passes the h field of the captured playback info together with the captured
                // selections.
                listener.onTracksChanged(playbackInfo.h, selections);
                return;
            }
            case 5:
                ((a4.u_2) object).N();
                return;
            case 6:
                ((a4.u_2) object).i();
                return;
            case 7:
                ((a4.u_2) object).M();
                return;
            case 8:
                ((a4.u_2) object).T();
                return;
            case 9:
                ((a4.u_2) object).j0();
                return;
            // Reached by kind 11 and by any other kind without its own case. It reads the captured
            // second value as a video size and calls s0, then r, on the listener.
            default: {
                u5.k_2 videoSize = (u5.k_2) this.second;
                a4.u_2 listener = (a4.u_2) object;
                listener.s0();
                int width = videoSize.b;
                listener.r();
                return;
            }
        }
    }

    /**
     * Completes the captured task: a non-null exception fails it, otherwise the captured report
     * becomes its result. The trySet calls return false rather than throwing if the task is
     * already complete.
     */
    @Override
    public final void j(Exception exception) {
        TaskCompletionSource completionSource = (TaskCompletionSource) this.first;
        y7.z_2 report = (y7.z_2) this.second;
        if (exception != null) {
            completionSource.trySetException(exception);
        } else {
            completionSource.trySetResult(report);
        }
    }

    /**
     * Kind 14 opens a detail page for the clicked row. Every other kind runs the header branch,
     * which is where kind 20 instances go.
     */
    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        switch (this.kind) {
            case 14: {
                AlbumActivity activity = (AlbumActivity) this.first;
                BaseQuickAdapter categoryAdapter = (CategoryListAdapter) this.second;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(categoryAdapter, "$adapter");
                Intrinsics.checkNotNullParameter(adapter, "$noName_0");
                Intrinsics.checkNotNullParameter(view, "$noName_1");
                // The id is read from the captured adapter's data at the clicked position, not
                // from the adapter argument, and is widened to long.
                VideoDetailActivity.start(activity, (long) ((CommonModel) categoryAdapter.getData().get(position)).getId());
                return;
            }
            default: {
                jd.q_2 listRef = (jd.q_2) this.first;
                HomeHeaderView headerView = (HomeHeaderView) this.second;
                Intrinsics.checkNotNullParameter(listRef, "$list");
                Intrinsics.checkNotNullParameter(headerView, "this$0");
                Intrinsics.checkNotNullParameter(adapter, "$noName_0");
                Intrinsics.checkNotNullParameter(view, "$noName_1");
                // Positions 0 to 3 open a category page for the genre at that index, e.g. position
                // 2 uses list element 2. Position 4 and above take the unlock path below.
                if (position < 4) {
                    // The list sits in field b of the captured holder and is cast to ArrayList at
                    // click time, so the lookup sees the list as it is when clicked.
                    Object item = ((ArrayList) listRef.b).get(position);
                    Intrinsics.checkNotNullExpressionValue(item, "list[position]");
                    Genre genre = (Genre) item;
                    Context context = headerView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "context");
                    Intent intent = new Intent(context, CategoryActivity.class);
                    intent.putExtra("genre", genre);
                    context.startActivity(intent);
                } else {
                    RoomDatabaseUtils.Companion companion = RoomDatabaseUtils.Companion;
                    HomeModel homeModel = companion.getInstance().homeDao().get();
                    // A stored home model with isOpenCheckIn equal to 0 opens the unlock page with
                    // isNotNeedLogin set. A missing model, or any other value, falls through to
                    // the login check.
                    if (homeModel != null && homeModel.isOpenCheckIn() == 0) {
                        Intent intent = new Intent(headerView.getContext(), UnlockMoreActivity.class);
                        intent.putExtra("isNotNeedLogin", true);
                        Context context = headerView.getContext();
                        // The page starts only if the header view still returns a context.
                        if (context != null) {
                            context.startActivity(intent);
                        }
                    } else {
                        LoginModel loginModel = companion.getInstance().loginDao().get();
                        // A stored login with a non-empty token opens the unlock page without that
                        // extra. Otherwise the login listener, if one is set, is asked to start
                        // login and no page opens.
                        if (loginModel != null && !TextUtils.isEmpty(loginModel.token)) {
                            Intent intent = new Intent(headerView.getContext(), UnlockMoreActivity.class);
                            Context context = headerView.getContext();
                            if (context != null) {
                                context.startActivity(intent);
                            }
                        } else {
                            HomeHeaderView.LoginListener loginListener = headerView.loginListener;
                            if (loginListener != null) {
                                loginListener.onLoginRequired();
                            }
                        }
                    }
                }
                return;
            }
        }
    }

    /**
     * Kind 10 has no case of its own in invoke, so such an instance runs the default branch there.
     */
    public CallbackDispatcher(a4.t_2 collector, z_2 player) {
        this.kind = 10;
        this.first = collector;
        this.second = player;
    }

    /**
     * Kinds 5 to 9 store an event time and one payload, but invoke uses neither and only calls the
     * listener method chosen by kind.
     */
    public CallbackDispatcher(a4.u_2.a_2 eventTime, PlaybackException error) {
        this.kind = 5;
        this.first = eventTime;
        this.second = error;
    }

    public CallbackDispatcher(a4.u_2.a_2 eventTime, k0_2 tracks) {
        this.kind = 6;
        this.first = eventTime;
        this.second = tracks;
    }

    public CallbackDispatcher(a4.u_2.a_2 eventTime, Metadata metadata) {
        this.kind = 9;
        this.first = eventTime;
        this.second = metadata;
    }

    public CallbackDispatcher(a4.u_2.a_2 eventTime, com.google.android.exoplayer2.y_2 parameters) {
        this.kind = 7;
        this.first = eventTime;
        this.second = parameters;
    }

    public CallbackDispatcher(a4.u_2.a_2 eventTime, z_2.b_2 commands) {
        this.kind = 8;
        this.first = eventTime;
        this.second = commands;
    }

    /**
     * Kind 11 reaches the default branch of invoke, which reads the video size from second.
     */
    public CallbackDispatcher(a4.u_2.a_2 eventTime, u5.k_2 videoSize) {
        this.kind = 11;
        this.first = eventTime;
        this.second = videoSize;
    }

    /**
     * Kind 13 is consumed only by j, which does not switch on kind.
     */
    public CallbackDispatcher(TaskCompletionSource completionSource, y7.z_2 report) {
        this.kind = 13;
        this.first = completionSource;
        this.second = report;
    }

    /**
     * Kind 14 drives the detail-page branch of onItemClick.
     */
    public CallbackDispatcher(AlbumActivity activity, CategoryListAdapter adapter) {
        this.kind = 14;
        this.first = activity;
        this.second = adapter;
    }

    /**
     * Kind 15 is handled by a, which refreshes the download list when connectivity changes.
     */
    public CallbackDispatcher(DownloadRunningActivity activity, NetConnectEvent event) {
        this.kind = 15;
        this.first = activity;
        this.second = event;
    }

    /**
     * Kind 16 makes a log the failure and report this source name.
     */
    public CallbackDispatcher(String sourceName, ParseCallback callback) {
        this.kind = 16;
        this.first = sourceName;
        this.second = callback;
    }

    /**
     * Kind 20 has no explicit case in onItemClick and is served by its default branch.
     */
    public CallbackDispatcher(jd.q_2 listRef, HomeHeaderView headerView) {
        this.kind = 20;
        this.first = listRef;
        this.second = headerView;
    }

    /**
     * Kind 12 is used by d, which forwards to both handlers without checking kind.
     */
    public CallbackDispatcher(r8.a_2.a_3 firstHandler, r8.a_2.a_3 secondHandler) {
        this.kind = 12;
        this.first = firstHandler;
        this.second = secondHandler;
    }

    /**
     * Kind 2 makes execute hand the events to the uploader.
     */
    public CallbackDispatcher(u3.h_2 uploader, Iterable events) {
        this.kind = 2;
        this.first = uploader;
        this.second = events;
    }

    /**
     * Kind 3 takes the default branch of execute, which makes one call per map entry.
     */
    public CallbackDispatcher(u3.h_2 uploader, Map counts) {
        this.kind = 3;
        this.first = uploader;
        this.second = counts;
    }

    /**
     * Kind 17 makes a report the failure using the source's name.
     */
    public CallbackDispatcher(ParseCallback callback, SourceUrlModel.Source source) {
        this.kind = 17;
        this.first = callback;
        this.second = source;
    }

    /**
     * Kind 18 makes a sync this download into the database through DownloadManager.
     */
    public CallbackDispatcher(y4.b_2 download, DownloadManager manager) {
        this.kind = 18;
        this.first = download;
        this.second = manager;
    }

    /**
     * Kind 19 has no explicit case in a and relies on its default branch.
     */
    public CallbackDispatcher(y4.b_2 download, SdDownloadManager manager) {
        this.kind = 19;
        this.first = download;
        this.second = manager;
    }

    /**
     * Kind 4 makes invoke send a tracks-changed event with these selections.
     */
    public CallbackDispatcher(z3.r_2 playbackInfo, p5.j_2 selections) {
        this.kind = 4;
        this.first = playbackInfo;
        this.second = selections;
    }
}
