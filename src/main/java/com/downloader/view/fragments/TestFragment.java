/*
 * Hosts a test screen that inflates its layout once and, on each onCreateView, registers the
 * fragment with the Aria downloader and wires two buttons. The first button builds a fixed video
 * entity and hands it to AriaFileDownload; the second does nothing on click. initData then
 * switches between a placeholder text and the list, depending on whether items holds anything.
 */
package com.downloader.view.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.arialyy.aria.core.Aria;
import com.downloader.R;
import com.downloader.core.AriaFileDownload;
import com.downloader.entry.VideoDownEntity;

import java.util.List;

public class TestFragment extends Fragment {
    private View view;
    private RecyclerView recyclerView;
    private List items;


    /**
     * The list is shown only when items is non-null and has at least one element; when it is null
     * or empty, the text view is shown and the list is hidden.
     */
    private void gone() {
        if (items != null && items.size() > 0) {
            view.findViewById(R.id.text).setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.text).setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    private void initData() {
        gone();
    }


    private void initView() {
        // initView runs on every onCreateView, so this registration and the click listeners below
        // are repeated each time the view is requested.
        Aria.download(getContext())
                .register();
        recyclerView = view.findViewById(R.id.list);
        view.findViewById(R.id.btn_down).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click builds a new entity with a fixed name and URL, so repeated clicks
                // submit the same resource again.
                VideoDownEntity videoEntity = new VideoDownEntity();
                videoEntity.setName("测试资源.mp4");
                videoEntity.setDownloadUrl("https://media.example/upload/a.mp4");
                AriaFileDownload.download(videoEntity);
            }
        });
        view.findViewById(R.id.btn_list).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        initData();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The inflated view is cached in the field, so later calls reuse it instead of inflating
        // again.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_test, container, false);
        }
        initView();

        return view;
    }
}
