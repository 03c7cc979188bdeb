/*
 * Keeps process-wide phrase state in static fields: lists of all phrases, favorite phrases and
 * recent users, plus a selected index and a page index. The instance methods only read and write
 * those statics, so every PhraseStore object, including instance, shares one set of values.
 */
package app.phrase.ui;

import com.weldeza.pharse.bean.PhraseBean;
import com.weldeza.pharse.bean.RoboUserBean;

import java.util.ArrayList;

public final class PhraseStore {

    public static final app.phrase.ui.PhraseStore instance = new app.phrase.ui.PhraseStore();

    public static final ArrayList<PhraseBean> allPhrases = new ArrayList<>();

    public static final ArrayList<PhraseBean> favoritePhrases = new ArrayList<>();

    public static final ArrayList<RoboUserBean> recentUsers = new ArrayList<>();

    public static int selectedIndex;

    public static int pageIndex = 0;

    public final void setPageIndex(int i) {
        pageIndex = i;
    }

    public final int getPageIndex() {
        return pageIndex;
    }

    /**
     * Returns the live static list, not a copy, so edits made by any caller are seen everywhere.
     */
    public final ArrayList<RoboUserBean> getRecentUsers() {
        return recentUsers;
    }

    public final ArrayList<PhraseBean> getFavoritePhrases() {
        return favoritePhrases;
    }

    public final int getSelectedIndex() {
        return selectedIndex;
    }

    public final void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    public final ArrayList<PhraseBean> getAllPhrases() {
        return allPhrases;
    }

}
