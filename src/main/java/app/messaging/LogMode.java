package app.messaging;

/** How a log is sent: AUTO uploads as soon as the network allows. */
public enum LogMode {
    AUTO
}
