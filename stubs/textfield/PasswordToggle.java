// Stand-in for Material's package-private password toggle of a text field (the end icon that shows
// or hides the password), under the name the code uses: its icon is checked while the text shows.
package textfield;

import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

public class PasswordToggle {
    public EditText editText;
    public boolean checked;

    public PasswordToggle(EditText editText) {
        this.editText = editText;
    }

    public void refreshState() {
        checked = editText != null && !(editText.getTransformationMethod() instanceof PasswordTransformationMethod);
    }
}
