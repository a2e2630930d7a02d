package obvatia.bl.scan;

import obvatia.bl.PersistentObject;

public class CustomerRagReason extends PersistentObject {

	private long customerID;
	private RagReason ragReason;

	public long getCustomerID() {
		return customerID;
	}

	public void setCustomerID(long customerID) {
		this.customerID = customerID;
	}

	public RagReason getRagReason() {
		return ragReason;
	}

	public void setRagReason(RagReason ragReason) {
		this.ragReason = ragReason;
	}
}
