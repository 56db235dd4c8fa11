/*
 * Hosts the room browser: a horizontal strip of category labels kept in step with a ViewPager2
 * that holds one RoomFragment per category, plus buttons to search for a room by number and to
 * join a random room of the current category. Both search and random end in intoRoom, which posts
 * the room number with the device id and, on success, rebuilds the Room from the reply and opens
 * TogetherActivity directly with its vod id, room and token. baseLoading is shown before each join
 * attempt and dismissed when the reply arrives, so initView must have created it before either
 * button is used.
 */
package com.welsalio.socket.together.fragment;

import android.content.Intent;
import android.text.InputType;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.Gson;
import com.hjmore.wuyu.R;
import com.welsalio.GlobalBaseFragment;
import com.welsalio.app.adapter.BasePageViewAdapter;
import com.welsalio.app.api.core.NetWorkServiceFactory;
import com.welsalio.app.api.interfaces.NetWorkService;
import com.welsalio.app.api.pojo.index_data.IndexClassificationObj;
import com.welsalio.app.utlis.AppUtils;
import com.welsalio.app.utlis.DeviceDataUtils;
import com.welsalio.app.utlis.IndexClassificationUtils;
import com.welsalio.app.utlis.InputNumberDialogBox;
import com.welsalio.app.utlis.often.TipsDialog;
import com.welsalio.app.view.BaseActivity;
import com.welsalio.app.view.fragment.index.IndexFragment;
import com.welsalio.global.adapter.VideoLabelAdapter;
import com.welsalio.socket.http.CXServerCallback;
import com.welsalio.socket.http.ParamsBuilder;
import com.welsalio.socket.http.ServiceFactory;
import com.welsalio.socket.http.entry.Room;
import com.welsalio.socket.http.service.WebSocketService;
import com.welsalio.socket.together.TogetherActivity;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/***
 * 房间列表页面
 */
public class RoomListFragment extends GlobalBaseFragment {

    private RecyclerView labelList;
    private VideoLabelAdapter labelAdapter;
    private List<IndexClassificationObj> defaultList;
    private ViewPager2 viewPager;
    /**
     * Position of the selected page, updated by onPageSelected; it picks the category used for a
     * random join.
     */
    private int index = 0;
    private WebSocketService api;
    private NetWorkService videoApi;
    private TipsDialog tipsDialog;
    private InputNumberDialogBox dialogBox;
    public LoadingPopupView baseLoading;
    /**
     * Null when the no-argument constructor is used, in which case the search button does nothing.
     */
    private IndexFragment parentFragment;

    public RoomListFragment() {
    }

    public RoomListFragment(IndexFragment parent) {
        parentFragment = parent;
    }

    /***
     * 随机获取房间号
     */
    private void getRandomRoomNumber() {
        baseLoading.setTitle("随机进入房间中");
        baseLoading.show();
        // The server picks the room: its reply is a room number, which is then joined the same way
        // as a searched one.
        api.randomRoomNumber(ParamsBuilder.get()
                .put("type", defaultList.get(index).type_id)
                .put("user_id", DeviceDataUtils.getDeviceId(getContext()))
                .build()
        ).enqueue(new CXServerCallback<String>(getContext()) {
            @Override
            public void onError(String msg) {
                super.onError(msg);
                baseLoading.dismiss();
            }

            @Override
            public void onSuccess(String data) {
                // baseLoading stays up here; intoRoom's reply dismisses it.
                intoRoom(data);
            }
        });
    }

