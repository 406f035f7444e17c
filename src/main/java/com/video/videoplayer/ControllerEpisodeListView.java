package com.video.videoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import app.binding.SimpleListBinding;
import playback.EpisodeSelectCallback;

import com.findtv.xmys.R;

import java.util.ArrayList;

public final class ControllerEpisodeListView extends RelativeLayout {
    public final SimpleListBinding binding;

    public int selectedIndex = INITIAL_INDEX;
    public ArrayList<String> episodes;
    public EpisodeSelectCallback episodeSelectCallback;
    public OnEpisodeTouchListener onEpisodeToucheListener;

    public ControllerEpisodeListView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_episode_list,
                this, false);
        addView(view);
        binding = SimpleListBinding.bind(view);
    }

    public final OnEpisodeTouchListener getOnEpisodeToucheListener() {
        return onEpisodeToucheListener;
    }

    public final void setOnEpisodeToucheListener(OnEpisodeTouchListener onEpisodeToucheListener) {
        this.onEpisodeToucheListener = onEpisodeToucheListener;
    }

    public interface OnEpisodeTouchListener {
        void onEpisodeTouch(MotionEvent event);
    }

    public static final int INITIAL_INDEX = 0;

}
