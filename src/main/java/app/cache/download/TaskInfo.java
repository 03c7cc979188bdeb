/*
 * Holds one download task's request, file, authentication and error details in final fields,
 * leaving only createTime mutable. An instance is built either from explicit values or from a
 * BaseSplashAct source, and both paths normalize the line endings of description and note through
 * stripCarriageReturns. clone and copy both make a shallow field-by-field copy through
 * Object.clone.
 */
package app.cache.download;

import platform.model.task.BaseSplashAct;

public class TaskInfo implements Cloneable {
    // 任务信息
    public final int type, priority;
    public final int status;
    public final String url, title, description, packageName, note;
    // 文件信息
    public final String md5, checksum;
    // 认证信息
    public final String referer, cookie, userAgent;
    // 文件路径
    public final String name, filePath, savePath, fileExt;
    // 错误信息
    public final String lastError;
    // 文件标识
    public final String etag;
    // 创建时间
    public long createTime;

    /**
     * Takes every field in a fixed positional order that differs from the declaration order, so
     * swapping two adjacent String arguments still compiles and silently stores values in the
     * wrong fields.
     */
    public TaskInfo(String url, String title, int type, String name, int status, String etag,
                    String referer, String filePath, String description, String cookie,
                    String userAgent, String packageName, String note, String savePath,
                    String fileExt, String lastError, String md5, String checksum,
                    int priority, long createTime) {
        this.url = url;
        this.title = title;
        this.type = type;
        this.name = name;
        this.status = status;
        this.etag = etag;
        this.referer = referer;
        this.filePath = filePath;
        this.description = stripCarriageReturns(description);
        this.cookie = cookie;
        this.userAgent = userAgent;
        this.packageName = packageName;
        this.note = stripCarriageReturns(note);
        this.savePath = savePath;
        this.fileExt = fileExt;
        this.lastError = lastError;
        this.md5 = md5;
        this.checksum = checksum;
        this.priority = priority;
        this.createTime = createTime;
    }

    /**
     * 根据任务信息创建，创建时间取当前时间
     */
    public TaskInfo(BaseSplashAct info) {
        this.url = info.url();
        this.type = info.type();
        this.name = info.name();
        this.status = info.status();
        this.etag = info.etag();
        this.referer = info.referer();
        this.filePath = info.filePath();
        this.description = stripCarriageReturns(info.description());
        this.title = info.title();
        this.cookie = info.cookie();
        this.userAgent = info.userAgent();
        this.packageName = info.packageName();
        this.note = stripCarriageReturns(info.note());
        this.savePath = info.savePath();
        this.fileExt = info.fileExt();
        this.lastError = info.lastError();
        this.md5 = info.md5();
        this.checksum = info.checksum();
        this.priority = info.priority();
        // createTime is stamped at construction rather than taken from the source, so two objects
        // built from the same source can differ in it.
        this.createTime = System.currentTimeMillis();
    }

    /**
     * 将字符串中的 \r\n 替换为 \n
     */
    public static String stripCarriageReturns(final String str) {
        if (str == null) return null;
        // Returning early when no CRLF is present hands back the same instance and skips compiling
        // the regex.
        if (!str.contains("\r\n")) return str;
        // Each CRLF becomes LF: for example, "a\r\nb" gives "a\nb", while a lone \r is left
        // unchanged.
        return str.replaceAll("\r\n", "\n");
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }

    @Override
    public String toString() {
        return "";
    }

    public TaskInfo copy() throws CloneNotSupportedException {
        // super.clone succeeds only because the class implements Cloneable. The copy shares String
        // references, which is harmless since Strings are immutable, and it carries over the
        // current createTime.
        return (TaskInfo) super.clone();
    }
}
