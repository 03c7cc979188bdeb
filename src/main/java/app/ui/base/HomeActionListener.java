package app.ui.base;

/**
 * 主页面操作监听器接口，用于处理主页面各种用户交互事件
 */
public interface HomeActionListener {
    /**
     * 当点击卡片时触发的回调方法
     * @param position 被点击的卡片位置索引
     */
    void onCardClick(int position);

    /**
     * 当用户点击个人中心时触发的回调方法
     */
    void onUserClick();

    /**
     * 用户点击关于时调用的方法
     */
    void onAboutClick();

    /**
     * 用户点击隐私时调用的方法
     */
    void onPrivacyClick();

    /**
     * 用户点击更新时调用的方法
     */
    void onUpdate();
}
