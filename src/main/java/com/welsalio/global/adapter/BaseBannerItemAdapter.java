/*
 * Turns a list of items into banner pages. Subclasses give a layout id and fill each page in the
 * three-argument onBindView. The library's four-argument hook drops the size and delegates to it.
 * Holders come from the stored context and offer helpers to set text, network images and
 * visibility by view id, and an optional listener receives item and position through onItemClick.
 */
package com.welsalio.global.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welsalio.global.loader.pic.PicLoaderRegistry;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public abstract class BaseBannerItemAdapter<T> extends BannerAdapter<T, BaseBannerItemAdapter<T>.BannerViewHolder> {
    private OnItemClickListener<T> onItemClickListener;

    public BaseBannerItemAdapter(Context context,List<T> datas) {
        super(datas);
        this.context = context;
    }

    private Context context;


    public Context getContext() {
        return context;
    }

    public abstract int getLayoutId();

    public abstract void onBindView(BannerViewHolder holder, T data, int position);

    /**
     * The size argument is discarded, so subclasses see only data and position.
     */
    @Override
    public void onBindView(BannerViewHolder holder, T data, int position, int size) {
        onBindView(holder, data, position);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new BannerViewHolder(LayoutInflater.from(context).inflate(getLayoutId(), parent, false));
    }

    /**
     * With no listener set this returns without effect.
     */
    public void onItemClick(T data, int position) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(data, position);
        }
    }

    public class BannerViewHolder extends RecyclerView.ViewHolder {
        private View root;

        public BannerViewHolder(View view) {
            super(view);
            this.root = view;
        }

        /**
         * Searches the page's view tree on every call with no caching, and returns null when the
         * id is not in the inflated layout, which makes the setters below throw.
         */
        public View getView(int id) {
            return root.findViewById(id);
        }

        /**
         * The id must belong to an ImageView or the cast throws; the image goes through the
         * registry's default loader.
         */
        public void setNetImage(int id, String url) {
            PicLoaderRegistry.getDefaultLoader().load(url, (ImageView) getView(id));
        }

        public void setText(int id, String text) {
            ((TextView) getView(id)).setText(text);
        }

        /**
         * false maps to GONE, not INVISIBLE, so the hidden view also gives up its space.
         */
        public void setVisibility(int id,boolean visibility){
            getView(id).setVisibility(visibility?View.VISIBLE:View.GONE);
        }
    }

    public interface OnItemClickListener<T> {
        void onItemClick(T data, int position);
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
