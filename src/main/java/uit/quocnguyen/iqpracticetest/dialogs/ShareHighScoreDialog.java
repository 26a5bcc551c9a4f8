/*
 * Congratulates the user on an IQ score and offers to share it in a full-screen dialog. The caller
 * supplies the score with setmIQ and a share callback with setOnShareItClickListener before the
 * view is created. onViewCreated builds the headline text and wires the cancel, share, backdrop
 * and content taps. Share hands the actual sharing to the listener and then closes the dialog.
 */
package uit.quocnguyen.iqpracticetest.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import uit.quocnguyen.iqpracticetest.R;
import uit.quocnguyen.iqpracticetest.commons.ViewUtils;
import uit.quocnguyen.iqpracticetest.interfaces.OnShareItClickListener;

public class ShareHighScoreDialog extends DialogFragment {
    /**
     * Score shown in the headline; it stays 0 if setmIQ is never called.
     */
    private int mIQ;

    private OnShareItClickListener onShareItClickListener;

    public void setOnShareItClickListener(OnShareItClickListener onShareItClickListener) {
        this.onShareItClickListener = onShareItClickListener;
    }

    public void setmIQ(int mIQ) {
        this.mIQ = mIQ;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_share_high_score, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getDialog().setCanceledOnTouchOutside(true);
        try {
            TextView tvYourIQ = view.findViewById(R.id.tvYourIQ);
            TextView tvCancel = view.findViewById(R.id.tvCancel);
            TextView tvShare = view.findViewById(R.id.tvShare);
            LinearLayout linContent = view.findViewById(R.id.linContent);

            // Joins the awesome string resource, ", IQ " and the score; for mIQ 125 the text ends
            // in ", IQ 125".
            tvYourIQ.setText(getResources().getString(R.string.awesome) + ", IQ " + mIQ);
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShareHighScoreDialog.this.dismiss();
                }
            });
            tvShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is called before dismiss, so its work starts while the dialog
                    // is still attached. It is called directly and must be set before the user can
                    // tap share.
                    ViewUtils.onAddDelayTimeForClick(v);
                    onShareItClickListener.onShareIt();
                    ShareHighScoreDialog.this.dismiss();
                }
            });
            // Taps on the full-screen root outside linContent close the dialog without sharing.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShareHighScoreDialog.this.dismiss();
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
