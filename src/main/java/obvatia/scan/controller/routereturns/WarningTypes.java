/*
 * Warning kinds the form can show; the one value marks an item of another route.
 */
package obvatia.scan.controller.routereturns;

public enum WarningTypes {
	ITEM_OF_ANOTHER_ROUTE
}
