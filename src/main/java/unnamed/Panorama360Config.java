/*
 * Ring configuration whose only setup passes 360 to the BaseRing constructor.
 */
package unnamed;

public class Panorama360Config extends BaseRing {

    public Panorama360Config() {
        super(360);
    }
}
