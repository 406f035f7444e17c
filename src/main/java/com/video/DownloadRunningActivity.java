/*
 * Lists downloads that are still running and keeps their rows current. initData shows the loading
 * view and loads rows on the io scheduler through RunningDownloadsOnSubscribe, with results and
 * errors delivered on the main thread to DownloadRunningCallback instances. EventBus download
 * events then patch rows in place, matched by download URL, and drop rows whose state becomes 4.
 * Buttons, toolbar and item clicks go to shared listener classes chosen by an int code,
 * toggleEditMode flips the adapter's editable flag, and network events schedule a short
 * main-thread timer that hands the event to NetStateConsumer.
 */
package com.video;

import kotlin.jvm.functions.Function0;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseActivity;

import com.findtv.xmys.R;
import com.video.adapter.DlRunningAdapter;
import com.video.base.LoadingView;
import com.video.common.bean.event.NetConnectEvent;
import com.video.common.db.entity.DownloadEntity;
import com.video.widget.HeadView;
import com.video.widget.WrapLinearLayoutManager;

import databinding.DownloadingBinding;

import io.reactivex.disposables.Disposable;

import app.listeners.NetStateConsumer;
import app.listeners.RunningDownloadsOnSubscribe;

import app.download.DownloadEntityList;


import kotlin.jvm.internal.Intrinsics;

import io.reactivex.schedulers.Schedulers;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import lazy.LazyKt;

import app.listeners.DownloadRunningCallback;
import app.listeners.DownloadRunningClickListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import io.reactivex.internal.functions.Functions;

import io.reactivex.internal.operators.flowable.FlowableInternalHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;

import androidx.viewbinding.ViewBindings;

public final class DownloadRunningActivity extends BaseActivity {
   public static final int DEFAULT_INDEX = 0;
   public boolean isAllSelected;
   /**
    * Built once, on first access, by AdapterFactory, so the adapter starts with an empty list.
    */
   public final Lazy adapterLazy = LazyKt.lazy(AdapterFactory.INSTANCE);
   /**
    * Looks up each required child in turn; missingId always names the view being looked up, so the
    * first absent one is reported by resource name in the thrown NullPointerException, e.g. a
    * layout lacking loadingView fails naming that id.
    */
   public final Lazy bindingLazy = LazyKt.lazy(new Function0() {
      public final DownloadingBinding invoke() {
         View rootView = LayoutInflater.from((Context)DownloadRunningActivity.this).inflate(R.layout.fragment_downloading, (ViewGroup)null, false);
         int missingId = R.id.btnAll;
         View child = ViewBindings.findChildViewById(rootView, R.id.btnAll);
         if (child != null) {
            Button btnAll = (Button)child;
            missingId = R.id.btnDelete;
            child = ViewBindings.findChildViewById(rootView, R.id.btnDelete);
            if (child != null) {
               Button btnDelete = (Button)child;
               missingId = R.id.layout_edit;
               child = ViewBindings.findChildViewById(rootView, R.id.layout_edit);
               if (child != null) {
                  LinearLayout layoutEdit = (LinearLayout)child;
                  missingId = R.id.loadingView;
                  child = ViewBindings.findChildViewById(rootView, R.id.loadingView);
                  if (child != null) {
                     LoadingView loadingView = (LoadingView)child;
                     missingId = R.id.recyclerRunning;
                     child = ViewBindings.findChildViewById(rootView, R.id.recyclerRunning);
                     if (child != null) {
                        RecyclerView dlTaskRcvRunning = (RecyclerView)child;
                        missingId = R.id.toolbar;
                        child = ViewBindings.findChildViewById(rootView, R.id.toolbar);
                        if (child != null) {
                           HeadView toolbar = (HeadView)child;
                           return new DownloadingBinding((RelativeLayout)rootView, btnAll, btnDelete, layoutEdit, loadingView, dlTaskRcvRunning, toolbar);
                        }
                     }
                  }
               }
            }
         }

         NullPointerException error = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
         throw error;
      }
   });
   /**
    * Holds the disposable of the latest network-event timer and is disposed in onDestroy; each
    * onNetConnect replaces it.
    */
   public Disposable subscription;

   public final DownloadingBinding getBinding() {
      return (DownloadingBinding)this.bindingLazy.getValue();
   }

   public final DlRunningAdapter getAdapter() {
      return (DlRunningAdapter)this.adapterLazy.getValue();
   }

   /**
    * Flips the adapter's editable flag; while editing, the edit bar shows and the toolbar menu
    * reads the finish label, otherwise the bar is gone and the edit label returns. Every row is
    * then rebound so items redraw for the new mode.
    */
   public final void toggleEditMode() {
      this.getAdapter().editable = !this.getAdapter().editable;
      if (this.getAdapter().editable) {
         this.getBinding().layoutEdit.setVisibility(View.VISIBLE);
         HeadView toolbar = this.getBinding().toolbar;
         String menuText = this.getString(R.string.menu_finish);
         Intrinsics.checkNotNullExpressionValue(menuText, "getString(R.string.menu_finish)");
         toolbar.setMenuText(menuText);
      } else {
         this.getBinding().layoutEdit.setVisibility(View.GONE);
         HeadView toolbar = this.getBinding().toolbar;
         String menuText = this.getString(R.string.menu_edit);
         Intrinsics.checkNotNullExpressionValue(menuText, "getString(R.string.menu_edit)");
         toolbar.setMenuText(menuText);
      }

      this.getAdapter().notifyDataSetChanged();
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      Disposable disposable = this.subscription;
      if (disposable != null) {
         disposable.dispose();
      }

   }

