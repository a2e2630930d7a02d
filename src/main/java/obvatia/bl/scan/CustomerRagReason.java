/*
 * Persistent record that holds a rag reason and nothing else of its own.
 */
package obvatia.bl.scan;

import obvatia.bl.PersistentObject;

public class CustomerRagReason extends PersistentObject {

	private RagReason ragReason;

	public RagReason getRagReason() {
		return ragReason;
	}

	public void setRagReason(RagReason ragReason) {
		this.ragReason = ragReason;
	}
}
