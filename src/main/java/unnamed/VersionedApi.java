package unnamed;

/**
 * Has no members; its only content is the vn5 annotation with version "1.1".
 */
@vn5(version = "1.1")
public interface VersionedApi {
}
