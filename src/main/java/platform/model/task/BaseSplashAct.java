package platform.model.task;

/** A download request as a task list hands it over (TaskInfo copies it). */
public interface BaseSplashAct {
    String url();
    String title();
    int type();
    String name();
    int status();
    String etag();
    String referer();
    String filePath();
    String description();
    String cookie();
    String userAgent();
    String packageName();
    String note();
    String savePath();
    String fileExt();
    String lastError();
    String md5();
    String checksum();
    int priority();
}
