/*
 * Declares a Scalable view whose scale factor can be set and read.
 */
package unnamed;

public interface ScalableView extends Scalable {
    void setScale(float scale);
    float getScale();
}
