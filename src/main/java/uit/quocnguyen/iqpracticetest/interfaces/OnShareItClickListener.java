package uit.quocnguyen.iqpracticetest.interfaces;

/**
 * Interface ShareItClickListener dùng để thông báo cho Activity biết khi nào Fragment
 * ShowAnswerViewFragment khi người dùng bấm vào button Share It
 */
public interface OnShareItClickListener {
    /**
     * Phương thức này được gọi khi người dùng bấm vào button Share It
     */
    void onShareIt();
}
