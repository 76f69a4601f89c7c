package com.obridor.pro.tool;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.obridor.pro.R;

/**
 * A dialog with a message and one button; it shows itself as soon as it is made.
 */
public class MaterialDialog extends Dialog {

    public MaterialDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_material);
        show();
    }

    public MaterialDialog setMessage(String message) {
        ((TextView) findViewById(R.id.message)).setText(message);
        return this;
    }

    public MaterialDialog setButton1(String text, View.OnClickListener listener) {
        Button button = findViewById(R.id.button1);
        button.setText(text);
        button.setOnClickListener(listener);
        return this;
    }
}
