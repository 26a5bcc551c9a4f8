/*
 * Offers the user a full-screen choice to rate the app, close the prompt or quit. An optional
 * SharedPreferences editor passed through setEditor lets the rate and cancel buttons store a
 * dontshowagain flag, so the caller can skip the prompt later. Rate also opens the rating screen
 * through Utils, exit finishes the host activity, and a tap on the backdrop only dismisses. All
 * view lookups and listener wiring sit in one try block.
 */
package uit.quocnguyen.iqpracticetest.dialogs;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import uit.quocnguyen.iqpracticetest.R;
import uit.quocnguyen.iqpracticetest.commons.Utils;

public class PromoteAppDialog extends DialogFragment {
    /**
     * Optional. When it is null the buttons still work, but nothing is recorded.
     */
    SharedPreferences.Editor editor;

    public void setEditor(SharedPreferences.Editor editor) {
        this.editor = editor;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_rate_promote, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getDialog().setCanceledOnTouchOutside(true);
        try {
            TextView tvRateUs = view.findViewById(R.id.tvRateUs);
            TextView tvCancel = view.findViewById(R.id.tvCancel);
            TextView tvExit = view.findViewById(R.id.tvExit);
            LinearLayout linContent = view.findViewById(R.id.linContent);

            tvRateUs.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is written right after the rating call returns, whatever the user
                    // then does on the rating screen.
                    Utils.openAppRating(getActivity());
                    if (editor != null) {
                        editor.putBoolean("dontshowagain", true);
                        // commit writes synchronously, so the flag is stored before the dialog
                        // closes.
                        editor.commit();
                    }
                    PromoteAppDialog.this.dismiss();
                }
            });
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel stores the same flag as rate, so declining also marks the prompt as
                    // not to be shown again.
                    if (editor != null) {
                        editor.putBoolean("dontshowagain", true);
                        editor.commit();
                    }
                    PromoteAppDialog.this.dismiss();
                }
            });
            tvExit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getActivity() returns null once the fragment is detached, and instanceof is
                    // false for null, so this check guards the finish call.
                    if (getActivity() instanceof Activity) {
                        getActivity().finish();
                    }
                }
            });
            // Backdrop taps dismiss without writing the flag, so the prompt is not marked as done.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PromoteAppDialog.this.dismiss();
                }
            });

            // Consume clicks on the content so they don't dismiss the dialog
            linContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        } catch (Exception ex) {

        }
    }
}
