/*
 * Builds a settings panel for bullet comments that sits over a video player. It inflates one
 * layout, wires up its seek bars, toggles, keyword list and colour controls, and sends each user
 * change to a single ColorAdapter.SelectColorListener given through setSelectListener. The host
 * pushes saved values in through the public setters (setColor, setDisplay, setSpeed, setTextSize,
 * setTransparent, setPosition, the setShield methods and setKeywordList), and none of these call
 * the listener directly. The panel starts GONE: show() fades it in and makes a tap on its own
 * background hide it again through clear(), and some play and player states also hide it. Every
 * callback is skipped while the listener is null, so a change leaves the panel only after
 * setSelectListener has run.
 */
package com.welsalio.videocontroller.component;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.welsalio.videocontroller.R;
import com.welsalio.videocontroller.adapter.ColorAdapter;
import com.welsalio.videoplayer.controller.ControlWrapper;
import com.welsalio.videoplayer.controller.IControlComponent;
import com.larswerkman.holocolorpicker.ColorPicker;
import com.larswerkman.holocolorpicker.OpacityBar;
import com.larswerkman.holocolorpicker.SVBar;
import com.larswerkman.holocolorpicker.SaturationBar;
import com.larswerkman.holocolorpicker.ValueBar;
import com.xw.repo.BubbleSeekBar;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Implements IControlComponent so the player can attach it and push play and player state changes
 * to it. It also acts as the View.OnClickListener shared by the three bullet position rows.
 */
public class BulletView extends FrameLayout implements IControlComponent, View.OnClickListener {

    /**
     * Highlight colour for the selected position row and for enabled shield rows. It is the same
     * value as the sixth swatch in initColorList.
     */
    private static final int pinkColor = Color.parseColor("#f66695");
    private ControlWrapper controlWrapper;
    /**
     * Loaded once in the constructor. show() plays this fade-in, while clear() and play state 5
     * play hideAnimation.
     */
    private Animation showAnimation;
    private Animation hideAnimation;
    private LinearLayout keywordList;
    /**
     * Keywords currently blocked. Each keyword added through the dialog gets one row in
     * keywordList, and the whole set is handed to the listener after every add or delete.
     */
    private Set<String> keywords = new HashSet<>();
    private SeekBar textSizeSeekBar;
    /**
     * Written only by setTextSize and read only to prefill the text size dialog. Dragging the seek
     * bar does not change it.
     */
    private int textSize;
    private TextView textSizeText;
    private SeekBar transparencySeekBar;
    /**
     * Written both by setTransparent and by every progress change of the transparency bar. This
     * keeps the transparency dialog's prefilled value equal to what the bar shows.
     */
    private int transparency;
    private TextView transparencyText;
    private BubbleSeekBar displaySeekBar;
    private TextView displaySizeText;
    private BubbleSeekBar speedSeekBar;
    private TextView speedSizeText;
    private LinearLayout shieldRollLayout;
    private LinearLayout shieldTopLayout;
    private LinearLayout shieldBottomLayout;
    private ImageView shieldRollIcon;
    private ImageView shieldTopIcon;
    private ImageView shieldBottomIcon;
    private TextView shieldRollText;
    private TextView shieldTopText;
    private TextView shieldBottomText;
    private LinearLayout bulletRollLayout;
    private ImageView bulletRollIcon;
    private TextView bulletRollText;
    /**
     * Points at the icon and text of the currently highlighted position row. setPosition clears
     * the highlight on these before moving them to the new row.
     */
    private ImageView selectedIcon;
    private TextView selectedText;
    private LinearLayout bulletTopLayout;
    private ImageView bulletTopIcon;
    private TextView bulletTopText;
    private LinearLayout bulletBottomLayout;
    private ImageView bulletBottomIcon;
    private TextView bulletBottomText;
    private ColorPicker colorPicker;
    private SVBar svBar;
    private OpacityBar opacityBar;
    private SaturationBar saturationBar;
    private ValueBar valueBar;
    private TextView selectColorText;
    /**
     * Last string passed to setColor, and null until then. The hex dialog shows it as its starting
     * text, so that dialog opens empty before the first setColor.
     */
    private String currentColor;

    private int defaultIndex = 0;

    private RecyclerView colorList;
    private ColorAdapter colorAdapter;
    /**
     * Null until setSelectListener runs. Every callback in the panel checks it, so changes made
     * before then are dropped.
     */
    private ColorAdapter.SelectColorListener selectListener;


