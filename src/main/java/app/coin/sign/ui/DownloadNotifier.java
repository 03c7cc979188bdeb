/*
 * Groups view ids by screen. The first two belong to the tabbed home layout and the coin_ ids to
 * the carousel dialog. signLayout, signTitle and taskListId are the ones SignTaskFragment looks
 * up, next to the reward icon, text and layout.
 */
package app.coin.sign.ui;

/** View ids of the lucky carousel dialog and the sign-in page. */
public final class DownloadNotifier {
    public static final int TAB_BAR_ID = R.id.home_tab_bar;
    public static final int CONTAINER_ID = R.id.home_tab_container;
    public static final int closeButtonId = R.id.coin_close_button;
    public static final int startButtonId = R.id.coin_start_button;
    public static final int optionListId = R.id.coin_option_list;
    public static final int signIcon = R.id.signIcon;
    public static final int signTitle = R.id.signTitle;
    public static final int signLayout = R.id.signLayout;
    public static final int rewardIconId = R.id.rewardIcon;
    public static final int rewardTextId = R.id.rewardText;
    public static final int rewardLayoutId = R.id.rewardLayout;
    public static final int taskListId = R.id.signTaskList;
}
