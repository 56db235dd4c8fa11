/*
 * Adapts a list of MyPopModel to rows of the pop_popwindow_item layout, showing each label and
 * showing the icon only when a drawable id is set. Rows are recycled through a ViewHolder kept in
 * the view tag. setPopModels swaps the list and notifies attached views to refresh.
 */
package com.welsalio.global.window.poplib;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hjmore.wuyu.R;

import java.util.List;

public class PopItemAdapter extends BaseAdapter {

    private List<MyPopModel> models;

    public PopItemAdapter(List<MyPopModel> models) {
        this.models = models;
    }


    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are requested.
        return models == null ? 0 : models.size();
    }

    @Override
    public MyPopModel getItem(int position) {
        // A position at or past the end returns null instead of throwing.
        if (models == null || position >= models.size()) return null;
        return models.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply the position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.pop_popwindow_item, parent, false);
            holder = new ViewHolder();
            holder.icon = convertView.findViewById(R.id.pop_item_image);
            holder.text = convertView.findViewById(R.id.pop_item_text);
            convertView.setTag(holder);
        } else {
            // A recycled row already carries its holder in the tag, which avoids repeating the
            // findViewById lookups.
            holder = (ViewHolder) convertView.getTag();
        }

        MyPopModel model = getItem(position);
        if (model != null) {
            // An id of 0 hides the icon with GONE so the text takes its space. Otherwise the icon
            // is made visible again, because a recycled row may have hidden it.
            if (model.getDrawableId() != 0) {

                holder.icon.setVisibility(View.VISIBLE);
                holder.icon.setImageResource(model.getDrawableId());
            } else {
                holder.icon.setVisibility(View.GONE);
            }
            holder.text.setText(model.getItemDesc());
        }
        return convertView;
    }

    public void setPopModels(List<MyPopModel> models) {
        this.models = models;
        notifyDataSetChanged();
    }

    private class ViewHolder {
        ImageView icon;
        TextView text;
    }
}
