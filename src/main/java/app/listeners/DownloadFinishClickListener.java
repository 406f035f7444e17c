/*
 * Click handler for DownloadFinishActivity whose type selects one of three actions on the
 * adapter's list of finished downloads: select or unselect every entry, delete the selected
 * entries, or toggle edit mode. The first two read and write the activity's editMode flag and
 * adapter data, and they refresh the whole list rather than single rows.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.findtv.xmys.R;
import com.video.DownloadFinishActivity;
import com.video.base.LoadingView;
import com.video.common.db.entity.DownloadEntity;
import app.download.DownloadOps;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class DownloadFinishClickListener implements View.OnClickListener {


    /**
     * 0 selects all, 1 deletes, any other value toggles edit mode.
     */
    public final int type;
    public final DownloadFinishActivity activity;
    private final void onClick0(View view) {
        DownloadFinishActivity this$0 = activity;
        int i = DownloadFinishActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(this$0, "this$0");

        // editMode acts as the select-all state here: flipping it to true marks every entry
        // selected and relabels the button to cancel, flipping it back unselects them.
        boolean z = !this$0.editMode;
        this$0.editMode = z;

        String string = this$0.editMode ? this$0.getString(R.string.btn_all_cancel) : this$0.getString(R.string.btn_all);

        Intrinsics.checkNotNullExpressionValue(string, "if (isSelected) {\n      …ng.btn_all)\n            }");
        this$0.getBinding().selectAllButton.setText(string);
        for (DownloadEntity downloadEntity : this$0.getAdapter().getData()) {
            downloadEntity.setSelected(this$0.editMode);
        }
        // One full refresh after the loop redraws every row's checked state.
        this$0.getAdapter().notifyDataSetChanged();
    }

    private final void onClick1(View view) {
        DownloadFinishActivity this$0 = activity;
        int i = DownloadFinishActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(this$0, "this$0");

        Iterable<DownloadEntity> data = this$0.getAdapter().getData();
        Collection selected = new ArrayList();
        // Collects the selected entries in adapter order; if none are selected the click does
        // nothing.
        for (final Object t : data) {
            DownloadEntity entity = (DownloadEntity) t;
            if (entity.isSelected()) {
                selected.add(t);
            }
        }
        List<DownloadEntity> selectedList = (List<DownloadEntity>) selected;
        if (!selectedList.isEmpty()) {
            // The entries leave the download store first, then the same objects leave the adapter
            // list.
            DownloadOps.removeDownloads(selectedList);
            this$0.getAdapter().getData().removeAll(selectedList);
            this$0.getAdapter().notifyDataSetChanged();
            this$0.editMode = false;
            this$0.toggleEditMode();
            Collection<DownloadEntity> data2 = this$0.getAdapter().getData();
            // Once the last entry is gone the loading view shows the no-task message and the
            // bottom bar hides.
            if (data2 == null || data2.isEmpty()) {
                LoadingView loadingView = this$0.getBinding().loadingView;
                String string = this$0.getString(R.string.dl_no_task);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.dl_no_task)");
                loadingView.showError(string);
                this$0.getBinding().bottomBar.hide();
            }
        }
    }

    private final void onClick2(View view) {
        DownloadFinishActivity this$0 = activity;
        int i = DownloadFinishActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (!this$0.isFinishingOrDestroyed()) {
            Collection<DownloadEntity> data = this$0.getAdapter().getData();
            // Edit mode is never entered while the list is null or empty.
            if (!(data == null || data.isEmpty())) {
                this$0.toggleEditMode();
            }
        }
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                onClick0( view);
                break;
            case 1:
                onClick1( view);
                break;
            default:
                onClick2( view);
        }
    }

    public DownloadFinishClickListener(DownloadFinishActivity downloadFinishActivity, int i) {
        this.type = i;
        this.activity = downloadFinishActivity;
    }
}
