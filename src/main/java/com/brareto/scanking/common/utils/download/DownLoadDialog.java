/*
 * Full-screen, non-cancelable dialog that shows a circular progress ring, a description line and
 * an optional cancel button. updateProgress posts a message to a Handler bound to the thread that
 * built the dialog, and the Handler then sets the ring and fills in the localized percentage text.
 * The cancel button resets the ring, notifies the listener and dismisses the dialog. cancel and
 * dismiss act only while the dialog is showing, and they swallow exceptions thrown by the window.
 */
package com.brareto.scanking.common.utils.download;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.brareto.scanking.common.R;
import com.brareto.architecture.base.AppContextHolder;

import java.text.MessageFormat;

/**
 * 下载弹窗
 */
public class DownLoadDialog extends Dialog {

    private CancelListener cancelListener;

    private BaseCircleProgressView progressView;

    private TextView descView;

    private ImageView cancelButton;

    public DownLoadDialog(Context context, CancelListener cancelListener) {
        super(context, R.style.MSDialogStyle);
        this.cancelListener = cancelListener;
        // The context must be an Activity: it is cast here to read display metrics and to become
        // the dialog's owner.
        initViews((Activity) context);
    }

    private void initViews(Activity activity) {
        setContentView(R.layout.common_dlg_material_download);
        DisplayMetrics displayMetris = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetris);
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // The window is sized to the full display in pixels, and its content is centered.
        p.width = displayMetris.widthPixels;
        p.height = displayMetris.heightPixels;
        p.gravity = Gravity.CENTER;
        getWindow().setAttributes(p);
        progressView = findViewById(R.id.cpv_progress);
        // A scale of 100 means values passed to updateProgress are read as percentages.
        progressView.setMaxProgress(100);
        descView = findViewById(R.id.tv_desc_1);
        cancelButton = findViewById(R.id.iv_cancel);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (progressView != null) {
                    progressView.setProgress(0);
                }
                if (cancelListener != null) {
                    cancelListener.onCancel();
                }
                dismiss();
            }
        });
        // Without a listener the button is hidden, and because the dialog is non-cancelable, back
        // presses and outside taps will not close it either.
        cancelButton.setVisibility(cancelListener == null ? View.GONE : View.VISIBLE);

        setCancelable(false);
        setOwnerActivity(activity);
    }

    @Override
    public void cancel() {
        // The isShowing guard makes repeated calls harmless, and any exception from the window is
        // ignored.
        if (isShowing()) {
            try {
                super.cancel();
            } catch (Exception e) {
            }
        }
    }

    public void setMaxProgress(int maxProgress) {
        if (progressView != null) {
            progressView.setMaxProgress(maxProgress);
        }
    }

    @Override
    public void dismiss() {
        if (isShowing()) {
            try {
                super.dismiss();
            } catch (Exception e) {
            }
        }
    }

    public void setDescription(String desc) {
        // Null or empty text leaves the current description unchanged.
        if (!TextUtils.isEmpty(desc)) {
            descView.setText(desc);
        }
    }

    public void updateProgress(int progress) {
        // The what code 2 marks a progress update, and the int is boxed into obj.
        handler.sendMessage(handler.obtainMessage(2, progress));
    }

    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            obtainMessage();
            super.handleMessage(msg);
            if (msg.what == 2) {
                // obj is the boxed Integer from updateProgress; it also becomes argument 0 of the
                // MessageFormat pattern read from the string resource.
                progressView.setProgress((int) msg.obj);
                String msgFormat = AppContextHolder.getApplication().getString(R.string.common_progress_download_file);
                setDescription(MessageFormat.format(msgFormat, msg.obj));
            }
        }
    };

    /**
     * Called when the user taps the cancel button, before the dialog dismisses itself.
     */
    public interface CancelListener {
        void onCancel();
    }
}
