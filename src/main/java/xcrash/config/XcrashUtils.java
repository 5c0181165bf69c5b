package xcrash.config;

/**
 * Description : xcrash 的 工具类
 */
public final class XcrashUtils {

    /**
     * The private constructor on a final class means it is never instantiated or subclassed.
     */
    private XcrashUtils() {
    }
}
