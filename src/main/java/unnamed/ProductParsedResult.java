/*
 * Carries a product code and its normalised form as a parsed result of type PRODUCT. The
 * single-argument constructor uses the same code for both, and the display text is always the raw
 * code.
 */
package unnamed;

import com.sobot.chat.widget.zxing.client.result.ParsedResultType;

/**
 * Represents a parsed result that encodes a product
 *
 */
public final class ProductParsedResult extends ParsedResult {

  public final String productId;
  public final String normalizedProductId;

  public ProductParsedResult(String productID) {
    this(productID, productID);
  }

  public ProductParsedResult(String productID, String normalizedProductID) {
    super(ParsedResultType.PRODUCT);
    this.productId = productID;
    this.normalizedProductId = normalizedProductID;
  }

  public String getProductID() {
    return productId;
  }

  public String getNormalizedProductID() {
    return normalizedProductId;
  }

  @Override
  public String getDisplayText() {
    return productId;
  }

}
