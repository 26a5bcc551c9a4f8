package uit.quocnguyen.iqpracticetest.interfaces;

/**
 * Interface OnTextCountFinishListener dùng để thông báo cho Activity biết khi nào
 * Fragment TextCountFragment hết giờ (đếm lùi cho đến 0) với phương thức onFinish
 */
public interface OnTextCountFinishListener {
    /**
     * Takes no arguments, so reaching zero is the only information passed.
     */
    void onFinish();
}
