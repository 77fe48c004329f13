package unnamed;

@FeatureMarker
@TypeMarker
@SinceVersion(version = "1.3")
public interface MarkerInterface extends MarkerBase {
}
