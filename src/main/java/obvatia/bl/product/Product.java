/*
 * Persistent product that references the product group it belongs to.
 */
package obvatia.bl.product;

import obvatia.bl.PersistentObject;

public class Product extends PersistentObject {

	private ProductGroup productGroup;

	public ProductGroup getProductGroup() {
		return productGroup;
	}

	public void setProductGroup(ProductGroup productGroup) {
		this.productGroup = productGroup;
	}
}
