/*
 * On a dialog button click, starts VideoPlayerActivity with the typed text in the "link" extra,
 * then dismisses the dialog.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import com.jalrara.india.ui.activities.MainActivity;
import com.jalrara.india.ui.activities.VideoPlayerActivity;

public final class VideoUrlDialogListener implements DialogInterface.OnClickListener {

    public final EditText urlInput;
    public final MainActivity activity;

    public VideoUrlDialogListener(EditText urlInput, MainActivity activity) {
        this.urlInput = urlInput;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The text is passed as typed, so an empty or padded entry reaches the player unchanged.
        String link = urlInput.getText().toString();
        activity.startActivity(new Intent(activity, VideoPlayerActivity.class).putExtra("link", link));
        dialogInterface.dismiss();
    }
}
