/*
 * Binds a list of ranking entries to rows that show each title's name, type, cast, director,
 * score, rank badge, rank number, description and poster. The data list is shared between binding
 * and the per-holder click handler, which passes the entry under the clicked row to an optional
 * listener. The listener can be set at any time, because it is read only when a click happens.
 */
package com.welsalio.app.view.ad.adapter.search;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hjmore.wuyu.R;
import com.welsalio.app.api.pojo.ranking.ResponseRanking;
import com.welsalio.app.utlis.user.TimeFormatUtils;
import com.welsalio.global.loader.pic.PicLoaderRegistry;

import java.util.Date;
import java.util.List;

/**
 * 搜索界面的排行榜单适配器
 */
public class SearchBottomListAdapter  extends RecyclerView.Adapter<SearchBottomListAdapter.SearchBottomListAdapterHolder> {

    /**
     * May be null, in which case the adapter reports no rows and nothing is bound.
     */
    private List<ResponseRanking> data;
    private Context context;
    private  String dateTime;

    public SearchBottomListAdapter(List<ResponseRanking> data, Context context) {
        this.data = data;
        this.context = context;
        dateTime =  TimeFormatUtils.getTime(new Date().getTime());
    }

    /**
     * Chooses the rank badge. Positions 0, 1 and 2 each get their own drawable and every later
     * position shares the fourth, so position 5 gets list_four_icon.
     */
    public Drawable getIcon(int position){
        switch (position){
            case 0:
                return context.getDrawable(R.drawable.list_one_icon);
            case 1:
                return context.getDrawable(R.drawable.list_tow_icon);
            case 2:
                return context.getDrawable(R.drawable.list_three_icon);
            default:
                return context.getDrawable(R.drawable.list_four_icon);
        }

    }

    @Override
    public int getItemCount() {
        return this.data==null?0:this.data.size();
    }

    @Override
    public void onBindViewHolder(@NonNull SearchBottomListAdapterHolder holder, int position) {
        ResponseRanking rankingData = this.data.get(position);
        holder.videoName.setText(rankingData.vod_name);
        holder.videoType.setText(rankingData.type_name);
        holder.videoActor.setText("主演："+rankingData.vod_actor);
        holder.videoDirector.setText("导演："+rankingData.vod_director);
        holder.videoScore.setText(rankingData.vod_score+"分");
        holder.tagIcon.setImageDrawable(getIcon(position));
        // The rank shown is one-based, so position 0 displays "1".
        holder.listPosition.setText((position+1)+"");
        String vod_content = rankingData.vod_content;
        // A null or empty content falls back to the short blurb.
        if(vod_content==null||"".equals(vod_content)){
            holder.videoContent.setText(rankingData.vod_blurb);
        }else{
            // Strips tag-like tokens made of "<", an optional character, word characters and ">",
            // so "<p>Hi</p>" shows as "Hi". A token with other characters inside, such as "<p
            // class=x>", stays.
            holder.videoContent.setText(rankingData.vod_content.replaceAll("<.?\\w*?>", ""));
        }
        // The poster goes through the registry's default loader into the row's image view.
        PicLoaderRegistry.getDefaultLoader().load(rankingData.vod_pic,holder.videoImage);
    }

    @NonNull
    @Override
    public SearchBottomListAdapterHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new
                SearchBottomListAdapterHolder(LayoutInflater.from(context).inflate(R.layout.search_bottom_list_adapter,parent,false));
    }



    /**
     * Callback for a row click, receiving that row's entry.
     */
    public interface  SearchBottomItemListener{
        void  getVideo(ResponseRanking data);
    }

    /**
     * Null until setItemListener is called, and clicks are ignored while it is null.
     */
    private  SearchBottomItemListener itemListener;

    public void setItemListener(SearchBottomItemListener listener){
        this.itemListener = listener;
    }


    public class SearchBottomListAdapterHolder extends RecyclerView.ViewHolder{

        ImageView videoImage;
        ImageView tagIcon;
        TextView videoName,videoType,videoDirector,videoActor,videoContent,videoScore,listPosition;

           public SearchBottomListAdapterHolder(View itemView) {
               super(itemView);
               // The click reads data at the holder's position at the moment of the click, so it
               // sees the list as it is then.
               itemView.findViewById(cn.haorui.sdk.R.id.item).setOnClickListener(view->{
                   if(itemListener!=null){
                       itemListener.getVideo(data.get(getPosition()));
                   }
               });
               // Views are looked up once per holder, so binding only sets values.
               videoImage = (ImageView)itemView.findViewById(R.id.ranking_image);
               this.tagIcon = (ImageView)itemView.findViewById(R.id.list_icon);
               this.videoName = (TextView)itemView.findViewById(R.id.ranking_item_name);
               this.videoType = (TextView)itemView.findViewById(R.id.video_type);
               this.videoDirector = (TextView)itemView.findViewById(R.id.ranking_item_director);
               this.videoActor = (TextView)itemView.findViewById(R.id.ranking_item_actor);
               this.videoContent = (TextView)itemView.findViewById(R.id.ranking_item_content);
               this.videoScore = (TextView)itemView.findViewById(R.id.ranking_item_status);
               this.listPosition = (TextView)itemView.findViewById(R.id.list_position);
           }
       }
}
