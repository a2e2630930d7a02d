package obvatia.bl.scan;

import obvatia.bl.PersistentObject;

public class RagReason extends PersistentObject {

	private String active;

	public RagReason() {
	}

	public RagReason(long ID) {
		setID(ID);
	}

	public String getActive() {
		return active;
	}

	public void setActive(String active) {
		this.active = active;
	}
}
