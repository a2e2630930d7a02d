/*
 * Persistent customer that adds only a name.
 */
package obvatia.bl.customer;

import obvatia.bl.PersistentObject;

public class Customer extends PersistentObject {

	private String name;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
