/*
 * Opens the address from the activity's "web" intent extra with an ACTION_VIEW intent, so any app
 * that handles it can show it, then finishes the update activity.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.jalrara.india.ui.activities.UpdateActivity;

public final class OpenUrlClickListener implements View.OnClickListener {
    public final UpdateActivity activity;

    public OpenUrlClickListener(UpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(activity.getIntent().getStringExtra("web")));
        activity.startActivity(intent);
        activity.finish();
    }
}
