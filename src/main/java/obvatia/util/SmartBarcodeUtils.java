/*
 * Holds the smart barcode selection steps: wearer, product and size.
 */
package obvatia.util;

public class SmartBarcodeUtils {

	public enum SelectionSteps {
		SELECT_WEARER_EMPLOYMENT,
		SELECT_WEARER_INVENTORY_PRODUCT,
		SELECT_WEARER_INVENTORY_SIZE
	}
}
