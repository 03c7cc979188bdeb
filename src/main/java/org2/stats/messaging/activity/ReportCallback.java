package org2.stats.messaging.activity;

/** Where log batches are uploaded to. */
public interface ReportCallback {
    String getServerUrl();
}
