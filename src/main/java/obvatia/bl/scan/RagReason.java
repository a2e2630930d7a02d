/*
 * Persistent rag reason, created either empty or with only its ID set.
 */
package obvatia.bl.scan;

import obvatia.bl.PersistentObject;

public class RagReason extends PersistentObject {

	public RagReason() {
	}

	public RagReason(long ID) {
		setID(ID);
	}
}
