/*
 * Code DTO extended with an integer number.
 */
package obvatia.dto;

public class DTONumber extends DTOCode {

	private int number;

	public int getNumber() {
		return number;
	}

	public void setNumber(int number) {
		this.number = number;
	}
}
