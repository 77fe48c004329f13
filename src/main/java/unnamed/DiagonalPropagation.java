/*
 * Configures a BaseRing of 4, rotated by 45 and scaled by the square root of two (about 1.414).
 */
package unnamed;

public class DiagonalPropagation extends BaseRing {


    public DiagonalPropagation() {
        super(4);
        setRotation(45);
        setScale((float) Math.sqrt(2));
    }
}
