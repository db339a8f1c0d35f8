/*
 * The Builder collects the title, the message and two button texts with their listeners, and
 * create wraps the Builder itself in a new dialog. The views are only filled in onCreate, which
 * runs when the dialog is first shown, so the Builder's values are read then and not at create.
 * Each button passes its click to its listener along with the dialog and its BUTTON_ constant.
 */
package com.welvovel.hellomxt.Util;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.welvovel.hellomxt.R;

/**
 * 自定义对话框：标题、内容、取消按钮和确定按钮，由Builder创建。
 */
public class CustomDialog extends android.app.Dialog {

    /**
     * The Builder is kept by reference, so setters called after create but before the first show
     * still reach the views.
     */
    private Builder builder;

    private CustomDialog(@NonNull Context context, Builder builder) {
        super(context);
        this.builder = builder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Comes before setContentView, because a window feature must be requested first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.util_custom_dialog);
        TextView title = findViewById(R.id.util_custom_dialog_title);
        TextView message = findViewById(R.id.util_custom_dialog_message);
        TextView negative = findViewById(R.id.util_custom_dialog_negative);
        TextView positive = findViewById(R.id.util_custom_dialog_positive);
        // A null title or message shows as empty text.
        title.setText(builder.title);
        message.setText(builder.message);
        bindButton(negative, builder.negativeText, builder.negativeListener, DialogInterface.BUTTON_NEGATIVE);
        bindButton(positive, builder.positiveText, builder.positiveListener, DialogInterface.BUTTON_POSITIVE);
    }

    /**
     * The listener decides whether the dialog closes.
     */
    private void bindButton(TextView button, String text, final DialogInterface.OnClickListener listener, final int which) {
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A button with a null listener does nothing when clicked, and the dialog stays
                // open.
                if (listener != null) {
                    listener.onClick(CustomDialog.this, which);
                }
            }
        });
    }

    public static class Builder {
        private Context context;
        private String title;
        private String message;
        private String negativeText;
        private String positiveText;
        private DialogInterface.OnClickListener negativeListener;
        private DialogInterface.OnClickListener positiveListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        /**
         * Sets the positive button; its listener receives BUTTON_POSITIVE.
         */
        public Builder setPositionButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public CustomDialog create() {
            // Each call builds a new dialog over this same Builder.
            return new CustomDialog(context, this);
        }
    }
}
