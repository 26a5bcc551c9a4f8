package uit.quocnguyen.iqpracticetest.interfaces;

/**
 * Interface OnCheckSelectedAnswerListener dùng để lấy kết quả đúng sai khi người dùng lựa chọn câu trả lời
 */
public interface OnCheckSelectedAnswerListener {
    /**
     * Phương thức này được gọi khi người dùng chọn 1 đáp án
     * @param isTrue true: đáp án đúng; false: đáp án sai
     */
    void onSelected(boolean isTrue);
}
