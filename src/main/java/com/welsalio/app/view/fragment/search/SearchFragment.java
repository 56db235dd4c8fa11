/*
 * Hosts a two-column staggered list of search content that is built once in onCreateView. root is
 * cached, so later calls return the same view without inflating it or creating the adapter again.
 * The item listener only prints the number it receives.
 */
package com.welsalio.app.view.fragment.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.hjmore.wuyu.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.welsalio.app.view.ad.adapter.search.SearchContentAdapter;

public class SearchFragment extends Fragment {

    private XRecyclerView searchContentList;

    private SearchContentAdapter searchContentAdapter;

    private View root;

    public SearchFragment(){
        super();
    }

    /**
     * Passes a layout id to the base Fragment. onCreateView below still inflates its own layout.
     */
    public SearchFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
       // Only the first call inflates the layout and sets up the list, adapter and listener; later
       // calls reuse them.
       if (root == null){
            root = inflater.inflate(R.layout.search_fragment,container,false);
            searchContentList = root.findViewById(R.id.search_content_list);
            searchContentList.setLayoutManager(new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL));
            searchContentAdapter = new SearchContentAdapter(getContext());
            searchContentList.setAdapter(searchContentAdapter);

            searchContentAdapter.setItemListener(new SearchContentAdapter.SearchContentItemListener() {
                @Override
                public void getData(int num) {
                    System.out.println("获取了："+num);
                }
            });


        }
       return root;
    }
}
