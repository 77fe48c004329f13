/*
 * Single-method interface, so a caller can pass a lambda on the path.
 */
package unnamed;

/**
 * 是否压缩该路径的图片
 */
public interface CompressPredicate {

    boolean apply(String path);
}
