/*
 * Shows a fixed list of nine search suggestions, and every row carries the same built-in title cut
 * to nine characters plus "...". Rows 1 to 3 get a red rank number and the rest keep the layout's
 * color. Each bind picks one of three labels at random. A row click passes its position to an
 * optional listener.
 */
package com.welsalio.app.view.ad.adapter.search;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hjmore.wuyu.R;

import java.util.Random;

/**
 * 搜索内容适配器
 */
public class SearchContentAdapter extends RecyclerView.Adapter<SearchContentAdapter.SearchContentAdapterHolder> {

    /**
     * The single title shown on every row.
     */
    private  String text  ="擅长作弄的高木同学（第三季）";

    @Override
    public int getItemCount() {
        // The row count is fixed and does not depend on any data.
        return 9;
    }

    private  Context context;
    private  SearchContentItemListener itemListener;

    public SearchContentAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull SearchContentAdapterHolder holder, int position) {
        holder.number.setText((position+1)+"");
        // Recycled views may still be red from an earlier bind, so the other rows restore the
        // colors captured when the holder was made.
        if(position< 3){
            holder.number.setTextColor(Color.RED);
        } else {
            holder.number.setTextColor(holder.numberColors);
        }
        // The 14-character default title is longer than 9, so it shows its first 9 characters
        // followed by "...".
        String title = text.length()>9?text.substring(0,9)+"...":text;
        holder.searchTitle.setText(title);
        // A new random value from 0 to 2 is drawn on each bind, so a row's label can change
        // whenever it is rebound. The default branch is not reached.
        int anInt = new Random().nextInt(3);
        switch (anInt){
            case 0:
                holder.searchLabel.setBackground(context.getDrawable(R.drawable.search_his_style));
                holder.searchLabel.setText("热");
                break;
            case 1:
                holder.searchLabel.setBackground(context.getDrawable(R.drawable.search_new_style));
                holder.searchLabel.setText("新");
                break;
            case 2:
                holder.searchLabel.setBackground(context.getDrawable(R.drawable.search_push_style));
                holder.searchLabel.setText("推");
                break;
            default:
                break;
        }
        holder.searchLabel.setTextColor(Color.WHITE);
    }

    @NonNull
    @Override
    public SearchContentAdapterHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SearchContentAdapterHolder(LayoutInflater.from(this.context).inflate(R.layout.search_adaper_item_layout,parent,false));
    }




    /**
     * Receives the clicked row's adapter position.
     */
    public interface SearchContentItemListener{
         void  getData(int value);
    }

    public  void  setItemListener(SearchContentItemListener itemListener){
        this.itemListener = itemListener;
    }

    public class SearchContentAdapterHolder extends RecyclerView.ViewHolder{
        private TextView number;
        /**
         * Captured right after inflation and before any bind, so it holds the layout's own text
         * colors.
         */
        private ColorStateList numberColors;
        private TextView searchTitle;
        private TextView searchContent;
        private TextView searchLabel;
        private LinearLayout searchItem;
           public SearchContentAdapterHolder(View itemView) {
               super(itemView);
               searchItem =(LinearLayout)itemView.findViewById(R.id.search_item);
               number =(TextView)itemView.findViewById(R.id.number);
               numberColors = number.getTextColors();
               searchTitle =(TextView)itemView.findViewById(R.id.search_title);
               searchContent =(TextView)itemView.findViewById(R.id.search_content);
               searchLabel =(TextView)itemView.findViewById(R.id.search_label);
               // Clicks are ignored while no listener is set.
               searchItem.setOnClickListener(view->{
                   if(itemListener!=null){
                       itemListener.getData(getPosition());
                   }
               });
           }
       }
}
