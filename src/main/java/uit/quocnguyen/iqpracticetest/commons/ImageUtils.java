/*
 * Draws a View into a bitmap, saves it as a JPEG on a new thread, and then reports the generated
 * file name to a listener. Question captures keep the view's own background. Answer captures first
 * fill the canvas with a solid colour. File names join the id, a kind tag and the current time in
 * milliseconds: for example, id 7 gives "7_question_" followed by that millisecond count and
 * ".jpeg".
 */
package uit.quocnguyen.iqpracticetest.commons;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

import uit.quocnguyen.iqpracticetest.interfaces.OnSaveAnswerListener;
import uit.quocnguyen.iqpracticetest.interfaces.OnSaveQuestionListener;

public class ImageUtils {
    public static Bitmap loadBitmapFromQuestionView(View v) {
        try {
            // createBitmap throws when the width or height is zero, as with a view that has not
            // been laid out yet; the catch turns that into null.
            Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(b);
            v.draw(c);
            return b;
        } catch (Exception ex) {
            return null;
        }
    }

    private static Bitmap loadBitmapFromAnswerView(View v) {
        try {
            Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(b);
            //background
            c.drawColor(Color.parseColor("#7fffd4"));
            v.draw(c);
            return b;
        } catch (Exception ex) {
            return null;
        }
    }

    public static void saveQuestion(final int id, final View view, final ImageSaver imageSaver, final OnSaveQuestionListener onSaveQuestionListener) {
        try {
            final Bitmap bitmap = loadBitmapFromQuestionView(view);
            final String fileName = id + "_question_" + System.currentTimeMillis () + ".jpeg";
            // The view is drawn on the calling thread; only the file write and the listener call
            // run on the new thread, so the listener is not called on the main thread. If the
            // capture returned null, saveJPEG throws inside its own catch, and the listener still
            // gets the name of a file that may be empty.
            new Thread(new Runnable() {
                public void run() {
                    imageSaver.setFileName(fileName).saveJPEG(bitmap);
                    onSaveQuestionListener.onSavedQuestion(fileName);
                }
            }).start();
        } catch (Exception e) {
            Log.d("aaaaa", "saveQuestion:" + e.toString());
            e.printStackTrace();
        }
    }

    public static void saveAnswer(final int id, final View view, final ImageSaver imageSaver, final OnSaveAnswerListener onSaveAnswerListener) {
        try {
            final Bitmap bitmap = loadBitmapFromAnswerView(view);
            final String fileName = id + "_answer_" + System.currentTimeMillis () + ".jpeg";
            new Thread(new Runnable() {
                public void run() {
                    imageSaver.setFileName(fileName).saveJPEG(bitmap);
                    onSaveAnswerListener.onSavedAnswer(fileName);
                }
            }).start();
        } catch (Exception e) {
            Log.d("aaaaa", "saveAnswer:" + e.toString());
            e.printStackTrace();
        }
    }
}
