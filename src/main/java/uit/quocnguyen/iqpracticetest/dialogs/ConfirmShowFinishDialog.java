/*
 * Asks the user to confirm ending the test, showing a caller-supplied message with cancel and exit
 * choices. The caller sets content and an OnFinishTestListener before showing the dialog, and
 * onViewCreated puts the text in place and wires the buttons. Cancel, a tap on the backdrop or a
 * touch outside the dialog window dismiss it, while exit hands control to the listener.
 */
package uit.quocnguyen.iqpracticetest.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import uit.quocnguyen.iqpracticetest.R;
import uit.quocnguyen.iqpracticetest.interfaces.OnFinishTestListener;

public class ConfirmShowFinishDialog extends DialogFragment {
    /**
     * Message shown in tvContent; it is read once in onViewCreated, so later changes do not update
     * the visible text.
     */
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    private OnFinishTestListener onFinishTestListener;

    public OnFinishTestListener getOnFinishTestListener() {
        return onFinishTestListener;
    }

    public void setOnFinishTestListener(OnFinishTestListener onFinishTestListener) {
        this.onFinishTestListener = onFinishTestListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_confirm_finish_test, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getDialog() is usable here because a shown DialogFragment creates its dialog before the
        // view callbacks run.
        getDialog().setCanceledOnTouchOutside(true);
        TextView tvContent = view.findViewById(R.id.tvContent);
        TextView tvCancel = view.findViewById(R.id.tvCancel);
        TextView tvExit = view.findViewById(R.id.tvExit);

        tvContent.setText(content);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConfirmShowFinishDialog.this.dismiss();
            }
        });
        // Exit only notifies the listener and does not dismiss the dialog itself. The listener is
        // called directly, so it must be set before the user can tap exit.
        tvExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFinishTestListener.onFinishTest();
            }
        });
        // The root spans the whole full-screen window, so this handles taps on the area around the
        // content panel.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConfirmShowFinishDialog.this.dismiss();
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
