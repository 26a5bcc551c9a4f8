package uit.quocnguyen.iqpracticetest.interfaces;

import android.view.View;

/**
 * Interface OnShareThisQuestionListener dùng để chia sẻ câu trả lời
 */
public interface OnShareThisQuestionListener {
    /**
     * Phương thức này để hiển thị quảng cáo full screen
     */
    void onShowFullScreenAds();

    /**
     * Phương thức gọi khi người dùng chọn share câu trả lời của mình
     *
     * @param fillSourceView View chứa các đáp án đã tô để chuyển về bitmap
     */
    void onShareThisQuestion(View fillSourceView);
}
