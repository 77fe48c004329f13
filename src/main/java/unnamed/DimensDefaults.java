/*
 * Zero length run through DensityUtils.dp2px once, when the class loads.
 */
package unnamed;

public class DimensDefaults
{
	public static final float ZERO=DensityUtils.dp2px(0.0F);
}
