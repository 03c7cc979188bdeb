/*
 * Binds PhraseBean items to list rows through BaseMultiItemQuickAdapter, with layoutTextItem
 * registered for type 1 and layoutImageItem for type 2. convert fills the avatar and nickname on
 * every row. Type 1 rows also get a formatted answer line and eight slot views, and each slot view
 * is handed to bindBlankView with a position from 0 to 3. bindBlankView compares that position
 * with the first entry of blank_index to hide the word or switch the icon.
 */
package app.phrase.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.weldeza.pharse.bean.PhraseBean;
import com.weldeza.pharse.bean.RoboUserBean;

import java.util.Arrays;
import java.util.List;

import app.client.cache.ads.ImageLoader;
import kotlin.collections.CollectionsKt;

public final class PhraseAdapter extends BaseMultiItemQuickAdapter<PhraseBean, BaseViewHolder> {

    public PhraseAdapter() {
        super(null);
        addItemType(1, LayoutIds.layoutTextItem);
        addItemType(2, LayoutIds.layoutImageItem);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, PhraseBean phraseBean) {
        // Every type other than 1 gets only the avatar and nickname.
        if (baseViewHolder.getItemViewType() != 1) {
            View avatarView = baseViewHolder.getViewOrNull(ViewIds.avatarImage);
            if (avatarView != null) {
                ImageView imageView = (ImageView) avatarView;
                RoboUserBean user = phraseBean.getUser();
                // With no user, a null picture is still passed to ImageRequest instead of skipping
                // the load.
                new ImageLoader.ImageRequest(user != null ? user.getPic() : null).into(imageView).start();
            }
            View nicknameView = baseViewHolder.getViewOrNull(ViewIds.nicknameText);
            if (nicknameView != null) {
                RoboUserBean user = phraseBean.getUser();
                ((TextView) nicknameView).setText(user != null ? user.getNickName() : null);
            }
        } else {
            View avatarView = baseViewHolder.getViewOrNull(ViewIds.avatarImage);
            if (avatarView != null) {
                ImageView imageView = (ImageView) avatarView;
                RoboUserBean user = phraseBean.getUser();
                new ImageLoader.ImageRequest(user != null ? user.getPic() : null).into(imageView).start();
            }
            View nicknameView = baseViewHolder.getViewOrNull(ViewIds.nicknameText);
            if (nicknameView != null) {
                RoboUserBean user = phraseBean.getUser();
                ((TextView) nicknameView).setText(user != null ? user.getNickName() : null);
            }
            View view = baseViewHolder.itemView;
            Context context = view.getContext();
            String formatText = context.getString(StringIds.strPhraseFormat);
            RoboUserBean user = phraseBean.getUser();
            // Arrays.copyOf only builds the one-element varargs array, so the format receives
            // exactly one argument: the nickname, or null when there is no user.
            String format = String.format(formatText, Arrays.copyOf(new Object[]{user != null ? user.getNickName() : null}, 1));
            View answerView = baseViewHolder.getViewOrNull(ViewIds.answerText);
            if (answerView != null) {
                ((TextView) answerView).setText(format);
            }
            // bindBlankView chooses by the view's class, so a word slot and a blank slot with the
            // same digit share one position test.
            bindBlankView(baseViewHolder.getViewOrNull(ViewIds.wordSlot0), 0, phraseBean);
            bindBlankView(baseViewHolder.getViewOrNull(ViewIds.wordSlot1), 1, phraseBean);
            bindBlankView(baseViewHolder.getViewOrNull(ViewIds.wordSlot2), 2, phraseBean);
            bindBlankView(baseViewHolder.getViewOrNull(ViewIds.wordSlot3), 3, phraseBean);

            bindBlankView(baseViewHolder.getViewOrNull(ViewIds.blankSlot0), 0, phraseBean);
            bindBlankView(baseViewHolder.getViewOrNull(ViewIds.blankSlot1), 1, phraseBean);
            bindBlankView(baseViewHolder.getViewOrNull(ViewIds.blankSlot2), 2, phraseBean);
            bindBlankView(baseViewHolder.getViewOrNull(ViewIds.blankSlot3), 3, phraseBean);
        }
    }

    /**
     * 第一个空位对应的文字被隐藏，对应的图标显示为选中状态
     */
    public final void bindBlankView(View view, int index, PhraseBean phraseBean) {
        // A view that is neither a TextView nor an ImageView is left unchanged, and so is the null
        // that getViewOrNull returns for an ID the layout lacks.
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            List<String> question = phraseBean.getQuestion();
            // getOrNull returns null past the list end, so a question of fewer than four words
            // leaves the extra slots empty instead of throwing.
            textView.setText(question != null ? (String) CollectionsKt.getOrNull(question, index) : null);
            List<Integer> blank_index = phraseBean.getBlank_index();
            Integer ruleIndex;
            boolean notBlank;
            // Only the first blank_index entry counts. With question [a, b, c, d] and blank_index
            // [1, 3], slot 1 is GONE while a, c and d show. A null list or a null first entry
            // keeps all four visible.
            if (blank_index != null
                    && (ruleIndex = CollectionsKt.getOrNull(blank_index, 0)) != null
                    && ruleIndex.intValue() == index) {
                notBlank = false;
            } else {
                notBlank = true;
            }
            textView.setVisibility(notBlank ? View.VISIBLE : View.GONE);
        } else if (view instanceof ImageView) {
            ImageView imageView = (ImageView) view;
            List<Integer> blank_index = phraseBean.getBlank_index();
            Integer ruleIndex;
            boolean notBlank;
            if (blank_index != null
                    && (ruleIndex = CollectionsKt.getOrNull(blank_index, 0)) != null
                    && ruleIndex.intValue() == index) {
                notBlank = false;
            } else {
                notBlank = true;
            }
            // Same test as the text branch: the matching position gets imageOn and every other
            // position gets imageOff.
            imageView.setImageResource(notBlank ? ImageIds.imageOff : ImageIds.imageOn);
        }
    }

}
