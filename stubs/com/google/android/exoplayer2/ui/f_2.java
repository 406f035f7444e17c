// Stand-in: ExoPlayer 2.17's StyledPlayerControlView under the renamed name ui.f_2, with only the
// parts its settings pop-up rows reach from SwitchClickListener: the player (P), the settings
// list's sub-texts (r0.b), the pop-up (t0), the speed and audio-track lists (s0, x0) and
// f = displaySettingsWindow. b_2 / g_2 / j_2 are its audio-track adapter, settings row and
// text-track adapter. The served 2.19.1 StyledPlayerControlView keeps these private and runs its
// own pop-up, so nothing in this build creates an f_2.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.Player;

public class f_2 extends FrameLayout {
    public Player P;
    public final SettingsAdapter r0 = new SettingsAdapter(new String[2]);
    public final RecyclerView settingsView;
    public final PopupWindow t0;
    public RecyclerView.Adapter<?> s0;
    public RecyclerView.Adapter<?> x0;

    public f_2(Context context) {
        super(context);
        settingsView = new RecyclerView(context);
        t0 = new PopupWindow(settingsView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
    }

    public void f(RecyclerView.Adapter<?> adapter) {
        settingsView.setAdapter(adapter);
        if (!t0.isShowing()) {
            t0.showAsDropDown(this);
        }
    }

    public static final class SettingsAdapter {
        public final String[] b;

        public SettingsAdapter(String[] subTexts) {
            this.b = subTexts;
        }
    }

    public static final class b_2 {
        public final f_2 this$0$;

        public b_2(f_2 controlView) {
            this.this$0$ = controlView;
        }
    }

    public static final class g_2 extends RecyclerView.ViewHolder {
        public final f_2 this$0;

        public g_2(f_2 controlView, View itemView) {
            super(itemView);
            this.this$0 = controlView;
        }
    }

    public static final class j_2 {
        public final f_2 this$0$;

        public j_2(f_2 controlView) {
            this.this$0$ = controlView;
        }
    }
}
