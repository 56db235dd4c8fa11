/*
 * Shows feedback categories as a single-choice list of radio buttons and keeps the chosen category
 * in record. Titles come from AppConfig.feedbackTypes, in list order, when it is set, or from a
 * built-in list otherwise. Every holder registers its button in buttonList, and checking one
 * button unchecks all the others through that list before storing the matching entry.
 */
package com.welsalio.app.view.ad.adapter.video;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hjmore.wuyu.R;
import com.welsalio.app.api.pojo.index_data.FeedbackObj;
import com.welsalio.app.view.custom.config.AppConfig;

import java.util.ArrayList;
import java.util.List;

public class FeedbackAdapter extends RecyclerView.Adapter<FeedbackAdapter.FeedbackHolder> {

    RadioButton recordButton;
    private Context context;
    public String[] title;
    private FeedbackObj record;
    /**
     * Every RadioButton created by a holder; it enforces one selection across rows that share no
     * RadioGroup.
     */
    List<RadioButton> buttonList;

    public FeedbackAdapter(Context context) {
        this.context = context;
        if (AppConfig.feedbackTypes != null){
            title = new String[AppConfig.feedbackTypes.size()];
            for (int i = 0; i < title.length; i++) {
                if (AppConfig.feedbackTypes == null){
                    title = new String[]{"其他问题","无法播放","视频源问题", "界面卡顿","加载失败","有BUG","播放器有问题"};
                    break;
                }
                title[i] = AppConfig.feedbackTypes.get(i).type_name;

            }
        }else {
            title = new String[]{"其他问题","无法播放","视频源问题", "界面卡顿","加载失败","有BUG","播放器有问题"};
        }
        // The capacity is only an initial size; the list grows with each holder RecyclerView
        // creates.
        buttonList = new ArrayList<>(title.length);
    }

    @Override
    public int getItemCount() {
        return title.length;
    }

    @Override
    public long getItemId(int position) {
        // Row ids come from the title's hash, so two equal titles give the same id.
        return title[position].hashCode();
    }

    public FeedbackObj getRecord() {
        return record;
    }

    @Override
    public void onBindViewHolder(@NonNull FeedbackHolder holder, int position) {
        holder.checkButton.setText(title[position]);
        // Each bind unchecks the button, so a row scrolled back into view shows no selection even
        // though record still holds the earlier choice.
        holder.checkButton.setChecked(false);
    }

    @NonNull
    @Override
    public FeedbackHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        return new FeedbackHolder(layoutInflater.inflate(R.layout.item_feedbck, parent, false));
    }

    public class FeedbackHolder extends RecyclerView.ViewHolder {
        RadioButton checkButton;

        public FeedbackHolder(@NonNull View itemView) {
            super(itemView);
            checkButton = itemView.findViewById(R.id.check_item);
            buttonList.add(checkButton);
            checkButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked){
                        for (RadioButton button : buttonList) {
                            button.setChecked(false);
                        }
                        // the built-in fallback titles have no matching feedback type
                        if (AppConfig.feedbackTypes != null) {
                            // Position i maps to feedbackTypes.get(i) because the titles were
                            // copied from that list in the same order.
                            record = AppConfig.feedbackTypes.get(getPosition());
                        }
                        checkButton.setChecked(true);
                    }
                }
            });
        }
    }

    /**
     * Lets the caller preset or clear the choice without touching the buttons.
     */
    public void setRecord(FeedbackObj record) {
        this.record = record;
    }
}
