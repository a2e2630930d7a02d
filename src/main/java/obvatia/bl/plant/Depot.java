/*
 * Persistent depot with no fields of its own.
 */
package obvatia.bl.plant;

import obvatia.bl.PersistentObject;

public class Depot extends PersistentObject {

	public Depot() {
	}

	public Depot(long ID) {
		setID(ID);
	}
}
