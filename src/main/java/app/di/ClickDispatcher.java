/*
 * One click listener class serving two targets, chosen by kind. A kind of 0 treats the target as a
 * TrackSettingsDialog and applies its choices, and any other value treats it as a PasswordToggle.
 */
package app.di;

import android.content.DialogInterface;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.jalrara.india.utils.TrackSettingsDialog;

import textfield.PasswordToggle;

public final class ClickDispatcher implements View.OnClickListener
{
	public final int kind;
	public final Object target;
	
	public ClickDispatcher(Object target, int kind)
	{
		this.kind = kind;
		this.target = target;
	}

	@Override
	public void onClick(View view)
	{
		switch (kind)
		{
			case 0:
				TrackSettingsDialog settings = (TrackSettingsDialog) target;
				// Forwards to the dialog's own listener as a positive-button press, so that
				// listener runs before the dialog is closed.
				settings.clickListener.onClick(settings.getDialog(), DialogInterface.BUTTON_POSITIVE);
				settings.closeDialog(false, false);
				break;
			default:
				// Toggles between masked and plain text, keeping the cursor position
				PasswordToggle inputDialog = (PasswordToggle) target;
				if (inputDialog.editText != null)
				{
					// The selection end is read before the transformation changes and restored
					// afterwards; a negative value, meaning no selection, is left alone.
					int selectionEnd = inputDialog.editText.getSelectionEnd();
                    if (inputDialog.editText != null && inputDialog.editText.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        inputDialog.editText.setTransformationMethod(null);
                    } else {
                        inputDialog.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
					if (selectionEnd >= 0)
					{
						inputDialog.editText.setSelection(selectionEnd);
					}
					inputDialog.refreshState();
				}
		}
	}
}
