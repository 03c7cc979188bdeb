package com.weldeza.stepcount.mine.withdraw.entity;

/** One withdraw record: when it was made (ms) and its amount (cents). */
public final class WithdrawDetailItem {
    private long createTimestamp;
    private long amount;

    public long getCreateTimestamp() {
        return createTimestamp;
    }

    public long getAmount() {
        return amount;
    }
}
