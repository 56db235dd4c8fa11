/*
 * A fragment dialog that shows a hotfix patch's remark and creation time, filled in through a
 * nested fluent builder. The builder creates the dialog instance in its constructor, and each
 * setter writes straight into that instance. patchInfo must therefore be set before initView runs,
 * or the view is left untouched and no clicks are wired. The upload button only dismisses the
 * dialog and clears its listeners.
 */
package com.welsalio.app.view.dialog;

import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.hjmore.wuyu.R;
import com.welsalio.app.api.pojo.obj.HotfixPatchInfo;

public class HotfixVersionDialog extends BaseDialogFragment {

    /**
     * Assigned only by the builder's setVersion; when it is null, initView fills in nothing.
     */
    private HotfixPatchInfo patchInfo;


    /**
     * Dismisses first, then hides the body and removes the click listeners from the layout, cancel
     * and upload views.
     */
    private void clearUploadDialog(){
        dismiss();
        view.findViewById(R.id.upload_layout).setVisibility(View.GONE);
        view.findViewById(R.id.upload_layout).setOnClickListener(null);
        view.findViewById(R.id.cancel).setOnClickListener(null);
        view.findViewById(R.id.upload).setOnClickListener(null);
    }

    @Override
    protected int getDialogStyleId() {
        return R.style.default_dialog_style;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.hotfix_upload_dialog_layout;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        // remark goes to the description, which is made scrollable so long text fits, and
        // create_time goes to the time label.
        if (patchInfo != null){
            view.findViewById(R.id.upload_layout).setVisibility(View.VISIBLE);
            ((TextView)view.findViewById(R.id.upload_desc)).setText(patchInfo.remark);
            ((TextView)view.findViewById(R.id.upload_desc)).setMovementMethod(ScrollingMovementMethod.getInstance());
            ((TextView)view.findViewById(R.id.upload_time)).setText(patchInfo.create_time);
            // Swallow clicks on the dialog body
            view.findViewById(R.id.upload_layout).setOnClickListener(v->{

            });
            // The button does no upload work here; pressing it just closes the dialog through
            // clearUploadDialog.
            view.findViewById(R.id.upload).setOnClickListener(l->{
                 clearUploadDialog();
            });
        }
    }

    public static class HotfixDialogBuilder extends BaseDialogFragment.DialogBuilder<HotfixVersionDialog.HotfixDialogBuilder, HotfixVersionDialog>{

        /**
         * Made once in the constructor; build() returns this same instance and show() shows it, so
         * each builder yields one dialog.
         */
        private HotfixVersionDialog dialog;

        public HotfixDialogBuilder(AppCompatActivity context) {
            super(context);
            dialog = new HotfixVersionDialog();
        }

        @Override
        public HotfixVersionDialog build() {
            return dialog;
        }

        @Override
        public HotfixVersionDialog.HotfixDialogBuilder setCancelable(boolean cancelable) {
            dialog.setCanceled(cancelable);
            return this;
        }

        @Override
        public HotfixVersionDialog.HotfixDialogBuilder setPosition(BaseDialogFragment.DialogPosition position) {
            dialog.setDialogPosition(position);
            return this;
        }

        public HotfixVersionDialog.HotfixDialogBuilder setVersion(HotfixPatchInfo patchInfo){
            dialog.patchInfo = patchInfo;
            return this;
        }



        @Override
        public void show() {
            dialog.show();
        }
    }
}
