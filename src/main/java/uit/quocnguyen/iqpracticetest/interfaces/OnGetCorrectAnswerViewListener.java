package uit.quocnguyen.iqpracticetest.interfaces;

import android.view.View;

/**
 * Interface OnGetCorrectAnswerViewListener dùng để lấy View đáp án đúng nhất
 * Interface này chỉ được khởi tạo và sử dụng ở bên trong các Fragment
 */
public interface OnGetCorrectAnswerViewListener {
    /**
     * Phương thức này để lấy View câu trả lời đúng nhất (đang hiển thị trong Fragment)
     *
     * @return View đáp án đúng nhất
     */
    View getCorrectAnswerView();
}
