/*
 * Unique item that also carries a rag reason; the controller receives one from the rag call.
 */
package obvatia.bl.scan;

public class RaggedItem extends UniqueItem implements IUniqueItem {

	private RagReason ragReason;

	public RagReason getRagReason() {
		return ragReason;
	}

	public void setRagReason(RagReason ragReason) {
		this.ragReason = ragReason;
	}
}
