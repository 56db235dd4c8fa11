/*
 * Keeps one inflated layout and caches its child views by id, so repeated lookups skip
 * findViewById. The cache holds weak references, so a view that has been collected is simply
 * searched for again. The setter helpers all go through getView and do nothing when the id is not
 * found.
 */
package com.welsalio.app.view.other;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.lang.ref.WeakReference;

//有弱引用的缓存，避免重复查找子视图
public class ViewHolder {
	public ViewHolder() {}

	/**
	 * Inflating with a null parent means the root's layout attributes from the XML are not applied
	 * until it is added to a parent.
	 */
	public ViewHolder(Context context, int layoutId) {
		this();
		this.contentView = LayoutInflater.from(context).inflate(layoutId, null);
	}

	private View contentView;
	/**
	 * Entries whose view was collected come back as null, and getView then falls back to a fresh
	 * lookup.
	 */
	private SparseArray<WeakReference<View>> viewCache = new SparseArray<WeakReference<View>>();

	public View getContentView() {
		return contentView;
	}

	@SuppressWarnings("unchecked")
	public <T extends View> T getView(int id) {
		WeakReference<View> viewWeakReference = viewCache.get(id);
		View view = null;
		if (viewWeakReference != null) {
			view = viewWeakReference.get();
		}
		if(view == null){
			view = this.contentView.findViewById(id);
			if(view != null){
				viewCache.put(id, new WeakReference<View>(view));
			}
		}
		return (T) view;
	}

	public void setContentView(View contentView) {
		this.contentView = contentView;
	}

	public void setIcon(int viewId, int resId) {
		// Assumes viewId names an ImageView; any other view type makes the cast in getView throw
		// here.
		ImageView imageView = getView(viewId);
		if (imageView != null) {
			imageView.setImageResource(resId);
		}
	}


	public void setOnClickListener(int id, View.OnClickListener listener) {
		View view = getView(id);
		if (view != null) {
			view.setOnClickListener(listener);
		}
	}

	public <T extends View> void setText(int viewId, CharSequence text) {
		TextView textView = getView(viewId);
		if (textView != null) {
			textView.setText(text);
		}
	}

}
