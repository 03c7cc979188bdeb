/*
 * Stands in for the app's promotion server (/promotion/*): keeps one user's coins, sign days and
 * withdrawals on this machine and answers each endpoint in the {code, message, data} envelope the
 * beans expect, computed from that state. Request keys are hidden in the app, so it reads no
 * parameters; a relation-task post counts as one sign, and a second sign on one day is refused.
 * The content endpoint answers the idiom items kept in content.json beside this class.
 */
package server;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class PromotionServer {
    /** Coins paid for a sign on day n: SIGN_REWARD * n. */
    public static final int SIGN_REWARD = 100;
    /** Coins per 1 of money (the withdraw rate, in the app's rate unit). */
    public static final int RATE = 100;

    public int coins;
    public int signDays;
    /** The day (days since the epoch, UTC) of the last sign; -1 before any. */
    public long lastSignDay = -1;
    public final List<long[]> withdrawals = new ArrayList<>();

    /** Registers every promotion path on the given server. */
    public void register(StandInServer server) {
        server.addPath("/promotion/home", (m, p, q, b) -> ok(home()));
        server.addPath("/promotion/relation_task", (m, p, q, b) -> sign());
        server.addPath("/promotion/withdraw/infos", (m, p, q, b) -> ok(withdrawInfos()));
        server.addPath("/promotion/basic", (m, p, q, b) -> ok(account()));
        server.addPath("/promotion/task/relation_status", (m, p, q, b) -> ok(relationStatus()));
        server.addPath("/promotion/content", (m, p, q, b) -> ok(content()));
        server.addPath("/promotion/content/v2", (m, p, q, b) -> ok("{\"signDays\":" + signDays + "}"));
        server.addPath("/promotion/random/nickname", (m, p, q, b) -> ok(nicknames()));
    }

    /** Records a withdrawal of amount cents at time ms, paid from the coins. */
    public synchronized void withdraw(long timeMs, long amountCents) {
        withdrawals.add(new long[]{timeMs, amountCents});
        coins -= (int) (amountCents * RATE / 100);
    }

    private static StandInServer.Answer ok(String data) {
        return new StandInServer.Answer(200, "{\"code\":0,\"message\":\"ok\",\"data\":" + data + "}");
    }

    private String userInfo() {
        return "{\"isWthdrawed\":" + !withdrawals.isEmpty() + ",\"intraDayCoinEarnings\":" + SIGN_REWARD * signDays
                + ",\"panels\":[{\"name\":\"coins\",\"type\":1,\"value\":\"" + coins + "\"}]}";
    }

    private String withdrawStatus() {
        return "{\"rate\":" + RATE + ",\"leftCount\":" + signDays + ",\"count\":" + signDays
                + ",\"withdrawInfo\":{\"daily\":[{\"desc\":\"\",\"level_id\":1,\"level\":" + 30 * (signDays + 1) + "}]}}";
    }

    private static long today() {
        return System.currentTimeMillis() / 86_400_000L;
    }

    /** The sign task: its status carries the days signed and whether today is signed. */
    private synchronized String home() {
        String status = withdrawStatus();
        status = status.substring(0, status.length() - 1) + ",\"done\":" + signDays + ",\"completed\":" + (lastSignDay == today() ? 1 : 0) + "}";
        return "{\"userInfo\":" + userInfo() + ",\"taskInfo\":[{\"id\":1,\"desc\":\"\",\"tasks\":[{\"id\":1,\"taskName\":\"\",\"status\":"
                + status + "}]}]}";
    }

    private synchronized StandInServer.Answer sign() {
        if (lastSignDay == today()) {
            return new StandInServer.Answer(200, "{\"code\":1,\"message\":\"signed today\",\"data\":null}");
        }
        signDays++;
        lastSignDay = today();
        int reward = SIGN_REWARD * signDays;
        coins += reward;
        return ok("{\"submitTaskCode\":\"0\",\"promotion\":{\"count\":" + signDays + ",\"completed\":" + signDays
                + ",\"incentContents\":[{\"incentType\":1,\"value\":" + reward + "}]},\"userInfo\":" + userInfo() + "}");
    }

    private static String content() {
        try (InputStream in = PromotionServer.class.getResourceAsStream("content.json")) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private synchronized String withdrawInfos() {
        StringBuilder list = new StringBuilder();
        for (long[] w : withdrawals) {
            list.append(list.length() == 0 ? "" : ",").append("{\"createTimestamp\":").append(w[0]).append(",\"amount\":").append(w[1]).append('}');
        }
        return "{\"list\":[" + list + "]}";
    }

    private synchronized String account() {
        return "{\"currencies\":[{\"type\":1,\"total\":" + coins + "},{\"type\":3,\"total\":" + coins / RATE + "}]}";
    }

    private synchronized String relationStatus() {
        return "{\"panels\":[{\"type\":1,\"value\":\"" + coins + "\"}],\"status\":" + withdrawStatus() + "}";
    }

    private synchronized String nicknames() {
        return "[{\"nickName\":\"user" + signDays + "\",\"pic\":\"\"}]";
    }
}