    private void initView() {
        baseLoading = new XPopup.Builder(getContext())
                .asLoading("进入房间");
        labelList = root.findViewById(R.id.label_list);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        labelList.setLayoutManager(manager);
        labelList.setItemAnimator(null);
        defaultList = IndexClassificationUtils.getRoomList();
        labelAdapter = new VideoLabelAdapter(getContext(), defaultList);
        labelList.setAdapter(labelAdapter);
        viewPager = root.findViewById(R.id.view_page);
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < defaultList.size(); i++) {
            // Pages follow the order of defaultList, so a page position and its label position
            // always match.
            fragments.add(new RoomFragment(defaultList.get(i)));
        }
        // A limit equal to the category count keeps every category page created while swiping,
        // instead of building pages again.
        viewPager.setOffscreenPageLimit(defaultList.size());
        BasePageViewAdapter pageViewAdapter = new BasePageViewAdapter(getChildFragmentManager(), getLifecycle(), fragments);
        viewPager.setAdapter(pageViewAdapter);
        // Asks the parent not to take touch events away from the pager, so horizontal swipes
        // switch categories.
        viewPager.getParent().requestDisallowInterceptTouchEvent(true);
        // ViewPager2 holds its pages in an inner RecyclerView; turning off its overscroll removes
        // the edge glow at the first and last page.
        View child = viewPager.getChildAt(0);
        if (child instanceof RecyclerView) {
            child.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }

        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Both index and the label highlight follow the pager, whether the change came
                // from a swipe or from a label tap.
                index = position;
                labelAdapter.setIndex(position);
                labelAdapter.notifyDataSetChanged();
                labelList.scrollToPosition(position);
            }
        });

        labelAdapter.setOnLabelClickListener(new VideoLabelAdapter.OnLabelClickListener() {
            @Override
            public void onClick(IndexClassificationObj data, int position) {
                // A tap only moves the pager; onPageSelected then updates the labels and index.
                viewPager.setCurrentItem(position);
            }
        });

        root.findViewById(R.id.search_button).setOnClickListener(v -> {
            searchRoom();
        });

        root.findViewById(R.id.random_button).setOnClickListener(v -> {
            getRandomRoomNumber();
        });
    }


    /**
     * 进入房间
     */
    private void intoRoom(String roomNumber) {
        api.intoRoom(ParamsBuilder.get()
                .put("room_number", roomNumber)
                .put("user_id", DeviceDataUtils.getDeviceId(getContext()))
                .build()
        ).enqueue(new CXServerCallback<Map<String, Object>>(getContext()) {
            @Override
            public void onError(String msg) {
                super.onError(msg);
                baseLoading.dismiss();
            }

            @Override
            public void onSuccess(Map<String, Object> data) {
                //进入房间,开始页面
                dialogBox.dismiss();
                baseLoading.dismiss();

                String token = (String) data.get("token");
                Gson gson = new Gson();
                // The room arrives as a generic map; turning it back into JSON and parsing that
                // yields a typed Room.
                Room room = gson.fromJson(gson.toJson(data.get("room")), Room.class);

                // Unlike RoomFragment's join, no video-detail request is made here; the vod id is
                // read from the room's own video data.
                Intent intent = new Intent(RoomListFragment.this.getContext(), TogetherActivity.class);
                intent.putExtra("vod_id", room.videoData.vod_id);
                intent.putExtra("room", room);
                intent.putExtra("token", token);
                RoomListFragment.this.startActivity(intent);
            }
        });
    }


    private void searchRoom() {
        if (parentFragment != null) {
            // Page swiping in the parent is turned off while the dialog is open and back on when
            // it is cleared or submitted; input is limited to 8 digits.
            parentFragment.setSlideEnable(false);
            dialogBox
                    .setTitle("搜索房间")
                    .setContent("输入房间号，搜索并且进入房间")
                    .setHint("请输入房间号")
                    .setSubmitText("进入")
                    .setInputSize(8)
                    .setInputType(InputType.TYPE_CLASS_NUMBER)
                    .setClickListener(new InputNumberDialogBox.InputNumberSubmitClickListener() {
                        @Override
                        public void clear() {
                            parentFragment.setSlideEnable(true);
                        }

                        @Override
                        public void submit(String input) {
                            baseLoading.setTitle("进入房间中");
                            baseLoading.show();
                            parentFragment.setSlideEnable(true);
                            // The keyboard is hidden before the join, while dialogBox itself is
                            // only dismissed once the join succeeds.
                            AppUtils.clearKeyboard((AppCompatActivity) getActivity());
                            intoRoom(input);
                        }
                    })
                    .show();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.new_room_fragment_layout;
    }

    @Override
    public void onInitView() {
        root.findViewById(R.id.select_button).setOnClickListener(v -> {
            ((BaseActivity) getActivity()).skipClassification();
        });
        api = ServiceFactory.create(WebSocketService.class);
        videoApi = NetWorkServiceFactory.generate();
        tipsDialog = new TipsDialog(root);
        dialogBox = new InputNumberDialogBox(root);
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
