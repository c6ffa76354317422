package n4;

import android.view.View;

import com.jalrara.india.ui.fragments.CategoryFragment;

/**
 * onClick has no effect beyond reading REQUEST_CODE.
 */
public final class CategoryClickListener implements View.OnClickListener {
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int requestCode = CategoryFragment.REQUEST_CODE;
    }
}
