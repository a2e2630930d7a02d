/*
 * Pairs an ID with a code, both set through inherited setters.
 */
package obvatia.dto;

import obvatia.bl.PersistentObject;

public class DTOCode extends PersistentObject {

	public DTOCode() {
	}

	public DTOCode(long ID, String code) {
		setID(ID);
		setCode(code);
	}
}
