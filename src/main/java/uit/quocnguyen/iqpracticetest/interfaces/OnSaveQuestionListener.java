package uit.quocnguyen.iqpracticetest.interfaces;

/**
 * Interface OnSaveQuestionListener dùng để lấy file path của 1 câu lưu vào bộ nhớ của thiết bị
 */
public interface OnSaveQuestionListener {
    /**
     * Phương thức này được gọi khi lưu 1 câu hỏi vào bộ nhớ thiết bị
     * @param filePath đường dẫn đến file câu hỏi đã lưu
     */
    void onSavedQuestion(String filePath);
}
