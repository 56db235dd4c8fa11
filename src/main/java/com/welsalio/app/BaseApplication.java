package com.welsalio.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Base Activity (despite its name) of the account screens and a few others: the screen in front
 * as a shared context, the settings file, and picture and tab-text helpers.
 */
public class BaseApplication extends AppCompatActivity {

    /**
     * The BaseApplication screen created or resumed last, for dialogs that need an Activity.
     */
    public static Context context;

    /**
     * The app's settings file "ll_user_setting".
     */
    protected SharedPreferences sp;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        sp = getSharedPreferences("ll_user_setting", MODE_PRIVATE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        context = this;
    }

    @Override
    protected void onDestroy() {
        if (context == this) {
            context = null;
        }
        super.onDestroy();
    }

    /**
     * Reads a picked picture; null when it cannot be read.
     */
    public Bitmap getBitmap(Uri uri) {
        if (uri == null) {
            return null;
        }
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            return in == null ? null : BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Saves the user's picture as "userImage.jpg" in the app's external files folder.
     */
    public void saveBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        File file = new File(getExternalFilesDir(null), "userImage.jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Styles a tab title: 1 marks it selected (bold, larger, highlight colour), 0 returns it to
     * the plain style.
     */
    public void reviseText(TextView textView, int state) {
        if (textView == null) {
            return;
        }
        if (state == 1) {
            textView.setTypeface(Typeface.DEFAULT_BOLD);
            textView.setTextSize(20);
            textView.setTextColor(Color.parseColor("#f66695"));
        } else {
            textView.setTypeface(Typeface.DEFAULT);
            textView.setTextSize(18);
            textView.setTextColor(Color.BLACK);
        }
    }
}
