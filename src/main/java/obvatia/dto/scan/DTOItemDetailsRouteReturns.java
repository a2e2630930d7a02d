/*
 * Immutable row of route return item details: primary ID, product description, customer name and
 * route code. All fields are final and set once by the constructor, so a row never changes after
 * creation, and null arguments are stored as given.
 */
package obvatia.dto.scan;

import java.io.Serializable;

public class DTOItemDetailsRouteReturns implements Serializable {

	private final String primaryID;
	private final String productDescription;
	private final String customerName;
	private final String routeCode;

	public DTOItemDetailsRouteReturns(String primaryID, String productDescription, String customerName, String routeCode) {
		this.primaryID = primaryID;
		this.productDescription = productDescription;
		this.customerName = customerName;
		this.routeCode = routeCode;
	}

	public String getPrimaryID() {
		return primaryID;
	}

	public String getProductDescription() {
		return productDescription;
	}

	public String getCustomerName() {
		return customerName;
	}

	public String getRouteCode() {
		return routeCode;
	}
}
