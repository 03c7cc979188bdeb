/*
 * Tests the phrase feed. PhraseStore's static lists and indexes are state shared with
 * PhraseViewModule, so setUp clears them before each test. loadNextPage, loadPhrases and
 * addUserPhrase move PhraseBean items into favoritePhrases and post results to a LiveData.
 * PhraseAdapter picks a layout by item type. PhraseFragment is added to a real activity to check
 * what is set up before its first request throws.
 */
package app.phrase.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.weldeza.pharse.bean.PhraseBean;
import com.weldeza.pharse.bean.RoboUserBean;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.List;

import app.device.AppInfo;
import app.promotion.model.ApiResult;

@RunWith(RobolectricTestRunner.class)
public class PhraseTest {

    /**
     * Builds a question of four words with the blank at the given index (0 to 3 fits the list).
     * The last argument, 1, is the item type the adapter reads as a question row.
     */
    private static PhraseBean phrase(int blank) {
        return new PhraseBean(Arrays.asList("a", "b", "c", "d"), Arrays.asList("x", "y"), 0, 1,
                Arrays.asList(blank), 1);
    }

    @Before
    public void setUp() {
        AppInfo.init(RuntimeEnvironment.getApplication(), null);
        PhraseStore.allPhrases.clear();
        PhraseStore.favoritePhrases.clear();
        PhraseStore.recentUsers.clear();
        PhraseStore.selectedIndex = 0;
        PhraseStore.pageIndex = 0;
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void feedShowsItsPageAndStopsAtTheHiddenMineChannelPathOfTheRequestSignature() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The cast fails the test if the channel hands back a fragment of any other type.
        PhraseFragment fragment = (PhraseFragment) new PhraseChannel().getFragment();
        try {
            // commitNow runs the fragment's view creation synchronously, so the checks in the
            // catch block can see the inflated view even though the commit throws.
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
            fail("the nickname request is signed through IMineChannel, looked up under a hidden path");
        } catch (RuntimeException expected) {
            // The trace must pass through BaseApi.signParams, which places the failure at request
            // signing rather than at layout.
            assertTrue(android.util.Log.getStackTraceString(expected).contains("BaseApi.signParams"));
            // The page is inflated with its list, the adapter is set and the result observer is on.
            RecyclerView list = fragment.getView().findViewById(ViewIds.questionText);
            assertNotNull(list);
            assertTrue(list.getAdapter() instanceof PhraseAdapter);
            assertNotNull(fragment.getView().findViewById(ViewIds.buttonBack));
            assertTrue(fragment.getViewModel().getResultLiveData().hasObservers());
            assertTrue(EventBus.getDefault().isRegistered(fragment));
        }
    }

    @Test
    public void nextPageAddsOnePhraseAtATimeUpToThree() {
        // i % 4 cycles the blank through indexes 0, 1, 2, 3, 0, 1 across the six phrases.
        for (int i = 0; i < 6; i++) {
            PhraseStore.allPhrases.add(phrase(i % 4));
        }
        PhraseStore.favoritePhrases.add(PhraseStore.allPhrases.get(0));
        // Starting from one favorite and pageIndex 1, three calls are expected to end with three
        // favorites, with item 2 last and the last result at position 2.
        PhraseStore.pageIndex = 1;
        PhraseViewModule vm = new PhraseViewModule();
        vm.loadNextPage();
        vm.loadNextPage();
        vm.loadNextPage();
        assertEquals(3, PhraseStore.favoritePhrases.size());
        assertEquals(PhraseStore.allPhrases.get(2), PhraseStore.favoritePhrases.get(2));
        ApiResult.Success last = (ApiResult.Success) vm.getResultLiveData().getValue();
        assertEquals(2, last.getPosition());
        // A new page (after clearPhrases) goes on from the phrase reached.
        vm.clearPhrases();
        vm.loadNextPage();
        assertEquals(PhraseStore.allPhrases.get(3), PhraseStore.favoritePhrases.get(3));
    }

    @Test
    public void loadPhrasesAddsTheUnshownPhrasesOnceAndCopesWithNone() {
        PhraseViewModule vm = new PhraseViewModule();
        // An empty allPhrases must leave favorites empty without throwing.
        vm.loadPhrases();
        assertEquals(0, PhraseStore.favoritePhrases.size());
        PhraseStore.allPhrases.addAll(Arrays.asList(phrase(0), phrase(1), phrase(2)));
        PhraseStore.favoritePhrases.add(PhraseStore.allPhrases.get(0));
        // The repeat call adds nothing, so the lists end up equal with no duplicate of item 0.
        vm.loadPhrases();
        vm.loadPhrases();
        assertEquals(PhraseStore.allPhrases, PhraseStore.favoritePhrases);
    }

    @Test
    public void userAnswerIsAUserBubble() {
        PhraseViewModule vm = new PhraseViewModule();
        vm.addUserPhrase(0, new RoboUserBean("Ali", ""));
        PhraseBean bubble = PhraseStore.favoritePhrases.get(0);
        assertEquals(2, bubble.getItemType());
        assertEquals("Ali", bubble.getUser().getNickName());
    }

    @Test
    public void adapterDrawsQuestionsAndUserBubblesWithTheirOwnLayouts() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(activity));
        PhraseAdapter adapter = new PhraseAdapter();
        list.setAdapter(adapter);
        activity.setContentView(list);
        PhraseBean question = phrase(2);
        question.setUser(new RoboUserBean("Mira", ""));
        // The bubble has no words, no blank and item type 2, so the adapter must bind it with the
        // user layout alone.
        PhraseBean bubble = new PhraseBean(null, null, -1, 2, null, 2);
        bubble.setUser(new RoboUserBean("Ali", ""));
        List<PhraseBean> items = Arrays.asList(question, bubble);
        adapter.setList(items);
        // An explicit measure and layout make the RecyclerView create and bind child views, so
        // getChildAt can return them.
        list.measure(1000, 2000);
        list.layout(0, 0, 1000, 2000);
        ShadowLooper.idleMainLooper();

        assertEquals(1, adapter.getItemViewType(0));
        assertEquals(2, adapter.getItemViewType(1));
        View first = list.getChildAt(0);
        // The blank's word is hidden and its slot marked; the others show.
        assertEquals(View.GONE, first.findViewById(ViewIds.wordSlot2).getVisibility());
        assertEquals("a", ((TextView) first.findViewById(ViewIds.wordSlot0)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(ViewIds.wordSlot0).getVisibility());
        assertNotNull(((ImageView) first.findViewById(ViewIds.blankSlot2)).getDrawable());
        assertTrue(((TextView) first.findViewById(ViewIds.answerText)).getText().toString().contains("Mira"));
        View second = list.getChildAt(1);
        assertEquals("Ali", ((TextView) second.findViewById(ViewIds.nicknameText)).getText().toString());
        // The user layout has no answer text view, so findViewById returns null.
        assertEquals(null, second.findViewById(ViewIds.answerText));
    }
}
