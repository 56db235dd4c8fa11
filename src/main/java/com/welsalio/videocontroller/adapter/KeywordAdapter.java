/*
 * Shows a list of keyword strings, one text row each. The list comes from setKeywordList and is
 * held by reference, so addKeyword appends to the caller's own list. Neither method refreshes the
 * view.
 */
package com.welsalio.videocontroller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welsalio.videocontroller.R;

import java.util.List;

public class KeywordAdapter extends RecyclerView.Adapter<KeywordAdapter.KeywordHolder> {
    private Context context;
    private List<String> keywordList;
    public KeywordAdapter(Context context) {
        this.context = context;
    }

    /**
     * setKeywordList must be called first, or the size check fails on a null list. Only the first
     * entry is compared: with ["a","b"], adding "a" returns false, while adding "b" appends a
     * second "b" and returns true.
     */
    public boolean addKeyword(String keyword) {
        if (keywordList.size()>0){
            if (keywordList.get(0).equals(keyword)) {
                return false;
            }
        }
        keywordList.add(keyword);
        return true;
    }

    @Override
    public int getItemCount() {
        return keywordList == null ? 0 : keywordList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull KeywordHolder holder, int position) {
        holder.text.setText(keywordList.get(position));
    }

    @NonNull
    @Override
    public KeywordHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new KeywordHolder(LayoutInflater.from(context).inflate(R.layout.keyword_item,parent,false));
    }

    public class KeywordHolder extends RecyclerView.ViewHolder {
        TextView text;
        public KeywordHolder(@NonNull View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.keyword_text);
        }
    }

    public void setKeywordList(List<String> keywordList) {
        this.keywordList = keywordList;
    }


}
