package unnamed;

/**
 * Has no members, so only its annotations carry meaning.
 */
@SinceVersion(version = "1.3")
@TypeMarker
@MetaMarker
public interface UnsignedMarker {}
