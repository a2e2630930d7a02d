/*
 * Code DTO plus a double value; the smart barcode choice lists use it.
 */
package obvatia.dto;

public class DTOCodeDouble extends DTOCode {

	private double value;

	public double getValue() {
		return value;
	}

	public void setValue(double value) {
		this.value = value;
	}
}
