package com.weldeza.stepcount.mine.withdraw.entity;

import java.util.List;

/** The answer of /promotion/withdraw/infos: one page of withdraw records. */
public final class WithdrawDetailEntity {
    private List<WithdrawDetailItem> list;

    public List<WithdrawDetailItem> getList() {
        return list;
    }
}
