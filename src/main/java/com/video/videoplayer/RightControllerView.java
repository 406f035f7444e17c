package com.video.videoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.DoubleListBinding;
import video.player.view.OnRadioChangedListener;
import app.search.SpeedAdapter;

import com.findtv.xmys.R;

import java.util.ArrayList;

import kotlin.collections.ArraysKt;

public final class RightControllerView extends LinearLayout {

    public final DoubleListBinding binding;
    public final String[] ratioOptions = {"自动", "4:3", "16:9", "拉伸", "填充"};
    public final String[] speedOptions = {"0.75X", "1.0X", "1.25X", "1.5X", "2.0X"};
    public int selectedSpeedIndex = 1;
    public OnSpeedClarityClickListener onSpeedClarityClickListener;
    public int selectedClarityIndex;
    public int selectedRatioIndex;
    public ArrayList<String> clarities;

    public RightControllerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        View view = LayoutInflater.from(context).inflate(R.layout.video_right_controller,
                this, false);
        addView(view);
        binding = DoubleListBinding.bind(view);
    }

    public final OnSpeedClarityClickListener getOnSpeedClarityClickListener() {
        return onSpeedClarityClickListener;
    }

    public final void setOnSpeedClarityClickListener(OnSpeedClarityClickListener onSpeedClarityClickListener) {
        this.onSpeedClarityClickListener = onSpeedClarityClickListener;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        if (clarities != null && binding.group.getAdapter() == null) {
            binding.group.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            binding.group.setHasFixedSize(true);
            ArrayList<String> speeds = (ArrayList<String>) ArraysKt.toList(this.speedOptions);
            SpeedAdapter adapter = new SpeedAdapter(selectedSpeedIndex, speeds);
            adapter.listener = new OnRadioChangedListener() {
                @Override
                public void onRadioChanged(int position) {
                    if (RightControllerView.this.selectedSpeedIndex == position) {
                        return;
                    }
                    RightControllerView.this.selectedSpeedIndex = position;
                    adapter.selected = position;
                    adapter.notifyDataSetChanged();
                    OnSpeedClarityClickListener listener = RightControllerView.this.getOnSpeedClarityClickListener();
                    if (listener != null) {
                        listener.onSelected(0, position, RightControllerView.this.speedOptions[position]);
                    }
                    RightControllerView.this.setVisibility(View.GONE);
                }
            };
            binding.group.setAdapter(adapter);
            if (this.clarities.size() > 0) {
                binding.play.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
                binding.play.setHasFixedSize(true);
                SpeedAdapter adapter1 = new SpeedAdapter(0, clarities);
                adapter1.listener = new OnRadioChangedListener() {
                    @Override
                    public void onRadioChanged(int pos) {
                        if (RightControllerView.this.selectedClarityIndex == pos) {
                            return;
                        }
                        RightControllerView.this.selectedClarityIndex = pos;
                        adapter1.selected = pos;
                        adapter1.notifyDataSetChanged();
                        OnSpeedClarityClickListener listener = RightControllerView.this.getOnSpeedClarityClickListener();
                        if (listener != null) {
                            listener.onSelected(1, pos, RightControllerView.this.clarities.get(pos));
                        }
                        RightControllerView.this.setVisibility(View.GONE);
                    }
                };
                binding.play.setAdapter(adapter1);
            }
        }
        binding.source.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        binding.source.setHasFixedSize(true);
        ArrayList<String> ratios = (ArrayList<String>) ArraysKt.toList(ratioOptions);
        SpeedAdapter adapter = new SpeedAdapter(this.selectedRatioIndex, ratios);
        adapter.listener = new OnRadioChangedListener() {
            @Override
            public void onRadioChanged(int pos) {
                if (RightControllerView.this.selectedRatioIndex == pos) {
                    return;
                }
                RightControllerView.this.selectedRatioIndex = pos;
                adapter.selected = pos;
                adapter.notifyDataSetChanged();
                OnSpeedClarityClickListener listener = RightControllerView.this.getOnSpeedClarityClickListener();
                if (listener != null) {
                    listener.onSelected(2, pos, RightControllerView.this.ratioOptions[pos]);
                }
                RightControllerView.this.setVisibility(View.GONE);
            }
        };
        binding.source.setAdapter(adapter);

    }

    public interface OnSpeedClarityClickListener {
        void onSelected(int type, int pos, String text);
    }

}
