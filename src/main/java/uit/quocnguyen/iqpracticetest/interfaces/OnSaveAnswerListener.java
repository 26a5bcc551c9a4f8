package uit.quocnguyen.iqpracticetest.interfaces;

/**
 * Callback that receives the file path after an item is saved.
 */
public interface OnSaveAnswerListener {
    /**
     * Phương thức này được gọi khi lưu 1 câu hỏi vào bộ nhớ thiết bị
     * @param filePath đường dẫn đến file câu hỏi đã lưu
     */
    void onSavedAnswer(String filePath);
}
