/*
 * Checks the profile fragment from MineChannel against account and balance state: it reads the
 * signed-in user and the WithdrawState balance when shown, and it refreshes the balance when
 * WithdrawState.instance is posted on the default EventBus.
 */
package app.ui.profile;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.account.sdk.core.model.UserAccount;
import org.account.sdk.core.store.AccountStore;
import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

import app.base.client.main.R;
import app.coin.model.WithdrawState;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @After
    public void tearDown() {
        // Clearing the account after each test means the next one starts signed out.
        AccountStore.setAccount(null, null);
    }

    // Hosted as HomeActivity2 hosts its tabs: the mine channel's fragment in a plain activity
    private static Fragment show() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment fragment = new MineChannel().getFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    private static String text(Fragment fragment, int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheAccountAndTheBalanceAndRefreshesOnTheWithdrawStateEvent() {
        WithdrawState.instance.setBalance(new BigDecimal("1.50"));
        Fragment signedOut = show();
        assertEquals("", text(signedOut, R.id.tv_user_name)); // the signed-out text is hidden
        assertEquals("Balance: 1.50", text(signedOut, R.id.tv_welcome));

        AccountStore.setAccount(null, new UserAccount("Ann"));
        // A new fragment is needed here: the earlier one was created while signed out.
        Fragment signedIn = show();
        assertEquals("Ann", text(signedIn, R.id.tv_user_name));

        WithdrawState.instance.setBalance(new BigDecimal("2.25"));
        // The text is checked right after the post with no looper idle, so the subscriber updates
        // it during the post itself.
        EventBus.getDefault().post(WithdrawState.instance);
        assertEquals("Balance: 2.25", text(signedIn, R.id.tv_welcome));
    }
}
