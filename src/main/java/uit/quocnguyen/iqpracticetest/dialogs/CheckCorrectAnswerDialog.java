/*
 * Shows a stored correct-answer image full screen in a dialog. The caller sets the file name
 * through setCorrectAnswerUrl before the dialog's view is built. onCreate prepares an ImageSaver
 * pointed at the answer directory, and onViewCreated joins the two into a file that Glide loads
 * into the image view. Taps on the exit icon or on the surrounding root view close the dialog,
 * while taps on the image itself are swallowed.
 */
package uit.quocnguyen.iqpracticetest.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;

import uit.quocnguyen.iqpracticetest.R;
import uit.quocnguyen.iqpracticetest.commons.ImageSaver;

public class CheckCorrectAnswerDialog extends DialogFragment {
    /**
     * Name of the saved answer image inside the answer directory, used as a file name rather than
     * a network address; it is read only in onViewCreated, so it must be set before the dialog is
     * shown.
     */
    private String correctAnswerUrl;

    public String getCorrectAnswerUrl() {
        return correctAnswerUrl;
    }

    public void setCorrectAnswerUrl(String correctAnswerUrl) {
        this.correctAnswerUrl = correctAnswerUrl;
    }

    ImageSaver answerImageSaver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle);
        // Built here rather than in the field initialiser because it needs the host activity,
        // which is attached by the time onCreate runs.
        answerImageSaver = new ImageSaver(getActivity());
        answerImageSaver.setDirectoryName(ImageSaver.ANSWER_DIRECTORY_NAME);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_check_corrent_answer, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImageView ivExit = view.findViewById(R.id.ivExit);
        ImageView ivCorrectAnswer = view.findViewById(R.id.ivCorrectAnswer);
        // The file name is applied once, at view creation, so changing correctAnswerUrl after the
        // dialog is displayed does not change the shown image.
        answerImageSaver.setFileName(correctAnswerUrl);
        Glide.with(getActivity()).load(answerImageSaver.getFile()).into(ivCorrectAnswer);
        ivExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckCorrectAnswerDialog.this.dismiss();
            }
        });
        // The root view fills the full-screen dialog, so a tap anywhere outside the image closes
        // it.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckCorrectAnswerDialog.this.dismiss();
            }
        });

        // Consume clicks on the image so they don't dismiss the dialog
        view.findViewById(R.id.ivCorrectAnswer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }
}