    /**
     * Programmatic constructor. The order matters: the layout must be inflated before any
     * findViewById call, and initColorList must run before setSelectListener or setColor, because
     * both of those use colorAdapter.
     */
    public BulletView(@NonNull Context context) {
        super(context);
        // Starts hidden, so nothing shows until show() is called.
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.dkplayer_layout_bullet_view, this, true);
        showAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.video_button_alpha_start);
        hideAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.video_button_alpha_clear);
        keywordList = findViewById(R.id.keyword_list);
        findViewById(R.id.add_keyword_button).setOnClickListener(view -> showAddKeywordDialog(view));
        textSizeSeekBar = findViewById(R.id.bullet_text_size_seek);
        textSizeText = findViewById(R.id.bullet_text_size);
        // The label follows every progress change, including programmatic ones from setTextSize,
        // but the listener hears only the final value when the finger lifts. One drag therefore
        // produces one textSize callback.
        textSizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                textSizeText.setText(progress + "");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (selectListener != null) selectListener.textSize(seekBar.getProgress());
            }
        });
        textSizeText.setOnClickListener(view -> showTextSizeDialog(view));
        transparencySeekBar = findViewById(R.id.transparent_text_size_seek);
        transparencyText = findViewById(R.id.transparent_text_size);
        transparencySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Keeps the transparency field in step with the bar so the dialog opened from the
                // label prefills the current value.
                transparency = progress;
                transparencyText.setText(progress + "%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (selectListener != null) {
                    selectListener.transparency(seekBar.getProgress());
                }
            }
        });

        transparencyText.setOnClickListener(view -> showTransparencyDialog(view));

        displaySeekBar = findViewById(R.id.display_seekbar);
        displaySizeText = findViewById(R.id.display_size);
        // Sets up five snapping stops from 0 to 4, with the bubble hidden and section marks shown
        // in the pink/background colour pair.
        displaySeekBar.getConfigBuilder()
                .min(0)
                .max(4)
                .progress(0)
                .sectionCount(4)
                .trackColor(ContextCompat.getColor(getContext(), R.color.seeker_background))
                .secondTrackColor(ContextCompat.getColor(getContext(), R.color.pink))
                .thumbColor(ContextCompat.getColor(getContext(), R.color.pink))
                .showSectionText()
                .sectionTextColor(ContextCompat.getColor(getContext(), R.color.seeker_background))
                .sectionTextSize(10)
                .showSectionMark()
                .seekBySection()
                .autoAdjustSectionMark()
                .sectionTextPosition(2)
                .hideBubble()
                .build();
        // Replaces the numeric section text with the five display-mode labels. The indices must
        // stay in step with the switch in setDisplaySize, which writes the same strings into
        // displaySizeText.
        displaySeekBar.setCustomSectionTextArray(new BubbleSeekBar.CustomSectionTextArray() {
            @NonNull
            @Override
            public SparseArray<String> onCustomize(int sectionCount, @NonNull SparseArray<String> array) {
                array.clear();
                array.put(0, "2行");
                array.put(1, "4行");
                array.put(2, "不重叠");
                array.put(3, "6行");
                array.put(4, "全屏");
                return array;
            }
        });

        // onProgressChanged only logs. The settled stop reaches the label and the listener through
        // getProgressOnFinally.
        displaySeekBar.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
                Log.i("提示", "onProgressChanged");
            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
                setDisplaySize(progress);
                if (selectListener != null) {
                    selectListener.display(progress);
                }
            }
        });


        speedSeekBar = findViewById(R.id.speed_seekbar);
        speedSizeText = findViewById(R.id.speed_size);
        // Speed bar with four snapping stops from 0 to 3, styled the same way as the display bar.
        speedSeekBar.getConfigBuilder()
                .min(0)
                .max(3)
                .progress(0)
                .sectionCount(3)
                .trackColor(ContextCompat.getColor(getContext(), R.color.seeker_background))
                .secondTrackColor(ContextCompat.getColor(getContext(), R.color.pink))
                .thumbColor(ContextCompat.getColor(getContext(), R.color.pink))
                .showSectionText()
                .sectionTextColor(ContextCompat.getColor(getContext(), R.color.seeker_background))
                .sectionTextSize(10)
                .showSectionMark()
                .seekBySection()
                .autoAdjustSectionMark()
                .sectionTextPosition(2)
                .hideBubble()
                .build();

        // Speed labels by stop index. They must match setSpeedSize, which uses the same four
        // strings for speedSizeText.
        speedSeekBar.setCustomSectionTextArray(new BubbleSeekBar.CustomSectionTextArray() {
            @NonNull
            @Override
            public SparseArray<String> onCustomize(int sectionCount, @NonNull SparseArray<String> array) {
                array.clear();
                array.put(0, "缓慢");
                array.put(1, "正常");
                array.put(2, "快速");
                array.put(3, "急速");
                return array;
            }
        });

        speedSeekBar.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
                Log.i("提示", "onProgressChanged");
            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
                Log.i("提示", "getProgressOnActionUp");
            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
                setSpeedSize(progress);
                if (selectListener != null) {
                    selectListener.speed(progress);
                }
            }
        });

        // The three shield rows map to shield types 0 (roll), 1 (top) and 2 (bottom) in the
        // onShield*Click handlers.
        shieldRollLayout = findViewById(R.id.shield_bullet_roll);
        shieldTopLayout = findViewById(R.id.shield_bullet_top);
        shieldBottomLayout = findViewById(R.id.shield_bullet_bottom);
        shieldRollLayout.setOnClickListener(view -> onShieldRollClick(view));
        shieldTopLayout.setOnClickListener(view -> onShieldTopClick(view));
        shieldBottomLayout.setOnClickListener(view -> onShieldBottomClick(view));
        shieldRollIcon = findViewById(R.id.shield_bullet_roll_icon);
        shieldTopIcon = findViewById(R.id.shield_bullet_top_icon);
        shieldBottomIcon = findViewById(R.id.shield_bullet_bottom_icon);
        shieldRollText = findViewById(R.id.shield_bullet_roll_text);
        shieldTopText = findViewById(R.id.shield_bullet_top_text);
        shieldBottomText = findViewById(R.id.shield_bullet_bottom_text);

        bulletRollLayout = findViewById(R.id.bullet_roll);
        bulletRollIcon = findViewById(R.id.bullet_roll_icon);
        bulletRollText = findViewById(R.id.bullet_roll_text);
        // The roll row is the initial selection, so the first setPosition always has a non-null
        // previous row to clear.
        selectedIcon = bulletRollIcon;
        selectedText = bulletRollText;

        bulletTopLayout = findViewById(R.id.bullet_top);
        bulletTopIcon = findViewById(R.id.bullet_top_icon);
        bulletTopText = findViewById(R.id.bullet_top_text);
        bulletBottomLayout = findViewById(R.id.bullet_bottom);
        bulletBottomIcon = findViewById(R.id.bullet_bottom_icon);
        bulletBottomText = findViewById(R.id.bullet_bottom_text);
        // All three position rows share onClick, which turns the clicked view's id into index 0, 1
        // or 2.
        bulletRollLayout.setOnClickListener(this::onClick);
        bulletTopLayout.setOnClickListener(this::onClick);
        bulletBottomLayout.setOnClickListener(this::onClick);

        colorPicker = findViewById(R.id.color_picker);
        svBar = findViewById(R.id.svbar);
        opacityBar = findViewById(R.id.opacitybar);
        saturationBar = findViewById(R.id.saturationbar);
        valueBar = findViewById(R.id.valuebar);


        // Linking the four bars to the wheel lets dragging any bar change the picked colour.
        colorPicker.addSVBar(svBar);
        colorPicker.addOpacityBar(opacityBar);
        colorPicker.addSaturationBar(saturationBar);
        colorPicker.addValueBar(valueBar);

        // Hides the old-colour half of the centre circle, so the centre shows only the current
        // pick.
        colorPicker.setShowOldCenterColor(false);
        // A picked colour is turned into a #RRGGBB string by toHexEncoding, which drops the alpha
        // from the opacity bar, and is then sent to the listener's select.
        colorPicker.setOnColorSelectedListener(new ColorPicker.OnColorSelectedListener() {
            @Override
            public void onColorSelected(int color) {
                if (selectListener != null) {
                    selectListener.select(toHexEncoding(color));
                }
            }
        });

        selectColorText = findViewById(R.id.select_color_text);
        selectColorText.setOnClickListener(view -> showColorInputDialog(view));

        // Runs last and creates colorAdapter, which setColor and setSelectListener use later.
        initColorList();
    }


    /**
     * XML-inflation constructor. It does the same setup as the one-argument constructor, and attrs
     * is passed only to FrameLayout, so no custom attribute changes the panel.
     */
    public BulletView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.dkplayer_layout_bullet_view, this, true);
        showAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.video_button_alpha_start);
        hideAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.video_button_alpha_clear);
        keywordList = findViewById(R.id.keyword_list);
        findViewById(R.id.add_keyword_button).setOnClickListener(view -> showAddKeywordDialog(view));
        textSizeSeekBar = findViewById(R.id.bullet_text_size_seek);
        textSizeText = findViewById(R.id.bullet_text_size);
        // Same split as the first constructor: the label follows every change, and the listener
        // gets only the value at release.
        textSizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                textSizeText.setText(progress + "");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (selectListener != null) selectListener.textSize(seekBar.getProgress());
            }
        });
        textSizeText.setOnClickListener(view -> showTextSizeDialog(view));
        transparencySeekBar = findViewById(R.id.transparent_text_size_seek);
        transparencyText = findViewById(R.id.transparent_text_size);
        transparencySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                transparency = progress;
                transparencyText.setText(progress + "%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (selectListener != null) {
                    selectListener.transparency(seekBar.getProgress());
                }
            }
        });
        transparencyText.setOnClickListener(view -> showTransparencyDialog(view));

        displaySeekBar = findViewById(R.id.display_seekbar);
        displaySizeText = findViewById(R.id.display_size);
        // Five-stop display bar. Its labels at 384 must match setDisplaySize.
        displaySeekBar.getConfigBuilder()
                .min(0)
                .max(4)
                .progress(0)
                .sectionCount(4)
                .trackColor(ContextCompat.getColor(getContext(), R.color.seeker_background))
                .secondTrackColor(ContextCompat.getColor(getContext(), R.color.pink))
                .thumbColor(ContextCompat.getColor(getContext(), R.color.pink))
                .showSectionText()
                .sectionTextColor(ContextCompat.getColor(getContext(), R.color.seeker_background))
                .sectionTextSize(10)
                .showSectionMark()
                .seekBySection()
                .autoAdjustSectionMark()
                .sectionTextPosition(2)
                .hideBubble()
                .build();
        displaySeekBar.setCustomSectionTextArray(new BubbleSeekBar.CustomSectionTextArray() {
            @NonNull
            @Override
            public SparseArray<String> onCustomize(int sectionCount, @NonNull SparseArray<String> array) {
                array.clear();
                array.put(0, "2行");
                array.put(1, "4行");
                array.put(2, "不重叠");
                array.put(3, "6行");
                array.put(4, "全屏");
                return array;
            }
        });

        // getProgressOnActionUp is left empty here, while the speed bar's version logs. Only
        // getProgressOnFinally drives the label and the listener.
        displaySeekBar.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
                Log.i("提示", "onProgressChanged");
            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
                setDisplaySize(progress);
                if (selectListener != null) {
                    selectListener.display(progress);
                }
            }
        });


        speedSeekBar = findViewById(R.id.speed_seekbar);
        speedSizeText = findViewById(R.id.speed_size);
        // Four-stop speed bar whose stop index is passed straight to selectListener.speed.
        speedSeekBar.getConfigBuilder()
                .min(0)
                .max(3)
                .progress(0)
                .sectionCount(3)
                .trackColor(ContextCompat.getColor(getContext(), R.color.seeker_background))
                .secondTrackColor(ContextCompat.getColor(getContext(), R.color.pink))
                .thumbColor(ContextCompat.getColor(getContext(), R.color.pink))
                .showSectionText()
                .sectionTextColor(ContextCompat.getColor(getContext(), R.color.seeker_background))
                .sectionTextSize(10)
                .showSectionMark()
                .seekBySection()
                .autoAdjustSectionMark()
                .sectionTextPosition(2)
                .hideBubble()
                .build();

        speedSeekBar.setCustomSectionTextArray(new BubbleSeekBar.CustomSectionTextArray() {
            @NonNull
            @Override
            public SparseArray<String> onCustomize(int sectionCount, @NonNull SparseArray<String> array) {
                array.clear();
                array.put(0, "缓慢");
                array.put(1, "正常");
                array.put(2, "快速");
                array.put(3, "急速");
                return array;
            }
        });

        speedSeekBar.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
                Log.i("提示", "onProgressChanged");
            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
                Log.i("提示", "getProgressOnActionUp");
            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
                setSpeedSize(progress);
                if (selectListener != null) {
                    selectListener.speed(progress);
                }
            }
        });

        shieldRollLayout = findViewById(R.id.shield_bullet_roll);
        shieldTopLayout = findViewById(R.id.shield_bullet_top);
        shieldBottomLayout = findViewById(R.id.shield_bullet_bottom);
        shieldRollLayout.setOnClickListener(view -> onShieldRollClick(view));
        shieldTopLayout.setOnClickListener(view -> onShieldTopClick(view));
        shieldBottomLayout.setOnClickListener(view -> onShieldBottomClick(view));
        shieldRollIcon = findViewById(R.id.shield_bullet_roll_icon);
        shieldTopIcon = findViewById(R.id.shield_bullet_top_icon);
        shieldBottomIcon = findViewById(R.id.shield_bullet_bottom_icon);
        shieldRollText = findViewById(R.id.shield_bullet_roll_text);
        shieldTopText = findViewById(R.id.shield_bullet_top_text);
        shieldBottomText = findViewById(R.id.shield_bullet_bottom_text);

        bulletRollLayout = findViewById(R.id.bullet_roll);
        bulletRollIcon = findViewById(R.id.bullet_roll_icon);
        bulletRollText = findViewById(R.id.bullet_roll_text);
        // The roll row starts selected, as in the other constructors.
        selectedIcon = bulletRollIcon;
        selectedText = bulletRollText;

        bulletTopLayout = findViewById(R.id.bullet_top);
        bulletTopIcon = findViewById(R.id.bullet_top_icon);
        bulletTopText = findViewById(R.id.bullet_top_text);
        bulletBottomLayout = findViewById(R.id.bullet_bottom);
        bulletBottomIcon = findViewById(R.id.bullet_bottom_icon);
        bulletBottomText = findViewById(R.id.bullet_bottom_text);
        bulletRollLayout.setOnClickListener(this::onClick);
        bulletTopLayout.setOnClickListener(this::onClick);
        bulletBottomLayout.setOnClickListener(this::onClick);

        colorPicker = findViewById(R.id.color_picker);
        svBar = findViewById(R.id.svbar);
        opacityBar = findViewById(R.id.opacitybar);
        saturationBar = findViewById(R.id.saturationbar);
        valueBar = findViewById(R.id.valuebar);


        colorPicker.addSVBar(svBar);
        colorPicker.addOpacityBar(opacityBar);
        colorPicker.addSaturationBar(saturationBar);
        colorPicker.addValueBar(valueBar);

        colorPicker.setShowOldCenterColor(false);
        colorPicker.setOnColorSelectedListener(new ColorPicker.OnColorSelectedListener() {
            @Override
            public void onColorSelected(int color) {
                if (selectListener != null) {
                    selectListener.select(toHexEncoding(color));
                }
            }
        });

        selectColorText = findViewById(R.id.select_color_text);
        selectColorText.setOnClickListener(view -> showColorInputDialog(view));

        // Must stay after the colour views are bound, and before the panel is used.
        initColorList();
    }

    /**
     * Style-attribute constructor with the same body again. A change to setup must be made in all
     * three constructors to keep them alike.
     */
    public BulletView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.dkplayer_layout_bullet_view, this, true);
        showAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.video_button_alpha_start);
        hideAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.video_button_alpha_clear);
        keywordList = findViewById(R.id.keyword_list);
        findViewById(R.id.add_keyword_button).setOnClickListener(view -> showAddKeywordDialog(view));
        textSizeSeekBar = findViewById(R.id.bullet_text_size_seek);
        textSizeText = findViewById(R.id.bullet_text_size);
        textSizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                textSizeText.setText(progress + "");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (selectListener != null) selectListener.textSize(seekBar.getProgress());
            }
        });
        textSizeText.setOnClickListener(view -> showTextSizeDialog(view));
        transparencySeekBar = findViewById(R.id.transparent_text_size_seek);
        transparencyText = findViewById(R.id.transparent_text_size);
        transparencySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                transparency = progress;
                transparencyText.setText(progress + "%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (selectListener != null) {
                    selectListener.transparency(seekBar.getProgress());
                }
            }
        });
        transparencyText.setOnClickListener(view -> showTransparencyDialog(view));

        displaySeekBar = findViewById(R.id.display_seekbar);
        displaySizeText = findViewById(R.id.display_size);
        displaySeekBar.getConfigBuilder()
                .min(0)
                .max(4)
                .progress(0)
                .sectionCount(4)
                .trackColor(ContextCompat.getColor(getContext(), R.color.seeker_background))
                .secondTrackColor(ContextCompat.getColor(getContext(), R.color.pink))
                .thumbColor(ContextCompat.getColor(getContext(), R.color.pink))
                .showSectionText()
                .sectionTextColor(ContextCompat.getColor(getContext(), R.color.seeker_background))
                .sectionTextSize(10)
                .showSectionMark()
                .seekBySection()
                .autoAdjustSectionMark()
                .sectionTextPosition(2)
                .hideBubble()
                .build();
        displaySeekBar.setCustomSectionTextArray(new BubbleSeekBar.CustomSectionTextArray() {
            @NonNull
            @Override
            public SparseArray<String> onCustomize(int sectionCount, @NonNull SparseArray<String> array) {
                array.clear();
                array.put(0, "2行");
                array.put(1, "4行");
                array.put(2, "不重叠");
                array.put(3, "6行");
                array.put(4, "全屏");
                return array;
            }
        });

        // The final display stop is turned into a label and a listener call in
        // getProgressOnFinally.
        displaySeekBar.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
                Log.i("提示", "onProgressChanged");
            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
                setDisplaySize(progress);
                if (selectListener != null) {
                    selectListener.display(progress);
                }
            }
        });


        speedSeekBar = findViewById(R.id.speed_seekbar);
        speedSizeText = findViewById(R.id.speed_size);
        speedSeekBar.getConfigBuilder()
                .min(0)
                .max(3)
                .progress(0)
                .sectionCount(3)
                .trackColor(ContextCompat.getColor(getContext(), R.color.seeker_background))
                .secondTrackColor(ContextCompat.getColor(getContext(), R.color.pink))
                .thumbColor(ContextCompat.getColor(getContext(), R.color.pink))
                .showSectionText()
                .sectionTextColor(ContextCompat.getColor(getContext(), R.color.seeker_background))
                .sectionTextSize(10)
                .showSectionMark()
                .seekBySection()
                .autoAdjustSectionMark()
                .sectionTextPosition(2)
                .hideBubble()
                .build();

        speedSeekBar.setCustomSectionTextArray(new BubbleSeekBar.CustomSectionTextArray() {
            @NonNull
            @Override
            public SparseArray<String> onCustomize(int sectionCount, @NonNull SparseArray<String> array) {
                array.clear();
                array.put(0, "缓慢");
                array.put(1, "正常");
                array.put(2, "快速");
                array.put(3, "急速");
                return array;
            }
        });

        // The speed bar forwards its settled stop through getProgressOnFinally, as in the other
        // constructors.
        speedSeekBar.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
                Log.i("提示", "onProgressChanged");
            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
                Log.i("提示", "getProgressOnActionUp");
            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
                setSpeedSize(progress);
                if (selectListener != null) {
                    selectListener.speed(progress);
                }
            }
        });

        shieldRollLayout = findViewById(R.id.shield_bullet_roll);
        shieldTopLayout = findViewById(R.id.shield_bullet_top);
        shieldBottomLayout = findViewById(R.id.shield_bullet_bottom);
        shieldRollLayout.setOnClickListener(view -> onShieldRollClick(view));
        shieldTopLayout.setOnClickListener(view -> onShieldTopClick(view));
        shieldBottomLayout.setOnClickListener(view -> onShieldBottomClick(view));
        shieldRollIcon = findViewById(R.id.shield_bullet_roll_icon);
        shieldTopIcon = findViewById(R.id.shield_bullet_top_icon);
        shieldBottomIcon = findViewById(R.id.shield_bullet_bottom_icon);
        shieldRollText = findViewById(R.id.shield_bullet_roll_text);
        shieldTopText = findViewById(R.id.shield_bullet_top_text);
        shieldBottomText = findViewById(R.id.shield_bullet_bottom_text);

        bulletRollLayout = findViewById(R.id.bullet_roll);
        bulletRollIcon = findViewById(R.id.bullet_roll_icon);
        bulletRollText = findViewById(R.id.bullet_roll_text);
        selectedIcon = bulletRollIcon;
        selectedText = bulletRollText;

        bulletTopLayout = findViewById(R.id.bullet_top);
        bulletTopIcon = findViewById(R.id.bullet_top_icon);
        bulletTopText = findViewById(R.id.bullet_top_text);
        bulletBottomLayout = findViewById(R.id.bullet_bottom);
        bulletBottomIcon = findViewById(R.id.bullet_bottom_icon);
        bulletBottomText = findViewById(R.id.bullet_bottom_text);
        bulletRollLayout.setOnClickListener(this::onClick);
        bulletTopLayout.setOnClickListener(this::onClick);
        bulletBottomLayout.setOnClickListener(this::onClick);

        colorPicker = findViewById(R.id.color_picker);
        svBar = findViewById(R.id.svbar);
        opacityBar = findViewById(R.id.opacitybar);
        saturationBar = findViewById(R.id.saturationbar);
        valueBar = findViewById(R.id.valuebar);


        colorPicker.addSVBar(svBar);
        colorPicker.addOpacityBar(opacityBar);
        colorPicker.addSaturationBar(saturationBar);
        colorPicker.addValueBar(valueBar);

        colorPicker.setShowOldCenterColor(false);
        colorPicker.setOnColorSelectedListener(new ColorPicker.OnColorSelectedListener() {
            @Override
            public void onColorSelected(int color) {
                if (selectListener != null) {
                    selectListener.select(toHexEncoding(color));
                }
            }
        });

        selectColorText = findViewById(R.id.select_color_text);
        selectColorText.setOnClickListener(view -> showColorInputDialog(view));

        // Builds the ten-swatch grid and its adapter.
        initColorList();
    }

    /**
     * Handler that show() installs on the panel background. A tap that no child consumes closes
     * the panel through clear().
     */
    private void onHideClick(View view) {
        clear();
    }

    /**
     * The icon's selected flag is the only stored shield state, and toggleShield reads it back.
     * Text turns pink when on and white when off. The listener is never called here, so the
     * setShield setters can restore saved state quietly.
     */
    private void setShieldState(ImageView icon, TextView textView, boolean state) {
        if (state) {
            textView.setTextColor(pinkColor);
        } else {
            textView.setTextColor(Color.WHITE);
        }
        icon.setSelected(state);
    }

    /**
     * Flips the stored flag and reports it. Example: the roll icon is unselected, so isSelected
     * becomes true, the text turns pink and the listener gets shieldType(0, true).
     */
    private void toggleShield(int type, ImageView icon, TextView textView) {
        boolean isSelected = !icon.isSelected();
        setShieldState(icon, textView, isSelected);
        if (selectListener != null) {
            selectListener.shieldType(type, isSelected);
        }
    }

    /**
     * Builds one centred white row per keyword. The bottom margin and padding are raw pixels,
     * while setTextSize(20) is in scaled pixels.
     */
    private void addKeywordView(String keyword) {
        TextView keywordView = new TextView(keywordList.getContext());
        LinearLayout.LayoutParams textViewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textViewParams.bottomMargin = 10;
        keywordView.setLayoutParams(textViewParams);
        keywordView.setText(keyword);
        keywordView.setGravity(Gravity.CENTER);
        keywordView.setTextColor(Color.WHITE);
        keywordView.setPadding(10, 10, 10, 10);
        keywordView.setTextSize(20);
        keywordList.addView(keywordView);
        // The lambda captures this keyword string and this row, so deleting removes exactly the
        // row that was tapped.
        keywordView.setOnClickListener(v -> showDeleteKeywordDialog(keyword, keywordView, v));
    }


    /**
     * Ten fixed swatches laid out in a five-column vertical staggered grid, which gives two rows
     * of five.
     */
    private void initColorList() {

        List<String> colors = new ArrayList<>();
        colors.add("#FFFFFF");
        colors.add("#FF0000");
        colors.add("#FFFF00");
        colors.add("#008000");
        colors.add("#03A9F4");
        colors.add("#f66695");
        colors.add("#90c320");
        colors.add("#002d71");
        colors.add("#efaa29");
        colors.add("#83bfca");
        colorList = findViewById(R.id.color_list);
        colorList.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        colorAdapter = new ColorAdapter(getContext(), colors);
        colorList.setAdapter(colorAdapter);
    }


    /**
     * Asks for confirmation before removing a keyword. Cancel does nothing.
     */
    private void showDeleteKeywordDialog(String keyword, TextView keywordView, View view) {
        new AlertDialog.Builder(getContext())
                .setTitle("删除关键字")
                .setMessage("是否删除 " + keyword + " 关键字")
                .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The set entry and the row are removed together so they stay one-to-one.
                        keywords.remove(keyword);
                        keywordList.removeView(keywordView);
                        if (selectListener != null) {
                            // The listener gets the remaining set with an empty string as the
                            // keyword argument, whereas the add path passes the newly added
                            // keyword.
                            selectListener.addKeyword(keywords, "");
                        }
                        Toast.makeText(getContext(), "删除成功", Toast.LENGTH_LONG).show();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                })
                .show();
    }

    private void showAddKeywordDialog(View view) {
        EditText input = new EditText(getContext());
        input.setHint("请输入需要屏蔽的关键字");
        new AlertDialog.Builder(getContext())
                .setTitle("添加屏蔽关键字")
                .setView(input)
                .setPositiveButton("添加", new AlertDialog.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        String keyword = input.getText().toString();
                        // Empty input and an exact duplicate both take this branch and show the
                        // same toast. The match is exact, so "Abc" and "abc " count as new
                        // keywords.
                        if ("".equals(keyword) || keywords.contains(keyword)) {
                            Toast.makeText(getContext(), "关键字已经存在", Toast.LENGTH_LONG).show();
                        } else {
                            // The row is added before the set is updated. The listener then gets
                            // the whole set plus the keyword just added.
                            addKeywordView(keyword);
                            keywords.add(keyword);
                            Toast.makeText(getContext(), "添加成功", Toast.LENGTH_LONG).show();
                            if (selectListener != null) {
                                selectListener.addKeyword(keywords, keyword);
                            }
                        }
                    }
                }).setNegativeButton("取消", null)
                .show();
    }

    /**
     * Dialog for an exact text size. It opens with the last value from setTextSize, or 0 if
     * setTextSize was never called.
     */
    private void showTextSizeDialog(View view) {
        EditText input = new EditText(getContext());
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        input.setText(textSize + "");
        input.setHint("不能低于 8 或者高于 30 哦！");
        new AlertDialog.Builder(getContext())
                .setTitle("设置弹幕大小")
                .setView(input)
                .setPositiveButton("确定", new AlertDialog.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        int value;
                        try {
                            // Empty text, non-digits or a number beyond the int range throw
                            // NumberFormatException. The return then closes the dialog with no
                            // change.
                            value = Integer.valueOf(input.getText().toString());
                        } catch (NumberFormatException e) {
                            return;
                        }
                        // Clamps to the range 8 to 30. For example "45" becomes 30 and "3" becomes
                        // 8.
                        if (value < 8) value = 8;
                        if (value > 30) value = 30;
                        // Only the listener is told. The label, the bar and textSize change only
                        // if the host calls setTextSize in response.
                        if (selectListener != null) selectListener.textSize(value);
                    }
                }).setNegativeButton("取消", null)
                .show();
    }


    /**
     * Dialog for an exact opacity percentage, prefilled from the transparency field.
     */
    private void showTransparencyDialog(View view) {
        EditText input = new EditText(getContext());
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        input.setText(transparency + "");
        input.setHint("不能低于 0 或者高于 100 哦！");
        new AlertDialog.Builder(getContext())
                .setTitle("设置不透明度")
                .setView(input)
                .setPositiveButton("确定", new AlertDialog.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        int value;
                        try {
                            // Bad or out-of-int-range input is ignored in the same way as in the
                            // text size dialog.
                            value = Integer.valueOf(input.getText().toString());
                        } catch (NumberFormatException e) {
                            return;
                        }
                        // Clamps to the range 0 to 100. For example "150" becomes 100.
                        if (value < 0) value = 0;
                        if (value > 100) value = 100;
                        // Goes only to the listener. The bar and its label move only when
                        // setTransparent is called back.
                        if (selectListener != null) selectListener.transparency(value);
                    }
                }).setNegativeButton("取消", null)
                .show();
    }


    /**
     * Turns a display stop into its label. Values outside 0 to 4 match no case and leave the label
     * as it was.
     */
    private void setDisplaySize(int displaySize) {
        switch (displaySize) {
            case 0:
                displaySizeText.setText("2行");
                break;
            case 1:
                displaySizeText.setText("4行");
                break;
            case 2:
                displaySizeText.setText("不重叠");
                break;
            case 3:
                displaySizeText.setText("6行");
                break;
            case 4:
                displaySizeText.setText("全屏");
                break;
        }
    }

    /**
     * Turns a speed stop into its label. Values outside 0 to 3 leave the label unchanged.
     */
    private void setSpeedSize(int speed) {
        switch (speed) {
            case 0:
                speedSizeText.setText("缓慢");
                break;
            case 1:
                speedSizeText.setText("正常");
                break;
            case 2:
                speedSizeText.setText("快速");
                break;
            case 3:
                speedSizeText.setText("急速");
                break;
        }
    }

    /**
     * Shield type 0, paired with the roll row's icon and text.
     */
    private void onShieldRollClick(View view) {
        toggleShield(0, shieldRollIcon, shieldRollText);
    }

    /**
     * Shield type 1, paired with the top row.
     */
    private void onShieldTopClick(View view) {
        toggleShield(1, shieldTopIcon, shieldTopText);
    }

    /**
     * Shield type 2, paired with the bottom row.
     */
    private void onShieldBottomClick(View view) {
        toggleShield(2, shieldBottomIcon, shieldBottomText);
    }


    /**
     * Lets the user type a hex colour. The dialog itself does not move the picker or change the
     * label, because only the listener hears the value.
     */
    private void showColorInputDialog(View view) {
        EditText input = new EditText(getContext());
        input.setText(currentColor);
        new AlertDialog.Builder(getContext())
                .setTitle("请输入颜色16进制")
                .setView(input)
                .setPositiveButton("确定", new AlertDialog.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Requires "#" followed by exactly three or six hex digits, in any case.
                        // "#F06" and "#ff0066" pass, but "ff0066", "#ff006" and "#80ff0066" fail.
                        String colorReg = "^#([A-Fa-f0-9]{6}|[A-Fa-f0-9]{3})$";
                        String value = input.getText().toString();
                        if (value.matches(colorReg)) {
                            if (selectListener != null) {
                                // The text is sent unchanged, so the three-digit form can reach
                                // the listener. setColor widens it if it comes back. The success
                                // toast shows only when a listener is present, while invalid input
                                // always gets the error toast.
                                selectListener.select(value);
                                Toast.makeText(getContext(), "设置成功", Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(getContext(), "请输入正确是颜色", Toast.LENGTH_LONG).show();
                        }

                    }
                }).setNegativeButton("取消", null)
                .show();
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        // Keeps the wrapper the player passes when it attaches this component.
        this.controlWrapper = controlWrapper;
    }

    /**
     * Hides the panel at once, removes the background tap handler that show() installed, and then
     * plays the fade-out on the now hidden view.
     */
    public void clear() {
        setVisibility(GONE);
        setOnClickListener(null);
        startAnimation(hideAnimation);
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * Shared click handler for the three position rows.
     */
    @Override
    public void onClick(View view) {
        // Starts at 0, so both bullet_roll and any unknown id choose the roll position.
        int index = 0;
        if (view.getId() != R.id.bullet_roll) {
            if (view.getId() == R.id.bullet_top) {
                index = 1;
            } else if (view.getId() == R.id.bullet_bottom) {
                index = 2;
            }
        }
        // The listener is told first, and then the highlight moves to the chosen row.
        if (selectListener != null) selectListener.selectPosition(index);
        setPosition(index);

    }

    @Override
    public void onFullScreen(boolean isFullScreen) {

    }

    @Override
    public void onLockStateChanged(boolean isLocked) {

    }

    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            // Only play state 5 hides a visible panel, with the fade-out. Every other state is ignored.
            case 5:
                // Checking visibility first means a panel that is already hidden does not replay
                // the fade-out.
                if (getVisibility() == VISIBLE) {
                    setVisibility(GONE);
                    startAnimation(hideAnimation);
                }
                break;

        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        switch (playerState) {
            // Player state 10 hides the panel immediately with no animation, whether or not it was
            // visible.
            case 10:
                setVisibility(GONE);
                break;

        }
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {

    }

    /**
     * Overrides View's protected callback with an empty body, so visibility changes on this view
     * or its ancestors run no extra code here.
     */
    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {

    }

    @Override
    public void setProgress(int duration, int position) {

    }

    /**
     * Color.parseColor accepts "#RRGGBB", "#AARRGGBB" or a colour name, and throws
     * IllegalArgumentException for anything else, so the "#RGB" form that the hex input dialog
     * accepts is widened to "#RRGGBB" first. currentColor is assigned before the parse and is what
     * the hex input dialog shows next time.
     */
    public void setColor(String color) {
        currentColor = color;
        // Widens the three-digit form. For example "#F06" becomes "#FF0066", and a six-digit
        // string passes through as is.
        String parsed = color.matches("^#[A-Fa-f0-9]{3}$")
                ? "#" + color.charAt(1) + color.charAt(1) + color.charAt(2) + color.charAt(2) + color.charAt(3) + color.charAt(3)
                : color;
        colorPicker.setColor(Color.parseColor(parsed));
        // The label shows the string exactly as given, so "#F06" is displayed without widening.
        selectColorText.setText("当前颜色：" + color);
        // The adapter gets the raw string, and then every swatch is redrawn so its highlight
        // matches.
        colorAdapter.setSelectColor(color);
        colorAdapter.notifyDataSetChanged();
    }

    /**
     * Moves the bar and then rewrites the label. This method does not call the listener itself.
     */
    public void setDisplay(int display) {
        displaySeekBar.setProgress(display);
        setDisplaySize(display);
    }

    /**
     * A null set is ignored. Each item goes into keywords and gets a row. Existing rows are not
     * cleared, so a second call adds to what is already listed.
     */
    public void setKeywordList(Set<String> keywordList) {
        if (keywordList != null) {
            for (String item : keywordList) {
                this.keywords.add(item);
                addKeywordView(item);
            }
        }
    }

    /**
     * Moves the highlight to position 0 (roll), 1 (top) or 2 (bottom) without calling the
     * listener. For an out-of-range value such as 5, the switch matches nothing, so the previous
     * row is cleared and then highlighted again, leaving it unchanged.
     */
    public void setPosition(int position) {
        selectedIcon.setSelected(false);
        selectedText.setTextColor(Color.WHITE);

        switch (position) {
            case 0:
                selectedIcon = bulletRollIcon;
                selectedText = bulletRollText;
                break;
            case 1:
                selectedIcon = bulletTopIcon;
                selectedText = bulletTopText;
                break;
            case 2:
                selectedIcon = bulletBottomIcon;
                selectedText = bulletBottomText;
                break;
        }

        selectedIcon.setSelected(true);
        selectedText.setTextColor(pinkColor);
    }


    /**
     * Gives the same listener to the colour adapter, so swatch taps and the panel's own controls
     * report to one object. colorAdapter already exists because the constructor built it.
     */
    public void setSelectListener(ColorAdapter.SelectColorListener listener) {
        this.selectListener = listener;
        colorAdapter.setSelectColorListener(listener);
    }

    /**
     * Restores the bottom shield state without notifying the listener.
     */
    public void setShieldBottom(boolean selected) {
        setShieldState(shieldBottomIcon, shieldBottomText, selected);
    }

    public void setShieldRoll(boolean selected) {
        setShieldState(shieldRollIcon, shieldRollText, selected);
    }

    public void setShieldTop(boolean selected) {
        setShieldState(shieldTopIcon, shieldTopText, selected);
    }

    /**
     * Sets the label first, then moves the bar. Out-of-range speeds leave the label as it was.
     */
    public void setSpeed(int speed) {
        setSpeedSize(speed);
        speedSeekBar.setProgress(speed);
    }

    /**
     * Stores the size for the dialog prefill and sets the label. If size lies outside the bar's
     * range, SeekBar clamps it, and if the progress changes, onProgressChanged overwrites the
     * label with the clamped value.
     */
    public void setTextSize(int size) {
        this.textSize = size;
        this.textSizeText.setText(size + "");
        this.textSizeSeekBar.setProgress(size);
    }

    /**
     * The label is not set here. It follows through the bar's onProgressChanged, which Android
     * also calls for programmatic changes, but only when the progress actually changes.
     */
    public void setTransparent(int transparent) {
        this.transparency = transparent;
        this.transparencySeekBar.setProgress(transparent);
    }

    /**
     * Starts the fade-in and installs a background tap handler that closes the panel through
     * clear(). Any tap on the panel that no child consumes therefore dismisses it.
     */
    public void show() {
        startAnimation(showAnimation);
        setOnClickListener(Area -> onHideClick(Area));
        setVisibility(VISIBLE);
    }

    /**
     * Builds an upper-case #RRGGBB string from the red, green and blue channels and ignores alpha.
     * Example: red 10, green 128, blue 255 give "a", "80" and "ff", which become "#0A80FF".
     */
    public String toHexEncoding(int color) {
        String R, G, B;
        StringBuffer sb = new StringBuffer();
        R = Integer.toHexString(Color.red(color));
        G = Integer.toHexString(Color.green(color));
        B = Integer.toHexString(Color.blue(color));

        // Channels below 16 give a single hex digit, so each is padded to two. For example red 10
        // gives "a", which becomes "0a".
        R = R.length() == 1 ? "0" + R : R;
        G = G.length() == 1 ? "0" + G : G;
        B = B.length() == 1 ? "0" + B : B;

        sb.append("#");
        sb.append(R.toUpperCase());
        sb.append(G.toUpperCase());
        sb.append(B.toUpperCase());

        return sb.toString();
    }
}
