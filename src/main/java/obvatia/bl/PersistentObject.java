/*
 * Serializable base object holding an ID, a code and a description.
 */
package obvatia.bl;

import java.io.Serializable;

public class PersistentObject implements Serializable {

	private long ID;
	private String code;
	private String description;

	public long getID() {
		return ID;
	}

	public void setID(long ID) {
		this.ID = ID;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	@Override
	public boolean equals(Object o) {
		// Equality needs the exact same runtime class and the same ID, so a Plant and a
		// BusinessUnit that both have ID 5 differ; code and description are ignored.
		return o != null && o.getClass() == getClass() && ((PersistentObject) o).ID == ID;
	}

	@Override
	public int hashCode() {
		return Long.hashCode(ID);
	}
}
