/*
 * Unique item subtype that adds no state and is declared as an IUniqueItem.
 */
package obvatia.bl.scan;

public class UniqueItemNonPool extends UniqueItem implements IUniqueItem {}
