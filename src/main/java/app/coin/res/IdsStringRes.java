/*
 * Names the string resources for withdraw amounts and progress labels, plus a set of literal
 * string resource ids.
 */
package app.coin.res;

public final class IdsStringRes {

    public static final int amountFormat = R.string.withdraw_amount_format;

    public static final int progressFormat = R.string.progress_format;

    public static final int doneLabel = R.string.progress_done;

    public static final int actionLabel = R.string.progress_action;

    /**
     * These are kept as numbers and do not change when R is regenerated.
     */
    public static final int resStrA = 2131755490;

    public static final int resStrB = 2131755496;

    public static final int resStrC = 2131755495;

    public static final int resStrD = 2131755503;

    public static final int resStrE = 2131755504;


    /**
     * The values are listed out of numeric order, and each one is distinct.
     */
    public static final int resStrF = 2131755488;
    public static final int resStrG = 2131755497;
    public static final int resStrH = 2131755486;
    public static final int resStrI = 2131755483;
    public static final int resStrJ = 2131755475;
    public static final int resStrK = 2131755489;
    public static final int resStrL = 2131755479;
    public static final int resStrM = 2131755481;
}
