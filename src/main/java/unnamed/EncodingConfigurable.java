/*
 * Contract for objects that take an EncoderContext to configure themselves and report an integer
 * encoding mode.
 */
package unnamed;

public interface EncodingConfigurable {
    void configure(EncoderContext encoderContext);

    int getEncodingMode();
}
