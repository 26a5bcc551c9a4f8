package uit.quocnguyen.iqpracticetest.interfaces;

/**
 * Interface OnFinishTestListener dùng để thông báo khi người dùng hoàn thành bài test (trả lời hết các câu)
 */
public interface OnFinishTestListener {
    /**
     * Phương thức này được gọi khi người dùng trả lời hết các câu hỏi
     */
    void onFinishTest();
}
