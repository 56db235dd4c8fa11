/*
 * Collects feedback: the user picks one feedback type from the list in AppConfig.backstageConfig,
 * types text, and submits it through NetWorkService.submitOpinionFeedback with the chosen type_id.
 * onInitView builds the loading popup, the API client and the input field before calling init(),
 * because init()'s listeners use all three. The chosen type lives in record and is set by
 * OpinionAdapter's radio listener, which makes the rows act as a single choice by unchecking every
 * button it has created. A horizontal strip backed by imageList shows bitmaps, which can be
 * removed by long press along with an updated count label.
 */
package com.welsalio.app.view.activity.user.settings.function.feedback;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.hjmore.wuyu.R;
import com.welsalio.GlobalBaseActivity;
import com.welsalio.app.AppConfig;
import com.welsalio.app.api.callback.ResultCallback;
import com.welsalio.app.api.core.NetWorkServiceFactory;
import com.welsalio.app.api.interfaces.NetWorkService;
import com.welsalio.app.api.pojo.obj.BackstageConfig;
import com.welsalio.app.view.activity.user.settings.function.feedback.opinion.RecordFeedbackActivity;
import com.welsalio.app.view.custom.config.CustomConfig;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

public class OpinionFeedbackActivity extends GlobalBaseActivity {
    private TextView submitButton;
    private RecyclerView opinionContent;
    private OpinionAdapter opinionAdapter;
    private NetWorkService api;
    /**
     * Stays null until the user checks a type row. Submission is refused while it is null.
     */
    private BackstageConfig.Opinion.OpinionType record;
    private LoadingPopupView loading;
    private EditText feedbackInput;
    /**
     * Used only as the denominator of the count label, e.g. "2/5".
     */
    private static final int IMAGE_SIZE = 5;
    /**
     * Backing list for FeedbackImageAdapter. The adapter reads it directly, so changing it
     * requires a notify call.
     */
    private List<Bitmap> imageList = new ArrayList<>();
    private LinearLayout contentLayout;
    private TextView contentSize;
    private RecyclerView imageContent;
    public FeedbackImageAdapter imageAdapter;

