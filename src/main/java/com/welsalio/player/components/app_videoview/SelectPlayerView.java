/*
 * Lists the players from PlayerProvider.getPlayerList() in a vertical list and highlights the one
 * whose id matches the adapter's playerId. Tapping a row records that id, closes the panel and
 * passes the id to OnSelectPlayerIdListener. setPlayerId marks a player from outside without
 * changing the value getSelectPlayerId returns. show and dismiss fade the panel, and while it is
 * shown a background tap closes it.
 */
package com.welsalio.player.components.app_videoview;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjmore.wuyu.R;
import com.welsalio.PlayerProvider;
import com.welsalio.app.adapter.BaseAdapter;
import com.welsalio.video_components.BaseComponent;

import java.util.List;

public class SelectPlayerView extends BaseComponent {

    private Animation showAnimation;

    private Animation hideAnimation;

    private Adapter playerAdapter;

    private RecyclerView playerListView;

    private OnSelectPlayerIdListener playerIdListener;

    /**
     * Set only by a tap on a row, not by setPlayerId, so it is null until the user picks a player.
     */
    private String selectedPlayerId;

    public SelectPlayerView(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.select_player_view;
    }

    @Override
    public void initView() {
        setVisibility(GONE);

        showAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.video_button_alpha_start);
        hideAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.video_button_alpha_clear);

        playerListView = findViewById(R.id.player_list_view);

        playerListView.setLayoutManager(new LinearLayoutManager(getContext()));

        // The player list is fetched once here, when the view is set up.
        playerAdapter = new Adapter(getContext(), PlayerProvider.getPlayerList());

        playerListView.setAdapter(playerAdapter);

    }

    private void onBackgroundClick(View view) {
        dismiss();
    }

    public void dismiss() {
        setVisibility(GONE);
        setOnClickListener(null);
        startAnimation(hideAnimation);
    }

    public void show() {
        startAnimation(showAnimation);
        setOnClickListener(this::onBackgroundClick);
        setVisibility(VISIBLE);
    }

    public void setOnSelectPlayerIdListener(OnSelectPlayerIdListener onSelectPlayerIdListener) {
        playerIdListener = onSelectPlayerIdListener;
    }

    public String getSelectPlayerId() {
        return selectedPlayerId;
    }

    public void setPlayerId(String playerId) {
        // The adapter is null until initView has run, and then the call does nothing.
        if (playerAdapter != null) {
            playerAdapter.setPlayerId(playerId);
            playerAdapter.notifyDataSetChanged();
        }
    }

    private class Adapter extends BaseAdapter<PlayerProvider.PlayerInfo> {

        private String playerId;

        public Adapter(Context context, List<PlayerProvider.PlayerInfo> data) {
            super(context, data);
        }


        @Override
        public void bindView(Holder holder, PlayerProvider.PlayerInfo playerInfo, int position) {
            // The tap listener goes on the item view, so the whole row is tappable.
            holder.getView(cn.haorui.sdk.R.id.item).setOnClickListener(view -> onItemClick(playerInfo, view));
            TextView textView = (TextView) holder.getView(R.id.collection_button);

            textView.setText(playerInfo.name);

            // The default colour and background are reset on every bind because rows are recycled;
            // without this, a reused row could keep the highlight.
            textView.setTextColor(0xffffffff);
            textView.setBackground(getContext().getDrawable(R.drawable.play_video_collection_style));

            // A player with a null id is never highlighted, and matching uses equals on the id
            // string.
            if (playerInfo.id != null && playerInfo.id.equals(this.playerId)) {

                textView.setTextColor(Color.parseColor("#3cabea"));

                textView.setBackground(getContext().getDrawable(R.drawable.sources_button_select_style));
            }
        }

        @Override
        public int getLayoutId() {
            return R.layout.select_player_item;
        }

        /**
         * Updates both the highlight and the public selection, redraws, closes the panel and then
         * reports the id.
         */
        private void onItemClick(PlayerProvider.PlayerInfo playerInfo, View view) {
            playerId = playerInfo.id;
            selectedPlayerId = playerId;
            notifyDataSetChanged();
            dismiss();
            if (playerIdListener != null) {
                playerIdListener.onSelectPlayerId(playerInfo.id);
            }
        }

        /**
         * Only stores the id; the caller must call notifyDataSetChanged to redraw.
         */
        public void setPlayerId(String playerId) {
            this.playerId = playerId;
        }
    }

    public interface OnSelectPlayerIdListener {
        void onSelectPlayerId(String id);
    }


}
