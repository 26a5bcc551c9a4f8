/*
 * Shows a full-screen confirmation dialog over the current activity. A touch outside the window, a
 * tap on the root view or the Cancel button only dismisses it, while Exit dismisses it and then
 * finishes the host activity.
 */
package uit.quocnguyen.iqpracticetest.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import uit.quocnguyen.iqpracticetest.R;

/**
 * Asks whether to leave the test. Cancel closes the dialog; Exit ends the test screen.
 */
public class ConfirmToExitDialog extends DialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run here, before the dialog is created, or the full-screen theme is not
        // applied.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_confirm_exit_test, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getDialog().setCanceledOnTouchOutside(true);
        view.findViewById(R.id.tvCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConfirmToExitDialog.this.dismiss();
            }
        });
        view.findViewById(R.id.tvExit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConfirmToExitDialog.this.dismiss();
                // Finishing the activity closes the whole test screen, not just this dialog.
                getActivity().finish();
            }
        });
        // Taps on the root view outside the content container act like Cancel.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConfirmToExitDialog.this.dismiss();
            }
        });

        // Consume clicks on the content so they don't dismiss the dialog
        view.findViewById(R.id.linContent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }
}
