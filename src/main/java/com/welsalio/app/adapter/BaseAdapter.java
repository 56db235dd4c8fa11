package com.welsalio.app.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welsalio.global.loader.pic.PicLoaderRegistry;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * List adapter: holds a Context and the items, inflates {@link #getLayoutId()} for each row and
 * leaves the binding to {@link #bindView(Holder, Object, int)}. The list passed in is kept, not
 * copied, so a caller that changes it and calls notifyDataSetChanged sees its change.
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseAdapter.Holder> implements DataAdapter<T> {
    private final Context context;
    private List<T> data;
    /**
     * When set, the next addAll replaces the items instead of appending; it is then cleared.
     */
    private boolean refresh;

    public BaseAdapter(Context context) {
        this(context, new ArrayList<>());
    }

    public BaseAdapter(Context context, List<T> data) {
        this.context = context;
        this.data = data;
    }

    public abstract int getLayoutId();

    public abstract void bindView(Holder holder, T data, int position);

    public Context getContext() {
        return context;
    }

    /**
     * Marks one row as selected; adapters with a highlighted row override it.
     */
    public void setSelectIndex(int position) {
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }

    /**
     * The item before the given position, or null for the first one.
     */
    public T getPreData(int position) {
        if (data == null || position <= 0 || position > data.size()) {
            return null;
        }
        return data.get(position - 1);
    }

    @Override
    public List<T> getData() {
        return data;
    }

    @Override
    public void setData(List<T> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public void addData(T item) {
        ensureData();
        data.add(item);
        notifyItemInserted(data.size() - 1);
    }

    @Override
    public void addAll(List<T> items) {
        // Copied first: the caller may pass the very list this adapter shows.
        List<T> copy = items == null ? new ArrayList<>() : new ArrayList<>(items);
        ensureData();
        if (refresh) {
            refresh = false;
            data.clear();
        }
        data.addAll(copy);
        notifyDataSetChanged();
    }

    @Override
    public void remove(DataAdapter.QueryItemConsumption<T> query) {
        if (data == null) {
            return;
        }
        boolean changed = false;
        for (Iterator<T> it = data.iterator(); it.hasNext(); ) {
            if (query.query(it.next())) {
                it.remove();
                changed = true;
            }
        }
        if (changed) {
            notifyDataSetChanged();
        }
    }

    @Override
    public void update(DataAdapter.QueryItemConsumption<T> query) {
        if (data == null) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            if (query.query(data.get(i))) {
                notifyItemChanged(i);
            }
        }
    }

    @Override
    public boolean isEmpty() {
        return data == null || data.isEmpty();
    }

    @Override
    public int getSize() {
        return data == null ? 0 : data.size();
    }

    private void ensureData() {
        if (data == null) {
            data = new ArrayList<>();
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(getLayoutId(), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        bindView(holder, data.get(position), position);
    }

    @Override
    public int getItemCount() {
        return getSize();
    }

    /**
     * Row holder with helpers that find views by id inside the row (looked up once, then kept).
     */
    public static class Holder extends RecyclerView.ViewHolder {
        private final SparseArray<View> views = new SparseArray<>();

        public Holder(@NonNull View itemView) {
            super(itemView);
        }

        @SuppressWarnings("unchecked")
        public <V extends View> V getView(int id) {
            View view = views.get(id);
            if (view == null) {
                view = itemView.findViewById(id);
                views.put(id, view);
            }
            return (V) view;
        }

        public void setText(int id, CharSequence text) {
            ((TextView) getView(id)).setText(text);
        }

        /**
         * False uses GONE, so the view also gives up its space.
         */
        public void setVisibility(int id, boolean visible) {
            getView(id).setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        /**
         * Loads a picture URL into the ImageView with the app's default picture loader.
         */
        public void setNetImage(int id, String url) {
            PicLoaderRegistry.getDefaultLoader().load(url, (ImageView) getView(id));
        }

        public void setImageBitmap(ImageView imageView, Bitmap bitmap) {
            imageView.setImageBitmap(bitmap);
        }

        public void setDrawable(int id, int drawableRes) {
            ((ImageView) getView(id)).setImageResource(drawableRes);
        }

        /**
         * Shows encoded picture bytes (JPEG, PNG ...) in the ImageView.
         */
        public void setImage(int id, byte[] imageData) {
            if (imageData == null) {
                return;
            }
            ((ImageView) getView(id)).setImageBitmap(BitmapFactory.decodeByteArray(imageData, 0, imageData.length));
        }
    }
}
