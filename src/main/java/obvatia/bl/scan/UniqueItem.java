/*
 * Persistent item identified by a primary ID string and linked to a customer and a product. These
 * getters match IUniqueItem, so both subclasses meet that interface through these inherited
 * methods.
 */
package obvatia.bl.scan;

import obvatia.bl.PersistentObject;
import obvatia.bl.customer.Customer;
import obvatia.bl.product.Product;

public class UniqueItem extends PersistentObject {

	private String primaryID;
	private Customer customer;
	private Product product;

	public String getPrimaryID() {
		return primaryID;
	}

	public void setPrimaryID(String primaryID) {
		this.primaryID = primaryID;
	}

	public Customer getCustomer() {
		return customer;
	}

	public void setCustomer(Customer customer) {
		this.customer = customer;
	}

	public Product getProduct() {
		return product;
	}

	public void setProduct(Product product) {
		this.product = product;
	}
}
