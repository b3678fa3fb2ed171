/** Stand-in for Luban (not served): paths it refuses are handed back uncompressed. */
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}