   @Subscribe(
      threadMode = ThreadMode.MAIN
   )
   public final void onDownloadEvent(DownloadEntityList event) {
      // Delivered on the main thread by EventBus and skipped once the activity is finishing or
      // destroyed; a null or empty entity list changes nothing, not even a redraw.
      Intrinsics.checkNotNullParameter(event, "event");
      if (!this.isFinishingOrDestroyed()) {
         List entities = event.entities;
         if (entities != null && !entities.isEmpty()) {
            Iterator entityIterator = entities.iterator();

            while(entityIterator.hasNext()) {
               DownloadEntity downloadEntity = (DownloadEntity)entityIterator.next();
               // Linear search for the first adapter row with an equal download URL, compared
               // null-safely by areEqual; events whose URL is not listed are ignored, so the cost
               // is rows times events.
               Iterator dataIterator = this.getAdapter().getData().iterator();

               Object found;
               while(true) {
                  if (!dataIterator.hasNext()) {
                     found = null;
                     break;
                  }

                  Object element = dataIterator.next();
                  DownloadEntity it = (DownloadEntity)element;
                  if (Intrinsics.areEqual(it.getDownloadUrl(), downloadEntity.getDownloadUrl())) {
                     found = element;
                     break;
                  }
               }

               DownloadEntity existing = (DownloadEntity)found;
               if (existing != null) {
                  // State 4 copies the final counters and then removes the row from the adapter
                  // data; any other state copies the new state and counters into the existing
                  // object, so the list only needs redrawing.
                  if (downloadEntity.getState() == 4) {
                     existing.setState(4);
                     existing.setBytesDownloaded(downloadEntity.getBytesDownloaded());
                     existing.setContentLength(downloadEntity.getContentLength());
                     existing.setSpeed(downloadEntity.getSpeed());
                     existing.setPercentDownloaded(downloadEntity.getPercentDownloaded());
                     this.getAdapter().getData().remove(existing);
                  } else {
                     existing.setState(downloadEntity.getState());
                     existing.setBytesDownloaded(downloadEntity.getBytesDownloaded());
                     existing.setContentLength(downloadEntity.getContentLength());
                     existing.setSpeed(downloadEntity.getSpeed());
                     existing.setPercentDownloaded(downloadEntity.getPercentDownloaded());
                  }
               }
            }

            // One full redraw after all events; if removals emptied the list, the loading view
            // switches to its error text saying no cache tasks remain.
            this.getAdapter().notifyDataSetChanged();
            Collection data = (Collection)this.getAdapter().getData();
            boolean isEmpty = false;
            if (data == null || data.isEmpty()) {
               isEmpty = true;
            }

            if (isEmpty) {
               this.getBinding().loadingView.showError("当前没有缓存任务了！");
            }
         }

      }
   }

   @Subscribe(
      threadMode = ThreadMode.MAIN
   )
   public final void onNetConnect(NetConnectEvent event) {
      Intrinsics.checkNotNullParameter(event, "event");
      if (!this.isFinishingOrDestroyed()) {
         // Waits 300 ms, then on the main thread passes this activity and the event to
         // NetStateConsumer; errors go to RxJava's missing-error handler and the request is
         // unbounded.
         this.subscription = Flowable.timer(300L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new NetStateConsumer((DownloadRunningActivity)this, event), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE);
      }

   }

   @Override
   public void initListener() {
      // One listener class serves both buttons and the toolbar, its int argument (0 for btnAll, 1
      // for btnDelete, 2 for the toolbar) choosing the action; DownloadRunningCallback is likewise
      // shared, with code 0 for item clicks.
      this.getBinding().btnAll.setOnClickListener(new DownloadRunningClickListener((DownloadRunningActivity)this, 0));
      this.getBinding().btnDelete.setOnClickListener(new DownloadRunningClickListener((DownloadRunningActivity)this, 1));
      this.getAdapter().setOnItemClickListener(new DownloadRunningCallback((DownloadRunningActivity)this, 0));
   }

   @Override
   public View createContentView() {
      RelativeLayout root = this.getBinding().root;
      Intrinsics.checkNotNullExpressionValue(root, "binding.root");
      return (View)root;
   }

   @Override
   public void initData(Bundle savedInstanceState) {
      HeadView toolbar = this.getBinding().toolbar;
      String title = this.getString(R.string.dl_downloading);
      Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.dl_downloading)");
      toolbar.setTitleAndActions(title, new DownloadRunningClickListener((DownloadRunningActivity)this, 2));
      // The loading view shows before the query starts; results go to callback code 1 and errors
      // to code 2, and the returned Disposable is not kept.
      this.getBinding().loadingView.showLoading();
      Observable.create(RunningDownloadsOnSubscribe.INSTANCE).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DownloadRunningCallback((DownloadRunningActivity)this, 1), new DownloadRunningCallback((DownloadRunningActivity)this, 2)).isDisposed();
   }

   @Override
   public void initView() {
      WrapLinearLayoutManager layoutManager = new WrapLinearLayoutManager((Context)this, 0, false, 6);
      this.getBinding().recyclerRunning.setLayoutManager(layoutManager);
      // Attaching the adapter here means the lazy adapter is created during initView.
      this.getBinding().recyclerRunning.setAdapter(this.getAdapter());
   }
}
