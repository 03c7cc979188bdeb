/*
 * Keeps the withdrawal figures in static fields reached through the single instance, so every
 * reader of WithdrawState.instance, including EventBus subscribers of TaskMapper's post, sees the
 * same values. TaskMapper.buildWithdrawState writes all of them in one pass. Title, maximum and
 * minimum keep their earlier values when the task data lacks them.
 */
package app.coin.model;

import kotlin.jvm.internal.Intrinsics;
import com.weldeza.bridge.coin.WithdrawBean;

import java.math.BigDecimal;
import java.util.Map;

import app.autostart.StringHelper;


public final class WithdrawState {

    public static boolean withdrawed;

    public static Map<String, ? extends Object> withdrawn;

    public static BigDecimal balance;

    /**
     * Used as the divisor for the balance; it is replaced by rate*100 when a task supplies a rate,
     * and otherwise stays 10000.
     */
    public static int maxWithdraw = 10000;

    public static int minWithdraw = 50;

    public static int withdrawCount;

    public static String title;

    public static boolean autoWithdraw;

    public static WithdrawBean withdrawBean;

    public final static WithdrawState instance = new WithdrawState();


    static {
        // Title starts from a decoded constant and balance starts at 0.00 until buildWithdrawState
        // replaces them.
        title = StringHelper.decodeString("");
        balance = BigDecimal.valueOf(0.00);
    }

    public final int getMaxWithdraw() {
        return maxWithdraw;
    }

    public final boolean isWithdrawed() {
        return withdrawed;
    }

    public final int getMinWithdraw() {
        return minWithdraw;
    }

    /**
     * The unchecked cast widens the stored wildcard map for callers; this returns null until a map
     * is set, or when the task carried none.
     */
    public final Map<String, Object> getWithdrawn() {
        return (Map<String, Object>) withdrawn;
    }

    public final String getTitle() {
        return title;
    }

    public final BigDecimal getBalance() {
        return balance;
    }

    public final void setMinWithdraw(int i) {
        minWithdraw = i;
    }

    public final void setWithdrawBean(WithdrawBean withdrawBean) {
        this.withdrawBean = withdrawBean;
    }

    /**
     * Rejects null, then writes the shared static through the instance, so the change is visible
     * from every WithdrawState reference.
     */
    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, StringHelper.decodeString(""));
        this.title = title;
    }

    public final void setBalance(BigDecimal balance) {
        this.balance = balance;
    }

    public final void setWithdrawn(Map<String, ? extends Object> withdrawn) {
        this.withdrawn = withdrawn;
    }

    public final void setAutoWithdraw(boolean autoWithdraw) {
        this.autoWithdraw = autoWithdraw;
    }

    public final int getWithdrawCount() {
        return withdrawCount;
    }

    public final void setMaxWithdraw(int maxWithdraw) {
        this.maxWithdraw = maxWithdraw;
    }

    public final void setWithdrawed(boolean withdrawed) {
        this.withdrawed = withdrawed;
    }

    public final boolean isAutoWithdraw() {
        return autoWithdraw;
    }

    public final WithdrawBean getWithdrawBean() {
        return withdrawBean;
    }

    public final void setWithdrawCount(int i) {
        withdrawCount = i;
    }
}