    private void init() {
        submitButton = findViewById(R.id.submit_feedback);

        opinionContent = findViewById(R.id.opinion_content);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        opinionContent.setLayoutManager(linearLayoutManager);
        // If either config level is null, opinionAdapter stays null and the RecyclerView shows no
        // type rows, so record can never be set.
        if (AppConfig.backstageConfig != null) {
            if (AppConfig.backstageConfig.opinion != null)
                opinionAdapter = new OpinionAdapter(AppConfig.backstageConfig.opinion.type);


        }
        opinionContent.setAdapter(opinionAdapter);

        contentLayout = findViewById(cn.haorui.sdk.R.id.content_layout);
        contentSize = findViewById(R.id.content_size);
        imageContent = findViewById(R.id.image_content);
        // One span with horizontal orientation gives a single row that scrolls sideways.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(1, RecyclerView.HORIZONTAL);
        imageContent.setLayoutManager(manager);
        imageAdapter = new FeedbackImageAdapter();
        imageContent.setAdapter(imageAdapter);
        findViewById(R.id.exit).setOnClickListener((v) -> {
            finish();
        });

        findViewById(R.id.select_image).setOnClickListener((v) -> {
            Toasty.info(this, "该功能后续开放").show();
        });
        // Validation order is type first, then text. Only an empty string is rejected;
        // whitespace-only text passes because it is not trimmed.
        submitButton.setOnClickListener((v) -> {
            if (record == null) {
                Toasty.warning(this, "请选择类型").show();
                return;
            }
            String content = feedbackInput.getText().toString();
            if ("".equals(content) || content.length() == 0) {
                Toasty.warning(this, "请输入反馈的内容").show();
                return;
            }
            // The popup was built with back-press and outside-touch dismissal disabled, so it
            // blocks the screen until one of the two callbacks dismisses it.
            loading.show();
            api.submitOpinionFeedback(record.type_id, content).enqueue(new ResultCallback<String>() {
                @Override
                public void error(String msg) {
                    Toasty.error(OpinionFeedbackActivity.this, msg).show();
                    loading.dismiss();

                }

                @Override
                public void success(String data) {
                    Toasty.success(OpinionFeedbackActivity.this, data).show();
                    // Only the text is cleared on success. The selected type and its checked radio
                    // button remain, so the user can send another entry of the same type.
                    feedbackInput.setText("");
                    loading.dismiss();
                }
            });
        });


        findViewById(R.id.record_feedback).setOnClickListener(v -> {
            startActivity(new Intent(this, RecordFeedbackActivity.class));
        });

        feedbackInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Swaps only the background as a visual cue. The button stays clickable, and the
                // empty check on submit does the real gating.
                if (s.length() > 0) {
                    submitButton.setBackground(getDrawable(R.drawable.opinion_feedback_submit_select_background));
                } else {
                    submitButton.setBackground(getDrawable(R.drawable.opinion_feedback_submit_on_select_background));

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.opinion_feedback_layuout;
    }

    @Override
    public void onInitView() {
        // Built once per screen and reused for every submission.
        loading = new XPopup.Builder(this).dismissOnBackPressed(false).dismissOnTouchOutside(false).asLoading("提交中.....");
        api = NetWorkServiceFactory.generate();
        feedbackInput = findViewById(R.id.feedback_input);
        // The hint is overridden only when CustomConfig supplies a non-null, non-empty string;
        // otherwise the layout's own hint stays.
        String helpContent = CustomConfig.feedbackHint;
        if (helpContent != null && !"".equals(helpContent)) {
            feedbackInput.setHint(CustomConfig.feedbackHint);
        }
        init();
    }

    /**
     * Displays imageList in order, one ImageView per bitmap. The item view is inflated against the
     * parent without being attached to it.
     */
    private class FeedbackImageAdapter extends RecyclerView.Adapter<FeedbackImageAdapter.FeedbackImageHolder> {

        @Override
        public int getItemCount() {
            return imageList.size();
        }

        @Override
        public void onBindViewHolder(@NonNull FeedbackImageHolder holder, int position) {

            holder.imageView.setImageBitmap(imageList.get(position));
        }

        @NonNull
        @Override
        public FeedbackImageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new FeedbackImageHolder(LayoutInflater.from(OpinionFeedbackActivity.this).inflate(R.layout.feedback_image_item, parent, false));
        }

        public class FeedbackImageHolder extends RecyclerView.ViewHolder {

            ImageView imageView;

            public FeedbackImageHolder(View itemView) {
                super(itemView);
                imageView = itemView.findViewById(R.id.select_image);
                // A long press asks for confirmation before removing that image.
                imageView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        AlertDialog alertDialog1 = new AlertDialog.Builder(OpinionFeedbackActivity.this).setTitle("删除图片").setMessage("是否删除选中图片").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // getPosition() gives the holder's index when the dialog is
                                // confirmed. For example, with three images, deleting index 1
                                // leaves two and sets the label to "2/5".
                                imageList.remove(getPosition());
                                // Hides the whole image area once the last image is removed.
                                if (imageList.size() <= 0) {
                                    contentLayout.setVisibility(View.GONE);
                                }
                                contentSize.setText(imageList.size() + "/" + IMAGE_SIZE);
                                imageAdapter.notifyDataSetChanged();
                            }
                        })//设置确定按钮
                                .setNegativeButton("取消", null).create();
                        alertDialog1.show();
                        // Returning false reports the long press as not consumed.
                        return false;
                    }
                });
            }
        }
    }


    /**
     * Lists the feedback types and keeps track of the selection through radio buttons that are not
     * part of a RadioGroup.
     */
    private class OpinionAdapter extends RecyclerView.Adapter<OpinionAdapter.OpinionHolder> {
        List<BackstageConfig.Opinion.OpinionType> opinionTypes;
        /**
         * Gets one button for each holder created, not for each data item. Recycled holders reuse
         * their button, so this list grows only as new holders are inflated.
         */
        List<RadioButton> checkButtons = new ArrayList<>();

        public OpinionAdapter(List<BackstageConfig.Opinion.OpinionType> opinionTypes) {
            this.opinionTypes = opinionTypes;
        }

        @Override
        public int getItemCount() {
            // A null type list yields zero rows instead of throwing.
            return opinionTypes == null ? 0 : opinionTypes.size();
        }

        @Override
        public void onBindViewHolder(@NonNull OpinionHolder holder, int position) {
            BackstageConfig.Opinion.OpinionType opinionType = opinionTypes.get(position);
            holder.opinionName.setText(opinionType.type_name);
            // The explanation is appended in parentheses. For example, a name "Bug" with
            // explanation "crash" shows "Bug(crash)", while an empty or null explanation leaves
            // just "Bug".
            if (!"".equals(opinionType.type_explain) && opinionType.type_explain != null) {
                holder.opinionName.setText(opinionType.type_name + "(" + opinionType.type_explain + ")");
            }
        }

        @NonNull
        @Override
        public OpinionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new OpinionHolder(LayoutInflater.from(OpinionFeedbackActivity.this).inflate(R.layout.opinion_item, parent, false));
        }

        public class OpinionHolder extends RecyclerView.ViewHolder {
            TextView opinionName;
            TextView opinionContent;
            RadioButton checkButton;

            public OpinionHolder(View itemView) {
                super(itemView);
                // A tap anywhere on the row checks its radio button, which triggers the selection
                // logic below. checkButton is assigned further down, but the lambda reads it only
                // when clicked, after construction.
                itemView.findViewById(cn.haorui.sdk.R.id.item).setOnClickListener(v -> {
                    checkButton.setChecked(true);
                });
                opinionName = itemView.findViewById(R.id.opinion_name);
                opinionContent = itemView.findViewById(R.id.opinion_content);
                checkButton = itemView.findViewById(R.id.opinion_button);
                checkButtons.add(checkButton);
                checkButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Unchecking every known button, including this one, then re-checking this
                        // one enforces a single choice. The other buttons' callbacks receive false
                        // and do nothing. CompoundButton skips nested callbacks for a button that
                        // is already broadcasting, so this one does not recurse.
                        if (isChecked) {
                            for (RadioButton button : checkButtons) {
                                button.setChecked(false);
                            }
                            checkButton.setChecked(true);
                            // The selection is taken from the holder's current position, so record
                            // follows whichever row was checked last.
                            record = opinionTypes.get(getPosition());
                        }
                    }
                });
            }
        }
    }
}
