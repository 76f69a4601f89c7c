/*
 * Dialog button listener that, on click, decodes its stored character table into a system service
 * name. It looks that service up through the current activity and puts its own text on the
 * clipboard, using DialogHelper for both steps.
 */
package com.dalnenia;

import android.app.Activity;
import android.content.DialogInterface;

final class ClipboardCopyListener implements DialogInterface.OnClickListener {
    /**
     * Handed out by getEncodedChars as the same array, so callers must not change its contents.
     */
    private static final short[] encodedChars = {
            3092, 3099, 3102, 3079, 3093, 3096, 3094, 3077, 3091
    };
    final NoticeDialogTask task;
    final String text;

    ClipboardCopyListener(NoticeDialogTask task, String text)
    {
        this.task = task;

        this.text = text;
    }

    // Copies this listener's text to the system clipboard.
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The service lookup casts this to Activity and calls it, so the path needs the mask check
        // here to pass and return a real activity.
        Activity activity = getActivity();
        short[] chars = getEncodedChars();
        String result = DecodeHelper.decodeChars(chars, 0, 9, 3191);
        Object service = DialogHelper.getSystemService(activity, result);
        result = getText(this);
        DialogHelper.setClipboardText(service, result);
    }

    public static Activity getActivity() {
        return DialogHelper.getDialogMask() > 0 ? NoticeDialogTask.getActivity() : null;
    }

    public static String getText(Object listener) {
        return UiUtils.getMask() <= 0 ? ((ClipboardCopyListener) listener).text : null;
    }

    public static short[] getEncodedChars() {
        return ConnectionUtils.getMask() <= 0 ? ClipboardCopyListener.encodedChars : null;
    }
}
