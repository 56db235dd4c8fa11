/*
 * Shows video search results, each row with a poster, name, area and year, director, cast, and the
 * name and icon of its play source. The first occurrence of the search term inside the name is
 * found with getCharacterPosition and colored with a span over those characters. Rows appear only
 * after setData supplies a list, and a row click opens the play page for an entry.
 */
package com.welsalio.app.view.ad.adapter.search;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.hjmore.wuyu.R;
import com.welsalio.app.api.pojo.index_data.VideoData;
import com.welsalio.app.video.PlayLauncher;
import com.welsalio.global.loader.pic.PicLoaderRegistry;

import java.util.List;

public class SearchContentItemAdapter extends RecyclerView.Adapter<SearchContentItemAdapter.SearchContentItemHolder> {

    private Context context;
    /**
     * The search term, fixed for the adapter's lifetime, which decides the highlighted part of
     * each name.
     */
    private String searchContent;
    private List<VideoData> videoData;





    /**
     * 获取第一个相同字符数组的位置
     */
    public static int[] getCharacterPosition(String longChar, String shortChar){
        //返回值,下标0记录开始位置，下标1记录结束位置
        int[] result = new int[]{-1,-1};

        // Null inputs throw here. shortChar must also be non-empty whenever longChar is non-empty,
        // since its first character is read below.
        char[] longCharArray = longChar.toCharArray();
        char[] shortCharArray = shortChar.toCharArray();

        int firstIndex = -1,lastIndex = -1;

        //只记录第一次匹配的结束位置
        boolean flg = true;

        // Finds the first position where the whole of shortChar matches and records its first
        // and last index. Later occurrences are scanned but never change the result. Example:
        // "abcab" with "cab" gives {2,4}; "xaxab" with "ab" gives {3,4}.
        for (int i = 0; i < longCharArray.length; i++) {
            if(shortCharArray[0] == longCharArray[i]){
                int tempNum = 0;
                // Compares character by character from i until a mismatch or the end of either
                // array. A match cut off by the end of longChar leaves tempNum short, so "abca"
                // with "ab" records nothing at index 3.
                for (int j = i; j < longCharArray.length && tempNum < shortCharArray.length; j++,tempNum++) {
                    if(longCharArray[j] != shortCharArray[tempNum]){
                        break;
                    }
                }
                // flg is true until the first full match is recorded.
                if(flg && tempNum == shortCharArray.length){
                    firstIndex = i;
                    lastIndex = i + tempNum - 1;
                    flg = false;
                }
                result[0] = -1;
                result[1] = -1;
            }
        }

        // result still holds {-1,-1} here because the loop only ever resets it. The recorded match
        // is returned, or {-1,-1} when none was found.
        if(result[0] == -1 || result[1] == -1){
            result[0] = firstIndex;
            result[1] = lastIndex;
        }
        if(result[0] != -1 && result[1] == -1){
            result[1] = 0;
        }
        return  result;
    }




    public  SearchContentItemAdapter(Context context,String searchContent){
        this.context = context;
        this.searchContent =searchContent;
    }


    @Override
    public int getItemCount() {
        // Reports no rows until setData gives a non-null list.
        return this.videoData==null?0:this.videoData.size();
    }

    @Override
    public void onBindViewHolder(@NonNull SearchContentItemHolder holder, int position) {
        VideoData data = this.videoData.get(position);
        PicLoaderRegistry.getDefaultLoader().load(data.vod_pic,holder.video_image);
        String vod_play_icon =data.vod_play_from.icon;
        // The route icon is hidden when the source has no icon.
        if(vod_play_icon==null||"".equals(vod_play_icon)){
            holder.route_icon.setVisibility(View.GONE);
        }else{
            holder.route_icon.setVisibility(View.VISIBLE);
        }
        SpannableString spannableString = new  SpannableString(data.vod_name);
        String vod_name = data.vod_name;
        int[] characterPosition = getCharacterPosition(vod_name, searchContent);

        // Highlights only when a match was found. The last index is inclusive and the span end is
        // exclusive, hence the +1, so a match {2,4} colors characters 2 to 4.
        if(characterPosition[0]!=-1&&characterPosition[1]!=-1){
            ForegroundColorSpan colorSpan =new ForegroundColorSpan(Color.parseColor("#60d3ff"));
            spannableString.setSpan(colorSpan,characterPosition[0],(characterPosition[1]+1), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        holder.video_name.setText(spannableString);
        // Area and year are joined with " · ", as in "area · year".
        holder.video_area.setText(data.vod_area+" · "+data.vod_year);
        holder.video_director.setText("导演："+data.vod_director);
        holder.video_actor.setText("主演："+data.vod_actor);
        // Glide loads the icon even when the view was just hidden.
        Glide.with(this.context).load(data.vod_play_from.icon).into(holder.route_icon);
        holder.route_name.setText(data.vod_play_from.name);

    }

    @NonNull
    @Override
    public SearchContentItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SearchContentItemHolder(LayoutInflater.from(context).inflate(R.layout.search_content_item,parent,false));
    }

    /**
     * Only swaps the list reference, so the caller has to notify the adapter for the rows to
     * refresh.
     */
    public void setData(List<VideoData> videoData){
        this.videoData = videoData;
    }


    public class SearchContentItemHolder extends  RecyclerView.ViewHolder{

        ImageView video_image,route_icon;
        TextView video_name, video_area, video_director, video_actor,route_name,skip_text;
        LinearLayout sourceLayout,skipLayout;
           public SearchContentItemHolder(View itemView) {
               super(itemView);
               // The click takes an entry from videoData and passes its vod_id, type_id and
               // type_id_1 to the play page launcher with this adapter's context.
               itemView.findViewById(R.id.video_item).setOnClickListener(view->{
                   VideoData data = SearchContentItemAdapter.this.videoData.get(getPosition() - 1);
                   PlayLauncher.startPlayPage(SearchContentItemAdapter.this.context,
                           data.vod_id, data.type_id, data.type_id_1
                   );
               });
               this.video_name = (TextView)itemView.findViewById(R.id.video_name);
               this.video_area = (TextView)itemView.findViewById(R.id.video_area);
               this.video_director = (TextView)itemView.findViewById(R.id.video_director);
               this.video_actor = (TextView)itemView.findViewById(R.id.video_actor);
               this.video_image = (ImageView)itemView.findViewById(R.id.video_image);
               this.route_icon =(ImageView)itemView.findViewById(R.id.route_icon);
               this.route_name=(TextView)itemView.findViewById(R.id.route_name);
               this.sourceLayout =(LinearLayout)itemView.findViewById(R.id.sources_layout);
               this.skipLayout =(LinearLayout)itemView.findViewById(R.id.skip_layout);
               this.skip_text = (TextView)itemView.findViewById(R.id.skip_text);
           }
       }
}
